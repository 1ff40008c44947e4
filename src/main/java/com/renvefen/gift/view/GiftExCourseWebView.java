package com.renvefen.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page WxExchangeCourseActivity shows the WeChat exchange course in. The course tells the user
 * to follow the WeChat official account; the page asks for the account's QR code address, which
 * the server gave (get_wxCodeUrl), through the JS object "exchangeCourse" (getGzhUrl). Links open
 * inside the view.
 */
public class GiftExCourseWebView extends WebView {

    private String gzhUrl;

    public GiftExCourseWebView(Context context) {
        this(context, null);
    }

    public GiftExCourseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain WebViewClient keeps followed links inside this view instead of passing them to a
        // browser.
        setWebViewClient(new WebViewClient());
        // The page reaches only the methods marked @JavascriptInterface, here getGzhUrl.
        addJavascriptInterface(this, "exchangeCourse");
    }

    /** The official account's QR code address the course page shows. */
    public void setGzhUrl(String gzhUrl) {
        this.gzhUrl = gzhUrl;
    }

    @JavascriptInterface
    public String getGzhUrl() {
        // Returns null until setGzhUrl runs. The page gets the value set last.
        return gzhUrl;
    }
}
