package braberio.renvefen.com.httpclient.entity;

/**
 * One phone-fee payout the user received.
 */
public class NewVipExchangeHistoryEntity {
    private String createTime;
    /**
     * The amount is text; parse it before adding or comparing payouts.
     */
    private String feeOneMoney;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFeeOneMoney() {
        return feeOneMoney;
    }

    public void setFeeOneMoney(String feeOneMoney) {
        this.feeOneMoney = feeOneMoney;
    }
}
