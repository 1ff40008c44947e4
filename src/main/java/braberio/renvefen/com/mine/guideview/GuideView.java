package braberio.renvefen.com.mine.guideview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A translucent mask laid over the whole activity with a hole around the guide's target and the
 * tip placed under it. Tapping the tip always closes the guide; tapping the mask closes it when
 * auto dismiss or dismiss-on-touch is set.
 */
public class GuideView {

    private final GuideBuilder builder;
    private boolean dismissOnTouch;
    private MaskView maskView;
    private ViewGroup parent;

    GuideView(GuideBuilder builder) {
        this.builder = builder;
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    /**
     * Adds the mask to the activity's window content and tells the listener it is shown.
     */
    public void show(Activity activity) {
        // With no target or a finishing activity nothing is added and onShown is not called.
        if (builder.targetView == null || activity.isFinishing()) {
            return;
        }
        // The decor view is used so the mask covers the whole window, not only the content area.
        parent = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        if (builder.tipView != null) {
            View tip = builder.tipView.getView(LayoutInflater.from(activity));
            tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The target's bounds are read once, at show time, so the tip does not follow the
            // target later. Example: target bottom 300 and offsetY -20 give a top margin of 280;
            // an unlaid-out target (bottom 0) gives just -20.
            params.topMargin = maskView.targetBounds().bottom > 0
                    ? (int) maskView.targetBounds().bottom + builder.offsetY : builder.offsetY;
            // A target partly off the left edge still places the tip at x = 0.
            params.leftMargin = Math.max(0, (int) maskView.targetBounds().left);
            maskView.addView(tip, params);
        }
        parent.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.guideListener != null) {
            builder.guideListener.onShown();
        }
    }

    /**
     * Removes the mask; the listener hears onDismissed once.
     */
    public void dismiss() {
        // Before show, or after an earlier dismiss, this returns early, so onDismissed fires at
        // most once per show.
        if (maskView == null || parent == null) {
            return;
        }
        parent.removeView(maskView);
        // Cleared so that a second call, such as a tip tap followed by a mask touch, returns
        // early.
        maskView = null;
        if (builder.guideListener != null) {
            builder.guideListener.onDismissed();
        }
    }

    /**
     * The mask: draws the dimmed screen with the hole cut out and takes the touches.
     */
    private class MaskView extends FrameLayout {

        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Activity activity) {
            super(activity);
            // FrameLayout skips onDraw by default; without this neither the mask nor the hole is
            // drawn.
            setWillNotDraw(false);
            // Alpha 0xb2 is 178 of 255, about 70% black.
            maskPaint.setColor(Color.argb(0xb2, 0, 0, 0));
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        /**
         * The target's bounds in window coordinates.
         */
        RectF targetBounds() {
            int[] location = new int[2];
            builder.targetView.getLocationInWindow(location);
            return new RectF(location[0], location[1], location[0] + builder.targetView.getWidth(),
                    location[1] + builder.targetView.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The CLEAR hole has to cut into an offscreen layer; drawn straight onto the canvas it
            // would also clear what lies under the mask.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            RectF bounds = targetBounds();
            if (builder.graphStyle == GuideBuilder.STYLE_CIRCLE) {
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), builder.focusRadius, holePaint);
            } else {
                canvas.drawRect(bounds, holePaint);
            }
            canvas.restoreToCount(layer);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With outsideTouchable the guide closes on the finger going down, and returning false
            // lets the gesture reach the views below.
            if (builder.outsideTouchable && event.getAction() == MotionEvent.ACTION_DOWN
                    && (builder.autoDismiss || dismissOnTouch)) {
                dismiss();
                return false;
            }
            // Otherwise the down event is consumed (by the return below), which is what makes the
            // matching up event arrive here to close the guide.
            if (event.getAction() == MotionEvent.ACTION_UP && (builder.autoDismiss || dismissOnTouch)) {
                dismiss();
                return true;
            }
            // With outsideTouchable the touch goes on to the screen below.
            return !builder.outsideTouchable;
        }
    }
}
