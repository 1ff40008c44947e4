package braberio.renvefen.com.daobase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.RobotAdvertEnity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A fresh database gets every table, including those DbUtil builds from the annotated entity
 * classes, and an annotated bean goes in and comes back out through those tables.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoSchemaTest {
    private YSDaoMaster dao;

    @Before
    public void setUp() {
        // The DAO is a singleton shared by all tests. tearDown closes it so the next test can open
        // its own database.
        dao = YSDaoMaster.getInstance();
        // A new name each run gives every test an empty database, so no tables or rows carry over.
        dao.initDao(RuntimeEnvironment.getApplication(), "schema" + System.nanoTime());
    }

    @After
    public void tearDown() {
        dao.closeDao();
    }

    @Test
    public void freshDatabaseHasEveryTableAndTheAnnotatedColumns() {
        SQLiteDatabase db = dao.getReadableDatabase();
        Set<String> tables = new HashSet<String>();
        // Lists every table in the file. containsAll still passes when extra tables exist.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"});
        while (c.moveToNext()) {
            tables.add(c.getString(0));
        }
        c.close();
        // On failure the message shows the tables found. Names match case-sensitively, so the
        // mixed-case entity tables must keep their exact spelling.
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("USERINFO", "MESSAGE", "MESSAGECHAT",
                "RECENTCONTACT", "RECENTCONTACTSAYHI", "RECENTCONTACTCHAT", "FRIENDINFO", "ROBOT", "ROBOTMSG",
                "SEELEVLE", "GIFTINFO", "PAYORDER", "VCHAT", "VCHATFOLLOW", "robotAdvert", "advertRobot", "giftSend")));

        // @Primary makes id the key and @DefaultInt gives status its default.
        int idPk = -1;
        String statusDefault = null;
        Cursor info = db.rawQuery("PRAGMA table_info(robotAdvert)", null);
        while (info.moveToNext()) {
            String name = info.getString(info.getColumnIndex("name"));
            if ("id".equals(name)) {
                idPk = info.getInt(info.getColumnIndex("pk"));
            } else if ("status".equals(name)) {
                statusDefault = info.getString(info.getColumnIndex("dflt_value"));
            }
        }
        info.close();
        assertEquals(1, idPk);
        // dflt_value holds the default's SQL text, so the default reads as the string "0".
        assertEquals("0", statusDefault);
    }

    @Test
    public void annotatedBeanRoundTripsAndKeepsTheFirstOfOneKey() {
        List<RobotAdvertEnity> adverts = new ArrayList<RobotAdvertEnity>();
        // Sorts 2, 2, 1: the order checked below comes from sort, not from insertion order.
        adverts.add(advert(5, "first", 2));
        adverts.add(advert(5, "second", 2));
        adverts.add(advert(6, "other", 1));
        dao.insertObjects(adverts, RobotAdvertEnity.class, false);

        List<RobotAdvertEnity> stored = dao.queryRobotAdverts();
        assertEquals(2, stored.size());
        // Ordered by sort; the second bean with key 5 was skipped.
        assertEquals(6, stored.get(0).getId());
        assertEquals(5, stored.get(1).getId());
        assertEquals("first", stored.get(1).getContent());
        assertEquals("http://ad/5", stored.get(1).getUrl());

        // A used advert (status 1) no longer comes back.
        dao.updateAdvertAndRobot(6);
        // After 6 is marked used, 5 is the only advert left to return.
        assertEquals(5, dao.queryRobotAdvert().getId());
    }

    private static RobotAdvertEnity advert(int id, String content, int sort) {
        RobotAdvertEnity advert = new RobotAdvertEnity();
        advert.setId(id);
        advert.setContent(content);
        advert.setUrl("http://ad/" + id);
        advert.setSort(sort);
        return advert;
    }
}
