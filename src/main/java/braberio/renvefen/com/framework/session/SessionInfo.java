package braberio.renvefen.com.framework.session;

/**
 * One paid chat (VChat) VChatManager keeps per partner: the server's session id, when the chat
 * started, its VChat record id, and when it was last charged (0 when not yet).
 */
public class SessionInfo {

    private final long sessionId;
    private final long chatStartTime;
    private final long vchatRecordId;
    private final long lastChargeTime;

    public SessionInfo(long sessionId, long chatStartTime, long vchatRecordId) {
        this(sessionId, chatStartTime, vchatRecordId, 0L);
    }

    public SessionInfo(long sessionId, long chatStartTime, long vchatRecordId, long lastChargeTime) {
        this.sessionId = sessionId;
        this.chatStartTime = chatStartTime;
        this.vchatRecordId = vchatRecordId;
        this.lastChargeTime = lastChargeTime;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getChatStartTime() {
        return chatStartTime;
    }

    public long getVChatRecordId() {
        return vchatRecordId;
    }

    public long getLastChargeTime() {
        return lastChargeTime;
    }
}
