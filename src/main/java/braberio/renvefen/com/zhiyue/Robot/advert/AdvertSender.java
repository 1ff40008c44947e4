/*
 * Picks one stored robot advert and delivers it to the signed-in user as a chat message broadcast,
 * on a trigger chosen by the advert mode. scheduleAdvert reads the mode set through setAdvertMode,
 * so setAdvertMode must be called first; it then loads adverts at once, arms a daily Timer at a
 * clock time, or posts a delayed Handler message. Every trigger ends in loadAdverts, which either
 * asks RobotManager for more adverts with a growing retry round or hands the list to
 * sendPendingAdverts on a new thread. Ids already sent are appended to a comma-separated file on
 * external storage and skipped on later passes.
 */
package braberio.renvefen.com.zhiyue.Robot.advert;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.AdvertRobotEnity;
import braberio.renvefen.com.daobase.db.entity.RobotAdvertEnity;
import braberio.renvefen.com.framework.chat.AdvertStatistics;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.entity.AdvertModeEnity;
import braberio.renvefen.com.imsocket.limit.ImConstants;
import braberio.renvefen.com.zhiyue.Robot.RobotManager;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

public class AdvertSender {

    /**
     * Comma-separated list of advert ids already sent, read by sendPendingAdverts and appended to
     * by recordSentId.
     */
    private File idFile;
    private int mode; //1 跟随消息  2 定时发送  3 固定间隔
    private AdvertModeEnity advertMode;  //广告模式

    /**
     * Holder idiom: the JVM creates INSTANCE on first access to this class, so the storage setup
     * in the constructor runs once.
     */
    public static class InstanceHolder {
        public static final AdvertSender INSTANCE = new AdvertSender();
    }

    public static AdvertSender getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AdvertSender() {
        // The directory is the package name under external storage, then "advert"; mkdirs also
        // creates missing parents.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + ZYApplication.getInstance().getPackageName(), "advert");
        if (!dir.exists())
            dir.mkdirs();

        idFile = new File(dir, "idFile.txt");
        // A failed createNewFile only prints the trace; sendPendingAdverts checks exists() before
        // reading, so a missing file just means no id is skipped.
        if (!idFile.exists()) {
            try {
                idFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    private void loadAdverts() {
        final List<RobotAdvertEnity> adverts = YSDaoMaster.getInstance().queryRobotAdverts();

        // An empty list raises retryRound before requesting, so the first request passes 2; a
        // non-empty list is sent from a new thread because sendPendingAdverts does database and
        // file IO.
        if (adverts != null && adverts.size() == 0) {
            //没有有效期的广告   通知RobotManager 加载有效期的广告.  retryRound ++
            retryRound++;
            RobotManager.getInstance().requestAdverts(retryRound);
        } else {
            new Thread() {
                @Override
                public void run() {
                    sendPendingAdverts(adverts);
                }
            }.start();
        }
    }


    /**
     * 个人主页定时获取广告
     */
    public void scheduleAdvert(boolean isHomeView) {

        //是个人主页并且存在对用户发送的未读广告不再重复发送
        if (isHomeView && YSDaoMaster.getInstance().isUnReadAdvertExist()) return;

        // Types 0 and 1 both mean follow-message mode and load right away; a type outside 0 to 3
        // does nothing.
        if (advertMode.getType() == 0 || advertMode.getType() == 1) {
            //跟随消息模式
            loadAdverts();
            mode = 1;
        } else if (advertMode.getType() == 2) {
            //定时发送模式
            mode = 2;
            try {
                // sendTime is split as "HH:mm:ss"; a parse error, e.g. fewer than three parts,
                // lands in the catch and no timer is armed.
                String[] timeArr = advertMode.getSendTime().split(":");
                Timer timer = new Timer();
                // The first run is at the next occurrence of that clock time, then every
                // 86,400,000 ms (24 h); each call creates a new Timer.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Re-checked at each firing, so a day whose earlier advert is still unread
                        // sends nothing.
                        boolean advertExist = YSDaoMaster.getInstance().isUnReadAdvertExist();
                        if (!advertExist) loadAdverts();
                    }
                }, nextTriggerTime(timeArr), 24 * 60 * 60 * 1000L);
            } catch (Exception e) {
                Log.e("RobotAdvertSendClient", e.getMessage());
            }
        } else if (advertMode.getType() == 3) {
            // 固定间隔的时间
            mode = 3;
            Message msg = Message.obtain();
            msg.what = AdvertSender.MSG_SEND_ADVERT;
            // getSendTimeLong is in seconds, e.g. 300 gives a 300,000 ms delay; the message is
            // posted once, so one call yields one load.
            long longs = advertMode.getSendTimeLong();
            handler.sendMessageDelayed(msg, longs * 1000);
        }
    }

    public static int MSG_SEND_ADVERT = 0;

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * singleton.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == AdvertSender.MSG_SEND_ADVERT) {
                loadAdverts();
            }
        }
    };

    /**
     * Starts at 1 and only grows; each empty load increments it before requesting more adverts.
     */
    private int retryRound = 1;

    /**
     * Synchronized on the singleton, so threads started by loadAdverts run one scan-and-send at a
     * time.
     */
    private synchronized void sendPendingAdverts(List<RobotAdvertEnity> pendingAdverts) {

        RobotAdvertEnity sure_adverts = null;
        for (RobotAdvertEnity advert : pendingAdverts) {
            // An advert whose package name is already installed is marked through
            // updateAdvertAndRobot and skipped.
            if(!TextUtils.isEmpty(advert.getPageName()) && isPackageInstalled(ZYApplication.getInstance().getApplicationContext(), advert.getPageName())){
                YSDaoMaster.getInstance().updateAdvertAndRobot(advert.getId());
                continue;
            }
            try {
                if (idFile.exists()) {
                    FileInputStream inputStream = new FileInputStream(idFile);
                    // available() on a local file gives its length, so one read takes the whole
                    // list; e.g. "3,7," splits to ["3","7"] since split drops trailing empties.
                    byte[] bytes = new byte[inputStream.available()];
                    inputStream.read(bytes);
                    inputStream.close();
                    List<String> arrayList = Arrays.asList(new String(bytes).split(","));

                    if (arrayList != null) {//已发送过广告 更新其他同类广告
                        if (arrayList.contains(String.valueOf(advert.getId()))) {
                            YSDaoMaster.getInstance().updateAdvertAndRobot(advert.getId());
                            continue;
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                // Any read error skips this advert rather than sending it.
                continue;
            }

            // The first advert passing both checks is the only one sent per call.
            sure_adverts = advert;
            break;
        }

        //没有可发送广告,或者没有可用广告机器人
        RobotAdvertEnity finalSure_adverts = sure_adverts;
        AdvertRobotEnity advertRobotEnity = YSDaoMaster.getInstance().queryAdvertRobot();
        if (finalSure_adverts == null) {
            return;
        }
        if(advertRobotEnity==null) return;

        // The advert robot's user id becomes the sender of the message.
        braberio.renvefen.com.daobase.db.Message message = buildMessage(finalSure_adverts, advertRobotEnity.getUserId());

        broadcastMessage(message);

        // Reported with code 1 after the broadcast; the id is then marked and recorded so later
        // passes skip it.
        AdvertStatistics.reportAdvert(finalSure_adverts.getId(),1);
        //把当前使用过的广告更新到其他相同类型的广告
        YSDaoMaster.getInstance().updateAdvertAndRobot(finalSure_adverts.getId());
        //记录用过的广告id
        recordSentId(finalSure_adverts.getId());
    }

    /**
     * check包名是否安装
     */
    private static boolean isPackageInstalled(Context context, String name) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is absent; that case maps to false.
            packageInfo = context.getPackageManager().getPackageInfo(name, 0);
        } catch (Exception e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private void broadcastMessage(braberio.renvefen.com.daobase.db.Message message) {
        //发送消息
        Log.d("RobotAdvertSendClient", "sendMessage:" + message.toString() + " thread name: " + Thread.currentThread().getName());
        // Action ImConstants.firstValue, extra cbtkey 4, and the message as fastjson text under
        // im_message_body.
        Intent intentMessage = new Intent();
        intentMessage.setAction(ImConstants.firstValue);
        Bundle bundleMessage = new Bundle();
        bundleMessage.putInt("cbtkey", 4);
        String strMessage = JSON.toJSONString(message);
        bundleMessage.putString("im_message_body", strMessage);

        intentMessage.putExtras(bundleMessage);
        ZYApplication.getInstance().getApplicationContext().sendBroadcast(intentMessage);
    }

    private braberio.renvefen.com.daobase.db.Message buildMessage(RobotAdvertEnity advert, int userId) {
        braberio.renvefen.com.daobase.db.Message sendMsg = new braberio.renvefen.com.daobase.db.Message();
        // Type "1000", already marked read, from the robot to the session user; a random UUID
        // gives a unique id and the time is stored as epoch milliseconds text.
        sendMsg.setType("1000");
        sendMsg.setIsRead(1);
        sendMsg.setText(advert.getContent());
        sendMsg.setUrl(advert.getUrl());
        sendMsg.setFromId((long) userId);
        sendMsg.setToId(UserSession.getInstance().getUserId());
        sendMsg.setMsgId(UUID.randomUUID().toString());
        long longTime = new Date().getTime();
        sendMsg.setMsgTime(String.valueOf(longTime));
        return sendMsg;
    }

    private void recordSentId(int id) {
        try {
            // Append mode, so ids accumulate as "id," entries, matching the split in
            // sendPendingAdverts.
            FileOutputStream outputStream = new FileOutputStream(idFile, true);
            outputStream.write((id + ",").getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    /**
     * E.g. at 20:00, ["18","30","00"] gives 18:30 today, already past, so 18:30 tomorrow;
     * ["21","0","0"] gives 21:00 today; milliseconds keep the current value.
     */
    public Date nextTriggerTime(String[] timestamp) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timestamp[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(timestamp[1])); //整点以后的分钟数
        c.set(Calendar.SECOND, Integer.parseInt(timestamp[2])); //根据需要自定指定秒等值
        Date time = c.getTime();

        if (time.before(new Date())) {
            time = addDays(time, 1);
            return time;
        }
        return time;
    }

    public void setAdvertMode(AdvertModeEnity advertMode) {
        this.advertMode = advertMode;
    }
}
