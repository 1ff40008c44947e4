/*
 * Holds one eagerly created UrlManager, which owns a single ServiceUrls and forwards name lookups
 * to it. getBaseUrl returns that object's IM host, not an HTTP base url.
 */
package braberio.renvefen.com.httpclient.url;

public class UrlManager {
    private static UrlManager instance = new UrlManager();

    public static UrlManager getInstance() {
        return instance;
    }

    private UrlManager() {

    }

    private ServiceUrls urls = new ServiceUrls();

    public String getServiceUrl(String serviceName) {
        return urls.getServiceUrl(serviceName);
    }

    public ServiceUrls getUrls() {
        return urls;
    }

    public String getBaseUrl() {
        return urls != null ? urls.getImHost() : "";
    }
}
