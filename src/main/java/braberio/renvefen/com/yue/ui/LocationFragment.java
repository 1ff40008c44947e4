/*
 * Shows a nearby-users list whose first load waits for a RetainEvent instead of starting when the
 * view is built. List setup, refresh and loading go through a YueLocationPresenter that is created
 * once in onCreate. The fragment is on the default EventBus only between onResume and onPause, so
 * a non-sticky event posted while it is paused is never seen here. A sticky ChannelEvent for
 * channel 1 forces a refresh, and the failure view's retry repeats the initial load.
 */
package braberio.renvefen.com.yue.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.ChannelEvent;
import braberio.renvefen.com.framework.event.RetainEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.base.BaseFragment;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.yue.YueResourceIds;
import braberio.renvefen.com.yue.presenter.YueLocationPresenter;

public class LocationFragment extends BaseFragment implements LoadFailedView.Listener {
    public LoadMoreRecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LoadFailedView noNetworkView;
    private YueLocationPresenter presenter;
    public boolean firstLoad = true;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps an existing presenter; it must exist before onCreateView calls into
        // it.
        if (presenter == null) {
            presenter = new YueLocationPresenter(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the container.
        View view = inflater.inflate(YueResourceIds.LayoutIds.fragment_loaction, null);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(YueResourceIds.ViewIds.yue_loc_recylerview);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(YueResourceIds.ViewIds.yue_loc_swiperl);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        noNetworkView = (LoadFailedView) view.findViewById(YueResourceIds.ViewIds.yue_loc_no_network_ll);
        // The view fields are assigned above so they are already set when the presenter is first
        // called.
        presenter.initAdapter();
        presenter.setupRefreshListener();
        noNetworkView.setListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause; EventBus rejects registering the same subscriber
        // twice, so the pairing must stay balanced.
        EventBus.getDefault().register(this);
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

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    // first load happens only once, on the first such event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RetainEvent event) {
        // RetainEvent is not sticky, so if it arrives while the fragment is paused no load happens
        // until another one is posted.
        if (firstLoad) {
            firstLoad = false;
            presenter.loadData(true, false);

        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChannelEvent event) {
        Logger.logError("YueLocation", event.toString());
        // Only channel 1 is handled; an event for any other channel is left sticky and is
        // delivered again on the next register.
        if (event != null && event.getChannel() == 1) {
            presenter.refresh();
            // Without removal the sticky event would replay at every onResume registration and
            // refresh again each time.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onRetry() {
        // Uses the same arguments as the first load in onMessageEvent.
        presenter.loadData(true, false);
    }

    @Override
    public void onCancel() {

    }

}
