package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.VipInfo;

/**
 * Answer of the highest VIP package query.
 */
public class HighestVipPackageRsp extends BaseRsp {
    /**
     * Null when never set; check it before reading the package.
     */
    private VipInfo body;

    public VipInfo getBody() {
        return body;
    }

    public void setBody(VipInfo body) {
        this.body = body;
    }
}
