/*
 * Starts WeChat app payments from two kinds of server order. payYulePay copies a server-signed
 * request from the entity and sends it. payWxOrder stores the order, fills the shared payReq,
 * signs six fields locally with the order key, registers the app id and sends. Both paths first
 * check that WeChat is installed and supports the API; if not, they dismiss the loading dialog and
 * show a toast. The last entity of each kind is kept in a field, and fillPayReq, createSign and
 * sendPayRequest act on whichever of them is non-null.
 */
package com.renvefen.paylibrary.synthesizepay.wxpay;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.renvefen.paylibrary.synthesizepay.R;
import com.renvefen.paylibrary.synthesizepay.utils.DigestUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import braberio.renvefen.com.daobase.db.WXOrderInfoEntity;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.entity.WeChatYulePayEntity;
import braberio.renvefen.com.wechat.WeChatConfig;

public class WxPayHelper {

  private IWXAPI wxApi = null;
  private Context context;

  private WXOrderInfoEntity orderInfo = null;
  private PayReq payReq;
  private WeChatYulePayEntity yulePayEntity = null;

  public WxPayHelper(Context context) {
    this.context = context;
    // The API is created without an app id, and payWxOrder keeps using this instance unless
    // payYulePay has replaced it.
    wxApi = WXAPIFactory.createWXAPI(context, null);
    payReq = new PayReq();
  }

  public void payYulePay(WeChatYulePayEntity yulePayEntity) {
    this.yulePayEntity = yulePayEntity;
    // This replaces wxApi with one bound to the entity's app id, so later payWxOrder calls on this
    // helper use it too.
    wxApi = WXAPIFactory.createWXAPI(context, this.yulePayEntity.getYulePayJson().getAppId());
    wxApi.registerApp(this.yulePayEntity.getYulePayJson().getAppId());
    if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
      PayReq req = new PayReq();
      req.appId = this.yulePayEntity.getYulePayJson().getAppId();
      req.partnerId = this.yulePayEntity.getYulePayJson().getPartnerId();
      req.prepayId = this.yulePayEntity.getYulePayJson().getPrepayId();
      req.nonceStr = this.yulePayEntity.getYulePayJson().getNonceStr();
      req.timeStamp = this.yulePayEntity.getYulePayJson().getTimeStamp();
      req.packageValue = this.yulePayEntity.getYulePayJson().getPackageStr();
      // The sign is taken from the server entity, and createSign is not used on this path.
      req.sign = this.yulePayEntity.getYulePayJson().getSign();
      wxApi.sendReq(req);
    } else {
      LoadingDialogHelper.dismissLoading();
      Toast.makeText(context,"请安装微信客户端后，再进行支付！", Toast.LENGTH_SHORT).show();
    }
  }

  public void payWxOrder(WXOrderInfoEntity orderInfo) {
    if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getAppid())) {
      // The app id is written to the global WeChatConfig before the install check, so it changes
      // even when the payment does not go ahead.
      WeChatConfig.appId = orderInfo.getAppid();
    }
    if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
      this.orderInfo = orderInfo;
      fillPayReq();
      sendPayRequest();
    } else {
      LoadingDialogHelper.dismissLoading();
      Toast.makeText(context, context.getString(R.string.paylibray_error_wx_pay_tips),
          Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Joins the params in their given order as key=value&, then adds key=K from each stored entity.
   * It hex-digests the bytes and upper-cases the result, so appid=A and noncestr=N with key K sign
   * "appid=A&noncestr=N&key=K". A null value is appended as the text null.
   */
  private String createSign(ArrayList<NameValuePair> params) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < params.size(); i++) {
      NameValuePair p = params.get(i);
      sb.append(p.key);
      sb.append('=');
      sb.append(p.value);
      sb.append('&');
    }
    if (yulePayEntity != null) {
      sb.append("key=" + yulePayEntity.getKey());
    }
    if (orderInfo != null) {
      sb.append("key=" + orderInfo.getKey());
    }

    return DigestUtil.hexDigest(sb.toString().getBytes()).toUpperCase();
  }

  /**
   * When both entities are set, the order fields overwrite the yule ones because they are assigned
   * second. Any exception is printed and swallowed, so payReq can be left partly filled, and
   * payWxOrder still sends it.
   */
  private void fillPayReq() {
    try {
      if (yulePayEntity != null) {
        payReq.appId = yulePayEntity.getYulePayJson().getAppId();
        payReq.partnerId = yulePayEntity.getYulePayJson().getPartnerId();
        payReq.prepayId = yulePayEntity.getYulePayJson().getPrepayId();
        payReq.packageValue = yulePayEntity.getYulePayJson().getPackageStr();
        payReq.nonceStr = yulePayEntity.getYulePayJson().getNonceStr();
        payReq.timeStamp = yulePayEntity.getYulePayJson().getTimeStamp();
      }
      if (orderInfo != null) {
        payReq.appId = orderInfo.getAppid();
        payReq.partnerId = orderInfo.getMch_id();
        payReq.prepayId = orderInfo.getPrepay_id();
        payReq.packageValue = orderInfo.getPackAge();
        payReq.nonceStr = orderInfo.getNonce_str();
        // The order's timestamp in yyyyMMddHHmmss form is turned into Unix seconds.
        payReq.timeStamp = toUnixTime(orderInfo.getTimestamp());
      }

      // The keys are added in alphabetical order, and createSign keeps that order in the signed
      // string.
      ArrayList<NameValuePair> components = new ArrayList<NameValuePair>();
      components.add(new NameValuePair("appid", payReq.appId));
      components.add(new NameValuePair("noncestr", payReq.nonceStr));
      components.add(new NameValuePair("package", payReq.packageValue));
      components.add(new NameValuePair("partnerid", payReq.partnerId));
      components.add(new NameValuePair("prepayid", payReq.prepayId));
      components.add(new NameValuePair("timestamp", payReq.timeStamp));

      payReq.sign = createSign(components);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The time is parsed in the device's default time zone and the milliseconds are divided by 1000.
   * Null or unparsable input is printed and gives "0".
   */
  private String toUnixTime(String time) {
    long value = 0l;

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    try {
      Date date = simpleDateFormat.parse(time);
      value = date.getTime() / 1000;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return String.valueOf(value);
  }

  private void sendPayRequest() {
    try {
      if (yulePayEntity != null) {
        // Registration follows the same order as fillPayReq, so when both entities are set, the
        // order's app id is registered last.
        wxApi.registerApp(yulePayEntity.getYulePayJson().getAppId());
      }
      if (orderInfo != null) {
        wxApi.registerApp(orderInfo.getAppid());
      }
      wxApi.sendReq(payReq);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
