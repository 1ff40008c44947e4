package braberio.renvefen.com.mine.photoview.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The full-screen photo view: the picture is fitted to the view, two fingers zoom it (up to 4x),
 * one finger pans a zoomed picture, a double tap toggles 2x at the tapped point, and a single tap
 * is a click. While the zoomed picture can still move sideways it reports that through
 * canScrollHorizontally, so the photo pager around it pages only at the picture's edges.
 */
public class PinchImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    /** Fits the drawable into the view (centre, whole picture visible). */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan, applied on top of baseMatrix. */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // super is called directly because only the MATRIX scale type makes setImageMatrix take
        // effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what makes the detector deliver the scroll,
                // double-tap and tap events that follow it.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // No panning while two fingers scale, so zooming around the focus point is not
                // dragged as well.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // The distances are the old position minus the new one, so they are negated to
                // move the picture with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 allows for float error, so a zoom of about 1 counts as unzoomed and
                // goes to 2x. Any larger zoom goes back to 1; at 3x the factor is 1/3.
                float target = getZoom() > 1.01f ? 1f : DOUBLE_TAP_ZOOM;
                zoomBy(target / getZoom(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new picture starts fitted and unzoomed.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a resize discards the user's zoom and pan.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always true, so the detectors keep receiving the whole gesture even when they ignore an
        // event.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return false;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Half a pixel of slack absorbs float rounding. Example: rect.left at -0.3 counts as
        // resting on the edge, so the pager may take over.
        return direction < 0 ? rect.left < -0.5f : rect.right > viewWidth + 0.5f;
    }

    /** Current zoom on top of the fitted size, 1 when not zoomed. */
    private float getZoom() {
        zoomMatrix.getValues(values);
        // This reads zoomMatrix alone, so the fit scale is not included. The matrix is only ever
        // scaled uniformly, so the X scale stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    /** Zooms by factor around (x, y), kept between the fitted size and MAX_ZOOM. */
    private void zoomBy(float factor, float x, float y) {
        float zoom = getZoom();
        // Example: at 3x a factor of 2 would reach 6x, so it becomes 4/3 and lands exactly on 4x.
        if (zoom * factor < 1f) {
            factor = 1f / zoom;
        } else if (zoom * factor > MAX_ZOOM) {
            factor = MAX_ZOOM / zoom;
        }
        zoomMatrix.postScale(factor, factor, x, y);
        applyMatrix();
    }

    /**
     * Back to the fitted picture. Also runs from ImageView's constructor (a src attribute sets the
     * drawable) before this class's fields exist, hence the null check.
     */
    private void resetMatrix() {
        if (zoomMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        zoomMatrix.reset();
        baseMatrix.reset();
        // A drawable without an intrinsic size, or a view not yet measured, leaves baseMatrix as
        // the identity until the next reset.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the picture on screen (centred along a side where it is smaller than the view, no gap
     * at the edges where it is larger) and shows it.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Example: a view 1080 wide and a picture 540 wide at left 100 give dx = 270 - 100 =
            // 170, which centres it.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction is folded into zoomMatrix, so later gestures start from the clamped
            // position.
            zoomMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    /** Where the picture is drawn in view coordinates, or null without a picture. */
    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // drawMatrix is scratch here; applyMatrix sets it again before handing it to the view.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        // The same RectF field is returned each time and is overwritten by the next call.
        return displayRect;
    }
}
