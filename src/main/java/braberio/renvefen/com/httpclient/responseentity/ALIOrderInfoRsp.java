package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.ALIOrderInfoEntity;

/**
 * Answer of the Alipay order call: the order to pay.
 */
public class ALIOrderInfoRsp extends BaseRsp {
    /**
     * May be null when the code is not 200; check isSucc() first.
     */
    private ALIOrderInfoEntity body;

    public ALIOrderInfoEntity getBody() {
        return body;
    }

    public void setBody(ALIOrderInfoEntity body) {
        this.body = body;
    }
}
