package braberio.renvefen.com.login.controller;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.SayHiCount;
import braberio.renvefen.com.framework.chat.SayHiFlag;
import braberio.renvefen.com.framework.event.ErrorEvent;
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
import braberio.renvefen.com.httpclient.entity.UserAccountInfo;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.DepositMsgRsp;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.responseentity.UserLoginRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPrivilegesRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.ui.AccoutLoginActivity;
import braberio.renvefen.com.login.ui.OneKeyRegisterActivity;
import braberio.renvefen.com.login.ui.ResetPwdForGetMessageActivity;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.KeyboardUtils;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.PasswordCipher;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 账号密码登录的Presenter: logs in with the typed account and password (customer_login a81/a56),
 * keeps the account in the saved-account list, loads the profile and VIP privileges, and routes
 * on the same rules as the start-up login (photo uploaded → home, no photo → upload page, a woman
 * without hosted messages → fate guide). It works on the activity's public view fields.
 */
public class AccountLoginPresenter extends ConfigComponent {

    // 登录页
    private AccoutLoginActivity activity;
    // 已保存账号的下拉框
    private PopupWindow accountPopup;

    public AccountLoginPresenter(AccoutLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * 填入上次登录的账号和密码. The password is kept ciphered in the preferences; the session
     * decodes it.
     */
    public void fillSavedAccount() {
        String userName = UserSession.getInstance().getLoginUserName();
        String password = UserSession.getInstance().getLoginPassword();
        if (!StringUtils.isWhitespaceOnly(userName)) {
            activity.accountInput.setText(userName);
            activity.accountInput.setSelection(userName.length());
        }
        if (!StringUtils.isWhitespaceOnly(password)) {
            activity.passwordInput.setText(password);
        }
    }

    /**
     * 登录: both fields must be filled and a network present; the keyboard is closed before the
     * request goes out.
     */
    public void onLoginClick() {
        String account = activity.accountInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_msg_account_empty_tips));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_msg_pwd_empty_tips));
        } else if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_msg_no_netWork_tips));
        } else {
            KeyboardUtils.hideSoftInput(activity, activity.passwordInput);
            login(account, password);
        }
    }

    /**
     * 一键注册
     */
    public void onOneKeyLogin() {
        OneKeyRegisterActivity.start(activity);
    }

    /**
     * 忘记密码
     */
    public void openResetPassword() {
        ResetPwdForGetMessageActivity.start(activity);
    }

    /**
     * 显示已保存账号的下拉框 under the account field. Choosing a row fills in its name and
     * password. Nothing opens while no account is saved.
     */
    public void showAccountDropdown() {
        final List<UserAccountInfo> accounts = UserSession.getInstance().getAccountList();
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new AccountAdapter(accounts));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserAccountInfo info = accounts.get(position);
                activity.accountInput.setText(info.userName);
                activity.accountInput.setSelection(info.userName == null ? 0 : info.userName.length());
                activity.passwordInput.setText(PasswordCipher.decode(info.password));
                accountPopup.dismiss();
            }
        });
        accountPopup = new PopupWindow(listView, activity.accountLayout.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        accountPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        accountPopup.setOutsideTouchable(true);
        accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity.accountListIcon.setImageResource(AppResources.Drawables.enter_arrow_down);
            }
        });
        activity.accountListIcon.setImageResource(AppResources.Drawables.enter_arrow_up);
        accountPopup.showAsDropDown(activity.accountLayout);
    }

    /**
     * 获取个人信息, then routes on. Called once the location permission question is answered,
     * whichever way.
     */
    public void loadPersonalDetails() {
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("personal_details"), 2, NetWorkRequetParams.CacheN.EXCLUDE), new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserInfoQueryRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(UserInfoQueryRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.isSucc() && response.getBody() != null) {
                    UserSession.getInstance().setUserInfo(response.body.userInfo);
                    UserSession.getInstance().setPhotoList((List) response.body.photoList);
                    UserSession.getInstance().setThirdPartyList(response.body.thirdPartyUserList);
                    UserSession.getInstance().setUserVideo(response.body.userVideo);
                    UserSession.getInstance().setUserVoice(response.body.userVoice);
                    UserSession.getInstance().setOtherPhotos((List) response.body.Photolistsm);
                    YSDaoMaster.getInstance().insertOrReplace(response.getBody().getUserInfo());
                    YSDaoMaster.getInstance().insertOrReplace(response.getBody().getLoveInfo());
                    for (PhotoList photoList : response.getBody().getPhotoList()) {
                        YSDaoMaster.getInstance().insertOrReplace(photoList);
                    }
                }
                navigateAfterLogin();
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
                UserSession.getInstance().loadUserInfo();
                navigateAfterLogin();
            }
        });
    }

    /**
     * 登录到服务器. On success the session, the saved login and the saved-account list are set,
     * the VIP privileges fetched, and location asked for before the profile is loaded.
     */
    private void login(final String userName, final String password) {
        LoadingDialogHelper.showLoadingWithMessage(activity, activity.getString(AppResources.Strings.login_msg_login_tips));
        HashMap<String, String> params = new HashMap<>();
        params.put("a81", userName);
        params.put("a56", password);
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
                // A refused login (wrong password) is toasted here with the server's message.
                super.onResponse(response, id);
                if (response != null && response.isSucc() && response.getBody().lockedStatus == 0) {
                    NetworkManager.getInstance().updateSession(response.getBody().sessionId);
                    NetworkManager.getInstance().setUserId(response.getBody().userId);
                    UserSession.getInstance().setUserId(Long.parseLong(response.body.userId));
                    UserSession.getInstance().setUserName(userName);
                    UserSession.getInstance().setPassword(password);
                    UserSession.getInstance().setLoggedIn(true);
                    UserSession.getInstance().setOneLoginStatus(response.body.oneLoginStatus);
                    UserSession.getInstance().setAccountCreateTime(response.body.createTime);
                    UserSession.getInstance().saveAccountInfo(new UserAccountInfo(userName, PasswordCipher.encrypt(password)));
                    YSDaoMaster.getInstance().initDao(activity.getApplicationContext(), response.getBody().userId);
                    RenveFenApplication.getInstance().reportPair(response.body.userId, password);

                    fetchVipPrivileges();
                    if (response.getBody().getOneLoginStatus() == 1) {
                        EventBus.getDefault().postSticky(new RecommendEvent(true));
                        SayHiCount.setSayHiCount(0);
                    } else if (SayHiFlag.isSayHi()) {
                        EventBus.getDefault().postSticky(new RecommendEvent(false));
                    } else {
                        EventBus.getDefault().postSticky(new RecommendEvent(true));
                    }
                    checkLocationPermission();
                } else if (response != null && response.isSucc() && response.getBody().lockedStatus != 0) {
                    ToastUtils.showToast(activity, response.getBody().errorMessage);
                    LoadingDialogHelper.dismissLoading();
                } else {
                    LoadingDialogHelper.dismissLoading();
                }
            }
        });
    }

    /**
     * With the location permission held, location starts and the profile loads now; otherwise it
     * is asked for, and the activity's permission callbacks load the profile.
     */
    private void checkLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            LocationManager.getInstance().startLocation(RenveFenApplication.getInstance().getApplicationContext());
            loadPersonalDetails();
        } else {
            EasyPermissions.requestPermissions(activity, activity.getString(AppResources.Strings.login_msg_check_locationPsm_tips), 1, perms);
        }
    }

    /**
     * 查询特权信息
     */
    private void fetchVipPrivileges() {
        HashMap<String, String> params = new HashMap<>();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("extraction_of_vip_privileges"), 2, params), new BaseRspCallback<VipPrivilegesRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VipPrivilegesRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(VipPrivilegesRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.isSucc()) {
                    UserSession.getInstance().setVipPrivileges(response.getBody());
                    EventBus.getDefault().postSticky(new ErrorEvent());
                }
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
            }
        });
    }

    /**
     * 登录后跳转: the same rules as the start-up login. Fate guide status 1 with a profile goes
     * home only with an uploaded photo (photoType not 1), otherwise to the upload page; any other
     * status goes through the fate guide check.
     */
    private void navigateAfterLogin() {
        LoadingDialogHelper.dismissLoading();
        if (UserSession.getInstance().getFateGuideStatus() == 1) {
            if (UserSession.getInstance().getUserInfo() != null) {
                if (!StringUtils.isWhitespaceOnly(UserSession.getInstance().getUserInfo().getPhotoUrl())
                        && (UserSession.getInstance().getUserInfo().getPhotoType() == null
                        || UserSession.getInstance().getUserInfo().getPhotoType().intValue() != 1)) {
                    openPath(UIInterpreterParam.UIPath.HOME);
                } else {
                    openPath(UIInterpreterParam.UIPath.UPLOAD_PAGER);
                }
            } else {
                openPath(UIInterpreterParam.UIPath.HOME);
            }
            return;
        }
        checkFateGuide();
    }

    /**
     * 查询用户是否显示过首次引导: only a woman who has not hosted messages yet is asked.
     */
    private void checkFateGuide() {
        if (PrefsFacade.getBoolean2("is_show_fateAssistantGuide" + UserSession.getInstance().getUserId(), false)
                || UserSession.getInstance().getSex() != 2) {
            openPath(UIInterpreterParam.UIPath.HOME);
        } else {
            queryDepositMsg();
        }
    }

    /**
     * 查询托管消息: none → fate guide; some → the flag is kept and home opens; an error goes home.
     */
    private void queryDepositMsg() {
        HashMap<String, String> params = new HashMap<>();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("deposit_msg_query"), 2, params), new BaseRspCallback<DepositMsgRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(DepositMsgRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(DepositMsgRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.getBody() != null && response.getBody().size() > 0) {
                    PrefsFacade.putBoolean2("is_show_fateAssistantGuide" + UserSession.getInstance().getUserId(), true);
                    openPath(UIInterpreterParam.UIPath.HOME);
                } else {
                    openPath(UIInterpreterParam.UIPath.FATE_GUIDE_PAGE);
                }
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
                openPath(UIInterpreterParam.UIPath.HOME);
            }
        });
    }

    /**
     * Opens the screen of path and closes the login screen.
     */
    private void openPath(UIInterpreterParam.UIPath path) {
        String uri = UIInterpreterParam.buildUriForPath(path, null);
        UriRouter.getInstance().dispatch(activity, uri);
        activity.finish();
    }

    /**
     * Rows of the saved-account dropdown: one account name each.
     */
    private class AccountAdapter extends BaseAdapter {

        private List<UserAccountInfo> accounts;

        AccountAdapter(List<UserAccountInfo> accounts) {
            this.accounts = accounts;
        }

        @Override
        public int getCount() {
            return accounts.size();
        }

        @Override
        public Object getItem(int position) {
            return accounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(AppResources.Layouts.popu_useraccount_itmes, parent, false);
            }
            ((TextView) convertView.findViewById(AppResources.ViewIds.textview)).setText(accounts.get(position).userName);
            return convertView;
        }
    }
}
