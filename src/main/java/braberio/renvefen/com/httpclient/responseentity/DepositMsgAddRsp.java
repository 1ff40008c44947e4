package braberio.renvefen.com.httpclient.responseentity;

/**
 * Answer of saving a deposited message.
 */
public class DepositMsgAddRsp extends BaseRsp {
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Whether the save earns a reward (1) or not.
     */
    public static class Body {
        /**
         * An int, not a boolean: any value other than 1, including a missing 0, means no reward.
         */
        private int isReward;

        public int getIsReward() {
            return isReward;
        }

        public void setIsReward(int isReward) {
            this.isReward = isReward;
        }
    }
}
