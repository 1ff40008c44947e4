/*
 * Nearby tab fragment that finds its views and hands loading, paging, refresh and bulk greetings
 * to NearbyPresenter, which is constructed with this fragment. The views are exposed as public
 * fields. initView must assign them before the presenter binds refresh and starts its first
 * location-or-load. Say-hello taps go through only while SayHiCount is below 20. The failure
 * view's retry reloads through the presenter, and its network-restored callback reopens the
 * location dialog.
 */
package braberio.renvefen.com.find.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.find.R;
import braberio.renvefen.com.find.condition.NearbyPresenter;
import braberio.renvefen.com.framework.event.ProgressEvent;
import braberio.renvefen.com.framework.chat.SayHiCount;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;

public class NearByFragment extends BaseFragment implements View.OnClickListener,
        LoadFailedView.Listener {

    private boolean firstLoad = true;
    private NearbyPresenter presenter;
    public SwipeRefreshLayout refreshLayout;
    public LoadMoreRecyclerView recyclerView;
    public TextView sayHelloTv;
    public LoadFailedView noNetworkView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created only if absent, so one instance is kept for the fragment's
        // life.
        if (presenter == null) {
            presenter = new NearbyPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initView(View view) {
        titleBar.setCustomTitleBar(-1);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.nearyby_list);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.nearby_swiperl);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R
                        .color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        sayHelloTv = (TextView) view.findViewById(R.id.say_hello_all_tv);
        // INVISIBLE rather than GONE, so the button keeps its layout space until shown.
        sayHelloTv.setVisibility(View.INVISIBLE);
        noNetworkView = (LoadFailedView) view.findViewById(R.id.nearby_no_network_ll);
        // Refresh is bound before the first load; both calls run after the views above are
        // assigned.
        presenter.bindRefresh();
        presenter.requestLocationOrLoad();
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        recyclerView.setLoadMoreState(false, false);
        sayHelloTv.setOnClickListener(this);
        noNetworkView.setListener(this);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent event) {
        if (firstLoad) {
            firstLoad = false;
        }
    }

    /**
     * 对附近推荐所有人打招呼
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.say_hello_all_tv) {
            // A cap of 20 greetings is checked before each bulk greeting; at 20 or more only a
            // toast is shown.
            if (SayHiCount.getSayHiCount() < 20) {
                presenter.sayHiToVisibleUsers();
            } else {
                ToastUtils.showToast(getContext(), getString(R.string.nearby_msg_sayHi_end));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRetry() {
        // Retry goes straight to loadUsers rather than requestLocationOrLoad, so no new location
        // request is made from here.
        presenter.loadUsers(1, true, false);
    }

    @Override
    public void onNetworkRestored() {
        // When the network comes back, the location dialog is shown instead of reloading directly.
        presenter.showLocationDialog();
    }
}
