/*
 * Drives the recent-chat list of an inbox fragment: it loads conversations page by page from the
 * local database, merges them into one shared list and sorts them. It also handles clicks, swipe
 * deletes, bulk delete and mark-as-read on that list. Loading runs in an AsyncTask whose
 * main-thread step merges results into recentChats, positions the advert conversation and sorts by
 * message time. Every change to recentChats is pushed to the adapter with setItems plus a notify
 * call. initRecyclerView must run before the edit, delete and click paths, because they
 * dereference the adapter it creates.
 */
package braberio.renvefen.com.inbox.recent;

import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.daobase.db.MessageType;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.RecentChatEntity;
import braberio.renvefen.com.framework.event.ClickEvent;
import braberio.renvefen.com.framework.event.ScanEvent;
import braberio.renvefen.com.framework.event.SyncEvent;
import braberio.renvefen.com.framework.manager.KeepFriendManager;
import braberio.renvefen.com.framework.chat.AdvertStatistics;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.inbox.InboxResourceIds;
import braberio.renvefen.com.inbox.chat.VChatRecentAdapter;
import braberio.renvefen.com.inbox.ui.InboxListFragment;
import braberio.renvefen.com.inbox.ui.VChatActivity;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;

/**
 * Keeps a reference to the owning fragment and reads its public fields (recyclerView, msgType and
 * the empty, network and delete layouts) directly instead of going through callbacks.
 */
public class VChatRecentPresenter extends ConfigComponent{

    private InboxListFragment view;
    /**
     * The one list shared with the adapter. It is null before the first load and after deleteAll,
     * and the adapter only sees changes after setItems is called again.
     */
    private ArrayList<RecentChatEntity> recentChats;

    /**
     * The swipe-manager wrapper around adapter. This wrapper, not adapter itself, is what the
     * RecyclerView is given.
     */
    private RecyclerView.Adapter wrappedAdapter;
    private com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager touchGuardManager;
    private com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager swipeManager;
    private VChatRecentAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Zero-based page index passed to the database query. onLoadMore advances it only while
     * hasMore is true.
     */
    private int page = 0;
    private boolean hasMore = false;

    public VChatRecentPresenter(InboxListFragment view) {
        this.view = view;
    }

    /**
     * Users whose sex value is 1 only post a ClickEvent. All others are routed to one of three
     * chat pages, depending on whether the user info reports the chat as open or a per-user flag
     * is stored.
     */
    public void openChatting() {
        if (UserSession.getInstance().getSex() == 1) {
            EventBus.getDefault().post(new ClickEvent());
        } else {
            // The preference key appends the current user id, so the stored flag is separate for
            // each account on the device.
            if (UserSession.getInstance().getUserInfo() != null &&
                    UserSession.getInstance().getUserInfo().getChatOpenStatus() == 1) {
                //已开启密聊
                String path = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.MINE_CHATTING_PAGER, null);
                UriRouter.getInstance().dispatch(view.getContext(), path);
            } else if (PrefsFacade.getBoolean("open_chatting" + UserSession.getInstance().getUserId(), false)) {
                //开启密聊
                String path = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.MINE_RELEASE_CHATTING_PAGER, null);
                UriRouter.getInstance().dispatch(view.getContext(), path);
            }else{
                //未开启密聊
                String path = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.MINE_OPEN_CHATTING_PAGER, null);
                UriRouter.getInstance().dispatch(view.getContext(), path);
            }
        }
    }

    /**
     * Call before reloading from the first page. Setting hasMore to true lets the next load-more
     * request go through.
     */
    public void resetPaging() {
        this.hasMore = true;
        this.page = 0;
    }

    /**
     * Shows the delete bar only when there are chats, but switches the adapter into delete mode
     * even on an empty list. Pinned flags are cleared once, on entering, so pinned rows take part
     * in selection.
     */
    public void enterEditMode() {
        if (recentChats != null && recentChats.size() > 0) {
            setLoadingVisible(true);
        }

        if (!adapter.isDeleteMode()) {
            adapter.setDeleteMode(true);
            if (recentChats != null) {
                for (RecentChatEntity item : recentChats) {
                    item.setPinned(false);
                }
            }
            adapter.setItems(recentChats);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks the list from the end so remove(i) never shifts an index still to be visited. For
     * example, with rows 2 and 4 of 5 selected, removing 4 first leaves row 2 at index 2. The
     * loading dialog is shown only once, at the first selected row.
     */
    public void deleteSelected() {
        setLoadingVisible(false);
        boolean isShow = false;
        if (recentChats != null && recentChats.size() > 0) {
            for (int i = recentChats.size() - 1; i >= 0; i--) {
                RecentChatEntity recentChatEntity = recentChats.get(i);
                if (recentChatEntity.isDelSel()) {
                    if (!isShow) {
                        LoadingDialogHelper.showLoadingWithDefaultMessage(view.getActivity());
                        isShow = true;
                    }
                    recentChats.remove(i);
                    // The conversation record is deleted by user id and the fragment's msgType.
                    // The message table cleared is chosen by msgType 3 against any other value.
                    YSDaoMaster.getInstance().delRecentChatByUserId(recentChatEntity.getUserId(), view.msgType);
                    if (view.msgType == 3) {
                        YSDaoMaster.getInstance().delVChatMessageByUserId(recentChatEntity.getUserId() + "", UserSession.getInstance().getUserId() + "");
                    } else {
                        YSDaoMaster.getInstance().delChatMessageByUserId(recentChatEntity.getUserId() + "", UserSession.getInstance().getUserId() + "");
                    }
                    // A SyncEvent is posted only when the removed conversation still had unread
                    // messages, so unread totals elsewhere can be recalculated.
                    if (recentChatEntity.getUnreadcount() > 0) {
                        EventBus.getDefault().post(new SyncEvent());
                    }
                    KeepFriendManager.getInstance().removeKeepFriend(recentChatEntity.getUserId());
                }

            }
        }

        // The list is pushed back to the adapter only when something was removed. Delete mode is
        // turned off in either case.
        if (isShow) {
            LoadingDialogHelper.dismissLoading();
            adapter.setItems(recentChats);
        }
        adapter.setDeleteMode(false);

        adapter.notifyDataSetChanged();
        if (recentChats == null || recentChats.isEmpty()) {
            setEmptyState(true);
            adapter.setDeleteMode(false);
        }
    }


    public void exitEditMode() {
        setLoadingVisible(false);
        if (adapter.isDeleteMode()) {
            adapter.setDeleteMode(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns on the first conversation with a positive unread count, and false for a null or
     * empty list.
     */
    private boolean hasUnreadMessages() {
        if (recentChats != null && recentChats.size() > 0) {
            for (RecentChatEntity recentChatEntity : recentChats) {
                if (recentChatEntity.getUnreadcount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasRecentChats () {
        return recentChats != null && recentChats.size() != 0;
    }

    /**
     * Removes each entry from the end, dropping its keep-friend record, then sets the list to
     * null. Because of that, the adapter receives null and the empty-state check below is true
     * every time this branch runs.
     */
    public void deleteAll() {
        if (hasRecentChats()) {
            LoadingDialogHelper.showLoadingWithDefaultMessage(view.getActivity());
            for (int i = recentChats.size() - 1; i >= 0; i--) {
                RecentChatEntity recentChatEntity = recentChats.get(i);
                recentChats.remove(i);
                KeepFriendManager.getInstance().removeKeepFriend(recentChatEntity.getUserId());
            }
            recentChats = null;

            // One bulk database delete, scoped to the fragment's msgType and the current user id,
            // replaces per-row deletes.
            YSDaoMaster.getInstance().delAllRecentVChat(view.msgType, UserSession.getInstance().getUserId());

            LoadingDialogHelper.dismissLoading();
            setLoadingVisible(false);
            adapter.setItems(recentChats);
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new SyncEvent());
            if (recentChats == null || recentChats.isEmpty()) {
                setEmptyState(true);
                adapter.setDeleteMode(false);
            }
        }
    }

    /**
     * Does nothing unless some conversation is unread. It zeroes counts in memory first, then
     * clears them in the database with the msgType and the fixed arguments shown, then refreshes
     * and posts a SyncEvent.
     */
    public void markAllRead() {

        if (hasUnreadMessages()) {
            LoadingDialogHelper.showLoadingWithDefaultMessage(view.getActivity());
            for (int i = recentChats.size() - 1; i >= 0; i--) {
                RecentChatEntity recentChatEntity = recentChats.get(i);
                recentChatEntity.setUnreadcount(0);
            }
            YSDaoMaster.getInstance().cleanAllRecentUnReadNumber(view.msgType, 0, -1L);
            LoadingDialogHelper.dismissLoading();
            adapter.setItems(recentChats);
            adapter.notifyDataSetChanged();

            EventBus.getDefault().post(new SyncEvent());
            if (recentChats == null || recentChats.isEmpty()) {
                setEmptyState(true);
                adapter.setDeleteMode(false);
            }
        }
    }

    /**
     * Removes only the first entry whose user id matches. Returning right after remove keeps the
     * for-each loop from advancing its iterator over a modified list, which would throw
     * ConcurrentModificationException.
     */
    public void removeChat(long userId) {
        if (recentChats != null && recentChats.size() > 0) {
            for (RecentChatEntity chat : recentChats) {
                if (chat.getUserId() == userId) {
                    recentChats.remove(chat);
                    adapter.setItems(recentChats);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * The query runs off the main thread. The merge, advert placement, sort and UI updates run on
     * the main thread in onPostExecute. The page value is read when the task runs, not when it is
     * created.
     */
    public void loadRecentChats() {
        new AsyncTask<Void, Void, ArrayList<RecentChatEntity>>() {

            @Override
            protected ArrayList<RecentChatEntity> doInBackground(Void... params) {
                ArrayList<RecentChatEntity> list = null;
                // Only msgType 3 queries anything; for other values the task returns null.
                if (view.msgType == 3) {
                    // Asks for up to 15 entries of the current page, then flags each entry by
                    // whether VChatManager reports an active session with that user.
                    list = YSDaoMaster.getInstance().queryRecentChatByLimit(15, page,true);
                    for (RecentChatEntity recentChatEntity : list) {
                        if (VChatManager.getInstance().isInSession(recentChatEntity.getUserId())) {
                            recentChatEntity.setInVChat(true);
                        } else {
                            recentChatEntity.setInVChat(false);
                        }
                    }
                }

                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<RecentChatEntity> entities) {
                super.onPostExecute(entities);
                // Called first, so the load-more indicator stops whatever the result is.
                view.recyclerView.loadMoreComplete();
                // An empty first page means no conversations at all: paging stops and the empty
                // layout is shown.
                if (page == 0 && (entities == null || entities.size() == 0)) {
                    hasMore = false;

                    setEmptyState(true);
                } else {
                    //只有取满一页时才可能还有更多数据
                    if (entities.size() >= 15) {
                        // A full page of 15 keeps paging on; a short page such as 9 entries ends
                        // it.
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    // Entries already in the list, matched by user id, are updated in place with
                    // the fresh fields, and unmatched ones are appended. The sort afterwards fixes
                    // their order, so the merge does not need to keep it.
                    if (recentChats != null && recentChats.size() > 0) {

                        for (RecentChatEntity recentChatEntity : entities) {
                            boolean existedInList = false;
                            for (RecentChatEntity existedChatEntity : recentChats) {
                                if (recentChatEntity != null && existedChatEntity != null
                                        && existedChatEntity.getUserId() == recentChatEntity.getUserId()) {
                                    existedInList = true;
                                    existedChatEntity.setMsgTime(recentChatEntity.getMsgTime());
                                    existedChatEntity.setNickName(recentChatEntity.getNickName());
                                    existedChatEntity.setText(recentChatEntity.getText());
                                    // A blank photo URL from the query does not overwrite one
                                    // already shown.
                                    if (!TextUtils.isEmpty(recentChatEntity.getPhotoUrl())) {
                                        existedChatEntity.setPhotoUrl(recentChatEntity.getPhotoUrl());
                                    }
                                    existedChatEntity.setType(recentChatEntity.getType());
                                    existedChatEntity.setVip(recentChatEntity.getVip());
                                    existedChatEntity.setUnreadcount(recentChatEntity.getUnreadcount());
                                    existedChatEntity.setInVChat(recentChatEntity.isInVChat());
                                    break;
                                }
                            }
                            if (!existedInList) {
                                if (recentChats == null) {
                                    recentChats = new ArrayList<>();
                                }
                                recentChats.add(recentChatEntity);
                            }
                        }

                    } else {
                        // With nothing loaded yet, the returned list itself becomes the shared
                        // list.
                        recentChats = entities;
                    }

                    // Runs before sortChats, so any message time it rewrites for the advert entry
                    // is what the sort orders by.
                    updateRobotAdvert();

                    sortChats();

                    // Besides showing the list, this call passes recentChats to the adapter and
                    // refreshes every row.
                    setEmptyState(false);

                }

            }
        }.execute();
    }

    /**
     * Looks up the advert conversation in the database and finds its entry in recentChats by user
     * id. This must run only after recentChats is non-null, because the loop dereferences it.
     */
    private void updateRobotAdvert() {

        RecentChatEntity chatEntity = YSDaoMaster.getInstance().queryRobotAdvertRecent();
        if (chatEntity != null) {


            int index = -1;

            RecentChatEntity robotAdvert = null;
            for (RecentChatEntity recentChat : recentChats) {
                if (chatEntity.getUserId() == recentChat.getUserId()) {
                    robotAdvert = recentChat;
                    index = recentChats.indexOf(recentChat);
                    break;
                }
            }

            //第一次新加
            if (robotAdvert == null) {
                //广告会话现在还不存在
                if (recentChats.size() > 15) {
                    // Only lists with more than 15 entries get the advert inserted. It takes the
                    // message time of index 6 plus one and is placed at index 7; for example, a
                    // time of "5000" at index 6 gives "5001". Message times are parsed as long, so
                    // they must be numeric strings.
                    long updateTime = Long.parseLong(recentChats.get(6).getMsgTime()) + 1;
                    chatEntity.setMsgTime(String.valueOf(updateTime));
                    recentChats.add(7, chatEntity);
                    // The adjusted time is written back, so later loads read the same
                    // position-giving time from the database.
                    YSDaoMaster.getInstance().updateAdvertMsgTime(chatEntity.getUserId(), chatEntity.getMsgTime());
                }
            } else {
                //显示位置太后了，需要协调下
                if (index > 7) {
                    // An advert found beyond index 7, say at 10, is not moved here. It only gets
                    // the time of index 6 plus one, and the following sort moves it ahead of that
                    // entry.
                    long updateTime = Long.parseLong(recentChats.get(6).getMsgTime()) + 1;
                    robotAdvert.setMsgTime(String.valueOf(updateTime));
                    YSDaoMaster.getInstance().updateAdvertMsgTime(robotAdvert.getUserId(), robotAdvert.getMsgTime());

                }


            }


        }
    }

    /**
     * Creates the layout manager once, installs a load-more listener that bumps the page and
     * reloads only while hasMore is true, then builds the adapter.
     */
    public void initRecyclerView() {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(view.getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            view.recyclerView.setLayoutManager(layoutManager);
        }
        view.recyclerView.setLoadMoreState(false, false);
        view.recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    page++;
                    loadRecentChats();
                }
            }
        });
        view.recyclerView.setHasFixedSize(true);
        setupAdapter();
    }

    /**
     * Builds the touch guard and swipe manager, creates the adapter over the current recentChats
     * and wires item callbacks. It then sets the wrapped adapter and animator on the RecyclerView
     * and attaches both managers.
     */
    private void setupAdapter() {
        touchGuardManager = new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
        touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardManager.setEnabled(true);

        swipeManager = new com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager();

        adapter = new VChatRecentAdapter(recentChats);
        adapter.setContext(view.getContext());
        adapter.setListener(new VChatRecentAdapter.VChatItemListener() {
            @Override
            public void onItemClicked(View view) {

                // The position is -1 (RecyclerView.NO_POSITION) when the view is not bound to a
                // row, and such clicks are ignored.
                int position = VChatRecentPresenter.this.view.recyclerView.getChildAdapterPosition(view);
                if (position != -1) {
                    if (recentChats != null && recentChats.size() > position) {
                        // In delete mode, a click only toggles that row's selection and refreshes
                        // that single row.
                        if (adapter.isDeleteMode()) {
                            recentChats.get(position).setDelSel(!recentChats.get(position).isDelSel());
                            adapter.setItems(recentChats);
                            adapter.notifyItemChanged(position);
                        } else {
                            // For an advert-type conversation with unread messages, a ScanEvent is
                            // posted and the robot found by the message text is reported with code
                            // 2. The type string must parse as an integer here.
                            if (recentChats.get(position) != null
                                    && !StringUtils.isWhitespaceOnly(recentChats.get(position).getType())
                                    && Integer.parseInt(recentChats.get(position).getType()) == MessageType.MSG_TYPE_ADVERT) {
                                if (recentChats.get(position).getUnreadcount() != 0) {
                                    ScanEvent scanEvent = new ScanEvent();
                                    EventBus.getDefault().post(scanEvent);


                                    if (recentChats.get(position) != null && !StringUtils.isWhitespaceOnly(recentChats.get(position).getText())) {
                                        AdvertStatistics.reportAdvert(YSDaoMaster.getInstance().quertRobotByContent(recentChats.get(position).getText()), 2);
                                    }

                                }
                            }

                            // Clears the row's unread count and refreshes it, then opens the chat
                            // with the name, photo, user id and user type of the same entry, which
                            // is still in the list.
                            removeChatAt(position);
                            VChatActivity.launch(VChatRecentPresenter.this.view.getContext(), recentChats.get(position).getNickName(),
                                    recentChats.get(position).getPhotoUrl(),
                                    recentChats.get(position).getUserId(), recentChats.get(position).getUserType());
                        }
                    }
                }
            }

            @Override
            public void onItemPinned(int position) {
            }

            @Override
            public void onDeleteClicked(View view) {

                // Handles the swipe-revealed delete button: removes the row from the list and
                // adapter first, then deletes its database records as deleteSelected does.
                final int position = VChatRecentPresenter.this.view.recyclerView.getChildAdapterPosition(view);

                if (position != -1) {
                    if (recentChats != null && recentChats.size() > position) {
                        RecentChatEntity recentChatEntity = recentChats.get(position);
                        recentChats.remove(position);
                        adapter.setItems(recentChats);
                        // Position 0 gets a full refresh, while other rows use notifyItemRemoved
                        // so the removal animates.
                        if (position == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRemoved(position);
                        }
                        if (recentChats == null || recentChats.size() == 0) {
                            setEmptyState(true);
                        }

                        YSDaoMaster.getInstance().delRecentChatByUserId(recentChatEntity.getUserId(), VChatRecentPresenter.this.view.msgType);
                        if (VChatRecentPresenter.this.view.msgType == 3) {
                            YSDaoMaster.getInstance().delVChatMessageByUserId(recentChatEntity.getUserId() + "", UserSession.getInstance().getUserId() + "");
                        } else {
                            YSDaoMaster.getInstance().delChatMessageByUserId(recentChatEntity.getUserId() + "", UserSession.getInstance().getUserId() + "");
                        }

                        if (recentChatEntity.getUnreadcount() > 0) {
                            EventBus.getDefault().post(new SyncEvent());
                        }
                        KeepFriendManager.getInstance().removeKeepFriend(recentChatEntity.getUserId());

                    }
                }
            }
        });

        // The swipe offset is a fraction of screen width. At a density of 2, 65 dp is 130 px,
        // which on a 1080 px screen gives about 0.12.
        float swipeWidth = DeviceInfo.dpToPx(view.getContext(), 65.0F);
        adapter.setSwipeOffset(swipeWidth / DeviceInfo.getScreenWidth(view.getContext()));

        // From here on, adapter notifications reach the RecyclerView through this wrapper.
        wrappedAdapter = swipeManager.createWrappedAdapter(adapter);
        com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator();

        // Turning off change animations stops notifyItemChanged calls from cross-fading rows
        // during toggles and unread resets.
        animator.setSupportsChangeAnimations(false);

        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(view.getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            view.recyclerView.setLayoutManager(layoutManager);
        }
        view.recyclerView.setAdapter(wrappedAdapter);
        view.recyclerView.setItemAnimator(animator);
        touchGuardManager.attachRecyclerView(view.recyclerView);
        swipeManager.attachRecyclerView(view.recyclerView);
    }

    /**
     * Keeps the row and only sets its unread count to zero and redraws it. Out-of-range positions
     * and a null list are ignored.
     */
    private void removeChatAt(int position) {
        if (recentChats != null && recentChats.size() > position) {
            recentChats.get(position).setUnreadcount(0);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Toggles the bottom delete bar. GONE also removes its space from the layout.
     */
    private void setLoadingVisible(boolean isShow) {
        if (isShow) {
            view.deleteBottomLayout.setVisibility(View.VISIBLE);
        } else {
            view.deleteBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * When empty, the image is chosen by msgType. msgType 3 also sets both text lines, and the
     * second line depends on the user's sex value. When not empty, the list is handed to the
     * adapter, if it exists yet.
     */
    private void setEmptyState(boolean empty) {
        if (empty) {
            if (view.msgType == 2) {
                view.emptyImage.setImageResource(InboxResourceIds.DrawableResourceIds.w_mess_dzhdr_img);
            } else if (view.msgType == 1) {
                view.emptyImage.setImageResource(InboxResourceIds.DrawableResourceIds.w_xx_chahua);
            } else if (view.msgType == 3) {

                view.emptyImage.setImageResource(InboxResourceIds.DrawableResourceIds.ic_no_pic_peiliao);

                view.emptyText.setText("暂时没有蜜聊噢！");
                if (UserSession.getInstance().getSex() == 1) {
                    view.moreInfoText.setText("发现蜜聊");
                } else {
                    view.moreInfoText.setText("我的蜜聊");
                }
            }
            // INVISIBLE keeps the list's layout space while the empty layout is shown over it.
            view.recyclerView.setVisibility(View.INVISIBLE);
            view.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            view.recyclerView.setVisibility(View.VISIBLE);
            view.emptyLayout.setVisibility(View.INVISIBLE);
            if (adapter != null) {
                adapter.setItems(recentChats);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the network error bar whenever NetworkUtils reports no connection, and hides it
     * otherwise.
     */
    public void updateNetworkTip() {
        if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            view.networkErrorLayout.setVisibility(View.VISIBLE);
        } else {
            view.networkErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts by message time, newest first. When an enabled assistant exists, its conversation goes
     * first. For example, times 300, 500 and 100, with the assistant at 100, sort to the
     * assistant, then 500, then 300. Every message time must parse as a long.
     */
    private void sortChats() {
        if (recentChats != null && recentChats.size() != 0) {
            if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().isEnabled()) {
                final long myUserId = UserSession.getInstance().getAssistant().getUserId();
                // the assistant's conversation is kept on top, the rest newest first
                Collections.sort(recentChats, new Comparator<RecentChatEntity>() {
                    @Override
                    public int compare(RecentChatEntity o1, RecentChatEntity o2) {
                        return compareEntities(o1, o2);
                    }

                    public int compareEntities(RecentChatEntity o1, RecentChatEntity o2) {

                        // The starting value never survives; each branch below overwrites it.
                        int result = -1;

                        // Only one side being the assistant decides the order. When both or
                        // neither are, the two are ordered by time.
                        if (o1.getUserId() == myUserId && o2.getUserId() != myUserId) {

                            result = -1;


                        } else if (o1.getUserId() != myUserId && o2.getUserId() == myUserId) {

                            result = 1;
                        } else {
                            long time1 = Long.parseLong(o1.getMsgTime());
                            long time2 = Long.parseLong(o2.getMsgTime());
                            if (time1 == time2) {
                                result = 0;
                            } else if (time1 > time2) {
                                result = -1;
                            } else {
                                result = 1;
                            }
                        }

                        return result;
                    }
                });

            } else {
                Collections.sort(recentChats, new Comparator<RecentChatEntity>() {
                    @Override
                    public int compare(RecentChatEntity o1, RecentChatEntity o2) {
                        long time1 = Long.parseLong(o1.getMsgTime());
                        long time2 = Long.parseLong(o2.getMsgTime());
                        return time1 == time2 ? 0 : (time1 > time2 ? -1 : 1);
                    }
                });
            }
        }
    }

}
