/*
 * Hosts the main tab screen and, while it lives, receives the app's EventBus events. onCreate
 * builds a MainPresenter, runs its startup calls and sets up the tabs before registering with
 * EventBus, so currentTab and tabManager exist when the first (possibly sticky) events arrive;
 * onDestroy unregisters. Each incoming Message becomes one of four things, depending on the open
 * tab, the resumed state and whether the app is in the background: a ShowEvent, a popup activity,
 * a system notification or a ShareDialogHelper dialog. A tapped notification opens
 * NotificationOnClickParseActivity, which either opens the chat itself or posts a sticky
 * NotificationChatEvent that this class consumes. A back press moves the task to the background
 * instead of closing it.
 */
package braberio.renvefen.com.zhiyue.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import com.renvefen.moyueyue.R;
import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.MessageType;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.event.BackEvent;
import braberio.renvefen.com.framework.event.ChatCmdEvent;
import braberio.renvefen.com.framework.event.ChatUserEvent;
import braberio.renvefen.com.framework.event.ClickEvent;
import braberio.renvefen.com.framework.event.ErrorEvent;
import braberio.renvefen.com.framework.event.HideEvent;
import braberio.renvefen.com.framework.event.LoginEvent;
import braberio.renvefen.com.framework.event.LogoutEvent;
import braberio.renvefen.com.framework.event.NameEvent;
import braberio.renvefen.com.framework.event.NotificationChatEvent;
import braberio.renvefen.com.framework.event.ScanEvent;
import braberio.renvefen.com.framework.event.ShowEvent;
import braberio.renvefen.com.framework.event.SyncEvent;
import braberio.renvefen.com.framework.event.SystemNotificationEvent;
import braberio.renvefen.com.framework.manager.KeepFriendManager;
import braberio.renvefen.com.framework.location.LocationManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.tabhost.OnTabChangeListener;
import braberio.renvefen.com.framework.tabhost.TabManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.chat.ShareDialogHelper;
import braberio.renvefen.com.framework.chat.EmojiSpanner;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.alias.EmptyHolder;
import braberio.renvefen.com.imsocket.service.IMCoreSendService;
import braberio.renvefen.com.imsocket.service.ImCoreReceiverService;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.activity.ActivityStack;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.zhiyue.Robot.advert.AdvertSender;
import braberio.renvefen.com.zhiyue.home.MainPresenter;
import braberio.renvefen.com.zhiyue.main.ZYApplication;
import braberio.renvefen.com.zhiyue.screen.ScreenStateMonitor;

public class MainActivity extends RenveFenActivity implements EasyPermissions.PermissionCallbacks {

    private MainPresenter mainHelper;
    /**
     * Public so other screens can reach the tab host; ClickEvent also uses it here to switch tabs.
     */
    public TabManager tabManager;

    private long startTime = 0;
    /**
     * True only between onResume and onPause. It decides whether an incoming Message is handled in
     * place, and which activity hosts the share dialog.
     */
    private boolean isResumed = false;
    /**
     * Set by onBackPressed and read by finish(). onResume clears it, so a later finish() closes
     * the activity normally.
     */
    private boolean exitToBackground = false;

    /**
     * Loaded lazily on the first background message. HideEvent reloads it.
     */
    private ArrayList<Long> robotIds = null;
    /**
     * Tag of the visible tab. It is set to "/homeyue" by selectDefaultTab and updated in
     * onTabChangeBefore before each switch.
     */
    private String currentTab;
    /**
     * Counts down once for each background popup. Nothing in this class raises it again, so after
     * three popups every later robot message while the screen is on becomes a notification.
     */
    private int remainingBackgroundPopups = 3;
    /**
     * Incremented after each use, giving request codes 1000, 1001, 1002 and so on for the
     * notification PendingIntents.
     */
    private int notificationRequestCode = 1000;
    /**
     * Set to true by the sticky ErrorEvent handler.
     */
    public boolean notified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the string "0" under a key that includes the current user id, for example
        // "chatRequestNum42" for user 42.
        PrefsFacade.putString("chatRequestNum" + UserSession.getInstance().getUserId(), "0");

        // Must be created before initTabs, because the tab specs and fragment classes come from
        // the presenter.
        mainHelper = new MainPresenter(this);
        mainHelper.cancelAllNotifications();
        VChatManager.getInstance().register();
        mainHelper.loginIfNeeded();
        mainHelper.restoreSessionIds();
        mainHelper.onAppResume();

        setContentView(R.layout.activity_main);
        // Runs before EventBus registration, so handlers that read currentTab or tabManager never
        // see them unset.
        initTabs(savedInstanceState);

        titleBar.setCustomTitleBar(-1);
        // Registering delivers any pending sticky events (NotificationChatEvent,
        // SystemNotificationEvent, NameEvent, LogoutEvent, ErrorEvent) straight away, so this has
        // to come after the presenter and tabs exist.
        EventBus.getDefault().register(this);

        mainHelper.refreshUnreadCount();
        mainHelper.fetchMessages();
        requestLocationPermission();

        KeepFriendManager.getInstance().syncFriends(-1L);
        mainHelper.fetchGiftListIfStale();
        mainHelper.showLoadingIfNeeded();

        // The Handler is created on the main thread, so resumePendingOrders runs there about 1000
        // ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainHelper.resumePendingOrders();
            }
        }, 1000);

        mainHelper.fetchUserPreference();
        requestStoragePermission();
        mainHelper.initOfficialOptions();
        mainHelper.checkVipExchange();
        mainHelper.syncVChatFollow();
        mainHelper.restoreUnfinishedVChats();
        // Written a second time at the end, so the counter is "0" when onCreate returns even if a
        // presenter call in between changed it.
        PrefsFacade.putString("chatRequestNum" + UserSession.getInstance().getUserId(), "0");
    }

    @AfterPermissionGranted(1)
    private void requestLocationPermission() {
        String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, permission)) {
            LocationManager.getInstance().startLocation(RenveFenApplication.getInstance().getApplicationContext());
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.location_permission_rationale), 1, permission);
        }
    }

    @AfterPermissionGranted(3)
    private void requestStoragePermission() {
        String[] storagePerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, storagePerms)) {
            mainHelper.exportUserData();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_permission_rationale), 3, storagePerms);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the main screen as active in the application.
        ZYApplication.getInstance().setMainActive(true);
        // Re-entering the screen with the inbox tab open refreshes it, just as switching to the
        // inbox does.
        if ("/inbox".equals(currentTab)) {
            mainHelper.postMainRefresh();
        }
        isResumed = true;
        exitToBackground = false;
        // Both IM services are started on every resume. Starting a service that is already running
        // only delivers another start command to it.
        startService(new Intent(this, IMCoreSendService.class));
        startService(new Intent(this, ImCoreReceiverService.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before super.onDestroy, so no handler runs on a destroyed
        // activity.
        ZYApplication.getAppState().onMainDestroyed();
        EventBus.getDefault().unregister(this);
        mainHelper.unregisterNetworkReceiver();
        UserSession.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The flag must be set before super.onBackPressed, which calls the overridden finish().
        // All other activities are closed first, and this one is then only moved to the back.
        exitToBackground = true;
        ActivityStack.getInstance().finishAllExcept(this);
        super.onBackPressed();
    }

    // After a back press the task is only sent to the background instead of being closed
    @Override
    public void finish() {
        if (exitToBackground) {
            // The activity is not finished on this path, so onDestroy does not run and the
            // EventBus registration stays in place.
            moveTaskToBack(true);
        } else {
            super.finish();
        }
    }

    private void initTabs(Bundle savedInstanceState) {
        // The layout must contain a TabHost with the platform id android.R.id.tabhost.
        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabManager = new TabManager(this, tabHost, getSupportFragmentManager());
        tabManager.addTabs(mainHelper.createTabs(), mainHelper.getFragmentClasses());
        // Chooses the starting tab before the change listener is attached, so the listener does
        // not run for this first selection.
        selectDefaultTab();
        tabManager.setOnTabChangeListener(new OnTabChangeListener() {
            @Override
            public void onTabChangeBefore(final String oldTab, String newTabTag) {
                Logger.logDebugTag("RenveFenActivity", "tabChangeBefore: from: " + oldTab + " to: " + newTabTag);
                currentTab = newTabTag;
                // Refreshes only when the inbox is newly entered. Going from "/homeyue" to
                // "/inbox" refreshes; re-selecting "/inbox" or moving between other tabs does not.
                if (!"/inbox".equals(oldTab) && "/inbox".equals(newTabTag)) {
                    mainHelper.refreshUnreadCount();
                    mainHelper.postMainRefresh();
                }
            }

            @Override
            public void onTabChanged(String t, String t1) {
            }
        });
    }

    private void selectDefaultTab() {
        // currentTab is null on a fresh create, so the home tab "/homeyue" is selected.
        if (StringUtils.isEmpty(currentTab)) {
            currentTab = "/homeyue";
        }
        tabManager.setCurrentTab(currentTab);
    }

    private boolean isInBackground(Context context) {
        // The answer comes from the application's shared state; the context argument is not
        // consulted.
        return ZYApplication.getAppState().isBackground();
    }

    /**
     * Builds an auto-cancelling notification that shows the text with emoji spans. Tapping it
     * opens NotificationOnClickParseActivity, and the extra keys set here must match the ones read
     * there.
     */
    private void showNotification(String avatar, String nickName, String msg, long fid, long tid, int ischat) {
        NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(this);
        localBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notification_large_icon));
        localBuilder.setSmallIcon(R.mipmap.notification_small_icon);
        localBuilder.setAutoCancel(true);
        localBuilder.setContentTitle(nickName);
        localBuilder.setPriority(2);
        localBuilder.setContentText(EmojiSpanner.spanEmoji(this, msg));
        localBuilder.setDefaults(3);
        localBuilder.setOnlyAlertOnce(true);
        Intent i = new Intent(this, NotificationOnClickParseActivity.class);
        i.putExtra("notifi_type_key", true);
        // The ids are sent as strings, because the receiver reads them with getStringExtra and
        // compares them with String.valueOf of the user id.
        i.putExtra("notifi_from_id_key", "" + fid);
        i.putExtra("notifi_to_id_key", "" + tid);
        i.putExtra("notifi_avatar_key", avatar);
        i.putExtra("notifi_nickname_key", nickName);
        i.putExtra("notifi_ischat_key", ischat);
        // Each notification gets a new request code (1000, 1001, ...). With a shared request code,
        // a later notification would overwrite the extras of an earlier pending intent.
        localBuilder.setContentIntent(PendingIntent.getActivity(this, notificationRequestCode++, i, PendingIntent.FLAG_UPDATE_CURRENT));
        ((NotificationManager) getSystemService("notification")).notify((int) fid, localBuilder.build());
    }

    private boolean isScreenLockShowing(Context context) {
        // Looks only at the top activity of the most recent task and returns true only when it is
        // ScreenLockMessageActivity.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity != null && topActivity.getClassName().equals(ScreenLockMessageActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    private void handleMessageNotification(Message message) {
        // Only senders with an id of 0 or more, or one of the two special ids -10001 and -10002,
        // are handled. Any other negative id, and a null message, are ignored.
        if (message != null && (message.getFromId() >= 0L || message.getFromId() == -10001L || message.getFromId() == -10002L)) {
            // Index 0 holds the nickname and index 1 the avatar URL; index 2 is passed on
            // unchanged to the share dialog.
            String[] row = YSDaoMaster.getInstance().queryUserNickNameAndAvatarAndUserTypeUrl(message.getFromId());

            // The two special accounts get a fixed name and a local drawable avatar instead of the
            // stored values.
            if (message.getFromId() == -10001L && row != null && row.length >= 1) {
                row[0] = getString(R.string.system_account_name);
                row[1] = "drawable://" + R.mipmap.w_xingxiang_zjfk;
            } else if (message.getFromId() == -10002L
                    && row != null && row.length >= 1) {
                row[0] = getString(R.string.service_account_name);
                row[1] = "drawable://" + R.mipmap.w_xingxiang_xhwd;
            }

            // Without both a name and an avatar, no notification, popup or dialog is shown.
            if (row == null || TextUtils.isEmpty(row[0]) || TextUtils.isEmpty(row[1])) {
                return;
            }

            String msg = null;
            // Picks the preview text from the message type; only text and advert messages show
            // their own text.
            if (message.getType().equals(StringUtils.intToString(MessageType.MSG_TYPE_IMG))) {
                msg = getString(R.string.msg_preview_advert_chat);
            } else if (message.getType().equals(StringUtils.intToString(MessageType.MSG_TYPE_VOICE))) {
                msg = getString(R.string.msg_preview_advert_list);
            } else if (message.getType().equals(StringUtils.intToString(MessageType.MSG_TYPE_VIDEO))) {
                msg = getString(R.string.msg_preview_advert_guard);
            } else if (message.getType().equals(StringUtils.intToString(MessageType.MSG_TYPE_SECRET))) {
                msg = getString(R.string.msg_preview_advert_photo);
            } else if (message.getType().equals(StringUtils.intToString(MessageType.MSG_TYPE_GIFT))) {
                msg = getString(R.string.msg_preview_advert_vchat);
            } else if (message.getType().equals(StringUtils.intToString(MessageType.MSG_TYPE_TEXT))
                    || message.getType().equals(StringUtils.intToString(MessageType.MSG_TYPE_ADVERT))) {
                msg = message.getText();
            } else {
                // Any other message type produces no notification of any kind.
                return;
            }

            // Applied after the type mapping, so a message with isDestroy 1 always shows this
            // fixed text, even a text message.
            if (message.getIsDestroy() == 1) {
                msg = "收到了一条私房话，请及时查看哦！";
            }

            if (isInBackground(this)) {
                Log.d("ASASAAS", "后台");
                // An empty result is also re-queried, so the database may be read again on each
                // background message until a robot id is found.
                if (robotIds == null || robotIds.size() == 0) {
                    robotIds = YSDaoMaster.getInstance().queryRobotIds();
                }
                // Robot messages open a popup a limited number of times, then fall back to a notification
                if (robotIds.contains(message.getFromId())) {
                    // Robot messages get the popup only while the screen is on and unlocked and
                    // the lock-screen message activity is not already on top. Otherwise the else
                    // branch opens ScreenLockMessageActivity with the same extras.
                    if (!isScreenLockShowing(this) && !ScreenStateMonitor.getInstance().isScreenOffOrLocked()) {
                        // With the starting value of 3, the first three qualifying robot messages
                        // open BackgroundMessageActivity and the fourth falls through to
                        // showNotification.
                        if (remainingBackgroundPopups > 0) {
                            remainingBackgroundPopups--;
                            Intent intent = new Intent(this, BackgroundMessageActivity.class);
                            intent.putExtra("msg_key_nick", row[0]);
                            intent.putExtra("msg_key_avatar_url", row[1]);
                            intent.putExtra("msg_key_message", msg);
                            intent.putExtra("msg_key_fromid", message.getFromId());
                            intent.putExtra("msg_key_ischat", message.getIsChat());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            showNotification(row[1], row[0], msg, message.getFromId(), message.getToId(), message.getIsChat());
                        }
                    } else {
                        Intent i = new Intent(this, ScreenLockMessageActivity.class);
                        i.putExtra("msg_key_nick", row[0]);
                        i.putExtra("msg_key_avatar_url", row[1]);
                        i.putExtra("msg_key_message", msg);
                        i.putExtra("msg_key_fromid", message.getFromId());
                        i.putExtra("msg_key_ischat", message.getIsChat());
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                } else {
                    showNotification(row[1], row[0], msg, message.getFromId(), message.getToId(), message.getIsChat());
                }
            } else {
                // In the foreground the dialog attaches to this activity while it is resumed, and
                // otherwise to the top of the activity stack.
                ShareDialogHelper.showShareDialog((isResumed ? this : ActivityStack.getInstance().peek()), row[0], msg, row[1], row[2], message.getFromId(), message.getIsChat());
            }
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final Message message) {
        Log.e("MSGAABB", "Main message: " + message.toString());
        // Runs on the posting thread. With the inbox tab open and resumed, it only posts ShowEvent
        // and builds no notification; otherwise it switches to the UI thread, because the handling
        // there starts activities and dialogs.
        if (currentTab.equals("/inbox") && isResumed) {
            EventBus.getDefault().post(new ShowEvent());
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Messages whose extra type is 1 produce no notification.
                    if (message.getExtraType() != 1) {
                        handleMessageNotification(message);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SyncEvent event) {
        Logger.logDebugTag("RenveFenActivity", "get msg : QueryUnreadCountEvent");
        // Recounts unread messages whenever a SyncEvent arrives.
        mainHelper.refreshUnreadCount();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NotificationChatEvent event) {
        if (event == null) return;
        // The ids are compared as strings; an event meant for another user is left sticky and not
        // acted on.
        if (!String.valueOf(UserSession.getInstance().getUserId()).equals(event.getToId())) return;
        if (event.getFromId().equals("-10001") || event.getFromId().equals("-10002")) return;

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("chatId", event.getFromId());
        paramMap.put("chatNickName", event.getNickName());
        paramMap.put("chatAvatarUrl", event.getAvatarUrl());
        final String url;
        // isChat 1 opens the VCHAT path and any other value opens CHAT, with the sender id as
        // chatId.
        if (event.getIsChat() == 1) {
            url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.VCHAT, new JSONObject(paramMap));
            UriRouter.getInstance().dispatch(this, url);
        } else {
            url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.CHAT, new JSONObject(paramMap));
            UriRouter.getInstance().dispatch(this, url);
        }
        // Removing the sticky event stops it from being replayed the next time any subscriber
        // registers.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SystemNotificationEvent event) {
        Log.d("RenveFenActivity", "SystemNotificationEvent: " + event.toString());
        if (event == null) return;
        String paramStr = event.getParam();
        try {
            if (!TextUtils.isEmpty(paramStr)) {
                JSONObject rootJson = new JSONObject(paramStr);
                if (rootJson != null) {
                    // getString throws when "code" is missing or the parameter is not valid JSON;
                    // the catch below swallows it.
                    String statusCode = rootJson.getString("code");
                    if (!TextUtils.isEmpty(statusCode)) {
                        // Codes 100 to 106 fetch personal details, passing the code on. Code 108
                        // fetches VIP privileges, 109 and 110 trigger an empty refresh, and 111 to
                        // 113 fetch chatting info. Any other code is ignored.
                        if (statusCode.equals("100") || statusCode.equals("101")
                                || statusCode.equals("104") || statusCode.equals("105")
                                || statusCode.equals("106") || statusCode.equals("102")
                                || statusCode.equals("103")) {
                            mainHelper.fetchPersonalDetails(statusCode);
                        } else if (statusCode.equals("108")){
                            mainHelper.fetchVipPrivileges();
                        } else if (statusCode.equals("109") || statusCode.equals("110")) {
                            mainHelper.onEmptyRefresh();
                        } else if (statusCode.equals("111") || statusCode.equals("112") || statusCode.equals("113")) {
                            mainHelper.fetchChattingInfo();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removed after the try block, so an event that fails to parse is still consumed.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideEvent event) {
        // Replaces the cached robot id list with a fresh query.
        robotIds = YSDaoMaster.getInstance().queryRobotIds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyHolder event) {
        // An EmptyHolder event triggers an automatic login through NetworkManager.
        NetworkManager.getInstance().autoLogin();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NameEvent event) {
        // Passes the event's name to uploadAvatar and then removes the sticky event, so it is
        // handled only once.
        mainHelper.uploadAvatar(event.getName());
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRobotAdvertEvent(ScanEvent event) {
        // Schedules an advert with the argument false each time a ScanEvent arrives.
        AdvertSender.getInstance().scheduleAdvert(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        // On the sticky logout event, pauses the robot through the presenter and then clears the
        // event.
        mainHelper.pauseRobot();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ErrorEvent event) {
        // Only records the flag and clears the sticky event.
        notified = true;
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickEvent event) {
        // Switches by index rather than by tag; index 2 is the third tab in the order given by
        // createTabs.
        tabManager.getTabHost().setCurrentTab(2);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ChatCmdEvent chatCmdEvent) {
        Log.d("RenveFenActivity", chatCmdEvent.toString());
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (chatCmdEvent == null) {
                    return;
                }

                if (chatCmdEvent.getToId() != UserSession.getInstance().getUserId()) {
                    return;
                }

                // 6007 records a session stamped with the current time and marks the sender as a
                // recent contact before the presenter handles the start. 6002, 6003 and 6006 go to
                // the presenter, and 6009 goes to VChatManager.handleSessionEvent.
                if (chatCmdEvent.getChatCmdType() == 6007) {
                    VChatManager.getInstance().addSession(chatCmdEvent.getFromId(), chatCmdEvent.getVChatId(),
                            new Date().getTime(), chatCmdEvent.getChatRecordId());
                    VChatManager.getInstance().addRecentContactChatStarted(chatCmdEvent.getFromId());
                    mainHelper.handleVChatStart(chatCmdEvent);
                } else if (chatCmdEvent.getChatCmdType() == 6002) {
                    mainHelper.handleChatRequest(chatCmdEvent);
                } else if (chatCmdEvent.getChatCmdType() == 6003) {
                    mainHelper.dismissChatRequest(chatCmdEvent.getFromId());
                } else if (chatCmdEvent.getChatCmdType() == 6006) {
                    mainHelper.handleVChatEnd(chatCmdEvent);
                } else if (chatCmdEvent.getChatCmdType() == 6008) {
                    // 6008 shows a dialog with only a confirm button on the top activity and then
                    // posts a LoginEvent.
                    PromptDialog dialog = new PromptDialog(ActivityStack.getInstance().peek());
                    dialog.showWithCloseButton(getString(R.string.filter_dialog_message), null, false, false, false);
                    dialog.setButtonTexts("", getString(R.string.filter_dialog_confirm));
                    dialog.setTitle(R.string.filter_dialog_title);
                    EventBus.getDefault().post(new LoginEvent());
                } else if (chatCmdEvent.getChatCmdType() == 6009) {
                    if (chatCmdEvent.getToId() == UserSession.getInstance().getUserId()) {
                        Log.d("AASSXX", "接收到心跳: " + chatCmdEvent.toString());
                        VChatManager.getInstance().handleSessionEvent(chatCmdEvent);
                    }
                }
            }
        });

    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final ChatUserEvent chatUserEvent) {
        // Delivered on the posting thread, so the presenter call is moved to the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainHelper.fetchAndShowChatNotification(chatUserEvent.getUserId(), chatUserEvent.getChatType(), chatUserEvent.getContent());
            }
        });
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserRemovedEvent(BackEvent event) {
        // The dialog is attached to the top of the activity stack, which may be a different screen
        // from this one.
        Activity activity = ActivityStack.getInstance().peek();
        PromptDialog dialog = new PromptDialog(activity);
        dialog.showWithCloseButton(getString(R.string.login_user_removed_message), new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                // Only confirm logs out; cancel just closes the dialog.
                mainHelper.logout();
            }

            @Override
            public void onCancel() {
            }
        }, false, false, false);
        dialog.setButtonTexts(getString(R.string.dialog_cancel), getString(R.string.dialog_confirm));
    }
}
