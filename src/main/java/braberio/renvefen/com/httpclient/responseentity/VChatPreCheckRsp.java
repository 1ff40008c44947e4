package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the check before a VChat starts.
 */
public class VChatPreCheckRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Check result: flag 1 or 2.
     */
    public static class Body {
        /**
         * Stays 0 when the body lacks the key, which is neither of the two known values.
         */
        private int flag;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
