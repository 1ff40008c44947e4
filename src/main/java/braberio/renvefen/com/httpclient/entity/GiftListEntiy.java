package braberio.renvefen.com.httpclient.entity;

/**
 * One gift that can be bought and sent: its code, picture, name, price in diamonds and charm
 * value.
 */
public class GiftListEntiy {
    /**
     * An int id. GiftRestEntity holds the gifts already owned under an int presentCode.
     */
    private int code;
    private String imgUrl;
    private String name;
    /**
     * Price of a single gift. Several of one gift cost this times the count: 3 gifts at 20 come to
     * 60.
     */
    private int diamondsNumber;
    private int charmNumber;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDiamondsNumber() {
        return diamondsNumber;
    }

    public void setDiamondsNumber(int diamondsNumber) {
        this.diamondsNumber = diamondsNumber;
    }

    public int getCharmNumber() {
        return charmNumber;
    }

    public void setCharmNumber(int charmNumber) {
        this.charmNumber = charmNumber;
    }
}
