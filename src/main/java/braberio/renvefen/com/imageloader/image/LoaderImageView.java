package braberio.renvefen.com.imageloader.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView that layouts use for pictures loaded from an address through ImageManager. It
 * draws like a plain ImageView; shape and blur come from the DisplayOptions of each load.
 */
public class LoaderImageView extends ImageView {

    /**
     * All three constructors pass through to ImageView, so the view inflates from layouts with or
     * without a style.
     */
    public LoaderImageView(Context context) {
        super(context);
    }

    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoaderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
