package braberio.renvefen.com.daobase.db.entity;

/**
 * A gift of the catalogue, a GIFTINFO row keyed by its code: picture, name and the charm it gives
 * the receiver. Chat screens look a gift message's code up here to show the gift.
 */
public class GiftInfoEnitiy {
    private int code;
    private String imgUrl;
    private String name;
    /**
     * charmNumber is a long, unlike code, which is an int.
     */
    private long charmNumber;

    /**
     * Every value is fixed here; there are no setters.
     */
    public GiftInfoEnitiy(int code, String imgUrl, String name, long charmNumber) {
        this.code = code;
        this.imgUrl = imgUrl;
        this.name = name;
        this.charmNumber = charmNumber;
    }

    public int getCode() {
        return code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public long getCharmNumber() {
        return charmNumber;
    }
}
