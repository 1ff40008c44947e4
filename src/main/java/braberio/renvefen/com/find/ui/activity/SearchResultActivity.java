package braberio.renvefen.com.find.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import braberio.renvefen.com.find.R;
import braberio.renvefen.com.find.condition.SearchResultPresenter;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;

/**
 * The users found by the saved search condition (opened by SearchConditionPresenter):
 * SearchResultPresenter loads them page by page; pull to refresh, the list's end loads the next
 * page, and the failed-load view's retry loads again.
 */
public class SearchResultActivity extends RenveFenActivity implements LoadFailedView.Listener {

    /** Public so SearchResultPresenter can drive them. */
    public LoadMoreRecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LoadFailedView loadFailedView;
    private SearchResultPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        commonTitleBar.setTitle(getString(R.string.yue_title_searchResult));
        recyclerView = (LoadMoreRecyclerView) findViewById(R.id.search_result_recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.search_swiperl);
        loadFailedView = (LoadFailedView) findViewById(R.id.search_no_network_ll);
        loadFailedView.setListener(this);
        // Built after the three public views are bound, since setupRefresh and the first load use
        // them.
        presenter = new SearchResultPresenter(this);
        // The presenter hooks pull-to-refresh itself. No refresh listener is set here.
        presenter.setupRefresh();
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        // The first load and the retry use the same arguments, so a retry starts exactly like
        // opening the screen.
        presenter.loadSearchResult(true, true);
    }

    @Override
    public void onRetry() {
        presenter.loadSearchResult(true, true);
    }
}
