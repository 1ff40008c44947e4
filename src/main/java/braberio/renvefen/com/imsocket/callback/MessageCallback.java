package braberio.renvefen.com.imsocket.callback;

import braberio.renvefen.com.imsocket.client.domain.Message;

/**
 * 接受消息回调.
 */
public interface MessageCallback {

    /**
     * 收到消息.
     */
    void onMessageReceived(Message message);

    /**
     * 收到cmd消息.
     */
    void onCmdMessageReceived(Message message);

    /**
     * 消息送达确认
     */
    void onMessageDeliveryAckReceived(Message message);

    /**
     * 离线消息
     */
    void onMessageOffLine(Message message);

    /**
     * 历史消息
     */
    void onMessageHistory(Message message);

    /**
     * 删除消息
     */
    void onMessageDelete(Message message);

    /**
     * 用户通知消息
     */
    void onUserNotification(Message message);

    /**
     * 系统通知消息
     */
    void onSystemNotification(Message message);



}
