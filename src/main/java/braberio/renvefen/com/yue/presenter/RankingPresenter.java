/*
 * Drives a paged ranking for the a78 value 1, shown in a vertical list, plus the user's own
 * ranking for that value. Page 1 comes from refresh or reload, and later pages from loadMore using
 * the page number and next flag of the last reply. A reply either merges users not yet listed,
 * matched by user id, or replaces the list and creates a new adapter and layout manager. The
 * own-ranking request is sent only when the session sex value is 2; otherwise an event with a null
 * body is posted so listeners are still answered.
 */
package braberio.renvefen.com.yue.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.framework.event.UserRankingEvent;
import braberio.renvefen.com.framework.recyclerview.WrapContentLinearLayoutManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.RankingInfoEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.RankingRsp;
import braberio.renvefen.com.httpclient.responseentity.UserRankingInfoRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.yue.YueResourceIds;
import braberio.renvefen.com.yue.adapter.CharmRankingAdapter;
import braberio.renvefen.com.yue.ui.CharmRankingFragment;

public class RankingPresenter extends NetworkComponent {

    private CharmRankingFragment view;
    /**
     * Created in setupAdapter on each replacing page; stays null until a non-empty page arrives.
     */
    private CharmRankingAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * hasNext and pageNum mirror the last successful reply and drive loadMore.
     */
    private int hasNext;
    private int pageNum;
    /**
     * List shown by the adapter; null before any entries arrive and again after an empty replacing
     * page.
     */
    private ArrayList<RankingInfoEntity> rankingList;


    public RankingPresenter(CharmRankingFragment fragment) {
        view = fragment;
    }

    /**
     * isRefresh is false here, so when entries are already listed, page 1 is merged in, not
     * swapped in.
     */
    public void refresh(boolean needShowLoading) {
        loadRankingPage(1, false, needShowLoading);

        if (UserSession.getInstance().getSex() == 2) {
            loadUserRanking();
        } else {
            EventBus.getDefault().post(new UserRankingEvent(1, null));
        }
    }

    private void loadRankingPage(int currentPage, final boolean isRefresh, final boolean needShowLoading) {

        // With no connection the request is skipped. The failure view is shown only if the list is
        // empty, and both indicators are stopped so the user can try again.
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            ToastUtils.showNoNetworkToast(view.getContext());
            if (rankingList == null || rankingList.size() == 0) {
                view.failedView.setVisibility(View.VISIBLE);
                view.failedView.setEmptyMode(false);
            }
            view.recyclerView.loadMoreComplete();
            view.refreshLayout.setRefreshing(false);
            return;
        }

        if (needShowLoading) {
            LoadingDialogHelper.showLoadingWithDefaultMessage(view.getActivity());
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "1");
        params.put("a95", "" + currentPage);
        NetWorkRequetParams ntrp = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("ranking_list"), 2, params);

        sendRequest(ntrp, new BaseRspCallback<RankingRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(RankingRsp response, int id) {
                handleRankingResponse(response, id);
            }

            public void handleRankingResponse(RankingRsp rankingRsp, int id) {
                super.onResponse(rankingRsp, id);

                // The dialog and indicators are cleared first, so a null or failed reply does not
                // leave them running.
                if (needShowLoading) {
                    LoadingDialogHelper.dismissLoading();
                }
                view.recyclerView.loadMoreComplete();
                view.refreshLayout.setRefreshing(false);

                if (rankingRsp == null || !rankingRsp.isSucc()) {
                    return;
                }

                // These are updated even when the body turns out to be null below.
                pageNum = rankingRsp.getPageNum();
                hasNext = rankingRsp.getHasNext();

                if (rankingRsp.getBody() != null) {
                    // A non-empty list and isRefresh false select merging, after which the
                    // existing adapter receives the grown list through updateData.
                    if (rankingList != null && !isRefresh && rankingList.size() != 0) {
                        mergeRankingList(rankingRsp.getBody());
                        if (adapter != null) {
                            adapter.updateData(rankingList);
                        }
                    } else {
                        rankingList = rankingRsp.getBody();

                        if (rankingList.size() == 0) {
                            // Null marks that nothing is shown, which the error handler relies on
                            // to decide whether to show the failure view.
                            rankingList = null;
                            view.recyclerView.setVisibility(View.GONE);
                            view.failedView.setVisibility(View.VISIBLE);
                            view.failedView.setEmptyMode(true);
                            view.failedView.setEmptyImg(YueResourceIds.DrawableIds.w_pic_pmjs);
                            view.failedView.setEmptyTv(view.getString(YueResourceIds.StringIds.yue_msg_refresh));
                            view.failedView.setEmptyHints(view.getString(YueResourceIds.StringIds.yue_msg_ranking_count),
                                    view.getString(YueResourceIds.StringIds.yue_msg_ranking_later));
                        } else {
                            view.recyclerView.setVisibility(View.VISIBLE);
                            view.failedView.setVisibility(View.GONE);
                            // Each non-empty replacing page gets a brand-new adapter and layout
                            // manager bound to the recycler view.
                            setupAdapter();
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logError(e.toString());
                if (needShowLoading) {
                    LoadingDialogHelper.dismissLoading();
                }
                // The failure view is used only when no page or page 1 was last loaded and no entries
                // exist. Otherwise the shown entries stay.
                if (pageNum <= 1 && rankingList == null) {
                    view.recyclerView.setVisibility(View.GONE);
                    view.failedView.setVisibility(View.VISIBLE);
                    view.failedView.setEmptyMode(false);
                }
                view.recyclerView.loadMoreComplete();
                view.refreshLayout.setRefreshing(false);
            }

        });
    }

    /**
     * Posts the user's own ranking only on a successful reply; a failure is logged and no event
     * follows.
     */
    public void loadUserRanking() {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "1");
        NetWorkRequetParams ntrp = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_ranking_info"), 2, params);

        sendRequest(ntrp, new BaseRspCallback<UserRankingInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserRankingInfoRsp response, int id) {
                handleUserRankingResponse(response, id);
            }

            public void handleUserRankingResponse(UserRankingInfoRsp response, int id) {
                super.onResponse(response, id);
                if (response == null || !response.isSucc()) {
                    return;
                }

                EventBus.getDefault().post(new UserRankingEvent(1, response.getBody()));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logError(e.toString());
            }
        });
    }

    /**
     * Adds only users not already present, comparing each new entry with every listed one by user
     * id. Entries that are null or lack user info cannot match and are added. For example, listed
     * ids X and Y plus incoming Y and Z give X, Y, Z.
     */
    private void mergeRankingList(ArrayList<RankingInfoEntity> newRankingList) {
        if (newRankingList == null || newRankingList.size() == 0) {
            return;
        }

        for (RankingInfoEntity newRanking : newRankingList) {
            boolean isExist = false;
            for (RankingInfoEntity originalRanking : rankingList) {
                if (newRanking != null
                        && originalRanking != null
                        && newRanking.getUserInfo() != null
                        && originalRanking.getUserInfo() != null
                        && originalRanking.getUserInfo().getUserId().equals(newRanking.getUserInfo().getUserId())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                rankingList.add(newRanking);
            }
        }
    }

    // adapter
    private void setupAdapter() {
        // Runs only once the list has entries, so the new adapter starts populated.
        layoutManager = new WrapContentLinearLayoutManager(view.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.recyclerView.setLayoutManager(layoutManager);
        view.recyclerView.setHasFixedSize(true);
        adapter = new CharmRankingAdapter(view, rankingList);
        view.recyclerView.setAdapter(adapter);
    }

    public void loadMore() {
        // For example, if the last reply said page 4 with hasNext 1, page 5 is requested; hasNext
        // 0 ends paging.
        if (hasNext == 0) {
            return;
        }

        loadRankingPage(pageNum + 1, false, false);
    }

    public void reload() {
        // Replaces the list with page 1 and repeats the own-ranking step, under the same sex check
        // as refresh.
        loadRankingPage(1, true, false);

        if (UserSession.getInstance().getSex() == 2) {
            loadUserRanking();
        } else {
            EventBus.getDefault().post(new UserRankingEvent(1, null));
        }
    }
}
