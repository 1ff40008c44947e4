/*
 * Sends one advert statistics event to the server and ignores the result. reportAdvert packs its
 * two numbers into a string map and hands it to the shared NetworkManager, whose callback only
 * defers to the base class behaviour.
 */
package braberio.renvefen.com.framework.chat;

import java.util.HashMap;

import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;

/**
 * 广告统计
 */
public class AdvertStatistics {

    /**
     * 上报
     */
    public static void reportAdvert(long targetId, int statType) {
        // Both values go out as decimal strings, so targetId 42 and statType 3 are sent as "42"
        // and "3".
        HashMap<String, String> params = new HashMap<>();
        params.put("a272", targetId + "");
        params.put("a78", statType + "");
        // The request is tagged "advert" and built with method code 2; nothing here retries it on
        // failure.
        NetworkManager.getInstance().request("advert",
                new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("advert_statistics"),
                        2, params), new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(BaseRsp response, int id) {
                        super.onResponse(response, id);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

}
