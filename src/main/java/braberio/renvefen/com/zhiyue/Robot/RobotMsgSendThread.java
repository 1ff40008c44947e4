package braberio.renvefen.com.zhiyue.Robot;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.RobotMessage;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.FileLogger;
import braberio.renvefen.com.util.NetworkUtils;

/**
 * robot消息发送线程
 */
public class RobotMsgSendThread extends Thread {

    private Context context;
    private ArrayList<RobotMessage> messages;
    private boolean stopped = false;
    private int index = 0; //待发送的消息指针
    private long robotId = -1; //机器人id
    private int intervalSeconds = 1;
    private boolean resetFlag = false;
    private boolean needQueryLimit = false;
    public boolean skipLastUseTime = false;


    public RobotMsgSendThread(Context context, ArrayList<RobotMessage> messages, long robotId, int intervalSeconds, boolean needQueryLimit, boolean skipLastUseTime) {
        this.context = context;
        this.messages = messages;
        this.robotId = robotId;
        this.needQueryLimit = needQueryLimit;
        this.skipLastUseTime = skipLastUseTime;
        // Values of zero or less keep the 1 s default.
        if (intervalSeconds > 0)
            this.intervalSeconds = intervalSeconds;
    }

    /**
     * 开启线程发送
     */
    public void startSending() {
        Logger.logDebugTag("RobotMsgSendThread", "startSendMsg thread name: " + Thread.currentThread().getName());
        start();
    }


    public void stopSending() {
        stopped = true;
    }

    /**
     * Marks every message from index on as sent without delivering it, and stops the thread.
     */
    public void flushAll() {
        stopped = true;
        for (int i = index; i < messages.size(); i++) {
            markSent(messages.get(i));
        }
    }

    public boolean isStopped() {
        return stopped;
    }


    public long getRobotId() {
        return robotId;
    }

    /**
     * 整理消息状态，并把发送指针定位到第一条重新待发送的消息
     *
     * @param resetFlag 为true时重置状态为6的消息，否则重置状态为3的消息
     */
    public void sendPending(boolean resetFlag) {
        this.resetFlag = resetFlag;
        index = 0; //从第一条消息开始就行回复
        int minPendingIndex = -1;
        for (int i = 0; i < messages.size(); i++) {
            RobotMessage m = messages.get(i);
            // Messages still in state 1 are marked sent here without being delivered; only the
            // state 6 or 3 messages reset below are delivered after this.
            if (m.msgType == 1) {
                markSent(m);
            } else if (resetFlag) {
                if (m.msgType == 6) {
                    if (minPendingIndex == -1)
                        minPendingIndex = i;
                    m.msgType = 1; //重置待发送的状态
                }
            } else {
                if (m.msgType == 3) {
                    if (minPendingIndex == -1)
                        minPendingIndex = i;
                    m.msgType = 1; //重置待发送的状态
                    markReviewed(m.getMsgId());
                }
            }
        }
        // When no message was reset, index moves past the last message and sendNext() stops the
        // thread.
        index = minPendingIndex == -1 ? messages.size() : minPendingIndex;
    }


    @Override
    public void run() {
        int i = 0;
        while (!stopped) {
            try {
                if (stopped) {
                    break;
                }

                // Only the first message waits the caller's intervalSeconds; later ones wait
                // randomIntervalD(), 20 to 29 s with the defaults.
                if (index <= 0) {
                    i = intervalSeconds * 1000;
                } else if (index >= 1 && index <= 3) {
                    i = RobotConfig.randomIntervalD() * 1000;
                } else {
                    i = RobotConfig.randomIntervalD() * 1000;
                }

                FileLogger.debug("RobotMsgSendTime", "RobotMsgSendTime: " + i + " thread name: " + Thread.currentThread().getName());
                // Stopped is checked again on both sides of the sleep, so stopSending() or
                // flushAll() during the wait prevents the pending send.
                if (stopped) {
                    break;
                }
                sleep(i);
                if (stopped) {
                    break;
                }
                sendNext();

            } catch (Exception e) {
            }
        }
    }


    private void sendNext() {
        Log.d("ADDCCDSSDS", "needQueryLimit: " + needQueryLimit + " index: " + index + " robotID: " + robotId);
        // The unread limit is checked only before the first message (index 0). When it is reached,
        // every message in the batch is marked read in the database and the thread stops without
        // sending any.
        if (needQueryLimit && index == 0 && isUnderUnreadLimit()) {
            for (RobotMessage m : messages) {
                YSDaoMaster.getInstance().updateRobotHasReadMsg(m.getMsgId());
            }
            stopped = true; //停止发送线程
            return;
        }

        FileLogger.debug("RobotMsgSendThread", "sendMsg thread name: " + Thread.currentThread().getName());
        if (null == messages || messages.size() == 0) {
            stopped = true;
            return;
        }
        if (index >= messages.size()) {
            stopped = true; //停止发送线程
            return;
        }
        //网络不可用时本轮不发送
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        RobotMessage m = messages.get(index);
        if (null != m && m.msgType == 1) {
            RobotConfig.sendRobotMessage(m, context, -1, 4);
            markSent(m);
        }
        // Index advances even when the message was not in state 1, so non-pending messages are
        // skipped rather than retried.
        index++;
    }

    private void markSent(RobotMessage message) {
        // State 2 means sent; sendNext() and RobotConfig.sendRobotMessage() only act on state 1.
        message.msgType = 2;
        //更新接收的机器人消息表对应的消息为已读
        YSDaoMaster.getInstance().updateRobotHasReadMsg(message.getMsgId());
        if (!skipLastUseTime) {
            YSDaoMaster.getInstance().updateRobotLastUseSendMsgTime(robotId); //更新发送机器人消息的时间
        }
    }

    private void markReviewed(String msgId) {
        YSDaoMaster.getInstance().updateRobotReviewMsg(msgId);
    }


    /**
     * 机器人消息发送是否超过上限
     */
    private boolean isUnderUnreadLimit() {
        int unreadCount = YSDaoMaster.getInstance().queryTotalUnreadRobotCount();
        Log.d("ADDCCDSSDS", "发送消息\n  " +
                "查询是否上限: " +
                "未读数：" + unreadCount + "  限制数： " + RobotConfig.unreadLimit);

        // Returns true when the limit is reached, e.g. limit 20 with 20 unread. A limit of 0
        // always counts as reached.
        if (RobotConfig.unreadLimit == 0 || unreadCount >= RobotConfig.unreadLimit) {
            return true;
        }
        return false;
    }
}
