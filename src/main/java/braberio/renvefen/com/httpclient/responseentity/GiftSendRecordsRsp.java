package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.entity.GiftSendEnity;

/**
 * Answer of the gift send record query, stored locally as it comes.
 */
public class GiftSendRecordsRsp extends BaseRsp {
    /**
     * Null when never set; the items are the same entity type the local store keeps.
     */
    private ArrayList<GiftSendEnity> body;

    public ArrayList<GiftSendEnity> getBody() {
        return body;
    }

    public void setBody(ArrayList<GiftSendEnity> body) {
        this.body = body;
    }
}
