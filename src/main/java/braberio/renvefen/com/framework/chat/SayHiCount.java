package braberio.renvefen.com.framework.chat;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * The count is stored per user id, which is read at call time. It defaults to 0.
 */
public class SayHiCount {
    public static void setSayHiCount(int count) {
        PrefsFacade.putInt("sayhi_count", count, "" + UserSession.getInstance().getUserId());
    }

    public static int getSayHiCount() {
        return PrefsFacade.getInt("sayhi_count", "" + UserSession.getInstance().getUserId(), 0);
    }

}
