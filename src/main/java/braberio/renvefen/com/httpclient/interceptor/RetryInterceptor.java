/*
 * OkHttp interceptor that repeats a request once when its first response is not successful.
 */
package braberio.renvefen.com.httpclient.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import braberio.renvefen.com.util.Logger;

/**
 * Description: 重试一次（若不成功）
 */
public class RetryInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int tryCount = 0;
        // At most two attempts; the second response is returned even if it also fails, and an
        // IOException from proceed is not retried.
        while (!response.isSuccessful() && tryCount < 1) {
            Logger.logError("RetryInterceptor", "Request is not successful - " + tryCount);
            tryCount++;
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
