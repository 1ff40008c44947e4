/*
 * Loads a paged app list from the "find_app" service and shows it in the activity's recycler view.
 * loadPage sends the page number as "a95". Its callback closes the loading dialog and ends the
 * load-more state, then on success stores the server's page number and page count and appends the
 * returned body to appList. The first non-empty data builds the layout manager and adapter through
 * initRecyclerView, and later pages are handed to the existing adapter. loadNextPage asks for the
 * page after the one the server last reported, but only once a response has set a nonzero page
 * count.
 */
package braberio.renvefen.com.find.condition;

import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import braberio.renvefen.com.find.adapter.FindAppAdapter;
import braberio.renvefen.com.find.ui.activity.FindAppActivity;
import braberio.renvefen.com.framework.recyclerview.WrapContentLinearLayoutManager;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.ParsedCallback;
import braberio.renvefen.com.httpclient.entity.AppStoreEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AppStoreRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;

public class FindAppPresenter extends NetworkComponent{
    private FindAppActivity activity;
    private LinearLayoutManager layoutManager;
    /**
     * Starts at 1 and is overwritten by the server's B95 value after each successful response, so
     * loadNextPage follows the server's numbering rather than counting requests.
     */
    private int pageNum = 1;
    private FindAppAdapter adapter;
    private ArrayList<AppStoreEntity> appList;
    /**
     * Stays 0 until a successful response sets it from B96; while it is 0, loadNextPage sends
     * nothing.
     */
    private int pageCount;

    public FindAppPresenter(FindAppActivity activity){
        this.activity = activity;
    }

    public void loadPage(final int pageNo) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a95", pageNo + "");
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("find_app"), 2, params);
        sendRequest(netWorkRequetParams, new ParsedCallback<AppStoreRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(AppStoreRsp jsonObject, int id) {
                super.onResponse(jsonObject, id);
                LoadingDialogHelper.dismissLoading();
                // Called in both callbacks so the load-more indicator stops whether the request
                // succeeds, fails or returns nothing.
                activity.recyclerView.loadMoreComplete();
                if (jsonObject != null && jsonObject.isSucc()) {
                    pageNum = jsonObject.getB95();
                    pageCount = jsonObject.getB96();
                    if (jsonObject.isSucc()) {
                        ArrayList<AppStoreEntity> localList = new ArrayList<AppStoreEntity>();
                        if(jsonObject.getBody() != null) {
                            localList = jsonObject.getBody();
                        }
                        // On the first successful response appList takes the returned list itself;
                        // if that list is empty no adapter is built, which is why the else branch
                        // still checks for a missing adapter.
                        if(appList == null){
                            appList = new ArrayList<>();
                            appList = localList;
                            if(appList.size() != 0)
                            initRecyclerView();
                        }else{
                            appList.addAll(localList);
                            // The adapter is still null here only when every earlier page came
                            // back empty.
                            if(adapter == null){
                                if(appList.size() != 0)
                                initRecyclerView();
                            }else{
                                adapter.setAppList(appList);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(okhttp3.Call request, Exception e, int id) {
                super.onError(request, e, id);
                LoadingDialogHelper.dismissLoading();
                activity.recyclerView.loadMoreComplete();
            }
        });
    }

    public void loadNextPage() {
        // For example, if the server last reported page 3, this requests page 4.
        if(pageCount != 0){
            loadPage(pageNum + 1);
        }
    }

    /**
     * Creates a new layout manager and adapter over appList and replaces whatever the recycler
     * view had; loadPage calls it only while no adapter exists.
     */
    public void initRecyclerView(){
        layoutManager = new WrapContentLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setHasFixedSize(true);
        adapter = new FindAppAdapter(activity, appList);
        activity.recyclerView.setAdapter(adapter);
    }
}
