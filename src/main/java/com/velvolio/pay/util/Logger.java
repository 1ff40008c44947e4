/*
 * Writes debug messages under the tag "wappay" while the static enabled flag is true.
 */
package com.velvolio.pay.util;

import android.util.Log;

public class Logger {

    private static boolean enabled = true;

    public static void log(String content) {
        if (enabled) {
            Log.d("wappay", content);
        }
    }
}
