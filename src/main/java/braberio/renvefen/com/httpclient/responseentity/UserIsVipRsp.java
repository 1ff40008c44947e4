package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the VIP check: whether the user is VIP.
 */
public class UserIsVipRsp extends BaseRsp {
    private Boolean body;

    /**
     * Null when the answer has no body, so unbox it only after a null check.
     */
    public Boolean getBody() {
        return body;
    }

    public void setBody(Boolean body) {
        this.body = body;
    }
}
