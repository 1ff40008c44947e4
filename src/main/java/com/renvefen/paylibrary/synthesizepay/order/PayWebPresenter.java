/*
 * Confirms a payment made on the web pay screen by polling the order-info service until it reports
 * trade status 1 or three queries fail. checkOrderStatus stores the ids and shows a loading dialog
 * on its first call, and scheduleRetry calls it again on the Handler after getRetryDelay.
 * finishPayment reports the result through PayOrderManager's callback, dismisses the dialog and
 * closes the activity. retryCount, tradeStatus and totalFee carry state between the asynchronous
 * replies. A confirmed non-gift purchase also triggers syncVipPrivileges, which updates the stored
 * VIP state and posts EventBus events.
 */
package com.renvefen.paylibrary.synthesizepay.order;

import android.os.Handler;
import android.text.TextUtils;

import com.renvefen.paylibrary.synthesizepay.yilianpay.PayWebActivity;

import java.util.HashMap;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.PayStatistics;
import braberio.renvefen.com.framework.event.ChannelEvent;
import braberio.renvefen.com.framework.event.CountEvent;
import braberio.renvefen.com.framework.event.CursorEvent;
import braberio.renvefen.com.framework.event.FlagEvent;
import braberio.renvefen.com.framework.event.IntentEvent;
import braberio.renvefen.com.framework.event.SelectEvent;
import braberio.renvefen.com.framework.event.SizeEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.ParsedCallback;
import braberio.renvefen.com.httpclient.entity.PayInfoEntity;
import braberio.renvefen.com.httpclient.entity.UserVipInfo;
import braberio.renvefen.com.httpclient.entity.VipPrivilegesEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.PayOrderInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPrivilegesRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.StringUtils;

public class PayWebPresenter extends NetworkComponent {
    private PayWebActivity activity;
    /**
     * Attempts made so far. Zero marks the first call, which stores the ids and shows the dialog,
     * and 3 ends the loop.
     */
    private int retryCount = 0;
    /**
     * Bound to the Looper of the creating thread, where the delayed retries run.
     */
    private Handler handler = new Handler();
    /**
     * Keeps -1 until a reply with a body arrives, so an early finish takes the failure branch.
     */
    private int tradeStatus = -1;
    private int goodId;
    private String orderId;
    private String totalFee;

    public PayWebPresenter(PayWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Read before the increment in scheduleRetry: the waits are 1800 ms, then 2800 ms, then 200 ms
     * before the count-3 check closes the flow.
     */
    private long getRetryDelay() {
        if (retryCount == 0) {
            return 1800;
        } else if (retryCount == 1) {
            return 2800;
        } else {
            return 200;
        }
    }

    /**
     * Chooses between the success and "fail" reports from tradeStatus. An empty stored order id is
     * replaced by PayOrderManager's second order id in both reports, while the statistics call
     * gets the stored id as is, with the fee read as 0 when empty.
     */
    private void finishPayment() {
        if (tradeStatus == 1) {
            PayOrderManager.getInstance().getCallback().reportPayResult(activity.payType, -1, goodId, TextUtils.isEmpty(orderId)
                    ? PayOrderManager.getInstance().getOrderId2() : orderId);
        } else {
            PayOrderManager.getInstance().getCallback().reportPayResultWithMessage(activity.payType, -1, goodId, TextUtils.isEmpty(orderId)
                    ? PayOrderManager.getInstance().getOrderId2() : orderId, "fail");

            PayStatistics.reportPayment(activity, activity.payType, Float.parseFloat(TextUtils.isEmpty(totalFee) ? "0" : totalFee),
                    2, goodId, orderId);
        }
        // Closes the dialog shown by the first checkOrderStatus call. Every path that ends the
        // flow passes through here.
        LoadingDialogHelper.dismissLoading();
        activity.finish();
    }

    private void scheduleRetry() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                retryCount++;
                checkOrderStatus(goodId, orderId);
            }
        }, getRetryDelay());
    }

    public void checkOrderStatus(int goodId, String orderId) {
        // On a first call an empty order id ends the flow before anything is stored. tradeStatus
        // is still -1, so finishPayment reports "fail" under PayOrderManager's second order id.
        if (TextUtils.isEmpty(orderId)) {
            finishPayment();
            return;
        }
        if (retryCount == 0) {
            this.goodId = goodId;
            this.orderId = orderId;
            // Shown once per flow, because retries run with a count above 0.
            LoadingDialogHelper.showLoadingWithMessage(activity, "确认订单状态...");
        }
        // After three queries (counts 0, 1 and 2) the flow stops and reports whatever status the
        // last reply set.
        if (retryCount >= 3) {
            finishPayment();
            return;
        }
        if (!StringUtils.isWhitespaceOnly(orderId)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("a132", String.valueOf(orderId));
            sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_order_info"), 2, params), new ParsedCallback<PayOrderInfoRsp>(new
                    FastJsonParser()) {
                @Override
                public void onResponse(PayOrderInfoRsp response, int id) {
                    super.onResponse(response, id);
                    // An unsuccessful reply, a null body or any status other than 1 all lead to
                    // scheduleRetry, as does a transport error.
                    if (response != null && response.isSucc()) {
                        if (response.getBody() != null) {
                            PayInfoEntity payInfo = response.getBody();
                            tradeStatus = payInfo.tradeStatus;
                            totalFee = payInfo.realTotalFee;
                            if (payInfo.tradeStatus == 1) {
                                // Gift purchases skip the count event and the VIP refresh but are
                                // still reported as paid.
                                if (!activity.isGift) {
                                    EventBus.getDefault().post(new CountEvent(1));
                                    syncVipPrivileges();
                                }
                                // Called without waiting for the VIP request, which completes on
                                // its own.
                                finishPayment();
                                return;
                            }
                        }
                    }
                    scheduleRetry();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    scheduleRetry();
                }
            });
        }
    }

    /**
     * Loads the VIP privileges after payment and copies the type-1 label into the saved user info,
     * marking the user as VIP. It stores the privileges and posts refresh events.
     */
    private void syncVipPrivileges() {
        HashMap<String, String> params = new HashMap<String, String>();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("extraction_of_vip_privileges"), 2, params), new
                BaseRspCallback<VipPrivilegesRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(VipPrivilegesRsp response, int id) {
                        super.onResponse(response, id);
                        if (response != null && response.isSucc()) {
                            // The previous label must be taken from the session before
                            // saveVipPrivileges overwrites it. -1 stands for no type-1 entry; with
                            // several, the last one wins.
                            int old = -1;
                            int now = -1;
                            VipPrivilegesEntity oldpriv = UserSession.getInstance().getVipPrivileges();
                            if (oldpriv != null && oldpriv.getVipList() != null) {
                                for (UserVipInfo vipInfo : oldpriv.getVipList()) {
                                    if (vipInfo.getType() == 1) {
                                        old = vipInfo.getVipLable();
                                    }
                                }
                            }

                            if (response.getBody() != null && response.getBody().getVipList() != null) {
                                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                                for (UserVipInfo vipInfo : response.getBody().getVipList()) {
                                    if (vipInfo.getType() == 1) {
                                        now = vipInfo.getVipLable();
                                        userInfo.setVipLable(vipInfo.getVipLable());
                                        userInfo.setVip(1);
                                        EventBus.getDefault().postSticky(new ChannelEvent(1));
                                    }
                                }
                                UserSession.getInstance().saveUserInfo(userInfo);
                            }
                            // Clears today's seen records when the new label is positive and at
                            // least the old one. For example, old 1 and new 1 clears, old 3 and
                            // new 2 does not, and now left at -1 never clears.
                            if (now >= old && now > 0) {
                                YSDaoMaster.getInstance().cleanTodaySee();
                            }
                            // Runs even when the reply carried no body.
                            UserSession.getInstance().saveVipPrivileges(response.getBody());
                            EventBus.getDefault().post(new CursorEvent(1));
                            EventBus.getDefault().post(new FlagEvent(1));
                            EventBus.getDefault().post(new SizeEvent(1));
                            EventBus.getDefault().post(new SelectEvent(1));
                            EventBus.getDefault().postSticky(new IntentEvent(1));
                            // Reporting is disabled only for a privileged user with sex value 1;
                            // tracking is paused for every successful reply.
                            if (UserSession.getInstance().isVipPrivileged() && UserSession.getInstance().getSex() == 1) {
                                RenveFenApplication.getInstance().setReportEnabled(false);
                            }
                            RenveFenApplication.getInstance().pauseTracking();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception error, int id) {
                        super.onError(call, error, id);
                    }
                });
    }
}
