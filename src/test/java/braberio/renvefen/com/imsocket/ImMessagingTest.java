package braberio.renvefen.com.imsocket;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.event.TextEvent;
import braberio.renvefen.com.framework.event.TitleEvent;
import braberio.renvefen.com.imsocket.limit.ImConstants;
import braberio.renvefen.com.imsocket.socket.SocketClient;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Two users of the backend stand-in's seed on the IM stand-in: the app, logged in through its own
 * login hook (ZYApplication.reportPair) with IMCoreService and ImCoreReceiverService running, and
 * the other user's client, a second SocketClient (ImTestSupport, which runs the services the app
 * starts as the system would).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZYApplication.class)
public class ImMessagingTest {
    private static final long ME = 100001L;
    private static final String MY_PASSWORD = "yu2468";
    private static final long PEER = 100002L;
    private static final String PEER_PASSWORD = "qing357";

    private Application app;
    private ImTestSupport im;
    /**
     * Synchronized because EventBus delivers on the posting thread, which need not be the test's.
     * Readers iterate while holding its lock.
     */
    private final List<Object> events = Collections.synchronizedList(new ArrayList<Object>());

    @Before
    public void setUp() throws Exception {
        BackendStub.start();
        im = new ImTestSupport();
        app = im.app;
        // A fresh database name per test (nanoTime suffix). Rows from one test never reach
        // another's counts, such as stored.size() == 1.
        YSDaoMaster.getInstance().initDao(app, "im" + System.nanoTime());
        // The receiver service runs before any login, as the screens the test does not open would
        // have started it.
        im.startReceiver();
        // Registered last, so the subscribers below see only this test's posts. tearDown
        // unregisters before the stubs stop.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        im.tearDown();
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
        // Both users must be online before the peer sends. With the app offline, ImServerStub
        // holds the message instead; see messageSentWhileAwayArrivesAtLogin.
        im.appLogIn(ME, MY_PASSWORD);
        im.peerLogIn(PEER, PEER_PASSWORD);

        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "m-hello", "你好，在吗")));
        final Message received = awaitMessage("m-hello");
        assertEquals("你好，在吗", received.getText());
        assertEquals(PEER, (long) received.getFromId());
        List<Message> stored = YSDaoMaster.getInstance().queryChatMessageByLimit(15, 0, ME, PEER, false);
        assertEquals(1, stored.size());
        assertEquals("你好，在吗", stored.get(0).getText());
        // The received text leaves one unread on her recent-contact row, since nothing here marks
        // it read.
        assertEquals(1, YSDaoMaster.getInstance().queryUnreadCountFromRecentCantact(PEER, false));

        // The reply goes the app's way out: IMServiceLauncher to IMCoreService to the socket.
        IMServiceLauncher.sendTextMessage("在的", String.valueOf(PEER), "m-reply", 1000, 1, 2, null, 2);
        // Waits for both the app's TextEvent for m-reply and the peer's copy, because either one
        // may arrive first.
        im.pumpUntil(() -> hasEvent(TextEvent.class, "m-reply") && im.peerReceived.size() == 1);
        // The peer's client hands the body over as a fastjson JSONObject, so fields are read by
        // name.
        com.alibaba.fastjson.JSONObject reply = (com.alibaba.fastjson.JSONObject) im.peerReceived.get(0).getObject();
        assertEquals("在的", reply.getString("text"));
        assertEquals(String.valueOf(ME), reply.getString("fromId"));
    }

    @Test
    public void messageSentWhileAwayArrivesAtLogin() throws Exception {
        im.peerLogIn(PEER, PEER_PASSWORD);
        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "m-away", "上线了记得回我")));
        // The login must come after the message is held, so that the login is what delivers it.
        im.pumpUntil(() -> im.server.heldFor(ME).size() == 1);

        im.appLogIn(ME, MY_PASSWORD);
        Message received = awaitMessage("m-away");
        assertEquals("上线了记得回我", received.getText());
        assertTrue(YSDaoMaster.getInstance().queryMessageIdIsExist("m-away", 2));
        // Delivery at login empties the queue held for the app's user.
        assertTrue(im.server.heldFor(ME).isEmpty());
    }

    @Test
    public void sendOnABrokenConnectionIsMarkedForResend() throws Exception {
        im.appLogIn(ME, MY_PASSWORD);
        // The send below must come only after the client has noticed the dropped connection, hence
        // the wait for isLoggedIn to turn false.
        im.server.stop();
        im.pumpUntil(() -> !SocketClient.getInstance().isLoggedIn());

        // Stored as the chat stores its own message before handing it on: state 1, sending.
        Message mine = new Message("m-lost");
        mine.setFromId(ME);
        mine.setToId(PEER);
        mine.setType("1001");
        mine.setText("还在吗");
        mine.setMsgTime(String.valueOf(System.currentTimeMillis()));
        mine.setMsgType(1);
        mine.setIsRead(1);
        // The row has to exist before the send, because the state read back below is looked up by
        // MSGID.
        YSDaoMaster.getInstance().insertOrReplace(mine);
        IMServiceLauncher.sendTextMessage("还在吗", String.valueOf(PEER), "m-lost", 1000, 1, 2, null, 2);

        // A TitleEvent carrying the msgId is what marks the send as failed.
        im.pumpUntil(() -> hasEvent(TitleEvent.class, "m-lost"));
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
        // sendBroadcast only queues the intent; awaitMessage's pumping delivers it on the main
        // looper.
        app.sendBroadcast(intent);

        assertEquals("在忙吗？", awaitMessage("m-robot").getText());
        // The robot's sender id gets its own recent-contact row with one unread.
        assertEquals(1, YSDaoMaster.getInstance().queryUnreadCountFromRecentCantact(900001L, false));
    }

    /**
     * Fails the test through pumpUntil's timeout; otherwise returns the first posted Message with
     * this msgId.
     */
    private Message awaitMessage(final String msgId) throws Exception {
        im.pumpUntil(() -> findMessage(msgId) != null);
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
                // A TextEvent carries the msgId in text, a TitleEvent in its title. type picks
                // which of the two is looked for.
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
}
