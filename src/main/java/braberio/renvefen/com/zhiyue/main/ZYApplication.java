package braberio.renvefen.com.zhiyue.main;

import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvefen.advert.AdertManager;

import braberio.renvefen.com.framework.chat.ChannelUtils;
import braberio.renvefen.com.framework.chat.CrashHandler;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.IMServiceLauncher;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.EnvConfig;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.zhiyue.Robot.RobotManager;
import braberio.renvefen.com.zhiyue.screen.ScreenStateMonitor;

/**
 * The app's Application, named in the manifest. onCreate prepares what every screen and service
 * reads from the first moment (preferences, the environment switch, the crash handler, the route
 * table, the screen-state monitor). The hooks RenveFenApplication declares are the framework's
 * way into the IM client, the robot messages and the adverts:
 * <ul>
 * <li>IM: reportPair logs the IM client in, onBackgroundStart stops it; reportRecord,
 * reportEventDetail/Extended/Full, reportCustomEvent and reportLongRecord hand the outgoing text,
 * audio, file, shared, image and video messages of IMCoreSendService to IMServiceLauncher;
 * reportCounter and reportCounterWithLabel send the VChat commands (6002-6009).</li>
 * <li>Robots: reportFlag, reportFlags, reportDuration(WithLabel), pauseTracking, resumeTracking,
 * stopTracking and setReportEnabled call the RobotManager step the calling screen has just made
 * due (a reply or gift to a robot, a greeting, a hosted chat, a VIP purchase, logout).</li>
 * <li>Adverts: onForegroundStart loads the city codes, flushReports starts the adverts once the
 * first location is known, initTracking stops them at logout.</li>
 * </ul>
 */
public class ZYApplication extends RenveFenApplication {

    /**
     * Suffixed with the user id, e.g. "im_last_login_time_42". Renaming it loses every stored
     * time, so each user's next login reports 0.
     */
    private static final String LAST_LOGIN_TIME_KEY = "im_last_login_time_";

    /**
     * Static and created with the class. Its isBackground still goes through getInstance(), so it
     * only answers once the Application exists.
     */
    private static final AppState appState = new AppState();

    /**
     * The time of the login before the current one of this user, in ms; 0 when there was none.
     */
    private long lastLoginTime = 0;

    /**
     * The running application; the same object as RenveFenApplication.getInstance(), typed for the
     * members only this class has.
     */
    public static ZYApplication getInstance() {
        // The cast holds only while the manifest names this class as the Application; any other
        // Application class makes it throw ClassCastException.
        return (ZYApplication) RenveFenApplication.getInstance();
    }

    public static AppState getAppState() {
        return appState;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The preference store keeps the first context it gets; every session value reads it.
        PrefsFacade.init(this);
        EnvConfig.refreshDebugMode(this);
        CrashHandler.getInstance().init(this);
        // Screens open each other through the route table in assets/uiInterpreter.conf.
        UriRouter.getInstance().initialize(this);
        // Registered at start so the screen state is known before any screen asks; later register
        // calls do nothing.
        ScreenStateMonitor.getInstance().register(this);
    }

    /**
     * Starts the IM client with the account saved by the last login, so messages arrive as soon as
     * the app runs. Without a saved user id and password nothing is started; the login that
     * follows connects through reportPair.
     */
    public void startIMService() {
        // A saved id of 0 or less, or an empty password, means nothing is saved; the receiver's
        // network-back calls then start nothing.
        long userId = UserSession.getInstance().getLoginUserId();
        String password = UserSession.getInstance().getLoginPassword();
        Logger.logDebugTag("ImService", "start IM for saved user " + userId);
        // Both checks run before connectIm, so the IM client is never started with an empty
        // password from here.
        if (userId > 0 && !TextUtils.isEmpty(password)) {
            connectIm(userId, password);
        }
    }

    /**
     * Same as reportPair; the welcome screen's auto-login uses this name.
     */
    public void saveLoginInfo(String userId, String password) {
        // pairName must be a decimal user id; reportPair throws NumberFormatException otherwise.
        reportPair(userId, password);
    }

    /**
     * Same as reportPair; the main screen's re-login uses this name.
     */
    public void saveLoginCredentials(String userId, String password) {
        reportPair(userId, password);
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    /**
     * Marks whether the main screen is showing; MainActivity sets it on resume and clears it on
     * destroy through getAppState().
     */
    public void setMainActive(boolean active) {
        // setMainActive(false) has the same effect as AppState.onMainDestroyed.
        appState.mainActive = active;
    }

    /**
     * A login succeeded (account, register, reset password, auto-login): remembers the previous
     * login time of this user for the robot scheduling, stores this one, and logs the IM client in
     * with the same user id and password.
     */
    @Override
    public void reportPair(String pairName, String values) {
        // A null, empty or non-numeric id throws here, before any time is read or stored and
        // before the IM connect.
        long userId = Long.parseLong(pairName);
        lastLoginTime = PrefsFacade.getLong(LAST_LOGIN_TIME_KEY + userId, 0);
        PrefsFacade.putLong(LAST_LOGIN_TIME_KEY + userId, System.currentTimeMillis());
        // The second argument is the password; it is not stored here.
        connectIm(userId, values);
    }

    /**
     * Logout: stops the IM client.
     */
    @Override
    public void onBackgroundStart() {
        // This stops only the IM client. Robots and adverts are stopped through resumeTracking,
        // setReportEnabled and initTracking.
        IMServiceLauncher.stopImService();
    }

    /**
     * Text message (type 1001): text, receiver id, message id, tag, send way, read-once flag,
     * extra JSON, chat flag.
     */
    @Override
    public void reportRecord(String recordName, String recordType, String recordValue, int recordLevel, int placeholder,
                             int reportLevel, String reportPerson, int alertLevel) {
        // Arguments pass through in the same order. The hook's parameter names do not describe
        // their content; the list above does. Reordering breaks the message silently.
        IMServiceLauncher.sendTextMessage(recordName, recordType, recordValue, recordLevel, placeholder, reportLevel,
                reportPerson, alertLevel);
    }

    /**
     * Voice message (type 5003) once its file is uploaded: url, file name, file length, duration,
     * receiver id, message id, tag, send way, read-once flag, extra JSON, chat flag.
     */
    @Override
    public void reportEventDetail(String eventName, String eventType, long eventValue, long externalInfo, String paraName,
                                  String paraValue, int priority, int alertLevel, int monitorLevel, String emergencyContact,
                                  int placeholder) {
        // Same rule: the order of the list above is the order IMServiceLauncher takes.
        IMServiceLauncher.sendAudioMessage(eventName, eventType, eventValue, externalInfo, paraName, paraValue, priority,
                alertLevel, monitorLevel, emergencyContact, placeholder);
    }

    /**
     * File message (type 5001): url, file name, length, receiver id, message id, tag, send way,
     * read-once flag, extra JSON, image MD5, chat flag.
     */
    @Override
    public void reportEventExtended(String eventName, String eventType, long eventValue, String externalInfo, String paraName,
                                    int priority, int alertLevel, int monitorLevel, String emergencyContact, String custom1,
                                    int placeholder) {
        IMServiceLauncher.sendFileMessage(eventName, eventType, eventValue, externalInfo, paraName, priority, alertLevel,
                monitorLevel, emergencyContact, custom1, placeholder);
    }

    /**
     * Shared message (type 11000), for an image message that carries extra JSON: url, file name,
     * length, receiver id, message id, extra JSON, tag, send way, read-once flag, image MD5, chat
     * flag.
     */
    @Override
    public void reportEventFull(String eventName, String eventType, long eventValue, String extraValue, String paraName,
                                String paraValue, int priority, int alertLevel, int monitorLevel, String emergencyContact,
                                int placeholder) {
        IMServiceLauncher.sendSharedMessage(eventName, eventType, eventValue, extraValue, paraName, paraValue, priority,
                alertLevel, monitorLevel, emergencyContact, placeholder);
    }

    /**
     * Image message (type 5005): url, file name, length, receiver id, message id, tag, send way,
     * read-once flag, extra JSON, image MD5, chat flag.
     */
    @Override
    public void reportCustomEvent(String des, String CHN, long accountLogin, String accountNickname, String roleNickName,
                                  int roleLevel, int server, int placeholder0, String placeholder1, String placeholder2,
                                  int placeholder3) {
        IMServiceLauncher.sendImageMessage(des, CHN, accountLogin, accountNickname, roleNickName, roleLevel, server,
                placeholder0, placeholder1, placeholder2, placeholder3);
    }

    /**
     * Video message (type 5002) once cover and video are uploaded: url, file name, cover url,
     * length, duration, receiver id, message id, tag, send way, read-once flag, extra JSON, chat
     * flag.
     */
    @Override
    public void reportLongRecord(String eventName, String eventType, String eventValue, long number1, long number2,
                                 String recordName, String recordType, int beginTime, int endTime, int reportLevel,
                                 String reportPerson, int alertLevel) {
        IMServiceLauncher.sendVideoMessage(eventName, eventType, eventValue, number1, number2, recordName, recordType,
                beginTime, endTime, reportLevel, reportPerson, alertLevel);
    }

    /**
     * VChat command to a user: receiver id, command (6002 request ... 6009 heartbeat), VChat id,
     * VChat record id.
     */
    @Override
    public void reportCounter(String eventName, int id, long key, long value) {
        // A null label means the command carries no extra JSON.
        IMServiceLauncher.sendVideoChatMessage(eventName, id, null, key, value);
    }

    /**
     * VChat command with extra JSON (the end-of-chat data of 6006, a gift of 6004).
     */
    @Override
    public void reportCounterWithLabel(String eventName, int id, String label, long key, long value) {
        IMServiceLauncher.sendVideoChatMessage(eventName, id, label, key, value);
    }

    /**
     * A message to a user was delivered (flag false) or a gift was sent to them (flag true): if
     * the user is a robot, it goes on with its replies, or thanks for the gift.
     */
    @Override
    public void reportFlag(long id, boolean flag) {
        RobotManager.getInstance().checkRobotReview(id, flag);
    }

    /**
     * A greeting a non-VIP man made, which was not sent: the robot side decides whether to answer
     * it (user id, auto send, high priority, user initiative).
     */
    @Override
    public void reportFlags(long id, boolean flag0, boolean flag1, boolean flag2) {
        RobotManager.getInstance().checkSayHiRobot(id, flag0, flag1, flag2);
    }

    /**
     * A message to a hosted girl carried her stored hosting messages back: the robot thread still
     * sending for her is flushed and stopped.
     */
    @Override
    public void reportDuration(long key) {
        RobotManager.getInstance().stopRobotThread(key);
    }

    /**
     * A message to a hosted girl was delivered outside an unlocked chat: her hosting messages are
     * fetched and sent if they are not running yet. The message id is not needed for that.
     */
    @Override
    public void reportDurationWithLabel(long eventName, String eventType) {
        // eventType (the message id) is deliberately not passed on.
        RobotManager.getInstance().sendHostingRobotIfNeeded(eventName);
    }

    /**
     * VIP privileges were loaded or bought: a VIP man gets his one batch of hosting messages.
     */
    @Override
    public void pauseTracking() {
        RobotManager.getInstance().sendVipHostingOnce();
    }

    /**
     * Logout: the robot stop request is reset, so the next user's robots can be stopped again.
     */
    @Override
    public void resumeTracking() {
        RobotManager.getInstance().resumeSending();
    }

    /**
     * The daily recommendations were greeted: the robots queued for them start.
     */
    @Override
    public void stopTracking() {
        RobotManager.getInstance().sendDailyRecommendRobots();
    }

    /**
     * false when a man became VIP: the ordinary robot threads stop (once). true at logout: every
     * robot thread stops.
     */
    @Override
    public void setReportEnabled(boolean enable) {
        // Passed unchanged: true stops every robot thread, false only the ordinary ones.
        RobotManager.getInstance().stopSendThreads(enable);
    }

    /**
     * Start-up with all permissions granted: the city code table the adverts are chosen by is
     * fetched (once per install).
     */
    @Override
    public void onForegroundStart() {
        AdertManager.getInstance().loadCityCodes();
    }

    /**
     * The first location of this run is known: the advert switches and adverts for that city are
     * loaded.
     */
    @Override
    public void flushReports() {
        AdertManager.getInstance().start();
    }

    /**
     * Logout: the advert schedulers stop.
     */
    @Override
    public void initTracking() {
        AdertManager.getInstance().stop();
    }

    /**
     * An activity was destroyed, or the user logged out: the decoded images held in memory are
     * dropped. Nothing to drop while the image loader has not been configured.
     */
    @Override
    public void clearCache() {
        // Universal Image Loader throws IllegalStateException when it is used before init. The
        // check keeps this hook harmless early in start-up or in a process without the loader.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
        }
    }

    /**
     * The IM host comes from the URL settings, the app id from the manifest meta-data app_id (0
     * when it is not a number), the version and the channel as the request headers send them.
     */
    private void connectIm(long userId, String password) {
        String appIdText = AppUtil.getMetaData(this, "app_id");
        // The empty check must come first: TextUtils.isDigitsOnly("") is true, so "" would
        // otherwise reach parseInt and throw. isDigitsOnly(null) would also throw.
        int appId = !TextUtils.isEmpty(appIdText) && TextUtils.isDigitsOnly(appIdText) ? Integer.parseInt(appIdText) : 0;
        // Host and port are read on every connect, so a changed URL setting applies at the next
        // login or network return.
        IMServiceLauncher.startImService(UrlManager.getInstance().getUrls().getImHost(),
                UrlManager.getInstance().getUrls().getImPort(), userId, password, appId,
                AppUtil.getVersionName(this), ChannelUtils.getChannel(this));
    }

    /**
     * Whether the app is in the background (no started activity, as counted by BaseActivity) and
     * whether the main screen is up.
     */
    public static class AppState {

        private boolean mainActive = false;

        public boolean isBackground() {
            // Delegates to the running Application's counter; the flag is not kept here.
            return getInstance().isInBackground();
        }

        public boolean isMainActive() {
            return mainActive;
        }

        public void onMainDestroyed() {
            mainActive = false;
        }
    }
}
