/*
 * Shows the full VChat list as a paged, pull-to-refresh list, forwards row actions from
 * VChatAdapter to VChatPresenter, and sets up the title bar from the current UserSession. The
 * presenter reports back through ChatListView: showVChatList passes rows and the refresh flag to
 * the adapter and stores hasMore, while showEmpty only stops the indicators. The refresh and
 * load-more listeners share page and hasMore. The fragment is registered on the default EventBus
 * only between onResume and onPause, and a sticky DismissEvent makes it reload page 1.
 */
package braberio.renvefen.com.nearby.ui.vchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.daobase.db.entity.VChatEnity;
import braberio.renvefen.com.framework.event.DismissEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.nearby.ResourceIds;
import braberio.renvefen.com.nearby.adapter.VChatAdapter;
import braberio.renvefen.com.nearby.ui.activity.VChatFollowActivity;
import braberio.renvefen.com.nearby.vchat.VChatPresenter;
import braberio.renvefen.com.prefs.PrefsFacade;

public class VChatAllFragment extends BaseFragment implements View.OnClickListener, VChatAdapter.VChatListener, VChatPresenter.ChatListView {

    private LoadMoreRecyclerView recyclerView;
    private VChatAdapter adapter;
    private VChatPresenter presenter;

    private SwipeRefreshLayout refreshLayout;

    /**
     * A refresh resets this to 1, and load-more increments it before requesting the next page.
     */
    private int page = 1;
    /**
     * False until the presenter reports more rows, so load-more is ignored before the first
     * result.
     */
    private boolean hasMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutIds.fragment_vchat_all;
    }

    @Override
    protected void initView(View view) {
        // Created first because the listeners and loadFirstPage below all call it.
        presenter = new VChatPresenter(getActivity());
        recyclerView = (LoadMoreRecyclerView) view.findViewById(ResourceIds.ViewIds.vChat_all_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VChatAdapter(0);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        presenter.setListView(this);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(ResourceIds.ViewIds.swipeRefreshlayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadVChatList(1);
            }
        });
        recyclerView.setLoadMoreState(false, false);
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pages are requested only while the last result reported more rows.
                if (hasMore) {
                    page++;
                    presenter.loadVChatList(page);
                }
            }
        });

        titleBar.setTitle(ResourceIds.StringIds.tab_miliao);
        // When getSex returns 1, the right text opens VChatFollowActivity. Any other value gets a
        // button that routes to one of three pages.
        if (UserSession.getInstance().getSex() == 1) {
            titleBar.setRightText("关注");
            titleBar.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(),VChatFollowActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            titleBar.setRightText("我的");
            titleBar.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes are tried in order: user info present with chatOpenStatus 1 goes to
                    // MINE_CHATTING_PAGER; otherwise a true "open_chatting"+userId preference goes
                    // to MINE_RELEASE_CHATTING_PAGER; otherwise MINE_OPEN_CHATTING_PAGER. For
                    // example, user id 42 with no user info and open_chatting42 set to true
                    // reaches the release page. The null check keeps getChatOpenStatus from
                    // running on missing info.
                    if (UserSession.getInstance().getUserInfo() != null
                            && UserSession.getInstance().getUserInfo().getChatOpenStatus() == 1) {
                        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_CHATTING_PAGER, null);
                        UriRouter.getInstance().dispatch(getContext(), uri);
                    } else if (PrefsFacade.getBoolean("open_chatting" + UserSession.getInstance().getUserId(), false)) {
                        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_RELEASE_CHATTING_PAGER, null);
                        UriRouter.getInstance().dispatch(getContext(), uri);
                    } else {
                        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_OPEN_CHATTING_PAGER, null);
                        UriRouter.getInstance().dispatch(getContext(), uri);
                    }
                }
            });
        }
        // The VIP icon is shown only when the user is neither VIP nor SVIP. The click listener
        // below is attached in both cases.
        if (!UserSession.getInstance().isVip() && !UserSession.getInstance().isSvip()) {
            titleBar.setRightIcon(ResourceIds.MipmapIds.w_y_vip);
        } else {
            titleBar.hideRightIcon();
        }
        titleBar.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP, null);
                UriRouter.getInstance().dispatch(getActivity(), uri);
            }
        });
        // Initial load, run once the title bar and listeners are ready.
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Sets the list view again before requesting, so a reload started from onEvent still
        // reports to this fragment.
        presenter.setListView(this);
        presenter.loadVChatList(1);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void toggleFollow(long userID, boolean isFavorite, VChatPresenter.FollowCallback followCallback) {
        presenter.follow(userID, isFavorite, followCallback);
    }

    @Override
    public void startChat(VChatEnity enity) {
        presenter.requestVChat(getContext(), enity);
    }

    @Override
    public void playVoiceWithCallback(VChatPresenter.VoicePathCallback voicePathCallback, String voicePath, ImageView voiceImageView) {
        presenter.playVoice(voicePathCallback, voicePath, voiceImageView);
    }

    @Override
    public void playVoice(String voicePath, ImageView voiceImageView) {
        presenter.togglePlayback(voicePath, voiceImageView);
    }

    @Override
    public void showVChatList(List<VChatEnity> enities, boolean refresh, boolean hasMore) {
        // Rows go straight to the adapter with the refresh flag, with no empty check here.
        adapter.addItems(enities, refresh);
        refreshLayout.setRefreshing(false);
        recyclerView.loadMoreComplete();
        this.hasMore = hasMore;
    }

    @Override
    public void showEmpty() {
        // Only stops both indicators. The current rows and hasMore stay as they were.
        refreshLayout.setRefreshing(false);
        recyclerView.loadMoreComplete();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here balances the register call in onResume, so the fragment is registered
        // only while resumed.
        presenter.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }


    /**
     * Because the event is sticky, a DismissEvent posted while paused is delivered when onResume
     * registers again. MAIN mode runs the handler on the UI thread, where the list calls are
     * valid.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DismissEvent dismissEvent) {
        if (dismissEvent != null) {
            loadFirstPage();
            // Removing the sticky event stops it from being delivered again, and reloading again,
            // on the next resume.
            EventBus.getDefault().removeStickyEvent(dismissEvent);
        }
    }
}
