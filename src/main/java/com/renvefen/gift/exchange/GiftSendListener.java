/*
 * Callback for the outcome of a gift send: success carries a message id, and failure carries the
 * server's message.
 */
package com.renvefen.gift.exchange;

public interface GiftSendListener {

    void onGiftSent(int giftId, int count, long receiverId,String msgId);

    void onGiftFailed(int giftId, int count, long receiverId,String msg);
}
