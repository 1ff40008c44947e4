/*
 * OkHttp interceptor that gives responses whose URL matches a configured key a fixed max-age;
 * other responses pass through unchanged.
 */
package braberio.renvefen.com.httpclient.interceptor;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import braberio.renvefen.com.util.RequestConfig;

/**
 * Description:缓存拦截器
 */
public class CacheInterceptor implements Interceptor {
    @Override
    public  Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        boolean isMatch = false;//是否匹配
        int delayTime = 2 * 60 * 60;

        ArrayList<String> keys = RequestConfig.keys;//默认配置key
        // RequestConfig.keys and RequestConfig.timeouts are read as parallel lists: the first key
        // contained anywhere in the full URL wins, and its index picks the timeout, e.g. index 2
        // uses timeouts.get(2).
        for(int i = 0;i<keys.size();i++){
            String url = keys.get(i);
            if (request.url().toString().contains(url)){
                isMatch = true;
                delayTime = RequestConfig.timeouts.get(i);
                break;
            }
        }

        if (isMatch){
            Response response = chain.proceed(request);
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "max-age=" + delayTime)
                    .build();
        }else {
            Response response = chain.proceed(request);
            return response;
        }
    }
}
