/*
 * Keeps a three-tab ranking strip and a ViewPager in step, and announces the chosen ranking mode
 * on the default EventBus. Clicks and swipes both end in updateTabState, which colours the active
 * tab red and the others white, shows only its underline, and moves the bound pager. ModeEvent is
 * posted only from onPageSelected, so a click reaches it through the pager's own callback when
 * setCurrentItem changes the page. With no pager set, a click only restyles the strip.
 */
package braberio.renvefen.com.yue.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.event.ModeEvent;
import braberio.renvefen.com.yue.YueResourceIds;

public class RankingTabStrip extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private TextView meiliTab;
    private TextView renqiTab;
    private TextView caiqiTab;

    private View meiliLine;
    private View renqiLine;
    private View caiqiLine;
    /**
     * Index of the highlighted tab, 0 to 2. It starts at 0, so a first-tab click is ignored until
     * another tab has been picked.
     */
    private int currentTab = 0 ;
    /**
     * Null until setViewPager runs; selectPage checks it before moving the pager.
     */
    private ViewPager viewPager;
    public RankingTabStrip(Context context) {
        super(context);
        initView(context);
    }

    public RankingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Expects a non-null pager; each call registers this strip as one more page listener, and
     * nothing removes it.
     */
    public  void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
    }

    private void initView(Context context) {
        // Inflates with this as the parent; the ids looked up below must exist in that layout, or
        // the casts and listener calls work on null.
        LayoutInflater.from(context).inflate(YueResourceIds.LayoutIds.view_ranking_tab_strip, this);
        meiliTab = (TextView) findViewById(YueResourceIds.ViewIds.meili_ranking_tv);
        renqiTab = (TextView) findViewById(YueResourceIds.ViewIds.renqi_ranking_tv);
        caiqiTab = (TextView) findViewById(YueResourceIds.ViewIds.caiqi_ranking_tv);
        meiliLine = findViewById(YueResourceIds.ViewIds.meili_ranking_line);
        renqiLine = findViewById(YueResourceIds.ViewIds.renqi_ranking_line);
        caiqiLine = findViewById(YueResourceIds.ViewIds.caiqi_ranking_line);
        // The tab TextViews themselves take the clicks, so onClick compares against these same
        // ids.
        findViewById(YueResourceIds.ViewIds.meili_ranking_tv).setOnClickListener(this);
        findViewById(YueResourceIds.ViewIds.renqi_ranking_tv).setOnClickListener(this);
        findViewById(YueResourceIds.ViewIds.caiqi_ranking_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == YueResourceIds.ViewIds.meili_ranking_tv) {
            // Clicking the tab that is already highlighted is a no-op.
            if (currentTab != 0) {
                currentTab = 0;
                updateTabState(currentTab);
            }
        } else if (view.getId() == YueResourceIds.ViewIds.renqi_ranking_tv) {
            if (currentTab != 1) {
                currentTab = 1;
                updateTabState(currentTab);
            }
        } else if (view.getId() == YueResourceIds.ViewIds.caiqi_ranking_tv) {
            if (currentTab != 2) {
                currentTab = 2;
                updateTabState(currentTab);
            }
        }
    }

    /**
     * Values outside 0 to 2 skip the styling but still pass through selectPage to the pager.
     */
    private void updateTabState(int item) {
            if (item == 0) {
                meiliTab.setTextColor(getResources().getColor(YueResourceIds.ColorIds.Red_A));
                renqiTab.setTextColor(getResources().getColor(YueResourceIds.ColorIds.White_C));
                caiqiTab.setTextColor(getResources().getColor(YueResourceIds.ColorIds.White_C));
                meiliLine.setVisibility(View.VISIBLE);
                renqiLine.setVisibility(View.INVISIBLE);
                caiqiLine.setVisibility(View.INVISIBLE);
            } else if (item == 1) {
                meiliTab.setTextColor(getResources().getColor(YueResourceIds.ColorIds.White_C));
                renqiTab.setTextColor(getResources().getColor(YueResourceIds.ColorIds.Red_A));
                caiqiTab.setTextColor(getResources().getColor(YueResourceIds.ColorIds.White_C));
                meiliLine.setVisibility(View.INVISIBLE);
                renqiLine.setVisibility(View.VISIBLE);
                caiqiLine.setVisibility(View.INVISIBLE);
            } else if (item == 2) {
                meiliTab.setTextColor(getResources().getColor(YueResourceIds.ColorIds.White_C));
                renqiTab.setTextColor(getResources().getColor(YueResourceIds.ColorIds.White_C));
                caiqiTab.setTextColor(getResources().getColor(YueResourceIds.ColorIds.Red_A));
                meiliLine.setVisibility(View.INVISIBLE);
                renqiLine.setVisibility(View.INVISIBLE);
                caiqiLine.setVisibility(View.VISIBLE);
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
    public void onPageSelected(int position) {
        // currentTab is updated before restyling, so a later click on this same tab is seen as a
        // repeat and ignored.
        currentTab = position;
        // Unlike the swipe path in the two-tab strip, this goes through updateTabState, so it also
        // calls setCurrentItem with the position the pager has just selected.
        updateTabState(position);

        // Page 1 hands ModeEvent(1) to EventBus.getDefault().post, page 2 ModeEvent(2), and page 0
        // ModeEvent(3), not 0. Other positions restyle nothing and send nothing.
        if (position == 1) {
            EventBus.getDefault().post(new ModeEvent(1));
        }else if (position == 2) {
            EventBus.getDefault().post(new ModeEvent(2));
        }else if (position == 0) {
            EventBus.getDefault().post(new ModeEvent(3));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
