/*
 * Fills a RecyclerView with chat-partner entries followed by one footer row, and passes row
 * actions to a VChatListener. Items arrive through addItems. onBindViewHolder fills each row with
 * the avatar, name, labels, price, service note, online status, follow state and voice clip. The
 * mode and the session user's sex decide which buttons show. The view holder's click handlers find
 * the row from its adapter position and hand the work to the listener. When a follow change is
 * confirmed, they update the entry, the button, VChatManager's active set and the local database
 * together.
 */
package braberio.renvefen.com.nearby.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.VChatEnity;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.view.SuperButton;
import braberio.renvefen.com.framework.view.flowlayout.FlowLayout;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.nearby.ResourceIds;
import braberio.renvefen.com.nearby.vchat.VChatPresenter;

public class VChatAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks the host implements. Follow changes and voice playback report back through the
     * VChatPresenter callbacks passed in.
     */
    public static interface VChatListener {
        public void toggleFollow(long chatId, boolean follow, VChatPresenter.FollowCallback callback);

        public void playVoiceWithCallback(VChatPresenter.VoicePathCallback callback, String url, ImageView playIndicator);

        public void playVoice(String path, ImageView playIndicator);

        public void startChat(VChatEnity vChatEnity);
    }

    /**
     * Display mode: 2 hides the footer and shows a follow hint on the last row. Only mode 0 shows
     * the follow button; every other mode hides it.
     */
    private int mode;
    private List<VChatEnity> items;
    private DisplayOptions displayOptions;
    /**
     * Taken from the parent when the first entry row is created. Binding, the label buttons and
     * the unfollow dialog all use it.
     */
    private Context context;
    /**
     * The "chat_label" enum list from the user session, read once when the adapter is built.
     * bindLabels matches row values against it.
     */
    private List<SystemParamsEnumEntity> labels;
    private VChatListener listener;

    public VChatAdapter(int mode) {
        this.mode = mode;
        // Avatars load with 10dp rounded corners, and the same image serves as both loading image
        // and placeholder.
        displayOptions = new DisplayOptions.Builder()
                .setCornerRadius(DeviceInfo.dpToPx(RenveFenApplication.getInstance(), 10.0F))
                .setPlaceholderResId(ResourceIds.MipmapIds.nearby_loading_bg)
                .setLoadingResId(ResourceIds.MipmapIds.nearby_loading_bg)
                .build();

        items = new ArrayList<VChatEnity>();
        labels = UserSession.getInstance().getEnumList("chat_label");
    }

    /**
     * Must be set before rows are created, because each VChatViewHolder keeps the listener it was
     * given when built.
     */
    public void setListener(VChatListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty page is ignored entirely, so a refresh that brings no items keeps the old
     * rows. Otherwise refresh clears the list first, then the items are appended and the whole
     * list is redrawn.
     */
    public void addItems(List<VChatEnity> items, boolean refresh) {
        if (items == null || items.size() <= 0) {
            return;
        }

        if (refresh) {
            this.items.clear();
        }

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 2 is an entry row and any other type is the footer, as set by getItemViewType.
        if (viewType == 2) {
            this.context = parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutIds.item_vchat, parent, false);
            viewHolder = new VChatViewHolder(view, listener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutIds.layout_bottom, parent, false);
            viewHolder = new BottomViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is INVISIBLE so it still takes up space, or GONE in mode 2.
        if (position >= items.size()) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.itemView.setVisibility(View.INVISIBLE);
            if (mode == 2) {
                bottomViewHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            final VChatViewHolder viewHolder = (VChatViewHolder) holder;
            final VChatEnity item = items.get(position);

            ImageManager.getInstance().display(viewHolder.avatarView, item.getPhotoUrl(), displayOptions);
            VipTextHelper.setVipText(context, viewHolder.nicknameView, item.getNickName(), item.getVip() == 1, item.getVipLable());
            bindLabels(item.getLabel(), viewHolder);
            // The price string resource is formatted with the price and then parsed as HTML, so
            // the resource can carry markup.
            viewHolder.priceView.setText(Html.fromHtml(context.getString(ResourceIds.StringIds.vchat_price, String.valueOf(item.getPrice()))));

            // A remark that is whitespace only hides the service block instead of showing empty
            // text.
            if (!StringUtils.isWhitespaceOnly(item.getRemark())) {
                viewHolder.infoView.setText(item.getRemark());
                viewHolder.serviceLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.serviceLayout.setVisibility(View.GONE);
            }

            // Status 1 shows the online label and icon with the start button. Any other value
            // shows the away label and icon and hides the start button.
            if (item.getOnlineStatus() == 1) {
                viewHolder.statusButton.setText("在线");
                viewHolder.statusIcon.setImageResource(ResourceIds.MipmapIds.icon_zaixian);
                viewHolder.startButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.statusButton.setText("离开");
                viewHolder.statusIcon.setImageResource(ResourceIds.MipmapIds.icon_likai);
                viewHolder.startButton.setVisibility(View.GONE);
            }

            // For sex value 2 both the start and follow buttons are hidden, which overrides the
            // status result above.
            if (UserSession.getInstance().getSex() == 2) {
                viewHolder.startButton.setVisibility(View.GONE);
                viewHolder.followButton.setVisibility(View.GONE);
            } else {
                // In mode 0 the button text and background follow isFollow on the entry.
                if (mode == 0) {
                    if (item.isFollow()) {
                        viewHolder.followButton.setText("已关注");
                        viewHolder.followButton.setBackgroundResource(ResourceIds.DrawableIds.shape_vchat_follow_bg);
                    } else {
                        viewHolder.followButton.setText("关注");
                        viewHolder.followButton.setBackgroundResource(ResourceIds.DrawableIds.shape_red_round_radius_5_bg);
                    }
                } else {
                    viewHolder.followButton.setVisibility(View.GONE);
                }
            }

            // Only the last entry row shows the follow hint, and only in mode 2.
            if (position == items.size() - 1) {
                if (mode == 2) {
                    viewHolder.followHint.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.followHint.setVisibility(View.GONE);
                }
            } else {
                viewHolder.followHint.setVisibility(View.GONE);
            }

            // The voice block shows only when a voice URL exists. Its length text is timelength
            // followed by a ” mark.
            if (!TextUtils.isEmpty(item.getVoiceUrl())) {
                viewHolder.voiceLengthView.setText(item.getTimelength() + "”");
                viewHolder.voiceLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.voiceLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 items: positions 0 to 2 are entries (type 2) and position 3 is the footer
        // (type 1).
        if (position <= items.size() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, but an empty list shows nothing, not even the footer.
        return items.size() != 0 ? items.size() + 1 : 0;
    }

    /**
     * Holds one entry row's views and binds its click handlers once, when it is built. At click
     * time each handler looks up the entry by adapter position instead of keeping a copy.
     */
    public class VChatViewHolder extends RecyclerView.ViewHolder {

        private VChatListener listener;
        private LoaderImageView avatarView;
        private SuperButton statusButton;
        private TextView nicknameView;
        private ImageView voiceIconView;
        private FlowLayout labelLayout;
        private TextView priceView;
        private SuperButton followButton;
        private SuperButton startButton;
        private View voiceLayout;
        private View serviceLayout;
        private TextView infoView;
        private ImageView statusIcon;
        private View followHint;
        private TextView voiceLengthView;

        /**
         * The findViewById results are kept in fields, so binding does no view lookups.
         */
        public VChatViewHolder(View itemView, VChatListener listener) {
            super(itemView);
            avatarView = (LoaderImageView) itemView.findViewById(ResourceIds.ViewIds.head_icon_iv);
            statusButton = (SuperButton) itemView.findViewById(ResourceIds.ViewIds.status_btn);
            nicknameView = (TextView) itemView.findViewById(ResourceIds.ViewIds.nickname_tv);
            voiceIconView = (ImageView) itemView.findViewById(ResourceIds.ViewIds.voice_icon_iv);
            labelLayout = (FlowLayout) itemView.findViewById(ResourceIds.ViewIds.label_ll);
            priceView = (TextView) itemView.findViewById(ResourceIds.ViewIds.chat_price_tv);
            followButton = (SuperButton) itemView.findViewById(ResourceIds.ViewIds.follow_btn);
            startButton = (SuperButton) itemView.findViewById(ResourceIds.ViewIds.start_btn);
            voiceLayout = itemView.findViewById(ResourceIds.ViewIds.voice_ll);
            serviceLayout = itemView.findViewById(ResourceIds.ViewIds.vchat_service_ll);
            this.listener = listener;
            infoView = (TextView) itemView.findViewById(ResourceIds.ViewIds.vchat_info_tv);
            statusIcon = (ImageView) itemView.findViewById(ResourceIds.ViewIds.status_iv);
            followHint = itemView.findViewById(ResourceIds.ViewIds.vchat_follow_hint);
            voiceLengthView = (TextView) itemView.findViewById(ResourceIds.ViewIds.voice_length_tv);
            bindClickListeners();
        }

        private void bindClickListeners() {
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is no longer tied to an adapter slot, so the click
                    // is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // This holder only backs entry rows, so position indexes into items.
                    VChatEnity vChatEnity = items.get(position);
                    listener.startChat(vChatEnity);
                }
            });

            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final VChatEnity vChatEnity = items.get(position);
                    // Unfollowing asks for confirmation first, while following goes straight to
                    // the listener. In both cases the entry, the button, VChatManager and the
                    // database change only when the listener calls onConfirmed.
                    if (vChatEnity.isFollow()) {
                        PromptDialog promptDialog = new PromptDialog(context);
                        promptDialog.showWithTitleBackground(context.getString(ResourceIds.StringIds.vchat_unfollow_dialog), new PromptDialog.PromptListener() {
                            @Override
                            public void onConfirm() {
                                listener.toggleFollow(vChatEnity.getChatId(), false, new VChatPresenter.FollowCallback() {
                                    @Override
                                    public void onConfirmed() {
                                        VChatManager.getInstance().removeActiveUserId(vChatEnity.getChatId());
                                        vChatEnity.setFollow(false);
                                        followButton.setText("关注");
                                        followButton.setBackgroundResource(ResourceIds.DrawableIds.shape_red_round_radius_5_bg);
                                        YSDaoMaster.getInstance().deleteVChatFollow(vChatEnity.getChatId());
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, true, -1, false);
                        promptDialog.setButtonTexts("取消", "确定");
                    } else {
                        listener.toggleFollow(vChatEnity.getChatId(), true, new VChatPresenter.FollowCallback() {
                            @Override
                            public void onConfirmed() {
                                // The entry is changed in place, so later rebinds show the new
                                // follow state without reloading.
                                vChatEnity.setFollow(true);
                                followButton.setText("已关注");
                                followButton.setBackgroundResource(ResourceIds.DrawableIds.shape_vchat_follow_bg);
                                VChatManager.getInstance().addActiveUserId(vChatEnity.getChatId());
                                YSDaoMaster.getInstance().insertOrReplaceVChatFollow(vChatEnity);
                            }
                        });
                    }
                }
            });

            voiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final VChatEnity vChatEnity = items.get(position);
                    // The listener turns the URL into a playable path and calls back. Playback
                    // then goes through playVoice with the same icon view.
                    if (!TextUtils.isEmpty(vChatEnity.getVoiceUrl())) {
                        listener.playVoiceWithCallback(new VChatPresenter.VoicePathCallback() {

                            @Override
                            public void onPathReady(String path) {
                                listener.playVoice(path, voiceIconView);
                            }
                        }, vChatEnity.getVoiceUrl(), voiceIconView);
                    }
                }
            });
        }
    }

    /**
     * Footer row with no bound data; onBindViewHolder only changes its visibility.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * labelString holds enum values joined by "-". For example, "3-7" adds one button for each
     * label whose value is "3" or "7", and values with no match add nothing. A null string clears
     * the buttons.
     */
    public void bindLabels(String labelString, VChatViewHolder viewHolder) {
        // Old label buttons are cleared first, because holders are reused across rows.
        viewHolder.labelLayout.removeAllViews();
        if (labelString != null) {
            String[] valueArr = labelString.split("-");
            if (!(valueArr == null || valueArr.length <= 0)) {
                for (String value : valueArr) {
                    if (labels != null) {
                        // Each value is checked against every label, so a value that matches two
                        // labels adds two buttons.
                        for (SystemParamsEnumEntity labelEntity : labels) {
                            if (labelEntity.getEnumValue().equals(value)) {
                                View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.view_vchat_label, null);
                                int paddingHor = 0;
                                // Names shorter than 5 characters get a button 60dp wide and
                                // longer names get 88dp, all 20dp high with 5dp right and bottom
                                // margins. For example, a 4-character name gives a 60dp button.
                                if (labelEntity.getEnumName().length() < 5) {
                                    paddingHor = DeviceInfo.dpToPx(context, 60.0F);
                                } else {
                                    paddingHor = DeviceInfo.dpToPx(context, 88.0F);
                                }
                                ViewGroup.MarginLayoutParams pageParams = new ViewGroup.MarginLayoutParams(paddingHor, DeviceInfo.dpToPx(context, 20.0F));
                                pageParams.rightMargin = DeviceInfo.dpToPx(context, 5.0F);
                                pageParams.bottomMargin = DeviceInfo.dpToPx(context, 5.0F);
                                view.setLayoutParams(pageParams);
                                SuperButton labelButton = (SuperButton) view;
                                labelButton.setText(labelEntity.getEnumName());
                                viewHolder.labelLayout.addView(view);
                            }
                        }
                    }
                }
            }
        }
    }
}
