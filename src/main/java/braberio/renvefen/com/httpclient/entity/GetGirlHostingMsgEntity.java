package braberio.renvefen.com.httpclient.entity;

import java.util.ArrayList;

/**
 * Hosted messages to send on behalf of one girl account.
 */
public class GetGirlHostingMsgEntity {
    private long fromUserId;
    /**
     * Null when the response has no list, so check it before iterating.
     */
    private ArrayList<GiflHostingMsg> listTrustMsg;

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public ArrayList<GiflHostingMsg> getListTrustMsg() {
        return listTrustMsg;
    }

    public void setListTrustMsg(ArrayList<GiflHostingMsg> listTrustMsg) {
        this.listTrustMsg = listTrustMsg;
    }
}
