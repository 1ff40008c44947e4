/*
 * Shows a user's album as a grid of square thumbnails sized to a quarter of the screen width, with
 * an optional add tile first. Binding loads each photo's large URL with rounded corners and shows
 * review-state badges only on the signed-in user's own album. Tapping the add tile asks the
 * activity's presenter to pick a photo. Tapping a photo copies the photo list into
 * ImagePagerActivity and routes to the image pager through UriRouter with a page index and user
 * id. The item count equals photos.size(), so when the add tile is on, entry 0 of photos is
 * counted for it and is never displayed.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.photoview.activity.ImagePagerActivity;
import braberio.renvefen.com.mine.ui.activity.PersonAlbumActivity;
import braberio.renvefen.com.util.DeviceInfo;

/**
 * Photo grid for PersonAlbumActivity. When showAddButton is true, position 0 is the add tile. The
 * photo viewer skips index 0 only when it is the add tile.
 */
public class PersonAlbumAdapter extends RecyclerView.Adapter<PersonAlbumAdapter.PersonAlbumViewHolder> {
    private boolean showAddButton = true; // 是否显示添加按钮
    private PersonAlbumActivity activity;
    /**
     * When showAddButton is true, entry 0 is neither displayed nor passed to the viewer; a null
     * list gives no rows.
     */
    private List<PhotoList> photos;
    private int screenWidth;
    /**
     * Side length of a tile in pixels, kept whole by the int cast in the constructor.
     */
    private float itemSize;

    public PersonAlbumAdapter(PersonAlbumActivity activity, List<PhotoList> photos, boolean showAddPhotoButton) {
        this.activity = activity;
        this.photos = photos;
        this.showAddButton = showAddPhotoButton;
        screenWidth = DeviceInfo.getScreenWidth(activity);
        // Four tiles share the width left after 40dp: on a 1080px-wide screen where 40dp converts
        // to 120px, each tile is (1080 − 120) / 4 = 240px.
        itemSize = (int) ((screenWidth - DeviceInfo.dpToPx(activity, 40.0f)) / 4.0f);
    }


    /**
     * Replaces the list reference and redraws every row. The add-tile rule still applies, so with
     * the tile on, whatever sits at index 0 is not shown.
     */
    public void setPhotos(List<PhotoList> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public PersonAlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(MineResources.LayoutIds.person_album_gridview_items, parent, false);
        // The row is 14dp taller than the tile, leaving room below the square; the inner views get
        // the exact square size.
        RelativeLayout.LayoutParams lpSuperRl = new RelativeLayout.LayoutParams((int) itemSize, (int) itemSize + DeviceInfo.dpToPx(activity, 14.0f));
        view.setLayoutParams(lpSuperRl);

        RelativeLayout.LayoutParams lpRl = new RelativeLayout.LayoutParams((int) itemSize, (int) itemSize);
        view.findViewById(MineResources.Id2.album_itme).setLayoutParams(lpRl);
        view.findViewById(MineResources.Id2.gridview_items).setLayoutParams(lpRl);
        view.findViewById(MineResources.Id2.add).setLayoutParams(lpRl);
        PersonAlbumViewHolder viewHolder = new PersonAlbumViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PersonAlbumViewHolder holder, final int position) {
        //如果图片是审核中则显示相应的状态，否则状态隐藏
        holder.stateText.setVisibility(View.GONE);
        // Holders are recycled, so the image is reset to a plain colour before anything else;
        // otherwise a reused row would show the previous photo until the new one loads or for good
        // if the new URL is empty.
        holder.photoView.setImageResource(MineResources.Color.Black_A);
        if (position == 0 && showAddButton) {
            holder.addView.setEnabled(true);
            holder.addView.setVisibility(View.VISIBLE);
        } else {
            holder.addView.setEnabled(false);
            holder.addView.setVisibility(View.GONE);

            // Badges appear only when the album owner's id equals the signed-in user's id as a
            // string. Status 2 shows the state_tv text and status 3 the no_audit_txt text; any
            // other status hides the badge.
            if (activity.albumUserId != null && activity.albumUserId.equals("" + UserSession.getInstance().getUserId())) {
                if (photos.get(position).getStatus() == 2) {
                    holder.stateText.setVisibility(View.VISIBLE);
                    holder.stateText.setText(activity.getString(MineResources.StringIds.state_tv));
                    holder.stateText.setBackgroundResource(MineResources.Drawable2.shape_black_albume_photo_bg);
                } else if (photos.get(position).getStatus() == 3) {
                    holder.stateText.setVisibility(View.VISIBLE);
                    holder.stateText.setText(activity.getString(MineResources.StringIds.no_audit_txt));
                    holder.stateText.setBackgroundResource(MineResources.Drawable2.shape_black_albume_photo_bg);
                } else {
                    holder.stateText.setVisibility(View.GONE);
                }
            }

            // With an empty large URL nothing is requested and the tile keeps the colour set
            // above.
            if (!TextUtils.isEmpty(photos.get(position).getPhotoUrlBig())) {
                ImageManager.getInstance().display(holder.photoView, photos.get(position).getPhotoUrlBig(), new DisplayOptions.Builder()
                        .setCornerRadius(DeviceInfo.dpToPx(activity, 10.0f))
                        .setPlaceholderResId(MineResources.DrawableIds.nearby_loading_bg)
                        .setLoadingResId(MineResources.DrawableIds.nearby_loading_bg).build());
            }
        }
        // The listener sits on the photo view itself, including for the add tile, and captures the
        // position from this bind; notifyDataSetChanged rebinds it with fresh positions.
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0 && showAddButton) {
                    activity.presenter.pickPhoto();
                } else {
                    // With the add button the viewer gets photos from index 1 onward, so pages
                    // are shifted by one: tapping position 3 opens page 2. Without it, pages match
                    // positions.
                    List<PhotoList> items = new ArrayList<>();
                    int length = photos.size();
                    for (int i = showAddButton ? 1 : 0; i < length; i++) {
                        items.add(photos.get(i));
                    }
                    // The photos go through a static setter before the route is dispatched; the
                    // URI carries only the page index and the signed-in user's id, not
                    // albumUserId.
                    ImagePagerActivity.setPhotoList(items);
                    Map<String, String> infoMap = new HashMap<>();
                    infoMap.put("imagePageIndex", (showAddButton ? position - 1 : position) + "");
                    infoMap.put("imagePageUserId", UserSession.getInstance().getUserId() + "");
                    String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.IMAGEPAGE, new JSONObject(infoMap));
                    UriRouter.getInstance().dispatch(activity, uri);

                }
            }
        });
    }

    /**
     * Fields are private but reachable from the enclosing adapter because this is a nested class.
     */
    public static class PersonAlbumViewHolder extends RecyclerView.ViewHolder {
        private LoaderImageView photoView;
        private View addView;
        private TextView stateText;

        public PersonAlbumViewHolder(View itemView) {
            super(itemView);
            photoView = (LoaderImageView) itemView.findViewById(MineResources.Id2.gridview_items);
            addView = itemView.findViewById(MineResources.Id2.add);
            stateText = (TextView) itemView.findViewById(MineResources.Id2.state_tv);
        }
    }

}
