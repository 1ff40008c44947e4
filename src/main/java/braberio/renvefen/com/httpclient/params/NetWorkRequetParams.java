package braberio.renvefen.com.httpclient.params;

import java.util.Map;

/**
 * One request as a presenter describes it to NetworkManager.request: the service url, the method
 * (1 GET, 2 POST), the form params under their short names (a81, a56 ...), whether the POST goes
 * out plain (without p1/p2 and the extra params) and whether the response may be cached.
 */
public class NetWorkRequetParams {

    /**
     * INCLUDE lets NetworkManager cache the response when the url matches a RequestConfig key;
     * EXCLUDE always asks the server.
     */
    public enum CacheN {
        INCLUDE, EXCLUDE
    }

    public String url;
    /**
     * The value is not checked here, so pass 1 or 2.
     */
    public int method;
    /**
     * Stays null with the constructors that take no map.
     */
    public Map<String, String> paramMap;
    public boolean plainPost;
    /**
     * Defaults to INCLUDE, so a request may be cached unless EXCLUDE is passed.
     */
    public CacheN cacheType = CacheN.INCLUDE;

    /**
     * plainPost stays false and cacheType stays INCLUDE.
     */
    public NetWorkRequetParams(String url, int method) {
        this.url = url;
        this.method = method;
    }

    public NetWorkRequetParams(String url, int method, Map<String, String> paramMap) {
        this(url, method);
        this.paramMap = paramMap;
    }

    /**
     * plainPost true sends a POST with only paramMap, as the collect services expect.
     */
    public NetWorkRequetParams(String url, int method, Map<String, String> paramMap, boolean plainPost) {
        this(url, method, paramMap);
        this.plainPost = plainPost;
    }

    public NetWorkRequetParams(String url, int method, CacheN cacheType) {
        this(url, method);
        this.cacheType = cacheType;
    }

    public NetWorkRequetParams(String url, int method, Map<String, String> paramMap, CacheN cacheType) {
        this(url, method, paramMap);
        this.cacheType = cacheType;
    }
}
