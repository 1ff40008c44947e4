package com.renvefen.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvefen.gift.R;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.GiftInfoEnitiy;
import braberio.renvefen.com.httpclient.entity.GiftListEntiy;
import braberio.renvefen.com.httpclient.entity.GiftRestEntity;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;

/**
 * One page of the gift dialog's pagers: eight gift cells in two rows (layout_gift_list). Type 0
 * shows gifts of the catalogue with their price in diamonds; type 1 shows the gifts held in the
 * backpack with how many are left, their picture and name taken from the stored catalogue
 * (GIFTINFO). Tapping a cell marks it and tells the GiftSelectListener; only one cell of a page
 * is marked at a time.
 */
public class GiftListView extends LinearLayout implements View.OnClickListener {

    /** Cells on one page, as layout_gift_list holds them. */
    public static final int CELL_COUNT = 8;

    /**
     * The id arrays are index-aligned: entry i of each belongs to cell i. Each needs CELL_COUNT
     * entries for the loops below.
     */
    private static final int[] OUT_IDS = {R.id.lgl_out_ll_0, R.id.lgl_out_ll_1, R.id.lgl_out_ll_2,
            R.id.lgl_out_ll_3, R.id.lgl_out_ll_4, R.id.lgl_out_ll_5, R.id.lgl_out_ll_6, R.id.lgl_out_ll_7};
    private static final int[] CELL_IDS = {R.id.gift_0_ll, R.id.gift_1_ll, R.id.gift_2_ll, R.id.gift_3_ll,
            R.id.gift_4_ll, R.id.gift_5_ll, R.id.gift_6_ll, R.id.gift_7_ll};
    private static final int[] IMG_IDS = {R.id.lgl_img_0, R.id.lgl_img_1, R.id.lgl_img_2, R.id.lgl_img_3,
            R.id.lgl_img_4, R.id.lgl_img_5, R.id.lgl_img_6, R.id.lgl_img_7};
    private static final int[] NAME_IDS = {R.id.lgl_gift_name_0, R.id.lgl_gift_name_1, R.id.lgl_gift_name_2,
            R.id.lgl_gift_name_3, R.id.lgl_gift_name_4, R.id.lgl_gift_name_5, R.id.lgl_gift_name_6,
            R.id.lgl_gift_name_7};
    private static final int[] DIAMOND_IDS = {R.id.gift_0_diamond_ll, R.id.gift_1_diamond_ll,
            R.id.gift_2_diamond_ll, R.id.gift_3_diamond_ll, R.id.gift_4_diamond_ll, R.id.gift_5_diamond_ll,
            R.id.gift_6_diamond_ll, R.id.gift_7_diamond_ll};
    private static final int[] COUNT_IDS = {R.id.lgl_gift_count_0, R.id.lgl_gift_count_1,
            R.id.lgl_gift_count_2, R.id.lgl_gift_count_3, R.id.lgl_gift_count_4, R.id.lgl_gift_count_5,
            R.id.lgl_gift_count_6, R.id.lgl_gift_count_7};
    private static final int[] REST_IDS = {R.id.gift_rest_num_0_tv, R.id.gift_rest_num_1_tv,
            R.id.gift_rest_num_2_tv, R.id.gift_rest_num_3_tv, R.id.gift_rest_num_4_tv, R.id.gift_rest_num_5_tv,
            R.id.gift_rest_num_6_tv, R.id.gift_rest_num_7_tv};

    /**
     * Told which gift the user picked: a catalogue gift with the page it sits on, or a backpack
     * gift.
     */
    public interface GiftSelectListener {
        void onGiftSelected(GiftListEntiy gift, int pageCode);

        void onPackGiftSelected(GiftRestEntity restGift);
    }

    private final View[] cells = new View[CELL_COUNT];
    private GiftSelectListener listener;
    private List<GiftListEntiy> gifts = new ArrayList<>();
    private List<GiftRestEntity> packGifts = new ArrayList<>();
    private int pageNumber;
    private int type;
    /** The marked cell, or -1. */
    private int selection = -1;

    public GiftListView(Context context) {
        this(context, null);
    }

    public GiftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_gift_list, this, true);
        for (int i = 0; i < CELL_COUNT; i++) {
            cells[i] = findViewById(CELL_IDS[i]);
            // The tag carries the cell index that onClick reads back, since all cells share this
            // one listener.
            cells[i].setTag(i);
            cells[i].setOnClickListener(this);
            // Every cell starts hidden until setData or setPackData fills it.
            findViewById(OUT_IDS[i]).setVisibility(View.INVISIBLE);
        }
    }

    public void setOnGiftSelectLisenter(GiftSelectListener listener) {
        this.listener = listener;
    }

    /** The pager position of this page, passed back with each pick. */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /** 0 for catalogue gifts, 1 for the backpack. */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Marks a cell without telling the listener: the dialog picks the first gift itself when the
     * list arrives.
     */
    public void setDefaultSelection(int index) {
        // The index is not range-checked. A value of -1 unmarks every cell.
        selection = index;
        showSelection();
    }

    /** Unmarks every cell (the pick moved to another page). */
    public void resetSelection() {
        selection = -1;
        showSelection();
    }

    /**
     * Shows a page of catalogue gifts: picture, name and price in diamonds; cells past the list
     * stay empty.
     */
    public void setData(List<GiftListEntiy> data) {
        // Null becomes an empty list, so the size checks here and in onClick need no null test.
        // The list is kept as passed, not copied.
        gifts = data != null ? data : new ArrayList<GiftListEntiy>();
        for (int i = 0; i < CELL_COUNT; i++) {
            View out = findViewById(OUT_IDS[i]);
            // Entries past CELL_COUNT are never shown, so each page must get at most eight. For
            // example, 19 gifts need three pages of 8, 8 and 3, and the last page hides five
            // cells.
            if (i < gifts.size()) {
                GiftListEntiy gift = gifts.get(i);
                out.setVisibility(View.VISIBLE);
                ImageManager.getInstance().display((LoaderImageView) findViewById(IMG_IDS[i]), gift.getImgUrl());
                ((TextView) findViewById(NAME_IDS[i])).setText(gift.getName());
                ((TextView) findViewById(COUNT_IDS[i])).setText(String.valueOf(gift.getDiamondsNumber()));
                // Price and count visibility are both set each time, because setPackData sets them
                // the other way round on the same cells.
                findViewById(DIAMOND_IDS[i]).setVisibility(View.VISIBLE);
                findViewById(REST_IDS[i]).setVisibility(View.GONE);
            } else {
                out.setVisibility(View.INVISIBLE);
            }
        }
        // The mark survives new data and is drawn again. The selection is not reset here.
        showSelection();
    }

    /**
     * Shows a page of backpack gifts: picture and name from the stored catalogue and the number
     * left; no price, they cost nothing to send.
     */
    public void setPackData(List<GiftRestEntity> data) {
        packGifts = data != null ? data : new ArrayList<GiftRestEntity>();
        for (int i = 0; i < CELL_COUNT; i++) {
            View out = findViewById(OUT_IDS[i]);
            if (i < packGifts.size()) {
                GiftRestEntity restGift = packGifts.get(i);
                out.setVisibility(View.VISIBLE);
                // One stored-catalogue lookup per cell, by present code. Without an entry, the
                // cell's picture and name are left untouched.
                GiftInfoEnitiy info = YSDaoMaster.getInstance().queryGiftInfo(restGift.getPresentCode());
                if (info != null) {
                    ImageManager.getInstance().display((LoaderImageView) findViewById(IMG_IDS[i]), info.getImgUrl());
                    ((TextView) findViewById(NAME_IDS[i])).setText(info.getName());
                }
                findViewById(DIAMOND_IDS[i]).setVisibility(View.GONE);
                TextView rest = (TextView) findViewById(REST_IDS[i]);
                rest.setVisibility(View.VISIBLE);
                rest.setText(String.valueOf(restGift.getCount()));
            } else {
                out.setVisibility(View.INVISIBLE);
            }
        }
        showSelection();
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        // The type picks which list a tap reads. The size check ignores taps on cells past the
        // list, and a type other than 0 or 1 ignores every tap.
        if (type == 0 && index < gifts.size()) {
            selection = index;
            showSelection();
            if (listener != null) {
                // The page number tells the listener which page holds the pick, so the other pages
                // can be unmarked through resetSelection.
                listener.onGiftSelected(gifts.get(index), pageNumber);
            }
        } else if (type == 1 && index < packGifts.size()) {
            selection = index;
            showSelection();
            if (listener != null) {
                listener.onPackGiftSelected(packGifts.get(index));
            }
        }
    }

    private void showSelection() {
        for (int i = 0; i < CELL_COUNT; i++) {
            // Only the marked cell gets the selected state. With -1, no cell has it.
            cells[i].setSelected(i == selection);
        }
    }
}
