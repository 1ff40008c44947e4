/*
 * Runs the search-result screen. It builds request parameters from the logged-in user's session
 * and the saved search condition, then posts them to fetch one page of results. The outcome is
 * pushed straight into the activity's recycler view, refresh layout and failure view. Paging state
 * (pageNum, hasNext) is shared by loadSearchResult, loadMore and the pull-to-refresh listener from
 * setupRefresh: callers bump or reset it before loading, and each response overwrites it with the
 * server's values. A first or refreshed page replaces the list and rebuilds the adapter, later
 * pages are merged without duplicate user ids, and every successful load writes the whole list to
 * the local database on a background thread.
 */
package braberio.renvefen.com.find.condition;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.find.R;
import braberio.renvefen.com.find.adapter.SearchResultAdapter;
import braberio.renvefen.com.find.prefs.SearchConditionPrefs;
import braberio.renvefen.com.find.ui.activity.SearchConditionActivity;
import braberio.renvefen.com.find.ui.activity.SearchResultActivity;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.recyclerview.WrapContentLinearLayoutManager;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.httpclient.entity.SearchContionEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.UserInfoRsp;

public class SearchResultPresenter extends NetworkComponent {

    /**
     * The owning screen; its views (loadFailedView, refreshLayout, recyclerView) are driven
     * directly from this class.
     */
    private SearchResultActivity activity;
    /**
     * Results gathered across pages; stays null until the first successful response, which is how
     * the callbacks tell a first load from a load-more.
     */
    private ArrayList<UserInfo> resultList;
    /**
     * Page to request, starting at 1; loadMore advances it before the call, a failed append rolls
     * it back, a refresh resets it to 1, and a response overwrites it.
     */
    private int pageNum = 1;
    /**
     * Nonzero means the server reported another page; loadMore refuses to page while it is 0, and
     * a refresh sets it to 0 until the response arrives.
     */
    private int hasNext = 0;
    /**
     * Reread from prefs on every buildSearchParams call, so condition edits take effect on the
     * next load.
     */
    private SearchContionEntity searchCondition;
    private LinearLayoutManager layoutManager;
    /**
     * Created in setupRecyclerView; null until the first non-empty result, so a merge before then
     * only updates resultList.
     */
    private SearchResultAdapter resultAdapter;

    public SearchResultPresenter(SearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * showLoading controls the blocking dialog; refresh means replace the results instead of
     * appending. loadingMore is true only for an append whose page was already advanced, e.g.
     * loadMore moved 1 to 2, and only then is pageNum rolled back on failure so the same page is
     * asked for again.
     */
    public void loadSearchResult(final boolean showLoading, final boolean refresh) {
        final boolean loadingMore = !refresh && pageNum > 1;
        // Offline: no request is sent. The full-screen failure view appears only when nothing is
        // on screen yet; otherwise the current list stays and only a toast is shown.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            if (loadingMore) {
                pageNum--;
            }
            ToastUtils.showNoNetworkToast(activity);
            if (resultList == null || resultList.size() == 0) {
                activity.loadFailedView.setVisibility(View.VISIBLE);
                activity.loadFailedView.setGravity(Gravity.CENTER);
                activity.loadFailedView.setEmptyMode(false);
                activity.refreshLayout.setVisibility(View.GONE);
            }
            // Both the load-more and the refresh indicators are stopped on every exit path so the
            // list is not left spinning.
            activity.recyclerView.loadMoreComplete();
            activity.refreshLayout.setRefreshing(false);
            return;
        }
        if (showLoading) {
            LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
        }
        UrlManager urlManager = UrlManager.getInstance();
        NetWorkRequetParams request = new NetWorkRequetParams(urlManager.getServiceUrl
                ("search_result"), 2, buildSearchParams());
        sendRequest(request, new BaseRspCallback<UserInfoRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(UserInfoRsp rsp, int id) {
                super.onResponse(rsp, id);
                if (showLoading) {
                    LoadingDialogHelper.dismissLoading();
                }
                activity.recyclerView.loadMoreComplete();
                activity.refreshLayout.setRefreshing(false);
                // The server's paging values replace the local ones even when isSucc is false, so
                // the next loadMore starts from what the server reported.
                pageNum = rsp.getPageNum();
                hasNext = rsp.getHasNext();
                if (rsp.isSucc() && rsp.getBody() != null) {
                    ArrayList<UserInfo> resultList = new ArrayList<>();
                    resultList = rsp.getBody();
                    // A null list means nothing has loaded yet and is treated like a refresh: the
                    // page replaces the list and the adapter is rebuilt, or the empty-result view
                    // is shown when the page is empty.
                    if (SearchResultPresenter.this.resultList == null || refresh) {
                        SearchResultPresenter.this.resultList = resultList;
                        if (SearchResultPresenter.this.resultList.size() == 0) {
                            showSearchFailed();
                        } else {
                            activity.loadFailedView.setVisibility(View.GONE);
                            activity.refreshLayout.setVisibility(View.VISIBLE);
                            setupRecyclerView();
                        }
                    } else {
                        // Later pages are deduplicated into the existing list by user id, and the
                        // same list is handed back to the adapter.
                        mergeResults(rsp.getBody());
                        if (resultAdapter != null) {
                            resultAdapter.setUserList(SearchResultPresenter.this.resultList);
                        }
                    }
                    // The whole accumulated list is saved, not just this page, so earlier pages
                    // are written again on each load.
                    saveUsersToDb(SearchResultPresenter.this.resultList);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (showLoading) {
                    LoadingDialogHelper.dismissLoading();
                }
                if (loadingMore) {
                    pageNum--;
                }
                // The failure view appears only when nothing has ever loaded. Example: a failed
                // first load leaves pageNum 1 and resultList null, so the view shows; a failed
                // page 3 rolls back to 2 and the list stays visible.
                if (pageNum == 1 && resultList == null) {
                    activity.loadFailedView.setVisibility(View.VISIBLE);
                    activity.loadFailedView.setEmptyMode(false);
                    activity.refreshLayout.setVisibility(View.GONE);
                }
                activity.recyclerView.loadMoreComplete();
                activity.refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Empty-result state: unlike the offline state it uses empty mode with the search-failed text,
     * centred horizontally, and the list is hidden.
     */
    public void showSearchFailed() {
        activity.loadFailedView.setVisibility(View.VISIBLE);
        activity.loadFailedView.setEmptyMode(true);
        activity.loadFailedView.setGravity(Gravity.CENTER_HORIZONTAL);
        activity.loadFailedView.setEmptyTvVisible(true);
        activity.loadFailedView.setEmptyTv(activity.getString(R.string.yue_msg_search_fail));
        activity.refreshLayout.setVisibility(View.GONE);
    }

    /**
     * Keys are opaque server field codes. The page number is always sent, and the user's nickname
     * and sex are added when the session has them. With no saved condition only these go out;
     * otherwise blank string fields and int fields equal to 0 are left out, so 0 means no
     * preference.
     */
    public HashMap<String, String> buildSearchParams() {
        HashMap<String, String> searchParams = new HashMap<>();
        searchParams.put("a95", pageNum + "");

        if (UserSession.getInstance().getUserInfo() != null && !StringUtils
                .isWhitespaceOnly(UserSession.getInstance().getUserInfo().getNickName())) {
            searchParams.put("a52", UserSession.getInstance()
                    .getUserInfo().getNickName());
        }
        if (UserSession.getInstance().getUserInfo() != null && UserSession.getInstance()
                .getUserInfo().getSex() != null) {
            searchParams.put("a69", UserSession.getInstance()
                    .getUserInfo().getSex() + "");
        }

        searchCondition = SearchConditionPrefs.getSearchCondition();
        if (searchCondition == null) {
            return searchParams;
        }
        if (!StringUtils.isWhitespaceOnly(searchCondition.age)) {
            searchParams.put("a1", searchCondition.age);
        }

        if (!StringUtils.isWhitespaceOnly(searchCondition.height)) {
            searchParams.put("a33", searchCondition.height);
        }

        if (searchCondition.marriageStatus != 0) {
            searchParams.put("a46", searchCondition
                    .marriageStatus + "");
        }

        if (searchCondition.educationLevel != 0) {
            searchParams.put("a19", searchCondition
                    .educationLevel + "");
        }

        if (searchCondition.city != 0) {
            searchParams.put("a9", searchCondition.city + "");
        }

        if (searchCondition.province != 0) {
            searchParams.put("a67", searchCondition.province + "");
        }

        if (!StringUtils.isWhitespaceOnly(searchCondition.wage)) {
            searchParams.put("a85", searchCondition.wage);
        }

        if (searchCondition.hasCar != 0) {
            searchParams.put("a29", searchCondition.hasCar + "");
        }

        if (searchCondition.hasRoom != 0) {
            searchParams.put("a32", searchCondition.hasRoom + "");
        }

        // Longitude and latitude are sent only when a saved condition exists, because the early
        // return above skips them.
        if (!StringUtils.isWhitespaceOnly(UserSession.getInstance().getLongitude())) {
            searchParams.put("a38", UserSession.getInstance()
                    .getLongitude());
        }

        if (!StringUtils.isWhitespaceOnly(UserSession.getInstance().getLatitude())) {
            searchParams.put("a40", UserSession.getInstance()
                    .getLatitude());
        }
        if (searchCondition.profession != 0) {
            searchParams.put("a62", searchCondition
                    .profession + "");
        }
        if (searchCondition.datingPurpose != 0) {
            searchParams.put("a194", searchCondition
                    .datingPurpose + "");
        }
        if (searchCondition.indulged != 0) {
            searchParams.put("a195", searchCondition
                    .indulged + "");
        }
        if (searchCondition.meetPlace != 0) {
            searchParams.put("a196", searchCondition
                    .meetPlace + "");
        }
        if (searchCondition.lovePlace != 0) {
            searchParams.put("a197", searchCondition
                    .lovePlace + "");
        }
        // a177 is always sent: 1 when the session's current city equals the condition's city,
        // otherwise 2.
        if(UserSession.getInstance().getCurrentCity() == searchCondition.city){
            searchParams.put("a177", 1 + "");
        } else {
            searchParams.put("a177", 2 + "");
        }
        return searchParams;
    }

    /**
     * Runs on each first or refreshed non-empty page and builds a new layout manager and adapter,
     * so the adapter always wraps the current resultList object.
     */
    public void setupRecyclerView() {
        layoutManager = new WrapContentLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setHasFixedSize(true);
        resultAdapter = new SearchResultAdapter(activity, resultList);
        activity.recyclerView.setAdapter(resultAdapter);
    }

    /**
     * The screen must call this to enable pull-to-refresh; paging is reset first so the request
     * asks for page 1 and the response replaces the list.
     */
    public void setupRefresh() {
        activity.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                hasNext = 0;
                loadSearchResult(false, true);
            }
        });
    }

    /**
     * Advances the page before the request; loadSearchResult then sees an append past page 1 and
     * rolls the page back if the load fails.
     */
    public void loadMore(){
        if(hasNext != 0){
            pageNum++;
            loadSearchResult(false, false);
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.load_more_war));
        }
    }

    /**
     * Only opens the condition editor; buildSearchParams reads the saved condition from prefs
     * again on the next load.
     */
    public void openSearchCondition(){
        Intent intent = new Intent(activity, SearchConditionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 把新搜索的结果和之前的结果进行合并，判断是否已经存在，避免重复信息
     */
    private void mergeResults(ArrayList<UserInfo> newResults) {
        if(newResults == null || newResults.size() == 0){
            return;
        }
        // Each new user is compared by userId against everything in resultList, including users
        // added earlier in this same loop, so a repeat inside one page is also dropped. New users
        // are appended in server order. resultList must be non-null here.
        for(UserInfo newUser : newResults){
            boolean existed = false;
            for(UserInfo information : resultList){
                if(information.getUserId().equals(newUser.getUserId())){
                    existed = true;
                    break;
                }
            }
            if(!existed){
                resultList.add(newUser);
            }
        }
    }

    private void saveUsersToDb(ArrayList<UserInfo> userList) {
        if(userList == null || userList.size() == 0){
            return;
        }
        // The background thread works on a snapshot, because later pages keep adding to resultList
        // on the main thread.
        final ArrayList<UserInfo> copy = (ArrayList)userList.clone();
        try{
            // Each save starts its own thread so database writes stay off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                        for (UserInfo userInfo : copy){
                            YSDaoMaster.getInstance().insertOrReplace(userInfo);
                        }
                }
            }).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
