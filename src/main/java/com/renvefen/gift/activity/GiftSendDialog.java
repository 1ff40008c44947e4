/*
 * A bottom-anchored dialog for choosing a gift and a count and sending it to one receiver, either
 * from the priced catalogue (tabMode 0) or from the user's owned stock (tabMode 1). The
 * constructor creates a GiftPresenter bound to this dialog, then builds the views, which asks the
 * presenter for catalogue data and the diamond balance. initSendPages and initPackPages must run
 * before their pagers are shown, because they allocate the page arrays that the adapters fill
 * through bindSendPage and bindPackPage. Selection callbacks from the pages update the selected
 * gift, selectedGiftCode and the per-unit charm rate, and the send click checks the count, then
 * balance or stock, before calling presenter.sendGift. EventBus registration in initViews is
 * paired with unregistration in onDetachedFromWindow.
 */
package com.renvefen.gift.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvefen.gift.R;
import com.renvefen.gift.exchange.GiftPresenter;
import com.renvefen.gift.exchange.GiftSendListener;
import com.renvefen.gift.view.GiftListView;
import com.renvefen.gift.view.GiftStrip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import braberio.renvefen.com.framework.event.RefreshAllEvent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.GiftInfoEnitiy;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.entity.GiftListEntiy;
import braberio.renvefen.com.httpclient.entity.GiftRestEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.ToastUtils;

/**
 * Acts as its own key, click and gift-selection listener; the two pagers get separate
 * PageChangeListener instances rather than this class.
 */
public class GiftSendDialog extends Dialog implements DialogInterface.OnKeyListener, ViewPager.OnPageChangeListener,
		View.OnClickListener, GiftListView.GiftSelectListener {

	public TextView sendButton;

	public GiftStrip giftStrip;
	public ViewPager sendViewPager;
	public ViewPager packageViewPager;
	private EditText giftNumEdit;
	public TextView diamondNumText;
	public TextView charmValueText;
	public TextView giftTab;
	public TextView packageTab;

	public View giftShowLayout;
	public LoaderImageView giftImage;
	public TextView giftNumText;
	private TextView noticeText;
	public View noPackageLayout;

	public View bottomLayout;
	private GiftPresenter presenter = null;

	public View giftPanelLayout = null;
	public View sendOutLayout = null;
	public GiftListView[] sendPages = null;
	/**
	 * Charm value of one unit of the current selection; multiplied by giftCount to build the "+N"
	 * label.
	 */
	public long charmPerGift = 0;
	/**
	 * Parsed from the count field; becomes 0 when the field is empty or cannot be parsed, and
	 * sending requires 1 to 100.
	 */
	private int giftCount = 1;

	public int sendPageCount = 1;
	public int selectedGiftCode = 1001; // 选中的礼物code

	public int sendPageIndex = 0;

	private int packPageCount = 1;

	public GiftListView[] packPages = null;
	public int packPageIndex = 0;

	/**
	 * 0 means the catalogue tab, 1 the pack tab; it decides which selection and which check the
	 * send button uses.
	 */
	public int tabMode = 0;

	/**
	 * Index of the catalogue page holding the current highlight, so that page can be cleared when
	 * a gift on another page is picked.
	 */
	private int lastSelectedPosition = 0;

	public int selectedIndex = -1;
	public GiftListEntiy selectedGift;
	public GiftRestEntity selectedPackGift;

	private Context context;
	public long receiverId;

	/**
	 * The presenter is created before initViews, because initViews already calls loadGiftList and
	 * refreshDiamondCount on it.
	 */
	public GiftSendDialog(Activity context, long receiverId, GiftSendListener listener) {
		super(context, R.style.giftdialog);
		this.context = context;
		this.receiverId = receiverId;
		presenter = new GiftPresenter(this);
		presenter.setListener(listener);
		LoadingDialogHelper.showLoading(context);
		initViews();
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/**
	 * The adapter is set last so that instantiateItem finds sendPages already allocated at the new
	 * size; each call adds one more page-change listener.
	 */
	public void initSendPages(int pageCount) {
		this.sendPageCount = pageCount;
		sendPages = new GiftListView[sendPageCount];
		giftStrip.setmCount(sendPageCount);
		giftStrip.setmCurIndex(sendPageIndex);
		sendViewPager.addOnPageChangeListener(new PageChangeListener(0));
		sendViewPager.setOffscreenPageLimit(2);
		sendViewPager.setAdapter(new GiftPagerAdapter(0));
	}

	/**
	 * Same order as initSendPages: the array is sized before the adapter can ask bindPackPage to
	 * fill it.
	 */
	public void initPackPages(int pageCount) {
		this.packPageCount = pageCount;
		packPages = new GiftListView[packPageCount];
		packageViewPager.addOnPageChangeListener(new PageChangeListener(1));
		packageViewPager.setOffscreenPageLimit(2);
		packageViewPager.setAdapter(new GiftPagerAdapter(1));
	}

	private void showSendLayout() {
		sendOutLayout.setVisibility(View.VISIBLE);
		giftPanelLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		configureWindow(getWindow());
		this.setOnKeyListener(this);
		setContentView(R.layout.dialog_send_and_buy_gift_);
		sendOutLayout = findViewById(R.id.dga_send_out_rl);
		sendButton = (TextView) findViewById(R.id.dga_send_bug_send_tv);
		giftStrip = (GiftStrip) findViewById(R.id.dga_send_strip);
		sendViewPager = (ViewPager) findViewById(R.id.dga_send_viewpager);
		packageViewPager = (ViewPager) findViewById(R.id.dga_package_viewpager);
		giftNumEdit = (EditText) findViewById(R.id.gift_num_edit);
		diamondNumText = (TextView) findViewById(R.id.diamon_num_tv);
		charmValueText = (TextView) findViewById(R.id.gift_charm_value_tv);
		giftTab = (TextView) findViewById(R.id.tab_gift_tv);
		packageTab = (TextView) findViewById(R.id.tab_package_tv);
		giftShowLayout = findViewById(R.id.gift_show_ll);
		giftImage = (LoaderImageView) findViewById(R.id.gift_img_iv);
		giftNumText = (TextView) findViewById(R.id.gift_num_tv);
		noticeText = (TextView) findViewById(R.id.gift_notice_tv);
		View transOutLayout = findViewById(R.id.dga_out_rl);
		noPackageLayout = findViewById(R.id.no_package_ll);
		bottomLayout = findViewById(R.id.dga_send_bottom_out_rl);

		// The outer layer is forced to the full screen width so a tap anywhere outside the panel
		// reaches the dismiss handler.
		transOutLayout.setLayoutParams(new FrameLayout.LayoutParams(DeviceInfo.getScreenWidth(getContext()),
				FrameLayout.LayoutParams.MATCH_PARENT));
		transOutLayout.setBackgroundColor(context.getResources().getColor(R.color.Black_G_90));
		transOutLayout.setOnClickListener(this);
		setSendLayoutParams();
		sendButton.setOnClickListener(this);
		presenter.loadGiftList(-1);
		presenter.refreshDiamondCount();

		findViewById(R.id.tab_package_tv).setOnClickListener(this);
		findViewById(R.id.tab_gift_tv).setOnClickListener(this);
		findViewById(R.id.go_charge_tv).setOnClickListener(this);
		findViewById(R.id.minus_btn).setOnClickListener(this);
		findViewById(R.id.add_btn).setOnClickListener(this);
		// Keeps giftCount and the charm label in step with the typed count. With charmPerGift 5,
		// typing "3" gives "+15". Typing "150" shows a toast and resets the text to "100", which
		// runs this watcher again and then updates the label. Input too large for an int throws,
		// and the catch sets giftCount to 0.
		giftNumEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					if (TextUtils.isEmpty(s.toString())) {
						charmValueText.setText("");
						giftCount = 0;
					} else {
						giftCount = Integer.parseInt(s.toString());
						if (giftCount > 100) {
							ToastUtils.showToastResourceOnUi(context, R.string.gift_msg_edit_num);
							giftNumEdit.setText("" + 100);
						} else {
							charmValueText.setText("+" + (giftCount * charmPerGift));
						}
					}
				} catch (Exception e) {
					giftCount = 0;
					Logger.logError("SendGiftDialog", e.getMessage());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// The notice row shows a session-provided text and is hidden entirely when the session has
		// no such entry.
		SystemParamsEnumEntity noticeEntity = UserSession.getInstance().findEnumByCode("system_pm", "present_notice");
		if (noticeEntity != null) {
			noticeText.setText(noticeEntity.getEnumValue());
		} else {
			findViewById(R.id.gift_notice_ll).setVisibility(View.GONE);
		}

		// Paired with the unregister in onDetachedFromWindow.
		EventBus.getDefault().register(this);
		// 注册
		giftTab.setCompoundDrawables(null, null, null, getTabIndicatorDrawable());// 设置底部指示条
		// Moves the caret to the end of the preset count.
		giftNumEdit.setSelection(giftNumEdit.getText().length());
	}

	/**
	 * 设置发送和购买界面布局
	 */
	private void setSendLayoutParams() {
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		sendOutLayout.setLayoutParams(p);
	}

	/**
	 * 绑定预设礼物页面
	 */
	private void bindSendPage(GiftListView listView, int index) {
		listView.setOnGiftSelectLisenter(this);
		sendPages[index] = listView;
		if (index > 0) {
			presenter.loadGiftList(index + 1);
		} else {
			listView.setData(presenter.giftList);
		}
	}

	/**
	 * 绑定背包页面，每页9个
	 */
	private void bindPackPage(GiftListView listView, int index) {
		listView.setOnGiftSelectLisenter(this);
		packPages[index] = listView;
		if (packPageCount > 1) {
			if (presenter.restGiftList.size() - index * 9 < 9) {
				listView.setPackData(presenter.restGiftList.subList(index * 9, presenter.restGiftList.size()));
			} else {
				listView.setPackData(presenter.restGiftList.subList(index * 9, (index + 1) * 9));
			}
		} else {
			listView.setPackData(presenter.restGiftList.subList(0, presenter.restGiftList.size()));
		}
	}

	@Override
	public void onClick(View v) {
		// The count limits are checked before any tab-specific rule, so an empty or out-of-range
		// count never reaches the balance or stock check.
		if (v.getId() == R.id.dga_send_bug_send_tv) {
			if (giftCount > 100) {
				ToastUtils.showToastResourceOnUi(context, R.string.gift_msg_max_send);
			} else if (giftCount <= 0) {
				ToastUtils.showToastResourceOnUi(context, R.string.gift_msg_edit_num);
			} else if (tabMode == 0) {
				if (selectedGift != null) {
					// 检查余额
					if ((giftCount * selectedGift.getDiamondsNumber()) > presenter.diamondCount) {
						// 钻石余额不足，需要充值
						PromptDialog dialog = new PromptDialog(context);
						dialog.showWithListener(context.getString(R.string.gift_msg_go_pay),
								new PromptDialog.PromptListener() {
							@Override
							public void onConfirm() {
								// Confirming goes to the same diamond page with the same isFrom
								// value as the charge link below.
								JSONObject params = new JSONObject();
								try {
									params.put("isFrom", 1);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_DIAMOND,
										params);
								UriRouter.getInstance().dispatch(getContext(), uri);
							}

							@Override
							public void onCancel() {
							}
						}, false);
						// The button labels are set after showWithListener.
						dialog.setButtonTexts(context.getString(R.string.app_action_cancel), "去充值");
					} else {
						presenter.sendGift(giftCount);
					}
				} else {
					ToastUtils.showToastResourceOnUi(context, R.string.gift_msg_no_select);
				}
			} else if (tabMode == 1) {
				// 礼物背包赠送
				if (selectedPackGift != null) {
					// In the pack tab the count is limited by how many of that gift the user owns,
					// not by the diamond balance.
					if (giftCount > selectedPackGift.getCount()) {
						ToastUtils.showToastResourceOnUi(context, R.string.gift_msg_no_rest);
					} else {
						presenter.sendGift(giftCount);
					}
				} else {
					ToastUtils.showToastResourceOnUi(context, R.string.gift_msg_no_select);
				}
			}
		} else if (v.getId() == R.id.dga_out_rl) {
			dismiss();
		} else if (v.getId() == R.id.tab_gift_tv) {
			sendViewPager.setVisibility(View.VISIBLE);
			packageViewPager.setVisibility(View.GONE);
			noPackageLayout.setVisibility(View.GONE);
			if (presenter.restGiftList.size() > 0) {
				giftTab.setCompoundDrawables(null, null, null, getTabIndicatorDrawable());// 设置底部指示条
			}
			packageTab.setCompoundDrawables(null, null, null, null);
			// The strip is switched back to the catalogue's page count and remembered index.
			giftStrip.setmCount(sendPageCount);
			giftStrip.setmCurIndex(sendPageIndex);
			tabMode = 0;
			giftTab.setTextColor(context.getResources().getColor(R.color.Black_E));
			packageTab.setTextColor(context.getResources().getColor(R.color.White_B));
			giftStrip.setVisibility(View.VISIBLE);
			// Restores the catalogue selection's code and charm rate, since the pack tab may have
			// overwritten both.
			selectedGiftCode = selectedGift.getCode();
			charmValueText.setText("+" + (giftCount * selectedGift.getCharmNumber()));
			charmPerGift = selectedGift.getCharmNumber();
			bottomLayout.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.tab_package_tv) {
			sendViewPager.setVisibility(View.GONE);
			// With no owned gifts, a placeholder replaces the pager and the bottom bar turns
			// INVISIBLE so it keeps its space; switching back to the gift tab makes it visible
			// again.
			if (presenter.restGiftList.size() <= 0) {
				packageViewPager.setVisibility(View.GONE);
				noPackageLayout.setVisibility(View.VISIBLE);
				giftStrip.setVisibility(View.GONE);
				bottomLayout.setVisibility(View.INVISIBLE);
			} else {
				packageViewPager.setVisibility(View.VISIBLE);
				noPackageLayout.setVisibility(View.GONE);
				giftStrip.setVisibility(View.VISIBLE);
			}
			giftTab.setCompoundDrawables(null, null, null, null);
			packageTab.setCompoundDrawables(null, null, null, getTabIndicatorDrawable());
			giftStrip.setmCount(packPageCount);
			giftStrip.setmCurIndex(packPageIndex);
			tabMode = 1;
			giftTab.setTextColor(context.getResources().getColor(R.color.White_B));
			packageTab.setTextColor(context.getResources().getColor(R.color.Black_E));
			// The charm rate for an owned gift comes from the local database by present code; if
			// no row is found, the label and rate keep their previous values.
			if (selectedPackGift != null) {
				GiftInfoEnitiy gift = YSDaoMaster.getInstance().queryGiftInfo(selectedPackGift.getPresentCode());
				if (gift != null) {
					charmValueText.setText("+" + (giftCount * gift.getCharmNumber()));
					charmPerGift = gift.getCharmNumber();
				}
			}
			if (selectedPackGift != null) {
				selectedGiftCode = selectedPackGift.getPresentCode();
			}
		} else if (v.getId() == R.id.go_charge_tv) {
			JSONObject params = new JSONObject();
			try {
				params.put("isFrom", 1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_DIAMOND, params);
			UriRouter.getInstance().dispatch(getContext(), uri);
		} else if (v.getId() == R.id.minus_btn) {
			String num = giftNumEdit.getText().toString();
			if (!TextUtils.isEmpty(num)) {
				try {
					int amount = Integer.parseInt(num);
					if (amount > 0) {
						--amount;
						if (amount <= 0) {
							ToastUtils.showToastResourceOnUi(context, R.string.gift_msg_edit_num);
							giftNumEdit.setSelection(giftNumEdit.getText().length());
							return;
						} else {
							giftNumEdit.setText(String.valueOf(amount));
						}
					}
				} catch (Exception e) {
					Logger.logError("SendGiftDialog", e.getMessage());
				}
			}
			giftNumEdit.setSelection(giftNumEdit.getText().length());
		} else if (v.getId() == R.id.add_btn) {
			String num = giftNumEdit.getText().toString();
			if (!TextUtils.isEmpty(num)) {
				try {
					int amount = Integer.parseInt(num);
					if (amount < 100) {
						++amount;
						giftNumEdit.setText(String.valueOf(amount));
					} else if (amount >= 100) {
						ToastUtils.showToastResourceOnUi(context, R.string.gift_msg_max_send);
						giftNumEdit.setSelection(giftNumEdit.getText().length());
						return;
					}
				} catch (Exception e) {
					Logger.logError("SendGiftDialog", e.getMessage());
				}
			} else {
				giftNumEdit.setText(String.valueOf(1));
			}
			giftNumEdit.setSelection(giftNumEdit.getText().length());
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pageIndex) {
		sendPageIndex = pageIndex;
		giftStrip.setmCurIndex(sendPageIndex);
		sendPages[pageIndex].resetSelection();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean isCanceler = event.getAction() != KeyEvent.ACTION_DOWN;

			if (isCanceler) {
				if (presenter.selectedFlag) {
					showSendLayout();
					presenter.selectedFlag = false;
				} else {
					dismiss();
				}
			}

			return true;
		} else {
			// Every key other than back goes to the Dialog's default handling.
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onGiftSelected(GiftListEntiy gift, int pageCode) {
		selectedGiftCode = gift.getCode();
		selectedGift = gift;
		charmValueText.setText("+" + (giftCount * gift.getCharmNumber()));
		charmPerGift = gift.getCharmNumber();
		if (lastSelectedPosition != pageCode) {
			sendPages[lastSelectedPosition].resetSelection();
			lastSelectedPosition = pageCode;
		}
	}

	@Override
	public void onPackGiftSelected(GiftRestEntity restGift) {
		selectedGiftCode = restGift.getPresentCode();
		selectedPackGift = restGift;
		GiftInfoEnitiy gift = YSDaoMaster.getInstance().queryGiftInfo(restGift.getPresentCode());
		if (gift != null) {
			charmValueText.setText("+" + (giftCount * gift.getCharmNumber()));
			charmPerGift = gift.getCharmNumber();
		}
	}

	/**
	 * type 0 serves the catalogue pager and type 1 the pack pager. getCount reads the dialog's
	 * current page counts on every call, so those counts must be set before the adapter is used.
	 */
	public class GiftPagerAdapter extends PagerAdapter {

		private int type;

		public GiftPagerAdapter(int type) {
			this.type = type;
		}

		@Override
		public int getCount() {
			return type == 0 ? sendPageCount : packPageCount;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int pageIndex) {
			// Each page is a new view; only page 0 starts with a default selection at position 0.
			GiftListView layout = new GiftListView(getContext());
			layout.setPageNumber(pageIndex);
			// 默认选中礼物编号
			if (pageIndex == 0) {
				layout.setDefaultSelection(0);
			}
			layout.setType(type);
			if (type == 0) {
				bindSendPage(layout, pageIndex);
			} else if (type == 1) {
				bindPackPage(layout, pageIndex);
			}
			container.addView(layout);
			return layout;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
		}

	}

	/**
	 * Tracks the current index separately for each pager so that switching tabs can restore the
	 * strip to the right position.
	 */
	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		private int pageType;

		public PageChangeListener(int type) {
			this.pageType = type;
		}

		@Override
		public void onPageScrolled(int i, float v, int i2) {
		}

		@Override
		public void onPageSelected(int i) {
			if (pageType == 0) {
				sendPageIndex = i;
				giftStrip.setmCurIndex(sendPageIndex);
			} else if (pageType == 1) {
				packPageIndex = i;
				giftStrip.setmCurIndex(packPageIndex);
			}
		}

		@Override
		public void onPageScrollStateChanged(int i) {
		}
	}

	/**
	 * Anchors the dialog to the bottom, keeps the keyboard hidden when it opens, and lets the
	 * window resize when the keyboard appears.
	 */
	private void configureWindow(Window window) {
		window.getAttributes().gravity = Gravity.BOTTOM;
		window.getAttributes();
		window.getAttributes();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDiamon(RefreshAllEvent event){
		presenter.refreshDiamondCount();
	}

	private Drawable getTabIndicatorDrawable() {
		Drawable subway = context.getResources().getDrawable(R.drawable.shape_gift_tab_indicate);
		// setCompoundDrawables draws a drawable using its own bounds, so the bounds are set to the
		// drawable's minimum size; without them the indicator would not show.
		subway.setBounds(0, 0, subway.getMinimumWidth(), subway.getMinimumHeight());
		return subway;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removes the subscription added in initViews so the event bus no longer delivers events
		// to this dialog after it leaves the window.
		EventBus.getDefault().unregister(this);
	}
}
