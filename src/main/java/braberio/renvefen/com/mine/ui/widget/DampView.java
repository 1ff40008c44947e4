/*
 * A ScrollView that stretches a header ImageView when the content is pulled down and springs it
 * back when the finger lifts. It also tells a listener whether the vertical scroll is at or past
 * 300 pixels. On touch down it records the image's bounds and builds a StretchCalculator anchored
 * at the image bottom. Each move turns finger travel into a new layout height, and on release a
 * Scroller runs from the current bottom back to the recorded height, with computeScroll applying
 * each step. setImageView must be called first; until then every touch goes straight to the
 * ScrollView.
 */
package braberio.renvefen.com.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * 说明：形变背景类
 * <p/>
 */
public class DampView extends ScrollView {

		/**
		 * The callbacks are not edge-triggered: each scroll change calls exactly one of them when
		 * a listener is set.
		 */
		public interface BorderListener{
			void onBorderReached();
			void onBorderLeft();
		}
	
    float touchX;
    float touchY;
    
    float downX;
    float downY;
    
    int viewWidth;
    int viewHeight;
    int startLeft;
    private Scroller scroller;
    int imageHeight;
    ImageView imageView;
    int startBottom;
    /**
     * Set on touch up and cleared on a stretching move; computeScroll resizes the image only while
     * it is true.
     */
    boolean released;
    StretchCalculator calculator;
    
    private BorderListener listener;
    
    public void setOnBorderListener(BorderListener l){
    	listener = l;
    }
    
	public DampView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
	}

	public DampView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// A scroll offset of 300 or more reports the border as reached, and anything below reports
		// it as left, on every scroll change.
		if(t >= 300 && listener != null){
			listener.onBorderReached();
		}
		
		if(t < 300 && listener != null){
			listener.onBorderLeft();
		}
	}

    public void setImageView(ImageView view) {
        this.imageView = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        // While the spring-back animation is still running, the event goes to the ScrollView's
        // onTouchEvent and skips child dispatch and all stretching.
        if (!scroller.isFinished()) {
            return super.onTouchEvent(event);
        }

        touchX = event.getX();
        touchY = event.getY();

        if ( imageView == null ) {
            return super.dispatchTouchEvent(event);
        }

        int scrollY = imageView.getTop();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if ( imageView != null ) {
                	startLeft = imageView.getLeft();
                	startBottom = imageView.getBottom();
                }
                viewWidth = getWidth();
                viewHeight = getHeight();
                // The height recorded here is where the spring-back animation ends.
                imageHeight = imageView.getHeight();

                downX = touchX;
                downY = touchY;
                // Only the start point is kept by StretchCalculator; the end point with its 200 px
                // offset is ignored.
                calculator = new StretchCalculator(imageView.getLeft(), imageView.getBottom(),
                        imageView.getLeft(), imageView.getBottom()+200);
                break;
                
            case MotionEvent.ACTION_MOVE:
                if ( imageView.isShown() ) {
                    // 判断跟布局滑动与否，没有滑动动，才进行下拉
                    if ( imageView.getTop() >= 0 ) {
                    	if(calculator != null){
                    		// The bottom grows by the finger distance divided by 2.5: with a
                    		// bottom of 400 and a 100 px downward drag, bot is 440.
                    		int bot = calculator.stretch(touchY - downY);// 让下拉的头有弹性
                    		//允许下滚
                    		if(bot >= startBottom){
                    			// The limit is measured from the current bottom, so a single move
                    			// can add at most 200 px beyond where the image is now.
                    			if(bot <= imageView.getBottom() + 200){
                    				ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                    layoutParams.height = bot;
                                    imageView.setLayoutParams(layoutParams);
                    			}
                    		}
                    	}
                        released = false;
                    }
                }
                break;
                
            case MotionEvent.ACTION_UP:
                // 手指离开后恢复图片
                released = true;
                // The scroll runs from (left, bottom) by (-left, recorded height minus bottom)
                // over 500 ms, so y ends at the height captured on touch down.
                scroller.startScroll(imageView.getLeft(), imageView.getBottom(), 0 - imageView.getLeft(),
                		imageHeight - imageView.getBottom(), 500);
                // invalidate causes a redraw, which drives computeScroll for each animation step.
                invalidate();
            	break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // The image is laid out from the top-left corner with its bottom at the animated y.
            imageView.layout(0, 0, x+ imageView.getWidth(), y);
            invalidate();

            if (!scroller.isFinished() && released){
                // Heights of 200 px or less are not written during the spring-back, and updates
                // stop once the scroller finishes or a new drag clears released.
                if ( y > 200 ) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = y;
                    imageView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Keeps only the starting left and bottom; stretch returns that bottom plus the distance
     * divided by 2.5, truncated to int.
     */
    public class StretchCalculator {
    	
    	private int left;
    	private int bottom;

        public StretchCalculator(int startX, int startY, int endX, int endY) {
            this.left = startX;
            this.bottom = startY;
        }

        public int stretch(float dis) {
            // A negative distance lowers the result, for example a -50 px drag from bottom 400
            // gives 380.
            return (int)(bottom + dis/2.5f);
        }

    }
}
