/*
 * Lists diamond recharge packs in a RecyclerView and reports taps on a pack's price button through
 * OnItemClickListener. setPacks copies the given packs into the adapter's own list. bindPack shows
 * the amount, the discounted price, and one of three display modes: plain, discounted with the
 * original price struck through, or a bonus-diamond line. Each holder gets the listener at
 * creation and reports its current layout position, which the caller can turn back into a pack
 * with getPack.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.httpclient.entity.DiamondPack;
import braberio.renvefen.com.mine.MineResources;

/**充值钻石数量列表*/
public class DiamondPackAdapter extends RecyclerView.Adapter{

    /**
     * Owned by the adapter and never null; setPacks replaces its contents instead of the
     * reference.
     */
    private List<DiamondPack> packs;
    private OnItemClickListener listener;
    public DiamondPackAdapter(OnItemClickListener listener){
        this.listener = listener;
        packs = new ArrayList<>();
    }

    public void setPacks(List<DiamondPack> packs) {
        // A null argument is ignored and keeps the current packs.
        if (packs != null) {
            this.packs.clear();
            this.packs.addAll(packs);
            notifyDataSetChanged();
        }
    }

    public DiamondPack getPack(int position) {
        // Throws for a position outside the list.
        return packs.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPackViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPack((DiamondPackViewHolder) holder, position);
    }

    public DiamondPackViewHolder createPackViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(MineResources.LayoutIds.item_diamond, parent, false);
        // The listener goes into every holder here, so it must be set before any rows are created.
        DiamondPackViewHolder diamondPackHolder = new DiamondPackViewHolder(rootView,listener);
        return diamondPackHolder;
    }

    public void bindPack(DiamondPackViewHolder holder, int position) {
        DiamondPack diamondPack = packs.get(position);
        if(diamondPack != null){
            holder.numText.setText(diamondPack.getNum() + "钻");

            // The discount is on a 10-point scale. For example, a price of 30 with a discount of 8
            // gives 30 * 8 / 10 = 24.0, shown as "24.0元".
            float price = diamondPack.getPrice() * diamondPack.getDiscount() / 10.0F;
            holder.priceText.setText(price + "元");
            // Mode 1 hides both the discount and original-price views and the bonus line.
            if (diamondPack.getMode() == 1) {//原价
                holder.discountLayout.setVisibility(View.GONE);
                holder.originalPriceLayout.setVisibility(View.GONE);
                holder.giveText.setVisibility(View.GONE);
            } else if (diamondPack.getMode() == 2) {
                holder.discountLayout.setVisibility(View.VISIBLE);
                holder.originalPriceLayout.setVisibility(View.VISIBLE);
                holder.giveText.setVisibility(View.GONE);
                holder.originalPriceText.setText(String.valueOf(diamondPack.getPrice()));
            } else if (diamondPack.getMode() == 3) {
                holder.discountLayout.setVisibility(View.GONE);
                holder.originalPriceLayout.setVisibility(View.GONE);
                holder.giveText.setVisibility(View.VISIBLE);

                String giveFormat = holder.itemView.getResources().getString(MineResources.StringIds.mine_diamond_give, diamondPack.getPresentNum());
                holder.giveText.setText(Html.fromHtml(giveFormat));
            }
        }
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    /**
     * Receives the tapped view and the holder's layout position at the moment of the tap.
     */
    public interface OnItemClickListener{
        public void onItemClick(View v, int position);
    }

    public static class DiamondPackViewHolder extends RecyclerView.ViewHolder{
        private TextView numText;
        private TextView priceText;
        private View discountLayout;
        private TextView giveText;
        private TextView originalPriceText;
        private View originalPriceLayout;

        private OnItemClickListener listener;
        public DiamondPackViewHolder(View itemView , OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            numText = (TextView) itemView.findViewById(MineResources.Id2.diamond_num_tv);
            priceText = (TextView) itemView.findViewById(MineResources.Id2.diamond_money_tv);
            // Only the price text is clickable. Reading getLayoutPosition at tap time keeps the
            // position current after items move, without rebinding.
            priceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiamondPackViewHolder.this.listener.onItemClick(v,getLayoutPosition());
                }
            });
            discountLayout = itemView.findViewById(MineResources.Id2.discount_ll);
            giveText = (TextView) itemView.findViewById(MineResources.Id2.diamond_give_tv);
            originalPriceText = (TextView) itemView.findViewById(MineResources.Id2.diamond_ordinal_price_tv);
            originalPriceLayout = itemView.findViewById(MineResources.Id2.diamond_ordinal_price_fl);
            // Marks the original-price text with the strike-through paint flag.
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
