/*
 * Finds log files on the device, hands them to a listener, and uploads one chosen file to a log
 * server. A caller first calls loadLogFiles, which scans a log directory, wraps each matching file
 * in a LogFile, sorts them and passes the list to the LogListener. The caller then picks an entry
 * with setSelectedFile and calls uploadLog, which shows a loading dialog, sends the file as
 * multipart data, and clears the dialog in either callback.
 */
package braberio.renvefen.com.zhiyue.home;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.alias.RawStringCallback;
import braberio.renvefen.com.httpclient.url.ServiceUrls;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

public class LogUploader extends NetworkComponent {

    /**
     * Each loadLogFiles run calls this twice: first with null, then with the built list, so
     * implementations must handle a null argument.
     */
    public interface LogListener {
        void onLogsLoaded(List<LogFile> logs);
    }

    private LogListener listener;
    private List<LogFile> logFiles;

    /**
     * Stays null until setSelectedFile is called; while null, uploadLog returns without doing
     * anything.
     */
    private LogFile selectedFile;

    public LogUploader(LogListener listener) {
        this.listener = listener;
        logFiles = new ArrayList<>();
    }

    public void setSelectedFile(LogFile selectedFile) {
        this.selectedFile = selectedFile;
    }

    public void uploadLog(final Activity activity) {
        if (selectedFile != null) {
            LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
            File file = new File(selectedFile.getPath());
            // The part before the first dot becomes the upload name, so a file named a-b-c-d.log
            // is sent as "Android -a-b-c-d.txt".
            String name = "Android -" + file.getName().split("\\.")[0] + ".txt";
            //文件儿MediaType 可以根据文件的不同分类筛选不同的type
            // The log server's host follows the host setting, as every host of the app does.
            HttpManager.upload()
                    .setUrl(ServiceUrls.redirect("http://203.0.113.120:9090"))
                    .addHeader("Content-Type", "multipart/form-data")
                    .addHeader("Cache-Control", "no-store")
                    .setFileData(file, MediaType.parse("multipart/form-data; boundary=<Boundary>"), name, "", "")
                    .build()
                    .enqueue(new RawStringCallback() {
                        @Override
                        public void onResponse(Object response, int id) {
                            // RawStringCallback delivers the body as an Object, and it is cast to
                            // String here before being logged.
                            onUploadSuccess((String) response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the dialog is closed and the message only goes to the
                            // log, so the user sees no toast.
                            LoadingDialogHelper.dismissLoading();
                            Logger.logWarn(e.getMessage());
                        }

                        public void onUploadSuccess(String response, int id) {
                            LoadingDialogHelper.dismissLoading();
                            ToastUtils.showToast(activity, "上传成功");
                            Logger.logError("upload", "upload" + response);
                        }
                    });

        }
    }


    public void loadLogFiles() {
        // This null call comes before any disk access, so the listener hears about the load before
        // the scan begins.
        listener.onLogsLoaded(null);
        StringBuffer sb = new StringBuffer();
        // External storage is used when it is mounted; otherwise the path falls back to the app's
        // folder under /data/data.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            sb.append("//sdcard/" + ZYApplication.getInstance().getPackageName()
                    + "/log/");
        } else {
            sb.append("/data/data/" + ZYApplication.getInstance().getPackageName()
                    + "/log/");
        }

        File file = new File(sb.toString());

        File[] files = file.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                // Only names with at least four dash-separated parts pass, so a-b-c-d.log is kept
                // and a-b-c.log is skipped.
                return pathname.getName().split("-").length > 3;
            }
        });

        List<LogFile> logFiles = new ArrayList<>();
        // 日志目录不存在时 listFiles 返回 null
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                LogFile logFile = new LogFile();
                File temp = files[i];
                logFile.setName(temp.getName());
                logFile.setPath(temp.getAbsolutePath());
                logFiles.add(logFile);
            }
        }

        // 按时间排序
        Collections.sort(logFiles, new Comparator<LogFile>() {

            @Override
            public int compare(LogFile left, LogFile right) {
                return compareByTime(left, right);
            }

            public int compareByTime(LogFile f1, LogFile f2) {
                // Gives ascending time order: a later left entry sorts after the right one.
                return f1.getTime() > f2.getTime() ? 1 : -1;
            }
        });

        // The list is empty, not null, when the directory is missing or no names match.
        listener.onLogsLoaded(logFiles);

    }


    /**
     * As a non-static inner class, each instance needs an enclosing LogUploader, so loadLogFiles
     * creates them.
     */
    public class LogFile {
        private String name;
        private String path;
        private long time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public long getTime() {
            return time;
        }

    }

}
