/*
 * Shows online users from the "online_users" service in a three-column grid in OnLineUserActivity.
 * loadUsers switches between the empty view and the content depending on the network and sends the
 * user's sex as "a69". On a successful response with a body, it replaces users with the result,
 * builds or updates the adapter through refreshAdapter, and stores a copy in the database on a
 * background thread. refresh allows at most one reload every three seconds and clears users before
 * reloading.
 */
package braberio.renvefen.com.find.condition;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.find.adapter.OnlineUserAdapter;
import braberio.renvefen.com.find.ui.activity.OnLineUserActivity;
import braberio.renvefen.com.framework.recyclerview.WrapContentGridLayoutManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.OnLineUserRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.ToastUtils;

public class OnLineUserPresenter extends NetworkComponent {
    public OnLineUserActivity activity;
    private GridLayoutManager layoutManager;
    private OnlineUserAdapter adapter;
    /**
     * Replaced by each successful response rather than merged; refresh sets it to null before
     * reloading.
     */
    private ArrayList<UserInfo> users;
    /** Last time the refresh button is clicked. */
    private long lastRefreshTime;


    public OnLineUserPresenter(OnLineUserActivity activity){
        this.activity = activity;
    }

    /**
     * The first call creates a three-column grid manager and an adapter; later calls pass the new
     * list to the existing adapter.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            layoutManager = new WrapContentGridLayoutManager(activity, 3);
            activity.recyclerView.setLayoutManager(layoutManager);
            activity.recyclerView.setHasFixedSize(true);
            adapter = new OnlineUserAdapter(activity, users);
            activity.recyclerView.setAdapter(adapter);
        } else {
            adapter.setUserList(users);
        }
    }

    public void loadUsers() {
        // When offline, the toast and empty view replace both the content and the list.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showNoNetworkToast(activity);
            activity.noNetworkView.setVisibility(View.VISIBLE);
            activity.noNetworkView.setEmptyMode(false);
            activity.contentView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
        } else {
            // The content and list are made visible before the response arrives, while the loading
            // dialog covers the wait.
            LoadingDialogHelper.showLoading(activity);
            activity.noNetworkView.setVisibility(View.GONE);
            activity.contentView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("a69", UserSession.getInstance().getSex() + "");
            NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("online_users"), 2, params);
            sendRequest(netWorkRequetParams, new BaseRspCallback<OnLineUserRsp>(new FastJsonParser()) {

                @Override
                public void onResponse(OnLineUserRsp jsonObject, int id) {
                    super.onResponse(jsonObject, id);
                    LoadingDialogHelper.dismissLoading();
                    // The dialog is dismissed first; the list changes only on success with a body,
                    // so a failed response leaves the previous users shown.
                    if (jsonObject.isSucc() && jsonObject.getBody() != null) {
                        users = jsonObject.getBody();
                        refreshAdapter();
                        saveUsersToDb(users);
                    }
                }

                @Override
                public void onError(okhttp3.Call request, Exception e, int id) {
                    super.onError(request, e, id);
                    LoadingDialogHelper.dismissLoading();
                }
            });
        }

    }

    public void refresh() {
        if (isRefreshTooFrequent()) {
            ToastUtils.showToast(activity, "点的太快啦");
        } else {
            // Clearing users does not clear the adapter, which keeps the old list until a
            // successful response replaces it.
            users = null;
            loadUsers();
        }

    }

    /**
     * lastRefreshTime advances only when a refresh is allowed, so the three seconds count from the
     * last accepted refresh. For example, after an accepted refresh at 10,000 ms, a click at
     * 12,500 ms is 2,500 ms later and is rejected. Because the field starts at 0, the first call
     * always passes.
     */
    private boolean isRefreshTooFrequent() {
        long now = System.currentTimeMillis();
        if (now - lastRefreshTime < 3 * 1000) {
            return true;
        }
        lastRefreshTime = now;
        return false;
    }

    /**
     * Works like the nearby list's save: a shallow copy is written on a new thread, and the catch
     * covers only starting the thread.
     */
    private void saveUsersToDb(ArrayList<UserInfo> users){
        if(users == null || users.size() == 0)
            return;
        final ArrayList<UserInfo> copy = (ArrayList<UserInfo>) users.clone();
        try{
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (UserInfo info : copy) {
                        YSDaoMaster.getInstance().insertOrReplace(info);
                    }
                }
            }).start();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
