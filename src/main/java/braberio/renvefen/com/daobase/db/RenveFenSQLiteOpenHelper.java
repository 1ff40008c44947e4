/*
 * Builds and migrates the app's local SQLite schema through Android's SQLiteOpenHelper callbacks.
 * On a fresh database onCreate runs createAllTables, which issues one CREATE TABLE per table with
 * every column already in place; on an older database onUpgrade walks a fall-through switch that
 * adds columns with ALTER TABLE and creates the tables that appeared in later versions. The create
 * helpers take a flag that adds IF NOT EXISTS, though every call shown passes false. Most steps
 * catch their own exception and print it, so a step that finds its column or table already present
 * does not stop the upgrade; the steps without such a catch let the exception leave the callback.
 */
package braberio.renvefen.com.daobase.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import braberio.renvefen.com.daobase.db.entity.AdvertRobotEnity;
import braberio.renvefen.com.daobase.db.entity.GiftSendEnity;
import braberio.renvefen.com.daobase.db.entity.RobotAdvertEnity;

/**
 * Holds no state of its own beyond the static tag; all schema work happens inside the two
 * callbacks, on the SQLiteDatabase they are handed.
 */
public class RenveFenSQLiteOpenHelper extends SQLiteOpenHelper {
    /**
     * Log tag for the version trace printed at the start of onUpgrade.
     */
    private static final String TAG = "RenveFenSQLiteOpenHelper";

    /**
     * version is the schema number this build expects; SQLiteOpenHelper compares it with the
     * number stored in the database file on first open and calls onCreate or onUpgrade to match.
     * An oldVersion that no case in onUpgrade matches runs no step at all, so each new version
     * number needs a case for its predecessor.
     */
    public RenveFenSQLiteOpenHelper(Context context, String name,
                                   SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ifNotExists is false, so each statement is a plain CREATE TABLE. SQLiteOpenHelper runs
        // onCreate inside a transaction, so a statement that throws out of an unguarded helper
        // such as createUserInfoTable rolls back the whole creation and the open fails.
        createAllTables(db, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing below reads newVersion; the steps that run are chosen from oldVersion alone.
        Log.d(TAG, "onUpgrade: old v: " + oldVersion + "  new v: " + newVersion);
        // Every case falls through to the next one, so an upgrade runs every step from oldVersion
        // up to the newest, in ascending order. For example, oldVersion 19 runs updateMessageV19,
        // updateRobotMsgV19, updateRobotV20, updateRobotV21, updateMessageV21 and
        // updateChattingMessageV21, then breaks. A new
        // schema step goes in a new case placed before the break, and the break moves down to it.
        switch (oldVersion) {
            // The switch has no default, so an oldVersion above 21 does nothing.
            // createWXOrderTable has no catch here, so if WXORDERINFOENTITY already exists the
            // CREATE throws out of onUpgrade and the library's transaction rolls the whole
            // migration back.
            case 1:
                createWXOrderTable(db, false);
            case 2:
                // updateMessageV3 has no catch either, so an existing DELTYPE column aborts the
                // upgrade at this step.
                updateMessageV3(db);
            case 3:
                updateRobotV4(db);
            case 4:
                updateRobotMsgV5(db);
            case 5:
                // Cases 5, 6 and 7 repeat the same pair, so oldVersion 5 runs it three times. The
                // second and third ALTER meet an existing VIPLABLE column and the second and third
                // CREATE meet an existing SEELEVLE table; both helpers catch and print that, so
                // the repeats change nothing.
                updateVipLableV6(db);
                createSeeLevelTable(db, false);
            case 6:
                updateVipLableV6(db);
                createSeeLevelTable(db, false);
            case 7:
                updateVipLableV6(db);
                createSeeLevelTable(db, false);
            case 8:
                // createRecentSayHiTable has no try, so an existing RECENTCONTACTSAYHI table
                // throws out of the upgrade.
                createRecentSayHiTable(db, false);
            case 9:
                updateRobotV10(db);
                createCityCodeTable(db, false);
            // Version 10 has no step of its own and falls straight into the version 11 steps.
            case 10:
            case 11:
                createGiftInfoTable(db, false);
                updateMessageV11(db);
                updateRobotMsgV11(db);
            case 12:
                // Both advert tables come from the statement DbUtil.getTableBuildingSQL returns
                // for each entity class; these calls have no catch, so a failing statement ends
                // the upgrade.
                db.execSQL(DbUtil.getTableBuildingSQL(RobotAdvertEnity.class));
                db.execSQL(DbUtil.getTableBuildingSQL(AdvertRobotEnity.class));
            case 13:
                // Both helpers catch any Exception themselves, so an existing EXCHANGERECORD or
                // OPENCHATUSER table is printed and skipped.
                createExchangeRecordTable(db, false);
                createOpenChatUserTable(db, false);
            case 14:
                // updateUserInfoV14 drops its exception without logging it; createPayOrderTable
                // catches and prints.
                updateUserInfoV14(db);
                createPayOrderTable(db, false);
            case 15:
                updateRobotMsgV15(db);
                // updateMessageV15 also adds GIFTCHARMNUMBER, so from oldVersion 15 or below the
                // later updateMessageV17 call finds the column present and its ALTER fails into
                // its catch; from 16 or 17, updateMessageV17 is what adds it.
                updateMessageV15(db);
            case 16:
                updateRobotV16(db);
            case 17:
                updateGiftInfoV17(db);
                updateMessageV17(db);
                // GiftSendEnity's table is created without a catch, like the advert tables in case
                // 12.
                db.execSQL(DbUtil.getTableBuildingSQL(GiftSendEnity.class));
            case 18:
                // updateRobotV16 already ran in case 16, so from oldVersion 16 or below this
                // second LASTTIME ALTER fails into its catch; from 17 or 18 this call is the one
                // that adds LASTTIME.
                updateRobotV16(db);
                updateRobotV18(db);
            case 19:
                // Both steps add BACKTYPE with default 0, so message rows that existed before the
                // upgrade read 0 in the new column.
                updateMessageV19(db);
                updateRobotMsgV19(db);
            case 20:
                // SCALETYPE is added with default 1, so existing robot rows read 1;
                // createRobotTable declares SCALETYPE with no default, so on a fresh install an
                // omitted value is NULL.
                updateRobotV20(db);
            case 21:
                updateRobotV21(db);
                updateMessageV21(db);
                // Creates MESSAGECHAT, RECENTCONTACTCHAT, VCHATFOLLOW and VCHAT; see
                // updateChattingMessageV21 for how one failure skips the rest.
                updateChattingMessageV21(db);
                break;
        }

    }

    /**
     * Unguarded: a duplicate DELTYPE column raises SQLException into onUpgrade. Existing MESSAGE
     * rows get DELTYPE 0 from the DEFAULT clause.
     */
    private void updateMessageV3(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + "MESSAGE" + " ADD " + "DELTYPE" + " INT DEFAULT 0");
    }

    /**
     * Both ALTERs share one try, so if STARTTIME already exists the exception also skips the
     * ENDTIME statement.
     */
    private void updateRobotV4(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "ROBOT" + " ADD " + "STARTTIME" + " TEXT");
            db.execSQL("ALTER TABLE " + "ROBOT" + " ADD " + "ENDTIME" + " TEXT");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * COVERIMG gets no DEFAULT, so ROBOTMSG rows already stored read NULL there.
     */
    private void updateRobotMsgV5(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "ROBOTMSG" + " ADD " + "COVERIMG" + " TEXT");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Existing USERINFO rows get VIPLABLE 1 from the DEFAULT; createUserInfoTable declares
     * VIPLABLE with no default, so on a fresh install a row inserted without it holds NULL.
     */
    private void updateVipLableV6(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "USERINFO" + " ADD " + "VIPLABLE" + " INT DEFAULT 1");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Alters ROBOTMSG, not ROBOT, adding POTOURL; createRobotMsgTable declares the same column for
     * fresh installs.
     */
    private void updateRobotV10(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "ROBOTMSG" + " ADD " + "POTOURL" + " TEXT");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * All five ALTERs share one try, so the first that fails (say GIFTCODE already exists) leaves
     * the later four unadded. GIFTCODE and GIFTNUM get no default here while createMessageTable
     * gives them 0, and HASTHINKS gets 1 here but 0 in createMessageTable, so omitted values
     * differ between upgraded and fresh databases.
     */
    private void updateMessageV11(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "MESSAGE" + " ADD " + "GIFTCODE" + " INT");
            db.execSQL("ALTER TABLE " + "MESSAGE" + " ADD " + "GIFTNUM" + " INT");
            db.execSQL("ALTER TABLE " + "MESSAGE" + " ADD " + "PARM" + " TEXT");
            db.execSQL("ALTER TABLE " + "MESSAGE" + " ADD " + "HASTHINKS" + " INT DEFAULT 1");
            db.execSQL("ALTER TABLE " + "MESSAGE" + " ADD " + "HASSHOWGIFT" + " INT DEFAULT 1");
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * MODE has no default, so older ROBOTMSG rows hold NULL in it.
     */
    private void updateRobotMsgV11(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "ROBOTMSG" + " ADD " + "MODE" + " INT");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The catch only calls getMessage and discards the result, so a failed LOCKSTATUS ALTER leaves
     * nothing in the log, unlike the printed failures in the other steps.
     */
    private void updateUserInfoV14(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "USERINFO" + " ADD " + "LOCKSTATUS" + " INT");
        } catch (SQLException e) {
            e.getMessage();
        }

    }

    /**
     * Existing ROBOTMSG rows get ISDESTROY 0 here; createRobotMsgTable declares it as plain
     * INTEGER, so on a fresh install an omitted value is NULL.
     */
    private void updateRobotMsgV15(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "ROBOTMSG" + " ADD " + "ISDESTROY" + " INT DEFAULT 0");
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * LASTTIME is added with no default, so existing ROBOT rows read NULL until written.
     */
    private void updateRobotV16(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "ROBOT" + " ADD " + "LASTTIME" + " INTEGER");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void updateRobotMsgV19(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "ROBOTMSG" + " ADD " + "BACKTYPE" + " INT DEFAULT 0");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void updateRobotV20(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "ROBOT" + " ADD " + "SCALETYPE" + " INT DEFAULT 1");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * ALTER appends columns at the end, so an upgraded ROBOT table has SCALETYPE before USERTYPE
     * while createRobotTable puts USERTYPE first; column positions differ between the two paths
     * and only the names match.
     */
    private void updateRobotV21(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "ROBOT" + " ADD " + "USERTYPE" + " INTEGER");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * EXTRATYPE has no default on either the upgrade or the fresh path.
     */
    private void updateMessageV21(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "MESSAGE" + " ADD " + "EXTRATYPE" + " INTEGER");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared try: if ISTIMEBUCKET already exists, the ISFIRST statement is skipped.
     */
    private void updateRobotV18(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "ROBOT" + " ADD " + "ISTIMEBUCKET" + " INTEGER");
            db.execSQL("ALTER TABLE " + "ROBOT" + " ADD " + "ISFIRST" + " INTEGER");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared try: a failing ISDESTROY ALTER skips GIFTCHARMNUMBER, which updateMessageV17 then
     * adds in case 17. LONG is not an SQLite type keyword; it gets NUMERIC affinity because the
     * name contains none of INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB.
     */
    private void updateMessageV15(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "MESSAGE" + " ADD " + "ISDESTROY" + " INT DEFAULT 0");
            db.execSQL("ALTER TABLE " + "MESSAGE" + " ADD " + "GIFTCHARMNUMBER" + " LONG");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void updateMessageV17(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "MESSAGE" + " ADD " + "GIFTCHARMNUMBER" + " LONG");
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    private void updateMessageV19(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "MESSAGE" + " ADD " + "BACKTYPE" + " INT DEFAULT 0");
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * All four creates share one try with ifNotExists false. The first two helpers have no catch,
     * so if MESSAGECHAT already exists its SQLException jumps here and none of the other three
     * tables is created; the last two catch internally and never reach this catch.
     */
    private void updateChattingMessageV21(SQLiteDatabase db) {
        try {
            createMessageChattingTable(db, false);
            createRecentChattingTable(db, false);
            // 新增的两张表
            createVChatFollowTable(db, false);
            createVChatRecrodTable(db, false);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    private void updateRobotV19(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "ROBOT" + " ADD " + "BACKTYPE" + " INT DEFAULT 0");
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Catches any Exception, not only SQLException. CHARMNUMBER has no default, so existing gifts
     * read NULL in it.
     */
    private void updateGiftInfoV17(SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + "GIFTINFO" + " ADD " + "CHARMNUMBER" + " LONG");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each helper gets the same flag. The tables made here already hold every column that
     * onUpgrade's ALTER steps add, so a fresh database needs no upgrade step.
     */
    private static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        createUserInfoTable(db, ifNotExists);
        createMessageTable(db, ifNotExists);
        createRecentTable(db, ifNotExists);
        createLoveInfoTable(db, ifNotExists);
        createPhoteTable(db, ifNotExists);
        createFriendTable(db, ifNotExists);
        createRobotMsgTable(db, ifNotExists);
        createRobotTable(db, ifNotExists);
        createRobotVisitLoveTable(db, ifNotExists);
        createWXOrderTable(db, ifNotExists);
        createUserVoiceTable(db, ifNotExists);
        createUserVideoTable(db, ifNotExists);
        createSeeLevelTable(db, ifNotExists);
        createRecentSayHiTable(db, ifNotExists);
        createCityCodeTable(db, ifNotExists);
        createGiftInfoTable(db, ifNotExists);
        // These three statements come from DbUtil and ignore ifNotExists; nothing here catches
        // their failure.
        db.execSQL(DbUtil.getTableBuildingSQL(RobotAdvertEnity.class));
        db.execSQL(DbUtil.getTableBuildingSQL(AdvertRobotEnity.class));
        createExchangeRecordTable(db, ifNotExists);
        createOpenChatUserTable(db, ifNotExists);
        createPayOrderTable(db, ifNotExists);
        db.execSQL(DbUtil.getTableBuildingSQL(GiftSendEnity.class));
        createMessageChattingTable(db, ifNotExists);
        createRecentChattingTable(db, ifNotExists);
        // 新增的两张表
        createVChatFollowTable(db, ifNotExists);
        createVChatRecrodTable(db, ifNotExists);
    }

    /**
     * USERID INTEGER PRIMARY KEY makes USERID SQLite's rowid alias, so it must be an integer and
     * an insert without it gets a new unique value; ID is an ordinary column.
     */
    private static void createUserInfoTable(SQLiteDatabase db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"USERINFO\" ("
                + "\"ID\" INTEGER,"
                + "\"KIDNEY\" TEXT,"
                + "\"WEIGHT\" REAL,"
                + "\"FAVORITE\" TEXT,"
                + "\"LIVETOGETHER\" INTEGER,"
                + "\"LOVETYPE\" TEXT,"
                + "\"MARRYSEX\" INTEGER,"
                + "\"MARRIAGESTATUS\" INTEGER,"
                + "\"EDUCATIONLEVEL\" INTEGER,"
                + "\"CITY\" INTEGER,"
                + "\"PROVINCE\" INTEGER,"
                + "\"AGE\" INTEGER,"
                + "\"SEX\" INTEGER,"
                + "\"STAR\" INTEGER,"
                + "\"HASCHILD\" INTEGER,"
                + "\"HASLOVEOTHER\" INTEGER,"
                + "\"HASROOM\" INTEGER,"
                + "\"HASCAR\" INTEGER,"
                + "\"NICKNAME\" TEXT,"
                + "\"WAGEMAX\" INTEGER,"
                + "\"WAGEMIN\" INTEGER,"
                + "\"BIRTHDAY\" TEXT,"
                + "\"USERID\" INTEGER PRIMARY KEY ,"
                + "\"PROFESSION\" INTEGER,"
                + "\"BLOOD\" INTEGER,"
                + "\"DESCRIBE\" TEXT,"
                + "\"HEIGHT\" REAL,"
                + "\"CHARMPART\" TEXT,"
                + "\"LOGINTIME\" TEXT,"
                + "\"PHOTOURL\" TEXT,"
                + "\"PHOTOSTATUS\" INTEGER,"
                + "\"D1STATUS\" INTEGER,"
                + "\"STATUS\" INTEGER,"
                + "\"SYSTEMNAME\" TEXT,"
                + "\"USERNAME\" TEXT,"
                + "\"VIP\" INTEGER,"
                + "\"VIPLABLE\" INTEGER,"
                + "\"USERTYPE\" INTEGER,"
                + "\"QQ\" TEXT,"
                + "\"QQSTATUS\" INTEGER,"
                + "\"WX\" TEXT,"
                + "\"WXSTATUS\" TEXT,"
                + "\"EMAIL\" TEXT,"
                + "\"DATINGPURPOSE\" INTEGER,"
                + "\"INDULGED\" INTEGER,"
                + "\"MEETPLACE\" INTEGER,"
                + "\"LOVEPLACE\" INTEGER,"
                + "\"POINTCITY\" INTEGER,"
                + "\"POINTPROVINCE\" INTEGER,"
                + "\"LIKENUM\" INTEGER,"
                + "\"PHOTOTYPE\" INTEGER,"
                + "\"PHONEMOBILE\" TEXT,"
                + "\"LASTSAYHITIME\" INTEGER,"
                + "\"DISTANCE\" INTEGER,"
                + "\"LOCKSTATUS\" INTEGER);";
        db.execSQL(sql);
    }

    /**
     * MSGID is a TEXT primary key declared NOT NULL, so a second insert with the same MSGID fails
     * unless the insert names a conflict action.
     */
    private static void createMessageTable(SQLiteDatabase db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"MESSAGE\" ("
                + "\"FROMID\" INTEGER,"
                + "\"TOID\" INTEGER,"
                + "\"MSGID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"MSTTIME\" INTEGER,"
                + "\"TYPE\" TEXT,"
                + "\"TEXT\" TEXT,"
                + "\"MSGTIME\" TEXT,"
                + "\"URL\" TEXT,"
                + "\"LENGTH\" INTEGER,"
                + "\"FILENAME\" TEXT,"
                + "\"ADDR\" TEXT,"
                + "\"LAT\" REAL,"
                + "\"LNG\" REAL,"
                + "\"TIMELENGTH\" INTEGER,"
                + "\"COVERIMG\" TEXT,"
                + "\"MSGTYPE\" INTEGER," //15
                + "\"ISREAD\" INTEGER,"
                + "\"DELTYPE\" INT DEFAULT 0,"
                + "\"GIFTCODE\" INT DEFAULT 0,"
                + "\"GIFTNUM\" INT DEFAULT 0,"
                + "\"PARM\" TEXT ,"
                + "\"HASTHINKS\" INT DEFAULT 0,"
                + "\"HASSHOWGIFT\" INT DEFAULT 1,"
                + "\"ISDESTROY\" INT DEFAULT 0,"
                + "\"BACKTYPE\" INT DEFAULT 0,"
                + "\"EXTRATYPE\" INTEGER,"
                + "\"GIFTCHARMNUMBER\" LONG"
                + ");";
        db.execSQL(sql);
    }


    /**
     * One row per USERID, the rowid alias; RECENTCONTACTCHAT and RECENTCONTACTSAYHI use the same
     * layout.
     */
    private static void createRecentTable(SQLiteDatabase db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"RECENTCONTACT\" ("
                + "\"USERID\" INTEGER PRIMARY KEY ,"
                + "\"TYPE\" TEXT,"
                + "\"TEXT\" TEXT,"
                + "\"MSGTIME\" TEXT,"
                + "\"UNREADCOUNT\" INTEGER,"
                + "\"MSGID\" TEXT);";
        db.execSQL(sql);
    }


    /**
     * Same columns as MESSAGE; both the create path and updateChattingMessageV21 build it whole in
     * this layout, so no ALTER step touches it.
     */
    private static void createMessageChattingTable(SQLiteDatabase db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"MESSAGECHAT\" ("
                + "\"FROMID\" INTEGER,"
                + "\"TOID\" INTEGER,"
                + "\"MSGID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"MSTTIME\" INTEGER,"
                + "\"TYPE\" TEXT,"
                + "\"TEXT\" TEXT,"
                + "\"MSGTIME\" TEXT,"
                + "\"URL\" TEXT,"
                + "\"LENGTH\" INTEGER,"
                + "\"FILENAME\" TEXT,"
                + "\"ADDR\" TEXT,"
                + "\"LAT\" REAL,"
                + "\"LNG\" REAL,"
                + "\"TIMELENGTH\" INTEGER,"
                + "\"COVERIMG\" TEXT,"
                + "\"MSGTYPE\" INTEGER," //15
                + "\"ISREAD\" INTEGER,"
                + "\"DELTYPE\" INT DEFAULT 0,"
                + "\"GIFTCODE\" INT DEFAULT 0,"
                + "\"GIFTNUM\" INT DEFAULT 0,"
                + "\"PARM\" TEXT ,"
                + "\"HASTHINKS\" INT DEFAULT 0,"
                + "\"HASSHOWGIFT\" INT DEFAULT 1,"
                + "\"ISDESTROY\" INT DEFAULT 0,"
                + "\"BACKTYPE\" INT DEFAULT 0,"
                + "\"EXTRATYPE\" INTEGER,"
                + "\"GIFTCHARMNUMBER\" LONG"
                + ");";
        db.execSQL(sql);
    }

    private static void createRecentChattingTable(SQLiteDatabase db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"RECENTCONTACTCHAT\" ("
                + "\"USERID\" INTEGER PRIMARY KEY ,"
                + "\"TYPE\" TEXT,"
                + "\"TEXT\" TEXT,"
                + "\"MSGTIME\" TEXT,"
                + "\"UNREADCOUNT\" INTEGER,"
                + "\"MSGID\" TEXT);";
        db.execSQL(sql);
    }

    private static void createRecentSayHiTable(SQLiteDatabase db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"RECENTCONTACTSAYHI\" ("
                + "\"USERID\" INTEGER PRIMARY KEY ,"
                + "\"TYPE\" TEXT,"
                + "\"TEXT\" TEXT,"
                + "\"MSGTIME\" TEXT,"
                + "\"UNREADCOUNT\" INTEGER,"
                + "\"MSGID\" TEXT);";
        db.execSQL(sql);
    }

    /**
     * AGE, WAGE and HEIGHT are TEXT here, unlike the numeric AGE and HEIGHT in USERINFO, so
     * numbers stored here are kept as text.
     */
    private static void createLoveInfoTable(SQLiteDatabase db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"LOVEINFO\" ("
                + "\"CITY\" INTEGER,"
                + "\"PROVINCE\" INTEGER,"
                + "\"AGE\" TEXT,"
                + "\"WAGE\" TEXT,"
                + "\"HEIGHT\" TEXT,"
                + "\"USERID\" INTEGER PRIMARY KEY ," //5
                + "\"MARRIAGESTATUS\" INTEGER,"
                + "\"EDUCATIONLEVEL\" INTEGER);"; //7
        db.execSQL(sql);
    }

    /**
     * _id is AUTOINCREMENT, so SQLite records the highest id in sqlite_sequence and never reuses
     * ids of deleted rows; USERID is an ordinary column, so one user can own many photo rows.
     */
    private static void createPhoteTable(SQLiteDatabase db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"PHOTOLIST\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"USERID\" INTEGER,"
                + "\"TYPE\" INTEGER,"
                + "\"SOREORDER\" INTEGER,"
                + "\"DESCRIBE\" TEXT,"
                + "\"PHOTOURLBIG\" TEXT,"
                + "\"PHOTOURLSMALL\" TEXT,"
                + "\"STATUS\" INTEGER);";
        db.execSQL(sql);
    }

    private static void createFriendTable(SQLiteDatabase db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"FRIENDINFO\" ("
                + "\"USERID\" INTEGER PRIMARY KEY,"
                + "\"FTYPE\" INTEGER);";
        db.execSQL(sql);
    }

    private static void createRobotMsgTable(SQLiteDatabase db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ROBOTMSG\" ("
                + "\"MSGID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"TYPE\" INTEGER,"
                + "\"TEXT\" TEXT,"
                + "\"URL\" TEXT,"
                + "\"POTOURL\" TEXT,"
                + "\"COVERIMG\" TEXT,"
                + "\"TIMELENGTH\" INTEGER,"
                + "\"MSGTYPE\" INTEGER,"
                + "\"TIME\" INTEGER," //9
                + "\"MODE\" INTEGER,"
                + "\"ISDESTROY\" INTEGER,"
                + "\"BACKTYPE\" INT DEFAULT 0,"
                + "\"ROBOTID\" INTEGER);"; //13
        db.execSQL(sql);
    }

    /**
     * ROBOTID is a TEXT primary key, so it is not a rowid alias; SQLite keeps a separate rowid and
     * an index to enforce uniqueness.
     */
    private static void createRobotTable(SQLiteDatabase db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ROBOT\" ("
                + "\"ROBOTID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"USETIME\" INTEGER,"
                + "\"ROBOTTYPE\" INTEGER,"
                + "\"STARTTIME\" TEXT,"
                + "\"ENDTIME\" TEXT,"
                + "\"LASTTIME\" INTEGER,"
                + "\"ISTIMEBUCKET\" INTEGER,"
                + "\"ISFIRST\" INTEGER,"
                + "\"USERTYPE\" INTEGER,"
                + "\"SCALETYPE\" INTEGER);";
        db.execSQL(sql);
    }

    /**
     * ifCreated plays the same role as ifNotExists in the helpers above: true adds IF NOT EXISTS.
     */
    private static void createRobotVisitLoveTable(SQLiteDatabase db, boolean ifCreated) {
        String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"ROBOTVISITLOVE\" ("
                + "\"ROBOTID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"USETIME\" INTEGER,"
                + "\"USETYPE\" INTEGER);";
        db.execSQL(sql);
    }

    /**
     * Called from onUpgrade case 1 with no catch, so a failure here ends the upgrade.
     */
    private static void createWXOrderTable(SQLiteDatabase db, boolean ifCreated) {
        String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"WXORDERINFOENTITY\" ("
                + "\"OUTTRADENO\" TEXT PRIMARY KEY NOT NULL,"
                + "\"USERID\" INTEGER);";
        db.execSQL(sql);
    }

    private static void createUserVoiceTable(SQLiteDatabase db, boolean ifCreated) {
        String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"USERVOICEENTITY\" ("
                + "\"USERID\" INTEGER PRIMARY KEY,"
                + "\"ID\" INTEGER,"
                + "\"TIEMLENGTH\" INTEGER,"
                + "\"FILENAME\" TEXT,"
                + "\"URL\" TEXT,"
                + "\"LENGTH\" INTEGER,"
                + "\"STATUS\" INTEGER);"; //6
        db.execSQL(sql);
    }

    private static void createUserVideoTable(SQLiteDatabase db, boolean ifCreated) {
        String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"USERVIDEOENTITY\" ("
                + "\"USERID\" INTEGER PRIMARY KEY,"
                + "\"ID\" INTEGER,"
                + "\"TIEMLENGTH\" INTEGER,"
                + "\"FILENAME\" TEXT,"
                + "\"URL\" TEXT,"
                + "\"LENGTH\" INTEGER,"
                + "\"COVERIMG\" TEXT,"
                + "\"STATUS\" INTEGER);"; //7
        db.execSQL(sql);
    }

    /**
     * The try catches any Exception, so when the table exists and ifCreated is false the failure
     * is printed and the call returns normally; this is what lets the repeated calls from version
     * 5 pass.
     */
    private static void createSeeLevelTable(SQLiteDatabase db, boolean ifCreated) {
        try {
            String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"SEELEVLE\" ("
                    + "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "\"SEEUSERID\" INTEGER,"
                    + "\"SEETIME\" INTEGER,"
                    + "\"SEETYPE\" INTEGER);";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CITYCODE's ID is a rowid alias without AUTOINCREMENT, so a new row gets the current largest
     * id plus one and, after the top row is deleted, its id can be handed out again.
     */
    private static void createCityCodeTable(SQLiteDatabase db, boolean ifCreated) {
        try {
            String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"CITYCODE\" ("
                    + "\"ID\" INTEGER PRIMARY KEY,"
                    + "\"AREAID\" INTEGER,"
                    + "\"FATHERID\" INTEGER,"
                    + "\"AREA\" TEXT);";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CHARMNUMBER is already in the fresh layout; upgraded tables get it from updateGiftInfoV17.
     */
    private static void createGiftInfoTable(SQLiteDatabase db, boolean ifCreated) {
        try {
            String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"GIFTINFO\" ("
                    + "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "\"CODE\" INTEGER,"
                    + "\"IMGURL\" TEXT,"
                    + "\"NAME\" TEXT,"
                    + "\"CHARMNUMBER\" LONG);";//5
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TOTALFEE's FLOAT type gives REAL affinity, and USERID's LONG gives NUMERIC affinity.
     */
    private static void createExchangeRecordTable(SQLiteDatabase db, boolean ifCreated) {
        try {
            String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"EXCHANGERECORD\" ("
                    + "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "\"SUBJECT\" TEXT,"
                    + "\"TOTALFEE\" FLOAT,"
                    + "\"EXCHANGETYPE\" INTEGER,"
                    + "\"AUDITDESC\" TEXT,"
                    + "\"AUDITSTATUS\" INTEGER,"
                    + "\"CREATETIME\" TEXT,"
                    + "\"USERID\" LONG);";//8
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void createOpenChatUserTable(SQLiteDatabase db, boolean ifCreated) {
        try {
            String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"OPENCHATUSER\" ("
                    + "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "\"USERID\" LONG);";//2
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void createPayOrderTable(SQLiteDatabase db, boolean ifCreated) {
        try {
            String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"PAYORDER\" ("
                    + "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "\"PAYTYPE\" INTEGER,"
                    + "\"ORDERID\" TEXT,"
                    + "\"GOODID\" INTEGER,"
                    + "\"USERID\" LONG);";//5
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CHAT_ID LONG PRIMARY KEY is not a rowid alias, because only the exact type INTEGER gets
     * that; SQLite also lets such a primary key hold NULL unless NOT NULL is declared, which this
     * table does not do.
     */
    private static void createVChatFollowTable(SQLiteDatabase db, boolean ifCreated) {
        try {
            String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"VCHATFOLLOW\" ("
                    + "\"CHAT_ID\" LONG PRIMARY KEY,"
                    + "\"USER_ID\" LONG,"
                    + "\"PRICE\" INTEGER,"
                    + "\"REMARK\" TEXT,"
                    + "\"NICK_NAME\" TEXT,"
                    + "\"PHOTOURL\" TEXT,"
                    + "\"VOICE_URL\" TEXT,"
                    + "\"LABEL\" TEXT,"
                    + "\"USER_TYPE\" INTEGER,"
                    + "\"ONLINESTATUS\" INTEGER,"
                    + "\"TIME_LENGTH\" INTEGER);";//10
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each insert gets a fresh AUTOINCREMENT ID, so nothing in this schema stops two rows from
     * sharing a VCHATID.
     */
    private static void createVChatRecrodTable(SQLiteDatabase db, boolean ifCreated) {
        try {
            String sql = "CREATE TABLE " + (ifCreated ? "IF NOT EXISTS " : "") + "\"VCHAT\" ("
                    + "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT,"//1
                    + "\"FROMID\" LONG,"
                    + "\"VCHATID\" LONG,"
                    + "\"STARTTIME\" LONG,"
                    + "\"VCAHTDM\" LONG,"
                    + "\"SYSTEMTIME\" LONG,"
                    + "\"LASTDT\" LONG,"
                    + "\"STATUS\" LONG);";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
