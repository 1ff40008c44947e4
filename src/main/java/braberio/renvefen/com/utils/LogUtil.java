package braberio.renvefen.com.utils;

import braberio.renvefen.com.util.Logger;

/**
 * Short-named debug logging for the mine screens; it goes through Logger, so it is silent unless
 * EnvConfig.debugMode is on.
 */
public class LogUtil {

    /**
     * Tag and message are passed on unchanged; the debug-mode check happens inside Logger.
     */
    public static void d(String tag, String msg) {
        Logger.logDebugTag(tag, msg);
    }
}
