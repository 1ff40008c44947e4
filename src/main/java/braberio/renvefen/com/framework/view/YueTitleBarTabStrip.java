/*
 * Three-tab title bar for a ViewPager, with the left, center and right tabs mapped to pages 0, 1
 * and 2. A tab tap only restyles the tabs and moves the bound pager. EventBus events are posted
 * from onPageSelected, so once a pager is bound they fire both on swipes and on taps that change
 * the page. The selected tab shows red text and a visible underline while the others show white
 * text with hidden underlines. The right tab can be hidden for a two-tab layout.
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
import braberio.renvefen.com.framework.event.PauseEvent;
import braberio.renvefen.com.framework.event.RetainEvent;

public class YueTitleBarTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private int pageType;
    /**
     * Page index of the highlighted tab: 0 left, 1 center, 2 right, with center before right.
     */
    private int selectedIndex = 0;
    private TextView leftTitle;
    private TextView rightTitle;
    private TextView centerTitle;
    private View rightLine;
    private View leftLine;
    private View centerLine;
    /**
     * Container of the right tab, hidden by setLeftAndCenterTitles.
     */
    private View rightLayout;
    private ViewPager viewPager;

    private Context context;

    public YueTitleBarTabStrip(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public YueTitleBarTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }


    public YueTitleBarTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.view_top_title_new, this);
        leftTitle = (TextView) findViewById(ResourceIds.IdRes.yue_title_left_tv);
        rightTitle = (TextView) findViewById(ResourceIds.IdRes.yue_title_right_tv);
        centerTitle = (TextView) findViewById(ResourceIds.IdRes.yue_title_center_tv);
        leftLine = findViewById(ResourceIds.IdRes.yue_title_leftLine);
        rightLine = findViewById(ResourceIds.IdRes.yue_title_rightLine);
        centerLine = findViewById(ResourceIds.IdRes.yue_title_centerLine);
        rightLayout = findViewById(ResourceIds.IdRes.yue_title_right_rl);
        leftTitle.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        centerTitle.setOnClickListener(this);
    }

    /**
     * Registers for page changes so swipes and setCurrentItem calls reach onPageSelected; unbound,
     * taps only restyle.
     */
    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Labels are taken in left, right, center order, which differs from the index order 0, 1, 2 of
     * left, center, right.
     */
    public void setTitles(String leftTitle, String rightTitle, String centerTitle) {
        this.leftTitle.setText(leftTitle);
        this.rightTitle.setText(rightTitle);
        this.centerTitle.setText(centerTitle);
    }

    public void setPageType(int type) {
        this.pageType = type;
    }

    /**
     * Hides the whole right container, leaving only pages 0 and 1 reachable by tap; the right
     * label's text is left unchanged.
     */
    public void setLeftAndCenterTitles(String leftTitle, String centerTitle) {
        rightLayout.setVisibility(View.GONE);
        this.leftTitle.setText(leftTitle);
        this.centerTitle.setText(centerTitle);
    }

    @Override
    public void onClick(View v) {
        // Taps on the tab already selected are ignored, and no events are posted here.
        if (v.getId() == ResourceIds.IdRes.yue_title_left_tv) {
            if (selectedIndex != 0) {
                selectedIndex = 0;
                updateTabs(selectedIndex);
            }
        } else if (v.getId() == ResourceIds.IdRes.yue_title_center_tv) {
            if (selectedIndex != 1) {
                selectedIndex = 1;
                updateTabs(selectedIndex);
            }
        } else if (v.getId() == ResourceIds.IdRes.yue_title_right_tv) {
            if (selectedIndex != 2) {
                selectedIndex = 2;
                updateTabs(selectedIndex);
            }
        }
    }

    /**
     * Underlines switch between VISIBLE and INVISIBLE, not GONE, so each keeps its space and the
     * labels do not shift; an index outside 0 to 2 changes no styling but is still passed to the
     * pager.
     */
    private void updateTabs(int pageIndex) {
        if (pageIndex == 0) {
            leftTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.Red_A));
            leftLine.setVisibility(VISIBLE);
            rightTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            rightLine.setVisibility(INVISIBLE);
            centerTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            centerLine.setVisibility(INVISIBLE);
        } else if (pageIndex == 1) {
            leftTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            leftLine.setVisibility(INVISIBLE);
            rightTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            rightLine.setVisibility(INVISIBLE);
            centerTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.Red_A));
            centerLine.setVisibility(VISIBLE);
        } else if (pageIndex == 2) {
            leftTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            leftLine.setVisibility(INVISIBLE);
            rightTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.Red_A));
            rightLine.setVisibility(VISIBLE);
            centerTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            centerLine.setVisibility(INVISIBLE);
        }
        syncViewPager(pageIndex);
    }

    private void syncViewPager(int pageIndex) {
        // Guard for taps made before bindViewPager.
        if (viewPager != null) {
            viewPager.setCurrentItem(pageIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same styling as updateTabs, then events for pageType 1 only: page 0 posts IndexEvent(1),
        // page 1 posts RetainEvent(1) then IndexEvent(2), and page 2 posts PauseEvent then
        // IndexEvent(2).
        if (position == 0) {
            selectedIndex = 0;
            leftTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.Red_A));
            leftLine.setVisibility(VISIBLE);
            rightTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            rightLine.setVisibility(INVISIBLE);
            centerTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            centerLine.setVisibility(INVISIBLE);

            if (pageType == 1) {
                EventBus.getDefault().post(new IndexEvent(1));
            }
        } else if (position == 1) {
            selectedIndex = 1;
            leftTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            leftLine.setVisibility(INVISIBLE);
            rightTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            rightLine.setVisibility(INVISIBLE);
            centerTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.Red_A));
            centerLine.setVisibility(VISIBLE);
            if (pageType == 1) {
                EventBus.getDefault().post(new RetainEvent(1));
                EventBus.getDefault().post(new IndexEvent(2));
            }
        } else if (position == 2) {
            selectedIndex = 2;
            leftTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            leftLine.setVisibility(INVISIBLE);
            rightTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.Red_A));
            rightLine.setVisibility(VISIBLE);
            centerTitle.setTextColor(getResources().getColor(ResourceIds.ColorRes.White_A));
            centerLine.setVisibility(INVISIBLE);
            // Both the center and right pages report index 2 to IndexEvent subscribers; they
            // differ only in the event posted first.
            if (pageType == 1) {
                EventBus.getDefault().post(new PauseEvent());
                EventBus.getDefault().post(new IndexEvent(2));
            } else if (pageType == 2) {
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
