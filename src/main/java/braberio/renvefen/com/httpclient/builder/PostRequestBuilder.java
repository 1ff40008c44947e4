package braberio.renvefen.com.httpclient.builder;

import braberio.renvefen.com.httpclient.request.PostRequest;
import braberio.renvefen.com.httpclient.request.RequestCall;

/**
 * Builds a POST whose params go out as a URL-encoded form. The object set with setBody becomes
 * the request's tag, as in the other builders.
 */
public class PostRequestBuilder extends RequestBuilder<PostRequestBuilder> {

    /**
     * Each build() makes a new PostRequest, so one builder can be built again to send the same
     * request a second time.
     */
    @Override
    public RequestCall build() {
        // NetworkManager posts plain forms, so no file parts are given.
        return new PostRequest(url, body, params, headers, null, method, cacheControl).newCall();
    }
}
