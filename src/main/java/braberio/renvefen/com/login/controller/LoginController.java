/*
 * Runs the sign-in choices of the login screen: opening the one-tap register or account login
 * screens, and a WeChat sign-in built from chained asynchronous requests. In the WeChat path,
 * openWechatLogin registers a local broadcast receiver and sends an auth request. The receiver
 * hands the returned code to requestAccessToken, which leads to requestWechatUserInfo and then
 * loginThirdParty. That fills UserSession, starts the VIP queries and goes through
 * checkLocationPermission to handleThirdLoginInfo. From there the flow loads details, saves a
 * gender preference or opens the third-login register screen, and navigateAfterLogin or
 * checkFateGuide picks the next page. Earlier callbacks store thirdLoginRsp, loginType and
 * headImageUrl in fields that later callbacks read.
 */
package braberio.renvefen.com.login.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.CommonParams;
import braberio.renvefen.com.framework.chat.SayHiCount;
import braberio.renvefen.com.framework.chat.SayHiFlag;
import braberio.renvefen.com.framework.chat.VipCache;
import braberio.renvefen.com.framework.event.ErrorEvent;
import braberio.renvefen.com.framework.event.NameEvent;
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
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.RawStringCallback;
import braberio.renvefen.com.httpclient.entity.UserAccountInfo;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.DepositMsgRsp;
import braberio.renvefen.com.httpclient.responseentity.HighestVipPackageRsp;
import braberio.renvefen.com.httpclient.responseentity.ThirdLoginRsp;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.responseentity.UserIsVipRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPackageRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPrivilegesRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.ui.AccoutLoginActivity;
import braberio.renvefen.com.login.ui.LoginActivity;
import braberio.renvefen.com.login.ui.OneKeyRegisterActivity;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.FileLogger;
import braberio.renvefen.com.util.PasswordCipher;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.wechat.WeChatConfig;

/**
 * Each step of the login chain is sent through sendRequest with its own callback, so the fields
 * below carry results from one callback to the next.
 */
public class LoginController extends ConfigComponent {
    /**
     * Created lazily once, so repeated WeChat taps do not register a second receiver.
     */
    private WechatRspBroadReceiver wechatReceiver;
    /**
     * Last successful third-party login response, kept because handleThirdLoginInfo may run later,
     * after the permission prompt, rather than inside the response callback.
     */
    private ThirdLoginRsp thirdLoginRsp;
    /**
     * Request source of the last successful third-party login; 1 is the value the WeChat path
     * passes.
     */
    private int loginType;
    /**
     * Prompt dialog reused across calls of showLoginDialog.
     */
    private PromptDialog loadingDialog;
    /**
     * Read only by the personal-details error path, to choose between navigating onward and just
     * finishing the activity; the screen openers clear it.
     */
    private boolean exitRequested = false;
    /**
     * WeChat avatar URL saved while reading the user info; savePreference uses it to choose home
     * over the upload page and posts it in a NameEvent.
     */
    private String headImageUrl  = null;
    private LoginActivity loginActivity;

    public LoginController(LoginActivity activity) {
        this.loginActivity = activity;
    }

    /**
     * Opens the one tap registration screen.
     */
    public void openOneKeyRegister() {
        // Clearing the flag means a later personal-details failure navigates onward instead of
        // only closing the login screen.
        exitRequested = false;
        OneKeyRegisterActivity.start(loginActivity);
    }

    /**
     * Opens the account-based login screen.
     */
    public void openAccountLogin() {
        exitRequested = false;
        AccoutLoginActivity.start(loginActivity);
    }

    /**
     * Starts the WeChat sign-in: registers the receiver of WXEntryActivity's broadcast (once) and
     * asks WeChat for an authorization code, which that broadcast brings to requestAccessToken.
     */
    public void openWechatLogin() {
        // The null check keeps a second tap from registering a second receiver for the same
        // action.
        if (wechatReceiver == null) {
            wechatReceiver = new WechatRspBroadReceiver();
            // The receiver calls back through this explicit reference, which must be set before it
            // can receive anything.
            wechatReceiver.controller = this;
            // This action string must match the one checked in WechatRspBroadReceiver.onReceive,
            // or broadcasts are ignored.
            LocalBroadcastManager.getInstance(loginActivity).registerReceiver(wechatReceiver, new IntentFilter("com.renvefen.braberio.wechatlogin"));
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(loginActivity, WeChatConfig.appId);
        // The app is registered with the WeChat API before any request is sent.
        wxApi.registerApp(WeChatConfig.appId);
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope is what later lets the access token be used with the WeChat userinfo
        // endpoint.
        req.scope = "snsapi_userinfo";
        // Nothing comes back here; the outcome arrives later as the local broadcast handled by
        // WechatRspBroadReceiver.
        wxApi.sendReq(req);
    }

    /**
     * Un-registers the WeChat broadcast receiver if it exists.
     */
    public void unregisterWechatReceiver() {
        // Does nothing when WeChat sign-in was never started and no receiver exists.
        if(wechatReceiver!=null) {
            LocalBroadcastManager.getInstance(loginActivity).unregisterReceiver(wechatReceiver);
        }
    }

    /**
     * Sends a request to WeChat to exchange the authorization code for an access token.
     *
     * @param code Authorization code received from WeChat.
     */
    private void requestAccessToken(String code) {
        // Builds the URL for WeChat's OAuth access token exchange from the app id and the code
        // received in the broadcast.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" +
                WeChatConfig.appId + "" + code + "&grant_type=authorization_code";

        NetWorkRequetParams params = new NetWorkRequetParams(url, 1);
        sendRequest(params, new RawStringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // Raw string callback, so the body is cast to String and parsed here.
                handleAccessToken((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed exchange only dismisses the loading dialog; the user sees no message.
                LoadingDialogHelper.dismissLoading();
            }

            public void handleAccessToken(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when a key is absent, for example on an error
                    // reply without openid, so that case ends in the catch below.
                    String wechatOpenId = jsonObject.getString("openid");
                    String accessToken = jsonObject.getString("access_token");
                    // The chain goes on only when both values are non-empty; otherwise it stops
                    // and clears the loading dialog.
                    if (!TextUtils.isEmpty(wechatOpenId) && !TextUtils.isEmpty(accessToken)) {
                        requestWechatUserInfo(accessToken, wechatOpenId);
                    } else {
                        LoadingDialogHelper.dismissLoading();
                    }
                } catch (JSONException e) {
                    FileLogger.error("LoginController", e.getMessage());
                    LoadingDialogHelper.dismissLoading();
                }
            }
        });

    }

    /**
     * Logs in using a third party account by sending a third login information to backend for
     * registration and/or login.
     *
     * @param args      Map containing user and third party information details.
     * @param reqSource Request source.
     */
    private void loginThirdParty(HashMap args, final int reqSource) {
        // The request source is stored as text, so 1 becomes "1".
        args.put("", reqSource + "");
        // Clears the network session first; on success updateSession installs the session id from
        // the response.
        NetworkManager.getInstance().clearSession();

        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("new_third_login_v2"), 2, args);
        sendRequest(params, new BaseRspCallback<ThirdLoginRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ThirdLoginRsp rsp, int id) {
                handleThirdLoginResult(rsp, id);
            }

            public void handleThirdLoginResult(ThirdLoginRsp rsp, int id) {
                // The base callback runs before any state is read from the response.
                super.onResponse(rsp, id);
                // On a null or failed response none of the session updates run, yet
                // checkLocationPermission still runs and handleThirdLoginInfo acts on whatever
                // thirdLoginRsp already holds, null if no earlier login succeeded.
                if (rsp != null && rsp.isSucc()) {
                    thirdLoginRsp = rsp;
                    loginType = reqSource;
                    MobclickAgent.onEvent(loginActivity, "registerSuccess");
                    NetworkManager.getInstance().updateSession(rsp.getBody().sessionId);
                    //保存用户ID
                    NetworkManager.getInstance().setUserId(rsp.getBody().userId);
                    // Long.parseLong throws NumberFormatException if the returned userId is not
                    // numeric.
                    UserSession.getInstance().setUserId(Long.parseLong(rsp.getBody().userId));
                    UserSession.getInstance().setUserName(rsp.getBody().userName);
                    UserSession.getInstance().setPassword(rsp.getBody().passWord);
                    UserSession.getInstance().setLoggedIn(true);
                    UserSession.getInstance().setOneLoginStatus(rsp.getBody().oneLoginStatus);
                    UserSession.getInstance().setCreateTime(rsp.getBody().createTime);

                    // Must come after setUserId, because collectUserInfo builds its preference key
                    // from the session user id.
                    collectUserInfo();

                    // The password is kept only in encrypted form; see saveAccountInfo.
                    saveAccountInfo(rsp.getBody().userName, rsp.getBody().passWord);
                    // The database is opened for this user id before loadPersonalDetails later
                    // writes rows through YSDaoMaster.
                    YSDaoMaster.getInstance().initDao(loginActivity.getApplicationContext(), rsp.getBody().userId );
                    RenveFenApplication.getInstance().reportPair(rsp.getBody().userId, rsp.getBody().passWord);

                    // The three VIP queries are started without waiting for each other;
                    // queryVipPrivileges also starts queryVipStatus when it succeeds.
                    queryVipPrivileges();
                    queryVipPackage();
                    queryHighestVipPackage();

                    // oneLoginStatus 1 posts RecommendEvent(true) and resets the say-hi count to
                    // 0; otherwise, if SayHiFlag reports a say-hi already happened,
                    // RecommendEvent(false) is posted, else RecommendEvent(true).
                    if(rsp.getBody().getOneLoginStatus() == 1) {
                        EventBus.getDefault().post(new RecommendEvent(true));
                        SayHiCount.setSayHiCount(0);
                    }else {
                        if(SayHiFlag.isSayHi()) {
                            EventBus.getDefault().post(new RecommendEvent(false));
                        }else {
                            EventBus.getDefault().post(new RecommendEvent(true));
                        }
                    }
                }

                // Reached on both success and failure of the login response, but not from onError.
                checkLocationPermission();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure shows the login-failed toast, clears loading, records the
                // failure event and stops the chain.
                super.onError(call, e, id);
                ToastUtils.showToast(loginActivity, loginActivity.getString(AppResources.Strings.login_error_login_fail));
                LoadingDialogHelper.dismissLoading();
                MobclickAgent.onEvent(loginActivity, "registerFail");
            }
        });
    }

    /**
     * Requests the necessary location permission.
     */
    @AfterPermissionGranted(1)
    private void checkLocationPermission() {
        // When permission is held, location starts and the login continues; otherwise
        // EasyPermissions prompts, and the @AfterPermissionGranted(1) annotation calls this method
        // again after a grant.
        if (EasyPermissions.hasPermissions(loginActivity, new String[]{})) {
            LocationManager.getInstance().startLocation(RenveFenApplication.getInstance()
                    .getApplicationContext());
            handleThirdLoginInfo();
        } else {
            // Request code 1 must equal the annotation value so the method runs again after the
            // grant.
            EasyPermissions.requestPermissions(loginActivity,
                    loginActivity.getString(AppResources.Strings.login_msg_check_locationPsm_tips),
                    1,
                    new String[]{});
        }
    }

    /**
     * Continues after a third party login: stores the gender and opens the next screen.
     */
    public void handleThirdLoginInfo() {
        // A non-zero sex means the gender is known; a bound account loads its details and
        // navigates, an unbound one first saves the gender as preference type 24.
        if (thirdLoginRsp != null && thirdLoginRsp.isSucc() && thirdLoginRsp.getBody().sex != 0) {
            UserSession.getInstance().setSex(thirdLoginRsp.getBody().sex);
            // Sets the session user id again from the same response.
            UserSession.getInstance().setUserId(Long.parseLong(thirdLoginRsp.getBody().userId));
            if (thirdLoginRsp.getBody().isbinding == 1) {
                loadPersonalDetails();
                // Called right after the details request is handed to sendRequest, not from its
                // callback, so it reads UserSession before the details arrive.
                navigateAfterLogin();
            } else {
                savePreference(24, thirdLoginRsp.getBody().sex, loginType);
            }
        } else if (thirdLoginRsp != null && thirdLoginRsp.isSucc() && thirdLoginRsp.getBody().sex == 0) {
            // Sex 0 means the gender is still unknown, so the third-login register screen opens
            // with empty strings and the login type; a null or failed response does nothing.
            OneKeyRegisterActivity.startThirdLogin(loginActivity, "", "", "", loginType);

        }
    }

    /**
     * Caches user account information.
     *
     * @param name     User name.
     * @param password User password.
     */
    private void saveAccountInfo(String name, String password) {
        // Only the PasswordCipher-encrypted password goes into the cached account info.
        UserAccountInfo userAccountInfo = new UserAccountInfo(name, PasswordCipher.encrypt(password));
        UserSession.getInstance().setAccountInfo(userAccountInfo);
    }

    /**
     * Sends a request to WeChat for retrieving user information based on the access token and the
     * returned user's open id.
     *
     * @param accessToken Access token returned by WeChat after authorizing the application.
     * @param wechatOpenId User's open id retrieved after access token exchange.
     */
    private void requestWechatUserInfo(final String accessToken, final String wechatOpenId) {
        // Calls WeChat's userinfo endpoint with the token and openid from the previous step.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" +
                accessToken + "&openid=" + wechatOpenId;

        NetWorkRequetParams params = new NetWorkRequetParams(url, 1);
        sendRequest(params, new RawStringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleWechatUserInfo((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogHelper.dismissLoading();
                FileLogger.error("LoginController", e.getMessage());
            }

            public void handleWechatUserInfo(String rsp, int id) {
                try {
                    JSONObject reqObj = new JSONObject(rsp);
                    // The parsed reply is written to the debug log before any field is read.
                    Logger.logDebug(reqObj.toString());

                    HashMap args = new HashMap<>();
                    args.put("", wechatOpenId);

                    if (reqObj != null) {
                        // opt returns null for a missing nickname instead of throwing, while
                        // getString below throws for a missing headimgurl and sends control to the
                        // catch.
                        args.put("", reqObj.opt("nickname"));
                        // Stored in the field, not only the map, because savePreference reads it
                        // later.
                        headImageUrl = reqObj.getString("headimgurl");
                        // An empty or missing URL is sent as an empty string.
                        String headImgUrl = TextUtils.isEmpty(headImageUrl) ? "" : headImageUrl;
                        args.put("", headImgUrl);
                        args.put("", reqObj.opt("") + "");
                    }

                    // Source 1 is what later becomes loginType, which savePreference checks.
                    loginThirdParty(args, 1);

                } catch (JSONException e) {
                    FileLogger.error("LoginController", e.getMessage());
                    LoadingDialogHelper.dismissLoading();
                }
            }
        });

    }

    /**
     * Sends a request for retrieving user details.
     */
    private void loadPersonalDetails() {
        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("personal_details"), 2, NetWorkRequetParams.CacheN.EXCLUDE);
        sendRequest(params, new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserInfoQueryRsp rsp, int id) {
                handlePersonalDetails(rsp, id);
            }

            public void handlePersonalDetails(UserInfoQueryRsp rsp, int id) {
                super.onResponse(rsp, id);
                // On success the details go into UserSession, and the user info, love info and
                // each photo are written through insertOrReplace, so repeated loads replace
                // existing rows.
                if (rsp.isSucc() && rsp.getBody() != null) {
                    UserSession.getInstance().setUserInfo(rsp.getBody().getUserInfo());
                    UserSession.getInstance().setPhotoList((List) rsp.getBody().getPhotoList());
                    UserSession.getInstance()
                            .setThirdPartyList(rsp.getBody().thirdPartyUserList);
                    UserSession.getInstance().setUserVideo(rsp.getBody().userVideo);
                    UserSession.getInstance().setUserVoice(rsp.getBody().userVoice);
                    UserSession.getInstance().setOtherPhotos((List) rsp.getBody().Photolistsm);
                    YSDaoMaster.getInstance().insertOrReplace(rsp.getBody().getUserInfo());
                    YSDaoMaster.getInstance().insertOrReplace(rsp.getBody().getLoveInfo());
                    for (PhotoList photoList : rsp.getBody().getPhotoList()) {
                        YSDaoMaster.getInstance().insertOrReplace(photoList);
                    }
                }
                // The login screen closes whether or not the details call succeeded.
                loginActivity.finish();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On failure the session falls back to loadUserInfo, then navigates unless
                // exitRequested is set, in which case it only finishes.
                UserSession.getInstance().loadUserInfo();
                if (!exitRequested) {
                    LoadingDialogHelper.dismissLoading();
                    navigateAfterLogin();
                } else {
                    loginActivity.finish();
                }
            }
        });
    }

    /**
     * Sends a request for saving user preferences.
     *
     * @param type Preference type.
     * @param value Preference value.
     * @param loginType Login type; 1 for WeChat.
     */
    private void savePreference(int type, int value, final int loginType) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Both values are sent as text; type 24 with value 2 becomes "24" and "2".
        params.put("", type + "");
        params.put("", value + "");

        NetWorkRequetParams params2 = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
        sendRequest(params2, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp rsp, int id) {
                handlePreferenceSaved(rsp, id);
            }

            public void handlePreferenceSaved(BaseRsp rsp, int id) {
                super.onResponse(rsp, id);
                if (rsp.isSucc()) {
                    // A successful save reloads personal details, and that response then finishes
                    // the login activity.
                    loadPersonalDetails();
                }
                // Runs whether or not the save succeeded: a WeChat login (type 1) with a non-empty
                // avatar goes home and posts the avatar in a NameEvent, and every other case opens
                // the upload page.
                if(loginType == 1 && !TextUtils.isEmpty(headImageUrl)) {
                    openHome();
                    EventBus.getDefault().post(new NameEvent(headImageUrl));
                }else {
                    openUploadPager();
                }
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed save always leads to the upload page.
                openUploadPager();
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    /**
     * Opens the photo upload page.
     */
    private void openUploadPager() {
        // Pages are opened by building a route URI and dispatching it through UriRouter with the
        // activity as context.
        String url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.UPLOAD_PAGER, null);
        UriRouter.getInstance().dispatch(loginActivity, url);
    }

    /**
     * Chooses where to navigate to after a successful login.
     */
    private void navigateAfterLogin() {
        // User type 1 goes home when there is no user info, or when the photo URL is not blank and
        // the photo type is not 1; otherwise it goes to upload. A photoType of 1 therefore always
        // sends the user to upload. Other types go home when the profile is complete, else to
        // checkFateGuide.
        if (UserSession.getInstance().getUserType() == 1) {
            if (UserSession.getInstance().getUserInfo() != null) {
                if (!StringUtils.isWhitespaceOnly(UserSession.getInstance().getUserInfo()
                        .getPhotoUrl()) &&
                        (UserSession.getInstance().getUserInfo().getPhotoType() == null ||
                                UserSession.getInstance().getUserInfo().getPhotoType().intValue() != 1)) {
                    openHome();
                } else {
                    openUploadPager();
                }
            } else {
                openHome();
            }
        } else {
            if (UserSession.getInstance().isProfileComplete()) {
                openHome();
            } else {
                checkFateGuide();
            }
        }
    }

    private void openHome() {
        String url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.HOME, null);
        UriRouter.getInstance().dispatch(loginActivity, url);
    }

    /**
     * 查询用户是否显示过首次引导
     */
    private void checkFateGuide() {
        // The key holds the user id, so user 42 reads "is_show_fateAssistantGuide42"; the guide is
        // skipped when that flag is set or when sex is not 2, and only otherwise is the deposit
        // list queried.
        if (PrefsFacade.getBoolean2("is_show_fateAssistantGuide" + UserSession.getInstance().getUserId(),
                false) || UserSession.getInstance().getSex() != 2) {
            openHome();
        } else {
            queryDepositMsg();
        }
    }

    /**
     * 打开首次引导页
     */
    private void openFateGuidePage() {
        String url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.FATE_GUIDE_PAGE, null);
        UriRouter.getInstance().dispatch(loginActivity, url);
    }

    /**
     * 查询用户充值信息
     */
    public void queryDepositMsg() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sent with an empty parameter map.
        NetWorkRequetParams params2 = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("deposit_msg_query"), 2, params);
        sendRequest(params2, new BaseRspCallback<DepositMsgRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(DepositMsgRsp rsp, int id) {
                handleDepositMsg(rsp, id);
            }

            public void handleDepositMsg(DepositMsgRsp rsp, int id) {
                super.onResponse(rsp, id);
                // A non-empty list stores the flag, so checkFateGuide goes straight home next time
                // without this request; a null or empty list opens the guide page.
                if (rsp != null && rsp.getBody() != null && rsp.getBody().size() > 0) {
                    //已充值，不显示引导
                    PrefsFacade.putBoolean2("is_show_fateAssistantGuide" + UserSession.getInstance().getUserId(), true);
                    openHome();
                } else {
                    //未充值，跳转至引导页
                    openFateGuidePage();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed query goes home rather than to the guide.
                openHome();
            }
        });
    }

    /**
     * 查询特权信息
     */
    private void queryVipPrivileges() {
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkRequetParams params2 = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("extraction_of_vip_privileges"), 2, params);
        sendRequest(params2, new BaseRspCallback<VipPrivilegesRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VipPrivilegesRsp response, int id) {
                VipPrivilegesRsp rsp = (VipPrivilegesRsp) response;
                handleVipPrivileges(rsp, id);
            }

            public void handleVipPrivileges(VipPrivilegesRsp rsp, int id) {
                // Privileges are stored and queryVipStatus is started only on success; the base
                // callback runs after that work here.
                if (rsp.isSucc()) {
                    UserSession.getInstance().setVipPrivileges(rsp.getBody());
                    queryVipStatus();
                    //发送廣播
                    EventBus.getDefault().post(new ErrorEvent());
                }
                super.onResponse(rsp, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 查询用户VIP状态
     */
    public void queryVipStatus() {
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkRequetParams params2 = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("whether_vip_query"), 2, params);
        sendRequest(params2, new BaseRspCallback<UserIsVipRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserIsVipRsp response, int id) {
                UserIsVipRsp rsp = (UserIsVipRsp)response;
                handleVipStatus(rsp, id);
            }

            public void handleVipStatus(UserIsVipRsp rsp, int id){
                if (rsp.isSucc()) {
                    // The session VIP flag changes only on a successful reply.
                    UserSession.getInstance().setUserIsVip(rsp.getBody().booleanValue());
                }
                super.onResponse(rsp, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    // 采集用户信息
    private void collectUserInfo() {
        // Records the current time in milliseconds under a per-user key, so the session user id
        // must already be set.
        PrefsFacade.putLong("user_regist_time_" + UserSession.getInstance().getUserId(), new Date().getTime());
        HashMap<String, String> params = CommonParams.getParams(loginActivity);
        // The common parameters are extended with userType "3" before sending.
        params.put("userType", "3");
        NetWorkRequetParams params2 = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("collect_userinfo"), 2, params, true);
        sendRequest(params2, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(BaseRsp rsp, int id) {
                    handleCollectUserInfo(rsp, id);
            }

            // The reply is passed only to the base callback; nothing here reads it.
            public void handleCollectUserInfo(BaseRsp rsp, int id){
              super.onResponse(rsp, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }

    /**
     * 查询充值列表信息
     */
    public void queryVipPackage() {
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkRequetParams params2 = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_vippackge"), 2, params);
        sendRequest(params2, new BaseRspCallback<VipPackageRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VipPackageRsp response, int id) {
                VipPackageRsp rsp = (VipPackageRsp) response;
                handleVipPackage(rsp, id);
            }

            public void handleVipPackage(VipPackageRsp rsp, int id) {
                super.onResponse(rsp, id);
                // Packages are cached only when the reply succeeded and has a body.
                if (rsp != null && rsp.isSucc() && rsp.getBody() != null) {
                    VipCache.saveVipPackages(rsp.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 查询最高VIP套餐信息
     */
    public void queryHighestVipPackage() {
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkRequetParams params2 = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_highest_vippackge"), 2, params);
        sendRequest(params2, new BaseRspCallback<HighestVipPackageRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(HighestVipPackageRsp response, int id) {
                HighestVipPackageRsp rsp = (HighestVipPackageRsp) response;
                handleHighestVipPackage(rsp, id);
            }

            public void handleHighestVipPackage(HighestVipPackageRsp rsp, int id) {
                super.onResponse(rsp, id);
                // Cached under VipCache.saveVipInfo, apart from the package list saved by
                // queryVipPackage.
                if (rsp != null && rsp.isSucc() && rsp.getBody() != null) {
                    VipCache.saveVipInfo(rsp.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 用于one功能，检查用户是否有登陆账号
     */
    public void checkAccountAndPrompt() {
        String accountName = UserSession.getInstance().getLoginUserName();
        String accountPwd = UserSession.getInstance().getLoginPassword();
        // A blank stored name or password leads to one-tap registration; when both are present the
        // user is asked to log in or register.
        if (StringUtils.isWhitespaceOnly(accountName) || StringUtils
                .isWhitespaceOnly(accountPwd)) {
            openOneKeyRegister();
        } else {
            showLoginDialog();
        }
    }

    /**
     * 显示是登陆／注册提示
     */
    private void showLoginDialog() {
        // Created on first use and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(loginActivity);
        }
        // Not cancelable, so the dialog ends only through one of its choices.
        loadingDialog.setCancelable(false);
        // Confirm opens account login and cancel opens one-tap registration; both clear
        // exitRequested.
        loadingDialog.showWithCloseOption(loginActivity.getString(AppResources.Strings.login_msg_dlg_tips),
                new PromptDialog.PromptListener() {
                    @Override
                    public void onConfirm() {
                        openAccountLogin(); //登陆
                    }

                    @Override
                    public void onCancel() {
                        openOneKeyRegister(); //注册
                    }
                }, true, 1);
        // Button labels are set after the dialog is shown.
        loadingDialog.setButtonTexts(loginActivity.getString(AppResources.Strings.login_msg_dlg_leftTv),
                loginActivity.getString(AppResources.Strings.login_msg_dlg_rightTv));
    }

    /**
     * Receives the WeChat broadcast intended for the application.
     */
    public class WechatRspBroadReceiver extends BroadcastReceiver {
        /**
         * Set by openWechatLogin before registration; onReceive depends on it being non-null.
         */
        LoginController controller;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.renvefen.braberio.wechatlogin".equals(action)) {
                // A missing succ extra defaults to 0, so it counts as failure and only dismisses
                // the loading dialog.
                int succ = intent.getIntExtra("succ", 0);
                if (succ == 1) {
                    String code = intent.getStringExtra("code");
                    // The code continues the chain in requestAccessToken.
                    controller.requestAccessToken(code);
                } else {
                    LoadingDialogHelper.dismissLoading();
                }
            }
        }
    }
}
