/*
 * Binds exchange records into list rows: date and time, subject, a phone number for type 2
 * records, and an audit status label and color. Failed records (status 3 or 5) that have an audit
 * description get a tappable error area, which opens a popup showing that description. A red
 * background marks such a row until its error area is tapped. At that point the record is written
 * to the YSDaoMaster database, looked up by creation time, so later binds find it there and keep
 * the background hidden. One PopupWindow field is shared by all rows, so a tap on any error area
 * while it is showing dismisses it instead of opening another.
 */
package com.renvefen.gift.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvefen.gift.GiftResourceIds;
import com.renvefen.gift.activity.ExchangeRecordActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.ExchangeRecordEntity;
import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<ExchangeRecordAdapter.ExchangeRecordViewHolder> {

	/**
	 * showFailPopup builds a new popup each time one is opened. This field is also used to check
	 * whether a popup is showing.
	 */
	private PopupWindow popupWindow;
	private ExchangeRecordActivity activity;
	private ArrayList<ExchangeRecordEntity> records;

	/**
	 * The list is kept by reference, not copied, and getItemCount treats null as empty.
	 */
	public ExchangeRecordAdapter(ExchangeRecordActivity activity, ArrayList<ExchangeRecordEntity> records) {
		this.activity = activity;
		this.records = records;
	}

	/**
	 * Replaces the list and redraws every row.
	 */
	public void setRecords(ArrayList<ExchangeRecordEntity> records) {
		this.records = records;
		notifyDataSetChanged();
	}

	@Override
	public ExchangeRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(activity).inflate(GiftResourceIds.LayoutIds.item_exchange_record_comment, parent, false);
		return new ExchangeRecordViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ExchangeRecordViewHolder holder, final int position) {
		// Null or empty lists and null entries return early, which leaves a recycled row showing
		// its previous content.
		if (records == null || records.size() == 0) {
			return;
		}
		final ExchangeRecordEntity record = records.get(position);
		if (record == null) return;
		// Only the first row shows the top line.
		if (position == 0) {
			holder.topLine.setVisibility(View.VISIBLE);
		} else {
			holder.topLine.setVisibility(View.GONE);
		}
		// Reset on every bind because the status 5 branch narrows this padding and rows are
		// recycled.
		holder.progressLayout.setPadding(0, 0, DeviceInfo.dpToPx(activity, 25.0F), 0);
		if (!StringUtils.isWhitespaceOnly(record.getCreateTime())) {
			try {
				// The string is parsed with the DateUtils pattern named datetime. A parse failure
				// is only printed, and the time texts keep what the recycled row held.
				Date date = DateUtils.parseDate(record.getCreateTime(), "datetime");
				if (date != null) {
					holder.timeHourText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
					holder.timeMinuteText.setText(DateUtils.formatDate(date, "HH:mm"));
				}
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
		}
		// The phone number is shown only for exchange type 2 with a non-blank number.
		if (!StringUtils.isWhitespaceOnly(record.getPhoneMobile()) && record.getExchangeType() == 2) {
			holder.billPhoneText.setText(record.getPhoneMobile());
			holder.billPhoneText.setVisibility(View.VISIBLE);
		} else holder.billPhoneText.setVisibility(View.GONE);
		if (!StringUtils.isWhitespaceOnly(record.getSubject())) {
			holder.countText.setText(record.getSubject());
		}
		// Both views are hidden first so a recycled row never keeps them; the failure branch may
		// show them again. A null status leaves the status text untouched.
		if (record.getAuditStatus() != null) {
			holder.errorLayout.setVisibility(View.GONE);
			holder.redBackground.setVisibility(View.GONE);
			// Statuses 4, 1 and 2 each get their own string and color, while 3 and 5 share the red
			// failure handling below. Any other value leaves the text as it was.
			if (record.getAuditStatus() == 4) {
				holder.progressText.setText(activity.getString(GiftResourceIds.StringIds.gift_msg_record_finish));
				holder.progressText.setTextColor(activity.getResources().getColor(GiftResourceIds.ColorIds.White_B));
			} else if (record.getAuditStatus() == 1) {
				holder.progressText.setText(activity.getString(GiftResourceIds.StringIds.state_tv));
				holder.progressText.setTextColor(activity.getResources().getColor(GiftResourceIds.ColorIds.White_A));
			} else if (record.getAuditStatus() == 3
					|| record.getAuditStatus() == 5) {
				// Status 5 narrows the right padding to 13dp instead of 25dp and gives the error
				// area a left padding of -10dp, which the status 3 branch resets to zero.
				if (record.getAuditStatus() == 5) {
					holder.progressText.setText(activity.getString(GiftResourceIds.StringIds.gift_msg_record_zfbfails));
					holder.progressLayout.setPadding(0, 0, DeviceInfo.dpToPx(activity, 13.0F), 0);
					holder.errorLayout.setPadding(DeviceInfo.dpToPx(activity, -10.0F), 0, 0, 0);
				}
				if (record.getAuditStatus() == 3) {
					holder.progressText.setText(activity.getString(GiftResourceIds.StringIds.gift_msg_record_fails));
					holder.progressLayout.setPadding(0, 0, DeviceInfo.dpToPx(activity, 25.0F), 0);
					holder.errorLayout.setPadding(0, 0, 0, 0);
				}
				holder.progressText.setTextColor(activity.getResources().getColor(GiftResourceIds.ColorIds.Red_A));
				if (!StringUtils.isWhitespaceOnly(record.getAuditDesc())) {
					holder.errorLayout.setVisibility(View.VISIBLE);
					// The red background is shown when the database has no record for this
					// creation time, or when the stored record's time differs. A row whose error
					// area has been tapped is found here and stays plain.
					ExchangeRecordEntity dbRecord = YSDaoMaster.getInstance().queryExchangeRecord(record.getCreateTime());
					if (dbRecord == null || StringUtils.isWhitespaceOnly(dbRecord.getCreateTime())
							|| !dbRecord.getCreateTime().equals(record.getCreateTime())) {
						//判断红底记录
						if (record.getAuditStatus() != null) {
							if (record.getAuditStatus() == 3
									|| record.getAuditStatus() == 5) {
								holder.redBackground.setVisibility(View.VISIBLE);
							}
						}
					}
				} else {
					holder.redBackground.setVisibility(View.GONE);
					holder.errorLayout.setVisibility(View.GONE);
				}
			} else if (record.getAuditStatus() == 2) {
				holder.progressText.setText(activity.getString(GiftResourceIds.StringIds.gift_msg_record_not_grant));
				holder.progressText.setTextColor(activity.getResources().getColor(GiftResourceIds.ColorIds.White_A));
			}
		}
		holder.errorLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Screen coordinates of the tapped error area; location[1] is its top edge.
				int[] location = new int[2];
				v.getLocationOnScreen(location);
				Logger.logInfoTag("location", "x=" + location[0] + "  y=" + location[1]);
				// Holds the screen height in pixels.
				int dpi = DeviceInfo.getScreenHeight(activity);
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				} else {
					// showFailPopup must run first: it builds the popup used just below and sets
					// its dismiss listener, which switches the icon back.
					showFailPopup(holder.errorIcon, record.getAuditDesc());
					holder.errorIcon.setBackgroundResource(GiftResourceIds.MipmapIds.ic_xs_icon);
					// If the view's top is less than 60dp above the screen bottom, the popup is
					// placed above the row, at an offset of minus the row height minus 30dp. For
					// example, with a screen height of 1920, a top of 1800 and 60dp equal to
					// 180px, the gap of 120 is under 180, so the popup flips up. Otherwise it
					// overlaps the row's bottom edge by 8dp.
					if (dpi - location[1] < DeviceInfo.dpToPx(activity, 60.0F)) {
						popupWindow.showAsDropDown(holder.rowLayout, 0, -holder.rowLayout.getHeight() - DeviceInfo.dpToPx(activity, 30.0F));
					} else {
						popupWindow.showAsDropDown(holder.rowLayout, 0, -DeviceInfo.dpToPx(activity, 8.0F));
					}
				}
				// This runs on every tap, whether the tap opens or closes the popup. A failed
				// record with no stored copy is written to the database and its red background is
				// hidden.
				if (!StringUtils.isWhitespaceOnly(record.getCreateTime())) {
					if (YSDaoMaster.getInstance().queryExchangeRecord(record.getCreateTime()) == null) {
						//判断红底记录
						if (record.getAuditStatus() != null) {
							if (record.getAuditStatus() == 3
									|| record.getAuditStatus() == 5) {
								YSDaoMaster.getInstance().insertOrReplace(record);
								holder.redBackground.setVisibility(View.GONE);
							}
						}
					}
				}
			}
		});
		holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (!StringUtils.isWhitespaceOnly(record.getOrderNum())) {
					ToastUtils.showToast(activity, "订单号：" + record.getOrderNum());
				}
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
	}

	@Override
	public int getItemCount() {
		return records == null ? 0 : records.size();
	}

	/**
	 * Builds a focusable popup as wide as the screen and 70dp tall. Setting a background while
	 * outside touches are enabled lets a tap outside the popup close it, which then restores the
	 * icon.
	 */
	private void showFailPopup(final ImageView icon,String auditDesc) {
		View popupWindowView = LayoutInflater.from(activity).inflate(GiftResourceIds.LayoutIds.popup_record_fail, null);
		TextView tx = (TextView) popupWindowView.findViewById(GiftResourceIds.ViewIds.record_fail_tv);
		tx.setText(auditDesc);
		int W = DeviceInfo.getScreenWidth(activity);
		int H = DeviceInfo.dpToPx(activity, 70.0F);
		popupWindow = new PopupWindow(popupWindowView, W, H, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(GiftResourceIds.DrawableIds.trans_color));
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				icon.setBackgroundResource(GiftResourceIds.MipmapIds.ic_xx_icon);
			}
		});

	}

	public static class ExchangeRecordViewHolder extends RecyclerView.ViewHolder {
		private TextView timeHourText;
		private TextView timeMinuteText;
		private TextView countText;
		private TextView billPhoneText;
		private TextView progressText;
		private ImageView errorIcon;
		private View topLine, progressLayout, redBackground,
				errorLayout, rowLayout;

		public ExchangeRecordViewHolder(View itemView) {
			super(itemView);
			timeHourText = (TextView) itemView.findViewById(GiftResourceIds.ViewIds.exchange_record_timeH_tv);
			timeMinuteText = (TextView) itemView.findViewById(GiftResourceIds.ViewIds.exchange_record_timeM_tv);
			countText = (TextView) itemView.findViewById(GiftResourceIds.ViewIds.exchange_record_count_tv);
			billPhoneText = (TextView) itemView.findViewById(GiftResourceIds.ViewIds.exchange_record_billPhone_tv);
			progressText = (TextView) itemView.findViewById(GiftResourceIds.ViewIds.exchange_record_progress_tv);
			errorIcon = (ImageView) itemView.findViewById(GiftResourceIds.ViewIds.exchange_record_error_iv);
			topLine = itemView.findViewById(GiftResourceIds.ViewIds.exchange_record_top_line);
			progressLayout = itemView.findViewById(GiftResourceIds.ViewIds.exchange_record_progress_ll);
			redBackground = itemView.findViewById(GiftResourceIds.ViewIds.exchange_record_red_bg);
			errorLayout = itemView.findViewById(GiftResourceIds.ViewIds.exchange_record_error_ll);
			rowLayout = itemView.findViewById(GiftResourceIds.ViewIds.exchange_rl);
		}
	}

}
