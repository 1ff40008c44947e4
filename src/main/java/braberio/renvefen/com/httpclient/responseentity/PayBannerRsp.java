package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.PayBannerEntity;

/**
 * Answer of the pay page banner query.
 */
public class PayBannerRsp extends BaseRsp {
    /**
     * Null when never set; an empty list means no banners to show.
     */
    private ArrayList<PayBannerEntity> body;

    public ArrayList<PayBannerEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<PayBannerEntity> body) {
        this.body = body;
    }
}
