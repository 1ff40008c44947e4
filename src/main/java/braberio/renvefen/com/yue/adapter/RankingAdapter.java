/*
 * Feeds a RecyclerView with a ranking list laid out as one header row, one row per further entry,
 * and a closing footer. Entry 0 of the rankings list fills the header, entries 1 onward fill
 * normal rows, and the footer sits at position rankings.size() with no data behind it.
 * getItemViewType picks the row type, createItemHolder inflates the matching layout, and
 * RankingViewHolder looks up only the views that layout uses. bindItem then fills those views from
 * each entry's UserInfo. The adapter is also the click listener for the rows, the header avatar
 * and the rules icon, and onClick turns each click into a web page or a user-page route.
 */
package braberio.renvefen.com.yue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.entity.CityEntity;
import braberio.renvefen.com.httpclient.entity.RankingInfoEntity;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.yue.YueResourceIds;
import braberio.renvefen.com.yue.ui.TypeRankingFragment;

public class RankingAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    /**
     * Supplies the Context for inflating and for the name text, the Resources for rank colours,
     * and the Activity that web pages and routes start from.
     */
    private TypeRankingFragment fragment;
    /**
     * Stored as passed. Index 0 is the header entry, and a null list makes the adapter report no
     * rows at all.
     */
    private ArrayList<RankingInfoEntity> rankings;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RankingViewHolder) holder, position);
    }

    public RankingAdapter(TypeRankingFragment typeRankingFragment, ArrayList<RankingInfoEntity> rankings) {
        this.fragment = typeRankingFragment;
        this.rankings = rankings;
    }

    /**
     * Swaps in a new list and redraws every row through notifyDataSetChanged. Passing null empties
     * the view, because getItemCount then returns 0.
     */
    public void setRankings(ArrayList<RankingInfoEntity> rankings){
        this.rankings = rankings;
        notifyDataSetChanged();
    }


    /**
     * Maps the type from getItemViewType to a layout: 0 is a normal row, 1 is the header, and any
     * other value (2, the footer) is the footer layout. The type is also handed to the holder so
     * it looks up only the views that layout contains.
     */
    public RankingViewHolder createItemHolder(ViewGroup parent, int viewType){
        RankingViewHolder viewHolder;
        View itemView;
        if (viewType == 0){
            itemView = LayoutInflater.from(fragment.getContext()).inflate(YueResourceIds.LayoutIds.view_type_ranking_itmes, parent, false);
            viewHolder = new RankingViewHolder(itemView, viewType);
        } else if (viewType == 1) {
            itemView = LayoutInflater.from(fragment.getContext()).inflate(YueResourceIds.LayoutIds.view_type_ranking_header, parent, false);
            viewHolder = new RankingViewHolder(itemView, viewType);
        } else {
            itemView = LayoutInflater.from(fragment.getContext()).inflate(YueResourceIds.LayoutIds.view_ranking_footer, parent, false);
            viewHolder = new RankingViewHolder(itemView, viewType);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (1) and position rankings.size(), one past the last entry, is
        // the footer (2); every position in between is a normal row (0). With 4 entries: 0 gives
        // 1, positions 1 to 3 give 0, and 4 gives 2.
        return rankings != null && position == 0? 1 : rankings != null && position == rankings.size() ? 2 : 0;
    }

    /**
     * Row positions and list indexes line up one to one: the header shows entry 0 and row 3 shows
     * entry 3. A null entry or a null UserInfo leaves the holder as it was last bound.
     */
    public void bindItem(RankingViewHolder holder, int position){
        // the footer row has no data
        if (rankings != null && rankings.size() == position){
            return;
        }
        RankingInfoEntity info = rankings.get(position);
        if (info != null){
            UserInfo userInfo = info.getUserInfo();
            if (userInfo != null){
                ImageManager.getInstance().display(holder.avatar, userInfo.getPhotoUrl(),
                        new DisplayOptions.Builder().setCircle(true).setPlaceholderResId(YueResourceIds.DrawableIds.ranking_loading_bg)
                                .setLoadingResId(YueResourceIds.DrawableIds.ranking_loading_bg).build());
                // The badge is hidden first so a recycled holder drops an earlier badge. It comes
                // back only when the VIP flag and the label both equal 1.
                holder.vipIcon.setVisibility(View.GONE);
                // getVip() is checked for null first because the == 1 test unboxes it, and
                // unboxing null would throw.
                if (userInfo.getVip() != null && userInfo.getVip() == 1) {
                    if (userInfo.getVipLable() == 1) {
                        holder.vipIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.vipIcon.setVisibility(View.GONE);
                    }
                    VipTextHelper.setVipText(fragment.getContext(), holder.nickName, userInfo.getNickName(), true, userInfo.getVipLable());
                } else {
                    VipTextHelper.setVipText(fragment.getContext(), holder.nickName, userInfo.getNickName(), false, userInfo.getVipLable());
                }
                // Only the header layout looks up the place and rules views, and only row layouts
                // look up the rank and description views. This branch must therefore follow the
                // same position test as getItemViewType.
                if (position == 0){
                    // A zero id on either side counts as unknown and hides both place labels. When
                    // the province and city names differ, both are shown with the round separator;
                    // when they match, only the province text is set.
                    if (userInfo.getCity() != 0 && userInfo.getProvince() != 0){
                        CityEntity city = UserSession.getInstance().findCityByIds(userInfo.getProvince(), userInfo.getCity());
                        if (city != null){
                            if (!StringUtils.isWhitespaceOnly(city.provenceName) && !StringUtils.isWhitespaceOnly(city.cityName)){
                                if (!city.provenceName.equals(city.cityName)){
                                    holder.centerRoundIcon.setVisibility(View.VISIBLE);
                                    holder.provinceText.setText(city.provenceName);
                                    holder.cityText.setText(city.cityName);
                                } else {
                                    holder.provinceText.setText(city.provenceName);
                                }
                            } else {
                                holder.cityText.setVisibility(View.GONE);
                                holder.provinceText.setVisibility(View.GONE);
                            }
                        } else {
                            holder.cityText.setVisibility(View.GONE);
                            holder.provinceText.setVisibility(View.GONE);
                        }
                    } else {
                        holder.cityText.setVisibility(View.GONE);
                        holder.provinceText.setVisibility(View.GONE);
                    }
                    holder.rankingRuleIcon.setOnClickListener(this);
                    // The tag is set here, but onClick opens entry 0 for this view by its id
                    // alone.
                    holder.iconFrame.setTag(position);
                    holder.iconFrame.setOnClickListener(this);
                } else {
                    // Shows the 1-based rank, so position 1 prints "2". Positions 1 and 2 (ranks 2
                    // and 3) get the rank icon and the yellow colour. Later rows are set back to
                    // white with no icon, which also clears what a recycled holder showed.
                    holder.rankText.setText((position + 1) + "");
                    if (position == 1 || position == 2){
                        holder.rankIcon.setVisibility(View.VISIBLE);
                        holder.rankText.setTextColor(fragment.getResources().getColor(YueResourceIds.ColorIds.Yellow_D));
                    } else {
                        holder.rankIcon.setVisibility(View.GONE);
                        holder.rankText.setTextColor(fragment.getResources().getColor(YueResourceIds.ColorIds.White_C));
                    }
                    // A blank or whitespace-only description hides the view, so it takes no room
                    // in the row.
                    if (!StringUtils.isWhitespaceOnly(userInfo.getDescribe())){
                        holder.describeText.setText(userInfo.getDescribe());
                        holder.describeText.setVisibility(View.VISIBLE);
                    } else {
                        holder.describeText.setVisibility(View.GONE);
                    }
                    // The tag carries the list index, which onClick reads back to pick the user.
                    holder.itemRow.setTag(position);
                    holder.itemRow.setOnClickListener(this);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts one extra position for the footer. For example, 4 entries give 5 positions: the
        // header, 3 rows and the footer.
        return rankings == null? 0 : rankings.size() + 1;
    }

    /**
     * Looks up views by id once per holder. The avatar, name and VIP icon are searched in every
     * layout. Header-only views are looked up for type 1 and row-only views for type 0, so for the
     * footer those fields stay null; bindItem returns before reaching them.
     */
    public static class RankingViewHolder extends RecyclerView.ViewHolder{

        private LoaderImageView avatar;
        private TextView nickName;
        private ImageView vipIcon;
        private TextView rankText;
        private ImageView rankIcon;
        private TextView describeText;
        private View iconFrame;
        private ImageView rankingRuleIcon;
        private TextView provinceText;
        private TextView cityText;
        private ImageView centerRoundIcon;
        private View itemRow;

        public RankingViewHolder(View itemView, int viewType) {
            super(itemView);
            this.avatar = (LoaderImageView)itemView.findViewById(YueResourceIds.ViewIds.type_item_icon);
            this.nickName = (TextView)itemView.findViewById(YueResourceIds.ViewIds.type_item_nickName);
            this.vipIcon = (ImageView) itemView.findViewById(YueResourceIds.ViewIds.type_item_vip_icon);
            if (viewType == 1){
                this.provinceText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.type_item_one_provence);
                this.cityText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.type_item_one_city);
                this.centerRoundIcon = (ImageView)itemView.findViewById(YueResourceIds.ViewIds.center_round);
                this.rankingRuleIcon = (ImageView)itemView.findViewById(YueResourceIds.ViewIds.type_ranking_rul);
                this.iconFrame = itemView.findViewById(YueResourceIds.ViewIds.type_item_one_icon_frameLay);
            } else if (viewType == 0) {
                this.rankText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.type_item_ranking_tv);
                this.rankIcon = (ImageView)itemView.findViewById(YueResourceIds.ViewIds.type_item_ranking_iv);
                this.describeText = (TextView)itemView.findViewById(YueResourceIds.ViewIds.type_item_describe);
                this.itemRow = itemView.findViewById(YueResourceIds.ViewIds.type_item_rl);
            }
        }
    }

    /**
     * Acts on the id of the clicked view. The rules icon opens a web page at the service URL
     * stored under "type_ranking_web_url", and the header avatar opens entry 0. A normal row opens
     * the entry whose index is in its tag, but only when the tag is an Integer below
     * rankings.size(), so a tag left from a longer list is ignored.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (v.getId() == YueResourceIds.ViewIds.type_ranking_rul){// ranking rules page
            WebActivity.start(fragment.getActivity(), UrlManager.getInstance()
                    .getServiceUrl("type_ranking_web_url"), fragment.getString(YueResourceIds.StringIds.yue_msg_caiQi_service), true);
        } else if (v.getId() == YueResourceIds.ViewIds.type_item_one_icon_frameLay) {// avatar in the header row
            openUserPager(0);
        } else if (v.getId() == YueResourceIds.ViewIds.type_item_rl && tag != null && tag instanceof Integer && rankings.size() > (Integer)tag){// other rows
            openUserPager((Integer)tag);
        }
    }

    // open the user's profile page
    private void openUserPager(int position){
        // Returns without routing when the list, the entry or its UserInfo is null, since the
        // route needs the user id and the photo URL.
        if (rankings == null || rankings.get(position) == null || rankings.get(position).getUserInfo() == null){
            return;
        }
        if (rankings != null && rankings.get(position) != null && rankings.get(position).getUserInfo() != null) {
            // Puts the user id, as text, and the avatar URL into a JSON object, builds a URI for
            // the USER_PAGER path from it, and hands that URI to UriRouter to open from the
            // fragment's Activity.
            Map<String, String> params = new HashMap<>();
            params.put("userPagerId", rankings.get(position).getUserInfo().getUserId() + "");
            params.put("userPagerAvatarUrl", rankings.get(position).getUserInfo().getPhotoUrl());
            JSONObject jsonParam = new JSONObject(params);
            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, jsonParam);
            UriRouter.getInstance().dispatch(fragment.getActivity(), uri);
        }
    }
}
