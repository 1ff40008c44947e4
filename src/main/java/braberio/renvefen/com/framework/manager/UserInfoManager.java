package braberio.renvefen.com.framework.manager;

import braberio.renvefen.com.framework.session.UserSession;

/**
 * The logged-in user's id and VIP roles as the Mine screens ask for them. The values live in
 * UserSession; this class only answers from there.
 */
public class UserInfoManager {

    /**
     * Eager singleton that holds no state of its own.
     */
    private static final UserInfoManager instance = new UserInfoManager();

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return instance;
    }

    /**
     * -1 when nobody is logged in.
     */
    public long getUserId() {
        // Check for -1 before using the result as an id.
        return UserSession.getInstance().getUserId();
    }

    /**
     * Whether the user holds VIP role code (1005 visitors, 1006 likes, ...), as
     * UserSession.isVipRoleEnabled.
     */
    public boolean isVipRoleEnabled(int roleCode) {
        return UserSession.getInstance().isVipRoleEnabled(roleCode);
    }
}
