/*
 * Renders a one-to-one chat in a RecyclerView: each Message in a caller-owned list becomes a sent
 * or received bubble, and one extra row after the last message holds a tips footer. Binding runs
 * createMessageHolder, then bindMessage, where configureItem resets every sub-view's visibility
 * and binds the time before a per-type method fills in content. Payloads "destroy" and
 * "readPlayVoice" refresh only a countdown or a voice red dot. All taps reach onClick, which reads
 * the row position from the clicked view's tag and hands the work to the activity's presenter, the
 * URI router or a prompt dialog.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.PhoneUtils;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.text.ClickCallback;
import braberio.renvefen.com.text.TextSpanManager;
import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.MessageType;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.chat.AdvertStatistics;
import braberio.renvefen.com.framework.chat.EmojiSpanner;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.inbox.InboxResourceIds;
import braberio.renvefen.com.inbox.ui.ChatActivity;
import braberio.renvefen.com.inbox.view.MessageDestroyView;
import braberio.renvefen.com.inbox.view.MessageStatusView;

/**
 * Acts as its own click listener for every clickable sub-view; onClick tells the sources apart by
 * view id, so each setOnClickListener(this) below must pair with a branch there.
 */
public class ChatListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Host screen. Its chatId identifies the other party, and its presenter plays, resends,
     * deletes and opens content.
     */
    private ChatActivity activity;
    /**
     * Read in place and never copied. Adapter positions 0 to size-1 map to it, and position size
     * is the tips footer.
     */
    private ArrayList<Message> messages;
    /**
     * Static, so one value is shared by every adapter instance. It is read only in the
     * TipsViewHolder constructor, so a change reaches footers created afterwards.
     */
    private static boolean tipsVisible;
    /**
     * Static like tipsVisible and also read only when a footer is constructed. True gives the
     * footer a 10dp top margin instead of 40dp.
     */
    private static boolean compactTips = false;
    /**
     * When true, bindTime gives the time label of every bound message a 30dp top margin.
     */
    private boolean hasTimeHeader = false;
    /**
     * Set once in the constructor, and only for users whose sex is 2, from
     * DateUtils.checkShowRecord for this user and chat. It gates the assistant hint in bindTime.
     */
    private boolean assistantEnabled = false;
    /**
     * Keeps the assistant hint to at most one time label per adapter instance.
     */
    private boolean assistantTipShown = false;
    /**
     * A single PromptDialog, created lazily by showConfirmDialog and reused for every prompt.
     */
    private PromptDialog loadingDialog;
    /**
     * Photo of the other party, shown on every received message.
     */
    private String avatarUrl;

    /**
     * getItemViewType has already chosen the sender, receiver or footer layout that this builds.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createMessageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindMessage((BaseViewHolder) holder, position);
    }

    /**
     * RecyclerView calls this overload for every bind. bindWithPayloads falls back to a full bind
     * when the payload list is empty.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, final List payloads) {
        bindWithPayloads((BaseViewHolder) holder, position, payloads);
    }

    /**
     * The list is stored, not copied, so the caller's later edits show up at the next bind. The
     * assistant check reads activity.chatId, so the activity must already hold its chat id when
     * the adapter is built.
     */
    public ChatListAdapter(ArrayList<Message> messages, String avatar, ChatActivity activity) {

        this.messages = messages;
        this.avatarUrl = avatar;
        this.activity = activity;
        if (UserSession.getInstance().getSex() == 2) {
            assistantEnabled = DateUtils.checkShowRecord(UserSession.getInstance().getUserId(), this.activity.chatId);
        }
    }

    /**
     * Only the static flag changes and no row is notified. The value takes effect when a footer
     * holder is next constructed.
     */
    public void setTipsVisible(boolean visible) {
        tipsVisible = visible;
    }

    /**
     * Notifies position size, which is the footer row, or 0 for a null list. The flag itself is
     * read only when a footer holder is constructed.
     */
    public void setCompactTips(boolean compact) {
        compactTips = compact;
        notifyItemChanged(messages == null ? 0 : messages.size());
    }

    /**
     * Notifies size - 1, the last message, or 0 for a null list. The new margin applies to every
     * row bound after this call.
     */
    public void setHasTimeHeader(boolean hasTimeHeader) {
        this.hasTimeHeader = hasTimeHeader;
        notifyItemChanged(messages == null ? 0 : messages.size() - 1);
    }

    /**
     * Replaces the reference without notifying, so the caller must call a notify method for counts
     * and rows to match the new list.
     */
    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    /**
     * Returns 4 for the footer at position size, 1 when the sender is the current user, and 2 for
     * anyone else. For example, with three messages position 3 yields 4. The list must be
     * non-null, which holds whenever getItemCount is above zero.
     */
    @Override
    public int getItemViewType(final int position) {
        return position == messages.size() ? 4 : (messages.get(position).getFromId() == UserSession.getInstance().getUserId() ? 1 : 2);
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView attaches the view itself. Any view
     * type other than 1, 2 or 4 leaves the holder null.
     */
    public BaseViewHolder createMessageHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolderHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(InboxResourceIds.LayoutResources.item_chat_send, parent, false);
            viewHolderHolder = new SenderViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(InboxResourceIds.LayoutResources.item_chat_receiver, parent, false);
            viewHolderHolder = new ReceiverViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(InboxResourceIds.LayoutResources.item_chat_text_tips, parent, false);
            TextView tips = (TextView) view.findViewById(InboxResourceIds.Id.ichat_text_tips_tv);
            // A new Random for each footer created picks one of two tip texts with even odds. Only
            // the HTML variant gets a click listener.
            Random random = new Random();
            if (random.nextBoolean()) {
                tips.setText(activity.getString(InboxResourceIds.StringIds.inbox_msg_chat_top_tips));
            } else {
                // Html.fromHtml turns the font tag into colored trailing text after the warning
                // sentence. A tap reaches the ichat_text_tips_tv branch of onClick.
                tips.setText((Html.fromHtml(String.format("添加陌生人微信或QQ时需谨慎，若涉及钱物请提高警惕，防止受骗。<font color='#e2a45a'>%s</font>", "骗术汇总>>"))));
                tips.setOnClickListener(this);
            }
            viewHolderHolder = new TipsViewHolder(view);
        }
        return viewHolderHolder;
    }

    /**
     * Handles partial updates. Only the first payload is looked at, and only the strings "destroy"
     * and "readPlayVoice" do anything, so any other payload leaves the row unchanged. With no
     * payloads the row gets a full bindMessage.
     */
    public void bindWithPayloads(BaseViewHolder viewHolder, int position, List payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            Object payload = payloads.get(0);
            if (payload instanceof String) {
                String string = (String) payload;
                if (string.equals("destroy")) {
                    // Acts only on received messages in destroy state 1. The bounds check covers a
                    // payload for a position the list no longer holds.
                    if (viewHolder instanceof ReceiverViewHolder && messages != null && messages.size() > position && messages.get(position).getIsDestroy() == 1) {
                        // Before the countdown starts nothing changes, so the placeholder set by
                        // bindText stays.
                        if (messages.get(position).isStartDestroyDowtime()) {
                            // Once the countdown runs, the real "1001" text replaces the
                            // placeholder, and the remaining time is shown below.
                            if (messages.get(position).getType().equals("1001")) {
                                viewHolder.textView.setText(EmojiSpanner.spanEmoji(activity, messages.get(position).getText()));
                            }
                            viewHolder.destroyView.showLeftTime(messages.get(position).getDestroyLeftTimes());
                        }
                    }
                } else if (string.equals("readPlayVoice")) {
                    // Clears the red dot of a received "5003" message, the type that onClick plays
                    // through playAudio.
                    if (viewHolder instanceof ReceiverViewHolder && messages != null && messages.size() > position && messages.get(position).getType().equals("5003")) {
                        viewHolder.statusView.hideRedDot();
                    }
                }
            }
        } else {
            bindMessage(viewHolder, position);
        }
    }

    /**
     * Order matters. configureItem must run first because it resets visibilities left from a
     * recycled holder and binds the time label. The per-type methods then only fill in content.
     */
    public void bindMessage(BaseViewHolder viewHolder, int position) {
        // The footer needs no binding: its text is set when it is created, and its size is set in
        // the holder constructor.
        if (getItemViewType(position) == 4 && viewHolder instanceof TipsViewHolder) {
            TipsViewHolder holder = (TipsViewHolder) viewHolder;
            return;
        }

        // The type is stored as a numeric string, so a non-numeric value throws
        // NumberFormatException here.
        int messageType = Integer.parseInt(messages.get(position).getType());
        // True means a received message is already destroyed and shows only the destroyed label,
        // so content binding is skipped.
        if (configureItem(viewHolder, messageType, position, messages.get(position).getIsDestroy())) {
            return;
        }
        if (messageType == MessageType.MSG_TYPE_TEXT) {
            bindText(viewHolder, position);
        } else if (messageType == MessageType.MSG_TYPE_IMG) {
            bindImage(viewHolder, position, messages.get(position).getIsDestroy());
        } else if (messageType == MessageType.MSG_TYPE_VOICE) {
            bindVoice(viewHolder, position);
        } else if (messageType == MessageType.MSG_TYPE_VIDEO) {
            bindVideo(viewHolder, position, messages.get(position).getIsDestroy());
        } else if (messageType == MessageType.MSG_TYPE_SECRET) {
            bindPicture(viewHolder, position, messages.get(position).getIsDestroy());
        } else if (messageType == MessageType.MSG_TYPE_GIFT) {
            bindGift(viewHolder, position);
        } else if (messageType == MessageType.MSG_TYPE_ADVERT) {
            // Advert messages share the text layout; bindText tells them apart by type.
            bindText(viewHolder, position);
        } else {
            // Any type not listed shows the no-type panel, whose tap triggers checkVersion.
            bindNoType(viewHolder, position);
        }
    }

    /**
     * One row more than the list, for the footer. A null list shows nothing, not even the footer.
     */
    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size() + 1;
    }

    /**
     * Sets the visibility of every sub-view for the message type and destroy state, because
     * holders are recycled and a view shown for one message would stay visible on the next.
     * Returns true only for a received message in destroy state 3; every other path returns false.
     * SenderViewHolder leaves fields such as noTypeLayout and assistantLayout null, so those are
     * touched only inside ReceiverViewHolder checks.
     */
    private boolean configureItem(BaseViewHolder viewHolder, int type, int position, int isDestroy) {
        //销毁信的样式判断
        if (messages.get(position).getIsDestroy() == 3) {
            // In destroy state 3 received rows collapse to the destroyed label, while sent rows
            // still get their time and content.
            if (viewHolder instanceof ReceiverViewHolder) {
                viewHolder.destroyedText.setVisibility(View.VISIBLE);
                viewHolder.timeText.setVisibility(View.GONE);
                viewHolder.contextLayout.setVisibility(View.GONE);
                return true;
            } else {
                bindTime(viewHolder, position);
            }
        } else {
            // Undoes the collapsed look that a recycled holder may carry from a destroyed message.
            if (viewHolder instanceof ReceiverViewHolder) {
                viewHolder.destroyedText.setVisibility(View.GONE);
                viewHolder.contextLayout.setVisibility(View.VISIBLE);
            }
            bindTime(viewHolder, position);
        }
        // Cleared before the type switch, so only the branch for this type can show a destroy
        // overlay again.
        if (viewHolder instanceof ReceiverViewHolder) {
            viewHolder.destroyVideoLayout.setVisibility(View.GONE);
            viewHolder.destroyImageLayout.setVisibility(View.GONE);
            viewHolder.destroySecretImageLayout.setVisibility(View.GONE);
        }
        if (type == MessageType.MSG_TYPE_TEXT) {
            viewHolder.textView.setVisibility(View.VISIBLE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.voiceImage.setVisibility(View.GONE);
            viewHolder.statusView.setVisibility(View.GONE);
            viewHolder.videoThumb.setVisibility(View.GONE);
            viewHolder.giftLayout.setVisibility(View.GONE);
            if (viewHolder instanceof ReceiverViewHolder) {
                viewHolder.noTypeLayout.setVisibility(View.GONE);
                viewHolder.assistantLayout.setVisibility(View.GONE);
                viewHolder.giftButton.setVisibility(View.GONE);
                // Received text in destroy state 1 keeps textView visible, and bindText puts a
                // placeholder in it until the countdown starts.
                if (isDestroy == 1) {
                    viewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    viewHolder.destroyImageLayout.setVisibility(View.GONE);
                    viewHolder.destroySecretImageLayout.setVisibility(View.GONE);
                }
            }
        } else if (type == MessageType.MSG_TYPE_IMG) {
            viewHolder.textView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.voiceImage.setVisibility(View.GONE);
            viewHolder.statusView.setVisibility(View.GONE);
            viewHolder.videoThumb.setVisibility(View.GONE);
            viewHolder.giftLayout.setVisibility(View.GONE);
            if (viewHolder instanceof ReceiverViewHolder) {
                viewHolder.noTypeLayout.setVisibility(View.GONE);
                viewHolder.assistantLayout.setVisibility(View.GONE);
                viewHolder.giftButton.setVisibility(View.GONE);
                // Received images in destroy state 1 hide imageView behind the image overlay, and
                // bindImage then loads nothing into it.
                if (isDestroy == 1) {
                    viewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    viewHolder.destroyImageLayout.setVisibility(View.VISIBLE);
                    viewHolder.destroySecretImageLayout.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.GONE);
                }
            }
        } else if (type == MessageType.MSG_TYPE_VOICE) {
            viewHolder.textView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.voiceImage.setVisibility(View.VISIBLE);
            viewHolder.videoThumb.setVisibility(View.GONE);
            viewHolder.giftLayout.setVisibility(View.GONE);
            // Sent and received rows use different voice animation drawables. statusView is shown
            // for both because it carries the duration and the red dot.
            if (viewHolder instanceof SenderViewHolder) {
                viewHolder.voiceImage.setBackgroundResource(InboxResourceIds.Drawable2.animation_play_voice_send);
            } else {
                viewHolder.noTypeLayout.setVisibility(View.GONE);
                viewHolder.assistantLayout.setVisibility(View.GONE);
                viewHolder.giftButton.setVisibility(View.GONE);
                viewHolder.voiceImage.setBackgroundResource(InboxResourceIds.Drawable2.animation_play_voice_reivcer);
                if (isDestroy == 1) {
                    viewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    viewHolder.destroyImageLayout.setVisibility(View.GONE);
                    viewHolder.destroySecretImageLayout.setVisibility(View.GONE);
                }
            }
            viewHolder.statusView.setVisibility(View.VISIBLE);
        } else if (type == MessageType.MSG_TYPE_VIDEO) {
            viewHolder.textView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.voiceImage.setVisibility(View.GONE);
            viewHolder.statusView.setVisibility(View.GONE);
            viewHolder.videoThumb.setVisibility(View.VISIBLE);
            viewHolder.giftLayout.setVisibility(View.GONE);
            if (viewHolder instanceof ReceiverViewHolder) {
                viewHolder.noTypeLayout.setVisibility(View.GONE);
                viewHolder.assistantLayout.setVisibility(View.GONE);
                viewHolder.giftButton.setVisibility(View.GONE);
                // Received videos in destroy state 1 show only the video overlay, whose background
                // bindVideo fills with the cover.
                if (isDestroy == 1) {
                    viewHolder.destroyVideoLayout.setVisibility(View.VISIBLE);
                    viewHolder.destroyImageLayout.setVisibility(View.GONE);
                    viewHolder.destroySecretImageLayout.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.GONE);
                    viewHolder.videoThumb.setVisibility(View.GONE);
                }
            }
        } else if (type == MessageType.MSG_TYPE_SECRET) {
            viewHolder.textView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.voiceImage.setVisibility(View.GONE);
            viewHolder.statusView.setVisibility(View.GONE);
            viewHolder.videoThumb.setVisibility(View.GONE);
            viewHolder.giftLayout.setVisibility(View.GONE);
            if (viewHolder instanceof ReceiverViewHolder) {
                viewHolder.noTypeLayout.setVisibility(View.GONE);
                viewHolder.assistantLayout.setVisibility(View.GONE);
                viewHolder.giftButton.setVisibility(View.GONE);
                // Secret images in destroy state 1 show both the image overlay and the secret
                // overlay over a hidden imageView.
                if (isDestroy == 1) {
                    viewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    viewHolder.destroyImageLayout.setVisibility(View.VISIBLE);
                    viewHolder.destroySecretImageLayout.setVisibility(View.VISIBLE);
                    viewHolder.imageView.setVisibility(View.GONE);
                }
            }

        } else if (type == MessageType.MSG_TYPE_GIFT) {
            viewHolder.textView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.voiceImage.setVisibility(View.GONE);
            viewHolder.statusView.setVisibility(View.GONE);
            viewHolder.videoThumb.setVisibility(View.GONE);
            viewHolder.giftLayout.setVisibility(View.VISIBLE);
            if (viewHolder instanceof ReceiverViewHolder) {
                viewHolder.noTypeLayout.setVisibility(View.GONE);
                viewHolder.assistantLayout.setVisibility(View.GONE);
                // The gift button starts visible for received gifts, and bindGift may hide it
                // again.
                viewHolder.giftButton.setVisibility(View.VISIBLE);
                if (isDestroy == 1) {
                    viewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    viewHolder.destroyImageLayout.setVisibility(View.GONE);
                }
            }
        } else if (type == MessageType.MSG_TYPE_ADVERT) {
            viewHolder.textView.setVisibility(View.VISIBLE);
            viewHolder.giftLayout.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.voiceImage.setVisibility(View.GONE);
            viewHolder.statusView.setVisibility(View.GONE);
            viewHolder.videoThumb.setVisibility(View.GONE);
            if (viewHolder instanceof ReceiverViewHolder) {
                viewHolder.noTypeLayout.setVisibility(View.GONE);
                viewHolder.assistantLayout.setVisibility(View.GONE);
                viewHolder.giftButton.setVisibility(View.GONE);
                if (isDestroy == 1) {
                    viewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    viewHolder.destroyImageLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // Unknown types hide all content and, on received rows, show the no-type panel.
            viewHolder.textView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.voiceImage.setVisibility(View.GONE);
            viewHolder.statusView.setVisibility(View.GONE);
            viewHolder.videoThumb.setVisibility(View.GONE);
            viewHolder.giftLayout.setVisibility(View.GONE);
            if (viewHolder instanceof ReceiverViewHolder) {
                viewHolder.noTypeLayout.setVisibility(View.VISIBLE);
                viewHolder.assistantLayout.setVisibility(View.GONE);
                viewHolder.giftButton.setVisibility(View.GONE);
                if (isDestroy == 1) {
                    viewHolder.destroyVideoLayout.setVisibility(View.GONE);
                    viewHolder.destroyImageLayout.setVisibility(View.GONE);
                }
            }
        }
        // On sent rows the status view is tagged with the position so that a tap can resend.
        // bindStatusView treats getMsgType as the send status.
        if (viewHolder instanceof SenderViewHolder) {
            viewHolder.statusView.setTag(position);
            viewHolder.statusView.setOnClickListener(this);
            bindStatusView(type, messages.get(position).getMsgType(), viewHolder);
            if (messages.get(position).getIsDestroy() == 1) {
                viewHolder.destroyView.setVisibility(View.VISIBLE);
                viewHolder.destroyView.showDefault();
            } else {
                viewHolder.destroyView.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof ReceiverViewHolder) {
            // The destroy explanation dialog appears only while the per-user flag is unset.
            // showConfirmDialog writes the flag before it shows the dialog, so later binds skip
            // it.
            if (messages.get(position).getIsDestroy() == 1) {
                final String DESTROY_SHOW_FLAG = "show_destroy_tips_" + UserSession.getInstance().getUserId();
                boolean showDestroyTips = PrefsFacade.getBoolean2(DESTROY_SHOW_FLAG, false);
                if (!showDestroyTips) {
                    showConfirmDialog(activity.getString(InboxResourceIds.StringIds.chat_msg_destroy_tips), activity.getString(InboxResourceIds.StringIds.app_action_confirm), false);
                }
                viewHolder.destroyView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.destroyView.setVisibility(View.GONE);
            }
        }

        // onClick uses this tag to find the message. It is set at every bind so a recycled holder
        // never points at its old row.
        viewHolder.bodyLayout.setTag(position);
        viewHolder.bodyLayout.setOnClickListener(this);
        // Own messages show the signed-in user's photo, skipped while user info is not loaded.
        // Only the other party's avatar is tagged and clickable.
        if (messages.get(position).getFromId() == UserSession.getInstance().getUserId()) {
            if (UserSession.getInstance().getUserInfo() != null) {
                ImageManager.getInstance().display(viewHolder.avatarImage, UserSession.getInstance().getUserInfo().getPhotoUrl(),
                        new DisplayOptions.Builder()
                                .setCornerRadius(DeviceInfo.dpToPx(viewHolder.imageView.getContext(), 10f))
                                .setPlaceholderResId(InboxResourceIds.DrawableResourceIds.nearby_loading_bg)
                                .setLoadingResId(InboxResourceIds.DrawableResourceIds.nearby_loading_bg)
                                .build());
            }
        } else {
            ImageManager.getInstance().display(viewHolder.avatarImage, this.avatarUrl,
                    new DisplayOptions.Builder()
                            .setCornerRadius(DeviceInfo.dpToPx(viewHolder.imageView.getContext(), 10f))
                            .setPlaceholderResId(InboxResourceIds.DrawableResourceIds.nearby_loading_bg)
                            .setLoadingResId(InboxResourceIds.DrawableResourceIds.nearby_loading_bg)
                            .build());
            viewHolder.avatarImage.setTag(position);
            viewHolder.avatarImage.setOnClickListener(this);
        }
        return false;
    }

    /**
     * Binds the time label with DateUtils.bindChatTime, passing the next message's time for
     * comparison, or "0" for the last message. For example, with five messages position 4 passes
     * "0" and position 2 passes the time of message 3. In the assistant case the label shows a
     * fixed hint instead, once per adapter.
     */
    private void bindTime(final BaseViewHolder viewHolder, final int position) {
        // The hint applies only to the current user's own messages, when assistantEnabled is set,
        // the hint is not yet shown here, sex is 2, trust status is 1 and the message's backtype
        // is 1. getUserInfo must be non-null for these rows.
        if (viewHolder instanceof SenderViewHolder && assistantEnabled && !assistantTipShown && UserSession.getInstance().getSex() == 2 && UserSession.getInstance().getUserInfo().getTrustMsgStatus() == 1 && messages.get(position).getBacktype() == 1) {
            // Matches the first row, any row whose next message has another backtype, or the final
            // row. For example, backtypes [1,1,0] match at position 0 and at position 1, and
            // whichever binds first takes the hint.
            if ((position == 0 && messages.get(position).getBacktype() == 1) || (messages.size() > position + 1 && messages.get(position + 1).getBacktype() != 1 && messages.get(position).getBacktype() == 1) || (position == messages.size() - 1 && messages.get(position).getBacktype() == 1)) {
                // The flag stops later binds in this adapter from showing the hint, and
                // DateUtils.recordShow stores the showing for this user and chat.
                assistantTipShown = true;
                DateUtils.recordShow(UserSession.getInstance().getUserId(), this.activity.chatId);
                viewHolder.timeText.setText("您可以在我-缘分助手里管理");
            } else if (position == messages.size() - 1) {
                DateUtils.bindChatTime(viewHolder.timeText, messages.get(position).getMsgTime(), "0");
            } else if (messages.size() > position + 1) {
                DateUtils.bindChatTime(viewHolder.timeText, messages.get(position).getMsgTime(), messages.get(position + 1).getMsgTime());
            } else {
                DateUtils.bindChatTime(viewHolder.timeText, messages.get(position).getMsgTime(), "0");
            }
        } else if (position == messages.size() - 1) {
            DateUtils.bindChatTime(viewHolder.timeText, messages.get(position).getMsgTime(), "0");
        } else if (messages.size() > position + 1) {
            DateUtils.bindChatTime(viewHolder.timeText, messages.get(position).getMsgTime(), messages.get(position + 1).getMsgTime());
        } else {
            DateUtils.bindChatTime(viewHolder.timeText, messages.get(position).getMsgTime(), "0");
        }
        // These new params replace any margins the layout declared on the time label.
        if (hasTimeHeader) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DeviceInfo.dpToPx(activity, 30f), 0, 0);
            viewHolder.timeText.setLayoutParams(params);
        }
    }


    /**
     * sendStatus comes from getMsgType. Image, secret, text and voice rows get status indicators,
     * while every other type hides the status view.
     */
    private void bindStatusView(int type, int sendStatus, BaseViewHolder viewHolder) {
        switch (type) {
            case MessageType.MSG_TYPE_IMG:
            case MessageType.MSG_TYPE_SECRET:
            case MessageType.MSG_TYPE_TEXT:
                applyVoiceState(sendStatus, false, viewHolder);
                break;
            case MessageType.MSG_TYPE_VOICE:
                applyVoiceState(sendStatus, true, viewHolder);
                break;
            default:
                viewHolder.statusView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 1 shows the sending indicator, 4 the failure mark and 2 hides both. Any other value changes
     * nothing, so the holder keeps its earlier state. Voice rows also show the voice element with
     * the red dot hidden, but bindVoice runs afterwards and sets the red dot from isRead.
     */
    private void applyVoiceState(int sendStatus, boolean isVoice, BaseViewHolder viewHolder) {
        if (sendStatus == 1) {
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView.showSendStatus();
            viewHolder.statusView.hideSendFail();
        } else if (sendStatus == 4) {
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView.hideSendStatus();
            viewHolder.statusView.showSendFail();
        } else if (sendStatus == 2) {
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView.hideSendStatus();
            viewHolder.statusView.hideSendFail();
        }
        if (isVoice) {
            viewHolder.statusView.showVoice();
            viewHolder.statusView.hideRedDot();
        } else {
            viewHolder.statusView.hideVoice();
        }
    }

    /**
     * Sent text that contains a phone number is linkified as plain text and gets no emoji spans;
     * other sent text gets emoji spans. Received text branches on destroy state, advert type,
     * assistant chat and system chat, in that order.
     */
    private void bindText(BaseViewHolder viewHolder, final int position) {
        viewHolder.textView.setVisibility(View.VISIBLE);
        String text = messages.get(position).getText();
        if (viewHolder instanceof SenderViewHolder) {
            if (PhoneUtils.containsPhoneNumber(text)) {
                viewHolder.textView.setText(text);
                TextSpanManager.getInstance().linkify(viewHolder.textView);
            } else {
                viewHolder.textView.setText(EmojiSpanner.spanEmoji(activity, text));
            }
        } else {
            if (messages.get(position).getIsDestroy() == 1) {
                if (messages.get(position).isStartDestroyDowtime()) {
                    viewHolder.destroyView.showLeftTime(messages.get(position).getDestroyLeftTimes());
                    viewHolder.textView.setText(EmojiSpanner.spanEmoji(activity, messages.get(position).getText()));
                } else {
                    // Until the countdown starts, a fixed prompt replaces the content, and the
                    // "destroy" payload swaps in the real text later.
                    viewHolder.destroyView.showDefault();
                    viewHolder.textView.setText("点击查看阅后即焚消息");
                }
            } else {
                if (messages.get(position).getType().equals(String.valueOf(MessageType.MSG_TYPE_ADVERT))) {
                    // Square brackets are stripped before emoji spanning, so "[Open]" shows as
                    // "Open".
                    String nonRemText = text.replace("[", "").replace("]", "");
                    viewHolder.textView.setText(EmojiSpanner.spanEmoji(activity, nonRemText));
                    // On a link click the raw text, brackets included, is looked up. Only
                    // statistic type 1 reports action 3 for the matching id and updates the stored
                    // statistic.
                    TextSpanManager.getInstance().linkify(viewHolder.textView, new ClickCallback() {
                        @Override
                        public void onClicked() {
                            String text = messages.get(position).getText();
                            int staticType = YSDaoMaster.getInstance().queryRobotStatisByText(text);
                            if (staticType == 1) {
                                int id = YSDaoMaster.getInstance().quertRobotByContent(text);
                                AdvertStatistics.reportAdvert(id, 3);
                                YSDaoMaster.getInstance().updateAdvertStatis(id);
                            }
                        }
                    });

                } else {
                    // In the assistant chat, a timeLength of 1 or 2 marks a card: the bubble text
                    // is cleared and the card shows the text instead. onClick uses the same values
                    // to choose what a tap does.
                    if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().getUserId() == activity.chatId) {
                        if (messages.get(position).getTimeLength() != null && (messages.get(position).getTimeLength() == 1 || messages.get(position).getTimeLength() == 2)) {
                            viewHolder.textView.setText("");
                            viewHolder.assistantLayout.setVisibility(View.VISIBLE);
                            viewHolder.assistantText.setText(text);
                        } else {
                            viewHolder.textView.setText(EmojiSpanner.spanEmoji(activity, text));
                        }
                    } else {
                        // The system chat is the one whose chatId equals the "messages_user_id"
                        // value of the "system_pm" parameters. A non-numeric value throws
                        // NumberFormatException here.
                        SystemParamsEnumEntity paramsEnumEntity = UserSession.getInstance().findEnumByCode("system_pm", "messages_user_id");
                        if (paramsEnumEntity != null && Long.parseLong(paramsEnumEntity.getEnumValue()) == activity.chatId) {
                            viewHolder.textView.setText("");
                            viewHolder.systemLayout.setVisibility(View.VISIBLE);
                            // Text after "$$" is dropped and an action button is shown, so
                            // "Hello$$x" shows "Hello" with the button.
                            if (text.contains("$$")) {
                                viewHolder.systemGoText.setVisibility(View.VISIBLE);
                                viewHolder.systemGoText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The button routes to the exchange transition page with
                                        // exchangeflag set to "1".
                                        Map<String, String> param = new HashMap<String, String>();
                                        param.put("exchangeflag", "1");
                                        JSONObject paramJson = new JSONObject(param);
                                        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.EXCHANGE_TRANSITION_PAGE, paramJson);
                                        UriRouter.getInstance().dispatch(activity, uri);
                                    }
                                });
                                String systemText = text.substring(0, text.indexOf("$$"));
                                viewHolder.systemText.setText(systemText);
                            } else {
                                viewHolder.systemGoText.setVisibility(View.GONE);
                                viewHolder.systemText.setText(text);
                            }
                        } else {
                            viewHolder.textView.setText(EmojiSpanner.spanEmoji(activity, text));
                        }
                    }
                }
            }
        }
    }

    /**
     * Received images in destroy state 1 load nothing and only update the countdown, since onClick
     * opens the image. The isDestroy argument and the inner check read the same message field.
     */
    private void bindImage(BaseViewHolder viewHolder, int position, int isDestroy) {
        if (viewHolder instanceof ReceiverViewHolder && isDestroy == 1) {
            if (messages.get(position).getIsDestroy() == 1) {
                if (messages.get(position).isStartDestroyDowtime()) {
                    viewHolder.destroyView.showLeftTime(messages.get(position).getDestroyLeftTimes());
                } else {
                    viewHolder.destroyView.showDefault();
                }
            }
        } else {
            ImageManager.getInstance().display(viewHolder.imageView, messages.get(position).getUrl());
        }
    }

    /**
     * The charm shown is the per-gift charm times the count; for example, charm 5 with count 3
     * shows 15. Only received gifts set up the button, which is tagged with the position for
     * onClick.
     */
    private void bindGift(BaseViewHolder viewHolder, int position) {
        if (viewHolder instanceof ReceiverViewHolder) {
            ImageManager.getInstance().display(viewHolder.giftAvatar, messages.get(position).getCoverImg());
            viewHolder.giftName.setText(messages.get(position).getText() == null ? "" : messages.get(position).getText());
            viewHolder.giftCount.setText("X" + messages.get(position).getGiftNum());
            viewHolder.giftCharm.setText(activity.getString(InboxResourceIds.StringIds.inbox_msg_chat_charm) + (messages.get(position).getGiftCharmNumber() * messages.get(position).getGiftNum()));
            StringBuilder builder = new StringBuilder();
            // Sex 1 gets the return-gift label and keeps the button visible. Everyone else gets
            // the thanks label, and the button shows only while hasThinks is not 1.
            if (UserSession.getInstance().getSex() == 1) {
                builder.append(activity.getString(InboxResourceIds.StringIds.chat_msg_rebate_gift_tv));
            } else {
                builder.append(activity.getString(InboxResourceIds.StringIds.chat_msg_thanks_msg_tv));
                if (messages.get(position).getHasThinks() != 1) {
                    viewHolder.giftButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.giftButton.setVisibility(View.GONE);
                }
            }
            viewHolder.giftButton.setText(builder.toString());
            viewHolder.giftButton.setTag(position);
            viewHolder.giftButton.setOnClickListener(this);
        } else {
            ImageManager.getInstance().display(viewHolder.giftAvatar, messages.get(position).getCoverImg());
            viewHolder.giftName.setText(messages.get(position).getText() == null ? "" : messages.get(position).getText());
            viewHolder.giftCount.setText("X" + messages.get(position).getGiftNum());
            viewHolder.giftCharm.setText(activity.getString(InboxResourceIds.StringIds.inbox_msg_chat_charm) + (messages.get(position).getGiftCharmNumber() * messages.get(position).getGiftNum()));
        }
    }

    /**
     * Secret images: received ones outside destroy state 1 first request a blurred image with
     * radius 70, then request the cover on the same view when one exists, so the cover is the last
     * request. Sent ones load the plain url.
     */
    private void bindPicture(BaseViewHolder viewHolder, int position, int isDestroy) {
        if (viewHolder instanceof ReceiverViewHolder) {
            if (isDestroy == 1) {
                if (messages.get(position).getIsDestroy() == 1) {
                    if (messages.get(position).isStartDestroyDowtime()) {
                        viewHolder.destroyView.showLeftTime(messages.get(position).getDestroyLeftTimes());
                    } else {
                        viewHolder.destroyView.showDefault();
                    }
                }
            } else {
                ImageManager.getInstance().display(viewHolder.imageView, messages.get(position).getUrl(), new DisplayOptions.Builder().setBlur(true).setBlurRadius(70f).build());
                if (!TextUtils.isEmpty(messages.get(position).getCoverImg())) {
                    ImageManager.getInstance().display(viewHolder.imageView, messages.get(position).getCoverImg());
                } else {
                    ImageManager.getInstance().display(viewHolder.imageView, messages.get(position).getUrl(), new DisplayOptions.Builder().setBlur(true).setBlurRadius(70f).build());
                }
            }
        } else {
            ImageManager.getInstance().display(viewHolder.imageView, messages.get(position).getUrl());
        }
    }

    /**
     * The red dot marks unread voice. This runs after applyVoiceState, so its choice is the one
     * the row keeps. The duration comes from timeLength.
     */
    private void bindVoice(BaseViewHolder viewHolder, int position) {
        if (messages.get(position).getIsRead() != 1) {
            viewHolder.statusView.showRedDot();
        } else {
            viewHolder.statusView.hideRedDot();
        }
        viewHolder.statusView.setVoiceTimeLength(messages.get(position).getTimeLength());
        // Only received messages in destroy state 1 show a countdown.
        if (viewHolder instanceof ReceiverViewHolder && messages.get(position).getIsDestroy() == 1) {
            if (messages.get(position).isStartDestroyDowtime()) {
                viewHolder.destroyView.showLeftTime(messages.get(position).getDestroyLeftTimes());
            } else {
                viewHolder.destroyView.showDefault();
            }
        }
    }

    /**
     * Received videos in destroy state 1 show the countdown, and before it starts the cover is
     * loaded into the overlay background. Other videos show the cover in imageView, with the play
     * mark made visible by configureItem.
     */
    private void bindVideo(BaseViewHolder viewHolder, int position, int isDestroy) {
        if (viewHolder instanceof ReceiverViewHolder && isDestroy == 1) {
            if (messages.get(position).getIsDestroy() == 1) {
                if (messages.get(position).isStartDestroyDowtime()) {
                    viewHolder.destroyView.showLeftTime(messages.get(position).getDestroyLeftTimes());
                } else {
                    viewHolder.destroyView.showDefault();
                    ImageManager.getInstance().display(viewHolder.destroyVideoBg, messages.get(position).getCoverImg());
                }
            }
        } else {
            ImageManager.getInstance().display(viewHolder.imageView, messages.get(position).getCoverImg());
        }
    }

    /**
     * Only received rows have this panel, and onClick answers a tap with checkVersion. No tag is
     * set because every row does the same thing.
     */
    private void bindNoType(BaseViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ReceiverViewHolder) {
            viewHolder.noTypeLayout.setOnClickListener(this);
        }
    }

    /**
     * Dispatches by view id. Row actions read the position from the tag set at bind time and check
     * that it is an Integer inside the list before using it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == InboxResourceIds.Id.ichatr_avatar_img) {

            // The user page opens only when an assistant exists and this chat is not with it.
            if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().getUserId() != activity.chatId) {

                if (activity != null) {
                    activity.presenter.openUserPager(false);
                }
            }
        } else if (v.getId() == InboxResourceIds.Id.ichats_msgbody_rl || v.getId() == InboxResourceIds.Id.ichatr_msgbody_rl) {
            Object indexObject = v.getTag();
            // A body tap on a message with send status 4 resends it instead of opening it.
            if (indexObject != null && indexObject instanceof Integer && activity != null && messages != null && messages.size() > (int) indexObject && messages.get((int) indexObject).getMsgType() == 4) {

                activity.presenter.resendMessage(messages.get((int) indexObject), (int) indexObject);
            } else {

                // Assistant chat cards: timeLength 1 opens the url through ACTION_VIEW. timeLength
                // 2 reads the fileName code, where "1001" opens the url in WebActivity and "1002"
                // routes to the suggestion page. The type-based actions below still run
                // afterwards.
                if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().getUserId() == activity.chatId) {

                    if (messages.get((Integer) indexObject).getTimeLength() != null && messages.get((int) indexObject).getTimeLength() == 1) {

                        String assistantUrl = messages.get((Integer) indexObject).getUrl();
                        if (!TextUtils.isEmpty(assistantUrl)) {
                            Uri uri = Uri.parse(assistantUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        }
                    } else if (messages.get((Integer) indexObject).getTimeLength() != null && messages.get((int) indexObject).getTimeLength() == 2) {

                        String assistantMsgId = messages.get((Integer) indexObject).getFileName();
                        if (!TextUtils.isEmpty(assistantMsgId) && assistantMsgId.equals("1001")) {

                            String assistantUrl = messages.get((Integer) indexObject).getUrl();
                            if (!TextUtils.isEmpty(assistantUrl)) {
                                WebActivity.start(activity, assistantUrl);
                            }
                        } else if (!TextUtils.isEmpty(assistantMsgId) && assistantMsgId.equals("1002")) {

                            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.SUGGET_PAGER, null);
                            UriRouter.getInstance().dispatch(activity, uri);
                        }
                    }
                }
                // Voice rows play first, and a received message in destroy state 1 is then
                // deleted.
                if (indexObject != null && indexObject instanceof Integer && activity != null && messages != null && messages.size() > (int) indexObject && messages.get((Integer) indexObject).getType().equals("5003")) {
                    activity.presenter.playAudio((Integer) indexObject);
                    if (v.getId() == InboxResourceIds.Id.ichatr_msgbody_rl && messages.get((int) indexObject).getIsDestroy() == 1) {
                        activity.presenter.deleteMessage(messages.get((int) indexObject).getMsgId());
                    }
                } else if (indexObject != null && indexObject instanceof Integer && activity != null && messages != null && messages.size() > (int) indexObject && (messages.get((Integer) indexObject).getType().equals("5001") || messages.get((Integer) indexObject).getType().equals("5005"))) {

                    // Role 1019 decides whether destroyed images open at all and which images join
                    // the pager.
                    boolean isOpenVideRole = UserSession.getInstance().isVipRoleEnabled(1019);
                    ArrayList<String> imgUrlList = new ArrayList<>();
                    int index = 0;
                    // Received images in destroy state 1: the url is taken before deleteMessage,
                    // the countdown starts, and a one-image pager opens with the remaining
                    // seconds. If getDestroyLeftTimes is -1 it falls back to 20 with the role or
                    // 30 for "5001" without it. "5005" without the role only shows the upgrade
                    // prompt.
                    if (v.getId() == InboxResourceIds.Id.ichatr_msgbody_rl && messages.get((int) indexObject).getIsDestroy() == 1) {
                        if (isOpenVideRole) {
                            imgUrlList.add(messages.get((int) indexObject).getUrl());
                            activity.presenter.deleteMessage(messages.get((int) indexObject).getMsgId());
                            messages.get((Integer) indexObject).startDestroyCountDown(20, (Integer) indexObject);
                            Log.d("AAABBCC", "lefitTime:" + messages.get((int) indexObject).getDestroyLeftTimes());
                            activity.presenter.openImagePagerWithTimes(imgUrlList, index, messages.get((int) indexObject).getDestroyLeftTimes() == -1 ? 20 : messages.get((int) indexObject).getDestroyLeftTimes());
                        } else if (messages.get((Integer) indexObject).getType().equals("5001")) {
                            imgUrlList.add(messages.get((int) indexObject).getUrl());
                            activity.presenter.deleteMessage(messages.get((int) indexObject).getMsgId());
                            messages.get((Integer) indexObject).startDestroyCountDown(30, (Integer) indexObject);
                            activity.presenter.openImagePagerWithTimes(imgUrlList, index, messages.get((int) indexObject).getDestroyLeftTimes() == -1 ? 30 : messages.get((int) indexObject).getDestroyLeftTimes());
                        } else {
                            showConfirmDialog(activity.getString(InboxResourceIds.StringIds.user_page_dialog_seePrivateAlbum), activity.getString(InboxResourceIds.StringIds.user_page_dialog_openVip), true);
                        }
                    } else {
                        if (isOpenVideRole) {
                            // Walks the list from the end, so the pager lists the newest image
                            // first, and index tracks where the tapped row lands. Example: images
                            // at positions 0 and 2, tap position 0; i=2 adds the first image, i=0
                            // adds the tapped one, so index is 1.
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                if ((messages.get(i).getType().equals("5001") || messages.get(i).getType().equals("5005")) && (messages.get(i).getIsDestroy() != 1 || (messages.get(i).getIsDestroy() == 1 && messages.get(i).getFromId() == UserSession.getInstance().getUserId()))) {
                                    imgUrlList.add(messages.get(i).getUrl());
                                    if (i == (int) indexObject) {
                                        index = imgUrlList.size() - 1;
                                    }
                                }
                            }
                            activity.presenter.openImagePager(imgUrlList, index);
                        } else if (messages.get((Integer) indexObject).getType().equals("5005") && messages.get((int) indexObject).getFromId() != UserSession.getInstance().getUserId()) {
                            showConfirmDialog(activity.getString(InboxResourceIds.StringIds.user_page_dialog_seePrivateAlbum), activity.getString(InboxResourceIds.StringIds.user_page_dialog_openVip), true);
                        } else {
                            // Without the role the pager holds "5001" images not in destroy state
                            // 1 and "5005" images sent by the current user.
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                if (((messages.get(i).getType().equals("5001") && messages.get(i).getIsDestroy() != 1) || (messages.get(i).getType().equals("5005") && messages.get(i).getFromId() == UserSession.getInstance().getUserId()))) {
                                    imgUrlList.add(messages.get(i).getUrl());
                                    if (i == (int) indexObject) {
                                        index = imgUrlList.size() - 1;
                                    }
                                }
                            }
                            activity.presenter.openImagePager(imgUrlList, index);
                        }
                    }

                } else if (indexObject != null && indexObject instanceof Integer && activity != null && messages != null && messages.size() > (int) indexObject && messages.get((Integer) indexObject).getType().equals("5002")) {//video
                    // Video rows play through the presenter, and a received message in destroy
                    // state 1 is deleted afterwards.
                    activity.presenter.playVideo((int) indexObject);
                    if (v.getId() == InboxResourceIds.Id.ichatr_msgbody_rl && messages.get((int) indexObject).getIsDestroy() == 1) {
                        activity.presenter.deleteMessage(messages.get((int) indexObject).getMsgId());
                    }
                } else if (indexObject != null && indexObject instanceof Integer && activity != null && messages != null && messages.size() > (int) indexObject && messages.get((Integer) indexObject).getType().equals("1001") && v.getId() == InboxResourceIds.Id.ichatr_msgbody_rl && messages.get((int) indexObject).getIsDestroy() == 1) {//text
                    messages.get((Integer) indexObject).startDestroyCountDown(10, (Integer) indexObject);
                    activity.presenter.deleteMessage(messages.get((int) indexObject).getMsgId());
                }
            }
        } else if (v.getId() == InboxResourceIds.Id.ichatr_no_type_fl) {
            // A tap on the no-type panel checks the app version.
            activity.presenter.checkVersion();
        } else if (v.getId() == InboxResourceIds.Id.ichat_gift_tv) {
            Object indexObject = v.getTag();
            // Only gifts from the other party react to a tap.
            if (indexObject != null && indexObject instanceof Integer && activity != null && messages != null && messages.size() > (int) indexObject && messages.get((Integer) indexObject).getFromId() != UserSession.getInstance().getUserId()) {
                if (UserSession.getInstance().getSex() == 1) {
                    activity.presenter.openGiftDialog();
                } else {
                    if (messages.get((int) indexObject).getHasThinks() != 1) {
                        String giftId = messages.get((int) indexObject).getMsgId();
                        // The gift's message id is stored on the presenter before pickReplyPhoto
                        // is called, so the presenter already holds it when the pick runs.
                        activity.presenter.pendingMsgId = giftId;
                        activity.presenter.pickReplyPhoto();
                    }
                }
            }

        } else if (v.getId() == InboxResourceIds.Id.ichat_text_tips_tv) {
            // Opens the fixed tips page in an external viewer through ACTION_VIEW.
            Uri uri = Uri.parse("http://h5.app.example/lp-ios-h5-msc/fangpian2/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } else if (v.getId() == InboxResourceIds.Id.ichats_status_msv) {
            Object indexObject = v.getTag();
            // A tap on the sent status view resends under the same send-status-4 rule as the body
            // tap.
            if (indexObject != null && indexObject instanceof Integer && activity != null && messages != null && messages.size() > (int) indexObject && messages.get((int) indexObject).getMsgType() == 4) {
                activity.presenter.resendMessage(messages.get((int) indexObject), (int) indexObject);
            }
        }
    }

    /**
     * openViewData false is the destroy explanation: the per-user shown flag is written before the
     * dialog opens, and confirm dismisses it. True is the upgrade prompt, where confirm routes to
     * the OPEN_VIP page. Cancel does nothing in either case. Button texts are set after showing,
     * with an empty first text and clickText second.
     */
    private void showConfirmDialog(String msg, String clickText, final boolean openViewData) {
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(activity);
        }
        if (openViewData == false) {
            String DESTROY_SHOW_FLAG = "show_destroy_tips_" + UserSession.getInstance().getUserId();
            PrefsFacade.putBoolean2(DESTROY_SHOW_FLAG, true);
        }
        loadingDialog.showWithCloseButton(msg, new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                if (openViewData) {
                    String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP, null);
                    UriRouter.getInstance().dispatch(activity, uri);
                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
            }
        }, false, false, true);
        loadingDialog.setButtonTexts("", clickText);
    }

    /**
     * Holds every sub-view that any row type uses. Each subclass assigns only the ones its layout
     * has, and the rest stay null.
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public View bodyLayout;
        public TextView timeText;
        public TextView textView;
        public ImageView voiceImage;
        public LoaderImageView avatarImage;
        public LoaderImageView imageView;
        public ImageView videoThumb;
        public MessageStatusView statusView;
        public MessageDestroyView destroyView;
        public View destroyImageLayout;
        public View destroyVideoLayout;
        public View destroySecretImageLayout;
        public LoaderImageView destroyVideoBg;
        public TextView destroyedText;
        public View noTypeLayout;
        public TextView giftName;
        public TextView giftCharm;
        public TextView giftCount;
        public TextView sendGiftText;
        public LoaderImageView giftAvatar;
        public View assistantLayout;
        public TextView assistantText;
        public View giftLayout;
        public TextView giftButton;
        public View contextLayout;
        public LinearLayout timeLayout;
        public View systemLayout;
        public TextView systemText;
        public TextView systemGoText;

        public BaseViewHolder(final View itemView) {
            super(itemView);

        }

    }

    /**
     * Looks up every field, including the destroy, assistant, system and no-type views that only
     * received rows use.
     */
    public static class ReceiverViewHolder extends BaseViewHolder {
        public ReceiverViewHolder(final View itemView) {
            super(itemView);
            bodyLayout = itemView.findViewById(InboxResourceIds.Id.ichatr_msgbody_rl);
            timeText = (TextView) itemView.findViewById(InboxResourceIds.Id.ichatr_time_tv);
            textView = (TextView) (itemView.findViewById(InboxResourceIds.Id.ichatr_text_tv));
            avatarImage = (LoaderImageView) (itemView.findViewById(InboxResourceIds.Id.ichatr_avatar_img));
            imageView = (LoaderImageView) (itemView.findViewById(InboxResourceIds.Id.ichatr_img_iv));
            voiceImage = (ImageView) (itemView.findViewById(InboxResourceIds.Id.ichatr_voice_img));
            statusView = (MessageStatusView) (itemView.findViewById(InboxResourceIds.Id.ichatr_status_msv));
            videoThumb = (ImageView) (itemView.findViewById(InboxResourceIds.Id.ichatr_video_thum_iv));
            noTypeLayout = itemView.findViewById(InboxResourceIds.Id.ichatr_no_type_fl);
            destroyView = (MessageDestroyView) (itemView.findViewById(InboxResourceIds.Id.ichatr_destroy_view));
            destroyImageLayout = itemView.findViewById(InboxResourceIds.Id.ichatr_destroy_img_rl);
            destroyVideoLayout = itemView.findViewById(InboxResourceIds.Id.ichatr_destroy_video_rl);
            destroySecretImageLayout = itemView.findViewById(InboxResourceIds.Id.ichatr_destroy_secret_img_rl);
            destroyVideoBg = (LoaderImageView) itemView.findViewById(InboxResourceIds.Id.ichatr_destroy_video_bg_iv);
            assistantLayout = itemView.findViewById(InboxResourceIds.Id.ichatr_assistant_fl);
            assistantText = (TextView) itemView.findViewById(InboxResourceIds.Id.ichatr_assistant_tv);
            // The gift view ids are shared with the sent layout.
            giftButton = (TextView) itemView.findViewById(InboxResourceIds.Id.ichat_gift_tv);
            giftCharm = (TextView) itemView.findViewById(InboxResourceIds.Id.ichat_gift_charm_tv);
            giftName = (TextView) itemView.findViewById(InboxResourceIds.Id.ichat_gift_name_tv);
            giftAvatar = (LoaderImageView) itemView.findViewById(InboxResourceIds.Id.ichat_gift_avatar_img);
            giftLayout = itemView.findViewById(InboxResourceIds.Id.ichatr_gift_rl);
            sendGiftText = (TextView) itemView.findViewById(InboxResourceIds.Id.ichat_sendGift_tv);
            giftCount = (TextView) itemView.findViewById(InboxResourceIds.Id.ichat_gift_count_tv);
            destroyedText = (TextView) itemView.findViewById(InboxResourceIds.Id.ichatr_hasdestroy_tv);
            contextLayout = itemView.findViewById(InboxResourceIds.Id.ichatr_context_rl);
            timeLayout = (LinearLayout) itemView.findViewById(InboxResourceIds.Id.ichatr_time_ll);
            systemLayout = itemView.findViewById(InboxResourceIds.Id.ichatr_system_fl);
            systemText = (TextView) itemView.findViewById(InboxResourceIds.Id.ichatr_system_tv);
            systemGoText = (TextView) itemView.findViewById(InboxResourceIds.Id.ichattr_system_go);
        }

    }

    /**
     * Sizes the footer once, at construction, from the static flags. Inflating with the
     * RecyclerView as parent yields RecyclerView.LayoutParams, which the cast relies on. A hidden
     * footer gets GONE and a 0x0 size so it takes no space.
     */
    public static class TipsViewHolder extends BaseViewHolder {
        public TipsViewHolder(final View itemView) {
            super(itemView);
            bodyLayout = itemView.findViewById(InboxResourceIds.Id.ichat_text_tips_ll);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (tipsVisible) {
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                // The compact footer gets a 10dp top margin; otherwise it gets 40dp.
                if (compactTips) {
                    params.setMargins(0, DeviceInfo.dpToPx(itemView.getContext(), 10f), 0, 0);
                } else {
                    params.setMargins(0, DeviceInfo.dpToPx(itemView.getContext(), 40f), 0, 0);
                }
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            }
            itemView.setLayoutParams(params);
        }

    }

    /**
     * Assigns only the common and gift views. The destroy overlays, destroyedText, contextLayout
     * and the assistant, system and no-type views stay null, which is why the adapter touches them
     * only for ReceiverViewHolder.
     */
    public static class SenderViewHolder extends BaseViewHolder {
        public SenderViewHolder(final View itemView) {
            super(itemView);
            bodyLayout = itemView.findViewById(InboxResourceIds.Id.ichats_msgbody_rl);
            timeText = (TextView) itemView.findViewById(InboxResourceIds.Id.ichats_time_tv);
            textView = (TextView) (itemView.findViewById(InboxResourceIds.Id.ichats_text_tv));
            avatarImage = (LoaderImageView) (itemView.findViewById(InboxResourceIds.Id.ichats_avatar_img));
            imageView = (LoaderImageView) (itemView.findViewById(InboxResourceIds.Id.ichats_img_iv));
            voiceImage = (ImageView) (itemView.findViewById(InboxResourceIds.Id.ichats_voice_img));
            statusView = (MessageStatusView) (itemView.findViewById(InboxResourceIds.Id.ichats_status_msv));
            videoThumb = (ImageView) (itemView.findViewById(InboxResourceIds.Id.ichats_video_thum_iv));
            destroyView = (MessageDestroyView) (itemView.findViewById(InboxResourceIds.Id.ichats_destroy_view));
            giftButton = (TextView) itemView.findViewById(InboxResourceIds.Id.ichat_gift_tv);
            giftCharm = (TextView) itemView.findViewById(InboxResourceIds.Id.ichat_gift_charm_tv);
            giftName = (TextView) itemView.findViewById(InboxResourceIds.Id.ichat_gift_name_tv);
            giftAvatar = (LoaderImageView) itemView.findViewById(InboxResourceIds.Id.ichat_gift_avatar_img);
            giftLayout = itemView.findViewById(InboxResourceIds.Id.ichatr_gift_rl);
            sendGiftText = (TextView) itemView.findViewById(InboxResourceIds.Id.ichat_sendGift_tv);
            giftCount = (TextView) itemView.findViewById(InboxResourceIds.Id.ichat_gift_count_tv);
            // The time container shares its id with the received layout.
            timeLayout = (LinearLayout) itemView.findViewById(InboxResourceIds.Id.ichatr_time_ll);
        }

    }
}
