/*
 * Hosts three ranking tabs in a ViewPager under a tab strip, plus a banner with the user's own
 * ranking and a rotating line of recent gift sends. The pager is not built until the first
 * PauseEvent arrives while resumed. That handler adds the charm, popularity and type fragments and
 * starts loading gift records. Those tabs post UserRankingEvent, which fills the banner and sets
 * sortType, used when the no-second layout is tapped. Gift records cycle through giftRecordTask on
 * the charm and type pages only, and stop on pause.
 */
package braberio.renvefen.com.yue.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.GiftSendEnity;
import braberio.renvefen.com.framework.event.PauseEvent;
import braberio.renvefen.com.framework.event.UserRankingEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.BaseTitleFragment;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.entity.UserRankingInfo;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.yue.YueResourceIds;
import braberio.renvefen.com.yue.presenter.GiftSendRecordsPresenter;
import braberio.renvefen.com.yue.view.RankingTabStrip;

public class UserRankingFragment extends BaseTitleFragment implements View.OnClickListener, GiftSendRecordsPresenter.RecordsCallback {
    /**
     * Static, so it is shared by every instance and bound to the Looper of the thread that loads
     * the class. Every removal here targets the giftRecordTask runnable.
     */
    private static Handler handler = new Handler();
    /**
     * A FragmentPagerAdapter over a growing list of page descriptions. The constructor attaches
     * the adapter to the given pager itself, so callers only construct it and then add pages.
     */
    public static class RankingPagerAdapter extends FragmentPagerAdapter {

        private final ArrayList<PageItem> items = new ArrayList<>();
        private final ViewPager viewPager;
        private final Context context;

        public RankingPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, Context context) {
            super(fragmentManager);
            this.viewPager = viewPager;
            this.context = context;
            this.viewPager.setAdapter(this);
        }

        public void addPage(Class<?> fragmentClass, Bundle args) {
            final PageItem pageItem = new PageItem(fragmentClass, args);
            items.add(pageItem);
            // Notifying lets the already-attached pager pick up the new count; three addPage calls
            // take the count through 1, 2 and 3.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            PageItem pageItem = items.get(position);
            // Each call builds a new fragment from the stored class and arguments. When
            // UserRankingFragment calls this directly, the result serves only for an instanceof
            // check of the page type, not as the live page.
            return Fragment.instantiate(context, pageItem.fragmentClass.getName(), pageItem.arguments);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        final static class PageItem {

            private final Class<?> fragmentClass;
            private final Bundle arguments;

            PageItem(Class<?> fragmentClass, Bundle arguments) {
                this.fragmentClass = fragmentClass;
                this.arguments = arguments;
            }
        }
    }

    private RankingTabStrip rankingTabs;
    private ViewPager viewPager;
    private RankingPagerAdapter pagerAdapter;
    private View userRankingLayout;
    private View noSecondLayout;
    private TextView sortNumberText,weekNewNumberText,diffNumberText;
    /**
     * Position from the latest UserRankingEvent: 1, 2 or 3 as posted by the charm, popularity and
     * type tabs, and 0 until the first event arrives.
     */
    private int sortType;
    private GiftSendRecordsPresenter presenter;
    private TextView giftRecordText;
    private View giftRecordLayout;
    /**
     * Guards the one-time pager build in the PauseEvent handler. It is never reset, so later
     * PauseEvents do nothing for this instance.
     */
    private boolean firstLoad = true;
    @Override
    protected int getLayoutId() {
        return YueResourceIds.LayoutIds.fragment_user_ranking;
    }

    @Override
    protected void onViewInflated(View view) {
        titleBar.setCustomTitleBar(-1);
        initView(view);
    }

    private void initView(View view) {

        rankingTabs = (RankingTabStrip) view.findViewById(YueResourceIds.ViewIds.ranking_tabs);
        viewPager = (ViewPager) view.findViewById(YueResourceIds.ViewIds.ranking_pager);

        userRankingLayout = view.findViewById(YueResourceIds.ViewIds.user_ranking_rl);
        noSecondLayout = view.findViewById(YueResourceIds.ViewIds.user_nosecond_rl);
        sortNumberText = (TextView) view.findViewById(YueResourceIds.ViewIds.user_sort_number);
        weekNewNumberText = (TextView)view.findViewById(YueResourceIds.ViewIds.week_newNumber);
        diffNumberText = (TextView)view.findViewById(YueResourceIds.ViewIds.diff_number);
        noSecondLayout.setOnClickListener(this);

        giftRecordText = (TextView) view.findViewById(YueResourceIds.ViewIds.gift_record_tv);
        giftRecordLayout = view.findViewById(YueResourceIds.ViewIds.gift_record_ll);

        presenter = new GiftSendRecordsPresenter(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When gift records are hidden for the session, every page gets no banner and no
                // pager top margin.
                if(UserSession.getInstance().isGiftRecordHidden()){
                    giftRecordLayout.setVisibility(View.GONE);
                    setTopMargin(0);
                }
                else {
                    // Any scheduled run is cancelled before deciding for the new page, so
                    // switching pages does not leave the previous chain running alongside a new
                    // one.
                    handler.removeCallbacks(giftRecordTask);
                    Fragment fragment = pagerAdapter.getItem(position);
                    if (fragment instanceof PopularityRankingFragment) {
                        giftRecordLayout.setVisibility(View.GONE);
                        setTopMargin(0);
                    }
                    else if(fragment instanceof CharmRankingFragment ||
                            fragment instanceof TypeRankingFragment){
                        // The charm and type pages push the pager down by 24 dp converted to
                        // pixels. They restart the rotation only if an unshown gift-send record
                        // exists, and leave the banner's visibility to giftRecordTask.
                        setTopMargin(DeviceInfo.dpToPx(getContext(),24));
                        if(YSDaoMaster.getInstance().queryUnShowGiftSend() != null) {
                            handler.post(giftRecordTask);
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The hidden case does the same as setTopMargin(0). Otherwise the rotation restarts only
        // if an unshown record exists, and removing first keeps a resume from queueing a second
        // copy.
        if(UserSession.getInstance().isGiftRecordHidden()){
            giftRecordLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.topMargin = 0;
            viewPager.setLayoutParams(layoutParams);
        }
        else if(YSDaoMaster.getInstance().queryUnShowGiftSend() != null) {
            handler.removeCallbacks(giftRecordTask);
            handler.post(giftRecordTask);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // A run that fires while not resumed shows nothing and does not reschedule, so onResume is
        // what restarts the rotation.
        handler.removeCallbacks(giftRecordTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserRankingEvent(PauseEvent event){
        if(event!=null) {
            if(firstLoad) {
                firstLoad = false;
                // An offscreen limit of 3 covers all three pages, so no tab fragment is torn down
                // when the user swipes away from it.
                viewPager.setOffscreenPageLimit(3);
                if (pagerAdapter == null) {
                    // The adapter constructor also sets it on viewPager, so the tab strip can be
                    // bound right after.
                    pagerAdapter = new RankingPagerAdapter(getFragmentManager(),
                            viewPager, getContext());
                }
                rankingTabs.setViewPager(viewPager);
                // The add order fixes the positions: charm 0, popularity 1, type 2.
                pagerAdapter.addPage(CharmRankingFragment.class, null);
                pagerAdapter.addPage(PopularityRankingFragment.class, null);
                pagerAdapter.addPage(TypeRankingFragment.class, null);
                if(UserSession.getInstance().isGiftRecordHidden()){
                    giftRecordLayout.setVisibility(View.GONE);
                }
                else{
                    // Loading records is what first starts the banner; the RecordsCallback methods
                    // below handle the outcome.
                    presenter.loadSendRecords();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserSortEvent(UserRankingEvent event){
        if(event!=null) {
            sortType = event.position;
            UserRankingInfo info = event.info;
            // Null info, as posted by a tab whose session check did not match, hides both the
            // ranking banner and the no-second layout.
            if(info !=null){
                updateRankingInfo(info, event.position);
            }
            else{
                noSecondLayout.setVisibility(View.GONE);
                userRankingLayout.setVisibility(View.GONE);
            }
        }
    }


    private void updateRankingInfo(UserRankingInfo info, int position){
        // A hasSecond value of 2 swaps the banner for the tappable no-second layout. Any other
        // value shows the rank, weekly-new and score-difference texts.
        if(info.hasSecond == 2){
            noSecondLayout.setVisibility(View.VISIBLE);
            userRankingLayout.setVisibility(View.GONE);
        }
        else{
            noSecondLayout.setVisibility(View.GONE);
            userRankingLayout.setVisibility(View.VISIBLE);
            weekNewNumberText.setVisibility(View.VISIBLE);
            sortNumberText.setText(""+info.sort);
            if(!StringUtils.isWhitespaceOnly(info.newAddNumber)){
                // For the weekly-new text, position 1 appends the number to a fixed string and
                // position 2 formats it into a template. Position 3, from the type tab, hides the
                // text.
                if(position == 1){
                    weekNewNumberText.setText(getString(YueResourceIds.StringIds.yue_msg_ranking_addMeiLi)+info.newAddNumber);
                }
                else if(position == 2){
                    weekNewNumberText.setText(StringUtils.getFormattedString(getContext(), new String[]{info.newAddNumber},
                            YueResourceIds.StringIds.yue_msg_ranking_addRenQi));
                }
                else{
                    weekNewNumberText.setVisibility(View.GONE);
                }
            }
            // The difference text picks one of three templates by position, with 3 and any other
            // value falling to the last. An empty or whitespace-only scoreNumber hides the text.
            if(!StringUtils.isWhitespaceOnly(info.scoreNumber)){
                diffNumberText.setVisibility(View.VISIBLE);
                if(position == 1){
                    diffNumberText.setText(StringUtils.getFormattedString(getContext(),new String[]{info.scoreNumber},
                            YueResourceIds.StringIds.yue_msg_ranking_diffMeiLi));
                }
                else if(position == 2){
                    diffNumberText.setText(StringUtils.getFormattedString(getContext(),new String[]{info.scoreNumber},
                            YueResourceIds.StringIds.yue_msg_ranking_diffRenQi));
                }
                else{
                    diffNumberText.setText(StringUtils.getFormattedString(getContext(),new String[]{info.scoreNumber},
                            YueResourceIds.StringIds.yue_msg_ranking_diffCaiQi));
                }
            }
            else{
                diffNumberText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == YueResourceIds.ViewIds.user_nosecond_rl){
            // Opens the web page whose URL key matches the tab that last posted an event; while
            // sortType is still 0, the tap does nothing.
            if(sortType == 1){
                WebActivity.start(getActivity(),UrlManager.getInstance().getServiceUrl("charm_ranking_web_url"),
                        getString(YueResourceIds.StringIds.yue_msg_meiLi_service), true);
            } else if(sortType == 2){
                WebActivity.start(getActivity(),UrlManager.getInstance().getServiceUrl("renqi_ranking_web_url"),
                        getString(YueResourceIds.StringIds.yue_msg_renQi_service), true);
            }
            else if(sortType == 3){
                WebActivity.start(getActivity(),UrlManager.getInstance().getServiceUrl("type_ranking_web_url"),
                        getString(YueResourceIds.StringIds.yue_msg_caiQi_service), true);
            }
        }
    }

    @Override
    public void onRecordsLoaded() {
        // Without a pager nothing starts; otherwise the rotation starts only when the current page
        // is charm or type.
        if(pagerAdapter != null){
            Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            if(fragment instanceof CharmRankingFragment||
                    fragment instanceof TypeRankingFragment){
                showGiftRecord();
            }
        }
    }

    @Override
    public void onRecordsEmpty() {
        // With no records, the banner and the pager's top margin collapse together.
        setTopMargin(0);
        giftRecordLayout.setVisibility(View.GONE);
    }

    public void showGiftRecord(){
        // The task runs on a later turn of the handler's loop, not inline.
        handler.post(giftRecordTask);
    }

    private void setTopMargin(int margin){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.topMargin = margin;
        viewPager.setLayoutParams(layoutParams);
    }

    // Shows pending gift-send records one at a time; reloads records once none are left.
    private Runnable giftRecordTask = new Runnable() {
        @Override
        public void run() {
            // On the popularity page the banner is hidden and the chain ends with no reschedule;
            // onPageSelected posts it again for the other pages.
            if(pagerAdapter !=null &&
                    pagerAdapter.getItem(viewPager.getCurrentItem()) instanceof PopularityRankingFragment){
                giftRecordLayout.setVisibility(View.GONE);
            }
            else {
                GiftSendEnity giftSendEnity = YSDaoMaster.getInstance().queryUnShowGiftSend();
                // When every record has been shown, the local gift-send table is cleared and the
                // records are reloaded, which can start a new cycle through onRecordsLoaded.
                if (giftSendEnity == null) {
                    handler.removeCallbacks(giftRecordTask);
                    YSDaoMaster.getInstance().clearGiftSend();
                    presenter.loadSendRecords();
                } else {
                    // While the fragment is not resumed, nothing is shown or rescheduled, so the
                    // chain ends until onResume or a page change posts it again.
                    if (UserRankingFragment.this.isResumed()) {
                        boolean result = YSDaoMaster.getInstance().updateUnShowGiftSend(giftSendEnity.getId());
                        // A record is shown only if marking it succeeded; if marking fails, the
                        // chain stops here as well.
                        if (result){
                            giftRecordLayout.setVisibility(View.VISIBLE);
                            // The resource is filled with sender id, receiver id, gift name and
                            // count, then parsed as HTML for display.
                            String msg = getResources().getString(YueResourceIds.StringIds.yue_rank_show_gift_record, giftSendEnity.getFromUserId(), giftSendEnity.getToUserId(),giftSendEnity.getName(), String.valueOf(giftSendEnity.getNum()));
                            giftRecordText.setText(Html.fromHtml(msg));
                            Animation animation = AnimationUtils.loadAnimation(UserRankingFragment.this.getContext(), YueResourceIds.AnimIds.animation_vertial_in);
                            giftRecordText.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The next record is scheduled three seconds after the
                                    // slide-in ends. For example, if the animation lasted 500 ms,
                                    // each record would stay about 3.5 seconds.
                                    handler.postDelayed(giftRecordTask,3000);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    }
                }
            }
        }
    };
}
