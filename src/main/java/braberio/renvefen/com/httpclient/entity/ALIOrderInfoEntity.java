package braberio.renvefen.com.httpclient.entity;

/**
 * An Alipay order as the pay service returns it: the fields AlipayPayer signs into the order
 * string, or the page (request_url) that takes web payment. succ is the server's own verdict on
 * creating the order.
 */
public class ALIOrderInfoEntity {
    private String outTradeNo;
    /**
     * A response without succ leaves it false, so a missing verdict reads as a failed order.
     */
    private boolean succ;
    /**
     * Underscored names such as request_url follow the service's own spelling, and their getters
     * and setters keep it.
     */
    private String request_url;
    private String subject;
    private String detailCodeName;
    /**
     * Kept as text, so the amount goes into the signed order string exactly as the service wrote
     * it, with no float rounding.
     */
    private String total_fee;
    private String partner;
    private String seller_email;
    private String notify_url;
    private String private_key;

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

    public String getRequest_url() {
        return request_url;
    }

    public void setRequest_url(String request_url) {
        this.request_url = request_url;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDetailCodeName() {
        return detailCodeName;
    }

    public void setDetailCodeName(String detailCodeName) {
        this.detailCodeName = detailCodeName;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSeller_email() {
        return seller_email;
    }

    public void setSeller_email(String seller_email) {
        this.seller_email = seller_email;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getPrivate_key() {
        return private_key;
    }

    public void setPrivate_key(String private_key) {
        this.private_key = private_key;
    }
}
