package braberio.renvefen.com.inbox;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import braberio.renvefen.com.imsocket.ImTestSupport;
import braberio.renvefen.com.imsocket.socket.SocketClient;
import braberio.renvefen.com.zhiyue.ui.activity.MainActivity;

/**
 * Shared steps of the paid-chat tests, on top of ImTestSupport: the app's user logged in through
 * the account login (which logs the IM client in) with the main screen started, and the other
 * party of the chat on the second SocketClient, sending the chat commands (6000) its app would
 * send.
 */
final class VChatTestSupport extends ImTestSupport {

    private ActivityController<MainActivity> main;

    /** Call after StartTestSupport.setUp. */
    VChatTestSupport() throws Exception {
    }

    /**
     * Logs account in on the account login screen and returns the main screen it opens, started,
     * with the app's IM client online.
     */
    MainActivity logIn(String account, String password, long userId) throws Exception {
        return startMain(accountLogIn(account, password), userId);
    }

    /** Starts the main screen and waits until the app's IM client is online. */
    MainActivity startMain(Intent intent, final long userId) throws Exception {
        // The controller is kept so tearDown can run the screen through pause, stop and destroy.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        pumpUntil(() -> SocketClient.getInstance().isLoggedIn() && server.isOnline(userId) && receiverService != null);
        return main.get();
    }

    /** Call from @After: the main screen leaves EventBus as it does when destroyed. */
    @Override
    public void tearDown() {
        // This is null when the test never started a main screen.
        if (main != null) {
            // The screen is destroyed before super.tearDown, following the lifecycle order.
            main.pause().stop().destroy();
        }
        super.tearDown();
    }

    /** The chat commands of type the IM stand-in relayed from fromId, oldest first. */
    List<JSONObject> commands(long fromId, int type) {
        return server.commands().stream()
                .filter(c -> String.valueOf(fromId).equals(c.getString("fromId")) && c.getIntValue("type") == type)
                .collect(Collectors.toList());
    }
}
