package braberio.renvefen.com.httpclient.entity;

/**
 * A paid chat still going on, by chat id.
 */
public class VChatFollowEnity {
    /**
     * Reads as 0 when the server sent no chat id.
     */
    private long chatId;

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }
}
