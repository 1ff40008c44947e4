/*
 * Holds one connection, one message and one login callback in plain fields, each replaced by its
 * setter and read back by its getter. Nothing is set by default, so a getter returns null until
 * its setter has been called.
 */
package braberio.renvefen.com.imsocket.callback;

public class CallbackRegistry {

    private ConnectionCallback connectionCallback;
    private MessageCallback messageCallback;
    private LoginCallback loginCallback;

    public ConnectionCallback getConnectionCallback() {
        return connectionCallback;
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    public MessageCallback getMessageCallback() {
        return messageCallback;
    }

    public void setMessageCallback(MessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public void setLoginCallback(LoginCallback callback) {
        this.loginCallback = callback;
    }
}
