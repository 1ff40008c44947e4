/*
 * Downloads an emoji zip from a URL into a given directory and, once the file arrives, unpacks it
 * into the app's external "emoji" files directory. downloadEmojiPackage enqueues the request
 * through HttpManager with a FileDownloadCallback. On success it posts the unzip to a Handler and
 * runs it only when external storage is mounted. unzipEmojiPackage walks the zip entries and drops
 * any whose canonical destination falls outside the target directory. It creates folder entries
 * and copies file entries through a 1 KB buffer, creating missing parent folders on the way.
 */
package braberio.renvefen.com.framework.chat;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Request;

import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.alias.FileDownloadCallback;
import braberio.renvefen.com.util.Logger;

public class EmojiLoader {

    /**
     * 下载服务器端的zip图片
     * @param url
     */
    public static void downloadEmojiPackage(final Context context,String url,String destDir,String fileName) {
        HttpManager.get()
            .setUrl(url)
            .build().enqueue(new FileDownloadCallback(destDir, fileName) {
            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void inProgress(float progress, long total, int id) {
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object object, int id) {
                onFileReady((File) object,id);
            }

                public void onFileReady(final File file, int id) {
                    Logger.logError("ChatInputView", "onResponse :" + file.getAbsolutePath());
                    // new Handler() binds to the looper of the thread running this callback, so
                    // the unzip runs later on that thread's queue, after this callback returns.
                    Handler mainHandler = new Handler();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                                // The trailing slash matters because directory entries are
                                // resolved by joining this path and the entry name as plain
                                // strings.
                                String decompressDir = context.getExternalFilesDir("emoji").getAbsolutePath() + "/";
                                unzipEmojiPackage(file, decompressDir);
                            }
                        }
                    });
                }
            });
    }

    /**
     *
     * @param zipFile  压缩包的路径
     * @param path     解压的路径
     */
    public static void unzipEmojiPackage(File zipFile,String path)
    {
        InputStream is;
        ZipFile zip;
        try
        {
            // Any IOException, whether from opening the archive or from any entry, ends the whole
            // extraction, and files already written stay in place.
            zip = new ZipFile(zipFile);
            final Enumeration<? extends ZipEntry> zipEnum = zip.entries();
            byte[] buffer = new byte[1024];
            while(zipEnum.hasMoreElements())
            {
                ZipEntry ze = zipEnum.nextElement();
                //单独处理文件夹
                if (ze.isDirectory()) {
                    // For example, path ".../emoji/" and entry "smile/" give ".../emoji/smile/".
                    // mkdir creates only that last level, so its parent must already exist.
                    String dirPath = path + ze.getName();
                    File dir = new File(dirPath);
                    // Entries whose name climbs out of path, such as one starting with "../",
                    // resolve outside it and are skipped without notice.
                    if (!isWithinDir(path, dir)) {
                        continue;
                    }
                    dir.mkdir();
                } else {
                    if (!isWithinDir(path, new File(path, ze.getName()))) {
                        continue;
                    }
                    // resolveEntryFile builds the same location that was just checked, and it also
                    // creates any missing parent folders first.
                    OutputStream os = new BufferedOutputStream(new FileOutputStream(resolveEntryFile(path,ze.getName())));
                    is = new BufferedInputStream(zip.getInputStream(ze));
                    int readLen = 0;
                    while ((readLen = is.read(buffer, 0, 1024)) != -1) {
                        os.write(buffer, 0, readLen);
                    }
                    is.close();
                    os.close();
                }
            }
            zip.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths so that "..", "." and symbolic links are resolved before the prefix
     * test. Appending the separator stops a sibling such as ".../emoji2" from matching the base
     * ".../emoji". A target equal to the base itself also counts as inside.
     */
    private static boolean isWithinDir(String path, File target) throws IOException
    {
        String base = new File(path).getCanonicalPath();
        String dest = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return dest.equals(base) || dest.startsWith(prefix);
    }

    /**
     * Splits the entry name on "/", chains each leading part as a subfolder under path, creates
     * them with mkdirs if missing, and returns a File for the last part. For "a/b/c.png" under
     * "/x/" it creates "/x/a/b" and returns "/x/a/b/c.png". A name without "/" gives a file
     * directly in path.
     */
    private static  File resolveEntryFile(String path,String name)
    {
        String [] array = name.split("/");
        File dir = new File(path);
        if (array.length > 1 ) {
            for (int i = 0 ; i < array.length-1 ;i ++) {
                dir = new File(dir,array[i]);
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        dir = new File(dir,array[array.length - 1]);
        return dir;
    }
}
