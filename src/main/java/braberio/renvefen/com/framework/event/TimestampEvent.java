/*
 * Holds one long timestamp, readable through the public field or getTimestamp.
 */
package braberio.renvefen.com.framework.event;

public class TimestampEvent {
    public long timestamp;

    public TimestampEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
