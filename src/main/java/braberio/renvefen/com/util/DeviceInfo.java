/*
 * Supplies device identifiers and screen measurements. An identifier is sought from the IMEI, then
 * the Wi-Fi MAC address, then the IMEI again, and last a random UUID persisted in the default
 * shared preferences, so a non-empty value comes back once the UUID exists. Most lookups catch
 * exceptions and return a default instead of throwing.
 */
package braberio.renvefen.com.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Window;

import java.util.UUID;

@SuppressLint("DefaultLocale")
public class DeviceInfo {

	public static String getDeviceIdentifier(Context context) {
		String imei = getImei(context);
		if (!TextUtils.isEmpty(imei)) {
			return imei;
		} else {
			return getUniqueId(context);
		}
	}

	public static String getUniqueId(Context context) {
		return getMacAddress(context);
	}

	/**
	 * An exception from the telephony call, such as a missing phone-state permission, leaves the
	 * empty string; the platform call itself may return null.
	 */
	public static String getImei(Context context) {
		String imei = "";
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			imei = tm.getDeviceId();			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return imei;
	}

	public static String getImsi(Context context) {
		String imsi = "";
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm == null) {
				return imsi;
			}

			// A null subscriber id becomes empty, and the value is trimmed.
			imsi = tm.getSubscriberId();

			if (imsi == null) {
				imsi = "";
			}
			imsi = imsi.trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imsi;
	}

	@SuppressLint("DefaultLocale")
	public static String getMacAddress(Context context) {
		String macAddress = "";
		try {
			WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
			macAddress = wifiInfo.getMacAddress();

			// A value containing twelve zeros in a row is skipped like an empty one; accepted
			// values are lowercased.
			if (!TextUtils.isEmpty(macAddress) && !macAddress.contains("000000000000")) {
				macAddress = macAddress.toLowerCase();
				return macAddress;
			}
			String imei = getImei(context);
			if (!TextUtils.isEmpty(imei) && !imei.contains("000000000000")) {
				imei = imei.toLowerCase();
				return imei;
			}

			macAddress = getOrCreateUuid(context);
		} catch (Exception e) {
			e.printStackTrace();
			macAddress = getOrCreateUuid(context);
		}
		return macAddress;
	}

	/**
	 * The UUID is created once and written with commit, so later calls and later runs read the
	 * same value until app data is cleared.
	 */
	public static String getOrCreateUuid(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		String identity = prefs.getString("identity_android",
				null);
		if (identity == null) {
			identity = UUID.randomUUID().toString();
			prefs.edit().putString("identity_android", identity)
					.commit();
		}
		return identity;
	}

	public static int getScreenWidth(Context context) {
		// 480 here and 800 for the height are returned only when reading the display metrics
		// throws.
		int screenWidth = 480;
		try {
			screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return screenWidth;
	}

	public static int getScreenHeight(Context context) {
		int screenHeight = 800;
		try {
			screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return screenHeight;
	}

	public static int dpToPx(Context context, float dp) {
		int pxValue = 0;
		try {
			float scale = context.getResources().getDisplayMetrics().density;
			// Adding 0.5 before truncating rounds positive results to the nearest pixel: 3 dp at
			// density 1.5 is 4.5, plus 0.5 gives 5.
			pxValue = (int) (dp * scale + 0.5f);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pxValue;
	}

	public static int getStatusBarHeight(Activity currentActivity) {
		int statusBarHeight = 20;
		try {			
			Rect rectangle = new Rect();
			Window window = currentActivity.getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
			// The top of the window's visible frame is taken as the status bar height; 20 remains
			// only if this throws.
			statusBarHeight = rectangle.top;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}
}
