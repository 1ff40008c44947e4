/*
 * Turns a purchase request into an order on the server and then starts the matching payment screen
 * or payer. createOrder picks one private creator based on payMode and payType. Every creator
 * except the H5 path posts the same core form fields to a service URL and parses the reply into a
 * channel-specific response type. On success it usually stores the order number in orderId,
 * reports it through the callback and launches the channel's activity or helper. The single shared
 * instance holds the last callback and the last order number, which getCallback and getOrderId2
 * return, and later orders overwrite both. Rejected replies and request errors go to
 * reportPayFailureWithMessage with the fixed text create order fail.
 */
package com.renvefen.paylibrary.synthesizepay.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.renvefen.paylibrary.synthesizepay.ResourceIds;
import com.renvefen.paylibrary.synthesizepay.alipay.AlipayPayer;
import com.renvefen.paylibrary.synthesizepay.wxpay.WxPayHelper;
import com.renvefen.paylibrary.synthesizepay.junfutong.JunFuTongPayActivity;
import com.renvefen.paylibrary.synthesizepay.wxapi.WXScanCodeActivity;
import com.renvefen.paylibrary.synthesizepay.yilianpay.PayWebActivity;

import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.ParsedCallback;
import braberio.renvefen.com.httpclient.entity.YulePayJson;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.ALIOrderInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.AibiePayRsp;
import braberio.renvefen.com.httpclient.responseentity.GoPayRsp;
import braberio.renvefen.com.httpclient.responseentity.JunFuTongPayRsp;
import braberio.renvefen.com.httpclient.responseentity.WXOrderInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.WeChatYulePayRsp;
import braberio.renvefen.com.httpclient.responseentity.XinqiOrderRsp;
import braberio.renvefen.com.httpclient.responseentity.YiBaoPayRsp;
import braberio.renvefen.com.httpclient.responseentity.YiLianOrderRsp;
import braberio.renvefen.com.httpclient.responseentity.YouWangPayRsp;
import braberio.renvefen.com.httpclient.responseentity.ZrfPayRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.Logger;

/**
 * 按支付类型创建订单并启动对应的支付方式
 */
public class PayOrderManager extends NetworkComponent {


    /**
     * Created lazily and shared by every caller, so callback and orderId are shared across all
     * orders as well.
     */
    private static PayOrderManager instance = null;


    /**
     * Callback of the most recent order that stored one. Most response handlers read this field
     * when the reply arrives instead of using their captured parameter. If a second order starts
     * before the first reply comes back, the first order's results go to the second callback.
     * Every creator except createAlipayOrder with payType 1 sets it.
     */
    private PayResultCallback callback;

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private PayOrderManager() {
        super();
    }

    /**
     * The first check runs without locking. The second check runs inside the class lock, so two
     * threads racing on the first call still end up sharing one object.
     */
    public static final PayOrderManager getInstance() {
        if (instance == null) {
            synchronized (PayOrderManager.class) {
                if (instance == null) {
                    instance = new PayOrderManager();
                }
            }
        }
        // After the first call, every call returns the same object without taking the lock.
        return instance;
    }

    /**
     * Routes one purchase to one creator. A positive payMode takes priority over payType and opens
     * the H5 page, with payMode itself used as the pay type. Otherwise payType picks the creator.
     * A payType that matches no branch sends nothing and never calls the callback. No creator
     * sends amount to the server; it only reaches AlipayPayer and the failure reports. Every
     * creator is passed -1 as its payMode.
     */
    public void createOrder(Context context, int payType, double amount, int goodId, double vipDiscount, int payFrom, int payMode, PayResultCallback callback) {
        // Example: payMode 3 with payType 1 opens the H5 page with a130 = "3" and ignores payType
        // 1 entirely. A payMode of 0 or less falls through to the payType checks below.
        if (payMode > 0) {
            // payMode 大于 0 时以它作为支付类型打开 H5 支付页
            createInPayH5Order(context, payMode, amount, goodId, -1, payFrom, vipDiscount, callback);
            return;
        }
        // Types 1 and 20 share one creator, which branches on payType again: type 1 starts the
        // native payer and type 20 opens a web page.
        if (1 == payType || 20 == payType) {
            createAlipayOrder(context, payType, amount, goodId, -1, payFrom, callback);
        } else if (payType == 2 || payType == 19 || payType == 36 || payType == 37 || payType == 2001 || payType == 2002) {
            // Type 36 needs a different reply type and a different payer call. It is split off
            // from the shared path used by 2, 19, 37, 2001 and 2002.
            if (payType == 36) {
                createWeChatYuleOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
            } else {
                createWechatOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
            }
        } else if (payType == 15) {//15.易联
            // Type 15 is the only type served by createYiLianOrder. That creator uses its own
            // endpoint and takes no discount argument.
            createYiLianOrder(context, payType, amount, goodId, -1, payFrom, callback);
        } else if (payType == 21 || payType == 50) {//21.微信二维码
            // Types 21 and 50 reuse createWechatOrder, which checks for them itself and shows a
            // scan-code page instead of calling the helper.
            createWechatOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 42) {
            // Types 42, 43, 39, 46, 47, 48 and 45 each get their own creator, because each parses
            // a different reply type or opens a different screen.
            createJunFuTongOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 43) {
            createXinqiOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 39) {
            createGoPayOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 46) {
            createYiBaoOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 47) {
            createZrfOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 48) {
            createZrfWebOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 45) {
            createAibieOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 53 || payType == 52) {
            // Types 52 and 53 share a creator that opens a different activity for each type. Types
            // 54 and 55 on the next branch both end in the web page.
            createYouWangOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 55 || payType == 54) {
            createYouWangH5Order(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 57 || payType == 56) {
            // Types 56 to 65 in pairs, 68, 69 and the ranges below all go to createDefaultOrder.
            // These branches differ only in the values they test.
            createDefaultOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 59 || payType == 58) {
            createDefaultOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 61 || payType == 60) {
            createDefaultOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 63 || payType == 62) {
            createDefaultOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 65 || payType == 64) {
            createDefaultOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 68) {
            createDefaultOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if (payType == 69) {
            createDefaultOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        } else if ((payType >= 70 && payType <= 80) || (payType >= 81 && payType <= 91)) {
            createDefaultOrder(context, payType, amount, goodId, -1, payFrom, vipDiscount, callback);
        }
    }


    /**
     * Returns the callback stored by the most recent order, or null if none has stored one. An
     * Alipay type 1 order leaves this value unchanged.
     */
    public PayResultCallback getCallback() {
        return callback;
    }

    /**
     * Returns the last order number stored by a successful reply, or null before the first one.
     * Failures and the H5 path leave it as it was, so it can still refer to an earlier order.
     */
    public String getOrderId2() {
        return orderId;
    }

    /**
     * Written only from response handlers and read only through getOrderId2.
     */
    private String orderId;

    /**
     * 创建支付宝支付订单
     */
    private void createAlipayOrder(final Context context,
                                   final int payType,
                                   final double amount,
                                   final int goodId, final int payMode,
                                   final int payFrom, final PayResultCallback callback) {
        // Only type 20 stores the callback in the shared field. Type 1 keeps using the parameter,
        // so getCallback still returns whatever an earlier order left there.
        if (payType == 20) {
            this.callback = callback;
        }
        // Core form sent by every creator: the pay type under a130, goodId under a153, payFrom
        // under a262 and the constant "1" under a278. Example: type 1, goodId 12 and payFrom 1
        // give a130=1, a153=12, a262=1, a278=1.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        // a155 is added only for payFrom 2. Because createOrder passes -1 as payMode, its value is
        // then "-1". This creator never sends the discount field a277.
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }

        // Posts to the pay_order service URL. FastJsonParser turns the reply into the
        // ALIOrderInfoRsp that onResponse receives.
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        sendRequest(requetParams, new ParsedCallback<ALIOrderInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ALIOrderInfoRsp response, int variousId) {
                super.onResponse(response, variousId);
                // Success requires three things: the outer reply flag, a non-null body and the
                // body's own flag. If any one is missing, a failure is reported with the original
                // amount and goodId.
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc()) {
                    if (callback != null) {
                        // The callback hears the order number before the payer or page starts.
                        callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    if (payType == 1) {
                        // Type 1 hands the whole body to AlipayPayer together with the parameter
                        // callback. orderId is not set on this branch.
                        AlipayPayer alipayPayer = new AlipayPayer(context, payType, amount, goodId, callback);
                        alipayPayer.startPay(response.getBody());
                    } else if (payType == 20) {
                        // Type 20 stores the order number, then opens PayWebActivity on the body's
                        // request_url. The title comes from a string resource and the last
                        // argument is empty.
                        orderId = response.getBody().getOutTradeNo();
                        PayWebActivity.start(context, response.getBody().getRequest_url(), context.getString(ResourceIds.StringRes.paylibrary_msg_pay_type_alipay), payType, response.getBody().getOutTradeNo(), goodId, payFrom == 2, "");
                    }
                } else {
                    if (callback != null) {
                        // Failure reports pass null as the fourth argument along with the fixed
                        // text create order fail.
                        callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                // Errors raised by the request layer produce the same report as a rejected reply,
                // so the callback cannot tell the two apart.
                super.onError(call, e, variousId);
                if (callback != null) {
                    callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });


    }


    /**
     * Creates orders for types 2, 19, 21, 37, 50, 2001 and 2002. It then either shows a scan-code
     * page (types 21 and 50) or hands the body to WxPayHelper.
     */
    private void createWechatOrder(final Context context,
                                   final int payType,
                                   final double amount,
                                   final int goodId, final int payMode,
                                   final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Stored before the request because the handlers read the field. They report to this
        // caller unless a newer order replaces the field first.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        // The discount is sent only for payFrom 1 or 3 and only when it is not 10. The int 10 is
        // widened to 10.0, so a discount of 10.0 is skipped while 8.5 is sent as a277=8.5.
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        sendRequest(requetParams, new ParsedCallback<WXOrderInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(WXOrderInfoRsp response, int variousId) {
                super.onResponse(response, variousId);
                // Any loading dialog is closed as soon as a reply is parsed, before success is
                // checked, so it is closed for both outcomes.
                LoadingDialogHelper.dismissLoading();
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc()) {
                    // Reads the shared field, not the parameter, so the report goes to whichever
                    // callback the latest order stored.
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    // Stored after showPayMessage, so a callback that calls getOrderId2 inside
                    // showPayMessage still sees the previous order number.
                    orderId = response.getBody().getOutTradeNo();
                    // Types 21 and 50 start WXScanCodeActivity with code_url, the order number,
                    // goodId and payType as extras. Whatever reads these extras must use the same
                    // key names.
                    if (payType == 21 || payType == 50) {
                        Intent intent = new Intent(context, WXScanCodeActivity.class);
                        intent.putExtra("scancode_url", response.getBody().getCode_url());
                        intent.putExtra("weChatOrderId", response.getBody().getOutTradeNo());
                        intent.putExtra("goodId", goodId);
                        intent.putExtra("payType", payType);
                        context.startActivity(intent);
                    } else {
                        // Every other type that reaches this point goes to WxPayHelper with the
                        // whole body.
                        WxPayHelper wxPayHelper = new WxPayHelper(context);
                        wxPayHelper.payWxOrder(response.getBody());
                    }
                } else {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }

    /**
     * 支付类型 36 的微信支付订单
     */
    private void createWeChatYuleOrder(final Context context,
                                       final int payType,
                                       final double amount,
                                       final int goodId, final int payMode,
                                       final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Builds the same form as createWechatOrder, discount rule included; only the reply type
        // and the payment step differ.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        sendRequest(requetParams, new ParsedCallback<WeChatYulePayRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(WeChatYulePayRsp response, int variousId) {
                super.onResponse(response, variousId);
                // Success here needs only the outer flag and a non-null body. The body's own
                // success flag is not checked on this path.
                if (response.isSucc() && response.getBody() != null) {
                    if (PayOrderManager.this.callback != null) {
                        // The callback receives the body before setYulePayJson runs below.
                        PayOrderManager.this.callback.onYulePayEntity(response.getBody());
                    }
                    // Every match of package in the raw text is replaced, because replaceAll scans
                    // the whole string, values included. For example, {"package":"p"} becomes
                    // {"packageStr":"p"} before fastjson parses it into YulePayJson.
                    String toJsonStr = response.getBody().getPackage_json().replaceAll("package", "packageStr");
                    YulePayJson payJson = JSONObject.parseObject(toJsonStr, YulePayJson.class);
                    // Attaches the parsed object to the same body that WxPayHelper.payYulePay
                    // receives next.
                    response.getBody().setYulePayJson(payJson);
                    // This path does not call showPayMessage; the order number is only stored.
                    orderId = response.getBody().getOutTradeNo();

                    WxPayHelper wxPayHelper = new WxPayHelper(context);
                    wxPayHelper.payYulePay(response.getBody());

                } else {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }

    /**
     * 易联支付
     */
    private void createYiLianOrder(final Context context,
                                   final int payType,
                                   final double amount,
                                   final int goodId, final int payMode,
                                   final int payFrom, final PayResultCallback callback) {
        // Sends the same core form as the other creators, but without the a277 discount field.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        // Posts to pay_order_yl instead of pay_order; createXinqiOrder uses the same endpoint.
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order_yl"), 2, params);
        sendRequest(requetParams, new ParsedCallback<YiLianOrderRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(YiLianOrderRsp response, int variousId) {
                super.onResponse(response, variousId);
                // Also requires a non-empty redirectUrl. A successful body with no URL is reported
                // as a failure instead of opening an empty page.
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc() && !TextUtils.isEmpty(response.getBody().getRedirectUrl())) {
                    if (callback != null) {
                        // This reply type exposes the order number through getOrderId rather than
                        // getOutTradeNo.
                        callback.showPayMessage(payType, response.getBody().getOrderId());
                    }
                    orderId = response.getBody().getOrderId();
                    Logger.logDebugTag("YILIANPAY", response.getBody().getRedirectUrl());
                    // The page title comes from a string resource, and the redirect URL logged
                    // just above is the page that opens.
                    PayWebActivity.start(context, response.getBody().getRedirectUrl(), context.getString(ResourceIds.StringRes.paylibrary_msg_pay_type_yinl), payType, response.getBody().getOrderId(), goodId, payFrom == 1, "");
                } else {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }

    /**
     * Xinqi 创建订单
     */
    private void createXinqiOrder(final Context context,
                                  final int payType,
                                  final double amount,
                                  final int goodId, final int payMode,
                                  final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Unlike createYiLianOrder, this creator sends a155 for payFrom 2 and a277 for a
        // discounted payFrom 1 or 3.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        // Shares the pay_order_yl endpoint with createYiLianOrder but parses the reply as
        // XinqiOrderRsp.
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order_yl"), 2, params);
        sendRequest(requetParams, new ParsedCallback<XinqiOrderRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(XinqiOrderRsp response, int variousId) {
                super.onResponse(response, variousId);
                // A blank requestUrl counts as a failure, just as a blank redirectUrl does in
                // createYiLianOrder.
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc() && !TextUtils.isEmpty(response.getBody().getRequestUrl())) {
                    if (callback != null) {
                        PayOrderManager.this.callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    Logger.logDebugTag("XINQI", response.getBody().getRequestUrl());
                    orderId = response.getBody().getOutTradeNo();
                    // Opens JunFuTongPayActivity with the request URL. The flag is true for every
                    // payFrom except 1, so payFrom 2 and 3 both pass true.
                    JunFuTongPayActivity.start(context, response.getBody().getRequestUrl(), goodId, response.getBody().getOutTradeNo(), payFrom == 1 ? false : true, payType);
                } else if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }


    /**
     * JunFuTong 创建订单
     */
    private void createJunFuTongOrder(final Context context,
                                      final int payType,
                                      final double amount,
                                      final int goodId, final int payMode,
                                      final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Ends in PayWebActivity. JunFuTongPayActivity is launched by the Xinqi, YiBao, Zrf and
        // type 52 paths instead.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        // Uses the pay_order endpoint and parses the reply as JunFuTongPayRsp.
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        sendRequest(requetParams, new ParsedCallback<JunFuTongPayRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(JunFuTongPayRsp response, int variousId) {
                super.onResponse(response, variousId);
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc()) {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    orderId = response.getBody().getOutTradeNo();
                    // Opens the web page with the literal title 支付 and an empty last argument. The
                    // flag is true only for payFrom 2.
                    PayWebActivity.start(context, response.getBody().getRequestUrl(), "支付", payType, response.getBody().getOutTradeNo(), goodId, payFrom == 2 ? true : false, "");
                } else if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }


    /**
     * goPay 支付
     */
    private void createGoPayOrder(final Context context,
                                  final int payType,
                                  final double amount,
                                  final int goodId, final int payMode,
                                  final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Builds the same form as the other pay_order creators, including a155 for payFrom 2 and
        // a277 for a discounted payFrom 1 or 3.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        sendRequest(requetParams, new ParsedCallback<GoPayRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(GoPayRsp response, int variousId) {
                super.onResponse(response, variousId);
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc()) {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    orderId = response.getBody().getOutTradeNo();
                    // Passes the body's result and appId to com.gopay.wxpay.a.a. The context is
                    // cast to Activity inside the reply handler, so a non-Activity context throws
                    // ClassCastException when the reply arrives.
                    com.gopay.wxpay.a.a((Activity) context, response.getBody().getResult(), response.getBody().getAppId());
                } else if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }

    /**
     * 易宝创建订单
     */
    private void createYiBaoOrder(final Context context,
                                  final int payType,
                                  final double amount,
                                  final int goodId, final int payMode,
                                  final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Sends the same request as createZrfOrder and also opens JunFuTongPayActivity; only the
        // reply type, YiBaoPayRsp, differs.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        sendRequest(requetParams, new ParsedCallback<YiBaoPayRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(YiBaoPayRsp response, int variousId) {
                super.onResponse(response, variousId);
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc()) {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    orderId = response.getBody().getOutTradeNo();
                    // The flag is false only for payFrom 1; payFrom 2 and 3 pass true.
                    JunFuTongPayActivity.start(context, response.getBody().getRequestUrl(), goodId, response.getBody().getOutTradeNo(), payFrom == 1 ? false : true, payType);
                } else if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }


    /**
     * Zrf 创建订单
     */
    private void createZrfOrder(final Context context,
                                final int payType,
                                final double amount,
                                final int goodId, final int payMode,
                                final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Type 47 parses ZrfPayRsp and opens JunFuTongPayActivity. Type 48 in createZrfWebOrder
        // uses the same reply type but a different screen.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        sendRequest(requetParams, new ParsedCallback<ZrfPayRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ZrfPayRsp response, int variousId) {
                super.onResponse(response, variousId);
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc()) {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    orderId = response.getBody().getOutTradeNo();
                    JunFuTongPayActivity.start(context, response.getBody().getRequestUrl(), goodId, response.getBody().getOutTradeNo(), payFrom == 1 ? false : true, payType);
                } else if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }


    /**
     * Zrf 网页支付创建订单
     */
    private void createZrfWebOrder(final Context context,
                                   final int payType,
                                   final double amount,
                                   final int goodId, final int payMode,
                                   final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // The form for type 48 has no a155 field, even for payFrom 2. It still sends a277 under
        // the usual discount rule.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        // Same discount rule as elsewhere: payFrom 1 or 3 with a discount other than 10.
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        sendRequest(requetParams, new ParsedCallback<ZrfPayRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ZrfPayRsp response, int variousId) {
                super.onResponse(response, variousId);
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc()) {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    orderId = response.getBody().getOutTradeNo();
                    // Zrf web replies open PayWebActivity with the title 支付. The flag is true only
                    // for payFrom 2.
                    PayWebActivity.start(context, response.getBody().getRequestUrl(), "支付", payType, response.getBody().getOutTradeNo(), goodId, payFrom == 2 ? true : false, "");
                } else if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }

    /**
     * Aibie 创建订单
     */
    private void createAibieOrder(final Context context,
                                  final int payType,
                                  final double amount,
                                  final int goodId, final int payMode,
                                  final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Type 45 follows the common web-page pattern: the standard form, the pay_order endpoint,
        // then PayWebActivity on requestUrl.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        sendRequest(requetParams, new ParsedCallback<AibiePayRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(AibiePayRsp response, int variousId) {
                super.onResponse(response, variousId);
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc()) {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    orderId = response.getBody().getOutTradeNo();
                    PayWebActivity.start(context, response.getBody().getRequestUrl(), "支付", payType, response.getBody().getOutTradeNo(), goodId, payFrom == 2 ? true : false, "");
                } else if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }

    /**
     * 创建订单
     */
    private void createYouWangOrder(final Context context,
                                    final int payType,
                                    final double amount,
                                    final int goodId, final int payMode,
                                    final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Serves only types 52 and 53, sending each type's requestUrl to a different activity.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        sendRequest(requetParams, new ParsedCallback<YouWangPayRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(YouWangPayRsp response, int variousId) {
                super.onResponse(response, variousId);
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc()) {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    orderId = response.getBody().getOutTradeNo();
                    // Type 52 opens JunFuTongPayActivity with the flag payFrom != 1, and type 53
                    // opens the web page. Any other type would store orderId and report the order
                    // but open nothing; createOrder never routes another type here.
                    if (payType == 52) {
                        JunFuTongPayActivity.start(context, response.getBody().getRequestUrl(), goodId, response.getBody().getOutTradeNo(), payFrom != 1, payType);
                    } else if (payType == 53) {
                        PayWebActivity.start(context, response.getBody().getRequestUrl(), "支付", payType, response.getBody().getOutTradeNo(), goodId, payFrom == 2 ? true : false, "");
                    }
                } else if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }


    /**
     * 创建订单
     */
    private void createYouWangH5Order(final Context context,
                                      final int payType,
                                      final double amount,
                                      final int goodId, final int payMode,
                                      final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Serves types 54 and 55, which both open the web page with identical arguments.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        sendRequest(requetParams, new ParsedCallback<YouWangPayRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(YouWangPayRsp response, int variousId) {
                super.onResponse(response, variousId);
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc()) {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    orderId = response.getBody().getOutTradeNo();
                    if (payType == 54) {
                        PayWebActivity.start(context, response.getBody().getRequestUrl(), "支付", payType, response.getBody().getOutTradeNo(), goodId, payFrom == 2 ? true : false, "");
                    } else if (payType == 55) {
                        PayWebActivity.start(context, response.getBody().getRequestUrl(), "支付", payType, response.getBody().getOutTradeNo(), goodId, payFrom == 2 ? true : false, "");
                    }
                } else if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }


    /**
     * 把订单参数转成 JSON 交给 H5 支付页
     */
    private void createInPayH5Order(final Context context,
                                    final int payType,
                                    final double amount,
                                    final int goodId, final int payMode,
                                    final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Stored so getCallback can return it later. This path makes no request, so it never calls
        // the callback itself.
        this.callback = callback;
        // Holds the same fields as the other creators. payType here is the positive payMode from
        // createOrder, and payMode is -1.
        HashMap params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        // Turns the form into one JSON string that is handed to the page instead of being sent as
        // a request. Example: payType 7, goodId 12, payFrom 1 and discount 10 give the four keys
        // a130=7, a153=12, a262=1, a278=1, in no fixed key order.
        JSONObject paramsJson = new JSONObject();
        paramsJson.putAll(params);
        String jsonStr = paramsJson.toJSONString();
        // Opens the fixed url_pay_h5_in_pay page with an empty order number, and leaves orderId
        // unchanged. The page receives the JSON form as its last argument.
        PayWebActivity.start(context, UrlManager.getInstance().getServiceUrl("url_pay_h5_in_pay"), "支付", payType, "", goodId, payFrom == 2, jsonStr);
    }

    /***
     * 创建订单
     */
    private void createDefaultOrder(final Context context,
                                    final int payType,
                                    final double amount,
                                    final int goodId, final int payMode,
                                    final int payFrom, final double vipDiscount, final PayResultCallback callback) {
        // Serves types 56 to 65, 68, 69 and 70 to 91. A new type that fits this flow only needs a
        // branch in createOrder that routes it here.
        this.callback = callback;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a130", String.valueOf(payType));
        params.put("a153", String.valueOf(goodId));
        params.put("a262", String.valueOf(payFrom));
        params.put("a278", "1");
        if (payFrom == 2) {
            params.put("a155", String.valueOf(payMode));
        }
        if ((payFrom == 1 || payFrom == 3) && vipDiscount != 10) {
            params.put("a277", String.valueOf(vipDiscount));
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_order"), 2, params);
        // Reuses YouWangPayRsp, so every type routed here is read through the same body fields:
        // the success flag, outTradeNo and requestUrl.
        sendRequest(requetParams, new ParsedCallback<YouWangPayRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(YouWangPayRsp response, int variousId) {
                super.onResponse(response, variousId);
                if (response.isSucc() && response.getBody() != null && response.getBody().isSucc()) {
                    if (PayOrderManager.this.callback != null) {
                        PayOrderManager.this.callback.showPayMessage(payType, response.getBody().getOutTradeNo());
                    }
                    orderId = response.getBody().getOutTradeNo();
                    // Opens the web page with the title 支付. The flag is true only for payFrom 2.
                    PayWebActivity.start(context, response.getBody().getRequestUrl(), "支付", payType, response.getBody().getOutTradeNo(), goodId, payFrom == 2 ? true : false, "");
                } else if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }

            @Override
            public void onError(Call call, Exception e, int variousId) {
                super.onError(call, e, variousId);
                if (PayOrderManager.this.callback != null) {
                    PayOrderManager.this.callback.reportPayFailureWithMessage(payType, amount, goodId, null, "create order fail");
                }
            }
        });
    }

}
