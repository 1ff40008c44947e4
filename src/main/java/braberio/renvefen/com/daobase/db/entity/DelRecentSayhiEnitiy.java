package braberio.renvefen.com.daobase.db.entity;

/**
 * EventBus event posted when a contact moves from the say-hi list to the main recent list, so the
 * inbox showing the say-hi list can drop that contact.
 */
public class DelRecentSayhiEnitiy {
    /**
     * Set only by the constructor, with no setter, so a posted event cannot change.
     */
    private long mUserId;

    public DelRecentSayhiEnitiy(long userId) {
        this.mUserId = userId;
    }

    public long getmUserId() {
        return mUserId;
    }
}
