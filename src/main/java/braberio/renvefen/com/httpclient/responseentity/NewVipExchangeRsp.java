package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the VIP exchange call.
 */
public class NewVipExchangeRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Result: status 1 when exchanged, else failType and the text failStr.
     */
    public static class Body {
        /**
         * Any status but 1, including a missing 0, is a failure; failType and failStr then explain
         * it.
         */
        private int status;
        private int failType;
        /**
         * Null when the answer gives no text, so guard it before showing.
         */
        private String failStr;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFailType() {
            return failType;
        }

        public void setFailType(int failType) {
            this.failType = failType;
        }

        public String getFailStr() {
            return failStr;
        }

        public void setFailStr(String failStr) {
            this.failStr = failStr;
        }
    }
}
