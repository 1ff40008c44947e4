/*
 * Two-tab title bar that keeps its own selected index in step with an optional ViewPager. Tapping
 * an unselected tab restyles both tabs, moves the pager and posts EventBus events chosen by
 * pageType. A page change from the pager restyles the tabs and posts the same events without
 * moving the pager again. pageType 1 and 2 choose different event sets, and any other type posts
 * none.
 */
package braberio.renvefen.com.framework.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.event.IndexEvent;
import braberio.renvefen.com.framework.event.ProgressEvent;
import braberio.renvefen.com.framework.event.RetainEvent;

public class TitleBarTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * 0 until setPageType is called, which means no events are posted.
     */
    private int pageType;
    /**
     * Index of the highlighted tab, 0 left and 1 right, checked so a tap on the current tab does
     * nothing.
     */
    private int selectedIndex = 0;
    private TextView leftTitle;
    private TextView rightTitle;

    private ViewPager viewPager;

    private Context context;

    /**
     * With no single-argument constructor, the strip can only be created with an AttributeSet, as
     * during layout inflation.
     */
    public TitleBarTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public TitleBarTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.view_titlebar_tab, this);
        leftTitle = (TextView) findViewById(ResourceIds.IdRes.baselayout_tv_left_title);
        rightTitle = (TextView) findViewById(ResourceIds.IdRes.baselayout_tv_right_title);

        leftTitle.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
    }

    /**
     * Registers this strip for page changes so swipes reach onPageSelected; without a bound pager,
     * taps still restyle the tabs.
     */
    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
    }

    public void setPageType(int type) {
        this.pageType = type;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.IdRes.baselayout_tv_left_title) {
            // pageType 1 announces index 1 for the left tab; pageType 2 posts nothing for it.
            if (selectedIndex != 0) {
                selectedIndex = 0;
                updateTabs(selectedIndex);
                if (pageType == 1) {
                    EventBus.getDefault().post(new IndexEvent(1));
                }
            }
        } else if (v.getId() == ResourceIds.IdRes.baselayout_tv_right_title) {
            if (selectedIndex != 1) {
                selectedIndex = 1;
                updateTabs(selectedIndex);
                // For pageType 1 the RetainEvent is posted before IndexEvent(2), so subscribers
                // receive them in that order; pageType 2 posts a ProgressEvent instead.
                if (pageType == 1) {
                    EventBus.getDefault().post(new RetainEvent(1));
                    EventBus.getDefault().post(new IndexEvent(2));
                } else if (pageType == 2) {
                    EventBus.getDefault().post(new ProgressEvent(1));
                }
            }
        }
    }

    /**
     * The selected tab gets white text on its red shaped background and the other gets red text on
     * a plain color, then the pager follows; an index other than 0 or 1 changes no colors but
     * still reaches the pager.
     */
    private void updateTabs(int pageIndex) {
        if (pageIndex == 0) {
            leftTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.white_a));
            leftTitle.setBackgroundDrawable(getResources().getDrawable(ResourceIds.DrawableRes.shape_titlebar_left_red_bg));

            rightTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.Red_A));
            rightTitle.setBackgroundColor(getResources().getColor(ResourceIds.ColorRes.Black_G_00));
        } else if (pageIndex == 1) {
            rightTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.white_a));
            rightTitle.setBackgroundDrawable(getResources().getDrawable(ResourceIds.DrawableRes.shape_titlebar_right_red_bg));

            leftTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.Red_A));
            leftTitle.setBackgroundColor(getResources().getColor(ResourceIds.ColorRes.Black_G_00));
        }

        syncPager(pageIndex);
    }

    private void syncPager(int pageIndex) {
        if (viewPager != null) {
            viewPager.setCurrentItem(pageIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Repeats updateTabs' styling but never calls setCurrentItem, since the pager has already
        // moved; positions other than 0 and 1 are ignored.
        if (position == 0) {
            selectedIndex = 0;
            leftTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.white_a));
            leftTitle.setBackgroundDrawable(getResources().getDrawable(ResourceIds.DrawableRes.shape_titlebar_left_red_bg));

            rightTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.Red_A));
            rightTitle.setBackgroundColor(getResources().getColor(ResourceIds.ColorRes.Black_G_00));

            if (pageType == 1) {
                EventBus.getDefault().post(new IndexEvent(1));
            }
        } else if (position == 1) {
            selectedIndex = 1;
            rightTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.white_a));
            rightTitle.setBackgroundDrawable(getResources().getDrawable(ResourceIds.DrawableRes.shape_titlebar_right_red_bg));

            leftTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.Red_A));
            leftTitle.setBackgroundColor(getResources().getColor(ResourceIds.ColorRes.Black_G_00));
            if (pageType == 1) {
                EventBus.getDefault().post(new RetainEvent(1));
                EventBus.getDefault().post(new IndexEvent(2));
            } else if (pageType == 2) {
                EventBus.getDefault().post(new ProgressEvent(1));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
