package braberio.renvefen.com.framework.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that asks its LoadMoreListener for the next page once the last item has come into
 * view while the list is scrolled. Only one request is out at a time: the list counts as loading
 * from the call until loadMoreComplete, and a list marked as having no more pages never asks.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private LoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean noMore;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A layout pass without movement (dx and dy both 0) does not count as reaching
                // the end.
                if (dx == 0 && dy == 0) {
                    return;
                }
                checkLoadMore();
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Sets the paging state: whether a page request is out, and whether the last page has been
     * reached. The screens call it with (false, false) when they (re)start paging.
     */
    public void setLoadMoreState(boolean loading, boolean noMore) {
        this.loading = loading;
        this.noMore = noMore;
    }

    /**
     * Ends the current page request, successful or not, so the next scroll to the end asks again.
     */
    public void loadMoreComplete() {
        loading = false;
    }

    /**
     * Brings the item at position back into view after the adapter or layout manager changed.
     */
    public void restoreScrollPosition(int position) {
        if (getAdapter() != null && position >= 0 && position < getAdapter().getItemCount()) {
            scrollToPosition(position);
        }
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || loading || noMore || getAdapter() == null || getChildCount() == 0) {
            return;
        }
        int itemCount = getAdapter().getItemCount();
        // The highest adapter position on screen is taken over all children, so reversed layouts
        // (the chat lists, paging towards older messages at the top) pass the same test.
        int lastPosition = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            lastPosition = Math.max(lastPosition, getChildAdapterPosition(getChildAt(i)));
        }
        if (itemCount > 0 && lastPosition >= itemCount - 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
