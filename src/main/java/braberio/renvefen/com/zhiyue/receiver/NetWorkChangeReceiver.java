package braberio.renvefen.com.zhiyue.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.event.NetworkEvent;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

/**
 * CONNECTIVITY_ACTION receiver the main screen registers (Android 7 and later deliver that action
 * only to registered receivers). When the network comes back, the IM client is started again with
 * the saved account and a NetworkEvent is posted.
 */
public class NetWorkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // CONNECTIVITY_ACTION is sticky, so registering this receiver also delivers the current
        // state once. With the network up, that starts IM right away. A lost network does nothing
        // here.
        if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && NetworkUtils.isNetworkAvailable(context)) {
            // Does nothing without a saved account; see startIMService.
            ZYApplication.getInstance().startIMService();
            EventBus.getDefault().post(new NetworkEvent());
        }
    }
}
