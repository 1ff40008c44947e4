package com.renvefen.paylibrary.synthesizepay.yilianpay;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page JunFuTongPayActivity opens a gateway's web payment in; links stay inside it. The
 * result is not read from the page: JunFuTongPayPresenter polls the order (user_order_info).
 */
public class XinQiWebView extends WebView {

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int payType;

    public XinQiWebView(Context context) {
        super(context);
        // A plain WebViewClient keeps the links the page follows inside this view instead of
        // handing them to a browser.
        setWebViewClient(new WebViewClient());
    }

    /** The pay type of the order shown. */
    public void setPayeType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }
}
