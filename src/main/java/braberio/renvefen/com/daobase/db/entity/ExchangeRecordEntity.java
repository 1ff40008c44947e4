package braberio.renvefen.com.daobase.db.entity;

/**
 * One income exchange (withdrawal) record as exchange_record returns it. auditStatus is boxed and
 * may be null: 1 in progress, 2 not granted, 3 and 5 refused, 4 paid. A refused record the user has
 * opened is stored in EXCHANGERECORD, keyed by its create time, so its red mark is not shown again.
 */
public class ExchangeRecordEntity {
    private String subject;
    /**
     * totalFee is a float, so amounts are binary approximations; 0.1 is not stored exactly.
     */
    private float totalFee;
    private int exchangeType;
    private String auditDesc;
    /**
     * auditStatus is boxed and may be null. Check for null or use equals before testing it against
     * 1 to 5.
     */
    private Integer auditStatus;
    /**
     * createTime is text, so anything keyed by it matches only on an identical string.
     */
    private String createTime;
    private long userId;
    private String phoneMobile;
    /**
     * orderNum and phoneMobile are kept as text as received.
     */
    private String orderNum;

    public ExchangeRecordEntity() {
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPhoneMobile() {
        return phoneMobile;
    }

    public void setPhoneMobile(String phoneMobile) {
        this.phoneMobile = phoneMobile;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
