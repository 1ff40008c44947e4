package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the third-party (WeChat/QQ) login: the account and its session.
 */
public class ThirdLoginRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The account; sex 0 means not yet chosen, isbinding 1 means a phone is bound.
     */
    public static class Body {
        public String sessionId;
        /**
         * Text here, where SystemRegisterRsp holds userId as a long.
         */
        public String userId;
        public String userName;
        public String passWord;
        /**
         * An absent sex stays 0 and so reads as not yet chosen.
         */
        public int sex;
        public int isbinding;
        public int oneLoginStatus;
        public String createTime;

        public int getOneLoginStatus() {
            return oneLoginStatus;
        }

        public void setOneLoginStatus(int oneLoginStatus) {
            this.oneLoginStatus = oneLoginStatus;
        }
    }
}
