package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.UserInfo;

/**
 * Answer of the online user list.
 */
public class OnLineUserRsp extends BaseRsp {
    /**
     * Null when never set, unlike an empty list of online users.
     */
    private ArrayList<UserInfo> body;

    public ArrayList<UserInfo> getBody() {
        return body;
    }

    public void setBody(ArrayList<UserInfo> body) {
        this.body = body;
    }
}
