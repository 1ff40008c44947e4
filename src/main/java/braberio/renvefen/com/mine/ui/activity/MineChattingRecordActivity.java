package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.ChattingRecordPresenter;

/**
 * 密聊记录: the paid chats the hostess has had ("chatting_record_list"), a page at a time, with the
 * number of people at the top; pull to refresh, scroll to load more.
 */
public class MineChattingRecordActivity extends RenveFenActivity {

    /**
     * Public so ChattingRecordPresenter, which is handed this activity, can drive them directly.
     */
    public TextView countText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LoadMoreRecyclerView recyclerView;
    public View emptyLayout;
    public View emptyImage;
    public LoadFailedView errorView;

    private ChattingRecordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_mine_chatting_record);
        titleBar.setTitle(getString(MineResources.StringIds.mine_title_chatting_record));
        countText = (TextView) findViewById(MineResources.Id2.chatting_record_peopleNum_tv);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(MineResources.Id2.chatting_record_swiperl);
        recyclerView = (LoadMoreRecyclerView) findViewById(MineResources.Id2.chatting_record_recycler);
        emptyLayout = findViewById(MineResources.Id2.chatting_record_num_rl);
        emptyImage = findViewById(MineResources.Id2.chatting_record_empty_ll);
        errorView = (LoadFailedView) findViewById(MineResources.Id2.chatting_record_no_network);

        // The presenter is created only after every view is bound, since setupRefresh and the
        // first load reach these public fields.
        presenter = new ChattingRecordPresenter(this);
        presenter.setupRefresh();
        presenter.loadRecords(false, true);
    }
}
