package braberio.renvefen.com.daobase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.RecentChatEntity;
import braberio.renvefen.com.daobase.db.entity.VChatRecordEnity;

import static org.junit.Assert.assertEquals;

/**
 * A database left by an old version (schema version 2: no DELTYPE on MESSAGE, no VIPLABLE or
 * LOCKSTATUS on USERINFO, no chat-room tables) is upgraded when the DAO opens it. The contact, its
 * unread count and its messages survive, and the tables added later can be used.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoUpgradeTest {
    private static final long ME = 1000L;
    private static final long CONTACT = 2000L;

    @After
    public void tearDown() {
        YSDaoMaster.getInstance().closeDao();
    }

    @Test
    public void upgradeFromVersion2KeepsContactsAndMessages() {
        Context context = RuntimeEnvironment.getApplication();
        // The nanoTime tag gives every run a new database file.
        String tag = "upgrade" + System.nanoTime();
        // The old file gets the name initDao opens for this tag ("ys" plus the tag), so the DAO
        // finds and upgrades it.
        SQLiteDatabase old = context.openOrCreateDatabase("ys" + tag, Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE USERINFO (USERID INTEGER PRIMARY KEY, NICKNAME TEXT, PHOTOURL TEXT,"
                + " VIP INTEGER, CITY INTEGER, PROVINCE INTEGER, USERTYPE INTEGER, LASTSAYHITIME INTEGER)");
        old.execSQL("CREATE TABLE FRIENDINFO (USERID INTEGER PRIMARY KEY, FTYPE INTEGER)");
        old.execSQL("CREATE TABLE RECENTCONTACT (USERID INTEGER PRIMARY KEY, TYPE TEXT, TEXT TEXT,"
                + " MSGTIME TEXT, UNREADCOUNT INTEGER, MSGID TEXT)");
        old.execSQL("CREATE TABLE MESSAGE (FROMID INTEGER, TOID INTEGER, MSGID TEXT PRIMARY KEY NOT NULL,"
                + " MSTTIME INTEGER, TYPE TEXT, TEXT TEXT, MSGTIME TEXT, URL TEXT, LENGTH INTEGER, FILENAME TEXT,"
                + " ADDR TEXT, LAT REAL, LNG REAL, TIMELENGTH INTEGER, COVERIMG TEXT, MSGTYPE INTEGER,"
                + " ISREAD INTEGER, EXTRATYPE INTEGER)");
        // Only columns an old version had are filled. The upgrade must add VIPLABLE and LOCKSTATUS
        // without losing this row.
        old.execSQL("INSERT INTO USERINFO (USERID, NICKNAME, USERTYPE) VALUES (?, ?, ?)",
                new Object[]{CONTACT, "Lily", 2});
        // FROMID is the contact and TOID is ME, the same pair the history query below asks for.
        old.execSQL("INSERT INTO MESSAGE (FROMID, TOID, MSGID, TYPE, TEXT, MSGTIME, MSGTYPE, ISREAD, EXTRATYPE)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{CONTACT, ME, "old1", "1001", "hi", "1000000", 5, 0, 0});
        old.execSQL("INSERT INTO RECENTCONTACT (USERID, TYPE, TEXT, MSGTIME, UNREADCOUNT, MSGID) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{CONTACT, "1001", "hi", "1000000", 3, "old1"});
        // Version 2 makes the DAO's open run every upgrade step from 2 onwards.
        old.setVersion(2);
        // Closed before initDao, so the DAO opens and upgrades the file itself.
        old.close();

        YSDaoMaster dao = YSDaoMaster.getInstance();
        dao.initDao(context, tag);

        // 21 is the schema version after the upgrade. This must change whenever the version is
        // raised.
        assertEquals(21, dao.getReadableDatabase().getVersion());
        List<RecentChatEntity> recent = dao.queryRecentChatByLimit(15, 0, false);
        assertEquals(1, recent.size());
        assertEquals("Lily", recent.get(0).getNickName());
        assertEquals(3, recent.get(0).getUnreadcount());
        // VIPLABLE was added with DEFAULT 1, so the old row reads 1.
        assertEquals(1, recent.get(0).getVipLable());

        // DELTYPE was added with DEFAULT 0, so the old message is still shown.
        List<Message> history = dao.queryChatMessageByLimit(15, 0, ME, CONTACT, false);
        assertEquals(1, history.size());
        assertEquals("hi", history.get(0).getText());

        // The chat-room table exists only after the upgrade. Writing and reading a record proves
        // it was created.
        dao.insertVChatRecord(new VChatRecordEnity(CONTACT, 77L, 1000L, 10L, 500L, 1, 0));
        assertEquals(77L, dao.queryUnDoneVChatList().get(0).getVChatId());
    }
}
