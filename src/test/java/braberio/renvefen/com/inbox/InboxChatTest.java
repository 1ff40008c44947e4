package braberio.renvefen.com.inbox;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.event.RecentActionEvent;
import braberio.renvefen.com.imsocket.ImTestSupport;
import braberio.renvefen.com.inbox.ui.ChatActivity;
import braberio.renvefen.com.inbox.ui.InboxFragment;
import braberio.renvefen.com.zhiyue.StartTestSupport;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages tab and the chat: two seed users on the IM stand-in, the app's user
 * logged in with IMCoreService and ImCoreReceiverService running, the other user on a second
 * SocketClient. The recent list (InboxFragment, type 1) and the chat screen are the real ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZYApplication.class)
public class InboxChatTest {
    private static final long ME = 100001L;
    private static final String MY_PASSWORD = "yu2468";
    private static final long PEER = 100002L;
    private static final String PEER_PASSWORD = "qing357";

    private Application app;
    private ImTestSupport im;
    /** The chat screen a test opened: destroyed after it, so it leaves EventBus. */
    private ActivityController<ChatActivity> chat;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        StartTestSupport.loggedInAs(ME);
        im = new ImTestSupport();
        app = im.app;
        // A database name unique to each run, so recent rows and unread counts left by another
        // test never show up here.
        YSDaoMaster.getInstance().initDao(app, "inbox" + System.nanoTime());
        // The recent list joins each contact with her stored profile; the other user was never
        // shown, so the receiver fetches it from the stand-in when her first message arrives.
        im.startReceiver();
        im.appLogIn(ME, MY_PASSWORD);
        im.peerLogIn(PEER, PEER_PASSWORD);
    }

    @After
    public void tearDown() {
        if (chat != null) {
            // Only a test that opened a chat screen has one to close, and it goes through pause
            // and stop before destroy, as the framework would drive it.
            chat.pause().stop().destroy();
        }
        im.tearDown();
    }

    @Test
    public void messageFromOtherUserShowsInRecentListWithUnreadAndSwipeDeleteRemovesIt() throws Exception {
        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "m-1", "你好，在吗")));
        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "m-2", "看到回我")));
        // Both messages are stored before the list opens, so its first load already holds the
        // count of 2 and the later text.
        im.pumpUntil(() -> YSDaoMaster.getInstance().queryUnreadCountFromRecentCantact(PEER, false) == 2);

        final InboxFragment inbox = openInbox();
        final RecyclerView list = inbox.recyclerView;
        // A first child alone is not enough; the wait lasts until that row has its message view to
        // read.
        im.pumpUntil(() -> list.getChildCount() >= 1 && list.getChildAt(0).findViewById(InboxResourceIds.Id.irc_message_tv) != null);
        View row = list.getChildAt(0);
        assertEquals("苏晴", text(row, InboxResourceIds.Id.irc_nickname_tv));
        // The row shows the last message sent, not the first.
        assertEquals("看到回我", text(row, InboxResourceIds.Id.irc_message_tv));
        assertEquals("2", text(row, InboxResourceIds.Id.irc_unread_tv));

        // The delete button under the swiped row.
        row.findViewById(InboxResourceIds.Id.isr_del_tv).performClick();
        idle();
        // With its only row deleted, the list shows the empty layout, and the stored recent row is
        // gone too.
        assertEquals(View.VISIBLE, inbox.noMsgLayout.getVisibility());
        assertEquals(null, YSDaoMaster.getInstance().queryRecentChatByUserId(PEER, false));
    }

    @Test
    public void messageFromAUserNeverShownAppearsInTheOpenListWithHerProfile() throws Exception {
        // The list is open before the message is sent, so it has to pick the row up while showing.
        final InboxFragment inbox = openInbox();
        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "m-4", "初次见面")));
        im.pumpUntil(() -> inbox.recyclerView.getChildCount() >= 1);
        assertEquals("苏晴", text(inbox.recyclerView.getChildAt(0), InboxResourceIds.Id.irc_nickname_tv));
        assertEquals("初次见面", text(inbox.recyclerView.getChildAt(0), InboxResourceIds.Id.irc_message_tv));
    }

    @Test
    public void deleteAllFromTheMenuEmptiesTheList() throws Exception {
        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "m-3", "周末有空吗")));
        im.pumpUntil(() -> YSDaoMaster.getInstance().queryUnreadCountFromRecentCantact(PEER, false) == 1);
        final InboxFragment inbox = openInbox();
        im.pumpUntil(() -> inbox.recyclerView.getChildCount() >= 1);

        // Sent on the default EventBus, as the menu sends it; the test then checks the list and
        // the stored row, not the event.
        EventBus.getDefault().post(new RecentActionEvent(1, 2));
        idle();
        assertEquals(View.VISIBLE, inbox.noMsgLayout.getVisibility());
        assertEquals(null, YSDaoMaster.getInstance().queryRecentChatByUserId(PEER, false));
    }

    @Test
    public void manWithoutMessagePrivilegeGetsTheBuyPackageDialogInsteadOfSending() throws Exception {
        ChatActivity chat = openChat();
        EditText input = (EditText) chat.findViewById(InboxResourceIds.Id.vci_input_et);
        input.setText("晚上一起吃饭吗");
        chat.findViewById(InboxResourceIds.Id.vci_send_tv).performClick();
        idle();
        // Work the click starts may post back to the main looper after the first idle; the wait
        // and the second idle let it run before the checks.
        Thread.sleep(300);
        idle();

        // The buy-package dialog is up; nothing went out and the text stays in the box.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(hasText(dialog.getWindow().getDecorView(), chat.getString(InboxResourceIds.StringIds.inbox_msg_dlg_getMsgPackage)));
        // Nothing reached the other user's client.
        assertTrue(im.peerReceived.isEmpty());
        assertEquals("晚上一起吃饭吗", input.getText().toString());
    }

    private InboxFragment openInbox() {
        // A bare host activity, so only this fragment is on screen; commitNow attaches it before
        // the method returns, so its views exist.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InboxFragment inbox = new InboxFragment();
        Bundle args = new Bundle();
        // Type 1, the recent list under test.
        args.putInt("recent_msg_type", 1);
        inbox.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, inbox).commitNow();
        return inbox;
    }

    private ChatActivity openChat() {
        // The screen is started as the app starts it; the intent it sent is then built under
        // Robolectric, and the field keeps it for tearDown.
        ChatActivity.start(app, "小晴", "", PEER, 1);
        Intent intent = StartTestSupport.waitForStarted(ChatActivity.class);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        return chat.get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first walk of the view tree that matches only a TextView whose whole text is equal.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
