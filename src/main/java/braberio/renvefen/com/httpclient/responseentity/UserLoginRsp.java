package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the login: the account and its session; read as the body field too.
 */
public class UserLoginRsp extends BaseRsp {
    public Body body;

    /**
     * The field is public as well, so callers that read body directly see the same value as this
     * getter.
     */
    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The account; lockedStatus other than 0 means locked, with errorMessage saying why.
     */
    public static class Body {
        /**
         * An absent key leaves this at 0, which reads as not locked.
         */
        public int lockedStatus;
        public String sessionId;
        public String userId;
        public String errorMessage;
        public int oneLoginStatus;
        public String createTime;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public int getOneLoginStatus() {
            return oneLoginStatus;
        }

        public void setOneLoginStatus(int oneLoginStatus) {
            this.oneLoginStatus = oneLoginStatus;
        }
    }
}
