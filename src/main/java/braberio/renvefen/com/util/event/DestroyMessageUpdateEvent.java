/*
 * Carries a destroy flag, a message index and a message id in one event. The constructor sets all
 * three fields and only getters follow, so an instance does not change after it is built.
 */
package braberio.renvefen.com.util.event;

//事件类
public class DestroyMessageUpdateEvent {
    private boolean destroyMsg = false;
    private int msgIndex = 0;
    private String msgID = null;

    /**
     * isDestroy is stored as destroyMsg and read back through isDestroyMsg.
     */
    public DestroyMessageUpdateEvent(boolean isDestroy, int msgIndex, String msgID){
        this.destroyMsg = isDestroy;
        this.msgIndex = msgIndex;
        this.msgID = msgID;
    }

    public boolean isDestroyMsg() {
        return destroyMsg;
    }

    public int getMsgIndex() {
        return msgIndex;
    }

    public String getMsgID() {
        return msgID;
    }

    @Override
    public String toString() {
        return "DestroyMessageUpdateEvent{" +
                "destroyMsg=" + destroyMsg +
                ", msgIndex=" + msgIndex +
                ", msgID='" + msgID + '\'' +
                '}';
    }
}
