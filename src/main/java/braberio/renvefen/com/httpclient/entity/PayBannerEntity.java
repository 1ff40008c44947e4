package braberio.renvefen.com.httpclient.entity;

/**
 * One banner on the VIP and diamond pages: image, and a download (type 1) or web link (type 2).
 */
public class PayBannerEntity {
    public String BannerImage;
    public String name;
    /**
     * Type 1 uses downurl and type 2 uses neturl; the other link may be null.
     */
    public int type;
    public String actions;
    public String downurl;
    public String neturl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getNeturl() {
        return neturl;
    }

    public void setNeturl(String neturl) {
        this.neturl = neturl;
    }
}
