package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.VChatFollowEnity;

/**
 * Answer of the VChat follow query: one page of followed chats.
 */
public class VChatFollowRsp extends BaseRsp {
    /**
     * 1 when a further page exists.
     */
    private int hasNext;
    private ArrayList<VChatFollowEnity> body;

    /**
     * 0 when the key is missing, so an answer without it ends paging.
     */
    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Null when the answer carries no list.
     */
    public ArrayList<VChatFollowEnity> getBody() {
        return body;
    }

    public void setBody(ArrayList<VChatFollowEnity> body) {
        this.body = body;
    }
}
