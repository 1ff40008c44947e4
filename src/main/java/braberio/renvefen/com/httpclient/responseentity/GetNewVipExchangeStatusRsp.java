package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.NewVipExchangeStatusEntity;

/**
 * Answer of the VIP exchange status query: the user's exchange steps.
 */
public class GetNewVipExchangeStatusRsp extends BaseRsp {
    /**
     * Null when never set; an empty list means the user has no exchange steps.
     */
    private ArrayList<NewVipExchangeStatusEntity> body;

    public ArrayList<NewVipExchangeStatusEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<NewVipExchangeStatusEntity> body) {
        this.body = body;
    }
}
