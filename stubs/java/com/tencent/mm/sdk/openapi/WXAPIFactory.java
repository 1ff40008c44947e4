// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory of the WeChat SDK (the old libammsdk, not
// served). WeChat is not installed here: the handle it makes says so, refuses every request
// (so no sign-in and no payment happens) and finds no answer in any intent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Makes the handle on WeChat for an app id.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    /** The handle for the app id (which may be null until registerApp). */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NotInstalledApi();
    }

    /**
     * WeChat as seen on a device without it: registering fails, requests are refused, and no
     * intent holds an answer from it, so handlers are never called.
     */
    private static final class NotInstalledApi implements IWXAPI {

        private static final String TAG = "WXAPI";

        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.w(TAG, "WeChat is not installed, request refused: " + req);
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
