package braberio.renvefen.com.daobase.db.entity;

/**
 * A VChat (paid timed chat) host as vchat_all lists it: who, the price per minute in diamonds, the
 * voice greeting and whether the host is online. Followed hosts are also kept in VCHATFOLLOW so
 * they still show when the server list leaves them out. follow is set by the app from its follow
 * state and is not stored.
 */
public class VChatEnity {
    /**
     * chatId and userId are separate ids; both read 0 until set.
     */
    private long chatId;
    private long userId;
    /**
     * price is a whole number of diamonds per minute.
     */
    private int price;
    private String remark;
    private String nickName;
    private String photoUrl;
    private String voiceUrl;
    private String label;
    private int userType;
    /**
     * onlineStatus is a plain int and reads 0 until the list sets it.
     */
    private int onlineStatus;
    private int timelength;
    private int vip;
    private int vipLable;
    /**
     * follow is filled by the app from its follow state and is not stored in a column.
     */
    private boolean follow;

    /**
     * The no-argument constructor leaves follow false until the app sets it.
     */
    public VChatEnity() {
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getTimelength() {
        return timelength;
    }

    public void setTimelength(int timelength) {
        this.timelength = timelength;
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

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
