/*
 * Shows the charm ranking as a RecyclerView list built from one list of ranking entries. Position
 * 0 is a header drawn from the first entry, positions 1 to size-1 are rows for the other entries,
 * and one extra position equal to the list size is a footer with no data. getItemViewType picks
 * the kind of each position, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it and registers the adapter itself as the click listener. onClick tells clicks apart by
 * view id: it either opens the ranking rules web page or routes to a user's page through
 * openUserPager, using the list index stored in the clicked view's tag.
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

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.entity.RankingInfoEntity;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.yue.YueResourceIds;
import braberio.renvefen.com.yue.ui.CharmRankingFragment;

/**
 * 魅力值
 */

public class CharmRankingAdapter extends RecyclerView.Adapter<CharmRankingAdapter.CharmViewHolder> implements View.OnClickListener {

    /**
     * Held by reference, not copied, and positions map straight to its indexes, so index 0 is
     * always the header entry; null makes the adapter empty.
     */
    private ArrayList<RankingInfoEntity> rankingList;
    /**
     * Supplies the context, resources, strings and activity used for inflating, colors and
     * navigation.
     */
    private CharmRankingFragment fragment;

    public CharmRankingAdapter(CharmRankingFragment fragment, ArrayList<RankingInfoEntity> rankingList) {
        this.fragment = fragment;
        this.rankingList = rankingList;
    }

    /**
     * Swaps in the new list and rebinds every position; passing null makes getItemCount return 0.
     */
    public void updateData(ArrayList<RankingInfoEntity> rankingList){
        this.rankingList = rankingList;
        notifyDataSetChanged();
    }

    /**
     * One holder class serves all three view types. Only the fields for its own type are looked up
     * and the rest stay null, so a holder must only be bound at a position of the same type.
     */
    public static class CharmViewHolder extends RecyclerView.ViewHolder {
        //Integer viewtype 0:item 1:头部UserInfo 2: 底部
        private LoaderImageView topIcon;
        private TextView topNickName;
        private TextView topScore;
        //rul 跳转出web页面
        private ImageView rulButton;
        private View topIconFrame;

        private LoaderImageView itemIcon;
        private TextView itemRank;
        private TextView itemNickName;
        private TextView itemScore;
        private ImageView rankIcon;
        private View itemLayout;

        /**
         * Viewtype 2 (footer) matches neither branch, so a footer holder has every field null;
         * onBindViewHolder returns before touching it.
         */
        public CharmViewHolder(View itemView, int viewtype){
            super(itemView);
            if(viewtype == 1){
                topIcon = (LoaderImageView) itemView.findViewById(YueResourceIds.ViewIds.item_one_icon);
                topNickName = (TextView) itemView.findViewById(YueResourceIds.ViewIds.item_one_nickName);
                topScore = (TextView) itemView.findViewById(YueResourceIds.ViewIds.item_one_ScoreNumber);
                rulButton = (ImageView) itemView.findViewById(YueResourceIds.ViewIds.charm_ranking_rul);
                topIconFrame = itemView.findViewById(YueResourceIds.ViewIds.item_one_icon_frameLay);
            }else if(viewtype == 0){
                itemIcon = (LoaderImageView) itemView.findViewById(YueResourceIds.ViewIds.item_icon);
                itemRank = (TextView) itemView.findViewById(YueResourceIds.ViewIds.item_ranking_tv);
                rankIcon = (ImageView) itemView.findViewById(YueResourceIds.ViewIds.item_ranking_iv);
                itemNickName = (TextView) itemView.findViewById(YueResourceIds.ViewIds.item_nickName);
                itemScore = (TextView) itemView.findViewById(YueResourceIds.ViewIds.item_scoreNumber);
                itemLayout = itemView.findViewById(YueResourceIds.ViewIds.charm_item_rl);
            }
        }
    }

    @Override
    public CharmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CharmViewHolder charmViewHolder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(fragment.getContext()).inflate(YueResourceIds.LayoutIds.view_charm_ranking_itmes, parent, false);
            charmViewHolder = new CharmViewHolder(view, viewType);
        } else if(viewType == 1){
            View view = LayoutInflater.from(fragment.getContext()).inflate(YueResourceIds.LayoutIds.view_charm_ranking_header, parent, false);
            charmViewHolder = new CharmViewHolder(view, viewType);
        }else {
            View view = LayoutInflater.from(fragment.getContext()).inflate(YueResourceIds.LayoutIds.view_ranking_footer, parent, false);
            charmViewHolder = new CharmViewHolder(view, viewType);
        }
        return charmViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so for an empty non-null list position 0 is type 1 even
        // though it also equals the size. With 5 entries: position 0 is 1, positions 1 to 4 are 0,
        // and position 5 is 2.
        return  (rankingList != null && position == 0) ? 1 : ((rankingList != null && position == rankingList.size()) ? 2 :0);
    }

    @Override
    public void onBindViewHolder(CharmViewHolder holder, int position) {
        // The footer position has no entry, and without this return the get below would throw
        // IndexOutOfBoundsException. It also covers the header of an empty list, where position 0
        // equals size 0.
        if(rankingList != null && rankingList.size() == position){
            return;
        }
        RankingInfoEntity infoEntity = rankingList.get(position);
        // A null entry or a null user is skipped without binding anything.
        if (infoEntity == null){
            return;
        }
        UserInfo userInfo = infoEntity.getUserInfo();
        if(userInfo == null){
            return;
        }
        if (position == 0) {//第一名
            // The avatar is drawn as a circle, with the same drawable used as placeholder and
            // while loading.
            ImageManager.getInstance().display(holder.topIcon, userInfo.getPhotoUrl(), new DisplayOptions.Builder().setCircle(true).setPlaceholderResId(YueResourceIds.DrawableIds.ranking_loading_bg).setLoadingResId(YueResourceIds.DrawableIds.ranking_loading_bg).build());
            // getVip() is a boxed value: the null check avoids unboxing a null, and only the value
            // 1 shows the name in VIP style.
            if(userInfo.getVip() != null && userInfo.getVip() == 1) {
                VipTextHelper.setVipText(fragment.getContext(), holder.topNickName, userInfo.getNickName(), true, userInfo.getVipLable());
            }else{
                VipTextHelper.setVipText(fragment.getContext(), holder.topNickName, userInfo.getNickName(), false, userInfo.getVipLable());
            }
            // The score is set only when it has non-whitespace content; otherwise the view keeps
            // whatever text it already had.
            if(!StringUtils.isWhitespaceOnly(infoEntity.getScoreNumber())){
                holder.topScore.setText(infoEntity.getScoreNumber());
            }
            holder.rulButton.setOnClickListener(this);
            // The tag is set, but onClick opens index 0 for this view based on its id, not on the
            // tag.
            holder.topIconFrame.setTag(position);
            holder.topIconFrame.setOnClickListener(this);
        } else {
            // Rank text is one-based: position 4 shows "5".
            holder.itemRank.setText((position+1) + "");
            // Positions 1 and 2 are ranks 2 and 3, which get the rank icon and red text; every
            // later rank hides the icon and uses white. Both branches set the icon and the color,
            // so a recycled row never keeps the other style.
            if(position == 1 || position == 2){
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.itemRank.setTextColor(fragment.getResources().getColor(YueResourceIds.ColorIds.Red_E));
            }else{
                holder.rankIcon.setVisibility(View.GONE);
                holder.itemRank.setTextColor(fragment.getResources().getColor(YueResourceIds.ColorIds.White_C));
            }
            ImageManager.getInstance().display(holder.itemIcon, userInfo.getPhotoUrl(), new DisplayOptions.Builder().setCircle(true).setPlaceholderResId(YueResourceIds.DrawableIds.ranking_loading_bg).setLoadingResId(YueResourceIds.DrawableIds.ranking_loading_bg).build());
            if(userInfo.getVip() != null && userInfo.getVip() == 1) {
                VipTextHelper.setVipText(fragment.getContext(), holder.itemNickName, userInfo.getNickName(), true, userInfo.getVipLable());
            }else{
                VipTextHelper.setVipText(fragment.getContext(), holder.itemNickName, userInfo.getNickName(), false, userInfo.getVipLable());
            }
            if(!StringUtils.isWhitespaceOnly(infoEntity.getScoreNumber())){
                holder.itemScore.setText(infoEntity.getScoreNumber());
            }
            // The tag carries the list index that onClick passes to openUserPager.
            holder.itemLayout.setTag(position);
            holder.itemLayout.setOnClickListener(this);
        }

    }

    @Override
    public int getItemCount() {
        // One more than the list size, for the footer: 5 entries give 6 positions.
        return rankingList == null ? 0 : rankingList.size() + 1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Object tag = v.getTag();
        // The view id alone decides the branch; only the row branch uses the tag.
        if(id == YueResourceIds.ViewIds.charm_ranking_rul){
            // Opens the web page at the service URL stored under "charm_ranking_web_url", titled
            // with the yue_msg_meiLi_service string.
            WebActivity.start(fragment.getActivity(), UrlManager.getInstance().getServiceUrl("charm_ranking_web_url"), fragment.getString(YueResourceIds.StringIds.yue_msg_meiLi_service),true);
        }else if(id == YueResourceIds.ViewIds.item_one_icon_frameLay){
            openUserPager(0);
        }else if(id == YueResourceIds.ViewIds.charm_item_rl){
            // Only an Integer tag smaller than the current list size is used, so a tag left from
            // an earlier, longer list is ignored.
            if(tag != null && tag instanceof Integer && rankingList.size() > (Integer)tag){
                openUserPager((Integer) tag);
            }
        }
    }

    /**
     * Opens the user page for the entry at position, and does nothing if the list, the entry or
     * its user is null.
     */
    private void openUserPager(int position) {
        if(rankingList != null && rankingList.get(position) != null && rankingList.get(position).getUserInfo() != null){
            if(rankingList != null && rankingList.get(position) != null && rankingList.get(position).getUserInfo() != null) {
                // The user id and avatar URL go into a map, which is turned into a JSONObject,
                // encoded into a USER_PAGER URI and dispatched by UriRouter from the fragment's
                // activity.
                Map<String, String> extra = new HashMap<>();
                extra.put("userPagerId", "" + rankingList.get(position).getUserInfo().getUserId());
                extra.put("userPagerAvatarUrl", rankingList.get(position).getUserInfo().getPhotoUrl());
                String buildUriForPath = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(extra));
                UriRouter.getInstance().dispatch(fragment.getActivity(), buildUriForPath);
            }
        }
    }
}
