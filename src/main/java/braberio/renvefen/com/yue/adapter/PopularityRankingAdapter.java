/*
 * Shows the popularity ranking as a RecyclerView with a header, cells of ranked users and a
 * footer. Position 0 is a RankingHeaderView fed from a separate header list, positions 1 to n show
 * items[position - 1], and position n + 1 is a footer; when the item list is null or empty, only
 * the header exists. Cell sizes are computed once from the screen width, and
 * onAttachedToRecyclerView makes the header and footer span a whole row when a GridLayoutManager
 * is used. A click on a cell reaches onClick, which reads the item index from the view's tag and
 * routes to that user's page.
 */
package braberio.renvefen.com.yue.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.httpclient.entity.RankingInfoEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.yue.YueResourceIds;
import braberio.renvefen.com.yue.ui.PopularityRankingFragment;
import braberio.renvefen.com.yue.view.RankingHeaderView;

/**
 * 人气值适配器
 */

public class PopularityRankingAdapter extends RecyclerView.Adapter<PopularityRankingAdapter.PopularityViewHolder> implements View.OnClickListener{

    /**
     * The ranked cells; the entry at index i is shown at position i + 1.
     */
    private ArrayList<RankingInfoEntity> items;
    //header列表
    private ArrayList<RankingInfoEntity> headerList;
    private PopularityRankingFragment fragment;
    /**
     * Cell width in pixels, computed in the constructor and reused for every cell created.
     */
    private float itemSize;//grid item 尺寸
    private int screenWidth;//屏幕宽

    /**
     * A common base lets one adapter type cover header, footer and item holders; onBindViewHolder
     * tells them apart with instanceof.
     */
    public static abstract class  PopularityViewHolder extends RecyclerView.ViewHolder{
        public PopularityViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class PopularityItemViewHolder extends PopularityViewHolder {
        private LoaderImageView icon;
        private TextView nickName;
        private TextView scoreNumber;
        private View itemLayout;
        public PopularityItemViewHolder(View itemView) {
            super(itemView);
            icon = (LoaderImageView) itemView.findViewById(YueResourceIds.ViewIds.renqi_item_icon);
            nickName = (TextView) itemView.findViewById(YueResourceIds.ViewIds.renqi_item_nickName);
            scoreNumber = (TextView) itemView.findViewById(YueResourceIds.ViewIds.renqi_item_scoreNumber);
            itemLayout = itemView.findViewById(YueResourceIds.ViewIds.item_rl);
        }
    }

    public static class FooterViewHolder extends PopularityViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends PopularityViewHolder{
        public RankingHeaderView headerView;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The header holder's view is the RankingHeaderView itself, which onCreateViewHolder
            // creates in code.
            headerView = (RankingHeaderView)itemView;
        }
    }

    public PopularityRankingAdapter(PopularityRankingFragment fragment, ArrayList<RankingInfoEntity> items) {
        this.fragment = fragment;
        this.items = items;
        screenWidth = DeviceInfo.getScreenWidth(fragment.getContext());
        // A third of the screen width less 44 dp, cut to whole pixels: on a screen 1080 px wide,
        // with 44 dp equal to 132 px, this gives (1080 - 132) / 3 = 316.
        itemSize = (int) ((screenWidth - DeviceInfo.dpToPx(fragment.getContext(), 44.0F)) / 3.0F);
    }

    /**
     * Neither this nor setHeaderData notifies the adapter, so the new data shows only after the
     * caller triggers a refresh.
     */
    public void setItems(ArrayList<RankingInfoEntity> items) {
        this.items = items;
    }

    /**
     * 设置header 数据
     * @param infoList 头部排行数据
     */
    public void setHeaderData(ArrayList<RankingInfoEntity> infoList){
        this.headerList = infoList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager managerRV = recyclerView.getLayoutManager();
        // Other layout managers are left untouched. With a grid, the header (type 1) and footer
        // (type 2) take the full span count and each cell takes one span.
        if (managerRV instanceof GridLayoutManager){
            final GridLayoutManager gridManager = (GridLayoutManager) managerRV;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == 1 || getItemViewType(position) == 2) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public PopularityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PopularityViewHolder viewHolder = null;
        if(viewType == 1){
            // The header is constructed in code instead of being inflated, so it is given no
            // layout params here.
            RankingHeaderView headerView = new RankingHeaderView(fragment.getContext());
            viewHolder = new HeaderViewHolder(headerView);
        }else if(viewType == 2){
            View footerView = LayoutInflater.from(fragment.getContext()).inflate(YueResourceIds.LayoutIds.view_reqi_ranking_footer, parent, false);
            viewHolder = new FooterViewHolder(footerView);
        }else{
            View view = LayoutInflater.from(fragment.getContext()).inflate(YueResourceIds.LayoutIds.view_renqi_ranking_itmes, parent, false);
            // With itemSize 316, and 28 dp and 16 dp equal to 84 and 48 px, the cell is 316 x 400,
            // its item_rl is 316 x 364, and the icon is a 316 x 316 square.
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams((int)itemSize,
                    (int)itemSize + DeviceInfo.dpToPx(fragment.getContext(),28.0F));
            view.setLayoutParams(params);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)itemSize,(int)itemSize + DeviceInfo.dpToPx(fragment.getContext(),16.0F));
            view.findViewById(YueResourceIds.ViewIds.item_rl).setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((int)itemSize,(int)itemSize);
            view.findViewById(YueResourceIds.ViewIds.renqi_item_icon).setLayoutParams(params2);
            viewHolder = new PopularityItemViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 items: position 0 is 1, positions 1 to 6 are 0, and position 7 is 2. When items
        // is null, every position above 0 is 0, but getItemCount then reports only the header.
        return position <= 0 ? 1 :((items != null && position > items.size()) ? 2 : 0);
    }

    @Override
    public void onBindViewHolder(PopularityViewHolder holder, int position) {
        // Both the type and the holder class are checked before each cast, so a holder is only
        // treated as its own kind.
        if(getItemViewType(position) == 0 && holder instanceof PopularityItemViewHolder){
            PopularityItemViewHolder popularityItemViewHolder = (PopularityItemViewHolder)holder;
            // The index is shifted by one because position 0 is the header.
            RankingInfoEntity infoEntity = items.get(position - 1);
            if(infoEntity != null){
                UserInfo userInfo = infoEntity.getUserInfo();
                if(userInfo != null){
                    ImageManager.getInstance().display(popularityItemViewHolder.icon, userInfo.getPhotoUrl(),
                            new DisplayOptions.Builder().setPlaceholderResId(YueResourceIds.DrawableIds.yue_loading_bg).setLoadingResId(YueResourceIds.DrawableIds.yue_loading_bg).build());
                    if(userInfo.getVip() != null && userInfo.getVip() == 1) {
                        VipTextHelper.setVipText(fragment.getContext(), popularityItemViewHolder.nickName, userInfo.getNickName(), true, userInfo.getVipLable());
                    }else{
                        VipTextHelper.setVipText(fragment.getContext(), popularityItemViewHolder.nickName, userInfo.getNickName(), false, userInfo.getVipLable());
                    }
                    if(!StringUtils.isWhitespaceOnly(infoEntity.getScoreNumber())){
                        // The score is prefixed with the yue_msg_renQi_tv string, and is left
                        // unset when blank.
                        popularityItemViewHolder.scoreNumber.setText(fragment.getString(YueResourceIds.StringIds.yue_msg_renQi_tv) + infoEntity.getScoreNumber());
                    }
                    // Stores the items index, not the adapter position, for onClick to use.
                    popularityItemViewHolder.itemLayout.setTag(position - 1);
                    popularityItemViewHolder.itemLayout.setOnClickListener(this);
                }
            }
        }else if(getItemViewType(position) == 1 && holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Passes headerList as it is, so it may be null.
            headerViewHolder.headerView.setRankingData(headerList);
        }else if(getItemViewType(position) == 2 && holder instanceof FooterViewHolder){

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 1 (header only, no footer); otherwise the count is items plus
        // header plus footer, so 6 items give 8.
        return items == null || items.size() == 0 ? 1 : items.size()+1+1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Object tag = v.getTag();
        if(id == YueResourceIds.ViewIds.item_rl){
            // Skips an empty list and any tag at or past the end, such as one left from an
            // earlier, longer list.
            if(items != null && items.size() > 0){
                if(tag instanceof Integer && (Integer)tag < items.size()) {
                    // Builds the USER_PAGER URI from the user's id and avatar URL as JSON and
                    // dispatches it from the fragment's activity.
                    Map<String, String> extra = new HashMap<>();
                    extra.put("userPagerId", "" + items.get((Integer) tag).getUserInfo().getUserId());
                    extra.put("userPagerAvatarUrl", items.get((Integer) tag).getUserInfo().getPhotoUrl());
                    String buildUriForPath = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(extra));
                    UriRouter.getInstance().dispatch(fragment.getActivity(), buildUriForPath);
                }
            }
        }
    }
}
