package braberio.renvefen.com.httpclient.entity;

/**
 * Which conditions for opening paid chat the user meets: avatar, photos, phone.
 */
public class OpenChattingCheckEntity {
    /**
     * Each status is an int from the server; a missing field reads as 0.
     */
    private int headStatus;
    private int photoStatus;
    private int phoneStatus;

    public int getHeadStatus() {
        return headStatus;
    }

    public void setHeadStatus(int headStatus) {
        this.headStatus = headStatus;
    }

    public int getPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(int photoStatus) {
        this.photoStatus = photoStatus;
    }

    public int getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(int phoneStatus) {
        this.phoneStatus = phoneStatus;
    }
}
