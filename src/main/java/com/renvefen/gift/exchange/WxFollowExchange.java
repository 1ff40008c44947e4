/*
 * Exchange variant with no account fields: it checks the amount against the shared limits and a
 * fixed range, then submits only the amount with a278 set to 1. Its balance query uses the
 * check_follow_wx service instead of exchange_check.
 */
package com.renvefen.gift.exchange;

import android.app.Activity;

import com.renvefen.gift.GiftResourceIds;

import java.util.HashMap;

import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.ToastUtils;

public class WxFollowExchange extends ExchangeBase {

    public WxFollowExchange(Activity activity) {
        super(activity);
    }

    @Override
    boolean validate(String amountStr) {
        boolean result = false;
        try {
            if (checkAmount(amountStr)) {
                // The accepted range is minAmount to 200 inclusive. With minAmount 0, an amount of
                // 200 passes, while 201 shows the range dialog and returns false.
                if (amount < ExchangeConfig.minAmount || amount > 200) {
                    PromptDialog promptDialog = new PromptDialog(activity);
                    promptDialog.showWithMessage(activity.getString(GiftResourceIds.StringIds.gift_error_exchange_tips_tree, ExchangeConfig.minAmount), false);
                    promptDialog.setButtonTexts(null, activity.getString(GiftResourceIds.StringIds.app_action_confirm));
                } else {
                    result = true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.showToast(activity,"请输入数字");
        }
        return result;
    }

    public void submit(String amountStr) {
        if(validate(amountStr)) {
            HashMap request = new HashMap();
            request.put("a123",amount + "");
            request.put("a278","1");
            submitExchange(request);
        }
    }

    @Override
    public void loadInfo() {
        String sAction = UrlManager.getInstance().getServiceUrl("check_follow_wx");
        requestAction(sAction);
    }
}
