/*
 * Central HTTP gateway that builds GET or POST requests through HttpManager, attaching the shared
 * headers, the extra parameters and the session pair p1/p2, plus a cache max-age for selected
 * URLs. On top of request it chains two-step flows: robot messages followed by hosting messages,
 * and a storage-token fetch followed by a multipart file upload whose response key becomes a file
 * URL. Session state lives in userSession and userId, which the setters also persist to prefs.
 * updateSession starts a keep-alive loop that re-posts itself every 55 minutes while a session is
 * set, and clearSession ends it by emptying the session. autoLogin uses a flag so a second call
 * made while a login is pending does nothing.
 */
package braberio.renvefen.com.framework.network;

import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;

import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.builder.GetRequestBuilder;
import braberio.renvefen.com.httpclient.builder.PostRequestBuilder;
import braberio.renvefen.com.httpclient.alias.BaseRequest;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.EntityListCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.RawStringCallback;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.entity.GetRobotEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.GetGirlHostingMsgRsp;
import braberio.renvefen.com.httpclient.responseentity.GetRobotMsgRsp;
import braberio.renvefen.com.httpclient.responseentity.QiNiuTokenRsp;
import braberio.renvefen.com.httpclient.responseentity.UserLoginRsp;
import braberio.renvefen.com.httpclient.url.ServiceUrls;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.EnvConfig;
import braberio.renvefen.com.util.RequestConfig;

public class NetworkManager {

    /**
     * Created eagerly when the class loads, so the constructor has already filled the headers
     * before any request.
     */
    private static NetworkManager instance = new NetworkManager();
    /**
     * A Handler built with no arguments is bound to the looper of the thread that first
     * initializes this class; keep-alive runs are posted to it.
     */
    private Handler handler = new Handler();
    /**
     * Shared by every request branch; initHeaders puts only Cache-Control: no-cache into it.
     */
    private HashMap<String, String> headers;
    /**
     * Supplied from outside via setExtraParams; added to GET and method-2 POST requests but never
     * to plainPost ones, with empty values skipped.
     */
    private HashMap<String, String> extraParams;
    /**
     * Sent as p1 on non-plain requests when not empty; its emptiness also decides whether the
     * keep-alive task keeps running.
     */
    private String userSession;
    private String userId;

    /**
     * When the session is empty the task neither sends anything nor reschedules itself, which ends
     * the loop started by updateSession.
     */
    private Runnable keepAliveTask = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(userSession)) {
                keepSessionAlive();
            }
        }
    };
    /**
     * True from the moment a login request is sent until its response or error arrives.
     */
    private boolean autoLoginInProgress = false;


    public static NetworkManager getInstance() {
        return instance;
    }

    private NetworkManager() {
        initHeaders();
    }

    /**
     * The callback always receives (hosting messages, robot messages). When Feeding is 0 only
     * hosting messages are fetched, with a null robot list. Otherwise robot messages are requested
     * first; with ignoreResponse 0 they are returned alone, and with any other value the hosting
     * request follows and carries them along. For example, with Feeding 1 and ignoreResponse 1, a
     * failed robot call still fetches hosting messages and passes null as the robot list.
     */
    public void getRobotMsg(final int lastMsgId, int Feeding, final boolean sex, final int ignoreResponse,
                            final EntityListCallback callback) {
        if (Feeding == 0) {
            getGirlHostingMsg(sex, callback, null);
        } else {
            HashMap<String, String> hashMaps = new HashMap<>();
            // lastMsgId is sent as a string, e.g. 42 becomes "42".
            hashMaps.put("a78", lastMsgId + "");
            NetWorkRequetParams params = new NetWorkRequetParams(
                    UrlManager.getInstance().getServiceUrl("get_robot_msg_v2"), 2, hashMaps);
            request("robot", params, new BaseRspCallback<GetRobotMsgRsp>(new FastJsonParser()) {
                @Override
                public void onResponse(GetRobotMsgRsp o, int id) {
                    handleRobotMsg(o, id);
                }

                @Override
                public GetRobotMsgRsp parseNetworkResponse(Response response, int id) throws Exception {
                    return parseRobotMsgRsp(response, id);
                }

                public GetRobotMsgRsp parseRobotMsgRsp(Response response, int id) throws Exception {
                    return super.parseNetworkResponse(response, id);
                }

                public void handleRobotMsg(GetRobotMsgRsp rsp, int id) {
                    // The base onResponse runs before the result is handed on to the caller's
                    // callback.
                    super.onResponse(rsp, id);
                    if (ignoreResponse == 0) {//忽略响应消息，只回调机器人消息
                        callback.onResult(null, rsp.getBody());
                    } else {//获取主消息
                        getGirlHostingMsg(sex, callback, rsp.getBody());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    if (ignoreResponse == 0) {
                        callback.onResult(null, null);
                    } else {
                        getGirlHostingMsg(sex, callback, null);
                    }
                }
            });
        }
    }

    /**
     * Ends with exactly one onResult call: the hosting body, or null on error, paired with the
     * robot list it was given.
     */
    private void getGirlHostingMsg(boolean sex, final EntityListCallback callback,
                                   final ArrayList<GetRobotEntity> robotMsgs) {
        HashMap<String, String> map = new HashMap<>();
        // true is sent as "1" and false as "2".
        if (sex) {
            map.put("a144", "1");
        } else {
            map.put("a144", "2");
        }
        NetWorkRequetParams params = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("get_girl_hosting_msg"), 2, map);
        request("robot", params, new BaseRspCallback<GetGirlHostingMsgRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(GetGirlHostingMsgRsp o, int id) {
                handleGirlHostingMsg(o, id);
            }

            @Override
            public GetGirlHostingMsgRsp parseNetworkResponse(Response response, int id) throws Exception {
                return parseGirlHostingMsgRsp(response, id);
            }

            public GetGirlHostingMsgRsp parseGirlHostingMsgRsp(Response response, int id) throws Exception {
                return super.parseNetworkResponse(response, id);
            }

            public void handleGirlHostingMsg(GetGirlHostingMsgRsp rsp, int id) {
                super.onResponse(rsp, id);
                callback.onResult(rsp.getBody(), robotMsgs);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callback.onResult(null, robotMsgs);
            }
        });

    }

    /**
     * Asks the server for an upload token for a bucket chosen by type, then uploads the file under
     * an object key of the form chatfiles/<bucket>/yyyy-MM-dd/<key>. For example, type 1 outside
     * debug mode with key "a.jpg" gives bucket app-img and key chatfiles/app-img/yyyy-MM-dd/a.jpg.
     * Token errors end here with a message to whichKey, and no upload is attempted.
     */
    public void uploadFile(String key, String path, int type, final StringListener whichKey) {
        HashMap<String, String> map = new HashMap<String, String>();
        String bucket, fileKey;
        // SimpleDateFormat uses the device's default time zone and locale, so the date folder
        // follows local time.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(
                Long.valueOf(System.currentTimeMillis()))).toString();
        // In debug mode every type goes to app-test; outside it, types other than 1 to 4 fall back
        // to app-test as well.
        if (EnvConfig.debugMode) {
            bucket = "app-test";
            fileKey = "chatfiles/" + bucket + "/" + date + "/" + key;
        } else {
            if (type == 1) {
                bucket = "app-img";
                fileKey = "chatfiles/" + bucket + "/" + date + "/" + key;
            } else if (type == 2) {
                bucket = "app-video";
                fileKey = "chatfiles/" + bucket + "/" + date + "/" + key;
            } else if (type == 3) {
                bucket = "app-apk";
                fileKey = "chatfiles/" + bucket + "/" + date + "/" + key;
            } else if (type == 4) {
                bucket = "app-txt";
                fileKey = "chatfiles/" + bucket + "/" + date + "/" + key;
            } else {
                bucket = "app-test";
                fileKey = "chatfiles/" + bucket + "/" + date + "/" + key;
            }
        }
        // Only the bucket is sent to the token service; finalKey stays local and is used for the
        // upload.
        map.put("a224", bucket);
        final String finalKey = fileKey;
        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_qiniu_token"), 2, map);
        request("getQiniuToken", params, new BaseRspCallback<QiNiuTokenRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(QiNiuTokenRsp o, int id) {
                handleQiniuToken(o, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                whichKey.onSuccess("get token error: " + e.getMessage());
            }

            public void handleQiniuToken(QiNiuTokenRsp rsp, int id) {
                super.onResponse(rsp, id);
                // An unsuccessful response or a missing body ends the flow with an error message
                // and no upload.
                if (!rsp.isSucc() || rsp.getBody() == null) {
                    whichKey.onSuccess("get token error");
                    return;
                }
                // key is passed on as the file name and finalKey as the object key.
                uploadFileToQiniu(key, path, type, finalKey, rsp.getBody().getToken(), whichKey);
            }
        });
    }

    /**
     * Here whichKey is the object key computed by uploadFile, and listener receives the outcome.
     */
    private void uploadFileToQiniu(String key, String filePath, int type, String whichKey, String token,
                                   final StringListener listener) {
        File file = new File(filePath);
        // Missing or zero-length files never reach the network; the error message is delivered
        // only when a listener is given.
        if (file.exists() && file.length() > 0) {
            HttpManager.upload().setUrl("https://upload.qiniu.com/")
                    .addHeader("Content-Type", "multipart/form-data")
                    .addHeader("Cache-Control", "no-store")
                    .setFileData(file, MediaType.parse("multipart/form-data; boundary=<Boundary>"), key, token, whichKey).build()
                    .enqueue(new RawStringCallback() {
                        @Override
                        public void onResponse(Object o, int id) {
                            handleUploadResult((String) o, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            listener.onSuccess("upload file to qiniu error: " + e.getMessage());
                        }

                        public void handleUploadResult(String rsp, int id) {
                            if (!TextUtils.isEmpty(rsp)) {
                                try {
                                    // A non-JSON response or one without "key" throws
                                    // JSONException, which the catch below turns into an error
                                    // message.
                                    String realKey = new JSONObject(rsp).getString("key");
                                    String url;
                                    // The host choice mirrors the bucket logic in uploadFile:
                                    // debug mode and unknown types use the test host.
                                    if (EnvConfig.debugMode) {
                                        url = "http://test.files.example/" + realKey;
                                    } else {
                                        if (type == 1) {
                                            url = "http://img.files.example/" + realKey;
                                        } else if (type == 2) {
                                            url = "http://video.files.example/" + realKey;
                                        } else if (type == 3) {
                                            url = "http://apk.files.example/" + realKey;
                                        } else if (type == 4) {
                                            url = "http://txt.files.example/" + realKey;
                                        } else {
                                            url = "http://test.files.example/" + realKey;
                                        }
                                    }
                                    // The built URL passes through ServiceUrls.redirect before it
                                    // reaches the listener.
                                    listener.onFailure(ServiceUrls.redirect(url));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onSuccess("parase rsp to json error");
                                }
                            } else {
                                listener.onSuccess("upload rsp error");
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onSuccess("文件不存在, 文件为空文件");
            }
        }
    }

    /**
     * Dispatches by request kind and enqueues asynchronously. A null params object or an empty url
     * throws a RuntimeException before anything is sent. A non-plain request whose method is
     * neither 1 nor 2 builds nothing, so its callback is never invoked.
     */
    public void request(String tag, NetWorkRequetParams params, BaseRequest callback) {
        if (params == null || TextUtils.isEmpty(params.url)) {
            throw new RuntimeException("http parms`url not null!");
        }
        // plainPost is checked first and overrides method: only the caller's non-empty parameters
        // and the shared headers are sent, without extras, p1 or p2.
        if (params.plainPost) {//post，不带会话参数
            PostRequestBuilder postBuilder = HttpManager.post();
            if (params.paramMap != null && params.paramMap.size() > 0) {
                for (String key : params.paramMap.keySet()) {
                    String val = params.paramMap.get(key);
                    if (!TextUtils.isEmpty(val)) {
                        postBuilder.addParam(key, val);
                    }
                }
            }
            postBuilder.headers(headers);
            postBuilder.setBody(tag).setUrl(params.url).build().enqueue(callback);
        } else if (params.method == 1) {//get
            GetRequestBuilder getBuilder = HttpManager.get();
            if (params.paramMap != null && params.paramMap.size() > 0) {
                for (String key : params.paramMap.keySet()) {
                    String val = params.paramMap.get(key);
                    if (!TextUtils.isEmpty(val)) {
                        getBuilder.addParam(key, val);
                    }
                }
            }
            if (extraParams != null && extraParams.size() > 0) {
                for (String key : extraParams.keySet()) {
                    String val = extraParams.get(key);
                    if (!TextUtils.isEmpty(val)) {
                        getBuilder.addParam(key, val);
                    }
                }
            }
            if (!TextUtils.isEmpty(userSession)) {
                getBuilder.addParam("p1", userSession);
            }
            // p2 is filled from userId only when paramMap exists and has no p2 of its own, so a
            // null paramMap means no p2 is sent.
            if (params.paramMap != null && !params.paramMap.containsKey("p2")
                    && !TextUtils.isEmpty(userId)) {
                getBuilder.addParam("p2", userId);
            }
            getBuilder.headers(headers);
            getBuilder.setBody(tag).setUrl(params.url).build().enqueue(callback);
        } else if (params.method == 2) {//post
            // For POST the order is extras, p1, p2, and then the caller's parameters.
            PostRequestBuilder builder = HttpManager.post();
            if (extraParams != null && extraParams.size() > 0) {
                for (String key : extraParams.keySet()) {
                    String val = extraParams.get(key);
                    if (!TextUtils.isEmpty(val)) {
                        builder.addParam(key, val);
                    }
                }
            }
            if (!TextUtils.isEmpty(userSession)) {
                builder.addParam("p1", userSession);
            }
            if (params.paramMap != null && !params.paramMap.containsKey("p2")
                    && !TextUtils.isEmpty(userId)) {
                builder.addParam("p2", userId);
            }
            if (params.paramMap != null && params.paramMap.size() > 0) {
                for (String key : params.paramMap.keySet()) {
                    String val = params.paramMap.get(key);
                    // Unlike GET, empty strings are kept here; only null values are skipped.
                    if (val != null) {
                        builder.addParam(key, val);
                    }
                }
            }
            builder.headers(headers);
            boolean needCache = false;
            // Defaults to 2 * 60 * 60 = 7200 seconds, but applies only if needCache becomes true.
            int cacheTime = 2 * 60 * 60;
            ArrayList<String> keys = RequestConfig.keys;
            // Only INCLUDE requests are checked. The first entry of RequestConfig.keys found in
            // the URL wins, and the timeout at the same index is used, so the two lists must stay
            // aligned; for example, if keys[3] matches, timeouts[3] becomes the max-age.
            if (params.cacheType == NetWorkRequetParams.CacheN.INCLUDE) {
                for (int i = 0; i < keys.size(); i++) {
                    String key = keys.get(i);
                    if (params.url.contains(key)) {
                        // For these two URLs, caching needs a non-empty p2 in the caller's own
                        // paramMap, since the p2 filled from userId is not seen here; break ends
                        // the search without caching.
                        if (params.url.contains("f_108_13_1") || params.url.contains("f_108_10_1")) {//这两个请求带用户id时才缓存
                            String val = params.paramMap.get("p2");
                            if (TextUtils.isEmpty(val)) {
                                break;
                            }
                        }
                        needCache = true;
                        cacheTime = RequestConfig.timeouts.get(i);
                        break;
                    }
                }
            }
            if (needCache) {
                // The max-age is given in seconds.
                CacheControl cc = new CacheControl.Builder().maxAge(cacheTime, TimeUnit.SECONDS).build();
                builder.setCacheControl(cc);
            }
            builder.setBody(tag).setUrl(params.url).build().enqueue(callback);
        }
    }

    /**
     * The tag is forwarded to HttpManager.cancelTag; request passes its tag argument to the
     * builders through setBody.
     */
    public void cancelRequest(String tag) {
        HttpManager.getInstance().cancelTag(tag);
    }

    /**
     * The map is kept by reference and read again on every later request.
     */
    public void setExtraParams(HashMap<String, String> params) {
        this.extraParams = params;
    }

    private void initHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put("Cache-Control", "no-cache");
    }

    /**
     * Updates both memory and the prefs key "user_session_new", but schedules no keep-alive run;
     * updateSession does that.
     */
    public void setUserSession(String userSession) {
        this.userSession = userSession;
        PrefsFacade.putString2("user_session_new", userSession);
    }

    public String getUserSession() {
        return userSession;
    }

    /**
     * Updates both memory and the prefs key "user_userid_new".
     */
    public void setUserId(String userId) {
        this.userId = userId;
        PrefsFacade.putString2("user_userid_new", userId);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Sends session_keep with no parameters of its own beyond the extras, p1 and p2, then
     * schedules the next run in 55 * 60 * 1000 = 3,300,000 ms, whatever the response.
     */
    private void keepSessionAlive() {
        NetWorkRequetParams param = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("session_keep"), 2);
        NetworkManager.getInstance().request("sessionKeep", param, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp o, int id) {
                handleSessionKeep(o, id);
            }

            public void handleSessionKeep(BaseRsp response, int id) {
                super.onResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
        handler.postDelayed(keepAliveTask, 55 * 60 * 1000);
    }

    /**
     * The stored credentials are sent as a81 and a56.
     */
    public void autoLogin() {
        if (!autoLoginInProgress) {
            autoLoginInProgress = true;
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("a81", UserSession.getInstance().getUserName());
            params.put("a56", UserSession.getInstance().getPassword());
            NetWorkRequetParams requetParams = new NetWorkRequetParams(
                    UrlManager.getInstance().getServiceUrl("customer_login"), 2, params);
            NetworkManager.getInstance().request("autologin", requetParams, new BaseRspCallback<UserLoginRsp>(new FastJsonParser()) {
                @Override
                public void onResponse(UserLoginRsp o, int id) {
                    handleUserLogin(o, id);
                }

                public void handleUserLogin(UserLoginRsp response, int id) {
                    super.onResponse(response, id);
                    if (response != null) {
                        // The session changes only on success with lockedStatus 0, and only
                        // through setUserSession, so no keep-alive run is scheduled; the flag is
                        // cleared in every case.
                        if (response.isSucc() && response.getBody().lockedStatus == 0) {
                            setUserSession(response.getBody().getSessionId());
                        }
                    }
                    autoLoginInProgress = false;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    autoLoginInProgress = false;
                }
            });
        }
    }

    /**
     * Stores the session and schedules a keep-alive run 55 minutes later; each call posts its own
     * delayed run.
     */
    public void updateSession(String sessionId) {
        setUserSession(sessionId);
        handler.postDelayed(keepAliveTask, 55 * 60 * 1000);
    }

    /**
     * Clears only the in-memory values, and the prefs entries written by the setters remain; the
     * empty session stops the keep-alive loop at its next run.
     */
    public void clearSession() {
        this.userId = "";
        this.userSession = "";
    }

}
