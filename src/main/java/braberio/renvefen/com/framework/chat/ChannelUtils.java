package braberio.renvefen.com.framework.chat;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import braberio.renvefen.com.prefs.PrefsFacade;

public class ChannelUtils {
    /**
     * Process-wide copy of the resolved channel; once it holds a non-empty value, later calls
     * return it without touching preferences or the APK.
     */
    private static String channelCache;

    public static String getChannel(Context ctx) {
        return getChannelOrDefault(ctx, "chumo_channel");
    }

    public static String getChannelOrDefault(Context ctx, String defaultChannel) {
        if (!TextUtils.isEmpty(channelCache)) {
            return channelCache;
        }
        String cachedChannel = readChannelCache();
        if (!TextUtils.isEmpty(cachedChannel)) {
            channelCache = cachedChannel;
            return channelCache;
        }
        String channel = readChannelFromApk(ctx, "cztchannel");
        if (!TextUtils.isEmpty(channel)) {
            channelCache = channel;
            saveChannelCache(channel);
            return channel;
        }
        // The default is kept in memory only, so the next process start tries preferences and the
        // APK again.
        channelCache = defaultChannel;
        return defaultChannel;
    }


    private static String readChannelCache() {
        return PrefsFacade.getString("channel_sp_key_gl");
    }

    private static void saveChannelCache(String channel) {
        PrefsFacade.putString("channel_sp_key_gl", channel);
    }

    /**
     * Opens the APK as a zip, takes the first entry whose name starts with "META-INF/" plus the
     * prefix, and keeps everything after that name's first underscore.
     */
    public static String readChannelFromApk(Context ctx, String channelPrefix) {
        String channel = "";
        ZipFile zipfile = null;
        String apkPath = ctx.getApplicationInfo().sourceDir;
        String channelPrefix2 = "META-INF/" + channelPrefix;
        try {
            zipfile = new ZipFile(apkPath);

            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(channelPrefix2)) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipfile != null) {
                    zipfile.close();
                    zipfile = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // For "META-INF/cztchannel_abc_1" the first piece is "META-INF/cztchannel", so the result
        // is "abc_1"; a name with no underscore, or no match at all (channel still ""), gives "".
        String[] chars = channel.split("_");
        if (chars != null && chars.length >= 2) {
            channel = channel.substring(chars[0].length() + 1);
        } else {
            channel = "";
        }

        return channel;
    }
}
