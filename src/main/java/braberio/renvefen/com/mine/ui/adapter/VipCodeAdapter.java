/*
 * Shows each VIP code as a card with a name, a remark and an image loaded from the code's image
 * URL with a loading placeholder. The list is fixed at construction, so there is no setter and no
 * notify call here. A null list gives zero rows, and a null entry is skipped during binding.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.VipCode;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.util.StringUtils;

public class VipCodeAdapter extends RecyclerView.Adapter<VipCodeAdapter.VipCodeViewHolder> {
	
	private Context context;
	private ArrayList<VipCode> codes;
	
	public VipCodeAdapter(Context context, ArrayList<VipCode> codes) {
		this.context = context;
		this.codes = codes;
	}

	@Override
	public VipCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(
				MineResources.LayoutIds.view_single_vip_code, parent, false);
		
		VipCodeViewHolder holder = new VipCodeViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(VipCodeViewHolder holder, int position) {
		VipCode code = codes.get(position);
		if (code != null) {
			// A blank or whitespace-only name leaves whatever text the view already had.
			if(!StringUtils.isWhitespaceOnly(code.newName)){
				holder.nameView.setText(code.newName);
			}
			// The remark follows the same rule, so a recycled row can keep an earlier remark when
			// the new one is blank.
			if(!StringUtils.isWhitespaceOnly(code.remark)){
				holder.remarkView.setText(code.remark);
			}
			
			// The image load runs for every non-null entry, whether or not the texts were set.
			ImageManager.getInstance().display(holder.imageView, code.newImgUrl, new DisplayOptions.Builder()
			.setPlaceholderResId(MineResources.DrawableIds.yue_loading_bg).setLoadingResId(
					MineResources.DrawableIds.yue_loading_bg).build());
		}
	}

	@Override
	public int getItemCount() {
		// Null-safe size, giving zero rows when no list was passed in.
		return codes == null ? 0 : codes.size();
	}

	static class VipCodeViewHolder extends RecyclerView.ViewHolder {
		
		public LoaderImageView imageView;
		public TextView nameView;
		public TextView remarkView;
		
		public VipCodeViewHolder(View view) {
			super(view);
			// The three views are looked up once per holder, and the fields are public so the
			// adapter can reach them directly.
			imageView = (LoaderImageView) view.findViewById(MineResources.Id2.code_content_iv);
			remarkView = (TextView) view.findViewById(MineResources.Id2.code_content_tv);
			nameView = (TextView) view.findViewById(MineResources.Id2.code_name_tv);
		}
	}
}
