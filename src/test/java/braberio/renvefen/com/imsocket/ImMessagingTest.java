package braberio.renvefen.com.imsocket;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.event.TextEvent;
import braberio.renvefen.com.framework.event.TitleEvent;
import braberio.renvefen.com.imsocket.callback.MessageCallback;
import braberio.renvefen.com.imsocket.client.domain.MessageType;
import braberio.renvefen.com.imsocket.client.domain.body.MessageBody;
import braberio.renvefen.com.imsocket.limit.ImConstants;
import braberio.renvefen.com.imsocket.service.IMCoreService;
import braberio.renvefen.com.imsocket.service.ImCoreReceiverService;
import braberio.renvefen.com.imsocket.socket.SocketClient;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.ImServerStub;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Two users of the backend stand-in's seed on the IM stand-in: the app, logged in through its own
 * login hook (ZYApplication.reportPair) with IMCoreService and ImCoreReceiverService running, and
 * the other user's client, a second SocketClient. Robolectric only records startService, so the
 * test hands each recorded start of IMCoreService to the service, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZYApplication.class)
public class ImMessagingTest {
    private static final long ME = 100001L;
    private static final String MY_PASSWORD = "yu2468";
    private static final long PEER = 100002L;
    private static final String PEER_PASSWORD = "qing357";

    private Application app;
    private ImServerStub server;
    private SocketClient peer;
    private final PeerInbox peerInbox = new PeerInbox();
    private ServiceController<IMCoreService> imService;
    private ServiceController<ImCoreReceiverService> receiverService;
    private int startId;
    private final List<Object> events = Collections.synchronizedList(new ArrayList<Object>());

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BackendStub.start();
        server = ImServerStub.forBackend(BackendStub.state());
        server.start();
        YSDaoMaster.getInstance().initDao(app, "im" + System.nanoTime());
        receiverService = Robolectric.buildService(ImCoreReceiverService.class).create().startCommand(0, 1);
        EventBus.getDefault().register(this);
        peer = new SocketClient();
        peer.getCallbackRegistry().setMessageCallback(peerInbox);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        SocketClient.getInstance().logout();
        peer.logout();
        server.stop();
        BackendStub.stop();
        receiverService.destroy();
        YSDaoMaster.getInstance().closeDao();
    }

    @Subscribe
    public void onMessage(Message message) {
        events.add(message);
    }

    @Subscribe
    public void onDelivered(TextEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onNotSent(TitleEvent event) {
        events.add(event);
    }

    @Test
    public void textFromOtherUserIsStoredAndPostedAndTheReplyIsAcknowledged() throws Exception {
        loginApp();
        loginPeer();

        assertTrue(peer.send(text("m-hello", PEER, ME, "你好，在吗")));
        final Message received = awaitMessage("m-hello");
        assertEquals("你好，在吗", received.getText());
        assertEquals(PEER, (long) received.getFromId());
        List<Message> stored = YSDaoMaster.getInstance().queryChatMessageByLimit(15, 0, ME, PEER, false);
        assertEquals(1, stored.size());
        assertEquals("你好，在吗", stored.get(0).getText());
        assertEquals(1, YSDaoMaster.getInstance().queryUnreadCountFromRecentCantact(PEER, false));

        // The reply goes the app's way out: IMServiceLauncher to IMCoreService to the socket.
        IMServiceLauncher.sendTextMessage("在的", String.valueOf(PEER), "m-reply", 1000, 1, 2, null, 2);
        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasEvent(TextEvent.class, "m-reply") && peerInbox.received.size() == 1;
            }
        });
        com.alibaba.fastjson.JSONObject reply = (com.alibaba.fastjson.JSONObject) peerInbox.received.get(0).getObject();
        assertEquals("在的", reply.getString("text"));
        assertEquals(String.valueOf(ME), reply.getString("fromId"));
    }

    @Test
    public void messageSentWhileAwayArrivesAtLogin() throws Exception {
        loginPeer();
        assertTrue(peer.send(text("m-away", PEER, ME, "上线了记得回我")));
        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.heldFor(ME).size() == 1;
            }
        });

        loginApp();
        Message received = awaitMessage("m-away");
        assertEquals("上线了记得回我", received.getText());
        assertTrue(YSDaoMaster.getInstance().queryMessageIdIsExist("m-away", 2));
        assertTrue(server.heldFor(ME).isEmpty());
    }

    @Test
    public void sendOnABrokenConnectionIsMarkedForResend() throws Exception {
        loginApp();
        server.stop();
        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !SocketClient.getInstance().isLoggedIn();
            }
        });

        // Stored as the chat stores its own message before handing it on: state 1, sending.
        Message mine = new Message("m-lost");
        mine.setFromId(ME);
        mine.setToId(PEER);
        mine.setType("1001");
        mine.setText("还在吗");
        mine.setMsgTime(String.valueOf(System.currentTimeMillis()));
        mine.setMsgType(1);
        mine.setIsRead(1);
        YSDaoMaster.getInstance().insertOrReplace(mine);
        IMServiceLauncher.sendTextMessage("还在吗", String.valueOf(PEER), "m-lost", 1000, 1, 2, null, 2);

        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasEvent(TitleEvent.class, "m-lost");
            }
        });
        // 4 is the state the chat shows as failed, with a tap to send it again.
        Cursor row = YSDaoMaster.getInstance().getReadableDatabase()
                .rawQuery("SELECT MSGTYPE FROM MESSAGE WHERE MSGID=?", new String[]{"m-lost"});
        assertTrue(row.moveToNext());
        assertEquals(4, row.getInt(0));
        row.close();
    }

    @Test
    public void robotMessageOnTheEmptyActionIsStoredAndPosted() throws Exception {
        // RobotConfig's broadcast: cbtkey 4 and a stored Message, on ACTION_UNDONE_MESSAGE ("").
        Message robot = new Message("m-robot");
        robot.setFromId(900001L);
        robot.setToId(ME);
        robot.setType("1001");
        robot.setText("在忙吗？");
        robot.setMsgTime(String.valueOf(System.currentTimeMillis()));
        robot.setIsRead(1);
        Intent intent = new Intent();
        intent.setAction(ImConstants.ACTION_UNDONE_MESSAGE);
        intent.putExtra("cbtkey", 4);
        intent.putExtra("im_message_body", JSON.toJSONString(robot));
        app.sendBroadcast(intent);

        assertEquals("在忙吗？", awaitMessage("m-robot").getText());
        assertEquals(1, YSDaoMaster.getInstance().queryUnreadCountFromRecentCantact(900001L, false));
    }

    private void loginApp() throws Exception {
        ZYApplication.getInstance().reportPair(String.valueOf(ME), MY_PASSWORD);
        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SocketClient.getInstance().isLoggedIn() && server.isOnline(ME);
            }
        });
    }

    private void loginPeer() throws Exception {
        peer.login("127.0.0.1", server.getPort(), PEER, PEER_PASSWORD, 0, "test", "test");
        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return peer.isLoggedIn() && server.isOnline(PEER);
            }
        });
    }

    private static braberio.renvefen.com.imsocket.client.domain.Message text(String msgId, long from, long to, String text) {
        MessageBody body = new MessageBody();
        body.setFromId(String.valueOf(from));
        body.setToId(String.valueOf(to));
        body.setMsgId(msgId);
        body.setType(1001);
        body.setText(text);
        body.setTag(1000);
        body.setMagWay(1);
        body.setIsDestroy(2);
        braberio.renvefen.com.imsocket.client.domain.Message message =
                new braberio.renvefen.com.imsocket.client.domain.Message(MessageType.MSG);
        message.setObject(body);
        return message;
    }

    private Message awaitMessage(final String msgId) throws Exception {
        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findMessage(msgId) != null;
            }
        });
        return findMessage(msgId);
    }

    private Message findMessage(String msgId) {
        synchronized (events) {
            for (Object event : events) {
                if (event instanceof Message && msgId.equals(((Message) event).getMsgId())) {
                    return (Message) event;
                }
            }
        }
        return null;
    }

    private boolean hasEvent(Class<?> type, String msgId) {
        synchronized (events) {
            for (Object event : events) {
                if (event instanceof TextEvent && type == TextEvent.class && msgId.equals(((TextEvent) event).text)) {
                    return true;
                }
                if (event instanceof TitleEvent && type == TitleEvent.class && msgId.equals(((TitleEvent) event).getTitle())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs what the system would, until done: each recorded start of IMCoreService goes to the
     * service (created at the first), and the main looper delivers the broadcasts.
     */
    private void pumpUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                if (IMCoreService.class.getName().equals(next.getComponent().getClassName())) {
                    if (imService == null) {
                        imService = Robolectric.buildService(IMCoreService.class, next).create();
                    } else {
                        imService.withIntent(next);
                    }
                    imService.startCommand(0, ++startId);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The other user's client: keeps what reaches it.
     */
    private static class PeerInbox implements MessageCallback {
        final List<braberio.renvefen.com.imsocket.client.domain.Message> received =
                Collections.synchronizedList(new ArrayList<braberio.renvefen.com.imsocket.client.domain.Message>());

        @Override
        public void onMessageReceived(braberio.renvefen.com.imsocket.client.domain.Message message) {
            received.add(message);
        }

        @Override
        public void onCmdMessageReceived(braberio.renvefen.com.imsocket.client.domain.Message message) {
        }

        @Override
        public void onMessageDeliveryAckReceived(braberio.renvefen.com.imsocket.client.domain.Message message) {
        }

        @Override
        public void onMessageOffLine(braberio.renvefen.com.imsocket.client.domain.Message message) {
        }

        @Override
        public void onMessageHistory(braberio.renvefen.com.imsocket.client.domain.Message message) {
        }

        @Override
        public void onMessageDelete(braberio.renvefen.com.imsocket.client.domain.Message message) {
        }

        @Override
        public void onUserNotification(braberio.renvefen.com.imsocket.client.domain.Message message) {
        }

        @Override
        public void onSystemNotification(braberio.renvefen.com.imsocket.client.domain.Message message) {
        }
    }
}
