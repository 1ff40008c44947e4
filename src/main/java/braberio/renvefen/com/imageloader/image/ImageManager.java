package braberio.renvefen.com.imageloader.image;

import android.widget.ImageView;

/**
 * The screens' entry for showing an image from an address (http(s) url, file url or local file
 * path) in an ImageView. It hands each request to ImageLoader, which does the loading and caching.
 */
public class ImageManager {

    private static final ImageManager instance = new ImageManager();

    /**
     * Options for a plain display call: cached, no placeholders, no shape.
     */
    private static final DisplayOptions DEFAULT_OPTIONS = new DisplayOptions.Builder().build();

    private ImageManager() {
    }

    public static ImageManager getInstance() {
        return instance;
    }

    public void display(ImageView imageView, String url) {
        display(imageView, url, DEFAULT_OPTIONS);
    }

    public void display(ImageView imageView, String url, DisplayOptions options) {
        // Each call goes through ImageLoader, which sets up UIL on the first call.
        ImageLoader.getInstance().displayImage(imageView, url, options);
    }
}
