package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.GiftAndCharmCount;

/**
 * Answer of the gift and charm count query.
 */
public class GiftsAndCharmsRsp extends BaseRsp {
    /**
     * Null when never set; check it before reading either count.
     */
    private GiftAndCharmCount body;

    public GiftAndCharmCount getBody() {
        return body;
    }

    public void setBody(GiftAndCharmCount body) {
        this.body = body;
    }
}
