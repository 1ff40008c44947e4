package braberio.renvefen.com.httpclient.responseentity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Answer of an order call of a gateway that takes the payment in a web page: the order and
 * where to pay it. Each such gateway answers with its own subclass.
 */
public class PayPageRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The order: its number and the page that takes the payment.
     */
    public static class Body {
        /**
         * Result of the order call; 200 when the order was made. Also read under its alias "b13".
         */
        @JSONField(alternateNames = {"b13"})
        private int code;
        private String outTradeNo;
        /**
         * Null when the gateway gives no page.
         */
        private String requestUrl;

        /**
         * Only a setter exists: the code is read solely through isSucc, which subclasses inherit
         * unchanged.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public void setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
        }

        /**
         * True when the gateway made the order.
         */
        public boolean isSucc() {
            // A missing code stays 0 and reads as failed; a body with b13 set to 200 succeeds.
            return code == 200;
        }
    }
}
