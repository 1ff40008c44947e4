/*
 * Shows a list of downloadable apps in a RecyclerView and starts a download when a row's button is
 * tapped. onBindViewHolder fills each row from an AppStoreEntity and tags the download button with
 * its position. onClick reads that tag back, checks it against the current list and records
 * analytics events. It then stops if DownloadAppCache already holds an entry with the same appId.
 * Otherwise it adds the entity to that cache and starts DownloadService with whichever URL, name,
 * icon and id values are present. setAppList swaps the whole list and redraws every row.
 */
package braberio.renvefen.com.find.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;

import braberio.renvefen.com.find.ResourceIds.LayoutIds;
import braberio.renvefen.com.find.ResourceIds.MipmapIds;
import braberio.renvefen.com.find.ResourceIds.StringIds;
import braberio.renvefen.com.find.ResourceIds.ViewIds;
import braberio.renvefen.com.find.prefs.PvDatePrefs;
import braberio.renvefen.com.framework.chat.DownloadAppCache;
import braberio.renvefen.com.framework.upapp.DownloadService;
import braberio.renvefen.com.httpclient.entity.AppStoreEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.find.ui.activity.FindAppActivity;
import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class FindAppAdapter extends RecyclerView.Adapter<FindAppAdapter.AppViewHolder> implements View.OnClickListener {
    /**
     * May be null; getItemCount then reports 0 and onClick ignores taps.
     */
    private ArrayList<AppStoreEntity> appList;
    private FindAppActivity activity;

    public FindAppAdapter(FindAppActivity activity, ArrayList<AppStoreEntity> appList){
        this.activity = activity;
        this.appList = appList;
    }

    /**
     * Stores the given list reference and then redraws all rows; no per-item change notifications
     * are sent.
     */
    public void setAppList(ArrayList<AppStoreEntity> appList){
        this.appList = appList;
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout params declared on the item's root view are
        // not applied by the inflater.
        View view = LayoutInflater.from(activity).inflate(LayoutIds.find_app_item, null);
        AppViewHolder viewHolder = new AppViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int i) {
        AppStoreEntity entity = appList.get(i);

        // Each text and the icon are set only when the value is non-blank. Because holders are
        // recycled, a row whose field is blank keeps what the previously bound item showed.
        if(entity != null){
            if(!StringUtils.isWhitespaceOnly(entity.name))
                holder.nameView.setText(entity.name);

            if(!StringUtils.isWhitespaceOnly(entity.imgUrl))
                ImageManager.getInstance().display(holder.icon, entity.imgUrl
                        , new DisplayOptions.Builder()
                                .setCornerRadius(DeviceInfo.dpToPx(activity, 10.0F))
                                .setPlaceholderResId(MipmapIds.nearby_loading_bg)
                                .setLoadingResId(MipmapIds.nearby_loading_bg)
                                .build());

            if(!StringUtils.isWhitespaceOnly(entity.remark))
                holder.contentView.setText(entity.remark);

            // num is joined directly to the suffix string, so a num of 120 shows "120" followed by
            // the suffix text, with no separator added here.
            if(entity.num != null)
                holder.countView.setText(entity.num + activity.getString(StringIds.mine_msg_findApp_payCount));
        }

        // The position is stored as an Integer tag; onClick relies on this tag to find the entity.
        holder.downloadButton.setTag(i);
        holder.downloadButton.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        int count = appList == null ? 0 : appList.size();
        return count;
    }

    /**
     * Returns the position itself as the id, so an item's id changes whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private LoaderImageView icon;
        private TextView nameView;
        private TextView countView;
        private TextView contentView;
        private TextView downloadButton;

        public AppViewHolder(View view){
            super(view);
            icon = (LoaderImageView) view.findViewById(ViewIds.findapp_icon);
            nameView = (TextView) view.findViewById(ViewIds.app_name);
            countView = (TextView) view.findViewById(ViewIds.play_count);
            contentView = (TextView) view.findViewById(ViewIds.app_content);
            downloadButton = (TextView) view.findViewById(ViewIds.download);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == ViewIds.download){
            Object objTag = view.getTag();

            // The tag must be an Integer that is still a valid index into the current list,
            // because the list may have been replaced since the row was bound.
            if(objTag != null && objTag instanceof Integer && appList != null && appList.size() > (int)objTag){
                // This toast is shown before the duplicate check. A repeated tap therefore shows
                // it and then the already-downloading toast.
                ToastUtils.showToast(activity, activity.getString(StringIds.mine_msg_downLoading_tips));
                AppStoreEntity entity = appList.get((int)objTag);
                // Analytics are recorded on every valid tap, including taps that stop at the
                // duplicate check below.
                recordAppVisit(entity);

                ArrayList<AppStoreEntity> downApps = DownloadAppCache.getDownloadApps();
                if (downApps != null && downApps.size() > 0) {
                    // Duplicates are matched by appId only; an entity whose appId is null never
                    // matches, so it can be queued again on each tap.
                    for (AppStoreEntity appStoreEntity : downApps) {
                        if (entity.appId != null && entity.appId.equals(appStoreEntity.appId)) {
                            ToastUtils.showToast(activity, activity.getString(StringIds.mine_msg_findApp_downLoading));
                            return;
                        }
                    }
                }

                // The entity is added to the cache before the service starts, so a second tap on
                // the same app is caught by the loop above.
                DownloadAppCache.addDownloadApp(entity);
                //开启下载服务
                Intent intent = new Intent(activity, DownloadService.class);
                // Each extra is added only when its value is present; for a blank or null value
                // the service receives no key at all.
                if (!StringUtils.isWhitespaceOnly(entity.fileUrl)) {
                    intent.putExtra("downurl", entity.fileUrl);
                }
                if (!StringUtils.isWhitespaceOnly(entity.name)) {
                    intent.putExtra("appName", entity.name);
                }
                if (!StringUtils.isWhitespaceOnly(entity.imgUrl)) {
                    intent.putExtra("appIcon", entity.imgUrl);
                }
                if (entity.appId != null) { //记录下载的任务
                    intent.putExtra("appDownId", entity.appId);
                }
                activity.startService(intent);
            }
        }
    }

    /**
     * Sends a page-view event named after the appId on every call. A unique-visit event fires only
     * on the first call of a calendar day, because one stored date is shared by all apps. For
     * example, tapping app A and then app B on the same day sends A_UV but not B_UV.
     */
    private void recordAppVisit(AppStoreEntity entity){
        //页面访问数统计
        MobclickAgent.onEvent(activity, entity.appId + "_PV");

        //唯一访问数统计
        if(StringUtils.isWhitespaceOnly(PvDatePrefs.getDownloadPvDate())){
            MobclickAgent.onEvent(activity, entity.appId + "_UV");
            PvDatePrefs.setDownloadPvDate(DateUtils.currentDateTime());

        }else{
            // Parses the stored time back into a date. The next unique-visit event fires on the
            // first tap whose day differs from that stored date, and the date is then rewritten.
            Date visitDate = DateUtils.parseDateTime(PvDatePrefs.getDownloadPvDate());
            Date currDate = new Date();

            if(!DateUtils.isSameDay(visitDate, currDate)){
                MobclickAgent.onEvent(activity, entity.appId + "_UV");
                PvDatePrefs.setDownloadPvDate(DateUtils.currentDateTime());
            }
        }

    }
}
