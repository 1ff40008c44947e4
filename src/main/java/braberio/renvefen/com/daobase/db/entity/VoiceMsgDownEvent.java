package braberio.renvefen.com.daobase.db.entity;

/**
 * EventBus event telling the open chat screen that the media file of a message has been
 * downloaded: the message id and the local path to play it from.
 */
public class VoiceMsgDownEvent {
    /**
     * These fields are public and not final, so a handler can read them without getters.
     */
    public String msgID;
    public String voicePath;

    public VoiceMsgDownEvent(String msgID, String voicePath) {
        this.msgID = msgID;
        this.voicePath = voicePath;
    }
}
