package braberio.renvefen.com.httpclient.responseentity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Answer of the GoPay order call: the order and where to pay it.
 */
public class GoPayRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * The order: its number and what the GoPay SDK is started with.
     */
    public static class Body {
        /**
         * Result of the order call; 200 when the order was made. Also read under its alias "b13".
         */
        @JSONField(alternateNames = {"b13"})
        private int code;
        private String outTradeNo;
        private String result;
        private String appId;

        /**
         * Only a setter exists: the code is read solely through isSucc, so binding needs nothing
         * else.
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

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        /**
         * True when the gateway made the order.
         */
        public boolean isSucc() {
            // A missing code stays 0, so an answer without either key reads as failed; a body with
            // b13 set to 200 succeeds.
            return code == 200;
        }
    }
}
