/*
 * Shows one chat with another user, whose id, nickname, avatar and user type arrive as URI
 * parameters that start() builds and readIntentExtras parses back into public fields. A
 * ChatController built with this activity does the list, input and dialog work, and the activity
 * forwards lifecycle calls, clicks and EventBus events to it. The activity registers with EventBus
 * at the end of onCreate and unregisters in onDestroy; while registered it takes incoming messages
 * for this chat, voice downloads, send failures, retries, destroy updates and diamond refreshes.
 * Each explicit exit calls leaveChat first. A one-shot layout listener measures the keyboard and
 * saves its height, which later sizes the emoji panel.
 */
package braberio.renvefen.com.inbox.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.VoiceMsgDownEvent;
import braberio.renvefen.com.framework.event.LoadEvent;
import braberio.renvefen.com.framework.event.RefreshAllEvent;
import braberio.renvefen.com.framework.event.SelectEvent;
import braberio.renvefen.com.framework.event.SyncEvent;
import braberio.renvefen.com.framework.event.TextEvent;
import braberio.renvefen.com.framework.event.TitleEvent;
import braberio.renvefen.com.framework.recyclerview.ChatRecyclerView;
import braberio.renvefen.com.framework.session.AssistantUserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam.UIParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.inbox.recent.ChatController;
import braberio.renvefen.com.inbox.view.ChatInputView;
import braberio.renvefen.com.inbox.view.ChatRightMenuPopup;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.KeyboardUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.event.DestroyMessageUpdateEvent;

public class ChatActivity extends RenveFenActivity implements View.OnClickListener {

    public TextView diamondsView;
    public View userDialogLayout;
    public TextView userNameView;
    public TextView distanceView;
    public View titleLayout;
    /**
     * Built in onCreate only after bindViews and readIntentExtras, so the views and chatId are
     * already set when the constructor receives this activity.
     */
    public ChatController presenter;

    public ImageView titleRightIcon;
    public View distanceLayout;

    // Keyboard heights;
    public int previousKeyboardHeight = -1;
    /**
     * Pixels of window height lost to the keyboard, computed as fullWindowHeight minus the visible
     * frame's bottom; -1 until the first layout pass.
     */
    public int keyboardHeight = -1;
    /**
     * Bottom of the visible frame on the first layout pass, taken as the height with no keyboard
     * shown; 0 means not yet captured.
     */
    private int fullWindowHeight = 0;

    public ChatRecyclerView chatRecyclerView;
    public ChatInputView chatInputView;

    public boolean scrollToBottomEnabled = true;

    /**
     * Stays 0 when the intent has a blank user type, whereas onNewIntent passes -1 for the same
     * case.
     */
    public int chatUserType;
    /**
     * Id of the other user; incoming messages are matched against it, and it keys unread counts,
     * reports and the assistant check.
     */
    public long chatId;
    public String chatNickName;
    public String chatAvatarUrl;

    // root View instance.
    public View rootView;

    /**
     * Every value is sent as a string inside a JSON object, so chatId and userType are turned into
     * text here and parsed back with Long.parseLong and Integer.parseInt on arrival; routing goes
     * through UriRouter using the CHAT path.
     */
    public static void start(Context context, String nickName, String avatar, long chatId, int userType) {
        Map<String, String> params = new HashMap<>();
        params.put("chatId", chatId + "");
        params.put("chatNickName", nickName);
        params.put("chatAvatarUrl", avatar);
        params.put("chatUserType", userType + "");
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.CHAT, new JSONObject(params));
        UriRouter.getInstance().dispatch(context, uri);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {

            long oldChatId = chatId;
            // No try block here, unlike readIntentExtras, so a missing or non-numeric id throws
            // out of onNewIntent.
            long currentId = Long.parseLong(UIInterpreterParam.getParamFromIntent(UIParam.CHAT_ID, intent));

            // With the same id the open chat is kept; with a different one this instance leaves,
            // finishes and relaunches through start, so the new chat runs the whole onCreate path.
            if (currentId != oldChatId) {
                String nick = UIInterpreterParam.getParamFromIntent(UIParam.CHAT_NICK_NAME, intent);
                String avatar = UIInterpreterParam.getParamFromIntent(UIParam.CHAT_AVATAR, intent);
                // A blank incoming user type reopens the chat with -1.
                String userTypeStr = UIInterpreterParam.getParamFromIntent(UIParam.CHAT_USER_TYPE, intent);
                int userType = StringUtils.isWhitespaceOnly(userTypeStr) ? -1 : Integer.parseInt(userTypeStr);
                // leaveChat runs while chatId still holds the old id, so the unread counts cleared
                // belong to the chat being left.
                leaveChat();
                finish();
                start(this, nick, avatar, currentId, userType);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_chat);
        // Views must be bound before listenKeyboardHeight, which attaches to rootView, and before
        // the controller is built.
        bindViews();
        listenKeyboardHeight();
        readIntentExtras();
        // Extras are read first so the controller and showInputIfAvailable see the real chatId.
        presenter = new ChatController(this);
        titleBar.setCustomTitleBar(-1);
        presenter.refreshView();
        showInputIfAvailable();
        presenter.setInputListener();
        presenter.initRecycler();
        presenter.loadMessages();
        // Registered last, so no event reaches a subscriber before presenter exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initTitleBar() {
        // The title back arrow takes the same exit as the hardware back button: leave the chat,
        // then finish.
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveChat();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.checkSocketState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio playback and any hint stop each time the screen leaves the foreground.
        presenter.stopAudio();
        presenter.cancelHint();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before super.onDestroy so none stays attached to a window that is
        // being torn down.
        presenter.hideLocationDialog();
        presenter.dismissWaiting();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.cancelPendingRequests();
    }

    @Override
    public void onBackPressed() {
        leaveChat();
        super.onBackPressed();
    }

    /**
     * Resets the controller, clears the unread count for chatId under both kinds 1 and 2, and
     * posts SyncEvent for other subscribers. Back, the title arrows and a chat switch call it;
     * onDestroy does not, so other ways of finishing skip it.
     */
    private void leaveChat() {
        presenter.reset();
        YSDaoMaster.getInstance().cleanRecentUnReadNumber(chatId, 1);
        YSDaoMaster.getInstance().cleanRecentUnReadNumber(chatId, 2);
        EventBus.getDefault().post(new SyncEvent());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == Id.dialog_lookQQ_tv) {
            // The QQ and WX entries share one rule: the user must be VIP and have role 1008
            // enabled to open the user page with true; anyone else gets the VIP dialog.
            if (UserSession.getInstance().isVip() && UserSession.getInstance().isVipRoleEnabled(1008)) {
                presenter.openUserPager(true);
            } else {
                presenter.showVipDialog();
            }
        } else if (view.getId() == Id.dialog_lookWX_tv) {
            if (UserSession.getInstance().isVip() && UserSession.getInstance().isVipRoleEnabled(1008)) {
                presenter.openUserPager(true);
            } else {
                presenter.showVipDialog();
            }
        } else if (view.getId() == Id.dialog_sendGift_tv) {
            presenter.openGiftDialog();
        } else if (view.getId() == Id.dialog_diamonds_tv) {
            presenter.openDiamondPage();
        } else if (view.getId() == Id.chat_title_left_iv) {
            leaveChat();
            finish();
        } else if (view.getId() == Id.chat_title_right_iv) {
            // The location dialog is hidden while the menu popup is open, and the dismiss listener
            // brings it back however the popup closes.
            presenter.dismissLocationDialog();

            ChatRightMenuPopup chatRightMenuPopup = new ChatRightMenuPopup(this);
            chatRightMenuPopup.setMenuActionListener(new ChatRightMenuPopup.MenuActionListener() {
                @Override
                public void onGoUserClick() {
                    presenter.openUserPager(false);
                }

                @Override
                public void onReportClick() {
                    Intent intent = new Intent(ChatActivity.this, ReportUserActivity.class);
                    // ReportUserActivity reads this long with the same "report_id" key.
                    intent.putExtra("report_id", chatId);
                    startActivity(intent);
                }
            });
            chatRightMenuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    presenter.resumeLocationDialog();
                }
            });
            chatRightMenuPopup.showAsDropDown(view);
        }
    }

    /**
     * POSTING mode is needed because EventBus allows cancelEventDelivery only from a subscriber
     * running on the posting thread; priority 2 makes this run before lower-priority subscribers.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final Message message) {
        Log.d("MSGAABB", "Chat message: " + message.toString());
        if (message == null) return;

        // Only messages from chatId with isChat 2 are consumed here; all others go on to the
        // remaining subscribers.
        if (message.getFromId() == chatId) {
            if (message.getIsChat() == 2) {
                EventBus.getDefault().cancelEventDelivery(message);
                // Delivery may be off the main thread, so adding to the list is moved to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.addMessage(message);
                    }
                });
            }
        }
    }

    /**
     * 刷新语音消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VoiceMsgDownEvent event) {
        // Attaches the downloaded voice file path to the message with that id on the main thread.
        presenter.setMessageUrl(event.msgID, event.voicePath);
    }

    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextEvent support) {
        // The event's text is used as a message id: that message is marked failed, and reportFlag
        // receives false with the id that queryMsgToIdByMsgID returns for it.
        presenter.markMessageFailed(support.text);

        RenveFenApplication.getInstance().reportFlag(YSDaoMaster.getInstance().queryMsgToIdByMsgID(support.text), false);

        // 如果是信任状态&&不是解锁之前的会话,则进行非会话消息区的埋点
        if (presenter.getRemoteUserInfo() != null && presenter.getRemoteUserInfo().getTrustMsgStatus() == 1 && !presenter.hasUnlockedMessages()) {
            RenveFenApplication.getInstance().reportDurationWithLabel(chatId, support.text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TitleEvent e) {
        // The title carries the message id to mark for retry.
        presenter.markMessageRetry(e.getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadEvent l) {
        presenter.scrollToBottom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatUserDialogEvent(SelectEvent selectEvent) {
        if (selectEvent == null) return;
        if (selectEvent.getSelected() == 1) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DestroyMessageUpdateEvent destroyMessageUpdateEvent) {
        Log.d("AABBCC", "DestroyMessageUpdateEvent: " + destroyMessageUpdateEvent.toString());
        // Both branches pass the message index and id; isDestroyMsg true marks the message as
        // destroyed, and false calls destroyMessage instead.
        if (destroyMessageUpdateEvent != null && destroyMessageUpdateEvent.isDestroyMsg()) {
            presenter.markMessageDestroyed(destroyMessageUpdateEvent.getMsgIndex(), destroyMessageUpdateEvent.getMsgID());
        } else if (destroyMessageUpdateEvent != null && !destroyMessageUpdateEvent.isDestroyMsg()) {
            presenter.destroyMessage(destroyMessageUpdateEvent.getMsgIndex(), destroyMessageUpdateEvent.getMsgID());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyDiamondsEvent(RefreshAllEvent e) {
        if (e != null) {
            // Re-fetches the diamond count shown in diamondsView after any RefreshAllEvent.
            presenter.loadDiamondsNum();
        }
    }

    private void bindViews() {
        rootView = findViewById(Id.chat_root_view);
        chatInputView = (ChatInputView) findViewById(Id.chat_input_view);
        chatRecyclerView = (ChatRecyclerView) findViewById(Id.chat_body_recycleview);
        userDialogLayout = findViewById(Id.user_dialog_lay);
        userNameView = (TextView) findViewById(Id.chat_userName_tv);
        distanceView = (TextView) findViewById(Id.chat_distance_tv);
        titleRightIcon = (ImageView) findViewById(Id.chat_title_right_iv);
        distanceLayout = findViewById(Id.chat_distance_ll);
        diamondsView = (TextView) findViewById(Id.dialog_diamonds_tv);
        titleLayout = findViewById(Id.chat_title_rl);

        titleRightIcon.setOnClickListener(this);
        findViewById(Id.chat_title_left_iv).setOnClickListener(this);
        findViewById(Id.dialog_diamonds_tv).setOnClickListener(this);
        findViewById(Id.dialog_lookQQ_tv).setOnClickListener(this);
        findViewById(Id.dialog_lookWX_tv).setOnClickListener(this);
        findViewById(Id.dialog_sendGift_tv).setOnClickListener(this);

        // A nonzero height saved from an earlier measurement sizes the emoji panel to screen width
        // by that height, below the input row and centred; at 0 the panel keeps its layout-file
        // size.
        if (KeyboardUtils.getKeyboardHeight() != 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    DeviceInfo.getScreenWidth(this), KeyboardUtils.getKeyboardHeight());
            params.addRule(RelativeLayout.BELOW, Id.vci_input_out_ll);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            chatInputView.emojiLayout.setLayoutParams(params);
        }
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            try {
                // chatId is parsed first, so a bad id throws before the other fields are read; the
                // catch prints it and leaves chatId 0 and the rest unset.
                chatId = Long.parseLong(UIInterpreterParam.getParamFromIntent(UIParam.CHAT_ID, getIntent()));
                chatNickName = UIInterpreterParam.getParamFromIntent(UIParam.CHAT_NICK_NAME, getIntent());
                chatAvatarUrl = UIInterpreterParam.getParamFromIntent(UIParam.CHAT_AVATAR, getIntent());
                String userTypeStr = UIInterpreterParam.getParamFromIntent(UIParam.CHAT_USER_TYPE, getIntent());
                if (!StringUtils.isWhitespaceOnly(userTypeStr)) {
                    chatUserType = Integer.parseInt(userTypeStr);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Find out the keyboard height.
     */
    public void listenKeyboardHeight() {
        // Example: the first pass sees bottom 1920, so fullWindowHeight is 1920 and keyboardHeight
        // is 0; previous is -1, so it is only recorded. When the keyboard opens at bottom 1100,
        // keyboardHeight is 820, which differs from 0 and is positive, so 820 is saved and the
        // listener removes itself. This assumes the first pass happens with the keyboard hidden.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                if (fullWindowHeight == 0) {
                    fullWindowHeight = r.bottom;
                }
                keyboardHeight = fullWindowHeight - r.bottom;
                if (previousKeyboardHeight != -1) {
                    if (keyboardHeight != previousKeyboardHeight && keyboardHeight > 0) {
                        // Removal limits the measurement to the first keyboard opening on each
                        // screen instance.
                        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        KeyboardUtils.saveKeyboardHeight(keyboardHeight);
                    }
                }
                previousKeyboardHeight = keyboardHeight;
            }
        });
    }

    /**
     * Pins the list to its current pixel height with weight 0 so it stops sharing space by weight;
     * restoreChatLayout sets the weight back to 1.
     */
    public void adjustRecyclerHeight() {
        LinearLayout.LayoutParams recyclerLayoutParams = (LinearLayout.LayoutParams) chatRecyclerView.getLayoutParams();
        recyclerLayoutParams.height = chatRecyclerView.getHeight();
        recyclerLayoutParams.weight = 0;
    }

    public void restoreChatLayout() {
        // Runs 200 ms later through the input field's message queue.
        chatInputView.inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams recyclerLayoutParams = (LinearLayout.LayoutParams) chatRecyclerView.getLayoutParams();
                recyclerLayoutParams.weight = 1;
                // The emoji panel is sized here without CENTER_IN_PARENT, unlike bindViews, and
                // the scroll to position 0 happens only when a keyboard height has been saved.
                if (KeyboardUtils.getKeyboardHeight() != 0) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            DeviceInfo.getScreenWidth(ChatActivity.this), KeyboardUtils.getKeyboardHeight());
                    params.addRule(RelativeLayout.BELOW, Id.vci_input_out_ll);
                    chatInputView.emojiLayout.setLayoutParams(params);
                    if (chatRecyclerView != null) chatRecyclerView.scrollToPosition(0);
                }
            }
        }, 200);
    }

    private void showInputIfAvailable() {
        AssistantUserInfo assistantUserInfo = UserSession.getInstance().getAssistant();
        // The input view is made visible only when an assistant exists, its input-close switch is
        // off and its id equals chatId; otherwise the layout's visibility is left alone.
        if (assistantUserInfo != null && !assistantUserInfo.getSwitchAssistantInputClose()) {
            if (assistantUserInfo.getAssistantUserId() == chatId) {
                chatInputView.setVisibility(View.VISIBLE);
            }
        }
    }
}
