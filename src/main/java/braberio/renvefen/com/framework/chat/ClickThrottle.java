package braberio.renvefen.com.framework.chat;

import android.os.SystemClock;

public class ClickThrottle {
    private static long lastClickTime;

    public static boolean isClickAllowed() {
        boolean isAllow = false;
        long currentTime = SystemClock.elapsedRealtime();
        // Refused calls also move the mark, so taps at 0, 500 and 1200 ms allow only the first.
        long timeSeconds = currentTime - lastClickTime;
        if (timeSeconds > 800) {
            lastClickTime = currentTime;
            isAllow = true;
        } else {
            lastClickTime = currentTime;
            isAllow = false;
        }
        return isAllow;
    }
}
