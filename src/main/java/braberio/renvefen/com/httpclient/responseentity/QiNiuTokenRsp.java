package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of get_qiniu_token: the upload token.
 */
public class QiNiuTokenRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The token for one upload.
     */
    public static class Body {
        /**
         * Null when the answer omits it; check it before starting an upload.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
