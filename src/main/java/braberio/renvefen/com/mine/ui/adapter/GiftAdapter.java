/*
 * Lists received gifts together with their senders: avatar, name, VIP badge, send time, gift name
 * and count, charm value, and an underlined chat link. Data arrives through setGifts, which
 * replaces the list, or addGifts, which appends to it, and both refresh the whole list. Binding
 * stores the row position as a tag on the avatar and on the chat link. onClick reads that tag back
 * and routes, through UriRouter, either to a chat screen (VCHAT when VChatManager reports an open
 * session with the sender, otherwise CHAT) or to the sender's user page. The avatar display
 * options are built once and shared by all rows.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.httpclient.entity.GiftWithUser;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;

public class GiftAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Initialised here and never reassigned, so the null checks on this.gifts always pass. addAll
     * copies the element references into this list, so later changes to a caller's list do not
     * change the rows.
     */
    private List<GiftWithUser> gifts = new ArrayList<>();
    /**
     * Built once in the constructor with 8dp corners and reused for every avatar, including the
     * default avatar shown when there is no sender.
     */
    private DisplayOptions imageOptions;
    /**
     * The setter does not notify the adapter, so a change appears only as rows are bound again.
     */
    private boolean hideChatButton = false;

    public GiftAdapter(Context context) {
        this.context = context;
        this.imageOptions = new DisplayOptions.Builder()
                .setCornerRadius(DeviceInfo.dpToPx(this.context, 8))
                .setPlaceholderResId(MineResources.DrawableIds.nearby_loading_bg)
                .setLoadingResId(MineResources.DrawableIds.nearby_loading_bg).build();
    }

    /**
     * A null argument is ignored. Otherwise the items are appended and notifyDataSetChanged
     * rebinds every visible row.
     */
    public void addGifts(List<GiftWithUser> gifts){
        if(null!=this.gifts && null != gifts){
            this.gifts.addAll(gifts);
            notifyDataSetChanged();
        }
    }

    public void setHideChatButton(boolean hide) {
        this.hideChatButton = hide;
    }

    /**
     * Clearing and then delegating to addGifts gives a single full refresh. A null argument leaves
     * the current rows untouched.
     */
    public void setGifts(List<GiftWithUser> gifts){
        if(null!=this.gifts && null != gifts){
            this.gifts.clear();
            this.addGifts(gifts);
        }
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    public GiftViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(MineResources.LayoutIds.item_mine_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindViewHolder(GiftViewHolder holder, int position) {
        GiftWithUser giftWithUser = gifts.get(position);
        if (null != giftWithUser) {
            // 设置头像
            if (giftWithUser.getUserInfo() != null) {
                ImageManager.getInstance().display(
                        holder.avatar, giftWithUser.getUserInfo().getPhotoUrl(), imageOptions);
                holder.nameText.setText(giftWithUser.getUserInfo().getNickName());
                // A badge is chosen only when the vip value is 1. Label 1 clears the icon and
                // labels 2 to 5 each map to their own drawable. Any other label matches no case
                // and leaves the icon as it is.
                if (giftWithUser.getUserInfo().getVip() == 1) {
                    switch (giftWithUser.getUserInfo().getVipLable()) {
                        case 1:
                            holder.vipIcon.setImageBitmap(null);
                            break;
                        case 2:
                            holder.vipIcon.setImageResource(MineResources.DrawableIds.dzvip);
                            break;
                        case 3:
                            holder.vipIcon.setImageResource(MineResources.DrawableIds.hjvip);
                            break;
                        case 4:
                            holder.vipIcon.setImageResource(MineResources.DrawableIds.bjvip);
                            break;
                        case 5:
                            holder.vipIcon.setImageResource(MineResources.DrawableIds.zsvip);
                            break;
                    }
                } else {
                    holder.vipIcon.setImageBitmap(null);
                }
            } else {
                holder.vipIcon.setImageBitmap(null);
                ImageManager.getInstance().display(
                        holder.avatar, "drawable://" + MineResources.DrawableIds.ic_gift_defaultusr, imageOptions);
                holder.nameText.setText(context.getString(MineResources.StringIds.mine_gift_user_no));
            }
            // 设置赠送时间，去掉秒
            String createTime = giftWithUser.getCreateTime();
            if (!TextUtils.isEmpty(createTime)) {
                // Keeps everything before the last colon, which cuts off the seconds: a value
                // ending in 12:30:45 ends in 12:30. A non-empty value needs at least one colon,
                // because lastIndexOf returns -1 without one and substring(0, -1) throws.
                String time = createTime.substring(0, createTime.lastIndexOf(":"));
                holder.createTimeText.setText(time);
            }

            // The gift name and count fill the placeholders of the mine_gift_value resource
            // string.
            String price = context.getResources().getString(MineResources.StringIds.mine_gift_value,
                    giftWithUser.getName(), giftWithUser.getPresentNumber());
            holder.charmsText.setText(context.getString(
                    MineResources.StringIds.mine_gift_charms, giftWithUser.getCharmNumber()));
            holder.priceText.setText(price);
        }
        // Visibility is set on every bind because a recycled holder keeps whatever state it had
        // before.
        if (hideChatButton) {
            holder.chatButton.setVisibility(View.GONE);
        } else {
            holder.chatButton.setVisibility(View.VISIBLE);
        }
        // setFlags replaces all paint flags with underline alone, so anti-aliasing has to be
        // switched back on afterwards. Doing it the other way round would lose it.
        holder.chatButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.chatButton.getPaint().setAntiAlias(true);
        holder.chatButton.setOnClickListener(this);
        // The position tag is how the shared onClick finds the gift for the view that was tapped.
        holder.chatButton.setTag(position);
        holder.avatar.setOnClickListener(this);
        holder.avatar.setTag(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GiftViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onClick(View v) {
        Object tagObj = v.getTag();
        // instanceof already rules out null. The size check skips a tag that points past the end
        // of the list, for example after setGifts has replaced it with a shorter list.
        if (null != tagObj && tagObj instanceof Integer && gifts.size() > (int) tagObj) {
            GiftWithUser giftWithUser = gifts.get((int) tagObj);
            if (null != giftWithUser) {
                UserInfo userInfo = giftWithUser.getUserInfo();
                if (null != userInfo) {
                    // The view id decides the destination: the chat link opens a conversation, and
                    // the avatar opens the user page.
                    if (v.getId() == MineResources.Id2.gift_toChat_tv) {
                        Map<String, String> faceParams = new HashMap<String, String>();
                        faceParams.put("chatId", userInfo.getUserId() + "");
                        faceParams.put("chatNickName", userInfo.getNickName());
                        faceParams.put("chatAvatarUrl", userInfo.getPhotoUrl());
                        // The user id is turned into text and parsed back as a long for the
                        // session lookup. An open session selects VCHAT, otherwise CHAT, and both
                        // get the same three parameters as a JSON object.
                        if (VChatManager.getInstance().isInSession(Long.parseLong(userInfo.getUserId() + ""))) {
                            String routerStr = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.VCHAT,
                                    new JSONObject(faceParams));
                            UriRouter.getInstance().dispatch(context, routerStr);
                        } else {
                            String routerStr = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.CHAT,
                                    new JSONObject(faceParams));
                            UriRouter.getInstance().dispatch(context, routerStr);
                        }
                    } else if (v.getId() == MineResources.Id2.user_head_iv) {
                        Map<String, String> params = new HashMap<>();
                        // The user page is given only the id, as text, and the photo URL.
                        params.put("userPagerId", "" + userInfo.getUserId());
                        params.put("userPagerAvatarUrl", userInfo.getPhotoUrl());
                        String routerStr = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER,
                                new JSONObject(params));
                        UriRouter.getInstance().dispatch(context, routerStr);
                    }
                }
            }
        }
    }


    /**
     * Caches the views of one row so that binding does not search the layout again.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {

        private LoaderImageView avatar;
        private TextView nameText;
        private TextView createTimeText;
        private TextView priceText;
        private ImageView vipIcon;
        private TextView charmsText;
        private TextView chatButton;

        public GiftViewHolder(View itemView) {
            super(itemView);
            avatar = (LoaderImageView) itemView.findViewById(MineResources.Id2.user_head_iv);
            nameText = (TextView) itemView.findViewById(MineResources.Id2.user_name_tv);
            createTimeText = (TextView) itemView.findViewById(MineResources.Id2.create_time_tv);
            priceText = (TextView) itemView.findViewById(MineResources.Id2.gift_price_tv);
            vipIcon = (ImageView) itemView.findViewById(MineResources.Id2.vip_icon_iv);
            charmsText = (TextView) itemView.findViewById(MineResources.Id2.gift_charms_tv);
            chatButton = (TextView) itemView.findViewById(MineResources.Id2.gift_toChat_tv);
        }
    }


}
