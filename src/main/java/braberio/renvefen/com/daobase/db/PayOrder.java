package braberio.renvefen.com.daobase.db;

/**
 * A payment order the app has created but not yet seen confirmed, one PAYORDER row. The main
 * screen reads them back on start and asks the server about each, so a payment finished while the
 * app was gone is still reported.
 */
public class PayOrder {
    /**
     * There is no no-argument constructor, so every PayOrder is built with all four values given
     * at once.
     */
    private int payType;
    /**
     * orderId is the only reference field; the constructor stores it as passed, null included.
     */
    private String orderId;
    private long userId;
    private int goodId;

    /**
     * The argument order is payType, orderId, userId, goodId, which is not the column order of the
     * insert.
     */
    public PayOrder(int payType, String orderId, long userId, int goodId) {
        this.payType = payType;
        this.orderId = orderId;
        this.userId = userId;
        this.goodId = goodId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    @Override
    public String toString() {
        return "PayOrder{" +
                "payType=" + payType +
                ", orderId='" + orderId + '\'' +
                ", userId=" + userId +
                ", goodId=" + goodId +
                '}';
    }
}
