package braberio.renvefen.com.framework.event;

/**
 * A tapped message notification that has to open a chat once the main screen is up. It is posted
 * sticky when the app was not running, and the main screen removes it after opening the chat.
 */
public class NotificationChatEvent {

    /**
     * The ids are kept as strings; ChatUserEvent gives its ids as longs.
     */
    private String fromId;
    private String toId;
    private String nickName;
    private String avatarUrl;
    /**
     * Only 1 is special; every other value opens the text chat.
     */
    private int isChat;

    /**
     * @param isChat 1 opens the video chat screen, anything else the text chat
     */
    public NotificationChatEvent(String fromId, String toId, String nickName, String avatarUrl, int isChat) {
        // Nothing is checked here. A null id or name reaches the main screen as given.
        this.fromId = fromId;
        this.toId = toId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.isChat = isChat;
    }

    public String getFromId() {
        return fromId;
    }

    public String getToId() {
        return toId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Compare with 1; other values, including 0, all mean text chat.
     */
    public int getIsChat() {
        return isChat;
    }
}
