package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of vchat_follow / vchat_unfollow: true when the change was made.
 */
public class FollowRsp extends BaseRsp {
    /**
     * A missing body reads false, the same as a refused change.
     */
    private boolean body;

    public boolean isBody() {
        return body;
    }

    public void setBody(boolean body) {
        this.body = body;
    }
}
