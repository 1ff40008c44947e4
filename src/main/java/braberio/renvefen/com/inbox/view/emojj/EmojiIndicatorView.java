package braberio.renvefen.com.inbox.view.emojj;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of dots under the emoji pages; the dot of the shown page is dark, the others light.
 */
public class EmojiIndicatorView extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF888888;
    private static final int NORMAL_COLOR = 0xFFDDDDDD;

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Builds one dot per page, the first one selected. */
    public void setCount(int count) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackground(dot(i == 0 ? SELECTED_COLOR : NORMAL_COLOR));
            addView(dot, params);
        }
    }

    /** Moves the selection from page from to page to. */
    public void moveIndicator(int from, int to) {
        if (from >= 0 && from < getChildCount()) {
            getChildAt(from).setBackground(dot(NORMAL_COLOR));
        }
        if (to >= 0 && to < getChildCount()) {
            getChildAt(to).setBackground(dot(SELECTED_COLOR));
        }
    }

    private static GradientDrawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
