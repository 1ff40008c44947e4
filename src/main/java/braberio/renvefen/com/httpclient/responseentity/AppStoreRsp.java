package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.AppStoreEntity;

/**
 * Answer of the app store list; read without alias restoring, so paging comes under b95 (pageNum) and b96 (hasNext).
 */
public class AppStoreRsp extends BaseRsp {
    /**
     * Page number, the alias of pageNum.
     */
    private int b95;
    /**
     * Further-page flag, the alias of hasNext.
     */
    private int b96;
    /**
     * Page with b95 and b96 only; this class has no pageNum or hasNext fields.
     */
    private ArrayList<AppStoreEntity> body;

    public int getB95() {
        return b95;
    }

    public void setB95(int b95) {
        this.b95 = b95;
    }

    public int getB96() {
        return b96;
    }

    public void setB96(int b96) {
        this.b96 = b96;
    }

    public ArrayList<AppStoreEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<AppStoreEntity> body) {
        this.body = body;
    }
}
