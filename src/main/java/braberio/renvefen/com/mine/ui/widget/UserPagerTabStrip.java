package braberio.renvefen.com.mine.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import braberio.renvefen.com.mine.MineResources;

/**
 * The two tabs over the user page's pager: basic data (page 0) and private data (page 1). A tap
 * on a tab turns the pager to its page, and a page turned by a swipe marks its tab, so getCurTab
 * always names the page shown.
 */
public class UserPagerTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private TextView basicTab;
    private TextView privateTab;
    private int curTab = 0;

    public UserPagerTabStrip(Context context) {
        super(context);
        initView(context);
    }

    public UserPagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // Inflated into this strip, so the tab views become its children and are found below.
        LayoutInflater.from(context).inflate(MineResources.LayoutIds.view_user_pager_tab, this);
        basicTab = (TextView) findViewById(MineResources.Id2.basic_data_tab);
        privateTab = (TextView) findViewById(MineResources.Id2.private_data_tab);
        basicTab.setOnClickListener(this);
        privateTab.setOnClickListener(this);
        markTab(0);
    }

    /**
     * Follows viewPager's pages from now on; the strip shows the page it is on.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The listener is added on each call, so a pager set earlier keeps reporting to this strip
        // too.
        viewPager.addOnPageChangeListener(this);
        // Marks the pager's current page, which may already be past 0.
        markTab(viewPager.getCurrentItem());
    }

    /**
     * The index of the tab marked: 0 basic data, 1 private data.
     */
    public int getCurTab() {
        return curTab;
    }

    private void markTab(int index) {
        curTab = index;
        basicTab.setSelected(index == 0);
        privateTab.setSelected(index == 1);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the private tab counts as tab 0.
        int index = v.getId() == MineResources.Id2.private_data_tab ? 1 : 0;
        markTab(index);
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A position other than 0 or 1 is stored in curTab with neither tab marked.
        markTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
