/*
 * Shared base for the exchange variants: it holds the activity, the latest balance info and the
 * parsed amount, and it validates an amount string against that info. A subclass's loadInfo passes
 * its query URL to requestAction, whose reply replaces info and is reported through
 * ExchangeCallback.onInfoChanged. submitExchange posts a map built by the subclass; on success it
 * lowers the cached balances, reloads them and reports the result. callback is dereferenced
 * without a null check, so setCallback must run before any reply arrives.
 */
package com.renvefen.gift.exchange;

import android.app.Activity;

import com.renvefen.gift.GiftResourceIds;

import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.framework.event.NetworkEvent;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.ExchangeBaseInfo;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.FollowWxRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public abstract class ExchangeBase extends NetworkComponent {

    public Activity activity;
    public ExchangeCallback callback;
    /**
     * Null until the first successful requestAction reply or a setInfo call. While it is null,
     * checkAmount applies no balance limit.
     */
    public ExchangeBaseInfo info;
    /**
     * checkAmount writes this on each successful parse, before the limits are tested. The submit
     * methods and submitExchange's success handler read it later, so it holds the amount from the
     * most recent check.
     */
    public int amount;


    public interface ExchangeCallback {

        void onInfoChanged(long awaitMoney, long todayAwaitMoney, long awaitCoupons);

        /**
         * @param code -1 失败  0 成功
         */
        void onSubmitResult(String msg, int code);
    }

    public ExchangeBase(Activity activity){
        this.activity = activity;
    }

    public void setCallback(ExchangeCallback callback) {
        this.callback = callback;
    }

    public void setInfo(ExchangeBaseInfo info) {
        this.info = info;
    }

    abstract boolean validate(String amountStr);

    /**
     * Returns true only for non-blank integer text within the cached limits. Example with
     * todayAwaitMoney 100 and awaitMoney 300: 80 passes, 200 shows the daily-limit dialog and 400
     * shows the total-balance dialog, and both of those return false. Text such as 12.5 throws
     * NumberFormatException, which shows a toast and also returns false.
     */
    public boolean checkAmount(String amountStr) {
        boolean result = false;
        if(!checkEmpty(amountStr)){
            try {
                amount = Integer.parseInt(amountStr);
                if(info != null && amount > info.getTodayAwaitMoney()){
                    // The total balance is tested first, so an amount above both limits gets only
                    // the total-balance message.
                    if(amount > info.getAwaitMoney()) {
                        PromptDialog promptDialog = new PromptDialog(activity);
                        promptDialog.showWithMessage(activity.getString(GiftResourceIds.StringIds.gift_error_exchange_tips_two),false);
                        promptDialog.setButtonTexts(null,activity.getString(GiftResourceIds.StringIds.app_action_confirm));
                    }else if(amount > info.getTodayAwaitMoney()){
                        PromptDialog promptDialog = new PromptDialog(activity);
                        promptDialog.showWithMessage(activity.getString(GiftResourceIds.StringIds.gift_error_exchange_tips_one,ExchangeConfig.dailyLimit),false);
                        promptDialog.setButtonTexts(null,activity.getString(GiftResourceIds.StringIds.app_action_confirm));
                    }
                }else {
                    result = true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.showToast(activity,"请输入数字");
            }
        }
        return result;
    }

    public boolean checkEmpty(String amountStr) {
        boolean result = false;
        if(StringUtils.isWhitespaceOnly(amountStr)){
            ToastUtils.showToast(activity,activity.getString(GiftResourceIds.StringIds.gift_error_exchange_tips));
            result = true;
        }
        return result;
    }

    /**
     * 获取信息
     */
    public void requestAction(String sAction) {
        NetWorkRequetParams params = new NetWorkRequetParams(sAction, 2);
        sendRequest(params, new BaseRspCallback<FollowWxRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(FollowWxRsp response, int id) {
                super.onResponse(response, id);
                // On success the response body replaces info as a whole, so later checkAmount
                // calls use the server's figures.
                if (response.isSucc()) {
                    info = response.getBody();
                    callback.onInfoChanged(info.getAwaitMoney(), info.getTodayAwaitMoney(),info.getAwaitCoupons());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void submitExchange(final HashMap request){

        // Precondition: request already holds the subclass's fields. When offline, only a toast is
        // shown and nothing is sent, so no callback fires.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.showNoNetworkToast(activity);
        } else {
            LoadingDialogHelper.showLoadingWithMessage(activity, activity.getString(GiftResourceIds.StringIds.gift_submit_loading));
            NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("apply_exchange"), 2, request);
            sendRequest(params, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
                @Override
                public void onResponse(BaseRsp response, int id) {
                    super.onResponse(response, id);
                    LoadingDialogHelper.dismissLoading();
                    if (response.isSucc()) {
                        // Lowers the cached figures locally by the submitted amount, with coupons
                        // at 100 per unit. Submitting 50 takes 50 off both money values and 5000
                        // off awaitCoupons; loadInfo then replaces them with the server's values.
                        if (info != null) {
                            info.setAwaitMoney(info.getAwaitMoney() - amount);
                            info.setTodayAwaitMoney(info.getTodayAwaitMoney() - amount);
                            info.setAwaitCoupons(info.getAwaitCoupons() - amount * 100);
                        }
                        loadInfo();
                        callback.onSubmitResult(activity.getString(GiftResourceIds.StringIds.gift_apply_exchange_succ),0);
                        // Posts a NetworkEvent on the default EventBus to notify any subscriber
                        // after a successful exchange.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new NetworkEvent());
                    }else {
                        callback.onSubmitResult(activity.getString(GiftResourceIds.StringIds.gift_apply_exchange_fail),-1);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialogHelper.dismissLoading();
                    // A transport-level error reports code -1, the same as a rejected application,
                    // but with a fixed message.
                    callback.onSubmitResult("网络不好,请稍后···",-1);
                }
            });
        }
    }

    /**
     * Each subclass supplies its query URL here and passes it to requestAction; submitExchange
     * also calls this after a successful submit.
     */
    public abstract void loadInfo();
}
