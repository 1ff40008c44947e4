package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the VChat start and deduction calls: the chat record and diamonds left.
 */
public class VChatRequestStartChatRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Chat record id and the diamonds left after the charge.
     */
    public static class Body {
        /**
         * Both values are long, so ids and balances past the int range bind without loss. Both
         * stay 0 when absent.
         */
        private long id;
        private long diamondsNumber;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getDiamondsNumber() {
            return diamondsNumber;
        }

        public void setDiamondsNumber(long diamondsNumber) {
            this.diamondsNumber = diamondsNumber;
        }
    }
}
