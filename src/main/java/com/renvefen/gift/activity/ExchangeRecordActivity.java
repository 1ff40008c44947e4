/*
 * Shows the paged exchange history, with pull-to-refresh and load-more driven by an
 * ExchangeRecordPresenter. The activity only looks up its views and exposes them as public fields;
 * loading, refreshing and paging are all started through the presenter, which is built with this
 * activity.
 */
package com.renvefen.gift.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.renvefen.gift.GiftResourceIds;
import com.renvefen.gift.exchange.ExchangeRecordPresenter;

import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;

public class ExchangeRecordActivity extends RenveFenActivity {
	public LoadMoreRecyclerView recordList;
	public TextView emptyText;
	public View topLayout;
	public SwipeRefreshLayout refreshLayout;
	private ExchangeRecordPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(GiftResourceIds.LayoutIds.activity_exchange_record);
		titleBar.setTitle(getResources().getString(GiftResourceIds.StringIds.gift_exchange_record));
		// The presenter is created before any of the public view fields are assigned.
		presenter = new ExchangeRecordPresenter(this);
		refreshLayout = (SwipeRefreshLayout) findViewById(GiftResourceIds.ViewIds.record_refreshLayout);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
			android.R.color.holo_orange_light, android.R.color.holo_red_light);
		recordList = (LoadMoreRecyclerView) findViewById(GiftResourceIds.ViewIds.record_recycler);
		emptyText = (TextView) findViewById(GiftResourceIds.ViewIds.record_empty_tv);
		topLayout = findViewById(GiftResourceIds.ViewIds.record_top_rl);
		// The first load starts only after the list, empty text and top layout are bound, and
		// setupRefresh runs only after refreshLayout is.
		presenter.loadRecords(1, false, true);
		presenter.setupRefresh();
		// Each load-more event from the list is forwarded to the presenter's loadMore.
		recordList.setLoadMoreListener(new LoadMoreListener() {
			@Override
			public void onLoadMore() {
				presenter.loadMore();
			}
		});
		recordList.setLoadMoreState(false, false);
	}
}
