/*
 * Shows image folders as a grid of cells, each captioned with the folder name and image count and
 * showing the folder's first image. The constructor works out the cell size once, and
 * createAlbumViewHolder applies it to every inflated cell. bindAlbumItem fills a cell and stores
 * its position as the image view's tag. A tap on the image reads that tag in onClick, opens the
 * image list screen with the album type, and hands over the folder's images as a sticky EventBus
 * event.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.event.AlbumImageListEvent;
import braberio.renvefen.com.httpclient.entity.ImageBucket;
import braberio.renvefen.com.httpclient.entity.ImageItem;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.AlbumImageItemActivity;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;

public class AlbumGridAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    /**
     * Used both to inflate cells and to start the image list screen, so an Activity is needed
     * rather than a plain Context.
     */
    private Activity activity;
    private List<ImageBucket> bucketList;
    private int screenWidth;
    private float itemSize;

    /**
     * Passed unchanged to the image list screen as the "add_album_type" extra; nothing in this
     * adapter reads it.
     */
    private int addAlbumType;
    
    public AlbumGridAdapter(Activity activity, List<ImageBucket> bucketList, int addAlbumType) {
        this.activity = activity;
        this.bucketList = bucketList;
        this.addAlbumType = addAlbumType;

        screenWidth = DeviceInfo.getScreenWidth(activity);
        // Three cells per row after 32dp of total horizontal spacing, truncated to whole pixels.
        // On a 1080px screen where 32dp is 96px, this gives (1080 - 96) / 3 = 328px.
        itemSize = (int) ((screenWidth - DeviceInfo.dpToPx(activity, 32)) / 3f);
    }

    public AlbumViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(MineResources.LayoutIds.all_album_gridview_itmes, parent, false);
        //控制Item的大小
        RelativeLayout.LayoutParams itemLayParams = new RelativeLayout.LayoutParams((int)itemSize, (int)itemSize + DeviceInfo.dpToPx(activity, 24));
        // The cell is one square wide and one square plus 24dp tall, leaving room for the caption.
        // With 328px squares and 24dp as 72px, that is 328 by 400.
        rootView.setLayoutParams(itemLayParams);

        RelativeLayout.LayoutParams itemImgLayParams = new RelativeLayout.LayoutParams((int)itemSize,(int) itemSize);
        // The image fills exactly the square part of the cell.
        rootView.findViewById(MineResources.Id2.album_image).setLayoutParams(itemImgLayParams);
        return new AlbumViewHolder(rootView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAlbumItem((AlbumViewHolder) holder, position);
    }

    public void bindAlbumItem(AlbumViewHolder holder, int position) {
        ImageBucket bucket = bucketList.get(position);
        holder.name.setText(bucket.bucketName + "(" + bucket.count + ")");
        // The selection mark is hidden on every bind, so this grid never shows it.
        holder.selectedIcon.setVisibility(View.GONE);
        // A missing or empty folder, or a blank first path, starts no image load.
        if(bucket.imageList != null && bucket.imageList.size() > 0){
            String imageUrl = bucket.imageList.get(0).imagePath;
            if(!StringUtils.isWhitespaceOnly(imageUrl)){
                ImageManager.getInstance().display(holder.image, imageUrl, new DisplayOptions.Builder()
                        .setPlaceholderResId(MineResources.DrawableIds.yue_loading_bg).setLoadingResId(MineResources.DrawableIds.yue_loading_bg).build());
            }
        }

        // The position tag is how onClick finds the bucket, because the adapter registers itself
        // as the one shared listener for every cell.
        holder.image.setTag(position);
        holder.image.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == MineResources.Id2.album_image){
            Object tag = view.getTag();
            // Guards against a tag that is not an Integer or that points past the current list,
            // for example after the list shrinks.
            if(tag != null && tag instanceof Integer && bucketList.size() > (int)tag){
                ImageBucket bucket = bucketList.get((int)tag);
                List<ImageItem> imageItems = bucket.imageList;
                // A tap on a folder without images does nothing.
                if(imageItems != null && imageItems.size() > 0){
                    //跳转到图片列表,打开列表详情页
                    Intent albumImgIntent = new Intent(activity, AlbumImageItemActivity.class);
                    albumImgIntent.putExtra("add_album_type", addAlbumType);
                    activity.startActivity(albumImgIntent);
                    //EventBus将数据传递给下个页面
                    EventBus.getDefault().postSticky(new AlbumImageListEvent(imageItems));
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return bucketList == null ? 0 : bucketList.size();
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder{
        private LoaderImageView image;
        private ImageView selectedIcon;
        private TextView name;


        public AlbumViewHolder(View itemView) {
            super(itemView);

            image = (LoaderImageView)itemView.findViewById(MineResources.Id2.album_image);
            selectedIcon =(ImageView) itemView.findViewById(MineResources.Id2.album_isselected);
            name = (TextView) itemView.findViewById(MineResources.Id2.album_name);
        }
    }
}
