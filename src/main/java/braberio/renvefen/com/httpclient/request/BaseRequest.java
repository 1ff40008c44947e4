/*
 * Template for building one OkHttp request. The constructor stores url, tag, params, headers,
 * timeout and cache control, and sets url, tag and headers on a per-instance Request.Builder.
 * prepareRequest runs createRequestBody, wrapRequestBody and buildRequest in that order. newCall
 * hands this object to a RequestCall, which calls prepareRequest when it creates the call.
 */
package braberio.renvefen.com.httpclient.request;

import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import braberio.renvefen.com.httpclient.callback.BaseCall;
import braberio.renvefen.com.httpclient.util.Errors;

/**
 * Description:封装请求
 */
public abstract class BaseRequest {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int timeout;
    protected CacheControl client = null;
    protected  Request.Builder builder = new Request.Builder();

    protected BaseRequest(String url, Object tag,
                       Map<String, String> params, Map<String, String> headers,int timeout, CacheControl client)
    {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.timeout = timeout;
        this.client = client;

        if (url == null)
        {
            Errors.illegalArgument("url can not be null.");
        }

        // Runs from the superclass constructor, before any subclass field is assigned, so an
        // override of addHeaders must not depend on subclass state.
        initRequest();
    }


    private void initRequest()
    {
        builder.url(url).tag(tag);

        addHeaders();
    }

    protected abstract RequestBody createRequestBody();

    protected RequestBody wrapRequestBody(RequestBody requestBody, final BaseCall callback)
    {
        return requestBody;
    }

    protected abstract Request buildRequest(RequestBody requestBody);

    //请求对象
    public RequestCall newCall()
    {
        return new RequestCall(this);
    }

    //准备request
    public Request prepareRequest(BaseCall callback)
    {
        RequestBody requestBody = wrapRequestBody(createRequestBody(), callback);
        return buildRequest(requestBody);
    }

    protected void addHeaders()
    {
        Headers.Builder headerBuilder = new Headers.Builder();
        // With null or empty headers the builder keeps none; otherwise the built set replaces any
        // headers already on the builder.
        if (headers == null || headers.isEmpty()) return;

        for (String key : headers.keySet())
        {
            headerBuilder.add(key, headers.get(key));
        }

        builder.headers(headerBuilder.build());
    }

    public int getTimeout() {
        return timeout;
    }


}
