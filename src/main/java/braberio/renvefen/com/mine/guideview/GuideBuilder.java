package braberio.renvefen.com.mine.guideview;

import android.view.View;

/**
 * Collects the settings of a one-time guide (the view to highlight, the shape and size of the
 * hole, the tip and how the guide goes away) and builds the GuideView that shows them. The setters
 * return the builder so they can be chained.
 */
public class GuideBuilder {

    /** Hole drawn as a rectangle around the target. */
    public static final int STYLE_RECT = 0;
    /** Hole drawn as a circle around the target's centre. */
    public static final int STYLE_CIRCLE = 1;

    View targetView;
    /**
     * Read only for STYLE_CIRCLE; the default 0 draws no visible hole.
     */
    int focusRadius;
    /**
     * Any value other than STYLE_CIRCLE draws the rectangular hole.
     */
    int graphStyle = STYLE_RECT;
    /**
     * Added to the target's bottom edge, or used alone as the tip's top margin when that edge is
     * at 0 or above.
     */
    int offsetY;
    boolean outsideTouchable;
    /**
     * On by default, so a touch on the mask closes the guide unless this is turned off.
     */
    boolean autoDismiss = true;
    GuideListener guideListener;
    Component tipView;

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * Radius of the circular hole, in pixels.
     */
    public GuideBuilder setFocusRadius(int focusRadius) {
        this.focusRadius = focusRadius;
        return this;
    }

    /**
     * STYLE_RECT (0) or STYLE_CIRCLE (1).
     */
    public GuideBuilder setGraphStyle(int graphStyle) {
        this.graphStyle = graphStyle;
        return this;
    }

    /**
     * Shifts the tip vertically, in pixels (negative moves it up).
     */
    public GuideBuilder setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /**
     * Whether touches outside the hole pass through to the screen below.
     */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /**
     * Whether any touch on the mask closes the guide.
     */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setGuideListener(GuideListener guideListener) {
        this.guideListener = guideListener;
        return this;
    }

    public GuideBuilder setTipView(Component tipView) {
        this.tipView = tipView;
        return this;
    }

    /**
     * The GuideView keeps this builder and reads its fields when shown, drawn and touched, so
     * setter calls made later still take effect.
     */
    public GuideView build() {
        return new GuideView(this);
    }

    /**
     * Told when the guide appears and when it goes away.
     */
    public interface GuideListener {
        void onShown();

        void onDismissed();
    }
}
