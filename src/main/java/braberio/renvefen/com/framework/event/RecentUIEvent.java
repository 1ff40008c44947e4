/*
 * Holds one int recent type, set in the constructor and read through getRecentType; toString
 * labels the output UpdateRecentUIEvent with field name mRecentType.
 */
package braberio.renvefen.com.framework.event;

public class RecentUIEvent {
    private int recentType;

    public RecentUIEvent(int recentType) {
        this.recentType = recentType;
    }

    public int getRecentType() {
        return recentType;
    }

    @Override
    public String toString() {
        return "UpdateRecentUIEvent{" +
                "mRecentType=" + recentType +
                '}';
    }
}
