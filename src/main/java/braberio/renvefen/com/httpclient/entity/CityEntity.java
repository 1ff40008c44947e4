package braberio.renvefen.com.httpclient.entity;

/**
 * A province and city pair looked up by name or id in the bundled city list.
 */
public class CityEntity {
    /**
     * Public fields with no accessors, set and read directly.
     */
    public int provenceId;
    public String provenceName;
    public int cityCode;
    public String cityName;
}
