package braberio.renvefen.com.daobase.db.entity;

/**
 * Unread totals of the three recent lists, from YSDaoMaster.queryTotalUnread: the unread sums of
 * the main, say-hi and VChat lists and how many contacts each list holds. The main screen adds the
 * sums into the inbox badge and posts the whole entity on EventBus.
 */
public class QueryTotalUnreadEntity {
    /**
     * All six values are set only by the constructor; there are no setters.
     */
    private int mTotalChatUnread;
    private int mTotalSayHiUnread;
    private int mRecentChatCount;
    private int mRecentSayHiCount;
    private int recentVChatCount;
    private int totalRecentVChatUnread;

    /**
     * The VChat pair comes as count first, then the unread sum, unlike the two pairs before it.
     */
    public QueryTotalUnreadEntity(int totalChatUnread, int totalSayHiUnread, int recentChatCount,
                                  int recentSayHiCount, int recentVChatCount, int totalRecentVChatUnread) {
        this.mTotalChatUnread = totalChatUnread;
        this.mTotalSayHiUnread = totalSayHiUnread;
        this.mRecentChatCount = recentChatCount;
        this.mRecentSayHiCount = recentSayHiCount;
        this.recentVChatCount = recentVChatCount;
        this.totalRecentVChatUnread = totalRecentVChatUnread;
    }

    /**
     * Getter names keep the m prefix of the fields, as in getmTotalChatUnread, while the two VChat
     * getters do not.
     */
    public int getmTotalChatUnread() {
        return mTotalChatUnread;
    }

    public int getmTotalSayHiUnread() {
        return mTotalSayHiUnread;
    }

    public int getmRecentChatCount() {
        return mRecentChatCount;
    }

    public int getmRecentSayHiCount() {
        return mRecentSayHiCount;
    }

    public int getRecentVChatCount() {
        return recentVChatCount;
    }

    public int getTotalRecentVChatUnread() {
        return totalRecentVChatUnread;
    }
}
