/*
 * Shows the grid-style ranking tab through GridRankingPresenter, with pull-to-refresh and
 * load-more both forwarded to the presenter. Nothing is fetched when the view is built. The first
 * ModeEvent with mode 1 received while resumed triggers the initial refresh, and later ones fetch
 * the user's ranking or post a UserRankingEvent with position 2. The initialized flag, reset in
 * onCreateView, separates those two cases, so a recreated view loads again on its next mode 1
 * event.
 */
package braberio.renvefen.com.yue.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.ModeEvent;
import braberio.renvefen.com.framework.event.UserRankingEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.base.BaseFragment;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;
import braberio.renvefen.com.yue.YueResourceIds;
import braberio.renvefen.com.yue.presenter.GridRankingPresenter;

public class PopularityRankingFragment extends BaseFragment implements LoadFailedView.Listener {
    public SwipeRefreshLayout refreshLayout;
    public LoadMoreRecyclerView recyclerView;
    public LoadFailedView failedView;
    private GridRankingPresenter presenter;
    private boolean initialized = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(YueResourceIds.LayoutIds.fragment_renqi_ranking, null);
        initialized = false;
        initView(view);
        return view;
    }

    private void initView(View view) {
        presenter = new GridRankingPresenter(this);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(YueResourceIds.ViewIds.renqi_refreshLay);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        recyclerView = (LoadMoreRecyclerView) view.findViewById(YueResourceIds.ViewIds.renqi_recycler);
        // Grid setup runs once per created view, after recyclerView is assigned and before the
        // load-more listener is attached.
        presenter.setupGrid();

        failedView = (LoadFailedView) view.findViewById(YueResourceIds.ViewIds.renqi_network_ll);
        failedView.setListener(this);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.reload();
            }
        });
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        recyclerView.setLoadMoreState(false, false);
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RankingEvent(ModeEvent event){
        if(event!=null) {
            if (event.getMode() == 1) {
                // Example: the first mode 1 event sets initialized and calls refresh(false). A
                // second one, with a session sex value other than 2, posts UserRankingEvent(2,
                // null), so UserRankingFragment sets sortType 2 and hides its ranking layouts.
                if (!initialized) {
                    initialized = true;
                    presenter.refresh(false);
                }
                else {
                    if (UserSession.getInstance().getSex() == 2) {
                        presenter.loadUserRanking();
                    } else {
                        EventBus.getDefault().post(new UserRankingEvent(2, null));
                    }
                }
            }
        }
    }

    @Override
    public void onRetry() {
        presenter.refresh(true);
    }

    @Override
    public void onCancel() {
        // Both the retry and the cancel action of the failed view force a refresh with true.
        presenter.refresh(true);
    }
}
