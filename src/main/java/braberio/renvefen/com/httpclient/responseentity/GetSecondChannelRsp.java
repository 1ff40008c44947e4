package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of the second channel query: the virtual channel this install reports.
 */
public class GetSecondChannelRsp extends BaseRsp {
    /**
     * Null when never set; check it before reading the channel.
     */
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Channel name and key.
     */
    public static class Body {
        /**
         * Both strings stay null when the answer omits them; they are kept as text, not numbers.
         */
        private String virtualChannel;
        private String keyNum;

        public String getVirtualChannel() {
            return virtualChannel;
        }

        public void setVirtualChannel(String virtualChannel) {
            this.virtualChannel = virtualChannel;
        }

        public String getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(String keyNum) {
            this.keyNum = keyNum;
        }
    }
}
