/*
 * Receives the payment response that the WeChat SDK delivers and passes the outcome to the
 * callback held by the PayOrderManager singleton, then closes itself. onCreate and onNewIntent
 * both give the launching intent to IWXAPI.handleIntent, which calls back into onReq or onResp on
 * this object.
 */
package com.renvefen.loveyueyue.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.renvefen.paylibrary.synthesizepay.order.PayOrderManager;

import braberio.renvefen.com.wechat.WeChatConfig;
import braberio.renvefen.com.util.Logger;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
    private IWXAPI wxApi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			wxApi = WXAPIFactory.createWXAPI(this, WeChatConfig.appId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
    	wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// onResp reads getIntent() rather than this parameter, so the stored intent must be
		// replaced before handleIntent runs.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
		Logger.logError("WXENTRY", req.toString());
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// Refills the response from the current intent's extras, so its fields match what WeChat
		// put into that intent.
		Bundle aBundle = getIntent().getExtras();
		((PayResp)resp).fromBundle(aBundle);
		int type = resp.getType();
		
		// 这种类型是微信支付
		if (type == 5 && PayOrderManager.getInstance().getCallback() != null) {
			switch (resp.errCode) {
				case 0:
					Logger.logWarn("微信支付" + resp.errCode);
					// No amount or quantity is known here, so -1.0 and -1 fill the slots that
					// AlipayPayer fills with amount and quantity; the order id comes from
					// PayOrderManager.
					PayOrderManager.getInstance().getCallback().reportPayResult(2, -1.0, -1, PayOrderManager.getInstance().getOrderId2());
					break;
					case -1:
					Logger.logWarn("WXPayEntryActivityresp.errCoderesp" + resp.errCode);
					PayOrderManager.getInstance().getCallback().reportPayResultWithMessage(2, -1.0, -1, PayOrderManager.getInstance().getOrderId2(), "faile");
					break;
					
				case -2:
					Logger.logWarn("微信支付" + resp.errCode);
					PayOrderManager.getInstance().getCallback().reportPayFailure(2, -1.0, -1, PayOrderManager.getInstance().getOrderId2());
					break;
			}
		}
		// Reached for other response types, unlisted error codes and a missing callback too, so
		// any response that gets this far closes the activity.
		finish();
	}

}
