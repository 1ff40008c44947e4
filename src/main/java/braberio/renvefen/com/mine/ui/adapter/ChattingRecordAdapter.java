/*
 * Lists chat records with an avatar, a VIP-aware nickname, coupon and quality-score lines, an end
 * time and the chat duration. Widths for the info block and the nickname are computed once in the
 * constructor from the screen width. createRecordViewHolder applies the block width to each
 * inflated row, and bindRecord fills the row and tags it with its position. A tap on a row looks
 * up the record by that tag and routes, through the URI router, to that user's page, passing the
 * user id and avatar URL.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.httpclient.entity.ChattingRecordEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;

/**聊天记录*/
public class ChattingRecordAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private Context context;
    private ArrayList<ChattingRecordEntity> records;
    private int screenWidth;
    /**
     * Screen width minus 94dp, set as the info block's width in every row.
     */
    private int contentWidth;
    /**
     * Half the info block minus 20dp; the nickname helper receives it as its width limit.
     */
    private int nameMaxWidth;

    public ChattingRecordAdapter(Context context, ArrayList<ChattingRecordEntity> records) {
        this.context = context;
        this.records = records;

        screenWidth = DeviceInfo.getScreenWidth(context);
        contentWidth = screenWidth - DeviceInfo.dpToPx(context, 94);
        // On a 1080px screen where 94dp is 282px and 20dp is 60px: contentWidth = 798 and
        // nameMaxWidth = 399 - 60 = 339.
        nameMaxWidth = (contentWidth/2 - DeviceInfo.dpToPx(context, 20));
    }

    public void setRecords(ArrayList<ChattingRecordEntity> records){
        // Keeps the caller's list rather than copying it, then redraws every row.
        this.records = records;
        notifyDataSetChanged();
    }

    public ChattingRecordViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(MineResources.LayoutIds.itmes_chatting_record, parent, false);
        //控制Item的大小
        RelativeLayout.LayoutParams itemInfoLayParam = new RelativeLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);//记录信息listitem宽度
        // Rebuilding the params drops any rules from the layout file, so the info block is placed
        // again to the right of the avatar and centred vertically, with a 12dp right margin.
        itemInfoLayParam.addRule(RelativeLayout.RIGHT_OF, MineResources.Id2.item_record_userIcon_iv);
        itemInfoLayParam.addRule(RelativeLayout.CENTER_VERTICAL);
        itemInfoLayParam.setMargins(0, 0, DeviceInfo.dpToPx(context, 12), 0);
        rootView.findViewById(MineResources.Id2.item_record_userInfo_ll).setLayoutParams(itemInfoLayParam);

        return new ChattingRecordViewHolder(rootView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecord((ChattingRecordViewHolder)holder, position);
    }

    public void bindRecord(ChattingRecordViewHolder holder, int position) {
        ChattingRecordEntity chattingRecord = records.get(position);
        // A null entry leaves the row as it was last bound and attaches no click listener.
        if(chattingRecord != null){
            //用户昵称
            boolean isVip = chattingRecord.getVip() == 1 ? true : false;
            VipTextHelper.setLevelText(context, holder.userName, nameMaxWidth, chattingRecord.getNickName(), isVip, chattingRecord.getVipLable());
            //用户头像
            ImageManager.getInstance().display(holder.avatar, chattingRecord.getPhotoUrl(), new DisplayOptions.Builder()
                    .setCornerRadius(DeviceInfo.dpToPx(context,10)).setPlaceholderResId(MineResources.DrawableIds.nearby_loading_bg).setLoadingResId(MineResources.DrawableIds.nearby_loading_bg).build());

            SpannableString couponSpannableString = new SpannableString("礼券点+"+chattingRecord.getCouponsNumber());
            // Index 3 is the character right after the three-character prefix, so the coloured
            // span covers the "+" and the number to the end of the text.
            int indexStart = 3;
            couponSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(MineResources.Color.Yellow_G)),
                    indexStart,couponSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.coupon.setText(couponSpannableString);

            String qualityStr;
            // A score of zero or more gets an explicit "+". A negative score already carries its
            // "-" at index 3, so the same span start works for both.
            if(chattingRecord.getScore() >= 0){
                qualityStr = "质量分+"+chattingRecord.getScore()+"分";
            }else{
                qualityStr = "质量分"+chattingRecord.getScore()+"分";
            }

            SpannableString qualitySpannableString = new SpannableString(qualityStr);
            qualitySpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(MineResources.Color.Red_A)),
                    indexStart, qualitySpannableString.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.quality.setText(qualitySpannableString);

            if(!StringUtils.isWhitespaceOnly(chattingRecord.getEndTime())){
                int index = chattingRecord.getEndTime().lastIndexOf(":");
                // Cuts the end time at its last colon. For example, "12:30:45" becomes "12:30".
                String timeStr = chattingRecord.getEndTime().substring(0, index);
                holder.time.setText(timeStr);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The duration is in seconds and is scaled to milliseconds. Formatting in GMT keeps
            // the local offset from being added, so 3725 becomes "01:02:05". Hours count within a
            // day, so 24 hours or more shows only the remainder.
            String interval = sdf.format(chattingRecord.getTimes() * 1000);
            holder.qualityTime.setText("聊天时长" + interval);

            // Only the root view is clickable; onClick finds the record again through this
            // position tag.
            holder.rootView.setTag(position);
            holder.rootView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // The tag is bounds-checked against the current list, because the list can be swapped by
        // setRecords after binding.
        if(tag != null && tag instanceof Integer && records != null && (int)tag < records.size()){
            ChattingRecordEntity chattingRecord = records.get((int)tag);
            if(chattingRecord != null) {
                if (v.getId() == MineResources.Id2.item_record_root_view) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userPagerId", "" + chattingRecord.getUserId());
                    params.put("userPagerAvatarUrl", chattingRecord.getPhotoUrl());
                    // The user id and avatar URL travel as JSON parameters in the built URI, and
                    // the router opens the matching page.
                    final String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(params));
                    UriRouter.getInstance().dispatch(context, uri);
                }
            }
        }
    }

    public static class ChattingRecordViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public LoaderImageView avatar;//头像
        public TextView userName;//用户昵称
        public TextView time;//聊天时间
        public TextView coupon;//礼券点
        public TextView quality;//质量分
        public TextView qualityTime;//时长

        public ChattingRecordViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(MineResources.Id2.item_record_root_view);
            avatar = (LoaderImageView) itemView.findViewById(MineResources.Id2.item_record_userIcon_iv);
            userName =(TextView) itemView.findViewById(MineResources.Id2.item_record_userName_tv);
            time = (TextView) itemView.findViewById(MineResources.Id2.item_record_time_tv);
            coupon = (TextView) itemView.findViewById(MineResources.Id2.item_record_coupon_tv);
            quality = (TextView) itemView.findViewById(MineResources.Id2.item_record_quality_tv);
            qualityTime = (TextView) itemView.findViewById(MineResources.Id2.item_record_quality_time_tv);
        }
    }


}
