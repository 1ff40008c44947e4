/*
 * Feeds the bill-amount grid from the session's bill_num_option enum list and tracks which cell is
 * highlighted. Values are shown in list order; each cell shows its value with a 元 suffix, while
 * getEnumValue2 returns the raw value for a position. selectItem and clearSelection recolor the
 * text and toggle the selected state of one cell's inner layout, which is remembered in
 * selectedView, so these two methods leave at most one cell highlighted.
 */
package com.renvefen.gift.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvefen.gift.GiftResourceIds;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;

public class BillRangeAdapter extends RecyclerView.Adapter<BillRangeAdapter.BillRangeViewHolder> {


    /**
     * Holds the inner layout of the highlighted cell, not the item root, and is null when nothing
     * is highlighted.
     */
    private View selectedView;
    private List<SystemParamsEnumEntity> records = new ArrayList<>();
	public BillRangeAdapter() {
		// A null list leaves the grid empty. The entries are copied into records once, here, so
		// later changes to the session list are not shown.
		List<SystemParamsEnumEntity> data = UserSession.getInstance().getEnumList("bill_num_option");
		if (data != null) {
			records.addAll(data);
		}
	}

    public void selectItem(View rootView) {
        View llButton = rootView.findViewById(GiftResourceIds.ViewIds.bill_range_ll);
        TextView rangeTextView = (TextView) rootView.findViewById(GiftResourceIds.ViewIds.bill_range_tv);
        rangeTextView.setTextColor(rootView.getContext().getResources().getColor(GiftResourceIds.ColorIds.Red_A));
        llButton.setSelected(true);
        // The previous cell is reset only when it differs from the new one, so tapping the same
        // cell twice keeps it highlighted.
        if (selectedView != null && llButton != selectedView) {
            selectedView.setSelected(false);
            TextView preRangeTextView = (TextView) selectedView.findViewById(GiftResourceIds.ViewIds.bill_range_tv);
            preRangeTextView.setTextColor(rootView.getContext().getResources().getColor(GiftResourceIds.ColorIds.White_A));
        }
        selectedView = llButton;
    }

    public void clearSelection() {
        if (selectedView != null) {
            selectedView.setSelected(false);
            TextView rangeTextView = (TextView) selectedView.findViewById(GiftResourceIds.ViewIds.bill_range_tv);
            rangeTextView.setTextColor(selectedView.getContext().getResources().getColor(GiftResourceIds.ColorIds.White_A));
            selectedView = null;
        }
    }

    @Override
    public BillRangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(GiftResourceIds.LayoutIds.item_bill, parent, false);
	    return new BillRangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BillRangeViewHolder billRangeViewHolder, int position) {
	    SystemParamsEnumEntity entity = records.get(position);
	    billRangeViewHolder.amountText.setText(entity.getEnumValue() + "元");
	    // Aligns each cell inside its column. Positions 1, 4 and 7 are centered, positions 2, 5
	    // and 8 are pushed right, and positions 0, 3 and 6 keep the layout's default. For example,
	    // 5 % 3 is 2, so the sixth cell is aligned right.
	    if (position!=0&&position % 3 == 1) {
            ((RelativeLayout.LayoutParams) billRangeViewHolder.rangeLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (position%3 == 2) {
            ((RelativeLayout.LayoutParams) billRangeViewHolder.rangeLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class BillRangeViewHolder extends RecyclerView.ViewHolder {
        private TextView amountText;
        public View rangeLayout;
        public BillRangeViewHolder(View itemView) {
            super(itemView);
            amountText = (TextView) itemView.findViewById(GiftResourceIds.ViewIds.bill_range_tv);
            rangeLayout = itemView.findViewById(GiftResourceIds.ViewIds.bill_range_ll);
        }
    }

	/**
	 * Like records.get, this throws IndexOutOfBoundsException for a position outside the list.
	 */
	public String getEnumValue2(int position){
		SystemParamsEnumEntity entity = records.get(position);
		return entity.getEnumValue();
	}
}
