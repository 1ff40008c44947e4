package braberio.renvefen.com.daobase.db;

/**
 * One kept friend: the friend's user id and the friend type. It arrives in the get_friend list and
 * is stored in FRIENDINFO, with friendId in the USERID column and type in FTYPE.
 */
public class FriendInfo {
    /**
     * friendId is a primitive long, so a bean built with the no-argument constructor and never set
     * reads 0, not null.
     */
    private long friendId;
    private int type;

    /**
     * Leaves both fields at 0 until the setters run.
     */
    public FriendInfo() {
    }

    public FriendInfo(long friendId, int type) {
        this.friendId = friendId;
        this.type = type;
    }

    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "FriendInfo{" +
                "friendId=" + friendId +
                ", type=" + type +
                '}';
    }
}
