package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the report call: the report's id, which evidence uploads name.
 */
public class ReportRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The new report.
     */
    public static class Body {
        /**
         * The field and accessor names carry the underscore so they bind to the key report_id;
         * absent reads 0.
         */
        private long report_id;

        public long getReport_id() {
            return report_id;
        }

        public void setReport_id(long report_id) {
            this.report_id = report_id;
        }
    }
}
