package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.daobase.db.WXOrderInfoEntity;

/**
 * Answer of the WeChat order call: the order to pay.
 */
public class WXOrderInfoRsp extends BaseRsp {
    private WXOrderInfoEntity body;

    /**
     * Null when the answer carries no body.
     */
    public WXOrderInfoEntity getBody() {
        return body;
    }

    public void setBody(WXOrderInfoEntity body) {
        this.body = body;
    }
}
