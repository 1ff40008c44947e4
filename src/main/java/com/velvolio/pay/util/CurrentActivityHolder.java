/*
 * Holds one process-wide Activity reference, set by PayWebView's constructor and initWebView; the
 * nested holder class creates the single instance lazily on the first getInstance call.
 */
package com.velvolio.pay.util;

import android.app.Activity;

public class CurrentActivityHolder {

    private CurrentActivityHolder() {

    }

    private Activity activity;

    public static CurrentActivityHolder getInstance() {
        return InstanceHolder.instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private static final class InstanceHolder {
        private static final CurrentActivityHolder instance = new CurrentActivityHolder();
    }
}
