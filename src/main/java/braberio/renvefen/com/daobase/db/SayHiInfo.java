package braberio.renvefen.com.daobase.db;

/**
 * When the current user last said hi to another user, read from USERINFO.LASTSAYHITIME. The
 * screens allow one greeting per user a day by comparing this time with now.
 */
public class SayHiInfo {
    private long userId;
    private long lastSayhiTime;

    /**
     * Both values are fixed here; there are no setters, so a newer greeting time needs a new
     * object.
     */
    public SayHiInfo(long userId, long lastSayhiTime) {
        this.userId = userId;
        this.lastSayhiTime = lastSayhiTime;
    }

    public long getUserId() {
        return userId;
    }

    public long getLastSayhiTime() {
        return lastSayhiTime;
    }
}
