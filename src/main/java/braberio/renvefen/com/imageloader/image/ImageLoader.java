package braberio.renvefen.com.imageloader.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Loads images into ImageViews with Universal Image Loader: downloads or reads the file off the
 * main thread, caches in memory and on disk, and applies the DisplayOptions' placeholders, shape
 * and blur. UIL is set up on the first display with the view's application context, so the emoji
 * and VIP code that call UIL directly find it ready once any picture has been shown.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Shows the image at url in imageView. A local path starting with "/" is read as a file; a
     * null or empty url shows the placeholder.
     */
    public void displayImage(ImageView imageView, String url, DisplayOptions options) {
        // imageView must not be null, because its context is read before anything else.
        ensureInit(imageView.getContext());
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .displayImage(toUri(url), imageView, toImageOptions(options));
    }

    private static void ensureInit(Context context) {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            // The application context is passed so the configuration holds no reference to an
            // Activity.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .build();
            loader.init(config);
        }
    }

    private static String toUri(String url) {
        if (TextUtils.isEmpty(url)) {
            // A null uri makes UIL show the showImageForEmptyUri drawable.
            return null;
        }
        if (url.startsWith("/")) {
            return "file://" + url;
        }
        return url;
    }

    private static DisplayImageOptions toImageOptions(DisplayOptions options) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(options.getLoadingResId())
                .showImageForEmptyUri(options.getPlaceholderResId())
                .showImageOnFail(options.getPlaceholderResId())
                .cacheInMemory(options.isCacheEnabled())
                .cacheOnDisk(options.isCacheEnabled())
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888);
        if (options.isCircle()) {
            builder.displayer(new CircleBitmapDisplayer());
        } else if (options.getCornerRadius() > 0) {
            builder.displayer(new RoundedBitmapDisplayer(options.getCornerRadius()));
        } else {
            builder.displayer(new SimpleBitmapDisplayer());
        }
        if (options.isBlur()) {
            // A post-processor runs after the memory cache, so the sharp and the blurred use of
            // one address share the cached bitmap.
            builder.postProcessor(new BlurProcessor(options.getBlurRadius()));
        }
        return builder.build();
    }

    /**
     * Box blur, three passes in each direction, which comes close to a gaussian blur of the given
     * radius. Returns a new bitmap and leaves the cached one as it was.
     */
    private static class BlurProcessor implements BitmapProcessor {

        private final int radius;

        BlurProcessor(float radius) {
            // The radius is split over three passes, so 9 gives a box radius of 3 and a window of
            // 7. Values under 1.5 still give 1.
            this.radius = Math.max(1, Math.round(radius / 3f));
        }

        @Override
        public Bitmap process(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();
            int[] pixels = new int[width * height];
            source.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 3; pass++) {
                // The passes alternate between the two arrays: rows go from pixels to buffer, and
                // columns go from buffer back to pixels. After each round the result is in pixels
                // again.
                blurLine(pixels, buffer, width, height, 1, width);
                blurLine(buffer, pixels, height, width, width, 1);
            }
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }

        /**
         * Averages each pixel with its neighbours within radius along one direction. step is the
         * index distance between neighbours, lineStep the distance between lines.
         */
        private void blurLine(int[] in, int[] out, int length, int lines, int step, int lineStep) {
            int window = radius * 2 + 1;
            for (int line = 0; line < lines; line++) {
                int base = line * lineStep;
                int a = 0, r = 0, g = 0, b = 0;
                // The first window is centred on index 0. Indices before the line's start repeat
                // the edge pixel. With radius 1 the window is edge, edge, next.
                for (int i = -radius; i <= radius; i++) {
                    int p = in[base + clamp(i, length) * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                for (int i = 0; i < length; i++) {
                    // Integer division truncates each channel, so a sum of 766 over a window of 3
                    // gives 255.
                    out[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                    // The sum slides one step: the pixel at i - radius leaves and the one at i +
                    // radius + 1 enters. Clamping repeats the edge pixel at both ends.
                    int leaving = in[base + clamp(i - radius, length) * step];
                    int entering = in[base + clamp(i + radius + 1, length) * step];
                    // >>> keeps alpha in 0..255. A signed shift would make it negative for opaque
                    // pixels.
                    a += (entering >>> 24) - (leaving >>> 24);
                    r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                    g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                    b += (entering & 0xff) - (leaving & 0xff);
                }
            }
        }

        private static int clamp(int index, int length) {
            return index < 0 ? 0 : (index >= length ? length - 1 : index);
        }
    }
}
