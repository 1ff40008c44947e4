package com.renvefen.gift.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvefen.gift.GiftResourceIds;
import com.renvefen.gift.exchange.WxFollowExchange;
import com.renvefen.gift.exchange.ExchangeBase;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.entity.ExchangeBaseInfo;
import braberio.renvefen.com.httpclient.url.UrlManager;

/**
 * WeChat red-packet exchange screen, opened from the income screen (extra "exchangeBaseInfo") once
 * the user follows the WeChat account. The user enters an amount and submits through
 * WxFollowExchange; the money is paid to the WeChat account that follows. Results come back
 * through ExchangeCallback, as on BillExchangeActivity.
 */
public class WxRedExchangeActivity extends RenveFenActivity implements View.OnClickListener, ExchangeBase.ExchangeCallback {
    private TextView allMoneyText;
    private TextView todayMoneyText;
    private TextView allCouponText;
    private EditText amountInput;
    private WxFollowExchange presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GiftResourceIds.LayoutIds.activity_wx_red_exchange);
        titleBar.setTitle(GiftResourceIds.StringIds.gift_wx_exchange);
        titleBar.setRightText(getString(GiftResourceIds.StringIds.gift_exchange_record));
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WxRedExchangeActivity.this, ExchangeRecordActivity.class));
            }
        });
        // The presenter and its callback are set before loadExchangeInfo, which may call
        // presenter.loadInfo, so whatever it reports through ExchangeCallback has somewhere to go.
        presenter = new WxFollowExchange(this);
        presenter.setCallback(this);
        allMoneyText = (TextView) findViewById(GiftResourceIds.ViewIds.wx_exchange_allMoney_tv);
        todayMoneyText = (TextView) findViewById(GiftResourceIds.ViewIds.wx_exchange_todayMoney_tv);
        allCouponText = (TextView) findViewById(GiftResourceIds.ViewIds.wx_exchange_allCoupon_tv);
        amountInput = (EditText) findViewById(GiftResourceIds.ViewIds.wx_exchange_input_et);
        // The rule link and submit share onClick and are told apart by view id.
        findViewById(GiftResourceIds.ViewIds.wx_exchange_rule_tv).setOnClickListener(this);
        findViewById(GiftResourceIds.ViewIds.wx_exchange_submit_tv).setOnClickListener(this);
        loadExchangeInfo();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == GiftResourceIds.ViewIds.wx_exchange_rule_tv) {
            WebActivity.start(this, UrlManager.getInstance().getServiceUrl("my_income_rule"),
                    getString(GiftResourceIds.StringIds.gift_title_exchange_rule), true);
        } else if (view.getId() == GiftResourceIds.ViewIds.wx_exchange_submit_tv) {
            // The amount goes over exactly as typed. This screen checks nothing itself.
            presenter.submit(amountInput.getText().toString());
        }
    }

    @Override
    public void onInfoChanged(long awaitMoney, long todayMoney, long coupon) {
        // Values are shown as given, with no unit conversion. For example, awaitMoney 12 reads
        // "12元" and 30 coupons read "30点".
        allMoneyText.setText(awaitMoney + "元");
        todayMoneyText.setText(todayMoney + "元");
        allCouponText.setText(coupon + "点");
    }

    /**
     * State 0 is success: confirming opens the records and clears the amount. Other states only
     * show the message.
     */
    @Override
    public void onSubmitResult(String message, int state) {
        // A new dialog is built for every result.
        PromptDialog promptDialog = new PromptDialog(this);
        if (state == 0) {
            promptDialog.showWithListener(message, new PromptDialog.PromptListener() {
                @Override
                public void onConfirm() {
                    startActivity(new Intent(WxRedExchangeActivity.this, ExchangeRecordActivity.class));
                    // Only confirming clears the amount. Cancelling keeps it for another try.
                    amountInput.setText("");
                }

                @Override
                public void onCancel() {
                }
            }, false);
        } else {
            promptDialog.showWithMessage(message, false);
        }
        // Applied after either show call, so both branches get the same button text.
        promptDialog.setButtonTexts(null, getString(GiftResourceIds.StringIds.gift_response_dialog_btn));
    }

    /**
     * Shows the balance the starting intent carries; without it the presenter asks the server
     * (check_follow_wx).
     */
    private void loadExchangeInfo() {
        // The key must match the one the income screen stores the info under.
        ExchangeBaseInfo info = getIntent().getParcelableExtra("exchangeBaseInfo");
        if (info != null) {
            // The presenter gets the intent's info too. The numbers shown come straight from it,
            // with no server call.
            presenter.setInfo(info);
            onInfoChanged(info.getAwaitMoney(), info.getTodayAwaitMoney(), info.getAwaitCoupons());
        } else {
            presenter.loadInfo();
        }
    }
}
