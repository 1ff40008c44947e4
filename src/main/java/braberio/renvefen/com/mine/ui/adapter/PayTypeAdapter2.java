/*
 * Binds a list of payment methods into rows that show each method's name, checked state, optional
 * discount label, discounted price and icon. The adapter only reads the PayTypeEntity objects
 * handed in by PayCounterActivity. The activity's strings serve both as display text and as name
 * prefixes that pick the discount and icon rules. Each bind recomputes the price into the feeStr
 * field, so that field holds only the last bound row's value.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import braberio.renvefen.com.httpclient.entity.PayTypeEntity;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.PayCounterActivity;
import braberio.renvefen.com.util.StringUtils;

public class PayTypeAdapter2 extends RecyclerView.Adapter<PayTypeAdapter2.PayTypeViewHolder> {
    private PayCounterActivity activity;
    /**
     * May be null, which gives no rows; entries that are null are skipped during bind and leave
     * the row's views as they were.
     */
    private List<PayTypeEntity> payTypes;
    /**
     * Scratch value overwritten by every onBindViewHolder call; it carries no per-row state.
     */
    private String feeStr;

    public PayTypeAdapter2(PayCounterActivity activity, List<PayTypeEntity> payTypes) {
        this.activity = activity;
        this.payTypes = payTypes;
    }

    @Override
    public int getItemCount() {
        return payTypes != null ? payTypes.size() : 0;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public PayTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(MineResources.LayoutIds.pay_type_list_itmes, null);
        PayTypeViewHolder holder = new PayTypeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PayTypeViewHolder holder, int position) {
        PayTypeEntity entity = payTypes.get(position);
        if (entity != null) {
            holder.nameText.setText(entity.getName());
            // The checked state comes only from the entity; nothing in this adapter changes it
            // when a row is tapped.
            holder.checkBox.setChecked(entity.is_check());
            // A discount of "10" means full price, so the label is hidden for "10", for a blank
            // discount, and for names starting with the gift_msg_payType_wx string.
            if (!StringUtils.isWhitespaceOnly(entity.getDiscount()) && !entity.getDiscount().equals("10") && !entity.getName().startsWith(activity.getString(MineResources.StringIds.gift_msg_payType_wx))) {
                holder.discountText.setText(StringUtils.formatDecimal(Double.parseDouble(entity.getDiscount())) + activity.getString(MineResources.StringIds.mine_msg_discount));
                holder.discountText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the label's space in the layout, unlike GONE.
                holder.discountText.setVisibility(View.INVISIBLE);
            }
            DecimalFormat df = new DecimalFormat("0.00");
            // The discount is in tenths of full price: pay_price 30 with discount "8" gives 30 ×
            // 0.8 = 24, shown as "￥24.00". A blank discount shows the plain price. A non-numeric
            // discount makes Double.parseDouble throw NumberFormatException.
            if (!StringUtils.isWhitespaceOnly(entity.getDiscount())) {
                feeStr = "" + df.format(entity.getPay_price() * (Double.parseDouble(entity.getDiscount()) / 10));
            } else {
                feeStr = "" + df.format(entity.getPay_price());
            }
            holder.feeText.setText("￥" + feeStr);
            // The first three branches apply only when the entity has no icon URL, and they pick a
            // bundled image by name prefix. A payType of 45 uses a bundled image even when a URL
            // is present. Every other case passes pay_icn to ImageManager.
            if (StringUtils.isWhitespaceOnly(entity.getPay_icn()) && entity.getName().startsWith(activity.getString(MineResources.StringIds.gift_msg_payType_ali))) {
                holder.iconView.setImageResource(MineResources.DrawableIds.w_w_vip_zhifubao);
            } else if (StringUtils.isWhitespaceOnly(entity.getPay_icn()) && entity.getName().startsWith(activity.getString(MineResources.StringIds.gift_msg_payType_yinlian))) {
                holder.iconView.setImageResource(MineResources.DrawableIds.w_wo_hyzx_zf_yinlian);
            } else if (StringUtils.isWhitespaceOnly(entity.getPay_icn()) && entity.getName().startsWith(activity.getString(MineResources.StringIds.gift_msg_payType_wx))) {
                holder.iconView.setImageResource(MineResources.DrawableIds.w_w_vip_weixin);
            } else if (entity.getPayType() == 45) {
                holder.iconView.setImageResource(MineResources.DrawableIds.ic_other_aibei_pay);
            } else {
                ImageManager.getInstance().display(holder.iconView , entity.getPay_icn());
            }
        }
    }

    /**
     * Holds the row's views, each looked up once when the row is inflated.
     */
    public static class PayTypeViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView nameText;
        public LinearLayout payLayout;
        public LoaderImageView iconView;
        public TextView discountText;
        public TextView feeText;

        public PayTypeViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(MineResources.Id2.checkbox1);
            nameText = (TextView) itemView.findViewById(MineResources.Id2.pay_mode_name);
            payLayout = (LinearLayout) itemView.findViewById(MineResources.Id2.pay_aliPay);
            iconView = (LoaderImageView) itemView.findViewById(MineResources.Id2.img_icn);
            discountText = (TextView) itemView.findViewById(MineResources.Id2.pay_mode_discount);
            feeText = (TextView) itemView.findViewById(MineResources.Id2.pay_mode_fee);
        }
    }
}
