package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.WeChatYulePayEntity;

/**
 * Answer of the WeChat (yule) order call: the order to pay.
 */
public class WeChatYulePayRsp extends BaseRsp {
    private WeChatYulePayEntity body;

    /**
     * Null when the answer carries no body.
     */
    public WeChatYulePayEntity getBody() {
        return body;
    }

    public void setBody(WeChatYulePayEntity body) {
        this.body = body;
    }
}
