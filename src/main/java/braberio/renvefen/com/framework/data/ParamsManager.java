package braberio.renvefen.com.framework.data;

import braberio.renvefen.com.framework.network.NetworkManager;

/**
 * The two identity parameters every request carries, for H5 pages that make their own requests:
 * p1 the session id, p2 the user id, as NetworkManager adds them.
 */
public class ParamsManager {

    private static final ParamsManager instance = new ParamsManager();

    private ParamsManager() {
    }

    public static ParamsManager getInstance() {
        return instance;
    }

    /**
     * Read from NetworkManager on every call, so after a new login the page gets the new session
     * at once.
     */
    public String getP1() {
        return NetworkManager.getInstance().getUserSession();
    }

    /**
     * The user id comes back as a string, in the form the requests carry it.
     */
    public String getP2() {
        return NetworkManager.getInstance().getUserId();
    }
}
