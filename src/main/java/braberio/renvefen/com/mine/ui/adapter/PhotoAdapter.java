/*
 * Binds a list of photo entries to recycler rows that each hold a photo image and an overlay
 * image. A mode number fixed at construction and a masked flag that setMasked can change decide
 * how each row loads. In mode 1 the overlay is hidden and the large photo URL is loaded either
 * with a loading placeholder or blurred. In mode 2 the flag picks between showing an overlay image
 * found by a session lookup and showing the plain large photo. Any other mode leaves the row as it
 * was inflated or last bound.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
	
	private Context context;
	private ArrayList<PhotoList> photos;
	/**
	 * In both modes true leads to the plain large photo; false leads to a blurred photo in mode 1
	 * or to the overlay in mode 2.
	 */
	private boolean masked = false;
	/**
	 * Only the values 1 and 2 are handled in onBindViewHolder; the field is set only by the
	 * constructor.
	 */
	private int mode;
	
	public PhotoAdapter(Context context, ArrayList<PhotoList> photos, boolean masked,
			int mode2) {
		this.context = context;
		this.photos = photos;
		this.masked = masked;
		this.mode = mode2;
	}
	
	public void setMasked(boolean masked) {
		this.masked = masked;
		// Every row's look depends on the flag, so the whole list is rebound rather than a single
		// item.
		notifyDataSetChanged();
	}

	@Override
	public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(
				MineResources.LayoutIds.user_pager_items, parent, false);
		PhotoViewHolder holder = new PhotoViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(PhotoViewHolder holder, int position) {
		PhotoList photo = photos.get(position);
		
		if(mode == 1){
			
			// In mode 1 the overlay is hidden whatever the flag is, so a recycled holder never
			// keeps an overlay shown.
			holder.maskView.setVisibility(View.GONE);
			
			if(masked){
				ImageManager.getInstance().display(holder.photoView, photo.getPhotoUrlBig(), 
						new DisplayOptions.Builder().setPlaceholderResId(MineResources.DrawableIds.yue_loading_bg)
						.setLoadingResId(MineResources.DrawableIds.yue_loading_bg).build());
			}else{
				// With the flag off, the same large URL is loaded with blur enabled at radius 60
				// and no placeholder options.
				ImageManager.getInstance().display(holder.photoView, photo.getPhotoUrlBig(), 
						new DisplayOptions.Builder().setBlur(true).setBlurRadius(60.0F).build());
			}
			
		}else if(mode == 2){
			if(!masked){
				holder.maskView.setVisibility(View.VISIBLE);
				// The overlay image URL comes from a session enum looked up by a group code and an
				// item code; when the lookup returns null the overlay stays visible but this call
				// loads nothing into it.
				SystemParamsEnumEntity spe = UserSession.getInstance().findEnumByCode("system_pm",
						"private_pic_mask");
				if (spe != null) {
					ImageManager.getInstance().display(holder.maskView, spe.getEnumValue());
				}
			}else{
				holder.maskView.setVisibility(View.GONE);
				ImageManager.getInstance().display(holder.photoView, photo.getPhotoUrlBig());
			}
		}
	}
	
	@Override
	public long getItemId(int index) {
		// The id is simply the adapter position, so it follows the position rather than the photo.
		return index;
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows, so onBindViewHolder is never reached with a null list.
		return photos != null ? photos.size() : 0;
	}

	public static class PhotoViewHolder extends RecyclerView.ViewHolder {
		
		private LoaderImageView photoView;
		private LoaderImageView maskView;
		
		public PhotoViewHolder(View view) {
			super(view);
			// Both views are looked up once per holder and cast to LoaderImageView, which the
			// image loader's display calls take.
			photoView = (LoaderImageView) view.findViewById(MineResources.Id2.user_page_item_iv);
			maskView = (LoaderImageView) view.findViewById(MineResources.Id2.simi_album_top_iv);
		}
	}

}
