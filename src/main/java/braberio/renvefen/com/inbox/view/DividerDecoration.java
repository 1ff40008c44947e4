/*
 * Draws a divider drawable after each visible child of a RecyclerView and reserves matching space
 * for it. getItemOffsets pads each item on its right (horizontal) or bottom (vertical) by the
 * drawable's intrinsic width or height. onDraw then paints the drawable into exactly that gap, so
 * both must use the same dimension. Orientation is checked in setOrientation, which the
 * constructor also calls, and only the two LinearLayoutManager constants pass.
 */
package braberio.renvefen.com.inbox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import braberio.renvefen.com.inbox.R;

/**
 * describe: RecyclerView 分割线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private Context context;

    private int orientation;

    public DividerDecoration(Context context,int orientation) {
        this.context = context;
        // Loaded once. Its intrinsic size sets both the gap and the drawn thickness. A drawable
        // with no intrinsic size reports -1, and that value is used as is.
        divider = context.getResources().getDrawable(R.drawable.chat_report_reason_divider);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Any other value, for example 5, throws before the field is assigned, so a later call
        // keeps the previous orientation.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every value except HORIZONTAL takes the vertical path, and setOrientation admits only
        // VERTICAL as the other value.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawHorizontal(c, parent,state);
        } else {
            drawVertical(c, parent,state);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The divider spans the parent's width inside its padding, not the child's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are counted, so only on-screen items get dividers, and the last
        // of them gets one too.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Example: a child with bottom 200, bottomMargin 8 and a 2 px drawable gives bounds
            // 208 to 210, inside the gap added by getItemOffsets. getBottom ignores translation,
            // so the divider does not follow a moving child.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top+ divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent,RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Mirrors drawVertical: the divider starts at the child's right edge plus its right
            // margin and fills the parent's padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left +divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


    /*重写getItemOffsets方法，为item设置偏移量,
     *通过外部传过来的orientation参数来判断要设置水平还是垂直偏移量来绘制分割线
     */
    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent,RecyclerView.State state) {
        // The offset goes only on the right or bottom, so the last item also gets a trailing gap.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }
}
