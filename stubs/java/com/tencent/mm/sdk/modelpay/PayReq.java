// Stand-in for com.tencent.mm.sdk.modelpay.PayReq of the WeChat SDK (the old libammsdk, not
// served). The WeChat stand-in (WXAPIFactory) makes no payment for it.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * A WeChat pay request: the order the server prepared and its signature.
 */
public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
