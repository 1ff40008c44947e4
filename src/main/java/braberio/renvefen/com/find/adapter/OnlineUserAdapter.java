/*
 * Shows online users as fixed-size tiles in a RecyclerView and opens a user's page when a tile is
 * tapped. The constructor works out one tile width from the screen width. createItemHolder applies
 * that width to every inflated view, and bindItemHolder fills a holder from the UserInfo at its
 * position. Each bound tile stores its position as a tag and uses this adapter as its click
 * listener, so onClick can map a tap back into the current userList.
 */
package braberio.renvefen.com.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.find.R;
import braberio.renvefen.com.find.ui.activity.OnLineUserActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;

/**
 * 在线用户
 */
public class OnlineUserAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {

    private OnLineUserActivity activity;

    private ArrayList<UserInfo> userList;

    private int screenWidth;

    /**
     * Tile width in pixels, computed once in the constructor and read by createItemHolder for both
     * the outer and inner layout sizes.
     */
    private float itemWidth;

    public OnlineUserAdapter(OnLineUserActivity activity, ArrayList<UserInfo> userList) {
        this.activity = activity;
        this.userList = userList;
        // For example, a 1080px screen where 40dp converts to 120px gives an itemWidth of (1080 -
        // 120) / 3 = 320px.
        screenWidth = DeviceInfo.getScreenWidth(activity);
        // three items per row, screen width minus 40dp of spacing
        itemWidth = ((screenWidth - DeviceInfo.dpToPx(activity, 40.0F)) / 3.0F);
    }

    /**
     * Replaces the backing list and redraws every row; a null list is accepted, since getItemCount
     * then reports zero and onClick ignores taps.
     */
    public void setUserList(ArrayList<UserInfo> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((OnlineUserViewHolder) holder, position);
    }

    public OnlineUserViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_online_user, parent, false);

        // The outer view is itemWidth wide and 40dp taller than it is wide, which leaves room
        // below the square area; with the numbers above it is 320 by 440px.
        v.setLayoutParams(new LinearLayout.LayoutParams((int) itemWidth, (int) itemWidth + DeviceInfo.dpToPx(activity, 40.0F)));

        // The clickable inner layout is 8dp shorter than the outer view, which makes it 320 by
        // 416px in the same example.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) itemWidth, (int) itemWidth + DeviceInfo.dpToPx(activity, 32.0F));
        v.findViewById(R.id.online_user_ll).setLayoutParams(lp);

        return new OnlineUserViewHolder(v);
    }

    public void bindItemHolder(OnlineUserViewHolder holder, int pos) {
        // A null entry returns before anything in the holder is touched.
        final UserInfo userInfo = userList.get(pos);
        if (userInfo == null) {
            return;
        }

        // The label is shown only when vip equals 1 and the label value is not 1, and the name is
        // then capped at four ems to leave space for it.
        if (userInfo.getVip() == 1 && userInfo.getVipLable() != 1) {
            holder.nameView.setMaxEms(4);
            holder.vipLabelView.setVisibility(View.VISIBLE);
        } else {
            holder.vipLabelView.setVisibility(View.GONE);
        }

        if (!StringUtils.isWhitespaceOnly(userInfo.getNickName())) {
            holder.nameView.setText(userInfo.getNickName());
        }

        // Label values 2 to 5 each select one of four badge images; any other value sets no image
        // here.
        if (userInfo.getVipLable() == 2) {
            holder.vipLabelView.setImageResource(R.mipmap.w_me_hyzx_icon_byhy);//包月会员
        } else if (userInfo.getVipLable() == 3) {
            holder.vipLabelView.setImageResource(R.mipmap.w_me_hyzx_icon_hjvip);//黄金会员
        } else if (userInfo.getVipLable() == 4) {
            holder.vipLabelView.setImageResource(R.mipmap.w_me_hyzx_icon_bjvip);//白金会员
        } else if (userInfo.getVipLable() == 5) {
            holder.vipLabelView.setImageResource(R.mipmap.w_me_hyzx_icon_zsvip);//钻石会员
        }

        // Without an age, the default age string resource is shown instead of a number with its
        // unit.
        if (userInfo.getAge() != null) {
            holder.ageView.setText(userInfo.getAge() + activity.getString(R.string.age_company));
        } else {
            holder.ageView.setText(activity.getString(R.string.mine_msg_userAge_dft));
        }

        // The avatar loads as a circle, using the same drawable while loading and as the
        // placeholder.
        ImageManager.getInstance().display(holder.iconView, userInfo.getPhotoUrl(), new DisplayOptions.Builder().setCircle(true)
                .setLoadingResId(R.mipmap.ranking_loading_bg).setPlaceholderResId(R.mipmap.ranking_loading_bg).build());
        // Storing the adapter position as the tag lets one listener serve every tile.
        holder.itemLayout.setTag(Integer.valueOf(pos));
        holder.itemLayout.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return userList != null ? userList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Rejects a missing or non-Integer tag, and a position past the end of the list as it is
        // at click time, which may differ from the list that was bound.
        if (tag == null || !(tag instanceof Integer) || userList == null ||
                ((Integer) tag).intValue() >= userList.size()) {

            return;
        }

        Integer index = (Integer) tag;
        UserInfo userInfo = userList.get(index);

        // Only the online_user_ll layout is handled; it opens the user page, passing the id and
        // avatar URL as JSON parameters routed through UriRouter.
        if (userInfo != null && v.getId() == R.id.online_user_ll) {
            Map<String, String> pgMap = new HashMap<String, String>();
            pgMap.put("userPagerId", "" + userInfo.getUserId());
            pgMap.put("userPagerAvatarUrl", userInfo.getPhotoUrl());
            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(pgMap));
            UriRouter.getInstance().dispatch(activity, uri);
        }
    }

    /**
     * Looks up the tile's views once per inflated view, so binding needs no further lookups.
     */
    public static class OnlineUserViewHolder extends RecyclerView.ViewHolder {
        public LoaderImageView iconView;

        public TextView nameView;

        public TextView ageView;

        public ImageView vipLabelView;

        public View itemLayout;

        public OnlineUserViewHolder(View itemView) {
            super(itemView);
            iconView = (LoaderImageView) itemView.findViewById(R.id.online_user_icon_iv);
            nameView = (TextView) itemView.findViewById(R.id.online_user_name_tv);
            ageView = (TextView) itemView.findViewById(R.id.online_user_age_tv);
            vipLabelView = (ImageView) itemView.findViewById(R.id.online_user_vip_label_iv);
            itemLayout = itemView.findViewById(R.id.online_user_ll);
        }
    }

}
