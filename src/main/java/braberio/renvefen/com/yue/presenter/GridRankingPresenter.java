/*
 * Drives a paged ranking shown in a three-column grid, where the first three entries of a fresh
 * page go to a header and the rest become grid items. refresh and reload fetch page 1, and
 * loadMore fetches the page after the last one the server reported. Each reply either replaces the
 * list or merges new users into it by user id. refresh also fetches the user's own ranking or
 * posts an event without one, depending on the session sex value. setupGrid must run before any
 * ranking reply arrives, because the reply handler calls the adapter without a null check.
 */
package braberio.renvefen.com.yue.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.framework.event.UserRankingEvent;
import braberio.renvefen.com.framework.recyclerview.WrapContentGridLayoutManager;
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
import braberio.renvefen.com.yue.adapter.PopularityRankingAdapter;
import braberio.renvefen.com.yue.ui.PopularityRankingFragment;

public class GridRankingPresenter extends NetworkComponent {

    private PopularityRankingFragment view;
    /**
     * Grid items below the header. This is null until a non-empty fresh page arrives, and is set
     * back to null when such a page comes back empty.
     */
    private ArrayList<RankingInfoEntity> rankingList = null;
    /**
     * Header entries cut from the front of a fresh list; splitTopThree empties and refills it on
     * each replacement.
     */
    private ArrayList<RankingInfoEntity> topThree = null;

    private GridLayoutManager layoutManager;
    private PopularityRankingAdapter adapter;

    /**
     * Copied from the last successful reply with a body; 0 stops loadMore from requesting further
     * pages.
     */
    private int hasNext;
    /**
     * Page number the server reported last; loadMore asks for this plus one.
     */
    private int pageNum;

    public GridRankingPresenter(PopularityRankingFragment fragment) {
        view = fragment;
    }

    /**
     * Page 1 is requested with isRefresh false, so if the list already holds entries the page is
     * merged into it rather than replacing it; reload is the call that replaces.
     */
    public void refresh(boolean needShowLoading) {
        loadRankingPage(1, false, needShowLoading);

        // The user's own ranking is fetched only when the session sex value is 2. Otherwise an
        // event with a null body is posted at once, so listeners still get an answer.
        if (UserSession.getInstance().getSex() == 2) {
            loadUserRanking();
        } else {
            EventBus.getDefault().post(new UserRankingEvent(2, null));
        }
    }

    public void setupGrid() {
        // The adapter and layout manager are created once and reused, so calling this again only
        // rebinds them to the recycler view.
        if (adapter == null) {
            adapter = new PopularityRankingAdapter(view, rankingList);
        }
        if (layoutManager == null) {
            layoutManager = new WrapContentGridLayoutManager(view.getActivity(), 3);
        }
        view.recyclerView.setLayoutManager(layoutManager);
        view.recyclerView.setHasFixedSize(true);
        view.recyclerView.setAdapter(adapter);
    }

    private void loadRankingPage(int currentPage, final boolean isRefresh, final boolean needShowLoading) {

        // Without a connection no request is sent. The failure view appears only if no header
        // entries exist, and both loading indicators are stopped so neither stays running.
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            ToastUtils.showNoNetworkToast(view.getContext());
            if (topThree == null || topThree.size() == 0) {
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
        params.put("a78", "2");
        params.put("a95", "" + currentPage);
        NetWorkRequetParams ntrp = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("ranking_list"), 2, params);

        sendRequest(ntrp, new BaseRspCallback<RankingRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(RankingRsp response, int id) {
                handleRankingResponse(response, id);
            }

            public void handleRankingResponse(RankingRsp rankingRsp, int id) {
                super.onResponse(rankingRsp, id);

                // The dialog and indicators are stopped before the reply is checked, so they end
                // even for a rejected or bodiless reply.
                if (needShowLoading) {
                    LoadingDialogHelper.dismissLoading();
                }
                view.recyclerView.loadMoreComplete();
                view.refreshLayout.setRefreshing(false);

                // A null body returns before pageNum and hasNext are updated, so the next loadMore
                // asks for the same page again.
                if (rankingRsp == null || !rankingRsp.isSucc() || rankingRsp.getBody() == null) {
                    return;
                }

                pageNum = rankingRsp.getPageNum();
                hasNext = rankingRsp.getHasNext();

                // Merging applies only when isRefresh is false and the list is non-empty; a
                // reload, a first load or a load after an empty page replaces the list.
                if (rankingList != null && !isRefresh && rankingList.size() != 0) {
                    mergeRankingList(rankingRsp.getBody());
                } else {
                    rankingList = rankingRsp.getBody();

                    if (rankingList.size() == 0) {
                        // An empty page resets the list to null, so a later error still counts as
                        // nothing shown, and the grid is swapped for the empty-state view.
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
                        // The header is split off before setItems below, so the grid receives only
                        // the entries after the first three.
                        splitTopThree();
                        adapter.setHeaderData(topThree);
                    }
                }
                // This runs on both the merge and replace paths; on the empty path the adapter is
                // given null.
                adapter.setItems(rankingList);
                adapter.notifyDataSetChanged();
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
     * Fetches the user's own ranking with the same a78 value as the list. Only a successful reply
     * posts an event; failures are just logged.
     */
    public void loadUserRanking() {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "2");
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
                EventBus.getDefault().post(new UserRankingEvent(2, response.getBody()));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logError(e.toString());
            }
        });
    }

    // Moves the first three entries of the list into the header list
    private void splitTopThree() {
        // Calling removeAll with the list itself empties it, so the header is rebuilt from scratch
        // each time.
        if (topThree == null) {
            topThree = new ArrayList<>();
        } else {
            topThree.removeAll(topThree);
        }

        // For example, a fresh list of 5 entries leaves 3 in the header and 2 in the list. A list
        // of 2 moves both to the header and leaves the list empty.
        if (rankingList.size() >= 3) {
            topThree.add(rankingList.get(0));
            topThree.add(rankingList.get(1));
            topThree.add(rankingList.get(2));
            // Removing index 0 three times shifts the list each time, dropping what were positions
            // 0, 1 and 2.
            rankingList.remove(0);
            rankingList.remove(0);
            rankingList.remove(0);
        } else {
            for (int i = 0; i < rankingList.size(); i++) {
                topThree.add(rankingList.get(i));
            }
            rankingList.removeAll(rankingList);
        }
    }

    /**
     * Appends each new entry whose user id matches no existing entry, keeping the existing order,
     * and compares every new entry with every existing one. An entry that is null or has no user
     * info never matches, so it is always appended.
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

    public void loadMore() {
        // For example, after a reply with page 2 and hasNext 1 this requests page 3; once hasNext
        // is 0, nothing is sent.
        if (hasNext == 0) {
            return;
        }

        loadRankingPage(pageNum + 1, false, false);
    }

    public void reload() {
        // isRefresh true makes the reply replace both the list and the header. Unlike refresh,
        // this does not touch the user's own ranking.
        loadRankingPage(1, true, false);
    }
}
