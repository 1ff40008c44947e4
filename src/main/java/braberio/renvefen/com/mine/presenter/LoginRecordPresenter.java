/*
 * Fetches the user's login records and hands the count and list to LoginRecordActivity. A loading
 * dialog is shown before the request and dismissed in both callbacks. The last good response is
 * cached, so a later failure still shows the earlier list, with the count reported as 0.
 */
package braberio.renvefen.com.mine.presenter;

import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.LoginRecordEnity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.GetLoginRecordRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.ui.activity.LoginRecordActivity;

/**
 * 登录记录管理类
 */

public class LoginRecordPresenter extends NetworkComponent {

    private LoginRecordActivity activity;
    /**
     * Holds the body of the last successful response; it stays null until one arrives.
     */
    private LoginRecordEnity loginRecord ;

    public LoginRecordPresenter(LoginRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取登录记录
     */
    public void loadLoginRecords() {
        LoadingDialogHelper.showLoading(activity);
        // The request carries no parameters of its own.
        HashMap<String, String> map = new HashMap<String, String>();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_login_record"), 2, map),
                new BaseRspCallback<GetLoginRecordRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(GetLoginRecordRsp response, int id) {
                super.onResponse(response, id);
                // A success flag with a null body is handled as a failure.
                if (response.isSucc() && response.getBody() != null) {
                    loginRecord = response.getBody();
                    activity.showLoginRecords(response.getBody().getNum(), response.getBody().getListUserLoginInfo());
                } else {
                    // The count passed is 0, and the list is the cached one, or null if no earlier
                    // load succeeded.
                    activity.showLoginRecords(0, loginRecord == null ? null : loginRecord.getListUserLoginInfo());
                }
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onError(Call call,Exception e, int id) {
                super.onError(call, e, id);
                // Same fallback as an unsuccessful response, applied after the base class handles
                // the error.
                activity.showLoginRecords(0, loginRecord == null ? null : loginRecord.getListUserLoginInfo());
                LoadingDialogHelper.dismissLoading();
            }
        });
    }


}
