/*
 * Base for components that send requests through the NetworkManager singleton, tagged with this
 * instance's unique tag.
 */
package braberio.renvefen.com.framework.uibase.common;

import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.httpclient.alias.BaseRequest;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;

public class NetworkComponent extends TaggedComponent {

    protected NetworkManager service = NetworkManager.getInstance();

    /**
     * Every request from one instance carries the same tag.
     */
    public void sendRequest(NetWorkRequetParams requetParams, BaseRequest request) {
        service.request(tag, requetParams, request);
    }

}
