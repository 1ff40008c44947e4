package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.LoginRecordEnity;

/**
 * Answer of the login record query: count and list of recent logins.
 */
public class GetLoginRecordRsp extends BaseRsp {
    /**
     * Null when never set; check it before reading the count or list.
     */
    private LoginRecordEnity body;

    public LoginRecordEnity getBody() {
        return body;
    }

    public void setBody(LoginRecordEnity body) {
        this.body = body;
    }
}
