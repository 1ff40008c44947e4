/*
 * Shows a user's received gifts as rows that each hold a gift image and a count label. The list is
 * given at construction and can be replaced through setGifts, which rebinds every row. A null list
 * yields no rows, and a null entry is skipped during binding, so its recycled row keeps whatever
 * it showed before.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.UserGiftEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;

public class UserPageGiftAdapter extends RecyclerView.Adapter<UserPageGiftAdapter.GiftViewHolder> {
	
	private Context context;
	private ArrayList<UserGiftEntity> gifts;
	
	/**
	 * Only the reference is stored, so later changes the caller makes to the same list show up
	 * only after another notify.
	 */
	public void setGifts(ArrayList<UserGiftEntity> gifts){
		this.gifts = gifts;
		notifyDataSetChanged();
	}
	
	public UserPageGiftAdapter(Context context, ArrayList<UserGiftEntity> gifts) {
		this.context = context;
		this.gifts = gifts;
	}

	@Override
	public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(
				MineResources.LayoutIds.view_user_page_gift_item, parent, false);
		GiftViewHolder holder = new GiftViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(GiftViewHolder holder, int position) {
		UserGiftEntity giftEntity = gifts.get(position);
		// A null entry leaves both views untouched instead of clearing them.
		if(giftEntity != null){
			// The image uses the shared loading drawable both as placeholder and while loading.
			ImageManager.getInstance().display(holder.giftImage, giftEntity.imgUrl, 
					new DisplayOptions.Builder().setPlaceholderResId(MineResources.DrawableIds.yue_loading_bg)
					.setLoadingResId(MineResources.DrawableIds.yue_loading_bg).build());
			// The count is shown followed by a fixed suffix character, so a presentNumber of 3
			// displays as 3个.
			holder.countText.setText(giftEntity.presentNumber + "个");
		}
	}

	@Override
	public int getItemCount() {
		// Null-safe size, giving zero rows before any list is set.
		return gifts == null ? 0 : gifts.size();
	}

	public static class GiftViewHolder extends RecyclerView.ViewHolder {
		private LoaderImageView giftImage;
		private TextView countText;
		
		public GiftViewHolder(View view) {
			super(view);
			giftImage = (LoaderImageView) view.findViewById(MineResources.Id2.user_page_gift_item_iv);
			countText = (TextView) view.findViewById(MineResources.Id2.user_page_gift_item_tv);
		}
	}
}
