/*
 * Keeps a two-tab header strip and a ViewPager in step. The constructors inflate the layout and
 * wire click listeners on the two tab containers, and bindViewPager then registers the strip as
 * the pager's page listener. A tab click goes through updateTabState, which swaps icon
 * backgrounds, text colours and underline visibility and then moves the pager. A swipe arrives
 * through onPageSelected, which applies the same styling and records the tab without moving the
 * pager again. Both paths share currentTab, and selecting tab 1 either way posts a RetainEvent on
 * the default EventBus.
 */
package braberio.renvefen.com.yue.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.event.RetainEvent;
import braberio.renvefen.com.yue.YueResourceIds;

public class PagerYueTabStrip extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ImageView allIcon ;
    private TextView allText;
    private View allLine;
    private ImageView locIcon ;
    private TextView locText;
    private View locLine;

    /**
     * Index of the highlighted tab, 0 or 1. It starts at 0, so a click on the first tab does
     * nothing until another tab has been chosen.
     */
    private int currentTab = 0 ;
    /**
     * Stays null until bindViewPager runs; selectPage checks it, so clicks before binding only
     * restyle the strip.
     */
    private ViewPager viewPager;

    public PagerYueTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PagerYueTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Inflates with this as the parent so the tab views become children of the strip; every
        // findViewById below depends on that layout having these ids.
        LayoutInflater.from(context).inflate(YueResourceIds.LayoutIds.view_yue_tab_strip, this);
        allIcon = (ImageView) findViewById(YueResourceIds.ViewIds.yts_all_iv);
        locIcon = (ImageView) findViewById(YueResourceIds.ViewIds.yts_loc_iv);
        allText = (TextView) findViewById(YueResourceIds.ViewIds.yts_all_tv);
        locText = (TextView) findViewById(YueResourceIds.ViewIds.yts_loc_tv);

        allLine = findViewById(YueResourceIds.ViewIds.yts_all_view);
        locLine = findViewById(YueResourceIds.ViewIds.yts_loc_view);

        findViewById(YueResourceIds.ViewIds.yts_all_ll).setOnClickListener(this);
        findViewById(YueResourceIds.ViewIds.yts_loc_ll).setOnClickListener(this);
    }

    /**
     * Expects a non-null pager, since addOnPageChangeListener is called on it directly. Each call
     * adds this strip as one more listener, and nothing here removes it.
     */
    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onClick(View view) {
        // The currentTab check makes a repeat click on the highlighted tab a no-op, so neither
        // restyling nor pager movement happens.
        if (view.getId() == YueResourceIds.ViewIds.yts_all_ll) {
            if (currentTab != 0) {
                currentTab = 0;
                updateTabState(currentTab);
            }
        }else if (view.getId() == YueResourceIds.ViewIds.yts_loc_ll) {
            if (currentTab != 1) {
                currentTab = 1;
                updateTabState(currentTab);
                // Only switching to tab 1 hands RetainEvent(1) to EventBus.getDefault().post;
                // returning to tab 0 sends nothing.
                EventBus.getDefault().post(new RetainEvent(1));
            }
        }
    }

    /**
     * Item 0 highlights the first tab with the red colour and its underline, and item 1 the
     * second; any other value skips the styling but still reaches selectPage.
     */
    private void updateTabState(int item) {
        if (item == 0) {
            allIcon.setBackgroundResource(YueResourceIds.DrawableIds.w_icon_y_qg_dq);
            allText.setTextColor(getResources().getColor(YueResourceIds.ColorIds.Red_A));
            locIcon.setBackgroundResource(YueResourceIds.DrawableIds.w_icon_y_tongcheng);
            locText.setTextColor(getResources().getColor(YueResourceIds.ColorIds.Black_F));
            allLine.setVisibility(View.VISIBLE);
            locLine.setVisibility(View.INVISIBLE);
        } else if (item == 1) {
            allIcon.setBackgroundResource(YueResourceIds.DrawableIds.w_icon_y_qg);
            allText.setTextColor(getResources().getColor(YueResourceIds.ColorIds.Black_F));
            locIcon.setBackgroundResource(YueResourceIds.DrawableIds.w_icon_y_tongcheng_dq);
            locText.setTextColor(getResources().getColor(YueResourceIds.ColorIds.Red_A));
            allLine.setVisibility(View.INVISIBLE);
            locLine.setVisibility(View.VISIBLE);
        }
        selectPage(item);
    }

    private void selectPage(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int item) {
        // Repeats the styling of updateTabState instead of calling it, which keeps a swipe from
        // calling setCurrentItem back on the pager. Positions other than 0 and 1 leave currentTab
        // and the styling unchanged.
        if (item == 0) {
            currentTab = 0;
            allIcon.setBackgroundResource(YueResourceIds.DrawableIds.w_icon_y_qg_dq);
            allText.setTextColor(getResources().getColor(YueResourceIds.ColorIds.Red_A));
            locIcon.setBackgroundResource(YueResourceIds.DrawableIds.w_icon_y_tongcheng);
            locText.setTextColor(getResources().getColor(YueResourceIds.ColorIds.Black_F));
            allLine.setVisibility(View.VISIBLE);
            locLine.setVisibility(View.INVISIBLE);
        } else if (item == 1) {
            currentTab = 1;
            allIcon.setBackgroundResource(YueResourceIds.DrawableIds.w_icon_y_qg);
            allText.setTextColor(getResources().getColor(YueResourceIds.ColorIds.Black_F));
            locIcon.setBackgroundResource(YueResourceIds.DrawableIds.w_icon_y_tongcheng_dq);
            locText.setTextColor(getResources().getColor(YueResourceIds.ColorIds.Red_A));
            allLine.setVisibility(View.INVISIBLE);
            locLine.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new RetainEvent(1));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
