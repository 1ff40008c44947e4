package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.VipPrivilegesEntity;

/**
 * Answer of the VIP privilege query: the user's VIP and role lists.
 */
public class VipPrivilegesRsp extends BaseRsp {
    private VipPrivilegesEntity body;

    /**
     * Null when the answer carries no body.
     */
    public VipPrivilegesEntity getBody() {
        return body;
    }

    public void setBody(VipPrivilegesEntity body) {
        this.body = body;
    }
}
