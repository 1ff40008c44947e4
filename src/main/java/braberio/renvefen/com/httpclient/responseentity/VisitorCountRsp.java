package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the visitor or like count; callers read count as a field.
 */
public class VisitorCountRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The count.
     */
    public static class Body {
        /**
         * Stays 0 when the key is absent, so a missing count reads as zero.
         */
        public int count;
    }
}
