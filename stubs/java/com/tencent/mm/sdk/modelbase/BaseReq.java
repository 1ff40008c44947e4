// Stand-in for com.tencent.mm.sdk.modelbase.BaseReq of the WeChat SDK (the old libammsdk, not
// served). The WeChat stand-in (WXAPIFactory) answers the sign-in and pay requests.
package com.tencent.mm.sdk.modelbase;

/**
 * A request to WeChat, the type of what IWXAPI.sendReq takes and IWXAPIEventHandler.onReq gets.
 */
public abstract class BaseReq {
}
