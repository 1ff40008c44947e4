/*
 * Shows recommended users as equal-sized cells, one per YueGlobalEntity, with no header or footer.
 * The constructor computes the cell size once from the screen width, and onCreateViewHolder
 * applies it to each inflated cell. onBindViewHolder fills in the photo, name, VIP badge, age,
 * height and city, and uses UserSession to turn province and city ids into a city name.
 */
package braberio.renvefen.com.yue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.YueGlobalEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.yue.YueResourceIds;

/**
 * 推荐Adapter
 */

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {

    /**
     * Held by reference; null gives an empty adapter.
     */
    private ArrayList<YueGlobalEntity> entries;
    private int screenWidth;//屏幕宽
    private float itemSize;
    private Context context;

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        private LoaderImageView photo;//头像
        private TextView nickname;//昵称
        private TextView age;//年龄
        private TextView height;//身高
        private TextView city;//城市
        private ImageView vipLabel;//vip标签

        public RecommendViewHolder(View itemView) {
            super(itemView);
            photo = (LoaderImageView) itemView.findViewById(YueResourceIds.ViewIds.recommend_img);
            nickname = (TextView) itemView.findViewById(YueResourceIds.ViewIds.recommend_tv);
            age = (TextView) itemView.findViewById(YueResourceIds.ViewIds.recommend_age_tv);
            height = (TextView) itemView.findViewById(YueResourceIds.ViewIds.recommend_height_tv);
            city = (TextView) itemView.findViewById(YueResourceIds.ViewIds.recommend_city_tv);
            vipLabel = (ImageView) itemView.findViewById(YueResourceIds.ViewIds.recommend_vip_label);
        }
    }

    public RecommendAdapter(Context context, ArrayList<YueGlobalEntity> entries) {
        this.context = context;
        this.entries = entries;
        screenWidth = DeviceInfo.getScreenWidth(this.context);
        // A third of the screen width less 48 dp, cut to whole pixels: on a screen 1080 px wide,
        // with 48 dp equal to 144 px, this gives (1080 - 144) / 3 = 312.
        itemSize = (int) ((screenWidth - DeviceInfo.dpToPx(this.context, 48.0F)) / 3.0F);
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(YueResourceIds.LayoutIds.view_recommed_items, parent, false);
        // Each cell is itemSize wide and 16 dp taller than it is wide, and its recommend_rl is an
        // itemSize square.
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams((int)itemSize,
                (int)itemSize + DeviceInfo.dpToPx(context,16.0F));
        view.setLayoutParams(params);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) itemSize, (int) itemSize);
        view.findViewById(YueResourceIds.ViewIds.recommend_rl).setLayoutParams(layoutParams);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        // A null entry leaves the holder unbound.
        YueGlobalEntity recommendEntity = entries.get(position);
        if (recommendEntity != null) {
            // The photo is drawn with 10 dp rounded corners.
            ImageManager.getInstance().display(holder.photo, recommendEntity.getPhotoUrl(),
                    new DisplayOptions.Builder().setCornerRadius(DeviceInfo.dpToPx(context, 10.0F)).setPlaceholderResId(YueResourceIds.DrawableIds.nearby_loading_bg).setLoadingResId(YueResourceIds.DrawableIds.nearby_loading_bg).build());
            if (!StringUtils.isWhitespaceOnly(recommendEntity.getNickName())) {
                holder.nickname.setText(recommendEntity.getNickName());
            } else {
                // A blank name is cleared explicitly, so a recycled cell does not show the
                // previous user's name.
                holder.nickname.setText("");
            }
            // Any label other than 1 limits the name to 5 ems.
            if(recommendEntity.getVipLable() != 1){
                holder.nickname.setMaxEms(5);
            }
            // Labels 2 to 5 each pick their own badge drawable; any other value clears the badge.
            if(recommendEntity.getVipLable() == 2){
                holder.vipLabel.setImageResource(YueResourceIds.DrawableIds.w_me_hyzx_icon_byhy);
            } else if (recommendEntity.getVipLable() == 3){
                holder.vipLabel.setImageResource(YueResourceIds.DrawableIds.w_me_hyzx_icon_hjvip);
            } else if (recommendEntity.getVipLable() == 4){
                holder.vipLabel.setImageResource(YueResourceIds.DrawableIds.w_me_hyzx_icon_bjvip);
            } else if (recommendEntity.getVipLable() == 5){
                holder.vipLabel.setImageResource(YueResourceIds.DrawableIds.w_me_hyzx_icon_zsvip);
            } else {
                holder.vipLabel.setImageDrawable(null);
            }
            // An age of 0 shows the default age string instead of the number followed by the
            // age_company unit.
            if (recommendEntity.getAge() != 0) {
                holder.age.setText(recommendEntity.getAge() + context.getString(YueResourceIds.StringIds.age_company));
            } else {
                holder.age.setText(context.getString(YueResourceIds.StringIds.mine_msg_userAge_dft));
            }
            if (recommendEntity.getHeight() != 0) {
                // The value is cast to int before "cm" is appended; a height of 0 shows a fixed
                // "160cm" instead.
                holder.height.setText((int) recommendEntity.getHeight() + "cm");
            } else {
                holder.height.setText("160cm");
            }
            // The city lookup runs only when both ids are positive; otherwise the city view is
            // hidden.
            if (recommendEntity.getCity() > 0 && recommendEntity.getProvince() > 0) {
                CityEntity cityEntity = UserSession.getInstance().findCityByIds(recommendEntity.getProvince(), recommendEntity.getCity());
                if (cityEntity != null) {
                    // When the name ends with the yue_msg_city string, that suffix is removed.
                    // Because the suffix is at the end, lastIndexOf finds exactly that trailing
                    // copy, and everything before it is shown.
                    if (!StringUtils.isWhitespaceOnly(cityEntity.cityName) && cityEntity.cityName.endsWith(context.getString(YueResourceIds.StringIds.yue_msg_city))) {
                        int i = cityEntity.cityName.lastIndexOf(context.getString(YueResourceIds.StringIds.yue_msg_city));
                        holder.city.setText(cityEntity.cityName.substring(0, i));
                        holder.city.setVisibility(View.VISIBLE);
                    } else if (!StringUtils.isWhitespaceOnly(cityEntity.cityName)) {
                        holder.city.setText(cityEntity.cityName);
                        holder.city.setVisibility(View.VISIBLE);
                    } else {
                        // A blank city name hides the view, as does a failed lookup below.
                        holder.city.setVisibility(View.GONE);
                    }
                }else{
                    holder.city.setVisibility(View.GONE);
                }
            }else{
                holder.city.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with null entries.
        return entries == null ? 0 : entries.size();
    }
}
