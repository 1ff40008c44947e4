/*
 * A payment WebView in which startPay validates a WapPayInfo, builds a GET url from its fields,
 * and checks the network and, for pay methods "3" and "4", whether WeChat or Alipay is installed.
 * If all checks pass, it tells the listener false, asks DomainRuleChecker to vet the url, and
 * loads the page only when that check answers true. Construction wires the Activity into
 * CurrentActivityHolder, WapPayHandler and WhiteListPrefs. The inner client hands load errors and
 * url navigations to WapPayHandler together with the listener saved by the latest startPay.
 */
package com.velvolio.pay.web2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvolio.pay.callback.ResultListener;
import com.velvolio.pay.model.DomainRuleChecker;
import com.velvolio.pay.model.WapPayInfo;
import com.velvolio.pay.util.CurrentActivityHolder;
import com.velvolio.pay.util.AppInstallChecker;
import com.velvolio.pay.util.CurrentActivityHolder;
import com.velvolio.pay.util.Logger;
import com.velvolio.pay.util.NetworkUtil;
import com.velvolio.pay.util.ToastUtil;
import com.velvolio.pay.util.WhiteListPrefs;
import com.velvolio.pay.web.WapPayHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * @描述：自定义控件   自定义新的 WebView  用于支付的  WebView的类
 */
public class PayWebView extends WebView {

    /**
     * Shared WapPayHandler instance, configured for this view in initWebView.
     */
    private WapPayHandler payHandler;

    /**
     * Listener of the most recent startPay that got past url building; it is null before that, and
     * it is passed to every WapPayHandler call from the web client.
     */
    private ResultListener resultCallback;

    private Activity activity;

    /*二级可选参数       添加 14个键值对*/

    private static final String[] optionalKeys = {"p8_signtype", "p10_paychannelnum",
            "p11_cardtype", "p12_channel", "p13_orderfailertime", "p15_customcontacttype", "p16_customcontact",
            "p18_product", "p19_productcat", "p20_productnum", "p21_pdesc", "p22_version", "p23_charset", "p24_remark"
    };


    /**
     * activity must be assigned before initWebView, which hands it to WapPayHandler.
     */
    public PayWebView(Activity activity) {
        super(activity);
        this.activity = activity;
        CurrentActivityHolder.getInstance().setActivity(activity);
        initWebView();
        logVersion();
    }

    /**
     * Returns the full pay url, or the literal "error" on the first empty required field, checked
     * in the order below with each one logging its name. Values are appended without url encoding
     * directly after getBaseUrl, so the base must already end where the first parameter starts.
     * Optional entries are added only when the key is one of the fourteen optionalKeys and the
     * value is non-empty, in the map's iteration order; e.g. {p24_remark=x, foo=y} adds only
     * "&p24_remark=x".
     */
    private String buildPayUrl(WapPayInfo info) {
        String result;

        if (TextUtils.isEmpty(info.getUserCode())) {    //     p1_usercode   商户编号，作为商户的唯一标识。
            Logger.log("code data error!");
            result = "error";
        } else if (TextUtils.isEmpty(info.getSign())) {
            Logger.log("p7_sign data error!");
            result = "error";
        } else if (TextUtils.isEmpty(info.getMoney())) {   //  p3_money    交易金额
            Logger.log("money data error!");
            result = "error";
        } else if (TextUtils.isEmpty(info.getNotifyUrl())) {
            Logger.log("NoticeUrl data error!");
            result = "error";
        } else if (TextUtils.isEmpty(info.getReturnUrl())) {
            Logger.log("ReturnUrl data error!");
            result = "error";

        } else if (TextUtils.isEmpty(info.getPayMethod())) {
            Logger.log("payType data error!");
            result = "error";

        } else if (TextUtils.isEmpty(info.getBaseUrl())) {    //   baseUrl : 请求的基地址
            Logger.log("baseUrl data error!");
            result = "error";

        } else if (TextUtils.isEmpty(info.getOrder())) {   //  p2_order  订单号
            Logger.log("order data error!");
            result = "error";

        } else if (TextUtils.isEmpty(info.getOrderTime())) {   //  p6_ordertime  下单时间
            Logger.log("orderTime data error!");
            result = "error";

        } else if (TextUtils.isEmpty(info.getCustomName())) {  //p14_customname 下单人名
            Logger.log("customName data error!");
            result = "error";
        } else if (TextUtils.isEmpty(info.getCustomIp())) {  // p17_customip  下单人ip
            Logger.log("customIp data error!");
            result = "error";

        } else if (TextUtils.isEmpty(info.getTerminal())) { // p25_terminal  客户端类型
            Logger.log("terminal data error!");
            result = "error";

        } else if (TextUtils.isEmpty(info.getIsWapPay())) {  // p26_iswappay 是否来自app支付的标志
            Logger.log("iswappay  data error!");
            result = "error";

        } else {
            StringBuilder builder = new StringBuilder(info.getBaseUrl());  //  URL容器
            builder.append("p1_usercode=");   // 添加
            builder.append(info.getUserCode());
            builder.append("&p2_order=");
            builder.append(info.getOrder());
            builder.append("&p3_money=");
            builder.append(info.getMoney());
            builder.append("&p4_returnurl=");
            builder.append(info.getReturnUrl());
            builder.append("&p5_notifyurl=");
            builder.append(info.getNotifyUrl());
            builder.append("&p6_ordertime=");
            builder.append(info.getOrderTime());
            builder.append("&p7_sign=");
            builder.append(info.getSign());
            builder.append("&p9_paymethod=");
            builder.append(info.getPayMethod());
            builder.append("&p14_customname=");
            builder.append(info.getCustomName());
            builder.append("&p17_customip=");
            builder.append(info.getCustomIp());
            builder.append("&p25_terminal=");
            builder.append(info.getTerminal());
            builder.append("&p26_iswappay=");
            builder.append(info.getIsWapPay());

            final Map<String, String> optionMap = info.getOptionalMap();
            /*二级可选参数*/
            if (optionMap != null && !optionMap.isEmpty()) {
                try {
                    Set<String> legalKeySet = new HashSet<>();
                    Collections.addAll(legalKeySet, optionalKeys);
                    for (Map.Entry<String, String> entry : optionMap.entrySet()) {
                        if (legalKeySet.contains(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                            builder.append("&" + entry.getKey() + "=");
                            builder.append(entry.getValue());
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the optional map discards the whole url and
                    // returns the same "error" sentinel.
                    e.printStackTrace();
                    Logger.log("optionalMap data error!");
                    return "error";
                }
            }
            result = builder.toString();

        }
        return result;
    }

    /**
     * WhiteListPrefs gets its context before any whitelist access, and WapPayHandler receives the
     * activity before configureWebView; calling setWebViewClient after configureWebView leaves
     * PayWebViewClient as the active client.
     */
    private void initWebView() {
        CurrentActivityHolder.getInstance().setActivity(activity);
        payHandler = WapPayHandler.getInstance();
        WhiteListPrefs.getInstance().setContext(getContext());
        payHandler.setActivity(activity);
        payHandler.configureWebView(this);
        setWebViewClient(new PayWebViewClient());
    }

    /**
     * Hands the url and the listener to DomainRuleChecker; that listener is how startPay learns
     * whether to load the page.
     */
    private void submitPayUrl(String url, ResultListener listener) {
        DomainRuleChecker.checkRule(url, listener);
    }

    /**
     * Returns false for an empty url and true when the url has no p9_paymethod parameter.
     * Otherwise it cuts out the value between "p9_paymethod=" and the next "&", e.g.
     * "...&p9_paymethod=3&p14_customname=..." gives "3", which requires WeChat; "4" requires
     * Alipay, and any other value passes. A missing app also shows a toast.
     */
    private boolean isPayMethodReady(String url) {
        boolean isPayMethodReady = false;
        if (!TextUtils.isEmpty(url)) {
            isPayMethodReady = true;
            final Context context = getContext();
            final String key = "p9_paymethod=";
            int index = url.indexOf(key);
            if (-1 != index) {
                String paymethod = url.substring(index);
                int nextLabelIndex = paymethod.indexOf("&");
                // A value at the end of the url has no following "&", so the rest of the string is
                // taken.
                if (-1 == nextLabelIndex) {
                    paymethod = paymethod.substring(key.length());
                } else {
                    paymethod = paymethod.substring(key.length(), nextLabelIndex);
                }
                if ("3".equals(paymethod)) {
                    isPayMethodReady = AppInstallChecker.isWeChatInstalled(context);
                    if (!isPayMethodReady) {
                        ToastUtil.show(activity, "微信没有安装");
                    }
                } else if ("4".equals(paymethod)) {
                    isPayMethodReady = AppInstallChecker.isAlipayInstalled(context);
                    if (!isPayMethodReady) {
                        ToastUtil.show(activity, "支付宝没有安装");
                    }
                } else {    //  其他支付方式无需检查
                    isPayMethodReady = true;
                }
            }
        }
        return isPayMethodReady;
    }

    private void logVersion() {
        Logger.log("wapVersion = 1.01");
    }

    /**
     * 开始支付    用于判断支付前配置 、网络请求、结果回调   等等
     * @param listener 《ResultListner》 结果回调 的接口
     * @param payInfo     支付信息
     */
    public void startPay(final ResultListener listener, WapPayInfo payInfo) {

        // An invalid payInfo ends here with only a log message: the listener is not called and
        // resultCallback keeps its previous value.
        final String url = buildPayUrl(payInfo);

        Logger.log("loadUrl url = " + url);

        if ("error".equals(url)) {

            Logger.log("loadUrl error url");
        } else {
            boolean isOk;
            // With no network, the pay-method check is skipped and the listener is told true
            // below.
            if (!NetworkUtil.isNetworkAvailable(getContext())) {

                ToastUtil.show(activity, "网络不可用,请检查网络!");
                Logger.log("网络不可用,请检查网络!");
                isOk = false;
            } else {
                isOk = isPayMethodReady(url);   //判断 支付方式（微信或支付宝）的应用是否已安装 ， 已安装返回 true ， 否则返回 false
            }
            // Saved before the outcome is known, so the web client's handlers report to this
            // listener even when isOk is false.
            resultCallback = listener;
            Logger.log("loadUrl isOk = " + isOk);
            if (isOk) {
                if (listener != null) {
                    // The listener hears false right after the local checks pass, before
                    // DomainRuleChecker answers; a later true may follow if that check answers
                    // false.
                    listener.onResult(false);
                }
                submitPayUrl(url, new ResultListener() {
                    @Override
                    public void onResult(boolean success) {
                        Logger.log("onResult success = " + success);
                        if (success) {
                            // PayWebView.super.loadUrl calls WebView's own loadUrl directly from
                            // inside the anonymous listener.
                            PayWebView.super.loadUrl(url);

                        } else if (listener != null) {
                            listener.onResult(true);
                        }
                    }
                });
            } else if (listener != null) {
                // A failed network or pay-method check reports true, the same value as a refused
                // domain check.
                listener.onResult(true);
            }
        }
    }

    /**
     * @描述：处理加载错误和链接跳转
     */
    private class PayWebViewClient extends WebViewClient {
        /**
         * 网络请求失败执行的回调
         * @param view
         * @param errorCode
         * @param description
         * @param failingUrl
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This older callback carries only the failing url, which goes straight to
            // WapPayHandler.
            payHandler.handleFailedUrl(failingUrl, resultCallback);
        }

        @TargetApi(21)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Subresource failures such as images or scripts are ignored; only a failure of the
            // main page is reported.
            if (request.isForMainFrame()) {
                payHandler.handleFailedRequest(request, resultCallback);
            }
        }


        @TargetApi(23)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A null or empty url falls back to WebView's default handling.
            if (request.getUrl() != null) {
                String url = request.getUrl().toString();
                if (!TextUtils.isEmpty(url)) {
                    return payHandler.shouldOverrideUrl(view, url, resultCallback);
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The same delegation for the String-based overload, with no null or empty check on
            // url.
            return payHandler.shouldOverrideUrl(view, url, resultCallback);
        }

    }
}
