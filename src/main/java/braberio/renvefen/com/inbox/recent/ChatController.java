/*
 * Runs one conversation screen for ChatActivity, reading and writing the activity's views and
 * fields directly. It pages stored messages from YSDaoMaster into a list it shares with
 * ChatListAdapter, builds outgoing text, voice, video, image, secret-image and gift messages, and
 * passes them to MessageBroadcaster. It also updates rows as send, read and destroy states change.
 * Requests through the inherited sendRequest fetch the peer's profile, the diamond balance, VIP
 * privileges and the app version; the profile drives the distance label, the location dialog and
 * hosting-reply attachment. initRecycler must create the adapter before loadMessages, addMessage
 * or sendMessage run, because each of them calls it.
 */
package braberio.renvefen.com.inbox.recent;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

import org.json.JSONObject;

import com.renvefen.gift.activity.GiftSendDialog;
import com.renvefen.gift.exchange.GiftSendListener;
import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.util.prefs.PrefsUtil;
import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.MessageType;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.GiftInfoEnitiy;
import braberio.renvefen.com.framework.media.AudioPlayer;
import braberio.renvefen.com.framework.media.VideoPlayerDialog;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.photo.PhotoActivity;
import braberio.renvefen.com.framework.photo.PhotoCallback;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.upapp.AppUpdater;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.httpclient.entity.DiamondsEntity;
import braberio.renvefen.com.httpclient.entity.LatLngInfo;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.BrieflyUserInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.DiamondsRsp;
import braberio.renvefen.com.httpclient.responseentity.VersionRsp;
import braberio.renvefen.com.httpclient.responseentity.VipPrivilegesRsp;
import braberio.renvefen.com.imsocket.MessageBroadcaster;
import braberio.renvefen.com.imsocket.limit.GirlSendCountUtil;
import braberio.renvefen.com.inbox.R;
import braberio.renvefen.com.inbox.chat.ChatListAdapter;
import braberio.renvefen.com.inbox.ui.ChatActivity;
import braberio.renvefen.com.inbox.view.AllureTipsDialog;
import braberio.renvefen.com.inbox.view.ChatAddressDialog;
import braberio.renvefen.com.inbox.view.ChatInputView;
import braberio.renvefen.com.inbox.view.SecretPhotoGuidePopWindow;
import braberio.renvefen.com.mine.ui.activity.PersonAlbumActivity;

/**
 * Extends ConfigComponent, which supplies the sendRequest method and the tag field used by the
 * network calls and by cancelPendingRequests.
 */
public class ChatController extends ConfigComponent {



    /**
     * Zero-based page number passed to queryChatMessageByLimit with a page size of 15. Only the
     * load-more listener set in initRecycler advances it, and only while hasMore is true.
     */
    private int pageIndex = 0;
    /**
     * True when the last page read was full (15 rows), so an older page may exist. addMessage also
     * sets it to true.
     */
    private boolean hasMore = false;

    /**
     * Conversation in display order, with the newest message at index 0. The same list object is
     * handed to the adapter, so changes made here show after a notify call. It stays null until
     * the first load or the first added or sent message.
     */
    private ArrayList<Message> messages;
    private PromptDialog photoPickDialog;
    private PromptDialog vipDialog;
    private ChatListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private VideoPlayerDialog videoPlayer;
    private AudioPlayer audioPlayer;

    /**
     * Distance in kilometres that bindUserDistance computes for a userType 5 peer.
     * showLocationDialog receives it for that user type.
     */
    private double distanceKm;
    private ChatActivity chatActivity;
    /**
     * Peer profile from the user_preference response. It stays null until that request succeeds
     * with a body, so bindUserDistance and attachHostingMessages do nothing before then.
     */
    private UserInfo remoteUserInfo;
    private AllureTipsDialog waitingDialog;

    private boolean isFriend = false;
    /**
     * Copied from the open_im_hint_switch preference on each refreshView. Together with
     * hintSentTime it decides whether the adapter shows tips, compact tips or a time header.
     */
    private boolean hintSwitchOn;
    private ChatAddressDialog locationDialog;
    private boolean socketDisconnected = false;
    /**
     * refreshView resets it to null. The tips and header checks treat null as "no hint sent yet".
     */
    private Long hintSentTime;

    /**
     * Handles only what == 0, which scheduleHint posts after a 15 second delay and cancelHint
     * removes. Any other message is ignored.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The dialog is created on first use and reused for later hints. It is only
                    // shown while the activity is not finishing, which avoids showing a window for
                    // a dying activity.
                    if (waitingDialog == null)
                        waitingDialog = new AllureTipsDialog(chatActivity);
                    if (chatActivity != null && !chatActivity.isFinishing()) {
                        waitingDialog.show();
                    }
                    break;
            }
        }
    };
    /**
     * Set by deleteMessage once any message has been deleted from the store during this
     * controller's life. It is never reset here.
     */
    private boolean messagesDeleted = false;

    /**
     * Chooses what ChatPhotoCallback builds from a picked photo: false gives an ordinary image
     * message, true gives a secret image or a secret reply. Each picker entry point sets it before
     * opening the picker.
     */
    private boolean photoAsMessage = false;

    /**
     * Id of the message a secret photo answers. Callers set it before pickReplyPhoto.
     * pickPhotoWithCaption clears it, so its photo goes out as a plain secret image.
     */
    public String pendingMsgId = null;

    /**
     * Reads the friend type from the database straight away, so chatActivity.chatId must already
     * hold the peer id when this controller is built.
     */
    public ChatController(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
        checkFriendType();
    }

    public void reset() {
    }

    /**
     * Removes the stored message by id only. The in-memory list and the adapter are left as they
     * are, so the caller must refresh the row itself.
     */
    public void deleteMessage(String msgId) {
        if (!messagesDeleted) {
            messagesDeleted = true;
        }
        YSDaoMaster.getInstance().delChatMessageBuMsgID(msgId, false);
    }

    /**
     * Redraws the row with the "destroy" payload so the adapter can do a partial bind. pos is
     * tried first. If the row at pos has a different id, the list is searched for msgId. If pos is
     * out of range, nothing happens, even when msgId exists elsewhere in the list.
     */
    public void destroyMessage(int pos, String msgId) {
        if (messages != null && messages.size() > pos) {
            if (!messages.get(pos).getMsgId().equals(msgId)) {
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getMsgId().equals(msgId)) {
                        adapter.notifyItemChanged(i, "destroy");
                        break;
                    }
                }
                return;
            }
            adapter.notifyItemChanged(pos, "destroy");
        }
    }

    /**
     * Sets isDestroy to 3 on the matching message and redraws the whole list. Unlike
     * destroyMessage, it falls back to a search by id even when pos is beyond the list size, so an
     * outdated position still reaches the right message.
     */
    public void markMessageDestroyed(int pos, String msgId) {
        if (messages != null) {
            if (messages.size() > pos) {
                Message message = messages.get(pos);
                String id = message.getMsgId();
                if (id.equals(msgId)) {
                    message.setIsDestroy(3);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(msgId)) {
                    messages.get(i).setIsDestroy(3);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Chat user type 3 has no profile page, so nothing opens for it. Otherwise it builds a
     * USER_PAGER route holding the peer id and avatar, adds userPagerType "1" when opened from the
     * chat, and dispatches it through UriRouter.
     */
    public void openUserPager(boolean isChatPager) {
        if (chatActivity.chatUserType == 3) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        String chatId = chatActivity.chatId + "";
        params.put("userPagerId", chatId);
        params.put("userPagerAvatarUrl", chatActivity.chatAvatarUrl);
        if (isChatPager)
            params.put("userPagerType", "1");
        String url = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.USER_PAGER,
                new JSONObject(params));
        UriRouter.getInstance().dispatch(chatActivity, url);
    }

    /**
     * Re-reads the hint switch, clears hintSentTime and sets view visibility in steps. Later steps
     * override earlier ones: chat type 3 hides input, title icon and dialog bar; membership status
     * hides the dialog bar; the assistant conversation hides the bar and the title icon again.
     */
    public void refreshView() {
        hintSwitchOn = PrefsUtil.getBoolean("open_im_hint_switch", false);
        hintSentTime = null;
        chatActivity.userNameView.setText(chatActivity.chatNickName);
        if (chatActivity.chatUserType == 3) {
            chatActivity.chatInputView.setVisibility(View.GONE);
            chatActivity.titleRightIcon.setVisibility(View.GONE);
            chatActivity.userDialogLayout.setVisibility(View.GONE);
        } else {
            chatActivity.titleRightIcon.setVisibility(View.VISIBLE);
            chatActivity.chatInputView.setVisibility(View.VISIBLE);
            chatActivity.userDialogLayout.setVisibility(View.VISIBLE);
        }
        // Verified, premium, trial and special users never see the dialog bar, whatever the chat
        // type.
        if (UserSession.getInstance().isVerified() || UserSession.getInstance().isPremium() || UserSession.getInstance().isTrial()||UserSession.getInstance().isSpecialUser()) {
            chatActivity.userDialogLayout.setVisibility(View.GONE);
        }
        // For the assistant conversation, the input switches to its alternate media layout and no
        // hint, profile request or diamond refresh is started.
        if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().getUserId() == chatActivity.chatId) {
            chatActivity.userDialogLayout.setVisibility(View.GONE);
            chatActivity.chatInputView.updateMediaLayout(true);
            chatActivity.titleRightIcon.setVisibility(View.GONE);
        } else {
            chatActivity.chatInputView.updateMediaLayout(false);
            if (chatActivity.chatUserType == 3) {
                chatActivity.titleRightIcon.setVisibility(View.GONE);
            } else {
                // The remaining non-assistant, non-type-3 case arms the delayed hint, requests the
                // peer profile that feeds the distance label, and refreshes the diamond count.
                scheduleHint();
                loadUserPreference();
                chatActivity.titleRightIcon.setVisibility(View.VISIBLE);
                loadDiamondsNum();  //刷新钻石数量
            }
        }
    }

    /**
     * Only posts the hint for a user with sex 1 who is not VIP-privileged and is not chatting with
     * the assistant. Message 0 then reaches uiHandler after 15000 ms unless cancelHint runs first.
     */
    private void scheduleHint() {
        if (UserSession.getInstance().getAssistant() == null || UserSession.getInstance().getAssistant().getUserId() != chatActivity.chatId) {
            if (UserSession.getInstance().getSex() == 1) {
                if (!UserSession.getInstance().isVipPrivileged()) {
                    uiHandler.sendEmptyMessageDelayed(0, 15000);
                }
            }
        }
    }

    /**
     * Removes any pending hint. Voice, emoji, media, record and edit-focus actions call it
     * together with dismissWaiting, so touching the input stops the hint from appearing later.
     */
    public void cancelHint() {
        uiHandler.removeMessages(0);
    }

    /**
     * Closes the hint dialog only while it is showing and the activity is still alive.
     */
    public void dismissWaiting() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            if (chatActivity != null && !chatActivity.isFinishing())
                waitingDialog.dismiss();
        }
    }

    /**
     * Builds the adapter once, with whatever messages holds at that point (possibly null). Each
     * call re-applies the tips flag and re-installs the load-more listener and the adapter on the
     * RecyclerView.
     */
    public void initRecycler() {
        if (adapter == null) {
            adapter = new ChatListAdapter(messages, chatActivity.chatAvatarUrl, chatActivity);
        }
        // Tips are shown only when the switch is on, no hint has been sent and the chat type is
        // not 3. The assistant check below can still turn them off.
        if (hintSwitchOn) {
            if (hintSentTime == null) {
                if (chatActivity.chatUserType == 3) {
                    adapter.setTipsVisible(false);
                } else {
                    adapter.setTipsVisible(true);
                }
            } else {
                adapter.setTipsVisible(false);
            }
        } else adapter.setTipsVisible(false);

        if (UserSession.getInstance().getAssistant() != null && chatActivity.chatId == UserSession.getInstance().getAssistant().getUserId()) {
            adapter.setTipsVisible(false);
        }

        // Reverse layout draws position 0, the newest message, at the bottom. That is why
        // scrolling to position 0 is used throughout as "scroll to the newest".
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(chatActivity.getBaseContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setStackFromEnd(true);
            layoutManager.setReverseLayout(true);
            chatActivity.chatRecyclerView.setLayoutManager(layoutManager);
        }
        chatActivity.chatRecyclerView.setLoadMoreState(false, false);
        // The listener loads the next, older page only while the previous page was full. Once a
        // short page arrives, further scroll-to-top events do nothing.
        chatActivity.chatRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    pageIndex++;
                    loadMessages();
                }
            }
        });
        chatActivity.chatRecyclerView.setHasFixedSize(true);

        chatActivity.chatRecyclerView.setAdapter(adapter);
    }

    /**
     * Reads one page on a background thread and applies it on the main thread. Because pageIndex
     * is read inside doInBackground, the page number in effect when the task runs is the one used.
     */
    public void loadMessages() {
        new AsyncTask<Void, Void, ArrayList<Message>>() {
            @Override
            protected ArrayList<Message> doInBackground(Void... voids) {
                // Asks for at most 15 messages between the current user and the peer, at offset
                // pageIndex. The last argument is passed as false.
                return YSDaoMaster.getInstance().queryChatMessageByLimit(15, pageIndex, UserSession.getInstance().getUserId(),
                        chatActivity.chatId, false);
            }

            @Override
            protected void onPostExecute(ArrayList<Message> msgs) {
                super.onPostExecute(msgs);
                // A full page means more may exist. For example, with 32 stored messages, pages 0
                // and 1 return 15 each (hasMore true), and page 2 returns 2 (hasMore false).
                if (msgs == null || msgs.size() == 0) {
                    hasMore = false;
                } else {
                    if (msgs.size() >= 15) {
                        hasMore = true;
                    } else hasMore = false;
                }
                // The first non-empty result becomes the list itself. Later pages are merged,
                // which appends unseen messages at the end, the older top of the screen.
                if (messages == null || messages.size() == 0) {
                    messages = msgs;
                } else {
                    mergeMessages(msgs);
                }
                adapter.setMessages(messages);
                // Only the first page jumps to the newest message. Older pages keep the current
                // scroll position.
                if (pageIndex <= 0) {
                    chatActivity.chatRecyclerView.scrollToPosition(0);
                }
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }


    /**
     * Scrolls to position 0 (the newest message) 200 ms later through a new main-thread Handler,
     * instead of in the calling frame.
     */
    public void scrollToBottom() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatActivity.chatRecyclerView.scrollToPosition(0);
                chatActivity.chatRecyclerView.scrollBy(0, 0);
            }
        }, 200);
    }


    /**
     * Inserts an incoming message at the newest position and redraws the list. Type 5005 messages
     * with a msgId parm are first renamed so the adapter sees the changed type.
     */
    public void addMessage(Message message) {
        if (messages == null) {
            messages = new ArrayList<>();
        }

        normalizeMessageType(message);

        messages.add(0, message);
        hasMore = true;
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
        // The list jumps to the newest row only when the message carries no parm mentioning msgId.
        // Replies that reference an earlier message leave the scroll position as it is.
        if (TextUtils.isEmpty(message.getParm()) || !message.getParm().contains("msgId")) {
            chatActivity.chatRecyclerView.scrollToPosition(0);
            chatActivity.chatRecyclerView.scrollBy(0, 0);
        }
    }


    /**
     * Sets the url of the first message with this id and type string 5002, then stops. The adapter
     * is given the list but not told to redraw, so the row changes on its next bind.
     */
    public void setMessageUrl(String msgId, String url) {
        if (messages != null && messages.size() > 0) {
            for (Message msg : messages) {
                if (msgId.equals(msg.getMsgId()) && msg.getType().equals("5002")) {
                    msg.setUrl(url);
                    adapter.setMessages(messages);
                    break;
                }
            }
        }
    }

    /**
     * Sets msgType 2 on every message with the id and redraws each such row. The loop does not
     * stop at the first match, so duplicates are all updated.
     */
    public void markMessageFailed(String msgId) {
        if (messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                Message message = messages.get(i);
                if (message.getMsgId().equals(msgId)) {
                    message.setMsgType(2);
                    adapter.setMessages(messages);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Same walk as markMessageFailed, but writes msgType 4.
     */
    public void markMessageRetry(String msgId) {
        if (messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                Message message = messages.get(i);
                if (message.getMsgId().equals(msgId)) {
                    message.setMsgType(4);
                    adapter.setMessages(messages);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    public void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
    }


    /**
     * Sends the peer id as p2, with the user's longitude as a38 and latitude as a40, using empty
     * strings when the session has no coordinates.
     */
    private void loadUserPreference() {
        HashMap<String, String> params = new HashMap<>();
        params.put("p2", chatActivity.chatId + "");
        params.put("a38", UserSession.getInstance().getLongitude() == null ? "" : UserSession.getInstance().getLongitude());
        params.put("a40", UserSession.getInstance().getLatitude() == null ? "" : UserSession.getInstance().getLatitude());

        NetWorkRequetParams requestParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("user_preference"), 2, params);

        // The callback uses an untyped BaseRspCallback, so the parsed result arrives as Object and
        // is cast to BrieflyUserInfoRsp.
        sendRequest(requestParams, new BaseRspCallback(new FastJsonParser()) {

            @Override
            public void onResponse(Object result, int id) {
                BrieflyUserInfoRsp response = (BrieflyUserInfoRsp) result;
                handleBriefRsp(response, id);
            }

            // Only a successful response with a body stores remoteUserInfo and fills the distance
            // label. An empty body, a failure flag or a transport error hides the distance row and
            // falls back to compact tips.
            public void handleBriefRsp(BrieflyUserInfoRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.isSucc()) {
                    if (response.getBody() != null) {
                        remoteUserInfo = response.getBody();
                        bindUserDistance();

                    } else {
                        chatActivity.distanceLayout.setVisibility(View.GONE);
                        updateLocationState();
                    }
                } else {
                    chatActivity.distanceLayout.setVisibility(View.GONE);
                    updateLocationState();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                chatActivity.distanceLayout.setVisibility(View.GONE);
                updateLocationState();
            }
        });
    }

    /**
     * First picks a label for the peer's distance from the user type, using the server profile and
     * the locally stored record. Then, if the open_im_chat_location preference is on, it decides
     * whether to open the location dialog; otherwise it falls back to compact tips. Distances are
     * stored in metres and shown in kilometres.
     */
    private void bindUserDistance() {//修改用户距离
        if (remoteUserInfo != null) {
            chatActivity.distanceLayout.setVisibility(View.VISIBLE);
            UserInfo userInfo = YSDaoMaster.getInstance().queryUserInfoByUserid(chatActivity.chatId + "");
            // A userType 1 peer gets a label only when its pointCity equals the user's city and
            // the distance is non-zero. Otherwise the row is hidden.
            if (remoteUserInfo.getUserType() != null && remoteUserInfo.getUserType() == 1) {//公海用户的显示逻辑
                if (remoteUserInfo.getPointCity() != null && remoteUserInfo.getPointCity() == UserSession.getInstance().getCityId()) {
                    if (remoteUserInfo.getDistance() != null && remoteUserInfo.getDistance() != 0) {
                        // Locale.US keeps the decimal point a dot so the parse below works. For
                        // example, 12345 m gives "12.3" km, shown because it is no more than 30
                        // km; 45000 m gives "45.0" and hides the row.
                        String dt = String.format(Locale.US, "%.1f", remoteUserInfo.getDistance() / 1000);
                        // Any distance under 50 m rounds to "0.0" (40 m gives 0.04 km), which is
                        // shown as "<100m" instead of a zero distance.
                        if (dt.equals("0.0")) {
                            chatActivity.distanceView.setText("<100m");
                        } else if (Double.parseDouble(dt) <= 30) {
                            chatActivity.distanceView.setText(dt + chatActivity.getString(R.string.dis_company));
                        } else
                            chatActivity.distanceLayout.setVisibility(View.GONE);
                    } else {
                        chatActivity.distanceLayout.setVisibility(View.GONE);
                    }
                } else {
                    chatActivity.distanceLayout.setVisibility(View.GONE);
                }

            } else if (remoteUserInfo.getUserType() != null && remoteUserInfo.getUserType() == 5) {
                // A userType 5 peer uses the distance stored in the local record when it is
                // non-zero, and also keeps it in distanceKm for the location dialog.
                if (userInfo != null && userInfo.getDistance() != null && userInfo.getDistance() != 0) {
                    chatActivity.distanceView.setText(String.format("%.1f", userInfo.getDistance() / 1000) + "km");
                    distanceKm = userInfo.getDistance() / 1000;
                } else {
                    // With no stored distance, a random value from 0.5 up to but not including
                    // 10.0 km is formatted to one decimal and shown. Saving it through
                    // insertOrReplace lets later opens reuse it instead of drawing a new one.
                    double nearByDistance = Math.random() * 9.5 + 0.5;
                    String dt1 = String.format("%.1f", nearByDistance);
                    chatActivity.distanceView.setText(dt1 + "km");
                    // This format uses the default locale, which can produce a comma as the
                    // decimal separator. parseDouble would throw on that, so the metres value and
                    // distanceKm are only updated when there is no comma.
                    if (!dt1.contains(",")) {
                        remoteUserInfo.setDistance(Double.parseDouble(dt1) * 1000);
                        distanceKm = Double.parseDouble(dt1);
                    }
                    // The server profile is written to the store whether or not its distance was
                    // updated.
                    YSDaoMaster.getInstance().insertOrReplace(remoteUserInfo);
                }

            } else if (userInfo != null && userInfo.getUserType() != null && (userInfo.getUserType().intValue() == 3 || userInfo.getUserType().intValue() == 7)) {

                // Locally known peers of type 3 or 7 never get a distance label.
                chatActivity.distanceLayout.setVisibility(View.GONE);

            } else if (userInfo != null && userInfo.getCity() != null && userInfo.getCity() == UserSession.getInstance().getCityId()) {
                // Any other peer in the user's own city shows the stored distance, or gets the
                // same random 0.5 to 10 km value that is persisted. Peers in other cities have the
                // row hidden.
                if (userInfo.getDistance() != null && userInfo.getDistance() != 0) {
                    chatActivity.distanceView.setText(String.format("%.1f", userInfo.getDistance() / 1000) + "km");
                } else {
                    double nearByDistance = Math.random() * 9.5 + 0.5;
                    String dt1 = String.format("%.1f", nearByDistance);
                    chatActivity.distanceView.setText(dt1 + "km");
                    if (!dt1.contains(",")) {
                        remoteUserInfo.setDistance(Double.parseDouble(dt1) * 1000);
                    }
                    YSDaoMaster.getInstance().insertOrReplace(remoteUserInfo);
                }
            } else {
                chatActivity.distanceLayout.setVisibility(View.GONE);
            }

            // With the location preference on, a userType 1 peer in the same city within 30 km
            // opens the dialog with its own coordinates and a distance of 0. A userType 5 peer
            // opens it with distanceKm and the user's own coordinates. Every other case falls back
            // to updateLocationState.
            if (PrefsUtil.getBoolean("open_im_chat_location", false)) {
                if (remoteUserInfo.getUserType() != null && remoteUserInfo.getUserType() == 1) {//公海
                    if (remoteUserInfo.getPointCity() != null &&
                            remoteUserInfo.getPointCity() == UserSession.getInstance().getCityId()) {
                        if (remoteUserInfo.getDistance() != null && remoteUserInfo.getDistance() != 0) {
                            String dt2 = String.format(Locale.US, "%.1f", remoteUserInfo.getDistance() / 1000);
                            if (Double.parseDouble(dt2) <= 30) {
                                showLocationDialog(remoteUserInfo.getUserType(), 0, new LatLngInfo(remoteUserInfo.getLng(), remoteUserInfo.getLat()));
                            } else {
                                updateLocationState();
                            }
                        } else {
                            updateLocationState();
                        }
                    } else {
                        updateLocationState();
                    }
                } else if (remoteUserInfo.getUserType() != null && remoteUserInfo.getUserType() == 5) {
                    // The user's coordinates are stored as strings. Blank values skip the dialog,
                    // because parseDouble cannot read them.
                    String lat = UserSession.getInstance().getLatitude();
                    String lng = UserSession.getInstance().getLongitude();
                    if (StringUtils.isWhitespaceOnly(lat) || StringUtils.isWhitespaceOnly(lng)) {
                        updateLocationState();
                    } else
                        showLocationDialog(remoteUserInfo.getUserType(), distanceKm, new LatLngInfo(Double.parseDouble(lat), Double.parseDouble(lng)));
                } else {
                    updateLocationState();
                }
            } else {
                updateLocationState();
            }

        }


    }

    /**
     * Switches the adapter to compact tips while the hint switch is on, no hint has been sent and
     * the adapter exists. Otherwise the adapter is left unchanged.
     */
    private void updateLocationState() {
        if (UserSession.getInstance().isVerified() || UserSession.getInstance().isPremium() || UserSession.getInstance().isTrial()||UserSession.getInstance().isSpecialUser()) {
            if (hintSwitchOn && hintSentTime == null && adapter != null) {
                adapter.setCompactTips(true);
            }
        } else {
            if (hintSwitchOn && hintSentTime == null && adapter != null) {
                adapter.setCompactTips(true);
            }
        }
    }

    /**
     * Replaces compact tips with the location dialog. A new dialog is created on every call and
     * the field keeps only the newest one. requestAddress runs even when the activity is
     * finishing, but show does not.
     */
    private void showLocationDialog(int userType, double dis, LatLngInfo ll) {
        if (adapter != null)
            adapter.setCompactTips(false);
        // The time header appears when hints are off or one was already sent, which is exactly
        // when the tips row is not in use.
        if (!hintSwitchOn || (hintSwitchOn && hintSentTime != null)) {
            if (adapter != null)
                adapter.setHasTimeHeader(true);
        }
        locationDialog = new ChatAddressDialog(chatActivity, false);
        locationDialog.requestAddress(userType, dis, ll);
        if (chatActivity != null && !chatActivity.isFinishing()) {
            locationDialog.show();
        }
    }


    /**
     * Closes the current location dialog if it is showing and the activity is still alive. Unlike
     * hideLocationDialog, it does not check chatActivity for null first.
     */
    public void dismissLocationDialog() {
        if (locationDialog != null && locationDialog.isShowing()) {
            if (!chatActivity.isFinishing())
                locationDialog.dismiss();
        }
    }

    /**
     * Shows the last created location dialog again without checking whether the activity is
     * finishing.
     */
    public void resumeLocationDialog() {
        if (locationDialog != null) {
            locationDialog.show();
        }
    }

    public void hideLocationDialog() {
        if (locationDialog != null && locationDialog.isShowing()) {
            if (chatActivity != null && !chatActivity.isFinishing())
                locationDialog.dismiss();
        }
    }

    private void openVipPage() {
        String url = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.OPEN_VIP,
                null);
        UriRouter.getInstance().dispatch(chatActivity, url);
    }

    /**
     * Opens the diamond page with isFrom set to "1". It builds the route with buildUriForPath,
     * while the other pages here use buildUri.
     */
    public void openDiamondPage() {
        Map<String, String> params = new HashMap<>();
        params.put("isFrom", "1");

        String url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_DIAMOND,
                new JSONObject(params));
        UriRouter.getInstance().dispatch(chatActivity, url);
    }

    /**
     * Must run after the input view exists. Every input event in ChatInputListener is routed
     * through this controller's state.
     */
    public void setInputListener() {
        chatActivity.chatInputView.setListener(new ChatInputListener());
    }

    /**
     * Friend type 2 marks the peer as a friend. Every other value, including whatever the query
     * returns for an unknown user, clears the flag.
     */
    private void checkFriendType() {
        int type = YSDaoMaster.getInstance().queryFriendTypeByUserid(String.valueOf(chatActivity.chatId));
        if (type == 2) {
            isFriend = true;
        } else isFriend = false;
    }


    /**
     * For a user with sex 2, socketDisconnected mirrors whether today's send allowance in
     * GirlSendCountUtil is used up.
     */
    public void checkSocketState() {
        if (UserSession.getInstance().getSex() == 2) {
            if (GirlSendCountUtil.canSendToday()) {
                socketDisconnected = false;
            } else socketDisconnected = true;

        } else {//男
            if (UserSession.getInstance().isVipPrivileged()) {
            }
        }
    }

    /**
     * Merges by msgId. An existing message takes the new data through updateMessage; an unseen one
     * is appended after the current entries. Each incoming message is compared with every current
     * one, so a page of 15 against 300 loaded rows costs 4500 comparisons.
     */
    private void mergeMessages(ArrayList<Message> msgs) {
        for (Message msg : msgs) {
            boolean foundExisting = false;
            for (Message message : messages) {
                if (TextUtils.equals(message.getMsgId(), msg.getMsgId())) {
                    foundExisting = true;
                    message.updateMessage(msg);
                }
            }
            if (!foundExisting) {
                if (messages == null) {
                    messages = new ArrayList<>();
                }
                messages.add(msg);
            }
        }
    }

    /**
     * The message is shown as the newest row before it is broadcast. The tag, destroy flag and
     * magWay are set afterwards on the same object, so the broadcast carries them while the row
     * was drawn without them.
     */
    private void sendMessage(Message message) {
        attachHostingMessages(message);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(0, message);
        adapter.setMessages(messages);
        chatActivity.chatRecyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
        // Tag 1008 marks messages sent to the assistant and 1000 all other chats. The recipient of
        // the broadcast reads these.
        if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().getUserId() == chatActivity.chatId) {
            message.setTag(1008);
        } else {
            message.setTag(1000);
        }
        if (chatActivity.chatInputView.isDestroyMode()) {
            message.setIsDestroy(1);
        }
        message.setMagWay(1);
        // Hands the message to MessageBroadcaster for delivery. Its outcome comes back through
        // markMessageFailed, markMessageRetry or setMessageUrl, keyed by msgId.
        MessageBroadcaster.broadcastMessage(chatActivity, message);
    }

    /**
     * Runs only after the peer profile has loaded with trustMsgStatus 1 and hosting is enabled for
     * the user. The stored hosting messages are serialised to JSON into the outgoing message's
     * parm, replacing any parm it had. They are then marked as answered in the store and the
     * duration is reported.
     */
    private void attachHostingMessages(Message message) {
        if (remoteUserInfo != null && remoteUserInfo.getTrustMsgStatus() == 1 && !UserSession.getInstance().isHostingDisabled()) {
            ArrayList<Message> hostingMessages = YSDaoMaster.getInstance().queryHostingBackMsg(UserSession.getInstance().getUserId(), chatActivity.chatId);
            if (hostingMessages != null && hostingMessages.size() > 0) {
                message.setParm(JSON.toJSONString(hostingMessages));
                YSDaoMaster.getInstance().updateHostingMsgHasBack(hostingMessages);
                RenveFenApplication.getInstance().reportDuration(chatActivity.chatId);
            }
        }
    }

    /**
     * The create methods all start from newBaseMessage and differ only in the type constant and
     * the media fields they fill. Image lengths are passed as 0 by the photo callback, and voice
     * and video store their duration as timeLength.
     */
    private Message createTextMessage(String text) {
        Message message = newBaseMessage();
        message.setText(text);
        message.setType(StringUtils.intToString(MessageType.MSG_TYPE_TEXT));
        return message;
    }


    private Message createImageMessage(String url, String fileName, long length, String imgMd5) {
        Message message = newBaseMessage();
        message.setType(StringUtils.intToString(MessageType.MSG_TYPE_IMG));
        message.setUrl(url);
        message.setFileName(fileName);
        message.setLength(length);
        message.setImgMD5(imgMd5);
        return message;
    }


    private Message createSecretImageMessage(String url, String fileName, long length, String imgMd5) {
        Message message = newBaseMessage();
        message.setType(StringUtils.intToString(MessageType.MSG_TYPE_SECRET));
        message.setUrl(url);
        message.setFileName(fileName);
        message.setLength(length);
        message.setImgMD5(imgMd5);
        return message;
    }


    private Message createVoiceMessage(String url, String fileName, long length) {
        Message message = newBaseMessage();
        message.setType(StringUtils.intToString(MessageType.MSG_TYPE_VOICE));
        message.setUrl(url);
        message.setFileName(fileName);
        message.setTimeLength(length);
        return message;
    }


    private Message createVideoMessage(String url, String fileName, String coverImag, long length) {
        Message message = newBaseMessage();
        message.setType(StringUtils.intToString(MessageType.MSG_TYPE_VIDEO));
        message.setUrl(url);
        message.setFileName(fileName);
        message.setTimeLength(length);
        message.setCoverImg(coverImag);
        return message;
    }


    /**
     * The gift dialog's msgId replaces the random id from newBaseMessage, and msgType is set to 2.
     * Name, cover image and charm number are copied from the local gift table when the code is
     * known; otherwise they stay empty.
     */
    private Message createGiftMessage(int giftCode, int giftNumber, long toId, String msgId) {
        Message message = newBaseMessage();
        message.setType(StringUtils.intToString(MessageType.MSG_TYPE_GIFT));
        message.setGiftCode(giftCode);
        message.setGiftNum(giftNumber);
        message.setMsgType(2);
        message.setToId(toId);
        message.setMsgId(msgId);
        GiftInfoEnitiy enitiy = YSDaoMaster.getInstance().queryGiftInfo(giftCode);
        if (enitiy != null) {
            message.setText(enitiy.getName());
            message.setCoverImg(enitiy.getImgUrl());
            message.setGiftCharmNumber(enitiy.getCharmNumber());
        }
        return message;
    }


    /**
     * A secret image whose parm names the message it answers, for example {"msgId":"abc"}.
     * addMessage and normalizeMessageType look for that key.
     */
    private Message createSecretImageReplyMessage(String url, String fileName, String pendingMsgId, long length, String imgMD5) {
        Message message = newBaseMessage();
        message.setType(StringUtils.intToString(MessageType.MSG_TYPE_SECRET));
        message.setUrl(url);
        message.setFileName(fileName);
        message.setLength(length);
        message.setParm(buildMsgIdJson(pendingMsgId));
        message.setImgMD5(imgMD5);
        return message;
    }


    /**
     * Builds the JSON by string concatenation. The id "abc" gives {"msgId":"abc"}.
     */
    private String buildMsgIdJson(String msgId) {
        return "{" + "\"msgId\"" + ":" + "\"" + msgId + "\"" + "}";
    }

    /**
     * Common fields for every outgoing message: marked read, addressed from the user to the peer,
     * a random UUID as msgId, the current epoch milliseconds as a string for msgTime, and msgType
     * 1.
     */
    private Message newBaseMessage() {
        Message message = new Message();
        message.setIsRead(1);
        message.setToId(chatActivity.chatId);
        message.setFromId(UserSession.getInstance().getUserId());
        message.setMsgId(UUID.randomUUID().toString());//随机生成MsgId
        message.setMsgTime(String.valueOf(new Date().getTime()));
        message.setMsgType(1);
        return message;
    }

    /**
     * Sends the same object again, so its msgId stays the same and the status callbacks still find
     * the row. msgType is reset to 1 and the row redrawn before the broadcast.
     */
    public void resendMessage(Message message, int position) {
        message.setMsgType(1);
        adapter.notifyItemChanged(position);
        MessageBroadcaster.broadcastMessage(chatActivity, message);
    }

    /**
     * Joins the trimmed urls with a trailing comma, for example ["a ", " b"] gives "a,b,". A null
     * or empty list gives "". The start index and peer id are passed with the list to the image
     * pager route.
     */
    public void openImagePager(ArrayList<String> imageUrls, int position) {
        String pageList = "";
        if (imageUrls != null && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                pageList = pageList + imageUrls.get(i).trim() + ",";
            }
        }
        Map<String, String> params = new HashMap<>();
        String cpage = position + "";
        params.put("imagePageIndex", cpage);
        params.put("imagePageUserId", chatActivity.chatId + "");
        params.put("imagePageList", pageList);

        String url = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.IMAGEPAGE,
                new JSONObject(params));
        UriRouter.getInstance().dispatch(chatActivity, url);
    }

    /**
     * Same as openImagePager, but adds imagePageTimes when times is non-zero. A zero leaves the
     * key out entirely.
     */
    public void openImagePagerWithTimes(ArrayList<String> imageUrls, int position, int times) {
        String pageList = "";
        if (imageUrls != null && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                pageList = pageList + imageUrls.get(i).trim() + ",";
            }
        }
        Map<String, String> params = new HashMap<>();
        String cpage = position + "";
        params.put("imagePageIndex", cpage);
        params.put("imagePageUserId", chatActivity.chatId + "");
        params.put("imagePageList", pageList);
        if (times != 0) {
            params.put("imagePageTimes", times + "");
        }
        String url = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.IMAGEPAGE,
                new JSONObject(params));
        UriRouter.getInstance().dispatch(chatActivity, url);
    }


    /**
     * Plays only when the position is in range and holds a video message. The single dialog is
     * created once and reused. When playback ends, a destroy countdown of 10 starts for that
     * message, found by id if the position has shifted.
     */
    public void playVideo(int position) {
        if (messages != null && position >= 0 && messages.size() > position && messages.get(position)
                .getType().equals(StringUtils.intToString(MessageType.MSG_TYPE_VIDEO))) {
            if (videoPlayer == null) {
                videoPlayer = new VideoPlayerDialog(chatActivity);
            }
            videoPlayer.playWithCallback(messages.get(position).getUrl(),
                    position, messages.get(position).getMsgId(),
                    new VideoPlayerDialog.PlaybackCallback() {
                        @Override
                        public void onPlaybackEnded(int index, String msgId) {
                            startDestroyCountdown(index, msgId, 10);
                        }
                    });
        }
    }


    /**
     * The one voice animation currently running, so that starting a new clip stops the old one and
     * playback callbacks can stop it.
     */
    private AnimationDrawable voiceAnimation;

    /**
     * Plays only a voice message at a valid position. The player and its listener are created
     * once. Completion, error and pause each stop the animation and start the 10-unit destroy
     * countdown.
     */
    public void playAudio(int position) {
        if (messages != null && position >= 0 && messages.size() > position && messages.get(position)
                .getType().equals(StringUtils.intToString(MessageType.MSG_TYPE_VOICE))) {
            if (audioPlayer == null) {
                audioPlayer = new AudioPlayer();
                audioPlayer.setListener(new AudioPlayer.AudioPlayerListener() {
                    @Override
                    public void onPlayCompleted(int pos, String msgId) {
                        startDestroyCountdown(pos, msgId, 10);
                        stopVoiceAnimation();
                    }

                    @Override
                    public void onPlayError(int pos, String msgId) {
                        startDestroyCountdown(pos, msgId, 10);
                        stopVoiceAnimation();
                    }

                    @Override
                    public void onPlayPaused(int pos, String msgId) {
                        Log.d("AABBCC", "onPause: index: " + pos + " msgID: " + msgId);
                        stopVoiceAnimation();
                        startDestroyCountdown(pos, msgId, 10);
                    }
                });

            }
            // Playback starts before the row animation and the read mark. Each later step works on
            // the same position.
            audioPlayer.play(messages.get(position).getUrl(), position,
                    messages.get(position).getMsgId());

            startVoiceAnimation(position);
            markVoiceRead(position);
        }
    }

    /**
     * Clears the field and redraws every row so the voice icon returns to its still frame.
     * Exceptions are caught and printed.
     */
    private void stopVoiceAnimation() {
        if (voiceAnimation != null) {
            try {
                voiceAnimation.stop();
                voiceAnimation = null;
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null when the row is not laid out. The resulting
     * exception is caught, so an off-screen clip plays without an animation. The row's background
     * must be an AnimationDrawable for the cast to succeed.
     */
    private void startVoiceAnimation(int position) {
        try {
            ChatListAdapter.BaseViewHolder holder = (ChatListAdapter.BaseViewHolder) chatActivity.chatRecyclerView
                    .findViewHolderForAdapterPosition(position);
            ImageView animationImage = holder.voiceImage;
            if (voiceAnimation != null) {
                voiceAnimation.stop();
            }
            voiceAnimation = (AnimationDrawable) animationImage.getBackground();
            voiceAnimation.setOneShot(false);
            voiceAnimation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the latest version. A newer versionCode than the installed one opens the update
     * dialog, an equal or older one shows a toast, and failed or empty responses do nothing.
     */
    public void checkVersion() {
        NetWorkRequetParams requestParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("appversion"), 2);

        sendRequest(requestParams, new BaseRspCallback(new FastJsonParser()) {

            @Override
            public void onResponse(Object result, int id) {
                VersionRsp response = (VersionRsp) result;
                handleVersionRsp(response, id);
            }

            public void handleVersionRsp(VersionRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.isSucc() && response.getBody() != null) {
                    if (response.getBody().getVersionCode() > AppUtil.getVersionCode(chatActivity)) {
                        AppUpdater.showUpdateDialog(response.getBody(), chatActivity);
                    } else {
                        ToastUtils.showToast(chatActivity, chatActivity.getString(R.string.chat_msg_check_version_tips));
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
     * Only an unread voice message changes. It becomes read in memory, the row is redrawn with the
     * "readPlayVoice" payload, and the store is updated with value 2. getIsRead must not be null
     * here.
     */
    private void markVoiceRead(int position) {
        if (messages.get(position).getIsRead().intValue() != 1) {
            messages.get(position).setIsRead(1);
            adapter.setMessages(messages);
            adapter.notifyItemChanged(position, "readPlayVoice");
            YSDaoMaster.getInstance().updateMsgVoiceIsRead(messages.get(position).getMsgId(), 2);
        }
    }

    /**
     * Ordinary photo: photoAsMessage false makes the callback build a plain image message.
     */
    private void pickPhoto() {
        photoAsMessage = false;
        PhotoActivity.startPicker(chatActivity, true, false, true, false, 0, new ChatPhotoCallback());
    }

    /**
     * Secret reply: keeps pendingMsgId as the caller set it, so it must be assigned before this
     * call.
     */
    public void pickReplyPhoto() {
        photoAsMessage = true;
        PhotoActivity.startPicker(chatActivity, true, false, true, false, 0, new ChatPhotoCallback());
    }

    /**
     * Secret photo without a reply target: clears pendingMsgId so the callback takes the plain
     * secret branch.
     */
    public void pickPhotoWithCaption() {
        photoAsMessage = true;
        pendingMsgId = null;
        PhotoActivity.startPicker(chatActivity, true, false, true, false, 0, new ChatPhotoCallback());
    }

    /**
     * After a gift is sent, a gift message built from the dialog's codes and msgId is shown and
     * broadcast, the send is reported for the recipient, and the diamond balance is re-read. A
     * failure is only logged.
     */
    public void openGiftDialog() {
        GiftSendDialog giftSendDialog = new GiftSendDialog(chatActivity, chatActivity.chatId, new GiftSendListener() {
            @Override
            public void onGiftSent(int giftCode, int giftNumber, long toId, String msgId) {
                Logger.logDebugTag("ChatActivityController", "gift sendSucc");
                sendMessage(createGiftMessage(giftCode, giftNumber, toId, msgId));
                RenveFenApplication.getInstance().reportFlag(toId, true);
                loadDiamondsNum();
            }

            @Override
            public void onGiftFailed(int giftCode, int giftNumber, long toId, String msgId) {
                Logger.logDebugTag("ChatActivityController", "gift sendFail");
            }
        });
        giftSendDialog.setSelectedIndex(1);
    }

    /**
     * Shows the secret-photo guide while the per-user show_gift_guide flag is false. This method
     * only reads the flag.
     */
    private void showGiftGuideIfNeeded() {
        if (!PrefsUtil.getFlag("show_gift_guide_" + UserSession.getInstance().getUserId(), false)) {
            showSecretPhotoGuide();
        }

    }

    private void showSecretPhotoGuide() {
        SecretPhotoGuidePopWindow guidePopWindow = new SecretPhotoGuidePopWindow(chatActivity);
        guidePopWindow.showAtLocation((View) chatActivity.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    /**
     * Sets hasThinks 1 on every row with the id and redraws each one. messages must not be null.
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
     * A type 5005 message whose parm contains msgId becomes type 5001. Other types and empty parms
     * are left unchanged.
     */
    private void normalizeMessageType(Message message) {
        if (message.getType().equals("5005") && !TextUtils.isEmpty(message.getParm())) {
            if (message.getParm().contains("msgId")) {
                message.setType("5001");
            }
        }
    }

    /**
     * Receives every input-bar event. Most of them close the pending hint and scroll to the newest
     * message; send events build a message and pass it to sendMessage.
     */
    private class ChatInputListener implements ChatInputView.ChatInputCallback {
        /**
         * Returns whether a tap on the input may go ahead. When it returns false, it usually shows
         * the dialog that explains why. For a non-VIP user it also starts a VIP privileges
         * refresh, but this call's decision uses the privileges already stored.
         */
        @Override
        public boolean checkClickAllowed(View v) {
            // The assistant conversation is always open unless the assistant is marked restricted.
            if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().getUserId() == chatActivity.chatId && !UserSession.getInstance().getAssistant().isRestricted()) {
                return true;
            }
            if (!UserSession.getInstance().isVipPrivileged()) {
                loadVipPrivileges();
            }
            if (UserSession.getInstance().getSex() == 2) {//女生
                // For a user with sex 2, a dailyLimit of -1 selects one of three preference-driven
                // profile checks. Any other limit counts today's sends instead.
                if (GirlSendCountUtil.dailyLimit == -1) {
                    // This policy needs an uploaded and approved avatar. A missing avatar prompts
                    // an upload. An avatar with photoStatus 2 shows a pending notice, and status 3
                    // shows a rejection with a new upload. Every other state is refused without a
                    // dialog.
                    if (PrefsUtil.getBoolean("girl_sendmsg_only_uploadicon_key", false)) {//女生仅需上传头像权限
                        if (UserSession.getInstance().hasIconUploaded() && UserSession.getInstance().isIconPassed()) {
                            return true;
                        } else {
                            if (!UserSession.getInstance().hasIconUploaded()) {
                                showLoadingDialog(chatActivity.getString(R.string.chat_msg_dlg_upload_icon_tips), false, chatActivity.getString(R.string.chat_msg_dialog_upload_icon),
                                        chatActivity.getString(R.string.chat_msg_dialog_upload_icon), 2, -1, "");
                            } else if (UserSession.getInstance().hasIconUploaded() && !UserSession.getInstance().isIconPassed()) {
                                if (UserSession.getInstance().getUserInfo() != null && !StringUtils.isWhitespaceOnly(UserSession.getInstance().getUserInfo().getPhotoUrl())
                                        && UserSession.getInstance().getUserInfo().getPhotoStatus() == 2) {
                                    showLoadingDialog(chatActivity.getString(R.string.chat_msg_dlg_upload_icon_status_tips), false, chatActivity.getString(R.string.gift_response_dialog_btn),
                                            chatActivity.getString(R.string.gift_response_dialog_btn), -1, -1, "");
                                } else {
                                    if (UserSession.getInstance().getUserInfo() != null && !StringUtils.isWhitespaceOnly(UserSession.getInstance().getUserInfo().getPhotoUrl())
                                            && UserSession.getInstance().getUserInfo().getPhotoStatus() == 3) {
                                        showLoadingDialog(chatActivity.getString(R.string.chat_msg_dlg_upload_icon_fails_tips), false, chatActivity.getString(R.string.chat_msg_dialog_upload_icon),
                                                chatActivity.getString(R.string.chat_msg_dialog_upload_icon), 2, -1, "");
                                    }
                                }
                                return false;
                            }
                            return false;
                        }
                    } else if (PrefsUtil.getBoolean("girl_im_sendMsg_key", false)) {//需绑定手机号或上传头像
                        // This policy accepts either an approved avatar or a finished binding. For
                        // example, no avatar but binding done gives true. An approved-pending
                        // avatar (status 2) without binding shows the binding prompt, which uses
                        // specialType 3.
                        boolean b = (UserSession.getInstance().hasIconUploaded() && UserSession.getInstance().isIconPassed()) || UserSession.getInstance().isBindingDone();
                        if (b) {
                            return true;
                        } else {
                            if (!UserSession.getInstance().hasIconUploaded()) {

                                showLoadingDialog(chatActivity.getString(R.string.chat_msg_dlg_upload_icon_tips), false, chatActivity.getString(R.string.chat_msg_dialog_upload_icon),
                                        chatActivity.getString(R.string.chat_msg_dialog_upload_icon), 2, 1, "");
                            } else if (UserSession.getInstance().hasIconUploaded() && !UserSession.getInstance().isIconPassed()) {
                                if (UserSession.getInstance().getUserInfo() != null && !StringUtils.isWhitespaceOnly(UserSession.getInstance().getUserInfo().getPhotoUrl())
                                        && UserSession.getInstance().getUserInfo().getPhotoStatus() == 3) {
                                    showLoadingDialog(chatActivity.getString(R.string.chat_msg_dlg_upload_icon_fails_tips), false, chatActivity.getString(R.string.chat_msg_dialog_upload_icon),
                                            chatActivity.getString(R.string.chat_msg_dialog_upload_icon), 2, 1, "");
                                } else {
                                    if (UserSession.getInstance().getUserInfo() != null && !StringUtils.isWhitespaceOnly(UserSession.getInstance().getUserInfo().getPhotoUrl())
                                            && UserSession.getInstance().getUserInfo().getPhotoStatus() == 2 && !UserSession.getInstance().isBindingDone()) {
                                        showLoadingDialog(chatActivity.getString(R.string.chat_msg_dlg_binding_title), false, chatActivity.getString(R.string.chat_msg_dialog_upload_icon),
                                                chatActivity.getString(R.string.chat_msg_dlg_binding_tv), 3, -1, "");
                                    }
                                }
                                return false;
                            }
                            return false;
                        }

                    } else {
                        // The default policy needs both an avatar and a bound phone. Each missing
                        // combination shows the upload dialog with the matching confirm action:
                        // album (1) or avatar picker (2).
                        if (!UserSession.getInstance().hasIconUploaded() && !UserSession.getInstance().isPhoneBound()) {
                            showLoadingDialog(chatActivity.getString(R.string.chat_msg_dialog_upload_tips), true, chatActivity.getString(R.string.chat_msg_dialog_upload_icon),
                                    chatActivity.getString(R.string.chat_msg_dialog_upload_photo), 1, -1, chatActivity.getString(R.string.chat_title_dialog_upload));
                            return false;
                        } else if (!UserSession.getInstance().hasIconUploaded() && UserSession.getInstance().isPhoneBound()) {
                            showLoadingDialog(chatActivity.getString(R.string.chat_msg_dialog_upload_tips), false, chatActivity.getString(R.string.chat_msg_dialog_upload_icon),
                                    chatActivity.getString(R.string.chat_msg_dialog_upload_icon), 2, -1, chatActivity.getString(R.string.chat_title_dialog_upload));
                            return false;
                        } else if (UserSession.getInstance().hasIconUploaded() && !UserSession.getInstance().isPhoneBound()) {
                            showLoadingDialog(chatActivity.getString(R.string.chat_msg_dialog_upload_tips), false, chatActivity.getString(R.string.chat_msg_dialog_upload_icon),
                                    chatActivity.getString(R.string.chat_msg_dialog_upload_photo), 1, -1, chatActivity.getString(R.string.chat_title_dialog_upload));
                            return false;
                        }
                        return true;
                    }
                } else if (!GirlSendCountUtil.canSendToday()) {
                    // Once today's allowance is used up, only VIP-privileged users may continue.
                    // Others see the send dialog.
                    if (UserSession.getInstance().isVipPrivileged()) {
                        return true;
                    } else {
                        chatActivity.chatInputView.showSendMsgDialog();
                        return false;
                    }
                }
            } else {//男
                // Any user whose sex is not 2 needs VIP privileges to send.
                if (!UserSession.getInstance().isVipPrivileged()) {
                    chatActivity.chatInputView.showSendMsgDialog();
                    return false;
                }
            }
            // Reached by users with sex 2 whose allowance is not used up, and by VIP users with
            // any other sex.
            return true;
        }

        /**
         * Starting voice input closes and cancels the pending hint, like the record, emoji and
         * focus events below.
         */
        @Override
        public void onVoiceClick(View v) {
            dismissWaiting();
            cancelHint();
        }

        @Override
        public void onKeyboardClick(View v) {

        }

        @Override
        public void onEmojiClick(View v) {
            dismissWaiting();
            cancelHint();
            scrollToBottom();

        }


        /**
         * Besides the usual hint cleanup and scroll, unverified users outside the assistant
         * conversation may get the secret-photo guide when opening the media panel.
         */
        @Override
        public void onAddMediaClick(View v) {
            dismissWaiting();
            cancelHint();
            scrollToBottom();
            if (!UserSession.getInstance().isVerified()) {
                if (UserSession.getInstance().getAssistant() == null || UserSession.getInstance().getAssistant().getUserId() != chatActivity.chatId) {
                    showGiftGuideIfNeeded();
                }
            }
        }

        @Override
        public void onImageClick(View v) {
            pickPhoto();
        }

        @Override
        public void onSecretClick(View v) {
            pickPhotoWithCaption();
        }


        @Override
        public void onGiftClick(View v) {
            // Records per user that the gift entry was used, before the gift dialog opens.
            PrefsUtil.putBoolean("new_gift_guide_" + UserSession.getInstance().getUserId(), true);
            openGiftDialog();
        }

        @Override
        public void onDestroyClick(View v) {
            PrefsUtil.putBoolean("show_destroyMsg_guide_" + UserSession.getInstance().getUserId(), true);
        }

        @Override
        public void onSendClick(View v) {

        }


        @Override
        public void onRecordStart() {
            dismissWaiting();
            cancelHint();
        }

        @Override
        public void onVoiceRecorded(String localPath, String fileName, long duration) {
            sendMessage(createVoiceMessage(localPath, fileName, duration));
        }

        @Override
        public void onSendText(String text) {
            sendMessage(createTextMessage(text));
        }

        @Override
        public void onOutLuckClick() {
            String url = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.OPEN_VIP_SENDMSG, null);
            UriRouter.getInstance().dispatch(chatActivity, url);
            MobclickAgent.onEvent(chatActivity, "boy_unlockChat");
        }

        @Override
        public void onVideoRecorded(String localPath, String imagePath, int duration) {
            // The file name is the text after the last '/'; a path without a slash keeps the whole
            // string. The int duration is widened to long for timeLength.
            String fileName = localPath.substring(localPath.lastIndexOf("/") + 1, localPath.length());
            sendMessage(createVideoMessage(localPath, fileName, imagePath, duration));
        }


        @Override
        public void onEditFocused() {
            dismissWaiting();
            cancelHint();
            scrollToBottom();
        }
    }


    /**
     * Only the MD5 variant of the picker result is handled. The other callbacks are left empty, so
     * a picker that reports only through them sends nothing.
     */
    private class ChatPhotoCallback implements PhotoCallback {
        @Override
        public void onImageSelected(String imagePath) {

        }

        @Override
        public void onImageCaptured(String imagePath) {

        }

        @Override
        public void onImageCropped(String imagePath) {

        }

        @Override
        public void onImageProcessed(String imagePath) {

        }

        @Override
        public void onImageProcessedWithMd5(String imagePath, String checkSum) {
            // Blank paths are ignored. The checksum is stored as the image MD5 and the length is
            // sent as 0.
            if (!StringUtils.isWhitespaceOnly(imagePath)) {
                String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                if (photoAsMessage) {
                    // With no reply target the photo is a plain secret image. With one, it answers
                    // that message, and the answered row is then marked through markHasThinks.
                    if (TextUtils.isEmpty(pendingMsgId)) {
                        sendMessage(createSecretImageMessage(imagePath, fileName, 0, checkSum));
                    } else {
                        sendMessage(createSecretImageReplyMessage(imagePath, fileName, pendingMsgId, 0, checkSum));
                        markHasThinks(pendingMsgId);
                    }
                } else {
                    sendMessage(createImageMessage(imagePath, fileName, 0, checkSum));
                }
            }
        }
    }

    /**
     * Hides the input panels, then shows one reused prompt. Confirm acts on specialType: 1 opens
     * the user's album, 2 the avatar picker, 3 the binding page; any other value, such as -1, does
     * nothing. chatFromSource is passed through to the dialog.
     */
    public void showLoadingDialog(final String str, boolean binding, String btn1, String btn2, final int specialType, final int chatFromSource, String contentText) {//1;上传照片;  2: 上传照片; 3:绑定手机号
        chatActivity.chatInputView.hideInputPanels();
        if (photoPickDialog == null) {
            photoPickDialog = new PromptDialog(chatActivity);
        }
        photoPickDialog.showWithBindingTips(str, new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                if (specialType == 1) {
                    PersonAlbumActivity.startPersonAlbum(chatActivity, UserSession.getInstance().getUserId() + "", 1);
                } else if (specialType == 2) {
                    pickAvatarPhoto();
                } else if (specialType == 3) {
                    String url = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.MINE_BINDING_PAGER, null);
                    UriRouter.getInstance().dispatch(chatActivity, url);
                }
            }

            // Cancel always opens the avatar picker, whatever specialType was given.
            @Override
            public void onCancel() {
                pickAvatarPhoto();
            }
        }, binding, 1, chatFromSource);


        // Styling, content text and button labels are applied after showWithBindingTips, so they
        // override what that call set up.
        photoPickDialog.getLeftTextView().setBackgroundDrawable(chatActivity.getResources().getDrawable(braberio.renvefen.com.framework.R.drawable.shape_red_round_radius_8_bg));
        photoPickDialog.getLeftTextView().setTextColor(Color.WHITE);
        photoPickDialog.setContentText(contentText);
        photoPickDialog.setButtonTexts(btn1, btn2);
    }


    /**
     * Opens the picker with these flags. Only a processed, non-blank image path leads to an
     * upload; the other callbacks just log the path.
     */
    private void pickAvatarPhoto() {
        PhotoActivity.start(chatActivity, true, true, false, 0, new PhotoCallback() {
            @Override
            public void onImageSelected(String imagePath) {
                Logger.logError("filepath", imagePath);
            }

            @Override
            public void onImageCaptured(String imagePath) {
                Logger.logError("filepath", imagePath);
            }

            @Override
            public void onImageCropped(String imagePath) {
                Logger.logError("filepath", imagePath);
            }

            @Override
            public void onImageProcessed(String imagePath) {
                if (!StringUtils.isWhitespaceOnly(imagePath)) {
                    String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1, imagePath.length());
                    uploadAvatar(fileName, imagePath);
                }
            }

            @Override
            public void onImageProcessedWithMd5(String imagePath, String checkSum) {

            }
        });

    }

    /**
     * Uploads the file under its name with upload type 1 through NetworkManager. The listener's
     * failure branch passes its statusCode string on to updateAvatar.
     */
    private void uploadAvatar(String fileName, String filePath) {
        NetworkManager.getInstance().uploadFile(fileName, filePath, 1, new StringListener() {
            @Override
            public void onFailure(String statusCode) {
                super.onFailure(statusCode);
                updateAvatar(statusCode);
            }

            @Override
            public void onSuccess(String successMessage) {
                super.onSuccess(successMessage);
            }
        });
    }

    /**
     * Sends the given url as a57. On success it updates the session's user info, or a new one if
     * none is cached: the url, photoStatus 2 and photoType 2. It saves that info and resets the
     * session flags, so later permission checks see the new avatar state.
     */
    private void updateAvatar(final String photoUrl) {//更新头像
        HashMap<String, String> params = new HashMap<>();
        params.put("a57", photoUrl);

        NetWorkRequetParams requestParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("update_avatar_v2"), 2, params);

        sendRequest(requestParams, new BaseRspCallback(new FastJsonParser()) {


            @Override
            public void onResponse(Object result, int id) {
                BaseRsp response = (BaseRsp) result;
                handleUpdateAvatarRsp(response, id);
            }

            public void handleUpdateAvatarRsp(BaseRsp response, int id) {
                super.onResponse(response, id);
                // response is read without a null check, unlike the other callbacks here.
                if (response.isSucc()) {
                    ToastUtils.showToast(chatActivity, chatActivity.getResources().getString(braberio.renvefen.com.mine.R.string.submit_success));
                    UserInfo userInfo = UserSession.getInstance().getUserInfo();
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                    userInfo.setPhotoUrl(photoUrl);
                    userInfo.setPhotoStatus(2);
                    userInfo.setPhotoType(2);
                    UserSession.getInstance().saveUserInfo(userInfo);
                    UserSession.getInstance().resetFlags();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.showToast(chatActivity, chatActivity.getString(braberio.renvefen.com.mine.R.string.mine_error_updateIcon_fail));
            }
        });
    }

    /**
     * Starts the destroy countdown of the given length on the matching message. msgId must be
     * non-empty and the position in range. If the row at position has another id, the list is
     * searched and the countdown uses the index where the id was found.
     */
    private void startDestroyCountdown(int position, String msgId, int expire) {
        if (position >= 0 && (TextUtils.isEmpty(msgId) == false) && messages != null && messages.size() > position) {
            if (!messages.get(position).getMsgId().equals(msgId)) {
                for (int i = 0; i < messages.size(); i++) {
                    Message message = messages.get(i);
                    if (message.getMsgId().equals(msgId)) {
                        message.startDestroyCountDown(expire, i);
                        break;
                    }
                }
                return;
            }
            messages.get(position).startDestroyCountDown(expire, position);
        }
    }

    /**
     * Reads the diamond total and shows it after the tab label. Failures and empty bodies leave
     * the old text unchanged.
     */
    public void loadDiamondsNum() {
        HashMap<String, String> params = new HashMap<>();

        NetWorkRequetParams requestParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("get_diamonds_num"), 2, params);

        sendRequest(requestParams, new BaseRspCallback<DiamondsRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(DiamondsRsp result, int id) {
                DiamondsRsp response = (DiamondsRsp) result;
                handleDiamondsRsp(response, id);
            }

            public void handleDiamondsRsp(DiamondsRsp response, int id) {
                super.onResponse(response, id);
                if (response != null && response.isSucc()) {
                    DiamondsEntity diamondsEntity = response.getBody();
                    if (diamondsEntity != null) {
                        chatActivity.diamondsView.setText(chatActivity.getString(R.string.inbox_msg_chat_diamondstab) + diamondsEntity.getSumDiamondsNum());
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
     * Reuses one prompt whose confirm opens the VIP page and whose cancel does nothing.
     */
    public void showVipDialog() {
        if (vipDialog == null) {
            vipDialog = new PromptDialog(chatActivity);
        }
        vipDialog.showWithCloseButton(chatActivity.getString(braberio.renvefen.com.mine.R.string.mine_msg_look_phone), new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                openVipPage();

            }

            @Override
            public void onCancel() {

            }
        }, false, false, true);
        // The first label is set to "", leaving only the VIP button labelled.
        vipDialog.setButtonTexts("", chatActivity.getString(braberio.renvefen.com.mine.R.string.user_page_dialog_openVip));
        vipDialog.setContentText(chatActivity.getString(braberio.renvefen.com.mine.R.string.user_page_dialog_title));
    }

    public UserInfo getRemoteUserInfo() {
        return this.remoteUserInfo;
    }

    /**
     * Cancels in-flight requests that were sent with this component's tag.
     */
    public void cancelPendingRequests() {
        NetworkManager.getInstance().cancelRequest(tag);
    }

    /**
     * Checks every message except the last in the list, the oldest loaded. Any extraType other
     * than 1 gives true. For example, extra types [1, 2, 5] give true, and [1, 1, 2] give false
     * because the last entry is skipped. Lists with fewer than two messages give false.
     */
    public boolean hasUnlockedMessages() {
        if (messages != null && messages.size() > 1) {
            for (int i = 0; i < messages.size() - 1; i++) {//最后一条不作判断
                if (messages.get(i).getExtraType().intValue() != 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Refreshes the VIP privileges in the session when checkClickAllowed finds the user not
     * privileged. Errors are ignored.
     */
    private void loadVipPrivileges() {//会员特权buff提取
        HashMap<String, String> params = new HashMap<>();

        NetWorkRequetParams requestParams = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("extraction_of_vip_privileges"), 2, params);

        sendRequest(requestParams, new BaseRspCallback(new FastJsonParser()) {

            @Override
            public void onResponse(Object result, int id) {
                VipPrivilegesRsp response = (VipPrivilegesRsp) result;
                handleVipPrivilegesRsp(response, id);
            }

            public void handleVipPrivilegesRsp(VipPrivilegesRsp response, int id) {
                super.onResponse(response, id);
                // The response is not null-checked. On success the body replaces the stored
                // privileges, which isVipPrivileged consults on later checks.
                if (response.isSucc()) {
                    UserSession.getInstance().saveVipPrivileges(response.getBody());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }
}
