/*
 * Feeds a RecyclerView with chat entries, each drawn as a card with avatar, nickname, labels,
 * price, remark, online status, voice length and a follow button. Entries arrive through
 * addVChats, which appends to or replaces the list and then reorders it so online entries come
 * first, before refreshing every row. onCreateViewHolder stores the Context that binding, label
 * inflation and the unfollow dialog later use, so binding depends on at least one holder having
 * been created. Each holder sends its clicks to the shared VChatListener and finds its entry in
 * the adapter's list by adapter position. When an unfollow is confirmed, the entry is removed from
 * the local stores and the list, and a sticky DismissEvent is posted.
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.VChatEnity;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.event.DismissEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.view.SuperButton;
import braberio.renvefen.com.framework.view.flowlayout.FlowLayout;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.nearby.R;
import braberio.renvefen.com.nearby.vchat.VChatPresenter;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;

/**
 * 时聊列表Adapter
 */
public class VChatFollowAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for every row. Holders read it directly by adapter position, so its contents
     * must match what the RecyclerView was last told through notifyDataSetChanged.
     */
    private List<VChatEnity> vchatList;
    /**
     * Display mode fixed at construction. Only the value 2 shows the follow button, and only for
     * users whose sex value is not 2.
     */
    private int chatType;
    /**
     * Handed to each holder when that holder is created. setListener must therefore run before the
     * first onCreateViewHolder, because holders keep the listener they were given.
     */
    private VChatListener listener;
    /**
     * Label dictionary for the "chat_label" enum, read once in the constructor. If it is null,
     * bindLabels clears the chips and adds none.
     */
    private List<SystemParamsEnumEntity> labelList;
    /**
     * Null until the first onCreateViewHolder call. Binding and dialogs use it after that.
     */
    private Context context;
    private DisplayOptions displayOptions;

    public VChatFollowAdapter(int chatType) {
        this.chatType = chatType;
        // Shared by every avatar load and gives 10dp rounded corners. It uses the application
        // instance for the dp conversion because no view context exists yet at construction time.
        displayOptions = new DisplayOptions.Builder().setCornerRadius(DeviceInfo.dpToPx(RenveFenApplication.getInstance(),
                10.0F)).setLoadingResId(R.mipmap.nearby_loading_bg).setPlaceholderResId(R.mipmap.nearby_loading_bg).build();
        vchatList = new ArrayList<>();
        labelList = UserSession.getInstance().getEnumList("chat_label");
    }

    public void setListener(VChatListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty input is ignored completely, even when isClear is true. For example, a refresh
     * that returns 0 items keeps the old rows on screen.
     */
    public void addVChats(List<VChatEnity> vChats, boolean isClear) {
        if (vChats != null && vChats.size() > 0) {
            if (isClear) {
                this.vchatList.clear();
            }
            vchatList.addAll(vChats);
            // Sorting runs after appending, so online entries from a newly added page move ahead
            // of older offline ones instead of staying at the end.
            sortVChats();
            notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    private void sortVChats() {
        // Collections.sort is stable, so entries with the same online state keep their relative
        // order. For example, [A off, B on, C off, D on] becomes [B, D, A, C].
        Collections.sort(vchatList, new Comparator() {

            @Override
            public int compare(Object lhs, Object rhs) {
                return compareOnline((VChatEnity) lhs, (VChatEnity) rhs);
            }

            /**
             * 在线的排在前面
             */
            public int compareOnline(VChatEnity lhs, VChatEnity rhs) {
                boolean lhsOnline = lhs.getOnlineStatus() == 1;
                boolean rhsOnline = rhs.getOnlineStatus() == 1;
                // Returns a negative value when only lhs is online, which puts lhs first. Any
                // status other than 1 counts as offline.
                return lhsOnline == rhsOnline ? 0 : lhsOnline ? -1 : 1;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Overwritten on every holder creation with the parent's context. The binding and click
        // code read this field.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vchat, viewGroup, false);
        return new VChatViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VChatViewHolder vChatViewHolder = (VChatViewHolder) viewHolder;
        final VChatEnity vChat = vchatList.get(position);
        //加载头像
        ImageManager.getInstance().display(vChatViewHolder.headIcon, vChat.getPhotoUrl(), displayOptions);
        //显示昵称和VIP标识
        VipTextHelper.setVipText(context, vChatViewHolder.nicknameView, vChat.getNickName(), vChat.getVip() == 1,
                vChat.getVipLable());
        // The label chips are rebuilt on every bind because holders are recycled between entries.
        bindLabels(vChat.getLabel(), vChatViewHolder);
        //显示价格
        vChatViewHolder.priceView.setText(Html.fromHtml(context.getString(R.string.vchat_price,
                String.valueOf(vChat.getPrice()))));
        //显示个人签名
        if (!StringUtils.isWhitespaceOnly(vChat.getRemark())) {
            // The remark block is shown only when the remark has non-whitespace text. Otherwise
            // the whole service layout is removed from layout.
            vChatViewHolder.infoView.setText(vChat.getRemark());
            vChatViewHolder.serviceLayout.setVisibility(View.VISIBLE);
        } else {
            vChatViewHolder.serviceLayout.setVisibility(View.GONE);
        }
        //处理主播的活动状态
        if (vChat.getOnlineStatus() == 1) {
            // Status 1 means online. Only online entries show the start button, although the sex
            // check below can still hide it.
            vChatViewHolder.statusButton.setText("在线");
            vChatViewHolder.statusIcon.setImageResource(R.mipmap.icon_zaixian);
            vChatViewHolder.startButton.setVisibility(View.VISIBLE);
        } else {
            vChatViewHolder.statusButton.setText("离开");
            vChatViewHolder.statusIcon.setImageResource(R.mipmap.icon_likai);
            vChatViewHolder.startButton.setVisibility(View.GONE);
        }
        //该性别的用户不显示聊天和关注按钮
        if (UserSession.getInstance().getSex() == 2) {
            // A sex value of 2 overrides both the online check and chatType, hiding the chat and
            // follow buttons.
            vChatViewHolder.startButton.setVisibility(View.GONE);
            vChatViewHolder.followButton.setVisibility(View.GONE);
        } else if (chatType == 2) {
            //显示关注状态
            if (!vChat.isFollow()) {
                // The text and background reflect the current follow state. The click handler acts
                // only when the entry is already followed.
                vChatViewHolder.followButton.setText("关注");
                vChatViewHolder.followButton.setBackgroundResource(R.drawable.shape_red_round_radius_5_bg);
            } else {
                vChatViewHolder.followButton.setText("已关注");
                vChatViewHolder.followButton.setBackgroundResource(R.drawable.shape_vchat_follow_bg);
            }
        } else {
            // Any chatType other than 2 hides the follow button.
            vChatViewHolder.followButton.setVisibility(View.GONE);
        }
        //最后一项显示提示并去掉底部边距
        if (position == vchatList.size() - 1) {
            // Only the final row shows the follow hint and loses its bottom margin and padding.
            // For example, with 5 entries only position 4 does this.
            vChatViewHolder.followHint.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vChatViewHolder.itemView
                    .getLayoutParams();
            // The existing params are changed in place and then set again, so the view is asked to
            // lay out with the new margin.
            layoutParams.bottomMargin = 0;
            vChatViewHolder.itemView.setLayoutParams(layoutParams);
            vChatViewHolder.itemView.setPadding(0, 0, 0, 0);
        } else {
            vChatViewHolder.followHint.setVisibility(View.GONE);
        }
        //显示语音长度
        if (!TextUtils.isEmpty(vChat.getVoiceUrl())) {
            // Shows the stored length followed by a closing quotation mark. The voice area appears
            // only when a voice URL exists.
            vChatViewHolder.voiceLengthView.setText(vChat.getTimelength() + "”");
            vChatViewHolder.voiceLayout.setVisibility(View.VISIBLE);
        } else {
            vChatViewHolder.voiceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single item_vchat layout, so there is one view type.
        return 0;
    }

    @Override
    public int getItemCount() {
        return vchatList.size();
    }

    /**
     * 将以"-"分隔的标签枚举值显示为对应名称的标签
     *
     * @param vTypes
     * @param vchatViewHolder
     */
    public void bindLabels(String vTypes, VChatViewHolder vchatViewHolder) {
        // A null label string clears the chips. Otherwise the input is split on "-", and each part
        // is compared with every dictionary entry. For example, "1-3" gives one chip for each
        // entry whose value is "1" or "3", in input order, and parts with no match add nothing.
        if (vTypes == null) {
            vchatViewHolder.labelLayout.removeAllViews();
            return;
        } else {
            String[] spiltValues = vTypes.split("-");
            if (spiltValues == null || spiltValues.length <= 0) {
                return;
            } else {
                int length = spiltValues.length;
                vchatViewHolder.labelLayout.removeAllViews();
                for (int i = 0; i < length; i++) {
                    if (this.labelList != null) {
                        for (SystemParamsEnumEntity enumEntity : labelList) {
                            if (enumEntity.getEnumValue().equals(spiltValues[i])) {
                                // Inflated without a parent, so the params built below are the
                                // chip's only size information. The layout root must be a
                                // SuperButton because of the cast further down.
                                View labelView = LayoutInflater.from(context).inflate(R.layout.view_vchat_label, null);
                                //名称较长的标签使用更宽的按钮
                                int width;
                                // Names shorter than 5 characters get a 60dp chip and longer ones
                                // an 88dp chip. For example, a 4-character name gets 60dp and a
                                // 5-character name gets 88dp, and every chip is 20dp tall.
                                if (enumEntity.getEnumName().length() < 5) {
                                    width = DeviceInfo.dpToPx(context, 60.0F);
                                } else {
                                    width = DeviceInfo.dpToPx(context, 88.0F);
                                }
                                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width,
                                        DeviceInfo.dpToPx(context, 20.0F));
                                // 5dp right and bottom margins keep neighbouring chips in the
                                // FlowLayout apart.
                                params.rightMargin = DeviceInfo.dpToPx(context, 5.0F);
                                params.bottomMargin = DeviceInfo.dpToPx(context, 5.0F);
                                labelView.setLayoutParams(params);
                                ((SuperButton) labelView).setText(enumEntity.getEnumName());
                                vchatViewHolder.labelLayout.addView(labelView);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 列表项操作的回调
     */
    public interface VChatListener {

        /**
         * 更新用户关注情况
         *
         * @param chatId
         * @param isFollow
         * @param followCallback
         */
        void updateFollow(long chatId, boolean isFollow, VChatPresenter.FollowCallback followCallback);

        /**
         * 语音路径就绪时更新播放图标
         *
         * @param filePath
         * @param iconView
         */
        void setVoicePath(String filePath, ImageView iconView);

        /**
         * 点击开始聊天
         *
         * @param enity
         */
        void startChat(VChatEnity enity);

        /**
         * 点击播放语音
         *
         * @param voiceCallback
         * @param url
         * @param iconView
         */
        void playVoice(VChatPresenter.VoicePathCallback voiceCallback, String url, ImageView iconView);

    }

    /**
     * A non-static inner class, so its click handlers can reach the adapter's list, context and
     * notifyDataSetChanged.
     */
    public class VChatViewHolder extends RecyclerView.ViewHolder {

        private LoaderImageView headIcon;
        private SuperButton statusButton;
        private TextView nicknameView;
        private ImageView voiceIconView;
        private FlowLayout labelLayout;             /* 标签布局 */
        private TextView priceView;
        private SuperButton followButton;
        private SuperButton startButton;
        private View voiceLayout;
        /**
         * Captured when the holder is created. Clicks go to this listener, even if the adapter's
         * listener field changes later.
         */
        private VChatListener listener;
        private View serviceLayout;
        private TextView infoView;
        private ImageView statusIcon;
        private View followHint;
        private TextView voiceLengthView;

        public VChatViewHolder(View itemView, VChatListener listener) {
            super(itemView);
            headIcon = (LoaderImageView) itemView.findViewById(R.id.head_icon_iv);
            statusButton = (SuperButton) itemView.findViewById(R.id.status_btn);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname_tv);
            voiceIconView = (ImageView) itemView.findViewById(R.id.voice_icon_iv);
            labelLayout = (FlowLayout) itemView.findViewById(R.id.label_ll);
            priceView = (TextView) itemView.findViewById(R.id.chat_price_tv);
            followButton = (SuperButton) itemView.findViewById(R.id.follow_btn);
            startButton = (SuperButton) itemView.findViewById(R.id.start_btn);
            voiceLayout = itemView.findViewById(R.id.voice_ll);
            serviceLayout = itemView.findViewById(R.id.vchat_service_ll);
            this.listener = listener;
            infoView = (TextView) itemView.findViewById(R.id.vchat_info_tv);
            statusIcon = (ImageView) itemView.findViewById(R.id.status_iv);
            followHint = itemView.findViewById(R.id.vchat_follow_hint);
            voiceLengthView = (TextView) itemView.findViewById(R.id.voice_length_tv);
            // The handlers are attached once per holder and look up their entry when clicked, so
            // they still point at the right entry after recycling or re-sorting.
            setupClickListeners();
        }

        /**
         * 设置各按钮的点击事件
         */
        private void setupClickListeners() {
            //开始聊天的点击事件
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    // The adapter position is NO_POSITION while the holder is being removed or a
                    // data change has not been laid out yet. Returning here avoids indexing the
                    // list with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final VChatEnity enity = vchatList.get(position);
                    listener.startChat(enity);
                }
            });
            //语音播放的点击事件
            voiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final VChatEnity enity = vchatList.get(position);
                    // Tapping the voice area does nothing when the entry has no voice URL.
                    if (!TextUtils.isEmpty(enity.getVoiceUrl())) {
                        // Returns the resolved path together with this row's icon view, so the
                        // listener can update the icon of the row that was tapped.
                        VChatPresenter.VoicePathCallback callback = new VChatPresenter.VoicePathCallback() {
                            @Override
                            public void onPathReady(String path) {
                                listener.setVoicePath(path, voiceIconView);
                            }
                        };
                        listener.playVoice(callback, enity.getVoiceUrl(), voiceIconView);
                    }
                }
            });
            //关注按钮的点击事件，已关注时确认后取消关注
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final VChatEnity enity = vchatList.get(position);
                    // Only followed entries react to a tap, and a confirmation dialog appears
                    // before the unfollow. Tapping an unfollowed entry does nothing here.
                    if (enity.isFollow()) {
                        final PromptDialog dialog = new PromptDialog(context);
                        dialog.showWithTitleBackground(context.getString(R.string.vchat_unfollow_dialog),
                                new PromptDialog.PromptListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Passing false requests the unfollow. The local cleanup
                                        // below runs only when the presenter calls onConfirmed.
                                        listener.updateFollow(enity.getChatId(), false, new VChatPresenter
                                                .FollowCallback() {

                                            @Override
                                            public void onConfirmed() {
                                                // Drops the chat id from the active users and
                                                // deletes the stored follow record before the row
                                                // leaves the list.
                                                VChatManager.getInstance().removeActiveUserId(enity.getChatId());
                                                YSDaoMaster.getInstance().deleteVChatFollow(enity.getChatId());
                                                if (vchatList.size() > 0) {
                                                    // Removes by the entry captured at click time, not
                                                    // by position, because the list may have changed
                                                    // while the dialog and request were pending.
                                                    vchatList.remove(enity);
                                                }
                                                notifyDataSetChanged();
                                                // Posted as sticky, so a subscriber that registers
                                                // later still receives the event.
                                                EventBus.getDefault().postSticky(new DismissEvent());
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }, true, -1, false);
                        // The button labels are applied after the dialog has been shown.
                        dialog.setButtonTexts("取消", "确定");
                    }
                }
            });
        }


    }

}
