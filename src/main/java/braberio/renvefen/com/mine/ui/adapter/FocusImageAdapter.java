/*
 * Shows a list of user photos sized so that four fit across the screen width less 40dp, and sends
 * every photo tap to the VIP page. The constructor works out the square size once. createHolder
 * applies that size to each inflated item and to its image. bindViewHolder loads the photo with
 * rounded corners and makes the adapter itself the image's click listener, so one onClick serves
 * every row and routes to the OPEN_VIP path through UriRouter.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;

/**
 * 用户头像图片列表,一行四张，点击图片跳转到开通VIP页面
 */

public class FocusImageAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private BaseFragment fragment;
    private List<UserInfo> users;
    private int screenWidth;
    private float itemSize;

    public FocusImageAdapter(BaseFragment fragment, List<UserInfo> users) {
        this.fragment = fragment;
        this.users = users;
        this.screenWidth = DeviceInfo.getScreenWidth(this.fragment.getContext());
        // The size is computed once per adapter. For example, a 1080px screen where 40dp is 120px
        // gives (1080 - 120) / 4 = 240px. The int cast drops any fraction before the value is
        // stored.
        this.itemSize = (int) ((screenWidth - DeviceInfo.dpToPx(RenveFenApplication.getInstance(), 40)) / 4.0f);
    }

    /**
     * The second argument receives the view type from onCreateViewHolder, not a position, and only
     * one layout is ever inflated.
     */
    public ImageViewHolder createHolder(ViewGroup parent, int position) {
        View focusItem = LayoutInflater.from(fragment.getContext()).inflate(MineResources.LayoutIds.view_focusi_recycler_items, parent, false);
        // The whole item is 8dp taller than the photo, which leaves room below the square image
        // inside the row.
        LinearLayout.LayoutParams tag = new LinearLayout.LayoutParams((int) itemSize, (int) itemSize + DeviceInfo.dpToPx(RenveFenApplication.getInstance(), 8));
        focusItem.setLayoutParams(tag);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) itemSize, (int) itemSize);
        // The image itself is forced square at itemSize by itemSize, overriding the size given in
        // the layout file.
        focusItem.findViewById(MineResources.Id2.item_img).setLayoutParams(layoutParams);
        return new ImageViewHolder(focusItem);
    }

    public void bindViewHolder(ImageViewHolder holder, int position) {
        UserInfo userInfo = users.get(position);
        // A null entry skips the photo load, but the tag and listener below are still set on the
        // holder.
        if (null != userInfo) {
            ImageManager.getInstance().display(holder.image, userInfo.getPhotoUrl(),
                    new DisplayOptions.Builder().setCornerRadius(DeviceInfo.dpToPx(RenveFenApplication.getInstance(), 10))
                            .setPlaceholderResId(MineResources.DrawableIds.nearby_loading_bg)
                            .setLoadingResId(MineResources.DrawableIds.nearby_loading_bg).build());
        }
        // onClick does not read this tag, because every photo leads to the same destination
        // whatever its position.
        holder.image.setTag(position);
        holder.image.setOnClickListener(this);

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return null == users ? 0 : users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ImageViewHolder) holder, position);
    }

    @Override
    public void onClick(View v) {
        // The id check limits routing to the photo view. The path is built with no parameters, so
        // the VIP page is opened the same way for every user.
        if (v.getId() == MineResources.Id2.item_img) {
            String it = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP, null);
            UriRouter.getInstance().dispatch(fragment.getContext(), it);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private LoaderImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (LoaderImageView) itemView.findViewById(MineResources.Id2.item_img);
        }
    }
}
