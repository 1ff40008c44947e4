package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.NewVipExchangeHistoryEntity;

/**
 * Answer of the VIP exchange history query.
 */
public class GetNewVipExchangeHistoryRsp extends BaseRsp {
    /**
     * Null when never set, so an absent history differs from an empty one.
     */
    private ArrayList<NewVipExchangeHistoryEntity> body;

    public ArrayList<NewVipExchangeHistoryEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<NewVipExchangeHistoryEntity> body) {
        this.body = body;
    }
}
