package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.daobase.db.UserInfo;

/**
 * Answer of the brief user query: the peer's basic profile.
 */
public class BrieflyUserInfoRsp extends BaseRsp {
    /**
     * The same UserInfo type the local database uses.
     */
    private UserInfo body;

    public UserInfo getBody() {
        return body;
    }

    public void setBody(UserInfo body) {
        this.body = body;
    }
}
