/*
 * Enforces a daily send quota per user. The counter lives in preferences under a key made of a
 * fixed prefix, today's date as yyyy-MM-dd and the user id, so a new day or another user starts
 * from 0. dailyLimit starts at 0. In canSendToday, -1 means unlimited and 0 means nothing may be
 * sent. dailyLimitReached caches a reached limit in a static field; nothing here clears it, so it
 * outlives the date change that resets the counter.
 */
package braberio.renvefen.com.imsocket.limit;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.prefs.PrefsFacade;

public class GirlSendCountUtil {

    public static boolean dailyLimitReached = false;
    public static int dailyLimit = 0;

    public static void recordGirlSend() {
        // count one more message sent today, per user
        if (!dailyLimitReached) {
            long timeNow = new Date().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateNow = sdf.format(timeNow).toString();

            int count = PrefsFacade.getInt2(
                    "girl_today_send_cout" + dateNow + UserSession.getInstance().getUserId(), 0);

            Log.d("SaveGirlCountUtil", "key: girl_today_send_cout" + dateNow + UserSession.getInstance().getUserId());
            Log.d("SaveGirlCountUtil", "count: " + count);

            // The counter stops at dailyLimit. With a limit of 3 and a stored count of 3, nothing
            // is written and the flag is set instead. With a limit of -1, the comparison is false,
            // so the flag is set on the first call.
            if (count < dailyLimit) {
                count++;
                PrefsFacade.putInt2("girl_today_send_cout" + dateNow + UserSession.getInstance().getUserId(), count);
            } else {
                dailyLimitReached = true;
            }
        }
    }

    public static boolean canSendToday() {

        // -1 returns before the cached flag is read, so an unlimited user is never blocked by a
        // flag that recordGirlSend set.
        if (dailyLimit == -1) {
            return true;
        }
        if (dailyLimit == 0) {
            return false;
        }
        if (dailyLimitReached) {
            return false;
        }

        boolean send = true;
        long timeNow = new Date().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateNow = sdf.format(timeNow).toString();

        int count = PrefsFacade.getInt2("girl_today_send_cout" + dateNow + UserSession.getInstance().getUserId(), 0);

        Log.d("SaveGirlCountUtil", "todayCanSendMsg key: girl_today_send_cout" + dateNow + UserSession.getInstance().getUserId());
        Log.d("SaveGirlCountUtil", "todayCanSendMsg count: " + count);

        // With a limit of 5, a stored count of 5 returns false and caches the flag. A count of 4
        // returns true, and recordGirlSend then raises the count to 5.
        if (count >= dailyLimit) {
            send = false;
            dailyLimitReached = true;
        }

        return send;
    }
}
