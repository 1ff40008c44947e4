package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.GetGirlHostingMsgEntity;

/**
 * Answer of get_girl_hosting_msg: the hosting messages to play.
 */
public class GetGirlHostingMsgRsp extends BaseRsp {
    /**
     * Null when never set; an empty list leaves nothing to play.
     */
    private ArrayList<GetGirlHostingMsgEntity> body;

    public ArrayList<GetGirlHostingMsgEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<GetGirlHostingMsgEntity> body) {
        this.body = body;
    }
}
