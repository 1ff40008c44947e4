package braberio.renvefen.com.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * The scroll view of the user page, which holds the tab pager (MyViewPager). A gesture is taken
 * for scrolling only once it moves more up or down than sideways, so a sideways swipe reaches
 * the pager inside and turns its page.
 */
public class MyScrollView extends ScrollView {

    /**
     * Pixel distance a touch must travel before it counts as a drag, scaled to the screen density.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Both distances are measured from this down point for the whole gesture, not from
                // the previous move.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // A mostly sideways move belongs to the pager.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        // Every other case gets ScrollView's own rule, which takes vertical drags past the slop.
        return super.onInterceptTouchEvent(ev);
    }
}
