package braberio.renvefen.com.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;

/**
 * Facts about the installed app read from the package manager: version, name, package and the
 * manifest meta-data (app_id, ENV_MODE) that the request headers and the environment switch use.
 */
public class AppUtil {

    /**
     * The manifest versionName, or "" when the package info cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * The manifest versionCode, or 0 when the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * Same as getVersionCode(Context), for callers without a context at hand: it asks the running
     * application.
     */
    public static int getVersionCode() {
        return getVersionCode(RenveFenApplication.getInstance());
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The label the launcher shows, or "" when it cannot be read.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 are enough, since only the basic ApplicationInfo is needed for the label.
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            CharSequence label = pm.getApplicationLabel(ai);
            return label != null ? label.toString() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A manifest meta-data value as text, whatever type aapt gave it (a number in android:value
     * arrives as an Integer). Null when the key is absent or the manifest cannot be read, which
     * callers turn into the text "null" by concatenation.
     */
    public static String getMetaData(Context context, String key) {
        try {
            // GET_META_DATA is needed here; without it ai.metaData is null and every key reads as
            // absent.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (metaData != null && metaData.containsKey(key)) {
                Object value = metaData.get(key);
                // A number or boolean comes back as text, e.g. Boolean true gives "true". A key
                // that is present with a null value also gives null.
                return value != null ? String.valueOf(value) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The device id sent with feedback; the same identifier DeviceInfo gives the request headers.
     */
    public static String getDeviceId(Context context) {
        return DeviceInfo.getDeviceIdentifier(context);
    }

    /**
     * True when a package of that name is installed, e.g. "com.eg.android.AlipayGphone" before an
     * Alipay payment is offered.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only a missing package means false; any other exception reaches the caller.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // A failure is printed and turned into null, which the version getters turn into ""
            // and 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
