package braberio.renvefen.com.daobase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.RecentContact;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.RecentChatEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Messages from a contact are stored the way the IM side stores them: the message row, then the
 * recent contact with its unread count raised by one. The recent list, the totals and the chat
 * history are then read back through the same queries the inbox and chat screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentChatDaoTest {
    private static final long ME = 1000L;
    private static final long CONTACT = 2000L;

    private YSDaoMaster dao;

    @Before
    public void setUp() {
        dao = YSDaoMaster.getInstance();
        dao.initDao(RuntimeEnvironment.getApplication(), "recent" + System.nanoTime());
        // The nickname the recent list shows comes from this UserInfo row, not from the messages.
        UserInfo contact = new UserInfo(CONTACT);
        contact.setNickName("Lily");
        contact.setUserType(2);
        dao.insertOrReplace(contact);
        // Two messages, the later one second. The recent entry must show the text of m2 and an
        // unread count of 2.
        receive("m1", "hello", 1000000L);
        receive("m2", "are you there", 2000000L);
    }

    @After
    public void tearDown() {
        dao.closeDao();
    }

    @Test
    public void receivedMessagesShowInRecentListWithUnreadCount() {
        List<RecentChatEntity> recent = dao.queryRecentChatByLimit(15, 0, false);
        assertEquals(1, recent.size());
        RecentChatEntity entry = recent.get(0);
        assertEquals(CONTACT, entry.getUserId());
        assertEquals("Lily", entry.getNickName());
        assertEquals("are you there", entry.getText());
        assertEquals("m2", entry.getMsgId());
        assertEquals(2, entry.getUnreadcount());
        // The total equals this contact's count because it is the only contact.
        assertEquals(2, dao.queryTotalUnread().getmTotalChatUnread());

        List<Message> history = dao.queryChatMessageByLimit(15, 0, ME, CONTACT, false);
        assertEquals(2, history.size());
        // History comes newest first, so m2 is at index 0.
        assertEquals("m2", history.get(0).getMsgId());
    }

    @Test
    public void markReadClearsTheUnreadCount() {
        dao.cleanRecentUnReadNumber(CONTACT, 1);

        assertEquals(0, dao.queryRecentChatByLimit(15, 0, false).get(0).getUnreadcount());
        assertEquals(0, dao.queryUnreadCountFromRecentCantact(CONTACT, false));
        assertEquals(0, dao.queryTotalUnread().getmTotalChatUnread());
    }

    @Test
    public void deleteRemovesTheContactAndHidesItsMessages() {
        dao.delRecentChatByUserId(CONTACT, 1);
        // The ids are passed here as strings, unlike the long ids the other calls take.
        dao.delChatMessageByUserId("" + CONTACT, "" + ME);

        assertTrue(dao.queryRecentChatByLimit(15, 0, false).isEmpty());
        assertTrue(dao.queryChatMessageByLimit(15, 0, ME, CONTACT, false).isEmpty());
        // The delete is soft: the row stays, marked deleted.
        assertTrue(dao.queryMessageIdIsExist("m1", 2));
    }

    @Test
    public void aContactWhoseLastMessageHasNoTextStaysInTheRecentList() {
        UserInfo other = new UserInfo(3000L);
        other.setNickName("Mia");
        other.setUserType(2);
        dao.insertOrReplace(other);
        RecentContact contact = new RecentContact();
        contact.setUserId(3000L);
        contact.setType("1001");
        contact.setMsgTime("3000000");
        contact.setMsgId("m3");
        contact.setUnreadcount(1);
        // No text is set. A contact whose TEXT is null must still be listed.
        dao.insertRecentContactSayhiOrChat(contact, 0, false);

        List<RecentChatEntity> recent = dao.queryRecentChatByLimit(15, 0, false);
        assertEquals(2, recent.size());
        // The newer msgTime (3000000 against 2000000) puts this contact first.
        assertEquals(3000L, recent.get(0).getUserId());
        assertEquals(CONTACT, recent.get(1).getUserId());
    }

    private void receive(String msgId, String text, long time) {
        Message message = new Message(msgId);
        message.setFromId(CONTACT);
        message.setToId(ME);
        message.setType("1001");
        message.setText(text);
        message.setMsgTime(String.valueOf(time));
        message.setIsRead(0);
        // The message row goes in first, then the recent contact, in the order the IM side writes
        // them.
        dao.insertOrReplace(message);

        RecentContact contact = new RecentContact();
        contact.setUserId(CONTACT);
        contact.setType(message.getType());
        contact.setText(text);
        contact.setMsgTime(message.getMsgTime());
        contact.setMsgId(msgId);
        // The stored count is read before the write, so each message adds one: 0 + 1 = 1, then 1 +
        // 1 = 2.
        contact.setUnreadcount(dao.queryUnreadCountFromRecentCantact(CONTACT, false) + 1);
        dao.insertRecentContactSayhiOrChat(contact, 0, false);
    }
}
