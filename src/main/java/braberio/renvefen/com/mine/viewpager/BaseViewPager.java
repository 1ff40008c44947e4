package braberio.renvefen.com.mine.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The banner's ViewPager: CycleViewPager turns swiping off (setScrollable(false)) while a banner
 * has a single page, so touches then leave the pages where they are.
 */
public class BaseViewPager extends ViewPager {

    private boolean scrollable = true;

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When not scrollable, super is never called, so ViewPager sees no touch and cannot start
        // a swipe.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves the touch to the pages' own views.
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
