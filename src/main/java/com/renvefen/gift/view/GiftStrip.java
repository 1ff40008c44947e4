package com.renvefen.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvefen.gift.R;

/**
 * The page dots under the gift dialog's pagers (layout gift_strip): one dot a page, the dot of
 * the page shown filled. The dialog sets the page count and current page whenever the pager or
 * the tab changes.
 */
public class GiftStrip extends LinearLayout {

    private LinearLayout dotsLayout;
    private int mCurIndex;

    public GiftStrip(Context context) {
        this(context, null);
    }

    public GiftStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gift_strip, this, true);
        dotsLayout = (LinearLayout) findViewById(R.id.strip_gift_ll);
    }

    /** Rebuilds the dots for count pages. */
    public void setmCount(int count) {
        // Old dots go first, so repeated calls do not pile up. A count of 0 leaves no dots.
        dotsLayout.removeAllViews();
        // This is 3 dp in pixels. At density 2.0 it is 6 px on each side, so 12 px between
        // neighbouring dots.
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dotsLayout.addView(dot, params);
        }
        // mCurIndex keeps its old value. If it is past the new count, no dot is filled.
        showIndex();
    }

    /** Fills the dot of page index and empties the others. */
    public void setmCurIndex(int index) {
        this.mCurIndex = index;
        showIndex();
    }

    private void showIndex() {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            ((ImageView) dotsLayout.getChildAt(i)).setImageResource(i == mCurIndex
                    ? R.drawable.shape_gift_page_sel : R.drawable.shape_gift_page_unsel);
        }
    }
}
