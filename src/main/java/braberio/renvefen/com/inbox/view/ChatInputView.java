/*
 * A chat input bar that the host activity gives a ChatInputCallback through setListener; most
 * button actions do nothing or stop short until one is set. It moves between a text mode (edit box
 * plus send), a hold-to-talk voice mode, an emoji panel and a media panel. Most toggles hide the
 * soft keyboard or the other panel and ask the host ChatActivity or VChatActivity to resize its
 * list. A long press on the voice text starts a VoiceRecorder, and dispatchTouchEvent then ends it
 * on release, cancelling instead when the finger is dragged far enough up. A destroy mode swaps in
 * another icon set and hides some media buttons, and a tap on the emoji icon while in it switches
 * back to the normal theme.
 */
package braberio.renvefen.com.inbox.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import braberio.renvefen.com.framework.chat.EmojiSpanner;
import braberio.renvefen.com.framework.media.CameraPreviewRecorderView;
import braberio.renvefen.com.framework.media.VideoRecorderDialog;
import braberio.renvefen.com.framework.media.VoiceRecorder;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.inbox.InboxResourceIds.DrawableResourceIds;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.inbox.InboxResourceIds.Drawable2;
import braberio.renvefen.com.inbox.InboxResourceIds.StringIds;
import braberio.renvefen.com.inbox.ui.ChatActivity;
import braberio.renvefen.com.inbox.ui.VChatActivity;
import braberio.renvefen.com.inbox.view.emojj.EmojiClickListener;
import braberio.renvefen.com.inbox.view.emojj.EmojiView;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.KeyboardUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * Registers itself as the click and long-click listener for its children and as the callback of
 * the video recorder dialog, so onClick, onLongClick and onRecorderDone/onRecorderError are all
 * entered from these child views and dialogs.
 */
public class ChatInputView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener, CameraPreviewRecorderView.RecorderCallback {

    private static final String TAG = ChatInputView.class.getSimpleName();

    public ImageView voiceIcon;
    public ImageView keyboardIcon;
    public ImageView emojiIcon;
    public ImageView addMediaIcon;
    public TextView sendText;
    public TextView pressVoiceText;
    public EditText inputEdit;
    public View leftLayout;
    public View outLayout;
    public View outLuckLayout;

    public View mediaLayout;

    public View secretNewText;
    public View giftNewText;
    public View destroyNewText;

    public LinearLayout mediaTwoLayout;
    public LinearLayout mediaOneLayout;
    public View emojiLayout;

    public View rootView;

    private Context context;
    private ImageView enjoyImg;
    private EmojiView emojiView;
    private View imageSelectView;
    private View videoSelectView;
    private ImageView imageSelectImg;
    private ImageView videoSelectImg;
    private ImageView secretImg;
    private View secretView;
    private View giftView;
    private View destroyView;
    private ChatInputCallback listener;

    private VideoRecorderDialog cameraRecordDialog;

    private PromptDialog loadingDialog;

    /**
     * Set to true by a long press on the press-voice text and set back to false in
     * dispatchTouchEvent when that gesture ends with an up or cancel event.
     */
    private boolean isRecording = false;
    private boolean isSending = false;
    private boolean isVChat = false;

    /**
     * Turned on only by the destroy button when the listener allows it, and turned off only by a
     * tap on the emoji icon, which also restores the normal theme.
     */
    private boolean isDestroyMode = false;

    public boolean isDestroyMode() {
        return isDestroyMode;
    }

    private VoiceRecorder voiceRecorder;
    /**
     * Worked out again on every move event, recording or not, so its value on the final up comes
     * from the last move before it.
     */
    private boolean cancelRecording = false;
    /**
     * Created on first use by showRecordDialog and reused for later recordings; the recorder's
     * amplitude updates are sent to it.
     */
    private RecorderStatusDialog recordingPopup;

    /**
     * Remembers whether the box had text at the last change, so the edit background is only reset
     * when the text goes from empty to non-empty or back.
     */
    private boolean hasInputText = false;

    /**
     * Each of the three constructors calls initView, so the layout and listeners exist whichever
     * one the framework or code uses.
     */
    public ChatInputView(Context context) {
        super(context);
        initView(context);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Read by the gift and destroy branches of onClick, which behave differently when the click
     * check fails.
     */
    public void setVChat(boolean vChat) {
        isVChat = vChat;
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Sees each event sent to this view group before its children do, so the move and final up of
     * a hold that began on the press-voice text are seen here; every event is still passed on to
     * super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Y is relative to this view, so a negative value means the finger is above its top
            // edge. Recording is marked for cancelling once that distance goes past 100 dp turned
            // into pixels; if that is 200 px, y = -250 cancels and y = -150 does not.
            if (ev.getY() < 0 && Math.abs(ev.getY()) > DeviceInfo.dpToPx(context, 100.0F)) {
                cancelRecording = true;
                if (recordingPopup != null) {
                    recordingPopup.setCancelState(cancelRecording);
                }

            } else {
                cancelRecording = false;
                if (recordingPopup != null) {
                    recordingPopup.setCancelState(cancelRecording);
                }
            }
        }
        if (isRecording) {
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancel event always throws the recording away, whatever the drag position.
                if (cancelRecording || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    isRecording = false;
                    voiceRecorder.cancel();
                    if (recordingPopup != null) {
                        recordingPopup.dismiss();
                    }
                } else {
                    isRecording = false;
                    if (recordingPopup != null) {
                        recordingPopup.dismiss();
                    }
                    // Index 0 and 1 of the result are passed on as file path and file name, and
                    // index 2 is read as the length; a length below 1, such as "0", gives no
                    // callback, so a very short hold sends nothing.
                    String[] voiceRecord = voiceRecorder.stop();
                    if (Integer.parseInt(voiceRecord[2]) >= 1 && listener != null) {
                        listener.onVoiceRecorded(voiceRecord[0], voiceRecord[1], Long.parseLong(voiceRecord[2]));
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setListener(ChatInputCallback listener) {
        this.listener = listener;
    }

    /**
     * Keeps the context for later casts to the host activities, inflates the bar's layout into
     * this view, and wires every button to this one listener before the edit box listeners are
     * added.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutResources.view_chat_input, this);
        voiceIcon = (ImageView) findViewById(Id.vci_voice_iv);
        keyboardIcon = (ImageView) findViewById(Id.vci_keybroad_iv);
        emojiIcon = (ImageView) findViewById(Id.vci_enjoy_iv);

        imageSelectView = findViewById(Id.vci_input_imageselet_iv);
        videoSelectView = findViewById(Id.vci_input_videoselect_iv);
        addMediaIcon = (ImageView) findViewById(Id.vci_add_media_iv);

        secretView = findViewById(Id.vci_input_secret_iv);
        giftView = findViewById(Id.vci_input_gift_iv);
        destroyView = findViewById(Id.vci_input_destory_iv);

        sendText = (TextView) findViewById(Id.vci_send_tv);

        pressVoiceText = (TextView) findViewById(Id.vci_press_voice_tv);
        inputEdit = (EditText) findViewById(Id.vci_input_et);

        leftLayout = findViewById(Id.vci_left_ll);

        outLayout = findViewById(Id.vci_input_out_ll);
        outLuckLayout = findViewById(Id.vci_input_out_luck_ll);
        enjoyImg = (ImageView) findViewById(Id.vci_enjoy_iv);
        emojiLayout = findViewById(Id.ll_emoji);
        emojiView = (EmojiView) findViewById(Id.emojjView);
        rootView = findViewById(Id.chat_input_rootview);
        mediaLayout = findViewById(Id.vci_input_media_ll);

        secretNewText = findViewById(Id.vci_input_secret_new_tv);
        giftNewText = findViewById(Id.vci_input_gift_new_tv);
        destroyNewText = findViewById(Id.vci_input_destroy_new_tv);
        imageSelectImg = (ImageView) findViewById(Id.vci_input_imageselet_img);
        videoSelectImg = (ImageView) findViewById(Id.vci_input_videoselect_img);
        secretImg = (ImageView) findViewById(Id.vci_input_secret_img);

        mediaTwoLayout = (LinearLayout) findViewById(Id.vci_input_media_in_two_ll);
        mediaOneLayout = (LinearLayout) findViewById(Id.vci_input_media_in_one_ll);

        voiceIcon.setOnClickListener(this);
        keyboardIcon.setOnClickListener(this);
        emojiIcon.setOnClickListener(this);

        imageSelectView.setOnClickListener(this);
        videoSelectView.setOnClickListener(this);
        addMediaIcon.setOnClickListener(this);

        secretView.setOnClickListener(this);
        giftView.setOnClickListener(this);
        destroyView.setOnClickListener(this);

        sendText.setOnClickListener(this);
        pressVoiceText.setOnClickListener(this);
        pressVoiceText.setOnLongClickListener(this);
        outLuckLayout.setOnClickListener(this);

        enjoyImg.setOnClickListener(this);

        // The emoji grid gives a hex code point string, which becomes the text inserted at the
        // cursor after any selected text is deleted.
        emojiView.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onEmojiClick(String unicodeValue) {
                if (!TextUtils.isEmpty(unicodeValue)) {
                    // Parsed as base 16, so "1F600" becomes 128512; a string that isn't hex throws
                    // NumberFormatException.
                    int unicode = Integer.valueOf(unicodeValue, 16);
                    // Code points above 0xFFFF, like 128512, come back as a surrogate pair of two
                    // chars, so the string length can be 2.
                    char[] chars = Character.toChars(unicode);
                    String showEmoji = new String(chars);
                    // The emoji string is wrapped by EmojiSpanner before it goes into the editable
                    // text.
                    SpannableString spanString = EmojiSpanner.spanEmoji(context, showEmoji);
                    int index = Selection.getSelectionStart(inputEdit.getText());
                    int end = Selection.getSelectionEnd(inputEdit.getText());
                    if (index != end) {
                        inputEdit.getText().replace(index, end, "");
                    }
                    // Read again after the deletion, when the cursor sits where the selection
                    // began, so the emoji takes the place of the removed text.
                    int curPos = Selection.getSelectionEnd(inputEdit.getText());
                    inputEdit.getText().insert(curPos, spanString);
                }
            }
        });

        initInputListeners();
    }

    /**
     * The parameter hides the field of the same name; only the argument is read and the
     * isDestroyMode field is left as it was.
     */
    public void updateMediaLayout(boolean isDestroyMode) {
        if (isDestroyMode) {

            // INVISIBLE keeps these buttons' slots in the row, while the destroy button is taken
            // out of the layout with GONE.
            giftView.setVisibility(View.INVISIBLE);
            videoSelectView.setVisibility(View.INVISIBLE);
            secretView.setVisibility(View.INVISIBLE);
            destroyView.setVisibility(View.GONE);

        } else {
            videoSelectView.setVisibility(View.VISIBLE);
            secretView.setVisibility(View.VISIBLE);
            destroyView.setVisibility(View.VISIBLE);

            // In compact mode the second row and the gift button are hidden and the four other
            // buttons are moved into the first row.
            if (UserSession.getInstance().isMediaCompact()) {
                giftView.setVisibility(View.GONE);
                mediaTwoLayout.setVisibility(View.GONE);

                // Both rows are emptied first so that any of these buttons held by either row is
                // detached before addView, which throws IllegalStateException for a child that
                // already has a parent.
                mediaTwoLayout.removeAllViews();
                mediaOneLayout.removeAllViews();
                mediaOneLayout.addView(imageSelectView);
                mediaOneLayout.addView(videoSelectView);
                mediaOneLayout.addView(secretView);
                mediaOneLayout.addView(destroyView);

            } else {
                giftView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Turns off the selection toolbar and long press on the edit box, then adds the text, focus
     * and key listeners that drive send and panel state.
     */
    private void initInputListeners() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // ActionMode exists from API 11, hence the version check; returning false from
            // onCreateActionMode stops the selection toolbar from being shown.
            inputEdit.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
            });
        }

        inputEdit.setLongClickable(false);

        inputEdit.setOnClickListener(this);

        // Shows the send button in place of the left icons while the box has text and switches
        // back when it is empty again.
        inputEdit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole current text, not just the change, so deleting the last
                // character takes the empty branch.
                if (!TextUtils.isEmpty(s)) {
                    leftLayout.setVisibility(View.INVISIBLE);
                    sendText.setVisibility(View.VISIBLE);

                    if (!hasInputText) {
                        hasInputText = true;
                        inputEdit.setBackgroundResource(Drawable2.shape_input_editview_input_bg);
                    }

                } else {
                    leftLayout.setVisibility(View.VISIBLE);
                    sendText.setVisibility(View.INVISIBLE);

                    if (hasInputText) {
                        hasInputText = false;
                        inputEdit.setBackgroundResource(Drawable2.shape_input_editview_bg);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        });

        // Focus going to the edit box closes both panels, and the listener is then told through
        // onEditFocused.
        inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    emojiLayout.setVisibility(View.GONE);
                    mediaLayout.setVisibility(View.GONE);

                    if (listener != null && listener != null) {
                        listener.onEditFocused();
                    }
                }
            }
        });

        // Sends on the Enter key's up event; the key event is reported as handled even when no
        // listener is set.
        inputEdit.setOnKeyListener(new OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handle = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    handle = true;
                    if (listener == null) {
                        return handle;
                    }
                    if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
                        String sendStr = inputEdit.getText().toString();
                        // A box holding only "\n", the newline Enter may have inserted, is cleared
                        // and nothing is sent, and false is returned so the event is not consumed.
                        if (!TextUtils.isEmpty(sendStr) && sendStr.length() == 1 && sendStr.lastIndexOf('\n') == sendStr.length() - 1) { // only a line break was typed
                            inputEdit.getText().clear();
                            return false;
                        }
                        // One trailing newline is removed, so "hi\n" is sent as "hi".
                        if (!TextUtils.isEmpty(sendStr) && sendStr.lastIndexOf('\n') == sendStr.length() - 1) {
                            sendStr = sendStr.substring(0, sendStr.length() - 1);
                        }
                        if (listener.checkClickAllowed(v)) {
                            listener.onSendText(sendStr);
                        }
                        // The box is cleared after any non-empty Enter, even when
                        // checkClickAllowed refused the send.
                        inputEdit.getText().clear();
                    }

                }
                return handle;
            }
        });

    }

    /**
     * Creates the popup once and shows the same one for every recording.
     */
    private void showRecordDialog() {
        if (recordingPopup == null) {
            recordingPopup = new RecorderStatusDialog(context);
        }

        recordingPopup.show();
    }

    /**
     * One handler for every child button, chosen by view id.
     */
    public void onClick(View v) {
        if (v.getId() == Id.vci_voice_iv) {
            if (listener != null) {
                // The bar only switches to voice mode when the listener allows it, but
                // onVoiceClick is called whenever a listener is set.
                if (listener.checkClickAllowed(v)) {
                    voiceIcon.setVisibility(View.INVISIBLE);
                    keyboardIcon.setVisibility(View.VISIBLE);
                    inputEdit.setVisibility(View.INVISIBLE);
                    pressVoiceText.setVisibility(View.VISIBLE);
                    leftLayout.setVisibility(View.VISIBLE);
                    sendText.setVisibility(View.INVISIBLE);
                    emojiLayout.setVisibility(View.GONE);
                    mediaLayout.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(getContext(), inputEdit);
                }
                listener.onVoiceClick(v);

            }
        } else if (v.getId() == Id.vci_keybroad_iv) {
            // Goes back to text mode and focuses the box and opens the keyboard; it runs with no
            // listener too, only the callback needs one.
            voiceIcon.setVisibility(View.VISIBLE);
            keyboardIcon.setVisibility(View.INVISIBLE);
            inputEdit.setVisibility(View.VISIBLE);
            pressVoiceText.setVisibility(View.INVISIBLE);
            leftLayout.setVisibility(View.VISIBLE);
            sendText.setVisibility(View.INVISIBLE);
            mediaLayout.setVisibility(View.GONE);
            inputEdit.requestFocus();
            KeyboardUtils.showKeyboard(getContext(), inputEdit);
            if (listener != null) {
                listener.onKeyboardClick(v);
            }
        } else if (v.getId() == Id.vci_enjoy_iv) {
            // While destroy mode is on, the emoji icon leaves destroy mode and does nothing else,
            // and onEmojiClick is not called.
            if (isDestroyMode) {
                isDestroyMode = false;
                applyNormalTheme();
            } else {
                // Check if the emoji panel is visible
                if (emojiLayout.getVisibility() == View.VISIBLE) {
                    // Emoji panel open: the host list is resized, the keyboard is requested, the
                    // panel is hidden 100 ms later on a Handler, and the host layout is restored.
                    if (context instanceof ChatActivity) {
                        ((ChatActivity) context).adjustRecyclerHeight();
                    } else if (context instanceof VChatActivity) {
                        ((VChatActivity) context).shrinkRecyclerView();
                    }
                    // Show keyboard instead
                    inputEdit.requestFocus();
                    KeyboardUtils.showKeyboard(getContext(), inputEdit);
                    // Hide the emoji panel after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emojiLayout.setVisibility(View.GONE);
                        }
                    }, 100);
                    // Restore normal chat layout
                    if (context instanceof ChatActivity) {
                        ((ChatActivity) context).restoreChatLayout();
                    } else if (context instanceof VChatActivity) {
                        ((VChatActivity) context).restoreRecyclerLayout();
                    }
                } else {
                    // Check if keyboard is visible
                    if (KeyboardUtils.isKeyboardVisible((Activity) context, inputEdit)) {
                        // Keyboard open: it is hidden and the host layout resized and restored
                        // before the panel is shown; the cast to Activity needs the context to be
                        // an activity or it throws ClassCastException.
                        if (context instanceof ChatActivity) {
                            ((ChatActivity) context).adjustRecyclerHeight();
                        } else if (context instanceof VChatActivity) {
                            ((VChatActivity) context).shrinkRecyclerView();
                        }
                        // Hide keyboard first
                        KeyboardUtils.hideKeyboard(getContext(), inputEdit);
                        // Restore normal chat layout
                        if (context instanceof ChatActivity) {
                            ((ChatActivity) context).restoreChatLayout();
                        } else if (context instanceof VChatActivity) {
                            ((VChatActivity) context).restoreRecyclerLayout();
                        }
                    }
                    // Close the media panel and voice mode, then show the emoji panel
                    if (mediaLayout.getVisibility() == View.VISIBLE) {
                        mediaLayout.setVisibility(View.GONE);
                    }
                    // Leaving voice mode brings the edit box and voice icon back so the emoji
                    // panel has a box to insert into.
                    if (pressVoiceText.getVisibility() == View.VISIBLE) {
                        pressVoiceText.setVisibility(View.INVISIBLE);
                        keyboardIcon.setVisibility(View.INVISIBLE);
                        voiceIcon.setVisibility(View.VISIBLE);
                        inputEdit.setVisibility(View.VISIBLE);
                    }
                    emojiLayout.setVisibility(View.VISIBLE);
                }

                if (listener != null) {
                    listener.onEmojiClick(v);
                }
            }


        } else if (v.getId() == Id.vci_add_media_iv) {

            // Toggles the media panel; opening it hides the keyboard and the emoji panel first.
            if (mediaLayout.getVisibility() == View.VISIBLE) {
                mediaLayout.setVisibility(View.GONE);
            } else {
                if (KeyboardUtils.isKeyboardVisible((Activity) context, inputEdit)) {
                    KeyboardUtils.hideKeyboard(getContext(), inputEdit);
                }
                if (emojiLayout.getVisibility() == View.VISIBLE) {
                    emojiLayout.setVisibility(View.GONE);
                }
                mediaLayout.setVisibility(View.VISIBLE);

                // The "new" markers are set from preferences each time the panel opens.
                this.updateGiftGuide();
                this.updateDestroyGuide();

                if (listener != null) {
                    listener.onAddMediaClick(v);
                }

            }

        } else if (v.getId() == Id.vci_input_videoselect_iv) {
            if (listener != null) {
                if (listener.checkClickAllowed(v)) {
                    // A new dialog is made on every allowed tap, and its results come back to
                    // onRecorderDone or onRecorderError.
                    cameraRecordDialog = new VideoRecorderDialog(context, 8);
                    cameraRecordDialog.setRecorderCallback(this);
                    cameraRecordDialog.show();
                }
            }

        } else if (v.getId() == Id.vci_input_imageselet_iv) {
            if (listener != null) {
                if (listener.checkClickAllowed(v)) {
                    listener.onImageClick(v);
                }
            }
            // The emoji panel is closed even when no listener is set or the image tap is refused.
            emojiLayout.setVisibility(View.GONE);

        } else if (v.getId() == Id.vci_send_tv) {
            if (listener != null) {
                if (listener.checkClickAllowed(v)) {
                    // onSendClick runs first, then the text goes to onSendText and the box is
                    // cleared; unlike the Enter path the text is sent as typed, and it stays in
                    // the box if the tap is refused.
                    listener.onSendClick(v);
                    if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
                        listener.onSendText(inputEdit.getText().toString());
                        inputEdit.getText().clear();
                    }
                }
            }

        } else if (v.getId() == Id.vci_press_voice_tv) {
        } else if (v.getId() == Id.vci_input_out_luck_ll) {
            if (listener != null) {
                listener.onOutLuckClick();
            }
        } else if (v.getId() == Id.vci_input_et) {

            // A tap on the box does the same host resize, delayed emoji hide and layout restore as
            // the emoji-to-keyboard path, then closes the media panel.
            if (context instanceof ChatActivity) {
                ((ChatActivity) context).adjustRecyclerHeight();
            } else if (context instanceof VChatActivity) {
                ((VChatActivity) context).shrinkRecyclerView();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiLayout.setVisibility(View.GONE);
                }
            }, 100);

            if (context instanceof ChatActivity) {
                ((ChatActivity) context).restoreChatLayout();
            } else if (context instanceof VChatActivity) {
                ((VChatActivity) context).restoreRecyclerLayout();
            }

            if (mediaLayout.getVisibility() == View.VISIBLE) {
                mediaLayout.setVisibility(View.GONE);
            }

        } else if (v.getId() == Id.vci_input_secret_iv) {
            if (listener != null) {
                if (listener.checkClickAllowed(v)) {
                    listener.onSecretClick(v);
                }
            }
            emojiLayout.setVisibility(View.GONE);

        } else if (v.getId() == Id.vci_input_gift_iv) {
            // Stopped only when a listener is set, its check fails, and the bar is in VChat mode;
            // outside VChat a refused check still goes ahead.
            if (listener == null || listener.checkClickAllowed(v) || !isVChat) {

                giftNewText.setVisibility(View.INVISIBLE);
                if (listener != null) {
                    listener.onGiftClick(v);
                }
                emojiLayout.setVisibility(View.GONE);
            }

        } else if (v.getId() == Id.vci_input_destory_iv) {
            // The destroy marker is hidden on every tap, even when destroy mode is not entered.
            destroyNewText.setVisibility(View.INVISIBLE);
            if (listener != null) {
                // When getSex() returns 2 a refused check does nothing; any other value shows the
                // send-message dialog on refusal unless the bar is in VChat mode.
                if (UserSession.getInstance().getSex() == 2) {
                    if (listener.checkClickAllowed(v)) {
                        isDestroyMode = true;
                        listener.onDestroyClick(v);
                        emojiLayout.setVisibility(View.GONE);
                        applyDestroyTheme();

                    }

                } else {
                    if (listener.checkClickAllowed(v)) {
                        isDestroyMode = true;
                        listener.onDestroyClick(v);
                        emojiLayout.setVisibility(View.GONE);
                        applyDestroyTheme();

                    } else {
                        if (!isVChat) {
                            showSendMsgDialog();
                        }
                    }
                }
            }

        }
    }

    /**
     * Markers are keyed per user id; a missing key reads as false, so the marker shows until that
     * flag is stored as true elsewhere.
     */
    private void updateGiftGuide() {
        if (PrefsFacade.getBoolean("new_gift_guide_" + UserSession.getInstance().getUserId(), false)) {
            giftNewText.setVisibility(View.INVISIBLE);
        } else {
            giftNewText.setVisibility(View.VISIBLE);
        }
    }

    private void updateDestroyGuide() {
        if (PrefsFacade.getBoolean("show_destroyMsg_guide_" + UserSession.getInstance().getUserId(), false)) {
            destroyNewText.setVisibility(View.INVISIBLE);
        } else {
            destroyNewText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public way for the host to close the keyboard and both panels; the context must be an
     * Activity for the casts.
     */
    public void hideInputPanels() {

        if (KeyboardUtils.isKeyboardVisible((Activity) context, inputEdit)) {
            KeyboardUtils.hideKeyboard((Activity) context, inputEdit);
        }

        if (emojiLayout.getVisibility() == View.VISIBLE) {
            emojiLayout.setVisibility(View.GONE);
        }
        if (mediaLayout.getVisibility() == View.VISIBLE) {
            mediaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts voice recording on a long press of the press-voice text; the stop or cancel happens
     * in dispatchTouchEvent.
     */
    public boolean onLongClick(View v) {
        boolean handle = false;
        if (v.getId() == Id.vci_press_voice_tv) {
            isRecording = true;
            // The recorder is made once and reused, and its amplitude listener feeds the popup
            // whenever one exists.
            if (voiceRecorder == null) {
                voiceRecorder = new VoiceRecorder();
                voiceRecorder.setAmplitudeListener(new VoiceRecorder.AmplitudeListener() {

                    @Override
                    public void onAmplitude(int amplitude) {
                        if (recordingPopup != null) {
                            recordingPopup.updateSpeed(amplitude);
                        }
                    }
                });
            }
            // Recording starts even without a listener, but the popup and onRecordStart only
            // happen when one is set.
            voiceRecorder.start(getContext());

            if (listener != null) {
                showRecordDialog();
                listener.onRecordStart();
            }
            // Returning true consumes the long press, so no click follows on release.
            handle = true;
        }
        return handle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    // Camera interface
    @Override
    public void onRecorderDone(String thumbPath, String videoPath, int time) {
        // The callback takes the video path before the thumbnail path, the reverse of the order
        // received here.
        Log.d(TAG, "onRecorderDone : " + thumbPath + " vidoePath: " + videoPath + "time: " + time);
        if (listener != null) {
            listener.onVideoRecorded(videoPath, thumbPath, time);
        }
    }

    @Override
    public void onRecorderError(String errorMsg) {
        // errorMsg is not shown; the toast always uses the same string resource.
        ToastUtils.showToast(getContext(), getContext().getString(StringIds.chat_error_check_pms));
    }

    //关闭和开通发信

    public void showSendMsgDialog() {
        // Closes both panels and the keyboard before the prompt, and reuses one dialog across
        // calls.
        mediaLayout.setVisibility(GONE);
        emojiLayout.setVisibility(GONE);
        KeyboardUtils.hideKeyboard(context, inputEdit);
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(context);
        }
        loadingDialog.showWithCloseButton(context.getString(StringIds.inbox_msg_dlg_getMsgPackage), new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {

                // Confirm builds the URI for the OPEN_VIP_SENDMSG path with no parameters and
                // hands it to UriRouter with this context; cancel does nothing.
                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP_SENDMSG, null);
                UriRouter.getInstance().dispatch(context, uri);
            }

            @Override
            public void onCancel() {

            }
        }, false, false, true);

        // Button texts are set after the dialog is shown.
        loadingDialog.setButtonTexts("", context.getString(StringIds.chat_msg_dialog_open_sendMsg));
    }

    /**
     * 破坏后 主题
     */
    private void applyDestroyTheme() {
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.yhjf_on_icon_yy, voiceIcon);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.yhjf_on_icon_jp, keyboardIcon);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.yhjf_on_icon_gb, emojiIcon);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.yhjf_on_icon_gn, addMediaIcon);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.yhjf_on_icon_tp, imageSelectImg);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.yhjf_on_icon_splt, videoSelectImg);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.yhjf_on_icon_smz, secretImg);

        inputEdit.setBackgroundResource(Drawable2.shape_input_editview_destroy_bg);

        // The gift button and second media row are hidden until applyNormalTheme shows them again.
        giftView.setVisibility(View.INVISIBLE);
        mediaTwoLayout.setVisibility(View.GONE);

    }

    /**
     * 正常主题
     */
    private void applyNormalTheme() {

        // Puts back the normal icons and edit background, the reverse of applyDestroyTheme.
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.w_liaotian_yuyin, voiceIcon);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.w_message_tool_icon_jp, keyboardIcon);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.w_message_tool_icon_bq, emojiIcon);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.w_message_tool_icon_tp, addMediaIcon);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.w_message_icon_tp, imageSelectImg);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.w_message_icon_xsp, videoSelectImg);
        ImageLoader.getInstance().displayImage("drawable://" + DrawableResourceIds.w_message_icon_sz, secretImg);
        inputEdit.setBackgroundResource(Drawable2.shape_input_editview_bg);

        // Both are made visible here without looking at the compact media setting.
        giftView.setVisibility(View.VISIBLE);
        mediaTwoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the host; checkClickAllowed gates most buttons, and the other methods report
     * taps, sent text and finished recordings.
     */
    public interface ChatInputCallback {
        void onVoiceClick(View v);

        void onKeyboardClick(View v);

        void onEmojiClick(View v);

        void onAddMediaClick(View v);

        void onImageClick(View v);

        void onSendClick(View v);

        void onSendText(String text);

        /**
         * Filled from VoiceRecorder.stop(), with the length parsed from its third element.
         */
        void onVoiceRecorded(String filePath, String fileName, long time);

        /**
         * Called from onRecorderDone with the video path first and the thumbnail second.
         */
        void onVideoRecorded(String videoPath, String thumbnailPath, int time);

        void onEditFocused();

        void onOutLuckClick();

        boolean checkClickAllowed(View v);

        void onRecordStart();

        void onSecretClick(View v);

        void onGiftClick(View v);

        void onDestroyClick(View v);
    }

}
