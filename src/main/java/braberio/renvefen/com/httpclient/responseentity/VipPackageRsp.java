package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.VipPackageEntity;

/**
 * Answer of the VIP package list.
 */
public class VipPackageRsp extends BaseRsp {
    private ArrayList<VipPackageEntity> body;

    /**
     * Null when the answer carries no list, which differs from an empty list.
     */
    public ArrayList<VipPackageEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<VipPackageEntity> body) {
        this.body = body;
    }
}
