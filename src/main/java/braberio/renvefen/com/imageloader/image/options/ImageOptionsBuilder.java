package braberio.renvefen.com.imageloader.image.options;

import braberio.renvefen.com.imageloader.image.DisplayOptions;

/**
 * The options builder under the name the "me" screen uses with ImageLoader; it builds the same
 * DisplayOptions as DisplayOptions.Builder.
 */
public class ImageOptionsBuilder extends DisplayOptions.Builder {
}
