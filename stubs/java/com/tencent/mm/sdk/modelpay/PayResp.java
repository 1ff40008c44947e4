// Stand-in for com.tencent.mm.sdk.modelpay.PayResp of the WeChat SDK (the old libammsdk, not
// served). The WeChat stand-in (WXAPIFactory) answers a pay request unpaid, unless a test set
// another answer.
package com.tencent.mm.sdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * WeChat's answer to a pay request, with the prepay id it answers.
 */
public class PayResp extends BaseResp {

    public String prepayId;

    /** A pay answer (ConstantsAPI.COMMAND_PAY_BY_WX). */
    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        if (bundle != null) {
            prepayId = bundle.getString("_wxapi_payresp_prepayid", prepayId);
        }
    }
}
