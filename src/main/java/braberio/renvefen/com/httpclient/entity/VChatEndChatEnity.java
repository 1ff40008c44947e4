package braberio.renvefen.com.httpclient.entity;

/**
 * The result of an ended paid chat: peer, duration, diamonds spent, coupons earned.
 */
public class VChatEndChatEnity {
    private long id;
    /**
     * An int code from the server; 0 when absent.
     */
    private int flag;
    private String nickName;
    private String avatarUrl;
    /**
     * Duration of the chat as an int; the server sets the unit.
     */
    private int times;
    private long couponsNumber;
    /**
     * Money is text while the counts are longs, so parse it before mixing them.
     */
    private String money;
    /**
     * Diamonds this chat cost, kept apart from the diamond figure below.
     */
    private long consumeDiamondsNumber;
    private long diamondsNumber;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public long getCouponsNumber() {
        return couponsNumber;
    }

    public void setCouponsNumber(long couponsNumber) {
        this.couponsNumber = couponsNumber;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getConsumeDiamondsNumber() {
        return consumeDiamondsNumber;
    }

    public void setConsumeDiamondsNumber(long consumeDiamondsNumber) {
        this.consumeDiamondsNumber = consumeDiamondsNumber;
    }

    public long getDiamondsNumber() {
        return diamondsNumber;
    }

    public void setDiamondsNumber(long diamondsNumber) {
        this.diamondsNumber = diamondsNumber;
    }
}
