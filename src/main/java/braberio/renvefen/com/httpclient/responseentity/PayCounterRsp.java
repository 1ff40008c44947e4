package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.PayTypeEntity;

/**
 * Answer of the pay counter query: the pay types offered.
 */
public class PayCounterRsp extends BaseRsp {
    /**
     * Null when never set; an empty list means no pay type is offered.
     */
    private ArrayList<PayTypeEntity> body;

    public ArrayList<PayTypeEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<PayTypeEntity> body) {
        this.body = body;
    }
}
