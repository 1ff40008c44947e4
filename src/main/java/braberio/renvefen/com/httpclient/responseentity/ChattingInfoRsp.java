package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.ChattingInfo;

/**
 * Answer of the chatting (paid voice chat offer) query or change: the offer.
 */
public class ChattingInfoRsp extends BaseRsp {
    /**
     * Both the query and the change answer fill this body.
     */
    private ChattingInfo body;

    public ChattingInfo getBody() {
        return body;
    }

    public void setBody(ChattingInfo body) {
        this.body = body;
    }
}
