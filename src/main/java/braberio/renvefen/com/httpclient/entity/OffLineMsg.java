package braberio.renvefen.com.httpclient.entity;

/**
 * One message of a robot that is sent while the user was away; mode gives the sending order.
 */
public class OffLineMsg {
    private String content;
    private int type;
    private String downUrl;
    /**
     * This is a long, unlike the int fields; a missing value reads as 0.
     */
    private long timelength;
    private String coverImg;
    private String urlPhoto;
    /**
     * An int flag from the server rather than a boolean, so compare it with the server's values.
     */
    private int isDestroy;
    /**
     * The messages are ordered by mode, not by their position in the list.
     */
    private int mode;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public long getTimelength() {
        return timelength;
    }

    public void setTimelength(long timelength) {
        this.timelength = timelength;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    public int getIsDestroy() {
        return isDestroy;
    }

    public void setIsDestroy(int isDestroy) {
        this.isDestroy = isDestroy;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
