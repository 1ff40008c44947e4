package braberio.renvefen.com.httpclient;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import braberio.renvefen.com.httpclient.builder.GetRequestBuilder;
import braberio.renvefen.com.httpclient.builder.PostRequestBuilder;
import braberio.renvefen.com.httpclient.builder.UploadRequestBuilder;
import braberio.renvefen.com.httpclient.callback.BaseCall;
import braberio.renvefen.com.httpclient.interceptor.CacheInterceptor;
import braberio.renvefen.com.httpclient.interceptor.RetryInterceptor;
import braberio.renvefen.com.httpclient.request.RequestCall;
import braberio.renvefen.com.httpclient.url.ServiceUrls;

/**
 * Holds the app's one OkHttp client and runs the calls that RequestCall builds: the call is sent
 * on OkHttp's threads, the callback parses the response there, and onResponse / onError are
 * handed to the main thread.
 */
public class HttpManager {

    /**
     * Built when the class loads, so every caller shares one client, its connection pool and its
     * cache, with no lazy check to race on.
     */
    private static HttpManager instance = new HttpManager();

    private OkHttpClient okHttpClient;

    /**
     * Runs callback hooks on the main thread.
     */
    private Executor executor = new Executor() {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private HttpManager() {
        // Application interceptors run in the order added. The url is rewritten before
        // RetryInterceptor sees the request, so retries go to the rewritten host. CacheInterceptor
        // is a network interceptor, so it runs only when the network is used, and it can change
        // response headers before the cache stores them.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                // CacheInterceptor marks the responses of the RequestConfig urls as cacheable;
                // they are kept here, in the app's cache directory on a device.
                .cache(new Cache(new File(System.getProperty("java.io.tmpdir"), "http-cache"), 10 * 1024 * 1024))
                // Every url the app calls, whether from ServiceUrls or written in the code, goes
                // to the host of the moyueyue.host setting when that is set.
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        return chain.proceed(request.newBuilder()
                                .url(ServiceUrls.redirect(request.url().toString())).build());
                    }
                })
                .addInterceptor(new RetryInterceptor())
                .addNetworkInterceptor(new CacheInterceptor())
                .build();
    }

    public static HttpManager getInstance() {
        return instance;
    }

    public static GetRequestBuilder get() {
        return new GetRequestBuilder();
    }

    public static PostRequestBuilder post() {
        return new PostRequestBuilder();
    }

    /**
     * A multipart upload of one file (setFileData).
     */
    public static UploadRequestBuilder upload() {
        return new UploadRequestBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * The main-thread executor the request classes report progress through.
     */
    public Executor getExecutor() {
        return executor;
    }

    /**
     * Sends the call that requestCall has built. A status outside 2xx, a cancelled call, a
     * connection failure or an exception from parseNetworkResponse ends in onError; otherwise the
     * parsed result goes to onResponse. Both run on the main thread.
     */
    public void execute(final RequestCall requestCall, final BaseCall callback) {
        // Read once before the call is sent, so every hook of this call gets the same id.
        final int id = requestCall.getBaseRequest().getTimeout();
        requestCall.getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call cancelled after its response arrived still reports onError and never
                    // onResponse.
                    if (call.isCanceled()) {
                        sendFailResult(call, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFailResult(call, new IOException("request failed, response code is: "
                                + response.code()), callback, id);
                        return;
                    }
                    Object result = callback.parseNetworkResponse(response, id);
                    sendSuccessResult(result, callback, id);
                } catch (Exception e) {
                    sendFailResult(call, e, callback, id);
                } finally {
                    // Closed on every path so the connection is released. parseNetworkResponse
                    // must read all it needs before it returns.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFailResult(final Call call, final Exception e, final BaseCall callback, final int id) {
        // Posting keeps onError on the main thread, even when it comes from onFailure on an OkHttp
        // thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    private void sendSuccessResult(final Object result, final BaseCall callback, final int id) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
            }
        });
    }

    /**
     * Cancels every waiting and running call whose request carries tag.
     */
    public void cancelTag(Object tag) {
        // Queued calls are checked too, because a call still waiting on the dispatcher is not yet
        // in runningCalls. tag.equals throws NullPointerException when tag is null.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
