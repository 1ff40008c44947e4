/*
 * Spinner view that draws twelve dots on a circle, one every 30 degrees, around a center fixed at
 * half of 90dp. While animating, each onDraw draws the ring in gray and then in the indicator
 * color, starting from the current index. It then posts a 50ms task that advances the index modulo
 * 12 and invalidates, so redraws keep chaining until stopAnimation clears the flag.
 */
package braberio.renvefen.com.framework.view.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import braberio.renvefen.com.framework.ResourceIds.ColorRes;
import braberio.renvefen.com.util.DeviceInfo;

public class RenveFenBallFadeIndicatorView extends View {
    private boolean            animating      = false;
    /**
     * Holds a color resource id, not a color value; it is resolved through getResources().getColor
     * whenever the paint is set.
     */
    private int                indicatorColor = ColorRes.Red_A;
    private Paint              paint;
	private float              circleSize     = 0.8f;
	private int                animationIndex = 0;

    public RenveFenBallFadeIndicatorView(Context context) {
        super(context);
		initView();
    }

    public RenveFenBallFadeIndicatorView(Context context,
                                       AttributeSet attrs) {
        super(context, attrs);
		initView();
    }

    public RenveFenBallFadeIndicatorView(Context context,
                                       AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
		initView();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating) {
			int drawIndex = animationIndex;
			drawGrayCircles(drawIndex, canvas);
	        drawColorCircles(drawIndex, canvas);
			// Each frame schedules the next. A task already posted still runs after stopAnimation,
			// but its redraw draws nothing and posts no further task, so the loop ends.
			this.postDelayed(new Runnable() {
	            @Override
	            public void run() {
	                animationIndex++;
	                if (animationIndex >= 12) {
	                    animationIndex = 0;
	                }
	                invalidate();
	            }
	        }, 50);
        }

    }
    
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int centerX;
    private int centerY;
    private int radius;

	private void drawGrayCircles(int startNumber, Canvas canvas) {
		setGrayPaint();
		float colorSize = 0;
		for (int index = 0; index <= 11; index++) {
			int[] position = calculatePosition(startNumber);
			// The dot radius grows from 0.8dp at the start index to 0.8 + 11/3, about 4.47dp, at
			// the eleventh step after it.
			drawCircle(position, DeviceInfo.dpToPx(getContext(), circleSize + colorSize/3), canvas);
			colorSize++;
			startNumber++;
			if (startNumber >= 12) {
				startNumber = 0;
			}
		}
	}
	
	private void drawColorCircles(int startNumber, Canvas canvas) {
		setColorPaint();
		float colorSize = 0;
		for (int index = 0; index <= 11; index++) {
			int[] position = calculatePosition(startNumber);
			drawCircle(position, DeviceInfo.dpToPx(getContext(), circleSize + colorSize/3), canvas);
			colorSize++;
			startNumber++;
			if (startNumber >= 12) {
				startNumber = 0;
			}
		}
	}
	
	private void drawCircle(int[] pos, int size, Canvas canvas) {
		canvas.drawCircle(pos[0], pos[1], size, paint);
	}
	
	private int[] calculatePosition(int number) {
		int[] position = new int[2];
		// Index n becomes n × 30 degrees in radians, turning clockwise on screen because y grows
		// downward. For example, n = 3 gives 90 degrees and places the dot directly below the
		// center.
		position[0] = centerX + ((int) (radius * Math.cos((number * 30 * 3.1415926f / 180))));
		position[1] = centerY + ((int) (radius * Math.sin((number * 30 * 3.1415926f / 180))));
		return position;
	}

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        if(paint!=null){
            paint.setColor(getResources().getColor(indicatorColor));
        }
		
    }

	public void startAnimation() {
		animating = true;
		invalidate();
	}

	public void stopAnimation() {
		animating = false;
		invalidate();
	}
	
	private void setGrayPaint() {
        if(paint==null){
            paint = new Paint();
        }
		paint.setColor(getResources().getColor(ColorRes.Black_G_38));
	}
	
	private void setColorPaint() {
        if(paint==null){
            paint = new Paint();
        }
		paint.setColor(getResources().getColor(indicatorColor));
	}
	
	private void initView() {
		paint = new Paint();
		paint.setColor(getResources().getColor(indicatorColor));
		
		int size = 90;
		// The center is half of 90dp, and the radius is that minus 30 pixels. For example, if 90dp
		// is 270px, the center is 135px and the radius 105px.
		centerX = (int) (toPx(size) / 2f);
		centerY = centerX;
		radius = centerY - 30;
	}
	
	private int toPx(int value) {
		return DeviceInfo.dpToPx(getContext(), value);
	}

}
