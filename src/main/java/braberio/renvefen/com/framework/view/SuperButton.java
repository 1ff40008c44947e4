/*
 * Button that paints its own background from custom XML attributes instead of a drawable resource.
 * The constructor first reads every attribute into fields and then builds a GradientDrawable by
 * running shape, gradient, size, stroke, corner and color steps on one shared drawable field. With
 * the selector attribute on, three such drawables for pressed, disabled and default states go into
 * a StateListDrawable; otherwise one drawable with the solid color or gradient is used. Text
 * gravity is then set from a small integer code.
 */
package braberio.renvefen.com.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import braberio.renvefen.com.framework.ResourceIds;

public class SuperButton extends Button {
    private float dashWidth;
    private float dashGap;
    private float strokeWidth;
    private int strokeColor;
    private int gradientOrientation;
    private int gradientAngle;
    private int gradientCenterX;
    private int gradientCenterY;
    private int gradientRadius;
    private int gradientStartColor;
    private int gradientCenterColor;
    private int gradientEndColor;
    private int gradientType;
    private int shapeType;
    private float cornersRadius;
    private int sizeWidth;
    private int sizeHeight;
    private int normalColor;
    private int pressedColor;
    private int disabledColor;
    private int solidColor;
    private int gravity;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private boolean useLevel;
    private boolean useSelector;
    private Context context;
    private GradientDrawable gradientDrawable;
    /**
     * Fallback for the solid and stroke colors when the XML leaves them unset.
     */
    private int defaultColor = 0x20000000;
    /**
     * Fallback for each of the three selector state colors.
     */
    private int defaultSelectorColor = 0x20000000;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes must be read before applyBackground, which builds the drawables from these
        // fields alone.
        readAttributes(attrs);
        applyBackground();
    }

    /**
     * Copies each styled attribute into a field, falling back to the defaults given here; with the
     * one-argument constructor attrs is null and every field takes its default. Dimensions come
     * back as whole pixels even where kept in float fields, and the TypedArray is recycled after
     * the last read.
     */
    private void readAttributes(AttributeSet attrs) {

        // 读取xml里设置的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.SuperButton);
        // Shape模块属性配置

        gravity = typedArray.getInt(ResourceIds.Styleable.SuperButton_sGravity, 0);
        shapeType = typedArray.getInt(ResourceIds.Styleable.SuperButton_sShapeType, 0);
        solidColor = typedArray.getColor(ResourceIds.Styleable.SuperButton_sSolidColor, defaultColor);
        pressedColor = typedArray.getColor(ResourceIds.Styleable.SuperButton_sSelectorPressedColor, defaultSelectorColor);
        disabledColor = typedArray.getColor(ResourceIds.Styleable.SuperButton_sSelectorDisableColor, defaultSelectorColor);
        normalColor = typedArray.getColor(ResourceIds.Styleable.SuperButton_sSelectorNormalColor, defaultSelectorColor);
        // Corners模块属性配置
        cornersRadius = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sCornersRadius, 0);
        topLeftRadius = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sCornersTopLeftRadius, 0);
        topRightRadius = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sCornersTopRightRadius, 0);
        bottomLeftRadius = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sCornersBottomLeftRadius, 0);
        bottomRightRadius = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sCornersBottomRightRadius, 0);
        // Stroke模块属性配置
        strokeWidth = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sStrokeWidth, 0);
        dashWidth = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sStrokeDashWidth, 0);
        dashGap = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sStrokeDashGap, 0);
        strokeColor = typedArray.getColor(ResourceIds.Styleable.SuperButton_sStrokeColor, defaultColor);
        // Size模块属性配置
        sizeWidth = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sSizeWidth, 0);
        // Only the height has a nonzero default, 48dp converted to pixels, which applySize uses
        // for rectangles.
        sizeHeight = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sSizeHeight,
                dpToPx(context, 48));
        // Gradient模块属性配置
        gradientOrientation = typedArray.getInt(ResourceIds.Styleable.SuperButton_sGradientOrientation, -1);
        gradientAngle = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sGradientAngle, 0);
        gradientCenterX = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sGradientCenterX, 0);
        gradientCenterY = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sGradientCenterY, 0);
        gradientRadius = typedArray.getDimensionPixelSize(ResourceIds.Styleable.SuperButton_sGradientGradientRadius, 0);
        // The fallback 0xFFFFFFFF is the int -1, which applyGradient reads as no center color, so
        // an unset center gives a two-stop gradient; an explicit opaque white center is read the
        // same way.
        gradientStartColor = typedArray.getColor(ResourceIds.Styleable.SuperButton_sGradientStartColor, 0xFFFFFFFF);
        gradientCenterColor = typedArray.getColor(ResourceIds.Styleable.SuperButton_sGradientCenterColor, 0xFFFFFFFF);
        gradientEndColor = typedArray.getColor(ResourceIds.Styleable.SuperButton_sGradientEndColor, 0xFFFFFFFF);
        gradientType = typedArray.getInt(ResourceIds.Styleable.SuperButton_sGradientType, 0);
        useLevel = typedArray.getBoolean(ResourceIds.Styleable.SuperButton_sGradientUseLevel, false);

        useSelector = typedArray.getBoolean(ResourceIds.Styleable.SuperButton_sUseSelector, false);
        // 资源释放
        typedArray.recycle();
    }

    void applyBackground() {
        // Clickable so the view receives the pressed state the selector drawable reacts to.
        setClickable(true);
        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            //noinspection deprecation
            setBackgroundDrawable(useSelector ? getSelector() : createDrawable(0));
        } else {
            setBackground(useSelector ? getSelector() : createDrawable(0));
        }
        applyGravity();
    }

    /**
     * Builds three separate drawables, since createDrawable replaces the shared field on each
     * call. StateListDrawable takes the first state set that matches, so pressed-and-enabled is
     * checked before disabled, and the empty set, which matches anything, must stay last as the
     * default.
     */
    public StateListDrawable getSelector() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, createDrawable(android.R.attr.state_pressed));
        // A negative attribute id means that state must be absent, here not enabled.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, createDrawable(-android.R.attr.state_enabled));
        stateListDrawable.addState(new int[]{}, createDrawable(android.R.attr.state_enabled));
        return stateListDrawable;
    }

    /**
     * The steps all work on the new drawable held in the shared field, and setSelectorColor runs
     * last so a state color replaces the solidColor set by applyGradient. With state 0, as on the
     * non-selector path, no case matches and the solid or gradient fill stays.
     */
    public GradientDrawable createDrawable(int state) {
        gradientDrawable = new GradientDrawable();
        applyShape();
        applyGradient();
        applySize();
        applyStroke();
        applyCornerRadius();
        setSelectorColor(state);
        return gradientDrawable;
    }

    /**
     * Codes 0 to 4 map to center, left, right, top and bottom; any other code leaves the button's
     * gravity unchanged.
     */
    private void applyGravity() {
        switch (gravity) {
            case 0:
                setGravity(Gravity.CENTER);
                break;
            case 1:
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case 4:
                setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }
    }

    private void setSelectorColor(int state) {
        // State colors apply only without a gradient, so a gradient button looks the same in every
        // state.
        if (gradientOrientation == -1) {
            switch (state) {
                case android.R.attr.state_pressed:
                    gradientDrawable.setColor(pressedColor);
                    break;
                case android.R.attr.state_enabled:
                    gradientDrawable.setColor(normalColor);
                    break;
                case -android.R.attr.state_enabled:
                    gradientDrawable.setColor(disabledColor);
                    break;
            }
        }
    }

    private void applyGradient() {
        if (gradientOrientation != -1) {
            // Below API 16 nothing is set here, and setSelectorColor skips gradients too, so such
            // a button gets no fill at all.
            if (Build.VERSION.SDK_INT >= 16) {
                gradientDrawable.setOrientation(toOrientation(gradientOrientation));
                if (gradientCenterColor == -1) {
                    gradientDrawable.setColors(new int[]{gradientStartColor, gradientEndColor});
                } else {
                    gradientDrawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
                }
                switch (gradientType) {
                    case 0:
                        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        break;
                    case 1:
                        // Only the radial type uses the radius attribute; linear and sweep ignore
                        // it.
                        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                        gradientDrawable.setGradientRadius(gradientRadius);
                        break;
                    case 2:
                        gradientDrawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                        break;
                }
                gradientDrawable.setUseLevel(useLevel);
                // The center is set only when both values are nonzero; otherwise the drawable
                // keeps its default center.
                if (gradientCenterX != 0 && gradientCenterY != 0) {
                    gradientDrawable.setGradientCenter(gradientCenterX, gradientCenterY);
                }
            }
        } else {
            gradientDrawable.setColor(solidColor);
        }
    }

    /**
     * Codes 0 to 7 step through the eight GradientDrawable orientations, starting at top-to-bottom
     * and turning one direction per code; any other code returns null.
     */
    private GradientDrawable.Orientation toOrientation(int orientation) {
        GradientDrawable.Orientation result = null;
        switch (orientation) {
            case 0:
                result = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 1:
                result = GradientDrawable.Orientation.TR_BL;
                break;
            case 2:
                result = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 3:
                result = GradientDrawable.Orientation.BR_TL;
                break;
            case 4:
                result = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 5:
                result = GradientDrawable.Orientation.BL_TR;
                break;
            case 6:
                result = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 7:
                result = GradientDrawable.Orientation.TL_BR;
                break;
        }
        return result;
    }

    /**
     * Codes 0 to 3 are rectangle, oval, line and ring; an unknown code keeps GradientDrawable's
     * default rectangle.
     */
    private void applyShape() {
        switch (shapeType) {
            case 0:
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case 1:
                gradientDrawable.setShape(GradientDrawable.OVAL);
                break;
            case 2:
                gradientDrawable.setShape(GradientDrawable.LINE);
                break;
            case 3:
                gradientDrawable.setShape(GradientDrawable.RING);
                break;
        }
    }

    /**
     * Intrinsic size is set only for rectangles; with the defaults that is width 0 and a 48dp
     * height.
     */
    private void applySize() {
        if (shapeType == 0) {
            gradientDrawable.setSize(sizeWidth, sizeHeight);
        }
    }

    private void applyStroke() {
        // The width is cast to int; a dash width of 0, the default, draws the stroke solid.
        gradientDrawable.setStroke((int) strokeWidth, strokeColor, dashWidth, dashGap);
    }

    /**
     * Rectangles only: a nonzero uniform radius wins; otherwise the per-corner radii go in as x,y
     * pairs in the order top-left, top-right, bottom-right, bottom-left, so all zeros give square
     * corners.
     */
    private void applyCornerRadius() {
        if (shapeType == 0) {
            if (cornersRadius != 0) {
                gradientDrawable.setCornerRadius(cornersRadius);
            } else {
                gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 48dp at density 1.33 is 63.84,
     * plus 0.5 is 64.34, giving 64.
     */
    private int dpToPx(Context context, float dp) {
        float s = context.getResources().getDisplayMetrics().density;
        return (int) (dp * s + 0.5f);
    }
}
