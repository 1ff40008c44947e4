/*
 * GET request with no body: createRequestBody returns null, the inherited wrap passes it on, and
 * buildRequest ignores it; params and the cache control are not read here.
 */
package braberio.renvefen.com.httpclient.request;

import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Description:get请求方式
 */
public class GetRequest extends BaseRequest {
    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,int timeout, CacheControl client) {
        super(url, tag, params, headers,timeout, client);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.get().build();
    }

    @Override
    protected RequestBody createRequestBody() {
        return null;
    }
}
