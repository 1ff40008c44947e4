package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.YueGlobalEntity;

/**
 * Answer of the recommended date list; callers read the body as field and by getter.
 */
public class RecommendRsp extends BaseRsp {
    /**
     * Public and with accessors, so field reads and getter reads see the same list.
     */
    public ArrayList<YueGlobalEntity> body;

    public ArrayList<YueGlobalEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<YueGlobalEntity> body) {
        this.body = body;
    }
}
