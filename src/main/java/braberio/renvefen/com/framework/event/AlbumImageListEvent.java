/*
 * Holds a list of image items as one object; the constructor stores the list reference as given,
 * with no copy or null check, and toString prints it.
 */
package braberio.renvefen.com.framework.event;

import java.util.List;

import braberio.renvefen.com.httpclient.entity.ImageItem;

public class AlbumImageListEvent {

    private List<ImageItem> imageItems;

    public AlbumImageListEvent(List<ImageItem> imageItems) {
        this.imageItems = imageItems;
    }

    public List<ImageItem> getImageItems() {
        return imageItems;
    }

    @Override
    public String toString() {
        return "AlbumImageListEvent{" +
                "imageItems=" + imageItems +
                '}';
    }
}
