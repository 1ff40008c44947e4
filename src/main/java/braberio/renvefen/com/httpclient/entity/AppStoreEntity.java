package braberio.renvefen.com.httpclient.entity;

/**
 * One app of the recommended-apps list; also kept as JSON in DownloadAppCache.
 */
public class AppStoreEntity {
    public String appId;
    public String name;
    public String imgUrl;
    public String remark;
    /**
     * Integer rather than int, so a missing num stays null and unboxing it throws.
     */
    public Integer num;
    public String fileUrl;
}
