package braberio.renvefen.com.framework.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import braberio.renvefen.com.util.EnvConfig;
import braberio.renvefen.com.activity.ActivityStack;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler instance = null;
    private Context context;
    /**
     * Kept across calls and filled by collectDeviceInfo, so a later report rewrites the same keys
     * rather than starting empty.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();

    /**
     * Lazily creates the single instance, checking again under the class lock.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    //初始化
    public void init(Context con) {
        this.context = con;
        // The previous handler has to be captured before this one replaces it, or there would be
        // nothing to delegate to.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so every real crash takes the
        // logging and kill path; a null throwable with no earlier handler also ends up there.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // Waits one second before shutdown; an interruption is ignored and shutdown goes
                // ahead.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            // Open activities are finished only outside debug mode; the process is killed either
            // way.
            if (!EnvConfig.debugMode) {
                ActivityStack.getInstance().finishAll();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    public boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        collectDeviceInfo(context);
        saveCrashInfo(ex);
        return true;
    }

    /**
     * 收集设备信息,并保存在map中
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reads every declared Build field reflectively with a null receiver; fields that throw,
        // including null values reaching toString, are silently skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
            }
        }
        deviceInfo.put("channel", ChannelUtils.getChannel(context));
    }

    private String saveCrashInfo(Throwable ex) {
        // The output is one key=value line per collected entry, in HashMap order, followed by the
        // stack traces.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");

        }
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        // After the main trace, each cause in the chain is printed again on its own.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        String result = writer.toString();
        sb.append(result);
        writeLogFile(sb.toString());
        Log.e("CrashHandler", "开始记录奔溃日志");
        Log.e("CrashHandler", sb.toString());
        Log.e("CrashHandler", "结束记录奔溃日志...");
        // Always returns null; the text goes only to the file and logcat.
        return null;
    }

    private void writeLogFile(String log) {
        FileWriter writer;
        BufferedWriter out;
        // The timestamp is the file name and the writer appends, so crashes within the same second
        // share one file.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        File file = new File(getLogPath(context) + format.format(new Date()) + ".txt");
        try {
            writer = new FileWriter(file, true);
            out = new BufferedWriter(writer, 1024);
            out.write(log);
            out.flush();
            out.close();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Log文件保存
    @SuppressLint("SdCardPath")
    private String getLogPath(Context ctx) {
        // Mounted external storage gives a folder under /sdcard, otherwise under /data/data, each
        // ending in the package name and /log/.
        StringBuffer sb = new StringBuffer();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            sb.append("//sdcard/" + ctx.getPackageName() + "/log/");
        } else {
            sb.append("/data/data/" + ctx.getPackageName() + "/log/");
        }

        // 不存在则根据路径全部创建
        makeDirs(sb.toString());
        return sb.toString();
    }

    private void makeDirs(String path) {
        File file = new File(path);
        // Creates any missing parent folders as well.
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
