package braberio.renvefen.com.httpclient.entity;

/**
 * The user's search conditions, saved as JSON and sent as search parameters; 0 or blank means any.
 */
public class SearchContionEntity {
    /**
     * Boxed, so null until saved, while the int fields below default to 0, which means any.
     */
    public Long id;
    public long userId;
    public String age;
    public String height;
    public String wage;
    public int marriageStatus;
    public int educationLevel;
    public int province;
    public int city;
    public int hasCar;
    public int hasRoom;
    public int profession;
    public int datingPurpose;
    public int indulged;
    public int meetPlace;
    public int lovePlace;
}
