/*
 * Keeps one process-wide SQLite database, opened per tag by initDao, and routes reads and writes
 * for chat messages, recent-contact lists, user profiles, robots, gifts, orders and video-chat
 * records through hand-built SQL on it. Writes of entity objects go through insertOrReplace, which
 * picks a private synchronized INSERT OR REPLACE helper by runtime type. Parallel tables are
 * chosen by int type codes or an inChat flag: RECENTCONTACT, RECENTCONTACTSAYHI and
 * RECENTCONTACTCHAT for contact lists, and MESSAGE or MESSAGECHAT for messages. Status columns
 * such as MSGTYPE, DELTYPE, BACKTYPE, HASTHINKS, status and hasShow are set by the update methods
 * and then filtered on by the queries. initDao must run first; until then both database getters
 * return null. Most methods catch the resulting exception and return an empty or default value
 * instead of throwing.
 */
package braberio.renvefen.com.daobase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.daobase.db.annotation.TableName;
import braberio.renvefen.com.daobase.db.entity.AdvertRobotEnity;
import braberio.renvefen.com.daobase.db.entity.CityCodeEntiy;
import braberio.renvefen.com.daobase.db.entity.DelRecentSayhiEnitiy;
import braberio.renvefen.com.daobase.db.entity.ExchangeRecordEntity;
import braberio.renvefen.com.daobase.db.entity.GiftInfoEnitiy;
import braberio.renvefen.com.daobase.db.entity.GiftSendEnity;
import braberio.renvefen.com.daobase.db.entity.QueryTotalUnreadEntity;
import braberio.renvefen.com.daobase.db.entity.RecentChatEntity;
import braberio.renvefen.com.daobase.db.entity.RobotAdvertEnity;
import braberio.renvefen.com.daobase.db.entity.RobotMessage;
import braberio.renvefen.com.daobase.db.entity.VChatEnity;
import braberio.renvefen.com.daobase.db.entity.VChatRecordEnity;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.FileLogger;
import braberio.renvefen.com.util.MessageLabels;

/**
 * 数据库查询维护入口
 */

public class YSDaoMaster {
    /**
     * Log tag shared by every Logger call in this class.
     */
    private static final String TAG = "YSDaoMaster";

    /**
     * Open helper for the current tag's database. It is null before initDao and after closeDao,
     * and both database getters test it before use.
     */
    private RenveFenSQLiteOpenHelper mSQLiteHelper = null;

    /**
     * Schema version handed to the helper together with the file name; it is the number the helper
     * compares with the version stored in the database file.
     */
    private static final int DB_VERSION = 21;
    /**
     * File-name prefix. initDao appends its tag, so tag "123" opens the file "ys123" and each tag
     * gets its own separate database.
     */
    private static final String DB_PRE = "ys";

    /**
     * Created eagerly when the class loads, so getInstance never returns null. No database is
     * opened until initDao runs.
     */
    private static YSDaoMaster ourInstance = new YSDaoMaster();

    public static YSDaoMaster getInstance() {
        return ourInstance;
    }

    /**
     * Private so that ourInstance stays the only instance and every caller shares the one helper.
     */
    private YSDaoMaster() {
    }

    /**
     * Switches the shared helper to the database named DB_PRE + tag. Any previous helper is closed
     * first, so only one helper is held at a time. A second call with a different tag moves every
     * later query to the other file. After the swap it zeroes the unread counts of the two fixed
     * contact ids and deletes their rows from RECENTCONTACT, which makes that method the first
     * database access after each initDao.
     */
    public void initDao(Context context, String tag) {
        Logger.logError(TAG, "initDao start");
        Logger.logError(TAG, "initDao start");

        // Closing before replacing releases the old file's connection. Without this, switching
        // tags would leave the old helper open with nothing pointing to it.
        if (mSQLiteHelper != null) {
            mSQLiteHelper.close();
            mSQLiteHelper = null;
        }

        mSQLiteHelper = new RenveFenSQLiteOpenHelper(context, DB_PRE + tag, null, DB_VERSION);

        Logger.logError(TAG, "initDao done");
        Logger.logError(TAG, "initDao done");
        // Must run after the helper is assigned, because cleanVistiLoveUnReadCount reaches the
        // database through getWritableDatabase, which returns null while mSQLiteHelper is null.
        cleanVistiLoveUnReadCount();
    }

    /**
     * Closes and drops the helper. Later calls get null from both database getters; most methods
     * catch the resulting exception and return their default, but updateGiftInfo and
     * queryRobotAdvert have no catch and throw to the caller.
     */
    public void closeDao() {
        if (mSQLiteHelper != null) {
            mSQLiteHelper.close();
            mSQLiteHelper = null;
        }
    }

    /**
     * Synchronized on the singleton only while the handle is fetched; the SQL a caller runs
     * afterwards is outside this lock. Returns null when no helper is set, and almost every caller
     * dereferences the result inside a try, so a null handle turns into a default result.
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        return mSQLiteHelper == null ? null : mSQLiteHelper.getReadableDatabase();
    }

    /**
     * Same null rule as getReadableDatabase. The private insert helpers are synchronized on the
     * same singleton monitor, so they also serialize with these two getters.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        return mSQLiteHelper == null ? null : mSQLiteHelper.getWritableDatabase();
    }

    /**
     * Dispatches on runtime type to the matching INSERT OR REPLACE helper, so writing an existing
     * key overwrites that row. The branches are tested in order and the first match wins. A boxed
     * Long is treated as a user id for OPENCHATUSER. Null and unrecognized types are only logged;
     * nothing is thrown.
     */
    public void insertOrReplace(Object obj) {
        if (obj == null) {
            Logger.logError(TAG, "insert null object");
        } else if (obj instanceof Message) {
            insertOrReplaceMessage((Message) obj);
        } else if (obj instanceof RecentContact) {
            insertOrReplaceRecentContact((RecentContact) obj);
        } else if (obj instanceof UserInfo) {
            insertOrReplaceUserInfo((UserInfo) obj);
        } else if (obj instanceof PhotoList) {
            insertOrReplacePhotelist((PhotoList) obj);
        } else if (obj instanceof LoveInfo) {
            insertOrReplaceLoveInfo((LoveInfo) obj);
        } else if (obj instanceof FriendInfo) {
            insertOrReplaceFriendInfo((FriendInfo) obj);
        } else if (obj instanceof RobotMessage) {
            insertOrReplaceRobotMsg((RobotMessage) obj);
        } else if (obj instanceof Robot) {
            insertOrRelpaceRobot((Robot) obj);
        } else if (obj instanceof WXOrderInfoEntity) {
            insertOrReplaceWXOrderInfo((WXOrderInfoEntity) obj);
        } else if (obj instanceof RobotVisitLove) {
            insertOrRelpaceVisitLoveRobot((RobotVisitLove) obj);
        } else if (obj instanceof UserVoiceEntity) {
            insertOrReplaceUserVoice((UserVoiceEntity) obj);
        } else if (obj instanceof UserVideoEntity) {
            insertOrReplaceUserVideo((UserVideoEntity) obj);
        } else if (obj instanceof SeeLevelInfo) {
            insertOrReplaceSeeLevel((SeeLevelInfo) obj);
        } else if (obj instanceof GiftInfoEnitiy) {
            insertOrReplaceGiftInfo((GiftInfoEnitiy) obj);
        } else if (obj instanceof ExchangeRecordEntity) {
            insertOrReplaceExchangeRecord((ExchangeRecordEntity) obj);
        } else if (obj instanceof Long) {
            insertOrReplaceOpenChatUser((Long) obj);
        } else if (obj instanceof PayOrder) {
            insertOrReplacePayOrder((PayOrder) obj);
        } else {
            Logger.logError(TAG, "insert object error! object: " + obj.toString());
        }
    }

    /**
     * Uses the same INSERT OR REPLACE helpers as insertOrReplace, so updating an object with no
     * stored row inserts it. Only the first five entity types are accepted. A null argument fails
     * every instanceof test and falls to the error log.
     */
    public void update(Object obj) {
        if (obj instanceof Message) {
            insertOrReplaceMessage((Message) obj);
        } else if (obj instanceof RecentContact) {
            insertOrReplaceRecentContact((RecentContact) obj);
        } else if (obj instanceof UserInfo) {
            insertOrReplaceUserInfo((UserInfo) obj);
        } else if (obj instanceof PhotoList) {
            insertOrReplacePhotelist((PhotoList) obj);
        } else if (obj instanceof LoveInfo) {
            insertOrReplaceLoveInfo((LoveInfo) obj);
        } else {
            Logger.logError(TAG, "update object error!");
        }
    }

    /**
     * 清除今天看过谁
     */
    public void cleanTodaySee() {
        // Builds today's bounds in the default time zone by formatting the current time as a date
        // and parsing it back with fixed clock times. Example: on 2000-01-02 the bounds are the
        // millisecond values of 2000-01-02 00:00:00 and 2000-01-02 23:59:59 local time.
        try {
            long nowtimemis = new Date().getTime();
            String datestr = new SimpleDateFormat("yyyy-MM-dd").format(nowtimemis).toString();
            long timestart = 0, timeend = 0;
            // If either parse fails, the bound that failed stays 0. With both at 0 the delete
            // needs SEETIME > 0 and SEETIME < 0, so it removes nothing.
            try {
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                timestart = sdr.parse(datestr + " 00:00:00").getTime();
                timeend = sdr.parse(datestr + " 23:59:59").getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }

            StringBuilder sb = new StringBuilder();
            // Bounds are compared strictly, so a row stamped exactly on either bound is kept.
            sb.append("DELETE FROM SEELEVLE WHERE SEETIME>? AND SEETIME<?");
            Object[] objs = {timestart, timeend};
            getWritableDatabase().execSQL(sb.toString(), objs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 剩余可以打招呼的数量
     */
    public int canSayHiLeftCount(int maxWriteCount) {
        int result = -1;

        if (maxWriteCount != -1) {
            // Type 4 is the bucket counted here; updateSeeLevelDB(userId, 4) adds to it.
            ArrayList<SeeLevelInfo> slist = checkTodaySeeCount(4);
            if (slist.size() == maxWriteCount)
                result = 0;
            else if (maxWriteCount - slist.size() > 0)
                result = maxWriteCount - slist.size();
            else
                result = 0;
        }

        return result;
    }

    /**
     * 判断是否直接可以查看
     *
     * @param userId    被查看用户
     * @param seeType   查看类型
     * @param maxNowNum 最大量
     * @return 0-可以查看，-1-不能查看，大于0为今日剩余可看数量
     */
    public int canSeeUserType(long userId, int seeType, int maxNowNum) {
        int result = 0;

        if (seeType == 1 || seeType == 2)
            return result;

        if (userId <= 0 || seeType <= 0)
            result = -1;
        else if (maxNowNum != -1) {
            result = canSee(userId, seeType, maxNowNum);
        }

        return result;
    }

    /**
     * Reads today's rows for seeType. If userId is already among them it returns 0, so a user
     * already viewed today stays viewable. If not, it returns the remaining quota while one
     * exists. Example: limit 5 with 3 others gives 2; limit 5 with 5 others gives -1.
     */
    private int canSee(long userId, int seeType, int maxNowNum) {
        int result = -1;

        ArrayList<SeeLevelInfo> slist = checkTodaySeeCount(seeType);

        // A non-positive limit blocks viewing outright, before the list is searched.
        if (maxNowNum <= 0)
            result = -1;
        else if (maxNowNum > 0) {
            boolean alreadysee = false;
            for (SeeLevelInfo sl : slist) {
                if (sl.getSeeUserId() == userId) {
                    alreadysee = true;
                    result = 0;
                    break;
                }
            }

            if (alreadysee)
                return result;

            // Remaining quota is the limit minus today's distinct rows. The caller then records
            // the new view through updateSeeLevelDB, which shrinks the next answer by one.
            if (maxNowNum > 0 && maxNowNum > slist.size()) {
                result = maxNowNum - slist.size();
            } else if (maxNowNum > 0 && maxNowNum <= slist.size()) {
                boolean alreadysee2 = false;
                for (SeeLevelInfo sl : slist) {
                    if (sl.getSeeUserId() == userId) {
                        alreadysee2 = true;
                        break;
                    }
                }

                if (alreadysee2)
                    result = 0;
            }
        }

        return result;
    }

    /**
     * Records a view of seeUserId stamped with the current time, which is what checkTodaySeeCount
     * counts and canSee searches. A non-positive id is rejected silently by
     * insertOrReplaceSeeLevel.
     */
    public void updateSeeLevelDB(long seeUserId, int seeType) {
        long nowtimemis = new Date().getTime();
        insertOrReplaceSeeLevel(new SeeLevelInfo(seeUserId, nowtimemis, seeType));
    }

    /**
     * 检查今天看了多少人
     */
    private ArrayList<SeeLevelInfo> checkTodaySeeCount(int seeType) {
        ArrayList<SeeLevelInfo> slist = new ArrayList<SeeLevelInfo>();
        Cursor cursor = null;

        try {
            long nowtimemis = new Date().getTime();
            String datestr = new SimpleDateFormat("yyyy-MM-dd").format(nowtimemis).toString();
            long timestart = 0, timeend = 0;
            try {
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                timestart = sdr.parse(datestr + " 00:00:00").getTime();
                timeend = sdr.parse(datestr + " 23:59:59").getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String sql = "SELECT * FROM SEELEVLE WHERE (SEETIME>? AND SEETIME<?) AND SEETYPE=?";
            // Bounds and type are passed as string arguments, which rawQuery requires; SQLite then
            // compares them against the stored SEETIME and SEETYPE values.
            String[] strs = {timestart + "", timeend + "", seeType + ""};

            cursor = getWritableDatabase().rawQuery(sql, strs);

            while (cursor.moveToNext()) {
                long suserid = cursor.getLong(cursor.getColumnIndex("SEEUSERID"));
                long stime = cursor.getLong(cursor.getColumnIndex("SEETIME"));
                int stype = cursor.getInt(cursor.getColumnIndex("SEETYPE"));
                SeeLevelInfo sinfo = new SeeLevelInfo(suserid, stime, stype);
                slist.add(sinfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally closes the cursor even when the column reads throw part way through the
            // loop.
            if (cursor != null) {
                cursor.close();
            }
        }

        return slist;
    }

    /**
     * 更新数据库声音地址
     */
    public void updateMsgVoiceUrl(String msgid, String vurl) {
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("UPDATE MESSAGE");
            buffer.append(" SET URL=?");
            buffer.append(" WHERE MSGID=?");

            String sql = buffer.toString();
            Object[] strs = {vurl, msgid};
            getWritableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据库ACK
     */
    public void updateMsgAck(String msgid, int msgtype, String msgTime, boolean inChat) {
        try {
            boolean is1Min = false;
            // A msgTime that is not a number throws here and nothing is updated. The same happens
            // when the stored MSGTIME cannot be parsed.
            long chatTimeMsg = Long.parseLong(msgTime);
            String[] ts = queryMsgTime(msgid);
            long chatTimeDB = 0;
            long int_db = 0;
            // With no stored row chatTimeDB stays 0, so any current millisecond time is far more
            // than a minute later and the time-updating branch runs.
            if (ts != null && ts.length >= 2) {
                chatTimeDB = Long.parseLong(ts[0]);
                int_db = Integer.parseInt(ts[1]);
            }

            // 1 * 60 * 1000 = 60000 ms. A new time earlier than the stored one also fails this
            // test and goes to the full update.
            if (chatTimeMsg >= chatTimeDB && chatTimeMsg - chatTimeDB <= 1 * 60 * 1000) {//在一分钟内
                is1Min = true;
            }

            if (is1Min) {
                StringBuilder buffer = new StringBuilder();
                if (inChat)
                    buffer.append("UPDATE MESSAGECHAT");
                else
                    buffer.append("UPDATE MESSAGE");
                buffer.append(" SET MSGTYPE=?");
                buffer.append(" WHERE MSGID=?");

                String sql = buffer.toString();
                Object[] strs = {msgtype, msgid};
                getWritableDatabase().execSQL(sql, strs);

            } else {
                StringBuilder buffer = new StringBuilder();
                if (inChat)
                    buffer.append("UPDATE MESSAGECHAT");
                else
                    buffer.append("UPDATE MESSAGE");
                buffer.append(" SET MSGTYPE=?, MSGTIME=?");
                buffer.append(" WHERE MSGID=?");

                String sql = buffer.toString();
                Object[] strs = {msgtype, msgTime, msgid};
                getWritableDatabase().execSQL(sql, strs);


                // The recent-contact row is found by MSGID, so only a contact whose preview is
                // this very message gets the new time.
                StringBuilder buffer2 = new StringBuilder();
                if (inChat)
                    buffer2.append("UPDATE RECENTCONTACTCHAT");
                else
                    buffer2.append("UPDATE RECENTCONTACT");
                buffer2.append(" SET MSGTIME=?");
                buffer2.append(" WHERE MSGID=?");

                String sql2 = buffer2.toString();
                Object[] strs2 = {msgTime, msgid};
                getWritableDatabase().execSQL(sql2, strs2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据消息ID查询接收者ID
     */
    public long queryMsgToIdByMsgID(String msgId) {
        long toId = 0;
        Cursor c = null;
        StringBuilder sb;
        try {
            sb = new StringBuilder("SELECT TOID FROM MESSAGE WHERE MSGID = ?");
            c = getWritableDatabase().rawQuery(sb.toString(), new String[]{msgId});
            if (c != null && c.moveToNext()) {
                toId = c.getLong(c
                        .getColumnIndex("TOID"));
                c.close();
                return toId;
            }
            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return toId;
    }
    /**
     * 查询发消息时间
     */
    public String[] queryMsgTime(String msgid) {
        Cursor c = null;
        StringBuilder sb;
        try {
            if (!TextUtils.isEmpty(msgid)) {
                sb = new StringBuilder("SELECT MSGTIME, TOID FROM MESSAGE WHERE MSGID=?");

                c = getReadableDatabase().rawQuery(sb.toString(), new String[]{msgid});
                if (c != null && c.moveToNext()) {
                    String msgTime = c.getString(c
                            .getColumnIndex("MSGTIME"));
                    String toId = c.getInt(c
                            .getColumnIndex("TOID")) + "";
                    c.close();
                    return new String[]{msgTime, toId};
                }
                if (c != null)
                    c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询最后一次发消息的时间
     */
    public String querySendMsgTime(String currentId) {
        Cursor c = null;
        String result = null;

        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT MSGTIME");
            sb.append(" FROM MESSAGE");
            sb.append(" WHERE FROMID=?");
            sb.append(" AND EXTRATYPE!=1");
            sb.append(" ORDER BY MSGTIME DESC LIMIT 1");

            c = getReadableDatabase().rawQuery(sb.toString(), new String[]{currentId});
            if (c != null && c.moveToNext()) {
                result = c.getString(c.getColumnIndex("MSGTIME"));
                c.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 查询发送的打招呼消息量
     *
     * @param toId    给谁打
     * @param tFromId 谁打的
     */
    public int querySendMsgCount(String toId, String tFromId) {
        Cursor c = null;
        int count = 0;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT MSGID FROM MESSAGE");
            sb.append(" WHERE FROMID=?");
            sb.append(" AND TOID=?");
            sb.append(" AND EXTRATYPE!=1");

            c = getReadableDatabase().rawQuery(sb.toString(), new String[]{tFromId, toId});

            if (c != null) {
                count = c.getCount();
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 查询发送出去所有消息
     */
    public int querySendMsgCount(String toId) {
        Cursor c = null;
        int count = 0;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT MSGID FROM MESSAGE");
            sb.append(" WHERE FROMID=?");
            sb.append(" AND EXTRATYPE!=1");

            c = getReadableDatabase().rawQuery(sb.toString(), new String[]{toId});

            if (c != null) {
                count = c.getCount();
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 查询全部的最后打招呼时间
     */
    public ArrayList<SayHiInfo> queryLastSayHi() {
        Cursor c = null;
        ArrayList<SayHiInfo> list = new ArrayList<SayHiInfo>();

        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT USERID, LASTSAYHITIME FROM USERINFO WHERE LASTSAYHITIME>0");

            c = getReadableDatabase().rawQuery(sb.toString(), null);
            while (c.moveToNext()) {
                long userId = c.getLong(c.getColumnIndex("USERID"));
                long shtime = c.getLong(c.getColumnIndex("LASTSAYHITIME"));
                SayHiInfo sh = new SayHiInfo(userId, shtime);
                list.add(sh);
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 根据userId查询最后打招呼时间
     */
    public SayHiInfo queryLastSayHiByUserId(String userid) {
        Cursor c = null;
        SayHiInfo sh = null;

        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT USERID, LASTSAYHITIME FROM USERINFO WHERE USERID=?");

            c = getReadableDatabase().rawQuery(sb.toString(), new String[]{userid});
            while (c.moveToNext()) {
                long userId = c.getLong(c.getColumnIndex("USERID"));
                long shtime = c.getLong(c.getColumnIndex("LASTSAYHITIME"));
                sh = new SayHiInfo(userId, shtime);
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sh;
    }

    /**
     * 根据USERId删除好友
     */
    public void delFriendByUserId(String userid) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("DELETE FROM FRIENDINFO WHERE USERID=?");

            getWritableDatabase().execSQL(sb.toString(), new String[]{userid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据UserId查询好友类型
     */
    public int queryFriendTypeByUserid(String userId) {
        Cursor c = null;
        int ftype = -1;

        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT FTYPE FROM FRIENDINFO WHERE USERID=?");

            c = getReadableDatabase().rawQuery(sb.toString(), new String[]{userId});
            while (c.moveToNext()) {
                ftype = c.getInt(c.getColumnIndex("FTYPE"));
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ftype;
    }

    /**
     * 根据userId查询省、市和距离
     */
    public UserInfo queryUserInfoByUserid(String userId) {
        Cursor c = null;
        UserInfo userInfo = null;

        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT PROVINCE ,CITY,DISTANCE FROM USERINFO WHERE USERID=?");

            c = getReadableDatabase().rawQuery(sb.toString(), new String[]{userId});
            while (c.moveToNext()) {
                int province = c.getInt(c.getColumnIndex("PROVINCE"));
                int city = c.getInt(c.getColumnIndex("CITY"));
                double distance = c.getDouble(c.getColumnIndex("DISTANCE"));
                userInfo = new UserInfo(province, city, distance);
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userInfo;
    }

    /**
     * 根据userid查询该用户的详细信息
     */
    public UserInfo queryUserDetailInfo(String userid) {
        Cursor c = null;
        UserInfo uinfo = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM USERINFO WHERE USERID=?");

            c = getReadableDatabase().rawQuery(sb.toString(), new String[]{userid});
            while (c.moveToNext()) {
                uinfo = new UserInfo();
                uinfo.setUserId(Long.parseLong(userid));
                uinfo.setNickName(c.getString(c.getColumnIndex("NICKNAME")));
                uinfo.setCity(c.getInt(c.getColumnIndex("CITY")));
                uinfo.setProvince(c.getInt(c.getColumnIndex("PROVINCE")));
                uinfo.setVip(c.getInt(c.getColumnIndex("VIP")));
                uinfo.setVipLable(c.getInt(c.getColumnIndex("VIPLABLE")));
                uinfo.setAge(c.getInt(c.getColumnIndex("AGE")));
                uinfo.setSex(c.getInt(c.getColumnIndex("SEX")));
                uinfo.setPhotoType(c.getInt(c.getColumnIndex("PHOTOTYPE")));
                uinfo.setPhotoUrl(c.getString(c.getColumnIndex("PHOTOURL")));
                uinfo.setDescribe(c.getString(c.getColumnIndex("DESCRIBE")));
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uinfo;
    }

    /**
     * 更新聊天声音消息的读取状态
     */
    public void updateMsgVoiceIsRead(String msgid, int inChat) {
        try {
            StringBuilder buffer = new StringBuilder();
            if (inChat == 1)
                buffer.append("UPDATE MESSAGECHAT");
            else
                buffer.append("UPDATE MESSAGE");
            buffer.append(" SET ISREAD=?");
            buffer.append(" WHERE MSGID=?");

            String sql = buffer.toString();
            Object[] strs = {1, msgid};
            getWritableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新单个USERINFO的lastSayHi时间
     */
    public void updateUserInfoLastSayHiTime(long toid) {
        if (toid > 0) {
            try {
                StringBuilder buffer = new StringBuilder();
                buffer.append("UPDATE USERINFO");
                buffer.append(" SET LASTSAYHITIME=?");
                buffer.append(" WHERE USERID=?");

                String sql = buffer.toString();
                long nowtimemis = new Date().getTime();
                Object[] strs = {nowtimemis, toid};
                getWritableDatabase().execSQL(sql, strs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新多人的lastSayHi时间
     */
    public void updateUserInfoLastSayHiTime(long[] toids) {
        try {
            for (int i = 0; i < toids.length; i++) {
                this.updateUserInfoLastSayHiTime(toids[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zeroes one contact's unread count. type 1, 2 or 3 selects RECENTCONTACT, RECENTCONTACTSAYHI
     * or RECENTCONTACTCHAT. Any other type leaves the statement without a table name, so execution
     * throws, is caught, and nothing changes.
     */
    public void cleanRecentUnReadNumber(long toId, int type) {
        try {
            StringBuilder buffer = new StringBuilder();
            if (type == 1)
                buffer.append("UPDATE RECENTCONTACT");
            else if (type == 2)
                buffer.append("UPDATE RECENTCONTACTSAYHI");
            else if (type == 3)
                buffer.append("UPDATE RECENTCONTACTCHAT");
            buffer.append(" SET UNREADCOUNT=?");
            buffer.append(" WHERE USERID=?");

            String sql = buffer.toString();
            Object[] strs = {0, toId};
            getWritableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //一键清除未读数
    public void cleanAllRecentUnReadNumber(int type, int unreadCount, long robotId) {
        try {
            StringBuilder buffer = new StringBuilder();
            if (type == 1)
                buffer.append("UPDATE RECENTCONTACT");
            else if (type == 2)
                buffer.append("UPDATE RECENTCONTACTSAYHI");
            else if (type == 3)
                buffer.append("UPDATE RECENTCONTACTCHAT");
            buffer.append(" SET UNREADCOUNT=?");

            String sql = buffer.toString();
            Object[] strs = {0};
            getWritableDatabase().execSQL(sql, strs);

            //再把指定机器人的未读数写回去
            if (robotId > 0 && unreadCount > 0) {
                StringBuilder buffer2 = new StringBuilder();

                buffer2.append("UPDATE RECENTCONTACT");
                buffer2.append(" SET UNREADCOUNT=?");
                buffer2.append(" WHERE USERID=?");

                String sql2 = buffer2.toString();
                Object[] strs2 = {unreadCount, robotId};
                getWritableDatabase().execSQL(sql2, strs2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the two fixed negative contact ids that cleanVistiLoveUnReadCount also zeroes. Both
     * statements go to RECENTCONTACT only.
     */
    public void delVisitLoveFromRecentDB() {
        try {
            getWritableDatabase().execSQL("DELETE FROM RECENTCONTACT WHERE USERID = -10001");
            getWritableDatabase().execSQL("DELETE FROM RECENTCONTACT WHERE USERID = -10002");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否有这个人的DB缓存
     */
    public boolean queryHasUserinfo(long userId) {
        try {
            if (userId <= 0) return false;

            StringBuilder buffer = new StringBuilder();
            buffer.append("SELECT USERID FROM USERINFO");
            buffer.append(" WHERE USERID=" + userId);
            Cursor c = getReadableDatabase().rawQuery(buffer.toString(), null);
            if (c != null && c.moveToNext()) {
                c.close();
                return true;
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Always returns a three-slot array: nickname, photo URL, user type as text. With no matching
     * row every slot stays null, so callers must check the slots rather than the array.
     */
    public String[] queryUserNickNameAndAvatarAndUserTypeUrl(long userId) {
        String[] values = new String[3];
        StringBuilder buffer;
        try {
            buffer = new StringBuilder();
            buffer.append("SELECT NICKNAME, PHOTOURL, USERTYPE FROM USERINFO");
            buffer.append(" WHERE USERID=" + userId);
            Cursor c = getReadableDatabase().rawQuery(buffer.toString(), null);
            while (c.moveToNext()) {
                String nickName = c.getString(c.getColumnIndex("NICKNAME"));
                String photoUrl = c.getString(c.getColumnIndex("PHOTOURL"));
                int userType = c.getInt(c.getColumnIndex("USERTYPE"));
                values[0] = nickName;
                values[1] = photoUrl;
                values[2] = userType + "";
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return values;
    }

    /**
     * Same three slots as the long form, for callers that hold the user id as text, such as an
     * event value. The id is bound as a parameter, so text that is not a number matches no row and
     * every slot stays null.
     */
    public String[] queryUserNickNameAndAvatarAndUserTypeUrl(String userId) {
        String[] values = new String[3];
        try {
            Cursor c = getReadableDatabase().rawQuery(
                    "SELECT NICKNAME, PHOTOURL, USERTYPE FROM USERINFO WHERE USERID=?", new String[]{userId});
            while (c.moveToNext()) {
                values[0] = c.getString(c.getColumnIndex("NICKNAME"));
                values[1] = c.getString(c.getColumnIndex("PHOTOURL"));
                values[2] = c.getInt(c.getColumnIndex("USERTYPE")) + "";
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return values;
    }

    /**
     * 是否有这个人的Chat最近聊天
     */
    public boolean queryHasRecentCantactForChat(long userId) {
        boolean result = false;

        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("SELECT UNREADCOUNT FROM RECENTCONTACT");
            buffer.append(" WHERE USERID=" + userId);
            Cursor c = getReadableDatabase().rawQuery(buffer.toString(), null);
            if (c != null && c.moveToNext()) {
                result = true;
            } else {
                result = false;
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Removes the contact from the say-hi list. insertRecentContactSayhiOrChat calls this once a
     * contact moves into RECENTCONTACT.
     */
    public void delRecentCantanctFromSayHi(long userId) {
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("DELETE FROM RECENTCONTACTSAYHI");
            buffer.append(" WHERE USERID=" + userId);
            getWritableDatabase().execSQL(buffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询这个人的SayHi最近聊天，结果总是false
     */
    public boolean queryHasRecentCantactForSayhi(long userId) {
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("SELECT UNREADCOUNT FROM RECENTCONTACTSAYHI");
            buffer.append(" WHERE USERID=" + userId);
            Cursor c = getReadableDatabase().rawQuery(buffer.toString(), null);
            if (c != null && c.moveToNext()) {
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 查询最近联系人的未读数
     */
    public int queryUnreadCountFromRecentCantact(long userId, boolean isInChat) {
        try {
            int count;
            if (isInChat) {
                StringBuilder buffer = new StringBuilder();
                buffer.append("SELECT UNREADCOUNT FROM RECENTCONTACTCHAT");
                buffer.append(" WHERE USERID=" + userId);
                Cursor c = getReadableDatabase().rawQuery(buffer.toString(), null);
                if (c != null && c.moveToNext()) {
                    count = c.getInt(c.getColumnIndex("UNREADCOUNT"));
                    c.close();
                    return count;
                }
            } else if (queryHasRecentCantactForChat(userId)) {
                StringBuilder buffer = new StringBuilder();
                buffer.append("SELECT UNREADCOUNT FROM RECENTCONTACT");
                buffer.append(" WHERE USERID=" + userId);
                Cursor c = getReadableDatabase().rawQuery(buffer.toString(), null);
                if (c != null && c.moveToNext()) {
                    count = c.getInt(c.getColumnIndex("UNREADCOUNT"));
                    c.close();
                    return count;
                }
            } else {
                StringBuilder buffer = new StringBuilder();
                buffer.append("SELECT UNREADCOUNT FROM RECENTCONTACTSAYHI");
                buffer.append(" WHERE USERID=" + userId);
                Cursor c = getReadableDatabase().rawQuery(buffer.toString(), null);
                if (c != null && c.moveToNext()) {
                    count = c.getInt(c.getColumnIndex("UNREADCOUNT"));
                    c.close();
                    return count;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 查询SayHi最近联系人的未读数
     */
    public int queryUnreadCountFromRecentCantactSayhi(long userId) {
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("SELECT UNREADCOUNT FROM RECENTCONTACTSAYHI");
            buffer.append(" WHERE USERID=" + userId);
            Cursor c = getReadableDatabase().rawQuery(buffer.toString(), null);
            if (c != null && c.moveToNext()) {
                int count = c.getInt(c.getColumnIndex("UNREADCOUNT"));
                c.close();
                return count;
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 消息ID是否存在
     */
    public boolean queryMessageIdIsExist(String msgId, int inChat) {
        try {
            StringBuilder buffer = new StringBuilder();
            if (inChat == 1) {
                buffer.append("SELECT MSGID FROM MESSAGECHAT");
                buffer.append(" WHERE MSGID=?");
            } else {
                buffer.append("SELECT MSGID FROM MESSAGE");
                buffer.append(" WHERE MSGID=?");
            }

            Cursor c = getReadableDatabase().rawQuery(buffer.toString(), new String[]{msgId});
            if (c != null && c.moveToNext()) {
                c.close();
                return true;
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 消息是否是属于视频聊天
     */
    public boolean queryIsChat(String msgId) {
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("SELECT MSGID FROM MESSAGECHAT");
            buffer.append(" WHERE MSGID=?");

            Cursor c = getReadableDatabase().rawQuery(buffer.toString(), new String[]{msgId});
            if (c != null && c.moveToNext()) {
                c.close();
                return true;
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Counts contacts, not messages: RECENTCONTACT rows with unread messages whose
     * USERINFO.USERTYPE is not 1. Contacts without a USERINFO row are dropped by the inner join.
     * Returns 0 when the database is not open.
     */
    public int queryTotalUnreadRobotCount() {
        Cursor c = null;
        int count = 0;
        try {
            if (getReadableDatabase() != null) {
                StringBuilder buffer = new StringBuilder();
                buffer.append("SELECT ");
                buffer.append("COUNT(*)");
                buffer.append(" FROM RECENTCONTACT");
                buffer.append(" INNER JOIN ");
                buffer.append("USERINFO");
                buffer.append(" ON ");
                buffer.append("USERINFO.USERID = RECENTCONTACT.USERID");
                buffer.append(" WHERE ");
                buffer.append("USERINFO.USERTYPE != 1 AND RECENTCONTACT.UNREADCOUNT > 0");
                c = getReadableDatabase().rawQuery(buffer.toString(), null);
                while (c != null && c.moveToNext()) {
                    count = c.getInt(0);
                }

                if (c != null)
                    c.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * Runs the same aggregate over each of the three contact lists, inner-joined with USERINFO so
     * contacts without a profile are left out. total() yields a float and 0.0 on no rows, and
     * getInt truncates it. Example: unread counts 2 and 5 in RECENTCONTACT give ncount 7 and
     * rcount 2.
     */
    public QueryTotalUnreadEntity queryTotalUnread() {
        Cursor c = null;

        int ncount = 0;
        int sycount = 0;
        int rcount = 0;
        int rsycount = 0;
        int cccount = 0;
        int cccunt = 0;

        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("SELECT ");
            buffer.append("total(UNREADCOUNT), COUNT(*)");
            buffer.append(" FROM RECENTCONTACT");
            buffer.append(" INNER JOIN ");
            buffer.append("USERINFO");
            buffer.append(" ON ");
            buffer.append("USERINFO.USERID = RECENTCONTACT.USERID");
            c = getReadableDatabase().rawQuery(buffer.toString(), null);
            if (c != null && c.moveToNext()) {
                ncount = c.getInt(0);
                rcount = c.getInt(1);
            } else {
                ncount = 0;
                rcount = 0;
            }
            if (c != null)
                c.close();

            StringBuilder buffer2 = new StringBuilder();
            buffer2.append("SELECT ");
            buffer2.append("total(UNREADCOUNT), COUNT(*)");
            buffer2.append(" FROM RECENTCONTACTSAYHI");
            buffer2.append(" INNER JOIN ");
            buffer2.append("USERINFO");
            buffer2.append(" ON ");
            buffer2.append("USERINFO.USERID = RECENTCONTACTSAYHI.USERID");

            c = getReadableDatabase().rawQuery(buffer2.toString(), null);
            if (c != null && c.moveToNext()) {
                sycount = c.getInt(0);
                rsycount = c.getInt(1);
            } else {
                sycount = 0;
                rsycount = 0;
            }
            if (c != null)
                c.close();

            StringBuilder buffer3 = new StringBuilder();
            buffer3.append("SELECT ");
            buffer3.append("total(UNREADCOUNT), COUNT(*)");
            buffer3.append(" FROM RECENTCONTACTCHAT");
            buffer3.append(" INNER JOIN ");
            buffer3.append("USERINFO");
            buffer3.append(" ON ");
            buffer3.append("USERINFO.USERID = RECENTCONTACTCHAT.USERID");

            c = getReadableDatabase().rawQuery(buffer3.toString(), null);
            if (c != null && c.moveToNext()) {
                cccount = c.getInt(0);
                cccunt = c.getInt(1);
            } else {
                cccunt = 0;
            }
            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The chat pair is passed row count first, then unread total, while the other two pairs
        // pass unread total first; the constructor's parameter order has to agree.
        QueryTotalUnreadEntity result = new QueryTotalUnreadEntity(ncount, sycount, rcount, rsycount, cccunt, cccount);
        return result;
    }


    /**
     * type 1, 2 or 3 picks the list. Any other type leaves sql null, execSQL throws, and the
     * exception is caught, so nothing is deleted.
     */
    public void delRecentChatByUserId(long userId, int type) {
        try {
            String sql = null;
            if (type == 1) {
                sql = "DELETE FROM RECENTCONTACT WHERE USERID=" + userId;
            } else if (type == 2) {
                sql = "DELETE FROM RECENTCONTACTSAYHI WHERE USERID=" + userId;
            } else if (type == 3) {
                sql = "DELETE FROM RECENTCONTACTCHAT WHERE USERID=" + userId;
            }
            getWritableDatabase().execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ids are read before RECENTCONTACTCHAT is emptied; reversing the two steps would find no
     * ids and skip the message cleanup. Each id's MESSAGECHAT history with mylove is then
     * soft-deleted. The ids come from the table chosen by type, while the delete always targets
     * RECENTCONTACTCHAT.
     */
    public void delAllRecentVChat(int type, long mylove) {
        try {
            ArrayList<Long> uids = queryAllRecentUserId(type);
            getWritableDatabase().execSQL("DELETE FROM RECENTCONTACTCHAT");

            //清除聊天记录
            for (long uid : uids) {
                delVChatMessageByUserId(uid + "", mylove + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects ids first, then empties the list: type 1 keeps robotId's row when robotId is
     * positive, type 2 clears the say-hi list. Any other type leaves sql null and throws before
     * any message is touched. Each remaining id's conversation with mylove is then soft-deleted,
     * with the kept robot skipped.
     */
    public void delAllRecentChat(int type, long mylove, long robotId) {
        try {
            ArrayList<Long> uids = queryAllRecentUserId(type);
            String sql = null;
            if (type == 1) {
                if (robotId > 0)
                    sql = "DELETE FROM RECENTCONTACT WHERE USERID != " + robotId;
                else
                    sql = "DELETE FROM RECENTCONTACT";
            } else if (type == 2) {
                sql = "DELETE FROM RECENTCONTACTSAYHI";
            }
            getWritableDatabase().execSQL(sql);

            //清除聊天记录
            for (long uid : uids) {
                if (robotId > 0) {
                    if (uid == robotId) continue;
                }
                delChatMessageByUserId(uid + "", mylove + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type 1, 2 or 3 picks the list. Any other type passes a null statement, which throws and
     * yields an empty list.
     */
    private ArrayList<Long> queryAllRecentUserId(int type) {
        String sql = null;
        ArrayList<Long> list = new ArrayList<Long>();
        try {
            if (type == 1) {
                sql = "SELECT USERID FROM RECENTCONTACT";
            } else if (type == 2) {
                sql = "SELECT USERID FROM RECENTCONTACTSAYHI";
            } else if (type == 3) {
                sql = "SELECT USERID FROM RECENTCONTACTCHAT";
            }

            Cursor c = getReadableDatabase().rawQuery(sql, null);
            while (c.moveToNext()) {
                long userid = c.getLong(c.getColumnIndex("USERID"));
                list.add(userid);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * A soft delete: rows in both directions between the two ids get DELTYPE=1 and stay in
     * MESSAGE. queryChatMessageByLimit returns only DELTYPE=0 rows, so they vanish from history
     * while other lookups, such as queryMsgTime, still see them.
     */
    public void delChatMessageByUserId(String fromid, String toid) {
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("UPDATE MESSAGE");
            buffer.append(" SET DELTYPE=1");
            buffer.append(" WHERE (FROMID=? AND TOID=?) OR (FROMID=? AND TOID=?)");

            String sql = buffer.toString();
            String[] strs = {fromid, toid, toid, fromid};
            getWritableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The MESSAGECHAT counterpart of delChatMessageByUserId, with the same DELTYPE=1 marking in
     * both directions.
     */
    public void delVChatMessageByUserId(String fromid, String toid) {
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("UPDATE MESSAGECHAT");
            buffer.append(" SET DELTYPE=1");
            buffer.append(" WHERE (FROMID=? AND TOID=?) OR (FROMID=? AND TOID=?)");

            String sql = buffer.toString();
            String[] strs = {fromid, toid, toid, fromid};
            getWritableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a single message with ISDESTROY=3 instead of deleting it. Only SQLException is caught,
     * so an unopened database throws a NullPointerException to the caller.
     */
    public void delChatMessageBuMsgID(String msgid, boolean isInChat) {
        try {
            StringBuilder buffer = new StringBuilder();
            if (isInChat) {
                buffer.append("UPDATE MESSAGECHAT");
                buffer.append(" SET ISDESTROY=3");
                buffer.append(" WHERE MSGID=?");
            } else {
                buffer.append("UPDATE MESSAGE");
                buffer.append(" SET ISDESTROY=3");
                buffer.append(" WHERE MSGID=?");
            }

            String sql = buffer.toString();
            String[] strs = {msgid};
            getWritableDatabase().execSQL(sql, strs);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the MSGID that the contact's RECENTCONTACT row points to, or "" when there is no
     * row.
     */
    public String queryRecentChatByUserIdReturnMsgID(long userId) {
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("SELECT MSGID FROM RECENTCONTACT");
            buffer.append(" WHERE USERID=" + userId);
            Cursor c = getReadableDatabase().rawQuery(buffer.toString(), null);
            if (c != null && c.moveToNext()) {
                return c.getString(c.getColumnIndex("MSGID"));
            }

            if (c != null)
                c.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns one contact joined with its profile. The inner join means a contact without a
     * USERINFO row returns null. The left join keeps contacts without a FRIENDINFO row; their
     * FTYPE is NULL and reads as 0 through getInt. MSGID is not selected, so the entity gets null
     * for it.
     */
    public RecentChatEntity queryRecentChatByUserId(long userId, boolean isInChat) {
        RecentChatEntity result = null;
        RecentChatEntity entity = null;
        StringBuilder buffer = null;
        Cursor c = null;

        try {
            if (isInChat) {
                buffer = new StringBuilder();
                buffer.append("SELECT ");
                buffer.append("USERINFO.USERID");
                buffer.append(", ");
                buffer.append("USERINFO.NICKNAME");
                buffer.append(", ");
                buffer.append("USERINFO.PHOTOURL");
                buffer.append(", ");
                buffer.append("USERINFO.VIP");
                buffer.append(", ");
                buffer.append("USERINFO.VIPLABLE");
                buffer.append(", ");
                buffer.append("USERINFO.CITY");
                buffer.append(", ");
                buffer.append("USERINFO.PROVINCE");
                buffer.append(", ");
                buffer.append("RECENTCONTACTCHAT.TEXT");
                buffer.append(", ");
                buffer.append("RECENTCONTACTCHAT.TYPE");
                buffer.append(", ");
                buffer.append("RECENTCONTACTCHAT.MSGTIME");
                buffer.append(", ");
                buffer.append("RECENTCONTACTCHAT.UNREADCOUNT");
                buffer.append(", ");
                buffer.append("FRIENDINFO.FTYPE");
                buffer.append(",");
                buffer.append("USERINFO.USERTYPE");
                buffer.append(" ");

                buffer.append("from ");
                buffer.append("(");

                buffer.append("RECENTCONTACTCHAT");
                buffer.append(" ");
                buffer.append("INNER JOIN");
                buffer.append(" ");
                buffer.append("USERINFO");
                buffer.append(" ");
                buffer.append("ON");
                buffer.append(" ");
                buffer.append("RECENTCONTACTCHAT.USERID");
                buffer.append(" ");
                buffer.append("=");
                buffer.append(" ");
                buffer.append("USERINFO.USERID");
                buffer.append(" ");

                buffer.append(")");
                buffer.append(" ");

                buffer.append("LEFT OUTER JOIN");
                buffer.append(" ");
                buffer.append("FRIENDINFO");
                buffer.append(" ");
                buffer.append("ON");
                buffer.append(" ");
                buffer.append("USERINFO.USERID");
                buffer.append(" ");
                buffer.append("=");
                buffer.append(" ");
                buffer.append("FRIENDINFO.USERID");

                buffer.append(" ");

                buffer.append("WHERE");
                buffer.append(" ");
                buffer.append("RECENTCONTACTCHAT.USERID");
                buffer.append("=");
                buffer.append(String.valueOf(userId));
                // getInstance() is this same singleton, so the handle and its null rule are the
                // same as calling getReadableDatabase directly.
                c = getInstance().getReadableDatabase().rawQuery(buffer.toString(), null);
            } else {
                buffer = new StringBuilder();
                buffer.append("SELECT ");
                buffer.append("USERINFO.USERID");
                buffer.append(", ");
                buffer.append("USERINFO.NICKNAME");
                buffer.append(", ");
                buffer.append("USERINFO.PHOTOURL");
                buffer.append(", ");
                buffer.append("USERINFO.VIP");
                buffer.append(", ");
                buffer.append("USERINFO.VIPLABLE");
                buffer.append(", ");
                buffer.append("USERINFO.CITY");
                buffer.append(", ");
                buffer.append("USERINFO.PROVINCE");
                buffer.append(", ");
                buffer.append("RECENTCONTACT.TEXT");
                buffer.append(", ");
                buffer.append("RECENTCONTACT.TYPE");
                buffer.append(", ");
                buffer.append("RECENTCONTACT.MSGTIME");
                buffer.append(", ");
                buffer.append("RECENTCONTACT.UNREADCOUNT");
                buffer.append(", ");
                buffer.append("FRIENDINFO.FTYPE");
                buffer.append(",");
                buffer.append("USERINFO.USERTYPE");
                buffer.append(" ");

                buffer.append("from ");
                buffer.append("(");

                buffer.append("RECENTCONTACT");
                buffer.append(" ");
                buffer.append("INNER JOIN");
                buffer.append(" ");
                buffer.append("USERINFO");
                buffer.append(" ");
                buffer.append("ON");
                buffer.append(" ");
                buffer.append("RECENTCONTACT.USERID");
                buffer.append(" ");
                buffer.append("=");
                buffer.append(" ");
                buffer.append("USERINFO.USERID");
                buffer.append(" ");

                buffer.append(")");
                buffer.append(" ");

                buffer.append("LEFT OUTER JOIN");
                buffer.append(" ");
                buffer.append("FRIENDINFO");
                buffer.append(" ");
                buffer.append("ON");
                buffer.append(" ");
                buffer.append("USERINFO.USERID");
                buffer.append(" ");
                buffer.append("=");
                buffer.append(" ");
                buffer.append("FRIENDINFO.USERID");

                buffer.append(" ");

                buffer.append("WHERE");
                buffer.append(" ");
                buffer.append("RECENTCONTACT.USERID");
                buffer.append("=");
                buffer.append(String.valueOf(userId));
                c = getInstance().getReadableDatabase().rawQuery(buffer.toString(), null);
            }
            // Only the first joined row is used.
            if (c.moveToNext()) {
                entity = new RecentChatEntity(c.getLong(c.getColumnIndex("USERID")),
                        c.getString(c.getColumnIndex("TYPE")),
                        c.getString(c.getColumnIndex("TEXT")),
                        c.getString(c.getColumnIndex("MSGTIME")),
                        c.getString(c.getColumnIndex("NICKNAME")),
                        c.getString(c.getColumnIndex("PHOTOURL")),
                        c.getInt(c.getColumnIndex("VIP")),
                        c.getInt(c.getColumnIndex("VIPLABLE")),
                        c.getInt(c.getColumnIndex("UNREADCOUNT")),
                        c.getInt(c.getColumnIndex("CITY")),
                        c.getInt(c.getColumnIndex("PROVINCE")),
                        c.getInt(c.getColumnIndex("FTYPE")),
                        c.getInt(c.getColumnIndex("USERTYPE")),
                        null);
            }
            result = entity;

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Pages through one contact list, newest MSGTIME first. page is zero-based: limit 20, page 2
     * gives OFFSET 40, which is rows 41 to 60. Rows carry the profile, the friend type and
     * LOCKSTATUS, and contacts without USERINFO rows are skipped by the inner join.
     */
    public ArrayList<RecentChatEntity> queryRecentChatByLimit(int limit, int page, boolean isInChat) {
        ArrayList<RecentChatEntity> list = new ArrayList<RecentChatEntity>();
        StringBuilder buffer = null;
        Cursor c = null;

        try {
            if (isInChat) {
                buffer = new StringBuilder();
                buffer.append("SELECT ");
                buffer.append("USERINFO.LOCKSTATUS");
                buffer.append(",");
                buffer.append("USERINFO.USERID");
                buffer.append(", ");
                buffer.append("USERINFO.NICKNAME");
                buffer.append(", ");
                buffer.append("USERINFO.PHOTOURL");
                buffer.append(", ");
                buffer.append("USERINFO.VIP");
                buffer.append(", ");
                buffer.append("USERINFO.VIPLABLE");
                buffer.append(", ");
                buffer.append("USERINFO.CITY");
                buffer.append(", ");
                buffer.append("USERINFO.PROVINCE");
                buffer.append(", ");
                buffer.append("RECENTCONTACTCHAT.TEXT");
                buffer.append(", ");
                buffer.append("RECENTCONTACTCHAT.TYPE");
                buffer.append(", ");
                buffer.append("RECENTCONTACTCHAT.MSGTIME");
                buffer.append(", ");
                buffer.append("RECENTCONTACTCHAT.UNREADCOUNT");
                buffer.append(", ");
                buffer.append("RECENTCONTACTCHAT.MSGID");
                buffer.append(", ");
                buffer.append("FRIENDINFO.FTYPE");
                buffer.append(",");
                buffer.append("USERINFO.USERTYPE");
                buffer.append(" ");

                buffer.append("FROM");
                buffer.append(" ");
                buffer.append("(");

                buffer.append("RECENTCONTACTCHAT");
                buffer.append(" ");
                buffer.append("INNER JOIN");
                buffer.append(" ");
                buffer.append("USERINFO");
                buffer.append(" ");
                buffer.append("ON");
                buffer.append(" ");
                buffer.append("RECENTCONTACTCHAT.USERID");
                buffer.append(" ");
                buffer.append("=");
                buffer.append(" ");
                buffer.append("USERINFO.USERID");
                buffer.append(" ");

                buffer.append(")");
                buffer.append(" ");

                buffer.append("LEFT OUTER JOIN");
                buffer.append(" ");
                buffer.append("FRIENDINFO");
                buffer.append(" ");
                buffer.append("ON");
                buffer.append(" ");
                buffer.append("USERINFO.USERID");
                buffer.append(" ");
                buffer.append("=");
                buffer.append(" ");
                buffer.append("FRIENDINFO.USERID");

                buffer.append(" ");

                buffer.append(" ");
                buffer.append("ORDER BY");
                buffer.append(" ");
                buffer.append("RECENTCONTACTCHAT.MSGTIME");
                buffer.append(" ");
                buffer.append("DESC");
                buffer.append(" ");
                buffer.append("LIMIT ");
                buffer.append(String.valueOf(limit));
                buffer.append(" OFFSET ");
                // limit * page is int arithmetic; negative values go into the SQL as written.
                buffer.append(String.valueOf(limit * page));
                c = getInstance().getReadableDatabase().rawQuery(buffer.toString(), null);
            } else {
                buffer = new StringBuilder();
                buffer.append("SELECT ");
                buffer.append("USERINFO.LOCKSTATUS");
                buffer.append(",");
                buffer.append("USERINFO.USERID");
                buffer.append(", ");
                buffer.append("USERINFO.NICKNAME");
                buffer.append(", ");
                buffer.append("USERINFO.PHOTOURL");
                buffer.append(", ");
                buffer.append("USERINFO.VIP");
                buffer.append(", ");
                buffer.append("USERINFO.VIPLABLE");
                buffer.append(", ");
                buffer.append("USERINFO.CITY");
                buffer.append(", ");
                buffer.append("USERINFO.PROVINCE");
                buffer.append(", ");
                buffer.append("RECENTCONTACT.TEXT");
                buffer.append(", ");
                buffer.append("RECENTCONTACT.TYPE");
                buffer.append(", ");
                buffer.append("RECENTCONTACT.MSGTIME");
                buffer.append(", ");
                buffer.append("RECENTCONTACT.UNREADCOUNT");
                buffer.append(", ");
                buffer.append("RECENTCONTACT.MSGID");
                buffer.append(", ");
                buffer.append("FRIENDINFO.FTYPE");
                buffer.append(",");
                buffer.append("USERINFO.USERTYPE");
                buffer.append(" ");

                buffer.append("FROM");
                buffer.append(" ");
                buffer.append("(");

                buffer.append("RECENTCONTACT");
                buffer.append(" ");
                buffer.append("INNER JOIN");
                buffer.append(" ");
                buffer.append("USERINFO");
                buffer.append(" ");
                buffer.append("ON");
                buffer.append(" ");
                buffer.append("RECENTCONTACT.USERID");
                buffer.append(" ");
                buffer.append("=");
                buffer.append(" ");
                buffer.append("USERINFO.USERID");
                buffer.append(" ");

                buffer.append(")");
                buffer.append(" ");

                buffer.append("LEFT OUTER JOIN");
                buffer.append(" ");
                buffer.append("FRIENDINFO");
                buffer.append(" ");
                buffer.append("ON");
                buffer.append(" ");
                buffer.append("USERINFO.USERID");
                buffer.append(" ");
                buffer.append("=");
                buffer.append(" ");
                buffer.append("FRIENDINFO.USERID");

                buffer.append(" ");

                buffer.append(" ");
                buffer.append("ORDER BY");
                buffer.append(" ");
                buffer.append("RECENTCONTACT.MSGTIME");
                buffer.append(" ");
                buffer.append("DESC");
                buffer.append(" ");
                buffer.append("LIMIT ");
                buffer.append(String.valueOf(limit));
                buffer.append(" OFFSET ");
                buffer.append(String.valueOf(limit * page));
                c = getInstance().getReadableDatabase().rawQuery(buffer.toString(), null);
            }


            RecentChatEntity entity = null;
            while (c.moveToNext()) {
                entity = new RecentChatEntity(c.getLong(c.getColumnIndex("USERID")),
                        c.getString(c.getColumnIndex("TYPE")),
                        c.getString(c.getColumnIndex("TEXT")),
                        c.getString(c.getColumnIndex("MSGTIME")),
                        c.getString(c.getColumnIndex("NICKNAME")),
                        c.getString(c.getColumnIndex("PHOTOURL")),
                        c.getInt(c.getColumnIndex("VIP")),
                        c.getInt(c.getColumnIndex("VIPLABLE")),
                        c.getInt(c.getColumnIndex("UNREADCOUNT")),
                        c.getInt(c.getColumnIndex("CITY")),
                        c.getInt(c.getColumnIndex("PROVINCE")),
                        c.getInt(c.getColumnIndex("FTYPE")),
                        c.getInt(c.getColumnIndex("USERTYPE")),
                        c.getString(c.getColumnIndex("MSGID")),
                        c.getInt(c.getColumnIndex("LOCKSTATUS")));
                // When the preview text equals this exact fixed literal, the text is rebuilt from
                // the original MESSAGE row through queryMsgTypeToString. If the rebuild comes back
                // empty, the literal is kept. The lookup reads MESSAGE even when listing the chat
                // list.
                if ("[\u5f53\u524d\u7248\u672c\u4e0d\u652f\u6301\u67e5\u770b\u8be5\u6d88\u606f]".equals(entity.getText())) {
                    String rmsg = queryMsgTypeToString(entity.getMsgId());
                    if (!TextUtils.isEmpty(rmsg)) {
                        entity.setText(rmsg);
                    }
                }
                list.add(entity);
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Pages the say-hi list the same way as queryRecentChatByLimit: zero-based page, OFFSET limit
     * * page, newest first. MSGID is not selected and is passed as null, and no preview rewriting
     * is done.
     */
    public ArrayList<RecentChatEntity> queryRecentSayhiChatByLimit(int limit, int page) {
        ArrayList<RecentChatEntity> list = new ArrayList<RecentChatEntity>();
        StringBuilder buffer = null;
        Cursor c = null;


        try {
            buffer = new StringBuilder();
            buffer.append("SELECT ");
            buffer.append("USERINFO.LOCKSTATUS");
            buffer.append(",");
            buffer.append("USERINFO.USERID");
            buffer.append(", ");
            buffer.append("USERINFO.NICKNAME");
            buffer.append(", ");
            buffer.append("USERINFO.PHOTOURL");
            buffer.append(", ");
            buffer.append("USERINFO.VIP");
            buffer.append(", ");
            buffer.append("USERINFO.VIPLABLE");
            buffer.append(", ");
            buffer.append("USERINFO.CITY");
            buffer.append(", ");
            buffer.append("USERINFO.PROVINCE");
            buffer.append(", ");
            buffer.append("RECENTCONTACTSAYHI.TEXT");
            buffer.append(", ");
            buffer.append("RECENTCONTACTSAYHI.TYPE");
            buffer.append(", ");
            buffer.append("RECENTCONTACTSAYHI.MSGTIME");
            buffer.append(", ");
            buffer.append("RECENTCONTACTSAYHI.UNREADCOUNT");
            buffer.append(", ");
            buffer.append("FRIENDINFO.FTYPE");
            buffer.append(",");
            buffer.append("USERINFO.USERTYPE");
            buffer.append(" ");

            buffer.append("FROM");
            buffer.append(" ");
            buffer.append("(");

            buffer.append("RECENTCONTACTSAYHI");
            buffer.append(" ");
            buffer.append("INNER JOIN");
            buffer.append(" ");
            buffer.append("USERINFO");
            buffer.append(" ");
            buffer.append("ON");
            buffer.append(" ");
            buffer.append("RECENTCONTACTSAYHI.USERID");
            buffer.append(" ");
            buffer.append("=");
            buffer.append(" ");
            buffer.append("USERINFO.USERID");
            buffer.append(" ");

            buffer.append(")");
            buffer.append(" ");

            buffer.append("LEFT OUTER JOIN");
            buffer.append(" ");
            buffer.append("FRIENDINFO");
            buffer.append(" ");
            buffer.append("ON");
            buffer.append(" ");
            buffer.append("USERINFO.USERID");
            buffer.append(" ");
            buffer.append("=");
            buffer.append(" ");
            buffer.append("FRIENDINFO.USERID");

            buffer.append(" ");

            buffer.append(" ");
            buffer.append("ORDER BY");
            buffer.append(" ");
            buffer.append("RECENTCONTACTSAYHI.MSGTIME");
            buffer.append(" ");
            buffer.append("DESC");
            buffer.append(" ");
            buffer.append("LIMIT ");
            buffer.append(String.valueOf(limit));
            buffer.append(" OFFSET ");
            buffer.append(String.valueOf(limit * page));

            c = getInstance().getReadableDatabase().rawQuery(buffer.toString(), null);

            while (c.moveToNext()) {
                RecentChatEntity entity = new RecentChatEntity(c.getLong(c.getColumnIndex("USERID")),
                        c.getString(c.getColumnIndex("TYPE")),
                        c.getString(c.getColumnIndex("TEXT")),
                        c.getString(c.getColumnIndex("MSGTIME")),
                        c.getString(c.getColumnIndex("NICKNAME")),
                        c.getString(c.getColumnIndex("PHOTOURL")),
                        c.getInt(c.getColumnIndex("VIP")),
                        c.getInt(c.getColumnIndex("VIPLABLE")),
                        c.getInt(c.getColumnIndex("UNREADCOUNT")),
                        c.getInt(c.getColumnIndex("CITY")),
                        c.getInt(c.getColumnIndex("PROVINCE")),
                        c.getInt(c.getColumnIndex("FTYPE")),
                        c.getInt(c.getColumnIndex("USERTYPE")),
                        null,
                        c.getInt(c.getColumnIndex("LOCKSTATUS")));
                list.add(entity);
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns one page of the conversation between fromid and toid, in both directions and newest
     * first. Rows with DELTYPE other than 0 are left out. Each row is turned into a Message and
     * some fields are rewritten in memory only, except the gift thanks flag, which is also written
     * back. MSTTIME and MSGTIME are separate columns, read into separate constructor arguments.
     */
    public ArrayList<Message> queryChatMessageByLimit(int limit, int page, long fromid, long toid, boolean isInChat) {
        ArrayList<Message> list = new ArrayList<Message>();
        StringBuilder buffer = null;
        Cursor c = null;

        try {
            if (isInChat) {
                buffer = new StringBuilder();
                buffer.append("SELECT ");
                buffer.append("*");
                buffer.append(" ");
                buffer.append("FROM ");
                buffer.append("MESSAGECHAT");
                buffer.append(" ");
                buffer.append("WHERE");
                buffer.append(" ");
                buffer.append("(");
                buffer.append("FROMID");
                buffer.append("=");
                buffer.append(String.valueOf(fromid));
                buffer.append(" AND ");
                buffer.append("TOID");
                buffer.append("=");
                buffer.append(String.valueOf(toid));
                buffer.append(" AND DELTYPE=0)");
                buffer.append(" OR ");
                buffer.append("(");
                buffer.append("FROMID");
                buffer.append("=");
                buffer.append(String.valueOf(toid));
                buffer.append(" AND ");
                buffer.append("TOID");
                buffer.append("=");
                buffer.append(String.valueOf(fromid));
                buffer.append(" AND DELTYPE=0)");
                buffer.append(" ORDER BY ");
                buffer.append("MSGTIME");
                buffer.append(" DESC");
                buffer.append(" LIMIT ");
                buffer.append(String.valueOf(limit));
                buffer.append(" OFFSET ");
                buffer.append(String.valueOf(limit * page));
                c = getInstance().getReadableDatabase().rawQuery(buffer.toString(), null);
            } else {
                buffer = new StringBuilder();
                buffer.append("SELECT ");
                buffer.append("*");
                buffer.append(" ");
                buffer.append("FROM ");
                buffer.append("MESSAGE");
                buffer.append(" ");
                buffer.append("WHERE");
                buffer.append(" ");
                buffer.append("(");
                buffer.append("FROMID");
                buffer.append("=");
                buffer.append(String.valueOf(fromid));
                buffer.append(" AND ");
                buffer.append("TOID");
                buffer.append("=");
                buffer.append(String.valueOf(toid));
                buffer.append(" AND DELTYPE=0)");
                buffer.append(" OR ");
                buffer.append("(");
                buffer.append("FROMID");
                buffer.append("=");
                buffer.append(String.valueOf(toid));
                buffer.append(" AND ");
                buffer.append("TOID");
                buffer.append("=");
                buffer.append(String.valueOf(fromid));
                buffer.append(" AND DELTYPE=0)");
                buffer.append(" ORDER BY ");
                buffer.append("MSGTIME");
                buffer.append(" DESC");
                buffer.append(" LIMIT ");
                buffer.append(String.valueOf(limit));
                buffer.append(" OFFSET ");
                buffer.append(String.valueOf(limit * page));
                c = getInstance().getReadableDatabase().rawQuery(buffer.toString(), null);
            }

            Message message = null;

            while (c.moveToNext()) {
                int type = c.getInt(c.getColumnIndex("MSGTYPE"));
                // A stored MSGTYPE of 1 is returned as 4; the row itself keeps 1.
                if (type == 1) {
                    type = 4;
                }

                message = new Message(Long.valueOf(c.getLong(c.getColumnIndex("FROMID"))),
                        Long.valueOf(c.getLong(c.getColumnIndex("TOID"))),
                        c.getString(c.getColumnIndex("MSGID")), Long
                        .valueOf(c.getLong(c.getColumnIndex("MSTTIME"))),
                        c.getString(c.getColumnIndex("TYPE")),
                        c.getString(c.getColumnIndex("TEXT")),
                        c.getString(c.getColumnIndex("MSGTIME")),
                        c.getString(c.getColumnIndex("URL")),
                        Long.valueOf(c.getLong(c.getColumnIndex("LENGTH"))),
                        c.getString(c.getColumnIndex("FILENAME")),
                        c.getString(c.getColumnIndex("ADDR")),
                        Double.valueOf(c.getDouble(c.getColumnIndex("LAT"))),
                        Double.valueOf(c.getDouble(c.getColumnIndex("LNG"))),
                        Long.valueOf(c.getLong(c.getColumnIndex("TIMELENGTH"))),
                        c.getString(c.getColumnIndex("COVERIMG")), Integer.valueOf(type),
                        Integer.valueOf(c.getInt(c.getColumnIndex("ISREAD"))),
                        Integer.valueOf(c.getInt(c.getColumnIndex("EXTRATYPE"))),
                        c.getInt(c.getColumnIndex("GIFTCODE")),
                        c.getInt(c.getColumnIndex("GIFTNUM")),
                        c.getString(c.getColumnIndex("PARM")),
                        c.getInt(c.getColumnIndex("HASTHINKS")),
                        c.getInt(c.getColumnIndex("HASSHOWGIFT")),
                        c.getLong(c.getColumnIndex("GIFTCHARMNUMBER")),
                        c.getInt(c.getColumnIndex("ISDESTROY")),
                        c.getInt(c.getColumnIndex("BACKTYPE")));
                // Gift messages of type "10004" without a gift code take the code from FILENAME
                // and the count from URL. The cover, name and charm number then come from GIFTINFO
                // when that code exists there.
                if (message.getType().equals("10004")) {
                    if (message.getGiftCode() <= 0) {
                        // A FILENAME or URL that is not an integer throws here. The outer catch
                        // then ends the loop and returns only the messages read before this row.
                        message.setGiftCode(Integer.parseInt(message.getFileName()));
                        message.setGiftNum(Integer.parseInt(message.getUrl()));
                        GiftInfoEnitiy giftinfo = queryGiftInfo(message.getGiftCode());
                        if (giftinfo != null) {
                            message.setCoverImg(giftinfo.getImgUrl());
                            message.setText(giftinfo.getName());
                            message.setGiftCharmNumber(giftinfo.getCharmNumber());
                        }
                    }
                    // If a thanks reply to this gift exists in the same direction, the flag is set
                    // both in memory and in the row. Later loads then see HASTHINKS=1 and skip
                    // this extra query.
                    if (message.getHasThinks() == 0) {
                        if (queryGiftMsgHasSendThinksMsg(message.getMsgId(), fromid, toid, isInChat)) {
                            message.setHasThinks(1);
                            updateGiftMsgHasThinks(message.getMsgId(), isInChat);
                        }
                    }
                }

                // A "5005" message whose PARM mentions msgId is shown as type "5001".
                if (message.getType().equals("5005") && message.getParm() != null && !TextUtils.isEmpty(message.getParm())) {
                    if (message.getParm().contains("msgId")) {
                        message.setType("5001");
                    }
                }

                // Types "10006", "10007" and "10008" are all shown as "1001"; queryMsgTypeToString
                // keeps the same four types as raw text.
                if (message.getType().equals("10006") || message.getType().equals("10007") || message.getType().equals("10008")) {
                    message.setType("1001");
                }
                list.add(message);
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Finds MESSAGE rows with BACKTYPE=1 sent from toid to fromid. Arguments are bound as {toid,
     * fromid} to match that direction, and each Message gets the same swap. Only some fields are
     * filled, and backtype is set to 1 in memory. updateHostingMsgHasBack clears the flag
     * afterwards.
     */
    public ArrayList<Message> queryHostingBackMsg(long fromid, long toid) {
        ArrayList<Message> list = new ArrayList<Message>();
        Cursor c = null;

        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM MESSAGE");
            sb.append(" WHERE (FROMID=? AND TOID=?)");
            sb.append(" AND BACKTYPE=1");

            c = getReadableDatabase().rawQuery(sb.toString(), new String[]{toid + "", fromid + ""});
            while (c.moveToNext()) {
                Message message = new Message();
                message.setFromId(toid);
                message.setToId(fromid);
                message.setMsgId(c.getString(c
                        .getColumnIndex("MSGID")));
                message.setType(c.getString(c
                        .getColumnIndex("TYPE")));
                message.setText(c.getString(c
                        .getColumnIndex("TEXT")));
                message.setMsgTime(c.getString(c
                        .getColumnIndex("MSGTIME")));
                message.setUrl(c.getString(c
                        .getColumnIndex("URL")));
                message.setLength(c.getLong(c
                        .getColumnIndex("LENGTH")));
                message.setFileName(c.getString(c
                        .getColumnIndex("FILENAME")));
                message.setAddr(c.getString(c
                        .getColumnIndex("ADDR")));
                message.setTimeLength(c.getLong(c
                        .getColumnIndex("TIMELENGTH")));
                message.setCoverImg(c.getString(c
                        .getColumnIndex("COVERIMG")));
                message.setBacktype(1);
                list.add(message);
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Clears BACKTYPE per message so queryHostingBackMsg will not return them again. Each
     * statement has its own try, so one failed update does not stop the rest. A null or empty list
     * does nothing.
     */
    public void updateHostingMsgHasBack(ArrayList<Message> list) {
        if (list != null && list.size() != 0) {
            for (Message message : list) {
                StringBuilder sb = new StringBuilder();
                sb.append("UPDATE MESSAGE SET BACKTYPE=0");
                sb.append(" WHERE MSGID=?");

                String sql = sb.toString();
                try {
                    getWritableDatabase().execSQL(sql, new Object[]{message.getMsgId()});
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets HASSHOWGIFT=1 on a MESSAGE row only; MESSAGECHAT rows are not touched.
     */
    public void updateGiftMsgHasShow(String msgid) {
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("UPDATE MESSAGE");
            buffer.append(" SET HASSHOWGIFT=?");
            buffer.append(" WHERE MSGID=?");

            String sql = buffer.toString();
            Object[] strs = {1, msgid};
            getWritableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes HASTHINKS=1 to the table that matches inChat. Called from queryChatMessageByLimit
     * once a thanks reply has been found.
     */
    private void updateGiftMsgHasThinks(String msgid, boolean inChat) {
        try {
            StringBuilder buffer = new StringBuilder();
            if (inChat)
                buffer.append("UPDATE MESSAGECHAT");
            else
                buffer.append("UPDATE MESSAGE");
            buffer.append(" SET HASTHINKS=?");
            buffer.append(" WHERE MSGID=?");

            String sql = buffer.toString();
            Object[] strs = {1, msgid};
            getWritableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds preview text for a MESSAGE row. Types other than "1001", "10006", "10007" and "10008"
     * get MessageLabels.describeMessageType(type). Those four, and an empty type, return the
     * stored TEXT as is. With no row both values stay null, so the result is null.
     */
    private String queryMsgTypeToString(String msgId) {
        String result = null;
        String type = null;
        String text = null;

        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("SELECT TYPE, TEXT FROM MESSAGE");
            buffer.append(" WHERE MSGID=?");

            Cursor c = getReadableDatabase().rawQuery(buffer.toString(), new String[]{msgId});

            if (c.moveToNext()) {
                type = c.getString(c.getColumnIndex("TYPE"));
                text = c.getString(c.getColumnIndex("TEXT"));
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 电话请求类消息和1001类型直接显示原文
        if (!TextUtils.isEmpty(type) && !type.equals("10006") && !type.equals("10007") && !type.equals("10008")
                && !type.equals("1001")) {
            result = MessageLabels.describeMessageType(type);
        } else {
            result = text;
        }
        return result;
    }


    /**
     * True when a message with MSGTYPE 2 exists from fromid to toid, not soft-deleted, whose PARM
     * equals genThinksParm(msgid) exactly. Example: msgid "abc" looks for PARM {"msgId":"abc"}. A
     * failed query returns false.
     */
    private boolean queryGiftMsgHasSendThinksMsg(String msgid, long fromid, long toid, boolean isInChat) {
        boolean hasSend = false;

        try {
            StringBuilder buffer = new StringBuilder();
            if (isInChat) {
                buffer.append("SELECT ");
                buffer.append("MSGID");
                buffer.append(" FROM MESSAGECHAT WHERE ");
                buffer.append("(");
                buffer.append("FROMID");
                buffer.append("=");
                buffer.append(String.valueOf(fromid));
                buffer.append(" AND ");
                buffer.append("TOID");
                buffer.append("=");
                buffer.append(String.valueOf(toid));
                buffer.append(" AND DELTYPE=0)");
                buffer.append(" AND ");
                buffer.append("(PARM=?)");
                buffer.append(" AND ");
                buffer.append("(MSGTYPE=2)");

                Cursor c = getInstance().getReadableDatabase().rawQuery(buffer.toString(), new String[]{genThinksParm(msgid)});
                if (c.moveToNext()) {
                    c.close();
                    return true;
                } else {
                    c.close();
                    return false;
                }
            } else {
                buffer.append("SELECT ");
                buffer.append("MSGID");
                buffer.append(" FROM MESSAGE WHERE ");
                buffer.append("(");
                buffer.append("FROMID");
                buffer.append("=");
                buffer.append(String.valueOf(fromid));
                buffer.append(" AND ");
                buffer.append("TOID");
                buffer.append("=");
                buffer.append(String.valueOf(toid));
                buffer.append(" AND DELTYPE=0)");
                buffer.append(" AND ");
                buffer.append("(PARM=?)");
                buffer.append(" AND ");
                buffer.append("(MSGTYPE=2)");

                Cursor c = getInstance().getReadableDatabase().rawQuery(buffer.toString(), new String[]{genThinksParm(msgid)});
                if (c.moveToNext()) {
                    c.close();
                    return true;
                } else {
                    c.close();
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasSend;
    }

    /**
     * The comparison in the query is plain string equality, so the thanks message must have stored
     * PARM with this exact key, quoting and spacing.
     */
    private String genThinksParm(String msgid) {
        return "{\"msgId\":\"" + msgid + "\"}";
    }


    /**
     * 查询机器人未发送的消息
     */
    public ArrayList<RobotMessage> queryRobotUnSendMsg(long robotId) {
        ArrayList<RobotMessage> mlist = new ArrayList<RobotMessage>();
        StringBuilder sb;

        try {
            sb = new StringBuilder();
            sb.append("SELECT * FROM ROBOTMSG");
            sb.append(" WHERE ROBOTID=?");
            sb.append(" AND MSGTYPE!=2");
            sb.append(" ORDER BY TIME ASC");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), new String[]{String
                    .valueOf(robotId)});
            RobotMessage m = null;
            while (c.moveToNext()) {
                m = new RobotMessage(c.getString(c.getColumnIndex("MSGID"))
                        , c.getLong(c.getColumnIndex("ROBOTID"))
                        , c.getInt(c.getColumnIndex("MSGTYPE"))
                        , c.getInt(c.getColumnIndex("TYPE"))
                        , c.getString(c.getColumnIndex("TEXT"))
                        , c.getString(c.getColumnIndex("URL"))
                        , c.getLong(c.getColumnIndex("TIMELENGTH"))
                        , c.getString(c.getColumnIndex("COVERIMG"))
                        , c.getString(c.getColumnIndex("POTOURL"))
                        , c.getInt(c.getColumnIndex("MODE"))
                        , c.getInt(c.getColumnIndex("ISDESTROY"))
                        , c.getInt(c.getColumnIndex("BACKTYPE")));

                mlist.add(m);
            }
            c.close();
        } catch (Exception e) {
        }

        return mlist;
    }

    /**
     * 是否还有等待发送的消息
     */
    public boolean queryRobotHasUnSendMsg(long robotId) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT MSGTYPE FROM ROBOTMSG");
            sb.append(" WHERE ROBOTID=?");
            sb.append(" AND MSGTYPE!=2");
            sb.append(" ORDER BY TIME ASC");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), new String[]{String
                    .valueOf(robotId)});

            boolean result = false;
            while (c.moveToNext()) {
                if (c.getInt(c.getColumnIndex("MSGTYPE")) == 1) {
                    result = true;
                    break;
                }
            }
            c.close();

            return result;
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Deletes all of the robot's queued messages, whatever their MSGTYPE.
     */
    public void delRobotMessage(long robotId) {
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append("DELETE FROM ROBOTMSG");
            buffer.append(" WHERE ROBOTID = ?");
            getWritableDatabase().execSQL(buffer.toString(), new Object[]{robotId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询机器人的全部消息
     */
    public ArrayList<RobotMessage> queryRobotMsg(long robotId) {
        ArrayList<RobotMessage> mlist = new ArrayList<RobotMessage>();
        StringBuilder sb;

        try {
            sb = new StringBuilder();
            sb.append("SELECT * FROM ROBOTMSG");
            sb.append(" WHERE ROBOTID=?");
            sb.append(" ORDER BY TIME ASC");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), new String[]{String
                    .valueOf(robotId)});
            RobotMessage m = null;
            while (c.moveToNext()) {
                m = new RobotMessage(c.getString(c.getColumnIndex("MSGID"))
                        , c.getLong(c.getColumnIndex("ROBOTID"))
                        , c.getInt(c.getColumnIndex("MSGTYPE"))
                        , c.getInt(c.getColumnIndex("TYPE"))
                        , c.getString(c.getColumnIndex("TEXT"))
                        , c.getString(c.getColumnIndex("URL"))
                        , c.getLong(c.getColumnIndex("TIMELENGTH"))
                        , c.getString(c.getColumnIndex("COVERIMG"))
                        , c.getString(c.getColumnIndex("POTOURL"))
                        , c.getInt(c.getColumnIndex("MODE"))
                        , c.getInt(c.getColumnIndex("ISDESTROY"))
                        , c.getInt(c.getColumnIndex("BACKTYPE")));

                mlist.add(m);
            }

            c.close();
        } catch (Exception e) {
        }

        return mlist;
    }

    /**
     * 查询等待审批的机器人消息
     *
     * @return 机器人消息
     */
    public ArrayList<RobotMessage> queryRobotUnReviewSendMsg(long robotId) {
        ArrayList<RobotMessage> mlist = new ArrayList<RobotMessage>();
        StringBuilder sb;

        try {
            sb = new StringBuilder();
            sb.append("SELECT * FROM ROBOTMSG");
            sb.append(" WHERE ROBOTID=?");
            sb.append(" AND MSGTYPE==3");
            sb.append(" ORDER BY TIME ASC");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), new String[]{String
                    .valueOf(robotId)});
            RobotMessage m = null;
            while (c.moveToNext()) {
                m = new RobotMessage(c.getString(c.getColumnIndex("MSGID"))
                        , c.getLong(c.getColumnIndex("ROBOTID"))
                        , c.getInt(c.getColumnIndex("MSGTYPE"))
                        , c.getInt(c.getColumnIndex("TYPE"))
                        , c.getString(c.getColumnIndex("TEXT"))
                        , c.getString(c.getColumnIndex("URL"))
                        , c.getLong(c.getColumnIndex("TIMELENGTH"))
                        , c.getString(c.getColumnIndex("COVERIMG"))
                        , c.getString(c.getColumnIndex("POTOURL"))
                        , c.getInt(c.getColumnIndex("MODE"))
                        , c.getInt(c.getColumnIndex("ISDESTROY"))
                        , c.getInt(c.getColumnIndex("BACKTYPE")));

                mlist.add(m);
            }
            c.close();
        } catch (Exception e) {
        }

        return mlist;
    }

    /**
     * 查询等待审批的礼物感谢机器人消息
     *
     * @return 机器人消息
     */
    public ArrayList<RobotMessage> queryRobotUnReviewGiftThinksSendMsg(long robotId) {
        ArrayList<RobotMessage> mlist = new ArrayList<RobotMessage>();
        StringBuilder sb;

        try {
            sb = new StringBuilder();
            sb.append("SELECT * FROM ROBOTMSG");
            sb.append(" WHERE ROBOTID=?");
            sb.append(" AND MSGTYPE==6");
            sb.append(" ORDER BY TIME ASC");

            Cursor query = getReadableDatabase().rawQuery(sb.toString(), new String[]{String.valueOf(robotId)});
            while (query.moveToNext()) {
                mlist.add(new RobotMessage(query.getString(query.getColumnIndex("MSGID"))
                        , query.getLong(query.getColumnIndex("ROBOTID"))
                        , query.getInt(query.getColumnIndex("MSGTYPE"))
                        , query.getInt(query.getColumnIndex("TYPE"))
                        , query.getString(query.getColumnIndex("TEXT"))
                        , query.getString(query.getColumnIndex("URL"))
                        , query.getLong(query.getColumnIndex("TIMELENGTH"))
                        , query.getString(query.getColumnIndex("COVERIMG"))
                        , query.getString(query.getColumnIndex("POTOURL"))
                        , query.getInt(query.getColumnIndex("MODE"))
                        , query.getInt(query.getColumnIndex("ISDESTROY"))
                        , query.getInt(query.getColumnIndex("BACKTYPE"))));
            }

            query.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * 更新机器人消息发送状态
     */
    public void updateRobotHasReadMsg(String msgId) {
        StringBuilder sb;

        try {
            sb = new StringBuilder();
            sb.append("UPDATE ROBOTMSG SET MSGTYPE=2");
            sb.append(" WHERE MSGID=?");

            String sql = sb.toString();
            Object[] strs = {msgId};
            getReadableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新机器人消息等待审批状态
     */
    public void updateRobotReviewMsg(String msgId) {
        StringBuilder sb;

        try {
            sb = new StringBuilder();
            sb.append("UPDATE ROBOTMSG SET MSGTYPE=1");
            sb.append(" WHERE MSGID=?");

            String sql = sb.toString();
            Object[] strs = {msgId};
            getReadableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证机器人被使用次数
     */
    public int queryRobotUseCount(int userType) {
        StringBuilder sb;
        int result = 0;

        try {
            sb = new StringBuilder();
            sb.append("SELECT ROBOTID FROM ROBOT");
            sb.append(" WHERE ROBOTTYPE=?");
            sb.append(" AND USERTYPE=2");
            sb.append(" ORDER BY USETIME DESC");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), new String[]{String.valueOf(userType)});
            result = c.getCount();
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    //看过我，谁爱我查询
    public ArrayList<RobotVisitLove> queryVisitLoveRobot(int readStatus) {
        ArrayList<RobotVisitLove> mlist = new ArrayList<RobotVisitLove>();

        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM ROBOTVISITLOVE");
            sb.append(" WHERE USETYPE=?");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), new String[]{readStatus + ""});
            while (c.moveToNext()) {
                RobotVisitLove rvl = new RobotVisitLove(c.getLong(c.getColumnIndex("ROBOTID")), c.getInt(c.getColumnIndex("USETYPE")), c.getLong(c.getColumnIndex("USETIME")));
                mlist.add(rvl);
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mlist;
    }

    //查询第一次主动沟通的V3机器人
    public ArrayList<Robot> queryV3UnSendDoneFisrtInitativeRobot() {
        ArrayList<Robot> mlist = new ArrayList<Robot>();

        try {
            StringBuilder sb = new StringBuilder();

            sb.append("SELECT * FROM ROBOT");
            sb.append(" WHERE ROBOTTYPE!=1");
            sb.append(" AND USERTYPE=2");
            sb.append(" AND ISFIRST=1");
            sb.append(" ORDER BY USETIME ASC");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), null);
            Robot r = null;
            while (c.moveToNext()) {
                r = new Robot(c.getLong(c.getColumnIndex("ROBOTID"))
                        , c.getInt(c.getColumnIndex("USERTYPE"))
                        , c.getInt(c.getColumnIndex("ROBOTTYPE"))
                        , c.getLong(c.getColumnIndex("USETIME"))
                        , c.getString(c.getColumnIndex("STARTTIME"))
                        , c.getString(c.getColumnIndex("ENDTIME"))
                        , c.getLong(c.getColumnIndex("LASTTIME"))
                        , c.getInt(c.getColumnIndex("ISTIMEBUCKET"))
                        , c.getInt(c.getColumnIndex("SCALETYPE")));
                mlist.add(r);
            }
            c.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * sort by USETIME
     */
    public ArrayList<Robot> queryV3HasUseRobot() {
        ArrayList<Robot> mlist = new ArrayList<Robot>();

        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM ROBOT");
            sb.append(" WHERE (ROBOTTYPE=2 OR ROBOTTYPE=3)");
            sb.append(" AND USERTYPE=2");
            sb.append(" AND ISFIRST!=1");//不是第一次主动沟通
            sb.append(" ORDER BY USETIME ASC");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), null);
            Robot r = null;
            while (c.moveToNext()) {
                r = new Robot(c.getLong(c.getColumnIndex("ROBOTID"))
                        , c.getInt(c.getColumnIndex("USERTYPE"))
                        , c.getInt(c.getColumnIndex("ROBOTTYPE"))
                        , c.getLong(c.getColumnIndex("USETIME"))
                        , c.getString(c.getColumnIndex("STARTTIME"))
                        , c.getString(c.getColumnIndex("ENDTIME"))
                        , c.getLong(c.getColumnIndex("LASTTIME"))
                        , c.getInt(c.getColumnIndex("ISTIMEBUCKET"))
                        , c.getInt(c.getColumnIndex("SCALETYPE")));
                mlist.add(r);
            }

            c.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * sort by USETIME
     */
    public ArrayList<Robot> queryV3NeedDelRobot() {
        ArrayList<Robot> mlist = new ArrayList<Robot>();

        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM ROBOT");
            sb.append(" WHERE USERTYPE=2");
            sb.append(" ORDER BY USETIME ASC");
            Cursor c = getReadableDatabase().rawQuery(sb.toString(), null);
            Robot r = null;
            while (c.moveToNext()) {
                r = new Robot(c.getLong(c.getColumnIndex("ROBOTID"))
                        , c.getInt(c.getColumnIndex("USERTYPE"))
                        , c.getInt(c.getColumnIndex("ROBOTTYPE"))
                        , c.getLong(c.getColumnIndex("USETIME"))
                        , c.getString(c.getColumnIndex("STARTTIME"))
                        , c.getString(c.getColumnIndex("ENDTIME"))
                        , c.getLong(c.getColumnIndex("LASTTIME"))
                        , c.getInt(c.getColumnIndex("ISTIMEBUCKET"))
                        , c.getInt(c.getColumnIndex("SCALETYPE")));
                mlist.add(r);
            }
            c.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * Returns LASTTIME for the robot, or -1 on failure. The result of moveToNext is not checked,
     * so with no matching row the read at the invalid position throws and the catch returns -1.
     */
    public long queryRobotLastUseSendMsgTime(long robotId) {
        Cursor mCursor;
        long times = -1;

        try {
            String sql = "SELECT LASTTIME FROM ROBOT WHERE ROBOTID=" + robotId;
            mCursor = getReadableDatabase().rawQuery(sql, null);
            mCursor.moveToNext();
            if (mCursor != null) {
                times = mCursor.getLong(mCursor.getColumnIndex("LASTTIME"));
            }

            mCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return times;
    }

    /**
     * Sets LASTTIME to the current milliseconds, which queryRobotLastUseSendMsgTime reads back. It
     * does nothing when the database is not open.
     */
    public void updateRobotLastUseSendMsgTime(long robotId) {
        try {
            if (getWritableDatabase() != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("UPDATE ROBOT SET LASTTIME=?");
                sb.append(" WHERE ROBOTID=?");

                String sql = sb.toString();
                Object[] strs = {new Date().getTime(), robotId};
                getWritableDatabase().execSQL(sql, strs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters by robot type and user type. Only userType 3 adds an ORDER BY; other calls return
     * rows in whatever order SQLite yields.
     */
    public ArrayList<Robot> queryRobot(int robotType, int userType) {
        ArrayList<Robot> mlist = new ArrayList<Robot>();
        StringBuilder sb;

        try {
            if (userType == 3) {
                sb = new StringBuilder();
                sb.append("SELECT * FROM ROBOT");
                sb.append(" WHERE ROBOTTYPE=?");
                sb.append(" AND USERTYPE=?");
                sb.append(" ORDER BY USETIME ASC");
            } else {
                sb = new StringBuilder();
                sb.append("SELECT * FROM ROBOT");
                sb.append(" WHERE ROBOTTYPE=?");
                sb.append(" AND USERTYPE=?");
            }

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), new String[]{robotType + "", userType + ""});
            Robot r = null;
            while (c.moveToNext()) {
                r = new Robot(c.getLong(c.getColumnIndex("ROBOTID"))
                        , c.getInt(c.getColumnIndex("USERTYPE"))
                        , c.getInt(c.getColumnIndex("ROBOTTYPE"))
                        , c.getLong(c.getColumnIndex("USETIME"))
                        , c.getString(c.getColumnIndex("STARTTIME"))
                        , c.getString(c.getColumnIndex("ENDTIME"))
                        , c.getLong(c.getColumnIndex("LASTTIME"))
                        , c.getInt(c.getColumnIndex("ISTIMEBUCKET"))
                        , c.getInt(c.getColumnIndex("SCALETYPE")));
                mlist.add(r);
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * 查询当前时间段内可用的机器人和托管用户，按各自的最大数量随机组合成列表
     *
     * @param robotType  机器人类型
     * @param userType   使用类型
     * @param probMale   最大机器人数量
     * @param probFemale 最大托管用户数量
     */
    public QueryRobtHostingResutl queryRobotAndHostingMax(int robotType, int userType,
                                                          int probMale, int probFemale) {
        ArrayList<Robot> listMale = new ArrayList<Robot>();
        ArrayList<Robot> listFemale = new ArrayList<Robot>();
        ArrayList<Robot> listSearch = new ArrayList<Robot>();
        QueryRobtHostingResutl queryResutl = new QueryRobtHostingResutl();

        long nowtimes = new Date().getTime();
        String datestr = new SimpleDateFormat("yyyy-MM-dd").format(nowtimes).toString();
        // Window strings are appended to today's date and parsed with this pattern, so they must
        // be HH:mm:ss.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            String sql = "SELECT * FROM ROBOT WHERE ROBOTTYPE=? AND USERTYPE=?";
            Cursor c = getReadableDatabase().rawQuery(sql, new String[]{robotType + "", userType + ""});
            while (c.moveToNext()) {
                long timeStart = 0, timeEnd = 0;
                try {
                    timeStart = sdr.parse(datestr + " " + c.getString(c.getColumnIndex("STARTTIME"))).getTime();
                    timeEnd = sdr.parse(datestr + " " + c.getString(c.getColumnIndex("ENDTIME"))).getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both ends are inclusive.
                if (timeStart != 0 && timeEnd != 0 && (nowtimes >= timeStart && nowtimes <= timeEnd)) {
                    Robot r = new Robot(c.getLong(c.getColumnIndex("ROBOTID"))
                            , c.getInt(c.getColumnIndex("USERTYPE"))
                            , c.getInt(c.getColumnIndex("ROBOTTYPE"))
                            , c.getLong(c.getColumnIndex("USETIME"))
                            , c.getString(c.getColumnIndex("STARTTIME"))
                            , c.getString(c.getColumnIndex("ENDTIME"))
                            , c.getLong(c.getColumnIndex("LASTTIME"))
                            , c.getInt(c.getColumnIndex("ISTIMEBUCKET"))
                            , c.getInt(c.getColumnIndex("SCALETYPE")));
                    listMale.add(r);
                }
            }
            c.close();

            //添加托管用户
            String sqlReal = "SELECT * FROM ROBOT WHERE ROBOTTYPE=? AND USERTYPE=?";
            // Hosted users are fixed to ROBOTTYPE "4" with the same userType, and their STARTTIME
            // and ENDTIME are not checked.
            Cursor cReal = getReadableDatabase().rawQuery(sqlReal, new String[]{"4", userType + ""});
            while (cReal.moveToNext()) {
                Robot r = new Robot(cReal.getLong(cReal.getColumnIndex("ROBOTID"))
                        , cReal.getInt(cReal.getColumnIndex("USERTYPE"))
                        , cReal.getInt(cReal.getColumnIndex("ROBOTTYPE"))
                        , cReal.getLong(cReal.getColumnIndex("USETIME"))
                        , cReal.getString(cReal.getColumnIndex("STARTTIME"))
                        , cReal.getString(cReal.getColumnIndex("ENDTIME"))
                        , cReal.getLong(cReal.getColumnIndex("LASTTIME"))
                        , cReal.getInt(cReal.getColumnIndex("ISTIMEBUCKET"))
                        , cReal.getInt(cReal.getColumnIndex("SCALETYPE")));
                listFemale.add(r);
            }
            cReal.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each cap is the smaller of the requested number and what was found, and these capped
        // values are also the counts reported in the result.
        int realProbMale = 0, realProFemale = 0;
        realProbMale = probMale;
        if (listMale.size() < probMale) {
            realProbMale = listMale.size();
        }
        realProFemale = probFemale;
        if (listFemale.size() < probFemale) {
            realProFemale = listFemale.size();
        }

        int indexMale = 0, indexFemale = 0;
        // Each step flips a coin for which list to try first and falls back to the other. A list
        // is preferred only while below its cap, and a fallback happens only once the other list
        // is at its cap. So the output holds exactly realProbMale robots and realProFemale hosted
        // users, each taken from the front of its list.
        for (int i = 0; i < realProbMale + realProFemale; i++) {
            Random r = new Random();
            boolean result = r.nextBoolean();
            //随机排序
            if (result) {
                if (indexFemale < listFemale.size() && indexFemale < realProFemale) {
                    listSearch.add(listFemale.get(indexFemale));
                    indexFemale++;
                } else if (indexMale < listMale.size()) {
                    listSearch.add(listMale.get(indexMale));
                    indexMale++;
                }
            } else {
                if (indexMale < listMale.size() && indexMale < realProbMale) {
                    listSearch.add(listMale.get(indexMale));
                    indexMale++;
                } else if (indexFemale < listFemale.size()) {
                    listSearch.add(listFemale.get(indexFemale));
                    indexFemale++;
                }
            }
        }

        queryResutl.setRealRobotCount(realProbMale);
        queryResutl.setRealGirlCount(realProFemale);
        queryResutl.setDatas(listSearch);

        return queryResutl;
    }

    /**
     * All robots with the given USERTYPE, in storage order.
     */
    public ArrayList<Robot> queryRobot(int userType) {
        ArrayList<Robot> mlist = new ArrayList<Robot>();
        StringBuilder sb;

        try {
            sb = new StringBuilder();
            sb.append("SELECT * FROM ROBOT");
            sb.append(" WHERE USERTYPE=?");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), new String[]{userType + ""});
            Robot r = null;
            while (c.moveToNext()) {
                r = new Robot(c.getLong(c.getColumnIndex("ROBOTID"))
                        , c.getInt(c.getColumnIndex("USERTYPE"))
                        , c.getInt(c.getColumnIndex("ROBOTTYPE"))
                        , c.getLong(c.getColumnIndex("USETIME"))
                        , c.getString(c.getColumnIndex("STARTTIME"))
                        , c.getString(c.getColumnIndex("ENDTIME"))
                        , c.getLong(c.getColumnIndex("LASTTIME"))
                        , c.getInt(c.getColumnIndex("ISTIMEBUCKET"))
                        , c.getInt(c.getColumnIndex("SCALETYPE")));
                mlist.add(r);
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * Returns the robot with this id, or null; if several rows matched, the last one read would
     * win.
     */
    public Robot queryRobot(long robotId) {
        Robot result = null;
        StringBuilder sb;
        try {
            sb = new StringBuilder();
            sb.append("SELECT * FROM ROBOT");
            sb.append(" WHERE ROBOTID=?");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), new String[]{robotId + ""});

            while (c.moveToNext()) {
                result = new Robot(c.getLong(c.getColumnIndex("ROBOTID"))
                        , c.getInt(c.getColumnIndex("USERTYPE"))
                        , c.getInt(c.getColumnIndex("ROBOTTYPE"))
                        , c.getLong(c.getColumnIndex("USETIME"))
                        , c.getString(c.getColumnIndex("STARTTIME"))
                        , c.getString(c.getColumnIndex("ENDTIME"))
                        , c.getLong(c.getColumnIndex("LASTTIME"))
                        , c.getInt(c.getColumnIndex("ISTIMEBUCKET"))
                        , c.getInt(c.getColumnIndex("SCALETYPE")));
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Every row of ROBOT, unfiltered and unordered.
     */
    public ArrayList<Robot> queryRobot() {
        ArrayList<Robot> mlist = new ArrayList<Robot>();
        StringBuilder sb;

        try {
            sb = new StringBuilder();
            sb.append("SELECT * FROM ROBOT");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), null);
            Robot r = null;
            while (c.moveToNext()) {
                r = new Robot(c.getLong(c.getColumnIndex("ROBOTID"))
                        , c.getInt(c.getColumnIndex("USERTYPE"))
                        , c.getInt(c.getColumnIndex("ROBOTTYPE"))
                        , c.getLong(c.getColumnIndex("USETIME"))
                        , c.getString(c.getColumnIndex("STARTTIME"))
                        , c.getString(c.getColumnIndex("ENDTIME"))
                        , c.getLong(c.getColumnIndex("LASTTIME"))
                        , c.getInt(c.getColumnIndex("ISTIMEBUCKET"))
                        , c.getInt(c.getColumnIndex("SCALETYPE")));
                mlist.add(r);
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * Ids of robots with USERTYPE 2, the same set queryV3NeedDelRobot returns as full objects.
     */
    public ArrayList<Long> queryRobotIds() {
        ArrayList<Long> mlist = new ArrayList<Long>();
        StringBuilder sb;

        try {
            sb = new StringBuilder();
            sb.append("SELECT ROBOTID FROM ROBOT");
            sb.append(" WHERE USERTYPE=2");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), null);
            while (c.moveToNext()) {
                mlist.add(c.getLong(c.getColumnIndex("ROBOTID")));
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * Sets usage state, use time and the ISFIRST flag that decides which of the two V3 queries
     * returns the robot.
     */
    public void updateRobot(long robotId, int userType, long useTime, int isFirst) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE ROBOT SET USERTYPE=?, USETIME=?, ISFIRST=?");
            sb.append(" WHERE ROBOTID=?");

            String sql = sb.toString();
            Object[] strs = {userType, useTime, isFirst, robotId};
            getWritableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the four-argument form but leaves ISFIRST untouched.
     */
    public void updateRobot(long robotId, int userType, long useTime) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE ROBOT SET USERTYPE=?, USETIME=?");
            sb.append(" WHERE ROBOTID=?");

            String sql = sb.toString();
            Object[] strs = {userType, useTime, robotId};
            getWritableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes USETYPE, the column queryVisitLoveRobot filters on.
     */
    public void updateVisitLoveRobot(long robotId, int userType) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE ROBOTVISITLOVE SET USETYPE=?");
            sb.append(" WHERE ROBOTID=?");

            String sql = sb.toString();
            Object[] strs = {userType, robotId};
            getWritableDatabase().execSQL(sql, strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts robots of the given ROBOTTYPE (the parameter is named userType) with USERTYPE 2 whose
     * USETIME falls within startTime..endTime, both ends inclusive.
     */
    public int queryRobotUseCountInTime(int userType, long startTime, long endTime) {
        StringBuilder sb;
        int result = 0;

        try {
            sb = new StringBuilder();
            sb.append("SELECT ROBOTID FROM ROBOT");
            sb.append(" WHERE ROBOTTYPE=?");
            sb.append(" AND USERTYPE=2");
            sb.append(" AND (USETIME>=? AND USETIME<=?)");

            Cursor c = getReadableDatabase().rawQuery(sb.toString(), new String[]{String.valueOf(userType), String.valueOf(startTime), String.valueOf(endTime)});
            result = c.getCount();
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Writes a message into MESSAGECHAT when getIsChat() is 1 and into MESSAGE otherwise. Messages
     * with an empty id are skipped. The 24 values must stay in the same order as the column list.
     * If PARM holds a message list, each entry is also written to MESSAGE, always that table, with
     * ISREAD forced to 1.
     */
    private synchronized void insertOrReplaceMessage(Message message) {
        try {
            if (message == null || TextUtils.isEmpty(message.getMsgId()))
                return;

            // Traces every message write, including the calling thread's name, under the fixed tag
            // "RobotMsgSendThread".
            FileLogger.debug("RobotMsgSendThread", "insertOrReplaceMessage:" + message.toString() + " thread name: " + Thread.currentThread().getName());
            String sql = null;
            if (message.getIsChat() == 1)
                sql = "INSERT OR REPLACE INTO MESSAGECHAT(FROMID,TOID,MSGID,MSTTIME,TYPE,TEXT,MSGTIME,URL,LENGTH,FILENAME,ADDR,LAT,LNG,TIMELENGTH,COVERIMG,MSGTYPE,ISREAD,EXTRATYPE, GIFTCODE, GIFTNUM, PARM,GIFTCHARMNUMBER, ISDESTROY, BACKTYPE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            else
                sql = "INSERT OR REPLACE INTO MESSAGE(FROMID,TOID,MSGID,MSTTIME,TYPE,TEXT,MSGTIME,URL,LENGTH,FILENAME,ADDR,LAT,LNG,TIMELENGTH,COVERIMG,MSGTYPE,ISREAD,EXTRATYPE, GIFTCODE, GIFTNUM, PARM,GIFTCHARMNUMBER, ISDESTROY, BACKTYPE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            getWritableDatabase().execSQL(sql, new Object[]{message.getFromId(), message.getToId(), message.getMsgId(),
                    message.getMstTime(), message.getType(),
                    message.getText(), message.getMsgTime(), message.getUrl(),
                    message.getLength(), message.getFileName(), message.getAddr(),
                    message.getLat(), message.getLng(), message.getTimeLength(),
                    message.getCoverImg(), message.getMsgType(), message.getIsRead(), message.getExtraType(),
            message.getGiftCode(), message.getGiftNum(), message.getParm(), message.getGiftCharmNumber(),
            message.getIsDestroy(),message.getBacktype()});
            // 参数里附带的消息列表也保存到MESSAGE表，并标记为已读
            if (!TextUtils.isEmpty(message.getParm()) && message.isNeedSaveParamMsg() && message.getParm().contains("fromId")) {
                // PARM must be a JSON array of Message here. A JSON object containing "fromId"
                // makes parseArray throw; the outer catch then skips the embedded messages, but
                // the main row is already written.
                ArrayList<Message> messages = (ArrayList<Message>) JSON.parseArray(message.getParm(), Message.class);
                if (messages != null && messages.size() > 0) {
                    for (Message mst : messages) {
                        // Each embedded message has its own try, so one bad entry does not stop
                        // the rest.
                        try {
                            mst.setIsRead(1);
                            getWritableDatabase().execSQL("INSERT OR REPLACE INTO MESSAGE(FROMID,TOID,MSGID,MSTTIME,TYPE,TEXT,MSGTIME,URL,LENGTH,FILENAME,ADDR,LAT,LNG,TIMELENGTH,COVERIMG,MSGTYPE,ISREAD,EXTRATYPE, GIFTCODE, GIFTNUM, PARM,GIFTCHARMNUMBER, ISDESTROY, BACKTYPE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                    new Object[]{mst.getFromId(), mst.getToId(), mst.getMsgId(),
                                    mst.getMstTime(), mst.getType(),
                                    mst.getText(), mst.getMsgTime(), mst.getUrl(),
                                    mst.getLength(), mst.getFileName(), mst.getAddr(),
                                    mst.getLat(), mst.getLng(), mst.getTimeLength(),
                                    mst.getCoverImg(), mst.getMsgType(), mst.getIsRead(), mst.getExtraType(),
                                    mst.getGiftCode(), mst.getGiftNum(), mst.getParm(), mst.getGiftCharmNumber(),
                                    mst.getIsDestroy(), mst.getBacktype()});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TIME is stamped with the current time on every write, and the robot message queries sort by
     * it. Messages with an empty id are skipped.
     */
    private synchronized boolean insertOrReplaceRobotMsg(RobotMessage rmsg) {
        try {
            if (rmsg == null || TextUtils.isEmpty(rmsg.getMsgId()))
                return false;

            String sql = "INSERT OR REPLACE INTO ROBOTMSG(MSGID,ROBOTID,MSGTYPE,TYPE,TEXT,URL,POTOURL,TIMELENGTH,TIME, COVERIMG, MODE, ISDESTROY, BACKTYPE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            getWritableDatabase().execSQL(sql, new Object[]{rmsg.getMsgId(), rmsg.getRobotId(), rmsg.getMsgType(), rmsg.getType(),
                    rmsg.getContent(), rmsg.getDownUrl(), rmsg.getUrlPhoto(), rmsg.getTimelength(),
                    new Date().getTime(), rmsg.getCoverImg(), rmsg.getMode(), rmsg.getIsDestroy(), rmsg.getBacktype()});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Writes unconditionally, including ISTIMEBUCKET. Columns not listed, such as LASTTIME,
     * SCALETYPE and ISFIRST, are not carried over from a row this statement replaces.
     */
    public synchronized boolean insertOrRelpaceRobotForTimeBucket(Robot robot) {
        try {
            if (robot == null || robot.getRobotId() <= 0)
                return false;
            String sql = "INSERT OR REPLACE INTO ROBOT(ROBOTID,ROBOTTYPE,USERTYPE,USETIME,STARTTIME,ENDTIME,ISTIMEBUCKET) VALUES (?,?,?,?,?,?,?)";

            getWritableDatabase().execSQL(sql, new Object[]{robot.getRobotId(), robot.getRobotType(), robot.getUseType(), robot.getUseTime(),
                    robot.getStartTime(), robot.getEndTime(), robot.getIsTimeBucket()});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Inserts only when no row with this ROBOTID exists, so an existing robot's state is never
     * overwritten. Returns true when the row already exists and false otherwise, including after a
     * successful insert.
     */
    public synchronized boolean insertOrRelpaceRobotOffline(Robot robot) {
        try {
            if (robot == null || robot.getRobotId() <= 0)
                return false;

            Cursor mcursor = getReadableDatabase().rawQuery(
                    "SELECT ROBOTID FROM ROBOT WHERE ROBOTID=?", new String[]{String.valueOf(robot.getRobotId())});

            if (mcursor != null && mcursor.getCount() >= 1) {
                mcursor.close();
                return true;
            } else {
                String sql = "INSERT OR REPLACE INTO ROBOT(ROBOTID,ROBOTTYPE,USERTYPE,USETIME,STARTTIME,ENDTIME) VALUES (?,?,?,?,?,?)";

                getWritableDatabase().execSQL(sql, new Object[]{robot.getRobotId(), robot.getRobotType(), robot.getUseType(), robot.getUseTime(),
                        robot.getStartTime(), robot.getEndTime()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same existence check as insertOrRelpaceRobotOffline, but the new row also stores SCALETYPE;
     * the true/false meaning is the same.
     */
    public synchronized boolean insertOrRelpaceRobot(Robot robot) {
        try {
            if (robot == null || robot.getRobotId() <= 0)
                return false;

            Cursor mcursor = getReadableDatabase().rawQuery(
                    "SELECT ROBOTID FROM ROBOT WHERE ROBOTID=?", new String[]{String.valueOf(robot.getRobotId())});

            if (mcursor != null && mcursor.getCount() >= 1) {
                mcursor.close();
                return true;
            } else {
                String sql = "INSERT OR REPLACE INTO ROBOT(ROBOTID,ROBOTTYPE,USERTYPE,USETIME,STARTTIME,ENDTIME,SCALETYPE) VALUES (?,?,?,?,?,?,?)";

                getWritableDatabase().execSQL(sql, new Object[]{robot.getRobotId(), robot.getRobotType(), robot.getUseType(), robot.getUseTime(),
                        robot.getStartTime(), robot.getEndTime(), robot.getScaleType()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Inserts a ROBOTVISITLOVE row only if the id is absent. Returns true when it already exists,
     * false otherwise.
     */
    public synchronized boolean insertOrRelpaceVisitLoveRobot(RobotVisitLove robotVisit) {
        try {
            if (robotVisit == null || robotVisit.getRobotId() <= 0)
                return false;

            Cursor mcursor = getReadableDatabase().rawQuery(
                    "SELECT ROBOTID FROM ROBOTVISITLOVE WHERE ROBOTID=?", new String[]{String.valueOf(robotVisit.getRobotId())});

            if (mcursor != null && mcursor.getCount() >= 1) {
                mcursor.close();
                return true;
            } else {
                String sql = "INSERT OR REPLACE INTO ROBOTVISITLOVE(ROBOTID, USETYPE, USETIME) VALUES (?,?,?)";

                getWritableDatabase().execSQL(sql, new Object[]{robotVisit.getRobotId(), robotVisit.getUseType(), robotVisit.getUseTime()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Writes the contact's preview row into the main list, RECENTCONTACT.
     */
    private synchronized void insertOrReplaceRecentContact(RecentContact recentContact) {
        try {
            if (recentContact != null) {
                String sql = "INSERT OR REPLACE INTO RECENTCONTACT(UNREADCOUNT,TYPE,TEXT,USERID,MSGTIME,MSGID) VALUES (?,?,?,?,?,?)";

                getWritableDatabase().execSQL(sql, new Object[]{recentContact.getUnreadcount(), recentContact.getType(),
                        recentContact.getText(), recentContact.getUserId(), recentContact.getMsgTime(),
                        recentContact.getMsgId()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts say-hi contacts whose preview message, joined through MSGID, has a MSGTIME inside
     * today. The count has to exceed 100: 100 gives false, 101 gives true. A failed query leaves
     * -1 and returns false. The bounds are numbers written into the SQL as decimal text.
     */
    private boolean hasReceiverTodayMaxSayhiMessage() {
        Cursor c = null;
        int count = -1;
        try {
            long nowtimemis = new Date().getTime();
            String datestr = new SimpleDateFormat("yyyy-MM-dd").format(nowtimemis).toString();
            long timestart = 0, timeend = 0;
            try {
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                timestart = sdr.parse(datestr + " 00:00:00").getTime();
                timeend = sdr.parse(datestr + " 23:59:59").getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String sql = "SELECT COUNT(*) FROM (RECENTCONTACTSAYHI INNER JOIN MESSAGE ON RECENTCONTACTSAYHI.MSGID = MESSAGE.MSGID) WHERE MESSAGE.MSGTIME <="
                    + timeend + " AND MESSAGE.MSGTIME >=" + timestart;

            c = getWritableDatabase().rawQuery(sql, null);
            if (c != null && c.moveToNext()) {
                count = c.getInt(0);
            } else {
                count = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        boolean result = false;
        if (count > 100) {
            result = true;
        }
        return result;
    }

    /**
     * isChat writes straight to RECENTCONTACTCHAT. Otherwise the contact goes to the main list or
     * the say-hi list. A type 1 contact not yet in the main list goes to the say-hi list, unless
     * today's say-hi count is over the cap, in which case it is dropped. Any other case writes to
     * RECENTCONTACT. For types other than 1 it also posts a DelRecentSayhiEnitiy event and deletes
     * the say-hi row.
     */
    public synchronized void insertRecentContactSayhiOrChat(RecentContact recentContact, int type, boolean isChat) {
        if (isChat) {
            if (recentContact != null) {
                try {
                    String sql = "INSERT OR REPLACE INTO RECENTCONTACTCHAT(UNREADCOUNT,TYPE,TEXT,USERID,MSGTIME,MSGID) VALUES (?,?,?,?,?,?)";

                    getWritableDatabase().execSQL(sql, new Object[]{recentContact.getUnreadcount(), recentContact.getType(),
                            recentContact.getText(), recentContact.getUserId(), recentContact.getMsgTime(),
                            recentContact.getMsgId()});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // This lookup sits outside the try, so a null contact on the non-chat path throws to
            // the caller.
            boolean hasRecent = queryHasRecentCantactForChat(recentContact.getUserId());

            try {
                if (!hasRecent && type == 1) {
                    if (!hasReceiverTodayMaxSayhiMessage())
                        insertOrReplaceRecentContactSayhi(recentContact);
                } else if (!hasRecent && type != 1) {
                    // Goes through insertOrReplace, which lands in insertOrReplaceRecentContact.
                    // The Java monitor is re-entrant, so calling that synchronized method while
                    // holding the same lock does not block.
                    insertOrReplace(recentContact);
                    EventBus.getDefault().post(new DelRecentSayhiEnitiy(recentContact.getUserId()));// 通知从打招呼列表中移除该联系人
                    delRecentCantanctFromSayHi(recentContact.getUserId());
                } else if (hasRecent && type == 1) {
                    insertOrReplace(recentContact);
                } else if (hasRecent && type != 1) {
                    insertOrReplace(recentContact);
                    EventBus.getDefault().post(new DelRecentSayhiEnitiy(recentContact.getUserId()));
                    delRecentCantanctFromSayHi(recentContact.getUserId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the preview row into RECENTCONTACTSAYHI; a null contact is ignored.
     */
    private synchronized void insertOrReplaceRecentContactSayhi(RecentContact recentContact) {
        try {
            if (recentContact != null) {
                String sql = "INSERT OR REPLACE INTO RECENTCONTACTSAYHI(UNREADCOUNT,TYPE,TEXT,USERID,MSGTIME,MSGID) VALUES (?,?,?,?,?,?)";

                getWritableDatabase().execSQL(sql, new Object[]{recentContact.getUnreadcount(), recentContact.getType(),
                        recentContact.getText(), recentContact.getUserId(), recentContact.getMsgTime(),
                        recentContact.getMsgId()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a full profile. The 55 values in objs must follow the column list position by
     * position, so adding a column means editing both in the same place. The last value is the
     * user id again, for the subquery that carries the existing LASTSAYHITIME forward; a new user
     * gets NULL there.
     */
    private synchronized void insertOrReplaceUserInfo(UserInfo userInfo) {
        try {
            // getUserId returns an object type here; a null id skips the write, as a NULL key
            // could not be matched later.
            if (userInfo == null || userInfo.getUserId() == null)
                return;

            Object[] objs = {userInfo.getId(), userInfo.getKidney(), userInfo.getWeight(), userInfo.getFavorite(),
                    userInfo.getLiveTogether(),
                    userInfo.getLoveType(), userInfo.getMarrySex(), userInfo.getMarriageStatus(),
                    userInfo.getEducationLevel(), userInfo.getCity(), userInfo.getProvince(),
                    userInfo.getAge(), userInfo.getSex(), userInfo.getStar(),
                    userInfo.getHasChild(), userInfo.getHasLoveOther(), userInfo.getHasRoom(),
                    userInfo.getHasCar(),
                    userInfo.getNickName(), userInfo.getWageMax(), userInfo.getWageMin(),
                    userInfo.getBirthday(), userInfo.getUserId(), userInfo.getProfession(),
                    userInfo.getBlood(), userInfo.getDescribe(), userInfo.getHeight(),
                    userInfo.getCharmPart(), userInfo.getLoginTime(), userInfo.getPhotoUrl(),
                    userInfo.getPhotoStatus(), userInfo.getD1Status(), userInfo.getStatus(),
                    userInfo.getSystemName(), userInfo.getUserName(), userInfo.getVip(),
                    userInfo.getVipLable(),userInfo.getUserType(),userInfo.getQq(),
                    userInfo.getQqStatus(),userInfo.getWx(),userInfo.getWxStatus(),
                    userInfo.getEmail(),userInfo.getDatingPurpose(),userInfo.getIndulged(),userInfo.getMeetPlace(),
                    userInfo.getLovePlace(),userInfo.getPointCity(),userInfo.getPointProvince(),userInfo.getLikeNum(),
                    userInfo.getPhotoType(),userInfo.getPhoneMobile(),userInfo.getDistance(),userInfo.getLockedStatus(),userInfo.getUserId()};

            StringBuilder buffer = new StringBuilder();
            buffer.append("INSERT OR REPLACE INTO USERINFO");
            buffer.append("(");
            buffer.append("ID, KIDNEY, WEIGHT, FAVORITE, LIVETOGETHER,");
            buffer.append("LOVETYPE, MARRYSEX, MARRIAGESTATUS, EDUCATIONLEVEL, CITY,");
            buffer.append("PROVINCE, AGE, SEX, STAR, HASCHILD,");
            buffer.append("HASLOVEOTHER, HASROOM, HASCAR, NICKNAME, WAGEMAX,");
            buffer.append("WAGEMIN, BIRTHDAY, USERID, PROFESSION, BLOOD,");
            buffer.append("DESCRIBE, HEIGHT, CHARMPART, LOGINTIME, PHOTOURL,");
            buffer.append("PHOTOSTATUS, D1STATUS, STATUS, SYSTEMNAME, USERNAME,");
            buffer.append("VIP, VIPLABLE, USERTYPE, QQ, QQSTATUS,");
            buffer.append("WX, WXSTATUS, EMAIL, DATINGPURPOSE, INDULGED,");
            buffer.append("MEETPLACE, LOVEPLACE, POINTCITY, POINTPROVINCE, LIKENUM,");
            buffer.append("PHOTOTYPE, PHONEMOBILE, DISTANCE, LOCKSTATUS, LASTSAYHITIME");//LASTSAYHITIME取原有值，避免替换时被清为空
            buffer.append(")");
            buffer.append(" ");
            buffer.append("VALUES");
            buffer.append(" ");
            buffer.append("(");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,(SELECT LASTSAYHITIME FROM USERINFO WHERE USERID=?)");
            buffer.append(")");

            getWritableDatabase().execSQL(buffer.toString(), objs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caller must pass 21 values: the 20 listed columns in order, then the user id again for the
     * LASTSAYHITIME subquery. Other USERINFO columns are not carried over from a row this
     * statement replaces.
     */
    public synchronized void insertOrReplaceUserInfoFromYue(Object... objs) {
        try {
            if (objs == null || objs.length <= 0)
                return;

            StringBuilder buffer = new StringBuilder();
            buffer.append("INSERT OR REPLACE INTO USERINFO");
            buffer.append("(");
            buffer.append("ID, MARRIAGESTATUS, EDUCATIONLEVEL, CITY, PROVINCE,");
            buffer.append("AGE, HASROOM, HASCAR, NICKNAME,");
            buffer.append("WAGEMAX, WAGEMIN, USERID, PROFESSION, DESCRIBE,");
            buffer.append("HEIGHT, PHOTOURL, VIP, VIPLABLE, USERTYPE, DISTANCE, LASTSAYHITIME");
            buffer.append(")");
            buffer.append(" ");
            buffer.append("VALUES");
            buffer.append(" ");
            buffer.append("(");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?,?,?,");
            buffer.append("(SELECT LASTSAYHITIME FROM USERINFO WHERE USERID=?)");
            buffer.append(")");

            getWritableDatabase().execSQL(buffer.toString(), objs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips a null list or a non-positive user id. The seven values match the seven listed columns
     * in order.
     */
    private synchronized void insertOrReplacePhotelist(PhotoList photoList) {
        try {
            if (photoList == null || photoList.getUserid() <= 0)
                return;

            Object[] objs = {photoList.getUserid(), photoList.getType(), photoList.getSoreOrder(),
                    photoList.getDescribe(), photoList.getPhotoUrlBig(), photoList.getPhotoUrlSmall(),
                    photoList.getStatus()};

            StringBuilder buffer = new StringBuilder();
            buffer.append("INSERT OR REPLACE INTO PHOTOLIST");
            buffer.append("(");
            buffer.append("USERID, TYPE, SOREORDER, DESCRIBE, PHOTOURLBIG,");
            buffer.append("PHOTOURLSMALL, STATUS");
            buffer.append(")");
            buffer.append(" ");
            buffer.append("VALUES");
            buffer.append(" ");
            buffer.append("(");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?");
            buffer.append(")");

            getWritableDatabase().execSQL(buffer.toString(), objs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips a null object or a non-positive user id. The eight values follow the column order
     * CITY, PROVINCE, AGE, WAGE, HEIGHT, USERID, MARRIAGESTATUS, EDUCATIONLEVEL.
     */
    private synchronized void insertOrReplaceLoveInfo(LoveInfo loveInfo) {
        try {
            if (loveInfo == null || loveInfo.getUserId() <= 0)
                return;

            Object[] objs = {loveInfo.getCity(), loveInfo.getProvince(), loveInfo.getAge(),
                    loveInfo.getWage(), loveInfo.getHeight(), loveInfo.getUserId(),
                    loveInfo.getMarriageStatus(), loveInfo.getEducationLevel()};

            StringBuilder buffer = new StringBuilder();
            buffer.append("INSERT OR REPLACE INTO LOVEINFO");
            buffer.append("(");
            buffer.append("CITY, PROVINCE, AGE, WAGE, HEIGHT,");
            buffer.append("USERID, MARRIAGESTATUS, EDUCATIONLEVEL");
            buffer.append(")");
            buffer.append(" ");
            buffer.append("VALUES");
            buffer.append(" ");
            buffer.append("(");
            buffer.append("?,?,?,?,?,");
            buffer.append("?,?,?");
            buffer.append(")");

            getWritableDatabase().execSQL(buffer.toString(), objs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the friend id under USERID with its type as FTYPE, the columns
     * queryFriendTypeByUserid and the recent-chat joins read.
     */
    private synchronized void insertOrReplaceFriendInfo(FriendInfo friendInfo) {
        try {
            if (friendInfo == null || friendInfo.getFriendId() <= 0)
                return;

            Object[] objs = {friendInfo.getFriendId(), friendInfo.getType()};

            String sql = "INSERT OR REPLACE INTO FRIENDINFO(USERID,FTYPE) VALUES (?, ?)";

            getWritableDatabase().execSQL(sql, objs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a trade number against a user id; queryUserOrders reads these back and
     * delWXOrderInfoByUserId removes them.
     */
    private synchronized void insertOrReplaceWXOrderInfo(WXOrderInfoEntity entity) {
        try {
            if (entity == null || entity.getUserId() <= 0)
                return;

            Object[] objs = {entity.getOutTradeNo(), entity.getUserId()};

            String sql = "INSERT OR REPLACE INTO WXORDERINFOENTITY(OUTTRADENO,USERID) VALUES (?,?)";

            getWritableDatabase().execSQL(sql, objs);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes a row only when both the user id and the trade number match.
     */
    public void delWXOrderInfoByUserId(long userId, String outTradeNo) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("DELETE FROM WXORDERINFOENTITY WHERE USERID=? AND OUTTRADENO=?");

            getWritableDatabase().execSQL(sb.toString(), new String[]{userId + "", outTradeNo});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Column names, including TIEMLENGTH, are used exactly as the schema spells them. The seven
     * values follow that order.
     */
    private synchronized void insertOrReplaceUserVoice(UserVoiceEntity entity) {
        try {
            if (entity == null || entity.getUserId() <= 0)
                return;

            Object[] objs = {entity.getUserId(), entity.getId(), entity.getTimeLength(),
                    entity.getFilename(), entity.getUrl(), entity.getLength(),
                    entity.getStatus()};

            String sql = "INSERT OR REPLACE INTO USERVOICEENTITY(USERID,ID,TIEMLENGTH,FILENAME,URL,LENGTH,STATUS) VALUES (?,?,?,?,?,?,?)";

            getWritableDatabase().execSQL(sql, objs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same layout as the voice table plus COVERIMG, eight values in column order.
     */
    private synchronized void insertOrReplaceUserVideo(UserVideoEntity entity) {
        try {
            if (entity == null || entity.getUserId() <= 0)
                return;

            Object[] objs = {entity.getUserId(), entity.getId(), entity.getTimeLength(),
                    entity.getFilename(), entity.getUrl(), entity.getLength(),
                    entity.getCoverImg(), entity.getStatus()};

            String sql = "INSERT OR REPLACE INTO USERVIDEOENTITY(USERID,ID,TIEMLENGTH,FILENAME,URL,LENGTH,COVERIMG,STATUS) VALUES (?,?,?,?,?,?,?,?)";

            getWritableDatabase().execSQL(sql, objs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips non-positive ids; these rows are what checkTodaySeeCount and canSee read.
     */
    private synchronized void insertOrReplaceSeeLevel(SeeLevelInfo sl) {
        try {
            if (sl == null || sl.getSeeUserId() <= 0)
                return;

            Object[] objs = {sl.getSeeUserId(), sl.getSeeTime(), sl.getSeeType()};

            String sql = "INSERT OR REPLACE INTO SEELEVLE(SEEUSERID,SEETIME,SEETYPE) VALUES (?,?,?)";

            getWritableDatabase().execSQL(sql, objs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a gift code's image, name and charm number; queryChatMessageByLimit reads them
     * through queryGiftInfo to fill in gift messages.
     */
    private synchronized void insertOrReplaceGiftInfo(GiftInfoEnitiy enitiy) {
        try {
            if (enitiy == null)
                return;

            String sql = "INSERT OR REPLACE INTO GIFTINFO(CODE, IMGURL, NAME, CHARMNUMBER) VALUES (?, ?, ?, ?)";

            getWritableDatabase().execSQL(sql, new Object[]{enitiy.getCode(), enitiy.getImgUrl(), enitiy.getName(), enitiy.getCharmNumber()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips only a null object; every field is written as given.
     */
    private synchronized void insertOrReplaceExchangeRecord(ExchangeRecordEntity enitiy) {
        try {
            if (enitiy == null)
                return;

            String sql = "INSERT OR REPLACE INTO EXCHANGERECORD(SUBJECT, TOTALFEE, EXCHANGETYPE,AUDITDESC,AUDITSTATUS,CREATETIME,USERID) VALUES (?, ?, ?,?, ?, ?,?)";

            getWritableDatabase().execSQL(sql, new Object[]{enitiy.getSubject(), enitiy.getTotalFee(), enitiy.getExchangeType(),
                    enitiy.getAuditDesc(), enitiy.getAuditStatus(), enitiy.getCreateTime(), enitiy.getUserId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips a null id; queryOpenChatUser checks for the row.
     */
    private synchronized void insertOrReplaceOpenChatUser(Long usrId) {
        try {
            if (usrId == null)
                return;

            String sql = "INSERT OR REPLACE INTO OPENCHATUSER(USERID) VALUES (?)";

            getWritableDatabase().execSQL(sql, new Object[]{usrId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored id, or null when the user is absent or the query fails.
     */
    public Long queryOpenChatUser(long usrId) {
        Long usrid = null;
        try {
            String sql = "SELECT * FROM OPENCHATUSER WHERE USERID=" + usrId;
            Cursor c = getReadableDatabase().rawQuery(sql, null);
            if (c != null && c.moveToNext()) {
                usrid = c.getLong(c.getColumnIndex("USERID"));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usrid;
    }

    /**
     * Stores one pending order; queryPayOrderList lists them and delPayOrder removes them.
     */
    private synchronized void insertOrReplacePayOrder(PayOrder entity) {
        try {
            if (entity == null)
                return;

            String sql = "INSERT OR REPLACE INTO PAYORDER(PAYTYPE, ORDERID, GOODID, USERID) VALUES (?, ?, ?, ?)";

            getWritableDatabase().execSQL(sql, new Object[]{entity.getPayType(), entity.getOrderId(), entity.getGoodId(), entity.getUserId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The eleven values follow the listed columns; queryVChatFollow reads them back by position.
     */
    public synchronized void insertOrReplaceVChatFollow(VChatEnity enity) {
        try {
            if (enity == null)
                return;

            String sql = "INSERT OR REPLACE INTO VCHATFOLLOW(CHAT_ID, USER_ID, PRICE, REMARK,NICK_NAME,PHOTOURL,VOICE_URL,LABEL,USER_TYPE,TIME_LENGTH,ONLINESTATUS) VALUES (?, ?,?,?,?,?,?,?,?,?,?)";

            getWritableDatabase().execSQL(sql,
                    new Object[]{
                            enity.getChatId(),
                            enity.getUserId(),
                            enity.getPrice(),
                            enity.getRemark(),
                            enity.getNickName(),
                            enity.getPhotoUrl(),
                            enity.getVoiceUrl(),
                            enity.getLabel(),
                            enity.getUserType(),
                            enity.getTimelength(),
                            enity.getOnlineStatus()
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All orders stored for the user, or an empty list.
     */
    public ArrayList<PayOrder> queryPayOrderList(long usrId) {
        ArrayList<PayOrder> list = new ArrayList<PayOrder>();
        try {
            String sql = "SELECT * FROM PAYORDER WHERE USERID=" + usrId;
            Cursor c = getReadableDatabase().rawQuery(sql, null);
            while (c.moveToNext()) {
                PayOrder entity = new PayOrder(c.getInt(c.getColumnIndex("PAYTYPE")),
                        c.getString(c.getColumnIndex("ORDERID")),
                        c.getLong(c.getColumnIndex("USERID")),
                        c.getInt(c.getColumnIndex("GOODID")));
                list.add(entity);
            }

            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Deletes only the order matching both the user id and the order id.
     */
    public void delPayOrder(long userId, String orderId) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("DELETE FROM PAYORDER WHERE USERID=? AND ORDERID=?");

            getWritableDatabase().execSQL(sb.toString(), new String[]{userId + "", orderId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the code is not stored or the query fails.
     */
    public GiftInfoEnitiy queryGiftInfo(int code) {
        GiftInfoEnitiy enity = null;
        try {
            String sql = "SELECT * FROM GIFTINFO WHERE CODE=" + code;
            Cursor c = getReadableDatabase().rawQuery(sql, null);
            if (c != null && c.moveToNext()) {
                enity = new GiftInfoEnitiy(c.getInt(c.getColumnIndex("CODE")),
                        c.getString(c.getColumnIndex("IMGURL")),
                        c.getString(c.getColumnIndex("NAME")),
                        c.getLong(c.getColumnIndex("CHARMNUMBER")));
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enity;
    }

    /**
     * Updates the three fields of an existing code and never inserts. It has no try, so a null
     * database or SQL error reaches the caller.
     */
    public void updateGiftInfo(GiftInfoEnitiy enity) {
        if (enity != null) {
            String sql = "UPDATE GIFTINFO SET IMGURL = ? ,NAME = ?,CHARMNUMBER = ? WHERE CODE=" + enity.getCode();
            getWritableDatabase().execSQL(sql, new Object[]{enity.getImgUrl(), enity.getName(), enity.getCharmNumber()});
        }
    }

    /**
     * Every stored gift, in storage order.
     */
    public ArrayList<GiftInfoEnitiy> queryAllGiftInfo() {
        ArrayList<GiftInfoEnitiy> list = new ArrayList<GiftInfoEnitiy>();
        try {
            Cursor c = getReadableDatabase().rawQuery("SELECT * FROM GIFTINFO", null);
            while (c.moveToNext()) {
                GiftInfoEnitiy enity = new GiftInfoEnitiy(c.getInt(c.getColumnIndex("CODE")),
                        c.getString(c.getColumnIndex("IMGURL")),
                        c.getString(c.getColumnIndex("NAME")),
                        c.getLong(c.getColumnIndex("CHARMNUMBER")));
                list.add(enity);
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Looks up by exact CREATETIME text, returning the first match or null.
     */
    public ExchangeRecordEntity queryExchangeRecord(String createTime) {
        ExchangeRecordEntity enity = null;
        try {
            String sql = "SELECT * FROM EXCHANGERECORD WHERE CREATETIME=?";
            Cursor c = getReadableDatabase().rawQuery(sql, new String[]{createTime});
            if (c != null && c.moveToNext()) {
                enity = new ExchangeRecordEntity();
                enity.setSubject(c.getString(c.getColumnIndex("SUBJECT")));
                enity.setTotalFee(c.getFloat(c.getColumnIndex("TOTALFEE")));
                enity.setExchangeType(c.getInt(c.getColumnIndex("EXCHANGETYPE")));
                enity.setAuditDesc(c.getString(c.getColumnIndex("AUDITDESC")));
                enity.setAuditStatus(c.getInt(c.getColumnIndex("AUDITSTATUS")));
                enity.setCreateTime(c.getString(c.getColumnIndex("CREATETIME")));
                enity.setUserId(c.getLong(c.getColumnIndex("USERID")));
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enity;
    }

    /**
     * All trade numbers stored for the user.
     */
    public ArrayList<WXOrderInfoEntity> queryUserOrders(long userId) {
        ArrayList<WXOrderInfoEntity> list = new ArrayList<WXOrderInfoEntity>();
        try {
            String sql = "SELECT USERID, OUTTRADENO FROM WXORDERINFOENTITY WHERE USERID=" + userId;
            Cursor c = getReadableDatabase().rawQuery(sql, null);
            while (c.moveToNext()) {
                WXOrderInfoEntity o = new WXOrderInfoEntity(c.getLong(c.getColumnIndex("USERID")), c.getString(c.getColumnIndex("OUTTRADENO")));
                list.add(o);
            }

            if (c != null) c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Zeroes the unread counts of the two fixed ids in RECENTCONTACT, then deletes their rows.
     * initDao calls this after every open.
     */
    public void cleanVistiLoveUnReadCount() {
        cleanRecentUnReadNumber(-10001L, 1);
        cleanRecentUnReadNumber(-10002L, 1);
        delVisitLoveFromRecentDB();
    }

    /**
     * Writes one statement per entry with no enclosing transaction. A failure stops the loop, and
     * entries written before it stay.
     */
    public synchronized void insertOrReplaceCityCode(ArrayList<CityCodeEntiy> entitys) {
        try {
            if (entitys == null || entitys.size() <= 0)
                return;

            for (CityCodeEntiy c : entitys) {
                String sql = "INSERT OR REPLACE INTO CITYCODE(ID,AREAID,FATHERID,AREA) VALUES (?,?,?,?)";

                getWritableDatabase().execSQL(sql, new Object[]{c.getId(), c.getAreaId(), c.getFatherId(), c.getArea()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 330100 when no row has this exact AREA text or the query fails. If several rows
     * match, the last one read wins.
     */
    public int queryCodeByCity(String city) {
        Cursor c = null;
        int code = 330100;
        try {
            c = getReadableDatabase().rawQuery("SELECT AREAID FROM CITYCODE WHERE AREA=?", new String[]{city});
            while (c.moveToNext()) {
                code = c.getInt(c.getColumnIndex("AREAID"));
            }

            if (c != null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }


    public <T> void insertObjects(List<T> objList, Class<T> clz, boolean isReplace) {
        try {
            if (!clz.isAnnotationPresent(TableName.class)) {
                Logger.logDebug("\u627e\u4e0d\u5230\u5bf9\u5e94\u7684\u8868\uff0c\u8bf7\u67e5\u770b\u662f\u5426\u914d\u7f6etableName");
                return;
            }

            TableName annotation = clz.getAnnotation(TableName.class);
            String tableName = annotation.tableName();
            for (T obj : objList) {
                if (isReplace) {
                    ContentValues values = DbUtil.translate2ContentValues(obj);
                    getWritableDatabase().replace(tableName, null, values);
                } else {
                    ContentValues values = DbUtil.translate2ContentValues(obj, tableName, getReadableDatabase());
                    if (values != null) {
                        getWritableDatabase().insert(tableName, null, values);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(TAG, "insertObjects error" + e.getMessage());
        }
    }

    // 人气广播查询
    public RobotAdvertEnity queryRobotAdvert() {
        // First robotAdvert row with status 0, converted by DbUtil.cursorToBean. It has no try, so
        // a database error reaches the caller.
        return DbUtil.<RobotAdvertEnity>cursorToBean(
                getReadableDatabase().rawQuery("select * from robotAdvert where status = 0 limit 0,1", null), RobotAdvertEnity.class);
    }

    /**
     * Status-0 adverts ordered by sort. On error the list stays null, not empty, and the cursor is
     * closed in finally either way.
     */
    public List<RobotAdvertEnity> queryRobotAdverts() {
        List<RobotAdvertEnity> list = null;
        Cursor c = null;
        try {
            String sql = "select * from robotAdvert where status = 0 order by sort ";
            c = getReadableDatabase().rawQuery(sql, null);
            list = DbUtil.<RobotAdvertEnity>cursorToBeans(c, RobotAdvertEnity.class);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    //广告机器人
    public AdvertRobotEnity queryAdvertRobot() {
        AdvertRobotEnity entity = null;
        try {
            entity = DbUtil.<AdvertRobotEnity>cursorToBean(
                    getReadableDatabase().rawQuery("select * from advertRobot ORDER BY RANDOM() limit 1", null), AdvertRobotEnity.class);
        } catch (Exception e) {
            e.getMessage();
            entity = null;
        }

        return entity;
    }

    /**
     * Sets status 1, which removes the advert from the status-0 queries above.
     */
    public void updateAdvertAndRobot(int id) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("status", 1);
            getWritableDatabase().update("robotAdvert", cv, "id = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        }
    }

    /**
     * Returns isStatistics for the first advert whose content equals text, or -1 when there is
     * none.
     */
    public int queryRobotStatisByText(String text) {
        int value = -1;
        String sql;
        Cursor cursor = null;
        try {
            sql = "select isStatistics from robotAdvert where content = ?";
            cursor = getReadableDatabase().rawQuery(sql, new String[]{text});
            if (cursor != null && cursor.moveToNext()) {
                value = cursor.getInt(cursor.getColumnIndex("isStatistics"));
            }
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }


    /**
     * Returns the id of the first advert whose content equals text, or -1 when there is none.
     */
    public int quertRobotByContent(String text) {
        int id = -1;
        Cursor cursor = null;
        try {
            String sql = "select id from robotAdvert where content = ?";
            cursor = getReadableDatabase().rawQuery(sql, new String[]{text});
            if (cursor != null && cursor.moveToNext()) {
                id = cursor.getInt(cursor.getColumnIndex("id"));
            }
        } catch (Exception e) {
            Logger.logError(TAG, "quertRobotByContent error" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    //是否存在未读
    public boolean isUnReadAdvertExist() {
        boolean result = true;
        Cursor cursor = null;
        String sql;
        try {
            sql = String.format(
                    "select RECENTCONTACT.TYPE from RECENTCONTACT where RECENTCONTACT.TYPE = \"%s\" and RECENTCONTACT.UNREADCOUNT>0",
                    1000);
            cursor = getReadableDatabase().rawQuery(sql, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } catch (Exception e) {
            Logger.logError(TAG, "isUnReadAdvertExist error" + e.getMessage());
            result = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    //更新状态为已回复
    public void updateAdvertStatis(int id) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("isStatistics", 2);
            getWritableDatabase().update("robotAdvert", cv, "id = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        }
    }

    //取一条未读的人气广播机器人的最近联系人
    public RecentChatEntity queryRobotAdvertRecent() {
        RecentChatEntity entity = null;
        Cursor c = null;
        try {
            c = getInstance().getReadableDatabase()
                    .rawQuery("SELECT USERINFO.USERID, USERINFO.NICKNAME, USERINFO.PHOTOURL, USERINFO.VIP, USERINFO.VIPLABLE, USERINFO.CITY, USERINFO.PROVINCE, RECENTCONTACT.TEXT, RECENTCONTACT.TYPE, RECENTCONTACT.MSGTIME, RECENTCONTACT.UNREADCOUNT, RECENTCONTACT.MSGID, FRIENDINFO.FTYPE, USERINFO.USERTYPE FROM " +
                            "(RECENTCONTACT INNER JOIN USERINFO ON RECENTCONTACT.USERID = USERINFO.USERID)" +
                            " LEFT OUTER JOIN FRIENDINFO ON USERINFO.USERID = FRIENDINFO.USERID " +
                            " WHERE RECENTCONTACT.UNREADCOUNT>0 and RECENTCONTACT.TYPE=\"1000\"", null);
            if (c != null && c.moveToNext()) {
                entity = new RecentChatEntity(c.getLong(c.getColumnIndex("USERID")),
                        c.getString(c.getColumnIndex("TYPE")),
                        c.getString(c.getColumnIndex("TEXT")),
                        c.getString(c.getColumnIndex("MSGTIME")),
                        c.getString(c.getColumnIndex("NICKNAME")),
                        c.getString(c.getColumnIndex("PHOTOURL")),
                        c.getInt(c.getColumnIndex("VIP")),
                        c.getInt(c.getColumnIndex("VIPLABLE")),
                        c.getInt(c.getColumnIndex("UNREADCOUNT")),
                        c.getInt(c.getColumnIndex("CITY")),
                        c.getInt(c.getColumnIndex("PROVINCE")),
                        c.getInt(c.getColumnIndex("FTYPE")),
                        c.getInt(c.getColumnIndex("USERTYPE")),
                        c.getString(c.getColumnIndex("MSGID")));
            }
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return entity;
    }


    //更新最近联系人的时间
    public void updateAdvertMsgTime(long userId, String msgTime) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("MSGTIME", msgTime);
            getWritableDatabase().update("RECENTCONTACT", cv, "USERID = ?", new String[]{String.valueOf(userId)});
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        }
    }

    public GiftSendEnity queryUnShowGiftSend() {
        GiftSendEnity entity = null;
        String sql;
        Cursor c = null;

        try {
            sql = String.format("select * from %s where hasShow = 0 limit 0,1", GiftSendEnity.class.getAnnotation(TableName.class).tableName());
            c = getReadableDatabase().rawQuery(sql, null);
            entity = DbUtil.<GiftSendEnity>cursorToBean(c, GiftSendEnity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return entity;
    }

    /**
     * Sets hasShow 1 for id. update returns the number of rows changed, so the result is true
     * whenever no exception occurs, even if no row had that id.
     */
    public boolean updateUnShowGiftSend(int id) {
        boolean result = false;

        try {
            String tableName = GiftSendEnity.class.getAnnotation(TableName.class).tableName();
            ContentValues cv = new ContentValues();
            cv.put("hasShow", 1);
            result = getWritableDatabase().update(tableName, cv, "id = ?", new String[]{String.valueOf(id)}) >= 0;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Empties the gift-send table named by the annotation.
     */
    public void clearGiftSend() {
        try {
            String tableName = GiftSendEnity.class.getAnnotation(TableName.class).tableName();
            getWritableDatabase().execSQL("delete from " + tableName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The chat id is bound as text and compared with CHAT_ID.
     */
    public void deleteVChatFollow(long chatId) {
        try {
            getWritableDatabase().delete("VCHATFOLLOW", "CHAT_ID = ?", new String[]{chatId + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when a row with this CHAT_ID exists; false on error.
     */
    public boolean checkVChatFollow(long chatId) {
        boolean result = false;

        try {
            String sql = "select CHAT_ID from VCHATFOLLOW where CHAT_ID = " + chatId;
            Cursor c = getReadableDatabase().rawQuery(sql, null);
            if (c.moveToFirst())
                result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Columns are read by position, so the setter indexes must follow the SELECT list:
     * ONLINESTATUS is index 9 and TIME_LENGTH index 10, the reverse of the insert order.
     */
    public ArrayList<VChatEnity> queryVChatFollow() {
        ArrayList<VChatEnity> resultList = new ArrayList<VChatEnity>();
        Cursor c = null;
        try {
            String strSQL = "select CHAT_ID,USER_ID,PRICE,REMARK,NICK_NAME,PHOTOURL,VOICE_URL,LABEL,USER_TYPE,ONLINESTATUS,TIME_LENGTH from VCHATFOLLOW";
            c = getReadableDatabase().rawQuery(strSQL, null);
            if (c != null) {
                while (c.moveToNext()) {
                    VChatEnity ent = new VChatEnity();
                    ent.setChatId(c.getLong(0));
                    ent.setUserId(c.getLong(1));
                    ent.setPrice(c.getInt(2));
                    ent.setRemark(c.getString(3));
                    ent.setNickName(c.getString(4));
                    ent.setPhotoUrl(c.getString(5));
                    ent.setVoiceUrl(c.getString(6));
                    ent.setLabel(c.getString(7));
                    ent.setUserType(c.getInt(8));
                    ent.setOnlineStatus(c.getInt(9));
                    ent.setTimelength(c.getInt(10));
                    resultList.add(ent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }

    /**
     * Stores a video-chat record; getVChatDiamondMin() goes into the column VCAHTDM. LASTDT is not
     * set here.
     */
    public void insertVChatRecord(VChatRecordEnity enity) {
        try {
            if (enity == null)
                return;

            String sql = "INSERT OR REPLACE INTO VCHAT(FROMID,VCHATID,STARTTIME,VCAHTDM,SYSTEMTIME,STATUS) VALUES (?,?,?,?,?,?)";

            getWritableDatabase().execSQL(sql,
                    new Object[]{enity.getFromId(),
                            enity.getVChatId(),
                            enity.getStartTime(),
                            enity.getVChatDiamondMin(),
                            enity.getSystemTime(),
                            enity.getStatus()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both values are bound as text. The row is found by VCHATID.
     */
    public void updateVChatRecordLastDeductionTime(long lastTime, long ydVid) {
        try {
            getWritableDatabase().execSQL("UPDATE VCHAT SET LASTDT=? WHERE VCHATID=?", new String[]{lastTime + "", ydVid + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the record once its chat ends, so queryUnDoneVChatList no longer returns it.
     */
    public void deleteVChatRecordByEnd(long ydVid) {
        try {
            getWritableDatabase().execSQL("DELETE FROM VCHAT WHERE VCHATID=?", new String[]{ydVid + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every stored record. LASTDT reads as 0 until updateVChatRecordLastDeductionTime has
     * written it.
     */
    public ArrayList<VChatRecordEnity> queryUnDoneVChatList() {
        ArrayList<VChatRecordEnity> list = new ArrayList<VChatRecordEnity>();
        try {
            Cursor c = getReadableDatabase().rawQuery("SELECT * FROM VCHAT", null);
            while (c.moveToNext()) {
                VChatRecordEnity enity = new VChatRecordEnity(c.getLong(c.getColumnIndex("FROMID")),
                        c.getLong(c.getColumnIndex("VCHATID")),
                        c.getLong(c.getColumnIndex("STARTTIME")),
                        c.getLong(c.getColumnIndex("VCAHTDM")),
                        c.getLong(c.getColumnIndex("SYSTEMTIME")),
                        c.getLong(c.getColumnIndex("STATUS")),
                        c.getLong(c.getColumnIndex("LASTDT")));
                list.add(enity);
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
