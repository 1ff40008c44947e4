/*
 * Base of a fluent request builder. Its setters store the URL, body, query parameters, headers and
 * cache control, and return the builder cast to its subclass type T, so chained calls keep access
 * to subclass methods. Each subclass turns the stored fields into a RequestCall in build.
 */
package braberio.renvefen.com.httpclient.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import braberio.renvefen.com.httpclient.request.RequestCall;

public abstract class RequestBuilder<T extends RequestBuilder> {

    protected String url;
    protected Object body;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int method;
    protected okhttp3.CacheControl cacheControl;

    public T setUrl(String url) {
        this.url = url;
        // Unchecked cast, correct only when a subclass passes itself as T, as GetRequestBuilder
        // and UploadRequestBuilder do.
        return (T) this;
    }

    public T setBody(Object body) {
        this.body = body;
        return (T) this;
    }

    public T setParams(Map<String, String> params) {
        // Keeps the caller's map itself, so a later addParam writes into that map; passing null
        // drops all params.
        this.params = params;
        return (T) this;
    }

    public T addParam(String key, String val) {
        // Creates an insertion-ordered map on first use, so GET query pairs keep the order they
        // were added in; adding a key again replaces its value.
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return (T) this;
    }

    public T setCacheControl(okhttp3.CacheControl cacheControl) {
        this.cacheControl = cacheControl;
        return (T) this;
    }

    /**
     * Replaces the whole header map; NetworkManager hands every request its shared map this way.
     */
    public T headers(Map<String, String> headers) {
        // Only the reference is kept, so a subclass addHeader called after this writes into the
        // passed map.
        this.headers = headers;
        return (T) this;
    }

    public abstract RequestCall build();

}
