/*
 * Lists payment methods, each with a name, an icon and a check box, and keeps at most one method
 * selected. selectCheckBox, called by the owner with a tapped row, checks that row's box, unchecks
 * the previous one, and records the entry bound to it. bindPayType restores the checked state on
 * recycled rows by comparing each entry with the recorded one. Icons come from a remote URL when
 * the entry has one. Otherwise a bundled drawable is chosen by the numeric pay type.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.httpclient.entity.PayTypeEntity;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.util.StringUtils;

public class PayTypeAdapter extends RecyclerView.Adapter{

    /**
     * Replaced by reference in setPayTypes, so the caller's list is shared, not copied.
     */
    private List<PayTypeEntity> payTypes = new ArrayList<PayTypeEntity>();
    /**
     * The box currently shown checked; it can be null when that row has been recycled for another
     * entry.
     */
    private CheckBox selectedBox;
    /**
     * Compared by identity, so entries in a newly set list that are different objects show as
     * unchecked.
     */
    private PayTypeEntity selectedPayType;

    public void setPayTypes(List<PayTypeEntity> payTypes) {
        if (payTypes != null) {
            // A null argument keeps the current list.
            this.payTypes = payTypes;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPayTypeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPayType((PayTypeViewHolder) holder, position);
    }

    public PayTypeViewHolder createPayTypeViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(MineResources.LayoutIds.item_diamond_pay_type, parent, false);
        PayTypeViewHolder payTypeHolder = new PayTypeViewHolder(rootView);
        return payTypeHolder;
    }

    public void bindPayType(PayTypeViewHolder holder, int position) {
        PayTypeEntity payType = payTypes.get(position);
        holder.name.setText(payType.getName());
        // The entry is stored on the box so selectCheckBox can recover it from the tapped view.
        holder.checkBox.setTag(payType);
        boolean selected = payType == selectedPayType;
        holder.checkBox.setChecked(selected);
        if (selected) {
            selectedBox = holder.checkBox;
        } else if (selectedBox == holder.checkBox) {
            selectedBox = null;
        }

        // Each branch applies only when the icon URL is blank. The numeric types pick one of three
        // bundled drawables, and several types share the same drawable.
        if ((StringUtils.isWhitespaceOnly(payType.getPay_icn()) && payType.getPayType() == 6)
                || (StringUtils.isWhitespaceOnly(payType.getPay_icn()) && payType.getPayType() == 1)) {
            holder.icon.setImageResource(MineResources.DrawableIds.w_w_vip_zhifubao);
        } else if(StringUtils.isWhitespaceOnly(payType.getPay_icn()) && payType.getPayType() == 7) {
            holder.icon.setImageResource(MineResources.DrawableIds.w_wo_hyzx_zf_yinlian);
        } else if(StringUtils.isWhitespaceOnly(payType.getPay_icn()) && payType.getPayType() == 2) {
            holder.icon.setImageResource(MineResources.DrawableIds.w_w_vip_weixin);
        } else if(StringUtils.isWhitespaceOnly(payType.getPay_icn()) && payType.getPayType() == 15) {
            holder.icon.setImageResource(MineResources.DrawableIds.w_wo_hyzx_zf_yinlian);
        } else if(StringUtils.isWhitespaceOnly(payType.getPay_icn()) && payType.getPayType() == 21) {
            holder.icon.setImageResource(MineResources.DrawableIds.w_w_vip_weixin);
        } else if(StringUtils.isWhitespaceOnly(payType.getPay_icn()) && payType.getPayType() == 42) {
            holder.icon.setImageResource(MineResources.DrawableIds.w_w_vip_weixin);
        } else if(StringUtils.isWhitespaceOnly(payType.getPay_icn()) && payType.getPayType() == 43) {
            holder.icon.setImageResource(MineResources.DrawableIds.w_w_vip_weixin);
        } else {
            // Reached when an icon URL is present, or when the URL is blank and the type matches
            // no branch above.
            ImageManager.getInstance().display(holder.icon, payType.getPay_icn());
        }

    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }

    public PayTypeEntity getPayType(int position) {
        return payTypes.get(position);
    }

    /**
     * Checks the box in the tapped row and unchecks the previous one. Tapping the same row again
     * keeps its box checked.
     */
    public void selectCheckBox(View v) {
        // The view must be a row inflated by this adapter and already bound, so the check box
        // exists and carries its entry.
        CheckBox box = (CheckBox)v.findViewById(MineResources.Id2.checkbox1);
        box.setChecked(true);
        if (selectedBox != null && selectedBox != box) {
            selectedBox.setChecked(false);
        }
        // The selection is held as a view and as its bound entry; bindPayType restores the box.
        selectedBox = box;
        // The box was just checked, so the recorded selection is always the tapped row's entry.
        selectedPayType = box.isChecked() ? (PayTypeEntity) box.getTag() : null;
    }

    /**
     * Holds a row's name, check box and icon; bindPayType reads and writes them directly.
     */
    public static class PayTypeViewHolder extends RecyclerView.ViewHolder{
        private TextView name;
        private CheckBox checkBox;
        private LoaderImageView icon;
        public PayTypeViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(MineResources.Id2.pay_mode_name);
            checkBox = (CheckBox) itemView.findViewById(MineResources.Id2.checkbox1);
            icon = (LoaderImageView) itemView.findViewById(MineResources.Id2.img_icn);
        }
    }

}
