/*
 * Lists search results in a RecyclerView, one row per UserInfo, and sends a tap either to a chat
 * or to the user's page. createItemHolder inflates a row, and bindItemHolder fills it with the
 * VIP-styled nickname, avatar, age, height, distance, city and education. The city and education
 * come from lookups held by UserSession. The avatar and the whole-row layout both store the
 * position as a tag and share this adapter as listener, and onClick tells them apart by view id.
 */
package braberio.renvefen.com.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.find.R;
import braberio.renvefen.com.find.ui.activity.SearchResultActivity;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;

public class SearchResultAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private String avatarUrl;

    /**
     * Set by bindItemHolder to the locally stored record of the most recently bound user that has
     * an id.
     */
    private UserInfo cachedUser;

    private SearchResultActivity activity;

    /**
     * May be null; getItemCount then returns zero and onClick ignores taps.
     */
    private List<UserInfo> userList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemHolder((SearchResultViewHolder) viewHolder, i);
    }

    public SearchResultAdapter(SearchResultActivity activity, List<UserInfo> userList) {
        this.activity = activity;
        this.userList = userList;
    }

    /**
     * Swapping the list redraws every row, and the positions stored in tags refer to the new list
     * from then on.
     */
    public void setUserList(List<UserInfo> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public SearchResultViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate((R.layout.view_search_result_itmes), parent, false);
        return new SearchResultViewHolder(v);
    }

    public void bindItemHolder(SearchResultViewHolder holder, int pos) {

        // Entries must be non-null here, because the getters below are called without a check.
        final UserInfo userInfo = userList.get(pos);

        // Looks up the stored record by the id converted to a string; a user without an id leaves
        // cachedUser as an earlier bind set it.
        if (userInfo.getUserId() != null) {
            cachedUser = YSDaoMaster.getInstance().queryUserInfoByUserid("" + userInfo.getUserId());
        }

        // VipTextHelper receives the name, whether vip equals 1, and the label value, and sets the
        // nickname view's text itself.
        VipTextHelper.setVipText(activity, holder.nickNameView, userInfo.getNickName(), userInfo.getVip() == 1, userInfo.getVipLable());

        // The avatar uses 10dp rounded corners rather than a circle, with one drawable for both
        // loading and placeholder.
        ImageManager.getInstance()
                .display(holder.iconView, userInfo.getPhotoUrl(), new DisplayOptions.Builder()
                        .setCornerRadius(DeviceInfo.dpToPx(activity, 10.0F))
                        .setLoadingResId(R.mipmap.nearby_loading_bg)
                        .setPlaceholderResId(R.mipmap.nearby_loading_bg).build());

        // Age and height are shown only when present and positive; otherwise the view is hidden,
        // so a recycled row does not keep the previous user's value.
        if (userInfo.getAge() != null && userInfo.getAge() > 0) {
            holder.ageView.setVisibility(View.VISIBLE);
            holder.ageView.setText(userInfo.getAge() + activity.getString(R.string.age_company));
        } else {
            holder.ageView.setVisibility(View.GONE);
        }

        if (userInfo.getHeight() != null && userInfo.getHeight() > 0) {
            holder.heightView.setVisibility(View.VISIBLE);
            holder.heightView.setText(userInfo.getHeight() +
                    activity.getString(R.string.height_company));
        } else {
            holder.heightView.setVisibility(View.GONE);
        }

        if (userInfo.getDistance() != null) {
            // The value is treated as metres and formatted in kilometres to one decimal place.
            // Locale.US keeps the dot as separator, so the "0.0" comparison works under any device
            // locale. For example, 1549 shows "1.5km", while 40 formats as "0.0" and shows
            // "<100m".
            String distance = String.format(Locale.US, "%.1f", ((double) userInfo.getDistance() / 1000));
            if (distance.equals("0.0")) {
                holder.distanceView.setText("<100m");
            } else {
                holder.distanceView.setText(distance + "km");
            }
        } else {
            // Without a distance, a string resource is shown in its place.
            holder.distanceView.setText(activity.getString(R.string.yue_msg_search_tv));
        }

        // Made visible first because each failing branch below hides it, and a recycled row may
        // arrive with it hidden.
        holder.addressView.setVisibility(View.VISIBLE);
        // The city is looked up only when both the province and city ids are positive; a missing
        // entry or a blank city name hides the view.
        if (userInfo.getCity() != null && userInfo.getProvince() != null &&
                userInfo.getCity() > 0 && userInfo.getProvince() > 0) {
            CityEntity entity = UserSession.getInstance().findCityByIds(userInfo.getProvince(), userInfo.getCity());
            if (entity != null) {
                if (!StringUtils.isWhitespaceOnly(entity.cityName)) {
                    holder.addressView.setText(entity.cityName);
                } else {
                    holder.addressView.setVisibility(View.GONE);
                }
            } else {
                holder.addressView.setVisibility(View.GONE);
            }
        } else {
            holder.addressView.setVisibility(View.GONE);
        }

        if (userInfo.getEducationLevel() != null) {
            // The education text comes from the enum table under the key educationLevel, matched
            // by the level as a string; no match or a blank name hides the view.
            SystemParamsEnumEntity entity = UserSession.getInstance().findEnumByValue("educationLevel",
                    "" + userInfo.getEducationLevel());
            if (entity != null && !StringUtils.isWhitespaceOnly(entity.getEnumName())) {
                holder.educationView.setVisibility(View.VISIBLE);
                holder.educationView.setText(entity.getEnumName());
            } else {
                holder.educationView.setVisibility(View.GONE);
            }
        } else {
            holder.educationView.setVisibility(View.GONE);
        }

        // Both the avatar and the whole row carry the position and this listener; onClick picks
        // the action by which of the two was tapped.
        holder.iconView.setTag(Integer.valueOf(pos));
        holder.iconView.setOnClickListener(this);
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
        // Drops taps whose tag is missing, is not an Integer, or points past the end of the
        // current list.
        if (tag == null || !(tag instanceof Integer) || userList == null ||
                userList.size() <= (Integer) tag) {
            return;
        }

        Integer index = (Integer) tag;
        UserInfo userInfo = userList.get(index);
        if (userInfo != null) {
            // A row tap opens a chat with the user's id, nickname and avatar. If VChatManager
            // reports an open session for that id, the VCHAT path is used; otherwise the plain
            // CHAT path is used.
            if (v.getId() == R.id.search_item_layout) {
                HashMap<String, String> wrapper = new HashMap<String, String>();
                wrapper.put("chatId", "" + userInfo.getUserId());
                wrapper.put("chatNickName", userInfo.getNickName());
                wrapper.put("chatAvatarUrl", userInfo.getPhotoUrl());
                if (VChatManager.getInstance().isInSession(Long.parseLong("" + userInfo.getUserId()))) {
                    String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.VCHAT, new JSONObject(wrapper));
                    UriRouter.getInstance().dispatch(activity, uri);
                } else {
                    String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.CHAT, new JSONObject(wrapper));
                    UriRouter.getInstance().dispatch(activity, uri);
                }
            } else if (v.getId() == R.id.search_item_icon) {
                Map<String, String> pgMap = new HashMap<String, String>();
                pgMap.put("userPagerId", "" + userInfo.getUserId());
                // The avatar parameter comes from the clicked user's photo.
                pgMap.put("userPagerAvatarUrl", userInfo.getPhotoUrl());
                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(pgMap));
                UriRouter.getInstance().dispatch(activity, uri);
            }
        }
    }

    /**
     * Looks up every row view once, when the row is inflated, so binding reads the fields
     * directly.
     */
    public static class SearchResultViewHolder extends RecyclerView.ViewHolder {

        public View itemLayout;

        public LoaderImageView iconView;

        public TextView nickNameView;

        public TextView ageView;

        public TextView heightView;

        public TextView addressView;

        public TextView distanceView;

        public View distanceLayout;

        public TextView fengHaoView;

        public TextView educationView;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.search_item_layout);
            iconView = (LoaderImageView) itemView.findViewById(R.id.search_item_icon);
            nickNameView = (TextView) itemView.findViewById(R.id.search_item_nickName);
            ageView = (TextView) itemView.findViewById(R.id.search_item_age);
            heightView = (TextView) itemView.findViewById(R.id.search_item_height);
            addressView = (TextView) itemView.findViewById(R.id.search_item_address);
            distanceView = (TextView) itemView.findViewById(R.id.search_item_distance);
            distanceLayout = itemView.findViewById(R.id.search_distance_lay);
            fengHaoView = (TextView) itemView.findViewById(R.id.search_item_fengHao_tv);
            educationView = (TextView) itemView.findViewById(R.id.search_item_education);
        }
    }

}
