/*
 * Validates and submits an exchange to an account that the user types into ZFBExchangeActivity.
 * submit first runs the shared amount checks and a minimum-amount check, then reads and checks the
 * two text fields. Only when all of these pass does it build the request map and hand it to
 * submitExchange in the base class. loadInfo fetches the balances through the base class's
 * requestAction using the exchange_check service.
 */
package com.renvefen.gift.exchange;

import android.app.Activity;

import com.renvefen.gift.GiftResourceIds;
import com.renvefen.gift.activity.ZFBExchangeActivity;

import java.util.HashMap;
import java.util.regex.Pattern;

import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * Description: 支付宝兑换
 *
 */
public class AlipayExchange extends ExchangeBase {


    /**
     * Filled by validateFields from the activity's edit texts on each submit. They keep the last
     * values read, even when validation then fails.
     */
    private String account, accountName;

    public AlipayExchange(Activity activity) {
        super(activity);
    }


    @Override
    public boolean validate(String amountStr) {
        boolean result = false;
        // checkAmount parses the text into the inherited amount field and applies the balance
        // limits, and the minimum is checked only after that. With minAmount 0, the minimum branch
        // is taken only for negative input such as -5.
        if(checkAmount(amountStr)) {
            if(amount < ExchangeConfig.minAmount) {
                ToastUtils.showToast(activity,"单笔金额不得小于" + ExchangeConfig.minAmount + "元");
            }else {
                result = true;
            }
        }
        return result;
    }

    public void submit(String amountStr){
        // The && short-circuits, so the text fields are read only after the amount passes.
        // validateFields casts activity to ZFBExchangeActivity, so this class needs that activity.
        if(validate(amountStr) && validateFields()) {
            HashMap request = new HashMap();
            request.put("a123",amount + "");
            // Each subclass sends its own a278 value (this one 3, CoinExchange 2, WxFollowExchange
            // 1) alongside the shared a123 amount.
            request.put("a278","3");
            request.put("a51", accountName);
            request.put("a288",account);
            submitExchange(request);
        }
    }

    @Override
    public void loadInfo() {
        String sAction = UrlManager.getInstance().getServiceUrl("exchange_check");
        requestAction(sAction);
    }

    private boolean validateFields() {
        boolean result;
        account = ((ZFBExchangeActivity)activity).accountEdit.getText().toString();
        if (StringUtils.isWhitespaceOnly(account)){
            ToastUtils.showToastResourceOnUi(activity, GiftResourceIds.StringIds.gift_msg_zfb_account_input_empty_error);
            result = false;
        }else if(Pattern.compile("[\u4e00-\u9fa5]").matcher(account).find()) {
            ToastUtils.showToastResourceOnUi(activity, GiftResourceIds.StringIds.gift_msg_zfb_account_input_error);
            result = false;
        }else {
            accountName = ((ZFBExchangeActivity)activity).accountNameEdit.getText().toString();
            if(StringUtils.isWhitespaceOnly(accountName)) {
                ToastUtils.showToastResourceOnUi(activity, GiftResourceIds.StringIds.gift_msg_zfb_account_name_empty_error);
                result = false;
            }else {
                result = true;
            }
        }
        return result;
    }

}
