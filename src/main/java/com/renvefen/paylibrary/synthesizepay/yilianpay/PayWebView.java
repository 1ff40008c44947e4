package com.renvefen.paylibrary.synthesizepay.yilianpay;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page PayWebActivity shows an H5 payment in (UnionPay, Alipay on the web, the gateways). The
 * pay page reports how the payment ended through the JS object "payResult" (setPayStatus); until
 * it does the status is STATUS_NONE, and PayWebActivity then checks the order with the backend.
 */
public class PayWebView extends WebView {

    /** No result reported yet. */
    public static final int STATUS_NONE = 0;
    /** 数字筹码支付成功. */
    public static final int STATUS_CHIP_PAID = 1;
    /** 钻石支付成功. */
    public static final int STATUS_DIAMOND_PAID = 2;
    /** 开通会员成功、充值钻石. */
    public static final int STATUS_MEMBER_PAID = 3;
    /** 支付失败. */
    public static final int payHandler = 4;

    private Activity activity;
    private int payType;
    private String orderParam;
    /**
     * Volatile because the page calls setPayStatus on the WebView's JavaScript bridge thread,
     * while getPayStatus is read from another thread.
     */
    private volatile int payStatus = STATUS_NONE;

    public PayWebView(Context context) {
        this(context, null);
    }

    public PayWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
        // The pay page must use the name "payResult" to reach setPayStatus and getOrderParam.
        addJavascriptInterface(this, "payResult");
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    /** The extra pay parameters (h5_pay_param) the page may ask for through getOrderParam. */
    public void setOrderParam(String orderParam) {
        this.orderParam = orderParam;
    }

    @JavascriptInterface
    public String getOrderParam() {
        // Returns null until setOrderParam runs.
        return orderParam;
    }

    /** Called by the pay page with one of the STATUS_ values or payHandler. */
    @JavascriptInterface
    public void setPayStatus(int status) {
        // Any int from the page is stored as is. Nothing checks it against the listed values.
        payStatus = status;
    }

    public int getPayStatus() {
        return payStatus;
    }
}
