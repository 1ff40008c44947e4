/*
 * Callback base with empty success and failure hooks, each receiving a string.
 */
package braberio.renvefen.com.httpclient.alias;

public abstract class StringListener {
    public void onSuccess(String body) {
    }

    public void onFailure(String body) {
    }
}
