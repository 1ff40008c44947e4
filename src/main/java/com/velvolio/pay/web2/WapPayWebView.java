package com.velvolio.pay.web2;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvolio.pay.util.CurrentActivityHolder;

/**
 * The page a wap gateway's pay address is loaded in (JunFuTongPayActivity), kept inside the app;
 * the activity it belongs to is noted for the pay handlers.
 */
public class WapPayWebView extends WebView {

    public WapPayWebView(Activity activity) {
        super(activity);
        // Stored first, so the pay handlers know the activity before any page can load.
        CurrentActivityHolder.getInstance().setActivity(activity);
        // Script runs on every page this view shows, the gateway's included.
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
