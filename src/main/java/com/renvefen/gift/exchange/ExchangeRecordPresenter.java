/*
 * Loads the user's exchange records page by page into ExchangeRecordActivity's list, with
 * pull-to-refresh and load-more. loadRecords posts the page index, and its reply updates the
 * paging state. The reply then either replaces the list and builds a fresh adapter, or appends to
 * the existing list. loadMore and the refresh listener installed by setupRefresh both go through
 * loadRecords, so every list change happens in its callbacks.
 */
package com.renvefen.gift.exchange;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renvefen.gift.GiftResourceIds;
import com.renvefen.gift.activity.ExchangeRecordActivity;
import com.renvefen.gift.adapter.ExchangeRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.entity.ExchangeRecordEntity;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.ExchangeRecordRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.ToastUtils;

public class ExchangeRecordPresenter extends NetworkComponent {
    private ExchangeRecordActivity activity;

    private LinearLayoutManager layoutManager;

    private ExchangeRecordAdapter adapter;

    private ArrayList<ExchangeRecordEntity> records;

    /**
     * Last page number and more-pages flag reported by the server. loadMore reads them to choose
     * the next request.
     */
    private int pageNum = 1, hasNext = 0;

    public ExchangeRecordPresenter(ExchangeRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * clear makes the reply replace the list rather than append to it. showLoading decides whether
     * the loading dialog is shown and later dismissed.
     */
    public void loadRecords(final int pageIndex, final boolean clear, final boolean showLoading) {
        if (showLoading) {
            LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
        }
        String sAction = UrlManager.getInstance().getServiceUrl("exchange_record");
        HashMap request = new HashMap();
        request.put("a95", pageIndex + "");

        NetWorkRequetParams params = new NetWorkRequetParams(sAction, 2, request);
        sendRequest(params, new BaseRspCallback<ExchangeRecordRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ExchangeRecordRsp response, int id) {
                super.onResponse(response, id);
                if (showLoading) {
                    LoadingDialogHelper.dismissLoading();
                }
                // Both the load-more and the refresh indicators are stopped on every reply and
                // error, whichever of them started the request.
                activity.recordList.loadMoreComplete();
                activity.refreshLayout.setRefreshing(false);
                // Paging state is taken from any non-null reply, even a failed one, before success
                // is checked.
                if (response != null) {
                    pageNum = response.getPageNum();
                    hasNext = response.getHasNext();
                }
                if (response != null && response.isSucc()) {
                    if (response.getBody() != null) {
                        // Replaces the list when nothing is loaded, when clear is set, or when the
                        // current list is empty; otherwise appends. Example: with 10 records and
                        // clear false, a page of 10 more grows the list to 20, and the adapter is
                        // handed that same list.
                        if (records == null || clear || records.size() == 0) {
                            records = response.getBody();
                            // An empty first page hides the list, the refresh layout and the top
                            // layout and shows the empty text.
                            if (records.size() == 0) {
                                activity.emptyText.setVisibility(View.VISIBLE);
                                activity.recordList.setVisibility(View.GONE);
                                activity.refreshLayout.setVisibility(View.GONE);
                                activity.topLayout.setVisibility(View.GONE);
                            } else {
                                activity.emptyText.setVisibility(View.GONE);
                                // setupList builds a new layout manager and adapter on each
                                // replace, so the adapter wraps the current records list.
                                setupList();
                            }
                        } else {
                            records.addAll(response.getBody());
                            if(adapter != null) {
                                adapter.setRecords(records);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (showLoading) {
                    LoadingDialogHelper.dismissLoading();
                }
                activity.recordList.loadMoreComplete();
                activity.refreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupList() {
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity.recordList.setLayoutManager(layoutManager);

        adapter = new ExchangeRecordAdapter(activity, records);
        activity.recordList.setAdapter(adapter);
    }

    public void loadMore(){

        // hasNext acts as a flag: any non-zero value requests pageNum + 1 without clearing the
        // list or showing a dialog, and zero shows a toast.
        if (hasNext != 0) {
            loadRecords(pageNum + 1, false, false);
        } else {
            ToastUtils.showToast(activity,activity.getString(GiftResourceIds.StringIds.load_more_war));
        }

    }

    public void setupRefresh() {
        activity.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting records to null makes the next reply replace the list even though clear
                // is false.
                pageNum = 1;
                records = null;
                loadRecords(pageNum,false,false);
            }
        });
    }
}
