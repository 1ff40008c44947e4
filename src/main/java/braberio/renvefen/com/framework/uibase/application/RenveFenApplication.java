/*
 * Abstract application base that stores itself as a process-wide singleton while the base context
 * is attached. It identifies the current process by matching its pid against ActivityManager's
 * running-process list. It keeps a started-activity counter that BaseActivity raises in onStart
 * and lowers in onStop, which is how foreground is told apart from background. Cache, tracking and
 * reporting are abstract hooks for a concrete subclass.
 */
package braberio.renvefen.com.framework.uibase.application;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.StringUtils;

public abstract class RenveFenApplication extends BaseApplication {

    /**
     * Assigned only in attachBaseContext, so getInstance returns null if called before the system
     * attaches the application.
     */
    private static RenveFenApplication instance;

    public static RenveFenApplication getInstance() {
        return instance;
    }

    /**
     * Number of activities between onStart and onStop, as counted by BaseActivity; it is changed
     * from lifecycle callbacks on the main thread, and nothing here locks it.
     */
    private int activityCount = 0;

    /**
     * Plain flag read and written only through isStateFlag and setStateFlag; this class gives it
     * no other meaning.
     */
    private boolean stateFlag = false;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);

        Logger.logDebugTag("loadDex","Application attachBaseContext ");


        // Set after super.attachBaseContext, so anyone reaching the singleton gets an application
        // whose base context is already in place.
        instance = this;
        if (!isMiniProcess()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            }
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * True when the process name contains ":mini"; for example, "com.example:mini" gives true and
     * "com.example" gives false. The name lookup returns null when no entry matches or the lookup
     * throws.
     */
    protected boolean isMiniProcess() {

        String processName = getCurrentProcessName(this);

        boolean isMiniProcess = StringUtils.containsSafe(processName, ":mini");

        if (isMiniProcess) {

            Logger.logDebugTag("loadDex",":mini start!");

        }

        return isMiniProcess;
    }

    /**
     * Android names an app's main process after its package by default, so a name equal to
     * getPackageName() (case-insensitively) means the main process. Any other name, or null, logs
     * an error and returns false.
     */
    protected boolean isMainProcess() {

        boolean isMainProcess = false;

        String processName = getProcessName(android.os.Process.myPid());
        if (processName != null && processName.equalsIgnoreCase(getPackageName())) {
            isMainProcess = true;
        } else {
            Logger.logError("appliction", "enter the service process!");
        }
        return isMainProcess;
    }

    /**
     * Linear scan of the running processes for the given pid; returns null when none matches.
     */
    private String getProcessName(int pid) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        getPackageManager();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            try {
                if (processInfo.pid != pid) continue;
                return processInfo.processName;
            } catch (Exception e) {
                //ignore
            }
        }
        return null;
    }

    /**
     * Static form of the same pid lookup that any context can use; any exception, including one
     * from iterating a null process list, is swallowed and gives null.
     */
    public static String getCurrentProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The abstract methods below are supplied by the concrete application; clearCache is called
     * from BaseActivity.onDestroy for each destroyed activity, not only the last one.
     */
    public abstract void clearCache();

    public abstract void initTracking();

    public abstract void reportFlag(long id, boolean flag);

    public abstract void reportFlags(long id, boolean flag0, boolean flag1, boolean flag2);

    public abstract void reportCounter(String eventName, int id, long key, long value);

    public abstract void reportCounterWithLabel(String eventName, int id, String label, long key, long value);

    public abstract void reportPair(String pairName, String values);

    public abstract void reportEventDetail(String eventName, String eventType, long eventValue, long externalInfo, String paraName,
                                           String paraValue, int priority, int alertLevel, int monitorLevel, String emergencyContact, int placeholder);

    public abstract void reportEventExtended(String eventName, String eventType, long eventValue, String externalInfo, String paraName,
                                             int priority, int alertLevel, int monitorLevel, String emergencyContact, String custom1, int placeholder);

    public abstract void reportEventFull(String eventName, String eventType, long eventValue, String extraValue, String paraName,
                                         String paraValue, int priority, int alertLevel, int monitorLevel, String emergencyContact, int placeholder);

    public abstract void reportRecord(String recordName, String recordType, String recordValue, int recordLevel, int placeholder, int reportLevel,
                                      String reportPerson, int alertLevel);

    public abstract void reportLongRecord(String eventName, String eventType, String eventValue, long number1, long number2, String recordName,
                                          String recordType, int beginTime, int endTime, int reportLevel, String reportPerson, int alertLevel);

    public abstract void onBackgroundStart();

    public abstract void onForegroundStart();

    public abstract void pauseTracking();

    public abstract void resumeTracking();

    public abstract void stopTracking();

    public abstract void reportCustomEvent(String des, String CHN, long accountLogin, String accountNickname, String roleNickName,
                                           int roleLevel, int server, int placeholder0, String placeholder1, String placeholder2, int placeholder3);

    public abstract void flushReports();

    /**
     * Called from BaseActivity.onStart and paired with decrementActivityCount in onStop.
     */
    public void incrementActivityCount() {
        activityCount++;
    }

    public void decrementActivityCount() {
        activityCount--;
    }

    /**
     * When A opens B, the count goes 1 to 2 on B's onStart, then back to 1 on A's onStop, so the
     * app never looks backgrounded mid-transition. It reaches 0 only after the last onStop. The <=
     * also covers a negative count.
     */
    public boolean isInBackground() {
        return activityCount <= 0;
    }

    public abstract void reportDurationWithLabel(long eventName, String eventType);

    public abstract void reportDuration(long key);

    public boolean isStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(boolean stateFlag) {
        this.stateFlag = stateFlag;
    }

    public abstract void setReportEnabled(boolean enable);



}
