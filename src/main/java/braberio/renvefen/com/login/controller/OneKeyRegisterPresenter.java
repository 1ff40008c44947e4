/*
 * Drives the one-key registration screen: it reads the age typed into the activity, checks it, and
 * then either registers a new account through the system registration service or, when the
 * activity's isThird flag is set, only uploads the age and register type. A successful system
 * registration stores the session, user id, name and password in NetworkManager and UserSession,
 * saves the account with an encrypted password, and opens the per-user database. It then starts
 * location and the preference upload, requests both VIP package lists, and posts sticky events.
 * The preference upload leads to a personal-details fetch, and each ending of that chain routes to
 * the upload page and finishes the activity. The fields age and registerType are shared state: the
 * two type selectors set registerType, submitAge sets age, and the later requests read both.
 */
package braberio.renvefen.com.login.controller;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import braberio.renvefen.com.framework.chat.ClickThrottle;
import braberio.renvefen.com.framework.chat.CommonParams;
import braberio.renvefen.com.framework.chat.VipCache;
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
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.UserAccountInfo;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.HighestVipPackageRsp;
import braberio.renvefen.com.httpclient.responseentity.SystemRegisterRsp;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPackageRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.ui.OneKeyRegisterActivity;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.KeyboardUtils;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.PasswordCipher;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 一键注册的Presenter
 */
public class OneKeyRegisterPresenter extends ConfigComponent {

    /**
     * The activity supplies the age input, the two type icons and the isThird flag, and is
     * finished at the end of each registration chain.
     */
    private OneKeyRegisterActivity activity;
    // 年龄提示对话框
    private PromptDialog loadingDialog;
    // 注册类型：1:男 2:女 ---default:1
    public int registerType = 1;
    // 是否加载过个人信息
    public boolean userInfoLoaded = false;
    // 年龄----default 24
    public int age = 24;

    /**
     * 一键注册控制器构造方法
     *
     * @param activity
     */
    public OneKeyRegisterPresenter(OneKeyRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * 提交年龄
     */
    public void submitAge() {
        // 输入年龄
        String inputAge = activity.oldInput.getText().toString();
        // 非空判断
        if (!TextUtils.isEmpty(inputAge)) {
            // 类型转换
            int tempAge = Integer.parseInt(inputAge);
            // 年龄逻辑判断 注册年龄大于0 & 小于等于99岁
            if (tempAge > 0 && tempAge <= 99) {
                // 年龄判断
                if (tempAge < 18) {
                    // An age from 1 to 17 opens the tip dialog and goes no further: the age field
                    // keeps its old value and no request is sent.
                    showAgeTips();
                    // 关闭键盘
                    if (KeyboardUtils.isSoftInputShowing(activity, activity.oldInput)) {
                        KeyboardUtils.hideSoftInput(activity, activity.oldInput);
                    }
                } else {
                    // Only an age from 18 to 99 reaches this line; for example, "25" stores 25. It
                    // goes into the field because initLocationAndSave and resubmitPreference later
                    // read the field rather than a parameter.
                    age = tempAge;
                    // A click rejected by ClickThrottle is dropped with no message, so quick
                    // repeated taps send at most the requests it allows.
                    if (ClickThrottle.isClickAllowed()) {
                        // When isThird is set, no registration request is made; the presenter only
                        // uploads age and type behind a loading dialog.
                        if (activity.isThird) {
                            saveAndShowLoading(age, registerType);
                        } else {
                            // 系统注册的操作
                            registerBySystem(age, registerType);
                        }
                    }
                }
            } else {
                // Reached for values outside 1 to 99, for example "0" or "120".
                ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_error_register_age_wrong));
            }
        } else {
            // Reached when the input is empty.
            ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_msg_register_age_empty_tips));
        }
    }

    /**
     * 选择第一类型
     */
    public void selectFirstType() {
        // The guard skips redundant icon updates when type 1 is already selected; type 1 pairs
        // with the man icon shown as selected.
        if (registerType != 1) {
            registerType = 1;
            activity.manSelectIcon.setImageResource(AppResources.Drawables.w_login_icon_sel);
            activity.womenSelectIcon.setImageResource(AppResources.Drawables.w_login_icon_nor);
        }
    }

    /**
     * 选择第二类型
     */
    public void selectSecondType() {
        // Type 2 marks the women icon as selected and clears the man icon, the mirror of
        // selectFirstType.
        if (registerType != 2) {
            registerType = 2;
            activity.manSelectIcon.setImageResource(AppResources.Drawables.w_login_icon_nor);
            activity.womenSelectIcon.setImageResource(AppResources.Drawables.w_login_icon_sel);
        }
    }

    /**
     * 暂停注册锁定
     */
    public void pauseLocking() {
        // If the screen pauses while isThird is set and personal details have not loaded yet, the
        // session is marked logged out. Once fetchPersonalDetails sets userInfoLoaded, this no
        // longer happens.
        if (activity.isThird && !userInfoLoaded) {
            UserSession.getInstance().setLoggedIn(false);
        }
    }

    /**
     * 保存年龄和注册类型并显示对话框
     *
     * @param age
     * @param registerType
     */
    private void saveAndShowLoading(int age, int registerType) {
        // This loading dialog stays up through the preference upload and is dismissed by
        // fetchPersonalDetails or by an error callback further down the chain.
        LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
        uploadUserPreference(age, registerType);
    }

    /**
     * 系统注册
     *
     * @param age          年龄
     * @param registerType 注册类型
     */
    private void registerBySystem(final int age, final int registerType) {
        // 判断是否有网络
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_error_register_noNetWork));
        }
        // 显示Loading对话框
        LoadingDialogHelper.showLoadingWithMessage(activity, activity.getString(AppResources.Strings.login_msg_register_tips));
        // The request carries the age, the type, a fixed value and the device identifier with
        // colons stripped; for example, "aa:bb:cc" becomes "aabbcc".
        HashMap<String, String> params = new HashMap<>();
        // 1：年龄
        params.put("", age + "");
        // 2：注册类型
        params.put("", registerType + "");
        // 3：固定参数
        params.put("", "2");
        // 4:手机硬件ID
        params.put("", DeviceInfo.getDeviceIdentifier((Context) activity).replaceAll(":", ""));
        // The old session is cleared before the request. On success, updateSession installs the
        // session id the response returns.
        NetworkManager.getInstance().clearSession();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("registration_system"), 2, params), new BaseRspCallback<SystemRegisterRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(SystemRegisterRsp response, int id) {
                // Each callback in this file forwards to its own handleResponse, which first calls
                // the base onResponse.
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
                // On a transport error, the loading dialog closes and a "registerFail" analytics
                // event is recorded; no toast is shown here.
                LoadingDialogHelper.dismissLoading();
                MobclickAgent.onEvent(activity, "registerFail");
            }

            public void handleResponse(SystemRegisterRsp response, int id) {
                super.onResponse(response, id);
                // A null or unsuccessful response falls to the else branch. The activity then
                // stays open, so the user can submit again.
                if (response != null && response.isSucc()) {
                    MobclickAgent.onEvent(activity, "registerSuccess");
                    ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_msg_register_suc));
                    // The new session and user id are set before any of the follow-up requests
                    // below are sent.
                    NetworkManager.getInstance().updateSession(response.getBody().sessionId);
                    NetworkManager.getInstance().setUserId(response.getBody().userId + "");
                    UserSession.getInstance().setUserId(response.body.userId);
                    UserSession.getInstance().setUserName(response.body.userName);
                    UserSession.getInstance().setPassword(response.body.password);
                    // The age and sex stored are the values captured when the request was built,
                    // not the ones read later from the fields.
                    UserSession.getInstance().setDefaultAge(age);
                    UserSession.getInstance().setDefaultSex(registerType);
                    UserSession.getInstance().setLoggedIn(true);
                    UserSession.getInstance().setLoginType(1);
                    // This must follow setUserId, because collectUserInfo builds its preference
                    // key from UserSession.getUserId().
                    collectUserInfo();
                    // The account is saved with the password run through PasswordCipher.encrypt.
                    saveAccount(response.body.userName, response.body.password);
                    // The per-user database is opened with the new user id as a string, before
                    // fetchPersonalDetails writes rows into it.
                    YSDaoMaster.getInstance().initDao(OneKeyRegisterPresenter.this.activity.getApplicationContext(), response.body.userId + "");
                    RenveFenApplication.getInstance().reportPair(response.body.userId + "", response.body.password);
                    // initLocationAndSave also starts uploadUserPreference, and the loading dialog
                    // shown above is dismissed at the end of that chain rather than in this block.
                    initLocationAndSave();
                    // The two VIP requests run alongside the preference chain, and their results
                    // only reach VipCache.
                    fetchVipPackage();
                    fetchHighestVipPackage();
                    // The events are posted sticky, so subscribers that register later still
                    // receive them; RecommendEvent is posted with true.
                    EventBus.getDefault().postSticky(new ErrorEvent());
                    EventBus.getDefault().postSticky(new RecommendEvent(true));
                } else {
                    LoadingDialogHelper.dismissLoading();
                    MobclickAgent.onEvent(activity, "registerFail");
                }
            }
        });
    }


    /**
     * 加载位置信息
     */
    @AfterPermissionGranted(1)
    private void initLocationAndSave() {
        String[] perms = {};
        // When permission is granted, location starts and the preferences upload. Otherwise
        // EasyPermissions asks with request code 1, and the @AfterPermissionGranted(1) annotation
        // makes it call this method again once permission is granted.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            LocationManager.getInstance().startLocation(RenveFenApplication.getInstance().getApplicationContext());
            uploadUserPreference(age, registerType);
        } else {
            EasyPermissions.requestPermissions(activity, activity.getString(AppResources.Strings.login_msg_check_locationPsm_tips), 1, perms);
        }
    }

    /**
     * 重新提交年龄和注册类型
     */
    public void resubmitPreference() {
        // This sends the current field values, so a retry picks up any age or type changed since
        // the first attempt.
        uploadUserPreference(age, registerType);
    }

    /**
     * 提交年龄和注册类型
     *
     * @param age
     * @param registerType
     */
    private void uploadUserPreference(int age, int registerType) {
        // Both the isThird path and the system-registration path end up here.
        HashMap<String, String> params = new HashMap<>();
        params.put("", age + "");
        params.put("", registerType + "");
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params), new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(BaseRsp response, int id) {
                super.onResponse(response, id);
                // On success, the details fetch finishes the activity. On failure, a user info
                // object is created locally and the user is still routed to the upload page.
                if (response.isSucc()) {
                    fetchPersonalDetails();
                } else {
                    UserSession.getInstance().createUserInfo();
                    goToUploadPager();
                    activity.finish();
                }
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
                // A transport error also routes to the upload page and finishes the activity, so
                // the user is not left on this screen.
                goToUploadPager();
                activity.finish();
                LoadingDialogHelper.dismissLoading();
            }
        });

    }

    /**
     * 保存用户帐号密码信息
     *
     * @param userName
     * @param password
     */
    private void saveAccount(String userName, String password) {
        // Only the encrypted form of the password goes into UserAccountInfo.
        UserAccountInfo userAccountInfo = new UserAccountInfo(userName, PasswordCipher.encrypt(password));
        UserSession.getInstance().saveAccountInfo(userAccountInfo);
    }

    /**
     * 获取个人信息
     */
    private void fetchPersonalDetails() {
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("personal_details"), 2, NetWorkRequetParams.CacheN.EXCLUDE), new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserInfoQueryRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(UserInfoQueryRsp response, int id) {
                super.onResponse(response, id);
                // User data is stored only when the body is present. The routing below runs either
                // way.
                if (response.isSucc() && response.getBody() != null) {
                    UserSession.getInstance().setUserInfo(response.body.userInfo);
                    // The raw List casts adapt the response lists to the setter types.
                    UserSession.getInstance().setPhotoList((List) response.body.photoList);
                    UserSession.getInstance().setThirdPartyList(response.body.thirdPartyUserList);
                    // 设置用户的视频
                    UserSession.getInstance().setUserVideo(response.body.userVideo);
                    // 设置用户的语音
                    UserSession.getInstance().setUserVoice(response.body.userVoice);
                    // 设置个人页其他照片
                    UserSession.getInstance().setOtherPhotos((List) response.body.Photolistsm);
                    // The user info, love info and each photo are written into the per-user
                    // database opened by initDao. insertOrReplace overwrites rows with the same
                    // key.
                    YSDaoMaster.getInstance().insertOrReplace(response.getBody().getUserInfo());
                    YSDaoMaster.getInstance().insertOrReplace(response.getBody().getLoveInfo());
                    for (PhotoList photoList : response.getBody().getPhotoList()) {
                        YSDaoMaster.getInstance().insertOrReplace(photoList);
                    }
                    // userInfoLoaded is set only in isThird mode, the one mode pauseLocking checks
                    // it in.
                    if (activity.isThird) {
                        userInfoLoaded = true;
                    }
                }
                // This runs for both successful and failed responses, so the user always lands on
                // the upload page and this activity closes.
                goToUploadPager();
                LoadingDialogHelper.dismissLoading();
                activity.finish();
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
                // On a transport error, user info is reloaded through UserSession.loadUserInfo()
                // before routing on.
                UserSession.getInstance().loadUserInfo();
                goToUploadPager();
                LoadingDialogHelper.dismissLoading();
                activity.finish();
            }
        });
    }

    /**
     * 跳转至上传页进行图片上传
     */
    private void goToUploadPager() {
        // The upload page URI is built with no extra parameters and dispatched through UriRouter.
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.UPLOAD_PAGER, null);
        UriRouter.getInstance().dispatch(activity, uri);
    }

    /**
     * 记录注册时间并收集用户信息
     */
    private void collectUserInfo() {
        // The key is "user_regist_time_" plus the user id, with the current time in milliseconds
        // as the value; for example, user 1024 is stored under "user_regist_time_1024".
        PrefsFacade.putLong("user_regist_time_" + UserSession.getInstance().getUserId(), new Date().getTime());
        HashMap<String, String> hashMap = CommonParams.getParams(activity);
        // The common parameters are extended with a fixed userType of "3".
        hashMap.put("userType", "3");
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("collect_userinfo"), 2, hashMap, true), new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp response, int id) {
                handleResponse(response, id);
            }

            // Only the base handling runs, so the result of this request does not affect the
            // registration flow.
            public void handleResponse(BaseRsp response, int id) {
                super.onResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
            }
        });
    }


    /**
     * 获取VIP各套餐信息
     */
    public void fetchVipPackage() {
        HashMap<String, String> params = new HashMap<>();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_vippackge"), 2, params), new BaseRspCallback<VipPackageRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VipPackageRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(VipPackageRsp vipPackageRsp, int id) {
                super.onResponse(vipPackageRsp, id);
                // A null, unsuccessful or empty response returns early and leaves VipCache
                // unchanged.
                if (vipPackageRsp == null || !vipPackageRsp.isSucc() || vipPackageRsp.getBody() == null) {
                    return;
                }
                VipCache.saveVipPackages(vipPackageRsp.getBody());
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
            }
        });
    }

    /**
     * 获取最高VIP套餐信息
     */
    public void fetchHighestVipPackage() {
        HashMap<String, String> params = new HashMap<>();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_highest_vippackge"), 2, params), new BaseRspCallback<HighestVipPackageRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(HighestVipPackageRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(HighestVipPackageRsp vipPackageRsp, int id) {
                super.onResponse(vipPackageRsp, id);
                // The same early return applies here; only a full response reaches
                // VipCache.saveVipInfo.
                if (vipPackageRsp == null || !vipPackageRsp.isSucc() || vipPackageRsp.getBody() == null) {
                    return;
                }
                VipCache.saveVipInfo(vipPackageRsp.getBody());
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
            }
        });
    }

    /**
     * 显示年龄对话提示框
     */
    public void showAgeTips() {
        // The dialog is created on first use and reused for later underage submissions.
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(activity);
        }
        loadingDialog.showWithCancelable(activity.getString(AppResources.Strings.login_msg_register_age_tips),
                new PromptDialog.PromptListener() {

                    @Override
                    public void onConfirm() {
                        // Both buttons reset the input to "18", the lowest age accepted, so the
                        // next submit passes the check.
                        activity.oldInput.setText("18");
                    }

                    @Override
                    public void onCancel() {
                        activity.oldInput.setText("18");
                    }
                }, false, false);
        loadingDialog.setButtonTexts("", activity.getString(AppResources.Strings.app_action_confirm));
    }


}
