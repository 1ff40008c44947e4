/*
 * Shows a paged, pull-to-refresh list of VChatEnity rows loaded through
 * VChatPresenter.loadFollowList, and forwards each row action from VChatFollowAdapter (follow,
 * chat, voice playback) to that same presenter. The presenter reports back through FollowListView:
 * showFollowList hands the rows to the adapter and records whether another page exists, and
 * onEmpty takes the same empty branch. The refresh and load-more listeners share the page and
 * hasMore fields. Views are built before initData, so the adapter and refresh layout exist when
 * the first results arrive.
 */
package braberio.renvefen.com.nearby.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;

import java.util.List;

import braberio.renvefen.com.daobase.db.entity.VChatEnity;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.nearby.ResourceIds;
import braberio.renvefen.com.nearby.adapter.VChatFollowAdapter;
import braberio.renvefen.com.nearby.vchat.VChatPresenter;

public class VChatFollowActivity extends RenveFenActivity implements View.OnClickListener, VChatFollowAdapter.VChatListener, VChatPresenter.FollowListView {

    private LoadMoreRecyclerView recyclerView;
    private VChatFollowAdapter adapter;
    private VChatPresenter presenter;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Next page to request. A refresh resets it to 1, and load-more increments it before asking,
     * so the second load-more after a refresh asks for page 3.
     */
    private int page = 1;
    /**
     * Starts false, so load-more does nothing until showFollowList reports another page.
     */
    private boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.activity_vchat_follow);
        initViews();
        initData();
    }

    private void initViews() {
        recyclerView = (LoadMoreRecyclerView) findViewById(ResourceIds.ViewIds.vChat_follow_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(RenveFenApplication.getInstance()));
        // The empty-refresh branch of showFollowList builds the adapter again with the same
        // argument.
        adapter = new VChatFollowAdapter(2);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        titleBar.setTitle(ResourceIds.StringIds.vchat_title_follow);
        refreshLayout = (SwipeRefreshLayout) findViewById(ResourceIds.ViewIds.swipeRefreshlayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The literal 1 matches the reset above, so the next load-more asks for page 2.
                presenter.loadFollowList(1);
            }
        });
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without another page, no request is sent and page is not advanced.
                if (hasMore) {
                    page++;
                    presenter.loadFollowList(page);
                }
            }
        });
    }

    private void initData() {
        // The listeners read the presenter field only when they fire, so creating it after
        // initViews still works.
        presenter = new VChatPresenter(this);
        presenter.setFollowListView(this);
        presenter.loadFollowList(1);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void updateFollow(long userID, boolean unFollow, VChatPresenter.FollowCallback followCallback) {
        presenter.follow(userID, unFollow,followCallback);
    }

    @Override
    public void startChat(VChatEnity enity) {
        presenter.requestVChat(this, enity);
    }

    @Override
    public void playVoice(VChatPresenter.VoicePathCallback voicePathCallback,String voicePath, ImageView voiceImageView) {
        presenter.playVoice(voicePathCallback,voicePath, voiceImageView);
    }

    @Override
    public void setVoicePath(String voicePath, ImageView voiceImageView) {
        presenter.togglePlayback(voicePath, voiceImageView);
    }


    @Override
    public void onEmpty() {
        // Counts as a refresh with no further pages, so the list is cleared and the no-follow text
        // is shown.
        showFollowList(null, true, false);
    }

    @Override
    public void showFollowList(List<VChatEnity> vChatEnities, boolean refresh, boolean hastMore) {
        // A null or empty page stops the indicators, ends paging and returns early. On refresh it
        // also clears the list and shows the no-follow text.
        if (vChatEnities == null || vChatEnities.size() == 0) {
            refreshLayout.setRefreshing(false);
            recyclerView.loadMoreComplete();
            this.hasMore = false;
            if (refresh) {
                // A fresh adapter drops every old row. It has no listener yet, so the listener is
                // set again.
                adapter = new VChatFollowAdapter(2);
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
                findViewById(ResourceIds.ViewIds.no_follow_tv).setVisibility(View.VISIBLE);
            }
            return;
        }
        // Any non-empty page hides the no-follow text left from an earlier empty refresh.
        findViewById(ResourceIds.ViewIds.no_follow_tv).setVisibility(View.GONE);
        // The refresh flag goes to addVChats together with the rows.
        adapter.addVChats(vChatEnities,refresh);
        refreshLayout.setRefreshing(false);
        recyclerView.loadMoreComplete();
        // Stored last, so the load-more guard only sees the new value after this page has been
        // handed on.
        this.hasMore = hastMore;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is released each time the activity leaves the foreground.
        presenter.release();
    }


}
