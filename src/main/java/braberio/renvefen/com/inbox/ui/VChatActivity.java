/*
 * Runs a chat screen with one peer, chatId, which launch opens by packing its parameters into JSON
 * and dispatching a URI through UriRouter. onCreate finds the views, reads the peer's id, name,
 * avatar and type from the intent, and builds a VChatController that loads history and refreshes
 * status. Only then does it register with EventBus. Incoming messages and call events are handled
 * at raised priority on the posting thread, and matching ones are cancelled so lower-priority
 * subscribers never see them. The exits this class triggers run cleanUpChat before finishing, and
 * a global layout listener measures the soft keyboard once so KeyboardUtils can size the emoji
 * panel.
 */
package braberio.renvefen.com.inbox.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.VoiceMsgDownEvent;
import braberio.renvefen.com.framework.event.ChatUserEvent;
import braberio.renvefen.com.framework.event.DurationEvent;
import braberio.renvefen.com.framework.event.LoadEvent;
import braberio.renvefen.com.framework.event.RefreshAllEvent;
import braberio.renvefen.com.framework.event.ResetEvent;
import braberio.renvefen.com.framework.event.RetryEvent;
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
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.SuperButton;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.inbox.InboxResourceIds.StringIds;
import braberio.renvefen.com.inbox.recent.VChatController;
import braberio.renvefen.com.inbox.view.ChatInputView;
import braberio.renvefen.com.inbox.view.ChatRightMenuPopup;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.KeyboardUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.event.DestroyMessageUpdateEvent;

public class VChatActivity extends RenveFenActivity implements View.OnClickListener {
    /**
     * Created in onCreate after findViews and readIntentExtras, so it sees the views and chatId.
     */
    public VChatController presenter;

    public View rootView;
    public ChatInputView inputView;
    public ChatRecyclerView recyclerView;
    public View userDialogLayout;
    public TextView userNameView;
    public TextView distanceView;
    public ImageView titleRightIcon;
    public View distanceLayout;
    public TextView diamondsView;
    public View titleLayout;
    public SuperButton endCallButton;
    public Chronometer callTimer;
    public View timeOutLayout;

    /**
     * Parsed from the intent; stays 0 if parsing fails.
     */
    public long chatId;
    public String chatNickName;
    public String chatAvatarUrl;
    /**
     * Stays 0 when the intent's type is blank; onNewIntent relaunches with -1.
     */
    public int userType;
    public boolean isActive = true;

    /**
     * Every value travels as a string, for example chatId 42 becomes "42", and readIntentExtras
     * parses the values back through UIInterpreterParam.
     */
    public static void launch(Context context, String nickName, String url, long chatId, int userType) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("chatId", "" + chatId);
        param.put("chatNickName", nickName);
        param.put("chatAvatarUrl", url);
        param.put("chatUserType", "" + userType);
        JSONObject jsonParms = new JSONObject(param);
        String path = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.VCHAT, jsonParms);
        UriRouter.getInstance().dispatch(context, path);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            long newChatId = Long.parseLong(UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.CHAT_ID, intent));
            // A different peer replaces this screen: the current chat is cleaned up and finished,
            // and a fresh one is launched with type -1. For the same peer only the status refresh
            // below applies, and it also runs after finish in the other case.
            if (newChatId != chatId) {
                String nickName = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.CHAT_NICK_NAME, intent);
                String url = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.CHAT_AVATAR, intent);
                cleanUpChat();
                finish();
                launch(this, nickName, url, newChatId, -1);
            }
            presenter.refreshChatStatus();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_vchat);
        // Order matters: observeKeyboard needs rootView from findViews, and the presenter and
        // showCallInputIfActive need chatId from readIntentExtras.
        findViews();
        observeKeyboard();
        readIntentExtras();

        presenter = new VChatController(this);
        titleBar.setCustomTitleBar(-1);
        presenter.refreshHeader();
        showCallInputIfActive();

        presenter.bindInputListener();
        presenter.initAdapter();

        presenter.loadHistory();

        presenter.refreshChatStatus();

        // Registered last, because handlers call presenter and must not receive events before it
        // exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void initTitleBar() {
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanUpChat();
                finish();
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one after onCreate.
        presenter.markNeedsRefresh();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Voice playback stops and any pending show is cancelled whenever the screen leaves the
        // foreground.
        presenter.stopVoice();
        presenter.cancelPendingShow();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Presenter popups are closed before super.onDestroy; requests are cancelled after
        // unregistering, so no handler runs against a torn-down screen.
        presenter.hideLocation();
        presenter.dismissWaiting();
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.cancelRequests();
    }

    @Override
    public void onBackPressed() {
        cleanUpChat();
        super.onBackPressed();
    }

    private void cleanUpChat() {
        // Run before each exit this class triggers; it clears the peer's unread count and posts
        // SyncEvent so other subscribers update their recent lists.
        presenter.resumeChat();
        YSDaoMaster.getInstance().cleanRecentUnReadNumber(chatId, 3);
        org.greenrobot.eventbus.EventBus.getDefault().post(new SyncEvent());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Id.dialog_lookQQ_tv) {
            // Both contact buttons use the same gate: a VIP with role 1008 enabled opens the user
            // page with true; anyone else gets the VIP dialog.
            if (UserSession.getInstance().isVip() &&
                    UserSession.getInstance().isVipRoleEnabled(1008)) {
                presenter.openUserPage(true);
            } else {
                presenter.showOpenVipDialog();
            }
        } else if (v.getId() == Id.dialog_lookWX_tv) {
            if (UserSession.getInstance().isVip() &&
                    UserSession.getInstance().isVipRoleEnabled(1008)) {
                presenter.openUserPage(true);
            } else {
                presenter.showOpenVipDialog();
            }
        } else if (v.getId() == Id.dialog_sendGift_tv) {
            presenter.openGiftPicker();
        } else if (v.getId() == Id.dialog_diamonds_tv) {
            presenter.openRecharge();
        } else if (v.getId() == Id.chat_title_left_iv) {
            cleanUpChat();
            finish();
        } else if (v.getId() == Id.chat_title_right_iv) {
            // The location view is hidden while the menu popup is up, and the dismiss listener
            // shows it again.
            presenter.dismissLocation();
            ChatRightMenuPopup view = new ChatRightMenuPopup(this);
            view.setMenuActionListener(new ChatRightMenuPopup.MenuActionListener() {
                @Override
                public void onGoUserClick() {
                    presenter.openUserPage(false);
                }

                @Override
                public void onReportClick() {
                    Intent intent = new Intent(VChatActivity.this, ReportUserActivity.class);
                    // The report screen receives the peer's id under "report_id".
                    intent.putExtra("report_id", chatId);
                    startActivity(intent);
                }
            });
            view.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    presenter.showLocation();
                }
            });
            view.showAsDropDown(v);
        } else if (v.getId() == Id.avchat_end_tv) {
            presenter.endVChat();
        }
    }


    @Subscribe(priority = 3, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(Message event) {
        Log.e("MSGAABB", "Chat message: " + event.toString());
        if (event == null || event.getFromId() == chatId && event.getIsChat() == 1) {
            org.greenrobot.eventbus.EventBus.getDefault().cancelEventDelivery(event);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.addMessage(event);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VoiceMsgDownEvent event) {
        // Hands the downloaded path for message msgID to the presenter.
        presenter.updateVideoUrl(event.msgID, event.voicePath);
    }

    @Subscribe(priority = 3, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextEvent event) {
        // The event text is a message id: that message is marked failed and a flag is reported for
        // its recipient. A duration is also reported, but only when the peer info exists, its
        // trust status is 1 and the chat has no non-free message.
        presenter.markSendFailed(event.text);
        RenveFenApplication.getInstance().reportFlag(YSDaoMaster.getInstance().queryMsgToIdByMsgID(event.text), false);
        if (presenter.getPeerInfo() != null && presenter.getPeerInfo().getTrustMsgStatus() == 1 && !presenter.hasNonFreeMessage()) {
            RenveFenApplication.getInstance().reportDurationWithLabel(chatId, event.text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TitleEvent event) {
        // The title carries the id of the message to mark as recalled.
        presenter.markSendRecalled(event.getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadEvent event) {
        presenter.scrollToBottom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatUserDialogEvent(SelectEvent event) {
        if (event != null && event.getSelected() == 1) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DestroyMessageUpdateEvent event) {
        Log.d("AABBCC", "DestroyMessageUpdateEvent: " + event.toString());
        // A destroy flag of true marks the message destroyed, false destroys it, and a null event
        // does nothing.
        if (event != null && event.isDestroyMsg()) {
            presenter.markDestroyed(event.getMsgIndex(), event.getMsgID());
        } else if (event != null && !event.isDestroyMsg()) {
            presenter.destroyMessage(event.getMsgIndex(), event.getMsgID());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyDiamondsEvent(RefreshAllEvent event) {
        if (event != null) {
            presenter.refreshDiamonds();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DurationEvent event) {
        // The event's duration value is compared with chatId; a match closes this chat the same
        // way the back button does.
        if (event != null && event.getDuration() == chatId) {
            cleanUpChat();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetEvent event) {
        // Text is the diamonds label followed by the current balance from UserSession.
        if (diamondsView != null)
            diamondsView.setText(getString(StringIds.inbox_msg_chat_diamondstab) + UserSession.getInstance().getDiamonds());
    }

    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ChatUserEvent event) {
        if (event.getChatId()==chatId){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.endVChat();
                }
            });
            org.greenrobot.eventbus.EventBus.getDefault().cancelEventDelivery(event);
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RetryEvent event) {
        // Stops the call timer on the posting thread if the view was found.
        if (callTimer != null) {
            callTimer.stop();
        }
    }

    private void findViews() {
        rootView = findViewById(Id.chat_root_view);
        inputView = (ChatInputView) findViewById(Id.chat_input_view);
        // Switches the input view to this screen's mode before the rest of the setup.
        inputView.setVChat(true);
        recyclerView = (ChatRecyclerView) findViewById(Id.chat_body_recycleview);
        userDialogLayout = findViewById(Id.user_dialog_lay);
        userNameView = (TextView) findViewById(Id.chat_userName_tv);
        distanceView = (TextView) findViewById(Id.chat_distance_tv);
        titleRightIcon = (ImageView) findViewById(Id.chat_title_right_iv);
        distanceLayout = findViewById(Id.chat_distance_ll);
        diamondsView = (TextView) findViewById(Id.dialog_diamonds_tv);
        titleLayout = findViewById(Id.chat_title_rl);

        titleRightIcon.setOnClickListener(this);

        endCallButton = (SuperButton) findViewById(Id.avchat_end_tv);
        callTimer = (Chronometer) findViewById(Id.vchat_ch_tv);
        timeOutLayout = findViewById(Id.vchat_time_out_rl);

        findViewById(Id.chat_title_left_iv).setOnClickListener(this);
        findViewById(Id.dialog_diamonds_tv).setOnClickListener(this);
        findViewById(Id.dialog_lookQQ_tv).setOnClickListener(this);
        findViewById(Id.dialog_lookWX_tv).setOnClickListener(this);
        findViewById(Id.dialog_sendGift_tv).setOnClickListener(this);
        endCallButton.setOnClickListener(this);

        // A stored keyboard height of 0 means none was measured yet; otherwise the emoji panel is
        // sized to screen width by that height, below the input row.
        if (KeyboardUtils.getKeyboardHeight() != 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    DeviceInfo.getScreenWidth(this), KeyboardUtils.getKeyboardHeight());
            params.addRule(RelativeLayout.BELOW, Id.vci_input_out_ll);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            inputView.emojiLayout.setLayoutParams(params);
        }
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            try {
                // chatId is parsed first, so if it throws, the nickname, avatar and type stay
                // unset; the exception is printed and not rethrown.
                chatId = Long.parseLong(UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.CHAT_ID, getIntent()));
                chatNickName = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.CHAT_NICK_NAME, getIntent());
                chatAvatarUrl = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.CHAT_AVATAR, getIntent());
                String type = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.CHAT_USER_TYPE, getIntent());
                // A blank or whitespace-only type leaves userType at 0.
                if (!StringUtils.isWhitespaceOnly(type))
                    userType = Integer.parseInt(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The visible frame's bottom from the first layout pass, taken as the baseline with the
     * keyboard closed.
     */
    private int windowBottom = 0;
    /**
     * -1 means no layout pass has been measured yet.
     */
    public int lastKeyboardHeight = -1;
    public int keyboardHeight = -1;

    // Measures the soft keyboard height from the visible frame and stores it once it changes.
    public void observeKeyboard() {
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        // Only the first pass sets the baseline; later passes measure against it.
                        if (windowBottom == 0)
                            windowBottom = r.bottom;

                        // For example, a baseline of 2000 and a frame bottom of 1200 give a
                        // keyboard height of 800.
                        keyboardHeight = windowBottom - r.bottom;

                        // Saves only a positive height that differs from a previous measurement,
                        // then removes the listener, so at most one height is stored per screen.
                        // For example, passes measuring 0, 0, 800 save 800 on the third; a first
                        // pass of 800 is never saved.
                        if (lastKeyboardHeight != -1 &&
                                keyboardHeight != lastKeyboardHeight && keyboardHeight > 0) {
                            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            KeyboardUtils.saveKeyboardHeight(keyboardHeight);
                        }

                        lastKeyboardHeight = keyboardHeight;

                    }
                });
    }

    public void shrinkRecyclerView() {
        // Pins the list at its current pixel height with weight 0, so the weighted layout stops
        // resizing it. The LayoutParams object is changed in place and takes effect on the next
        // layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.height = recyclerView.getHeight();
        params.weight = 0;
    }

    public void restoreRecyclerLayout() {
        // After a 200 ms delay the list's weight is set back to 1. If a keyboard height is stored,
        // the emoji panel is also resized, this time without centering, and the list scrolls to
        // position 0.
        inputView.inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) recyclerView.getLayoutParams()).weight = 1;
                if (KeyboardUtils.getKeyboardHeight() != 0) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            DeviceInfo.getScreenWidth(VChatActivity.this), KeyboardUtils.getKeyboardHeight());
                    params.addRule(RelativeLayout.BELOW, Id.vci_input_out_ll);
                    inputView.emojiLayout.setLayoutParams(params);
                    if (recyclerView != null)
                        recyclerView.scrollToPosition(0);
                }
            }
        }, 200);
    }

    private void showCallInputIfActive() {
        AssistantUserInfo assistant = UserSession.getInstance().getAssistant();
        // The input appears only when an assistant exists, its input-close switch is off and its
        // user id is this chat's peer; otherwise the layout's visibility stands.
        if (assistant != null && !assistant.getSwitchAssistantInputClose() && assistant.getAssistantUserId() == chatId) {
            inputView.setVisibility(View.VISIBLE);
        }
    }

}
