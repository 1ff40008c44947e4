/*
 * Holds one row of the recent-chat list: the peer user's id and profile data, the last message's
 * type, text, time and id, and an unread count. Both constructors fill the same shared fields. The
 * longer one delegates to the shorter and then sets lockStatus, so lockStatus stays 0 when the
 * shorter one is used. The flags pinned, delSel and isInVChat are not taken by either constructor.
 * They start false and change only through their setters. Every field has a plain getter and
 * setter, and toString prints all of them.
 */
package braberio.renvefen.com.daobase.db.entity;

/**
 * 描述：最近消息会话实体
 */
public class RecentChatEntity {
    private long userId;//用户id
    private String type;//消息类型
    private String text;//消息文本
    /**
     * Kept as the String it was given; nothing here parses or checks its format.
     */
    private String msgTime;
    /**
     * Not clamped: any int, including a negative one, is stored as passed to the constructor or
     * setter.
     */
    private int unreadcount;//未读消息数
    private String nickName;//昵称
    private String photoUrl;//头像url
    private int vip;//是否vip
    private int vipLable;//vip标签
    private int city;
    private int province;
    private int ftype;
    private int userType;//用户类型
    /**
     * Neither constructor sets this, so a caller must call setPinned after construction to restore
     * a pinned state.
     */
    private boolean pinned = false;  // 置顶
    private boolean delSel = false;  // 当前是否为删除状态
    private String msgId;  // 消息id
    /**
     * Stays 0 when the 14-argument constructor is used; only the 15-argument constructor or
     * setLockStatus changes it.
     */
    private int lockStatus;//锁定状态
    private boolean isInVChat = false;//是否正在VChat

    /**
     * unreadcount is taken after vipLable, although it is assigned right after msgTime. Several
     * neighbouring arguments share a type (String or int), so callers must follow this exact order
     * or values land in the wrong fields without any error.
     */
    public RecentChatEntity(long userId, String type, String text, String msgTime, String nickName, String photoUrl, int vip, int vipLable, int unreadcount,
                            int city, int province, int ftype, int userType, String msgId) {
        this.userId = userId;
        this.type = type;
        this.text = text;
        this.msgTime = msgTime;
        this.unreadcount = unreadcount;
        this.nickName = nickName;
        this.photoUrl = photoUrl;
        this.vip = vip;
        this.vipLable = vipLable;
        this.city = city;
        this.province = province;
        this.ftype = ftype;
        this.userType = userType;
        this.msgId = msgId;
    }

    /**
     * Runs the 14-argument constructor first, so every shared field is set the same way, then adds
     * lockStatus on top.
     */
    public RecentChatEntity(long userId, String type, String text, String msgTime, String nickName, String photoUrl, int vip, int vipLable, int unreadcount,
                            int city, int province, int ftype, int userType, String msgId, int lockStatus) {
        this(userId ,type ,text ,msgTime ,nickName ,photoUrl ,vip ,vipLable ,unreadcount ,city ,province ,ftype ,userType ,msgId);
        this.lockStatus = lockStatus;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public int getUnreadcount() {
        return unreadcount;
    }

    public void setUnreadcount(int unreadcount) {
        this.unreadcount = unreadcount;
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

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isDelSel() {
        return delSel;
    }

    public void setDelSel(boolean delSel) {
        this.delSel = delSel;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public boolean isInVChat() {
        return isInVChat;
    }

    /**
     * The setter name drops the field's "is" prefix and pairs with isInVChat() as one boolean
     * accessor pair.
     */
    public void setInVChat(boolean inVChat) {
        isInVChat = inVChat;
    }

    @Override
    public String toString() {
        // Prints all eighteen fields in declaration order; String values are wrapped in single
        // quotes and a null prints as null.
        return "RecentChatEntity{" +
                "userId=" + userId +
                ", type='" + type + '\'' +
                ", text='" + text + '\'' +
                ", msgTime='" + msgTime + '\'' +
                ", unreadcount=" + unreadcount +
                ", nickName='" + nickName + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", vip=" + vip +
                ", vipLable=" + vipLable +
                ", city=" + city +
                ", province=" + province +
                ", ftype=" + ftype +
                ", userType=" + userType +
                ", pinned=" + pinned +
                ", delSel=" + delSel +
                ", msgId='" + msgId + '\'' +
                ", lockStatus=" + lockStatus +
                ", isInVChat=" + isInVChat +
                '}';
    }
}
