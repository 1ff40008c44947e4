/*
 * Holds one chat command: receiver and sender ids, a command type code, a chat id, a string
 * parameter and a chat record id. All six are private, set once in the constructor and read only
 * through getters, since there are no setters.
 */
package braberio.renvefen.com.framework.event;

/**
 * cmd事件
 *
 */
public class ChatCmdEvent {


    private long toId;
    private long fromId;
    private int chatCmdType;
    private long vChatId;
    private String param;
    private long chatRecordId;

    /**
     * toId comes before fromId, and both are long, so swapping them still compiles and silently
     * reverses the direction.
     */
    public ChatCmdEvent(long toId, long fromId, int chatCmdType, long vChatId, String param, long chatRecordId) {
        this.toId = toId;
        this.fromId = fromId;
        this.chatCmdType = chatCmdType;
        this.vChatId = vChatId;
        this.param = param;
        this.chatRecordId = chatRecordId;
    }

    public long getVChatId() {
        return vChatId;
    }

    public long getToId() {
        return toId;
    }

    public long getFromId() {
        return fromId;
    }

    public int getChatCmdType() {
        return chatCmdType;
    }

    public String getParam() {
        return param;
    }

    public long getChatRecordId() {
        return chatRecordId;
    }

    /**
     * Prints vChatId before chatCmdType, unlike the field order, and quotes param; a null param
     * prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ChatCmdEvent{" +
                "toId=" + toId +
                ", fromId=" + fromId +
                ", vChatId=" + vChatId +
                ", chatCmdType=" + chatCmdType +
                ", chatRecordId=" + chatRecordId +
                ", param='" + param + '\'' +
                '}';
    }
}
