package braberio.renvefen.com.framework.upapp;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import braberio.renvefen.com.framework.ResourceIds.StringRes;
import braberio.renvefen.com.framework.chat.DownloadAppCache;
import braberio.renvefen.com.httpclient.entity.AppStoreEntity;

/**
 * Downloads an app package in the background and opens the installer on it. Extras: "downurl" the
 * address (required), "appName" the name shown in the notification, "appDownId" the id of an app
 * from the recommended-apps list, which is taken off the list of running downloads when done.
 * Requests are handled one after the other; progress and the result show as a notification.
 */
public class DownloadService extends IntentService {

    /**
     * One channel serves every download. It is created again for each request, with that request's
     * app name as the channel name.
     */
    private static final String CHANNEL_ID = "app_download";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A request without an address is dropped and shows no notification.
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra("downurl"))) {
            return;
        }
        String url = intent.getStringExtra("downurl");
        String appName = intent.getStringExtra("appName");
        if (TextUtils.isEmpty(appName)) {
            // Without a name, the last path segment stands in, e.g. "a.apk" for ".../files/a.apk".
            // It is null when the address has no path.
            appName = Uri.parse(url).getLastPathSegment();
        }
        // The same address always gives the same notification id and file name, so a repeat
        // download reuses both. A negative hashCode prints unsigned, e.g. -1 gives "ffffffff", so
        // the name holds no minus sign.
        int notificationId = url.hashCode();
        File apk = new File(downloadDir(), "app_" + Integer.toHexString(notificationId) + ".apk");
        NotificationCompat.Builder builder = notificationBuilder(appName);
        // Whether the download succeeds or fails, the finally block takes appDownId off the
        // running list.
        try {
            download(url, apk, builder, notificationId);
            // A single intent serves both the notification tap and the immediate start of the
            // installer.
            Intent install = installIntent(apk);
            builder.setContentText(getString(StringRes.download_success))
                    .setProgress(0, 0, false)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentIntent(PendingIntent.getActivity(this, notificationId, install,
                            PendingIntent.FLAG_UPDATE_CURRENT));
            NotificationManagerCompat.from(this).notify(notificationId, builder.build());
            // Relies on FLAG_ACTIVITY_NEW_TASK from installIntent, because a service has no task
            // of its own.
            startActivity(install);
        } catch (IOException e) {
            Log.e("DownloadService", "download failed: " + url, e);
            apk.delete();
            NotificationManagerCompat.from(this).cancel(notificationId);
        } finally {
            forgetApp(intent.getStringExtra("appDownId"));
        }
    }

    private File downloadDir() {
        // The external app folder is null when that storage is unavailable; the internal
        // "download" folder is used instead. mkdirs on an existing folder does no harm.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(getFilesDir(), "download");
        }
        dir.mkdirs();
        return dir;
    }

    private NotificationCompat.Builder notificationBuilder(String appName) {
        // Notification channels exist from API 26. Creating an existing channel again only updates
        // its name.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(appName)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
    }

    /**
     * Writes the response body to target, updating the notification at each further percent.
     */
    private void download(String url, File target, NotificationCompat.Builder builder, int notificationId)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Times are in milliseconds: 15 s to connect, 30 s of waiting per read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            // Any status outside 2xx, redirects included, ends as an IOException.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length. Percent then stays 0 and the bar is
            // indeterminate.
            long total = connection.getContentLength();
            long done = 0;
            int shownPercent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // For example, 4,096 of 8,192 bytes gives 50. The long arithmetic keeps done *
                    // 100 from overflowing on large files.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Notifies only when the percent changes, at most 101 times, not once per 8 KB
                    // buffer.
                    if (percent != shownPercent) {
                        shownPercent = percent;
                        builder.setProgress(100, percent, total <= 0)
                                .setContentText(getString(StringRes.download_progress, percent));
                        NotificationManagerCompat.from(this).notify(notificationId, builder.build());
                    }
                }
            } finally {
                // Closed on success and on failure, so the file is released before a failed
                // download is deleted.
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The installer intent for the package, shared through this app's FileProvider.
     */
    private Intent installIntent(File apk) {
        // The authority must be the package name plus ".fileprovider", as the FileProvider is
        // declared, and the file must lie under a path it shares.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Takes the app off the list of running downloads, so the recommended-apps screen offers it
     * again.
     */
    private void forgetApp(String appId) {
        // A null id means the download did not come from the recommended-apps list.
        if (appId == null) {
            return;
        }
        ArrayList<AppStoreEntity> apps = DownloadAppCache.getDownloadApps();
        if (apps == null) {
            return;
        }
        // Removes every entry with this id, not only the first. iterator.remove avoids a
        // ConcurrentModificationException.
        Iterator<AppStoreEntity> iterator = apps.iterator();
        while (iterator.hasNext()) {
            if (appId.equals(iterator.next().appId)) {
                iterator.remove();
            }
        }
        // The list is saved even when nothing matched.
        DownloadAppCache.saveDownloadApps(apps);
    }
}
