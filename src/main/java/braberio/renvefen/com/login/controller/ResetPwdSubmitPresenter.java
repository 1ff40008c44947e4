/*
 * Completes a password reset and signs the user straight in. submitNewPassword validates the two
 * password inputs. resetPassword then sends the phone number, new password and code taken from the
 * activity's intent. On success, login signs in with the phone number as the user name and the new
 * password, and stores the session, user id and credentials. loadUserInfoAndGoHome then saves the
 * personal details to the per-user database and routes to the home screen. The loading dialog
 * shown in resetPassword is dismissed by the failure branches, while the success path ends by
 * routing home and finishing the activity.
 */
package braberio.renvefen.com.login.controller;

import android.text.TextUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.event.RecommendEvent;
import braberio.renvefen.com.framework.location.LocationManager;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.responseentity.UserLoginRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.ui.ResetPwdForModPassWordActivity;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 提交密码的Presenter
 */
public class ResetPwdSubmitPresenter extends ConfigComponent {

    // Activity
    private ResetPwdForModPassWordActivity activity;

    /**
     * 提交密码控制器构造方法
     *
     * @param activity
     */
    public ResetPwdSubmitPresenter(ResetPwdForModPassWordActivity activity) {
        // The activity provides the password inputs and the intent extras, and is finished once
        // the flow reaches home.
        this.activity = activity;
    }

    /**
     * 提交更改密码
     */
    public void submitNewPassword() {
        String password = activity.passwordInput.getText().toString();
        String repassword = activity.confirmPasswordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_msg_resetPwd_input_pwd));
        } else if (TextUtils.isEmpty(repassword)) {
            ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_msg_resetPwd_input_pwdAgain));
        } else if (!password.toLowerCase().equals(repassword.toLowerCase())) {
            // The comparison ignores case, so "Abc123" and "abc123" count as a match.
            ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_msg_resetPwd_input_wrong));
        } else {
            // The lowercased password is the one sent, so both inputs above become "abc123". The
            // phone number and code are read from the intent extras "phoneNumber" and "code".
            resetPassword(activity.getIntent().getStringExtra("phoneNumber"), activity.getIntent().getStringExtra("code"), password.toLowerCase());
        }
    }

    /**
     * 提交新密码
     *
     * @param phoneNumber
     * @param code
     * @param newPassword
     */
    private void resetPassword(final String phoneNumber, String code, final String newPassword) {
        // The dialog stays up from here through the login and details requests unless a failure
        // branch dismisses it.
        LoadingDialogHelper.showLoadingWithMessage(activity, activity.getString(AppResources.Strings.framework_msg_loading_dialog));
        HashMap<String, String> params = new HashMap<>();
        params.put("", phoneNumber);
        params.put("", newPassword);
        params.put("", newPassword);
        params.put("", code);
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("reset_password"), 2, params), new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
                LoadingDialogHelper.dismissLoading();
            }

            public void handleResponse(BaseRsp response, int id) {
                super.onResponse(response, id);
                if (response.isSucc()) {
                    // The phone number serves as the user name for the automatic login.
                    login(phoneNumber, newPassword);
                } else {
                    LoadingDialogHelper.dismissLoading();
                }
            }
        });
    }

    /**
     * 登录到服务器
     *
     * @param userName
     * @param password
     */
    private void login(final String userName, final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("", userName);
        params.put("", password);
        // The previous session is cleared before the login request. On success, updateSession
        // installs the new one.
        NetworkManager.getInstance().clearSession();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("customer_login"), 2, params), new BaseRspCallback<UserLoginRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserLoginRsp response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
                LoadingDialogHelper.dismissLoading();
                ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_error_login_fail_tips));
            }

            public void handleResponse(UserLoginRsp response, int id) {
                super.onResponse(response, id);
                // Login completes only when the server reports success and lockedStatus is 0. A
                // locked account instead shows the server's errorMessage.
                if (response.isSucc() && response.getBody().lockedStatus == 0) {
                    NetworkManager.getInstance().updateSession(response.getBody().sessionId);
                    NetworkManager.getInstance().setUserId(response.getBody().userId);
                    // The response carries userId as a string: NetworkManager, initDao and
                    // reportPair take it as-is, while UserSession gets it parsed to a long.
                    UserSession.getInstance().setUserId(Long.parseLong(response.body.userId));
                    UserSession.getInstance().setUserName(userName);
                    UserSession.getInstance().setPassword(password);
                    UserSession.getInstance().setLoggedIn(true);
                    // The per-user database is opened before loadUserInfoAndGoHome writes rows
                    // into it.
                    YSDaoMaster.getInstance().initDao(activity.getApplicationContext(), response.getBody().userId);
                    LocationManager.getInstance().startLocation(RenveFenApplication.getInstance().getApplicationContext());
                    RenveFenApplication.getInstance().reportPair(response.body.userId, password);
                    loadUserInfoAndGoHome();
                    // A oneLoginStatus of 1 posts RecommendEvent(true), and any other value posts
                    // false. Both are sticky, so later subscribers still receive them.
                    if (response.getBody().getOneLoginStatus() == 1) {
                        EventBus.getDefault().postSticky(new RecommendEvent(true));
                    } else {
                        EventBus.getDefault().postSticky(new RecommendEvent(false));
                    }
                } else if (response.isSucc() && response.getBody().lockedStatus != 0) {
                    ToastUtils.showToast(activity, response.getBody().errorMessage);
                    LoadingDialogHelper.dismissLoading();
                } else {
                    // An unsuccessful login closes the dialog and leaves the user on this screen
                    // with no message of its own.
                    LoadingDialogHelper.dismissLoading();
                }
            }
        });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfoAndGoHome() {
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("personal_details"), 2, NetWorkRequetParams.CacheN.EXCLUDE), new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserInfoQueryRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(UserInfoQueryRsp response, int id) {
                super.onResponse(response, id);
                // User info and rows are saved only on success, but the user goes home and the
                // activity closes in both cases.
                if (response.isSucc()) {
                    UserSession.getInstance().setUserInfo(response.body.userInfo);
                    YSDaoMaster.getInstance().insertOrReplace(response.getBody().getUserInfo());
                    YSDaoMaster.getInstance().insertOrReplace(response.getBody().getLoveInfo());
                    for (PhotoList photoList : response.getBody().getPhotoList()) {
                        YSDaoMaster.getInstance().insertOrReplace(photoList);
                    }
                }
                // 跳转至主页
                goHome();
                // 关闭当前Activity
                finishActivity();
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
                // On a transport error, user info is reloaded through UserSession.loadUserInfo()
                // before going home.
                UserSession.getInstance().loadUserInfo();
                // 跳转至主页
                goHome();
                // 关闭当前Activity
                finishActivity();
            }
        });
    }

    /**
     * 跳转至主页
     */
    private void goHome() {
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.HOME, null);
        UriRouter.getInstance().dispatch(activity, uri);
    }

    /**
     * 关闭当前Activity
     */
    private void finishActivity() {
        // The null check guards the finish call.
        if (activity != null) {
            activity.finish();
        }
    }
}
