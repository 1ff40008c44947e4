package braberio.renvefen.com.httpclient.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of one request made through HttpManager. parseNetworkResponse runs on the OkHttp
 * thread and turns the response into T; onResponse and onError then run on the main thread.
 * The int passed to every hook is the request's id (BaseRequest.getTimeout()).
 */
public abstract class BaseCall<T> {

    /**
     * Called on the calling thread once the request is built, before it is sent.
     */
    public void onBefore(Request request, int id) {
    }

    /**
     * Upload or download progress: progress is the sent or received fraction (0.25 for a quarter)
     * and total the full length in bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }

    /**
     * Reads the body of a response whose status is 2xx. An exception thrown here is handed to
     * onError instead.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * The request failed: no connection, a status outside 2xx, a cancelled call or a parse error.
     */
    public abstract void onError(Call call, Exception e, int id);

    /**
     * The result of parseNetworkResponse.
     */
    public abstract void onResponse(T response, int id);
}
