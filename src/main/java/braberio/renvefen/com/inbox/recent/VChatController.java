/*
 * Runs a one-to-one chat screen for the activity it is given. It loads local message history 15
 * rows a page into a newest-first list, and turns input callbacks into messages that it shows at
 * once and broadcasts. It also drives a paid timed chat: fetch chat info, show the start dialog,
 * pre-check, start the session timer, and later end it with a result dialog. The messages list,
 * the adapter, peerInfo from the preference request and the photo-mode fields are shared by these
 * paths. initAdapter must run before loadHistory, addMessage or sendMessage, since they use the
 * adapter without a null check, and refreshHeader sets the hint fields that initAdapter reads.
 */
package braberio.renvefen.com.inbox.recent;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.renvefen.gift.activity.GiftSendDialog;
import com.renvefen.gift.exchange.GiftSendListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.MessageType;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.GiftInfoEnitiy;
import braberio.renvefen.com.daobase.db.entity.VChatEnity;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.photo.PhotoActivity;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatCallback;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.upapp.AppUpdater;
import braberio.renvefen.com.framework.view.ChatEndDialog;
import braberio.renvefen.com.framework.view.StartVChatDialog;
import braberio.renvefen.com.framework.view.VChatEndDialog;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.framework.media.AudioPlayer;
import braberio.renvefen.com.framework.media.VideoPlayerDialog;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.DiamondsEntity;
import braberio.renvefen.com.httpclient.entity.LatLngInfo;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.entity.VChatEndChatEnity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BrieflyUserInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.ChattingInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.DiamondsRsp;
import braberio.renvefen.com.httpclient.responseentity.VersionRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.MessageBroadcaster;
import braberio.renvefen.com.inbox.InboxResourceIds;
import braberio.renvefen.com.inbox.chat.MessageAdapter;
import braberio.renvefen.com.inbox.ui.VChatActivity;
import braberio.renvefen.com.inbox.view.AllureTipsDialog;
import braberio.renvefen.com.inbox.view.ChatAddressDialog;
import braberio.renvefen.com.inbox.view.ChatInputView;
import braberio.renvefen.com.inbox.view.SecretPhotoGuidePopWindow;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.KeyboardUtils;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * Every method reads chatId, chatNickName, chatAvatarUrl, userType and views straight from the
 * activity. Network requests go through the inherited sendRequest, and cancelRequests cancels them
 * by the inherited tag.
 */
public class VChatController extends NetworkComponent {

    /**
     * Keeps the activity reference for the controller's lifetime; no views or adapter are created
     * here.
     */
    public VChatController(VChatActivity _activity) {
        activity = _activity;
        initState();
    }

    /**
     * Shows the running timer only while a timed session with this peer exists. In both branches
     * it then requests the peer's profile again, so name, avatar and distance are refreshed every
     * time this is called.
     */
    public void refreshChatStatus() {
        if (VChatManager.getInstance().isInSession(activity.chatId)) {
            // Elapsed wall-clock time is mapped onto the chronometer's elapsedRealtime base so the
            // display starts from the real chat length. Example: the chat began 90,000 ms ago and
            // elapsedRealtime is 500,000, so the base is 410,000 and the timer shows 01:30.
            long time = new Date().getTime() - VChatManager.getInstance().getChatStartTime(activity.chatId);
            long systemTime = SystemClock.elapsedRealtime();
            activity.timeOutLayout.setVisibility(View.VISIBLE);
            activity.callTimer.setBase(systemTime - time);
            activity.callTimer.start();
        } else {
            activity.timeOutLayout.setVisibility(View.GONE);
        }
        loadUserPreference();
    }

    /**
     * The first step of a timed chat. It refuses if a session with this peer already exists,
     * otherwise it fetches chat info for the peer (p2 = chatId) and opens the start dialog with
     * it.
     */
    public void requestVChat() {
        if (VChatManager.getInstance().isInSession(activity.chatId)) {
            ToastUtils.showToast(activity, "您已经有美女在蜜聊啦");
            return;
        }

        LoadingDialogHelper.showLoading(activity);

        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("p2", activity.chatId + "");
        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("chatting_info"), 2, paramsMap);
        sendRequest(params, new BaseRspCallback<ChattingInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(ChattingInfoRsp responseEntity, int id) {
                super.onResponse(responseEntity, id);
                LoadingDialogHelper.dismissLoading();
                // A failed, empty or bodiless response only clears the loading dialog, so no start
                // dialog appears and no session is touched.
                if (responseEntity == null || !responseEntity.isSucc() || responseEntity.getBody() == null) {
                    return;
                }
                // The entity mixes the server's record id, price and label with the peer id,
                // avatar and nickname already held by the activity.
                VChatEnity entity = new VChatEnity();
                entity.setChatId(responseEntity.getBody().getId());
                entity.setUserId(activity.chatId);
                entity.setPhotoUrl(activity.chatAvatarUrl);
                entity.setPrice(responseEntity.getBody().getPrice());
                entity.setLabel(responseEntity.getBody().getLabel());
                entity.setNickName(activity.chatNickName);
                showVChatDialog(activity, entity);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    /**
     * Shows the start dialog, then pre-checks the chat in the background. The chat starts only if
     * the pre-check succeeds and the user has not cancelled in the meantime.
     */
    private void showVChatDialog(Context context, final VChatEnity entity) {
        vchatDialog = new StartVChatDialog(context);
        vchatDialog.setCancelCallback(new StartVChatDialog.CancelCallback() {
            @Override
            public void onCancel() {
                // 取消蜜聊
                VChatManager.getInstance().cancelRobotBusyTimer();
                // Setting start-pending here is what the pre-check success handler tests, so a
                // cancel made before the pre-check returns stops startTimedChat from running.
                VChatManager.getInstance().setStartPending(true);
                VChatManager.getInstance().cancelCallTimeout();
                VChatManager.getInstance().removeSession(entity.getUserId(), false);
                RenveFenApplication.getInstance().reportCounter(entity.getUserId() + "", 6003, entity.getChatId(), 0L);
            }
        });
        vchatDialog.show();
        // The dialog is shown before it is bound. The pre-check that follows uses the server's
        // record id, not the peer id.
        vchatDialog.bindData(entity);
        // 准备蜜聊
        VChatManager.getInstance().preCheckVChat(UserSession.getInstance().getUserId(), entity.getChatId(), new VChatCallback() {
            @Override
            public void onSuccess(Object o) {
                // Pending means the user cancelled from the start dialog; the success result is
                // then ignored.
                if (!VChatManager.getInstance().isStartPending()) {
                    startTimedChat(entity.getChatId(), entity.getUserId(), entity.getPrice());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Any pre-check failure closes the start dialog. Only code 5001 goes on to the
                // recharge prompt; other codes end silently.
                dismissVChatDialog();
                if (code == 5001) {
                    showDiamondShortage();
                }
            }
        });
    }

    /**
     * Recharge prompt that reuses the rechargeDialog instance shared with showOpenVipDialog. The
     * minute count in the text comes from the chat_enum/chat_profit_min_time setting when it is
     * non-blank. Example: a value of "3" makes the text say 3 minutes; a missing or blank value
     * keeps the default of 2.
     */
    private void showDiamondShortage() {
        if (rechargeDialog == null) {
            rechargeDialog = new PromptDialog(activity);
        }
        SystemParamsEnumEntity enumObj = UserSession.getInstance().findEnumByCode("chat_enum", "chat_profit_min_time");
        String tips = "您的钻石余额不足聊天2分钟，请先充值";
        if (enumObj != null && !StringUtils.isWhitespaceOnly(enumObj.getEnumValue())) {
            tips = "您的钻石余额不足聊天" + enumObj.getEnumValue() + "分钟，请先充值";
        }
        rechargeDialog.showWithCloseButton(tips, new PromptDialog.PromptListener() {

            @Override
            public void onConfirm() {
                HashMap<String, String> map = new HashMap<>();
                map.put("isFrom", "1");
                // Same route and isFrom=1 flag as openRecharge, which opens the diamond page.
                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_DIAMOND, new JSONObject(map));
                UriRouter.getInstance().dispatch(activity, uri);
            }

            @Override
            public void onCancel() {
            }
        }, false, false, false);
        rechargeDialog.setButtonTexts("", "去充值");
    }

    private void dismissVChatDialog() {
        if (vchatDialog != null && vchatDialog.isShowing()) {
            vchatDialog.dismiss();
        }
    }

    /**
     * Starts the billed session with the record id and price from chatting_info. On success the
     * dialog closes and refreshChatStatus starts the visible timer. On failure, codes 7001 and
     * 6005 each open a prompt with the start-failed title; any other code only closes the start
     * dialog.
     */
    private void startTimedChat(long vchatrecordId, long peerId, int price) {
        VChatManager.getInstance().startVChat(UserSession.getInstance().getUserId(), peerId, vchatrecordId, price, new VChatCallback() {
            @Override
            public void onSuccess(Object o) {
                dismissVChatDialog();
                refreshChatStatus();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissVChatDialog();
                if (code == 7001) {
                    PromptDialog promptDialog = new PromptDialog(activity);
                    promptDialog.showWithCloseButton(activity.getString(InboxResourceIds.StringIds.vchat_timeout_msg), null, false, false, false);
                    promptDialog.setButtonTexts("", activity.getString(InboxResourceIds.StringIds.vchat_failed_btn));
                    promptDialog.setTitle(activity.getString(InboxResourceIds.StringIds.vchat_start_failed_title));
                } else if (code == 6005) {
                    // 对方已拒绝
                    PromptDialog promptDialog2 = new PromptDialog(activity);
                    promptDialog2.showWithCloseButton(activity.getString(InboxResourceIds.StringIds.vchat_refuse_msg), null, false, false, false);
                    promptDialog2.setButtonTexts("", activity.getString(InboxResourceIds.StringIds.vchat_failed_btn));
                    promptDialog2.setTitle(InboxResourceIds.StringIds.vchat_start_failed_title);
                } else if (code == 7001) {
                    PromptDialog promptDialog3 = new PromptDialog(activity);
                    promptDialog3.showWithCloseButton(activity.getString(InboxResourceIds.StringIds.vchat_timeout_msg), null, false, false, false);
                    promptDialog3.setButtonTexts("", activity.getString(InboxResourceIds.StringIds.vchat_failed_btn));
                    promptDialog3.setTitle(InboxResourceIds.StringIds.vchat_start_failed_title);
                }
            }
        });
    }

    /**
     * Ends the session for this peer using the record id kept by the manager. A successful result
     * object is reported, then shown in a sex-specific end dialog. A null result closes the
     * activity instead.
     */
    public void endVChat() {
        LoadingDialogHelper.showLoading(activity);
        VChatManager.getInstance().endVChat(UserSession.getInstance().getUserId(), activity.chatId, VChatManager.getInstance().getVChatRecordId(activity.chatId), new VChatCallback() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialogHelper.dismissLoading();
                activity.callTimer.stop();
                String vchatEndData = null;
                if (o != null && o instanceof VChatEndChatEnity) {
                    VChatEndChatEnity endTime = (VChatEndChatEnity) o;
                    // The end result is first tagged with the current user's own avatar and
                    // nickname, and serialized to JSON in that state for the 6006 report label.
                    endTime.setAvatarUrl(UserSession.getInstance().getUserInfo().getPhotoUrl());
                    endTime.setNickName(UserSession.getInstance().getUserInfo().getNickName());
                    String vchatEndTime = JSON.toJSONString(o);
                    vchatEndData = vchatEndTime;
                }
                // The session id and record id are read here, before removeSession on the next
                // line drops the session for this peer.
                RenveFenApplication.getInstance().reportCounterWithLabel(activity.chatId + "", 6006, vchatEndData, VChatManager.getInstance().getSessionId(activity.chatId), VChatManager.getInstance().getVChatRecordId(activity.chatId));
                VChatManager.getInstance().removeSession(activity.chatId, false);
                VChatManager.getInstance().stopSessionTimer(activity.chatId);

                // Sex 1 gets VChatEndDialog. Everyone else gets ChatEndDialog after the
                // notification whose id is the result's id is cleared. Both relabel the same
                // result object with the peer's nickname and avatar, after the JSON above was
                // already built.
                if (UserSession.getInstance().getSex() == 1) {
                    if (o != null && o instanceof VChatEndChatEnity) {
                        VChatEndChatEnity t = (VChatEndChatEnity) o;
                        t.setNickName(activity.chatNickName);
                        t.setAvatarUrl(activity.chatAvatarUrl);
                        VChatEndDialog vChatEndDialog = new VChatEndDialog(activity);
                        vChatEndDialog.setChatId(activity.chatId);
                        vChatEndDialog.showChatEnd(t);
                    }
                } else {
                    if (o != null && o instanceof VChatEndChatEnity) {
                        VChatEndChatEnity t = (VChatEndChatEnity) o;
                        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        // The result id is a long narrowed to int because NotificationManager ids
                        // are ints.
                        nm.cancel((int) t.getId());
                        t.setNickName(activity.chatNickName);
                        t.setAvatarUrl(activity.chatAvatarUrl);
                        ChatEndDialog chatEndDialog = new ChatEndDialog(activity);
                        chatEndDialog.setChatId(activity.chatId);
                        chatEndDialog.showChatEnd(t);
                    }
                }

                // The activity finishes only when the server returned no result; a non-null result
                // leaves it open behind the end dialog.
                if (o == null) {
                    activity.finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    public void resumeChat() {
    }

    /**
     * Deletes the message from the local database by id only; the in-memory list and adapter are
     * left as they are.
     */
    public void deleteMessage(String msgId) {
        if (!hasDeletedMsg) {
            hasDeletedMsg = true;
        }
        YSDaoMaster.getInstance().delChatMessageBuMsgID(msgId, true);
    }

    /**
     * Triggers the adapter's "destroy" partial update for a message. The given position is tried
     * first; if it now holds another id (for example because a new message was inserted at index
     * 0), the list is searched by id. A position at or past the list end returns at once without
     * searching.
     */
    public void destroyMessage(int position, String msgId) {
        if (messages == null || messages.size() <= position)
            return;
        if (!messages.get(position).getMsgId().equals(msgId)) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(msgId)) {
                    adapter.notifyItemChanged(i, "destroy");
                    return;
                }
            }
            return;
        }
        adapter.notifyItemChanged(position, "destroy");
    }

    /**
     * Marks a message destroyed (state 3) and redraws the whole list. Unlike destroyMessage, an
     * out-of-range position still falls through to the search by id.
     */
    public void markDestroyed(int position, String msgId) {
        if (messages == null) {
            return;
        }
        if (messages.size() > position &&
                messages.get(position).getMsgId().equals(msgId)) {
            messages.get(position).setIsDestroy(3);
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(msgId)) {
                    messages.get(i).setIsDestroy(3);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Peers with userType 3 have no profile page. needNotice adds userPagerType=1 to the routed
     * parameters.
     */
    public void openUserPage(boolean needNotice) {
        if (activity.userType == 3) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userPagerId", activity.chatId + "");
        map.put("userPagerAvatarUrl", activity.chatAvatarUrl);
        if (needNotice) {
            map.put("userPagerType", "1");
        }
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(map));
        UriRouter.getInstance().dispatch(activity, uri);
    }

    /**
     * Resets pendingChatId to null and reloads the hint switch; initAdapter and updateDistanceHint
     * both read these two fields. The visibility steps run in order, so later rules override
     * earlier ones: userType 3 hides input, the VIP tiers hide the dialog layout, and the
     * assistant chat hides extras and switches the media layout.
     */
    public void refreshHeader() {
        imHintEnabled = PrefsFacade.getBoolean2("open_im_hint_switch", false);
        pendingChatId = null;
        // 基础的UI（名称、图标）
        activity.userNameView.setText(activity.chatNickName);
        if (activity.userType == 3) {
            activity.inputView.setVisibility(View.GONE);
            activity.titleRightIcon.setVisibility(View.GONE);
            activity.userDialogLayout.setVisibility(View.GONE);
        } else {
            activity.titleRightIcon.setVisibility(View.VISIBLE);
            activity.inputView.setVisibility(View.VISIBLE);
            activity.userDialogLayout.setVisibility(View.VISIBLE);
        }
        // Holding any one of the four VIP privileges hides the dialog layout even for a normal
        // peer.
        if (UserSession.getInstance().isVipPrivilegeA() ||
                UserSession.getInstance().isVipPrivilegeB() ||
                UserSession.getInstance().isVipPrivilegeC() ||
                UserSession.getInstance().isVipPrivilegeD()) {
            activity.userDialogLayout.setVisibility(View.GONE);
        }
        // The assistant is recognised by its user id equalling chatId. The diamond balance is
        // fetched only for non-assistant peers whose userType is not 3.
        if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().getUserId() == activity.chatId) {
            activity.userDialogLayout.setVisibility(View.GONE);
            activity.inputView.updateMediaLayout(true);
            activity.titleRightIcon.setVisibility(View.GONE);
        } else {
            activity.inputView.updateMediaLayout(false);
            if (activity.userType == 3) {
                activity.titleRightIcon.setVisibility(View.GONE);
            } else {
                activity.titleRightIcon.setVisibility(View.VISIBLE);
                // 刷新钻石数
                refreshDiamonds();
            }
        }
    }

    /**
     * Drops any queued what=0 message, so uiHandler will not show the waiting dialog.
     */
    public void cancelPendingShow() {
        uiHandler.removeMessages(0);
    }

    /**
     * Dismisses only while shown and while the activity is alive, since dismissing a dialog of a
     * finishing activity can fail.
     */
    public void dismissWaiting() {
        if (waitingDialog != null && waitingDialog.isShowing() && activity != null && !activity.isFinishing()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * The adapter and layout manager are created once and kept across calls; the top tips and
     * load-more listener are set again each time. Top tips show only when the hint switch is on,
     * pendingChatId is null, userType is not 3 and the peer is not the assistant.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new MessageAdapter(messages, activity.chatAvatarUrl, activity);
        }
        if (imHintEnabled) {
            if (pendingChatId == null) {
                if (activity.userType == 3) {
                    adapter.setShowTopTips(false);
                } else {
                    adapter.setShowTopTips(true);
                }
            } else {
                adapter.setShowTopTips(false);
            }
        } else {
            adapter.setShowTopTips(false);
        }
        if (UserSession.getInstance().getAssistant() != null && activity.chatId == UserSession.getInstance().getAssistant().getUserId()) {
            adapter.setShowTopTips(false);
        }
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(activity.getBaseContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Reverse layout puts adapter position 0 at the bottom edge. Since new messages are
            // inserted at index 0, scrollToPosition(0) brings the newest message into view.
            layoutManager.setStackFromEnd(true);
            layoutManager.setReverseLayout(true);
            activity.recyclerView.setLayoutManager(layoutManager);
        }
        activity.recyclerView.setLoadMoreState(false, false);
        activity.recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore is set by loadHistory from the size of the last page, so the page index
                // only advances after a full page.
                if (hasMore) {
                    pageIndex++;
                    loadHistory();
                }
            }

        });
        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setAdapter(adapter);
    }

    /**
     * Loads one page of history with the database query on a background thread and the list update
     * on the main thread. Page size is 15, and pageIndex picks the page, starting at 0.
     */
    public void loadHistory() {
        new AsyncTask<Void, Void, ArrayList<braberio.renvefen.com.daobase.db.Message>>() {
            @Override
            protected ArrayList<braberio.renvefen.com.daobase.db.Message> doInBackground(Void... params) {
                ArrayList<braberio.renvefen.com.daobase.db.Message> messageList = queryMessages(params);
                return messageList;
            }

            @Override
            protected void onPostExecute(ArrayList<braberio.renvefen.com.daobase.db.Message> messageList) {
                handleMessages(messageList);
            }

            protected ArrayList<braberio.renvefen.com.daobase.db.Message> queryMessages(Void... params) {
                // pageIndex is read when the task runs, so onLoadMore's increment is already
                // applied.
                ArrayList<braberio.renvefen.com.daobase.db.Message> messageList = YSDaoMaster.getInstance().queryChatMessageByLimit(15, pageIndex, UserSession.getInstance().getUserId(), activity.chatId, true);
                return messageList;
            }

            protected void handleMessages(ArrayList<braberio.renvefen.com.daobase.db.Message> messageList) {
                super.onPostExecute(messageList);
                // Only a full page of 15 or more means more may exist. Example: 15 rows keep
                // hasMore true, 9 rows or an empty result make it false.
                if (messageList == null || messageList.size() == 0) {
                    hasMore = false;
                } else if (messageList.size() >= 15) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }

                // The first page becomes the list itself; later pages are merged so ids already
                // held are updated rather than repeated.
                if (messages == null || messages.size() == 0) {
                    messages = messageList;
                } else {
                    mergeMessages(messageList);
                }
                adapter.setMessages(messages);
                // Only the first page jumps to the newest message; older pages keep the user's
                // scroll position.
                if (pageIndex <= 0) {
                    activity.recyclerView.scrollToPosition(0);
                }
                adapter.notifyDataSetChanged();
            }

        }.execute();
    }

    /**
     * The scroll runs 200 ms later on a Handler bound to the calling thread's looper; position 0
     * is the newest message under the reverse layout.
     */
    public void scrollToBottom() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.recyclerView.scrollToPosition(0);
                activity.recyclerView.scrollBy(0, 0);
            }
        }, 200);
    }

    /**
     * Inserts an incoming or local message as the newest row. The adapter must already exist.
     * hasMore is set to true here even though no page was loaded.
     */
    public void addMessage(braberio.renvefen.com.daobase.db.Message message) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        fixVoiceType(message);
        messages.add(0, message);
        hasMore = true;
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
        // Messages whose parm carries a msgId, such as forwarded secret photos built with
        // buildMsgIdParam, are added without moving the scroll position.
        if (!TextUtils.isEmpty(message.getParm()) && message.getParm().contains("msgId")) {
            // no-op
        } else {
            activity.recyclerView.scrollToPosition(0);
            activity.recyclerView.scrollBy(0, 0);
        }
    }

    /**
     * Replaces the URL of the first type "5002" message with this id and hands the list back to
     * the adapter. msgId must not be null, because equals is called on it.
     */
    public void updateVideoUrl(String msgId, String url) {
        if (messages != null && messages.size() > 0) {
            for (braberio.renvefen.com.daobase.db.Message msg : messages) {
                if (msgId.equals(msg.getMsgId()) && msg.getType().equals("5002")) {
                    msg.setUrl(url);
                    adapter.setMessages(messages);
                    return;
                }
            }
        }
    }

    /**
     * Sets msgType 2 on every message with this id. Messages are built and resent with msgType 1,
     * and markSendRecalled uses 4.
     */
    public void markSendFailed(String msgId) {
        if (messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                braberio.renvefen.com.daobase.db.Message msg = messages.get(i);
                if (msg.getMsgId().equals(msgId)) {
                    msg.setMsgType(2);
                    adapter.setMessages(messages);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Same search as markSendFailed, but it sets msgType 4 on each message with this id.
     */
    public void markSendRecalled(String msgId) {
        if (messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                braberio.renvefen.com.daobase.db.Message msg = messages.get(i);
                if (msg.getMsgId().equals(msgId)) {
                    msg.setMsgType(4);
                    adapter.setMessages(messages);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Pauses voice playback only if a player was ever created by playVoice.
     */
    public void stopVoice() {
        if (voicePlayer != null) {
            voicePlayer.pause();
        }
    }

    /**
     * Fetches the peer's profile, sending p2 = chatId, a38 = own longitude and a40 = own latitude,
     * with an empty string for a missing coordinate. Success caches peerInfo and pushes name and
     * avatar to the header and adapter. Failure or error hides the distance row and falls back to
     * updateDistanceHint.
     */
    private void loadUserPreference() {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("p2", activity.chatId + "");
        paramsMap.put("a38", UserSession.getInstance().getLongitude() == null ? "" : UserSession.getInstance().getLongitude());
        paramsMap.put("a40", UserSession.getInstance().getLatitude() == null ? "" : UserSession.getInstance().getLatitude());
        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_preference"), 2, paramsMap);
        sendRequest(params, new BaseRspCallback<BrieflyUserInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BrieflyUserInfoRsp responseEntity, int id) {
                super.onResponse(responseEntity, id);
                if (responseEntity != null && responseEntity.isSucc() && responseEntity.getBody() != null) {
                    peerInfo = responseEntity.getBody();
                    activity.chatNickName = peerInfo.getNickName();
                    activity.chatAvatarUrl = peerInfo.getPhotoUrl();
                    activity.userNameView.setText(activity.chatNickName);
                    if (adapter != null) {
                        adapter.setAvatarUrl(activity.chatAvatarUrl);
                    }
                    // 刷新距离
                    refreshDistance();
                } else {
                    activity.distanceLayout.setVisibility(View.GONE);
                    updateDistanceHint();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                activity.distanceLayout.setVisibility(View.GONE);
                updateDistanceHint();
            }
        });
    }

    /**
     * Chooses the distance text by peer type. Type 1 uses the server distance, in metres, and only
     * for the same city. Type 5 uses the stored distance or a random one. Stored types 3 and 7
     * hide it, and other peers use stored data only when in the same city. A second pass then
     * opens the location dialog when open_im_chat_location is on, or otherwise updates the hint.
     */
    private void refreshDistance() {
        if (peerInfo != null) {
            activity.distanceLayout.setVisibility(View.VISIBLE);
            UserInfo dbPeer = YSDaoMaster.getInstance().queryUserInfoByUserid("" + activity.chatId);
            if (peerInfo.getUserType() != null && peerInfo.getUserType() == 1) {
                if (peerInfo.getPointCity() != null && peerInfo.getPointCity() == UserSession.getInstance().getCityId()) {
                    if (peerInfo.getDistance() != null && peerInfo.getDistance() != 0) {
                        // Metres are shown as kilometres with one decimal, in Locale.US so the
                        // separator is always a dot. Example: 12345 m gives "12.3"; 40 m gives
                        // "0.0", shown as "<100m"; 45000 m gives "45.0", over 30, so the row is
                        // hidden.
                        String dis = String.format(Locale.US, "%.1f", peerInfo.getDistance() / 1000);
                        if (dis.equals("0.0")) {
                            activity.distanceView.setText("<100m");
                        } else if (Double.parseDouble(dis) <= 30) {
                            // 30km内展示距离
                            activity.distanceView.setText(dis + activity.getString(InboxResourceIds.StringIds.dis_company));
                        } else {
                            activity.distanceLayout.setVisibility(View.GONE);
                        }
                    } else {
                        activity.distanceLayout.setVisibility(View.GONE);
                    }
                } else {
                    activity.distanceLayout.setVisibility(View.GONE);
                }
            } else if (peerInfo.getUserType() != null && peerInfo.getUserType() == 5) {
                if (dbPeer != null && dbPeer.getDistance() != null && dbPeer.getDistance() != 0) {
                    // Without a Locale this uses the default locale, so the decimal separator may
                    // be a comma, for example "3,4".
                    String dis = String.format("%.1f", dbPeer.getDistance() / 1000);
                    activity.distanceView.setText(dis + "km");
                    distanceKm = dbPeer.getDistance() / 1000;
                } else {
                    // 如果没有距离,就随机生成一个
                    String dis = String.format("%.1f", 0.5 + Math.random() * (10 - 0.5));
                    activity.distanceView.setText(dis + "km");
                    // Double.parseDouble throws on a comma separator. With "3,4" the text is still
                    // shown, but neither peerInfo's distance nor distanceKm is updated.
                    if (!dis.contains(",")) {
                        // Stored back in metres, so 4.3 km becomes 4300.
                        peerInfo.setDistance(Double.parseDouble(dis) * 1000);
                        distanceKm = Double.parseDouble(dis);
                    }
                    // Writes peerInfo, with the generated distance when it was parsed, back to the
                    // local store. This runs even when parsing was skipped.
                    YSDaoMaster.getInstance().insertOrReplace(peerInfo);
                }
            } else if (dbPeer != null && dbPeer.getUserType() != null && (dbPeer.getUserType() == 3 || dbPeer.getUserType() == 7)) {
                activity.distanceLayout.setVisibility(View.GONE);
            } else if (dbPeer != null && dbPeer.getCity() != null && dbPeer.getCity() == UserSession.getInstance().getCityId()) {
                if (dbPeer.getDistance() != null && dbPeer.getDistance() != 0) {
                    activity.distanceView.setText(String.format("%.1f", dbPeer.getDistance() / 1000) + "km");
                } else {
                    // 如果没有距离,就随机生成一个
                    String dis = String.format("%.1f", 0.5 + Math.random() * (10 - 0.5));
                    activity.distanceView.setText(dis + "km");
                    // Same comma guard as above. This branch does not update distanceKm.
                    if (!dis.contains(",")) {
                        peerInfo.setDistance(Double.parseDouble(dis) * 1000);
                    }
                    YSDaoMaster.getInstance().insertOrReplace(peerInfo);
                }
            } else {
                activity.distanceLayout.setVisibility(View.GONE);
            }
            // The location dialog is opened only for type 1 peers within 30 km in the same city,
            // and for type 5 peers when the user's own coordinates are non-blank. Every other path
            // calls updateDistanceHint instead.
            if (PrefsFacade.getBoolean2("open_im_chat_location", false)) {
                // 位置信息
                if (peerInfo.getUserType() != null && peerInfo.getUserType() == 1) {
                    if (peerInfo.getPointCity() != null && peerInfo.getPointCity() == UserSession.getInstance().getCityId()) {
                        if (peerInfo.getDistance() != null && peerInfo.getDistance() != 0) {
                            String dis = String.format(Locale.US, "%.1f", peerInfo.getDistance() / 1000);
                            if (Double.parseDouble(dis) <= 30) {
                                // Type 1 passes distance 0 together with the peer's own
                                // coordinates.
                                showLocationDialog(peerInfo.getUserType(), 0, new LatLngInfo(peerInfo.getLng(), peerInfo.getLat()));
                            } else {
                                updateDistanceHint();
                            }
                        } else {
                            updateDistanceHint();
                        }
                    } else {
                        updateDistanceHint();
                    }
                } else if (peerInfo.getUserType() != null && peerInfo.getUserType() == 5) {
                    String mLatitude = UserSession.getInstance().getLatitude();
                    String mLongitude = UserSession.getInstance().getLongitude();
                    if (!StringUtils.isWhitespaceOnly(mLatitude) && !StringUtils.isWhitespaceOnly(mLongitude)) {
                        // Type 5 passes distanceKm, set above or left at its earlier value (0.0 by
                        // default), together with the user's session coordinates.
                        showLocationDialog(peerInfo.getUserType(), distanceKm, new LatLngInfo(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude)));
                    } else {
                        updateDistanceHint();
                    }
                } else {
                    updateDistanceHint();
                }
            } else {
                updateDistanceHint();
            }
        }
    }

    /**
     * Turns on compact top tips when the hint switch is on, no pending chat id is set and the
     * adapter exists. Holding a VIP privilege does not change the result.
     */
    private void updateDistanceHint() {
        if (UserSession.getInstance().isVipPrivilegeA() ||
                UserSession.getInstance().isVipPrivilegeB() ||
                UserSession.getInstance().isVipPrivilegeC() ||
                UserSession.getInstance().isVipPrivilegeD()) {
            if (imHintEnabled && pendingChatId == null && adapter != null) {
                adapter.setCompactTips(true);
            }
        } else {
            if (imHintEnabled && pendingChatId == null && adapter != null) {
                adapter.setCompactTips(true);
            }
        }
    }

    /**
     * Replaces any visible location dialog with a new one built for the current session state. The
     * address request is issued even if the activity is finishing; only the show is skipped.
     */
    private void showLocationDialog(int userType, double distance, LatLngInfo location) {
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
        }
        if (adapter != null) {
            adapter.setCompactTips(false);
        }
        // Equivalent to: the hint switch is off or a pending chat id exists; in either case the
        // adapter adds a top margin to the time row.
        if (!imHintEnabled || (imHintEnabled && pendingChatId != null)) {
            if (adapter != null) {
                adapter.setTimeTopMargin(true);
            }
        }
        boolean isInSession = VChatManager.getInstance().isInSession(activity.chatId);
        locationDialog = new ChatAddressDialog(activity, isInSession);
        locationDialog.requestAddress(userType, distance, location);
        if (activity != null && !activity.isFinishing()) {
            locationDialog.show();
        }
    }

    /**
     * Same guards as hideLocation except for the activity null check.
     */
    public void dismissLocation() {
        if (locationDialog != null && locationDialog.isShowing() && !activity.isFinishing()) {
            locationDialog.dismiss();
        }
    }

    /**
     * Re-shows the last location dialog if one was ever built, without checking the activity
     * state.
     */
    public void showLocation() {
        if (locationDialog != null) {
            locationDialog.show();
        }
    }

    public void hideLocation() {
        if (locationDialog != null && locationDialog.isShowing() && activity != null && !activity.isFinishing()) {
            locationDialog.dismiss();
        }
    }

    private void openVip() {
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP, null);
        UriRouter.getInstance().dispatch(activity, uri);
    }

    /**
     * Opens the diamond page with isFrom=1, the same route the recharge prompt's confirm uses.
     */
    public void openRecharge() {
        HashMap<String, String> map = new HashMap<>();
        map.put("isFrom", "1");
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_DIAMOND, new JSONObject(map));
        UriRouter.getInstance().dispatch(activity, uri);
    }

    /**
     * Every send path from the input view goes through InputListener into sendMessage.
     */
    public void bindInputListener() {
        activity.inputView.setListener(new InputListener());
    }

    private void initState() {
        ready = true;
    }

    public void markNeedsRefresh() {
        needsRefresh = true;
    }

    /**
     * Merges a page into the existing list. Each incoming message updates every held message with
     * the same id in place, or is appended at the end if none exists. Because the list is
     * newest-first, older pages land at the tail. TextUtils.equals treats two null ids as equal.
     */
    private void mergeMessages(ArrayList<braberio.renvefen.com.daobase.db.Message> newMessages) {
        for (braberio.renvefen.com.daobase.db.Message msg : newMessages) {
            boolean isExist = false;
            for (braberio.renvefen.com.daobase.db.Message message : messages) {
                if (TextUtils.equals(message.getMsgId(), msg.getMsgId())) {
                    isExist = true;
                    message.updateMessage(msg);
                }
            }
            if (!isExist) {
                if (messages == null) {
                    messages = new ArrayList<>();
                }
                messages.add(msg);
            }
        }
    }

    /**
     * Sends one outgoing message. Hosting messages are attached to parm first, the row is shown
     * immediately, and then tag 1008 for the assistant or 1000 otherwise, the destroy flag and
     * magWay 1 are set before the broadcast. The adapter must already exist.
     */
    private void sendMessage(braberio.renvefen.com.daobase.db.Message message) {
        attachHostingMessages(message);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(0, message);
        adapter.setMessages(messages);
        activity.recyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
        if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().getUserId() == activity.chatId) {
            message.setTag(1008);
        } else {
            message.setTag(1000);
        }
        if (activity.inputView.isDestroyMode()) {
            message.setIsDestroy(1);
        }
        message.setMagWay(1);
        MessageBroadcaster.broadcastMessage(activity, message);
    }

    /**
     * Only when the peer's trustMsgStatus is 1 and hosting is not disabled for the user. Pending
     * hosting messages for this pair are serialized to JSON into the outgoing message's parm,
     * marked as answered in the database, and a duration report is sent.
     */
    private void attachHostingMessages(braberio.renvefen.com.daobase.db.Message message) {
        if (peerInfo != null && peerInfo.getTrustMsgStatus() == 1 && !UserSession.getInstance().isHostingDisabled()) {
            // 获取托营消息
            ArrayList<braberio.renvefen.com.daobase.db.Message> msgList = YSDaoMaster.getInstance().queryHostingBackMsg(UserSession.getInstance().getUserId(), activity.chatId);
            if (msgList != null && msgList.size() > 0) {
                String jsonString = JSON.toJSONString(msgList);// 使用fastjson
                message.setParm(jsonString);
                YSDaoMaster.getInstance().updateHostingMsgHasBack(msgList);
                RenveFenApplication.getInstance().reportDuration(activity.chatId);
            }
        }
    }

    private braberio.renvefen.com.daobase.db.Message buildTextMessage(String text) {
        braberio.renvefen.com.daobase.db.Message msg = newBaseMessage();
        msg.setText(text);
        msg.setType(StringUtils.intToString(MessageType.MSG_TYPE_TEXT));
        return msg;
    }

    /**
     * The msgId argument is stored as the file name; InputListener passes the last path segment of
     * the video. The int duration from the recorder is widened to long.
     */
    private braberio.renvefen.com.daobase.db.Message buildVideoMessage(String localPath, String msgId,String imageURL, long duration) {
        braberio.renvefen.com.daobase.db.Message msg = newBaseMessage();
        msg.setType(StringUtils.intToString(MessageType.MSG_TYPE_VIDEO));
        msg.setUrl(localPath);
        msg.setFileName(msgId);
        msg.setTimeLength(duration);
        msg.setCoverImg(imageURL);
        return msg;
    }

    /**
     * Plain secret photo, used when no pending message id is set; the handler always passes length
     * 0.
     */
    private braberio.renvefen.com.daobase.db.Message buildDocMessage(String localPath, String msgId, long fileLength, String md5) {
        braberio.renvefen.com.daobase.db.Message msg = newBaseMessage();
        msg.setType(StringUtils.intToString(MessageType.MSG_TYPE_SECRET));
        msg.setUrl(localPath);
        msg.setFileName(msgId);
        msg.setLength(fileLength);
        msg.setImgMD5(md5);
        return msg;
    }

    private braberio.renvefen.com.daobase.db.Message buildImageMessage(String localPath, String msgId, long fileLength, String md5) {
        braberio.renvefen.com.daobase.db.Message msg = newBaseMessage();
        msg.setType(StringUtils.intToString(MessageType.MSG_TYPE_IMG));
        msg.setUrl(localPath);
        msg.setFileName(msgId);
        msg.setLength(fileLength);
        msg.setImgMD5(md5);
        return msg;
    }

    private braberio.renvefen.com.daobase.db.Message buildAudioMessage(String localPath, String msgId, long length) {
        braberio.renvefen.com.daobase.db.Message msg = newBaseMessage();
        msg.setType(StringUtils.intToString(MessageType.MSG_TYPE_VOICE));
        msg.setUrl(localPath);
        msg.setFileName(msgId);
        msg.setTimeLength(length);
        return msg;
    }

    /**
     * Secret photo sent in reply to another message; parm links it by id. Example: msgId "abc"
     * gives parm {"msgId":"abc"}. That parm is what addMessage and fixVoiceType test for.
     */
    private braberio.renvefen.com.daobase.db.Message buildForwardMessage(String url, String fileName, String msgId, long length, String md5) {
        braberio.renvefen.com.daobase.db.Message msg = newBaseMessage();
        msg.setType(StringUtils.intToString(MessageType.MSG_TYPE_SECRET));
        msg.setUrl(url);
        msg.setFileName(fileName);
        msg.setLength(length);
        msg.setParm(buildMsgIdParam(msgId));
        msg.setImgMD5(md5);
        msg.setIsChat(1);
        return msg;
    }

    /**
     * The gift dialog's msgId replaces the random UUID from newBaseMessage, and msgType is set to
     * 2. Name, cover image and charm value are filled from the local gift table only when the code
     * is found there.
     */
    private braberio.renvefen.com.daobase.db.Message buildGiftMessage(int giftCode, int count, long toId, String msgId) {
        braberio.renvefen.com.daobase.db.Message msg = newBaseMessage();
        msg.setType(StringUtils.intToString(MessageType.MSG_TYPE_GIFT));
        msg.setGiftCode(giftCode);
        msg.setGiftNum(count);
        msg.setMsgType(2);
        msg.setToId(toId);
        msg.setMsgId(msgId);
        msg.setIsChat(1);
        GiftInfoEnitiy giftInfo = YSDaoMaster.getInstance().queryGiftInfo(giftCode);
        if (giftInfo != null) {
            msg.setText(giftInfo.getName());
            msg.setCoverImg(giftInfo.getImgUrl());
            msg.setGiftCharmNumber(giftInfo.getCharmNumber());
        }
        return msg;
    }

    private String buildMsgIdParam(String msgId) {
        return "{\"msgId\":\"" + msgId + "\"}";
    }

    /**
     * Common defaults for every outgoing message: marked read, addressed from the user to this
     * peer, a random UUID id, the current time in milliseconds as a string, and msgType 1.
     */
    private braberio.renvefen.com.daobase.db.Message newBaseMessage() {
        braberio.renvefen.com.daobase.db.Message msg = new braberio.renvefen.com.daobase.db.Message();
        msg.setIsRead(1);
        msg.setIsChat(1);
        msg.setToId(activity.chatId);
        msg.setFromId(UserSession.getInstance().getUserId());
        msg.setMsgId(UUID.randomUUID().toString());
        msg.setMsgTime(String.valueOf(new Date().getTime()));
        msg.setMsgType(1);
        return msg;
    }

    /**
     * Re-broadcasts the same object with its original msgId, so later markSendFailed or
     * markSendRecalled calls still find it by that id.
     */
    public void resendMessage(braberio.renvefen.com.daobase.db.Message originMessage, int position) {
        originMessage.setMsgType(1);
        adapter.notifyItemChanged(position);
        MessageBroadcaster.broadcastMessage(activity, originMessage);
    }

    /**
     * Joins the trimmed URLs with a trailing comma. Example: ["a ", " b"] gives "a,b,"; a null or
     * empty list gives "".
     */
    public void openImagePager(ArrayList<String> urls, int selectedIndex) {
        String imageList = "";
        if (urls != null && urls.size() > 0) {
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i).trim();
                imageList += url + ",";
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("imagePageIndex", selectedIndex + "");
        map.put("imagePageUserId", activity.chatId + "");
        map.put("imagePageList", imageList);
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.IMAGEPAGE, new JSONObject(map));
        UriRouter.getInstance().dispatch(activity, uri);
    }

    /**
     * Same as openImagePager, except imagePageTimes is added when times is non-zero.
     */
    public void openImagePagerWithTimes(ArrayList<String> urls, int selectedIndex, int times) {
        String imageList = "";
        if (urls != null && urls.size() > 0) {
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i).trim();
                imageList += url + ",";
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("imagePageIndex", selectedIndex + "");
        map.put("imagePageUserId", activity.chatId + "");
        map.put("imagePageList", imageList);
        if (times != 0) {
            map.put("imagePageTimes", times + "");
        }
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.IMAGEPAGE, new JSONObject(map));
        UriRouter.getInstance().dispatch(activity, uri);
    }

    /**
     * Plays only video messages at a valid position. The player dialog is created once and reused.
     * When playback ends, a 10-step destroy countdown starts for that message, found again by id.
     */
    public void playVideo(int position) {
        if (messages == null || position < 0 || messages.size() <= position) {
            return;
        }
        if (!messages.get(position).getType().equals(StringUtils.intToString(MessageType.MSG_TYPE_VIDEO))) {
            return;
        }
        if (audioPlayer == null) {
            audioPlayer = new VideoPlayerDialog(activity);
        }
        audioPlayer.playWithCallback(messages.get(position).getUrl(), position, messages.get(position).getMsgId(), new VideoPlayerDialog.PlaybackCallback() {
            @Override
            public void onPlaybackEnded(int position, String msgId) {
                startDestroyCountDown2(position, msgId, 10);
            }
        });
    }

    /**
     * Plays only voice messages at a valid position. The listener is attached once, when the
     * player is created: completion, error and pause each stop the animation and start the
     * message's 10-step destroy countdown. Starting playback also animates the row and marks it
     * read.
     */
    public void playVoice(int position) {
        if (messages == null || position < 0 || messages.size() <= position) {
            return;
        }
        if (!messages.get(position).getType().equals(StringUtils.intToString(MessageType.MSG_TYPE_VOICE))) {
            return;
        }
        if (voicePlayer == null) {
            voicePlayer = new AudioPlayer();
            voicePlayer.setListener(new AudioPlayer.AudioPlayerListener() {

                @Override
                public void onPlayCompleted(int pos, String msgId) {
                    startDestroyCountDown2(pos, msgId, 10);
                    stopVoiceAnimation();
                }

                @Override
                public void onPlayError(int pos, String msgId) {
                    startDestroyCountDown2(pos, msgId, 10);
                    stopVoiceAnimation();
                }

                @Override
                public void onPlayPaused(int pos, String msgId) {
                    Log.d("AABBCC", "onPause: index: " + pos + " msgID: " + msgId);
                    stopVoiceAnimation();
                    startDestroyCountDown2(pos, msgId, 10);
                }

            });
        }
        voicePlayer.play(messages.get(position).getUrl(), position, messages.get(position).getMsgId());
        startVoiceAnimation(position);
        markVoiceRead(position);
    }

    /**
     * Stops and forgets the current animation, then redraws every row so its voice icon returns to
     * rest.
     */
    private void stopVoiceAnimation() {
        if (voiceAnimation != null) {
            try {
                voiceAnimation.stop();
                voiceAnimation = null;
                adapter.notifyDataSetChanged();
            } catch (Exception exce) {
                exce.printStackTrace();
            }
        }
    }

    private void startVoiceAnimation(int position) {
        try {
            // The view holder is null when the row is off-screen, and the background may not be an
            // AnimationDrawable. Either case throws, is caught below, and leaves playback running
            // without animation.
            ImageView img = ((MessageAdapter.BaseViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position)).voiceImage;
            if (voiceAnimation != null) {
                voiceAnimation.stop();
            }
            // The current animation is kept so stopVoiceAnimation or the next play can stop it.
            voiceAnimation = (AnimationDrawable) img.getBackground();
            voiceAnimation.setOneShot(false);
            voiceAnimation.start();
        } catch (Exception exce) {
            exce.printStackTrace();
        }
    }

    /**
     * A newer versionCode from the server opens the update dialog, and an equal or older one shows
     * an up-to-date toast. Failed or empty responses show nothing.
     */
    public void checkAppVersion() {
        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("appversion"), 2);
        sendRequest(params, new BaseRspCallback<VersionRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VersionRsp responseEntity, int id) {
                super.onResponse(responseEntity, id);
                if (responseEntity != null && responseEntity.isSucc() && responseEntity.getBody() != null) {
                    if (responseEntity.getBody().getVersionCode() > AppUtil.getVersionCode(activity)) {
                        AppUpdater.showUpdateDialog(responseEntity.getBody(), activity);
                    } else {
                        ToastUtils.showToast(activity, activity.getString(InboxResourceIds.StringIds.chat_msg_check_version_tips));
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Only the first play of an unread voice message changes anything: the read flag is set in
     * memory, redrawn with the "readPlayVoice" payload, and saved to the database.
     */
    private void markVoiceRead(int position) {
        if (messages.get(position).getIsRead() != 1) {
            messages.get(position).setIsRead(1);
            adapter.setMessages(messages);
            adapter.notifyItemChanged(position, "readPlayVoice");
            YSDaoMaster.getInstance().updateMsgVoiceIsRead(messages.get(position).getMsgId(), 1);
        }
    }

    /**
     * Ordinary photo: secretPhotoMode false makes the handler build an image message.
     */
    private void openPhotoPicker() {
        secretPhotoMode = false;
        PhotoActivity.startWithMd5(activity, true, false, true, false, 0, new PhotoResultHandler());
    }

    /**
     * Secret mode, but pendingMsgId is left as it is, so an id set beforehand makes the result a
     * forwarded reply.
     */
    public void pickPhoto() {
        secretPhotoMode = true;
        PhotoActivity.startWithMd5(activity, true, false, true, false, 0, new PhotoResultHandler());
    }

    /**
     * Secret mode with pendingMsgId cleared, so the result is always a plain secret photo.
     */
    public void pickSecretPhoto() {
        secretPhotoMode = true;
        pendingMsgId = null;
        PhotoActivity.startWithMd5(activity, true, false, true, false, 0, new PhotoResultHandler());
    }

    public void openGiftPicker() {
        // A sent gift becomes a local gift message, is reported for the receiver and refreshes the
        // diamond balance. A failed gift is only logged.
        GiftSendDialog giftDialog = new GiftSendDialog(activity, activity.chatId, new GiftSendListener() {
            @Override
            public void onGiftSent(int giftCode, int count, long toId, String msgId) {
                Logger.logDebugTag("ChatActivityController", "gift sendSucc");
                sendMessage(buildGiftMessage(giftCode, count, toId, msgId));
                RenveFenApplication.getInstance().reportFlag(toId,true);
                refreshDiamonds();
            }

            @Override
            public void onGiftFailed(int giftCode, int count, long toId, String msgId) {
                Logger.logDebugTag("ChatActivityController", "gift sendFail");
            }
        });
        giftDialog.setSelectedIndex(1);
    }

    /**
     * The popup shown is skipped once the per-user show_gift_guide_ flag is true.
     */
    private void showGiftGuide() {
        boolean guided = PrefsFacade.getBoolean("show_gift_guide_" + UserSession.getInstance().getUserId(), false);
        if (guided) {
            return;
        }
        showSecretGuide();
    }

    private void showSecretGuide() {
        SecretPhotoGuidePopWindow secretPhotoGuidePopWindow = new SecretPhotoGuidePopWindow(activity);
        secretPhotoGuidePopWindow.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    /**
     * Flags every message with this id as answered. messages must be non-null, since this method
     * does not check it.
     */
    private void markHasThinks(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messages.get(i).setHasThinks(1);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Cancels network requests sent under this component's tag.
     */
    public void cancelRequests() {
        NetworkManager.getInstance().cancelRequest(tag);
    }

    /**
     * Rewrites type "5005" to "5001" only when parm mentions msgId, which is how buildMsgIdParam
     * marks linked messages.
     */
    private void fixVoiceType(braberio.renvefen.com.daobase.db.Message message) {
        if (message.getType().equals("5005") && !TextUtils.isEmpty(message.getParm()) && message.getParm().contains("msgId")) {
            message.setType("5001");
        }
    }

    /**
     * Input is allowed only while a timed session with this peer exists; otherwise the chat-ended
     * prompt is shown and false is returned.
     */
    private boolean checkCanSend() {
        boolean sessionOk = VChatManager.getInstance().isInSession(activity.chatId);
        if (!sessionOk) {
            showChatEndedDialog();
        }
        return sessionOk;
    }

    /**
     * Starts a message's self-destroy countdown. The message is found at the given position or, if
     * that slot now holds another id, by id. Example: a new message pushed the item from 3 to 4,
     * so the search finds it at 4 and passes 4 to startDestroyCountDown. A negative position,
     * empty id or out-of-range position does nothing.
     */
    private void startDestroyCountDown2(int position, String msgId, int timerNum) {
        if (position < 0 || TextUtils.isEmpty(msgId)) {
            return;
        }
        if (messages == null || messages.size() <= position) {
            return;
        }
        if (!messages.get(position).getMsgId().equals(msgId)) {
            for (int i = 0; i < messages.size(); i++) {
                braberio.renvefen.com.daobase.db.Message message = messages.get(i);
                if (message.getMsgId().equals(msgId)) {
                    message.startDestroyCountDown(timerNum, i);
                    return;
                }
            }
            return;
        }
        messages.get(position).startDestroyCountDown(timerNum, position);
    }

    /**
     * Saves the balance to the session and shows it after the label prefix. Failed or empty
     * responses leave the previous text.
     */
    public void refreshDiamonds() {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        NetWorkRequetParams reqParam = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_diamonds_num"), 2, paramsMap);
        sendRequest(reqParam, new BaseRspCallback<DiamondsRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(DiamondsRsp rsp, int id) {
                super.onResponse(rsp, id);
                if (rsp == null || !rsp.isSucc())
                    return;
                DiamondsEntity items = rsp.getBody();
                if (items == null) {
                    return;
                }
                UserSession.getInstance().setDiamondsNum(items.getSumDiamondsNum());
                activity.diamondsView.setText(activity.getString(InboxResourceIds.StringIds.inbox_msg_chat_diamondstab) + items.getSumDiamondsNum());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Uses the same rechargeDialog instance as the diamond prompt, with the last show flag set to
     * true. Content text is set after showing.
     */
    public void showOpenVipDialog() {
        if (rechargeDialog == null) {
            rechargeDialog = new PromptDialog(activity);
        }
        rechargeDialog.showWithCloseButton(activity.getString(MineResources.StringIds.mine_msg_look_phone), new PromptDialog.PromptListener() {

            @Override
            public void onConfirm() {
                openVip();
            }

            @Override
            public void onCancel() {
            }
        }, false, false, true);
        rechargeDialog.setButtonTexts("", activity.getString(MineResources.StringIds.user_page_dialog_openVip));
        rechargeDialog.setContentText(activity.getString(MineResources.StringIds.user_page_dialog_title));
    }

    public UserInfo getPeerInfo() {
        return peerInfo;
    }

    /**
     * Checks positions 0 to size-2, so the last element, the oldest loaded, is never checked, and
     * a list of 0 or 1 messages gives false. Example: with 3 messages only indices 0 and 1 are
     * tested; any extraType other than 1 returns true.
     */
    public boolean hasNonFreeMessage() {
        if (messages != null && messages.size() > 1) {
            int start = 0;
            int end = messages.size() - 1;
            for (int i = start; i < end; i++) {
                if (messages.get(i).getExtraType() != 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only onImageProcessedWithMd5 acts on a result. Which message is built depends on
     * secretPhotoMode and pendingMsgId, both set by the pick methods before the picker opens.
     */
    private class PhotoResultHandler implements braberio.renvefen.com.framework.photo.PhotoCallback {

        @Override
        public void onImageCaptured(String uri) {}

        @Override
        public void onImageProcessed(String uri) {}

        @Override
        public void onImageProcessedWithMd5(String url, String md5) {
            if (StringUtils.isWhitespaceOnly(url)) {
                return;
            }
            // Example: "/sdcard/x/img_1.jpg" gives "img_1.jpg"; a path with no slash gives the
            // whole string, since lastIndexOf returns -1.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            if (secretPhotoMode) {
                if (TextUtils.isEmpty(pendingMsgId)) {
                    sendMessage(buildDocMessage(url, fileName, 0, md5));
                } else {
                    sendMessage(buildForwardMessage(url, fileName, pendingMsgId, 0, md5));
                    // The original message is flagged as answered once its reply has been sent.
                    markHasThinks(pendingMsgId);
                }
            } else {
                sendMessage(buildImageMessage(url, fileName, 0, md5));
            }
        }

        @Override
        public void onImageCropped(String uri) {}

        @Override
        public void onImageSelected(String uri) {
        }
    }

    private VChatActivity activity;
    /**
     * Zero-based history page, advanced by onLoadMore only while hasMore is true.
     */
    private int pageIndex = 0;
    private boolean hasMore = false;
    private boolean ready = true;
    private MessageAdapter adapter;
    private LinearLayoutManager layoutManager;
    private StartVChatDialog vchatDialog;
    /**
     * Newest-first list shared by reference with the adapter; it stays null until history loads or
     * a message is added.
     */
    private ArrayList<braberio.renvefen.com.daobase.db.Message> messages;
    private AllureTipsDialog waitingDialog;
    private boolean needsRefresh = false;
    private PromptDialog rechargeDialog;
    private PromptDialog chatEndDialog;
    private UserInfo peerInfo;
    private ChatAddressDialog locationDialog;
    private boolean hasDeletedMsg = false;
    private double distanceKm;
    private boolean secretPhotoMode = false;
    /**
     * Id of the message a secret photo replies to; when set, pickPhoto results are sent as
     * forwarded replies.
     */
    public String pendingMsgId = null;
    private boolean imHintEnabled;
    /**
     * Reset to null by refreshHeader; a null value lets the top and compact tips show.
     */
    private Long pendingChatId;
    private AudioPlayer voicePlayer;
    /**
     * Holds the video player dialog used by playVideo, despite the field name.
     */
    private VideoPlayerDialog audioPlayer;
    private AnimationDrawable voiceAnimation;


    /**
     * Maps input-view events onto this controller. Focus, emoji, media, record and voice events
     * also close the waiting dialog and cancel its pending show.
     */
    private class InputListener implements ChatInputView.ChatInputCallback {

        @Override
        public void onSendText(String text) {
            sendMessage(buildTextMessage(text));
        }

        @Override
        public void onVoiceRecorded(String filename, String messageId, long timeLength) {
            sendMessage(buildAudioMessage(filename, messageId, timeLength));
        }

        @Override
        public void onVideoRecorded(String videoPath, String imagePath, int time) {
            // Example: "/a/b/clip.mp4" gives "clip.mp4", which buildVideoMessage stores as the
            // file name.
            String videoName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
            sendMessage(buildVideoMessage(videoPath, videoName,imagePath, time));
        }

        @Override
        public void onEditFocused() {
            dismissWaiting();
            cancelPendingShow();
            scrollToBottom();
        }

        @Override
        public void onEmojiClick(View v) {
            dismissWaiting();
            cancelPendingShow();
            scrollToBottom();
        }

        @Override
        public void onKeyboardClick(View v) {
        }

        @Override
        public boolean checkClickAllowed(View v) {
            // The input view asks this before allowing a click; false means the timed session has
            // ended.
            boolean canSend = checkCanSend();
            return canSend;
        }

        @Override
        public void onDestroyClick(View v) {
            PrefsFacade.putBoolean("show_destroyMsg_guide_" + UserSession.getInstance().getUserId(), true);
        }

        @Override
        public void onAddMediaClick(View v) {
            dismissWaiting();
            cancelPendingShow();
            scrollToBottom();
            // Users without privilege A see the guide popup, except in the assistant chat.
            if (!UserSession.getInstance().isVipPrivilegeA()) {
                if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().getUserId() == activity.chatId) {
                    // 助理不需要检查
                } else {
                    showGiftGuide();
                }
            }
        }

        @Override
        public void onGiftClick(View v) {
            PrefsFacade.putBoolean("new_gift_guide_" + UserSession.getInstance().getUserId(), true);
            openGiftPicker();
        }

        @Override
        public void onRecordStart() {
            dismissWaiting();
            cancelPendingShow();
        }

        @Override
        public void onSecretClick(View v) {
            pickSecretPhoto();
        }

        @Override
        public void onImageClick(View v) {
            openPhotoPicker();
        }

        @Override
        public void onSendClick(View v) {
        }

        @Override
        public void onVoiceClick(View v) {
            dismissWaiting();
            cancelPendingShow();
        }

        @Override
        public void onOutLuckClick() {
            // Routes to the VIP page for sending messages and logs the boy_unlockChat analytics
            // event.
            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP_SENDMSG, null);
            UriRouter.getInstance().dispatch(activity, uri);
            MobclickAgent.onEvent(activity, "boy_unlockChat");
        }

    }

    /**
     * Created with no looper argument, so it binds to the looper of the thread that builds the
     * controller. Message what=0 lazily creates the waiting dialog and shows it unless the
     * activity is finishing.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (waitingDialog == null) {
                        waitingDialog = new AllureTipsDialog(activity);
                    }
                    if (activity != null && !activity.isFinishing()) {
                        waitingDialog.show();
                    }
                    break;
            }
        }
    };

    /**
     * The keyboard is hidden first so the prompt is not covered. The dialog instance is reused,
     * and its buttons do nothing beyond closing it.
     */
    private void showChatEndedDialog() {
        if (KeyboardUtils.isKeyboardShown(activity, activity.inputView.inputEdit)) {
            KeyboardUtils.hideKeyboard(activity, activity.inputView.inputEdit);
        }
        if (chatEndDialog == null) {
            chatEndDialog = new PromptDialog(activity);
        }
        chatEndDialog.showWithCloseButton("蜜聊已经结束", new PromptDialog.PromptListener() {

            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        }, false, false, false);
        chatEndDialog.setButtonTexts("", "确定");
    }

}
