package braberio.renvefen.com.httpclient.alias;

import braberio.renvefen.com.httpclient.callback.BaseCall;

/**
 * The name the app's callbacks and presenters use for BaseCall: every callback handed to
 * NetworkManager.request or RequestCall.enqueue extends this class.
 */
public abstract class BaseRequest<T> extends BaseCall<T> {
}
