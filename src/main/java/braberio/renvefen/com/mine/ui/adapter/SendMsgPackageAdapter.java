/*
 * Lists VIP packages one row per VipInfo and opens the pay counter for the tapped package. Binding
 * fills name, price, bonus months, bonus package, discount and a note, and hides each optional
 * line when its data is missing. The adapter itself is the click listener for every row. Each bind
 * stores the row position as the root view's tag, and onClick reads it back to find the VipInfo
 * and start PayCounterActivity with page type 1.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import com.renvefen.paylibrary.synthesizepay.utils.NumberUtils;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.httpclient.entity.VipInfo;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.PayCounterActivity;
import braberio.renvefen.com.util.StringUtils;

/**
 * 写信给ta，vip套餐的适配器
 */
public class SendMsgPackageAdapter extends RecyclerView.Adapter<SendMsgPackageAdapter.SendMsgPackageViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Read by both bind and click; null gives no rows, and onClick checks the size again so a tag
     * past the end is ignored.
     */
    private List<VipInfo> vipInfos;

    public SendMsgPackageAdapter(Context context, List<VipInfo> vipInfos) {
        this.context = context;
        this.vipInfos = vipInfos;
    }

    @Override
    public SendMsgPackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(MineResources.LayoutIds.view_sendmsg_package_items, parent, false);
        SendMsgPackageViewHolder holder = new SendMsgPackageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SendMsgPackageViewHolder holder, int position) {
        //绑定新的数据
        VipInfo vipInfo = vipInfos.get(position);
        if (vipInfo != null) {
            // A blank name is cleared rather than skipped because rows are recycled; otherwise the
            // previous package's name would stay.
            if (!StringUtils.isWhitespaceOnly(vipInfo.showName)) {
                holder.monthText.setText(vipInfo.showName);
            } else {
                holder.monthText.setText("");
            }
            DecimalFormat df = new DecimalFormat("0.00");
            // The price always shows two decimals: 30 becomes "￥30.00" and 29.9 becomes "￥29.90".
            holder.monthMoneyText.setText("￥" + df.format(vipInfo.price));
            // advance is inserted as text into the give_month format; the line is hidden when
            // advance is blank.
            if (!StringUtils.isWhitespaceOnly(vipInfo.advance)) {
                holder.giveMonthText.setText(String.format(RenveFenApplication.getInstance().getResources()
                        .getString(MineResources.StringIds.give_month), vipInfo.advance));
                holder.giveMonthText.setVisibility(View.VISIBLE);
            } else {
                holder.giveMonthText.setVisibility(View.GONE);
            }
            if (!StringUtils.isWhitespaceOnly(vipInfo.giveDetailName)) {
                holder.givePackageText.setText(context.getString(MineResources.StringIds.app_action_give) + vipInfo.giveDetailName);
                holder.givePackageText.setVisibility(View.VISIBLE);
            } else {
                holder.givePackageText.setVisibility(View.GONE);
            }
            // A discount of 10 is full price and 0 or below is none, so both hide the label. A
            // whole value prints without decimals: 8.0 shows "8" and 8.5 shows "8.5".
            if (vipInfo.discount > 0 && vipInfo.discount != 10) {
                holder.discountText.setVisibility(View.VISIBLE);
                if (NumberUtils.isWholeNumber(vipInfo.discount)) {
                    holder.discountText.setText(String.format(context.getResources().getString(MineResources.StringIds.pay_discount_tv), "" + (int) vipInfo.discount));
                } else {
                    holder.discountText.setText(String.format(context.getResources().getString(MineResources.StringIds.pay_discount_tv), "" + vipInfo.discount));
                }
            } else {
                holder.discountText.setVisibility(View.GONE);
            }
            // The note in mem is hidden whenever UserSession.chatId() returns true, even if mem
            // has text.
            if (!StringUtils.isWhitespaceOnly(vipInfo.mem) && !UserSession.getInstance().chatId()) {
                holder.giveMoneyText.setText(vipInfo.mem);
                holder.giveMoneyText.setVisibility(View.VISIBLE);
            } else {
                holder.giveMoneyText.setVisibility(View.GONE);
            }
        }

        //用于显示位置
        holder.rootView.setTag(position);
        // One shared listener serves all rows; the tag set just above is how onClick tells them
        // apart.
        holder.rootView.setOnClickListener(this);
    }


    @Override
    public int getItemCount() {
        return vipInfos == null ? 0 : vipInfos.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the position from the view's last bind. The size check drops a tag beyond the
        // current list, and the id check accepts only the row root.
        Object tagObj = v.getTag();
        if (tagObj != null && tagObj instanceof Integer) {
            if (vipInfos != null && vipInfos.size() > (int) tagObj) {
                if (v.getId() == MineResources.Id2.sendMsg_Rl) {
                    VipInfo vipInfo = vipInfos.get((int) tagObj);
                    //支付页面
                    Intent intent = new Intent(context, PayCounterActivity.class);
                    // The pay counter gets price, code and discount plus page type 1, where
                    // VipPackageAdapter passes 2 and also mem.
                    intent.putExtra("PAY_COUNTER_PRICE", vipInfo.price);
                    intent.putExtra("PAY_COUNTER_CODE", vipInfo.code);
                    intent.putExtra("PAY_COUNTER_DISCOUNT", vipInfo.discount);
                    intent.putExtra("PAY_COUNTER_PAGE_TYPE", 1);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Views are looked up once per inflated row; rootView is the view with id sendMsg_Rl that
     * onClick tests for.
     */
    static class SendMsgPackageViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView monthText;
        public TextView monthMoneyText;
        public TextView giveMonthText;
        public TextView giveMoneyText;
        public TextView buyButton;
        public TextView discountText;
        public TextView givePackageText;

        public SendMsgPackageViewHolder(View itemView) {
            super(itemView);
            monthText = (TextView) itemView.findViewById(MineResources.Id2.sendmsg_package_month);
            monthMoneyText = (TextView) itemView.findViewById(MineResources.Id2.sendmsg_package_month_money);
            giveMonthText = (TextView) itemView.findViewById(MineResources.Id2.sendmsg_package_give_month);
            buyButton = (TextView) itemView.findViewById(MineResources.Id2.buy_bt);
            rootView = itemView.findViewById(MineResources.Id2.sendMsg_Rl);
            giveMoneyText = (TextView) itemView.findViewById(MineResources.Id2.sendmsg_package_give_money);
            discountText = (TextView) itemView.findViewById(MineResources.Id2.sendmsg_package_discount_tv);
            givePackageText = (TextView) itemView.findViewById(MineResources.Id2.sendmsg_package_give_pacage_tv);
        }
    }
}
