/*
 * Shows a list of users followed by exactly one footer row. getItemCount reports the list size
 * plus one, and getItemViewType marks the position equal to the size as type 1. createHolder then
 * inflates the footer layout for that position, and the holder looks up only the footer views. A
 * user row shows the nickname with VIP styling, the avatar, lock status, age, height and location,
 * plus a login time in mode 1. The footer tips show only in mode 1 with footerVisible set. Tapping
 * the avatar opens the user page, and tapping the row opens a chat.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.UserPagerActivity;

/**
 * 用户列表adapter，列表末尾附加一个footer
 */

public class UserListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Held by reference and not copied, so a caller's changes show up once the adapter is told to
     * refresh.
     */
    private List<UserInfo> users;
    /**
     * Held per instance. The constructor or a later setViewMode call decides the mode of this
     * adapter. Mode 1 turns on the login-time row and the footer tips.
     */
    private int viewMode;// 1 表示谁看过我
    /**
     * Defaults to false. Neither this setter nor setViewMode notifies the adapter, so a change
     * appears only when the footer or a row is bound again.
     */
    private boolean footerVisible;
    /**
     * Compared with "1" while binding the footer, so it must be non-null whenever the footer is
     * bound in mode 1 with footerVisible set.
     */
    private String footerFlag;

    public UserListAdapter(Context context, List<UserInfo> users, int viewMode, String footerFlag) {
        this.context = context;
        this.users = users;
        this.viewMode = viewMode;
        this.footerFlag = footerFlag;
    }

    public void setFooterVisible(boolean footerVisible)
    {
        this.footerVisible = footerVisible;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * View type 0 inflates the user row, and any other type inflates the footer. The type is
     * passed on so the holder looks up the matching views.
     */
    public UserViewHolder createHolder(ViewGroup parent, int viewType) {
        UserViewHolder holder = null;
        if (viewType == 0) {
            View focusItem = LayoutInflater.from(context).inflate(MineResources.LayoutIds.focus_item, parent, false);
            holder = new UserViewHolder(focusItem, viewType);
        } else {
            View focusFootItem = LayoutInflater.from(context).inflate(MineResources.LayoutIds.focus_item_footer, parent, false);
            holder = new UserViewHolder(focusFootItem, viewType);
        }
        return holder;
    }


    // 0 为用户条目，1 为列表末尾的footer
    @Override
    public int getItemViewType(int position) {
        // With 3 users, positions 0 to 2 are type 0 and position 3 is the footer. A null list
        // gives type 0, but getItemCount is then 0, so nothing is bound.
        return (null != users && users.size() == position) ? 1 : 0;
    }


    public void bindViewHolder(UserViewHolder holder, int position) {

        if (null != users && users.size() == position) {
            // New parameters are built on every bind, so a margin set by an earlier bind never
            // carries over. Outside the mode-1 branch the footer is 45dp tall with no margins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    DeviceInfo.dpToPx(context, 45));
            if (viewMode == 1 && footerVisible) {//谁看过我
                // Flag "1" adds a 50dp bottom margin below the footer, and any other flag gives
                // none.
                if(footerFlag.equals("1")){
                    layoutParams.setMargins(0,0,0,DeviceInfo.dpToPx(context,50));
                }else{
                    layoutParams.setMargins(0,0,0,0);
                }
                holder.saveTimeTips.setVisibility(View.VISIBLE);

            } else {
                holder.saveTimeTips.setVisibility(View.GONE);
            }
            holder.footerLayout.setLayoutParams(layoutParams);
        } else {

            // User rows assume a non-null list and a non-null entry, because userInfo is used
            // without a check.
            UserInfo userInfo = users.get(position);

            // A null getVip() is passed on as false. Vip value 1 is passed on as
            // true.
            if (null !=userInfo.getVip()){
                VipTextHelper.setVipText(context, holder.nickname, userInfo.getNickName(), userInfo.getVip() == 1 ? true : false, userInfo.getVipLable());
            } else {
                VipTextHelper.setVipText(context, holder.nickname, userInfo.getNickName(), false, userInfo.getVipLable());
            }
            // A new options object is built for every row bind, with 10dp corners and the same
            // loading placeholder.
            ImageManager.getInstance().display(holder.avatar, userInfo.getPhotoUrl(),
                    new DisplayOptions.Builder().setCornerRadius(DeviceInfo.dpToPx(context, 10))
                            .setPlaceholderResId(MineResources.DrawableIds.nearby_loading_bg)
                            .setLoadingResId(MineResources.DrawableIds.nearby_loading_bg).build());

            // Only locked status 2 shows the lock text. Every other value hides it, which also
            // clears the text left on a recycled row.
            if (userInfo.getLockedStatus() == 2) {
                holder.lockStatus.setText(MineResources.StringIds.mine_msg_lockStatus);
                holder.lockStatus.setVisibility(View.VISIBLE);
            } else {
                holder.lockStatus.setVisibility(View.GONE);
            }
            // A null or non-positive age shows the default text. Otherwise the number is followed
            // by the unit string, so 25 shows as "25" plus that unit.
            if (null != userInfo.getAge() && userInfo.getAge() > 0) {
                holder.ageText.setText(userInfo.getAge() + context.getString(MineResources.StringIds.age_company));
            } else {
                holder.ageText.setText(context.getString(MineResources.StringIds.mine_msg_userAge_dft));
            }
            if (null != userInfo.getHeight() && userInfo.getHeight() > 0) {
                holder.heightText.setText(userInfo.getHeight() + context.getString(MineResources.StringIds.height_company));
            } else {
                holder.heightText.setText(context.getString(MineResources.StringIds.secret));
            }


            // The address source depends on the user type. Type 1 looks up this user's province
            // and city ids. Type 5 uses the city and province names held by UserSession instead of
            // this user's ids. Every other type looks up the ids and drops blank or repeated
            // names.
            if (null != userInfo.getUserType() && Integer.valueOf(userInfo.getUserType()) == 1) {
                // Both ids must be non-null and positive, otherwise the text falls back to the
                // "secret" string. A failed lookup also shows "secret".
                if (userInfo.getCity() != null && userInfo.getProvince() != null && userInfo.getCity() > 0 && userInfo.getProvince() > 0) {
                    CityEntity result = UserSession.getInstance().findCityByIds(userInfo.getProvince(), userInfo.getCity());
                    if (null != result) {
                        if (StringUtils.isWhitespaceOnly(result.provenceName) || StringUtils.isWhitespaceOnly(result.cityName)) {
                            // no data for show city
                        } else {
                            // 直辖市
                            if (result.provenceName.equals(result.cityName)) {
                            }
                        }
                        // For type 1 the text is always the province name, a space, and then the
                        // city name.
                        holder.addressText.setText(result.provenceName + " " + result.cityName);
                    } else {
                        // 数据库中没有该城市
                        holder.addressText.setText(context.getString(MineResources.StringIds.secret));
                    }
                } else {
                    holder.addressText.setText(context.getString(MineResources.StringIds.secret));
                }
            } else if (null != userInfo.getUserType() && Integer.valueOf(userInfo.getUserType()) == 5) {
                // If either name held by the session is blank, "secret" is shown. When both names
                // are equal only one is shown, otherwise the province comes first.
                if (StringUtils.isWhitespaceOnly(UserSession.getInstance().getCityName()) || StringUtils.isWhitespaceOnly(UserSession.getInstance().getProvinceName())) {
                    // no data for show city
                    holder.addressText.setText(context.getString(MineResources.StringIds.secret));
                } else {
                    // 直辖市
                    if (UserSession.getInstance().getCityName().equals(UserSession.getInstance().getProvinceName())) {
                        holder.addressText.setText(UserSession.getInstance().getCityName());
                    } else {
                        holder.addressText.setText(UserSession.getInstance().getProvinceName() + " " + UserSession.getInstance().getCityName());
                    }
                }
            } else {
                if (userInfo.getCity() != null && userInfo.getProvince() != null && userInfo.getCity() > 0 && userInfo.getProvince() > 0) {
                    CityEntity result = UserSession.getInstance().findCityByIds(userInfo.getProvince(), userInfo.getCity());
                    if (null != result) {
                        // With a blank city and a non-blank province, only the province is shown.
                        // When the province is blank, addressText is not set here and keeps its
                        // earlier text.
                        if (StringUtils.isWhitespaceOnly(result.provenceName) || StringUtils.isWhitespaceOnly(result.cityName)) {
                            if (!StringUtils.isWhitespaceOnly(result.provenceName)) {
                                holder.addressText.setText(result.provenceName);
                            }
                        } else {
                            // 直辖市
                            if (result.provenceName.equals(result.cityName)) {
                                holder.addressText.setText(result.provenceName);
                            } else {
                                holder.addressText.setText(result.provenceName + " " + result.cityName);
                            }
                        }
                    } else {
                        holder.addressText.setText(context.getString(MineResources.StringIds.secret));
                    }
                } else {
                    holder.addressText.setText(context.getString(MineResources.StringIds.secret));
                }
            }

            // Only mode 1 touches the login-time row. It is shown with createTime, or hidden when
            // that value is blank. In other modes its visibility is left as it is.
            if (viewMode == 1) {
                holder.loginTimeLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isWhitespaceOnly(userInfo.getCreateTime())) {
                    holder.loginTime.setText(userInfo.getCreateTime());
                } else {
                    holder.loginTimeLayout.setVisibility(View.GONE);
                }
            }

            // Both the avatar and the whole row carry the position tag, and onClick tells them
            // apart by view id.
            holder.avatar.setOnClickListener(this);
            holder.avatar.setTag(position);
            holder.itemLayout.setOnClickListener(this);
            holder.itemLayout.setTag(position);
        }
    }


    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        // The avatar opens the user page directly through UserPagerActivity, passing the id as
        // text and the photo URL.
        if (v.getId() == MineResources.Id2.person_icon) {
            // The range check skips tags that point past the end of a list that has since shrunk.
            if (null != obj && obj instanceof Integer && users.size() > ((Integer) obj)) {
                UserPagerActivity.openUserPager(context, "" + users.get((int) obj).getUserId(), users.get((int) obj).getPhotoUrl());
            }
        } else if(v.getId() == MineResources.Id2.item_layout) {
            if (null != obj && obj instanceof Integer && users.size() > ((Integer) obj)) {
                UserInfo userInfo = users.get((int) obj);
                if (null != userInfo) {
                    Map<String, String> faceParams = new HashMap<String, String>();
                    faceParams.put("chatId", userInfo.getUserId() + "");
                    faceParams.put("chatNickName", userInfo.getNickName());
                    faceParams.put("chatAvatarUrl", userInfo.getPhotoUrl());
                    // The user id is turned into text and parsed as a long for the session check.
                    // An open session routes to VCHAT, otherwise CHAT, with the same parameters.
                    if (VChatManager.getInstance().isInSession(Long.parseLong(userInfo.getUserId() + ""))) {
                        String routerStr = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.VCHAT,
                                new JSONObject(faceParams));
                        UriRouter.getInstance().dispatch(context, routerStr);
                    } else {
                        String routerStr = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.CHAT,
                                new JSONObject(faceParams));
                        UriRouter.getInstance().dispatch(context, routerStr);
                    }
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows and no footer, while an empty list still gives one row, the
        // footer.
        return null != users ? users.size() + 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((UserViewHolder) holder, position);
    }


    /**
     * Only the fields for the holder's view type are looked up, and the others stay null.
     * bindViewHolder relies on the footer check choosing the same type that getItemViewType
     * reported.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public LoaderImageView avatar;
        public ImageView vipIcon;
        public TextView nickname;
        public TextView ageText;
        public TextView heightText;
        public TextView addressText;
        public View itemLayout;
        // 登录时间
        public TextView loginTime;
        // 登录时间标题
        public TextView loginTitle;
        // 登录时间布局
        public View loginTimeLayout;
        // 封号状态
        public TextView lockStatus;
        // 保留时间提示
        public TextView saveTimeTips;
        public View footerLayout;

        /**
         * The int argument is the view type: 0 fetches the user-row views and anything else
         * fetches the two footer views.
         */
        public UserViewHolder(View view, int position) {
            super(view);
            if (position == 0) {
                itemLayout = view.findViewById(MineResources.Id2.item_layout);
                avatar = (LoaderImageView) view.findViewById(MineResources.Id2.person_icon);
                vipIcon = (ImageView) view.findViewById(MineResources.Id2.vip_icon);
                nickname = (TextView) view.findViewById(MineResources.Id2.nickname_tv);
                ageText = (TextView) view.findViewById(MineResources.Id2.items_age);
                heightText = (TextView) view.findViewById(MineResources.Id2.items_height);
                addressText = (TextView) view.findViewById(MineResources.Id2.items_address);
                loginTime = (TextView) view.findViewById(MineResources.Id2.login_time);
                loginTitle = (TextView) view.findViewById(MineResources.Id2.login_title);
                loginTimeLayout = view.findViewById(MineResources.Id2.login_time_lay);
                lockStatus = (TextView) view.findViewById(MineResources.Id2.fengHao_tv);
            } else {
                saveTimeTips = (TextView) view.findViewById(MineResources.Id2.visitor_savetime_tips);
                footerLayout = view.findViewById(MineResources.Id2.focus_footer_rl);
            }
        }

    }
}
