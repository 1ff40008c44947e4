/*
 * Shows the recent-chat list for one of two kinds, picked by recentMsgType, and hands list setup,
 * database queries and actions to RecentChatPresenter. Type 1 sets up its list as soon as its view
 * is built. Type 2 waits until its pager page is first selected, which firstLoad tracks. After
 * that, page selections and update events reload the list through showEmptyState. The fragment
 * stays registered with EventBus from onCreate to onDestroy, and its handlers run on the main
 * thread, so events can arrive before the view exists or after it is gone.
 */
package braberio.renvefen.com.inbox.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.daobase.db.entity.DelRecentSayhiEnitiy;
import braberio.renvefen.com.daobase.db.entity.RecentChatEntity;
import braberio.renvefen.com.framework.event.PagerSelectEvent;
import braberio.renvefen.com.framework.event.RecentActionEvent;
import braberio.renvefen.com.framework.event.RecentUIEvent;
import braberio.renvefen.com.framework.event.ShowEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.inbox.recent.RecentChatPresenter;
import braberio.renvefen.com.util.event.ChatEvent;

public class InboxFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Created in onCreate with this fragment; every list action and query below goes through it.
     */
    private RecentChatPresenter presenter;
    public View noMsgLayout;
    public View networkErrorLayout;
    public View delBottomLayout;
    /**
     * Stays null until initView runs, and reloadIfSetUp relies on that to tell whether a type 1
     * list is set up.
     */
    public LoadMoreRecyclerView recyclerView;
    public ImageView noMsgIcon;

    /**
     * 1 or 2; a "recent_msg_type" argument overwrites it, and Bundle.getInt gives 0 when that key
     * is absent.
     */
    public int recentMsgType = 1;
    /**
     * True until a type 2 list is first set up by a page selection; from then on, selections
     * reload it instead.
     */
    private boolean firstLoad = true;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RecentChatPresenter(this);
        // Registered for the whole fragment lifetime, not just while the view exists, so handlers
        // must check that the list is set up.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        Bundle args = getArguments();
        // Without arguments the default type 1 is kept.
        if (args != null)
            recentMsgType = args.getInt("recent_msg_type");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return LayoutResources.fragment_inbox;
    }

    @Override
    protected void initView(View view) {
        titleBar.setCustomTitleBar(-1);
        noMsgLayout = view.findViewById(Id.inbox_nomsg_ll);
        networkErrorLayout = view.findViewById(Id.inbox_network_ll);
        delBottomLayout = view.findViewById(Id.inbox_del_bottom_ll);
        noMsgIcon = (ImageView) view.findViewById(Id.inbox_nomsg_iv);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(Id.inbox_recyclerview);
        view.findViewById(Id.inbox_moreinfo_tv).setOnClickListener(this);
        view.findViewById(Id.inbox_del_del_tv).setOnClickListener(this);
        view.findViewById(Id.inbox_del_done_tv).setOnClickListener(this);

        // Type 1 loads at once; type 2 defers to PagerSelectEvent.
        if (recentMsgType == 1) {
            showLoadedState();
        } else {
            // A recreated view resets the flag, so a type 2 list is set up again on its next page
            // selection.
            firstLoad = true;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Id.inbox_moreinfo_tv) {
            presenter.toFindPeople();
        } else if (v.getId() == Id.inbox_del_del_tv) {
            presenter.delMsgSelected();
        } else if (v.getId() == Id.inbox_del_done_tv) {
            presenter.cancelSelect();
        }
    }



    /**
     * First-time setup: the recycler view is prepared before the query that fills it, then the
     * network state is checked.
     */
    private void showLoadedState() {
        presenter.initRecyclerView();
        presenter.queryRecentFromDB();
        presenter.checkNetwork();
    }

    /**
     * Reload path for a list that is already set up: checks the network, resets paging, then
     * queries the database again.
     */
    private void showEmptyState() {
        presenter.checkNetwork();
        presenter.resetPageInfo();
        presenter.queryRecentFromDB();
    }

    private void removeChat(long userId) {
        presenter.delOneMeassgePerson(userId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PagerSelectEvent event) {
        // Page 0 belongs to type 1. Type 2 is on page 1 when the assistant is enabled and on page
        // 2 otherwise, so with the assistant off, selecting page 2 sets up or reloads type 2.
        if (event.getPager() == 0 && recentMsgType == 1) {
            showEmptyState();
        } else if (UserSession.getInstance().isAssistantEnabled()) {
            if (event.getPager() == 1 && recentMsgType == 2) {
                if (firstLoad) {
                    firstLoad = false;
                    showLoadedState();
                } else {
                    showEmptyState();
                }
            }
        } else {
            if (event.getPager() == 2 && recentMsgType == 2) {
                if (firstLoad) {
                    firstLoad = false;
                    showLoadedState();
                } else {
                    showEmptyState();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecentUIEvent event) {
        // Only the list whose type matches the event reloads.
        if (event.getRecentType() == recentMsgType) {
            reloadIfSetUp();
        }
    }

    /**
     * MainActivity and MainPresenter post ShowEvent while the inbox is shown: a list that is set up
     * reloads, so messages that arrived show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowEvent event) {
        reloadIfSetUp();
    }

    /**
     * OtherUserInfoCallback posts the chat of a user whose profile it has just stored; the list
     * joins chats to profiles, so it reloads as for ShowEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecentChatEntity entity) {
        reloadIfSetUp();
    }

    /** Type 1 is set up once its view exists, type 2 once its page was first selected. */
    private void reloadIfSetUp() {
        if (recentMsgType == 1 ? recyclerView != null : !firstLoad) {
            showEmptyState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DelRecentSayhiEnitiy enitiy) {
        // Only the type 2 list removes a single chat's entry.
        if (recentMsgType == 2) {
            removeChat(enitiy.getmUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvnet(ChatEvent event){

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecentActionEvent event) {
        // Action 1 shows the delete buttons, 2 deletes all, and 3 marks all as read; other actions
        // and other types are ignored.
        if (event.getRecentType() == recentMsgType) {
            if (event.getAction() == 1) {
                presenter.showChatDelBtn();
            } else if (event.getAction() == 2) {
                presenter.delAllMsg();
            } else if (event.getAction() == 3) {
                presenter.markReadAllMsg();
            }
        }
    }


}
