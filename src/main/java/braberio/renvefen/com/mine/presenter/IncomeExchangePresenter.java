/*
 * Drives the income screen of a MyIncomeActivity. The constructor copies the daily and
 * per-exchange limits from session system parameters into the shared ExchangeConfig statics, and
 * loadIncome fetches the income totals and writes them into the activity's text views. An exchange
 * tap first asks users whose user name equals their system name to bind a phone; otherwise
 * startExchange shows a loading dialog and runs either the follow check (kind 3) or the general
 * exchange check, and every network outcome dismisses that dialog. showGuideOnce runs a two-step
 * guide once per user id, and its second step is chosen by the two red-exchange flags, which stay
 * false until refreshExchangeButtons loads them from preferences.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvefen.gift.activity.BillExchangeActivity;
import com.renvefen.gift.activity.WxExchangeCourseActivity;
import com.renvefen.gift.activity.WxRedExchangeActivity;
import com.renvefen.gift.activity.ZFBExchangeActivity;
import com.renvefen.gift.exchange.ExchangeConfig;

import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.IncomeEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.FollowWxRsp;
import braberio.renvefen.com.httpclient.responseentity.IncomeRsp;
import braberio.renvefen.com.httpclient.responseentity.WxCodeRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.guideview.GuideBuilder;
import braberio.renvefen.com.mine.guideview.GuideView;
import braberio.renvefen.com.mine.ui.activity.BinDingPhoneActivity;
import braberio.renvefen.com.mine.ui.activity.MyIncomeActivity;
import braberio.renvefen.com.mine.ui.widget.AliGuideTip;
import braberio.renvefen.com.mine.ui.widget.WxGuideTip;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.prefs.PrefsFacade;

public class IncomeExchangePresenter extends NetworkComponent {

    /**
     * Owner of every view this presenter touches; all UI updates go straight to its public fields.
     */
    private MyIncomeActivity activity;
    /**
     * Last successful income body, set only in loadIncome's response handler.
     */
    private IncomeEntity income;

    /**
     * Red-exchange availability flags, loaded in refreshExchangeButtons and read when the profit
     * guide is dismissed to pick the next guide target.
     */
    private boolean aliRedExchangeEnabled;
    private boolean wxRedExchangeEnabled;

    public IncomeExchangePresenter(MyIncomeActivity activity){
        this.activity = activity;
        SystemParamsEnumEntity dayMoney = UserSession.getInstance().findEnumByCode("user_profit_exchange", "exchange_day_limit");
        SystemParamsEnumEntity oneMoney = UserSession.getInstance().findEnumByCode("user_profit_exchange", "exchange_one_limit");

        // A limit is overwritten only when its parameter exists and is non-empty; otherwise
        // ExchangeConfig keeps its current value. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException out of the constructor.
        if (dayMoney != null && !TextUtils.isEmpty(dayMoney.getEnumValue())) {
            ExchangeConfig.dailyLimit = Integer.parseInt(dayMoney.getEnumValue());
        }
        if (oneMoney != null && !TextUtils.isEmpty(oneMoney.getEnumValue())) {
            ExchangeConfig.minAmount = Integer.parseInt(oneMoney.getEnumValue());
        }
    }

    public void loadIncome(){
        HashMap param = new HashMap();
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("my_income"), 2, param);
        sendRequest(requetParams, new BaseRspCallback<IncomeRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(IncomeRsp response, int id) {
                super.onResponse(response, id);
                // A null response, a failed response or an empty body leave the views unchanged
                // and the income field as it was.
                if (response!=null && response.isSucc() && response.getBody()!=null){
                    income = response.getBody();
                    showIncome(response.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    private void showIncome(IncomeEntity body) {
       // Each label is the number followed by the unit string, e.g. a yesterday value of 12 shows
       // as "12" plus the unit text.
       activity.yesterdayText.setText(body.getYesterdayCoupons()+activity.getString(MineResources.StringIds.mine_msg_coupon_point));
       activity.allText.setText(body.getAllCoupons()+activity.getString(MineResources.StringIds.mine_msg_coupon_point));
       activity.awaitText.setText(body.getAwaitCoupons()+activity.getString(MineResources.StringIds.mine_msg_coupon_point));
       activity.wereText.setText(body.getWereCoupons()+activity.getString(MineResources.StringIds.mine_msg_coupon_point));
    }

    public void onExchangeClick(int kind) {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            // An account counts as not phone-bound when both names are non-blank and equal; it
            // then gets the bind prompt instead of an exchange. A null user info does nothing at
            // all.
            if (!StringUtils.isWhitespaceOnly(userInfo.getUserName())
                    && !StringUtils.isWhitespaceOnly(userInfo.getSystemName())
                    && userInfo.getUserName().equals(userInfo.getSystemName())) {
                final PromptDialog dialog = new PromptDialog(activity);
                dialog.showWithListener(activity.getString(MineResources.StringIds.gift_error_phone_bind),new PromptDialog.PromptListener(){

                    @Override
                    public void onConfirm() {
                        activity.startActivity(new Intent(activity, BinDingPhoneActivity.class));
                    }

                    @Override
                    public void onCancel() {

                    }
                }, true);
                // Cancel text goes first and confirm text second, matching the listener where only
                // confirm opens the binding screen.
                dialog.setButtonTexts(activity.getString(MineResources.StringIds.app_action_cancel), activity.getString(MineResources.StringIds.app_action_confirm));
            } else {
                startExchange(kind);
            }
        }
    }

    public void checkWxFollow(){
        // Reached from startExchange with the loading dialog already shown, so the offline path
        // must dismiss it before returning.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            LoadingDialogHelper.dismissLoading();
            ToastUtils.showNoNetworkToast(activity);
            return;
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("check_follow_wx"), 2);
        sendRequest(requetParams, new BaseRspCallback<FollowWxRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(FollowWxRsp response, int id) {
                super.onResponse(response, id);
                LoadingDialogHelper.dismissLoading();
                // Success opens the red-envelope exchange screen with the response body; result
                // code 1019 instead opens the follow course and disables the follow button so it
                // cannot be tapped again on this screen.
                if (response.isSucc()) {
                    Intent intent = new Intent(activity, WxRedExchangeActivity.class);
                    // The body travels under the "exchangeBaseInfo" extra, the same key the other
                    // exchange screens read, and the result comes back with request code 0.
                    intent.putExtra("exchangeBaseInfo", response.getBody());
                    activity.startActivityForResult(intent, 0);
                } else if (response.getCode() == 1019) {
                    openWxCourse();
                    activity.wxFollowButton.setClickable(false);
                    activity.wxFollowButton.setEnabled(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogHelper.dismissLoading();
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Two-step flow: fetch a code URL, then open the course screen with the "wx_exchange_course"
     * service URL plus that code. A blank, failed or null response opens nothing.
     */
    private void openWxCourse(){
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_wxCodeUrl"), 2);
        sendRequest(requetParams, new BaseRspCallback<WxCodeRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(WxCodeRsp response, int id) {
                super.onResponse(response, id);
                if (response!=null && response.isSucc() && !StringUtils.isWhitespaceOnly(response.getBody())){
                    String url = UrlManager.getInstance().getServiceUrl("wx_exchange_course");
                    WxExchangeCourseActivity.start(activity, url,response.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void showGuideOnce(){
        // The shown flag is keyed per user id, so each account on the device sees the guide once.
        boolean isShow = PrefsFacade.getBoolean("click_profit" + UserSession.getInstance().getUserId(), false);
        if(!isShow){
            // Posting defers the guide to the view's message queue instead of showing it during
            // the current call.
            activity.profitView.post(new Runnable() {
                @Override
                public void run() {
                    showProfitGuide();
                }
            });
            // The flag is written right after posting, not on dismissal, so the guide is never
            // offered again even if it is not finished.
            PrefsFacade.putBoolean("click_profit" + UserSession.getInstance().getUserId(),true);
        }
    }

    private void showProfitGuide(){
        // First step highlights the profit view; outside touches and touch dismissal are off, so
        // only the guide's own controls close it.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(activity.profitView)
                .setFocusRadius(150)
                .setGraphStyle(1)
                .setOutsideTouchable(false) //是否点击外部区域消失
                .setAutoDismiss(false); //是否自动消失
        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismissed() {
                // The three branches cover every flag combination: WeChat enabled wins regardless
                // of Alipay, Alipay alone uses its own target, and neither falls back to the
                // default target.
                if (wxRedExchangeEnabled){
                    showGuideFor(activity.wxGuideTarget);
                }else if(!wxRedExchangeEnabled && aliRedExchangeEnabled){
                    showGuideFor(activity.aliGuideTarget);
                }else if (!aliRedExchangeEnabled && !wxRedExchangeEnabled){
                    showGuideFor(activity.defaultGuideTarget);
                }
            }
        });
        builder.setTipView(new WxGuideTip());
        GuideView guideView = builder.build();
        guideView.setDismissOnTouch(false);
        guideView.show(activity);
    }

    /**
     * Second guide step, drawn 10 dp higher than the target and closed by any touch.
     */
    public void showGuideFor(TextView targetView){
        GuideBuilder builder1 = new GuideBuilder();
        builder1.setTargetView(targetView)
                .setFocusRadius(150)
                .setGraphStyle(1)
                .setOffsetY(DeviceInfo.dpToPx(activity, -10.0F))
                .setOutsideTouchable(false) //是否点击外部区域消失
                .setAutoDismiss(false); //是否自动消失
        builder1.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismissed() {


            }
        });
        builder1.setTipView(new AliGuideTip());
        GuideView guideView1 = builder1.build();
        guideView1.setDismissOnTouch(true);
        guideView1.show(activity);
    }

    public void refreshExchangeButtons(){
        // The Alipay button is only turned gray here and never set back to yellow, while the
        // WeChat button is set to gray or yellow on every call.
        if (UserSession.getInstance().isAliExchangeDisabled()){
            activity.aliExchangeButton.setBackgroundDrawable(activity.getResources().getDrawable(MineResources.Drawable2.shape_gray_round_2radius_4_bg));
        }
        if (UserSession.getInstance().isWxExchangeDisabled()){
            activity.wxExchangeButton.setBackgroundDrawable(activity.getResources().getDrawable(MineResources.Drawable2.shape_gray_round_2radius_4_bg));
        }else {
            activity.wxExchangeButton.setBackgroundDrawable(activity.getResources().getDrawable(MineResources.Drawable2.shape_yellow_round_radius_4_bg));
        }

        // getBoolean2 defaults both flags to false when the keys are absent, which hides the whole
        // red container.
        aliRedExchangeEnabled = PrefsFacade.getBoolean2("ali_red_exchange_key",false);
        wxRedExchangeEnabled =  PrefsFacade.getBoolean2("wx_red_exchange_key",false);
        if (!aliRedExchangeEnabled && !wxRedExchangeEnabled){
            activity.redContainer.setVisibility(View.GONE);
        }else if (!aliRedExchangeEnabled && wxRedExchangeEnabled){
            activity.aliRedView.setVisibility(View.GONE);
            activity.topLayout.removeView(activity.redTipView);
            activity.redContainer.addView(activity.redTipView);
        }else if (!wxRedExchangeEnabled && aliRedExchangeEnabled){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.aliRedView.getLayoutParams();
            layoutParams.rightMargin = DeviceInfo.dpToPx(activity, 12.0F);
            activity.aliRedView.setLayoutParams(layoutParams);
            activity.redContainer.removeView(activity.wxFollowButton);
            activity.topLayout.removeView(activity.redTipView);
            activity.redContainer.addView(activity.redTipView);
        }
    }

    /**
     * Kind 1 opens the Alipay exchange, kind 2 the bill exchange and kind 3 the follow check; any
     * other kind still runs the check but opens nothing on success.
     */
    public void startExchange(final int kind) {

        // Loading is shown before the kind 3 branch, so checkWxFollow owns dismissing it.
        LoadingDialogHelper.showLoadingWithDefaultMessage(this.activity);
        if(kind==3){
            checkWxFollow();
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this.activity)) {
            LoadingDialogHelper.dismissLoading();
            ToastUtils.showNoNetworkToast(this.activity);
            return;
        }
        NetWorkRequetParams requetParams = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("exchange_check"), 2);
        sendRequest(requetParams, new BaseRspCallback<FollowWxRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(FollowWxRsp response, int id) {
                super.onResponse(response, id);
                LoadingDialogHelper.dismissLoading();
                if (response.isSucc()) {
                    if(kind==1){
                        Intent intent = new Intent(activity, ZFBExchangeActivity.class);
                        intent.putExtra("exchangeBaseInfo",response.getBody());
                        activity.startActivityForResult(intent,0);
                    }else if(kind==2){
                        Intent intent = new Intent(activity, BillExchangeActivity.class);
                        intent.putExtra("exchangeBaseInfo",response.getBody());
                        activity.startActivityForResult(intent,0);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogHelper.dismissLoading();
                super.onError(call, e, id);
            }
        });
    }
}
