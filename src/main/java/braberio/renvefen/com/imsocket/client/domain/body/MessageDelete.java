package braberio.renvefen.com.imsocket.client.domain.body;

/**
 * Payload of the delete command (type 7000): the user asking, and the ids of the messages to
 * delete, comma-separated.
 */
public class MessageDelete {

    private String userId;
    /**
     * The ids joined by commas; the receiver trims each part after splitting, and an empty value
     * deletes nothing.
     */
    private String msgIds;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(String msgIds) {
        this.msgIds = msgIds;
    }
}
