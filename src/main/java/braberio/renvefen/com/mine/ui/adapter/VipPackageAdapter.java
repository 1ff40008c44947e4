/*
 * Lists VIP packages, each row showing the package's image, name, duration, price, bonuses and
 * discount, plus a nested list of VipCode entries built for that package. The nested list merges
 * the full vipCodes list given to the constructor with the package's own list and marks which
 * codes the package includes. One adapter instance listens to three views in every row, each
 * tagged with the row position. onClick routes by view id to the pay counter, to VipCodeActivity,
 * or to an optional OnVipCodeShowListener. Row 0 shows the code section directly, while every
 * other row hides it and shows a view whose tap is passed to the listener.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.renvefen.paylibrary.synthesizepay.utils.NumberUtils;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.httpclient.entity.VipCode;
import braberio.renvefen.com.httpclient.entity.VipInfo;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.interval.IntervalTable;
import braberio.renvefen.com.mine.ui.activity.PayCounterActivity;
import braberio.renvefen.com.mine.ui.activity.VipCodeActivity;
import braberio.renvefen.com.util.StringUtils;

public class VipPackageAdapter extends RecyclerView.Adapter<VipPackageAdapter.VipPackageViewHolder> implements View.OnClickListener {
    private Context context;
    private List<VipInfo> vipInfos;
    /**
     * The full set of codes, used as the base of every row's merged list; mergeVipCodes copies its
     * entries and leaves them unchanged.
     */
    private ArrayList<VipCode> vipCodes;
    /**
     * Holds the nested adapter created for the most recently bound row that had codes. Each such
     * bind replaces it, so it does not refer to any fixed row.
     */
    private VipAllCodeAdapter codeAdapter;
    /**
     * Replaced on the same binds as codeAdapter, because a layout manager can serve only one
     * RecyclerView.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Optional; show-code taps do nothing while it is null.
     */
    private OnVipCodeShowListener clickListener;

    public VipPackageAdapter(Context context, List<VipInfo> vipInfos, ArrayList<VipCode> vipCodes) {
        this.context = context;
        this.vipInfos = vipInfos;
        this.vipCodes = vipCodes;
    }

    /**
     * Can be set at any time, since onClick reads the field on each tap.
     */
    public void setOnShowCodeListener(OnVipCodeShowListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public VipPackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(MineResources.LayoutIds.view_vip_package_items, parent, false);
        VipPackageViewHolder holder = new VipPackageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(VipPackageViewHolder holder, int position) {
        VipInfo vipInfo = vipInfos.get(position);
        if (vipInfo != null) {
            ImageManager.getInstance().display(holder.packageImage, vipInfo.imgUrl);//显示图片
            if (!StringUtils.isWhitespaceOnly(vipInfo.showName)) {
                holder.packageNameText.setText(vipInfo.showName);
            }
            // month is compared with the first three IntervalTable.intervals entries in order. Any
            // other value, not only twelve, gets the pay_twelve_moth text.
            if (vipInfo.month == IntervalTable.intervals[0]) {
                holder.packageMonthText.setText(RenveFenApplication.getInstance().getString(MineResources.StringIds.pay_one_moth));
            } else if (vipInfo.month == IntervalTable.intervals[1]) {
                holder.packageMonthText.setText(RenveFenApplication.getInstance().getString(MineResources.StringIds.pay_three_moth));
            } else if (vipInfo.month == IntervalTable.intervals[2]) {
                holder.packageMonthText.setText(RenveFenApplication.getInstance().getString(MineResources.StringIds.pay_six_moth));
            } else {
                holder.packageMonthText.setText(RenveFenApplication.getInstance().getString(MineResources.StringIds.pay_twelve_moth));
            }
            // The price is truncated, not rounded: 29.9 shows as "29" followed by the
            // income_company string.
            holder.packageMonthMoneyText.setText((int) vipInfo.price + context.getString(MineResources.StringIds.income_company));
            // An advance of "0" counts as none, so the bonus-month line hides for a blank advance
            // or "0".
            if (!StringUtils.isWhitespaceOnly(vipInfo.advance) && !vipInfo.advance.equals("0")) {
                holder.packageGiveMonthText.setText(String.format(RenveFenApplication.getInstance().getResources().getString(MineResources.StringIds.give_month), vipInfo.advance));
                holder.packageGiveMonthText.setVisibility(View.VISIBLE);
            } else {
                holder.packageGiveMonthText.setVisibility(View.GONE);
            }
            if (!StringUtils.isWhitespaceOnly(vipInfo.giveDetailName)) {
                holder.packageGivePackageText.setText(context.getString(MineResources.StringIds.app_action_give) + vipInfo.giveDetailName);
                holder.packageGivePackageText.setVisibility(View.VISIBLE);
                // sendMsgText hides only when the bonus package name contains "写信"; a package with
                // no bonus name always shows it.
                if (vipInfo.giveDetailName.contains("写信")) {
                    holder.sendMsgText.setVisibility(View.GONE);
                } else {
                    holder.sendMsgText.setVisibility(View.VISIBLE);
                }
            } else {
                holder.packageGivePackageText.setVisibility(View.GONE);
                holder.sendMsgText.setVisibility(View.VISIBLE);
            }
            // A discount of 10 is full price and 0 or below is none, so both hide the label. A
            // whole value prints without decimals: 8.0 shows "8" and 7.5 shows "7.5".
            if (vipInfo.discount > 0 && vipInfo.discount != 10) {
                holder.packageDiscountText.setVisibility(View.VISIBLE);
                if (NumberUtils.isWholeNumber(vipInfo.discount)) {
                    holder.packageDiscountText.setText(String.format(context.getResources().getString(MineResources.StringIds.pay_discount_tv), "" + (int) vipInfo.discount));
                } else {
                    holder.packageDiscountText.setText(String.format(context.getResources().getString(MineResources.StringIds.pay_discount_tv), "" + vipInfo.discount));
                }
            } else {
                holder.packageDiscountText.setVisibility(View.GONE);
            }
            // The note in mem is hidden whenever UserSession.chatId() returns true, even if mem
            // has text.
            if (!StringUtils.isWhitespaceOnly(vipInfo.mem) && !UserSession.getInstance().chatId()) {
                holder.packageGiveMoneyText.setText(vipInfo.mem);
                holder.packageGiveMoneyText.setVisibility(View.VISIBLE);
            } else {
                holder.packageGiveMoneyText.setVisibility(View.GONE);
            }
            // Each qualifying bind gives the nested list a fresh vertical layout manager and
            // adapter, built from the merged codes and this row's VipInfo. When the package's list
            // is null or empty, the nested RecyclerView is not touched.
            if (vipInfo.list != null && vipInfo.list.size() > 0) {
                layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.vipCodeRecycler.setLayoutManager(layoutManager);
                holder.vipCodeRecycler.setHasFixedSize(true);
                codeAdapter = new VipAllCodeAdapter(context, mergeVipCodes(vipInfo.list, vipCodes), vipInfo);
                holder.vipCodeRecycler.setAdapter(codeAdapter);
            }
        }
        // This runs even for a null VipInfo, so the section layout depends only on the position.
        if (position == 0) {
            holder.vipCodeView.setVisibility(View.VISIBLE);
            holder.showVipCodeView.setVisibility(View.GONE);
        } else {
            holder.vipCodeView.setVisibility(View.GONE);
            holder.showVipCodeView.setVisibility(View.VISIBLE);
        }
        // All three views share this adapter as listener; the position tag finds the VipInfo and
        // the view id picks the action.
        holder.packageInfoView.setTag(position);
        holder.packageInfoView.setOnClickListener(this);
        holder.goVipCodeButton.setTag(position);
        holder.goVipCodeButton.setOnClickListener(this);
        holder.showVipCodeView.setTag(position);
        holder.showVipCodeView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return vipInfos == null ? 0 : vipInfos.size();
    }

    @Override
    public void onClick(View v) {
        Object tagObj = v.getTag();
        if (tagObj != null && tagObj instanceof Integer) {
            // Taps whose tagged position is past the current list end are dropped, and so are taps
            // on a null VipInfo.
            if (vipInfos != null && vipInfos.size() > (int) tagObj) {
                VipInfo vipInfo = vipInfos.get((int) tagObj);
                if (vipInfo != null) {
                    if (v.getId() == MineResources.Id2.package_info_rl) {
                        //支付页面
                        Intent intent = new Intent(context, PayCounterActivity.class);
                        // Page type 2 is sent, along with mem, which SendMsgPackageAdapter does
                        // not pass.
                        intent.putExtra("PAY_COUNTER_PRICE", vipInfo.price);
                        intent.putExtra("PAY_COUNTER_CODE", vipInfo.code);
                        intent.putExtra("PAY_COUNTER_DISCOUNT", vipInfo.discount);
                        intent.putExtra("PAY_COUNTER_MEM", vipInfo.mem);
                        intent.putExtra("PAY_COUNTER_PAGE_TYPE", 2);
                        context.startActivity(intent);
                    } else if (v.getId() == MineResources.Id2.go_vip_code) {
                        //VIP密码
                        Intent intent = new Intent(context, VipCodeActivity.class);
                        // VipCodeActivity receives the package's vipLable under the key
                        // "vip_package_code".
                        intent.putExtra("vip_package_code", vipInfo.vipLable);
                        context.startActivity(intent);
                    } else if (v.getId() == MineResources.Id2.show_vip_code) {
                        if (clickListener != null) {
                            // The listener receives the row position from the tag, not the
                            // VipInfo.
                            clickListener.onShowCodeClick((int) tagObj);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new list with one copy of each oldList entry, in oldList order. A copy gets isExist
     * true and takes newName, newImgUrl and remark from the first newList entry with the same
     * code; otherwise it keeps oldList's values with isExist false. For old codes 1 and 2 and a
     * new list holding code 2 named X, the result is code 1 not existing and code 2 existing with
     * newName X. A null or empty oldList gives an empty list whatever newList holds.
     */
    private ArrayList<VipCode> mergeVipCodes(List<VipCode> newList, List<VipCode> oldList) {
        final ArrayList<VipCode> list = new ArrayList<>();
        if (oldList == null || oldList.size() == 0) {
            return list;
        }
        for (VipCode oldCode : oldList) {
            VipCode codeBean = new VipCode();
            codeBean.code = oldCode.code;
            codeBean.id = oldCode.id;
            codeBean.imgUrl = oldCode.imgUrl;
            codeBean.name = oldCode.name;
            codeBean.newImgUrl = oldCode.newImgUrl;
            codeBean.newName = oldCode.newName;
            codeBean.remark = oldCode.remark;
            codeBean.isExist = false;
            list.add(codeBean);

            for (VipCode newCode : newList) {
                // Codes are compared with ==, null entries in newList are skipped, and break keeps
                // the first match.
                if (newCode != null && newCode.code == oldCode.code) {
                    codeBean.newName = newCode.newName;
                    codeBean.newImgUrl = newCode.newImgUrl;
                    codeBean.remark = newCode.remark;
                    codeBean.isExist = true;
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Views are looked up once per inflated row; the ids of packageInfoView, goVipCodeButton and
     * showVipCodeView are the ones onClick tests.
     */
    static class VipPackageViewHolder extends RecyclerView.ViewHolder {
        public View packageInfoView;
        public View vipCodeView;
        public LoaderImageView packageImage;
        public TextView packageNameText;
        public TextView packageMonthText;
        public TextView packageMonthMoneyText;
        public TextView packageGiveMonthText;
        public TextView packageBuyText;
        public RecyclerView vipCodeRecycler;
        public Button goVipCodeButton;
        public TextView packageGiveMoneyText;
        public View showVipCodeView;
        public TextView packageDiscountText;
        public TextView packageGivePackageText;
        public TextView sendMsgText;

        public VipPackageViewHolder(View itemView) {
            super(itemView);
            packageInfoView = itemView.findViewById(MineResources.Id2.package_info_rl);
            vipCodeView = itemView.findViewById(MineResources.Id2.vip_code_rl);
            packageImage = (LoaderImageView) itemView.findViewById(MineResources.Id2.package_left_iv);
            packageNameText = (TextView) itemView.findViewById(MineResources.Id2.package_name_tv);
            packageMonthText = (TextView) itemView.findViewById(MineResources.Id2.package_month_tv);
            packageMonthMoneyText = (TextView) itemView.findViewById(MineResources.Id2.package_month_money_tv);
            packageGiveMonthText = (TextView) itemView.findViewById(MineResources.Id2.package_give_month_tv);
            packageBuyText = (TextView) itemView.findViewById(MineResources.Id2.package_buy_tv);
            vipCodeRecycler = (RecyclerView) itemView.findViewById(MineResources.Id2.vip_all_code_recycler);
            goVipCodeButton = (Button) itemView.findViewById(MineResources.Id2.go_vip_code);
            packageGiveMoneyText = (TextView) itemView.findViewById(MineResources.Id2.package_give_money_tv);
            showVipCodeView = itemView.findViewById(MineResources.Id2.show_vip_code);
            packageDiscountText = (TextView) itemView.findViewById(MineResources.Id2.package_discount_tv);
            packageGivePackageText = (TextView) itemView.findViewById(MineResources.Id2.package_give_pacage_tv);
            sendMsgText = (TextView) itemView.findViewById(MineResources.Id2.package_hasSendMsg_tv);
        }
    }

    /**
     * Set through setOnShowCodeListener to receive taps on a row's show-code view, which is
     * visible on every row but the first.
     */
    public interface OnVipCodeShowListener {
        void onShowCodeClick(int position);
    }
}
