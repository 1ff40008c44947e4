/*
 * Exchange variant whose target account comes from outside through setAccount rather than from a
 * view. It applies only the shared amount checks and shows its own empty-input message.
 */
package com.renvefen.gift.exchange;

import android.app.Activity;

import com.renvefen.gift.GiftResourceIds;

import java.util.HashMap;

import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class CoinExchange extends ExchangeBase {

    private String account;

    public CoinExchange(Activity activity) {
        super(activity);
    }

    public void setAccount(String accouont) {
        this.account = accouont;
    }

    @Override
    boolean validate(String amountStr) {
        return checkAmount(amountStr);
    }

    public void submit(String amountStr) {
        // Calls checkAmount directly rather than validate, which does the same here. account is
        // sent as given, so setAccount should run before submit.
        if(checkAmount(amountStr)) {
            HashMap request = new HashMap();
            request.put("a123",amount + "");
            request.put("a278","2");
            request.put("a202",account);
            submitExchange(request);
        }
    }

    @Override
    public void loadInfo() {
        String sAction = UrlManager.getInstance().getServiceUrl("exchange_check");
        requestAction(sAction);
    }

    /**
     * Overrides the base empty check only to show a different message. checkAmount calls it, so
     * every amount check in this class uses this message.
     */
    @Override
    public boolean checkEmpty(String amountStr) {
        boolean result = false;
        if(StringUtils.isWhitespaceOnly(amountStr)){
            ToastUtils.showToast(activity,activity.getString(GiftResourceIds.StringIds.gift_error_bill_exchange_tips));
            result = true;
        }
        return result;
    }
}
