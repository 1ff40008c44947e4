/*
 * Drives the startup flow behind the welcome screen. Offline, it routes straight to a login
 * screen; online, it waits for the URL layer to initialise, reports channel and activation data
 * until a preference flag is set, and signs in with stored credentials. A successful login chains
 * into a profile fetch whose completion picks the home page, a photo-upload page or a guide page,
 * while the public fetch methods pull server configuration. Results are shared through the
 * UserSession singleton, PrefsFacade keys, static fields on RobotConfig, VipTextHelper and
 * VipCache, and sticky EventBus posts. The activity passed in supplies context for strings,
 * storage paths and navigation.
 */
package braberio.renvefen.com.zhiyue.home;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.renvefen.moyueyue.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.CommonParams;
import braberio.renvefen.com.framework.chat.EmojiLoader;
import braberio.renvefen.com.framework.chat.SayHiCount;
import braberio.renvefen.com.framework.chat.SayHiFlag;
import braberio.renvefen.com.framework.chat.VipCache;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.event.ErrorEvent;
import braberio.renvefen.com.framework.event.LogoutEvent;
import braberio.renvefen.com.framework.event.RecommendEvent;
import braberio.renvefen.com.framework.location.LocationManager;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.EnumConfigCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.FileDownloadCallback;
import braberio.renvefen.com.httpclient.alias.ParsedCallback;
import braberio.renvefen.com.httpclient.entity.EnumSysCode;
import braberio.renvefen.com.httpclient.entity.RecommondConfigEntity;
import braberio.renvefen.com.httpclient.entity.TimeBucketRobotConfigEnity;
import braberio.renvefen.com.httpclient.entity.VipInfo;
import braberio.renvefen.com.httpclient.entity.VipPackageEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.BlockModeRsp;
import braberio.renvefen.com.httpclient.responseentity.DepositMsgRsp;
import braberio.renvefen.com.httpclient.responseentity.GetSecondChannelRsp;
import braberio.renvefen.com.httpclient.responseentity.HighestVipPackageRsp;
import braberio.renvefen.com.httpclient.responseentity.RecommondConfigRsp;
import braberio.renvefen.com.httpclient.responseentity.TimeBucketConfigRsp;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.responseentity.UserLoginRsp;
import braberio.renvefen.com.httpclient.responseentity.VersionRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPackageRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPrivilegesRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.limit.GirlSendCountUtil;
import braberio.renvefen.com.login.ui.LoginActivity;
import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.util.login.ChannelUtil;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.zhiyue.Robot.RobotConfig;
import braberio.renvefen.com.zhiyue.Robot.RobotTimeBucket;
import braberio.renvefen.com.zhiyue.main.ZYApplication;
import braberio.renvefen.com.zhiyue.ui.activity.WelcomeActivity;

/**
 * Welcome screen presenter — handles startup flow:
 * network check, auto-login, channel info, resource downloads.
 */
public class WelcomePresenter extends ConfigComponent {

    /**
     * Screen used as the context for network checks, toasts, string lookups, file directories,
     * common request parameters and UriRouter navigation; finishIfLoggedIn also finishes it.
     */
    private WelcomeActivity activity;

    public WelcomePresenter(WelcomeActivity activity) {
        this.activity = activity;
    }

    // ---- Startup flow ----

    public void routeByNetwork() {
        // Entry point of the startup flow. Offline, it shows a toast and picks a login screen
        // without sending any request, then returns so no init wait starts. A stored account with
        // a non-blank name and password goes to the account-login route, and anything else goes to
        // LoginActivity. Online, it asks the URL layer to check its connection and then polls for
        // the outcome in waitForInit.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.showToast(activity, activity.getString(R.string.i3));
            if (UserSession.getInstance().hasAccountLoginInfo()) {
                // A blank or whitespace-only name or password counts as missing here, so a
                // password of spaces still lands on LoginActivity.
                if (StringUtils.isWhitespaceOnly(UserSession.getInstance().getLoginUserName())
                        || StringUtils.isWhitespaceOnly(UserSession.getInstance().getLoginPassword())) {
                    LoginActivity.start(activity);
                } else {
                    goToAccountLogin();
                }
            } else {
                LoginActivity.start(activity);
            }
            return;
        }

        // waitForInit polls initState on this same urls object after the call, treating 2 as
        // ready, so it must follow this line.
        UrlManager.getInstance().getUrls().checkConnection();
        waitForInit();
    }

    /**
     * Polls the URL layer's init state off the main thread and hands a result code to the main
     * thread: 0 when ready, -1 when the wait threw, -2 on timeout. Only a 0 leads to automatic
     * login and the version check.
     */
    private void waitForInit() {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                int waitTime = 10;
                while (true) {
                    // Checked at the top of each pass. waitTime starts at 10 and drops by one per
                    // failed poll, so the eleventh failed poll leaves it at -1 and the task
                    // returns -2 after 11 × 600 ms = 6.6 s of sleeping.
                    if (waitTime < 0) return -2;
                    try {
                        // The first check happens only after the first sleep, so even a state that
                        // is already ready costs at least 600 ms.
                        Thread.sleep(600);
                        if (UrlManager.getInstance().getUrls().initState == 2) {
                            break;
                        }
                        waitTime--;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return -1;
                    }
                }
                // Reached only through the break, meaning initState was 2.
                return 0;
            }

            @Override
            protected void onPostExecute(Integer result) {
                // onPostExecute runs on the main thread, so the navigation started from
                // onInitResult happens there.
                onInitResult(result);
            }

            protected void onInitResult(Integer s) {
                super.onPostExecute(s);
                // Channel collection starts for every result, including timeout and error, before
                // the branch below decides how to log in.
                fetchChannelInfo();
                // Any nonzero result (-1 or -2) opens the manual login screen and skips both
                // automatic login and the version check.
                if (s.intValue() != 0) {
                    LoginActivity.start(activity);
                    return;
                }
                loginWithSavedCredentials();
                // Runs only after init succeeded and is sent right after the login request,
                // without waiting for it.
                checkAppVersion();
            }

        }.execute(new Void[0]);
    }

    /**
     * Asks the server for the current app version and posts its body as a sticky EventBus event
     * when the name differs from the installed version name. Because the post is sticky, it stays
     * available to subscribers that register later.
     */
    public void checkAppVersion() {
        NetWorkRequetParams reqtParams = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("appversion"),
                2);

        sendRequest(reqtParams, new BaseRspCallback<VersionRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(VersionRsp rsp, int requestId) {
                handleVersion(rsp, requestId);
            }

            public void handleVersion(VersionRsp rsp, int requestId) {
                super.onResponse(rsp, requestId);
                // Any mismatch counts, not only a higher version: "2.0" on the server against
                // "2.1" installed still posts. A failed reply or a missing body posts nothing.
                if (rsp != null && rsp.isSucc()
                        && rsp.getBody() != null
                        && !rsp.getBody().getVersionName()
                        .equals(AppUtil.getVersionName(activity))) {
                    EventBus.getDefault().postSticky(rsp.getBody());
                }
            }

            @Override
            public void onError(Call request, Exception exception, int requestId) {
                // Errors only reach the base callback, and startup carries on without a version
                // event.
                super.onError(request, exception, requestId);
            }
        });
    }

    /**
     * Copies login info found by ChannelUtil into UserSession once. A name and password found
     * there mark the session as logged in and fill the credentials that loginWithSavedCredentials
     * later sends to the server.
     */
    public void restoreSavedAccount() {
        if (!UserSession.getInstance().hasCheckedSavedAccount()) {
            String[] channel2DeviceIds = ChannelUtil
                    .getLoginInfo(activity);
            // Element 0 is taken as the user name and element 1 as the password. A null array or
            // one shorter than 2 leaves the session untouched, and extra elements are ignored.
            if (channel2DeviceIds != null && channel2DeviceIds.length >= 2) {
                // The session is marked logged in as soon as both values exist, before any server
                // check; the server check comes later in loginWithCredentials.
                UserSession.getInstance().setLoggedIn(true);
                UserSession.getInstance().setUserName(channel2DeviceIds[0]);
                UserSession.getInstance().setPassword(channel2DeviceIds[1]);
            }
            // Marked even when nothing was found, so the stored info is read at most once while
            // the session keeps this mark.
            UserSession.getInstance().markSavedAccountChecked();
        }
    }

    /**
     * Called only after init succeeded. It tests with TextUtils.isEmpty rather than
     * routeByNetwork's whitespace test, so a name or password made of spaces is still sent to the
     * server. A missing account or an empty field opens LoginActivity instead.
     */
    private void loginWithSavedCredentials() {
        if (UserSession.getInstance().hasAccountLoginInfo()) {
            String userAccount = UserSession.getInstance().getLoginUserName();
            String password = UserSession.getInstance().getLoginPassword();
            if (!TextUtils.isEmpty(userAccount)
                    && !TextUtils.isEmpty(password)) {
                loginWithCredentials(userAccount, password);
                return;
            }
            LoginActivity.start(activity);
        } else {
            LoginActivity.start(activity);
        }
    }

    /**
     * Posts the account and password to customer_login and routes by the reply. An unlocked
     * success stores session data and continues into the profile and VIP fetches. A locked account
     * shows the server's message. Any other outcome, including a transport error, falls back to
     * the account-login route, marking the session logged out wherever a reply arrived.
     */
    private void loginWithCredentials(final String account, final String password) {
        HashMap<String, String> params = new HashMap<String, String>();

        NetWorkRequetParams reqParams;

        // The keys a81 and a56 carry the account and password exactly as passed in.
        params.put("a81", account);
        params.put("a56", password);

        reqParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("customer_login"), 2, params);

        sendRequest(reqParams, new BaseRspCallback<UserLoginRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(UserLoginRsp rsp, int requestId) {
                handleLogin(rsp, requestId);
            }

            @Override
            public void onError(Call reqt, Exception exception, int requestId) {
                super.onError(reqt, exception, requestId);
                // A network failure is treated like a rejected login and routes to account login.
                goToAccountLogin();
            }

            public void handleLogin(UserLoginRsp rsp, int requestId) {
                super.onResponse(rsp, requestId);
                // lockedStatus 0 is the only value treated as unlocked; any other value on a
                // successful reply takes the locked branch below.
                if (rsp != null && rsp.isSucc() && rsp.getBody().lockedStatus == 0) {
                    // Session id and user id are handed to NetworkManager before the follow-up
                    // requests below are sent.
                    NetworkManager.getInstance()
                            .updateSession(rsp.getBody().sessionId);
                    NetworkManager.getInstance().setUserId(rsp.getBody().userId);

                    // userId arrives as a string and must be a decimal number that fits in a long,
                    // or Long.parseLong throws NumberFormatException.
                    UserSession.getInstance()
                            .setUserId(Long.parseLong(rsp.body.userId));
                    // The credentials that worked are saved back, replacing anything
                    // restoreSavedAccount stored earlier.
                    UserSession.getInstance().setUserName(account);
                    UserSession.getInstance().setPassword(password);
                    UserSession.getInstance().setLoggedIn(true);
                    UserSession.getInstance().setOneLoginStatus(rsp.body.oneLoginStatus);
                    UserSession.getInstance().setAccountCreateTime(rsp.body.createTime);
                    // The per-user database must be opened here, before fetchPersonalDetails,
                    // because that callback writes the profile and photos through YSDaoMaster.
                    YSDaoMaster.getInstance().initDao(activity.getApplicationContext(), rsp.getBody().userId);

                    ZYApplication.getInstance().saveLoginInfo(rsp.body.userId, password);
                    // Location tracking is started with the application context rather than the
                    // welcome activity.
                    LocationManager.getInstance().startLocation(ZYApplication.getInstance().getApplicationContext());

                    // Both requests are sent without waiting for each other; only the profile
                    // reply drives navigation, while the VIP reply only updates state.
                    fetchPersonalDetails();
                    fetchVipPrivileges();
                    // oneLoginStatus 1 always posts RecommendEvent(true) and resets the say-hi
                    // count to 0. Otherwise the event carries the inverse of SayHiFlag.isSayHi(),
                    // so it is true when no say-hi is flagged.
                    if (rsp.getBody().getOneLoginStatus() == 1) {
                        EventBus.getDefault().postSticky(new RecommendEvent(true));
                        SayHiCount.setSayHiCount(0);
                        return;
                    }
                    if (SayHiFlag.isSayHi()) {
                        EventBus.getDefault().postSticky(new RecommendEvent(false));
                    } else {
                        EventBus.getDefault().postSticky(new RecommendEvent(true));
                    }

                } else if (rsp != null && rsp.isSucc() && rsp.getBody().lockedStatus != 0) {
                    // Locked account: the server's errorMessage is shown before routing to account
                    // login.
                    ToastUtils.showToast(activity, rsp.getBody().errorMessage);
                    UserSession.getInstance().setLoggedIn(false);
                    goToAccountLogin();
                } else {
                    // Covers a null reply and a reply whose isSucc is false.
                    UserSession.getInstance().setLoggedIn(false);
                    goToAccountLogin();
                }
            }
        });
    }

    /**
     * Opens the account-login page through UriRouter with the JSON parameter fromLogout set to
     * "1". It is used for offline starts with stored credentials and for every failed automatic
     * login.
     */
    private void goToAccountLogin() {
        HashMap<String, String> param = new HashMap<>();
        param.put("fromLogout", "1");
        // The map is wrapped in a JSONObject so UIInterpreterParam can build it into the route
        // URI.
        JSONObject json = new JSONObject(param);
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.ACCOUT_LOGIN, json);
        UriRouter.getInstance().dispatch(activity, uri);
    }

    /**
     * Fetches the logged-in user's profile with the CacheN.EXCLUDE option and copies it into
     * UserSession and the per-user database. Both the response and the error branch end in
     * navigateAfterLogin, so the welcome screen moves on whichever way the request completes.
     */
    private void fetchPersonalDetails() {
        NetWorkRequetParams reqtParams = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("personal_details"), 2, NetWorkRequetParams.CacheN.EXCLUDE);

        sendRequest(reqtParams, new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(UserInfoQueryRsp rsp, int requestId) {
                handlePersonalDetails(rsp, requestId);
            }

            public void handlePersonalDetails(UserInfoQueryRsp rsp, int requestId) {
                super.onResponse(rsp, requestId);
                // A failed or bodiless reply leaves the session untouched but still navigates,
                // using whatever user info the session already held.
                if (rsp != null && rsp.isSucc() && rsp.body != null) {
                    UserSession.getInstance().setUserInfo(rsp.body.userInfo);
                    UserSession.getInstance().setPhotoList(rsp.body.photoList);
                    UserSession.getInstance().setThirdPartyList(rsp.body.thirdPartyUserList);
                    UserSession.getInstance().setUserVideo(rsp.body.userVideo);
                    UserSession.getInstance().setUserVoice(rsp.body.userVoice);
                    UserSession.getInstance().setOtherPhotos(rsp.body.Photolistsm);

                    // Depends on YSDaoMaster.initDao from the login callback having run first for
                    // this user.
                    YSDaoMaster.getInstance().insertOrReplace(rsp.body.getUserInfo());
                    YSDaoMaster.getInstance().insertOrReplace(rsp.body.getLoveInfo());
                    for (PhotoList photoList : rsp.body.getPhotoList()) {
                        YSDaoMaster.getInstance().insertOrReplace(photoList);
                    }
                }
                navigateAfterLogin();
            }

            @Override
            public void onError(Call reqt, Exception exception, int requestId) {
                super.onError(reqt, exception, requestId);
                // Clearing first means navigateAfterLogin sees no user info, and with fate guide
                // status 1 that goes straight home.
                UserSession.getInstance().clearUserInfo();
                navigateAfterLogin();
            }
        });
    }

    /**
     * Loads the VIP privileges into UserSession and, on success, posts a sticky ErrorEvent.
     * Failure only reaches the base error handler and changes nothing; the empty parameter map
     * sends no extra fields.
     */
    private void fetchVipPrivileges() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        NetWorkRequetParams param = new NetWorkRequetParams(UrlManager
                .getInstance().getServiceUrl("extraction_of_vip_privileges"),
                2, parameters);
        sendRequest(param, new BaseRspCallback<VipPrivilegesRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(VipPrivilegesRsp rsp, int requestId) {
                handleVipPrivileges((VipPrivilegesRsp) rsp, requestId);
            }

            public void handleVipPrivileges(VipPrivilegesRsp rsp, int requestId) {
                super.onResponse(rsp, requestId);
                if (rsp.isSucc()) {
                    UserSession.getInstance().setVipPrivileges(rsp.getBody());
                    EventBus.getDefault().postSticky(new ErrorEvent());
                }
            }

            @Override
            public void onError(Call reqt, Exception exception, int requestId) {
                super.onError(reqt, exception, requestId);
            }
        });
    }

    /**
     * Routes after login based on the fate guide status and the user's photo.
     */
    private void navigateAfterLogin() {
        // With fate guide status 1 the choice depends only on the profile photo. No user info goes
        // home. A non-blank photo URL whose photoType is null or not 1 goes home, while a blank
        // photo URL or photoType 1 opens the upload page. Example: photoUrl "a.jpg" with photoType
        // 0 goes home, and with photoType 1 goes to upload. Any other status defers to
        // checkFateGuide.
        if (UserSession.getInstance().getFateGuideStatus() == 1) {
            if (UserSession.getInstance().getUserInfo() != null) {
                boolean photoUploading = !StringUtils
                        .isWhitespaceOnly(UserSession.getInstance()
                                .getUserInfo().getPhotoUrl())
                        && (UserSession.getInstance().getUserInfo()
                        .getPhotoType() == null || UserSession
                        .getInstance().getUserInfo().getPhotoType().intValue() != 1);
                if (photoUploading) {
                    goToHome();
                    return;
                }
                // Reached for a blank photo URL, or for photoType exactly 1.
                goToUploadPager();
                return;
            }
            goToHome();
            return;
        }
        checkFateGuide();
    }

    /**
     * The preference key ends with the user id, e.g. is_show_fateAssistantGuide42 for user 42, so
     * each account on the device keeps its own flag. A stored true, or any sex value other than 2,
     * goes straight home. Only sex 2 without the flag queries deposit messages, and that reply
     * decides between the guide and home.
     */
    private void checkFateGuide() {
        if (PrefsFacade.getBoolean2("is_show_fateAssistantGuide" + UserSession.getInstance().getUserId(), false)
                || UserSession.getInstance().getSex() != 2) {
            goToHome();
        } else {
            fetchDepositMessages();
        }
    }

    /**
     * Opens the fate guide page with no parameters; it is reached only when the deposit query
     * returns no messages.
     */
    private void goToFateGuide() {
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.FATE_GUIDE_PAGE, null);
        UriRouter.getInstance().dispatch(activity, uri);
    }

    /**
     * Common exit for most startup paths; dispatches the HOME route with no parameters.
     */
    private void goToHome() {
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.HOME, null);
        UriRouter.getInstance().dispatch(activity, uri);
    }

    /**
     * Opened only from navigateAfterLogin, when fate guide status is 1 and the user has no usable
     * photo URL or has photoType 1.
     */
    private void goToUploadPager() {
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.UPLOAD_PAGER, null);
        UriRouter.getInstance().dispatch(activity, uri);
    }

    /**
     * A null reply, null body or empty list opens the guide and leaves the per-user flag unset, so
     * the query repeats on the next start. A non-empty list sets the flag to true, so
     * checkFateGuide skips the query later, and goes home. A failed request goes home without
     * touching the flag.
     */
    public void fetchDepositMessages() {
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("deposit_msg_query"),
                2, params);
        sendRequest(netWorkRequetParams,
                new BaseRspCallback<DepositMsgRsp>(new FastJsonParser()) {

                    @Override
                    public void onResponse(DepositMsgRsp rsp, int requestId) {
                        handleDepositMessages(rsp, requestId);
                    }

                    public void handleDepositMessages(DepositMsgRsp rsp, int requestId) {
                        super.onResponse(rsp, requestId);
                        if (rsp == null || rsp.getBody() == null || rsp.getBody().size() <= 0) {
                            goToFateGuide();
                        } else {
                            PrefsFacade.putBoolean2("is_show_fateAssistantGuide" + UserSession.getInstance().getUserId(), true);
                            goToHome();
                        }
                    }

                    @Override
                    public void onError(Call reqt, Exception exception, int requestId) {
                        super.onError(reqt, exception, requestId);
                        goToHome();
                    }
                });
    }

    /**
     * Logs the current process id under the ImService tag, then delegates to
     * ZYApplication.startIMService.
     */
    public void startImService() {
        Logger.logDebugTag("ImService", "Login start id: " + android.os.Process.myPid());
        ZYApplication.getInstance().startIMService();
    }

    /**
     * Requests system configuration with a78=2 and a82=1 through EnumConfigCallback, then applies
     * switches and limits. onError is empty, so a failed request leaves every flag and limit from
     * earlier runs in place.
     */
    public void fetchSystemConfig() {
        NetWorkRequetParams params;
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("a78", String.valueOf(2));
        parameters.put("a82", String.valueOf(1));
        params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("system_configuration_parameters"), 2, parameters);

        sendRequest(params, new EnumConfigCallback<BaseRsp>() {

            @Override
            public void onResponse(BaseRsp rsp, int requestId) {
                handleSystemConfig(rsp, requestId);
            }

            @Override
            public void onError(Call reqt, Exception exception, int requestId) {
            }

            // The rsp object is not read here. After the base onResponse, both lists are parsed
            // from the strings stored under system_pm and see_num, so whatever those preferences
            // hold at this moment is applied. An empty system_pm skips the first part, but see_num
            // is still processed.
            public void handleSystemConfig(BaseRsp rsp, int requestId) {
                super.onResponse(rsp, requestId);
                String systemJson = PrefsFacade.getString2("system_pm");
                if (!TextUtils.isEmpty(systemJson)) {
                    // Parsed with fastjson into EnumSysCode objects; malformed JSON throws here,
                    // and the rest of the handler, including see_num, does not run.
                    List<EnumSysCode> systemList = JSON.parseArray(systemJson, EnumSysCode.class);
                    Logger.logDebugTag("SYSSSS", systemList.toString());
                    if (systemList != null && systemList.size() != 0) {
                        // One flag per recognised code, each turning true the first time its code
                        // appears; once all fourteen are true the loop stops, so later entries,
                        // repeats included, are ignored.
                        boolean isGirlFreeTimes = false;
                        boolean isGirlRecomDayNum = false;
                        boolean isWechatPayDiscount = false;
                        boolean isOpenIsImHintSwitch = false;
                        boolean isOpenChatLocation = false;
                        boolean isOpenGirlMsgAudit = false;
                        boolean isOpenAliRedExchange = false;
                        boolean isOpenWxRedExchange = false;
                        boolean isOpenLovePlace = false;
                        boolean isOpenVipPageBillExchange = false;
                        boolean isRobot = false;
                        boolean isGirlSendMsgNeedIcon = false;
                        boolean isGirlTrustRevert = false;
                        boolean isFeeRobotScale = false;
                        for (EnumSysCode enumSysCode : systemList) {
                            if (enumSysCode.getEnumCode().equals("girl_free_times")) {
                                String girl_free_times = enumSysCode.getEnumValue();
                                isGirlFreeTimes = true;
                                // "-1" is accepted as a special value; any other value must be all
                                // digits. So "12" sets 12, while "-5", "" or "x" leave the limit
                                // unchanged.
                                if (!TextUtils.isEmpty(girl_free_times) && girl_free_times.equals("-1")) {
                                    GirlSendCountUtil.dailyLimit = -1;
                                } else if (!TextUtils.isEmpty(girl_free_times) && TextUtils.isDigitsOnly(girl_free_times)) {
                                    GirlSendCountUtil.dailyLimit = Integer.parseInt(girl_free_times);
                                }
                            }
                            if (enumSysCode.getEnumCode().equals("girl_recom_day_num")) {
                                String unlock_on_num = enumSysCode.getEnumValue();
                                isGirlRecomDayNum = true;
                                // Same rule as girl_free_times: "-1" or an all-digit value is
                                // stored, and anything else keeps the previous number.
                                if (!TextUtils.isEmpty(unlock_on_num) && unlock_on_num.equals("-1")) {
                                    UserSession.getInstance().setGirlRecomDayNum(-1);
                                } else if (!TextUtils.isEmpty(unlock_on_num) && TextUtils.isDigitsOnly(unlock_on_num)) {
                                    UserSession.getInstance().setGirlRecomDayNum(Integer.parseInt(unlock_on_num));
                                }
                            }
                            if (enumSysCode.getEnumCode().equals("wechat_pay_discount")) {
                                String wechat_pay_discount = enumSysCode.getEnumValue();
                                isWechatPayDiscount = true;
                                // Switch entries store true only for exactly "1"; "0", "", null or
                                // "1 " all store false, so the preference is rewritten whenever
                                // the code is present.
                                if (!TextUtils.isEmpty(wechat_pay_discount) && wechat_pay_discount.equals("1")) {
                                    PrefsFacade.putBoolean2("wechat_pay_discount_switch", true);
                                } else {
                                    PrefsFacade.putBoolean2("wechat_pay_discount_switch", false);
                                }
                            }
                            if (enumSysCode.getEnumCode().equals("im_hint_switch")) {
                                String im_hint_switch = enumSysCode.getEnumValue();
                                isOpenIsImHintSwitch = true;
                                // Same "1"-only switch rule, with StringUtils.isWhitespaceOnly as
                                // the empty test; the remaining switches below follow the same
                                // pattern.
                                if (!StringUtils.isWhitespaceOnly(im_hint_switch) && im_hint_switch.equals("1")) {
                                    PrefsFacade.putBoolean2("open_im_hint_switch", true);
                                } else {
                                    PrefsFacade.putBoolean2("open_im_hint_switch", false);
                                }
                            }
                            if (enumSysCode.getEnumCode().equals("chat_location")) {
                                String chat_location = enumSysCode.getEnumValue();
                                isOpenChatLocation = true;
                                if (!StringUtils.isWhitespaceOnly(chat_location) && chat_location.equals("1")) {
                                    PrefsFacade.putBoolean2("open_im_chat_location", true);
                                } else {
                                    PrefsFacade.putBoolean2("open_im_chat_location", false);
                                }
                            }
                            if (enumSysCode.getEnumCode().equals("gire_msg_audit")) {
                                String gire_msg_audit = enumSysCode.getEnumValue();
                                isOpenGirlMsgAudit = true;
                                if (!StringUtils.isWhitespaceOnly(gire_msg_audit) && gire_msg_audit.equals("1")) {
                                    PrefsFacade.putBoolean2("girl_im_sendMsg_key", true);
                                } else {
                                    PrefsFacade.putBoolean2("girl_im_sendMsg_key", false);
                                }
                            }
                            if (enumSysCode.getEnumCode().equals("alipay_redEnvelope_switch")) {
                                String alipay_redEnvelope_switch = enumSysCode.getEnumValue();
                                isOpenAliRedExchange = true;
                                if (!StringUtils.isWhitespaceOnly(alipay_redEnvelope_switch) && alipay_redEnvelope_switch.equals("1")) {
                                    PrefsFacade.putBoolean2("ali_red_exchange_key", true);
                                } else {
                                    PrefsFacade.putBoolean2("ali_red_exchange_key", false);
                                }
                            }
                            if (enumSysCode.getEnumCode().equals("wchat_redExchange_switch")) {
                                String wchat_redExchange_switch = enumSysCode.getEnumValue();
                                isOpenWxRedExchange = true;
                                if (!StringUtils.isWhitespaceOnly(wchat_redExchange_switch) && wchat_redExchange_switch.equals("1")) {
                                    PrefsFacade.putBoolean2("wx_red_exchange_key", true);
                                } else {
                                    PrefsFacade.putBoolean2("wx_red_exchange_key", false);
                                }
                            }
                            if (enumSysCode.getEnumCode().equals("love_place_switch")) {
                                String lovePlaceSwitch = enumSysCode.getEnumValue();
                                isOpenLovePlace = true;
                                if (!StringUtils.isWhitespaceOnly(lovePlaceSwitch) && lovePlaceSwitch.equals("1")) {
                                    PrefsFacade.putBoolean2("love_place_switch_key", true);
                                } else {
                                    PrefsFacade.putBoolean2("love_place_switch_key", false);
                                }
                            }
                            if (enumSysCode.getEnumCode().equals("vip_page_billExc_switch")) {
                                String vipPageBillExchange = enumSysCode.getEnumValue();
                                isOpenVipPageBillExchange = true;
                                if (!StringUtils.isWhitespaceOnly(vipPageBillExchange) && vipPageBillExchange.equals("1")) {
                                    PrefsFacade.putBoolean2("vip_page_bill_exchange_key", true);
                                } else {
                                    PrefsFacade.putBoolean2("vip_page_bill_exchange_key", false);
                                }
                            }
                            if (enumSysCode.getEnumCode().equals("girl_msg_avataraudit")) {
                                String girlSendMsgNeedIcon = enumSysCode.getEnumValue();
                                isGirlSendMsgNeedIcon = true;
                                if (!StringUtils.isWhitespaceOnly(girlSendMsgNeedIcon) && girlSendMsgNeedIcon.equals("1")) {
                                    PrefsFacade.putBoolean2("girl_sendmsg_only_uploadicon_key", true);
                                } else {
                                    PrefsFacade.putBoolean2("girl_sendmsg_only_uploadicon_key", false);
                                }
                            }
                            // Posts a sticky LogoutEvent whenever this code is present, whatever
                            // its value; only an all-digit value also sets
                            // RobotConfig.defaultIndex.
                            if (enumSysCode.getEnumCode().equals("clean_robot")) {
                                String whetherRobot = enumSysCode.getEnumValue();
                                isRobot = true;
                                if (!TextUtils.isEmpty(whetherRobot) && TextUtils.isDigitsOnly(whetherRobot)) {
                                    RobotConfig.defaultIndex = Integer.parseInt(whetherRobot);
                                }
                                EventBus.getDefault().postSticky(new LogoutEvent());
                            }
                            if (enumSysCode.getEnumCode().equals("girl_trust_revert_switch")) {
                                String girlSendMsg_trust_userName_delay_time = enumSysCode.getEnumValue();
                                isGirlTrustRevert = true;
                                // A value that is not all digits keeps the previous
                                // RobotConfig.lastIndex; initialCount below follows the same rule.
                                if (!TextUtils.isEmpty(girlSendMsg_trust_userName_delay_time) && TextUtils.isDigitsOnly(girlSendMsg_trust_userName_delay_time)) {
                                    RobotConfig.lastIndex = Integer.parseInt(girlSendMsg_trust_userName_delay_time);
                                }
                            }
                            if (enumSysCode.getEnumCode().equals("fee_rebot_scale_switch")) {
                                String feeRobotScale = enumSysCode.getEnumValue();
                                isFeeRobotScale = true;
                                if (!TextUtils.isEmpty(feeRobotScale) && TextUtils.isDigitsOnly(feeRobotScale)) {
                                    RobotConfig.initialCount = Integer.parseInt(feeRobotScale);
                                }
                            }
                            // The check runs after every entry, so if all fourteen codes sit at
                            // the front of the list, the remaining entries are never visited.
                            if (isGirlFreeTimes && isGirlRecomDayNum && isWechatPayDiscount && isOpenIsImHintSwitch && isOpenChatLocation
                                    && isOpenGirlMsgAudit && isOpenAliRedExchange && isOpenWxRedExchange && isOpenLovePlace && isOpenVipPageBillExchange
                                    && isRobot && isGirlSendMsgNeedIcon && isGirlTrustRevert && isFeeRobotScale) {
                                break;
                            }
                        }
                    }
                }
                // Runs whether or not system_pm held anything; an empty see_num string or an empty
                // list ends the handler here.
                String seeNumConfig = PrefsFacade.getString2("see_num");
                if (TextUtils.isEmpty(seeNumConfig)) {
                    return;
                }
                List<EnumSysCode> seeNumList = JSON.parseArray(seeNumConfig, EnumSysCode.class);
                if (seeNumList == null || seeNumList.size() == 0) {
                    return;
                }
                for (EnumSysCode enumSysCode : seeNumList) {
                    if (enumSysCode.getEnumCode().equals("video")) {
                        String videoValue = enumSysCode.getEnumValue();
                        // video needs an all-digit value before it is stored; any other value
                        // keeps the previous count.
                        if (!TextUtils.isEmpty(videoValue) && TextUtils.isDigitsOnly(videoValue)) {
                            int videoCount = Integer.parseInt(videoValue);
                            UserSession.getInstance().setVideoCount(videoCount);
                        }
                    } else if (enumSysCode.getEnumCode().equals("greeting")) {
                        String greetValue = enumSysCode.getEnumValue();
                        // greeting is passed to Integer.parseInt whenever its value is non-empty.
                        if (!TextUtils.isEmpty(greetValue)) {
                            int greetCount = Integer.parseInt(greetValue);
                            UserSession.getInstance().setGreetingCount(greetCount);
                        }
                    }
                }
            }
        });
    }

    /**
     * Skipped entirely once colloc_is_activate_app is true. Otherwise it requests the second
     * channel with the common device parameters and, whatever the outcome, calls activateApp,
     * which sets that flag. The channel is therefore requested only on starts that happen before
     * the flag is first written.
     */
    private void fetchChannelInfo() {
        if (!PrefsFacade.getBoolean("colloc_is_activate_app", false)) {
            HashMap<String, String> params;
            NetWorkRequetParams netWorkRequetParams;
            params = CommonParams.getParams(activity);
            netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("collect_get_channel"), 2, params, true);

            sendRequest(netWorkRequetParams, new ParsedCallback<GetSecondChannelRsp>(new FastJsonParser()) {

                @Override
                public void onResponse(GetSecondChannelRsp rsp, int requestId) {
                    handleChannel(rsp, requestId);
                }

                public void handleChannel(GetSecondChannelRsp rsp, int requestId) {
                    super.onResponse(rsp, requestId);
                    if (rsp == null || !rsp.isSucc() || rsp.getBody() == null) {
                        // A failed or empty channel reply still triggers activation, so activation
                        // never depends on the channel data.
                        activateApp();
                        return;
                    }
                    String channelName = rsp.getBody().getVirtualChannel();
                    String keyNum = rsp.getBody().getKeyNum();
                    PrefsFacade.putString("sencond_channel_name", channelName);
                    PrefsFacade.putString("sencond_channel_key", keyNum);
                    // Runs after both values are saved, so the rebuilt extra parameters are
                    // created once the new channel name and key are in preferences.
                    NetworkManager.getInstance().setExtraParams(CommonParams.buildParams(activity));
                    activateApp();
                }

                @Override
                public void onError(Call reqt, Exception exception, int requestId) {
                    super.onError(reqt, exception, requestId);
                    activateApp();
                }
            });

        }
    }

    /**
     * Sends the one-off user-info collection report with userType added to the common parameters.
     * The response is only passed to the base callback.
     */
    private void activateApp() {
        if (!PrefsFacade.getBoolean("colloc_is_activate_app", false)) {
            // The flag is written before the request is sent, so a failed or lost report is not
            // retried on later starts, and fetchChannelInfo is skipped from then on.
            PrefsFacade.putBoolean("colloc_is_activate_app", true);
            HashMap<String, String> params;
            NetWorkRequetParams netWorkRequetParams;
            params = CommonParams.getParams(activity);
            params.put("userType", "1");//默认用户类型为1即可
            netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("collect_userinfo"), 2, params, true);

            sendRequest(netWorkRequetParams, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
                @Override
                public void onResponse(BaseRsp rsp, int requestId) {
                    handleUserInfoCollect(rsp, requestId);
                }

                public void handleUserInfoCollect(BaseRsp rsp, int requestId) {
                    super.onResponse(rsp, requestId);
                }

                @Override
                public void onError(Call reqt, Exception exception, int requestId) {
                    super.onError(reqt, exception, requestId);
                }
            });

        }
    }

    /**
     * Downloads the emoji package if it is not present yet.
     */
    public void downloadEmojiPack() {
        // The app_emoji folder under the external "emoji" directory acts as the marker. If it
        // exists nothing is downloaded; otherwise get_app_emoji is fetched into the "emoji"
        // directory as app_emoje.zip. A null external directory, e.g. when shared storage is
        // unavailable, skips the download.
        File emojiPkgFile;
        File emojiPkgDir = activity.getExternalFilesDir("emoji");
        if (emojiPkgDir != null) {
            emojiPkgFile = new File(emojiPkgDir.getAbsolutePath() + "/app_emoji/");
            if (emojiPkgFile != null && !emojiPkgFile.exists()) {
                // The target directory comes from the application instance rather than the
                // activity; both give the same app-specific external path.
                EmojiLoader.downloadEmojiPackage(RenveFenApplication.getInstance(), UrlManager.getInstance().getServiceUrl("get_app_emoji"), RenveFenApplication.getInstance().getExternalFilesDir("emoji").getAbsolutePath(), "app_emoje.zip");
            }
        }
    }

    /**
     * Copies five settings into int preferences under the same key names, splitting
     * rebot_message_between_time into _min and _max keys from the entry's min and max. Unknown
     * keys are ignored, an unsuccessful reply changes nothing, and a later entry with the same key
     * overwrites an earlier one.
     */
    public void fetchRecommendConfig() {
        NetWorkRequetParams param = new NetWorkRequetParams(UrlManager
                .getInstance().getServiceUrl("recommond_config"),
                2);
        sendRequest(param, new BaseRspCallback<RecommondConfigRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(RecommondConfigRsp rsp, int requestId) {
                handleRecommendConfig(rsp, requestId);
            }

            public void handleRecommendConfig(RecommondConfigRsp rsp, int requestId) {
                super.onResponse(rsp, requestId);
                if (rsp != null && rsp.isSucc() && rsp.getBody() != null) {
                    for (RecommondConfigEntity recommondConfigEntity : rsp.getBody()) {
                        if (recommondConfigEntity.getRecommondKey().equals("feerebot_send_day")) {
                            PrefsFacade.putInt("feerebot_send_day", recommondConfigEntity.getRecommondValue());
                        }
                        if (recommondConfigEntity.getRecommondKey().equals("feerebot_send_num")) {
                            PrefsFacade.putInt("feerebot_send_num", recommondConfigEntity.getRecommondValue());
                        }
                        if (recommondConfigEntity.getRecommondKey().equals("rebot_send_num_percentage")) {
                            PrefsFacade.putInt("rebot_send_num_percentage", recommondConfigEntity.getRecommondValue());
                        }
                        if (recommondConfigEntity.getRecommondKey().equals("rebot_message_between_time")) {
                            PrefsFacade.putInt("rebot_message_between_time_min", recommondConfigEntity.getMinValue());
                            PrefsFacade.putInt("rebot_message_between_time_max", recommondConfigEntity.getMaxValue());
                        }
                        if (recommondConfigEntity.getRecommondKey().equals("robot_send_ band_time")) {
                            PrefsFacade.putInt("robot_send_ band_time", recommondConfigEntity.getRecommondValue());
                        }
                    }
                }
            }

            @Override
            public void onError(Call reqt, Exception exception, int requestId) {
                super.onError(reqt, exception, requestId);
            }
        });
    }

    /**
     * All the work happens in the parse step, before onResponse. A successful, non-empty package
     * list is saved to VipCache, then each VipInfo of every package with type 1 and a non-null
     * list has its label image handled by loadVipLabelImage. The parsed response is returned
     * unchanged in every case, so the base callback still receives it.
     */
    public void fetchVipPackages() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        NetWorkRequetParams param = new NetWorkRequetParams(UrlManager
                .getInstance().getServiceUrl("pay_vippackge"),
                2, parameters);
        sendRequest(param, new BaseRspCallback<VipPackageRsp>(new FastJsonParser()) {
            @Override
            public VipPackageRsp parseNetworkResponse(Response response, int id) throws Exception {
                return parseVipPackageRsp(response, id);
            }

            public VipPackageRsp parseVipPackageRsp(Response response, int id) throws Exception {
                VipPackageRsp packageRsp = (VipPackageRsp) super.parseNetworkResponse(response, id);
                // A null, failed, bodiless or empty reply skips caching, so VipCache keeps
                // whatever it held before.
                if (packageRsp == null || !packageRsp.isSucc() || packageRsp.getBody() == null || packageRsp.getBody().size() <= 0) {
                    return packageRsp;
                }
                ArrayList<VipPackageEntity> vipPackages = packageRsp.getBody();
                // The whole list is cached before any image work, so VipCache holds the packages
                // even if label downloads fail.
                VipCache.saveVipPackages(vipPackages);
                for (VipPackageEntity vipPackage : vipPackages) {
                    // Only packages with type 1 and a non-null list are walked; all others are
                    // skipped.
                    if (vipPackage.type != 1 || vipPackage.list == null) {
                        continue;
                    }
                    for (VipInfo vipInfo : vipPackage.list) {
                        loadVipLabelImage(vipInfo.imgUrl, vipInfo.vipLable);
                    }
                }
                return packageRsp;
            }

        });
    }

    /**
     * Same parse-time pattern as fetchVipPackages: a successful reply with a body is saved through
     * VipCache.saveVipInfo, anything else caches nothing, and the response is returned either way.
     */
    public void fetchHighestVipPackage() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        NetWorkRequetParams param = new NetWorkRequetParams(UrlManager
                .getInstance().getServiceUrl("pay_highest_vippackge"),
                2, parameters);
        sendRequest(param, new BaseRspCallback<HighestVipPackageRsp>(new FastJsonParser()) {
            @Override
            public HighestVipPackageRsp parseNetworkResponse(Response response, int id) throws Exception {
                return parseHighestVipRsp(response, id);
            }

            public HighestVipPackageRsp parseHighestVipRsp(Response response, int id) throws Exception {
                HighestVipPackageRsp packageRsp = (HighestVipPackageRsp) super.parseNetworkResponse(response, id);
                if (packageRsp != null && packageRsp.isSucc() && packageRsp.getBody() != null) {
                    VipCache.saveVipInfo(packageRsp.getBody());
                }
                return packageRsp;
            }

        });
    }

    /**
     * Caches a VIP label icon locally and records its file path for labels 2-5.
     */
    private void loadVipLabelImage(String imgUrl, final int labelType) {
        // labelType 0 or below, or an empty URL, does nothing. The file name is the part after the
        // last "/", e.g. ".../icons/v3.png" gives "v3.png"; a URL without "/" is used whole. A
        // file already in the external vipLable directory is used directly; otherwise it is
        // downloaded there and the field is set in the callback. Only labels 2 to 5 set a
        // VipTextHelper path, so label 1 or 6 may still download but assigns nothing.
        if (labelType <= 0 || TextUtils.isEmpty(imgUrl)) {
            return;
        }
        String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1, imgUrl.length());
        String fileSavePath = ZYApplication.getInstance().getExternalFilesDir("vipLable").getAbsolutePath();
        File file = new File(fileSavePath + "/" + fileName);
        // An existing file with the same name is reused as it is; a new image behind a URL ending
        // in the same name is not fetched again.
        if (file.isFile() && file.exists()) {
            if (labelType == 2) {
                VipTextHelper.vipIconUrl2 = "file://" + file.getAbsolutePath();
            } else if (labelType == 3) {
                VipTextHelper.vipIconUrl3 = "file://" + file.getAbsolutePath();
            } else if (labelType == 4) {
                VipTextHelper.vipIconUrl4 = "file://" + file.getAbsolutePath();
            } else if (labelType == 5) {
                VipTextHelper.vipIconUrl5 = "file://" + file.getAbsolutePath();
            }
            return;
        }
        HttpManager.get()
                .setUrl(imgUrl)
                .build()
                .enqueue(new FileDownloadCallback(fileSavePath, fileName) {

                    @Override
                    public void onResponse(Object rsp, int requestId) {
                        applyLabelFile((File) rsp, requestId);
                    }

                    // A failed download leaves the VipTextHelper field with its previous value.
                    @Override
                    public void onError(Call reqt, Exception exception, int requestId) {
                    }

                    public void applyLabelFile(File rsp, int requestId) {
                        if (rsp != null) {
                            if (labelType == 2) {
                                VipTextHelper.vipIconUrl2 = "file://" + rsp.getAbsolutePath();
                            } else if (labelType == 3) {
                                VipTextHelper.vipIconUrl3 = "file://" + rsp.getAbsolutePath();
                            } else if (labelType == 4) {
                                VipTextHelper.vipIconUrl4 = "file://" + rsp.getAbsolutePath();
                            } else if (labelType == 5) {
                                VipTextHelper.vipIconUrl5 = "file://" + rsp.getAbsolutePath();
                            }
                        }
                    }
                });
    }

    /**
     * Turns the server's block mode string into UserSession privilege flags: the string is split
     * on "-", and each recognised code sets its flag to true. Example: "1001-1016-1027" sets 1001,
     * 1016 and 1027. Flags are only set here, never cleared, and codes without a branch, such as
     * 1017 or 1022, are ignored.
     */
    public void fetchBlockMode() {

        NetWorkRequetParams param = new NetWorkRequetParams(UrlManager
                .getInstance().getServiceUrl("block_mode"),
                2);

        sendRequest(param, new BaseRspCallback<BlockModeRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(BlockModeRsp rsp, int requestId) {
                handleBlockMode((BlockModeRsp) rsp, requestId);
            }

            public void handleBlockMode(BlockModeRsp rsp, int requestId) {
                super.onResponse(rsp, requestId);
                if (rsp.isSucc() && rsp.getBody() != null) {
                    String blockModes = rsp.getBody().getBlockMode();
                    // "1001" with no "-" yields one element, and an empty string yields a single
                    // empty element that matches no code.
                    String[] blockStr = blockModes.split("-");
                    if (blockStr != null) {
                        for (int i = 0; i < blockStr.length; i++) {
                            String vipPart = blockStr[i];
                            if ("1001".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1001(true);
                            } else if ("1002".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1002(true);
                            } else if ("1003".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1003(true);
                            } else if ("1004".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1004(true);
                            } else if ("1005".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1005(true);
                            } else if ("1006".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1006(true);
                            } else if ("1007".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1007(true);
                            } else if ("1008".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1008(true);
                            } else if ("1009".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1009(true);
                            } else if ("1010".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1010(true);
                            } else if ("1016".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1016(true);
                            } else if ("1015".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1015(true);
                            } else if ("1014".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1014(true);
                            } else if ("1011".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1011(true);
                            } else if ("1012".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1012(true);
                            } else if ("1013".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1013(true);
                            } else if ("1018".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1018(true);
                            } else if ("1019".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1019(true);
                            } else if ("1020".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1020(true);
                            } else if ("1021".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1021(true);
                            } else if ("1025".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1025(true);
                            } else if ("1026".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1026(true);
                            }else if ("1027".equals(vipPart)) {
                                UserSession.getInstance().setVipPrivilege1027(true);
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(Call reqt, Exception exception, int requestId) {
                super.onError(reqt, exception, requestId);
            }
        });
    }

    /**
     * Rebuilds RobotConfig.timeBuckets from the reply, numbering buckets from 1 in list order.
     * Only the body is checked, not the success flag, and a null reply or empty list keeps the
     * previous buckets.
     */
    public void fetchTimeBucketConfig() {

        HashMap<String, String> parameters = new HashMap<String, String>();
        NetWorkRequetParams param = new NetWorkRequetParams(UrlManager
                .getInstance().getServiceUrl("get_time_bucket_config"),
                2, parameters);
        sendRequest(param, new BaseRspCallback<TimeBucketConfigRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(TimeBucketConfigRsp rsp, int requestId) {
                handleTimeBucketConfig(rsp, requestId);
            }

            public void handleTimeBucketConfig(TimeBucketConfigRsp rsp, int requestId) {
                super.onResponse(rsp, requestId);
                if (rsp != null && rsp.getBody() != null && rsp.getBody().size() > 0) {
                    ArrayList<RobotTimeBucket> robotTimeBuckets = new ArrayList<RobotTimeBucket>();
                    for (int i = 0; i < rsp.getBody().size(); i++) {
                        TimeBucketRobotConfigEnity robotConfigEntity = rsp.getBody().get(i);
                        // The arguments run start time, end time, max value, then min value, then
                        // the 1-based position, so the third entry gets 3.
                        RobotTimeBucket robotTimeBucket = new RobotTimeBucket(robotConfigEntity.getStartTime(), robotConfigEntity.getEndTime(),
                                robotConfigEntity.getMaxValue(), robotConfigEntity.getMinValue(),i+1);
                        robotTimeBuckets.add(robotTimeBucket);
                    }
                    // Replaced in one assignment once the new list is complete, rather than filled
                    // in place.
                    RobotConfig.timeBuckets = robotTimeBuckets;
                }
            }

            @Override
            public void onError(Call reqt, Exception exception, int requestId) {
                super.onError(reqt, exception, requestId);
            }
        });
    }

    /**
     * Maps each known key from get_new_robot_config onto RobotConfig statics: single values go to
     * one field, and ranged settings go to a Min/Max pair. The parse override only delegates to
     * the base parser. Unknown keys are skipped, a key seen twice keeps its last value, and fields
     * whose key is absent keep their previous value.
     */
    public void fetchRobotConfig() {
        NetWorkRequetParams param = new NetWorkRequetParams(UrlManager
                .getInstance().getServiceUrl("get_new_robot_config"),
                2);
        sendRequest(param, new BaseRspCallback<RecommondConfigRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(RecommondConfigRsp rsp, int requestId) {
                handleRobotConfig(rsp, requestId);
            }

            @Override
            public RecommondConfigRsp parseNetworkResponse(Response response, int id) throws Exception {
                return parseRecommondConfigRsp(response, id);
            }

            public RecommondConfigRsp parseRecommondConfigRsp(Response response, int id) throws Exception {
                RecommondConfigRsp configRsp = super.parseNetworkResponse(response, id);
                return configRsp;
            }

            public void handleRobotConfig(RecommondConfigRsp rsp, int requestId) {
                super.onResponse(rsp, requestId);
                if (rsp.isSucc() && rsp.getBody() != null) {
                    List<RecommondConfigEntity> recommondConfigEntities = rsp
                            .getBody();
                    for (RecommondConfigEntity recommondConfigEntity : recommondConfigEntities) {
                        if (recommondConfigEntity.getRecommondKey().equals("recommend_robot_send_day")) {
                            RobotConfig.retryCount = recommondConfigEntity.getRecommondValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("recommend_robot_first_send_time")) {
                            RobotConfig.intervalAMin = recommondConfigEntity.getMinValue();
                            RobotConfig.intervalAMax = recommondConfigEntity.getMaxValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("initiative_robot_first_send_count")) {
                            RobotConfig.intervalEMin = recommondConfigEntity.getMinValue();
                            RobotConfig.intervalEMax = recommondConfigEntity.getMaxValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("initiative_robot_first_send_time")) {
                            RobotConfig.intervalGMin = recommondConfigEntity.getMinValue();
                            RobotConfig.intervalGMax = recommondConfigEntity.getMaxValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("timebucket_robot_total_send_day")) {
                            RobotConfig.batchSize = recommondConfigEntity.getRecommondValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("initiative_robot_send_count")) {
                            RobotConfig.intervalHMin = recommondConfigEntity.getMinValue();
                            RobotConfig.intervalHMax = recommondConfigEntity.getMaxValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("initiative_robot_send_time")) {
                            RobotConfig.intervalJMin = recommondConfigEntity.getMinValue();
                            RobotConfig.intervalJMax = recommondConfigEntity.getMaxValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("initiative_robot_send_day_sum")) {
                            RobotConfig.maxBatchCount = recommondConfigEntity.getRecommondValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("initiative_robot_total_send_day")) {
                            RobotConfig.minBatchCount = recommondConfigEntity.getRecommondValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("robot_send_space_time")) {
                            RobotConfig.intervalDMin = recommondConfigEntity.getMinValue();
                            RobotConfig.intervalDMax = recommondConfigEntity.getMaxValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("robot_send_msg_space_time")) {
                            RobotConfig.intervalFMin = recommondConfigEntity.getMinValue();
                            RobotConfig.intervalFMax = recommondConfigEntity.getMaxValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals(RobotConfig.unreadLimitKey)) {
                            // unreadLimit is fixed once per reply. When max is not above min, max
                            // is used: min 5 and max 3 give 3, and min 4 and max 4 give 4.
                            // Otherwise a value is drawn from randomIntInRange(min, max), e.g. for
                            // min 2 and max 6.
                            if (recommondConfigEntity.getMaxValue() <= recommondConfigEntity.getMinValue()) {
                                RobotConfig.unreadLimit = recommondConfigEntity.getMaxValue();
                            } else {
                                RobotConfig.unreadLimit = RobotConfig.randomIntInRange(recommondConfigEntity.getMinValue(), recommondConfigEntity.getMaxValue());
                            }
                        } else if (recommondConfigEntity.getRecommondKey().equals(RobotConfig.openTimeSpaceKey)) {
                            RobotConfig.initialDelay = recommondConfigEntity.getRecommondValue();
                        }
                    }
                }
            }

        });
    }

    /**
     * Same pattern as fetchRobotConfig for the trust-message settings from
     * get_girl_hosting_msg_config. initiative_trust_vip_send_count is split across two fields: its
     * min goes to minRetryDelay and its max to retryStep. Keys not listed are skipped, and absent
     * keys leave their fields unchanged.
     */
    public void fetchGirlHostingConfig() {
        NetWorkRequetParams param = new NetWorkRequetParams(UrlManager
                .getInstance().getServiceUrl("get_girl_hosting_msg_config"),
                2);
        sendRequest(param, new BaseRspCallback<RecommondConfigRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(RecommondConfigRsp rsp, int requestId) {
                handleGirlHostingConfig(rsp, requestId);
            }

            @Override
            public RecommondConfigRsp parseNetworkResponse(Response response, int id) throws Exception {
                return parseGirlHostingRsp(response, id);
            }

            public RecommondConfigRsp parseGirlHostingRsp(Response response, int id) throws Exception {
                RecommondConfigRsp configRsp = super.parseNetworkResponse(response, id);
                return configRsp;
            }

            public void handleGirlHostingConfig(RecommondConfigRsp rsp, int requestId) {
                super.onResponse(rsp, requestId);
                if (rsp.isSucc() && rsp.getBody() != null) {
                    List<RecommondConfigEntity> recommondConfigEntities = rsp.getBody();
                    for (RecommondConfigEntity recommondConfigEntity : recommondConfigEntities) {
                        if (recommondConfigEntity.getRecommondKey().equals("initiative_trust_first_send_count")) {
                            RobotConfig.trustFirstSendCountMin = recommondConfigEntity.getMinValue();
                            RobotConfig.trustFirstSendCountMax = recommondConfigEntity.getMaxValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("initiative_trust_send_count")) {
                            RobotConfig.intervalIMin = recommondConfigEntity.getMinValue();
                            RobotConfig.intervalIMax = recommondConfigEntity.getMaxValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("initiative_trust_send_day_sum")) {
                            RobotConfig.maxRetryDelay = recommondConfigEntity.getRecommondValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("initiative_trust_vip_send_count")) {
                            RobotConfig.minRetryDelay = recommondConfigEntity.getMinValue();
                            RobotConfig.retryStep = recommondConfigEntity.getMaxValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("initiative_trust_vip_first_msg_send_time")) {
                            RobotConfig.intervalCMin = recommondConfigEntity.getMinValue();
                            RobotConfig.intervalCMax = recommondConfigEntity.getMaxValue();
                        } else if (recommondConfigEntity.getRecommondKey().equals("initiative_trust_initia_msg_send_time")) {
                            RobotConfig.intervalKMin = recommondConfigEntity.getMinValue();
                            RobotConfig.intervalKMax = recommondConfigEntity.getMaxValue();
                        }
                    }
                }
            }
        });
    }

    /**
     * A user id above 0 counts as logged in: the welcome activity is finished, and true tells the
     * caller to stop its own startup work. An id of 0 or below returns false and leaves the
     * activity open.
     */
    public boolean finishIfLoggedIn() {
        if (UserSession.getInstance().getUserId() > 0) {
            activity.finish();
            return true;
        }
        return false;
    }
}
