/*
 * Confirms a payment on the JunFuTong pay screen by polling the server's order-info service until
 * it reports trade status 1 or the attempts run out. It then reports the outcome through
 * PayOrderManager's callback and closes the activity. checkOrderStatus starts the loop and stores
 * the goods and order ids, scheduleRetry calls it again on the Handler after the delay from
 * getRetryDelay, and finishPayment ends it. retryCount, tradeStatus and totalFee carry state
 * between the asynchronous replies. A confirmed non-gift purchase also runs syncVipPrivileges,
 * which refreshes the stored VIP state and posts a set of EventBus events.
 */
package com.renvefen.paylibrary.synthesizepay.order;

import android.os.Handler;
import android.text.TextUtils;

import com.renvefen.paylibrary.synthesizepay.junfutong.JunFuTongPayActivity;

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

public class JunFuTongPayPresenter extends NetworkComponent {
    private JunFuTongPayActivity activity;
    /**
     * Attempts already made; checkOrderStatus uses it to tell the first call from retries and to
     * stop at 3, and getRetryDelay uses it to pick the wait.
     */
    private int retryCount = 0;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the presenter, and the retries run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Last status read from a reply. It stays -1 until a reply with a body arrives, which sends
     * finishPayment down the failure branch.
     */
    private int tradeStatus = -1;
    private int goodId;
    private String orderId;
    /**
     * Paid amount as text from the last reply; finishPayment reads it as 0 when it is empty.
     */
    private String totalFee;

    public JunFuTongPayPresenter(JunFuTongPayActivity activity) {
        this.activity = activity;
    }

    /**
     * Chosen before scheduleRetry increments the count: after the first query the wait is 1800 ms,
     * after the second 2800 ms, after the third 200 ms, and then checkOrderStatus sees a count of
     * 3 and finishes.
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
     * Status 1 reports success with the stored order id. Any other value, including -1 when no
     * reply came, reports "fail" under PayOrderManager's second order id and records statistics
     * with outcome 2 and the fee; an empty fee becomes 0.0. The activity is closed in both cases.
     */
    private void finishPayment() {
        if (tradeStatus == 1) {
            PayOrderManager.getInstance().getCallback().reportPayResult(activity.payType, -1, goodId, orderId);
        } else {
            PayOrderManager.getInstance().getCallback().reportPayResultWithMessage(activity.payType, -1, goodId, PayOrderManager.getInstance().getOrderId2(), "fail");
            PayStatistics.reportPayment(activity, activity.payType, Float.parseFloat(TextUtils.isEmpty(totalFee) ? "0" : totalFee),
                    2, goodId, orderId);
        }
        activity.finish();
    }

    private void scheduleRetry() {
        // The runnable passes the stored ids back in, because only the first call to
        // checkOrderStatus saves its arguments.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                retryCount++;
                checkOrderStatus(goodId, orderId);
            }
        }, getRetryDelay());
    }

    public void checkOrderStatus(int goodId, String orderId) {
        // Only the first call saves the ids, so retries cannot overwrite them.
        if (retryCount == 0) {
            this.goodId = goodId;
            this.orderId = orderId;
        }
        // Three queries have been made (counts 0, 1 and 2), so the flow closes with whatever
        // tradeStatus the last reply left.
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
                    // A failed reply, a missing body or any status other than 1 each fall through
                    // to another attempt.
                    if (response != null && response.isSucc()) {
                        if (response.getBody() != null) {
                            PayInfoEntity payInfo = response.getBody();
                            tradeStatus = payInfo.tradeStatus;
                            totalFee = payInfo.realTotalFee;
                            if (payInfo.tradeStatus == 1) {
                                // Gift purchases skip the count event and the VIP refresh but
                                // still finish as paid.
                                if (!activity.isGift) {
                                    EventBus.getDefault().post(new CountEvent(1));
                                    syncVipPrivileges();
                                }
                                // finishPayment runs at once, without waiting for the VIP request
                                // to complete.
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
     * Fetches the VIP privileges after a purchase and compares the type-1 VIP label before and
     * after. It then updates and saves the user info, stores the new privileges and notifies
     * listeners through EventBus.
     */
    private void syncVipPrivileges() {
        HashMap<String, String> params = new HashMap<String, String>();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("extraction_of_vip_privileges"), 2, params), new
                BaseRspCallback<VipPrivilegesRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(VipPrivilegesRsp response, int id) {
                        super.onResponse(response, id);
                        if (response != null && response.isSucc()) {
                            // The old label is read from the stored privileges before
                            // saveVipPrivileges replaces them. Doing it afterwards would compare
                            // the new list with itself. A value of -1 means no type-1 entry, and
                            // when several entries exist the last one wins.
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
                            // Today's seen records are cleared only when the new label is positive
                            // and not lower than the old one. For example, old 2 and new 3 clears,
                            // and old -1 and new 1 clears. A reply with no type-1 entry leaves now
                            // at -1 and clears nothing.
                            if (now >= old && now > 0) {
                                YSDaoMaster.getInstance().cleanTodaySee();
                            }
                            // Runs whether or not the reply had a body.
                            UserSession.getInstance().saveVipPrivileges(response.getBody());
                            EventBus.getDefault().post(new CursorEvent(1));
                            EventBus.getDefault().post(new FlagEvent(1));
                            EventBus.getDefault().post(new SizeEvent(1));
                            EventBus.getDefault().post(new SelectEvent(1));
                            EventBus.getDefault().postSticky(new IntentEvent(1));
                            // Reporting is switched off only for a privileged user whose sex value
                            // is 1, while tracking is paused after every successful reply.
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
