package braberio.renvefen.com.zhiyue.home;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.renvefen.moyueyue.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.EnvConfig;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.activity.ActivityStack;
import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.MessageType;
import braberio.renvefen.com.daobase.db.PayOrder;
import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.GiftInfoEnitiy;
import braberio.renvefen.com.daobase.db.entity.QueryTotalUnreadEntity;
import braberio.renvefen.com.daobase.db.entity.VChatRecordEnity;
import braberio.renvefen.com.framework.event.SizeEvent;
import braberio.renvefen.com.framework.event.UserInfoEvent;
import braberio.renvefen.com.framework.event.CursorEvent;
import braberio.renvefen.com.framework.event.FlagEvent;
import braberio.renvefen.com.framework.event.RetryEvent;
import braberio.renvefen.com.framework.event.IntentEvent;
import braberio.renvefen.com.framework.event.ChannelEvent;
import braberio.renvefen.com.framework.event.ChatCmdEvent;
import braberio.renvefen.com.framework.event.ShowEvent;
import braberio.renvefen.com.framework.event.SelectEvent;
import braberio.renvefen.com.framework.event.FetchEvent;
import braberio.renvefen.com.framework.location.LocationManager;
import braberio.renvefen.com.framework.session.AssistantUserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatCallback;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.tabhost.TabItem;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.chat.CommonParams;
import braberio.renvefen.com.framework.chat.PayStatistics;
import braberio.renvefen.com.framework.view.ChatEndDialog;
import braberio.renvefen.com.framework.view.VChatEndDialog;
import braberio.renvefen.com.framework.view.loading.IncomeGuideDialog;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FileDownloadCallback;
import braberio.renvefen.com.httpclient.alias.OtherUserInfoCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.ParsedCallback;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.entity.AssistantMessageEnity;
import braberio.renvefen.com.httpclient.entity.EnumSysCode;
import braberio.renvefen.com.httpclient.entity.GiftListEntiy;
import braberio.renvefen.com.httpclient.entity.PayInfoEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.entity.UserVipInfo;
import braberio.renvefen.com.httpclient.entity.VChatEndChatEnity;
import braberio.renvefen.com.httpclient.entity.VChatFollowEnity;
import braberio.renvefen.com.httpclient.entity.VipPrivilegesEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.ChattingInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.CheckNewVipExchageRsp;
import braberio.renvefen.com.httpclient.responseentity.GetAssistantMessageRsp;
import braberio.renvefen.com.httpclient.responseentity.GetGiftListRsp;
import braberio.renvefen.com.httpclient.responseentity.GetMessageRsp;
import braberio.renvefen.com.httpclient.responseentity.GetOtherUserInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.PayOrderInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.RecordLoginRsp;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.responseentity.UserLoginRsp;
import braberio.renvefen.com.httpclient.responseentity.VChatFollowRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPrivilegesRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.SayHiHelper;
import braberio.renvefen.com.imsocket.limit.GirlSendCountUtil;
import braberio.renvefen.com.imsocket.limit.ImConstants;
import braberio.renvefen.com.find.ui.fragment.FindFragment;
import braberio.renvefen.com.inbox.ui.InboxTabsFragment;
import braberio.renvefen.com.mine.ui.MineFragment;
import braberio.renvefen.com.nearby.ui.vchat.VChatAllFragment;
import braberio.renvefen.com.nearby.ui.widget.ReceiveVChatDialog;
import braberio.renvefen.com.yue.ui.YueHomeFragment;
import braberio.renvefen.com.zhiyue.Robot.RobotManager;
import braberio.renvefen.com.zhiyue.main.ZYApplication;
import braberio.renvefen.com.zhiyue.receiver.NetWorkChangeReceiver;
import braberio.renvefen.com.zhiyue.ui.activity.LogUpActivity;
import braberio.renvefen.com.zhiyue.ui.activity.MainActivity;
import braberio.renvefen.com.zhiyue.ui.activity.NotificationOnClickParseActivity;
import braberio.renvefen.com.zhiyue.ui.activity.WelcomeActivity;

public class MainPresenter extends ConfigComponent {

    private TabItem findTab;
    private TabItem mineTab;
    private TabItem homeTab;
    private TabItem miliaoTab;
    private TabItem inboxTab;

    private MainActivity activity;

    private SensorManager sensorManager;

    private Vibrator vibrator;

    private boolean chatInviteShowing = true;

    private ReceiveVChatDialog chatInviteDialog;

    private NetWorkChangeReceiver networkReceiver;

    private int robotRetryCount = 0;

    private Handler handler = new Handler();

    private int pendingCount = 0;

    private Handler workerHandler = null;

    private int notificationRequestCode = 1000;

    /**
     * 摇一摇打开日志页面
     */
    private SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[SensorManager.DATA_X];
            float y = event.values[SensorManager.DATA_Y];
            float z = event.values[SensorManager.DATA_Z];
            if (Math.abs(x) > 25 || Math.abs(y) > 25 || Math.abs(z) > 25) {
                vibrator.vibrate(500);
                activity.startActivity(new Intent(activity, LogUpActivity.class));
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public MainPresenter(MainActivity activity) {
        this.activity = activity;
        //这里是保底收集用户信息行为
        collectUserInfoDaily();
        registerSensors();
    }

    private void registerSensors() {
        if (EnvConfig.debugMode) {
            sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (sensorManager != null) {
                sensorManager.registerListener(sensorListener, sensorManager
                        .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        //7.0后需要主动注册网络监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new NetWorkChangeReceiver();
            activity.registerReceiver(networkReceiver, filter);
        }
    }

    public TabItem[] createTabs() {
        TabItem[] items = null;
        if (!UserSession.getInstance().isGirl()) {
            homeTab = new TabItem("/homeyue", 0, R.string.qe, R.drawable.ch,
                    R.drawable.d0);
            inboxTab = new TabItem("/inbox", 1, R.string.qf, R.drawable.ci,
                    R.drawable.d0);
            miliaoTab = new TabItem("/miliao", 2, R.string.qg, R.drawable.cj,
                    R.drawable.d0);
            findTab = new TabItem("/find", 3, R.string.qd, R.drawable.cg,
                    R.drawable.d0);
            mineTab = new TabItem("/mine", 4, R.string.qh, R.drawable.ck,
                    R.drawable.d0);
            items = new TabItem[] {homeTab, inboxTab, miliaoTab, findTab, mineTab};

        } else {
            homeTab = new TabItem("/homeyue", 0, R.string.qe, R.drawable.ch,
                    R.drawable.d0);
            inboxTab = new TabItem("/inbox", 1, R.string.qf, R.drawable.ci,
                    R.drawable.d0);

            findTab = new TabItem("/find", 2, R.string.qd, R.drawable.cg,
                    R.drawable.d0);
            mineTab = new TabItem("/mine", 3, R.string.qh, R.drawable.ck,
                    R.drawable.d0);
            items = new TabItem[] {homeTab, inboxTab, findTab, mineTab};

        }

        return items;
    }

    /**
     * 获取Fragment页面
     *
     * @return class
     */
    public Class[] getFragmentClasses() {
        if (UserSession.getInstance().isGirl()) {
            return new Class[] {
                    YueHomeFragment.class,
                    InboxTabsFragment.class,
                    FindFragment.class,
                    MineFragment.class,};
        } else {
            return new Class[] {
                    YueHomeFragment.class,
                    InboxTabsFragment.class,
                    VChatAllFragment.class,
                    FindFragment.class,
                    MineFragment.class,};
        }
    }

    public void setInboxUnreadCount(int count) {
        activity.tabManager.selectTab("/inbox", count);
    }

    public void refreshUnreadCount() {
        new AsyncTask<Void, Void, QueryTotalUnreadEntity>() {

            @Override
            protected QueryTotalUnreadEntity doInBackground(Void... voids) {
                try {
                    return YSDaoMaster.getInstance().queryTotalUnread();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return new QueryTotalUnreadEntity(0, 0, 0, 0, 0, 0);
            }

            @Override
            protected void onPostExecute(QueryTotalUnreadEntity unread) {
                super.onPostExecute(unread);
                if (UserSession.getInstance().isGirl()) {
                    setInboxUnreadCount(unread.getmTotalChatUnread() + unread.getmTotalSayHiUnread());
                } else {
                    setInboxUnreadCount(unread.getmTotalChatUnread() + unread.getmTotalSayHiUnread()
                            + unread.getTotalRecentVChatUnread());
                }
                EventBus.getDefault().post(unread);
            }
        }
                .execute();
    }

    public void postMainRefresh() {
        EventBus.getDefault().post(new ShowEvent());
    }

    /**
     * 同步招呼语
     */
    public void fetchMessages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", String.valueOf(1));
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_message"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<GetMessageRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(GetMessageRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(GetMessageRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.isSucc()) {
                    SayHiHelper.cacheSayHiContents(response.body);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                super.onError(call, e, id);
            }
        });
    }

    private void checkRobotState() {
        if (activity.notified) {
            if (!UserSession.getInstance().isVipPrivileged() && UserSession.getInstance()
                    .getSex() == 1) {
                doNothing();
                activity.notified = false;
                robotRetryCount = 0;
                RobotManager.getInstance().activateRobot();
            }
            if (UserSession.getInstance()
                    .getVipPrivileges() != null && UserSession.getInstance()
                    .isVipPrivileged() && UserSession.getInstance()
                    .getSex() == 1) {
                RobotManager.getInstance().resumeRobot();
            }
        } else {
            if (robotRetryCount <= 4) {
                scheduleRobotCheck();
            }
        }
    }

    private void scheduleRobotCheck() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                robotRetryCount += 1;
                checkRobotState();
            }
        }, getRobotDelay());
    }

    private long getRobotDelay() {
        if (robotRetryCount == 0) {
            return 400;
        }
        if (robotRetryCount == 1) {
            return 600;
        }
        if (robotRetryCount == 2) {
            return 800;
        }
        return 1000;
    }

    /**
     * 开启机器人
     */
    public void startRobot() {
        RobotManager.getInstance().startRobot();
    }

    /**
     * 从本地恢复会话和用户ID
     */
    public void restoreSessionIds() {
        if (TextUtils.isEmpty(NetworkManager.getInstance().getUserSession())) {
            String sessionId = PrefsFacade.getString2("user_session_new");
            if (!TextUtils.isEmpty(sessionId)) {
                NetworkManager.getInstance().setUserSession(sessionId);
            }

        }
        if (TextUtils.isEmpty(NetworkManager.getInstance().getUserId())) {
            String userId = PrefsFacade.getString2("user_userid_new");
            if (!TextUtils.isEmpty(userId)) {
                NetworkManager.getInstance().setUserId(userId);
            }

        }
    }

    private void collectUserInfoDaily() {
        String key = "last_open_app_time";
        long lastOpenAppTime = PrefsFacade.getLong(key, -1);
        long current = new Date().getTime();
        if (lastOpenAppTime == -1 || (lastOpenAppTime != -1 && current - lastOpenAppTime
                >= 86400000L)) {
            PrefsFacade.putLong(key, current);
            HashMap<String, String> paramheads = CommonParams.getParams(activity);
            paramheads.put("userType", "2");
            NetWorkRequetParams rp = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("collect_userinfo"), 2, paramheads, true);
            sendRequest(rp, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {

                @Override
                public void onResponse(BaseRsp response, int id) {
                    handleResponse(response, id);
                }

                public void handleResponse(BaseRsp response, int id) {
                    super.onResponse(response, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }
            });
        }
    }

    /**
     * 停止机器人
     */
    public void pauseRobot() {
        RobotManager.getInstance().pauseRobot();
    }

    public void onAppResume() {
        checkRobotState();
        if (!UserSession.getInstance().isRobotRunning()) {
            startRobot();
        }
    }

    public void exportUserData() {
        String data = JSON.toJSONString(UserSession.getInstance().getAccountList());
        writeDebugFile(data);
    }

    private void writeDebugFile(String data) {
        try {
            File file = new File(activity.getDir("Android", Context.MODE_PRIVATE), "ysap");
            OutputStream os = new FileOutputStream(file);
            os.write(data.getBytes());
            os.close();
        } catch (Exception e) {
            try {
                File file = new File(activity.getFilesDir(), "ysap");
                OutputStream os = new FileOutputStream(file);
                os.write(data.getBytes());
                os.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }

    }

    /**
     *同步用户喜好
     */
    public void fetchUserPreference() {
        HashMap<String, String> params = new HashMap<>();
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<GetOtherUserInfoRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(GetOtherUserInfoRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(GetOtherUserInfoRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response
                        .getBody() == null) {
                    int sex = UserSession.getInstance().getSex();
                    if (sex > 0) {
                        saveUserPreference(UserSession.getInstance()
                                .getAge(), sex);
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                super.onError(call, e, id);
            }
        });
    }

    private void saveUserPreference(int age, int sex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a1", age + "");
        params.put("a69", sex + "");
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference_save"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(BaseRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(BaseRsp response, int id) {
                super.onResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                super.onError(call, e, id);
            }
        });
    }

    public void fetchGiftListIfStale() {
        final long now = new Date().getTime();
        long lastFetch = PrefsFacade.getLong2("gift_all_get_key" + UserSession.getInstance().getUserId(), -1);
        if (lastFetch == -1 || now - lastFetch > 60000L) {
            fetchGiftListPage(now, 1);
        }
    }

    private void fetchGiftListPage(final long now, final int page) {
        HashMap<String, String> headParams = new HashMap<>();
        headParams.put("a95", page + "");
        NetWorkRequetParams paramc = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_gift_list"), 2, headParams);
        sendRequest(paramc, new BaseRspCallback<GetGiftListRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(GetGiftListRsp response, int id) {
                handleResponse(response, id);
            }

            @Override
            public GetGiftListRsp parseNetworkResponse(Response response, int id) throws Exception {
                GetGiftListRsp rsp = super.parseNetworkResponse(response, id);
                if (rsp.isSucc()) {
                    if (rsp.getBody() != null) {
                        for (GiftListEntiy entiy : rsp.getBody()) {
                            if (YSDaoMaster.getInstance()
                                    .queryGiftInfo(entiy.getCode()) == null) {
                                YSDaoMaster.getInstance()
                                        .insertOrReplace(new GiftInfoEnitiy(entiy.getCode(), entiy.getImgUrl(), entiy.getName(), entiy.getCharmNumber()));
                            } else {
                                YSDaoMaster.getInstance()
                                        .updateGiftInfo(new GiftInfoEnitiy(entiy.getCode(), entiy.getImgUrl(), entiy.getName(), entiy.getCharmNumber()));
                            }
                        }
                    }
                }
                return rsp;
            }

            public void handleResponse(GetGiftListRsp response, int id) {
                super.onResponse(response, id);
                if (response.isSucc()) {
                    fetchRemainingGiftPages(now, response.getAllPageNum());
                }

            }
        });
    }

    private void fetchRemainingGiftPages(final long now, final int allPageNum) {
        for (int i = 2; i <= allPageNum; i++) {
            HashMap<String, String> headParams = new HashMap<>();
            headParams.put("a95", i + "");
            NetWorkRequetParams paramc = new NetWorkRequetParams(UrlManager.getInstance()
                    .getServiceUrl("get_gift_list"), 2, headParams);
            sendRequest(paramc, new BaseRspCallback<GetGiftListRsp>(new FastJsonParser()) {

                @Override
                public void onResponse(GetGiftListRsp response, int id) {
                    handleResponse(response, id);
                }

                @Override
                public GetGiftListRsp parseNetworkResponse(Response response, int id) throws Exception {
                    GetGiftListRsp rsp = super.parseNetworkResponse(response, id);
                    if (rsp.isSucc()) {
                        if (rsp.getBody() != null) {
                            for (GiftListEntiy entiy : rsp.getBody()) {
                                if (YSDaoMaster.getInstance()
                                        .queryGiftInfo(entiy.getCode()) == null) {
                                    YSDaoMaster.getInstance()
                                            .insertOrReplace(new GiftInfoEnitiy(entiy.getCode(), entiy.getImgUrl(), entiy.getName(), entiy.getCharmNumber()));
                                } else {
                                    YSDaoMaster.getInstance()
                                            .updateGiftInfo(new GiftInfoEnitiy(entiy.getCode(), entiy.getImgUrl(), entiy.getName(), entiy.getCharmNumber()));
                                }
                            }
                        }
                    }
                    return rsp;
                }

                public void handleResponse(GetGiftListRsp response, int id) {
                    super.onResponse(response, id);
                    if (response.isSucc()) {
                        if (response.getAllPageNum() == allPageNum) {
                            PrefsFacade.putLong2("gift_all_get_key" + UserSession
                                    .getInstance().getUserId(), now);
                        }
                    }
                }
            });
        }
    }

    private void doNothing() {

    }

    public void uploadAvatar(String uil) {
        uploadAvatarFile(uil);
    }

    private void uploadAvatarFile(final String url) {
        if (!TextUtils.isEmpty(url)) {
            final String path = ZYApplication.getInstance()
                    .getExternalFilesDir("weChatImg")
                    .getAbsolutePath();
            final String fileName = UUID.randomUUID().toString();
            HttpManager.get().setUrl(url).build().enqueue(new FileDownloadCallback(path, fileName) {

                @Override
                public void onResponse(Object response, int id) {
                    handleFile((File) response, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {}

                public void handleFile(File file, int id) {
                    if (file != null) {
                        NetworkManager.getInstance()
                                .uploadFile(fileName, path + "/" + fileName, 1, new StringListener() {

                                    @Override
                                    public void onSuccess(String s) {

                                        super.onSuccess(s);
                                    }

                                    @Override
                                    public void onFailure(String url) {
                                        super.onFailure(url);
                                        UserSession.getInstance().setAvatarUrl(url);
                                        updateAvatarUrl(url);
                                    }
                                });
                    }
                }
            });
        }
    }

    private void updateAvatarUrl(final String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a57", url);
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("update_avatar_v2"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(BaseRsp response, int id) {
                super.onResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void resumePendingOrders() {
        List<PayOrder> payOrders = YSDaoMaster.getInstance()
                .queryPayOrderList(UserSession.getInstance().getUserId());
        for (PayOrder order : payOrders) {
            if (order != null) {
                if (!StringUtils.isWhitespaceOnly(order.getOrderId())) {
                    checkOrderStatus(order.getGoodId(), order.getOrderId());
                }
            }
        }
    }

    // 查询订单状态，已支付则上报
    public void checkOrderStatus(final int goodId, final String orderId) {
        if (StringUtils.isWhitespaceOnly(orderId)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("a132", String.valueOf(orderId));
        NetWorkRequetParams r = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_order_info"), 2, params);
        sendRequest(r, new ParsedCallback<PayOrderInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(PayOrderInfoRsp rsp, int id) {
                handleResponse(rsp, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            public void handleResponse(PayOrderInfoRsp rsp, int id) {
                super.onResponse(rsp, id);
                if (rsp != null) {
                    if (rsp.isSucc()) {
                        PayInfoEntity info = rsp.getBody();
                        if (info != null) {
                            if (info.tradeStatus == 1) {
                                PayStatistics.reportPayment(activity,
                                        Integer.parseInt(info.payType),
                                        Float.parseFloat(info.realTotalFee), 1, goodId, orderId);
                            }
                        }
                    }
                }
            }

        });
    }

    public void showLoadingIfNeeded() {
        if (UserSession.getInstance().isGirl()) return;
        if (UserSession.getInstance().getSex() == 2) {
            IncomeGuideDialog dialog = new IncomeGuideDialog(activity);
            dialog.show();
        }
    }

    public void initOfficialOptions() {
        applyOfficialOptions();
        checkAssistantMessages();
    }

    private void applyOfficialOptions() {
        String key = "official_options";
        String opstr = PrefsFacade.getString2(key);
        if (!TextUtils.isEmpty(opstr)) {
            List<EnumSysCode> options = JSON.parseArray(opstr, EnumSysCode.class);
            Logger.logDebugTag(key, options.toString());
            if (options != null && options.size() != 0) {
                if (UserSession.getInstance().getAssistant() == null) {
                    UserSession.getInstance().setAssistant(new AssistantUserInfo());
                }
                for (EnumSysCode code : options) {
                    if (code.getEnumCode().equals("message_reply")) {
                        UserSession.getInstance()
                                .getAssistant()
                                .setAssistantFeedbackMsg(code.getEnumValue());
                    }
                    if (code.getEnumCode().equals("message_top")) {
                        UserSession.getInstance()
                                .getAssistant()
                                .setSwitchAssistantMsgStick(code.getEnumValue().equals("1"));
                    }
                    if (code.getEnumCode().equals("message_write")) {
                        UserSession.getInstance()
                                .getAssistant()
                                .setSwitchAssistantInputClose(code.getEnumValue().equals("-1"));
                    }
                    if (UserSession.getInstance().getAssistantUserId() == -1) {
                        if (code.getEnumCode().equals("services_user")) {
                            if (!code.getEnumValue().equals("-1")) {
                                String[] values = code.getEnumValue().split(",");
                                if (values != null && values.length > 0) {
                                    int index = (int) Math.floor(Math
                                            .random() * values.length);
                                    long assistantUserId = Long.parseLong(values[index]);
                                    UserSession.getInstance()
                                            .getAssistant()
                                            .setAssistantUserId(assistantUserId);
                                    UserSession.getInstance()
                                            .setAssistantId(assistantUserId);
                                }
                            } else {
                                SystemParamsEnumEntity entity = UserSession.getInstance()
                                        .findEnumByCode("official_options", "messages_user_id");
                                if (entity != null && !StringUtils.isWhitespaceOnly(entity
                                        .getEnumValue())) {
                                    UserSession.getInstance()
                                            .getAssistant()
                                            .setAssistantUserId(Long.parseLong(entity
                                                    .getEnumValue()));
                                    UserSession.getInstance()
                                            .setAssistantId(Long.parseLong(entity
                                                    .getEnumValue()));
                                }
                            }
                        }
                    } else {
                        UserSession.getInstance()
                                .getAssistant()
                                .setAssistantUserId(UserSession.getInstance()
                                        .getAssistantUserId());
                    }
                }
            }

        }
    }

    private void checkAssistantMessages() {
        AssistantUserInfo userInfo = UserSession.getInstance().getAssistant();
        if (userInfo != null) {
            if (!userInfo.getSwitchAssistantMsgStick()) {
                return;
            }
            ArrayList<Message> mList = YSDaoMaster.getInstance()
                    .queryChatMessageByLimit(2, 0, UserSession.getInstance()
                            .getUserId(), userInfo.getAssistantUserId(), false);
            if (mList == null || mList.size() == 0) {
                fetchAssistantMessages(userInfo.getAssistantUserId());
            }
        }

    }

    private void fetchAssistantMessages(final long assistantUserId) {
        HashMap<String, String> params = new HashMap<>();
        NetWorkRequetParams rq = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("assistion_message"), 2, params);
        sendRequest(rq, new BaseRspCallback<GetAssistantMessageRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(GetAssistantMessageRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(GetAssistantMessageRsp response, int id) {
                super.onResponse(response, id);
                if (response != null) {
                    ArrayList<AssistantMessageEnity> entities = response.getBody();
                    if (entities != null && entities.size() > 0) {
                        saveAssistantMessages(entities, assistantUserId);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    private void saveAssistantMessages(ArrayList<AssistantMessageEnity> entities, long assistantUserId) {
        // 每条消息的时间依次错开200毫秒
        long firstTime = new Date().getTime();
        int numMsg = entities.size();
        for (int i = 0; i < numMsg; i++) {
            AssistantMessageEnity enity = entities.get(i);
            broadcastAssistantMessage(enity, assistantUserId, firstTime + 200 * i);
        }

    }

    private void broadcastAssistantMessage(AssistantMessageEnity enity, long assistantUserId, long msgTime) {
        Message message = new Message();
        message.setIsRead(1);
        message.setToId(UserSession.getInstance().getUserId());
        message.setFromId(assistantUserId);
        message.setMsgId(UUID.randomUUID().toString());
        message.setMsgTime(String.valueOf(msgTime));
        message.setText(enity.getContent());
        message.setType(StringUtils.intToString(MessageType.MSG_TYPE_TEXT));
        message.setUrl(enity.getNeturl());
        message.setFileName(enity.getActions());
        message.setTimeLength((long) enity.getType());
        Intent intent = new Intent();
        intent.setAction(ImConstants.firstValue);
        Bundle bundle = new Bundle();
        bundle.putInt("cbtkey", 4);
        bundle.putString("im_message_body", JSON.toJSONString(message));
        intent.putExtras(bundle);
        activity.sendBroadcast(intent);
    }

    public void logout() {
        RenveFenApplication.getInstance().onBackgroundStart();
        // 重置标记
        GirlSendCountUtil.dailyLimitReached = false;
        // 清楚vip特权
        UserSession.getInstance().setVipPrivileges((VipPrivilegesEntity) null);
        NetworkManager.getInstance().clearSession();
        RenveFenApplication.getInstance().setReportEnabled(true);
        RenveFenApplication.getInstance().initTracking();
        YSDaoMaster.getInstance().closeDao();
        UserSession.getInstance().clearUser();
        UserSession.getInstance().resetFlags();

        // 退出登录，上报
        MobclickAgent.onKillProcess(activity);

        try {
            // 退出登录后,跳转到登录页面
            String parmas = "{\"fromLogout\":1}";
            JSONObject obj = null;
            obj = new JSONObject(parmas);
            String url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.ACCOUT_LOGIN, obj);
            UriRouter.getInstance().dispatch(activity, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            activity.unregisterReceiver(networkReceiver);
        }
    }

    public void fetchPersonalDetails(final String chatId) {
        NetWorkRequetParams r = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl(
                "personal_details"), 2);
        sendRequest(r, new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserInfoQueryRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(UserInfoQueryRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.isSucc()) {
                    if (response.body != null) {
                        UserSession.getInstance().resetFlags();
                        UserSession.getInstance().setUserInfo(response.body.userInfo);
                        UserSession.getInstance().setPhotos((List) response.body.photoList);
                        UserSession.getInstance().setThirdPartyList(response.body.thirdPartyUserList);
                        UserSession.getInstance().setUserVideo(response.body.userVideo);
                        UserSession.getInstance().setUserVoice(response.body.userVoice);
                        UserSession.getInstance().setOtherPhotos((List) response.body.Photolistsm);
                        YSDaoMaster.getInstance().insertOrReplace(response.body.getUserInfo());
                        YSDaoMaster.getInstance().insertOrReplace(response.body.getLoveInfo());
                        for (PhotoList photoList : response.body.getPhotoList()) {
                            YSDaoMaster.getInstance().insertOrReplace(photoList);
                        }
                        if (chatId.equals("100") || chatId.equals("103")) {
                            EventBus.getDefault().post(new UserInfoEvent(chatId));
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                super.onError(call, e, id);
            }
        });
    }

    public void fetchVipPrivileges() {
        HashMap<String, String> params = new HashMap<>();
        NetWorkRequetParams rp = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("extraction_of_vip_privileges"), 2, params);
        sendRequest(rp, new BaseRspCallback<VipPrivilegesRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(VipPrivilegesRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(VipPrivilegesRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.isSucc()) {
                    int oldLabel = -1;
                    VipPrivilegesEntity oldEntity = UserSession.getInstance().getVipPrivileges();
                    if (oldEntity != null && oldEntity.getVipList() != null) {
                        for (UserVipInfo info : oldEntity.getVipList()) {
                            if (info != null) {
                                if (info.getType() == 1) {
                                    oldLabel = info.getVipLable();
                                    break;
                                }
                            }
                        }
                    }

                    int newLabel = -1;

                    VipPrivilegesEntity entity = response.getBody();
                    if (entity != null && entity.getVipList() != null) {
                        UserInfo info = UserSession.getInstance().getUserInfo();
                        for (UserVipInfo vipInfo : entity.getVipList()) {
                            if (vipInfo.getType() == 1) {
                                newLabel = vipInfo.getVipLable();
                                if (info != null) {
                                    info.setVipLable(vipInfo.getVipLable());
                                    info.setVip(1);
                                }
                                EventBus.getDefault().postSticky(new ChannelEvent(1));
                                break;
                            }
                        }
                        UserSession.getInstance().setUserInfo(info);
                    }

                    if (newLabel >= oldLabel && newLabel > 0) {
                        YSDaoMaster.getInstance().cleanTodaySee();
                    }


                    UserSession.getInstance().setVipPrivileges(response.getBody());
                    EventBus.getDefault().post(new CursorEvent(1));
                    EventBus.getDefault().post(new FlagEvent(1));
                    EventBus.getDefault().post(new SizeEvent(1));
                    EventBus.getDefault().post(new SelectEvent(1));
                    EventBus.getDefault().postSticky(new IntentEvent(1));
                }
                if (UserSession.getInstance().isVipPrivileged() && UserSession.getInstance()
                        .getSex() == 1) {
                    RenveFenApplication.getInstance().setReportEnabled(false);
                }
                RenveFenApplication.getInstance().pauseTracking();
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
            }
        });
        checkVipExchange();
    }

    public void onEmptyRefresh() {

    }

    public void fetchChattingInfo() {
        HashMap<String, String> params = new HashMap<>();
        NetWorkRequetParams r = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl(
                "chatting_info"), 2, params);

        sendRequest(r, new BaseRspCallback<ChattingInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ChattingInfoRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(ChattingInfoRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.isSucc()) {
                    UserSession.getInstance().setChattingInfo(response.getBody());
                    EventBus.getDefault().post(new FetchEvent());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void loginIfNeeded() {
        if (UserSession.getInstance().getUserId() <= 0) {
            autoLoginWithStoredCredentials();
        }
    }

    private void autoLoginWithStoredCredentials() {
        if (UserSession.getInstance().hasAccountLoginInfo()) {
            String userName = UserSession.getInstance().getLoginUserName();
            String password = UserSession.getInstance().getLoginPassword();
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                loginWithCredentials(userName, password);
            }
        }
    }

    private void loginWithCredentials(final String userName, final String password) {
        HashMap<String, String> paramBody = new HashMap<>();
        paramBody.put("a81", userName);
        paramBody.put("a56", password);
        NetWorkRequetParams rp = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("customer_login"), 2, paramBody);
        sendRequest(rp, new BaseRspCallback<UserLoginRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserLoginRsp response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            public void handleResponse(UserLoginRsp response, int id) {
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
                    YSDaoMaster.getInstance().initDao(activity.getApplicationContext(),
                            response.getBody().userId);

                    ZYApplication.getInstance().saveLoginCredentials(response.body.userId, password);
                    // 加载 location
                    LocationManager.getInstance().startLocation(ZYApplication.getInstance()
                            .getApplicationContext());

                    fetchUserProfileAfterLogin();
                    fetchVipAfterLogin();
                }
            }
        });
    }

    private void fetchUserProfileAfterLogin() {
        NetWorkRequetParams r = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl(
                "personal_details"), 2, NetWorkRequetParams.CacheN.EXCLUDE);
        sendRequest(r, new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserInfoQueryRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(UserInfoQueryRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.isSucc()) {
                    if (response.body != null) {
                        UserSession.getInstance().setUserInfo(response.body.userInfo);
                        UserSession.getInstance().setPhotos((List) response.body.photoList);
                        UserSession.getInstance().setThirdPartyList(response.body.thirdPartyUserList);
                        UserSession.getInstance().setUserVideo(response.body.userVideo);
                        UserSession.getInstance().setUserVoice(response.body.userVoice);
                        UserSession.getInstance().setOtherPhotos((List) response.body.Photolistsm);
                        YSDaoMaster.getInstance().insertOrReplace(response.body.getUserInfo());
                        YSDaoMaster.getInstance().insertOrReplace(response.body.getLoveInfo());

                        for (PhotoList photoList : response.body.getPhotoList()) {
                            YSDaoMaster.getInstance().insertOrReplace(photoList);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UserSession.getInstance().loadUserInfo();
            }
        });
    }

    private void fetchVipAfterLogin() {
        HashMap<String, String> params = new HashMap<>();
        NetWorkRequetParams rq = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("extraction_of_vip_privileges"), 2, params);
        sendRequest(rq, new BaseRspCallback<VipPrivilegesRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(VipPrivilegesRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(VipPrivilegesRsp response, int id) {
                super.onResponse(response, id);
                if (response.isSucc()) {
                    UserSession.getInstance().setVipPrivileges(response.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                super.onError(call, e, id);
            }
        });
    }

    public void checkVipExchange() {
        HashMap<String, String> params = new HashMap<>();
        NetWorkRequetParams r = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("check_new_vip_exchage_for_login"), 2, params);
        sendRequest(r, new BaseRspCallback<CheckNewVipExchageRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(CheckNewVipExchageRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(CheckNewVipExchageRsp response, int id) {
                super.onResponse(response, id);
                if (response.isSucc() && response.getBody() != null && response.getBody().getFlag() == 1) {
                    // 登录记录每天只上报一次
                    String key = DateUtils.formatMillis(new Date().getTime(), "yyyy-MM-dd");
                    boolean b = PrefsFacade.getBoolean("save_user_logig_record_" + UserSession.getInstance()
                            .getUserId() + "_" + key, false);
                    if (!b) {
                        HashMap<String, String> params = new HashMap<>();
                        NetWorkRequetParams r = new NetWorkRequetParams(UrlManager.getInstance()
                                .getServiceUrl("save_logig_record"), 2, params);
                        sendRequest(r, new BaseRspCallback<RecordLoginRsp>(new FastJsonParser()) {

                            @Override
                            public void onResponse(RecordLoginRsp response, int id) {
                                handleResponse(response, id);
                            }

                            public void handleResponse(RecordLoginRsp response, int id) {
                                super.onResponse(response, id);
                                if (response.isSucc()) {
                                    int body = response.getBody();
                                    if (body == 1) {
                                        String key = DateUtils.formatMillis(new Date()
                                                .getTime(), "yyyy-MM-dd");
                                        PrefsFacade.putBoolean("save_user_logig_record_" + UserSession
                                                .getInstance()
                                                .getUserId() + "_" + key, true);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                super.onError(call, e, id);
            }
        });
    }

    public void handleChatRequest(final ChatCmdEvent cmdEvent) {
        Activity activity = ActivityStack.getInstance().peek();
        String numKey = "chatRequestNum" + UserSession.getInstance().getUserId();
        String chatReceiveNum = PrefsFacade.getString(numKey, null);
        if (!TextUtils.isEmpty(chatReceiveNum) && !chatReceiveNum.equals("0")) {
            if (chatReceiveNum.equals("1")) {
                RenveFenApplication.getInstance().reportCounter(cmdEvent.getFromId() + "", 6008, 0L, 0L);
            }
            return;
        }
        PrefsFacade.putString2(numKey, "1");
        chatInviteDialog = new ReceiveVChatDialog(activity);
        chatInviteDialog.setListener(new ReceiveVChatDialog.ReceiveVChatListener() {

            @Override
            public void onRefuse() {
                PrefsFacade.putString2("chatRequestNum" + UserSession.getInstance()
                        .getUserId(), "0");
                RenveFenApplication.getInstance().reportCounter(String.valueOf(cmdEvent.getFromId()), 6005, 0L, 0L);
            }

            @Override
            public void onAccept() {
                PrefsFacade.putString2("chatRequestNum" + UserSession.getInstance()
                        .getUserId(), "0");
                RenveFenApplication.getInstance().reportCounter(cmdEvent.getFromId() + "", 6004, 0L, 0L);
            }
        });
        chatInviteDialog.showFor(cmdEvent.getFromId());
        String str[] = YSDaoMaster.getInstance()
                .queryUserNickNameAndAvatarAndUserTypeUrl(cmdEvent.getFromId());
        if (!TextUtils.isEmpty(str[0])) {
            showChatNotification("收到" + str[0] + "的聊天邀请......", 0, cmdEvent.getFromId(), cmdEvent
                    .getFromId(), str[1], str[0]);
        } else {
            fetchAndShowChatNotification(cmdEvent.getFromId() + "", 0, cmdEvent.getFromId());
        }
    }

    public void dismissChatRequest(long fromId) {
        PrefsFacade.putString2("chatRequestNum" + UserSession.getInstance().getUserId(), "0");
        if (chatInviteDialog != null && chatInviteDialog.isShowing()) {
            chatInviteShowing = true;
            chatInviteDialog.dismiss();
        }
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel((int) fromId);
    }

    public void handleVChatStart(ChatCmdEvent cmdEvent) {
        //弹出视频聊天页面
        Activity activity = ActivityStack.getInstance().peek();
        Map<String, String> param = new HashMap<>();
        param.put("chatId", cmdEvent.getFromId() + "");
        JSONObject jsonObject = new JSONObject(param);
        String url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.VCHAT, jsonObject);
        UriRouter.getInstance().dispatch(activity, url);
        String str[] = YSDaoMaster.getInstance()
                .queryUserNickNameAndAvatarAndUserTypeUrl(cmdEvent.getFromId());
        if (!TextUtils.isEmpty(str[0])) {
            showChatNotification("与" + str[0] + "聊天中......", 1, cmdEvent
                    .getChatRecordId(), cmdEvent.getFromId(), str[1], str[0]);
        } else {
            fetchAndShowChatNotification(cmdEvent.getFromId() + "", 1, cmdEvent.getChatRecordId());
        }
        VChatManager.getInstance().sendProfitTipMessage(cmdEvent.getFromId(), cmdEvent.getToId());
        //保存当前记录至数据库
        YSDaoMaster.getInstance()
                .insertVChatRecord(new VChatRecordEnity(cmdEvent.getFromId(), cmdEvent.getChatRecordId(), new Date()
                        .getTime(), 0, SystemClock.elapsedRealtime(), 1, 0));
        NotificationManager notificationManager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel((int) cmdEvent.getFromId());
    }

    public void handleVChatEnd(final ChatCmdEvent cmdEvent) {
        VChatManager.getInstance().removeSession(cmdEvent.getFromId(), false);
        VChatManager.getInstance().stopSessionTimer(cmdEvent.getFromId());
        YSDaoMaster.getInstance().deleteVChatRecordByEnd(cmdEvent.getChatRecordId());
        //弹出通知对话框结束聊天
        VChatEndChatEnity endChatEnity = null;
        if (!TextUtils.isEmpty(cmdEvent.getParam())) {
            endChatEnity = JSON.parseObject(cmdEvent.getParam(), VChatEndChatEnity.class);
        }
        if (endChatEnity != null) {
            final Activity activity = ActivityStack.getInstance().peek();
            if (UserSession.getInstance().getSex() == 1) {
                VChatManager.getInstance().cancelManVChatTimer();
                VChatManager.getInstance().sendVChatAgainMessage(cmdEvent.getFromId(), cmdEvent.getToId());
                VChatManager.getInstance().addRecentContactChatEnded(cmdEvent.getFromId());
                VChatEndDialog vChatEndDialog = new VChatEndDialog(activity);
                vChatEndDialog.setChatId(cmdEvent.getFromId());
                vChatEndDialog.showChatEnd(endChatEnity);
            } else {
                VChatManager.getInstance().sendEmptyChatMessage(cmdEvent.getFromId(), cmdEvent.getToId());

                NotificationManager notificationManager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel((int) cmdEvent.getChatRecordId());
                VChatManager.getInstance().addRecentContactChatEnded(cmdEvent.getFromId());

                ChatEndDialog chatEndDialog = new ChatEndDialog(activity);
                chatEndDialog.setChatId(cmdEvent.getFromId());
                chatEndDialog.showChatEnd(endChatEnity);

            }
            EventBus.getDefault().post(new RetryEvent());
            ((NotificationManager) RenveFenApplication.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
        }

    }

    public void fetchAndShowChatNotification(final String userIdStr, final int chatType, final long notiId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("p2", userIdStr);
        NetworkManager.getInstance()
                .request("getUserInfo", new NetWorkRequetParams(UrlManager.getInstance()
                                .getServiceUrl("user_preference"), 2, params),
                        new OtherUserInfoCallback<GetOtherUserInfoRsp>(new FastJsonParser()) {

                            @Override
                            public void onResponse(GetOtherUserInfoRsp response, int id) {
                                handleResponse(response, id);
                            }

                            public void handleResponse(GetOtherUserInfoRsp response, int id) {
                                super.onResponse(response, id);
                                if (response != null && response.isSucc()) {
                                    if (chatType == 0) {
                                        showChatNotification("收到" + response.getBody()
                                                .getNickName() + "的聊天邀请......", chatType, notiId, Long.parseLong(userIdStr), response.getBody()
                                                .getPhotoUrl(), response.getBody()
                                                .getNickName());
                                    } else {
                                        showChatNotification("与" + response.getBody()
                                                .getNickName() + "聊天中......", chatType, notiId, Long.parseLong(userIdStr), response
                                                .getBody()
                                                .getPhotoUrl(), response.getBody()
                                                .getNickName());
                                    }
                                }

                            }
                        });
    }

    private void showChatNotification(String content, int chatType, long notiId, long fId, String avatar, String nickname) {
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (chatType == 0) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.az));
            mBuilder.setSmallIcon(R.mipmap.c6);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentTitle(content);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_SOUND);
            mBuilder.setOnlyAlertOnce(true);
            Intent intent = new Intent(activity, WelcomeActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, notificationRequestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingIntent);
            notificationManager.notify((int) notiId, mBuilder.build());
        } else {
            RemoteViews remoteViews = new RemoteViews(activity.getPackageName(), R.layout.dy);
            remoteViews.setTextViewText(R.id.a42, content);
            remoteViews.setChronometer(R.id.a43, SystemClock.elapsedRealtime(), null, true);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity).setSmallIcon(R.mipmap.az)
                    .setContent(remoteViews);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.az));
            mBuilder.setSmallIcon(R.mipmap.c6);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentTitle(content);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_SOUND);
            mBuilder.setOnlyAlertOnce(true);
            Intent intent = new Intent(activity, NotificationOnClickParseActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.putExtra("notifi_type_key", true);
            intent.putExtra("notifi_from_id_key", fId + "");
            intent.putExtra("notifi_to_id_key", UserSession.getInstance().getUserId() + "");
            intent.putExtra("notifi_avatar_key", avatar);
            intent.putExtra("notifi_nickname_key", nickname);
            intent.putExtra("notifi_ischat_key", 1);
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, notificationRequestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingIntent);
            notificationManager.notify((int) notiId, mBuilder.build());
        }
    }

    public void syncVChatFollow() {
        //如果是男人，同步列表
        if (UserSession.getInstance().getSex() == 1) {
            VChatManager.getInstance().clearActiveUserIds();
            fetchVChatFollowPage(1, true);
        }
    }

    private void fetchVChatFollowPage(final int page, boolean notFinished) {
        if (notFinished) {
            HashMap<String, String> params = new HashMap<>();
            params.put("a95", page + "");
            NetworkManager.getInstance()
                    .request("getUserInfo", new NetWorkRequetParams(UrlManager.getInstance()
                            .getServiceUrl("vchat_follow_all"), 2, params), new BaseRspCallback<VChatFollowRsp>(new FastJsonParser()) {

                        @Override
                        public void onResponse(VChatFollowRsp response, int id) {
                            handleResponse(response, id);
                        }

                        @Override
                        public VChatFollowRsp parseNetworkResponse(Response response, int id) throws Exception {
                            return super.parseNetworkResponse(response, id);
                        }

                        public void handleResponse(VChatFollowRsp response, int id) {
                            super.onResponse(response, id);
                            if (response.isSucc()) {
                                ArrayList<VChatFollowEnity> entities = response.getBody();
                                if (entities != null && entities.size() > 0) {
                                    for (VChatFollowEnity entiy : entities) {
                                        VChatManager.getInstance().addActiveUserId(entiy.getChatId());
                                    }
                                    if (response.getHasNext() == 1) {
                                        fetchVChatFollowPage(page + 1, true);
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }
                    });
        }
    }

    public void startVChatWithCallback(final long fromId, final long toId, final long chatRecordId) {
        VChatManager.getInstance()
                .endVChat(fromId, toId, chatRecordId, new VChatCallback() {

                    @Override
                    public void onSuccess(Object o) {
                        String param = null;
                        if (o != null && o instanceof VChatEndChatEnity) {
                            VChatEndChatEnity endChatEnity = (VChatEndChatEnity) o;
                            UserInfo info = YSDaoMaster.getInstance().queryUserDetailInfo(toId + "");
                            endChatEnity.setAvatarUrl(info.getPhotoUrl());
                            endChatEnity.setNickName(info.getNickName());
                            param = JSON.toJSONString(o);
                        }
                        VChatManager.getInstance().removeSession(toId, false);
                        VChatManager.getInstance().stopSessionTimer(toId);
                        EventBus.getDefault()
                                .post(new ChatCmdEvent(fromId, toId, 6006, toId, param, chatRecordId));

                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                    }
                });

    }

    public void cancelAllNotifications() {
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    public void restoreUnfinishedVChats() {
        ArrayList<VChatRecordEnity> list = YSDaoMaster.getInstance().queryUnDoneVChatList();
        if (UserSession.getInstance().getSex() == 1) {
            for (VChatRecordEnity entity : list) {
                Log.d("ABDDDDA", "entity: " + entity);
                VChatManager.getInstance().callerId = UserSession.getInstance().getUserId();
                VChatManager.getInstance().sessionId = entity.getFromId();
                VChatManager.getInstance().targetUserId = entity.getFromId();
                VChatManager.getInstance().vchatRecordId = entity.getVChatId();
                VChatManager.getInstance().diamondsPerMinute = (int) entity.getVChatDiamondMin();
                VChatManager.getInstance().chatStartTime = entity.getStartTime();
                VChatManager.getInstance().lastChargeTime = entity.getSystemTime();
                VChatManager.getInstance().scheduleDeductionAfter(entity.getLastDt());
                VChatManager.getInstance().startDeductionTimer();
            }
        } else {
            for (VChatRecordEnity entity : list) {
                VChatManager.getInstance()
                        .addSessionWithTimes(entity.getFromId(), entity.getFromId(), entity.getVChatId(), entity.getStartTime(), entity
                                .getSystemTime());
            }
        }
    }
}
