/*
 * Builds GET calls: the query parameters are merged into the URL, then a GetRequest is created
 * from the builder's fields and turned into a RequestCall.
 */
package braberio.renvefen.com.httpclient.builder;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import braberio.renvefen.com.httpclient.request.GetRequest;
import braberio.renvefen.com.httpclient.request.RequestCall;

public class GetRequestBuilder extends RequestBuilder<GetRequestBuilder> {

    @Override
    public RequestCall build() {
        // params 作为查询参数拼接到 url
        if (params != null) {
            // Stores the URL with the query appended back into url, and params is still passed on
            // to GetRequest.
            url = appendParams(url, params);
        }
        return new GetRequest(url, body, params, headers, method, cacheControl).newCall();
    }

    protected String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }

        Uri.Builder builder = Uri.parse(url).buildUpon();

        Set<String> keys = params.keySet();
        for (String key : keys) {
            builder.appendQueryParameter(key, params.get(key));
        }

        return builder.build().toString();
    }


    public GetRequestBuilder addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return this;
    }
}
