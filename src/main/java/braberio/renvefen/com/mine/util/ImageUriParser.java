package braberio.renvefen.com.mine.util;

import android.content.Context;
import android.net.Uri;

import braberio.renvefen.com.framework.photo.PhotoUtils;

/**
 * Turns what the album screens hold for a picture (a plain path, a file Uri or a MediaStore
 * content Uri, as text) into the file path that gets uploaded.
 */
public class ImageUriParser {

    /**
     * Returns a plain path as it is and resolves a Uri through the media store; null when the
     * text names no file.
     */
    public String getPath(Context context, String image) {
        // A leading "/" is taken as a path and returned without checking the file; null comes back
        // as null.
        if (image == null || image.startsWith("/")) {
            return image;
        }
        return PhotoUtils.getImagePath(context, Uri.parse(image));
    }
}
