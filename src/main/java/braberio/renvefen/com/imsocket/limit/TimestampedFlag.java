/*
 * Pairs a time with an enabled flag; flagged always starts false.
 */
package braberio.renvefen.com.imsocket.limit;

public class TimestampedFlag {

    public long timestamp;
    public boolean enabled;
    public boolean flagged;

    public TimestampedFlag(long time, boolean flag) {
        flagged = false;
        timestamp = time;
        enabled = flag;
    }
}
