package braberio.renvefen.com.find.ui.activity;

import android.os.Bundle;

import braberio.renvefen.com.find.R;
import braberio.renvefen.com.find.condition.FindAppPresenter;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;

/**
 * The app wall (route FINDAPP, from the find tab's app row): FindAppPresenter loads the
 * recommended apps page by page into recyclerView, the next page when the list's end is reached.
 */
public class FindAppActivity extends RenveFenActivity {

    /** Public so FindAppPresenter can fill it and end its load-more state. */
    public LoadMoreRecyclerView recyclerView;
    /**
     * Created in onCreate after recyclerView is bound, because the presenter fills that view.
     */
    private FindAppPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_app);
        commonTitleBar.setTitle(getString(R.string.find_app_title));
        recyclerView = (LoadMoreRecyclerView) findViewById(R.id.find_app_list);
        presenter = new FindAppPresenter(this);
        // The listener passes no page number. The presenter keeps track of which page comes next.
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });
        // The presenter dismisses the dialog on every reply and error.
        LoadingDialogHelper.showLoading(this);
        // Page numbering starts at 1. The first page is loaded after the listener is set, so a
        // short first page can still trigger load-more.
        presenter.loadPage(1);
    }
}
