package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.daobase.db.UserInfo;

/**
 * Answer of the other user query: that user's profile, also read as the body field.
 */
public class GetOtherUserInfoRsp extends BaseRsp {
    /**
     * Public and with accessors, so both forms reach the same field.
     */
    public UserInfo body;

    public UserInfo getBody() {
        return body;
    }

    public void setBody(UserInfo body) {
        this.body = body;
    }
}
