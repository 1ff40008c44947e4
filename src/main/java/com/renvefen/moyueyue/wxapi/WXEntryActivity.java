/*
 * Handles the WeChat client's callback intent through the WeChat SDK. It reports a SendAuth login
 * outcome as a local broadcast with action com.renvefen.braberio.wechatlogin. onCreate and
 * onNewIntent feed each intent to wxApi, which dispatches back to onResp here. Success broadcasts
 * "succ" 1 with the auth "code"; denial or cancel broadcasts "succ" -1; each of these cases then
 * finishes the activity. LocalBroadcastManager limits delivery to receivers inside this app's
 * process.
 */
package com.renvefen.moyueyue.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.renvefen.moyueyue.R;

import braberio.renvefen.com.wechat.WeChatConfig;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;

/** 微信客户端回调activity */
public class WXEntryActivity extends Activity implements  IWXAPIEventHandler {
	
	/**
	 * Set in onCreate before any onNewIntent can reach this instance, so the later handleIntent
	 * call finds it non-null.
	 */
	private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, WeChatConfig.appId);
    	wxApi.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that getIntent() returns this latest callback instead of the
		// launching intent.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}
	
	

	@Override
	protected void onPause() {
	   // Each pause dismisses the loading dialog and finishes, which also closes the activity when
	   // onResp returned early or hit the default branch.
	   LoadingDialogHelper.dismissLoading();
	   super.onPause();
	   finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.logError("WXENTRY", "baseResp:"+resp.toString() + " code: " + resp.errCode + " erro: " + resp.errStr);
        // Only login responses are acted on; any other response type stops here after being
        // logged.
        if(!(resp instanceof SendAuth.Resp)){
            return;
        }
        // Denial and cancel send the same "succ" -1 broadcast without a code; only ERR_OK adds
        // "code". Unlisted codes do nothing here, and the activity ends at the next onPause.
        switch (resp.errCode) {
	        case BaseResp.ErrCode.ERR_AUTH_DENIED:
	        	broadcastLoginFailed();
	        	ToastUtils.showToast(this, getString(R.string.ok));
	        	finish();
	        	break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				broadcastLoginFailed();
				ToastUtils.showToast(this, getString(R.string.oj));
				finish();
				break;
			case BaseResp.ErrCode.ERR_OK:
				ToastUtils.showToast(this, getString(R.string.ol));
				// Auth code returned by the WeChat client, placed in the "code" extra next to
				// "succ" 1.
				String code = ((SendAuth.Resp) resp).code;
				Intent intent = new Intent();
	    		intent.putExtra("succ", 1);
	    		intent.putExtra("code", code);
	    		intent.setAction("com.renvefen.braberio.wechatlogin");
	    		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	    		finish();
				break;
			default:
				break;
		}
	}

	/** 登陆失败 */
	private void broadcastLoginFailed() {
		Intent intent = new Intent();
		intent.putExtra("succ", -1);
		intent.setAction("com.renvefen.braberio.wechatlogin");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}
}
