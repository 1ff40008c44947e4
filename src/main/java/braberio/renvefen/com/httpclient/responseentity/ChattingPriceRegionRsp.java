package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.ChattingPriceRegion;

/**
 * Answer of the chatting price range query: the prices a user may ask.
 */
public class ChattingPriceRegionRsp extends BaseRsp {
    /**
     * Null when absent; no default range exists to fall back on.
     */
    private ChattingPriceRegion body;

    public ChattingPriceRegion getBody() {
        return body;
    }

    public void setBody(ChattingPriceRegion body) {
        this.body = body;
    }
}
