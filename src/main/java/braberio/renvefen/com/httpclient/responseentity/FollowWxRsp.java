package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.ExchangeBaseInfo;

/**
 * Answer of the exchange start call: what the user has and may exchange.
 */
public class FollowWxRsp extends BaseRsp {
    /**
     * Null when never set; check it before reading the exchange figures.
     */
    private ExchangeBaseInfo body;

    public ExchangeBaseInfo getBody() {
        return body;
    }

    public void setBody(ExchangeBaseInfo body) {
        this.body = body;
    }
}
