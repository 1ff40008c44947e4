/*
 * Binds nearby users to RecyclerView rows and handles two kinds of tap per row. onBindViewHolder
 * builds the name with or without VIP styling, loads the avatar, and formats distance, age and
 * height. It also colours the greet button from the user's canSayHi flag. Both the row and the
 * greet layout are tagged with the position. onClick turns that tag back into a UserInfo. A greet
 * tap either sends a greeting and updates the local database and KeepFriendManager, or shows a
 * dialog that leads to the VIP page. A row tap saves the user and routes to that user's page. The
 * host fragment supplies the context, strings and activity.
 */
package braberio.renvefen.com.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.find.ResourceIds.ColorIds;
import braberio.renvefen.com.find.ResourceIds.DrawableIds;
import braberio.renvefen.com.find.ResourceIds.LayoutIds;
import braberio.renvefen.com.find.ResourceIds.MipmapIds;
import braberio.renvefen.com.find.ResourceIds.StringIds;
import braberio.renvefen.com.find.ResourceIds.ViewIds;
import braberio.renvefen.com.find.ui.fragment.NearByFragment;
import braberio.renvefen.com.framework.manager.KeepFriendManager;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.imsocket.SayHiHelper;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;

/**
 * 描述：附近列表适配器
 */
public class NearbyUserAdapter extends RecyclerView.Adapter<NearbyUserAdapter.NearbyViewHolder> implements View.OnClickListener{

    /**
     * May be null; getItemCount then returns 0 and onClick ignores taps.
     */
    private List<UserInfo> users;
    private NearByFragment mHost;
    /**
     * Created on first need and reused for every later VIP prompt.
     */
    private PromptDialog loadingDialog;

    public NearbyUserAdapter(NearByFragment nearByFragment, List<UserInfo> users) {
        mHost = nearByFragment;
        this.users = users;
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public NearbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the item root's layout params
        // are kept while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mHost.getContext()).inflate(LayoutIds.nearby_list_itme, parent, false);
        NearbyViewHolder holder = new NearbyViewHolder(view, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(NearbyViewHolder holder, int position) {
        UserInfo info = users.get(position);
        //用户昵称
        if (info.getVip() != null && info.getVip() == 1) {
            VipTextHelper.setVipText(mHost.getContext(), holder.nameView, info.getNickName(), true, info.getVipLable());
        } else {
            VipTextHelper.setVipText(mHost.getContext(), holder.nameView, info.getNickName(), false, info.getVipLable());
        }
        //加载用户头像
        ImageManager.getInstance().display(holder.iconView, info.getPhotoUrl(), new DisplayOptions.Builder().setCornerRadius(DeviceInfo.dpToPx(mHost.getContext(), 10.0F))
                .setPlaceholderResId(MipmapIds.nearby_loading_bg)
                .setLoadingResId(MipmapIds.nearby_loading_bg)
                .build());
        //用户距离
        if (info.getDistance() != null) {
            // The distance is divided by 1000 and formatted with one decimal in the US locale, so
            // the separator is always a dot; for example, 2340 becomes "2.3".
            String distanceStr = String.format(Locale.US, "%.1f", info.getDistance().doubleValue() / 1000.0);
            // Small values round to "0.0" and are shown as under 100m; for example, 40 gives 0.04,
            // which formats to "0.0".
            if (distanceStr.equals("0.0")) {
                holder.distanceView.setText("<100m");
            } else {
                // The check uses the rounded text, so 30040 formats to "30.0" and is shown as a
                // distance, while 31000 gives "31.0" and shows >30km.
                if (Double.parseDouble(distanceStr) <= 30) {
                    holder.distanceView.setText(distanceStr + mHost.getString(StringIds.dis_company));
                } else {
                    holder.distanceView.setText(">30km");//超过30显示
                }
            }
        } else {
            // With no distance, a userType of exactly 1 shows the secret text. Any other user,
            // including a null userType, gets a random value.
            if (info.getUserType() != null && info.getUserType() == 1) {
                holder.distanceView.setText(mHost.getString(StringIds.secret));//显示秘密
            } else {
                // Math.random() is in [0,1), so the value lies between 0.5 and 10.0. It is
                // recomputed on every bind and can change each time the row is redrawn. This
                // format uses the default locale, so its decimal separator follows the device
                // settings.
                holder.distanceView.setText(String.format("%.1f", Math.random() * 9.5 + 0.5) + "km");//随机显示距离0.5~10km
            }
        }
        //年龄
        if (info.getAge() != null && info.getAge() > 0) {
            // Null, zero or negative ages fall back to the default age text.
            holder.ageView.setText(info.getAge() + mHost.getString(StringIds.age_company));
        } else {
            holder.ageView.setText(mHost.getString(StringIds.mine_msg_userAge_dft));
        }
        //身高
        if (info.getHeight() != null && info.getHeight() > 0) {
            holder.heightView.setText(info.getHeight() + mHost.getString(StringIds.height_company));
        } else {
            // Null, zero or negative heights show the same secret text used for a hidden distance.
            holder.heightView.setText(mHost.getString(StringIds.secret));
        }
        // The red style marks a user who can be greeted, and grey marks one who cannot. onClick
        // clears this flag after a greeting, so the next redraw turns the button grey.
        if (info.isCanSayHi()) {
            holder.sayHelloText.setBackgroundResource(DrawableIds.shape_red_stroke_radius_40_bg);
            holder.sayHelloText.setTextColor(mHost.getResources().getColor(ColorIds.Red_A));
            holder.sayHelloIcon.setBackgroundResource(MipmapIds.w_icon_fj_sayhi_nor);
        } else {//灰色
            holder.sayHelloText.setBackgroundResource(DrawableIds.shape_gray_stroke_radius_40_bg);
            holder.sayHelloText.setTextColor(mHost.getResources().getColor(ColorIds.White_C));
            holder.sayHelloIcon.setBackgroundResource(MipmapIds.w_icon_fj_sayhi_sel);
        }

        // Both views carry the position as their tag; onClick uses the view id to decide which
        // action the tag applies to.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(this);

        holder.sayHelloLayout.setTag(position);
        holder.sayHelloLayout.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public void onClick(View view) {
        Object objPos = view.getTag();
        // Ignores stale or foreign tags: the tag must be an Integer within the current list,
        // because the list may have been replaced after binding.
        if (objPos == null || !(objPos instanceof Integer) || users == null || (int)objPos >= users.size()) {
            return;
        }
        UserInfo info = users.get((int)objPos);
        if (info == null) {
            return;
        }
        if (view.getId() == ViewIds.say_hello_lay) {
            // When canSayHi is false the tap does nothing and shows no dialog.
            if (info.isCanSayHi()) {
                // The greeting passes two gates, the per-user flag and SayHiHelper.canSayHi for
                // this id. Only a failure of the second gate leads to the VIP dialog.
                if (SayHiHelper.canSayHi(info.getUserId())) {
                    // The second boolean is true only when getIsFeeRebot() equals 1; the other
                    // three flags are fixed.
                    SayHiHelper.sendSayHi(mHost.getContext(), info.getUserId(), info.getIsFeeRebot() == 1, true, false, false);
                    // The flag is cleared in memory before notifyDataSetChanged so the redraw
                    // shows the grey button. The database writes for the same user id come in
                    // between.
                    info.setCanSayHi(false);
                    YSDaoMaster.getInstance().updateUserInfoLastSayHiTime(info.getUserId());
                    YSDaoMaster.getInstance().updateSeeLevelDB(info.getUserId() , 4);
                    // Redraws every row rather than only the tapped one.
                    notifyDataSetChanged();

                    KeepFriendManager.getInstance().keepFriend(info.getUserId(), 1, "");
                } else {
                    // The dialog text is built from the session nickname and the VIP number,
                    // turned into a String by concatenation and placed into the formatted string
                    // resource.
                    String sayHiContent = StringUtils.getFormattedString(mHost.getContext(),
                            new String[]{UserSession.getInstance().getNickName(),
                                    UserSession.getInstance().getVipNum1017() + ""},
                            StringIds.user_page_dialog_sayhi_tv);
                    showOpenVipDialog(sayHiContent);
                }
            }
        } else if (view.getId() == ViewIds.item_layout) {
            //插入user_info表
            YSDaoMaster.getInstance().insertOrReplace(info);

            //跳转到对方主页
            Map<String, String> iMap = new HashMap<>();//封装存放用户参数
            // The parameters are gathered in a Map and turned into a JSONObject, which
            // buildUriForPath combines with the USER_PAGER path into a URI string.
            iMap.put("userPagerId", info.getUserId() + "");
            iMap.put("userPagerAvatarUrl", info.getPhotoUrl());
            JSONObject param = new JSONObject(iMap);


            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, param);
            UriRouter.getInstance().dispatch(mHost.getActivity(), uri);
        }
    }

    public static class NearbyViewHolder extends RecyclerView.ViewHolder {
        public View itemLayout;
        public LoaderImageView iconView;
        public TextView nameView;
        public TextView ageView;
        public TextView heightView;
        public TextView distanceView;
        public TextView fengHaoView; //封号
        public TextView sayHelloText;
        public ImageView sayHelloIcon;
        public LinearLayout sayHelloLayout;

        public NearbyViewHolder(View view, int viewType) {
            super(view);

            iconView = (LoaderImageView) view.findViewById(ViewIds.nearby_icon);
            nameView = (TextView) view.findViewById(ViewIds.nearby_name_tv);
            ageView = (TextView) view.findViewById(ViewIds.nearby_age_tv);
            heightView = (TextView) view.findViewById(ViewIds.nearby_height_tv);
            distanceView = (TextView) view.findViewById(ViewIds.dis_tv);
            sayHelloText = (TextView) view.findViewById(ViewIds.say_hello_tv);
            sayHelloIcon = (ImageView) view.findViewById(ViewIds.say_hello_img);
            sayHelloLayout = (LinearLayout) view.findViewById(ViewIds.say_hello_lay);
            fengHaoView = (TextView) view.findViewById(ViewIds.fengHao_tv);
            itemLayout = view.findViewById(ViewIds.item_layout);

        }
    }

    /**
     * 弹出打开会员弹框
     */
    private void showOpenVipDialog(String content) {
        // Built once with the fragment's context; later calls reuse the same dialog with new
        // content.
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(mHost.getContext());
        }
        // Confirm routes to the VIP page with no parameters; cancel does nothing.
        loadingDialog.showWithCloseButton(content,
                new PromptDialog.PromptListener() {
                    @Override
                    public void onConfirm() {
                        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP, null);
                        UriRouter.getInstance().dispatch(mHost.getActivity(), uri);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, false,
                false, true);
        // Set after the dialog is shown: the first button text is empty and the second is the
        // open-VIP string, and then the content text is replaced with the closing line.
        loadingDialog.setButtonTexts("", mHost.getString(StringIds.user_page_dialog_openVip));
        loadingDialog.setContentText(mHost.getString(StringIds.user_page_dialog_sayhi_end));
    }
}
