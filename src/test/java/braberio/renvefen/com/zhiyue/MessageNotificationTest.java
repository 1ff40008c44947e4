package braberio.renvefen.com.zhiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.Robot;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam.UIParam;
import braberio.renvefen.com.imsocket.client.domain.MessageType;
import braberio.renvefen.com.imsocket.client.domain.body.MessageBody;
import braberio.renvefen.com.imsocket.service.IMCoreService;
import braberio.renvefen.com.imsocket.service.ImCoreReceiverService;
import braberio.renvefen.com.imsocket.socket.SocketClient;
import braberio.renvefen.com.inbox.ui.ChatActivity;
import braberio.renvefen.com.mine.MineTestSupport;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.ImServerStub;
import braberio.renvefen.com.zhiyue.main.ZYApplication;
import braberio.renvefen.com.zhiyue.ui.activity.BackgroundMessageActivity;
import braberio.renvefen.com.zhiyue.ui.activity.MainActivity;
import braberio.renvefen.com.zhiyue.ui.activity.NotificationOnClickParseActivity;
import braberio.renvefen.com.zhiyue.ui.activity.ScreenLockMessageActivity;

/**
 * J31, a message reaching the main screen: in the background a system notification (a tap on it
 * opens the chat), a robot's message a popup (on a locked screen the lock-screen view, which opens
 * the chat only once unlocked), in the foreground the message toast; and B16, the
 * assistant's welcome messages the main screen fetches and stores as the assistant's chat. The
 * app's man is logged in with the IM services running (as InboxChatTest), the other user is a
 * second SocketClient.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZYApplication.class)
public class MessageNotificationTest {
    private static final long ME = MineTestSupport.PLAIN_USER;
    private static final long PEER = 100002L;
    private static final String PEER_PASSWORD = "qing357";
    /** The account official_options names as the assistant. */
    private static final long ASSISTANT = 100006L;

    private Application app;
    private ImServerStub server;
    private SocketClient peer;
    private ServiceController<IMCoreService> imService;
    private ServiceController<ImCoreReceiverService> receiverService;
    private ActivityController<MainActivity> main;
    private ActivityController<ChatActivity> chat;
    private int startId;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(ME);
        app = StartTestSupport.application();
        server = ImServerStub.forBackend(BackendStub.state());
        server.start();
        YSDaoMaster.getInstance().initDao(app, "notify" + System.nanoTime());
        // The profiles the app stored when it showed these users: the alert shows name and photo.
        UserInfo peerProfile = new UserInfo(PEER);
        peerProfile.setNickName("苏晴");
        peerProfile.setPhotoUrl("http://127.0.0.1/p/100002.jpg");
        YSDaoMaster.getInstance().insertOrReplace(peerProfile);
        receiverService = Robolectric.buildService(ImCoreReceiverService.class).create().startCommand(0, 1);
        peer = new SocketClient();
        ZYApplication.getInstance().reportPair(String.valueOf(ME), StartTestSupport.SEED_PASSWORD);
        peer.login("127.0.0.1", server.getPort(), PEER, PEER_PASSWORD, 0, "test", "test");
        StartTestSupport.waitUntil(() -> {
            pumpServices();
            return SocketClient.getInstance().isLoggedIn() && server.isOnline(ME)
                    && peer.isLoggedIn() && server.isOnline(PEER);
        }, 10000, "both users on the IM stand-in");
    }

    @After
    public void tearDown() {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        if (main != null) {
            main.destroy();
        }
        SocketClient.getInstance().logout();
        peer.logout();
        server.stop();
        receiverService.destroy();
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    @Test
    public void messageInTheBackgroundRaisesANotificationThatOpensTheChat() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        assertTrue(peer.send(text("n-1", "今晚有空吗")));

        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StartTestSupport.waitUntil(() -> {
            pumpServices();
            return !shadowOf(manager).getAllNotifications().isEmpty();
        }, 10000, "the notification");
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("苏晴", shadowOf(notification).getContentTitle().toString());
        assertEquals("今晚有空吗", shadowOf(notification).getContentText().toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(NotificationOnClickParseActivity.class, tap).setup();
        Intent toChat = StartTestSupport.waitForStarted(ChatActivity.class);
        assertEquals(String.valueOf(PEER), UIInterpreterParam.getParamFromIntent(UIParam.CHAT_ID, toChat));
        assertEquals("苏晴", UIInterpreterParam.getParamFromIntent(UIParam.CHAT_NICK_NAME, toChat));
    }

    @Test
    public void robotMessageInTheBackgroundPopsUpAndATapOpensTheChat() {
        // The robot schedule keeps the robots it runs for the man; this user is one of them.
        YSDaoMaster.getInstance().insertOrReplace(new Robot(PEER, 2, 1, System.currentTimeMillis()));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        assertTrue(peer.send(text("n-2", "在干嘛呢")));

        Intent popup = waitForScreen(BackgroundMessageActivity.class);
        BackgroundMessageActivity screen = Robolectric.buildActivity(BackgroundMessageActivity.class, popup).setup().get();
        assertEquals("苏晴", ((TextView) screen.findViewById(com.renvefen.moyueyue.R.id.l8)).getText().toString());
        assertEquals("在干嘛呢", ((TextView) screen.findViewById(com.renvefen.moyueyue.R.id.l9)).getText().toString());

        screen.findViewById(com.renvefen.moyueyue.R.id.l5).performClick();
        Intent toChat = StartTestSupport.waitForStarted(ChatActivity.class);
        assertEquals(String.valueOf(PEER), UIInterpreterParam.getParamFromIntent(UIParam.CHAT_ID, toChat));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void robotMessageOnALockedScreenGoesToTheLockScreenViewThatOpensTheChatOnceUnlocked() {
        YSDaoMaster.getInstance().insertOrReplace(new Robot(PEER, 2, 1, System.currentTimeMillis()));
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setKeyguardLocked(true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        assertTrue(peer.send(text("n-4", "睡了吗")));

        Intent lockView = waitForScreen(ScreenLockMessageActivity.class);
        ScreenLockMessageActivity locked = Robolectric.buildActivity(ScreenLockMessageActivity.class, lockView).setup().get();
        assertEquals("睡了吗", ((TextView) locked.findViewById(com.renvefen.moyueyue.R.id.l9)).getText().toString());
        // Still locked: the tap only closes the view.
        locked.findViewById(com.renvefen.moyueyue.R.id.l5).performClick();
        assertTrue(locked.isFinishing());
        assertNull(StartTestSupport.nextStarted(200));

        shadowOf(keyguard).setKeyguardLocked(false);
        ScreenLockMessageActivity unlocked = Robolectric.buildActivity(ScreenLockMessageActivity.class, lockView).setup().get();
        unlocked.findViewById(com.renvefen.moyueyue.R.id.l5).performClick();
        Intent toChat = StartTestSupport.waitForStarted(ChatActivity.class);
        assertEquals(String.valueOf(PEER), UIInterpreterParam.getParamFromIntent(UIParam.CHAT_ID, toChat));
    }

    @Test
    public void messageOnTheMainScreenShowsTheMessageToastThatOpensTheChat() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(peer.send(text("n-3", "你好呀")));

        StartTestSupport.waitUntil(() -> {
            pumpServices();
            Dialog dialog = StartTestSupport.showingDialog();
            return dialog != null && dialog.findViewById(IdRes.mts_in_ll) != null;
        }, 10000, "the message toast");
        Dialog toast = StartTestSupport.showingDialog();
        assertEquals("你好呀", ((TextView) toast.findViewById(IdRes.mts_msg_tv)).getText().toString());
        assertEquals("苏晴", ((TextView) toast.findViewById(IdRes.mts_nickname_tv)).getText().toString());

        toast.findViewById(IdRes.mts_in_ll).performClick();
        Intent toChat = StartTestSupport.waitForStarted(ChatActivity.class);
        assertEquals(String.valueOf(PEER), UIInterpreterParam.getParamFromIntent(UIParam.CHAT_ID, toChat));
    }

    @Test
    public void assistantWelcomeMessagesAreStoredAsTheAssistantsChat() {
        // The enum table the welcome screen stored: the assistant's messages stay on top and come
        // from account 100006.
        PrefsFacade.putString2("official_options", "[{\"enumCode\":\"message_top\",\"enumValue\":\"1\"},"
                + "{\"enumCode\":\"services_user\",\"enumValue\":\"" + ASSISTANT + "\"}]");
        UserInfo assistant = new UserInfo(ASSISTANT);
        assistant.setNickName("小助手");
        YSDaoMaster.getInstance().insertOrReplace(assistant);

        main = Robolectric.buildActivity(MainActivity.class).setup();
        StartTestSupport.waitUntil(() -> YSDaoMaster.getInstance().queryRecentChatByUserId(ASSISTANT, false) != null,
                10000, "the assistant's chat in the recent list");
        List<Message> messages = YSDaoMaster.getInstance().queryChatMessageByLimit(10, 0, ME, ASSISTANT, false);
        assertEquals(3, messages.size());
        assertEquals(1, BackendStub.state().requests("assistion_message").size());
    }

    private static braberio.renvefen.com.imsocket.client.domain.Message text(String msgId, String text) {
        MessageBody body = new MessageBody();
        body.setFromId(String.valueOf(PEER));
        body.setToId(String.valueOf(ME));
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

    /** Waits (at most 10 s) for the app to start a screen of activityClass, running the services. */
    private Intent waitForScreen(final Class<?> activityClass) {
        final Intent[] found = new Intent[1];
        StartTestSupport.waitUntil(() -> {
            pumpServices();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (activityClass.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, 10000, activityClass.getName());
        return found[0];
    }

    /**
     * Runs what the system would: each recorded start of IMCoreService goes to the service; the
     * other services the screens start are already running (the receiver) or not needed here.
     */
    private void pumpServices() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (!IMCoreService.class.getName().equals(next.getComponent().getClassName())) {
                continue;
            }
            if (imService == null) {
                imService = Robolectric.buildService(IMCoreService.class, next).create();
            } else {
                imService.withIntent(next);
            }
            imService.startCommand(0, ++startId);
        }
    }
}
