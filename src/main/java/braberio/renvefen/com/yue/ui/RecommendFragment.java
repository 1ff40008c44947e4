/*
 * Shows the recommendation list and starts its first load as soon as the view is built, through a
 * YueListPresenter created once in onCreate. Most behaviour arrives as sticky EventBus events,
 * which are delivered while the fragment is registered between onResume and onPause. Each handled
 * event is removed from the sticky store so that the next registration does not replay it. The
 * requestSent flag links two handlers: after the first fetching RecommendEvent it blocks further
 * recommendation loads and stops version events from triggering an update check.
 */
package braberio.renvefen.com.yue.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.IntentEvent;
import braberio.renvefen.com.framework.event.RankEvent;
import braberio.renvefen.com.framework.event.ReadyEvent;
import braberio.renvefen.com.framework.event.RecommendEvent;
import braberio.renvefen.com.framework.event.ToggleEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.base.BaseFragment;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;
import braberio.renvefen.com.httpclient.entity.VersionEntity;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.yue.YueResourceIds;
import braberio.renvefen.com.yue.presenter.YueListPresenter;

public class RecommendFragment extends BaseFragment implements LoadFailedView.Listener {
    public LoadMoreRecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LoadFailedView noNetworkView;

    private YueListPresenter presenter;
    /**
     * Nothing in this class clears the flag, so at most one recommendation load is scheduled per
     * fragment instance.
     */
    public boolean requestSent = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new YueListPresenter(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(YueResourceIds.LayoutIds.fragment_global, null);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(YueResourceIds.ViewIds.yue_all_recylerview);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(YueResourceIds.ViewIds.yue_all_swiperl);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        noNetworkView = (LoadFailedView) view.findViewById(YueResourceIds.ViewIds.yue_all_no_network_ll);

        // The presenter calls come after the view fields are assigned; setupList(true) matches
        // YueHomeFragment's starting gridMode of true.
        presenter.setupRefreshListener();
        presenter.setupList(true);
        presenter.loadData(true, false);

        noNetworkView.setListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering replays any sticky events of the subscribed types, so queued events are
        // handled on each resume.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VersionEntity versionEntity) {
        // When the session flag is set the event is not removed, so it stays sticky and is
        // redelivered at every onResume registration.
        if (!UserSession.getInstance().isPhotoStatusFlagK()) {
            presenter.setVersion(versionEntity);
            EventBus.getDefault().removeStickyEvent(versionEntity);
            // Example: if a fetching RecommendEvent was handled first, requestSent is true and the
            // version is stored without calling checkUpdate.
            if (!requestSent) {
                presenter.checkUpdate();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RecommendEvent event) {
        Logger.logError("LOGINAAA", "首页获取打招呼事件： event: " + event.toString());
        // An event with isFetch false, or any event after the first fetch, is left sticky and not
        // removed.
        if (!requestSent && event.isFetch()) {
            requestSent = true;
            Logger.logError("LOGINAAA", "首页获取打招呼事件： 开始获取每日推荐数据");
            // The Handler is created on the main thread because of ThreadMode.MAIN, so
            // loadRecommend runs on the main looper about 1000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadRecommend();
                }
            }, 1000);
            // The removal happens right away, before the delayed load has run.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RankEvent rankEvent) {
        // Only rank 1 triggers a check; this path ignores requestSent, unlike the version handler.
        if (rankEvent != null && rankEvent.getRank() == 1) {

            presenter.checkUpdate();
            EventBus.getDefault().removeStickyEvent(rankEvent);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(IntentEvent event) {
        // Only intent type 1 refreshes; other types stay sticky.
        if (event != null && event.getIntentType() == 1) {
            presenter.refresh();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ToggleEvent event) {
        // The flag comes from YueHomeFragment's title button: true after it switches back to grid
        // mode, false after it switches to list mode.
        presenter.setupList(event.isEnabled());
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onRetry() {
        // Same arguments as the load started in onCreateView.
        presenter.loadData(true, false);
    }

    @Override
    public void onCancel() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPaySuccEvent(ReadyEvent event) {
        // Unlike the other handlers, every ReadyEvent refreshes and is consumed without any check.
        presenter.refresh();
        EventBus.getDefault().removeStickyEvent(event);
    }

}
