/*
 * Hosts the home tabs in a ViewPager and chooses two or three pages from
 * UserSession.isRankingHidden. The title strip is bound to the same pager, so swiping and tapping
 * titles stay in step. The right-hand icon switches between grid and list layouts and broadcasts
 * the new mode as a ToggleEvent. An IndexEvent shows or hides that icon. The nested adapter keeps
 * a list of fragment classes and builds each page's fragment on demand.
 */
package braberio.renvefen.com.yue.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.IndexEvent;
import braberio.renvefen.com.framework.event.ToggleEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.framework.view.TopTitleView;
import braberio.renvefen.com.yue.YueResourceIds;

public class YueHomeFragment extends BaseFragment {

    public ViewPager viewPager;
    public TopTitleView titleView;
    public TabPagerAdapter pagerAdapter;
    /**
     * Starts true, matching the mode RecommendFragment sets up in onCreateView.
     */
    private boolean gridMode = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return YueResourceIds.LayoutIds.fragment_home_yue;
    }

    @Override
    protected void initView(View view) {
        titleBar.setCustomTitleBar(-1);

        titleView = (TopTitleView) view.findViewById(YueResourceIds.ViewIds.yue_tabs);
        viewPager = (ViewPager) view.findViewById(YueResourceIds.ViewIds.yue_pager);

        // With a limit of 3 and at most three pages, every page stays alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(3);
        // init the PagerAdapter; it attaches itself to the ViewPager
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getFragmentManager(), viewPager, getContext());
        }

        titleView.getStrip().bindViewPager(viewPager);
        titleView.getRightIv().setVisibility(View.VISIBLE);
        titleView.getStrip().setPageType(1);
        // Position 0 is RecommendFragment and position 1 is LocationFragment in both branches;
        // UserRankingFragment is added only when ranking is shown.
        if (UserSession.getInstance().isRankingHidden()) {
            titleView.getStrip().setLeftAndCenterTitles(getString(YueResourceIds.StringIds.yue_title_recommend), "同城");
            pagerAdapter.addPage(RecommendFragment.class, null);
            pagerAdapter.addPage(LocationFragment.class, null);
        } else {
            titleView.getStrip().setTitles(getString(YueResourceIds.StringIds.yue_title_recommend),
                    getString(YueResourceIds.StringIds.yue_title_ranking), "同城");
            pagerAdapter.addPage(RecommendFragment.class, null);
            pagerAdapter.addPage(LocationFragment.class, null);
            pagerAdapter.addPage(UserRankingFragment.class, null);
        }
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posted value is the new mode: from grid the list icon is shown and false is
                // posted; from list the grid icon is shown and true is posted.
                if (gridMode) {
                    titleView.getRightIv().setImageResource(YueResourceIds.DrawableIds.liebiao_icon);
                    gridMode = false;
                } else {
                    titleView.getRightIv().setImageResource(YueResourceIds.DrawableIds.gongge_icon);
                    gridMode = true;
                }
                // A plain post is not sticky, so RecommendFragment receives it only while it is
                // registered.
                EventBus.getDefault().post(new ToggleEvent(gridMode));
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexEvent event) {
        // Index 1 shows the icon, index 2 hides it, and any other index leaves it unchanged.
        if (event != null && event.getIndex() == 1) {
            titleView.getRightIv().setVisibility(View.VISIBLE);
        } else if (event != null && event.getIndex() == 2) {
            titleView.getRightIv().setVisibility(View.GONE);
        }
    }

    /**
     * Pages are described by class and arguments, and a fragment is created only when the pager
     * asks for that position.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        private final Context context;
        private final ArrayList<PageInfo> pages = new ArrayList<>();
        private final ViewPager viewPager;


        public TabPagerAdapter(FragmentManager fm, ViewPager viewPager, Context context) {
            super(fm);
            this.viewPager = viewPager;
            this.context = context;
            this.viewPager.setAdapter(this);
        }

        public void addPage(Class<?> clss, Bundle args) {
            PageInfo info = new PageInfo(clss, args);
            pages.add(info);
            // Notifying lets the attached ViewPager pick up the new count, which grows by one on
            // each call.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Fragment.instantiate creates the class by reflection, so each page class needs a
            // public no-argument constructor; FragmentPagerAdapter calls getItem only when the
            // manager has no fragment for that position yet.
            PageInfo info = pages.get(position);
            return Fragment.instantiate(context, info.fragmentClass.getName(), info.args);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        /**
         * Immutable pair of fragment class and its arguments, which may be null as in every
         * addPage call above.
         */
        static final class PageInfo {

            private final Class<?> fragmentClass;
            private final Bundle args;

            PageInfo(Class<?> clss, Bundle args) {
                fragmentClass = clss;
                this.args = args;
            }
        }

    }


}
