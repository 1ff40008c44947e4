/*
 * Shows the third ranking tab through RankingListPresenter and loads it lazily. The first
 * ModeEvent with mode 2 received while resumed does the initial refresh. Later ones fetch the
 * user's ranking when the session sex value is 1, or post UserRankingEvent(3, null) otherwise.
 * While resumed, it also polls the local gift-send table every three seconds through a shared
 * Handler and marks one unshown record at a time. onResume starts both the event subscription and
 * the poll, and onPause stops both.
 */
package braberio.renvefen.com.yue.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.GiftSendEnity;
import braberio.renvefen.com.framework.event.ModeEvent;
import braberio.renvefen.com.framework.event.UserRankingEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.base.BaseFragment;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;
import braberio.renvefen.com.yue.YueResourceIds;
import braberio.renvefen.com.yue.presenter.RankingListPresenter;

public class TypeRankingFragment extends BaseFragment implements LoadFailedView.Listener {
    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class. Being
     * static, it is shared by every instance of this fragment.
     */
    private static Handler handler = new Handler();

    public SwipeRefreshLayout refreshLayout;
    public LoadMoreRecyclerView recyclerView;
    public LoadFailedView failedView;
    private RankingListPresenter presenter;
    private boolean initialized = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(YueResourceIds.LayoutIds.fragment_type_ranking, null);
        // Reset on each view creation so that a rebuilt view does its own first refresh on the
        // next mode 2 event.
        initialized = false;
        initView(view);
        return view;
    }

    private void initView(View view) {
        presenter = new RankingListPresenter(this);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(YueResourceIds.ViewIds.type_refreshLay);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        recyclerView = (LoadMoreRecyclerView) view.findViewById(YueResourceIds.ViewIds.type_recycler);
        failedView = (LoadFailedView) view.findViewById(YueResourceIds.ViewIds.type_network_ll);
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
        // The first poll runs three seconds after resuming, not immediately.
        handler.postDelayed(giftPollTask,3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Each run only reschedules itself, so removing the queued callback here ends the chain.
        handler.removeCallbacks(giftPollTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RankingEvent(ModeEvent event){
        if(event!=null) {
            if (event.getMode() == 2) {
                if (!initialized) {
                    initialized = true;
                    presenter.refresh(false);
                }
                else {
                    // The charm and popularity tabs test for a sex value of 2, but this tab
                    // fetches the user's ranking when the value is 1.
                    if (UserSession.getInstance().getSex() == 1) {
                        presenter.loadUserRanking();
                    } else {
                        EventBus.getDefault().post(new UserRankingEvent(3, null));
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
        presenter.refresh(true);
    }

    // Marks pending gift-send records as shown, checking again every 3 seconds.
    private Runnable giftPollTask = new Runnable() {
        @Override
        public void run() {
            GiftSendEnity giftSendEnity = YSDaoMaster.getInstance().queryUnShowGiftSend();
            // With nothing pending, any queued run is dropped and the next check is scheduled only
            // while the fragment is resumed. A run that fires after pausing therefore ends the
            // chain.
            if(giftSendEnity ==null){
                handler.removeCallbacks(giftPollTask);
                if(TypeRankingFragment.this.isResumed()) {
                    handler.postDelayed(giftPollTask, 3000);
                }
            }
            else{
                // A found record is marked by id, and the next run is scheduled without a resume
                // check; the update's return value is ignored. Example: three pending records are
                // marked on three consecutive runs, three seconds apart.
                YSDaoMaster.getInstance().updateUnShowGiftSend(giftSendEnity.getId());
                handler.postDelayed(giftPollTask, 3000);
            }
        }
    };
}
