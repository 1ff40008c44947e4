package braberio.renvefen.com.inbox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import braberio.renvefen.com.imsocket.callback.MessageCallback;
import braberio.renvefen.com.imsocket.client.domain.Message;
import braberio.renvefen.com.imsocket.client.domain.MessageType;
import braberio.renvefen.com.imsocket.client.domain.body.MessageBody;
import braberio.renvefen.com.imsocket.service.IMCoreService;
import braberio.renvefen.com.imsocket.service.ImCoreReceiverService;
import braberio.renvefen.com.imsocket.socket.SocketClient;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.ui.AccoutLoginActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.ImServerStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;
import braberio.renvefen.com.zhiyue.ui.activity.MainActivity;

/**
 * Shared steps of the paid-chat tests: the backend and IM stand-ins up, the app's user logged in
 * through the account login (which logs the IM client in) with the main screen started, and the
 * other party of the chat on a second SocketClient that sends the chat commands (6000) its app
 * would send. The IM services the app starts are run as the system would run them.
 */
final class VChatTestSupport {

    final Application app = StartTestSupport.application();
    final ImServerStub server;
    /** The other party's client; answers each heartbeat (6009) as her HeartbeatSender does. */
    final SocketClient peer = new SocketClient();
    private ActivityController<MainActivity> main;
    private ServiceController<IMCoreService> imService;
    private ServiceController<ImCoreReceiverService> receiverService;
    private int startId;

    VChatTestSupport() throws Exception {
        StartTestSupport.setUp();
        server = ImServerStub.forBackend(BackendStub.state());
        server.start();
    }

    /**
     * Logs account in on the account login screen and returns the main screen it opens, started,
     * with the app's IM client online.
     */
    MainActivity logIn(String account, String password, long userId) throws Exception {
        return startMain(logInOnly(account, password), userId);
    }

    /** The account login alone: the Intent of the main screen it starts. */
    Intent logInOnly(String account, String password) {
        AccoutLoginActivity login = Robolectric.buildActivity(AccoutLoginActivity.class).setup().get();
        ((EditText) login.findViewById(AppResources.ViewIds.account_input_et)).setText(account);
        ((EditText) login.findViewById(AppResources.ViewIds.password_input_et)).setText(password);
        login.findViewById(AppResources.ViewIds.done_ll).performClick();
        return StartTestSupport.waitForStarted(MainActivity.class);
    }

    /** Starts the main screen and waits until the app's IM client is online. */
    MainActivity startMain(Intent intent, final long userId) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        pumpUntil(() -> SocketClient.getInstance().isLoggedIn() && server.isOnline(userId) && receiverService != null);
        return main.get();
    }

    /** Logs the other party's client in. */
    void peerLogIn(final long userId, String password) throws Exception {
        peer.getCallbackRegistry().setMessageCallback(new PeerCallback());
        peer.login("127.0.0.1", server.getPort(), userId, password, 0, "test", "test");
        pumpUntil(() -> peer.isLoggedIn() && server.isOnline(userId));
    }

    /** Call from @After: the main screen leaves EventBus as it does when destroyed. */
    void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        SocketClient.getInstance().logout();
        peer.logout();
        server.stop();
        if (receiverService != null) {
            receiverService.destroy();
        }
        StartTestSupport.tearDown();
    }

    /** Waits (pumping the IM services) until the app starts activityClass; its Intent. */
    Intent started(final Class<?> activityClass) throws Exception {
        final Intent[] found = new Intent[1];
        pumpUntil(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && activityClass.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The other party sends chat command type to toId, as its app's reportCounter does. */
    void peerSends(long toId, int type, long vChatId, long recordId, String parm) {
        MessageBody body = new MessageBody();
        body.setToId(String.valueOf(toId));
        body.setMsgId(java.util.UUID.randomUUID().toString());
        body.setType(type);
        body.setParm(parm);
        body.setvChatId(vChatId);
        body.setvChatRecordId(recordId);
        Message message = new Message(MessageType.CMD);
        message.setObject(body);
        assertTrue(peer.send(message));
    }

    /** The chat commands of type the IM stand-in relayed from fromId, oldest first. */
    List<JSONObject> commands(long fromId, int type) {
        return server.commands().stream()
                .filter(c -> String.valueOf(fromId).equals(c.getString("fromId")) && c.getIntValue("type") == type)
                .collect(Collectors.toList());
    }

    /**
     * Runs what the system would, until done: each recorded start of the IM services goes to the
     * service, and the main looper delivers the broadcasts and answers (at most 10 s).
     */
    void pumpUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
                if (IMCoreService.class.getName().equals(name)) {
                    if (imService == null) {
                        imService = Robolectric.buildService(IMCoreService.class, next).create();
                    } else {
                        imService.withIntent(next);
                    }
                    imService.startCommand(0, ++startId);
                } else if (ImCoreReceiverService.class.getName().equals(name)) {
                    if (receiverService == null) {
                        receiverService = Robolectric.buildService(ImCoreReceiverService.class, next).create();
                    }
                    receiverService.startCommand(0, ++startId);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /** The other party's client: answers each heartbeat of the app's user with its own. */
    private class PeerCallback implements MessageCallback {
        @Override
        public void onCmdMessageReceived(Message message) {
            JSONObject body = message.getObject() instanceof JSONObject ? (JSONObject) message.getObject()
                    : (JSONObject) JSONObject.toJSON(message.getObject());
            if (body.getIntValue("type") == 6009) {
                peerSends(body.getLongValue("fromId"), 6009, body.getLongValue("toId"), body.getLongValue("vChatRecordId"), null);
            }
        }

        @Override
        public void onMessageReceived(Message message) {
        }

        @Override
        public void onMessageDeliveryAckReceived(Message message) {
        }

        @Override
        public void onMessageOffLine(Message message) {
        }

        @Override
        public void onMessageHistory(Message message) {
        }

        @Override
        public void onMessageDelete(Message message) {
        }

        @Override
        public void onUserNotification(Message message) {
        }

        @Override
        public void onSystemNotification(Message message) {
        }
    }
}
