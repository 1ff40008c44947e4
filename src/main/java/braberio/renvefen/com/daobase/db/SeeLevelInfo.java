package braberio.renvefen.com.daobase.db;

/**
 * One view of another user's profile part, a SEELEVLE row: whom, when (milliseconds) and which
 * kind of view. YSDaoMaster counts today's rows of a kind to enforce the daily view limits.
 */
public class SeeLevelInfo {
    private long seeUserId;
    private long seeTime;
    private int seeType;

    /**
     * All three values are fixed here; there are no setters. seeTime is in milliseconds.
     */
    public SeeLevelInfo(long seeUserId, long seeTime, int seeType) {
        this.seeUserId = seeUserId;
        this.seeTime = seeTime;
        this.seeType = seeType;
    }

    public long getSeeUserId() {
        return seeUserId;
    }

    public long getSeeTime() {
        return seeTime;
    }

    public int getSeeType() {
        return seeType;
    }
}
