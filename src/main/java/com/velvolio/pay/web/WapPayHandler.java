package com.velvolio.pay.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velvolio.pay.callback.ResultListener;
import com.velvolio.pay.util.Logger;
import com.velvolio.pay.util.ToastUtil;

import java.net.URISyntaxException;
import java.net.URLDecoder;

public final class WapPayHandler {

    /**
     * The holder class is loaded on first getInstance(), so the instance is created lazily and
     * only once.
     */
    private static final class SingletonHolder {
        private static final WapPayHandler instance = new WapPayHandler();
    }

    public static WapPayHandler getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Set only through setActivity; a null argument there keeps the previous activity.
     */
    private Activity activity;

    private WapPayHandler() {

    }

    private void openUrl(String url, ResultListener networkCallback) {
        // Throws before the try block, so networkCallback is not called in this case.
        if (activity == null) {
            Logger.log("doPay context is null");
            throw new RuntimeException("initActivity must be init");
        }
        Logger.log("doPay url = " + url);
        try {
            Intent intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            // BROWSABLE plus a cleared component and selector let the URL reach only activities
            // that accept browsable intents, never one named inside the URL.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // Replaces any flags parsed from the URI; NEW_TASK is the only flag kept.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (URISyntaxException e) {
            Logger.log("URISyntaxException errorMsg: " + e.getMessage());
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            String erromsg = e.getMessage();
            String subStr = "pkg=";

            // Uses the text after the last "pkg=" in the message; without it no toast is shown,
            // only the log.
            int index = erromsg.lastIndexOf(subStr);

            if (-1 != index) {
                subStr = erromsg.substring(index + subStr.length());
                if (!TextUtils.isEmpty(subStr)) {
                    if (subStr.contains("com.tencent.mm")) {
                        Logger.log("subStr = " + subStr);
                    }
                }
                // Shown for any package after "pkg="; the com.tencent.mm check only controls the
                // extra log line.
                ToastUtil.show(activity, "微信没有安装");
            }


            Logger.log("ActivityNotFoundException errorMsg: "
                    + e.getMessage());
        } finally {
            // Runs after a launch, a bad URI or a missing app alike, always reporting true.
            if (networkCallback != null) {
                Logger.log("networkCallback is not null");
                networkCallback.onResult(true);
            }
        }
    }

    public void setActivity(Activity activity) {
        if (activity != null) {
            this.activity = activity;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void handleFailedRequest(WebResourceRequest request, ResultListener networkCallback) {
        if (request.getUrl() != null) {
            String url = request.getUrl().toString();
            Logger.log("failedPay request url = " + url);
            if (!TextUtils.isEmpty(url)) {
                openUrl(url, networkCallback);
            }
        }
    }

    public void configureWebView(WebView wv) {
        //设置支持javascript脚本
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(false);
        // Network images stay blocked until the first shouldOverrideUrl call unblocks them.
        webSettings.setBlockNetworkImage(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Below API 19 automatic image loading also waits for shouldOverrideUrl.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkLoads(false);
    }


    public void handleFailedUrl(String failingUrl, ResultListener networkCallback) {
        if (!TextUtils.isEmpty(failingUrl)) {
            Logger.log("failedPay  failingUrl = " + failingUrl);
            openUrl(failingUrl, networkCallback);
        }

    }

    public boolean shouldOverrideUrl(WebView view, String url, ResultListener networkCallback) {
        Logger.log("pay url = " + url);
        boolean handle = false;
        view.getSettings().setBlockNetworkImage(false);
        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }
        // Payment app schemes are handed to the system, and true keeps the WebView from loading
        // them.
        if (url.startsWith("alipays://")
                || url.contains("alipayqr")
                || url.startsWith("intent://") || url.startsWith("weixin://")) {
            openUrl(url, networkCallback);
            handle = true;
        } else if (url.contains("scheme=")) {
            url = URLDecoder.decode(
                    url.substring(url.indexOf("scheme=") + "scheme=".length()));
            Logger.log("shortUrl = " + url);
            openUrl(url, networkCallback);
            handle = true;
        }

        // false lets the WebView load the URL itself.
        return handle;
    }

}
