/*
 * Receives the outcome of a chat request: a result object, or a failure code and message.
 */
package braberio.renvefen.com.framework.session;

public interface VChatCallback {
    void onSuccess(Object obj);

    void onFailure(int code, String msg);
}
