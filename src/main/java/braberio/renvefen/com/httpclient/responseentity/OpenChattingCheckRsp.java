package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.OpenChattingCheckEntity;

/**
 * Answer of the check whether the user may open chatting.
 */
public class OpenChattingCheckRsp extends BaseRsp {
    /**
     * Null when never set; check it before reading the result.
     */
    private OpenChattingCheckEntity body;

    public OpenChattingCheckEntity getBody() {
        return body;
    }

    public void setBody(OpenChattingCheckEntity body) {
        this.body = body;
    }
}
