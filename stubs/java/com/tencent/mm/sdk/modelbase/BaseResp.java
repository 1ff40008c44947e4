// Stand-in for com.tencent.mm.sdk.modelbase.BaseResp of the WeChat SDK (the old libammsdk, not
// served). The WeChat stand-in (WXAPIFactory) gives these answers in an intent's extras.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/**
 * An answer from WeChat: its result code and message, and the kind of request it answers.
 */
public abstract class BaseResp {

    /** The result codes of an answer. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;

    /** The kind of request answered (5 for a pay request). */
    public abstract int getType();

    /**
     * Reads the code and message from the extras of an answer's intent; values the bundle does
     * not hold stay as they are.
     */
    public void fromBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        errCode = bundle.getInt("_wxapi_baseresp_errcode", errCode);
        errStr = bundle.getString("_wxapi_baseresp_errstr", errStr);
    }
}
