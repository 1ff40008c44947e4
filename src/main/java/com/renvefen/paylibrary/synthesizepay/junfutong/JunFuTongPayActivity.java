/*
 * Hosts a payment page in a web view picked by pay type, and re-checks the order each time the
 * user comes back to it. start() packs the url, good id, order id, gift flag and pay type into
 * intent extras, and onCreate reads them back before building the view. Eight listed types get the
 * generic pay web view, type 42 gets the wap web view, and any other type gets no view. A loading
 * dialog is shown on every resume, and every resume after the first asks the presenter for the
 * order status. onDestroy dismisses the dialog and destroys whichever view was built.
 */
package com.renvefen.paylibrary.synthesizepay.junfutong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.velvolio.pay.web2.WapPayWebView;
import com.renvefen.paylibrary.synthesizepay.R;
import com.renvefen.paylibrary.synthesizepay.order.JunFuTongPayPresenter;
import com.renvefen.paylibrary.synthesizepay.yilianpay.XinQiWebView;

import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.util.StringUtils;

public class JunFuTongPayActivity extends Activity {
  /**
   * These keys are shared by start() and readIntent(), so a key changed in one place must be
   * changed in the other.
   */
  private static String urlKey = "pay_junfutong_url";
  private static String goodIdKey = "pay_junfutong_goodID";
  private static String orderIdKey = "pay_junfutong_orderId";
  private static String isGiftKey = "pay_junfutong_is_gift";
  private static String payTypeKey = "pay_junfutong_pay_type";

  private String url;
  private int goodId;
  private XinQiWebView xinQiWebView;
  private WapPayWebView wapView;
  private JunFuTongPayPresenter queryHelper;
  private String orderId;
  /**
   * The first onResume only sets this flag without querying, so the order is checked only on later
   * returns to the page.
   */
  private boolean resumed = false;
  public boolean isGift = false;
  public int payType;

  //启动页面
  public static void start(Context context, String url, int goodId, String orderId,
      boolean isGift, int pay_type) {
    Intent intent = new Intent(context, JunFuTongPayActivity.class);
    intent.putExtra(urlKey, url);
    intent.putExtra(orderIdKey, orderId);
    intent.putExtra(goodIdKey, goodId);
    intent.putExtra(isGiftKey, isGift);
    intent.putExtra(payTypeKey, pay_type);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_junfutong_pay);
    readIntent();
    setupPayView();
  }

  private void readIntent() {
    if (getIntent() != null) {
      url = getIntent().getStringExtra(urlKey);
      goodId = getIntent().getIntExtra(goodIdKey, 0);
      orderId = getIntent().getStringExtra(orderIdKey);
      isGift = getIntent().getBooleanExtra(isGiftKey, false);
      // With no pay type extra, the value falls back to 42, which takes the wap branch in
      // setupPayView.
      payType = getIntent().getIntExtra(payTypeKey, 42);
    }
  }

  private void setupPayView() {
    // The presenter is created before the branch, so onResume can use it even when the pay type
    // matches no branch and no view is built.
    queryHelper = new JunFuTongPayPresenter(this);
    //列出的支付类型使用网页支付，42 使用 wap 页面
    if (payType == 43 || payType == 46
        || payType == 47
        || payType == 48
        || payType == 45
        || payType == 52
        || payType == 53
        || payType == 54){
      loadWebPay();
    }else if (payType == 42){
      loadWapUrl();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // The dialog is shown on every resume, the first one included, and this class dismisses it
    // only in onDestroy.
    LoadingDialogHelper.showLoadingWithDefaultMessage(JunFuTongPayActivity.this);
    if (resumed) {
      // For example, the first resume finds resumed false and skips this, while the next resume
      // after leaving the page queries goodId and orderId.
      queryHelper.checkOrderStatus(goodId, orderId);
    }
    resumed = true;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    LoadingDialogHelper.dismissLoading();
    releaseViews();
  }

  //加载支付连接
  private void loadWapUrl() {
    wapView = new WapPayWebView(this);
    // A blank url still leaves the wap view created, but nothing is loaded into it.
    if (!StringUtils.isWhitespaceOnly(url)) {
      wapView.loadUrl(url);
    }
  }

  private void loadWebPay() {
    xinQiWebView = new XinQiWebView(this);
    xinQiWebView.setPayeType(payType);
    xinQiWebView.getSettings().setJavaScriptEnabled(true);
    // These three named interfaces are removed before any page loads, since JavaScript was enabled
    // on the line above.
    xinQiWebView.removeJavascriptInterface("searchBoxJavaBridge_");
    xinQiWebView.removeJavascriptInterface("accessibility");
    xinQiWebView.removeJavascriptInterface("accessibilityTraversal");
    //5.0网络开放
    if (Build.VERSION.SDK_INT >= 21) {
      // On API 21 and later, compatibility mode lets a secure page load some insecure
      // sub-resources; the check matters because the setter only exists from that level.
      xinQiWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    if (!TextUtils.isEmpty(url)) {
      xinQiWebView.loadUrl(url);
    }
  }

  //释放加载处理的方法
  private void releaseViews(){
    // Each view is null-checked because at most one of them is created, and none is created for
    // unlisted pay types.
    if (xinQiWebView != null){
      xinQiWebView.removeAllViews();
      xinQiWebView.destroy();
    }
    if (wapView != null){
      wapView.removeAllViews();
      wapView.destroy();
    }
  }
}
