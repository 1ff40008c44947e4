package braberio.renvefen.com.httpclient.responseentity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Answer of the YiLian order call: the order and where to pay it.
 */
public class YiLianOrderRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The order: its id and the page that takes the payment.
     */
    public static class Body {
        /**
         * Result of the order call; 200 when the order was made. Also read under its alias "b13".
         */
        @JSONField(alternateNames = {"b13"})
        private int code;
        private String orderId;
        private String redirectUrl;

        /**
         * Code has no getter, so isSucc is the only way to read it.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        /**
         * True when the gateway made the order.
         */
        public boolean isSucc() {
            // An absent code stays 0, so an answer without it counts as not made.
            return code == 200;
        }
    }
}
