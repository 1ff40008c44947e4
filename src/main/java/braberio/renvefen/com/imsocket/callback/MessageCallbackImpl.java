/*
 * Relays each kind of received message to IMCoreService. Every callback logs the message and then
 * calls sendMessageCallback with its own msgcbkey. That method serializes the message to JSON with
 * fastjson and starts the service with client type 4 and callback group 3 (messages). The keys
 * used here are 1, 2, 3, 4, 5, 7, 8 and 10, so 6 and 9 are never sent from this class.
 */
package braberio.renvefen.com.imsocket.callback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.imsocket.client.domain.Message;
import braberio.renvefen.com.imsocket.service.IMCoreService;

public class MessageCallbackImpl implements MessageCallback {

    @Override
    public void onMessageReceived(Message message) {

        // message.toString() runs before the send, so a null message throws here and nothing
        // reaches the service. The same holds for every callback below.
        Log.d("ImCoreCB", "onMessageReceived message: " + message.toString());
        sendMessageCallback(1, message);
    }

    @Override
    public void onCmdMessageReceived(Message message) {

        Log.d("ImCoreCB", "onCmdMessageReceived message: " + message.toString());
        sendMessageCallback(2, message);
    }

    @Override
    public void onMessageDeliveryAckReceived(Message message) {

        Log.d("ImCoreCB", "onMessageDeliveryAckReceived message: " + message.toString());
        sendMessageCallback(3, message);
    }

    @Override
    public void onMessageOffLine(Message message) {

        Log.d("ImCoreCB", "onMessageOffLine message: " + message.toString());
        sendMessageCallback(4, message);
    }

    @Override
    public void onMessageHistory(Message message) {
        Log.d("ImCoreCB", "onMessageHistory message: " + message.toString());
        sendMessageCallback(5, message);
    }

    @Override
    public void onMessageDelete(Message message) {
        Log.d("ImCoreCB", "onMessageDelete message: " + message.toString());
        sendMessageCallback(7, message);
    }

    @Override
    public void onUserNotification(Message message) {
        Log.d("ImCoreCB", "onUserNotification message: " + message.toString());
        sendMessageCallback(8, message);
    }

    @Override
    public void onSystemNotification(Message message) {
        Log.d("ImCoreCB", "onSystemNotification message: " + message.toString());
        sendMessageCallback(10, message);
    }

    /**
     * The message travels as a JSON string under im_message_body, so the receiving side must parse
     * it back. msgcbkey tells which callback produced it, for example 7 for a deletion.
     */
    private void sendMessageCallback(int msgcbkey, Message message){
        Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 4);

        Bundle bundle = new Bundle();
        bundle.putInt("cbtkey", 3);
        bundle.putInt("msgcbkey", msgcbkey);
        bundle.putString("im_message_body", JSON.toJSONString(message));

        intent.putExtras(bundle);
        RenveFenApplication.getInstance().startService(intent);
    }
}
