package braberio.renvefen.com.framework.chat;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * The flag is stored per user id, which is read at call time. It defaults to false.
 */
public class SayHiFlag {
    public static void setSayHi(boolean b) {
        PrefsFacade.putBoolean("is_sayhi", b, "" + UserSession.getInstance().getUserId());
    }

    public static boolean isSayHi() {
        return PrefsFacade.getBoolean("is_sayhi", "" + UserSession.getInstance().getUserId(), false);
    }
}
