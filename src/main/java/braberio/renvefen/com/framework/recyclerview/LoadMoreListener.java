package braberio.renvefen.com.framework.recyclerview;

/**
 * Told by LoadMoreRecyclerView when the list has been scrolled to its last item and the next page
 * should be fetched. The list stays in its loading state until loadMoreComplete is called.
 */
public interface LoadMoreListener {

    void onLoadMore();
}
