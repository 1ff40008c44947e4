/*
 * Shows a ranking list in a swipe-to-refresh, load-more recycler view, and hands every load to
 * RankingPresenter. The fragment itself only wires gestures and the failed view to the presenter.
 * Unlike the two sibling tabs, it loads its first page as soon as the view is built rather than
 * waiting for a ModeEvent. While resumed it reacts to ModeEvent mode 3 by asking for the user's
 * own ranking or by posting a UserRankingEvent with position 1 and no info.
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
import braberio.renvefen.com.yue.presenter.RankingPresenter;

public class CharmRankingFragment extends BaseFragment implements LoadFailedView.Listener {
    private RankingPresenter presenter;
    public SwipeRefreshLayout refreshLayout;
    public LoadMoreRecyclerView recyclerView;
    public LoadFailedView failedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(YueResourceIds.LayoutIds.fragment_charm_ranking, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The presenter is built from this fragment before any view field is assigned, so its
        // constructor runs while those fields are still null.
        presenter = new RankingPresenter(this);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(YueResourceIds.ViewIds.charm_refreshLay);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        recyclerView = (LoadMoreRecyclerView) view.findViewById(YueResourceIds.ViewIds.charm_recycler);
        failedView = (LoadFailedView) view.findViewById(YueResourceIds.ViewIds.charm_network_ll);
        failedView.setListener(this);

        // The first page is requested right away with false; the failed view's retry and cancel
        // call the same method with true.
        presenter.refresh(false);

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
        // Load-more starts with both state flags false.
        recyclerView.setLoadMoreState(false, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Subscription lasts only from onResume to onPause, so mode events posted while this
        // fragment is not resumed are missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RankingEvent(ModeEvent event){
        if(event!=null) {
            // Mode 3 is this tab's value. A session sex value of 2 fetches the user's ranking;
            // otherwise UserRankingFragment receives position 1 with null info, sets sortType to 1
            // and hides both of its ranking layouts.
            if(event.getMode()==3){
                if(UserSession.getInstance().getSex() ==2) {
                    presenter.loadUserRanking();
                }
                else{
                    EventBus.getDefault().post(new UserRankingEvent(1,null));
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
        // Cancelling on the failed view forces a refresh exactly as retry does.
        presenter.refresh(true);
    }
}
