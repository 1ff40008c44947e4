package braberio.renvefen.com.inbox.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.MessageType;
import braberio.renvefen.com.daobase.db.entity.RecentChatEntity;
import braberio.renvefen.com.framework.chat.EmojiSpanner;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.inbox.InboxResourceIds.DrawableResourceIds;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.inbox.view.ViewHitUtils;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.DeviceInfo;

/**
 * Adapter for the recent-chat list. It shows one row per entity plus a single footer row after the
 * last one, has an optional delete-selection mode, and pins or unpins an entry on swipe.
 */
public class RecentChatAdapter extends
        RecyclerView.Adapter implements
        SwipeableItemAdapter<RecentChatAdapter.ItemViewHolder> {

    private RecentItemListener listener;
    /**
     * Read only while a row is bound, so a change through setSwipeOffset applies only to rows
     * bound afterwards.
     */
    private float swipeOffset = 0.3f;
    private Context context;

    private View.OnClickListener mContentClickHandler;
    private View.OnClickListener mDeleteClickHandler;
    /**
     * Holds the caller's list itself, not a copy. The caller's later changes and the pinned flags
     * set by the swipe actions are seen on both sides.
     */
    private ArrayList<RecentChatEntity> items = null;

    private boolean deleteMode = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public RecentChatAdapter(ArrayList<RecentChatEntity> list) {
        items = list;
        // Both click handlers are built once here and shared by every row, so binding creates no
        // new listeners.
        mContentClickHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentClick(v);
            }
        };

        mDeleteClickHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClick(v);
            }
        };

        // enable stable ids; item ids are the positions
        setHasStableIds(true);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSwipeOffset(float swipeOffset) {
        this.swipeOffset = swipeOffset;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    /**
     * Only swaps the reference; nothing here refreshes rows already shown.
     */
    public void setItems(ArrayList<RecentChatEntity> items) {
        this.items = items;
    }

    private void onContentClick(View view) {
        if (listener != null) {
            listener.onItemClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(view));
        }
    }

    private void onDeleteClick(View view) {

        if (listener != null) {
            listener.onDeleteClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(view));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The row at index items.size() is the footer, which is why the count is one more than the
        // list size. With 5 entries, positions 0 to 4 get type 0 and position 5 gets type 1.
        if (items != null && items.size() == position) {
            return 1;
        } else {
            return 0;
        }
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemViewHolder vh;
        // Type 0 is an entry row; any other type gets the footer layout, whose holder has none of
        // its view fields looked up.
        if (viewType == 0) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutResources.list_item_swipe_recent, parent, false);
            vh = new ItemViewHolder(v1, viewType);
        } else {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutResources.item_recetntcontant_footer, parent, false);
            vh = new ItemViewHolder(v1, viewType);
        }

        return vh;
    }

    public void bindItem(ItemViewHolder holder, int position) {


        // Skips the footer position, whose holder fields are all null; any other position must
        // have a list entry behind it.
        if ((items == null || items.size() != position) && items.get(position) != null) {

            if (deleteMode) {
                // The active assistant's row cannot be selected for deletion. INVISIBLE rather
                // than GONE keeps its space, so its text lines up with the other rows.
                if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().isActive() &&
                        UserSession.getInstance().getAssistant().getUserId() == items.get(position).getUserId()) {
                    holder.deleteSelectIcon.setVisibility(View.INVISIBLE);
                } else {
                    holder.deleteSelectIcon.setVisibility(View.VISIBLE);
                    if (items.get(position).isDelSel()) {
                        holder.deleteSelectIcon.setBackgroundResource(DrawableResourceIds.w_btn_xx_sel);
                    } else {
                        holder.deleteSelectIcon.setBackgroundResource(DrawableResourceIds.w_btn_xx_nor);
                    }
                }
            } else {
                // Outside delete mode the selector takes no space at all.
                holder.deleteSelectIcon.setVisibility(View.GONE);
            }

            ImageManager.getInstance().display(holder.avatarImage, items.get(position).getPhotoUrl(),
                    new DisplayOptions.Builder().setCornerRadius(DeviceInfo.dpToPx(holder.avatarImage.getContext(), 10.0F)).setLoadingResId(DrawableResourceIds.nearby_loading_bg).setPlaceholderResId(DrawableResourceIds.nearby_loading_bg).build());

            // For this message type, square brackets are removed before emoji spanning, so "[abc]"
            // shows as "abc". The text must be non-null here.
            if (null != items.get(position).getType() && items.get(position).getType().equals(String.valueOf(MessageType.MSG_TYPE_ADVERT))) {
                String text = items.get(position).getText();
                text = text.replace("[", "");
                text = text.replace("]", "");
                holder.messageText.setText(EmojiSpanner.spanEmoji(holder.messageText.getContext(), text));

            } else {
                holder.messageText.setText(EmojiSpanner.spanEmoji(holder.messageText.getContext(), items.get(position).getText()));

            }
            // Rows with a negative user id show no time. The text is cleared as well as hidden, so
            // a reused holder shows nothing stale.
            if (items.get(position).getUserId() < 0) {
                holder.timeText.setText("");
                holder.timeText.setVisibility(View.INVISIBLE);
            } else {
                DateUtils.bindChatTime(holder.timeText, items.get(position).getMsgTime(), "0");
                holder.timeText.setVisibility(View.VISIBLE);
            }

            holder.nicknameText.setText(items.get(position).getNickName());
            if (items.get(position).getUnreadcount() > 0) {
                holder.unreadText.setVisibility(View.VISIBLE);
                // The badge is capped: 42 shows "42" and 150 shows "99". A count of 0 or less
                // hides it.
                holder.unreadText.setText(items.get(position).getUnreadcount() > 99 ? "99" : "" + items.get(position).getUnreadcount());
            } else {

                holder.unreadText.setVisibility(View.GONE);
            }

            if (items.get(position).getUserType() == 5) {
                holder.onlineText.setVisibility(View.INVISIBLE);
            } else {
                holder.onlineText.setVisibility(View.INVISIBLE);
            }

            if (items.get(position).getVip() == 1) {
                VipTextHelper.setVipText(context, holder.nicknameText, items.get(position).getNickName(), true, items.get(position).getVipLable());
            } else {
                VipTextHelper.setVipText(context, holder.nicknameText, items.get(position).getNickName(), false, items.get(position).getVipLable());
            }


            // && binds tighter than ||. The icon shows for a same city and province match, or for
            // user type 5 when the session has a location; the assistant checks below can still
            // hide it.
            if (items.get(position).getCity() == UserSession.getInstance().getCity() && items.get(position).getProvince() == UserSession.getInstance().getProvince() || ((items.get(position).getUserType() == 5) && UserSession.getInstance().hasLocation())) {
                // The active assistant's id and the assistant's secondary user id both hide the
                // icon; the secondary id is matched even when the assistant is not active.
                if ((UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().isActive() &&
                        UserSession.getInstance().getAssistant().getUserId() == items.get(position).getUserId()) ||
                        (UserSession.getInstance().getAssistant() != null &&
                                UserSession.getInstance().getAssistant().getSecondaryUserId() == items.get(position).getUserId())) {
                    holder.locationIcon.setVisibility(View.GONE);
                } else {
                    holder.locationIcon.setVisibility(View.VISIBLE);
                }

            } else {
                holder.locationIcon.setVisibility(View.GONE);
            }

            if (items.get(position).getFtype() == 2) {
                holder.freeChatText.setVisibility(View.GONE);
            } else {
                holder.freeChatText.setVisibility(View.GONE);
            }

            // Lock status 2 uses a string resource and 4 a fixed text; any other status hides the
            // badge.
            if (items.get(position).getLockStatus() == 2) {
                holder.badgeText.setText(MineResources.StringIds.mine_msg_lockStatus);
                holder.badgeText.setVisibility(View.VISIBLE);
            } else if (items.get(position).getLockStatus() == 4) {
                holder.badgeText.setText("已注销");
                holder.badgeText.setVisibility(View.VISIBLE);
            } else {
                holder.badgeText.setVisibility(View.GONE);
            }


            // Runs after the message text was set above, so on the assistant's row the fixed
            // prompt replaces the last message.
            if (UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().getUserId() == items.get(position).getUserId()) {
                holder.assistantText.setVisibility(View.VISIBLE);
                holder.messageText.setText("使用遇到问题？点我帮你搞定！");
            } else {
                holder.assistantText.setVisibility(View.GONE);
            }


            if (items.get(position).getUserType() == 3 || items.get(position).getUserType() == 7) {
                holder.assistantText.setVisibility(View.VISIBLE);
            } else {
                holder.assistantText.setVisibility(View.GONE);
            }


            final RecentChatEntity item = items.get(position);

            holder.container.setOnClickListener(mContentClickHandler);
            holder.deleteButton.setOnClickListener(mDeleteClickHandler);

            // the assistant conversation cannot be swiped
            if ((UserSession.getInstance().getAssistant() != null && UserSession.getInstance().getAssistant().isActive() &&
                    UserSession.getInstance().getAssistant().getUserId() == items.get(position).getUserId())) {

                holder.setMaxLeftSwipeAmount(0f);
                holder.setMaxRightSwipeAmount(0f);
                holder.setSwipeItemHorizontalSlideAmount(0f);

            } else {

                // The assistant's row gets zero for all three values. Other rows get the negated
                // swipeOffset, and the third value is that same negated offset only for a pinned
                // entry (-0.3 with the default) and 0 otherwise.
                holder.setMaxLeftSwipeAmount(-swipeOffset);
                holder.setMaxRightSwipeAmount(0f);
                holder.setSwipeItemHorizontalSlideAmount(item.isPinned() ? (-swipeOffset) : 0);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Null items gives 0 rows, not even the footer; an empty list gives 1, the footer alone.
        int itemCount = items == null ? 0 : items.size() + 1;
        return itemCount;
    }

    @Override
    public int onGetSwipeReactionType(ItemViewHolder holder, int position, int x, int y) {
        // swipe only when the touch is inside the swipeable container
        if (ViewHitUtils.isPointInView(holder.getSwipeableContainerView(), x, y)) {
            return 8194;
        }
        // disable swipe
        return 0;
    }

    /**
     * Required by advrecyclerview 0.11.0, which no longer refreshes the list itself when a swipe
     * starts; refreshing here keeps the behaviour of the release this adapter was written for.
     */
    @Override
    public void onSwipeItemStarted(ItemViewHolder holder, int position) {
        notifyDataSetChanged();
    }

    @Override
    public void onSetSwipeBackground(
            ItemViewHolder holder,
            int position,
            int type) {
    }

    @Override
    public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeItem(
            ItemViewHolder holder,
            int position,
            int result) {
        Log.d("MySwipeableItemAdapter", "onSwipeItem(position = " + position + ", result = " + result + ")");
        com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction action;
        // Result 2 builds a pin action. Every other result unpins, except at position -1, where no
        // action is returned.
        switch (result) {
            case 2:
                action = new PinAction(this, position);

                break;
            default:
                if (position != -1) {
                    action = new UnpinAction(this, position);
                } else {
                    action = null;
                }
                break;
        }

        return action;
    }

    public void setListener(RecentItemListener listener) {
        this.listener = listener;
    }

    /**
     * Receiver for row events; the click methods receive a View rather than a position.
     */
    public interface RecentItemListener {
        void onItemPinned(int position);

        void onItemClicked(View v);

        void onDeleteClicked(View v);
    }

    /**
     * Holder for both row kinds. View fields are looked up only for type 0, so for the footer they
     * all stay null and getSwipeableContainerView() returns null.
     */
    public static class ItemViewHolder extends AbstractSwipeableItemViewHolder {

        public FrameLayout container;
        public TextView deleteButton;
        public TextView nicknameText;
        public TextView messageText;
        public TextView timeText;
        public LoaderImageView avatarImage;
        public TextView unreadText;
        public ImageView locationIcon;
        public TextView freeChatText;
        public ImageView deleteSelectIcon;
        public View onlineText;
        public TextView badgeText;
        public TextView assistantText;


        public ItemViewHolder(View v, int type) {
            super(v);
            if (type == 0) {
                container = (FrameLayout) v.findViewById(Id.isr_container);
                deleteButton = (TextView) v.findViewById(Id.isr_del_tv);
                nicknameText = (TextView) v.findViewById(Id.irc_nickname_tv);
                messageText = (TextView) v.findViewById(Id.irc_message_tv);
                timeText = (TextView) v.findViewById(Id.irc_time_tv);
                avatarImage = (LoaderImageView) v.findViewById(Id.irc_avator_liv);
                unreadText = (TextView) v.findViewById(Id.irc_unread_tv);
                locationIcon = (ImageView) v.findViewById(Id.irc_loc_iv);
                freeChatText = (TextView) v.findViewById(Id.icr_freechat_tv);
                deleteSelectIcon = (ImageView) v.findViewById(Id.irc_del_sel_iv);
                onlineText = v.findViewById(Id.irc_online_tv);
                badgeText = (TextView) v.findViewById(Id.ic_fengHao_tv);
                assistantText = (TextView) v.findViewById(Id.icr_assistion_tv);
            }

        }

        @Override
        public View getSwipeableContainerView() {
            return container;
        }
    }

    /**
     * Pins the entry at the given position when onPerformAction() runs and reports it in
     * onSlideAnimationEnd(). The position is fixed at creation, so the list must not be reordered
     * or shrunk before onPerformAction() runs, or another entry (or none) is touched.
     */
    private static class PinAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection {

        private RecentChatAdapter owner;
        private final int position;
        private boolean pinnedInSwipe;

        PinAction(RecentChatAdapter owner, int position) {
            this.owner = owner;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            RecentChatEntity item = owner.items.get(position);
            // An entry that is already pinned is left as it is and pinnedInSwipe stays false, so
            // no callback is sent for it.
            if (!item.isPinned()) {
                item.setPinned(true);
                owner.notifyItemChanged(position);
                pinnedInSwipe = true;
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
            // Only a pin made by this action is reported, so the listener hears of each pin once.
            if (pinnedInSwipe) {
                if (owner.listener != null) {
                    owner.listener.onItemPinned(position);
                }
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Drops the adapter reference. onPerformAction() and onSlideAnimationEnd() dereference
            // owner, so they must not run after this.
            owner = null;
        }
    }

    /**
     * Clears the pinned flag of the entry at the given position. The same fixed-position rule as
     * PinAction applies, and no listener is told.
     */
    private static class UnpinAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault {

        private RecentChatAdapter owner;
        private final int position;

        UnpinAction(RecentChatAdapter owner, int position) {
            this.owner = owner;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            RecentChatEntity item = owner.items.get(position);
            // An entry that is not pinned is left untouched.
            if (item.isPinned()) {
                item.setPinned(false);
                owner.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            owner = null;
        }
    }
}
