package braberio.renvefen.com.httpclient.entity;

/**
 * A gift on a user's page, with how many were given.
 */
public class UserGiftEntity {
    public String imgUrl;
    /**
     * How many of this gift were given; 0 when absent.
     */
    public int presentNumber;
}
