/*
 * Shows a WeChat scan-to-pay QR code and checks whether the order behind it was paid. loadQrCode
 * reads the URL, order id, goods id and pay type from the activity's intent, then either downloads
 * the code image (pay type 50) or builds it locally (pay type 21), sizing it to the screen.
 * pollOrderStatus queries the order-info service once per call using the stored order id, and only
 * while isReady is true. A paid order triggers syncVipPrivileges, records statistics and closes
 * the activity, and syncVipPrivileges stores the new privileges and posts EventBus events.
 */
package com.renvefen.paylibrary.synthesizepay.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.renvefen.paylibrary.synthesizepay.ResourceIds;
import com.renvefen.paylibrary.synthesizepay.wxapi.WXScanCodeActivity;

import java.util.HashMap;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.PayStatistics;
import braberio.renvefen.com.framework.chat.QrCodeGenerator;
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
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class WeChatScanPresenter extends NetworkComponent {
    private WXScanCodeActivity activity;
    /**
     * pollOrderStatus sends no request while this is false.
     */
    private boolean isReady = false;
    private String weChatOrderId;
    private int goodId;
    /**
     * Set from the intent by loadQrCode; 50 and 21 select how the code image is produced.
     */
    private int payType;
    private String scanCodeUrl;
    /**
     * Holds the downloaded or generated code before it is shown.
     */
    private Bitmap qrBitmap;

    public WeChatScanPresenter(WXScanCodeActivity activity) {
        this.activity = activity;
    }

    public void loadQrCode() {
        // Without an intent, the fields keep their initial values, including pay type 0, which
        // matches neither branch below.
        if (activity.getIntent() != null) {
            scanCodeUrl = activity.getIntent().getStringExtra("scancode_url");
            weChatOrderId = activity.getIntent().getStringExtra("weChatOrderId");
            // Missing extras default to goods id 0 and pay type -1. A pay type other than 50 or 21
            // sets no image.
            goodId = activity.getIntent().getIntExtra("goodId", 0);
            payType = activity.getIntent().getIntExtra("payType", -1);
        }
        // A blank URL leaves nothing to show, so the screen closes.
        if (StringUtils.isWhitespaceOnly(scanCodeUrl)) {
            activity.finish();
            return;
        }

        if (payType == 50) {
            // the QR code image is downloaded from the given url
            LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
            // displayImage puts the downloaded image into the view itself. onLoadingComplete then
            // replaces it with a copy scaled to the target size.
            ImageLoader.getInstance().displayImage(scanCodeUrl, activity.qrImageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Failure, completion and cancellation each dismiss the loading dialog shown
                    // above.
                    LoadingDialogHelper.dismissLoading();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    LoadingDialogHelper.dismissLoading();
                    qrBitmap = loadedImage;
                    // The target side is the screen width less 83 dp on each side. For example, a
                    // 1080 px screen where 83 dp comes to 249 px gives 1080 − 498 = 582 px. The
                    // height equals the width, so the result is square.
                    int qrWidth = DeviceInfo.getScreenWidth(activity) - DeviceInfo.dpToPx(activity, 83.0f) * 2;
                    int qrHeight = qrWidth;

                    int qrSrcWidth = qrBitmap.getWidth();
                    int qrSrcHeight = qrBitmap.getHeight();
                    Matrix matrix = new Matrix();
                    // Separate factors for width and height stretch any source onto the square
                    // target; a 300 × 300 image is scaled by 582 / 300 = 1.94 each way.
                    matrix.postScale(qrWidth / (float) qrSrcWidth, qrHeight / (float) qrSrcHeight);
                    // The last argument turns on filtering while the pixels are scaled.
                    Bitmap scaledBitmap = Bitmap.createBitmap(qrBitmap, 0, 0, qrSrcWidth, qrSrcHeight, matrix, true);
                    activity.qrImageView.setImageBitmap(scaledBitmap);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    LoadingDialogHelper.dismissLoading();
                }
            });
        } else if (payType == 21) {
            // the QR code is generated locally from the url, with the launcher icon inside
            Bitmap headerBitmap = BitmapFactory.decodeResource(activity.getResources(), ResourceIds.MipmapRes.ic_launcher);
            // Same side length as in the download branch, so both kinds of code appear at the same
            // size.
            int size = DeviceInfo.getScreenWidth(activity) - DeviceInfo.dpToPx(activity, 83.0f) * 2;
            qrBitmap = QrCodeGenerator.createQrCode(scanCodeUrl, size, headerBitmap);
            // A null result from the generator leaves the view unchanged.
            if (qrBitmap != null) {
                activity.qrImageView.setImageBitmap(qrBitmap);
            }
        }
    }

    /**
     * Makes one query per call. Neither an error nor an unpaid status schedules another, so
     * repeated checks depend on the caller.
     */
    public void pollOrderStatus() {
        if (isReady && !StringUtils.isWhitespaceOnly(weChatOrderId)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("a132", String.valueOf(weChatOrderId));
            sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_order_info"), 2, params), new ParsedCallback<PayOrderInfoRsp>(new
                    FastJsonParser()) {
                @Override
                public void onResponse(PayOrderInfoRsp response, int id) {
                    super.onResponse(response, id);
                    if (response != null && response.isSucc()) {
                        PayInfoEntity payInfo = response.getBody();
                        // Only status 1 counts as paid. A successful reply with any other status,
                        // or with no body, goes to the else branch.
                        if (payInfo != null && payInfo.tradeStatus == 1) {
                            EventBus.getDefault().post(new CountEvent(1));
                            syncVipPrivileges();

                            // The pay type and fee arrive as strings and are parsed here. Outcome
                            // 1 is used on this branch and 2 on the other.
                            PayStatistics.reportPayment(activity, Integer.parseInt(payInfo.payType),
                                    Float.parseFloat(payInfo.realTotalFee), 1, goodId, weChatOrderId);
                            // Closed right after the VIP request is started; its reply is handled
                            // on its own.
                            activity.finish();
                        } else {
                            // Otherwise outcome 2 is recorded when the reply has a body, and a toast
                            // is shown. The activity stays open so the code can be scanned again.
                            if (payInfo != null) {
                                PayStatistics.reportPayment(activity, Integer.parseInt(payInfo.payType),
                                        Float.parseFloat(payInfo.realTotalFee), 2, goodId, weChatOrderId);
                            }
                            ToastUtils.showToast(activity, activity.getString(ResourceIds.StringRes.paylibrary_error_qrcode_tips));
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }
            });
        }
    }

    /**
     * Fetches the VIP privileges after a confirmed payment. It copies the type-1 label into the
     * saved user info with the VIP flag set, stores the new privileges, and posts the refresh
     * events.
     */
    private void syncVipPrivileges() {
        HashMap<String, String> params = new HashMap<String, String>();
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("extraction_of_vip_privileges"), 2, params), new
                BaseRspCallback<VipPrivilegesRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(VipPrivilegesRsp response, int id) {
                        super.onResponse(response, id);
                        if (response != null && response.isSucc()) {
                            // The old label comes from the session before saveVipPrivileges
                            // replaces it, so the comparison sees the state from before the
                            // payment. -1 means no type-1 entry, and the last matching entry wins.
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
                                        // Posted sticky once for each type-1 entry in the reply.
                                        EventBus.getDefault().postSticky(new ChannelEvent(1));
                                    }
                                }
                                UserSession.getInstance().saveUserInfo(userInfo);
                            }
                            // Today's seen records are cleared when the new label is positive and
                            // not below the old one. For example, old -1 and new 2 clears, while
                            // old 4 and new 3 does not.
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
                            // Reporting is turned off only for a privileged user with sex value 1.
                            // Tracking is paused after every successful reply.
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
