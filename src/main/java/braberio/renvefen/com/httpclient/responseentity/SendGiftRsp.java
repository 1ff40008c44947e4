package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of a gift send: the id of the gift message.
 */
public class SendGiftRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The sent gift message.
     */
    public static class Body {
        /**
         * Null when the answer omits it; check it before using it to find the gift message.
         */
        private String msgId;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }
    }
}
