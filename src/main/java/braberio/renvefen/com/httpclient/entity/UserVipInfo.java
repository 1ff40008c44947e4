package braberio.renvefen.com.httpclient.entity;

/**
 * One VIP package the user holds (type 1 VIP, 2 messages), its label and end time.
 */
public class UserVipInfo {
    private int type;
    private String newName;
    private String newImgUrl;
    /**
     * The end time is text; parse it before comparing with now.
     */
    private String endTime;
    /**
     * Renaming this field or its accessors changes the JSON key it is read from.
     */
    private int vipLable;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public String getNewImgUrl() {
        return newImgUrl;
    }

    public void setNewImgUrl(String newImgUrl) {
        this.newImgUrl = newImgUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getVipLable() {
        return vipLable;
    }

    public void setVipLable(int vipLable) {
        this.vipLable = vipLable;
    }
}
