/*
 * Date helpers for a chat screen: a once-per-day display record kept through PrefsFacade, chat
 * timestamp labels, parsing and formatting with the fixed yyyy-MM-dd and yyyy-MM-dd HH:mm:ss
 * patterns, and a calendar day count. Every method builds its own SimpleDateFormat, so no
 * formatter state is shared between calls, and dates are read in the default time zone.
 */
package braberio.renvefen.com.util;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import braberio.renvefen.com.prefs.PrefsFacade;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

	/**
	 * Returns true unless today's per-user flag is set and the stored hosting id differs; when the
	 * flag is unset it also stores the given id. Example: after recordShow(7, 42),
	 * checkShowRecord(7, 42) is true and checkShowRecord(7, 43) false; the next day the date in
	 * the key changes, so 43 is accepted and stored.
	 */
	public static boolean checkShowRecord(long userId, long hostingId) {
		boolean isNotify = true;
		Date date = new Date();
		long time = date.getTime();
		if (!PrefsFacade.getBoolean2("girl_show_hosting_key" + new SimpleDateFormat("yyyy-MM-dd").format(time).toString() + userId, false)) {
			PrefsFacade.putLong2("girl_show_user_id_key" + userId, hostingId);
		} else if (PrefsFacade.getLong2("girl_show_user_id_key" + userId, 0L) != hostingId) {
			isNotify = false;
		}
		return isNotify;
	}

	/**
	 * Sets today's flag for the user and the hosting id that checkShowRecord compares against.
	 */
	public static void recordShow(long userId, long hostingId) {
		Date date = new Date();
		long time = date.getTime();
		PrefsFacade.putBoolean2("girl_show_hosting_key" + new SimpleDateFormat("yyyy-MM-dd").format(time).toString() + userId, true);
		PrefsFacade.putLong2("girl_show_user_id_key" + userId, hostingId);
	}

	/**
	 * Both strings must be epoch milliseconds, or Long.parseLong throws NumberFormatException.
	 */
	public static void bindChatTime(TextView textView, String sendMsgTime, String receiveMsgTime) {
		long sendTime = Long.parseLong(sendMsgTime);
		long receiveTime = Long.parseLong(receiveMsgTime);
		// A gap of at most 300000 ms, five minutes, hides the label; a negative gap hides it too.
		if (sendTime - receiveTime <= 5 * 60 * 1000)
			textView.setVisibility(View.GONE);
		else {
			Date currentDate = new Date();
			// The label is built from the time parsed from sendMsgTime.
			Date receiveDate = new Date(Long.parseLong(sendMsgTime));
			String currentDateStr = new SimpleDateFormat("yyyy-MM-dd").format(currentDate).toString() + "";
			String receiveDateStr = new SimpleDateFormat("yyyy-MM-dd").format(receiveDate).toString() + "";
			textView.setVisibility(View.VISIBLE);
			if (receiveDateStr.equals(currentDateStr)) {// 同一天
				new SimpleDateFormat("HH:mm").format(receiveDate).toString();
				textView.setText(new SimpleDateFormat("HH:mm").format(receiveDate).toString() + "");
			} else if (receiveDateStr.substring(0, 4).equals(currentDateStr.substring(0, 4))) { // 同
																				// 一年
				textView.setText(new SimpleDateFormat("MM-dd  HH:mm").format(receiveDate).toString() + "");
			} else {
				// The branch above compares the first four characters of the yyyy-MM-dd strings,
				// which are the years; a different year shows the full date without a time.
				textView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(receiveDate).toString() + "");
			}
		}

	}

	/**
	 * 字符串转换成日期
	 */
	public static Date parseDate(String str, String type) throws ParseException {
		// A null string or a type other than date or datetime gives null; text that does not match
		// throws ParseException.
		if (str == null) {
			return null;
		}
		Date date = null;
		if (type.equals("date")) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			date = dateFormat.parse(str);
		} else if (type.equals("datetime")) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = dateFormat.parse(str);
		}
		return date;
	}

	public static String formatAnyDate(Object date, String type) {
		if (date == null) {
			return "";
		}
		// Checked before the general Date case because java.sql.Date extends java.util.Date; its
		// own toString is used and type is ignored.
		if (date instanceof java.sql.Date) {
			return date.toString();
		}
		if (!(date instanceof Date)) {
			return "非日期类型";
		}
		String fmt = "";
		if (type.equals("date")) {
			fmt = "yyyy-MM-dd";
		} else if (type.equals("datetime")) {
			fmt = "yyyy-MM-dd HH:mm:ss";
		} else {
			return "非法日期格式[" + type + "]";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fmt);
		return simpleDateFormat.format(date);
	}

	/**
	 * Returns null, after printing the stack trace, when the text does not match.
	 */
	public static Date parseDateTime(String str) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = dateFormat.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 相差天数
	 */
	public static int daysBetween(String first, String second) throws ParseException {
		// Both strings must be yyyy-MM-dd; the result counts calendar days between them in either
		// order and is never negative.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date dateOne = df.parse(first);
		Date dateTwo = df.parse(second);
		return calendarDaysBetween(dateOne, dateTwo);
	}

	public static String formatMillis(Long time, String format) {
		DateFormat df = new SimpleDateFormat(format);
		// DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds.
		return df.format(time);
	}

	public static String formatDate(Date date, String format) {
		DateFormat df = new SimpleDateFormat(format);
		return df.format(date);
	}

	/**
	 * Returns -1 if either date is null; otherwise orders them so calTwo holds the later one,
	 * subtracts days of the year, then adds each crossed year's length. Example: earlier day 364
	 * of a 365-day year and later day 2 of the next year give 2 - 364 = -362, plus 365, which is
	 * 3.
	 */
	private static int calendarDaysBetween(Date dateOne, Date dateTwo) {
		if (dateOne == null || dateTwo == null) {
			return -1;
		}
		Calendar calOne = Calendar.getInstance();
		Calendar calTwo = Calendar.getInstance();

		calOne.setTime(dateOne);
		calTwo.setTime(dateTwo);

		//Swap dateOne and dateTwo if the order is reversed
		if (calOne.after(calTwo)) {
			calTwo.setTime(dateOne);
			calOne.setTime(dateTwo);
		}

		int dayOne = calTwo.get(Calendar.DAY_OF_YEAR);
		int dayTwo = calOne.get(Calendar.DAY_OF_YEAR);

		int yearOne = calTwo.get(Calendar.YEAR);
		int yearTwo = calOne.get(Calendar.YEAR);

		int YearOffset = yearOne - yearTwo;
		int dayOffset = dayOne - dayTwo;
		
		// For each year crossed, the number of days in that year is added to the offset.
		for (int i = 0; i < YearOffset; i++) {
			// getActualMaximum gives 365 or 366 for calOne's current year, so leap years are
			// counted per year crossed.
			dayOffset += calOne.getActualMaximum(Calendar.DAY_OF_YEAR);
			calOne.set(Calendar.YEAR, calOne.get(Calendar.YEAR) + 1);
		}

		return dayOffset;
	}

	public static boolean isSameDay(Date one, Date two) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(one);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(two);

		// Only year, month and day of month are compared, so any two times on one local calendar
		// day match.
		boolean sameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
				cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
				cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
		return sameDay;
	}
	
	public static String currentDateTime() {
		Date date = new Date();
		DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df1.format(date);
	}
}
