/*
 * Turns a BaseRequest into an OkHttp Call and starts it through HttpManager. createCall builds the
 * Request from the BaseRequest and picks a client by timeout. enqueue calls createCall and gives
 * the callback the built request and timeout through onBefore. It then passes this object to
 * HttpManager.execute.
 */
package braberio.renvefen.com.httpclient.request;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.callback.BaseCall;

public class RequestCall {
    private BaseRequest baseRequest;
    private OkHttpClient client;
    private Call call;

    private long readTimeout;
    private long writeTimeout;
    private long connectTimeout;

    private Request request;

    public RequestCall(BaseRequest request) {
        this.baseRequest = request;
    }

    // 任一超时大于0时使用带超时设置的新client，未设置的超时默认10秒
    public Call createCall(BaseCall callback) {
         request = prepareRequest(callback);
        // One timeout value, in milliseconds, is copied into all three. For example, 15000 gives a
        // client with 15 s connect, read and write timeouts, derived from the shared client by
        // newBuilder. A value of 0 or less keeps the shared client.
        connectTimeout = readTimeout = writeTimeout = baseRequest.getTimeout();

        if (connectTimeout > 0 || readTimeout > 0 || writeTimeout > 0) {
            connectTimeout = connectTimeout > 0? connectTimeout : 10000;
            readTimeout = readTimeout > 0? readTimeout : 10000;
            writeTimeout = writeTimeout > 0? writeTimeout : 10000;

            client = HttpManager.getInstance().getOkHttpClient()
                    .newBuilder()
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .build();
            call = client.newCall(request);
        } else {
            call = HttpManager.getInstance().getOkHttpClient().newCall(request);//连接
        }
        return call;
    }

    private Request prepareRequest(BaseCall callback) {
        return baseRequest.prepareRequest(callback);
    }


    public void enqueue(BaseCall callback) {
        // Runs first so request and call are set before onBefore reads the request.
        createCall(callback);
        if (callback != null) {
            callback.onBefore(request,getBaseRequest().getTimeout());
        }
        HttpManager.getInstance().execute(this, callback);
    }

    /**
     * Null until createCall has run.
     */
    public Call getCall() {
        return call;
    }

    public BaseRequest getBaseRequest() {
        return baseRequest;
    }
}
