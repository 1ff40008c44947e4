package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.entity.VChatEnity;

/**
 * Answer of the VChat list; callers read hasNext as a field.
 */
public class VChatListRsp extends BaseRsp {
    /**
     * 1 when a further page exists.
     */
    public int hasNext;
    /**
     * Null when the answer carries no list; hasNext still holds whatever was sent.
     */
    private ArrayList<VChatEnity> body;

    public ArrayList<VChatEnity> getBody() {
        return body;
    }

    public void setBody(ArrayList<VChatEnity> body) {
        this.body = body;
    }
}
