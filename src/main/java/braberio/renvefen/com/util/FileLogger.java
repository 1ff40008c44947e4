/*
 * Writes tagged debug and error messages to Logcat and to a per-day text file. Each output is
 * switched on by EnvConfig.debugMode when the class loads. File output works only after init has
 * run once with a Context. init picks the log directory, creates it, starts a single-thread
 * executor and opens the day's file for appending. debug and error then format a line and queue it
 * on that executor, which writes and flushes it through the shared BufferedWriter, so lines reach
 * the file in the order they were queued.
 */
package braberio.renvefen.com.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 往文本文件输入程序运行信息
 */
@SuppressLint({"SimpleDateFormat", "SdCardPath"})
public class FileLogger {
    private static FileLogger instance = null;

    // 类别标示
    private static boolean logToLogcat = EnvConfig.debugMode;
    // Both flags are copied from EnvConfig.debugMode once, at class load, so later changes to that
    // value do not reach them.
    private static boolean logToFile = EnvConfig.debugMode;

    // 文件名称
    private static String LOG_FILE_NAME = "Log.txt";

    // 文件写入
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("");

    // These three fields are set by init and used by every queued write; until init runs the
    // executor stays null and file writes are skipped.
    private static FileWriter fileWriter = null;
    private static BufferedWriter bufferedWriter = null;
    private static ExecutorService executor = null;
    private Context context = null;

    // 获取FileLogger的实例

    /**
     * 使用单例模式
     */
    public static FileLogger getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (FileLogger.class) {
                if (instance == null) {
                    instance = new FileLogger();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        String logDir = getLogDir(this.context);
        createDir(logDir);
        // One worker thread runs the writes in call order and keeps the shared writer from being
        // used by two threads at once.
        executor = Executors.newSingleThreadExecutor();
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The file name is the yyyy-MM-dd date followed directly by Log.txt, so each day gets its
        // own file. The date is taken only here, so a process that keeps running past midnight
        // keeps writing to the earlier day's file.
        File logFile = new File(logDir + dataFormat.format(new Date()) + LOG_FILE_NAME);
        try {
            // Append mode keeps earlier entries from the same day. If opening fails, the writers
            // stay null and each later queued write throws inside its task, where the error is
            // caught and printed.
            fileWriter = new FileWriter(logFile, true);
            bufferedWriter = new BufferedWriter(fileWriter, 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置debug

    /**
     * 打印调试信息,log也记录
     */
    public static void debug(String strTag, String strErr) {
        // Each output is checked on its own, so Logcat and the file can be enabled independently;
        // this method passes the type letter d, and error passes e.
        if (FileLogger.logToLogcat) {
            Log.d(strTag, strErr);
        }
        if (FileLogger.logToFile) {
            writeToFile(strTag, strErr, 'd');
        }
    }

    // 设置error

    /**
     * 打印错误信息,log也记录
     */
    public static void error(String strTag, String errString) {
        if (FileLogger.logToLogcat) {
            Log.e(strTag, errString);
        }
        if (FileLogger.logToFile) {
            writeToFile(strTag, errString, 'e');
        }
    }

    /**
     * 将打印的信息写入txt文件
     */
    private static void writeToFile(final String strTag, final String strInfo, final char cType) {
        // 获得当前时间
        Date nowDate = new Date();


        final String strNowTime = dateFormat.format(nowDate);
        // Fields are separated by two spaces: debug("Net", "ok") gives the time, then d, then Net,
        // then ok, followed by a newline.
        final String strContent = strNowTime + "  " + cType + "  " + strTag + "  " + strInfo + "\n";

        // Without init the executor is null and the line is dropped silently; any Logcat output
        // the caller already made is unaffected.
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        bufferedWriter.write(strContent);
                        // Flushing after every line moves it out of the 1024-char buffer straight
                        // away, so a finished entry is not left waiting in memory.
                        bufferedWriter.flush();
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                }
            });
        }

    }

    private String getLogDir(Context context) {
        StringBuffer buf = new StringBuffer();
        // The sdcard path is used when external storage is mounted, otherwise the internal data
        // path; both end in /<package>/log/ so a file name can be appended directly.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            buf.append("//sdcard/" + context.getPackageName() + "/log/");
        } else {
            buf.append("/data/data/" + context.getPackageName() + "/log/");
        }
        return buf.toString();
    }

    private void createDir(String dir) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            try {
                // mkdirs also creates missing parent folders.
                dirFile.mkdirs();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
