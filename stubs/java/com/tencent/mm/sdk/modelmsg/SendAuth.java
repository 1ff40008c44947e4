// Stand-in for com.tencent.mm.sdk.modelmsg.SendAuth of the WeChat SDK (the old libammsdk, not
// served). WeChat is not installed here, so no sign-in answer comes from it.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * WeChat sign-in; only its answer is used by the app.
 */
public final class SendAuth {

    private SendAuth() {
    }

    /** WeChat's answer to a sign-in request, with the code the server exchanges for a token. */
    public static class Resp extends BaseResp {

        public String code;

        /** A sign-in answer (ConstantsAPI.COMMAND_SENDAUTH). */
        @Override
        public int getType() {
            return 1;
        }
    }
}
