package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of check_new_vip_exchage: whether and why the user may exchange VIP.
 */
public class CheckNewVipExchageRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Check result: flag 1, 2 or 3 picks the screen; code is the reason handed on as errorCode.
     */
    public static class Body {
        /**
         * Stays 0 when the answer omits it, which matches none of the screens 1, 2 or 3.
         */
        private int flag;
        /**
         * An int, so a missing code is handed on as 0.
         */
        private int code;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
