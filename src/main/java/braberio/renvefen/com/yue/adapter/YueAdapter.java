/*
 * Feeds a RecyclerView with user entries, shown either as full-width cards (cardMode true, the
 * default) or as square tiles sized for three per row. Beyond the data it reports filler
 * positions, one in card mode and three in grid mode; getItemViewType marks these as type 1 and
 * bindItem renders them invisible. createItemHolder sizes each view from widths worked out once in
 * the constructor, and builds a YueCardViewHolder for card rows and a plain YueViewHolder
 * otherwise. bindItem fills the views using the entry together with the session's VIP flags, city
 * table and sex. The adapter is the click listener for every row and every card's chat label, and
 * onClick routes to a user page or to one of two chat screens.
 */
package braberio.renvefen.com.yue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.entity.YueGlobalEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.yue.YueResourceIds;

public class YueAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    /**
     * Stored as passed; a null list gives zero rows.
     */
    private ArrayList<YueGlobalEntity> entities;
    private Context context;
    /**
     * Decides the layout, the holder class, the binding branch and the filler count. Card binding
     * reads fields that only YueCardViewHolder sets, so a holder has to be bound in the same mode
     * it was created in.
     */
    private boolean cardMode = true;
    private int textWidth; // width left for the name text in the grid layout
    private float itemWidth; // width of one grid item
    private int screenWidth;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((YueViewHolder) holder, position);
    }

    /**
     * Works out the grid sizes once from the screen width: three tiles share the width minus 32dp,
     * and the name gets the tile width minus 42dp. For example, on a 1080px screen where 32dp is
     * 96px and 42dp is 126px, itemWidth = (1080 - 96) / 3 = 328 and textWidth = 328 - 126 = 202.
     * itemWidth is cut to a whole pixel count before it is stored in the float.
     */
    public YueAdapter(ArrayList<YueGlobalEntity> entities, Context context) {
        this.entities = entities;
        this.context = context;
        screenWidth = DeviceInfo.getScreenWidth(context);
        this.itemWidth = (int) ((screenWidth - DeviceInfo.dpToPx(context, 32)) / 3.0f);
        textWidth = (int) itemWidth - DeviceInfo.dpToPx(context, 42);
    }

    /**
     * Replaces the list without any notify call, so the caller decides when the rows are redrawn.
     */
    public void setEntities(ArrayList<YueGlobalEntity> entities){
        this.entities = entities;
    }

    /**
     * Also changes getItemCount, from size + 3 in grid mode to size + 1 in card mode.
     */
    public void setCardMode(boolean cardMode){
        this.cardMode = cardMode;
    }

    /**
     * Type 2 is a user row and any other type is filler. A card row uses the linear layout, whose
     * text block is screenWidth minus 154dp wide, placed right of the avatar and centred
     * vertically. A grid row is itemWidth wide and itemWidth + 8dp tall, and its inner block is an
     * itemWidth square. Filler rows use the tile layout at itemWidth by 50dp in both modes.
     */
    public YueViewHolder createItemHolder(ViewGroup parent, int viewType){
        YueViewHolder viewHolder;
        View view;
        if (viewType == 2){
            if (cardMode){
                view = LayoutInflater.from(parent.getContext()).inflate(YueResourceIds.LayoutIds.item_yue_linear, parent, false);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth - DeviceInfo.dpToPx(context, 154), RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.RIGHT_OF, YueResourceIds.ViewIds.item_yue_img_iv);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                view.findViewById(YueResourceIds.ViewIds.item_yue_rl).setLayoutParams(lp);
                viewHolder = new YueCardViewHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(YueResourceIds.LayoutIds.item_yue, parent, false);
                view.setLayoutParams(new LinearLayout.LayoutParams((int) itemWidth, (int) itemWidth + DeviceInfo.dpToPx(context, 8)));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) itemWidth, (int) itemWidth);
                view.findViewById(YueResourceIds.ViewIds.item_yue_rl).setLayoutParams(lp);
                viewHolder = new YueViewHolder(view);
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(YueResourceIds.LayoutIds.item_yue, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams((int) itemWidth, DeviceInfo.dpToPx(context, 50)));
            viewHolder = new YueViewHolder(view);
        }
        return viewHolder;
    }

    public void bindItem(YueViewHolder holder, final int position){
        // Filler positions at or past the list size hide the root view with INVISIBLE, which keeps
        // its space, and skip everything else. Filler rows use the plain holder, so returning here
        // also keeps them away from the card-only fields.
        if (position >= entities.size()){
            holder.rootView.setVisibility(View.INVISIBLE);
            return;
        }
        YueGlobalEntity entity = entities.get(position);
        if (entity == null){
            return;
        }
        // Makes the row visible again in case an earlier bind left this holder invisible.
        holder.rootView.setVisibility(View.VISIBLE);
        // An age of 0 or below is shown as the default age string. Otherwise the number is
        // followed by the age unit string.
        if (entity.age > 0){
            holder.ageText.setText(entity.age + context.getString(YueResourceIds.StringIds.age_company));
        } else {
            holder.ageText.setText(context.getString(YueResourceIds.StringIds.mine_msg_userAge_dft));
        }
        if (cardMode){ // card layout
            if (UserSession.getInstance().isVipNum1015() && UserSession.getInstance().isVipNum1013()){
                holder.describeContainer.setVisibility(View.GONE);
            } else {
                holder.describeContainer.setVisibility(View.VISIBLE);
            }
            // This check sets the container's final visibility: it is hidden only when
            // isVipNum1013 is true, isVipNum1015 is false and the entry has no dating purpose.
            if(UserSession.getInstance().isVipNum1013() && !UserSession.getInstance().isVipNum1015() && entity.getDatingPurpose() == null) {
                holder.describeContainer.setVisibility(View.GONE);
            } else {
                holder.describeContainer.setVisibility(View.VISIBLE);
            }
            // describeText and datingText are each hidden by one session flag. datingText can
            // still be hidden further down when no dating purpose name can be shown.
            if (UserSession.getInstance().isVipNum1013()){
                holder.describeText.setVisibility(View.GONE);
            } else {
                holder.describeText.setVisibility(View.VISIBLE);
            }
            if (UserSession.getInstance().isVipNum1015()){
                holder.datingText.setVisibility(View.GONE);
            } else {
                holder.datingText.setVisibility(View.VISIBLE);
            }
            // getVip() == 1 selects the VIP styling for the nickname; the label value is passed
            // through unchanged.
            VipTextHelper.setVipText(context, holder.nameText, entity.nickName, entity.getVip() == 1,
                    entity.getVipLable());
            // A blank description falls back to the one stored in the local user-detail table for
            // the same user id. The text is cleared first, so a recycled card never keeps another
            // user's description.
            if (!StringUtils.isWhitespaceOnly(entity.getDescribe())){
                holder.describeText.setText(entity.getDescribe());
            } else {
                holder.describeText.setText("");
                UserInfo userInfo = YSDaoMaster.getInstance().queryUserDetailInfo(entity.getUserId() + "");
                if (userInfo != null && !StringUtils.isWhitespaceOnly(userInfo.getDescribe())) {
                    holder.describeText.setText(userInfo.getDescribe());
                }
            }
            // The purpose value is looked up as text in the "dating_purpose" enum table. The label
            // is hidden when there is no value, no matching entry, or a blank name.
            if (entity.getDatingPurpose() != null){
                SystemParamsEnumEntity enumEntity = UserSession.getInstance()
                        .findEnumByValue("dating_purpose", entity.getDatingPurpose() + "");
                if (enumEntity != null && !StringUtils.isWhitespaceOnly(enumEntity.getEnumName())) {
                    holder.datingText.setText(enumEntity.getEnumName());
                } else {
                    holder.datingText.setVisibility(View.GONE);
                }
            } else {
                holder.datingText.setVisibility(View.GONE);
            }
            // The height and its first divider show together, with the number followed by the
            // height unit string; a height of zero or below hides both.
            if (entity.getHeight() > 0 && entity.getHeight() != 0){
                holder.heightText.setText(entity.getHeight() + context.getString(YueResourceIds.StringIds.height_company));
                holder.heightText.setVisibility(View.VISIBLE);
                holder.verticalLineOne.setVisibility(View.VISIBLE);
            } else {
                holder.heightText.setVisibility(View.GONE);
                holder.verticalLineOne.setVisibility(View.GONE);
            }
            ImageManager.getInstance().display(holder.avatar, entities.get(position).getPhotoUrl(), new DisplayOptions.Builder().setCircle(true).setLoadingResId(YueResourceIds.DrawableIds.ranking_loading_bg).setPlaceholderResId(YueResourceIds.DrawableIds.ranking_loading_bg).build());
            // The address and its divider are reset to visible because the branches below only
            // ever hide them. Without this reset, a recycled card would stay hidden.
            holder.addressText.setVisibility(View.VISIBLE);
            holder.verticalLineTwo.setVisibility(View.VISIBLE);
            // User type 1 and every type other than 5 use the entity's own city ids. Type 5 shows
            // the session's getCityName() text instead.
            if (entity.getUserType() == 1){
                if (entity.getCity() > 0 && entity.getProvince() > 0){
                    CityEntity cityEntity = UserSession.getInstance().findCityByIds(entity.getProvince(), entity.getCity());
                    if (cityEntity != null){
                        holder.addressText.setText(cityEntity.cityName);
                    } else {
                        holder.addressText.setVisibility(View.GONE);
                        holder.verticalLineTwo.setVisibility(View.GONE);
                    }
                }else {
                    holder.addressText.setVisibility(View.GONE);
                    holder.verticalLineTwo.setVisibility(View.GONE);
                }
            } else if (entity.getUserType() == 5){
                if (!StringUtils.isWhitespaceOnly(UserSession.getInstance().getCityName())){
                    holder.addressText.setText(UserSession.getInstance().getCityName());
                } else {
                    holder.addressText.setVisibility(View.GONE);
                    holder.verticalLineTwo.setVisibility(View.GONE);
                }
            } else if (entity.getCity() > 0 && entity.getProvince() > 0){
                CityEntity cityEntity = UserSession.getInstance().findCityByIds(entity.getProvince(), entity.getCity());
                if (cityEntity != null){
                    holder.addressText.setText(cityEntity.cityName);
                } else {
                    holder.addressText.setVisibility(View.GONE);
                    holder.verticalLineTwo.setVisibility(View.GONE);
                }
            } else {
                holder.addressText.setVisibility(View.GONE);
                holder.verticalLineTwo.setVisibility(View.GONE);
            }
            // The badge depends on the viewer's sex in the session. Sex 1 shows hot_icon when the
            // entry's charmStatus is 1, sex 2 shows tuhao_icon when its gapsStatus is 1, and any
            // other case hides the badge.
            if (UserSession.getInstance().getSex() == 1 && entity.getCharmStatus() ==1){
                holder.hotImage.setVisibility(View.VISIBLE);
                holder.hotImage.setImageResource(YueResourceIds.DrawableIds.hot_icon);
            }else if(UserSession.getInstance().getSex() == 2 && entity.getGapsStatus() == 1){
                holder.hotImage.setVisibility(View.VISIBLE);
                holder.hotImage.setImageResource(YueResourceIds.DrawableIds.tuhao_icon);
            } else {
                holder.hotImage.setVisibility(View.GONE);
            }
            // The chat label carries the position so onClick can find the entry.
            holder.chatText.setTag(position);
            holder.chatText.setOnClickListener(this);
        } else { // grid layout
            // Grid tiles show only the name, the age and a square, uncircled avatar; the name is
            // fitted to textWidth.
            VipTextHelper.setLevelText(context, holder.nameText, textWidth, entity.nickName, entity.getVip() == 1,
                    entity.getVipLable());
            ImageManager.getInstance().display(holder.avatar, entities.get(position).getPhotoUrl(), new DisplayOptions.Builder().setLoadingResId(YueResourceIds.DrawableIds.yue_loading_bg).setPlaceholderResId(YueResourceIds.DrawableIds.yue_loading_bg).build());
        }
        // In both modes the root view is tagged with the position, which onClick checks against
        // the list size before use.
        holder.rootView.setTag(position);
        holder.rootView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // With 7 entries, card mode reports 8 positions and grid mode reports 10; the extra
        // positions are fillers.
        return entities == null ? 0 : cardMode ? entities.size() + 1 : entities.size() + 3;
    }

    // positions past the data are filler rows (type 1), the rest are user items (type 2)
    @Override
    public int getItemViewType(int position) {
        // When the list is null, getItemCount is 0, so no position is ever asked for in that case.
        return entities == null ? 2 : position >= entities.size() ? 1 : 2;
    }

    /**
     * Holds the four views every layout has: avatar, name, age and root. The other public fields
     * stay null here and are set only by YueCardViewHolder, so only card binding may read them.
     */
    public static class YueViewHolder extends RecyclerView.ViewHolder{
        public LoaderImageView avatar;
        public TextView nameText;
        public TextView ageText;
        public TextView addressText;
        public View rootView;
        public View itemLayout;
        public TextView heightText;
        public TextView datingText;
        public TextView describeText;
        public ImageView hotImage;
        public View describeContainer;
        public View verticalLineOne;
        public View verticalLineTwo;
        public TextView chatText;

        public YueViewHolder(View itemView) {
            super(itemView);
            this.avatar = (LoaderImageView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_img_iv);
            this.nameText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_name_tv);
            this.ageText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_age_tv);
            this.rootView = itemView.findViewById(YueResourceIds.ViewIds.item_yue_root_view);
        }
    }

    /**
     * Looks up the card layout's extra views, including the chat label and the inner block, along
     * with the shared four.
     */
    public static class YueCardViewHolder extends YueViewHolder{

        public YueCardViewHolder(View itemView) {
            super(itemView);
            this.avatar = (LoaderImageView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_img_iv);
            this.nameText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_name_tv);
            this.ageText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_age_tv);
            this.rootView = itemView.findViewById(YueResourceIds.ViewIds.item_yue_root_view);
            this.heightText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_height_tv);
            this.addressText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_address_tv);
            this.datingText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_datingPurpose_tv);
            this.describeText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_describe_tv);
            this.hotImage = (ImageView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_hot_iv);
            this.describeContainer = itemView.findViewById(YueResourceIds.ViewIds.item_yue_describe_ll);
            this.verticalLineOne = itemView.findViewById(YueResourceIds.ViewIds.item_yue_vertical_line_one);
            this.verticalLineTwo = itemView.findViewById(YueResourceIds.ViewIds.item_yue_vertical_line_two);
            this.chatText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.item_yue_liao_tv);
            this.itemLayout = itemView.findViewById(YueResourceIds.ViewIds.item_yue_rl);
        }
    }

    /**
     * Reads the list index from the tag. Clicks are ignored when the tag is missing, is not an
     * Integer or is not below the current size, and when the entry is null. The root view opens
     * the user page with the user id and avatar URL. The chat label passes the id, nickname and
     * avatar URL, and routes to the VCHAT path when VChatManager reports a session with that user,
     * otherwise to the CHAT path.
     */
    @Override
    public void onClick(View v) {
        Object position = v.getTag();
        if (position == null || !(position instanceof Integer) || (Integer) position >= entities.size()){
            return;
        }
        YueGlobalEntity entity = entities.get((Integer)position);
        if (entity == null){
            return;
        }
        if (v.getId() == YueResourceIds.ViewIds.item_yue_root_view){
            Map<String, String> params = new HashMap<>();
            params.put("userPagerId", entity.userId + "");
            params.put("userPagerAvatarUrl", entity.getPhotoUrl());
            JSONObject jsonParam = new JSONObject(params);
            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, jsonParam);
            UriRouter.getInstance().dispatch(context, uri);
        } else if (v.getId() == YueResourceIds.ViewIds.item_yue_liao_tv){
            HashMap<String, String> chatParams = new HashMap<>();
            chatParams.put("chatId", entity.getUserId() + "");
            chatParams.put("chatNickName", entity.getNickName());
            chatParams.put("chatAvatarUrl", entity.getPhotoUrl());
            // The user id is turned into a long by way of its text form before checking for an
            // open session.
            if (VChatManager.getInstance().isInSession(Long.parseLong(entity.getUserId() + ""))) {
                String url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.VCHAT, new JSONObject(chatParams));
                UriRouter.getInstance().dispatch(context, url);
            } else {
                String url = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.CHAT, new JSONObject(chatParams));
                UriRouter.getInstance().dispatch(context, url);
            }
        }
    }
}
