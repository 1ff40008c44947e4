package braberio.renvefen.com.httpclient.entity;

/**
 * State of one pay order: tradeStatus 1 means paid.
 */
public class PayInfoEntity {
    /**
     * Any value other than 1 means the order is not yet paid.
     */
    public int tradeStatus;
    public String payType;
    public String realTotalFee;
}
