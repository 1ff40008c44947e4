// Stand-in for com.gopay.wxpay.a of the GoPay WeChat-pay library (not served; the code keeps its
// shrunk class and method name a). It hands a server-made GoPay order to WeChat pay, and WeChat
// is not installed here, so no payment is made.
package com.gopay.wxpay;

import android.app.Activity;
import android.util.Log;

/**
 * Starts WeChat pay for a GoPay order. The outcome of a real payment comes back through the
 * WeChat pay answer, which never comes here, so the order stays unpaid.
 */
public final class a {

    private static final String TAG = "GoPay";

    private static volatile boolean paidAnswer = false;

    private a() {
    }

    /**
     * Hands the order payload and the WeChat app id over to pay. Returns whether the order was
     * paid: false, unless a test set a paid answer. The app ignores the result.
     */
    public static boolean a(Activity activity, String result, String appId) {
        if (!paidAnswer) {
            Log.w(TAG, "WeChat is not installed, GoPay order not paid");
        }
        return paidAnswer;
    }

    /** For tests only: sets whether later orders answer paid. The app never calls it. */
    public static void setPaidForTests(boolean paid) {
        paidAnswer = paid;
    }
}
