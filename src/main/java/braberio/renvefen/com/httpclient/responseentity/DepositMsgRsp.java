package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.DepositMsgEnity;

/**
 * Answer of the deposited (fate assistant) message query: the user's stored messages.
 */
public class DepositMsgRsp extends BaseRsp {
    /**
     * Null when never set, so an absent list differs from an empty one.
     */
    private ArrayList<DepositMsgEnity> body;

    public ArrayList<DepositMsgEnity> getBody() {
        return body;
    }

    public void setBody(ArrayList<DepositMsgEnity> body) {
        this.body = body;
    }
}
