package braberio.renvefen.com.daobase.db;

/**
 * A WeChat pay order. The pay service returns it with the prepay fields WxPayHelper signs and
 * hands to the WeChat SDK (names as WeChat spells them); the app keeps the trade number and the
 * user id in WXORDERINFOENTITY until the order is settled. succ is the server's own verdict on
 * creating the order.
 */
public class WXOrderInfoEntity {
    private long userId;
    private String outTradeNo;
    /**
     * succ is a primitive boolean, so an entity the server never marked reads false.
     */
    private boolean succ;
    private String appid;
    /**
     * mch_id, prepay_id, nonce_str and code_url keep their underscore spelling, and so do their
     * getters and setters.
     */
    private String mch_id;
    private String prepay_id;
    private String packAge;
    private String nonce_str;
    /**
     * yyyyMMddHHmmss; WxPayHelper turns it into Unix seconds.
     */
    private String timestamp;
    private String key;
    private String code_url;

    /**
     * Leaves userId at 0, succ false and all strings null until the setters run.
     */
    public WXOrderInfoEntity() {
    }

    /**
     * Sets only userId and outTradeNo. succ stays false and every prepay field stays null.
     */
    public WXOrderInfoEntity(long userId, String outTradeNo) {
        this.userId = userId;
        this.outTradeNo = outTradeNo;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getPackAge() {
        return packAge;
    }

    public void setPackAge(String packAge) {
        this.packAge = packAge;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }
}
