package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.PayInfoEntity;

/**
 * Answer of the order state query: the order and whether it is paid.
 */
public class PayOrderInfoRsp extends BaseRsp {
    /**
     * Null when never set; check it before reading the paid state.
     */
    private PayInfoEntity body;

    public PayInfoEntity getBody() {
        return body;
    }

    public void setBody(PayInfoEntity body) {
        this.body = body;
    }
}
