package braberio.renvefen.com.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvefen.gift.activity.ExchangeRecordActivity;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.IncomeExchangePresenter;

/**
 * 我的收益 (route /mineIncome, women): yesterday's, all, pending and withdrawn coupons from
 * my_income, and the withdrawal rows (WeChat red packet, Alipay, phone bill) that
 * IncomeExchangePresenter checks and routes. The fields are public because the presenter writes
 * into them directly. The title's right text opens the exchange records; a finished exchange
 * (any result from the exchange screens) reloads the totals.
 */
public class MyIncomeActivity extends RenveFenActivity implements View.OnClickListener {

    public TextView yesterdayText;
    public TextView allText;
    public TextView awaitText;
    public TextView wereText;
    /** Target of the first guide: the coupon totals. */
    public View profitView;
    public TextView wxGuideTarget;
    public TextView aliGuideTarget;
    public TextView defaultGuideTarget;
    public View aliExchangeButton;
    public View wxExchangeButton;
    /** The red-packet row (WeChat follow and Alipay). */
    public LinearLayout redContainer;
    public View aliRedView;
    public View wxFollowButton;
    /** The tip that moves into the red-packet row when only one red option is on. */
    public View redTipView;
    public LinearLayout topLayout;

    private IncomeExchangePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_my_income);
        titleBar.setTitle(getString(MineResources.StringIds.myProfit_title));
        titleBar.setRightText(getString(MineResources.StringIds.gift_exchange_record));
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exchange records are another module's screen, opened without extras.
                startActivity(new Intent(MyIncomeActivity.this, ExchangeRecordActivity.class));
            }
        });

        yesterdayText = (TextView) findViewById(MineResources.Id2.income_yesterday_coupon_tv);
        allText = (TextView) findViewById(MineResources.Id2.income_all_coupon_tv);
        awaitText = (TextView) findViewById(MineResources.Id2.income_exchange_count_tv);
        wereText = (TextView) findViewById(MineResources.Id2.income_has_exchange_count_tv);
        profitView = findViewById(MineResources.Id2.income_coupon_right_ll);
        wxGuideTarget = (TextView) findViewById(MineResources.Id2.income_exchange_wxred_tv);
        aliGuideTarget = (TextView) findViewById(MineResources.Id2.income_exchange_zfb_tv);
        defaultGuideTarget = (TextView) findViewById(MineResources.Id2.income_exchange_bill_tv);
        // The exchange buttons are the very views used as guide targets; clicks are taken by the
        // enclosing rows set up below.
        wxExchangeButton = wxGuideTarget;
        aliExchangeButton = aliGuideTarget;
        redContainer = (LinearLayout) findViewById(MineResources.Id2.exchange_1_ll);
        aliRedView = findViewById(MineResources.Id2.income_exchange_zfb_ll);
        wxFollowButton = findViewById(MineResources.Id2.income_exchange_wxred_ll);
        topLayout = (LinearLayout) findViewById(MineResources.Id2.exchange_2_ll);
        redTipView = findViewById(MineResources.Id2.income_exchange_left_iv);

        // Only these three rows get listeners, and their ids are the ones onClick tests.
        wxFollowButton.setOnClickListener(this);
        aliRedView.setOnClickListener(this);
        findViewById(MineResources.Id2.income_exchange_bill_ll).setOnClickListener(this);

        presenter = new IncomeExchangePresenter(this);
        presenter.refreshExchangeButtons();
        presenter.loadIncome();
        presenter.showGuideOnce();
    }

    @Override
    public void onClick(View v) {
        // Kinds as IncomeExchangePresenter.startExchange reads them: 1 Alipay, 2 phone bill,
        // 3 WeChat red packet.
        if (v.getId() == MineResources.Id2.income_exchange_zfb_ll) {
            presenter.onExchangeClick(1);
        } else if (v.getId() == MineResources.Id2.income_exchange_bill_ll) {
            presenter.onExchangeClick(2);
        } else if (v.getId() == MineResources.Id2.income_exchange_wxred_ll) {
            presenter.onExchangeClick(3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request code or result, even cancelled; data can be null and is not
        // read.
        presenter.loadIncome();
    }
}
