// Stand-in for com.tencent.mm.sdk.modelmsg.SendAuth of the WeChat SDK (the old libammsdk, not
// served). The WeChat stand-in (WXAPIFactory) answers a sign-in request with a code made for it.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * WeChat sign-in: the request the app sends and the answer it gets.
 */
public final class SendAuth {

    private SendAuth() {
    }

    /** A sign-in request, with the scope of what it asks for. */
    public static class Req extends BaseReq {

        public String scope;
    }

    /** WeChat's answer to a sign-in request, with the code the server exchanges for a token. */
    public static class Resp extends BaseResp {

        public String code;

        /** A sign-in answer (ConstantsAPI.COMMAND_SENDAUTH). */
        @Override
        public int getType() {
            return 1;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            if (bundle != null) {
                code = bundle.getString("_wxapi_sendauth_resp_token", code);
            }
        }
    }
}
