package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the diamond balance query.
 */
public class DiamonNumRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The user's diamond total.
     */
    public static class Body {
        /**
         * A long, so totals above the int limit of about 2.1 billion still fit; absent reads as 0.
         */
        private long sumDiamondsNum;

        public long getSumDiamondsNum() {
            return sumDiamondsNum;
        }

        public void setSumDiamondsNum(long sumDiamondsNum) {
            this.sumDiamondsNum = sumDiamondsNum;
        }
    }
}
