package braberio.renvefen.com.imsocket.callback;

/**
 * 连接ImServer回调
 */
public interface ConnectionCallback {

    /**
     *  连接ImServer成功
     */
    void onConnected();

    /**
     * 网络断开或者ImServer宕机
     */
    void onDisconnected();
}
