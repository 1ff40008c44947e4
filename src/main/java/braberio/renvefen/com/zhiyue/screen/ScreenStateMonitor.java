package braberio.renvefen.com.zhiyue.screen;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * Follows the screen going on and off (ACTION_SCREEN_ON/OFF, ACTION_USER_PRESENT), so the main
 * screen can decide between a lock-screen popup and a notification for an incoming message.
 * ZYApplication registers it at start; the keyguard state is asked of the system each time.
 */
public class ScreenStateMonitor {

    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    private static final ScreenStateMonitor instance = new ScreenStateMonitor();

    private Context context;
    /**
     * Starts as ON, so before register nothing is treated as off.
     */
    private int screenState = STATE_ON;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                screenState = STATE_OFF;
            } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
                screenState = STATE_ON;
            }
        }
    };

    private ScreenStateMonitor() {
    }

    public static ScreenStateMonitor getInstance() {
        return instance;
    }

    /**
     * Takes the current state from the PowerManager, then listens for changes. Only the first call
     * registers.
     */
    public void register(Context context) {
        // The context doubles as the registered flag, so the receiver is never registered twice.
        if (this.context != null) {
            return;
        }
        // The application context keeps the receiver from being tied to an activity that can be
        // destroyed. This class never unregisters it.
        this.context = context.getApplicationContext();
        PowerManager pm = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // The broadcasts only report later changes, so the present state is taken once here;
            // without a PowerManager it stays ON.
            screenState = pm.isInteractive() ? STATE_ON : STATE_OFF;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        this.context.registerReceiver(receiver, filter);
    }

    /**
     * STATE_ON or STATE_OFF; STATE_ON until register has run.
     */
    public int getScreenState() {
        return screenState;
    }

    /**
     * True while the keyguard (lock screen) shows; false before register has run.
     */
    public boolean isKeyguardLocked() {
        if (context == null) {
            return false;
        }
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    public boolean isScreenOffOrLocked() {
        return screenState == STATE_OFF || isKeyguardLocked();
    }
}
