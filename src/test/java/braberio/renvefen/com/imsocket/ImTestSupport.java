package braberio.renvefen.com.imsocket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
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
import braberio.renvefen.com.zhiyue.main.ZYApplication;

/**
 * Shared steps of the IM tests: the IM stand-in for the backend stand-in's users, the other user
 * on a second SocketClient (keeping what reaches her, answering heartbeats as her app does), and
 * the IM services the app starts run as the system would (Robolectric only records startService).
 */
public class ImTestSupport {

    public final Application app = RuntimeEnvironment.getApplication();
    public final ImServerStub server;
    /** The other user's client. */
    public final SocketClient peer = new SocketClient();
    /** The messages that reached the other user, oldest first. */
    public final List<Message> peerReceived = Collections.synchronizedList(new ArrayList<Message>());
    private ServiceController<IMCoreService> imService;
    /** The receiver service, once started (by the test or from a recorded start). */
    protected ServiceController<ImCoreReceiverService> receiverService;
    /**
     * One counter for both services, so every startCommand gets a new, increasing id.
     */
    private int startId;

    /** Starts the IM stand-in; the backend stand-in must be up. */
    public ImTestSupport() throws Exception {
        // Built from BackendStub's state, so it accepts that stub's users. BackendStub.start()
        // must have run before this.
        server = ImServerStub.forBackend(BackendStub.state());
        server.start();
        // Set before any login, so no message or heartbeat that reaches the peer is lost.
        peer.getCallbackRegistry().setMessageCallback(new PeerCallback());
    }

    /** Runs ImCoreReceiverService now, as the screens the test does not open would have. */
    public void startReceiver() {
        // Kept in the field so pumpServices reuses this instance for later recorded starts instead
        // of creating a second one.
        receiverService = Robolectric.buildService(ImCoreReceiverService.class).create().startCommand(0, 1);
    }

    /** Logs the app's IM client in through its login hook and waits until it is online. */
    public void appLogIn(final long userId, String password) {
        ZYApplication.getInstance().reportPair(String.valueOf(userId), password);
        // Waits on both sides: the app's client thinks it is logged in, and ImServerStub has the
        // user online.
        pumpUntil(() -> SocketClient.getInstance().isLoggedIn() && server.isOnline(userId));
    }

    /** The account login on its screen (which logs the IM client in): the main screen's Intent. */
    public Intent accountLogIn(String account, String password) {
        AccoutLoginActivity login = Robolectric.buildActivity(AccoutLoginActivity.class).setup().get();
        ((EditText) login.findViewById(AppResources.ViewIds.account_input_et)).setText(account);
        ((EditText) login.findViewById(AppResources.ViewIds.password_input_et)).setText(password);
        // The click starts the login; the main screen being started is the sign that it finished.
        login.findViewById(AppResources.ViewIds.done_ll).performClick();
        return StartTestSupport.waitForStarted(StartTestSupport.MAIN_SCREEN);
    }

    /** Logs the other user's client in and waits until she is online. */
    public void peerLogIn(final long userId, String password) {
        // The peer connects straight to the local ImServerStub port, not through the app's urls.
        peer.login("127.0.0.1", server.getPort(), userId, password, 0, "test", "test");
        pumpUntil(() -> peer.isLoggedIn() && server.isOnline(userId));
    }

    /** A text (1001) from fromId to toId, as the other user's client sends it. */
    public static Message text(long fromId, long toId, String msgId, String text) {
        MessageBody body = new MessageBody();
        body.setFromId(String.valueOf(fromId));
        body.setToId(String.valueOf(toId));
        body.setMsgId(msgId);
        body.setType(1001);
        body.setText(text);
        body.setTag(1000);
        body.setMagWay(1);
        body.setIsDestroy(2);
        // Sent as MSG, unlike peerSends, which sends a CMD.
        Message message = new Message(MessageType.MSG);
        message.setObject(body);
        return message;
    }

    /** The other user sends chat command type to toId, as her app's reportCounter does. */
    public void peerSends(long toId, int type, long vChatId, long recordId, String parm) {
        MessageBody body = new MessageBody();
        body.setToId(String.valueOf(toId));
        body.setMsgId(UUID.randomUUID().toString());
        body.setType(type);
        body.setParm(parm);
        body.setvChatId(vChatId);
        body.setvChatRecordId(recordId);
        Message message = new Message(MessageType.CMD);
        message.setObject(body);
        // Asserted, so a send on a closed peer socket fails the calling test at once.
        assertTrue(peer.send(message));
    }

    /** Waits (running the IM services) until the app starts activityClass; its Intent. */
    public Intent started(final Class<?> activityClass) {
        final Intent[] found = new Intent[1];
        pumpUntil(() -> {
            Intent next;
            // Each round drains every recorded start. Starts of other activities are consumed and
            // lost, so a later call will not see them.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && activityClass.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Runs what the system would, until done (at most 10 s): each recorded start of the IM
     * services goes to the service (IMCoreService created at its first), other starts are
     * dropped, and the main looper delivers the broadcasts and answers.
     */
    public void pumpUntil(BooleanSupplier done) {
        // The deadline is checked only after done, so done is always tried at least once.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Services go first, so broadcasts or posts from a start are delivered by the idle
            // that follows in the same round.
            pumpServices();
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // Fails instead of returning, so callers never go on with done still false.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                // The short sleep lets socket threads make progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void pumpServices() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            // A start without a component gets an empty name and is dropped with the other unknown
            // starts.
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (IMCoreService.class.getName().equals(name)) {
                if (imService == null) {
                    // The first recorded Intent creates the service. Later ones go to the same
                    // instance, so IMCoreService keeps its state across starts.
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
    }

    /**
     * Call from @After: both clients out, the IM stand-in stopped, the receiver destroyed, the
     * database closed and the backend stand-in stopped.
     */
    public void tearDown() {
        // Both clients log out before the stub stops, and the receiver is destroyed before its
        // database closes.
        SocketClient.getInstance().logout();
        peer.logout();
        server.stop();
        if (receiverService != null) {
            receiverService.destroy();
        }
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    /** The other user's client: keeps the messages, answers each heartbeat (6009) with her own. */
    private class PeerCallback implements MessageCallback {
        @Override
        public void onMessageReceived(Message message) {
            peerReceived.add(message);
        }

        @Override
        public void onCmdMessageReceived(Message message) {
            // The body may arrive as a JSONObject or as a bean. toJSON turns the bean into one, so
            // getIntValue works on both.
            JSONObject body = message.getObject() instanceof JSONObject ? (JSONObject) message.getObject()
                    : (JSONObject) JSONObject.toJSON(message.getObject());
            // Sends 6009 back to the heartbeat's sender: its fromId becomes the recipient and its
            // toId goes in as vChatId.
            if (body.getIntValue("type") == 6009) {
                peerSends(body.getLongValue("fromId"), 6009, body.getLongValue("toId"),
                        body.getLongValue("vChatRecordId"), null);
            }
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
