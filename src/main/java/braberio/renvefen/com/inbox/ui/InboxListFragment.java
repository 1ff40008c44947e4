package braberio.renvefen.com.inbox.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.PagerSelectEvent;
import braberio.renvefen.com.framework.event.RecentActionEvent;
import braberio.renvefen.com.framework.event.RecentUIEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.inbox.recent.VChatRecentPresenter;

/**
 * The paid-chat (蜜聊, VChat) recents page of the inbox tabs, msgType 3, driven by
 * VChatRecentPresenter. It sits at page 1 of the tabs and loads the first time that page is
 * selected; the "more" link opens the chatting pages.
 */
public class InboxListFragment extends BaseFragment implements View.OnClickListener {

    private VChatRecentPresenter presenter;
    public View emptyLayout;
    public View networkErrorLayout;
    public View deleteBottomLayout;
    public LoadMoreRecyclerView recyclerView;
    public ImageView emptyImage;
    public TextView emptyText;
    public TextView moreInfoText;

    public int msgType = 3;
    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VChatRecentPresenter(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return LayoutResources.fragment_vchat_inbox;
    }

    @Override
    protected void initView(View view) {
        titleBar.setCustomTitleBar(-1);
        emptyLayout = view.findViewById(Id.inbox_nomsg_ll);
        networkErrorLayout = view.findViewById(Id.inbox_network_ll);
        deleteBottomLayout = view.findViewById(Id.inbox_del_bottom_ll);
        emptyImage = (ImageView) view.findViewById(Id.inbox_nomsg_iv);
        emptyText = (TextView) view.findViewById(Id.inbox_nomsg_tv);
        moreInfoText = (TextView) view.findViewById(Id.inbox_moreinfo_tv);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(Id.inbox_recyclerview);
        moreInfoText.setOnClickListener(this);
        view.findViewById(Id.inbox_del_del_tv).setOnClickListener(this);
        view.findViewById(Id.inbox_del_done_tv).setOnClickListener(this);
        firstLoad = true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Id.inbox_moreinfo_tv) {
            presenter.openChatting();
        } else if (v.getId() == Id.inbox_del_del_tv) {
            presenter.deleteSelected();
        } else if (v.getId() == Id.inbox_del_done_tv) {
            presenter.exitEditMode();
        }
    }

    /** Sets the list up and loads the first page. */
    private void showLoadedState() {
        presenter.initRecyclerView();
        presenter.loadRecentChats();
        presenter.updateNetworkTip();
    }

    /** Reloads from the first page. */
    private void reload() {
        presenter.updateNetworkTip();
        presenter.resetPaging();
        presenter.loadRecentChats();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PagerSelectEvent event) {
        if (event.getPager() == 1) {
            if (firstLoad) {
                firstLoad = false;
                showLoadedState();
            } else {
                reload();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecentUIEvent event) {
        if (event.getRecentType() == msgType && !firstLoad) {
            reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecentActionEvent event) {
        if (event.getRecentType() == msgType && !firstLoad) {
            if (event.getAction() == 1) {
                presenter.enterEditMode();
            } else if (event.getAction() == 2) {
                presenter.deleteAll();
            } else if (event.getAction() == 3) {
                presenter.markAllRead();
            }
        }
    }
}
