/*
 * Loads the user's chat records page by page from the "chatting_record_list" service into a
 * RecyclerView, with pull-to-refresh and load-more. pageNum and hasNext are the shared paging
 * state: loadMore advances pageNum before calling loadRecords, the refresh listener resets it to
 * 1, and each successful response overwrites both with the server's values. A first load or a
 * refresh replaces records and builds a new adapter, while a later page is appended. A load-more
 * that fails or runs offline rolls back its increment, so the same page is requested next time.
 */
package braberio.renvefen.com.mine.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.ChattingRecordEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.ChattingRecordRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.ui.activity.MineChattingRecordActivity;
import braberio.renvefen.com.mine.ui.adapter.ChattingRecordAdapter;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.ToastUtils;

public class ChattingRecordPresenter extends NetworkComponent {
    private MineChattingRecordActivity activity;
    private ChattingRecordAdapter adapter;
    /**
     * Null until the first successful response. Null or empty means nothing is shown yet, which
     * decides whether the error view appears when offline.
     */
    private ArrayList<ChattingRecordEntity> records;
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request, counted from 1.
     */
    private int pageNum = 1;
    /**
     * Copied from each response; 0 stops loadMore, and any other value lets it continue.
     */
    private int hasNext = 0;

    public ChattingRecordPresenter(MineChattingRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Called only when a first or refreshed page has records, so every such load creates a fresh
     * adapter over the new list.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setHasFixedSize(true);
        adapter = new ChattingRecordAdapter(activity, records);
        activity.recyclerView.setAdapter(adapter);
        activity.recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        activity.recyclerView.setLoadMoreState(false, false);
    }

    /**
     * isDisableLoading skips the loading dialog, and load-more and refresh both pass true.
     * isRefresh means records are replaced rather than appended.
     */
    public void loadRecords(boolean isDisableLoading, boolean isRefresh) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            // Undoes the increment made by loadMore. If page 2 is requested while offline, pageNum
            // goes back to 1, and the next load-more asks for page 2 again.
            if (!isRefresh && pageNum > 1) {
                pageNum--;
            }
            ToastUtils.showNoNetworkToast(activity);
            // The error view takes over the screen only when nothing has loaded; otherwise the
            // list already shown is kept.
            if(records == null || records.size() == 0) {
                activity.errorView.setVisibility(View.VISIBLE);
                activity.errorView.setRetryVisible(false);
                activity.emptyLayout.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.GONE);
                activity.emptyImage.setVisibility(View.GONE);
                activity.swipeRefreshLayout.setVisibility(View.GONE);
            }
            // Ends both the load-more footer and the refresh spinner in this branch too.
            activity.recyclerView.loadMoreComplete();
            activity.swipeRefreshLayout.setRefreshing(false);
        } else {
            if (!isDisableLoading) {
                LoadingDialogHelper.showLoading(activity);
            }
            activity.errorView.setVisibility(View.GONE);
            activity.emptyImage.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.swipeRefreshLayout.setVisibility(View.VISIBLE);

            HashMap<String, String> params = new HashMap<>();
            // The page number is the only request parameter, sent as a string.
            params.put("", pageNum + "");
            NetWorkRequetParams reqParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("chatting_record_list"), 2, params);
            sendRequest(reqParams, new BaseRspCallback<ChattingRecordRsp>(new FastJsonParser()) {
                @Override
                public void onResponse(ChattingRecordRsp rsp, int code) {
                    super.onResponse(rsp, code);
                    if (!isDisableLoading) {
                        LoadingDialogHelper.dismissLoading();
                    }
                    activity.recyclerView.loadMoreComplete();
                    activity.swipeRefreshLayout.setRefreshing(false);
                    // On an unsuccessful result, records and the paging state stay as they were;
                    // only the indicators are cleared.
                    if (rsp.isSucc()) {
                        hasNext = rsp.getHasNext();
                        // The server's page number replaces the local one, so the next loadMore
                        // increments from it.
                        pageNum = rsp.getPageNum();
                        if (rsp.getBody() != null && rsp.getBody().getList() != null) {
                            if (records == null || isRefresh) {
                                // The total count comes from the body's num and is set only on a
                                // first load or a refresh.
                                activity.countText.setText(rsp.getBody().getNum() + "");
                                records = rsp.getBody().getList();
                                if(records != null && records.size() != 0) {
                                    setupRecyclerView();
                                } else {
                                    activity.emptyLayout.setVisibility(View.VISIBLE);
                                    activity.emptyImage.setVisibility(View.VISIBLE);
                                    activity.recyclerView.setVisibility(View.GONE);
                                    activity.swipeRefreshLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // Appends into the same list the adapter was built with, then
                                // passes it back so the adapter can update.
                                records.addAll(rsp.getBody().getList());
                                if (adapter != null) {
                                    adapter.setRecords(records);
                                }
                            }
                        } else {
                            // A null body or list shows the empty state, even during a load-more.
                            activity.emptyLayout.setVisibility(View.VISIBLE);
                            activity.emptyImage.setVisibility(View.VISIBLE);
                            activity.recyclerView.setVisibility(View.GONE);
                            activity.swipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    if (!isDisableLoading) {
                        LoadingDialogHelper.dismissLoading();
                    }
                    // Same rollback as in the offline branch, so a failed page 3 request sets
                    // pageNum back to 2.
                    if (!isRefresh && pageNum > 1) {
                        pageNum--;
                    }
                    activity.recyclerView.loadMoreComplete();
                    activity.swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Also covers a load-more before any response, since hasNext starts at 0.
        if (hasNext != 0) {
            pageNum ++;
            loadRecords(true, false);
        } else {
            ToastUtils.showToast(activity,activity.getString(R.string.load_more_war));
        }
    }

    /**
     * 设置刷新监听
     */
    public void setupRefresh() {
        activity.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 and replaces the list.
                pageNum = 1;
                loadRecords(true, true);
            }
        });
    }
}
