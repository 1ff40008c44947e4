package braberio.renvefen.com.framework.event;

/**
 * Posted when a timed video chat has to end on its own: the diamonds ran out or the peer's
 * heartbeat stopped. The open chat screen with that peer handles and cancels it; otherwise the
 * main screen turns it into a chat notification.
 */
public class ChatUserEvent {

    /**
     * getChatId and getUserId both return this peer id.
     */
    private long chatId;
    private long selfId;
    /**
     * getContent returns this value.
     */
    private long recordId;

    /**
     * @param chatId   the peer's user id
     * @param selfId   the current user's id
     * @param recordId the id of the video chat record
     */
    public ChatUserEvent(long chatId, long selfId, long recordId) {
        this.chatId = chatId;
        this.selfId = selfId;
        this.recordId = recordId;
    }

    /**
     * Same value as getUserId, as a number.
     */
    public long getChatId() {
        return chatId;
    }

    /**
     * The peer's id as a string, the form the notification code takes it in.
     */
    public String getUserId() {
        return String.valueOf(chatId);
    }

    /**
     * Always 1: the event only ever comes from a video chat, and 1 is the video chat type of the
     * chat notifications (0 is a text chat).
     */
    public int getChatType() {
        return 1;
    }

    /**
     * The video chat record id, which the notification carries as its content.
     */
    public long getContent() {
        return recordId;
    }
}
