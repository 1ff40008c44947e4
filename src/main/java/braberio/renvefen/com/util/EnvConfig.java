/*
 * Sets the static debug flag, read by Logger, from ENV_MODE meta-data: product clears it, test
 * sets it, other values keep it.
 */
package braberio.renvefen.com.util;

import android.content.Context;

public class EnvConfig {
	public static boolean debugMode = true;
	
	public static boolean refreshDebugMode(Context ctx) {
		if ("product".equalsIgnoreCase(AppUtil.getMetaData(ctx, "ENV_MODE"))) {
			debugMode = false;
		} else if ("test".equalsIgnoreCase(AppUtil.getMetaData(ctx, "ENV_MODE"))) {
			debugMode = true;
		}
		return debugMode;
	}
}
