/*
 * Receives payment outcomes: each report method takes the pay type, a price (the presenters here
 * pass -1), the goods id and an order id, and the WithMessage variants add a text such as "fail".
 */
package com.renvefen.paylibrary.synthesizepay.order;

import braberio.renvefen.com.httpclient.entity.WeChatYulePayEntity;

public interface PayResultCallback {

    void showPayMessage(int code,String message);

    void reportPayResult(int payType, double orderPrice, int goodId, String orderId);

    void reportPayResultWithMessage(int payType, double orderPrice, int goodId, String orderId, String message);

    void reportPayFailure(int payType, double orderPrice, int goodId, String orderId);

    void reportPayFailureWithMessage(int payType, double orderPrice, int goodId, String orderId, String message);

    void onYulePayEntity(WeChatYulePayEntity weChatYulePayEntity);
}
