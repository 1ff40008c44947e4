package braberio.renvefen.com.httpclient.entity;

/**
 * One phone-fee welfare of a VIP purchase: months taken (status 1), used up (2) or lapsed, and
 * whether it is picked on screen.
 */
public class NewVipExchangeStatusEntity {
    private long id;
    /**
     * Only 1 and 2 have their own meaning; every other value counts as lapsed.
     */
    private int status;
    private String createTime;
    private int exchangeNum;
    /**
     * Stays null unless the server sends a failure text.
     */
    private String failStr;
    /**
     * Screen state only; a new object starts false, so nothing is picked until it is set.
     */
    private boolean hasSelect;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public String getFailStr() {
        return failStr;
    }

    public void setFailStr(String failStr) {
        this.failStr = failStr;
    }

    public boolean isHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }
}
