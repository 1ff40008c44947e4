package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the one-key register: the new account; read as the body field too.
 */
public class SystemRegisterRsp extends BaseRsp {
    public Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The new account and its session; callers read the fields directly.
     */
    public static class Body {
        public String sessionId;
        /**
         * A long here, where ThirdLoginRsp holds userId as text; absent reads 0.
         */
        public long userId;
        public String userName;
        public String password;
    }
}
