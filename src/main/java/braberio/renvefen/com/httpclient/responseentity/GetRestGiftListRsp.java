package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.GiftRestEntity;

/**
 * Answer of the pack (remaining gifts) query: the gifts the user holds.
 */
public class GetRestGiftListRsp extends BaseRsp {
    /**
     * Null when never set; an empty list means the user holds no gifts.
     */
    private ArrayList<GiftRestEntity> body;

    public ArrayList<GiftRestEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<GiftRestEntity> body) {
        this.body = body;
    }
}
