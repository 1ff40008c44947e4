package braberio.renvefen.com.imageloader.image;

/**
 * How one image is shown: the drawable while it loads, the drawable when the address is empty or
 * the load fails, and the shape (circle, rounded corners) or blur applied to the loaded bitmap.
 * Built once through Builder and read by ImageLoader.
 */
public class DisplayOptions {

    private final int loadingResId;
    private final int placeholderResId;
    private final boolean circle;
    private final int cornerRadius;
    private final boolean blur;
    private final float blurRadius;
    private final boolean cacheEnabled;

    /**
     * Every value is copied here, so changing the builder after build() leaves the built options
     * unchanged.
     */
    private DisplayOptions(Builder builder) {
        this.loadingResId = builder.loadingResId;
        this.placeholderResId = builder.placeholderResId;
        this.circle = builder.circle;
        this.cornerRadius = builder.cornerRadius;
        this.blur = builder.blur;
        this.blurRadius = builder.blurRadius;
        this.cacheEnabled = builder.cacheEnabled;
    }

    /**
     * Drawable shown while loading; 0 for none.
     */
    public int getLoadingResId() {
        return loadingResId;
    }

    /**
     * Drawable shown for an empty address or a failed load; 0 for none.
     */
    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public boolean isCircle() {
        return circle;
    }

    /**
     * Corner radius in pixels; 0 keeps square corners.
     */
    public int getCornerRadius() {
        return cornerRadius;
    }

    public boolean isBlur() {
        return blur;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Every setter returns the builder, so options are written as one chain ending in build().
     * Memory and disk caching are on unless switched off.
     */
    public static class Builder {
        private int loadingResId;
        private int placeholderResId;
        private boolean circle;
        private int cornerRadius;
        private boolean blur;
        private float blurRadius;
        /**
         * Caching is the default, so DEFAULT_OPTIONS and any builder left alone cache in memory
         * and on disk.
         */
        private boolean cacheEnabled = true;

        public Builder setLoadingResId(int loadingResId) {
            this.loadingResId = loadingResId;
            return this;
        }

        public Builder setPlaceholderResId(int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        /**
         * A circle wins over rounded corners when both are set.
         */
        public Builder setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        /**
         * Only values above 0 round the corners; 0 or a negative value shows square corners.
         */
        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setBlur(boolean blur) {
            this.blur = blur;
            return this;
        }

        /**
         * Blur radius in pixels of the bitmap as decoded; used only with setBlur(true).
         */
        public Builder setBlurRadius(float blurRadius) {
            // If this is left at 0, the blur still uses a box radius of 1.
            this.blurRadius = blurRadius;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public DisplayOptions build() {
            return new DisplayOptions(this);
        }
    }
}
