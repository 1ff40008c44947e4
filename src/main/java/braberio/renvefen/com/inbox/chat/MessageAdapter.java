/*
 * Renders a chat conversation in a RecyclerView. Each stored Message becomes a sender or receiver
 * row, depending on whether its sender id matches the logged-in user, and one extra row after the
 * last message shows a warning tip. Binding runs in two stages: setItemVisibility first switches
 * on or off the sub-views of the shared holder for the message type and destroy state, then a
 * per-type bind method fills in the content. The adapter is also the click listener for every row:
 * it reads positions stored in view tags and routes taps to the activity's presenter for resend,
 * playback, image viewing, deletion and gifts. The message list belongs to the caller and is read
 * in place, so the caller must notify the adapter after changing it.
 */
package braberio.renvefen.com.inbox.chat;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.MessageType;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.AdvertStatistics;
import braberio.renvefen.com.framework.chat.EmojiSpanner;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.inbox.R;
import braberio.renvefen.com.inbox.ui.VChatActivity;
import braberio.renvefen.com.inbox.view.MessageDestroyView;
import braberio.renvefen.com.inbox.view.MessageStatusView;
import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.PhoneUtils;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.text.ClickCallback;
import braberio.renvefen.com.text.TextSpanManager;

/**
 * The adapter registers itself as the OnClickListener on avatars, message bodies, status views,
 * gift buttons, tip text and time labels, so onClick tells them apart by view id. Holders are
 * recycled, so each bind passes the row position through setTag instead of capturing it in a
 * listener.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.BaseViewHolder> implements View.OnClickListener {

    /**
     * Backing list shared with the caller. Positions 0 to size-1 map to messages, and position
     * size is the trailing tips row that getItemCount adds.
     */
    private ArrayList<Message> messages;

    /**
     * Avatar URL of the other participant, drawn on every row whose sender is not the current
     * user.
     */
    private String avatarUrl;

    /**
     * Host activity. It is the Context for strings, dialogs and routing, and the way to reach its
     * presenter and chatId.
     */
    private VChatActivity chatActivity;

    /**
     * Static so that the static nested TipsViewHolder can read it. When true, the tips row gets a
     * 10dp top margin instead of 40dp. It is read only when a tips holder is constructed.
     */
    private static boolean compactTips = false;

    /**
     * Static for the same reason. When false, the tips row is made GONE and sized 0x0, so it takes
     * no space in the list.
     */
    private static boolean showTopTips;

    /**
     * Created on the first showDestroyTipsDialog call and reused by every later call.
     */
    private PromptDialog loadingDialog;

    /**
     * When true, updateTimeLabel gives each time label it binds a 30dp top margin through new
     * LayoutParams.
     */
    private boolean timeTopMargin = false;

    /**
     * Set once in the constructor. Only when it is true does updateTimeLabel try to replace a
     * sender row's time label with the assistant management hint.
     */
    private boolean assistantEnabled = false;
    /**
     * Becomes true the first time the hint is written, so the hint is placed in at most one bind
     * per adapter instance; every later row gets a normal time label.
     */
    private boolean assistantTipShown = false;

    public MessageAdapter(ArrayList<Message> messages, String avatarUrl, VChatActivity chatActivity) {
        this.messages = messages;
        this.avatarUrl = avatarUrl;
        this.chatActivity = chatActivity;
        // The show-record check runs only when getSex() returns 2. For any other value,
        // assistantEnabled stays false and updateTimeLabel skips the hint logic entirely.
        if (UserSession.getInstance().getSex() == 2) {
            assistantEnabled = DateUtils.checkShowRecord(UserSession.getInstance().getUserId(), this.chatActivity.chatId);
        }
    }

    /**
     * Writes the static flag, so it affects tips holders created afterwards by any adapter
     * instance. A tips holder that already exists keeps the layout it computed in its constructor.
     */
    public void setShowTopTips(boolean showTopTips) {
        this.showTopTips = showTopTips;
    }

    /**
     * Notifies position size, which is the tips row (for 5 messages, position 5). With a null list
     * it notifies position 0.
     */
    public void setCompactTips(boolean compact) {
        this.compactTips = compact;
        // The tips holder reads compactTips only in its constructor, so this notify leads to new
        // margins only if the row gets a freshly created holder.
        notifyItemChanged(messages == null ? 0 : messages.size());
    }

    /**
     * Stores the flag used by updateTimeLabel and refreshes only the last message row (size - 1).
     * Rows bound earlier keep their current layout params until they are bound again.
     */
    public void setTimeTopMargin(boolean timeTopMargin) {
        this.timeTopMargin = timeTopMargin;
        notifyItemChanged(messages == null ? 0 : messages.size() - 1);
    }

    /**
     * Swaps the list reference without any notify call, so the caller must trigger a refresh for
     * the new contents to appear.
     */
    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Returns 1 for rows the current user sent, 2 for every other message, and 4 for the trailing
     * tips row. For example, with 3 messages, positions 0 to 2 compare fromId and position 3
     * returns 4.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == messages.size()) {
            return 4; // 底部提示
        }

        if (messages.get(position).getFromId() == UserSession.getInstance().getUserId()) {
            return 1; // 发送方
        } else {
            return 2; // 接收方
        }
    }

    /**
     * Inflates one of three layouts by view type. Only 1, 2 and 4 are handled, which are the only
     * values getItemViewType produces; any other type would return null.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        BaseViewHolder baseViewHolder = null;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_send, parent, false);
            baseViewHolder = new SenderViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_receiver, parent, false);
            baseViewHolder = new ReceiverViewHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_text_tips, parent, false);
            // The tip text is set here, once, rather than in onBindViewHolder, because the tips
            // row has no per-position data.
            TextView textView = (TextView) view.findViewById(R.id.ichat_text_tips_tv);
            // The random choice is made once per holder creation, not per bind, so a recycled tips
            // row keeps its wording. Only the second variant gets a click listener, which onClick
            // answers by opening the warning page.
            if (new Random().nextBoolean()) {
                textView.setText(chatActivity.getString(R.string.inbox_msg_chat_top_tips));
            } else {
                textView.setText(Html.fromHtml(String.format("添加陌生人微信或QQ时需谨慎，若涉及钱物请提高警惕，防止受骗。<font color='#e2a45a'>%s</font>", "骗术汇总>>")));
                textView.setOnClickListener(this);
            }
            baseViewHolder = new TipsViewHolder(view);
        }
        return baseViewHolder;
    }

    /**
     * Partial rebind path. When notifyItemChanged carries a String payload, only the named piece
     * of the row is refreshed; with no payload, the full bind runs.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position, List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            // Only the first payload in the list is examined.
            Object payload = payloads.get(0);
            if (payload instanceof String) {
                String action = (String) payload;
                // The "destroy" payload acts only on a receiver row whose message has isDestroy 1
                // and a countdown already started. For type "1001" it reveals the text, and for
                // every such message it restarts the destroy view from the remaining time. The
                // size check covers a payload that arrives after the list has shrunk.
                if (action.equals("destroy")) {
                    if (baseViewHolder instanceof ReceiverViewHolder && messages != null && messages.size() > position) {
                        if (messages.get(position).getIsDestroy() == 1 && messages.get(position).isStartDestroyDowtime()) {
                            if (messages.get(position).getType().equals("1001")) {
                                baseViewHolder.textView.setText(EmojiSpanner.spanEmoji(chatActivity, messages.get(position).getText()));
                            }
                            baseViewHolder.destroyView.startCountDown(messages.get(position).getDestroyLeftTimes());
                        }
                    }
                } else if (action.equals("readPlayVoice")) {
                    if (baseViewHolder instanceof ReceiverViewHolder && messages != null && messages.size() > position) {
                        if (messages.get(position).getType().equals("5003")) {
                            baseViewHolder.statusView.hideRedDot();
                        }
                    }
                }
            }
        } else {
            onBindViewHolder(baseViewHolder, position);
        }
    }

    /**
     * Full bind. The tips row needs nothing here because its text and size are fixed when the
     * holder is created.
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, final int position) {
        if (getItemViewType(position) == 4 && baseViewHolder instanceof TipsViewHolder) { //tips
            TipsViewHolder tipsViewHolder = (TipsViewHolder) baseViewHolder;
        } else {
            // The message type is stored as a numeric string. A non-numeric type makes parseInt
            // throw NumberFormatException.
            int msgType = Integer.parseInt(messages.get(position).getType());
            // 已销毁的接收消息不再绑定内容
            boolean isBase = setItemVisibility(baseViewHolder, msgType, position, messages.get(position).getIsDestroy());
            // setItemVisibility returns true only for a received message in destroy state 3. That
            // row shows just the destroyed label, so content binding stops here.
            if (isBase) return;

            // Text and advert messages share bindTextMessage, type 6002 goes to bindTipsText, and
            // any type not listed goes to bindDefaultMessage, which wires up the placeholder that
            // setItemVisibility shows.
            if (msgType == MessageType.MSG_TYPE_TEXT) { // text
                bindTextMessage(baseViewHolder, position);
            } else if (msgType == MessageType.MSG_TYPE_IMG) { // image
                bindImageMessage(baseViewHolder, position, messages.get(position).getIsDestroy());
            } else if (msgType == MessageType.MSG_TYPE_VOICE) { // voice
                bindVoiceMessage(baseViewHolder, position);
            } else if (msgType == MessageType.MSG_TYPE_VIDEO) { // video
                bindVideoMessage(baseViewHolder, position, messages.get(position).getIsDestroy());
            } else if (msgType == MessageType.MSG_TYPE_SECRET) { // picture
                bindPicture(baseViewHolder, position, messages.get(position).getIsDestroy());
            } else if (msgType == MessageType.MSG_TYPE_GIFT) { // gift
                bindGiftMessage(baseViewHolder, position);
            } else if (msgType == MessageType.MSG_TYPE_ADVERT) { // 广告文字消息
                bindTextMessage(baseViewHolder, position);
            } else if (msgType == 6002) { // 系统提示文字消息
                bindTipsText(baseViewHolder, position);
            } else { // 默认的消息类型
                bindDefaultMessage(baseViewHolder, position);
            }
        }
    }

    /**
     * Adds one row for the trailing tip. A null list gives 0 rows, so no tip either; an empty list
     * gives 1 row, just the tip.
     */
    @Override
    public int getItemCount() {
        if (messages == null) {
            return 0;
        } else {
            return messages.size() + 1;
        }
    }

    /**
     * Holders are recycled across message types, so every optional sub-view is set explicitly for
     * the current type; otherwise, for example, an image from a previous bind could stay visible
     * on a text row. The method then sets up destroy markers, click tags and the avatar. The
     * isDestroy argument is the same message's getIsDestroy value.
     */
    private boolean setItemVisibility(BaseViewHolder baseViewHolder, int msgType, int position, int isDestroy) {
        // In destroy state 3, a receiver row shows only the destroyed label and returns early,
        // with no avatar or click wiring. A sender row in state 3 continues through normal
        // rendering, including its time label.
        if (messages.get(position).getIsDestroy() == 3) { //已销毁
            if (baseViewHolder instanceof ReceiverViewHolder) {
                baseViewHolder.hasDestroyText.setVisibility(View.VISIBLE);
                baseViewHolder.timeText.setVisibility(View.GONE);
                baseViewHolder.contextLayout.setVisibility(View.GONE);
                return true;
            } else {
                updateTimeLabel(baseViewHolder, position);
            }
        } else {
            // A receiver row that is not destroyed must undo the state-3 layout, in case this
            // holder last showed a destroyed message.
            if (baseViewHolder instanceof ReceiverViewHolder) {
                baseViewHolder.hasDestroyText.setVisibility(View.GONE);
                baseViewHolder.contextLayout.setVisibility(View.VISIBLE);
            }
            updateTimeLabel(baseViewHolder, position);
        }

        // All three destroy overlays start hidden. The per-type blocks below turn on the overlay
        // that fits when isDestroy is 1.
        if (baseViewHolder instanceof ReceiverViewHolder) {
            baseViewHolder.destroyVideoLayout.setVisibility(View.GONE);
            baseViewHolder.destroyImgLayout.setVisibility(View.GONE);
            baseViewHolder.destroySecretImgLayout.setVisibility(View.GONE);
        }

        if (msgType == MessageType.MSG_TYPE_TEXT) { // text
            baseViewHolder.textView.setVisibility(View.VISIBLE);
            baseViewHolder.imageView.setVisibility(View.GONE);
            baseViewHolder.voiceImage.setVisibility(View.GONE);
            baseViewHolder.statusView.setVisibility(View.GONE);
            baseViewHolder.videoThumb.setVisibility(View.GONE);
            baseViewHolder.giftLayout.setVisibility(View.GONE);
            if (baseViewHolder instanceof ReceiverViewHolder) {
                baseViewHolder.noTypeLayout.setVisibility(View.GONE);
                baseViewHolder.assistantLayout.setVisibility(View.GONE);
                baseViewHolder.giftButton.setVisibility(View.GONE);
                // A destroy-pending text message needs no overlay, because bindTextMessage shows a
                // placeholder string in the text view until the countdown starts.
                if (isDestroy == 1) {
                    baseViewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    baseViewHolder.destroyImgLayout.setVisibility(View.GONE);
                    baseViewHolder.destroySecretImgLayout.setVisibility(View.GONE);
                }
            }
        } else if (msgType == MessageType.MSG_TYPE_IMG) { // image
            baseViewHolder.textView.setVisibility(View.GONE);
            baseViewHolder.imageView.setVisibility(View.VISIBLE);
            baseViewHolder.voiceImage.setVisibility(View.GONE);
            baseViewHolder.statusView.setVisibility(View.GONE);
            baseViewHolder.videoThumb.setVisibility(View.GONE);
            baseViewHolder.giftLayout.setVisibility(View.GONE);
            if (baseViewHolder instanceof ReceiverViewHolder) {
                baseViewHolder.noTypeLayout.setVisibility(View.GONE);
                baseViewHolder.assistantLayout.setVisibility(View.GONE);
                baseViewHolder.giftButton.setVisibility(View.GONE);
                // For a destroy-pending received image, the real image view is hidden and only the
                // overlay is shown, so nothing of the picture appears before the tap.
                if (isDestroy == 1) {
                    baseViewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    baseViewHolder.destroyImgLayout.setVisibility(View.VISIBLE);
                    baseViewHolder.destroySecretImgLayout.setVisibility(View.GONE);
                    baseViewHolder.imageView.setVisibility(View.GONE);
                }
            }
        } else if (msgType == MessageType.MSG_TYPE_VOICE) { // voice
            baseViewHolder.textView.setVisibility(View.GONE);
            baseViewHolder.imageView.setVisibility(View.GONE);
            baseViewHolder.voiceImage.setVisibility(View.VISIBLE);
            baseViewHolder.videoThumb.setVisibility(View.GONE);
            baseViewHolder.giftLayout.setVisibility(View.GONE);
            // Sender and receiver voice rows use different animation backgrounds. After the
            // branch, both sides make statusView visible, because it holds the voice length and
            // the unread dot.
            if (baseViewHolder instanceof SenderViewHolder) {
                baseViewHolder.voiceImage.setBackgroundResource(R.drawable.animation_play_voice_send);
            } else {
                baseViewHolder.noTypeLayout.setVisibility(View.GONE);
                baseViewHolder.assistantLayout.setVisibility(View.GONE);
                baseViewHolder.giftButton.setVisibility(View.GONE);
                baseViewHolder.voiceImage.setBackgroundResource(R.drawable.animation_play_voice_reivcer);
                if (isDestroy == 1) {
                    baseViewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    baseViewHolder.destroyImgLayout.setVisibility(View.GONE);
                    baseViewHolder.destroySecretImgLayout.setVisibility(View.GONE);
                }
            }
            baseViewHolder.statusView.setVisibility(View.VISIBLE);
        } else if (msgType == MessageType.MSG_TYPE_VIDEO) { //video
            baseViewHolder.textView.setVisibility(View.GONE);
            baseViewHolder.imageView.setVisibility(View.VISIBLE);
            baseViewHolder.voiceImage.setVisibility(View.GONE);
            baseViewHolder.statusView.setVisibility(View.GONE);
            baseViewHolder.videoThumb.setVisibility(View.VISIBLE);
            baseViewHolder.giftLayout.setVisibility(View.GONE);
            if (baseViewHolder instanceof ReceiverViewHolder) {
                baseViewHolder.noTypeLayout.setVisibility(View.GONE);
                baseViewHolder.assistantLayout.setVisibility(View.GONE);
                baseViewHolder.giftButton.setVisibility(View.GONE);
                // A destroy-pending received video shows its own overlay in place of both the
                // image view and the thumbnail marker.
                if (isDestroy == 1) {
                    baseViewHolder.destroyVideoLayout.setVisibility(View.VISIBLE);
                    baseViewHolder.destroyImgLayout.setVisibility(View.GONE);
                    baseViewHolder.destroySecretImgLayout.setVisibility(View.GONE);
                    baseViewHolder.imageView.setVisibility(View.GONE);
                    baseViewHolder.videoThumb.setVisibility(View.GONE);
                }
            }
        } else if (msgType == MessageType.MSG_TYPE_SECRET) { //picture
            baseViewHolder.textView.setVisibility(View.GONE);
            baseViewHolder.imageView.setVisibility(View.VISIBLE);
            baseViewHolder.voiceImage.setVisibility(View.GONE);
            baseViewHolder.statusView.setVisibility(View.GONE);
            baseViewHolder.videoThumb.setVisibility(View.GONE);
            baseViewHolder.giftLayout.setVisibility(View.GONE);
            if (baseViewHolder instanceof ReceiverViewHolder) {
                baseViewHolder.noTypeLayout.setVisibility(View.GONE);
                baseViewHolder.assistantLayout.setVisibility(View.GONE);
                baseViewHolder.giftButton.setVisibility(View.GONE);
                // The secret type with isDestroy 1 shows both the image overlay and the secret
                // overlay on top of it, and hides the image itself.
                if (isDestroy == 1) {
                    baseViewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    baseViewHolder.destroyImgLayout.setVisibility(View.VISIBLE);
                    baseViewHolder.destroySecretImgLayout.setVisibility(View.VISIBLE);
                    baseViewHolder.imageView.setVisibility(View.GONE);
                }
            }
        } else if (msgType == MessageType.MSG_TYPE_GIFT) { //gift
            baseViewHolder.textView.setVisibility(View.GONE);
            baseViewHolder.imageView.setVisibility(View.GONE);
            baseViewHolder.voiceImage.setVisibility(View.GONE);
            baseViewHolder.statusView.setVisibility(View.GONE);
            baseViewHolder.videoThumb.setVisibility(View.GONE);
            baseViewHolder.giftLayout.setVisibility(View.VISIBLE);
            if (baseViewHolder instanceof ReceiverViewHolder) {
                baseViewHolder.noTypeLayout.setVisibility(View.GONE);
                baseViewHolder.assistantLayout.setVisibility(View.GONE);
                // The gift button starts visible for receivers. bindGiftMessage then keeps it
                // visible when getSex() is 1, and otherwise hides it once the gift has been
                // thanked.
                baseViewHolder.giftButton.setVisibility(View.VISIBLE);

                if (isDestroy == 1) {
                    baseViewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    baseViewHolder.destroyImgLayout.setVisibility(View.GONE);
                }
            }
        } else if (msgType == MessageType.MSG_TYPE_ADVERT) { //广告消息
            baseViewHolder.textView.setVisibility(View.VISIBLE);
            baseViewHolder.imageView.setVisibility(View.GONE);
            baseViewHolder.voiceImage.setVisibility(View.GONE);
            baseViewHolder.statusView.setVisibility(View.GONE);
            baseViewHolder.videoThumb.setVisibility(View.GONE);
            baseViewHolder.giftLayout.setVisibility(View.GONE);
            if (baseViewHolder instanceof ReceiverViewHolder) {
                baseViewHolder.noTypeLayout.setVisibility(View.GONE);
                baseViewHolder.assistantLayout.setVisibility(View.GONE);
                baseViewHolder.giftButton.setVisibility(View.GONE);
                if (isDestroy == 1) {
                    baseViewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    baseViewHolder.destroyImgLayout.setVisibility(View.GONE);
                }
            }
        } else {
            baseViewHolder.textView.setVisibility(View.GONE);
            baseViewHolder.imageView.setVisibility(View.GONE);
            baseViewHolder.voiceImage.setVisibility(View.GONE);
            baseViewHolder.statusView.setVisibility(View.GONE);
            baseViewHolder.videoThumb.setVisibility(View.GONE);
            baseViewHolder.giftLayout.setVisibility(View.GONE);
            if (baseViewHolder instanceof ReceiverViewHolder) {
                baseViewHolder.noTypeLayout.setVisibility(View.VISIBLE);
                baseViewHolder.assistantLayout.setVisibility(View.GONE);
                baseViewHolder.giftButton.setVisibility(View.GONE);
                if (isDestroy == 1) {
                    baseViewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    baseViewHolder.destroyImgLayout.setVisibility(View.GONE);
                }
            }
        }

        // On sender rows, the status view is tagged with the position so that a tap on a failed
        // send resends the right message. updateVoiceAnimation then sets the status view from the
        // message's send state.
        if (baseViewHolder instanceof SenderViewHolder) {
            baseViewHolder.statusView.setTag(position);
            baseViewHolder.statusView.setOnClickListener(this);
            updateVoiceAnimation(msgType, messages.get(position).getMsgType(), baseViewHolder);
            // A sender's own destroy-pending message shows the destroy marker with its countdown
            // stopped; only the receiving side runs the countdown.
            if (messages.get(position).getIsDestroy() == 1) {
                baseViewHolder.destroyView.setVisibility(View.VISIBLE);
                baseViewHolder.destroyView.stopCountDown();
            } else {
                baseViewHolder.destroyView.setVisibility(View.GONE);
            }
        } else if (baseViewHolder instanceof ReceiverViewHolder) {
            // The first destroy-pending message a receiver row binds opens the explanation dialog,
            // unless the per-user preference is already set. showDestroyTipsDialog sets that
            // preference, so later binds for the same user id skip the dialog.
            if (messages.get(position).getIsDestroy() == 1) {
                if (!PrefsFacade.getBoolean("show_destroy_tips_" + UserSession.getInstance().getUserId(), false)) {
                    showDestroyTipsDialog(chatActivity.getString(R.string.chat_msg_destroy_tips), chatActivity.getString(R.string.app_action_confirm), false);
                }
                baseViewHolder.destroyView.setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.destroyView.setVisibility(View.GONE);
            }
        }

        // onClick uses the body tag to find the message for every body tap.
        baseViewHolder.msgBodyLayout.setTag(position);
        baseViewHolder.msgBodyLayout.setOnClickListener(this);

        // Rows the user sent take the avatar from the session's user info and get no avatar click.
        // Other rows use avatarUrl and are tagged so that an avatar tap can open the user page.
        if (messages.get(position).getFromId() == UserSession.getInstance().getUserId()) {
            if (UserSession.getInstance().getUserInfo() != null) {
                // The corner radius is 10dp converted to pixels with the row's context, and the
                // placeholder and loading images are the same drawable.
                ImageManager.getInstance().display(baseViewHolder.avatarImage, UserSession.getInstance().getUserInfo().getPhotoUrl(), new DisplayOptions.Builder().setCornerRadius(DeviceInfo.dpToPx(baseViewHolder.imageView.getContext(), 10f)).setPlaceholderResId(R.mipmap.nearby_loading_bg).setLoadingResId(R.mipmap.nearby_loading_bg).build());
            }
        } else {
            ImageManager.getInstance().display(baseViewHolder.avatarImage, avatarUrl, new DisplayOptions.Builder().setCornerRadius(DeviceInfo.dpToPx(baseViewHolder.imageView.getContext(), 10f)).setPlaceholderResId(R.mipmap.nearby_loading_bg).setLoadingResId(R.mipmap.nearby_loading_bg).build());
            baseViewHolder.avatarImage.setTag(position);
            baseViewHolder.avatarImage.setOnClickListener(this);
        }
        return false;
    }

    /**
     * Passes DateUtils.bindChatTime the message's time and the next message's time, or "0" when
     * this is the last message; DateUtils decides what the label shows. Sender rows may instead
     * receive the one-time assistant hint text.
     */
    private void updateTimeLabel(BaseViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof SenderViewHolder && assistantEnabled) {
            // The hint needs the session user's getSex() to be 2, trust status 1 and this
            // message's backtype 1, and the hint must not have been placed already.
            if (!assistantTipShown && UserSession.getInstance().getSex() == 2 && UserSession.getInstance().getUserInfo().getTrustMsgStatus() == 1 && messages.get(position).getBacktype() == 1) {
                // Three placements qualify: the first row, a row whose next message has a
                // different backtype (the end of a backtype-1 run), or the final message. For
                // backtypes [0,1,1,0], position 2 qualifies because position 3 differs, while
                // position 1 falls through to a time label. DateUtils.recordShow receives the user
                // and chat ids each time the hint is placed.
                if (position == 0 && messages.get(position).getBacktype() == 1) {
                    assistantTipShown = true;
                    DateUtils.recordShow(UserSession.getInstance().getUserId(), chatActivity.chatId);
                    baseViewHolder.timeText.setText("您可以在我-缘分助手里管理");
                } else if (messages.size() > position + 1 && messages.get(position + 1).getBacktype() != 1 && messages.get(position).getBacktype() == 1) {
                    assistantTipShown = true;
                    DateUtils.recordShow(UserSession.getInstance().getUserId(), chatActivity.chatId);
                    baseViewHolder.timeText.setText("您可以在我-缘分助手里管理");
                } else if (position == messages.size() - 1 && messages.get(position).getBacktype() == 1) {
                    assistantTipShown = true;
                    DateUtils.recordShow(UserSession.getInstance().getUserId(), chatActivity.chatId);
                    baseViewHolder.timeText.setText("您可以在我-缘分助手里管理");
                } else if (position == messages.size() - 1) {
                    DateUtils.bindChatTime(baseViewHolder.timeText, messages.get(position).getMsgTime(), "0");
                } else if (messages.size() > position + 1) {
                    DateUtils.bindChatTime(baseViewHolder.timeText, messages.get(position).getMsgTime(), messages.get(position + 1).getMsgTime());
                } else {
                    DateUtils.bindChatTime(baseViewHolder.timeText, messages.get(position).getMsgTime(), "0");
                }
            } else if (position == messages.size() - 1) {
                DateUtils.bindChatTime(baseViewHolder.timeText, messages.get(position).getMsgTime(), "0");
            } else if (messages.size() > position + 1) {
                DateUtils.bindChatTime(baseViewHolder.timeText, messages.get(position).getMsgTime(), messages.get(position + 1).getMsgTime());
            } else {
                DateUtils.bindChatTime(baseViewHolder.timeText, messages.get(position).getMsgTime(), "0");
            }
        } else {
            // Receiver rows, and sender rows without the hint, compare each message with its
            // successor. The last message gets "0" as the following time.
            if (position == messages.size() - 1) {
                DateUtils.bindChatTime(baseViewHolder.timeText, messages.get(position).getMsgTime(), "0");
            } else if (messages.size() > position + 1) {
                DateUtils.bindChatTime(baseViewHolder.timeText, messages.get(position).getMsgTime(), messages.get(position + 1).getMsgTime());
            } else {
                DateUtils.bindChatTime(baseViewHolder.timeText, messages.get(position).getMsgTime(), "0");
            }
        }

        // A fresh WRAP_CONTENT LayoutParams with only a 30dp top margin replaces whatever params
        // the label had. When the flag is false, this method leaves the label's params as they
        // are.
        if (timeTopMargin) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DeviceInfo.dpToPx(chatActivity, 30f), 0, 0);
            baseViewHolder.timeText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Text, image and secret rows show the send state without voice controls, voice rows show it
     * with them, and every other type hides the status view.
     */
    private void updateVoiceAnimation(int type, int msgType, BaseViewHolder baseViewHolder) {
        if (type == MessageType.MSG_TYPE_TEXT || type == MessageType.MSG_TYPE_IMG || type == MessageType.MSG_TYPE_SECRET) { //image 显示 sendStatusView
            playVoiceAnimation(msgType, false, baseViewHolder);
        } else if (type == MessageType.MSG_TYPE_VOICE) { //voice
            playVoiceAnimation(msgType, true, baseViewHolder);
        } else {
            baseViewHolder.statusView.setVisibility(View.GONE);
        }
    }

    /**
     * The msgType argument is the message's send state. Value 1 shows the send status and hides
     * the failure marker, 4 does the reverse, and 2 hides both; onClick resends messages whose
     * state is 4. Any other value leaves the status view's visibility as setItemVisibility left
     * it.
     */
    private void playVoiceAnimation(int msgType, boolean isVoice, BaseViewHolder baseViewHolder) {
        if (msgType == 1) {
            baseViewHolder.statusView.setVisibility(View.VISIBLE);
            baseViewHolder.statusView.showSendStatus();
            baseViewHolder.statusView.hideSendFail();
        } else if (msgType == 4) {
            baseViewHolder.statusView.setVisibility(View.VISIBLE);
            baseViewHolder.statusView.hideSendStatus();
            baseViewHolder.statusView.showSendFail();
        } else if (msgType == 2) {
            baseViewHolder.statusView.setVisibility(View.VISIBLE);
            baseViewHolder.statusView.hideSendStatus();
            baseViewHolder.statusView.hideSendFail();
        }

        // For voice rows, this hides the unread dot. bindVoiceMessage runs later and sets the dot
        // again from the message's read flag.
        if (isVoice) { //voice
            baseViewHolder.statusView.showVoice();
            baseViewHolder.statusView.hideRedDot();
        } else {
            baseViewHolder.statusView.hideVoice();
        }
    }

    /**
     * Looks up the sender layout's views. Fields for views this layout does not contain, such as
     * the destroy overlays, noTypeLayout, assistant views, hasDestroyText and contextLayout, stay
     * null; the bind code reaches them only inside ReceiverViewHolder checks.
     */
    public static class SenderViewHolder extends BaseViewHolder {//发送方

        public SenderViewHolder(View view) {
            super(view);
            msgBodyLayout = view.findViewById(R.id.ichats_msgbody_rl);
            timeText = (TextView) view.findViewById(R.id.ichats_time_tv);
            textView = (TextView) view.findViewById(R.id.ichats_text_tv);
            avatarImage = (LoaderImageView) view.findViewById(R.id.ichats_avatar_img);
            imageView = (LoaderImageView) view.findViewById(R.id.ichats_img_iv);
            voiceImage = (ImageView) view.findViewById(R.id.ichats_voice_img);
            statusView = (MessageStatusView) view.findViewById(R.id.ichats_status_msv);
            videoThumb = (ImageView) view.findViewById(R.id.ichats_video_thum_iv);
            destroyView = (MessageDestroyView) view.findViewById(R.id.ichats_destroy_view);
            timeLayout = (LinearLayout) view.findViewById(R.id.ichatr_time_ll);

            // The gift views use the same ids in both layouts, so the gift bind code can work on
            // the base holder fields.
            giftButton = (TextView) view.findViewById(R.id.ichat_gift_tv);
            giftCharmText = (TextView) view.findViewById(R.id.ichat_gift_charm_tv);
            giftNameText = (TextView) view.findViewById(R.id.ichat_gift_name_tv);
            giftAvatarImage = (LoaderImageView) view.findViewById(R.id.ichat_gift_avatar_img);
            giftLayout = view.findViewById(R.id.ichatr_gift_rl);
            sendGiftText = (TextView) view.findViewById(R.id.ichat_sendGift_tv);
            giftCountText = (TextView) view.findViewById(R.id.ichat_gift_count_tv);
        }

    }

    /**
     * Sets only msgBodyLayout and sizes the row from the static flags at construction time, so the
     * flags' values at creation decide how this holder looks for its whole life.
     */
    public static class TipsViewHolder extends BaseViewHolder {

        public TipsViewHolder(View view) {
            super(view);
            msgBodyLayout = view.findViewById(R.id.ichat_text_tips_ll);
            // The cast to RecyclerView.LayoutParams holds because the view was inflated with the
            // RecyclerView as parent and attachToRoot false, which gives it params of the parent's
            // type.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (showTopTips) {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                if (compactTips) {
                    layoutParams.setMargins(0, DeviceInfo.dpToPx(view.getContext(), 10f), 0, 0);
                } else {
                    layoutParams.setMargins(0, DeviceInfo.dpToPx(view.getContext(), 40f), 0, 0);
                }
                // When shown, the row takes full width with a top margin of 10dp (compact) or
                // 40dp.
                view.setVisibility(View.VISIBLE);
            } else {
                // Hiding alone would still leave the row's space, so the size is also forced to
                // 0x0.
                view.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Looks up the receiver layout's views, including the destroy overlays, the assistant box, the
     * placeholder for unknown types, and the destroyed label with the content layout it replaces.
     */
    public static class ReceiverViewHolder extends BaseViewHolder {

        public ReceiverViewHolder(View view) {
            super(view);
            msgBodyLayout = view.findViewById(R.id.ichatr_msgbody_rl);
            timeText = (TextView) view.findViewById(R.id.ichatr_time_tv);
            textView = (TextView) view.findViewById(R.id.ichatr_text_tv);
            avatarImage = (LoaderImageView) view.findViewById(R.id.ichatr_avatar_img);
            imageView = (LoaderImageView) view.findViewById(R.id.ichatr_img_iv);
            voiceImage = (ImageView) view.findViewById(R.id.ichatr_voice_img);
            statusView = (MessageStatusView) view.findViewById(R.id.ichatr_status_msv);
            videoThumb = (ImageView) view.findViewById(R.id.ichatr_video_thum_iv);
            noTypeLayout = view.findViewById(R.id.ichatr_no_type_fl);
            destroyView = (MessageDestroyView) view.findViewById(R.id.ichatr_destroy_view);

            destroyImgLayout = view.findViewById(R.id.ichatr_destroy_img_rl);
            destroyVideoLayout = view.findViewById(R.id.ichatr_destroy_video_rl);
            destroySecretImgLayout = view.findViewById(R.id.ichatr_destroy_secret_img_rl);
            destroyVideoBg = (LoaderImageView) view.findViewById(R.id.ichatr_destroy_video_bg_iv);

            assistantLayout = view.findViewById(R.id.ichatr_assistant_fl);
            assistantText = (TextView) view.findViewById(R.id.ichatr_assistant_tv);

            giftButton = (TextView) view.findViewById(R.id.ichat_gift_tv);
            giftCharmText = (TextView) view.findViewById(R.id.ichat_gift_charm_tv);
            giftNameText = (TextView) view.findViewById(R.id.ichat_gift_name_tv);
            giftAvatarImage = (LoaderImageView) view.findViewById(R.id.ichat_gift_avatar_img);
            giftLayout = view.findViewById(R.id.ichatr_gift_rl);
            sendGiftText = (TextView) view.findViewById(R.id.ichat_sendGift_tv);
            giftCountText = (TextView) view.findViewById(R.id.ichat_gift_count_tv);
            hasDestroyText = (TextView) view.findViewById(R.id.ichatr_hasdestroy_tv);
            contextLayout = view.findViewById(R.id.ichatr_context_rl);
            timeLayout = (LinearLayout) view.findViewById(R.id.ichatr_time_ll);
        }
    }

    /**
     * A single set of fields for both sides, so the bind methods can work on the base type. Which
     * fields are filled depends on the subclass; the rest stay null.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public View msgBodyLayout;
        public TextView timeText;
        public TextView textView;
        public LoaderImageView avatarImage;
        public LoaderImageView imageView;
        public ImageView voiceImage;
        public ImageView videoThumb;
        public MessageStatusView statusView;
        public MessageDestroyView destroyView;
        public View noTypeLayout;

        //阅后即焚图片看视频
        public View destroyImgLayout; //图片布局
        public View destroyVideoLayout;//视频布局
        public LoaderImageView destroyVideoBg;//视频背景
        public View destroySecretImgLayout; //阅后即焚-私密

        public View assistantLayout;
        public TextView assistantText;

        public TextView giftNameText;
        public TextView giftCharmText;//礼物魅力值
        public LoaderImageView giftAvatarImage;
        public View giftLayout;
        public TextView sendGiftText;
        public TextView giftCountText;
        public TextView giftButton;
        public TextView hasDestroyText;
        public View contextLayout; //包含时间，和文本
        public LinearLayout timeLayout;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Dispatches by the tapped view's id. Every branch except the tip text and the avatar reads a
     * position or marker string from the view's tag, which was set during bind.
     */
    @Override
    public void onClick(View v) {
        // An avatar tap opens the other user's page only when an assistant is configured and this
        // chat is not with the assistant. When getAssistant() returns null, the tap does nothing.
        if (v.getId() == R.id.ichatr_avatar_img) {
            if (UserSession.getInstance().getAssistant() != null) {
                if (UserSession.getInstance().getAssistant().getId() != chatActivity.chatId) {
                    if (chatActivity != null) {
                        chatActivity.presenter.openUserPage(false);
                    }
                }
            }
        } else if (v.getId() == R.id.ichats_msgbody_rl || v.getId() == R.id.ichatr_msgbody_rl) {
            // Body tap. A message whose send state is 4 is resent. Otherwise, assistant link
            // handling runs first, and then a type-specific action for the same tap.
            Object tag = v.getTag();
            if (tag != null && tag instanceof Integer && chatActivity != null && messages != null && messages.size() > (Integer) tag && messages.get((Integer) tag).getMsgType() == 4) {
                chatActivity.presenter.resendMessage(messages.get((Integer) tag), (Integer) tag);
            } else {
                // 点击机器人发送给你的消息的事件触发
                if (UserSession.getInstance().getAssistant() != null) {
                    if (UserSession.getInstance().getAssistant().getId() == chatActivity.chatId) {
                        // In the assistant chat, getTimeLength serves as an action selector. Value
                        // 1 opens the message URL with ACTION_VIEW. Value 2 reads fileName: "1001"
                        // opens the URL in WebActivity, and "1002" dispatches the feedback route.
                        if (messages.get((Integer) tag).getTimeLength() != null && messages.get((Integer) tag).getTimeLength() == 1L) {
                            String uri = messages.get((Integer) tag).getUrl();
                            if (!TextUtils.isEmpty(uri)) {
                                Uri uri1 = Uri.parse(uri);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
                                chatActivity.startActivity(intent);
                            }
                        } else if (messages.get((Integer) tag).getTimeLength() != null && messages.get((Integer) tag).getTimeLength() == 2L) {
                            String fileName = messages.get((Integer) tag).getFileName();
                            if (!TextUtils.isEmpty(fileName) && fileName.equals("1001")) { //跳H5
                                String uri = messages.get((Integer) tag).getUrl();
                                if (!TextUtils.isEmpty(uri)) {
                                    WebActivity.start(chatActivity, uri);
                                }
                            } else if (!TextUtils.isEmpty(fileName) && fileName.equals("1002")) { //跳意见反馈界面
                                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.SUGGET_PAGER, null);
                                UriRouter.getInstance().dispatch(chatActivity, uri);
                            }
                        }
                    }
                }
                // These type checks run after the assistant handling, so one tap on an assistant
                // message can both open a link and trigger its type action.
                if (tag != null && tag instanceof Integer && chatActivity != null && messages != null && messages.size() > (Integer) tag && messages.get((Integer) tag).getType().equals("5003")) {
                    chatActivity.presenter.playVoice((Integer) tag);
                    // On a received destroy-pending message of this type, playback starts and the
                    // presenter deletes the message in the same tap.
                    if (v.getId() == R.id.ichatr_msgbody_rl && messages.get((Integer) tag).getIsDestroy() == 1) {
                        chatActivity.presenter.deleteMessage(messages.get((Integer) tag).getMsgId());
                    }
                } else if (tag != null && tag instanceof Integer && chatActivity != null && messages != null && messages.size() > (Integer) tag && (messages.get((Integer) tag).getType().equals("5001") || messages.get((Integer) tag).getType().equals("5005"))) {//点击图片触发的事件
                    // isVipRoleEnabled(1019) chooses between the full and the restricted
                    // image-viewing paths below.
                    boolean isVip = UserSession.getInstance().isVipRoleEnabled(1019);
                    ArrayList<String> urls = new ArrayList<>();
                    // A received destroy-pending picture. A VIP user views either type with a
                    // countdown of 20 passed to startDestroyCountDown, and the message is deleted
                    // before the pager opens.
                    if (v.getId() == R.id.ichatr_msgbody_rl && messages.get((Integer) tag).getIsDestroy() == 1) { //阅后即焚，私密
                        if (isVip) {
                            urls.add(messages.get((Integer) tag).getUrl());
                            chatActivity.presenter.deleteMessage(messages.get((Integer) tag).getMsgId());
                            messages.get((Integer) tag).startDestroyCountDown(20, (Integer) tag);
                            Log.d("AAABBCC", "lefitTime:" + messages.get((Integer) tag).getDestroyLeftTimes());
                            // The pager receives the remaining time. If getDestroyLeftTimes still
                            // returns -1, the starting value 20 is used instead.
                            chatActivity.presenter.openImagePagerWithTimes(urls, 0, messages.get((Integer) tag).getDestroyLeftTimes() == -1 ? 20 : messages.get((Integer) tag).getDestroyLeftTimes());
                        } else { //普通阅后即焚
                            // Without VIP, type "5001" gets the same flow with a countdown of 30.
                            // Type "5005" only shows the open-VIP dialog, and nothing is deleted.
                            if (messages.get((Integer) tag).getType().equals("5001")) {
                                urls.add(messages.get((Integer) tag).getUrl());
                                chatActivity.presenter.deleteMessage(messages.get((Integer) tag).getMsgId());
                                messages.get((Integer) tag).startDestroyCountDown(30, (Integer) tag);
                                chatActivity.presenter.openImagePagerWithTimes(urls, 0, messages.get((Integer) tag).getDestroyLeftTimes() == -1 ? 30 : messages.get((Integer) tag).getDestroyLeftTimes());
                            } else {
                                showDestroyTipsDialog(chatActivity.getString(R.string.user_page_dialog_seePrivateAlbum), chatActivity.getString(R.string.user_page_dialog_openVip), true);
                            }
                        }
                    } else {
                        // The VIP gallery gathers every "5001"/"5005" message that is not
                        // destroy-pending, or that the current user sent, walking from the end of
                        // the list, so URLs come newest first. Example: qualifying images at 1, 3
                        // and 4 with a tap on 3 give i=4→0, i=3→index 1, i=1→2, so urls is [4,3,1]
                        // and index is 1.
                        if (isVip) {
                            int position = 0;
                            int index = 0;
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                if (messages.get(i).getType().equals("5001") || (messages.get(i).getType().equals("5005"))) {
                                    if (messages.get(i).getIsDestroy() != 1
                                            || (messages.get(i).getIsDestroy() == 1
                                            && messages.get(i).getFromId() == UserSession.getInstance().getUserId())) {
                                        urls.add(messages.get(i).getUrl());
                                        // position counts the URLs added so far, so index becomes
                                        // the tapped message's slot in the reversed URL list. If
                                        // the tapped message were filtered out, index would stay
                                        // 0.
                                        index = i == (Integer) tag ? position : index;
                                        position++;
                                    }
                                }
                            }
                            chatActivity.presenter.openImagePager(urls, index);
                        } else {
                            // Without VIP, a "5005" from another user shows the open-VIP dialog
                            // instead of any image. The user's own "5005" opens the gallery.
                            if (messages.get((Integer) tag).getType().equals("5005")) { //私密
                                if (messages.get((Integer) tag).getFromId() != UserSession.getInstance().getUserId()) {
                                    showDestroyTipsDialog(chatActivity.getString(R.string.user_page_dialog_seePrivateAlbum), chatActivity.getString(R.string.user_page_dialog_openVip), true);
                                } else {
                                    int position = 0;
                                    int index = 0;
                                    for (int i = messages.size() - 1; i >= 0; i--) {
                                        // The non-VIP filter differs from the VIP one: a "5001"
                                        // must not be destroy-pending, and a "5005" must be the
                                        // user's own whatever its destroy state. && binds tighter
                                        // than ||, so each type is paired only with its own
                                        // condition.
                                        if (messages.get(i).getType().equals("5001") && messages.get(i).getIsDestroy() != 1
                                                || messages.get(i).getType().equals("5005") && messages.get(i).getFromId() == UserSession.getInstance().getUserId()) {
                                            urls.add(messages.get(i).getUrl());
                                            index = i == (Integer) tag ? position : index;
                                            position++;
                                        }
                                    }
                                    chatActivity.presenter.openImagePager(urls, index);
                                }
                            } else { // 普通图片
                                // Tapping an ordinary image without VIP builds the same filtered,
                                // newest-first gallery as the own-"5005" case above.
                                int position = 0;
                                int index = 0;
                                for (int i = messages.size() - 1; i >= 0; i--) {
                                    if (messages.get(i).getType().equals("5001") && messages.get(i).getIsDestroy() != 1
                                            || messages.get(i).getType().equals("5005") && messages.get(i).getFromId() == UserSession.getInstance().getUserId()) {
                                        urls.add(messages.get(i).getUrl());
                                        index = i == (Integer) tag ? position : index;
                                        position++;
                                    }
                                }
                                chatActivity.presenter.openImagePager(urls, index);
                            }
                        }
                    }
                } else if (tag != null && tag instanceof Integer && chatActivity != null && messages != null && messages.size() > (Integer) tag && messages.get((Integer) tag).getType().equals("5002")) {
                    // Playback is asked for by position. A received destroy-pending video is also
                    // deleted through the presenter on this tap.
                    chatActivity.presenter.playVideo((Integer) tag);
                    if (v.getId() == R.id.ichatr_msgbody_rl && messages.get((Integer) tag).getIsDestroy() == 1) {
                        chatActivity.presenter.deleteMessage(messages.get((Integer) tag).getMsgId());
                    }
                } else if (tag != null && tag instanceof Integer && chatActivity != null && messages != null && messages.size() > (Integer) tag && messages.get((Integer) tag).getType().equals("1001")
                        && v.getId() == R.id.ichatr_msgbody_rl && messages.get((Integer) tag).getIsDestroy() == 1) {
                    //阅后即焚消息
                    messages.get((Integer) tag).startDestroyCountDown(10, (Integer) tag);
                    // A received destroy-pending text gets a countdown of 10 before deletion. Once
                    // the message reports isStartDestroyDowtime, bindTextMessage and the "destroy"
                    // payload show its text with a running countdown.
                    chatActivity.presenter.deleteMessage(messages.get((Integer) tag).getMsgId());
                }
            }
        } else if (v.getId() == R.id.ichats_status_msv) {
            //status view click事件
            Object tag = v.getTag();
            // A status view tap does something only for a message in send state 4, which is resent
            // at its position; other states ignore the tap.
            if (tag != null && tag instanceof Integer && chatActivity != null && messages != null && messages.size() > (Integer) tag && messages.get((Integer) tag).getMsgType() == 4) {
                chatActivity.presenter.resendMessage(messages.get((Integer) tag), (Integer) tag);
            }
        } else if (v.getId() == R.id.ichatr_no_type_fl) {
            // The placeholder for unknown message types asks the presenter to check the app
            // version.
            chatActivity.presenter.checkAppVersion();
        } else if (v.getId() == R.id.ichat_gift_tv) { //点击赠送礼物
            Object tag = v.getTag();
            // Only a gift from the other user reacts. When getSex() is 1, the tap opens the gift
            // picker. Otherwise it starts the photo pick, and only while getHasThinks() is not 1,
            // so the gift can be answered just once.
            if (tag != null && tag instanceof Integer && chatActivity != null && messages != null && messages.size() > (Integer) tag) {
                if (messages.get((Integer) tag).getFromId() != UserSession.getInstance().getUserId()) { //接受者点击事件
                    if (UserSession.getInstance().getSex() == 1) {
                        chatActivity.presenter.openGiftPicker();
                    } else if (messages.get((Integer) tag).getHasThinks() != 1) {
                        String giftOrderId = messages.get((Integer) tag).getMsgId();
                        // pickPhoto takes no arguments, so the gift's message id is stored on
                        // the presenter first.
                        chatActivity.presenter.pendingMsgId = giftOrderId;
                        chatActivity.presenter.pickPhoto();
                    }
                }
            }
        } else if (v.getId() == R.id.ichat_text_tips_tv) { //tips
            // The tips row text opens the warning page in an external viewer with ACTION_VIEW.
            Uri uri = Uri.parse("http://h5.chat.example/lp-ios-h5-msc/fangpian2/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            chatActivity.startActivity(intent);
        } else if (v.getId() == R.id.ichatr_time_tv) {
            // bindTipsText sets the time label's tag from the message's parm. "Diamond" opens the
            // recharge page and "VChatAgain" asks the presenter for a new VChat; any other tag, or
            // null, is ignored.
            Object tag = v.getTag();
            if (tag != null && tag instanceof String) {
                if (((String) tag).equals("Diamond")) { //充值界面
                    openDiamondPage();
                } else if (((String) tag).equals("VChatAgain")) { //重新发起蜜聊
                    chatActivity.presenter.requestVChat();
                }
            }
        }
    }

    /**
     * A system tip is drawn in the receiver row's time label, and the content layout is hidden.
     * Sender holders get nothing here, so such a message on the sender side shows only what
     * setItemVisibility left.
     */
    private void bindTipsText(BaseViewHolder messageViewHolder, int position) {
        if (messageViewHolder instanceof ReceiverViewHolder) {
            messageViewHolder.contextLayout.setVisibility(View.GONE);
            messageViewHolder.timeLayout.setVisibility(View.VISIBLE);
            messageViewHolder.timeText.setVisibility(View.VISIBLE);

            // The known parm values append a colored link label to the text through HTML. The
            // label is only a visual cue, since the whole time label takes the click.
            if (!TextUtils.isEmpty(messages.get(position).getParm()) && messages.get(position).getParm().equals("Diamond")) { //充值
                String text = messages.get(position).getText() + String.format("<font color='#e2a45a'>%s</font>", "点击充值>>");
                messageViewHolder.timeText.setText(Html.fromHtml(text));
            } else if (!TextUtils.isEmpty(messages.get(position).getParm()) && messages.get(position).getParm().equals("VChatAgain")) { //重新发起蜜聊
                String text = messages.get(position).getText() + String.format("<font color='#e2a45a'>%s</font>", "发起蜜聊>>");
                messageViewHolder.timeText.setText(Html.fromHtml(text));
            } else {
                messageViewHolder.timeText.setText(messages.get(position).getText());
            }
            // The tag is set even when parm is empty, so a recycled label always replaces the tag
            // from its previous bind.
            messageViewHolder.timeText.setTag(messages.get(position).getParm());
            messageViewHolder.timeText.setOnClickListener(this);
        }
    }

    /**
     * Dispatches the diamond page route with isFrom set to 0. put is wrapped because JSONObject
     * declares JSONException; if it were thrown, the route would be built with an empty object.
     */
    private void openDiamondPage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isFrom", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.MINE_DIAMOND, jsonObject);
        UriRouter.getInstance().dispatch(chatActivity, uri);
    }

    /**
     * Sender text goes either to linkify or to emoji spanning, never both. Receiver text can be a
     * destroy placeholder, an advert with click statistics, an assistant box, or plain
     * emoji-spanned text.
     */
    private void bindTextMessage(BaseViewHolder messageViewHolder, final int position) {
        messageViewHolder.textView.setVisibility(View.VISIBLE);
        String text = messages.get(position).getText();
        if (messageViewHolder instanceof SenderViewHolder) {
            // Text that contains a phone number is set raw and linkified, so emoji codes in it are
            // not converted to images.
            if (PhoneUtils.containsPhone(text)) {
                messageViewHolder.textView.setText(text);
                TextSpanManager.getInstance().linkify(messageViewHolder.textView);
            } else {
                messageViewHolder.textView.setText(EmojiSpanner.spanEmoji(chatActivity, text));
            }
        } else {
            // Destroy-pending received text keeps a placeholder until its countdown has started,
            // which a body tap in onClick triggers. Only then is the real text shown with a
            // running countdown.
            if (messages.get(position).getIsDestroy() == 1) {
                if (messages.get(position).isStartDestroyDowtime()) {
                    messageViewHolder.destroyView.startCountDown(messages.get(position).getDestroyLeftTimes());
                    messageViewHolder.textView.setText(EmojiSpanner.spanEmoji(chatActivity, messages.get(position).getText()));
                } else {
                    messageViewHolder.destroyView.stopCountDown();
                    messageViewHolder.textView.setText("点击查看阅后即焚消息");
                }
            } else {
                //广告点击统计
                if (messages.get(position).getType().equals(String.valueOf(MessageType.MSG_TYPE_ADVERT))) {
                    // Square brackets are stripped for display, but the click callback looks up
                    // statistics with the unstripped text. For example, "[hi]" shows as "hi" while
                    // the lookup uses "[hi]".
                    String original = text.replace("[", "").replace("]", "");
                    messageViewHolder.textView.setText(EmojiSpanner.spanEmoji(chatActivity, original));
                    TextSpanManager.getInstance().linkify(messageViewHolder.textView, new ClickCallback() {
                        @Override
                        public void onClicked() {
                            String advert = messages.get(position).getText();
                            // The click is reported only when queryRobotStatisByText returns 1.
                            // The advert id found by content is then sent to
                            // AdvertStatistics.reportAdvert with 3, and the stored record is
                            // updated.
                            if (YSDaoMaster.getInstance().queryRobotStatisByText(advert) == 1) {
                                int currentVId = YSDaoMaster.getInstance().quertRobotByContent(advert);
                                AdvertStatistics.reportAdvert(currentVId, 3);
                                YSDaoMaster.getInstance().updateAdvertStatis(currentVId);
                            }
                        }
                    });
                } else if (UserSession.getInstance().getAssistant() != null) {
                    if (UserSession.getInstance().getAssistant().getId() == chatActivity.chatId) {
                        // Assistant messages with time length 1 or 2, the values onClick uses as
                        // actions, go into the assistant box, and the main text view is cleared.
                        // Any other value is shown as normal text.
                        if (messages.get(position).getTimeLength() != null && (messages.get(position).getTimeLength() == 1L || messages.get(position).getTimeLength() == 2L)) {
                            messageViewHolder.textView.setText("");
                            messageViewHolder.assistantLayout.setVisibility(View.VISIBLE);
                            messageViewHolder.assistantText.setText(text);
                        } else {
                            messageViewHolder.textView.setText(EmojiSpanner.spanEmoji(chatActivity, text));
                        }
                    } else {
                        messageViewHolder.textView.setText(EmojiSpanner.spanEmoji(chatActivity, text));
                    }
                } else {
                    messageViewHolder.textView.setText(EmojiSpanner.spanEmoji(chatActivity, text));
                }
            }
        }
    }

    /**
     * A received destroy-pending image loads nothing into the image view; only the countdown state
     * is set, and the overlay chosen in setItemVisibility is what shows. Every other image loads
     * its URL.
     */
    private void bindImageMessage(BaseViewHolder messageViewHolder, int position, int isDestroy) {
        if (messageViewHolder instanceof ReceiverViewHolder && isDestroy == 1) { //阅后即焚
            if (messages.get(position).getIsDestroy() == 1) {
                if (messages.get(position).isStartDestroyDowtime()) {
                    messageViewHolder.destroyView.startCountDown(messages.get(position).getDestroyLeftTimes());
                } else {
                    messageViewHolder.destroyView.stopCountDown();
                }
            }
        } else {
            ImageManager.getInstance().display(messageViewHolder.imageView, messages.get(position).getUrl());
        }
    }

    /**
     * Receiver rows also set up the reply button; both sides show cover, name, count and charm.
     * The charm is the per-gift charm multiplied by the count, so 5 × 3 appends "15" to the charm
     * label.
     */
    private void bindGiftMessage(BaseViewHolder messageViewHolder, int position) {
        if (messageViewHolder instanceof ReceiverViewHolder) {
            ImageManager.getInstance().display(messageViewHolder.giftAvatarImage, messages.get(position).getCoverImg());
            messageViewHolder.giftNameText.setText(messages.get(position).getText() == null ? "" : messages.get(position).getText());
            messageViewHolder.giftCountText.setText("X" + messages.get(position).getGiftNum());
            messageViewHolder.giftCharmText.setText(chatActivity.getString(R.string.inbox_msg_chat_charm) + messages.get(position).getGiftCharmNumber() * messages.get(position).getGiftNum());

            StringBuilder builder = new StringBuilder();
            // When getSex() is 1, the button gets the rebate label and keeps the visibility set in
            // setItemVisibility. Otherwise it gets the thanks label and hides once getHasThinks()
            // is 1.
            if (UserSession.getInstance().getSex() == 1) {
                builder.append(chatActivity.getString(R.string.chat_msg_rebate_gift_tv));
            } else {
                builder.append(chatActivity.getString(R.string.chat_msg_thanks_msg_tv));
                if (messages.get(position).getHasThinks() != 1) {
                    messageViewHolder.giftButton.setVisibility(View.VISIBLE);
                } else {
                    messageViewHolder.giftButton.setVisibility(View.GONE);
                }
            }
            messageViewHolder.giftButton.setText(builder.toString());
            messageViewHolder.giftButton.setTag(position);
            messageViewHolder.giftButton.setOnClickListener(this);
        } else {
            ImageManager.getInstance().display(messageViewHolder.giftAvatarImage, messages.get(position).getCoverImg());
            messageViewHolder.giftNameText.setText(messages.get(position).getText() == null ? "" : messages.get(position).getText());
            messageViewHolder.giftCountText.setText("X" + messages.get(position).getGiftNum());
            messageViewHolder.giftCharmText.setText(chatActivity.getString(R.string.inbox_msg_chat_charm) + messages.get(position).getGiftCharmNumber() * messages.get(position).getGiftNum());
        }
    }

    /**
     * On receiver rows, a destroy-pending secret picture gets only countdown state. A secret
     * picture that is not pending shows its cover image when there is one, otherwise the URL
     * blurred with radius 70. Sender rows show the plain URL.
     */
    private void bindPicture(BaseViewHolder messageViewHolder, int position, int isDestroy) {
        if (messageViewHolder instanceof ReceiverViewHolder) {
            if (isDestroy == 1) { //阅后即焚
                if (messages.get(position).getIsDestroy() == 1) {
                    if (messages.get(position).isStartDestroyDowtime()) {
                        messageViewHolder.destroyView.startCountDown(messages.get(position).getDestroyLeftTimes());
                    } else {
                        messageViewHolder.destroyView.stopCountDown();
                    }
                }
            } else { //私密
                ImageManager.getInstance().display(messageViewHolder.imageView, messages.get(position).getUrl(), new DisplayOptions.Builder().setBlur(true).setBlurRadius(70f).build());
                if (!TextUtils.isEmpty(messages.get(position).getCoverImg())) {
                    ImageManager.getInstance().display(messageViewHolder.imageView, messages.get(position).getCoverImg());
                } else {
                    ImageManager.getInstance().display(messageViewHolder.imageView, messages.get(position).getUrl(), new DisplayOptions.Builder().setBlur(true).setBlurRadius(70f).build());
                }
            }
        } else {
            ImageManager.getInstance().display(messageViewHolder.imageView, messages.get(position).getUrl());
        }
    }

    /**
     * Runs after setItemVisibility, so its unread-dot decision is the final one for the row on
     * both sides. The voice length comes from getTimeLength.
     */
    private void bindVoiceMessage(BaseViewHolder messageViewHolder, int position) {
        //语音消息逻辑处理
        if (messages.get(position).getIsRead() != 1) {
            messageViewHolder.statusView.showRedDot();
        } else {
            messageViewHolder.statusView.hideRedDot();
        }
        messageViewHolder.statusView.setVoiceTimeLength(messages.get(position).getTimeLength());

        // A received destroy-pending voice message runs its countdown only once playback has
        // started it.
        if (messageViewHolder instanceof ReceiverViewHolder && messages.get(position).getIsDestroy() == 1) {//阅后即焚
            if (messages.get(position).isStartDestroyDowtime()) {
                messageViewHolder.destroyView.startCountDown(messages.get(position).getDestroyLeftTimes());
            } else {
                messageViewHolder.destroyView.stopCountDown();
            }
        }
    }

    /**
     * A received destroy-pending video shows its cover only as the overlay background, and only
     * until the countdown starts. Every other video shows the cover in the image view.
     */
    private void bindVideoMessage(BaseViewHolder messageViewHolder, int position, int isDestroy) {
        if (messageViewHolder instanceof ReceiverViewHolder && isDestroy == 1) { //阅后即焚
            if (messages.get(position).getIsDestroy() == 1) {
                if (messages.get(position).isStartDestroyDowtime()) {
                    messageViewHolder.destroyView.startCountDown(messages.get(position).getDestroyLeftTimes());
                } else {
                    messageViewHolder.destroyView.stopCountDown();
                    ImageManager.getInstance().display(messageViewHolder.destroyVideoBg, messages.get(position).getCoverImg());
                }
            }
        } else {
            ImageManager.getInstance().display(messageViewHolder.imageView, messages.get(position).getCoverImg());
        }
    }

    /**
     * Only receiver layouts contain noTypeLayout, so sender rows of unknown types stay blank and
     * have no action.
     */
    private void bindDefaultMessage(BaseViewHolder messageViewHolder, int position) {
        if (messageViewHolder instanceof ReceiverViewHolder) { //其它类型的，在上面添加一个无类型
            ((ReceiverViewHolder) messageViewHolder).noTypeLayout.setOnClickListener(this);
        }
    }

    /**
     * 显示提示对话框，isOpenVip 为 true 时确认后跳转开通会员
     */
    private void showDestroyTipsDialog(String content, String action, final boolean isOpenVip) {
        // A single PromptDialog instance is shared by the destroy explanation and the open-VIP
        // prompt.
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(chatActivity);
        }
        // The "seen" preference is written before the dialog shows, whatever way it is closed, so
        // the destroy explanation appears once per user id. The open-VIP prompt writes nothing and
        // can appear on every tap.
        if (!isOpenVip) {
            PrefsFacade.putBoolean("show_destroy_tips_" + UserSession.getInstance().getUserId(), true);
        }
        // On confirm, the VIP variant dispatches the open-VIP route without dismissing the dialog,
        // and the other variant only dismisses. Cancel has no action here.
        loadingDialog.showWithCloseButton(content, new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                if (isOpenVip) { //开通会员
                    String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP, null);
                    UriRouter.getInstance().dispatch(chatActivity, uri);
                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {

            }
        }, false, false, true);
        // The button texts are applied after showing: the first is empty and the second carries
        // the caller's action label.
        loadingDialog.setButtonTexts("", action);
    }
}
