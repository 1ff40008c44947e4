package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.ExchangeFeeEntity;

/**
 * Answer of the fee exchange call: the exchanged item.
 */
public class ExchangeFeeReq extends BaseRsp {
    /**
     * Null when never set, so check it before reading the exchanged item.
     */
    private ExchangeFeeEntity body;

    public ExchangeFeeEntity getBody() {
        return body;
    }

    public void setBody(ExchangeFeeEntity body) {
        this.body = body;
    }
}
