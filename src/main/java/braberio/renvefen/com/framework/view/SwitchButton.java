package braberio.renvefen.com.framework.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import braberio.renvefen.com.framework.ResourceIds.Styleable;

/**
 * An on/off switch drawn on a canvas: a rounded track in the checked or unchecked colour with a
 * round button that slides to the right when checked. A tap toggles it; setChecked sets it from
 * code. Both tell the OnCheckedChangeListener when the state really changes. The look comes from
 * the sb_* attributes of the layout.
 */
public class SwitchButton extends View implements View.OnClickListener {

    /**
     * Told after each change of the checked state, from a tap or from setChecked.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    /**
     * Used when the layout gives no exact size; resolveSize caps it at an AT_MOST limit.
     */
    private static final int DEFAULT_WIDTH_DP = 52;
    private static final int DEFAULT_HEIGHT_DP = 30;

    private float shadowRadius;
    private float shadowOffset;
    private int shadowColor;
    private int uncheckColor;
    private int checkedColor;
    private float borderWidth;
    private int checkLineColor;
    private float checkLineWidth;
    private int uncheckCircleColor;
    private float uncheckCircleWidth;
    private float uncheckCircleRadius;
    private boolean shadowEffect;
    private int effectDuration;
    private int buttonColor;
    private boolean showIndicator;
    private int backgroundColor;
    private boolean enableEffect;

    /**
     * checked is the state. fraction is only the drawn position, which lags behind it while
     * animating.
     */
    private boolean checked;
    /**
     * Position of the button between the left (0) and the right (1) end of the track.
     */
    private float fraction;
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute the layout leaves out takes the default below; dp defaults are converted
        // to pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.SwitchButton);
        shadowRadius = a.getDimension(Styleable.SwitchButton_sb_shadow_radius, dp(2.5f));
        shadowOffset = a.getDimension(Styleable.SwitchButton_sb_shadow_offset, dp(1.5f));
        shadowColor = a.getColor(Styleable.SwitchButton_sb_shadow_color, 0x33000000);
        uncheckColor = a.getColor(Styleable.SwitchButton_sb_uncheck_color, 0xFFDDDDDD);
        checkedColor = a.getColor(Styleable.SwitchButton_sb_checked_color, 0xFF51D367);
        borderWidth = a.getDimension(Styleable.SwitchButton_sb_border_width, dp(1));
        checkLineColor = a.getColor(Styleable.SwitchButton_sb_checkline_color, Color.WHITE);
        checkLineWidth = a.getDimension(Styleable.SwitchButton_sb_checkline_width, dp(1));
        uncheckCircleColor = a.getColor(Styleable.SwitchButton_sb_uncheckcircle_color, 0xFFAAAAAA);
        uncheckCircleWidth = a.getDimension(Styleable.SwitchButton_sb_uncheckcircle_width, dp(1.5f));
        uncheckCircleRadius = a.getDimension(Styleable.SwitchButton_sb_uncheckcircle_radius, dp(4));
        checked = a.getBoolean(Styleable.SwitchButton_sb_checked, false);
        shadowEffect = a.getBoolean(Styleable.SwitchButton_sb_shadow_effect, true);
        effectDuration = a.getInt(Styleable.SwitchButton_sb_effect_duration, 300);
        buttonColor = a.getColor(Styleable.SwitchButton_sb_button_color, Color.WHITE);
        showIndicator = a.getBoolean(Styleable.SwitchButton_sb_show_indicator, true);
        backgroundColor = a.getColor(Styleable.SwitchButton_sb_background, Color.WHITE);
        enableEffect = a.getBoolean(Styleable.SwitchButton_sb_enable_effect, true);
        a.recycle();

        // The initial state from sb_checked is drawn at once, without animation and without
        // notifying anyone.
        fraction = checked ? 1f : 0f;
        setOnClickListener(this);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current state again does nothing and notifies nobody.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // The listener is told at once, before the animation ends; isChecked already returns the
        // new state.
        moveButton(checked ? 1f : 0f);
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void onClick(View v) {
        // A disabled switch ignores taps, but setChecked still works.
        if (isEnabled()) {
            toggle();
        }
    }

    private void moveButton(float target) {
        // Cancelling leaves fraction where it stopped, so a reversal mid-way starts from there and
        // does not jump.
        if (animator != null) {
            animator.cancel();
        }
        // With the effect off, or with no window token (not attached), the button jumps straight
        // to the target.
        if (!enableEffect || getWindowToken() == null) {
            fraction = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(fraction, target);
        // Duration in milliseconds, from sb_effect_duration (default 300).
        animator.setDuration(effectDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(DEFAULT_WIDTH_DP), widthMeasureSpec);
        int height = resolveSize((int) dp(DEFAULT_HEIGHT_DP), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Leaves room for the button shadow or the border stroke, whichever is larger. With the
        // defaults, 2.5 + 1.5 = 4 dp beats 1 dp.
        float inset = Math.max(shadowRadius + shadowOffset, borderWidth);
        float left = getPaddingLeft() + inset;
        float top = getPaddingTop() + inset;
        float right = getWidth() - getPaddingRight() - inset;
        float bottom = getHeight() - getPaddingBottom() - inset;
        float height = bottom - top;
        // A corner radius of half the height makes the track ends semicircles.
        float corner = height / 2f;

        // Track: background with the unchecked border, then the checked colour growing with the
        // button's position.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, corner, corner, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(uncheckColor);
        canvas.drawRoundRect(rect, corner, corner, paint);
        // The checked colour fades in with fraction: alpha 0 at 0, 127 at 0.5, 255 at 1. setAlpha
        // comes after setColor because setColor resets alpha.
        if (fraction > 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(checkedColor);
            paint.setAlpha((int) (255 * fraction));
            canvas.drawRoundRect(rect, corner, corner, paint);
            paint.setAlpha(255);
        }

        if (showIndicator) {
            // A short line on the left when checked, a small ring on the right when not.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(checkLineWidth);
            paint.setColor(checkLineColor);
            // The line fades in as the ring fades out.
            paint.setAlpha((int) (255 * fraction));
            float lineX = left + corner;
            canvas.drawLine(lineX, top + height * 0.3f, lineX, bottom - height * 0.3f, paint);
            paint.setStrokeWidth(uncheckCircleWidth);
            paint.setColor(uncheckCircleColor);
            paint.setAlpha((int) (255 * (1f - fraction)));
            canvas.drawCircle(right - corner, top + corner, uncheckCircleRadius, paint);
            paint.setAlpha(255);
        }

        // Button.
        float buttonRadius = corner - borderWidth;
        // Example: left 10, right 110, height 30 give corner 15. The centre runs from 25 when
        // unchecked to 95 when checked, and sits at 60 at fraction 0.5.
        float cx = left + corner + (right - left - 2 * corner) * fraction;
        float cy = top + corner;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(buttonColor);
        if (shadowEffect) {
            paint.setShadowLayer(shadowRadius, 0, shadowOffset, shadowColor);
        }
        canvas.drawCircle(cx, cy, buttonRadius, paint);
        // Cleared so the track of the next frame is drawn without the shadow.
        paint.clearShadowLayer();
    }
}
