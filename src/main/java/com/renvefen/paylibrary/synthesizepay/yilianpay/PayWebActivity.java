/*
 * Shows an H5 payment page in a PayWebView and decides, when the user leaves, whether to report a
 * failure or query the order. start() packs the extras, and onCreate creates the presenter, reads
 * the extras and sets up the view with pay type, order param and title. It then loads the url and
 * registers on EventBus, while onDestroy destroys the view and unregisters. The back key and the
 * title-bar back button both run checkPayAndFinish, then query the order through the presenter
 * unless a failure was already reported. A ColorEvent with color 1 closes the page.
 */
package com.renvefen.paylibrary.synthesizepay.yilianpay;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.renvefen.paylibrary.synthesizepay.R;
import com.renvefen.paylibrary.synthesizepay.order.PayOrderManager;
import com.renvefen.paylibrary.synthesizepay.order.PayWebPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.ColorEvent;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;

public class PayWebActivity extends RenveFenActivity {
  private static String urlKey = "intent_url";
  /**
   * These keys are shared by start() and readExtras(), so both must change together.
   */
  private static String titleKey = "initent_title";
  private static String payTypeKey = "intent_pay_type";
  private static String isGiftKey = "pay_isgift";
  private static String goodIdKey = "pay_goodID";
  private static String orderIdKey = "pay_orderId";
  private static String payParamKey = "h5_pay_param";

  //支付方式
  public int payType;
  //web地址连接
  private String url;
  //title标题
  private String title;
  //礼物类型
  public boolean isGift = false;
  //web加载控件
  private PayWebView webView;
  //商品id
  private int goodId;
  //订单id
  private String orderId;
  //订单参数
  private String orderParam;
  //支付标识
  private boolean paid = false;
  //支付结果回调
  private PayWebPresenter payCallbackHelper;

  //跳转方法
  public static void start(Context context, String url, String title, int payType,
      String orderId, int goodId, boolean isGift,String orderParam) {
    Intent intent = new Intent(context, PayWebActivity.class);
    intent.putExtra(urlKey, url);
    intent.putExtra(titleKey, title);
    intent.putExtra(payTypeKey, payType);
    intent.putExtra(isGiftKey, isGift);
    intent.putExtra(goodIdKey, goodId);
    intent.putExtra(orderIdKey, orderId);
    intent.putExtra(payParamKey,orderParam);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_pay);
    payCallbackHelper = new PayWebPresenter(this);
    readExtras();
    initWebView();
    // The url can only load after initWebView, because that is where webView is bound.
    loadUrl();
    // The activity registers last and unregisters in onDestroy, so events only arrive while the
    // page exists.
    EventBus.getDefault().register(this);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  //注销事件
  @Override protected void onDestroy() {
    super.onDestroy();
    if (webView != null) {
      webView.removeAllViews();
      webView.destroy();
    }
    EventBus.getDefault().unregister(this);
  }

  @Override public void onBackPressed() {
    checkPayAndFinish();
    // paid is set only by the failure branch; otherwise the order is queried here, and this path
    // does not call finish().
    if (!paid) {
      payCallbackHelper.checkOrderStatus(goodId, orderId);
    }
  }

  //获取传递过来的参数
  private void readExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      url = extras.getString(urlKey);
      title = extras.getString(titleKey);
      // A missing pay type reads as 0.
      payType = extras.getInt(payTypeKey);
      isGift = extras.getBoolean(isGiftKey, false);
      // Both a missing order id and a stored null become "", since start() always puts the extra.
      orderId = extras.getString(orderIdKey, "");
      goodId = extras.getInt(goodIdKey, 0);
      orderParam = extras.getString(payParamKey,"");
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void yinLianEvent(ColorEvent colorEvent) {
    // Only color 1 closes the page; other values and a null event are ignored, and delivery
    // happens on the main thread.
    if (colorEvent != null && colorEvent.color == 1) {
      finish();
    }
  }

  //初始化与设置web内容
  private void initWebView() {
    webView = (PayWebView) findViewById(R.id.yilianpay_webview);
    webView.setActivity(this);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.removeJavascriptInterface("searchBoxJavaBridge_");
    webView.removeJavascriptInterface("accessibility");
    webView.removeJavascriptInterface("accessibilityTraversal");
    //5.0网络开放
    if (Build.VERSION.SDK_INT >= 21) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    webView.setPayType(payType);
    webView.setOrderParam(orderParam);
    titleBar.setTitle(title);
    // The title-bar back button repeats the onBackPressed logic.
    titleBar.setBackClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        checkPayAndFinish();
        if (!paid) {
          payCallbackHelper.checkOrderStatus(goodId, orderId);
        }
      }
    });
  }

  public void checkPayAndFinish() {
    if (webView != null) {
      //数字筹码支付成功
      if (webView.getPayStatus() == PayWebView.STATUS_CHIP_PAID) {
      }
      //钻石支付成功
      else if (webView.getPayStatus() == PayWebView.STATUS_DIAMOND_PAID) {
      }
      //开通会员成功、充值钻石
      else if (webView.getPayStatus() == PayWebView.STATUS_MEMBER_PAID) {
      }
      //支付失败
      else if (webView.getPayStatus() == PayWebView.payHandler) {
        // The failure is reported with -1.0 and -1 in place of amounts. An empty order id falls
        // back to the manager's getOrderId2(), so "" reports that id instead.
        PayOrderManager.getInstance()
            .getCallback()
            .reportPayFailure(payType, -1.0, -1,
                !TextUtils.isEmpty(orderId) ? orderId : PayOrderManager.getInstance().getOrderId2());
        // Setting paid stops both back handlers from also querying the order status.
        paid = true;
        finish();
      }
    }
  }

  //加载web连接
  private void loadUrl() {
    // A null or empty url leaves the page blank.
    if (!TextUtils.isEmpty(url)) {
      webView.loadUrl(url);
    }
  }

  /**
   * The new id is used by later order queries and failure reports from this page.
   */
  public void setOrderId(String orderIdTest) {
    orderId = orderIdTest;
  }
}
