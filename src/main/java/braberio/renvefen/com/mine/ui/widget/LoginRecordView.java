/*
 * Draws the current month as a snake of numbered circles, seven per row, running left to right and
 * then right to left. Horizontal lines link neighbours and a vertical line marks each turn. Sizes
 * come from the screen width at construction: the width minus 24 dp gives both the circle radius
 * and the gap, each one twentieth of it, and the view sets its own height to fit five rows.
 * Nothing is drawn until setLoginRecords is called; after that each day's circle is coloured by
 * whether any record's login time has that day number from character 8 onward.
 */
package braberio.renvefen.com.mine.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;

import braberio.renvefen.com.httpclient.entity.ListUserLoginInfo;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.util.DeviceInfo;

public class LoginRecordView extends View {

	/**
	 * Screen width minus 12 dp on each side; each row starts 12 dp in.
	 */
	private int contentWidth;

	private Paint circlePaint;

	private Paint linePaint;

	/**
	 * Radius and gap are both contentWidth / 20, because seven circles (14 radii) plus six gaps (6
	 * radii) fill exactly 20 radii; for 1008 px that gives 50 each.
	 */
	private int circleRadius;
	private int spacing;

	/**
	 * Length of each vertical connector, which is also the empty space between rows.
	 */
	private int lineHeight;

	/**
	 * Computed once in initPaints; only days 1 to this value are drawn.
	 */
	private int dayCount;

	private ArrayList<ListUserLoginInfo> loginRecords = null;

	/**
	 * Becomes true on any setLoginRecords call, even with null, in which case every circle uses
	 * the no-login colour.
	 */
	private boolean hasData = false;

	/**
	 * Shared with updateCircleColor, which reads it instead of taking a parameter, so it must be
	 * set before each colour update.
	 */
	private int currentDay = 1;

	// 当前画笔画的x坐标
	private int dotX = 0;
	// 当前画笔画的y坐标
	private int dotY = 0;

	public LoginRecordView(Context context) {
		super(context);
		initPaints();
	}

	public LoginRecordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public LoginRecordView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (hasData) {
			drawContent(canvas);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 设置登录日志数据
	 * 
	 * @param loginRecords
	 */
	public void setLoginRecords(ArrayList<ListUserLoginInfo> loginRecords) {
		this.loginRecords = loginRecords;
		hasData = true;
		// drawDays also resets this to 1 before its loop, so this reset does not decide where
		// drawing starts.
		currentDay = 1;
		invalidate();
	}

	private void drawContent(Canvas canvas) {
		drawDays(canvas);
	}

	/**
	 * 画出当月每天的圆圈和连线
	 * 
	 * @param canvas
	 */
	private void drawDays(Canvas canvas) {
		Paint textPaint = new Paint();
		textPaint.setTextSize(DeviceInfo.dpToPx(getContext(), 12.0F));

		currentDay = 1;
		while (currentDay <= dayCount) {
			updateCircleColor();
			if (currentDay >= 1 && currentDay <= 7) {
				// Row 1 runs left to right with a step of 2r + gap: with r = gap = 50 and a 36 px
				// margin, day 1 sits at x 86 and day 2 at 236.
				dotX = circleRadius
						+ 2
						* circleRadius
						* (currentDay - 1)
						+ spacing
						* (currentDay - 1)
						+ DeviceInfo.dpToPx(getContext(), 12.0F);
				// The first row's centre sits one radius plus 1 dp down, so the stroke is not
				// clipped at the top.
				dotY = circleRadius
						+ DeviceInfo.dpToPx(getContext(), 1.0F);
				// 画圈
				canvas.drawCircle(dotX, dotY, circleRadius, circlePaint);

				// 画文本
				Rect bounds = new Rect();
				textPaint.getTextBounds(currentDay + "", 0,
						(currentDay + "").length(), bounds);
				float height = bounds.height();
				float width = bounds.width();
				// Text size is measured with textPaint but drawn with circlePaint at the same 12
				// dp size, and it is centred using the measured bounds.
				canvas.drawText(currentDay + "", dotX - width / 2, dotY
						+ height / 2, circlePaint);

				// 画横线
				if (currentDay < 7) {
					// The line spans the gap from this circle's right edge to the next circle's
					// left edge.
					canvas.drawLine(dotX + circleRadius, dotY, dotX
							+ circleRadius + spacing, dotY, linePaint);
				}
			} else if (currentDay >= 8 && currentDay <= 14) {
				// Row 2 runs right to left, so day 8 lands at day 7's x position and day 14 at the
				// leftmost slot.
				dotX = (14 - currentDay)
						* 2
						* circleRadius
						+ (14 - currentDay)
						* spacing
						+ circleRadius
						+ DeviceInfo.dpToPx(getContext(), 12.0F);
				// Row n's centre is (2n-1) radii plus (n-1) connector lengths down; here that is
				// 3r + lineHeight.
				dotY = 3 * circleRadius + lineHeight;
				// 画圈
				canvas.drawCircle(dotX, dotY, circleRadius, circlePaint);

				// 画文本
				Rect bounds = new Rect();
				textPaint.getTextBounds(currentDay + "", 0,
						(currentDay + "").length(), bounds);
				float height = bounds.height();
				float width = bounds.width();
				canvas.drawText(currentDay + "", dotX - width / 2, dotY
						+ height / 2, circlePaint);

				// 画横线
				if (currentDay < 14) {
					// Lines in reversed rows go leftward toward the next day.
					canvas.drawLine(dotX - circleRadius, dotY, dotX
							- circleRadius - spacing, dotY, linePaint);
				}
			} else if (currentDay >= 15 && currentDay <= 21) {
				// Row 3 runs left to right again, so day 15 lands under day 14.
				dotX = circleRadius
						+ 2
						* circleRadius
						* (currentDay - 15)
						+ spacing
						* (currentDay - 15)
						+ DeviceInfo.dpToPx(getContext(), 12.0F);
				dotY = 5 * circleRadius + lineHeight * 2;
				// 画圈
				canvas.drawCircle(dotX, dotY, circleRadius, circlePaint);

				// 画文本
				Rect bounds = new Rect();
				textPaint.getTextBounds(currentDay + "", 0,
						(currentDay + "").length(), bounds);
				float height = bounds.height();
				float width = bounds.width();
				canvas.drawText(currentDay + "", dotX - width / 2, dotY
						+ height / 2, circlePaint);

				// 画横线
				if (currentDay < 21) {
					canvas.drawLine(dotX + circleRadius, dotY, dotX
							+ circleRadius + spacing, dotY, linePaint);
				}
			} else if (currentDay >= 22 && currentDay <= 28) {
				// Row 4 is reversed like row 2, with day 28 at the leftmost slot.
				dotX = (28 - currentDay)
						* 2
						* circleRadius
						+ (28 - currentDay)
						* spacing
						+ circleRadius
						+ DeviceInfo.dpToPx(getContext(), 12.0F);
				dotY = 7 * circleRadius + lineHeight * 3;
				// 画圈
				canvas.drawCircle(dotX, dotY, circleRadius, circlePaint);

				// 画文本
				Rect bounds = new Rect();
				textPaint.getTextBounds(currentDay + "", 0,
						(currentDay + "").length(), bounds);
				float height = bounds.height();
				float width = bounds.width();
				canvas.drawText(currentDay + "", dotX - width / 2, dotY
						+ height / 2, circlePaint);

				// 画横线
				if (currentDay < 28) {
					canvas.drawLine(dotX - circleRadius, dotY, dotX
							- circleRadius - spacing, dotY, linePaint);
				}
			} else if (currentDay >= 29 && currentDay <= 31) {
				// Days 29 to 31 start a fifth row on the left, and only as many as dayCount allows
				// are drawn.
				dotX = circleRadius
						+ 2
						* circleRadius
						* (currentDay - 29)
						+ spacing
						* (currentDay - 29)
						+ DeviceInfo.dpToPx(getContext(), 12.0F);
				dotY = 9 * circleRadius + lineHeight * 4;
				// 画圈
				canvas.drawCircle(dotX, dotY, circleRadius, circlePaint);

				// 画文本
				Rect bounds = new Rect();
				textPaint.getTextBounds(currentDay + "", 0,
						(currentDay + "").length(), bounds);
				float height = bounds.height();
				float width = bounds.width();
				canvas.drawText(currentDay + "", dotX - width / 2, dotY
						+ height / 2, circlePaint);

				// 画横线
				if (currentDay < dayCount) {
					canvas.drawLine(dotX + circleRadius, dotY, dotX
							+ circleRadius + spacing, dotY, linePaint);
				}
			}

			// 是否画竖线
			if (currentDay == 8 || currentDay == 15 || currentDay == 22
					|| currentDay == 29) {
				canvas.drawLine(dotX, dotY - circleRadius, dotX, dotY
						- circleRadius - lineHeight, linePaint);
			}
			currentDay++;
		}
	}

	/**
	 * 根据天数更新圆圈颜色
	 */
	private void updateCircleColor() {
		
		// Without records every circle gets the no-login colour, and the search is skipped.
		if(loginRecords == null || loginRecords.size() == 0){
			circlePaint.setColor(getResources().getColor(
					MineResources.Color.login_record_no_login));
			return;
		}
		
		boolean hasLogin = false;
		for (ListUserLoginInfo log : loginRecords) {
			if(log != null && !TextUtils.isEmpty(log.getLoginTime())){
				try{
					// The text from index 8 onward is parsed as the day, so a value shaped like
					// yyyy-MM-dd gives 5 from 05. A longer or shorter string throws, the stack
					// trace is printed, and that record is skipped.
					int longDay = Integer.parseInt(log.getLoginTime().substring(
							8, log.getLoginTime().length()));
					if (currentDay == longDay) {
						hasLogin = true;
						// One matching record is enough, so the search stops at the first one.
						break;
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		if (hasLogin) {
			circlePaint.setColor(getResources().getColor(
					MineResources.Color.login_recoer_has_login));
		} else {
			circlePaint.setColor(getResources().getColor(
					MineResources.Color.login_record_no_login));
		}

	}

	/**
	 * 当前月多少天
	 * 
	 * @return
	 */
	private int getCurrentMonthDay() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DATE, 1);
		// Rolling the date back from the 1st wraps within the same month without changing the
		// month, landing on its last day, for example 30 in a 30-day month.
		calendar.roll(Calendar.DATE, -1);
		return calendar.get(Calendar.DATE);
	}

	private void initPaints() {
		circlePaint = new Paint();
		linePaint = new Paint();
		// The same paint draws circles and day numbers, so its stroke style makes the circles
		// rings and the text outlined.
		circlePaint.setTextSize(DeviceInfo.dpToPx(getContext(), 12.0F));
		circlePaint.setStrokeWidth(DeviceInfo.dpToPx(getContext(), 1.0F));
		circlePaint.setStyle(Paint.Style.STROKE);

		linePaint.setColor(getResources().getColor(
				MineResources.Color.login_record_line));
		linePaint.setStrokeWidth(DeviceInfo.dpToPx(getContext(), 1.0F));

		contentWidth = getContext().getResources().getDisplayMetrics().widthPixels
				- DeviceInfo.dpToPx(getContext(), 24.0F);
		// 获得圆形半径
		circleRadius = (int) (contentWidth / 20f);
		// 圆圈之间的间隔
		spacing = circleRadius;

		// 折返时候竖线的长度
		lineHeight = DeviceInfo.dpToPx(getContext(), 40.0F);

		// The day count is fixed here and is not recomputed later.
		dayCount = getCurrentMonthDay();

		// Height is five circle diameters (10r) plus four connectors plus 2 dp, which fits the
		// fifth row even though short months leave it partly empty.
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				circleRadius * 5 * 2 + lineHeight * 4 + DeviceInfo.dpToPx(
						getContext(), 2.0F)));
	}

	/**
	 * Both values are set once in initPaints and do not change afterwards.
	 */
	public int getCirlceRadius() {
		return circleRadius;
	}

	public int getLineHeight() {
		return lineHeight;
	}
}
