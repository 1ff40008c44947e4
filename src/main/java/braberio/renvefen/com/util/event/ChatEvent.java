/*
 * An event object that holds a user id, which toString reports as mUserID.
 */
package braberio.renvefen.com.util.event;

/**
 * 删除Recent中的会话
 */
public class ChatEvent {

    private long userId;

    @Override
    public String toString() {
        return "DelDestroyRecentEvent{" +
                "mUserID=" + userId +
                '}';
    }
}
