/*
 * Lets the user pick a bill amount from a three-column grid, enter a mobile number and submit an
 * exchange through a CoinExchange presenter, whose callbacks update the balance labels and show
 * the result. onCreate registers the activity as the presenter's callback, then binds the views,
 * then seeds the presenter and labels from the launching intent. The tapped amount is kept in
 * selectedBill while the adapter tracks which cell is highlighted, and both are reset together
 * once a successful submission is confirmed. The title bar's right text and a confirmed success
 * both open ExchangeRecordActivity.
 */
package com.renvefen.gift.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvefen.gift.GiftResourceIds;
import com.renvefen.gift.adapter.BillRangeAdapter;
import com.renvefen.gift.exchange.CoinExchange;
import com.renvefen.gift.exchange.ExchangeBase;

import braberio.renvefen.com.framework.recyclerview.RecyclerDivider;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.entity.ExchangeBaseInfo;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.KeyboardUtils;
import braberio.renvefen.com.util.PhoneUtils;
import braberio.renvefen.com.util.ToastUtils;

public class BillExchangeActivity extends RenveFenActivity implements View.OnClickListener, ExchangeBase.ExchangeCallback {
	private TextView allMoneyText;
	private TextView todayMoneyText;
	private TextView allCouponText;
	private EditText phoneInput;
	/**
	 * The fields below are set in initViews and onCreate and read by the click and presenter
	 * callbacks.
	 */
	private RecyclerView billRecycler;
	/**
	 * Raw value of the last tapped option. It stays null until an item is tapped, and
	 * is set back to null whenever the highlighted amount is cleared.
	 */
	private String selectedBill;
	private CoinExchange presenter;
	private BillRangeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(GiftResourceIds.LayoutIds.activity_bill_exchange);
		titleBar.setTitle(GiftResourceIds.StringIds.gift_title_bill);
		titleBar.setRightText(getString(GiftResourceIds.StringIds.gift_exchange_record));
		titleBar.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BillExchangeActivity.this, ExchangeRecordActivity.class);
				startActivity(intent);
			}
		});
		// The presenter and its callback must exist before loadExchangeInfo, which calls setInfo
		// on it. initViews must also run first, because that method writes to the text views.
		presenter = new CoinExchange(this);
		presenter.setCallback(this);
		initViews();
		loadExchangeInfo();
	}

	private void initViews() {
		findViewById(GiftResourceIds.ViewIds.wx_exchange_rule_tv).setOnClickListener(this);
		findViewById(GiftResourceIds.ViewIds.wx_exchange_submit_tv).setOnClickListener(this);
		allMoneyText = (TextView) findViewById(GiftResourceIds.ViewIds.wx_exchange_allMoney_tv);
		todayMoneyText = (TextView) findViewById(GiftResourceIds.ViewIds.wx_exchange_todayMoney_tv);
		allCouponText = (TextView) findViewById(GiftResourceIds.ViewIds.wx_exchange_allCoupon_tv);
		phoneInput = (EditText) findViewById(GiftResourceIds.ViewIds.phone_et);
		billRecycler = (RecyclerView) findViewById(GiftResourceIds.ViewIds.bill_recycler);
		// 设置RecyclerView
		billRecycler.setLayoutManager(new GridLayoutManager(this, 3));
		billRecycler.addOnItemTouchListener(new RecyclerDivider(this, new RecyclerDivider.OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position) {
				// Stores the raw option value, not the shown text with its 元 suffix, then moves
				// the highlight to the tapped cell. The adapter is assigned further down, which
				// works because taps can only arrive after onCreate has returned on the main
				// thread.
				selectedBill = adapter.getEnumValue2(position);
				adapter.selectItem(itemView);
			}

			@Override
			public void onItemLongClick(View itemView, int position) {
			}
		}));
		adapter = new BillRangeAdapter();
		billRecycler.setAdapter(adapter);

		// hideKeyboard passes phoneInput, so it must run after that field has been looked up.
		hideKeyboard();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == GiftResourceIds.ViewIds.wx_exchange_rule_tv) {
			WebActivity.start(this, UrlManager.getInstance().getServiceUrl("my_income_rule"),
					getString(GiftResourceIds.StringIds.gift_title_exchange_rule), true);
		} else if (view.getId() == GiftResourceIds.ViewIds.wx_exchange_byBill_tv) {
		} else if (view.getId() == GiftResourceIds.ViewIds.wx_exchange_submit_tv) {
			// The number is checked before the presenter sees it. selectedBill is passed as is,
			// and is null if no amount has been tapped since launch or since the last confirmed
			// success.
			if (PhoneUtils.isMobileNumber(phoneInput.getText().toString())) {
				presenter.setAccount(phoneInput.getText().toString());
				presenter.submit(selectedBill);
			} else ToastUtils.showToastResourceOnUi(this, GiftResourceIds.StringIds.pls_correct_phone_number);
		}
	}

	@Override
	public void onInfoChanged(long awaitMoney, long todayMoney, long coupon) {
		// Amounts get a 元 suffix and the coupon count a 点 suffix, the same formatting that
		// loadExchangeInfo uses.
		allMoneyText.setText(awaitMoney + "元");
		todayMoneyText.setText(todayMoney + "元");
		allCouponText.setText(coupon + "点");
	}

	@Override
	public void onSubmitResult(String message, int state) {
		PromptDialog promptDialog = new PromptDialog(this);
		// State 0 is treated as success: confirming opens the record list and clears the phone
		// field, the highlight and selectedBill, so the next submission starts empty. Any other
		// state only shows the message.
		if (state == 0) {
			promptDialog.showWithListener(message, new PromptDialog.PromptListener() {
				@Override
				public void onConfirm() {
					startActivity(new Intent(BillExchangeActivity.this, ExchangeRecordActivity.class));
					phoneInput.setText("");
					adapter.clearSelection();
					selectedBill = null;
				}
				@Override
				public void onCancel() {
				}
			}, false);
			promptDialog.setButtonTexts(null, getString(GiftResourceIds.StringIds.gift_response_dialog_btn));
		} else {
			promptDialog.showWithMessage(message, false);
			promptDialog.setButtonTexts(null, getString(GiftResourceIds.StringIds.gift_response_dialog_btn));
		}
	}

	/**
	 * 加载兑换信息
	 */
	public void loadExchangeInfo() {
		// Reads the Parcelable extra stored under the key exchangeBaseInfo. Without it, the
		// presenter gets no info and the labels keep whatever the layout shows.
		ExchangeBaseInfo info = getIntent().getParcelableExtra("exchangeBaseInfo");
		if (info != null) {
			presenter.setInfo(info);
			allCouponText.setText(info.getAwaitCoupons() + "点");
			allMoneyText.setText(info.getAwaitMoney() + "元");
			todayMoneyText.setText(info.getTodayAwaitMoney() + "元");
		}
	}

	private void hideKeyboard() {
		KeyboardUtils.hideSoftInput(this, phoneInput);
	}
}
