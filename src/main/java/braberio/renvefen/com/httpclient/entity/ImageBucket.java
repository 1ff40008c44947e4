package braberio.renvefen.com.httpclient.entity;

import java.util.List;

/**
 * One folder of the phone's pictures for the album picker.
 */
public class ImageBucket {
    public String bucketName;
    /**
     * Set apart from imageList, so it can differ from imageList.size().
     */
    public int count;
    public List<ImageItem> imageList;
}
