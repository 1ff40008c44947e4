package braberio.renvefen.com.httpclient.entity;

/**
 * A gift the user already owns in the pack, with how many are left.
 */
public class GiftRestEntity {
    private int presentCode;
    /**
     * How many of this gift remain; 0 means none are left to send.
     */
    private int count;

    public int getPresentCode() {
        return presentCode;
    }

    public void setPresentCode(int presentCode) {
        this.presentCode = presentCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
