/*
 * Lists VIP codes as rows with an icon, a label and a clickable container, and opens
 * VipCodeActivity when a container is tapped. Binding stores the row position as the container's
 * tag and registers the adapter itself as the click listener. onClick reads that tag back, checks
 * it against the current list size and starts the activity with the package label of the single
 * VipInfo given at construction. Every row therefore opens the same package code, and the tapped
 * position only decides whether the activity starts at all.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.VipCode;
import braberio.renvefen.com.httpclient.entity.VipInfo;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.VipCodeActivity;
import braberio.renvefen.com.util.StringUtils;

public class VipAllCodeAdapter extends RecyclerView.Adapter<VipAllCodeAdapter
		.VipAllCodeViewHolder> implements View.OnClickListener {

	private Context context;
	private ArrayList<VipCode> codes;
	private VipInfo vipInfo;

	public VipAllCodeAdapter(Context context, ArrayList<VipCode> codes, VipInfo vipInfo) {
		this.context = context;
		this.codes = codes;
		this.vipInfo = vipInfo;
	}

	@Override
	public VipAllCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(
				MineResources.LayoutIds.view_vip_all_code_items, parent, false);
		VipAllCodeViewHolder holder = new VipAllCodeViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(VipAllCodeViewHolder holder, int position) {
		VipCode code = codes.get(position);
		if (code != null) {
			
			// isExist picks between two icon drawables; every non-null entry gets one of the two.
			if (code.isExist) {
				holder.iconView.setImageResource(
						MineResources.DrawableIds.w_me_hyzx_icon_dnor);
			} else {
				holder.iconView.setImageResource(
						MineResources.DrawableIds.w_me_hyzx_icon_dsel);
			}

			// A null, empty or whitespace-only name leaves the label's previous text, either from
			// the layout or from an earlier bind.
			if (!StringUtils.isWhitespaceOnly(code.newName)) {
				holder.labelView.setText(code.newName);
			}
			
			// The tag holds the position at bind time; onClick compares it against the list size
			// before acting.
			holder.containerView.setTag(position);
			// One listener instance serves all rows, so the tag is what tells rows apart.
			holder.containerView.setOnClickListener(this);
		}
	}

	@Override
	public int getItemCount() {
		return codes == null ? 0 : codes.size();
	}

	static class VipAllCodeViewHolder extends RecyclerView.ViewHolder {
		public ImageView iconView;
		public TextView labelView;
		public View containerView;

		public VipAllCodeViewHolder(View view) {
			super(view);
			iconView = (ImageView) view.findViewById(MineResources.Id2.code_iv);
			labelView = (TextView) view.findViewById(MineResources.Id2.code_tv);
			containerView = view.findViewById(MineResources.Id2.code_rl);
		}
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if(tag != null && tag instanceof Integer){
			// The click is ignored when the list is null, when the stored position is no longer
			// inside the list, or when no VipInfo was given.
			if(codes != null && codes.size() > (Integer)tag && vipInfo != null){
				// Only the container view is registered, and this id check keeps any other view
				// from starting the activity.
				if(v.getId() == MineResources.Id2.code_rl){
					Intent intent = new Intent(context, VipCodeActivity.class);
					// The extra carries the package label from VipInfo, not anything from the
					// tapped VipCode.
					intent.putExtra("vip_package_code", vipInfo.vipLable);
					context.startActivity(intent);
				}
			}
		}
	}
}
