/*
 * A ViewPager whose touch interception catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException thrown by the base class, logs them, and reports the event as not
 * intercepted.
 */
package braberio.renvefen.com.mine.photoview.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import braberio.renvefen.com.util.Logger;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Starts false so that when the base call throws, the event is not intercepted and stays
        // with the child views instead of crashing the gesture.
        boolean isTouch = false;
        try {
            isTouch = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Logger.logError("HackyViewPager","hacky viewpager error1");
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger.logError("HackyViewPager","hacky viewpager error2");
        }
        return isTouch;
    }

}
