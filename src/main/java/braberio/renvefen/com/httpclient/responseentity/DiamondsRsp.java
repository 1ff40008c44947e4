package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.DiamondsEntity;

/**
 * Answer of get_diamonds_num: the user's diamonds, shown in the chat.
 */
public class DiamondsRsp extends BaseRsp {
    /**
     * Null when never set; check it before reading the diamond count.
     */
    private DiamondsEntity body;

    public DiamondsEntity getBody() {
        return body;
    }

    public void setBody(DiamondsEntity body) {
        this.body = body;
    }
}
