/*
 * Wraps android.util.Log so each call is dropped unless EnvConfig.debugMode is true; methods
 * taking no tag log under ChatApp. The flag is read on every call, so a later refreshDebugMode
 * affects all logging after it.
 */
package braberio.renvefen.com.util;

import android.util.Log;

public class Logger {

	public static void logDebug(String msg) {
		if (EnvConfig.debugMode)
			Log.d("ChatApp", msg);
	}
	
	public static void logDebugTag(String tag, String msg) {
		if (EnvConfig.debugMode)
			Log.d(tag, msg);
	}
	
	public static void logInfo(String msg) {
		if (EnvConfig.debugMode)
			Log.i("ChatApp", msg);
	}
	
	public static void logInfoTag(String tag, String msg) {
		if (EnvConfig.debugMode)
			Log.i(tag, msg);
	}
	
	public static void logWarnWithThrowable(String msg, Throwable tr) {
		if (EnvConfig.debugMode)
			Log.w("ChatApp", msg, tr);
	}
	
	public static void logWarn(String msg) {
		if (EnvConfig.debugMode)
			Log.w("ChatApp", msg);
	}
	
	public static void logError(String tag, String msg) {
		if (EnvConfig.debugMode)
			Log.e(tag, msg);
	}

	/**
	 * An error under the app's common tag, as the other one-argument methods log theirs.
	 */
	public static void logError(String msg) {
		if (EnvConfig.debugMode)
			Log.e("ChatApp", msg);
	}
}
