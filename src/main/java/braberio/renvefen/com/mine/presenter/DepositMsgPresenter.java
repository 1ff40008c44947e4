/*
 * Loads, deletes and switches the user's deposited messages by sending requests to named service
 * URLs through the inherited sendRequest, and reports outcomes to a DepositMsgListener. The
 * constructor reads the session user's trust-message status once to seed the enabled flag.
 * queryMsgs and deleteMsg open a loading dialog that their callbacks close on both reply and
 * error, then route success to onMsgsLoaded or onMsgDeleted and server failure messages to
 * onMsgError. setTrustMsgEnabled opens no dialog and, on a successful reply, writes the new status
 * into the session user info rather than into this presenter's flag.
 */
package braberio.renvefen.com.mine.presenter;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.DepositMsgEnity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.DepositMsgRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;

public class DepositMsgPresenter extends NetworkComponent {
    /**
     * 托付录音是否开启
     */
    private boolean trustMsgEnabled = false;
    private boolean enabledByDefault = true;
    /**
     * Used only to anchor the loading dialog that the query and delete requests show.
     */
    private Activity activity;

    /**
     * Receives every query and delete outcome; the callbacks call it without a null check, so it
     * must be non-null.
     */
    private DepositMsgListener listener;

    public DepositMsgPresenter(DepositMsgListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
        // The status is read only here; with no user info in the session the flag keeps its false
        // initial value.
        if(UserSession.getInstance().getUserInfo() != null){
            int trustMsgStatus = UserSession.getInstance().getUserInfo().getTrustMsgStatus();
            // Status 1 sets the flag and 2 clears it; 0 and any other value leave it as
            // initialised, so a status of 0 gives isTrustMsgEnabled() == false.
            switch (trustMsgStatus){
                case 0:
                    //默认
                    break;
                case 1:
                    //开启
                    trustMsgEnabled = true;
                    break;
                case 2:
                    //关闭
                    trustMsgEnabled = false;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the snapshot taken in the constructor; setTrustMsgEnabled updates the session user
     * info, not this field, so the value here does not change after a switch.
     */
    public boolean isTrustMsgEnabled(){
        return trustMsgEnabled;
    }

    public void queryMsgs(){
        // The dialog opened here is closed in both handleQueryResponse and onError, so each path
        // has to keep its dismissLoading call.
        LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
        String url = UrlManager.getInstance().getServiceUrl("deposit_msg_query");
        NetWorkRequetParams networkParams = new NetWorkRequetParams(url, 2, new HashMap<String,String>());
        BaseRspCallback callback = new BaseRspCallback<DepositMsgRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(DepositMsgRsp response, int id) {
                handleQueryResponse(response, id);
            }
            // Called from onResponse; super.onResponse runs first so base handling happens before
            // the dialog closes and the listener is told. rsp is dereferenced without a null
            // check.
            public void handleQueryResponse(DepositMsgRsp rsp, int id) {
                super.onResponse(rsp, id);
                LoadingDialogHelper.dismissLoading();
                if (rsp.isSucc()) {
                    listener.onMsgsLoaded(rsp.getBody());
                } else {
                    listener.onMsgError(rsp.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Transport errors only close the dialog; the listener gets no onMsgError, so the
                // screen is not told about the failure.
                LoadingDialogHelper.dismissLoading();
            }
        };
        sendRequest(networkParams, callback);
    }

    public void deleteMsg(final long channel){
        LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
        String url = UrlManager.getInstance().getServiceUrl("deposit_msg_delete");
        HashMap<String,String> params = new HashMap<>();
        // The channel is sent as its decimal text under key "a34"; for example, channel 42 is sent
        // as "42".
        params.put("a34",""+ channel);
        NetWorkRequetParams networkParams = new NetWorkRequetParams(url, 2, params);
        BaseRspCallback callback = new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp response, int id) {
                handleDeleteResponse(response, id);
            }
            public void handleDeleteResponse(BaseRsp rsp, int id) {
                super.onResponse(rsp, id);
                LoadingDialogHelper.dismissLoading();
                if (rsp.isSucc()) {
                    // channel is captured as final so the callback can report which entry the
                    // server removed.
                    listener.onMsgDeleted(channel);
                } else {
                    listener.onMsgError(rsp.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
            }
        };
        sendRequest(networkParams, callback);
    }

    public void setTrustMsgEnabled(final boolean enabled){
        HashMap<String,String> params = new HashMap<>();
        // true is sent as "1" and false as "2", the same encoding the constructor reads back from
        // getTrustMsgStatus.
        params.put("a290", enabled ? "1" : "2");
        String url = UrlManager.getInstance().getServiceUrl("deposit_msg_swtich");
        NetWorkRequetParams networkParams = new NetWorkRequetParams(url, 2, params);
        BaseRspCallback callback = new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp response, int id) {
                handleSwitchResponse(response, id);
            }
            public void handleSwitchResponse(BaseRsp rsp, int id) {
                super.onResponse(rsp, id);
                // A null or failed reply returns silently, leaving the session status as it was.
                if (rsp == null || !rsp.isSucc()) {
                    return;
                }
                // Skips the update if the session no longer holds user info when the reply arrives.
                if (UserSession.getInstance().getUserInfo() != null) {
                    UserSession.getInstance().getUserInfo().setTrustMsgStatus(enabled?1:2);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        };
        sendRequest(networkParams, callback);
    }

    /**
     * Implemented by the screen; onMsgError receives the server's message text for both query and
     * delete failures.
     */
    public interface DepositMsgListener {
        void onMsgDeleted(long channel);
        void onMsgsLoaded(List<DepositMsgEnity> list);
        void onMsgError(String error);
    }

}
