package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.YueGlobalEntity;

/**
 * Answer of the date list; callers read hasNext as a field.
 */
public class YueGlobalRsp extends BaseRsp {
    /**
     * 1 when a further page exists.
     */
    public int hasNext;
    /**
     * Null when the answer carries no list; hasNext still holds whatever was sent.
     */
    private ArrayList<YueGlobalEntity> body;

    public ArrayList<YueGlobalEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<YueGlobalEntity> body) {
        this.body = body;
    }
}
