package braberio.renvefen.com.httpclient.entity;

/**
 * One finished paid chat in the chat record list: the peer, duration, coupons earned and score.
 */
public class ChattingRecordEntity {
    /**
     * A long. Storing it in an int truncates ids above 2147483647.
     */
    private long userId;
    private String nickName;
    private String photoUrl;
    private int vip;
    /**
     * vipLable keeps its spelling, and so do its getter and setter.
     */
    private int vipLable;
    private int couponsNumber;
    private int score;
    private String endTime;
    /**
     * times is the chat's length as a number. endTime stays as the server's text and is not parsed
     * here.
     */
    private long times;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getVipLable() {
        return vipLable;
    }

    public void setVipLable(int vipLable) {
        this.vipLable = vipLable;
    }

    public int getCouponsNumber() {
        return couponsNumber;
    }

    public void setCouponsNumber(int couponsNumber) {
        this.couponsNumber = couponsNumber;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
