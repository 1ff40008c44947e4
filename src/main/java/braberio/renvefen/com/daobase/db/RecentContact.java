package braberio.renvefen.com.daobase.db;

/**
 * One row of a recent-contact list (RECENTCONTACT, RECENTCONTACTSAYHI or RECENTCONTACTCHAT): the
 * other user, the preview of the last message and how many messages from that user are unread.
 * Which table it lands in is decided by YSDaoMaster.insertRecentContactSayhiOrChat.
 */
public class RecentContact {
    /**
     * userId is a primitive long and reads 0 until set.
     */
    private long userId;
    private String type;
    private String text;
    /**
     * msgTime is kept as text; this class never parses it, so it orders only as a string.
     */
    private String msgTime;
    /**
     * unreadcount starts at 0, so a contact built without setting it shows no unread messages.
     */
    private int unreadcount;
    private String msgId;

    public RecentContact() {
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

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public String toString() {
        return "RecentContact{" +
                "userId=" + userId +
                ", type='" + type + '\'' +
                ", text='" + text + '\'' +
                ", msgTime='" + msgTime + '\'' +
                ", unreadcount=" + unreadcount +
                ", msgId='" + msgId + '\'' +
                '}';
    }
}
