package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.UserInforQueryEntity;

/**
 * Answer of the user query: profile, photos, media and gifts; also read as the body field.
 */
public class UserInfoQueryRsp extends BaseRsp {
    /**
     * Public and with accessors, so field reads and getter reads see the same object.
     */
    public UserInforQueryEntity body;

    public UserInforQueryEntity getBody() {
        return body;
    }

    public void setBody(UserInforQueryEntity body) {
        this.body = body;
    }
}
