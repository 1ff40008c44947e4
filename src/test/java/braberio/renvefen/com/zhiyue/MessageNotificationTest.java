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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.Robot;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam.UIParam;
import braberio.renvefen.com.imsocket.ImTestSupport;
import braberio.renvefen.com.inbox.ui.ChatActivity;
import braberio.renvefen.com.inbox.ui.InboxFragment;
import braberio.renvefen.com.mine.MineTestSupport;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.main.ZYApplication;
import braberio.renvefen.com.zhiyue.ui.activity.BackgroundMessageActivity;
import braberio.renvefen.com.zhiyue.ui.activity.MainActivity;
import braberio.renvefen.com.zhiyue.ui.activity.NotificationOnClickParseActivity;
import braberio.renvefen.com.zhiyue.ui.activity.ScreenLockMessageActivity;

/**
 * A message reaching the main screen: in the background a system notification (a tap on it
 * opens the chat), a robot's message a popup (on a locked screen the lock-screen view, which opens
 * the chat only once unlocked), in the foreground the message toast, with the messages tab shown
 * a reload of its list; and the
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
    private ImTestSupport im;
    private ActivityController<MainActivity> main;
    private ActivityController<ChatActivity> chat;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(ME);
        im = new ImTestSupport();
        app = im.app;
        // A database name made unique with nanoTime keeps robots, chats and profiles from other
        // tests out of this one.
        YSDaoMaster.getInstance().initDao(app, "notify" + System.nanoTime());
        // The profiles the app stored when it showed these users: the alert shows name and photo.
        UserInfo peerProfile = new UserInfo(PEER);
        peerProfile.setNickName("苏晴");
        peerProfile.setPhotoUrl("http://127.0.0.1/p/100002.jpg");
        // The profile is stored before the message arrives, because the alert takes its name and
        // photo from it.
        YSDaoMaster.getInstance().insertOrReplace(peerProfile);
        im.startReceiver();
        im.appLogIn(ME, StartTestSupport.SEED_PASSWORD);
        im.peerLogIn(PEER, PEER_PASSWORD);
    }

    @After
    public void tearDown() {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        if (main != null) {
            main.destroy();
        }
        im.tearDown();
    }

    @Test
    public void messageInTheBackgroundRaisesANotificationThatOpensTheChat() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and stopping puts the main screen in the background, which turns the message
        // into a notification instead of the message toast.
        main.pause().stop();
        // Every test sends under its own message id, n-1 to n-5.
        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "n-1", "今晚有空吗")));

        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The message comes over the socket on another thread, so the looper is pumped until the
        // notification appears.
        im.pumpUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("苏晴", shadowOf(notification).getContentTitle().toString());
        assertEquals("今晚有空吗", shadowOf(notification).getContentText().toString());

        // The tap is played by starting the activity with the intent the notification's
        // PendingIntent holds.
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
        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "n-2", "在干嘛呢")));

        Intent popup = im.started(BackgroundMessageActivity.class);
        BackgroundMessageActivity screen = Robolectric.buildActivity(BackgroundMessageActivity.class, popup).setup().get();
        assertEquals("苏晴", ((TextView) screen.findViewById(com.renvefen.moyueyue.R.id.l8)).getText().toString());
        assertEquals("在干嘛呢", ((TextView) screen.findViewById(com.renvefen.moyueyue.R.id.l9)).getText().toString());

        screen.findViewById(com.renvefen.moyueyue.R.id.l5).performClick();
        Intent toChat = StartTestSupport.waitForStarted(ChatActivity.class);
        assertEquals(String.valueOf(PEER), UIInterpreterParam.getParamFromIntent(UIParam.CHAT_ID, toChat));
        // The popup finishes itself once it has opened the chat.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void robotMessageOnALockedScreenGoesToTheLockScreenViewThatOpensTheChatOnceUnlocked() {
        YSDaoMaster.getInstance().insertOrReplace(new Robot(PEER, 2, 1, System.currentTimeMillis()));
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard is locked before the message arrives, so the lock-screen view starts in
        // place of the popup.
        shadowOf(keyguard).setKeyguardLocked(true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "n-4", "睡了吗")));

        Intent lockView = im.started(ScreenLockMessageActivity.class);
        ScreenLockMessageActivity locked = Robolectric.buildActivity(ScreenLockMessageActivity.class, lockView).setup().get();
        assertEquals("睡了吗", ((TextView) locked.findViewById(com.renvefen.moyueyue.R.id.l9)).getText().toString());
        // Still locked: the tap only closes the view.
        locked.findViewById(com.renvefen.moyueyue.R.id.l5).performClick();
        assertTrue(locked.isFinishing());
        // For 200 ms nothing is started while the screen is locked.
        assertNull(StartTestSupport.nextStarted(200));

        shadowOf(keyguard).setKeyguardLocked(false);
        // After unlocking, a new view is built from the same intent; the locked one has already
        // finished.
        ScreenLockMessageActivity unlocked = Robolectric.buildActivity(ScreenLockMessageActivity.class, lockView).setup().get();
        unlocked.findViewById(com.renvefen.moyueyue.R.id.l5).performClick();
        Intent toChat = StartTestSupport.waitForStarted(ChatActivity.class);
        assertEquals(String.valueOf(PEER), UIInterpreterParam.getParamFromIntent(UIParam.CHAT_ID, toChat));
    }

    @Test
    public void messageWhileTheMessagesTabIsShownRefreshesItsList() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabHost) main.get().findViewById(android.R.id.tabhost)).setCurrentTabByTag("/inbox");
        // The fragment counts as found only once its view is up, since the checks below read its
        // views.
        im.pumpUntil(() -> chatList(main.get().getSupportFragmentManager()) != null);
        final InboxFragment inbox = chatList(main.get().getSupportFragmentManager());
        // Loaded: empty, or with the advert the main screen may take in at its start.
        im.pumpUntil(() -> inbox.noMsgLayout.getVisibility() == View.VISIBLE || inbox.recyclerView.getChildCount() >= 1);

        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "n-5", "在吗")));
        im.pumpUntil(() -> listed(inbox.recyclerView, "在吗"));
    }

    /**
     * Only the rows laid out as children of the list are searched.
     */
    private static boolean listed(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View message = list.getChildAt(i).findViewById(braberio.renvefen.com.inbox.InboxResourceIds.Id.irc_message_tv);
            if (message != null && text.equals(((TextView) message).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The messages list (recent type 1) among the fragments under manager, once its view is up. */
    private static InboxFragment chatList(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // Type 1 picks the messages list among the InboxFragments of other tabs.
            if (fragment instanceof InboxFragment && ((InboxFragment) fragment).recentMsgType == 1
                    && ((InboxFragment) fragment).recyclerView != null) {
                return (InboxFragment) fragment;
            }
            // Child managers are searched only for added fragments, since an unattached one has no
            // child manager to read.
            InboxFragment inChild = fragment.isAdded() ? chatList(fragment.getChildFragmentManager()) : null;
            if (inChild != null) {
                return inChild;
            }
        }
        return null;
    }

    @Test
    public void messageOnTheMainScreenShowsTheMessageToastThatOpensTheChat() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "n-3", "你好呀")));

        // The dialog must also hold mts_in_ll, so that another dialog is not taken for the message
        // toast.
        im.pumpUntil(() -> StartTestSupport.showingDialog() != null
                && StartTestSupport.showingDialog().findViewById(IdRes.mts_in_ll) != null);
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
        // No profile of the assistant is stored: the receiver fetches it with her first message.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        StartTestSupport.waitUntil(() -> YSDaoMaster.getInstance().queryRecentChatByUserId(ASSISTANT, false) != null,
                10000, "the assistant's chat in the recent list");
        List<Message> messages = YSDaoMaster.getInstance().queryChatMessageByLimit(10, 0, ME, ASSISTANT, false);
        // Exactly three welcome messages are stored; the limit of 10 would show any extra ones.
        assertEquals(3, messages.size());
        // The main screen's start fetches the welcome messages with one request only.
        assertEquals(1, BackendStub.state().requests("assistion_message").size());
    }
}
