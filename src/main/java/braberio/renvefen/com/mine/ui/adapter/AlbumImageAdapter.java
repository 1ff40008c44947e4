/*
 * Shows image items as a grid of square cells and lets the user toggle up to nine of them as
 * selected. The constructor computes the cell size once from the screen width, and setItems swaps
 * in a new list and redraws. Selection is tracked in two places. Each ImageItem's isSelected flag
 * drives its check mark. The count and the chosen paths are static, so every instance shares them
 * and they persist beyond any one adapter.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.httpclient.entity.ImageItem;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources.DrawableIds;
import braberio.renvefen.com.mine.MineResources.Id2;
import braberio.renvefen.com.mine.MineResources.LayoutIds;
import braberio.renvefen.com.mine.MineResources.StringIds;
import braberio.renvefen.com.mine.ui.activity.AlbumImageItemActivity;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 相册图片选择列表的适配器。
 */
public class AlbumImageAdapter extends RecyclerView.Adapter<AlbumImageAdapter.AlbumImageViewHolder> {
    // 图片列表
    private List<ImageItem> items;
    // 最近点击的图片路径
    private String selectedPath;
    // 当前选中的图片数量
    public static int selectedCount = 0;
    // 已选中的图片路径
    public static List<String> selectedPaths = new ArrayList<>();

    private AlbumImageItemActivity activity;

    private int screenWidth;
    private float itemSize;

    /**
     * Cell width is a quarter of the screen width minus 28dp of spacing, truncated to an int. For
     * example, a 1080px-wide screen at density 3 gives (1080 - 84) / 4 = 249px.
     */
    public AlbumImageAdapter(AlbumImageItemActivity activity) {
        this.activity = activity;
        this.screenWidth = DeviceInfo.getScreenWidth(activity);
        itemSize = (int) ((screenWidth - DeviceInfo.dpToPx(activity, 28.0F)) / 4.0F);

    }

    public void setItems(List<ImageItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public AlbumImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public AlbumImageViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(LayoutIds.album_imgitem_itmes,
                null);
        // The item root is 4dp taller than the square image. With a 249px cell at density 3, the
        // root is 249 by 261px and the image is 249 by 249px.
        view.setLayoutParams(new RelativeLayout.LayoutParams((int) itemSize, (int) itemSize + DeviceInfo.dpToPx(activity, 4.0F)));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) itemSize, (int) itemSize);
        view.findViewById(Id2.album_imageitem).setLayoutParams(params);
        return new AlbumImageViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final AlbumImageViewHolder holder, final int position) {
        bindItemHolder(holder, position);
    }

    public void bindItemHolder(final AlbumImageViewHolder holder, final int position) {

        ImageItem item = items.get(position);
        // The check mark is set on every bind because holders are reused. A null item shows no
        // mark and loads no image.
        holder.checkMark.setVisibility(item != null && item.isSelected ? View.VISIBLE : View.GONE);
        if (item != null) {
            // 判断path是否为空，加载图像
            if (!StringUtils.isWhitespaceOnly(item.imagePath)) {
                DisplayOptions options = new DisplayOptions.Builder().setPlaceholderResId(
                        DrawableIds.yue_loading_bg).setLoadingResId(DrawableIds.yue_loading_bg).build();
                ImageManager.getInstance().display(holder.imageView,
                        item.imagePath, options);
            }
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Re-reads the item at click time and toggles it. Deselecting decrements the count
                // and removes one matching path. Selecting adds the path only while fewer than
                // nine are chosen; otherwise a warning toast appears and nothing changes.
                final ImageItem item = items.get(position);
                if (!TextUtils.isEmpty(item.imagePath)) {
                    String src = item.imagePath;
                    selectedPath = src;
                    if (item.isSelected) {
                        // 隐藏选中标记
                        holder.checkMark.setVisibility(View.GONE);
                        item.isSelected = false;
                        selectedCount--;
                        selectedPaths.remove(selectedPath);
                        // The clamp keeps the shared counter at zero or above even when the
                        // counter and the item flags disagree.
                        if (selectedCount < 0) {
                            selectedCount = 0;
                        }
                    } else {
                        // 显示选中标记
                        if (selectedCount >= 9) {
                            ToastUtils.showToast(activity, activity
                                    .getResources().getString(StringIds.album_war));
                        } else if (selectedCount < 9) {
                            selectedCount++;
                            holder.checkMark.setVisibility(View.VISIBLE);
                            item.isSelected = true;
                            selectedPaths.add(selectedPath);
                        }
                    }
                }
            }
        });
    }


    /**
     * 作用：根据position获取相关的itemId
     */
    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they stay stable only while the list is not reordered.
        return position;
    }


    /**
     * 作用：获取总共的Item个数
     */
    @Override
    public int getItemCount() {
        // Returns 0 before setItems is first called, so the grid stays empty instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * 作用：该类的职责就是当onCreateViewHolder的时候将item_layout中的组件赋值给一个holder进行存储
     * 在onBindViewHolder中等方法中方便及时获取组件,而不是去通过findView方法获取
     */
    public static class AlbumImageViewHolder extends RecyclerView.ViewHolder {
        LoaderImageView imageView;
        View checkMark;

        public AlbumImageViewHolder(View itemView) {
            super(itemView);
            imageView = (LoaderImageView) itemView.findViewById(Id2.album_imageitem);
            checkMark = itemView.findViewById(Id2.imageitem_ischeak);
        }
    }
}
