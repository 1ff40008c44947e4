/*
 * Holds one long duration, set in the constructor and read only through getDuration.
 */
package braberio.renvefen.com.framework.event;

public class DurationEvent {
    private long duration;

    public DurationEvent(long duration) {
        this.duration = duration;
    }
    public long getDuration(){
        return duration;
    }
}
