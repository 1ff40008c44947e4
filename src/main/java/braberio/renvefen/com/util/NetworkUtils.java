package braberio.renvefen.com.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks made before requests, and the network facts sent in the common request
 * parameters (m10 type, m12 state).
 */
public class NetworkUtils {

    /**
     * True when the active network is connected. Screens show the no-network toast instead of
     * sending a request when this is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only connected counts. A network that is still connecting is reported as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * Same as isNetworkAvailable.
     */
    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * The ConnectivityManager type of the active network (TYPE_MOBILE 0, TYPE_WIFI 1, ...), or -1
     * when there is none; CommonParams then leaves m10 out.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null ? info.getType() : -1;
    }

    /**
     * 1 when the active network is connected, 0 otherwise.
     */
    public static int getNetworkState(Context context) {
        return isNetworkAvailable(context) ? 1 : 0;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any failure reading the service, such as a missing permission, gives null, and the
            // checks then report no network.
            return cm != null ? cm.getActiveNetworkInfo() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
