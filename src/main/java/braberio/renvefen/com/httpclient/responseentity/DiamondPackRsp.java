package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.DiamondPack;

/**
 * Answer of the diamond pack list: the packs a user can buy.
 */
public class DiamondPackRsp extends BaseRsp {
    /**
     * Null when never set; an empty list means no packs are offered.
     */
    private ArrayList<DiamondPack> body;

    public ArrayList<DiamondPack> getBody() {
        return body;
    }

    public void setBody(ArrayList<DiamondPack> body) {
        this.body = body;
    }
}
