package braberio.renvefen.com.zhiyue.Robot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.MessageType;
import braberio.renvefen.com.daobase.db.entity.RobotMessage;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.imsocket.limit.ImConstants;

/**
 * 机器人消息发送规则参数
 */
public class RobotConfig {


    public static int retryCount = 7;


    /**
     * 机器人消息发送间隔范围
     */
    public static int intervalAMin = 20, intervalAMax = 25;
    public static int intervalBMin = 20, intervalBMax = 30;
    public static int intervalCMin = 20, intervalCMax = 30;
    public static int intervalDMin = 20, intervalDMax = 30;
    public static int intervalEMin = 4, intervalEMax = 6;
    public static int intervalFMin = 4, intervalFMax = 6;
    public static int intervalGMin = 15, intervalGMax = 20;
    public static int intervalHMin = 2, intervalHMax = 4;
    public static int intervalIMin = 2, intervalIMax = 4;
    public static int intervalJMin = 20, intervalJMax = 20;
    public static int intervalKMin = 20, intervalKMax = 30;


    public static int minBatchCount = 7;
    public static int maxBatchCount = 15;
    public static int batchSize = 7;


    public static int maxRetryDelay = 15;
    public static int minRetryDelay = 2;
    public static int retryStep = 4;

    public static int initialDelay = 30;

    /**
     * Range of hosted (trust) messages sent on the first day, from the key
     * initiative_trust_first_send_count of get_girl_hosting_msg_config.
     */
    public static int trustFirstSendCountMin = 4, trustFirstSendCountMax = 6;

    public static long nextBucketStartTime(int e) {
        long now = new Date().getTime();
        long startMsgSendTime = 0;
        if (timeBuckets != null && timeBuckets.size() > 0) {
            // e equal to the bucket count means today's buckets are used up, so a random time in
            // tomorrow's first bucket is chosen. A larger e, or no buckets, returns 0.
            if (e == timeBuckets.size()) {
                RobotTimeBucket t = timeBuckets.get(0); //明天第一个间隔
                long tomm = now + DateUtils.DAY_IN_MILLIS;

                long min = toTimestamp(tomm, t.getStartTime());
                long max = toTimestamp(tomm, t.getEndTime());
                startMsgSendTime = randomLongInRange(min, max);
            } else if ((e + 1) <= timeBuckets.size()) {
                RobotTimeBucket t = timeBuckets.get(e);
                long min = toTimestamp(now, t.getStartTime());
                long max = toTimestamp(now, t.getEndTime());
                startMsgSendTime = randomLongInRange(min, max);
            }
        }
        return startMsgSendTime;
    }
    /**
     * Joins the calendar day of date with a "HH:mm:ss" time string. A string that does not parse
     * gives 0.
     */
    public static long toTimestamp(long date, String str) {
        String d = new SimpleDateFormat("yyyy-MM-dd").format(date).toString();
        SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeInmills = 0;
        try {
            timeInmills = smf.parse(d + " " + str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInmills;
    }
    public static int bucketIndexOf(long date) {
        String d = new SimpleDateFormat("HH:mm").format(date).toString();
        if (timeBuckets != null) {
            for (RobotTimeBucket t : timeBuckets) {
                // Returns the bucket's own timeBucket value, not its position in the list. Returns
                // -1 when timeBuckets is null or nothing matches.
                if (isInTimeRange(t.getTimeBucketKey(), d))
                    return t.getTimeBucket();
            }
        }
        return -1;
    }
    /**
     * 判断时间是否在一个时间段内
     * 从开始时间开始比较，比较到结束时间的前一分钟
     */
    public static boolean isInTimeRange(String section, String date) {
        boolean isIn = false;

        if (section != null && section.contains("-") && section.contains(":") && date != null && date.contains(":")) {
            String[] s = section.split("-");
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            try {
                long ti = df.parse(date).getTime();
                long s1 = df.parse(s[0]).getTime();
                long e1 = df.parse(s[1]).getTime();

                if (s[1].equals("00:00"))
                    s[1] = "24:00";
                if (e1 < s1) {
                    // Wrapping range, e.g. "22:00-02:00": in range unless the time falls in
                    // [02:00, 22:00). An end of "00:00" also lands here, so "20:00-00:00" covers
                    // 20:00 to 23:59.
                    isIn = ti >= e1 && ti < s1 ? false : true;//结束时间小于开始时间
                } else {
                    // The end minute is exclusive, and equal start and end give an empty range.
                    isIn = ti >= s1 && ti < e1 ? true : false;
                }

            } catch (ParseException e) {
                // An unparsable time counts as outside every range.
                isIn = false;
            }
        }
        return isIn;
    }

    /**
     * Result is in [min, max - 1], e.g. 20 to 24 for A. When max is not above min, max is returned
     * as is, so J always gives 20.
     */
    public static int randomIntervalA() {
        if (intervalAMax > intervalAMin)
            return intervalAMin + new Random().nextInt(intervalAMax - intervalAMin);
        else
            return intervalAMax;
    }

    public static int randomIntervalB() {
        if (intervalBMax > intervalBMin)
            return intervalBMin + new Random().nextInt(intervalBMax - intervalBMin);
        else
            return intervalBMax;
    }

    public static int randomIntervalC() {
        if (intervalCMax > intervalCMin) {
            return intervalCMin + new Random().nextInt(intervalCMax - intervalCMin);
        } else {
            return intervalCMax;
        }
    }

    public static int randomIntervalD() {
        if (intervalDMax > intervalDMin) {
            return intervalDMin + new Random().nextInt(intervalDMax - intervalDMin);
        } else {
            return intervalDMax;
        }
    }

    public static int randomIntervalE() {
        if (intervalEMax > intervalEMin) {
            return intervalEMin + new Random().nextInt(intervalEMax - intervalEMin);
        } else {
            return intervalEMax;
        }
    }

    public static int randomIntervalF() {
        if (intervalFMax > intervalFMin) {
            return intervalFMin + new Random().nextInt(intervalFMax - intervalFMin);
        } else {
            return intervalFMax;
        }
    }

    public static int randomIntervalG() {
        if (intervalGMax > intervalGMin) {
            return intervalGMin + new Random().nextInt(intervalGMax - intervalGMin);
        } else {
            return intervalGMax;
        }
    }

    public static int randomIntervalH() {
        if (intervalHMax > intervalHMin) {
            return intervalHMin + new Random().nextInt(intervalHMax - intervalHMin);
        } else {
            return intervalHMax;
        }
    }

    public static int randomIntervalI() {
        if (intervalIMax > intervalIMin) {
            return intervalIMin + new Random().nextInt(intervalIMax - intervalIMin);
        } else {
            return intervalIMax;
        }
    }


    public static int randomIntervalJ() {
        if (intervalJMax > intervalJMin) {
            return intervalJMin + new Random().nextInt(intervalJMax - intervalJMin);
        } else {
            return intervalJMax;
        }
    }


    public static int randomIntervalK() {
        if (intervalKMax > intervalKMin) {
            return intervalKMin + new Random().nextInt(intervalKMax - intervalKMin);
        } else {
            return intervalKMax;
        }
    }


    /**
     * 时间区间
     */
    public static ArrayList<RobotTimeBucket> timeBuckets = null;

    public static int defaultIndex = -1;
    public static int lastIndex = -1;

    public static String unreadLimitKey = "unread_robot_limit_count"; //未读上限key
    public static String openTimeSpaceKey = "initiative_robot_app_open_time_space"; //打开app间隔key


    /**
     * The send thread treats 0 as already over the limit, so no robot batch is sent.
     */
    public static int unreadLimit = 20; //未读上限
    public static int initialCount = 1;


    public static int randomTypeCode() {
        // nextInt(1) is always 0, so this always returns 1.
        return new Random().nextInt(1) + 1;
    }

    /**
     * 获取一定范围内的随机数
     */

    public static int randomIntInRange(int min, int max) {
        // Upper bound is exclusive: (5, 8) yields 5, 6 or 7.
        if (min < max) {
            return min + new Random().nextInt(max - min);
        } else {
            return max;
        }
    }


    public static long randomLongInRange(long min, long max) {
        if (min < max) {
            // Whole-second steps from min, e.g. min 08:00:00 and max 08:00:10 give one of 08:00:00
            // to 08:00:09.
            return min + new Random().nextInt((int) ((max / 1000) - (min / 1000))) * 1000;
        } else {
            return max;
        }

    }

    /**
     * 转换时间格式
     */
    public static String formatDateTime(long timeMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        return formatter.format(timeMillis).toString();
    }

    /**
     * 发送自动回复的消息
     */
    public static void sendRobotMessage(RobotMessage m, Context context
            , long msgTime, int cbtKey) {
        // Only state 1 messages are sent. Type codes other than the five listed are ignored.
        if (null != m && m.msgType == 1) {
            if (m.type == MessageType.MSG_TYPE_TEXT) { //文本消息
                sendBroadcastMessage(buildTextMessage(m.getContent(), m.getMsgId(), m.getRobotId(), msgTime, m.getIsDestroy(), m.getBacktype()), context, cbtKey);
            } else if (m.type == MessageType.MSG_TYPE_IMG) {
                sendBroadcastMessage(buildFileMessage(m.getDownUrl(), m.getMsgId(), "", 0, m.getRobotId(), msgTime, m.getIsDestroy(), m.getBacktype()), context, cbtKey);
            } else if (m.type == MessageType.MSG_TYPE_VOICE) {
                sendBroadcastMessage(buildTimedMessage(m.getDownUrl(), m.getMsgId(), "", m.getTimelength(), m.getRobotId(), msgTime, m.getIsDestroy(), m.getBacktype()), context, cbtKey);
            } else if (m.type == MessageType.MSG_TYPE_VIDEO) {
                sendBroadcastMessage(buildCoverTimedMessage(m.getDownUrl(), m.getMsgId(), "", m.getCoverImg(), m.getTimelength(), m.getRobotId(), msgTime, m.getIsDestroy(), m.getBacktype()), context, cbtKey);
            } else if (m.type == MessageType.MSG_TYPE_SECRET) {
                // Mode 4 is sent as a 5001 file message carrying the mode in its text; other modes
                // go as a 5005 cover message.
                if (m.getMode() == 4) {
                    sendBroadcastMessage(buildFileMessageWithText(m.getDownUrl(), m.getMsgId(), "", 0, m.getRobotId(), m.getMode(), msgTime, m.getIsDestroy(), m.getBacktype()), context, cbtKey);
                } else {
                    sendBroadcastMessage(buildCoverMessage(m.getDownUrl(), m.getMsgId(), "", 0, m.getRobotId(), m.getUrlPhoto(), msgTime, m.getIsDestroy(), m.getBacktype()), context, cbtKey);
                }
            }
        }
    }


    /**
     * 发送广播消息
     */
    private static void sendBroadcastMessage(Message message, Context context, int cbtKey) {
        Intent messageUnDoneIntent = new Intent();
        messageUnDoneIntent.setAction(ImConstants.ACTION_UNDONE_MESSAGE);
        Bundle bundle = new Bundle();
        // The receiving side gets the key under "cbtkey" and the message as fastjson JSON under
        // "im_message_body".
        bundle.putInt("cbtkey", cbtKey);
        bundle.putString("im_message_body", JSON.toJSONString(message));
        messageUnDoneIntent.putExtras(bundle);
        Log.e("RobotManager", "sendV3UnDoneMsg; " + message.toString());
        context.sendBroadcast(messageUnDoneIntent);
    }


    /**
     * 构建文本消息
     */
    private static Message buildTextMessage(String message, String msgId, long toId, long msgTime, int isdestroy, int backTime) {
        Message message1 = buildBaseMessage(toId, msgId, msgTime, isdestroy, backTime);
        message1.setText(message);
        message1.setType("1001");
        return message1;
    }

    /**
     * 构建文件消息
     */
    private static Message buildFileMessage(String correctDownUrl, String msgId, String fileName, long fileLength, long toId, long msgTime, int isdestroy, int backTime) {


        Message message = buildBaseMessage(toId, msgId, msgTime, isdestroy, backTime);
        message.setType("5001");
        message.setUrl(correctDownUrl);
        message.setFileName(fileName);
        message.setLength(fileLength);
        message.setMsgType(1);
        return message;
    }


    private static Message buildFileMessageWithText(String correctDownUrl, String msgId, String fileName, long fileLength, long toId, int mode, long msgTime, int isdestroy, int backTime) {

        Message message = buildBaseMessage(toId, msgId, msgTime, isdestroy, backTime);
        message.setType("5001");
        message.setUrl(correctDownUrl);
        message.setFileName(fileName);
        // The mode travels as text, e.g. "4".
        message.setText(mode + "");
        message.setLength(fileLength);
        message.setMsgType(1);
        return message;
    }


    private static Message buildCoverMessage(String correctDownUrl, String msgId, String fileName, long fileLength, long toId, String coverUrl, long msgTime, int isdestroy, int backTime) {
        Message message = buildBaseMessage(toId, msgId, msgTime, isdestroy, backTime);
        message.setType("5005");
        message.setUrl(correctDownUrl);
        message.setCoverImg(coverUrl);
        message.setFileName(fileName);
        message.setLength(fileLength);
        message.setMsgType(1);
        return message;
    }



    private static Message buildTimedMessage(String correctDownUrl, String msgId, String fileName, long timeint, long toId, long msgTime, int isdestroy, int backTime) {
        Message message = buildBaseMessage(toId, msgId, msgTime, isdestroy, backTime);
        message.setType("5003");
        message.setUrl(correctDownUrl);
        message.setFileName(fileName);
        message.setTimeLength(timeint);
        return message;
    }


    private static Message buildCoverTimedMessage(String correctDownUrl, String msgId, String fileName, String coverUrl, long timeint, long toId, long msgTime, int isdestroy, int backTime) {
        Message message = buildBaseMessage(toId, msgId, msgTime, isdestroy, backTime);
        message.setType("5002");
        message.setUrl(correctDownUrl);
        message.setFileName(fileName);
        message.setTimeLength(timeint);
        message.setCoverImg(coverUrl);
        return message;
    }


    /**
     * 构建消息
     * msgId为空时生成新的msgId，否则沿用原msgId;
     */
    private static Message buildBaseMessage(long toId, String msgId, long msgTime, int isdestroy, int backTime) {
        Message message = new Message();
        // The message is built as already read and addressed from the robot (fromId) to the
        // current user (toId).
        message.setIsRead(1);
        message.setToId(UserSession.getInstance().getUserId());
        if (TextUtils.isEmpty(msgId)) {
            message.setMsgId(UUID.randomUUID().toString());
        } else {
            message.setMsgId(msgId);
        }
        // A msgTime of zero or less stamps the current time.
        if (msgTime <= 0) {
            long date2 = new Date().getTime();
            message.setMsgTime(String.valueOf(date2));
        } else {
            message.setMsgTime(String.valueOf(msgTime));
        }
        message.setFromId(toId);
        message.setBacktype(backTime);
        // isDestroy is only set when it is 1; any other value leaves the Message default.
        if (isdestroy == 1) {
            message.setIsDestroy(isdestroy);
        }
        return message;
    }


}
