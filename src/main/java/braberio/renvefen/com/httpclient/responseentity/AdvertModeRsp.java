package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.AdvertModeEnity;

/**
 * Answer of robot_advert_mode: how robot adverts are sent.
 */
public class AdvertModeRsp extends BaseRsp {
    /**
     * Read only after isSucc(); a missing body leaves it null.
     */
    private AdvertModeEnity body;

    public AdvertModeEnity getBody() {
        return body;
    }

    public void setBody(AdvertModeEnity body) {
        this.body = body;
    }
}
