/*
 * Presents the inbox's recent-chat list for an InboxFragment and keeps it in step with the local
 * database. queryRecentFromDB loads one page of 15 entries off the UI thread, then merges them
 * into recentChats by user id, moves the robot advert entry up and sorts the list newest first.
 * The active assistant's entry, when present, stays at the top and is kept by bulk deletes.
 * initRecyclerView must run before any method that touches chatAdapter, since it builds the
 * swipeable adapter that every list change is pushed through. The delete and mark-read methods
 * change recentChats first, then the database rows, then the adapter, and post a SyncEvent when
 * unread counts change.
 */
package braberio.renvefen.com.inbox.recent;

import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.MessageType;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.RecentChatEntity;
import braberio.renvefen.com.framework.chat.AdvertStatistics;
import braberio.renvefen.com.framework.manager.KeepFriendManager;
import braberio.renvefen.com.framework.event.ScanEvent;
import braberio.renvefen.com.framework.event.SyncEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.inbox.InboxResourceIds;
import braberio.renvefen.com.inbox.chat.RecentChatAdapter;
import braberio.renvefen.com.inbox.ui.ChatActivity;
import braberio.renvefen.com.inbox.ui.InboxFragment;
import braberio.renvefen.com.inbox.ui.VChatActivity;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;

public class RecentChatPresenter extends ConfigComponent {

    /**
     * The fragment supplies the RecyclerView, the empty, delete and network-error layouts and
     * recentMsgType, which selects the normal list (1) or the say-hi list (2).
     */
    private InboxFragment view;
    //查询的起始位置索引
    private int pageIndex = 0;
    /**
     * Set after each query to whether that page came back full (15 or more rows); the load-more
     * listener only asks for the next page while it is true.
     */
    private boolean hasMore = false;
    /**
     * The list the adapter shows and that every click position indexes into; it stays null until
     * the first non-empty query, and delAllMsg sets it back to null.
     */
    private ArrayList<RecentChatEntity> recentChats;

    private LinearLayoutManager layoutManager;
    /**
     * The swipe manager's wrapper around chatAdapter; it is what the RecyclerView gets, while item
     * notifications go to chatAdapter.
     */
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerViewSwipeManager swipeManager;
    private com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager actionGuardManager;
    private RecentChatAdapter chatAdapter;

    public RecentChatPresenter(InboxFragment view) {
        this.view = view;
    }


    /**
     * 跳转到查找人界面
     */
    public void toFindPeople() {
        // An empty JSON object is sent, so the route carries no parameters.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject paramsJson = new JSONObject(params);
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.PERSON_DATE, paramsJson);
        UriRouter.getInstance().dispatch(view.getContext(), uri);
    }


    /**
     * 重置分页相关
     */
    public void resetPageInfo() {
        // hasMore starts true so that the first load-more after a reset can ask for page 1 before
        // any query has run.
        hasMore = true;
        pageIndex = 0;
    }


    /**
     * 展示删除按钮布局并进入选择模式
     */
    public void showChatDelBtn() {
        // The bottom delete bar appears only when there is something to delete, but delete mode is
        // entered either way.
        if (recentChats != null && recentChats.size() > 0) {
            showDelLayout(true);
        }
        // Pins are cleared only when delete mode starts, so calling this again while already in
        // delete mode changes nothing.
        if (!chatAdapter.isDeleteMode()) {
            chatAdapter.setDeleteMode(true);
            if (recentChats != null) {
                for (RecentChatEntity entity : recentChats) {
                    entity.setPinned(false);
                }
            }
            chatAdapter.setItems(recentChats);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除选中最近聊天
     */
    public void delMsgSelected() {
        showDelLayout(false);
        boolean deleted = false;
        if (recentChats != null && recentChats.size() > 0) {
            // Walks from the end so that removing index i does not shift the entries not yet
            // visited.
            for (int i = recentChats.size() - 1; i >= 0; i--) {
                RecentChatEntity recentChatEntity = recentChats.get(i);
                if (recentChatEntity.isDelSel()) {
                    // The loading dialog is shown once, on the first selected entry, and the flag
                    // also tells the code below whether the adapter needs fresh items.
                    if (!deleted) {
                        LoadingDialogHelper.showLoadingWithDefaultMessage(view.getActivity());
                        deleted = true;
                    }
                    recentChats.remove(i);
                    // Both the recent-chat row and the stored messages of that user are removed,
                    // for the current list type and the signed-in user.
                    YSDaoMaster.getInstance().delRecentChatByUserId(recentChatEntity.getUserId(), view.recentMsgType);
                    YSDaoMaster.getInstance().delChatMessageByUserId("" + recentChatEntity.getUserId(), "" + UserSession.getInstance().getUserId());
                    // A sync event is only needed when the removed chat still counted unread
                    // messages.
                    if (recentChatEntity.getUnreadcount() > 0) {
                        EventBus.getDefault().post(new SyncEvent());
                    }
                    KeepFriendManager.getInstance().removeKeepFriend(recentChatEntity.getUserId());
                }
            }
        }
        if (deleted) {
            LoadingDialogHelper.dismissLoading();
            chatAdapter.setItems(recentChats);
        }
        chatAdapter.setDeleteMode(false);
        chatAdapter.notifyDataSetChanged();
        //如果没有最近聊天
        if (recentChats == null || recentChats.isEmpty()) {
            showNoContent(true);
            // Delete mode was already switched off above; this repeats it for the empty case.
            chatAdapter.setDeleteMode(false);
        }
    }


    /**
     * 取消选中删除
     */
    public void cancelSelect() {
        showDelLayout(false);
        if (chatAdapter.isDeleteMode()) {
            chatAdapter.setDeleteMode(false);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断当前recentChats集合中是否有未读信息
     */
    private boolean hasUnread() {
        if (recentChats != null && recentChats.size() > 0) {

            for (RecentChatEntity recentChatEntity : recentChats) {
                if (recentChatEntity.getUnreadcount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断当前recentChats集合中是否多于0条信息
     */
    private boolean hasChats() {
        return recentChats != null && recentChats.size() != 0;
    }

    /**
     * 清空所有最近聊天
     */
    public void delAllMsg() {
        // Nothing happens on a null or empty list, so no dialog or sync event is raised then.
        if (hasChats()) {
            LoadingDialogHelper.showLoadingWithDefaultMessage(view.getActivity());
            long keepFriendId = -1;
            for (int i = recentChats.size() - 1; i >= 0; i--) {
                RecentChatEntity recentChatEntity = recentChats.get(i);
                // The active assistant's entry is skipped and its id remembered; every other entry
                // is removed and dropped from the keep-friend list. With no active assistant
                // keepFriendId stays -1.
                if (UserSession.getInstance().getAssistant() != null
                        && UserSession.getInstance().getAssistant().isActive()
                        && UserSession.getInstance().getAssistant().getUserId()
                        == recentChatEntity.getUserId()) {
                    keepFriendId = UserSession.getInstance().getAssistant().getUserId();
                } else {
                    recentChats.remove(i);
                    KeepFriendManager.getInstance().removeKeepFriend(recentChatEntity.getUserId());
                }
            }
            // The in-memory list is discarded as a whole, so the check below always shows the
            // empty layout, even when the assistant's row was kept in the database.
            recentChats = null;
            // The database delete runs once for the list type and user, and keepFriendId tells it
            // which row to spare.
            YSDaoMaster.getInstance().delAllRecentChat(view.recentMsgType, UserSession.getInstance().getUserId(), keepFriendId);
            LoadingDialogHelper.dismissLoading();
            //清空所有聊天之后关闭del模式
            showDelLayout(false);
            chatAdapter.setItems(recentChats);
            chatAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new SyncEvent());

            if (recentChats == null || recentChats.isEmpty()) {
                showNoContent(true);
                chatAdapter.setDeleteMode(false);
            }
        }
    }


    /**
     * 标记已读 所有最近聊天
     */
    public void markReadAllMsg() {
        // Only runs when at least one entry has an unread count above zero.
        if (hasUnread()) {
            LoadingDialogHelper.showLoadingWithDefaultMessage(view.getActivity());
            int tUnReadNum = 0;
            long keepFriendId = -1;
            // Every entry's count is zeroed except the active assistant's, whose count and id are
            // kept; for example an assistant entry with 4 unread passes 4 and its user id to the
            // database update.
            for (int i = recentChats.size() - 1; i >= 0; i--) {
                if (UserSession.getInstance().getAssistant() != null
                        && UserSession.getInstance().getAssistant().isActive()
                        && UserSession.getInstance().getAssistant().getUserId()
                        == recentChats.get(i).getUserId()) {
                    tUnReadNum = recentChats.get(i).getUnreadcount();
                    keepFriendId = UserSession.getInstance().getAssistant().getUserId();
                } else {
                    recentChats.get(i).setUnreadcount(0);
                }

            }
            // The stored counts are cleared in one call, which is given the assistant's count and
            // id so that its row can keep its unread number.
            YSDaoMaster.getInstance().cleanAllRecentUnReadNumber(view.recentMsgType, tUnReadNum, keepFriendId);
            LoadingDialogHelper.dismissLoading();
            chatAdapter.setItems(recentChats);
            chatAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new SyncEvent());
            if (recentChats == null || recentChats.isEmpty()) {
                showNoContent(true);
                chatAdapter.setDeleteMode(false);
            }
        }
    }

    /**
     * 删除一个count(*)聊天项
     *
     * @param userId
     */
    public void delOneMeassgePerson(long userId) {
        // Only the first entry with a matching user id is removed; the database is not touched
        // here.
        if (recentChats != null && recentChats.size() > 0) {
            Iterator<RecentChatEntity> iterator = recentChats.iterator();
            while (iterator.hasNext()) {
                RecentChatEntity rcacmsgEntity = iterator.next();
                if (rcacmsgEntity.getUserId() == userId) {
                    // Removing through the list while iterating is only allowed here because the
                    // method returns right after it, before the iterator is used again.
                    recentChats.remove(rcacmsgEntity);
                    chatAdapter.setItems(recentChats);
                    chatAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 从DB中查询最近聊天集合
     */
    public void queryRecentFromDB() {
        // The database reads run on a background thread; the results are merged into recentChats
        // and shown on the UI thread in onPostExecute.
        AsyncTask<Void, Void, ArrayList<RecentChatEntity>> queryTask = new AsyncTask<Void, Void, ArrayList<RecentChatEntity>>() {

            @Override
            protected ArrayList<RecentChatEntity> doInBackground(Void... params) {
                ArrayList<RecentChatEntity> entities = null;
                // List type 1 reads a page of normal chats of up to 15 rows starting at pageIndex;
                // type 2 reads say-hi chats. Any other type returns null.
                if (view.recentMsgType == 1) {
                    entities = YSDaoMaster.getInstance().queryRecentChatByLimit(15, pageIndex, false);
                    // If the assistant has a stored recent row that this page lacks, it is put at
                    // the front, so the page can hold 16 entries.
                    if (UserSession.getInstance().getAssistant() != null) {
                        if (UserSession.getInstance().getAssistant().getUserId() > 0) {
                            RecentChatEntity mEntity = YSDaoMaster.getInstance().queryRecentChatByUserId(UserSession.getInstance().getAssistant().getUserId(), false);
                            if (mEntity != null) {
                                boolean isExist = false;
                                for (RecentChatEntity recentChatEntity : entities) {
                                    if (recentChatEntity.getUserId() == mEntity.getUserId()) {
                                        isExist = true;
                                    }
                                }
                                if (!isExist) {
                                    entities.add(0, mEntity);
                                }
                            }
                        }
                    }
                } else if (view.recentMsgType == 2) {
                    entities = YSDaoMaster.getInstance().queryRecentSayhiChatByLimit(15, pageIndex);
                }
                return entities;
            }

            @Override
            protected void onPostExecute(ArrayList<RecentChatEntity> items) {
                super.onPostExecute(items);
                view.recyclerView.loadMoreComplete();
                // An empty first page means there are no chats at all, so the empty layout is
                // shown and loading stops.
                if (pageIndex == 0 && (items == null || items.size() == 0)) {
                    hasMore = false;
                    showNoContent(true);
                } else {
                    // A full page of 15 or more rows suggests more may follow; for example 15 rows
                    // set hasMore, 9 rows end loading.
                    if (items.size() >= 15) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    // When a list already exists, entries with the same user id are updated in
                    // place and new ones are appended, so a reload of page 0 refreshes rows
                    // without making duplicates.
                    if (recentChats != null && recentChats.size() > 0) {
                        for (RecentChatEntity item : items) {
                            boolean exist = false;
                            for (RecentChatEntity chatEntity : recentChats) {
                                if (item != null && chatEntity != null && chatEntity.getUserId() == item.getUserId()) {
                                    chatEntity.setMsgTime(item.getMsgTime());
                                    chatEntity.setNickName(item.getNickName());
                                    chatEntity.setText(item.getText());
                                    // An empty photo url does not replace one that is already
                                    // known.
                                    if (!TextUtils.isEmpty(item.getPhotoUrl())) {
                                        chatEntity.setPhotoUrl(item.getPhotoUrl());
                                    }
                                    chatEntity.setType(item.getType());
                                    chatEntity.setVip(item.getVip());
                                    chatEntity.setUnreadcount(item.getUnreadcount());
                                    exist = true;
                                    break;
                                }
                            }
                            if (!exist) {
                                if (recentChats == null) {
                                    recentChats = new ArrayList<>();
                                }
                                recentChats.add(item);
                            }
                        }
                    } else {
                        recentChats = items;
                    }
                    // Order matters: the advert entry's time is raised first so that the sort that
                    // follows places it, and showNoContent(false) then gives the sorted list to
                    // the adapter.
                    handleRobotAdvert();
                    sortRecentChats();
                    showNoContent(false);
                }
            }
        };
        queryTask.execute();
    }

    /**
     * 处理robot广告
     */
    private void handleRobotAdvert() {
        // The robot advert entry comes from the database, not from the page just loaded, and is
        // placed by time.
        RecentChatEntity robotEntity = YSDaoMaster.getInstance().queryRobotAdvertRecent();
        if (robotEntity != null) {
            //判断表中是否存在这条广告汉子信息
            RecentChatEntity recentChatEntity = null;
            int position = -1;//在列表中的索引
            for (RecentChatEntity entity : recentChats) {
                if (robotEntity.getUserId() == entity.getUserId()) {
                    recentChatEntity = entity;
                    position = recentChats.indexOf(entity);
                    break;
                }
            }

            if (recentChatEntity == null) {
                //如果当前集合个数大于15
                if (recentChats.size() > 15) {
                    robotEntity.setMsgTime(String.valueOf(Long.parseLong(recentChats.get(6).getMsgTime()) + 1));
                    recentChats.add(7, robotEntity);
                    YSDaoMaster.getInstance().updateAdvertMsgTime(robotEntity.getUserId(), robotEntity.getMsgTime());
                }
            } else {
                //如果不是在前八个中，给他提权一下
                if (position > 7) {
                    recentChatEntity.setMsgTime(String.valueOf(Long.parseLong(recentChats.get(6).getMsgTime()) + 1));
                    YSDaoMaster.getInstance().updateAdvertMsgTime(recentChatEntity.getUserId(), recentChatEntity.getMsgTime());
                }
            }

        }
    }


    /**
     * 初始化聊天列表
     */
    public void initRecyclerView() {
        // The layout manager is created only once; initAdapter checks the same field again.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(view.getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            view.recyclerView.setLayoutManager(layoutManager);
        }
        view.recyclerView.setLoadMoreState(false, false);

        // Each load-more event raises pageIndex by one and runs another query, only while the last
        // page was full.
        view.recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    pageIndex++;
                    queryRecentFromDB();
                }
            }
        });
        view.recyclerView.setHasFixedSize(true);
        initAdapter();

    }

    /**
     * 数据库查询的数据绑定到列表上
     */
    private void initAdapter() {
        // The touch guard stops vertical scrolling while an item animation runs, so a swipe cannot
        // start during one.
        actionGuardManager = new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
        actionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        actionGuardManager.setEnabled(true);
        swipeManager = new RecyclerViewSwipeManager();

        //adapter
        final RecentChatAdapter adapter = new RecentChatAdapter(recentChats);
        adapter.setContext(view.getContext());
        adapter.setListener(new RecentChatAdapter.RecentItemListener() {
            @Override
            public void onItemPinned(int position) {
            }

            @Override
            public void onItemClicked(View view) {
                // The position comes from the RecyclerView, and it is checked against recentChats,
                // which can be shorter than the adapter's items for a moment.
                int tAdapterPos = RecentChatPresenter.this.view.recyclerView.getChildAdapterPosition(view);
                if (tAdapterPos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (recentChats == null || recentChats.size() <= tAdapterPos) {
                    return;
                }
                //选择模式不做跳转
                if (chatAdapter.isDeleteMode()) {
                    // In delete mode a tap only flips the entry's selection and redraws that row;
                    // no chat is opened.
                    recentChats.get(tAdapterPos).setDelSel(!recentChats.get(tAdapterPos).isDelSel());
                    chatAdapter.setItems(recentChats);
                    chatAdapter.notifyItemChanged(tAdapterPos);
                } else {
                    // A tap on an advert entry that still has unread messages posts a ScanEvent
                    // and, when it has text, reports the advert found by that text. Its type text
                    // must parse as an integer.
                    if (recentChats.get(tAdapterPos) != null
                            && !StringUtils.isWhitespaceOnly(recentChats.get(tAdapterPos).getType())
                            && Integer.parseInt(recentChats.get(tAdapterPos).getType()) == MessageType.MSG_TYPE_ADVERT &&
                           recentChats.get(tAdapterPos).getUnreadcount() != 0){
                        ScanEvent scanEvent = new ScanEvent();
                        EventBus.getDefault().post(scanEvent);
                        if (recentChats.get(tAdapterPos) != null && !StringUtils.isWhitespaceOnly(recentChats.get(tAdapterPos).getText())){
                            //商业化广告点击上报
                            AdvertStatistics.reportAdvert(YSDaoMaster.getInstance().quertRobotByContent(recentChats.get(tAdapterPos).getText()), 2);
                        }
                    }
                    // Unread is cleared before leaving the list, so the row already shows as read
                    // when the user returns.
                    clearUnread(tAdapterPos);
                    // An open video session with that user opens VChatActivity; otherwise the
                    // normal ChatActivity opens, with the same name, photo, id and user type.
                    if (VChatManager.getInstance().isInSession(recentChats.get(tAdapterPos).getUserId())) {
                        VChatActivity.launch(RecentChatPresenter.this.view.getContext(),
                                recentChats.get(tAdapterPos).getNickName(),
                                recentChats.get(tAdapterPos).getPhotoUrl(),
                                recentChats.get(tAdapterPos).getUserId(),
                                recentChats.get(tAdapterPos).getUserType());
                    } else {
                        ChatActivity.start(RecentChatPresenter.this.view.getContext(),
                                recentChats.get(tAdapterPos).getNickName(),
                                recentChats.get(tAdapterPos).getPhotoUrl(),
                                recentChats.get(tAdapterPos).getUserId(),
                                recentChats.get(tAdapterPos).getUserType());
                    }
                }
            }

            @Override
            public void onDeleteClicked(View view) {
                int tAdapterPos = RecentChatPresenter.this.view.recyclerView.getChildAdapterPosition(view);

                if (tAdapterPos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (recentChats == null || recentChats.size() <= tAdapterPos) {
                    return;
                }

                // The entry is read before it is removed so that its user id and unread count can
                // still be used for the database and sync steps below.
                RecentChatEntity entity = recentChats.get(tAdapterPos);
                recentChats.remove(tAdapterPos);
                chatAdapter.setItems(recentChats);
                // Removing the first row redraws the whole list; other rows use an item-removed
                // notification so that the swipe-dismiss animation runs.
                if (tAdapterPos == 0) {
                    chatAdapter.notifyDataSetChanged();
                } else {
                    chatAdapter.notifyItemRemoved(tAdapterPos);
                }

                //如果没有最近聊天
                if (recentChats == null || recentChats.size() == 0) {
                    showNoContent(true);
                }
                YSDaoMaster.getInstance().delRecentChatByUserId(entity.getUserId(), RecentChatPresenter.this.view.recentMsgType);
                YSDaoMaster.getInstance().delChatMessageByUserId("" + entity.getUserId(), "" + UserSession.getInstance().getUserId());
                if (entity.getUnreadcount() > 0) {
                    EventBus.getDefault().post(new SyncEvent());
                }
                KeepFriendManager.getInstance().removeKeepFriend(entity.getUserId());
            }
        });


        // Stored after the listener is set so that the listener's uses of chatAdapter find the
        // same adapter.
        chatAdapter = adapter;

        // The swipe offset is a fraction of the screen width: for example 195 px on a 1080 px wide
        // screen gives about 0.18.
        float offsetPx = DeviceInfo.dpToPx(view.getContext(), 65.0F);
        float screenWidth = DeviceInfo.getScreenWidth(view.getContext());
        float offsetRight = offsetPx / screenWidth;
        chatAdapter.setSwipeOffset(offsetRight);
        wrappedAdapter = swipeManager.createWrappedAdapter(adapter);
        com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // Covers a call path where initRecyclerView did not create the layout manager first.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(view.getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            view.recyclerView.setLayoutManager(layoutManager);
        }
        // The RecyclerView must get the swipe-wrapped adapter, and the animator must have change
        // animations turned off, for swipe and dismiss to work.
        view.recyclerView.setAdapter(wrappedAdapter);  // requires *wrapped* adapter
        view.recyclerView.setItemAnimator(animator);

        actionGuardManager.attachRecyclerView(view.recyclerView);
        swipeManager.attachRecyclerView(view.recyclerView);
    }

    /**
     * 展示隐藏删除按钮布局
     */
    private void showDelLayout(boolean delBottomLayoutVisibility) {
        if (delBottomLayoutVisibility) {
            view.delBottomLayout.setVisibility(View.VISIBLE);
        } else {
            view.delBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 查找无内容忽略布局
     */
    private void showNoContent(boolean noContent) {
        if (noContent) {
            // The list is hidden with INVISIBLE rather than GONE, and the empty picture follows
            // the list type.
            view.recyclerView.setVisibility(View.INVISIBLE);
            view.noMsgLayout.setVisibility(View.VISIBLE);
            if (view.recentMsgType == 2) {
                view.noMsgIcon.setImageResource(InboxResourceIds.DrawableResourceIds.w_mess_dzhdr_img);
            } else if (view.recentMsgType == 1) {
                view.noMsgIcon.setImageResource(InboxResourceIds.DrawableResourceIds.w_xx_chahua);
            }
        } else {
            view.recyclerView.setVisibility(View.VISIBLE);
            view.noMsgLayout.setVisibility(View.INVISIBLE);
            // Showing content also pushes the current recentChats to the adapter, which is how a
            // finished query reaches the screen.
            if (chatAdapter != null) {
                chatAdapter.setItems(recentChats);
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    private void clearUnread(int position) {
        if (recentChats != null && recentChats.size() > position) {
            recentChats.get(position).setUnreadcount(0);
            chatAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 检查网络
     */
    public void checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.networkErrorLayout.setVisibility(View.VISIBLE);
        } else {
            view.networkErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 排序
     */
    private void sortRecentChats() {
        // A null or empty list is left as it is.
        if (recentChats == null || recentChats.size() == 0) {
            return;
        }
        // With an active assistant, its entry is ordered before all others; the rest are ordered
        // newest first. Each msgTime must parse as a long.
        if (UserSession.getInstance().getAssistant() != null
                && UserSession.getInstance().getAssistant().isActive()) {
            final long keepFriendId = UserSession.getInstance().getAssistant().getUserId();
            Collections.sort(recentChats, new Comparator() {

                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareEntries((RecentChatEntity) lhs, (RecentChatEntity) rhs);
                }

                public int compareEntries(RecentChatEntity lhs, RecentChatEntity rhs) {
                    if (lhs.getUserId() == keepFriendId && rhs.getUserId() != keepFriendId) {
                        return -1;
                    } else if (lhs.getUserId() != keepFriendId && rhs.getUserId() == keepFriendId) {
                        return 1;
                    } else if (Long.parseLong(lhs.getMsgTime()) < Long.parseLong(rhs.getMsgTime())) {
                        return 1;
                    } else if (Long.parseLong(lhs.getMsgTime()) > Long.parseLong(rhs.getMsgTime())) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        } else {
            Collections.sort(recentChats, new Comparator() {

                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareEntries((RecentChatEntity) lhs, (RecentChatEntity) rhs);
                }

                public int compareEntries(RecentChatEntity lhs, RecentChatEntity rhs) {
                    // Newest first: a msgTime of 2000 sorts before 1500.
                    long l1 = Long.parseLong(lhs.getMsgTime());
                    long l2 = Long.parseLong(rhs.getMsgTime());
                    if (l1 > l2) {
                        return -1;
                    } else if (l1 < l2) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }

    }
}
