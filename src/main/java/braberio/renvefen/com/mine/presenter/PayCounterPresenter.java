/*
 * Runs a payment-counter screen: it reads the price, discount, pay code, page type and a member id
 * from the launching intent, shows the amount to pay and a service label, then fetches the payment
 * methods from the server. While the response is parsed, each method's discount is settled. Each
 * method is then named from its numeric type, the first one is preselected, and the list is bound
 * to a recycler where a tap moves the single selection. Paying hands the selected type, the raw
 * price and the method's discount to PayOrderManager. Its callbacks store order ids, report
 * statistics and post EventBus events; on success outside page type 3 they also reload VIP
 * privileges into the user session.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.renvefen.paylibrary.synthesizepay.order.PayOrderManager;
import com.renvefen.paylibrary.synthesizepay.order.PayResultCallback;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;
import braberio.renvefen.com.daobase.db.PayOrder;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.PayStatistics;
import braberio.renvefen.com.framework.event.ChannelEvent;
import braberio.renvefen.com.framework.event.ColorEvent;
import braberio.renvefen.com.framework.event.CountEvent;
import braberio.renvefen.com.framework.event.CursorEvent;
import braberio.renvefen.com.framework.event.FlagEvent;
import braberio.renvefen.com.framework.event.IntentEvent;
import braberio.renvefen.com.framework.event.PositionEvent;
import braberio.renvefen.com.framework.event.ReadyEvent;
import braberio.renvefen.com.framework.event.RefreshAllEvent;
import braberio.renvefen.com.framework.event.SelectEvent;
import braberio.renvefen.com.framework.event.SizeEvent;
import braberio.renvefen.com.framework.recyclerview.RecyclerDivider;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.PayTypeEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.entity.UserVipInfo;
import braberio.renvefen.com.httpclient.entity.VipPrivilegesEntity;
import braberio.renvefen.com.httpclient.entity.WeChatYulePayEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.PayCounterRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPrivilegesRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.client.domain.Message;
import braberio.renvefen.com.imsocket.limit.ImConstants;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.PayCounterActivity;
import braberio.renvefen.com.mine.ui.adapter.PayTypeAdapter2;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * Holds the activity and acts on its views directly, so every method here expects the activity's
 * views to exist; network calls go through the inherited sendRequest.
 */
public class PayCounterPresenter extends NetworkComponent{

    private PayCounterActivity activity;
    private PayTypeAdapter2 payTypeAdapter;

    /**
     * Undiscounted price from the intent; it is passed to the order and used for every statistics
     * report, even though the screen shows the discounted priceText.
     */
    private double price;
    /**
     * Discount on a scale of ten (8 means 80%); 0 or less, including when the extra is absent,
     * means the full price is shown.
     */
    private double discount;
    /**
     * Values 1 and 2 pick the service label and 3 blanks it; 3 also takes a shorter success path
     * and sets pageFrom to 3 for the order.
     */
    private int pageType = 0;
    /**
     * Static, so the last formatted price is shared by every instance; requestPayMethods parses it
     * back into a double for each method.
     */
    private static String priceText;
    /**
     * Only checked for emptiness to decide whether a message is broadcast after success; its value
     * is never sent.
     */
    private String memberId;

    /**
     * Set in startPay before isAliPayAvailable reads it, so that check depends on this order.
     */
    private String payTypeKey;

    private LinearLayoutManager layoutManager;
    private ArrayList<PayTypeEntity> payTypes;
    private PayTypeEntity selectedPayType;
    /**
     * Passed to createOrder and stored with each saved PayOrder.
     */
    private int payCode;

    public PayCounterPresenter(PayCounterActivity activity){
        this.activity = activity;
    }

    /**
     * Without a network it shows the no-network view and stops; otherwise it reads the extras,
     * fills the price and label, and starts the pay-method request, which later builds the list.
     */
    public void setupView(){
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showNoNetworkToast(activity);
            activity.noNetworkView.setVisibility(View.VISIBLE);
            activity.noNetworkView.setLoading(false);
            activity.payModeLayout.setVisibility(View.GONE);
        } else {
            activity.noNetworkView.setVisibility(View.GONE);
            activity.payModeLayout.setVisibility(View.VISIBLE);
            if(activity.getIntent() != null){
                // Missing extras default to 0, which leaves pageType with no label change and
                // shows the full price.
                price = activity.getIntent().getDoubleExtra("PAY_COUNTER_PRICE",0);
                payCode = activity.getIntent().getIntExtra("PAY_COUNTER_CODE",0);
                discount = activity.getIntent().getDoubleExtra("PAY_COUNTER_DISCOUNT",0);
                pageType = activity.getIntent().getIntExtra("PAY_COUNTER_PAGE_TYPE", 0);
                memberId = activity.getIntent().getStringExtra("PAY_COUNTER_MEM");
            }
            // The fixed US locale keeps the decimal separator a dot, which Double.parseDouble in
            // requestPayMethods needs when it reads priceText back.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数
            // For example, a price of 30 with a discount of 8 gives 30 * 0.8 = 24, shown as
            // "￥24.00"; a discount of 0 shows "￥30.00".
            if(discount > 0){
                priceText = df.format((price * (discount / 10)));
            } else {
                priceText = df.format(price);
            }
            activity.realFreeText.setText("￥"+priceText);
            // Any pageType other than 1, 2 or 3 leaves the labels as the layout set them.
            if(pageType == 1){
                activity.serviceLabel.setText(activity.getString(MineResources.StringIds.mine_msg_sendMsg_service));
            }else if(pageType == 2){
                activity.serviceLabel.setText(activity.getString(MineResources.StringIds.mine_msg_openVip_service));
            } else if(pageType == 3){
                activity.serviceLabel.setText("");
                activity.serviceLink.setText("");
            }
            activity.payText.setText(activity.getResources().getString(MineResources.StringIds.pay_btn_text));
            requestPayMethods();
        }
    }

    /**
     * Runs only after a non-empty method list has arrived, because the adapter and the click
     * handler both read payTypes.
     */
    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity.payTypeList.setLayoutManager(layoutManager);
        activity.payTypeList.setHasFixedSize(true);
        payTypeAdapter = new PayTypeAdapter2(activity, payTypes);
        activity.payTypeList.setAdapter(payTypeAdapter);
        // Clicks arrive through an item touch listener, so each click resolves the tapped position
        // against the current payTypes list.
        activity.payTypeList.addOnItemTouchListener(new RecyclerDivider(activity, new RecyclerDivider.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPayType = payTypes.get(position);
                clearChecked();
                selectedPayType.setIs_check(true);
                payTypeAdapter.notifyDataSetChanged();
                // Discount "10" or an empty one means no reduction, so the discount line is
                // hidden; any other value shows it.
                if(StringUtils.isEmpty(selectedPayType.getDiscount()) || selectedPayType.getDiscount().equals("10")){
                    activity.freeLine.setVisibility(View.GONE);
                } else {
                    activity.freeLine.setVisibility(View.VISIBLE);
                }
                // Tapping type 45 skips the pay button and starts payment straight away with it
                // selected.
                if (selectedPayType.getPayType() == 45) {
                    onPayClick();
                }
            }
        }));
    }

    /**
     * Unchecks every method so that, with the caller checking one, exactly one stays selected.
     */
    private void clearChecked() {
        for (PayTypeEntity payType : payTypes) {
            payType.setIs_check(false);
        }
    }

    /**
     * Posts an empty parameter map to the "pay_method" service; parseNetworkResponse settles the
     * discounts, and onResponse then names the methods and builds the list.
     */
    private void requestPayMethods(){
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("pay_method"),
                2, params);
        sendRequest(netWorkRequetParams, new BaseRspCallback<PayCounterRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(PayCounterRsp response, int id) {
                PayCounterRsp resultRsp = (PayCounterRsp) response;
                super.onResponse(resultRsp, id);
                // A failed or empty response leaves the list unbuilt and selectedPayType
                // unchanged, and it shows no error view; only onError does that.
                if(resultRsp.isSucc() && resultRsp.getBody() != null){
                    payTypes = resultRsp.getBody();
                    if(payTypes != null && payTypes.size() > 0){
                        for(PayTypeEntity payTypeEntity : payTypes){
                            // Every method shows the same price, derived from the intent's
                            // discount, whatever discount the method itself carries.
                            payTypeEntity.setPay_price(Double.parseDouble(priceText));
                            // The type groups below only choose a display name; a type in none of
                            // them keeps the name the server sent.
                            if(payTypeEntity.getPayType() == 1
                                    || payTypeEntity.getPayType() == 20
                                    || payTypeEntity.getPayType() == 47
                                    || payTypeEntity.getPayType() == 48
                                    || payTypeEntity.getPayType() == 53
                                    || payTypeEntity.getPayType() == 55
                                    || payTypeEntity.getPayType() == 57
                                    || payTypeEntity.getPayType() == 59
                                    || payTypeEntity.getPayType() == 61
                                    || payTypeEntity.getPayType() == 63
                                    || payTypeEntity.getPayType() == 65
                                    || payTypeEntity.getPayType() == 68
                                    || (payTypeEntity.getPayType() >= 81 && payTypeEntity.getPayType() <= 91) ){
                                payTypeEntity.setName(activity.getString(MineResources.StringIds.paylibrary_title_aili_pay));
                            } else if(payTypeEntity.getPayType() == 2
                                    || payTypeEntity.getPayType() == 42
                                    || payTypeEntity.getPayType() == 43
                                    || payTypeEntity.getPayType() == 39
                                    || payTypeEntity.getPayType() == 46
                                    || payTypeEntity.getPayType() == 36
                                    || payTypeEntity.getPayType() == 19
                                    || payTypeEntity.getPayType() == 2001
                                    || payTypeEntity.getPayType() == 2002
                                    || payTypeEntity.getPayType() == 52
                                    || payTypeEntity.getPayType() == 54
                                    || payTypeEntity.getPayType() == 56
                                    || payTypeEntity.getPayType() == 58
                                    || payTypeEntity.getPayType() == 60
                                    || payTypeEntity.getPayType() == 62
                                    || payTypeEntity.getPayType() == 64
                                    || payTypeEntity.getPayType() == 69
                                    || (payTypeEntity.getPayType() >= 70 && payTypeEntity.getPayType() <= 80) ){
                                payTypeEntity.setName(activity.getString(MineResources.StringIds.paylibrary_title_wx_pay));
                            } else if(payTypeEntity.getPayType() == 15){
                                payTypeEntity.setName(activity.getString(MineResources.StringIds.paylibrary_msg_pay_type_yinl));
                            } else if (payTypeEntity.getPayType() == 21 || payTypeEntity.getPayType() == 50) {
                                payTypeEntity.setName(activity.getString(MineResources.StringIds.paylibrary_title_qrcode));
                            } else if (payTypeEntity.getPayType() == 45) {
                                payTypeEntity.setName("更多支付方式");
                            }
                        }
                        // The first method is preselected, so pressing pay without a tap uses it.
                        selectedPayType = payTypes.get(0);
                        payTypes.get(0).setIs_check(true);
                        if(StringUtils.isEmpty(payTypes.get(0).getDiscount()) || payTypes.get(0).getDiscount().equals("10")){
                            activity.freeLine.setVisibility(View.GONE);
                        } else {
                            activity.freeLine.setVisibility(View.VISIBLE);
                        }
                        setupRecycler();
                    }
                }
            }

            // Resolves each method's discount before the response is returned.
            @Override
            public PayCounterRsp parseNetworkResponse(Response response, int id) throws Exception {
                PayCounterRsp payCounterRsp = (PayCounterRsp)super.parseNetworkResponse(response, id);

                // The preference switch decides whether a range discount becomes a random value or
                // "10", which means no discount.
                boolean isEnableRamdomDiscount = PrefsFacade.getBoolean("wechat_pay_discount_switch",false);
                if(payCounterRsp.isSucc() && payCounterRsp.getBody() != null){
                    for(PayTypeEntity payTypeEntity : payCounterRsp.getBody()){
                        // A discount given as "low,high" range is resolved to one stored random value
                        if(payTypeEntity != null && payTypeEntity.getDiscount() != null && payTypeEntity.getDiscount().contains(",")) {
                            // Once a random value is stored, later loads reuse it, so the user
                            // sees the same discount each time until the preference is cleared.
                            if(isEnableRamdomDiscount) {
                                String randomDiscount = PrefsFacade.getString("wechat_pay_random_discount");
                                if(TextUtils.isEmpty(randomDiscount)){
                                    String[] ratio = payTypeEntity.getDiscount().split(",");
                                    // Bounds are scaled by ten to whole numbers: "8.5,9.5" gives
                                    // 85 and 95.
                                    int lowerRatio = (int) (Double.parseDouble(ratio[0]) * 10);
                                    int hightRatio = (int) (Double.parseDouble(ratio[1]) * 10);
                                    int number = hightRatio - lowerRatio;
                                    // nextInt(10) + 85 picks a whole number from 85 to 94, for
                                    // example 88.
                                    number = new Random().nextInt(number) + lowerRatio;
                                    int dotNumber = new Random().nextInt(10);
                                    // 88 / 10 gives 8.8, and appending a random digit such as 3
                                    // gives "8.83".
                                    randomDiscount = (float)number / 10 + "" + dotNumber;
                                    PrefsFacade.putString("wechat_pay_random_discount", randomDiscount);
                                    payTypeEntity.setDiscount(randomDiscount);
                                } else {
                                    payTypeEntity.setDiscount(randomDiscount);
                                }
                            } else {
                                // With the switch off, a range discount is replaced by "10", so no
                                // reduction is shown.
                                payTypeEntity.setDiscount("10");
                            }
                        }
                    }
                }
                return payCounterRsp;
            }

            // A failed request hides the pay layout and shows the no-network view, just as
            // setupView does when offline.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                activity.noNetworkView.setVisibility(View.VISIBLE);
                activity.noNetworkView.setLoading(false);
                activity.payModeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called by the pay button and by a tap on method type 45.
     */
    public void onPayClick() {
        startPay();
    }
    /**
     * Shows a loading dialog first; it is dismissed by the failure callbacks, by the pay-type-21
     * message, by the app check, or when the privilege refresh ends.
     */
    public void startPay() {
        LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
        if (selectedPayType != null) {
            payTypeKey = selectedPayType.getPayType() + "";
            // This local discount comes from the selected method, not from the intent field it
            // shadows; an empty value counts as 10.
            double discount = TextUtils.isEmpty(selectedPayType.getDiscount()) ? 10 : Double.parseDouble(selectedPayType.getDiscount());

            // Only page type 3 sends pageFrom 3; every other type sends 1.
            int pageFrom = 1;
            if(pageType == 3 ){
                pageFrom = 3;
            } else {
                pageFrom = 1;
            }

            // For type 48 the order is created only when the app check passes; other types always
            // proceed.
            if(isAliPayAvailable()){
                PayOrderManager.getInstance().createOrder(activity, Integer.parseInt(payTypeKey), price, payCode, discount, pageFrom, selectedPayType.getH5PayType(), new PayResultCallback() {
                    // Saves each non-empty order id with the current user and pay code, and for
                    // type 21 also closes the loading dialog.
                    @Override
                    public void showPayMessage(int payType, String orderId) {
                        if(payType == 21) {
                            LoadingDialogHelper.dismissLoading();
                        }
                        if (!StringUtils.isEmpty(orderId)) {
                            YSDaoMaster.getInstance().insertOrReplace(new PayOrder(payType, orderId, UserSession.getInstance().getUserId(), payCode));
                        }
                    }

                    @Override
                    public void onYulePayEntity(WeChatYulePayEntity pay) {
                    }

                    // On success, page type 3 only reports and posts two events; other pages also
                    // reload VIP privileges, which closes the loading dialog when it finishes.
                    @Override
                    public void reportPayResult(int payWay, double price, int payResult, String orderId) {
                        Log.d("PAYCALLBACK", "onSuccess");
                        // Reports use the presenter's raw price field, which the callback's own
                        // price parameter shadows, and status 1.
                        if (pageType == 3) {
                            PayStatistics.reportPayment(activity, payWay, (float)PayCounterPresenter.this.price, 1, payResult, orderId);
                            EventBus.getDefault().post(new CountEvent(1));
                            EventBus.getDefault().post(new RefreshAllEvent());
                        } else {
                            refreshVipPrivileges();
                            PayStatistics.reportPayment(activity, payWay, (float)PayCounterPresenter.this.price, 1, payResult, orderId);
                            EventBus.getDefault().post(new CountEvent(1));
                            EventBus.getDefault().post(new ColorEvent(1));
                            EventBus.getDefault().postSticky(new ReadyEvent());
                        }
                        // The system parameter supplies the sender id; the message goes out only
                        // when that parameter exists and the intent carried a member id.
                        SystemParamsEnumEntity uid = UserSession.getInstance().getSystemParam("system_pm", "messages_user_id");
                        if(uid != null && !TextUtils.isEmpty(memberId))
                            sendUnpaidMessage(uid.getEnumValue());
                    }

                    // The two failure callbacks that carry a message report status 2.
                    @Override
                    public void reportPayResultWithMessage(int payWay, double price, int payResult, String orderId, String message) {
                        Log.d("PAYCALLBACK", "onFailure");
                        LoadingDialogHelper.dismissLoading();
                        PayStatistics.reportPayment(activity, payWay, (float)PayCounterPresenter.this.price, 2, payResult, orderId);
                    }

                    // This callback reports status 4.
                    @Override
                    public void reportPayFailure(int payWay, double price, int payResult, String orderId) {
                        Log.d("PAYCALLBACK", "onCancel");
                        LoadingDialogHelper.dismissLoading();
                        PayStatistics.reportPayment(activity, payWay, (float)PayCounterPresenter.this.price, 4, payResult, orderId);
                    }

                    @Override
                    public void reportPayFailureWithMessage(int payWay, double price, int payResult, String orderId, String message) {
                        Log.d("PAYCALLBACK", "oError");
                        LoadingDialogHelper.dismissLoading();
                        PayStatistics.reportPayment(activity, payWay, (float)PayCounterPresenter.this.price, 2, payResult, orderId);
                    }
                });
                // Analytics events are chosen by name prefix after the order request is made,
                // whatever its result.
                if(selectedPayType.getName().startsWith(activity.getString(MineResources.StringIds.gift_msg_payType_ali))){
                    MobclickAgent.onEvent(activity, "ZFBPay");
                } else if(selectedPayType.getName().startsWith(activity.getString(MineResources.StringIds.gift_msg_payType_wx))){
                    MobclickAgent.onEvent(activity, "WXPay");
                } else if(selectedPayType.getName().startsWith(activity.getString(MineResources.StringIds.gift_msg_payType_yinlian))){
                    MobclickAgent.onEvent(activity, "YLPay");
                }
            }
        }
    }

    /**
     * Posts to the privilege service, compares the type-1 VIP label before and after, saves the
     * new privileges and notifies listeners; the loading dialog closes either way.
     */
    private void refreshVipPrivileges(){
        HashMap<String, String> params = new HashMap<String, String>();
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("extraction_of_vip_privileges"),
                2, params);
        sendRequest(netWorkRequetParams, new BaseRspCallback<VipPrivilegesRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VipPrivilegesRsp response, int id) {
                VipPrivilegesRsp resultRsp = (VipPrivilegesRsp) response;
                super.onResponse(resultRsp, id);
                if (resultRsp != null && resultRsp.isSucc()) {
                    // -1 stands for no type-1 VIP entry, so any positive new label counts as an
                    // upgrade.
                    int originLabel = -1;
                    VipPrivilegesEntity originPrivileges = UserSession.getInstance().getVipPrivileges();
                    if (originPrivileges != null && originPrivileges.getVipList() != null) {
                        for (UserVipInfo info: originPrivileges.getVipList()) {
                            if (info != null && info.getType() == 1) {
                                originLabel = info.getVipLable();
                                break;
                            }
                        }
                    }
                    // Only the first type-1 entry in the new list is used; it updates the cached
                    // user's label and VIP flag.
                    int currentLabel = -1;
                    VipPrivilegesEntity privileges = resultRsp.getBody();

                    if (privileges != null && privileges.getVipList() != null) {
                        UserInfo user_data = UserSession.getInstance().getUserInfo();
                        for (UserVipInfo info: privileges.getVipList()) {
                            if (info.getType() == 1) {
                                currentLabel = info.getVipLable();
                                if( user_data != null){
                                    user_data.setVipLable(info.getVipLable());
                                    user_data.setVip(1);
                                }
                                EventBus.getDefault().postSticky(new ChannelEvent(1));
                                break;
                            }
                        }
                        UserSession.getInstance().saveUserInfo(user_data);
                    }
                    // For example, an old label of -1 and a new one of 2 clear the day's viewed
                    // records; an old 3 and a new 2 do not.
                    if(currentLabel >= originLabel  && currentLabel > 0) {
                        YSDaoMaster.getInstance().cleanTodaySee();
                    }
                    // The whole new body replaces the stored privileges even when it has no type-1
                    // entry.
                    UserSession.getInstance().saveVipPrivileges(resultRsp.getBody());

                    EventBus.getDefault().post(new CursorEvent(1));
                    EventBus.getDefault().post(new FlagEvent(1));
                    EventBus.getDefault().post(new SizeEvent(1));
                    EventBus.getDefault().post(new SelectEvent(1));
                    EventBus.getDefault().postSticky(new PositionEvent(1));

                    // Page type 1 gets one extra sticky event.
                    if(pageType == 1) {
                        EventBus.getDefault().postSticky(new IntentEvent(1));
                    }
                }
                // Reached for both successful and unsuccessful responses, so the loading dialog
                // always closes once a response arrives.
                LoadingDialogHelper.dismissLoading();

                // Reporting is switched off only for a privileged user whose sex value is 1;
                // tracking is paused in every case.
                if(UserSession.getInstance().isVipPrivileged() && UserSession.getInstance().getSex() == 1) {
                    RenveFenApplication.getInstance().setReportEnabled(false);
                }
                RenveFenApplication.getInstance().pauseTracking();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
            }
        });
    }
    /**
     * For type 48 it checks that the app with that package is installed; if not, it shows a toast,
     * closes the loading dialog and returns false.
     */
    private boolean isAliPayAvailable(){
        boolean isPayAvailable = true;
        if(payTypeKey.equals(String.valueOf(48)) && !AppUtil.isAppInstalled(activity,"com.eg.android.AlipayGphone")){
            ToastUtils.showToastResourceOnUi(activity, MineResources.StringIds.mine_pay_aipay_no_app);
            LoadingDialogHelper.dismissLoading();
            isPayAvailable = false;
        }
        return isPayAvailable;
    }

    /**
     * This parameter shadows the memberId field and holds the system parameter's value, which
     * Long.parseLong requires to be numeric.
     */
    private void sendUnpaidMessage(String memberId) {
        // The message is addressed from that id to the current user, with the text from a string
        // resource.
        Message message = buildMessage(activity.getString(MineResources.StringIds.bill_nofi), Long.parseLong(memberId));
        Intent intent = new Intent();
        intent.setAction(ImConstants.firstValue);
        Bundle bundle = new Bundle();
        bundle.putInt("cbtkey", 3);
        bundle.putInt("msgcbkey", 10);
        // The message travels as fastjson text under a bundle key, beside two integer keys, inside
        // a broadcast with the ImConstants action.
        bundle.putString("im_message_body", JSON.toJSONString(message));
        intent.putExtras(bundle);
        Log.e("RobotManager", "sendV3UnDoneMsg; " + message.toString());
        activity.sendBroadcast(intent);
    }
    /**
     * Builds the message as a JSON object with a random UUID id and the current time; type 10009
     * is set both in the JSON and on the Message.
     */
    private Message buildMessage(String messageStr, long fromId) {
        Message message = null;
        JSONObject jsonObject = new JSONObject();
        // If any step throws, the stack trace is printed and null is returned.
        try {
            jsonObject.put("fromId", fromId);
            jsonObject.put("toId", UserSession.getInstance().getUserId());
            jsonObject.put("type", 10009);
            jsonObject.put("text", messageStr);
            UUID uuid = UUID.randomUUID();
            jsonObject.put("msgId", uuid.toString());
            jsonObject.put("msgTime", System.currentTimeMillis());
            jsonObject.put("tag", 1002);
            jsonObject.put("magWay", 2);
            message = new Message();
            message.setObject(jsonObject);
            message.setType(10009);
            message.setCode(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }
}
