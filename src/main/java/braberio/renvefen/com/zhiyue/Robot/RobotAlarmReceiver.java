package braberio.renvefen.com.zhiyue.Robot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import braberio.renvefen.com.framework.session.UserSession;

public class RobotAlarmReceiver extends BroadcastReceiver {

    public RobotAlarmReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Robots start only for a non-null intent, a session whose user id is not -1, sex 1 and
        // no VIP privilege (the robots are for men without it: the alarm is only set in their
        // sessions and the sending skips VIP men); otherwise the alarm does nothing.
        if (null != intent && UserSession.getInstance().getUserId() != -1L && UserSession.getInstance().getSex() == 1 && !UserSession.getInstance().isVipPrivileged()) {
            Log.d("RobotManager", "RobotAlarmReceiver ");
            RobotManager.getInstance().startAllRobots();
        }

    }
}
