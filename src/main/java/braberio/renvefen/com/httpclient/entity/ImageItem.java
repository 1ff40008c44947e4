package braberio.renvefen.com.httpclient.entity;

/**
 * One picture of the phone's albums, and whether it is picked.
 */
public class ImageItem {
    public String imagePath;
    /**
     * Defaults to false, so new items start unpicked.
     */
    public boolean isSelected;
}
