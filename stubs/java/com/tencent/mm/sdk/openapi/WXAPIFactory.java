// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory of the WeChat SDK (the old libammsdk, not
// served). WeChat cannot be reached here: the handle it makes answers a request as WeChat would,
// by starting the app's <package>.wxapi screen with the answer in its extras. A sign-in is granted
// with a code made for it; a payment is not made and answers unpaid, unless a test set a paid
// answer.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Makes the handle on WeChat for an app id.
 */
public final class WXAPIFactory {

    /** The sign-in codes handed out, oldest first. */
    private static final List<String> CODES = new ArrayList<String>();

    private static volatile int payErrCode = BaseResp.ErrCode.ERR_COMM;

    private WXAPIFactory() {
    }

    /** The handle for the app id (which may be null until registerApp). */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    /**
     * The sign-in codes handed out so far, oldest first: WeChat's server side (the backend
     * stand-in) exchanges only these. The app never calls it.
     */
    public static List<String> handedOutCodes() {
        synchronized (CODES) {
            return new ArrayList<String>(CODES);
        }
    }

    /**
     * For tests only: sets the error code every later pay answer carries (0 paid, -2 cancelled);
     * null restores the unpaid answer -1. The app never calls it.
     */
    public static void setPayErrCodeForTests(Integer errCode) {
        payErrCode = errCode == null ? BaseResp.ErrCode.ERR_COMM : errCode;
    }

    /**
     * WeChat as the app sees it: installed, a sign-in answered with ERR_OK and a fresh code at
     * WXEntryActivity, a payment answered with the pay error code at WXPayEntryActivity;
     * handleIntent hands the answer of such an intent to the handler's onResp.
     */
    private static final class StandInApi implements IWXAPI {

        private static final String TAG = "WXAPI";

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Bundle answer = new Bundle();
            String screen;
            if (req instanceof SendAuth.Req) {
                String code = UUID.randomUUID().toString().replace("-", "");
                synchronized (CODES) {
                    CODES.add(code);
                }
                answer.putInt("_wxapi_command_type", new SendAuth.Resp().getType());
                answer.putInt("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
                answer.putString("_wxapi_sendauth_resp_token", code);
                screen = ".wxapi.WXEntryActivity";
            } else if (req instanceof PayReq) {
                answer.putInt("_wxapi_command_type", new PayResp().getType());
                answer.putInt("_wxapi_baseresp_errcode", payErrCode);
                answer.putString("_wxapi_payresp_prepayid", ((PayReq) req).prepayId);
                screen = ".wxapi.WXPayEntryActivity";
            } else {
                Log.w(TAG, "request not answered: " + req);
                return false;
            }
            Intent intent = new Intent().setClassName(context, context.getPackageName() + screen);
            context.startActivity(intent.putExtras(answer).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent.getExtras();
            int type = extras == null ? 0 : extras.getInt("_wxapi_command_type");
            BaseResp resp = type == 1 ? new SendAuth.Resp() : type == 5 ? new PayResp() : null;
            if (resp == null) {
                return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
