package com.velvolio.pay.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the WeChat or Alipay app is on the device, so the wap pay page only hands a payment to
 * an app that can take it.
 */
public class AppInstallChecker {

    private AppInstallChecker() {
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
