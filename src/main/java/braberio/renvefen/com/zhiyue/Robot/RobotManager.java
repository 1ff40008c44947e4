package braberio.renvefen.com.zhiyue.Robot;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.daobase.db.QueryRobtHostingResutl;
import braberio.renvefen.com.daobase.db.Robot;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.AdvertRobotEnity;
import braberio.renvefen.com.daobase.db.entity.RecentChatEntity;
import braberio.renvefen.com.daobase.db.entity.RobotAdvertEnity;
import braberio.renvefen.com.daobase.db.entity.RobotMessage;
import braberio.renvefen.com.framework.event.HideEvent;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.EntityListCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.AdvertModeEnity;
import braberio.renvefen.com.httpclient.entity.DepositMsgEnity;
import braberio.renvefen.com.httpclient.entity.GetGirlHostingMsgEntity;
import braberio.renvefen.com.httpclient.entity.GetRobotEntity;
import braberio.renvefen.com.httpclient.entity.GiflHostingMsg;
import braberio.renvefen.com.httpclient.entity.OffLineMsg;
import braberio.renvefen.com.httpclient.entity.OffLineRobotMsgEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AdvertModeRsp;
import braberio.renvefen.com.httpclient.responseentity.AdvertRobotRsp;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.DepositMsgRsp;
import braberio.renvefen.com.httpclient.responseentity.GetOffLineRobotMsgRsp;
import braberio.renvefen.com.httpclient.responseentity.GetRobotMsgRsp;
import braberio.renvefen.com.httpclient.responseentity.GetSayHiLoveRobotMsgRsp;
import braberio.renvefen.com.httpclient.responseentity.RobotAdvertRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.SayHiHelper;
import braberio.renvefen.com.zhiyue.Robot.advert.AdvertSender;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

public class RobotManager {

    private static RobotManager instance = new RobotManager();
    public static boolean sending = false ;
    public static int robotSendCount = 0;
    public static int maxWaitSeconds = 60;

    private ArrayList<Robot> robots;
    private int maxRetries = 6;
    private int retryDelay = 1;
    private ArrayList<Long> pendingSayHiIds = new ArrayList<>(); // 待发送的打招呼机器人 队列
    private boolean firstSend = false;  // 是否为新用户第一次发送机器人
    private List<RobotMsgSendThread> sendThreads = new ArrayList<>(); //发送消息的线程 队列;
    private Handler handler = new Handler();
    private  boolean typeCodeStarted;
    private  boolean intervalAStarted;
    private  int accumulatedDelay;
    private int accumulatedLongDelay;
    private int accumulatedRetryDelay;
    private long bucketOffset;
    private boolean stopRequested = false;

    private RobotManager(){

    }

    public static RobotManager getInstance() {
        return instance;
    }

    /**
     * 开启机器人: the main screen opened while no robots run for this session. Robots whose chats
     * have gone stale are removed and the advert robots are loaded again; the session's own robot
     * messages start once the VIP privileges are known (activateRobot / resumeRobot).
     */
    public void startRobot() {
        UserSession.getInstance().setRobotRunning(true);
        deleteExpiredRobots();
        refreshAdvertRobots();
    }

    /**
     * The VIP privileges are known and the user is a man without them: the session's robot
     * messages start (offline ones first, then unsent, initiative and time-bucket robots, the
     * last of which set the alarm for the next time bucket).
     */
    public void activateRobot() {
        stopRequested = false;
        UserSession.getInstance().setRobotRunning(true);
        onSessionStart();
    }

    /**
     * The VIP privileges are known and the user is a man with them: the hosted messages due
     * since his last login go out (ordinary robots are not sent to VIP men).
     */
    public void resumeRobot() {
        stopRequested = false;
        if (sendThreads == null) {
            sendThreads = new ArrayList<>();
        }
        UserSession.getInstance().setRobotRunning(true);
        triggerActiveSend();
    }

    /**
     * 停止机器人 (logout): every sending thread stops, the pending greetings are dropped.
     */
    public void pauseRobot() {
        handler.removeCallbacksAndMessages(null);
        stopSendThreads(true);
        UserSession.getInstance().setRobotRunning(false);
    }

    /**
     * The time-bucket alarm fired (RobotAlarmReceiver): this bucket's robots are sent and the
     * alarm is set for the next bucket.
     */
    public void startAllRobots() {
        UserSession.getInstance().setRobotRunning(true);
        startTimeBucketSending();
    }

    /**
     * AdvertSender found no advert still valid: the advert list is fetched again, retryRound
     * being the page asked for.
     */
    public void requestAdverts(int retryRound) {
        fetchRobotAdvertList(retryRound);
    }

    public void onSessionStart() {
        if(UserSession.getInstance().isVipPrivileged()){ // 如果是vip  不发送机器人
            return;
        }
        if(UserSession.getInstance().getSex() == 1){ //如果是男性
            if (sendThreads == null) {
                sendThreads = new ArrayList<>();
            }
            if(!UserSession.getInstance().isRobotSendDisabled()){
                resetFutureRobots();
            }
            syncOfflineRobotMessages();
        }
    }

    public void sendVipHostingOnce() {
        if(!UserSession.getInstance().isVipPrivileged()){ //如果不是vip 不发
            return;
        }
        if(UserSession.getInstance().getSex() != 1){  //如果是女性 不发
            return;
        }
        if(UserSession.getInstance().isHostingSendDisabled()){ //禁止发送托管消息 直接不处理
            return;
        }
        if(PrefsFacade.getBoolean2("has_send_hosting_msg_by_buy_vip" + UserSession.getInstance().getUserId(),false)){ //是否是第一次 发送
            return;
        }
        PrefsFacade.putBoolean2("has_send_hosting_msg_by_buy_vip" + UserSession.getInstance().getUserId(),true);
        sendVipHostingMsgs();
    }

    public void triggerActiveSend() { //触发机器人发送
        if(!UserSession.getInstance().isVipPrivileged()){ //如果不是vip 不发
            return;
        }
        if(UserSession.getInstance().getSex() != 1){  //如果是女性 不发
            return;
        }
        if(UserSession.getInstance().isHostingSendDisabled()){ //禁止发送托管消息 直接不处理
            return;
        }
        int sum = calcHostingSendCount();
        Log.d("RobotManager", "触发主动发送托管消息数量： " + sum);
        if(sum>0){
            startSendRobot(2,sum,0,sum,new Date().getTime(),false,-1,false);
        }

    }

    public void refreshAdvertRobots(){
        fetchAdvertRobots();
    }

    public void stopSendThreads(boolean isAll){     //停止所有线程 包含 时间段发送线程
        sending = false;
        resetSendState();
        if(sendThreads != null && sendThreads.size() == 0){
            return;
        }
        if(isAll){
            try {
                for (RobotMsgSendThread thread :
                        sendThreads) {

                    if(thread != null){
                        thread.stopSending();
                        thread.interrupt();
                    }
                }
                sendThreads.clear();
                sendThreads = null;
            }catch (Exception e){
                e.printStackTrace();
            }

        }else{
            if(!stopRequested){ // 只处理一次
                stopRequested = true;
                try {
                    for (RobotMsgSendThread thread :
                            sendThreads) {
                        if(thread != null  && !thread.skipLastUseTime){
                            thread.stopSending();
                            thread.interrupt();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 查询是否有未发送完机器人需要继续发送  进行回复操作
     * @param robotUserIdId
     */
    public void checkRobotReview(long robotUserIdId, boolean isGiftThinks) {
        if(UserSession.getInstance().isRobotSendDisabled()){
            return;
        }
        //判断是否是机器人
        Log.d("RobotManager", "checkRobotReview " + robotUserIdId + "ds: " + isGiftThinks);
        robots = YSDaoMaster.getInstance().queryRobot();
        if(robots==null){
            return;
        }
        for (Robot r : robots) {
            if(r.getRobotId() ==robotUserIdId){
                stopSendReview(robotUserIdId,isGiftThinks);// 查询是否正在发送 停掉线程
                return;
            }
        }

    }


    /**
     * 删除过期机器人
     */
    public void deleteExpiredRobots() {
        if(RobotConfig.defaultIndex==-1){
            return;
        }
        deleteOldRobots(RobotConfig.defaultIndex);
    }


    /**
     * 删除聊天机器人
     * @param defaultIndex
     */
    private void deleteOldRobots(int defaultIndex) {
        long time = new Date().getTime();
        ArrayList<Robot> robots = YSDaoMaster.getInstance().queryV3NeedDelRobot();
        RecentChatEntity recentChatEntity;
        for (Robot r : robots) {
            recentChatEntity = YSDaoMaster.getInstance().queryRecentChatByUserId(r.getRobotId(),false);
            if(recentChatEntity==null){
                continue;
            }
            if(defaultIndex ==0){ //直接删除
                deleteChatByUser(recentChatEntity.getUserId());
            }else{
                if(!TextUtils.isEmpty(recentChatEntity.getMsgTime()) && TextUtils.isDigitsOnly(recentChatEntity.getMsgTime())){
                    if(Long.parseLong(recentChatEntity.getMsgTime()) <= (time-1000L*60*60*24*defaultIndex)){
                        deleteChatByUser(recentChatEntity.getUserId());
                    }
                }
            }
        }
    }

    /**
     * 过期用户删除历史消息
     * @param userId
     */
    private  void  deleteChatByUser(long userId)
    {
        YSDaoMaster.getInstance().delRecentChatByUserId(userId,1);
        YSDaoMaster.getInstance().delChatMessageByUserId(userId+"",UserSession.getInstance().getUserId()+"");
    }


    /**
     * 重置时间段之后的机器人 发送时间
     */
    private void resetFutureRobots() {
        ArrayList<Robot> robots = YSDaoMaster.getInstance().queryV3HasUseRobot();
        long time = new Date().getTime();
        if(robots!=null && robots.size() > 0){
            for (Robot r : robots) {
                if(r.getUseTime() > time){ //clear new send time
                    Log.d("RobotManager", "清除 时间内未发送的机器人： " + r.getRobotId());
                    YSDaoMaster.getInstance().updateRobot(r.getRobotId(),1,0);
                }
            }
        }
    }



    private String filterExpiredRobotIds() {
        long time = new Date().getTime();
        ArrayList<Robot> robots = YSDaoMaster.getInstance().queryV3HasUseRobot();
        StringBuilder b = new StringBuilder();
        for (Robot r : robots) {
            if (r.getLastTime() <=0 && r.getUseTime() <time){
                seeSomebodyV3(r.getRobotId(),r.getUseTime());
                Log.d("RobotManager", "过滤时间段机器人 id: " + r.getRobotId());
                b.append(r.getRobotId()+",");
            }
        }
        if(b.length()>=1){
            return b.toString().substring(0, b.length()-1);
        }else{
            return "";
        }

    }

    private void syncOfflineRobotMessages() {
        HashMap<String, String> params = new HashMap<>();
        long time =  ZYApplication.getInstance().getLastLoginTime();
        if(time <=0){ // 查询下未发送数据
            sendUnsentRobots();
            return;
        }
        if(UserSession.getInstance().isRobotSendDisabled()){
            sendUnsentRobots();
            return;
        }

        params.put("a135",time+"");//上次退出时间
        params.put("a136",new Date().getTime()+"");  // 当前时间
        params.put("a110", canSendTimeBucket(time,false)?"1":"0"  );
        params.put("a117",filterExpiredRobotIds());  //过滤过期的机器人

        NetworkManager.getInstance().request("robot", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_offline_robot_msg"), 2, params), new BaseRspCallback<GetOffLineRobotMsgRsp>(new FastJsonParser()) {
            @Override
            public GetOffLineRobotMsgRsp parseNetworkResponse(Response response, int requestType) throws Exception {
                GetOffLineRobotMsgRsp robotRsp = super.parseNetworkResponse(response, requestType);
                Log.e("RobotManager", "getRobotRsp:" + robotRsp.toString());  // 获取到离线时间段 机器人消息列表
                if (robotRsp.isSucc() && robotRsp.getBody() != null && robotRsp.getBody().size() > 0) {
                    Log.d("RobotManager", "获取离线机器人消息  : " + robotRsp.getBody().toString());
                    Log.d("RobotManager", "获取离线机器人数量: " + robotRsp.getBody().size());
                    Robot robot;
                    for (OffLineRobotMsgEntity r : robotRsp.getBody()) {
                        robot = new Robot(r.getUserId(), 2, 2,r.getSendTimeLong(), "00:00:00", "23:59:59",1);
                        Log.d("RobotManager", "获取离线机器人id: " + r.getUserId());

                        Log.d("RobotManager", "服务端获取的机器人： " + robot.toString());

                        if (!YSDaoMaster.getInstance().insertOrRelpaceRobotForTimeBucket(robot)) {// 1 插入robot 到数据库 成功
                            seeSomebodyV3(robot.getRobotId(), robot.getUseTime());
                            RobotMessage robotMsg;
                            Collections.sort(r.getListMessage(), new Comparator<OffLineMsg>() {
                                @Override
                                public int compare(OffLineMsg o1, OffLineMsg o2) {
                                    return o1.getMode() - o2.getMode();
                                }
                            });
                            YSDaoMaster.getInstance().delRobotMessage(robot.getRobotId());
                            for (OffLineMsg temp2 : r.getListMessage()) { // 2 插入机器人对应 消息 到数据库
                                robotMsg = new RobotMessage();
                                robotMsg.setMsgId(UUID.randomUUID().toString());
                                robotMsg.setRobotId(r.getUserId());
                                robotMsg.setContent(temp2.getContent());
                                robotMsg.setType(temp2.getType());
                                robotMsg.setDownUrl(temp2.getDownUrl());
                                robotMsg.setTimelength(temp2.getTimelength());
                                robotMsg.setCoverImg(temp2.getCoverImg());
                                robotMsg.setUrlPhoto(temp2.getUrlPhoto());
                                robotMsg.setIsDestroy(temp2.getIsDestroy());
                                if (temp2.getMode() == 2) {
                                    robotMsg.setMsgType(3);
                                } else if (temp2.getMode() == 1) {
                                    robotMsg.setMsgType(1);
                                } else if (temp2.getMode() == 3) {
                                    robotMsg.setMsgType(5);
                                } else if (temp2.getMode() == 4) {
                                    robotMsg.setMsgType(6);
                                }
                                YSDaoMaster.getInstance().insertOrReplace(robotMsg);
                            }
                        }

                    }
                }
                return robotRsp;
            }

            @Override
            public void onResponse(GetOffLineRobotMsgRsp robotRsp, int requestType) {
                super.onResponse(robotRsp, requestType);
                //3 查询所有 未发送完的机器人   继续发送
                sendUnsentRobots();  //离线消息插入后在查询 发送
            }

            @Override
            public void onError(Call call, Exception exception, int requestType) {
                super.onError(call, exception, requestType);
                sendUnsentRobots();//  获取服务数据失败也去 查询下未发送数据
            }
        });
    }

    /**
     * 继续发送未发送完的 机器人 消息
     */
    private void sendUnsentRobots(){
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if(UserSession.getInstance().isRobotSendDisabled()){
                    return null;
                }
                Log.d("RobotManager", "开始发送 v3未发送完机器人 doInBackground start " );

                ArrayList<Robot> robots = YSDaoMaster.getInstance().queryV3HasUseRobot();//未发送时间段机器人数据
                Log.d("RobotManager", "未发送完成机器人数量： " + robots.size());

                long curTime = new Date().getTime();
                int robotUserCount = YSDaoMaster.getInstance().queryTotalUnreadRobotCount();// 所有未读消息人数
                int willRobotUserCount = 0;
                if (robots != null && robots.size() > 0) {
                    for (int i = 0; i < robots.size(); i++) {
                        if(RobotConfig.initialCount ==-1 &&  robots.get(i).getScaleType()==2){
                            continue;
                        }
                        Log.d("RobotManager", "发送机器人：" + robots.get(i).toString());
                        Log.d("RobotManager", "发送机器人usetime： " + robots.get(i).getUseTime());
                        if (curTime > robots.get(i).getUseTime() || robots.get(i).getUseTime() <= 0) {
                            ArrayList<RobotMessage> robotMessages = YSDaoMaster.getInstance().queryRobotUnSendMsg(robots.get(i).getRobotId());//对应的机器人未发送的消息
                            Log.d("RobotManager", "发送机器人消息内容: " + robotMessages.toString());
                            if(robots.get(i).getIsTimeBucket() == 0?(RobotConfig.unreadLimit == 0 || robotUserCount >= RobotConfig.unreadLimit || (robotUserCount+ willRobotUserCount >= RobotConfig.unreadLimit) ):false){
                                if(robotMessages!=null && robotMessages.size()>0){
                                    for (RobotMessage r2 : robotMessages) {  //更新机器人未发送消息 为已读
                                        if(r2.getMsgType() == 1){
                                            YSDaoMaster.getInstance().updateRobotHasReadMsg(r2.getMsgId());
                                        }
                                    }
                                }

                                continue;
                            }
                            if (robotMessages != null && robotMessages.size() > 0) {//有未发送完的消息机器人
                                long sendTime = YSDaoMaster.getInstance().queryRobotLastUseSendMsgTime(robots.get(i).getRobotId());
                                sendTime = sendTime <= 0 ? robots.get(i).getUseTime() : sendTime;
                                Log.d("RobotManager", "开始发送 未发送完的机器人消息： robotID: " + robots.get(i).getRobotId() + "\nsendTime: " + sendTime);
                                boolean isFirstMsg = false; // 是否第一条 消息
                                for (RobotMessage m : robotMessages) {  // 处理未发送完的 机器人消息
                                    if (m.msgType == 1) {
                                        if (!isFirstMsg) {
                                            willRobotUserCount += 1;
                                            isFirstMsg = true;  // 第一条消息
                                        }
                                        sendTime += RobotConfig.randomIntervalB() * 1000;  //发送下一条机器人消息
                                        if (sendTime > curTime) {  //未发送的机器人 消息 属于 未来时间段
                                            startUnsentTimeBucketRobot(robots.get(i).getRobotId());
                                            break;
                                        }
                                        RobotConfig.sendRobotMessage(m, ZYApplication.getInstance().getBaseContext(), sendTime,5);
                                        updateLastSendTime(robots.get(i).getRobotId());
                                        m.msgType = 2;
                                        YSDaoMaster.getInstance().updateRobotHasReadMsg(m.getMsgId());
                                    }
                                }
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Log.d("RobotManager", "开始发送 v3未发送完机器人 onPostExecute end "   );
                sendInitiativeRobots();

                if (!UserSession.getInstance().isRobotSendDisabled()) {
                    startTimeBucketSending(); //发送时间段 机器人
                }

            }
        }.execute();

    }

    /**
     * 开始以 时间段为单位发送
     * @param robotUserId
     */
    private void startUnsentTimeBucketRobot(long robotUserId) {
        Log.d("RobotManager", "startSendUnSendDoneTimeBucketRobot"  );
        ArrayList<RobotMessage> robotMessages = YSDaoMaster.getInstance().queryRobotUnSendMsg(robotUserId);//对应的机器人未发送的消息
        if(robotMessages!=null && robotMessages.size() >0){ //
            boolean hasMsg = false;
            for (RobotMessage r: robotMessages) {
                if(r.msgType == 1){  //至少有一条以上未发送消息才能发送
                    hasMsg = true;
                    break;
                }
            }
            if(hasMsg){
                Log.d("RobotManager", "startSendUnSendDoneTimeBucketRobot: " + robotMessages.toString());
                RobotMsgSendThread sendThread = new RobotMsgSendThread(ZYApplication.getInstance().getApplicationContext(), robotMessages, robotUserId, -1, false,false);
                sendThreads.add(sendThread);
                sendThread.startSending();
            }
        }
    }


    /**
     * 更新对应机器人未发送的消息发送时间
     * @param robotId
     */
    private void updateLastSendTime(long robotId) {
        YSDaoMaster.getInstance().updateRobotLastUseSendMsgTime(robotId);
    }

    /**
     * 记录发送过的 机器人
     * @param time
     * @param isHostingGirl
     */
    private void recordInitiativeSend(long time,boolean isHostingGirl) {
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(time).toString();
        if(!isHostingGirl){
            int count = PrefsFacade.getInt2("inittiative_robot_send_count" + dateStr + UserSession.getInstance().getUserId(), 0);
            PrefsFacade.putInt2("inittiative_robot_send_count" + dateStr + UserSession.getInstance().getUserId(), count + 1);
            PrefsFacade.putLong2("last_send_inittiative_robot_time"+ UserSession.getInstance().getUserId(), time);
        }else{
            int count = PrefsFacade.getInt2("initative_girl_send_count" + dateStr + UserSession.getInstance().getUserId(),0);
            PrefsFacade.putInt2("initative_girl_send_count" + dateStr + UserSession.getInstance().getUserId(),count +1);
            PrefsFacade.putLong2("last_send_inittivative_girl_time" + UserSession.getInstance().getUserId(), time);
            PrefsFacade.putLong2("last_send_inittiative_robot_time"+ UserSession.getInstance().getUserId(), time);
        }

    }

    private void markTimeBucketSent(int timeIndex, long time) {
        PrefsFacade.putBoolean2("timebucket_robot_spkey" + new SimpleDateFormat("yyyy-MM-dd").format(time).toString() + timeIndex + UserSession.getInstance().getUserId(),true);
        PrefsFacade.putLong2("last_time_bucket_send_sp_key" + UserSession.getInstance().getUserId(),time);
        recordTimeBucketSend(timeIndex,time);
    }

    private int calcRobotSendCount() {
        long lastLoginTime = ZYApplication.getInstance().getLastLoginTime();
        long curTime = new Date().getTime();
        long initSendFirstTime  = PrefsFacade.getLong2("initative_robot_send_ft" + UserSession.getInstance().getUserId(),-1);

        Log.d("RobotManager","上次退出登录 时间： " + (lastLoginTime > 0?RobotConfig.formatDateTime(lastLoginTime):" 0 无时间" ));
        Log.d("RobotManager","当前的的登录 时间： " + (curTime > 0?RobotConfig.formatDateTime(curTime):" 0 无时间" ));

        if(initSendFirstTime == -1){
            PrefsFacade.putLong2("initative_robot_send_ft" + UserSession.getInstance().getUserId(),curTime);
            firstSend = true;
        }else{
            firstSend = false;
            if(curTime - initSendFirstTime <= 1000*60*60*24*RobotConfig.minBatchCount){
            }
        }


        boolean timeFlag ;  // 正常延迟失败  强制发送 否则 处理历史记录
        if(lastLoginTime ==0){
            timeFlag = true;
        }else if(curTime -lastLoginTime > 1000*60*RobotConfig.initialDelay){
            timeFlag = true;
        }else{
            long lastRobotSendTime  = PrefsFacade.getLong2("last_send_inittiative_robot_time"+ UserSession.getInstance().getUserId(), 0);
            if(lastRobotSendTime == 0){
                timeFlag = true;
            }else{
                timeFlag = !(lastRobotSendTime <= lastLoginTime && lastRobotSendTime < curTime); //上次发送 不能大于 本次登录
            }
        }

        int count = 0;
        if (timeFlag ) {// 历史记录
            if (firstSend) {
                count =   RobotConfig.randomIntervalE();
            } else {
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(curTime).toString();
                int initiativeSendCount = PrefsFacade.getInt2("inittiative_robot_send_count" + dateStr + UserSession.getInstance().getUserId(), 0);
                count = RobotConfig.randomIntervalH();
                if (initiativeSendCount != 0 && (initiativeSendCount + count) > RobotConfig.maxBatchCount) {// 不大于 上限
                    count = RobotConfig.maxBatchCount - initiativeSendCount;
                }

            }


        }
        return count;
    }

    private int calcHostingSendCount() {
        long lastLoginTime = ZYApplication.getInstance().getLastLoginTime();
        long curTime = new Date().getTime();
        long initSendFirstTime  = PrefsFacade.getLong2("initative_robot_send_ft" + UserSession.getInstance().getUserId(),-1);
        Log.d("RobotManager","上次退出登录 时间： " + (lastLoginTime > 0?RobotConfig.formatDateTime(lastLoginTime):" 0 无时间" ));
        Log.d("RobotManager","当前的的登录 时间： " + (curTime > 0?RobotConfig.formatDateTime(curTime):" 0 无时间" ));
        if(initSendFirstTime == -1){
            PrefsFacade.putLong2("initative_robot_send_ft" + UserSession.getInstance().getUserId(),curTime);
            firstSend = true;
        }else  if(firstSend){
        }else{
            firstSend = false;
        }

        boolean timeFlag ;  // 正常延迟失败  强制发送 否则 处理历史记录
        if(lastLoginTime ==0){
            timeFlag = true;
        }else if(curTime -lastLoginTime > 1800000L){
            timeFlag = true;
        }else{
            long lastRobotSendTime  = PrefsFacade.getLong2("last_send_inittiative_robot_time"+ UserSession.getInstance().getUserId(), 0);
            if(lastRobotSendTime == 0){
                timeFlag = true;
            }else{
                timeFlag = !(lastRobotSendTime <= lastLoginTime && lastRobotSendTime < curTime); //上次发送 不能大于 本次登录
            }
        }

        int count = 0;
        if (timeFlag ) {// 历史记录
            if(firstSend){
                count =  RobotConfig.randomIntervalF();
            }else {
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(curTime).toString();
                int initiativeSendCount = PrefsFacade.getInt2("initative_girl_send_count" + dateStr + UserSession.getInstance().getUserId(), 0);
                count = RobotConfig.randomIntervalI();
                if (initiativeSendCount != 0 && (initiativeSendCount + count) > RobotConfig.maxRetryDelay) {// 不大于 上限
                    count = RobotConfig.maxRetryDelay - initiativeSendCount;
                }
            }

        }
        return count;
    }


    private void sendTimeBucketRobot(int i, long time) {
        Log.d("RobotManager","sendTimeBucketRobot: timeBucket: " + i);
        if(RobotConfig.timeBuckets == null || RobotConfig.timeBuckets.size() < i ){
            return;
        }
        int count = getTimeBucketSendCount(i,time);
        if(count==0){
            int sendCount = RobotConfig.randomIntInRange(RobotConfig.timeBuckets.get(i-1).getMinValue(),RobotConfig.timeBuckets.get(i-1).getMaxValue());
            startSendRobot(2,sendCount,sendCount,0,time,true,i,false);
        }else{
            int sendCount = RobotConfig.randomIntInRange(RobotConfig.timeBuckets.get(i-1).getMinValue() - count, RobotConfig.timeBuckets.get(i-1).getMaxValue() - count);
            startSendRobot(2,sendCount,sendCount,0,time,true,i,false);
        }

    }

    /**
     * 记录 该区间段 已发送过机器人
     * @param timeIndex
     * @param time
     */
    private void recordTimeBucketSend(int timeIndex, long time) {
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(time).toString();
        int timeBucketSendCount = getTimeBucketSendCount(timeIndex, time);
        PrefsFacade.putInt2("time_bucket_send_count_sp_key" +dateStr +timeIndex + UserSession.getInstance().getUserId(),timeBucketSendCount+1);
    }

    private int getTimeBucketSendCount(int timeIndex, long time) {
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(time).toString();
        int count = PrefsFacade.getInt2("time_bucket_send_count_sp_key" +dateStr + timeIndex + UserSession.getInstance().getUserId(),0);
        return count;
    }

    /**
     *
     * @param isLoginTime  true  在登录时 执行
     */
    private boolean canSendTimeBucket(long time,boolean isLoginTime) {

        int i = RobotConfig.bucketIndexOf(time);

        if(i==-1){
            return false;
        }
        if(isLoginTime){
            scheduleTimeBucketAlarm(i);
        }
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(time).toString();
        if(!PrefsFacade.getBoolean2("timebucket_robot_spkey" + dateStr + i + UserSession.getInstance().getUserId(),false)){
            return true; //此时间区间内 没有发送记录
        }else{
            int timeBucketCount = getTimeBucketSendCount(i,time);
            // 记录 计数 对应 区间
            if(RobotConfig.timeBuckets!=null &&  i < RobotConfig.timeBuckets.size() && RobotConfig.timeBuckets.get(i-1).getMinValue() > timeBucketCount ){
                return true;  //至少发送完 最小个数  才不在发送
            }else{
                return false;
            }
        }
    }

    private void scheduleTimeBucketAlarm(int i) {
        AlarmManager am = (AlarmManager) ZYApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ZYApplication.getInstance(), RobotAlarmReceiver.class);
        PendingIntent sender= PendingIntent.getBroadcast(ZYApplication.getInstance(), 0, intent, 0);
        // 发送提醒时刻
        am.set(AlarmManager.RTC_WAKEUP, RobotConfig.nextBucketStartTime(i), sender);
    }

    /**
     * 是否能对 对应时间区间 发送机器人
     * @return true  能发送
     */
    private boolean shouldSendTimeBucket(long time) {
        long initSendFirstTime  = PrefsFacade.getLong2("time_bucket_robot_send_ft" + UserSession.getInstance().getUserId(),-1);
        if(initSendFirstTime == -1){
            PrefsFacade.putLong2("time_bucket_robot_send_ft" + UserSession.getInstance().getUserId(),time);
            return canSendTimeBucket(time,true);
        }else  if(time - initSendFirstTime <= 1000L*60*60*24*RobotConfig.batchSize){
            return canSendTimeBucket(time,true);//的时间区间 发送
        }
        return false;
    }


    /**
     * 启动 按时间区间段 发送
     */
    public void startTimeBucketSending() {
        bucketOffset = 0;
        long time = new Date().getTime();
        if(shouldSendTimeBucket(time)){  //只延续 指定时间段 发送
            Log.e("RobotManager","sendTimeBucketRobot");
            Log.d("RobotManager","开始发送 时间段 机器人 时间："+ new SimpleDateFormat("yyyy-MM-dd").format(time).toString());
            sendTimeBucketRobot(RobotConfig.bucketIndexOf(time),time);
        }
    }


    /**
     * 发送主动型机器人
     */
    public void sendInitiativeRobots() {
        if(UserSession.getInstance().isVipPrivileged()){  // 如果是VIP
            return ;
        }
        if(UserSession.getInstance().getSex() != 1){
            return ;
        }
        ArrayList<Robot> listFirst = YSDaoMaster.getInstance().queryV3UnSendDoneFisrtInitativeRobot();
        long time = new Date().getTime();
        ArrayList<Robot> firstRs = new ArrayList<>();
        if (listFirst != null && listFirst.size() > 0) {
            for(Robot r : listFirst){
                if(YSDaoMaster.getInstance().queryRobotHasUnSendMsg(r.getRobotId())){
                    Log.d("RobotManager","第一次主动 未发送的机器人： " + r.getRobotId());
                    if(!UserSession.getInstance().isRobotSendDisabled() && r.getRobotType() != 4){
                        firstRs.add(r);
                    }
                    if(!UserSession.getInstance().isHostingSendDisabled() && r.getRobotType() == 4){
                        firstRs.add(r);
                    }
                }
            }
        }
        if(firstRs.size() >0){
            sendRobotList(firstRs);
        }else{
            int count,countHosting;
            if(UserSession.getInstance().isRobotSendDisabled()){
                count = 0;
            }else{
                count = calcRobotSendCount();
            }
            if(UserSession.getInstance().isHostingSendDisabled()){
                countHosting = 0;
            }else{
                countHosting = calcHostingSendCount();
                if(countHosting<0){
                    countHosting = 0;
                }
            }

            Log.d("RobotManager", "触发主动发送机器人 个数： " + count);
            Log.d("RobotManager", "触发主动发送托管消息数量： " + countHosting);
            if(count+countHosting>0){
                startSendRobot(2,count+countHosting,count,countHosting,new Date().getTime(),false,-1,false);
            }

        }
    }

    private void sendVipHostingMsgs() {
        int count = RobotConfig.randomIntInRange(RobotConfig.minRetryDelay,RobotConfig.retryStep);
        if(count>0){
            startSendRobot(2,count,0,count,new Date().getTime(),false,-1,true);
        }
    }


    public void sendDailyRecommendRobots() {
        if(pendingSayHiIds==null || pendingSayHiIds.size() ==0){
            return;
        }
        for (Long l : pendingSayHiIds) {
            Log.e("RobotManager","触发每日推荐发送机器人: robotId: "+ l);
            fetchSayHiLoveRobot(l);
        }
    }

    /**
     * 发送托管消息
     * @param userId
     */
    public void sendHostingRobotIfNeeded(long userId) {
        if(UserSession.getInstance().getSex() !=1){
            return;
        }
        if(UserSession.getInstance().isHostingSendDisabled()){
            return;
        }
        if(RobotConfig.lastIndex != -1){
            return;
        }
        Robot tempRobot = YSDaoMaster.getInstance().queryRobot(userId);
        if(tempRobot!=null){
            if(tempRobot.getRobotType() == 4 && tempRobot.getUseType() == 2){
                return;
            }
        }
        fetchHostingRobot(userId);
    }

    public void stopRobotThread(long userId) {
        //查询是否正在发送
        if(UserSession.getInstance().getSex() !=1){
            return;
        }
        if(sendThreads == null ||  sendThreads.size() <=0){
            return;
        }
        for (RobotMsgSendThread s:
                sendThreads) {

            if(s.getRobotId()==userId){
                s.flushAll();
                s.interrupt();
            }
        }

    }

    private boolean isUnreadLimitReached() {
        int temp = YSDaoMaster.getInstance().queryTotalUnreadRobotCount();// 所有未读消息人
        Log.d("RobotManager","发送机器人\n  查询是否上限: 未读数："+ temp + "  限制数： "  + RobotConfig.unreadLimit);
        return RobotConfig.unreadLimit == 0 || temp >= RobotConfig.unreadLimit;
    }




    /**打招呼:
     * 1 已有打招呼机器人 直接发送
     * 2 同一天内 已有 9个打招呼机器人  直接发送
     * 否则加入待发送队列
     * @param highPriority 如果是高优先级  直接发送打招呼
     */
    public void checkSayHiRobot(long userId, boolean autoSend,boolean highPriority,boolean userInitiative) {  //  需判断是否直接发 系统打招呼
        if(UserSession.getInstance().isVipPrivileged() || UserSession.getInstance().getSex() ==2 || UserSession.getInstance().isRobotSendDisabled()){
            if(!autoSend){
                SayHiHelper.sendSayHi(ZYApplication.getInstance().getApplicationContext(),userId,false,highPriority,userInitiative,false);
            }
            return;
        }

        if( PrefsFacade.getBoolean2("syahi_no_send" + UserSession.getInstance().getUserId(),false)){
            if(!autoSend){
                SayHiHelper.sendSayHi(ZYApplication.getInstance().getApplicationContext(),userId,false,highPriority,userInitiative,false);
            }
            return;
        }

        long time  =new Date().getTime();
        long getSayHiSendFirstTime = PrefsFacade.getLong2("sayhi_love_send_fisrt_time" +  UserSession.getInstance().getUserId(),-1);
        if(getSayHiSendFirstTime == -1 || time - getSayHiSendFirstTime <= 1000L*60*60*24*RobotConfig.retryCount){ //还没有发送过打招呼 / 指定天内

            ArrayList<Robot> robots = YSDaoMaster.getInstance().queryRobot(2);
            if(robots!=null && robots.size() > 0){// 如果存在对应 打招呼消息
                for (Robot r: robots) { // 如果是真有这个机器人  直接创建回话
                    if( r.getRobotId()  == userId){
                        SayHiHelper.sendSayHi(ZYApplication.getInstance().getApplicationContext(),userId,false,highPriority,userInitiative,false);
                        return;
                    }
                }
            }
            ArrayList<Robot> loveRobots = YSDaoMaster.getInstance().queryRobot(3,2);
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(time).toString(); //当前日期
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int countDate = 0;
            for (Robot r : loveRobots) {
                String temp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(r.getUseTime()).toString();
                temp = temp.substring(0,10);//只取 年月日
                if(temp.equals(dateStr)){
                    countDate ++;
                    if(countDate  >= 9){  //同一天 次数超过9
                        SayHiHelper.sendSayHi(ZYApplication.getInstance().getApplicationContext(),userId,false,highPriority,userInitiative,false);
                        return;
                    }
                }else{
                    break;//已经不满足 同一天
                }
            }

            Log.d("RobotManager","checkAndReviewSayHiOrLoveRobot : " + userId);
            pendingSayHiIds.add(userId);
        }else{
            PrefsFacade.putBoolean2("syahi_no_send" + UserSession.getInstance().getUserId(),true);
            if(!autoSend){
                SayHiHelper.sendSayHi(ZYApplication.getInstance().getApplicationContext(),userId,false,highPriority,userInitiative,false);
            }
        }
    }



    /**
     * 停止正在全部发送 临时发送礼物消息
     * @param robotId
     * @param isGiftThinks
     */
    private void stopSendReview(long robotId, boolean isGiftThinks) {
        Log.d("RobotManager", "startSendReview stopSendRobotMsgByReview " + isGiftThinks);
        boolean bool = false;
        if(sendThreads == null || sendThreads.size() <= 0){
            bool = false;
            startSendReview(robotId,isGiftThinks);
            return;
        }
        for (RobotMsgSendThread s:
                sendThreads) {
            if(s.isAlive() && s.getRobotId() ==robotId && !s.isStopped()){
                s.sendPending(isGiftThinks);
                s.interrupt();
                sendThreads.remove(s);
                bool = true;
                break;
            }
        }
        if(!bool){
            startSendReview(robotId,isGiftThinks);
        }
    }

    /** 开始立即发送 未发送完成 的机器人消息  写入本地数据
     * @param robotId  只处理一个机器人
     * @param isGiftThinks
     */
    private void startSendReview(long robotId, boolean isGiftThinks) {   //查询未发送的机器人消息   将其连续发送完成
        ArrayList<RobotMessage> msgs;
        if(isGiftThinks){ // 触发礼物回复
            Log.d("RobotManager", "startSendReview isGiftThinks" + isGiftThinks);

            msgs = YSDaoMaster.getInstance().queryRobotUnReviewGiftThinksSendMsg(robotId);
        }else{
            Log.d("RobotManager", "startSendReview review" + isGiftThinks);
            msgs  = YSDaoMaster.getInstance().queryRobotUnReviewSendMsg(robotId);
        }
        if(msgs!=null && msgs.size() > 0){
            for (RobotMessage temp:msgs){  // 查询的消息类型 重置为 1
                if(temp.getMsgType() == 3){
                    temp.setMsgType(1);
                }else  if(temp.getMsgType() == 6){
                    temp.setMsgType(1);
                }

            }
            if(sendThreads==null){
                sendThreads = new ArrayList<>();
            }
            RobotMsgSendThread sendThread = new RobotMsgSendThread(ZYApplication.getInstance().getApplicationContext(),msgs,new Date().getTime(), RobotConfig.randomIntervalD(),false,false);
            sendThreads.add(sendThread);
            sendThread.startSending();
        }
    }

    /**
     * 发送一组机器人主动型发送
     * @param robots  发送机器人
     */
    private void sendRobotList(final ArrayList<Robot> robots) {

        Log.d("RobotManager","send robot size:" + robots.size());
        long  time = new Date().getTime();
        for (int i = 0; i < robots.size(); i++) {
            if(RobotConfig.initialCount ==-1 &&  robots.get(i).getScaleType()==2){
                continue;
            }
            seeSomebody(robots.get(i).getRobotId());
            EventBus.getDefault().post(new HideEvent());
            long  delaySeconds = nextTypeCodeDelay() * 1000;
            final  int index = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isUnreadLimitReached()){
                        YSDaoMaster.getInstance().updateRobot(robots.get(index).getRobotId(), 1, 0);
                        return;
                    }
                    if(UserSession.getInstance().getSex() ==1 && UserSession.getInstance().isVipPrivileged() && robots.get(index).getRobotType() != 4){
                        return;
                    }
                    Log.d("RobotManager","handler post send robot: " + robots.get(index).toString());

                    RobotMsgSendThread sendThread = new RobotMsgSendThread(ZYApplication.getInstance().getApplicationContext(),YSDaoMaster.getInstance().queryRobotUnSendMsg(robots.get(index).getRobotId()),robots.get(index).getRobotId(), RobotConfig.randomIntervalJ(),true,robots.get(index).getRobotType()==4);    //启动 线程  发送未读消息
                    if(sendThreads== null){
                        sendThreads = new ArrayList<>();
                    }
                    sendThreads.add(sendThread);
                    sendThread.startSending();


                    if(robots.get(index).getRobotType() !=4){  //非托管类型   才可以
                        filterRobotAndSee(robots.get(index).getRobotId());
                    }
                    updateLastSendTime(robots.get(index).getRobotId());

                }
            }, delaySeconds);
            YSDaoMaster.getInstance().updateRobot(robots.get(i).getRobotId(), 2, time + delaySeconds,1);
        }
    }

    /**
     * @param robotType 机器人发送方式
     * @param robotCount 总个数
     * @param robotTotalCount 机器人个数
     * @param totalHostingCount 托管个数
     */
    private void startSendRobot(final int robotType, final int robotCount, final int robotTotalCount,int totalHostingCount, final long useTime,final boolean isTimeBucket,final int timeBucket,boolean firstItemTwoSeconds) {
        Log.d("RobotManager", "startSendRobot: " + robotType + " robotTotalCount: " + robotCount+ " robotCount: " + robotTotalCount + "  girlCount: " + totalHostingCount + " useTime: " + useTime  + "isTimeBucket: " + isTimeBucket + " timeBucket: " + timeBucket);
        if(robotType ==1){
            final ArrayList<Robot> robots = YSDaoMaster.getInstance().queryRobot(1,1);
            if(robots.size() >= robotCount  ){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RobotMsgSendThread sendThread = new RobotMsgSendThread(ZYApplication.getInstance().getApplicationContext(),YSDaoMaster.getInstance().queryRobotUnSendMsg(robots.get(0).getRobotId()),robots.get(0).getRobotId(),-1,true,false);    //启动 线程  发送未读消息
                        if(sendThreads!= null){
                            sendThreads.add(sendThread);
                            sendThread.startSending();
                            Log.d("RobotManager","send a sex robot"    );
                            YSDaoMaster.getInstance().updateRobot(robots.get(0).getRobotId(),2,useTime);
                            EventBus.getDefault().post(new HideEvent());
                            filterRobotAndSee(robots.get(0).getRobotId());
                        }

                    }
                }, new Random().nextInt(180000));
            }else{
                fetchRobotMsgsV2(2,robotCount,robotTotalCount,totalHostingCount,useTime,false,-1);
            }
        }else if(robotType == 2)

        {
            QueryRobtHostingResutl queryRobtHostingResults = null;
            if(!isTimeBucket){  //非时间段机器人 从数据库对应 机器人
                queryRobtHostingResults = YSDaoMaster.getInstance().queryRobotAndHostingMax(2,1,robotTotalCount,totalHostingCount);
                Log.d("RobotManager","query robot form DB: hosting: " + queryRobtHostingResults.getRealGirlCount() + "  robot:" + queryRobtHostingResults.getRealRobotCount());
            }
            final ArrayList<Robot> robots = isTimeBucket?YSDaoMaster.getInstance().queryRobot(2,1):queryRobtHostingResults.getDatas();
            int size = 0;
            if(robots!=null && robots.size() >= robotCount  ){
                size = robotCount;
            }else if(robots!=null && robots.size() < robotCount)  {
                size = robots.size();//机器人数 小于 需要数
            }else{
                size = 0; // 没有可发机器人
            }
            Log.d("RobotManager","send robot size:" + size);
            long  delaySeconds = 0;
            for (int i = 0; i < size; i++) {
                if(RobotConfig.initialCount ==-1 &&  robots.get(i).getScaleType()==2){
                    continue;
                }
                seeSomebody(robots.get(i).getRobotId());
                EventBus.getDefault().post(new HideEvent());
                long delaySeconds2B=0 ;
                if(isTimeBucket){  // 时间区间
                    delaySeconds = calcTimeBucketDelay(timeBucket,useTime);
                    delaySeconds2B = delaySeconds;
                    Log.d("RobotManager", "send timebucket robot  时间段： " + isTimeBucket  + "  :timeBucket: " + timeBucket + "\n 开始发送时间: "+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(useTime + delaySeconds).toString());
                }else{
                    delaySeconds = nextTypeCodeDelay() * 1000;
                    delaySeconds2B = delaySeconds;
                }

                if(firstItemTwoSeconds ){   // 首条 延迟
                    delaySeconds = nextLongDelay() * 1000;
                }
                final  int index = i;
                final int finalTimeBucket = timeBucket;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isUnreadLimitReached()){
                            YSDaoMaster.getInstance().updateRobot(robots.get(index).getRobotId(), 1, 0);
                            return;
                        }
                        if(UserSession.getInstance().getSex() ==1 && UserSession.getInstance().isVipPrivileged() && robots.get(index).getRobotType() != 4){
                            return;
                        }
                        Log.d("RobotManager","handler post send robot: " + robots.get(index).toString());

                        RobotMsgSendThread sendThread = new RobotMsgSendThread(ZYApplication.getInstance().getApplicationContext(),YSDaoMaster.getInstance().queryRobotUnSendMsg(robots.get(index).getRobotId()),robots.get(index).getRobotId(),isTimeBucket?0:(firstSend? RobotConfig.randomIntervalG():RobotConfig.randomIntervalJ()),true,robots.get(index).getRobotType()==4 );    //启动 线程  发送未读消息
                        if(sendThreads!= null){
                            sendThreads.add(sendThread);
                            sendThread.startSending();
                            if(isTimeBucket){
                                markTimeBucketSent(finalTimeBucket,useTime);
                            }
                            else if(!firstSend){ // 时间区间段 机器人不存入
                                recordInitiativeSend(useTime,robots.get(index).getRobotType() ==4?true:false);
                            }

                            if(robots.get(index).getRobotType() !=4){  //非托管类型   才可以
                                filterRobotAndSee(robots.get(index).getRobotId());
                            }
                            updateLastSendTime(robots.get(index).getRobotId());
                            Log.d("RobotManager","send a common robot 时间段： " + isTimeBucket + " : timeBucket: " + finalTimeBucket);
                        }
                    }
                }, delaySeconds);
                if(isTimeBucket){
                    YSDaoMaster.getInstance().updateRobot(robots.get(i).getRobotId(), 2, useTime+delaySeconds2B);// 时间区间 段机器人  直接指定时间
                }
                else  if(firstSend){
                    YSDaoMaster.getInstance().updateRobot(robots.get(i).getRobotId(), 2, useTime+delaySeconds2B,1);
                }else{
                    YSDaoMaster.getInstance().updateRobot(robots.get(i).getRobotId(), 2, useTime+delaySeconds2B);
                }

            }
            if(size < robotCount){
                if(isTimeBucket ){
                    fetchGirlHostingAndRobots(1,robotCount-size,robotCount-size,totalHostingCount,useTime,isTimeBucket,timeBucket,firstItemTwoSeconds);
                }else{
                    fetchGirlHostingAndRobots(1,robotCount-size,robotTotalCount-queryRobtHostingResults.getRealRobotCount(),totalHostingCount-queryRobtHostingResults.getRealGirlCount(),useTime,isTimeBucket,timeBucket,firstItemTwoSeconds);
                }

            }
        }

    }

    private void resetSendState() {
        intervalAStarted = typeCodeStarted = firstSend = false;
        accumulatedDelay = accumulatedRetryDelay = 0;
        pendingSayHiIds.removeAll(pendingSayHiIds);
    }

    /**
     * 重置停止标志
     */
    public void resumeSending() {
        stopRequested = false;
    }

    private int nextRetryDelay() {
        if (!intervalAStarted) {
            intervalAStarted = true;
            accumulatedRetryDelay += RobotConfig.randomIntervalA();
        } else {
            accumulatedRetryDelay += RobotConfig.randomIntervalB();
        }
        return accumulatedRetryDelay;
    }

    private long calcTimeBucketDelay(int bucketIndex, long sendTime) {
        if(RobotConfig.timeBuckets == null || RobotConfig.timeBuckets.size() < bucketIndex){
            bucketOffset += RobotConfig.randomIntervalB() * 1000;
            return bucketOffset;
        }
        long endTime = RobotConfig.toTimestamp(sendTime, RobotConfig.timeBuckets.get(bucketIndex-1).getEndTime());
        long nextTime = RobotConfig.randomLongInRange(sendTime,  endTime);
        long targetTime = RobotConfig.randomLongInRange(sendTime,nextTime);// 计算 延迟的 时间 后   计算 其 机器人发送时间; 需晚于 发送时间
        long timeOffset = targetTime - sendTime;
        bucketOffset = 0;
        bucketOffset += timeOffset;
        return bucketOffset;
    }

    private int nextTypeCodeDelay() {
        if (!typeCodeStarted) {
            typeCodeStarted = true;
            accumulatedDelay += RobotConfig.randomTypeCode();
        } else {
            accumulatedDelay += RobotConfig.randomIntervalB();
        }
        return accumulatedDelay;
    }


    private int nextLongDelay() {
        if(accumulatedLongDelay==0){
            accumulatedLongDelay +=RobotConfig.randomIntervalC();
        }else{
            accumulatedLongDelay +=RobotConfig.randomIntervalB();
        }
        return accumulatedLongDelay;
    }


    /**
     * 连续发起机器人 消息
     * @param robotType
     * @param totalCount
     * @param robotCount
     * @param girlCount
     * @param useTime
     * @param isTimeBucket
     * @param timeBucket
     */
    private void startSendRobotAlt(final int robotType, final int totalCount, final int robotCount, final int girlCount, final long useTime,final boolean isTimeBucket,final int timeBucket,boolean firstItemTwoSeconds) {
        Log.d("RobotManager", "startSendRobot222: " + robotType + " robotToatalCount: " + totalCount+ " robotCount: " + robotCount + "  girlCount: " + girlCount + " useTime: " + useTime  + "isTimeBucket: " + isTimeBucket + " timeBucket: " + timeBucket);
        if(robotType ==1){
            final ArrayList<Robot> robots = YSDaoMaster.getInstance().queryRobot(1,1);
            if(robots.size() >= totalCount  ){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RobotMsgSendThread sendThread = new RobotMsgSendThread(ZYApplication.getInstance().getApplicationContext(),YSDaoMaster.getInstance().queryRobotUnSendMsg(robots.get(0).getRobotId()),robots.get(0).getRobotId(),-1,true,false);    //启动 线程  发送未读消息
                        if(sendThreads!= null){
                            sendThreads.add(sendThread);
                            sendThread.startSending();
                            Log.d("RobotManager","send a sex robot"    );
                            YSDaoMaster.getInstance().updateRobot(robots.get(0).getRobotId(),2,useTime);
                            EventBus.getDefault().post(new HideEvent());
                            filterRobotAndSee(robots.get(0).getRobotId());
                        }

                    }
                }, nextTypeCodeDelay() * 1000);
            }
        }else if(robotType == 2)

        {
            QueryRobtHostingResutl queryRobtHostingResults = null;
            if(!isTimeBucket){  //非时间段机器人 从数据库对应 机器人
                queryRobtHostingResults = YSDaoMaster.getInstance().queryRobotAndHostingMax(2,1,robotCount,girlCount);
                Log.d("RobotManager","query robot 222 form DB: hosting: " + queryRobtHostingResults.getRealGirlCount() + "  robot:" + queryRobtHostingResults.getRealRobotCount());
            }
            final ArrayList<Robot> robots = isTimeBucket?YSDaoMaster.getInstance().queryRobot(2,1):queryRobtHostingResults.getDatas();
            int size = 0;
            if(robots!=null && robots.size() >= totalCount  ){
                size = totalCount;
            }else if(robots!=null && robots.size() < totalCount)  {
                size = robots.size();//机器人数 小于 需要数
            }else{
                size = 0; // 没有可发机器人
            }
            Log.d("startContinueRobot","send robot22 size:" + size);
            long  delaySeconds = 0;
            for (int i = 0; i < size; i++) {
                if(RobotConfig.initialCount ==-1 &&  robots.get(i).getScaleType()==2){
                    continue;
                }
                seeSomebody(robots.get(i).getRobotId());
                EventBus.getDefault().post(new HideEvent());
                long delaySeconds2B=0 ;
                if(isTimeBucket){  // 时间区间
                    delaySeconds = calcTimeBucketDelay(timeBucket,useTime);
                    delaySeconds2B = delaySeconds;
                    Log.d("RobotManager", "send timebucket robot  时间段： " + isTimeBucket  + "  :timeBucket: " + timeBucket + "\n 开始发送时间: "+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(useTime + delaySeconds).toString());
                }else{
                    delaySeconds = nextTypeCodeDelay() * 1000;
                    delaySeconds2B = delaySeconds;
                }

                if(firstItemTwoSeconds ){   // 首条 延迟
                    delaySeconds = nextLongDelay() * 1000;
                }
                final  int index = i;
                final int finalTimeBucket = timeBucket;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isUnreadLimitReached()){
                            YSDaoMaster.getInstance().updateRobot(robots.get(index).getRobotId(), 1, 0);
                            return;
                        }
                        if(UserSession.getInstance().getSex() ==1 && UserSession.getInstance().isVipPrivileged() && robots.get(index).getRobotType() != 4){
                            return;
                        }
                        Log.d("RobotManager","handler post send robot: " + robots.get(index).toString());

                        RobotMsgSendThread sendThread = new RobotMsgSendThread(ZYApplication.getInstance().getApplicationContext(),YSDaoMaster.getInstance().queryRobotUnSendMsg(robots.get(index).getRobotId()),robots.get(index).getRobotId(),isTimeBucket?0:(firstSend? RobotConfig.randomIntervalG():RobotConfig.randomIntervalJ()),true,robots.get(index).getRobotType()==4 );    //启动 线程  发送未读消息
                        if(sendThreads!= null){
                            sendThreads.add(sendThread);
                            sendThread.startSending();
                            if(isTimeBucket){
                                markTimeBucketSent(finalTimeBucket,useTime);
                            }
                            else if(!firstSend){ // 时间区间段 机器人不存入
                                recordInitiativeSend(useTime,robots.get(index).getRobotType() ==4?true:false);
                            }

                            if(robots.get(index).getRobotType() !=4){  //非托管类型   才可以
                                filterRobotAndSee(robots.get(index).getRobotId());
                            }
                            updateLastSendTime(robots.get(index).getRobotId());
                            Log.d("RobotManager","send a common robot  时间段： " + isTimeBucket + " : timeBucket: " + finalTimeBucket);
                        }
                    }
                }, delaySeconds);
                if(isTimeBucket){
                    YSDaoMaster.getInstance().updateRobot(robots.get(i).getRobotId(), 2, useTime+delaySeconds2B);// 时间区间 段机器人  直接指定时间
                }
                else  if(firstSend){
                    YSDaoMaster.getInstance().updateRobot(robots.get(i).getRobotId(), 2, useTime+delaySeconds2B,1);
                }else{
                    YSDaoMaster.getInstance().updateRobot(robots.get(i).getRobotId(), 2, useTime+delaySeconds2B);
                }

            }
            if(size > 0 && size < totalCount){
                if(isTimeBucket ){
                    fetchGirlHostingAndRobots(1,totalCount-size,totalCount-size,girlCount,useTime,isTimeBucket,timeBucket,firstItemTwoSeconds);
                }else{
                    if(queryRobtHostingResults.getRealGirlCount() ==0 && girlCount  >0){
                        fetchGirlHostingAndRobots(1,totalCount-size-girlCount,robotCount-queryRobtHostingResults.getRealRobotCount(),0,useTime,isTimeBucket,timeBucket,firstItemTwoSeconds);
                    }else  if(queryRobtHostingResults.getRealRobotCount() == 0 && robotCount>0){
                        fetchGirlHostingAndRobots(1,totalCount-size-robotCount,0,girlCount-queryRobtHostingResults.getRealGirlCount(),useTime,isTimeBucket,timeBucket,firstItemTwoSeconds);
                    }else{
                        fetchGirlHostingAndRobots(1,totalCount-size,robotCount-queryRobtHostingResults.getRealRobotCount(),girlCount-queryRobtHostingResults.getRealGirlCount(),useTime,isTimeBucket,timeBucket,firstItemTwoSeconds);
                    }
                }
            }
        }

    }
    private void sendDailyRecommend(final long robotId) {
        final ArrayList<RobotMessage> unreadMsgs = YSDaoMaster.getInstance().queryRobotUnSendMsg(robotId);
        for (RobotMessage r : unreadMsgs) {

            if(r.getMsgType() !=5){
                continue;
            }
            long firstSayHiTime = PrefsFacade.getLong2("sayhi_love_send_fisrt_time" +  UserSession.getInstance().getUserId(),-1);
            if(firstSayHiTime == -1){
                PrefsFacade.putLong2("sayhi_love_send_fisrt_time" +  UserSession.getInstance().getUserId(),new Date().getTime());
            }
            Log.e("RobotManager", "发送打招呼机器人的 打招呼消息");
            SayHiHelper.sendTextToUser(ZYApplication.getInstance().getApplicationContext(), robotId, r.getContent());
            r.setMsgType(2);
            YSDaoMaster.getInstance().updateRobotHasReadMsg(r.getMsgId());
            break;
        }

        final Robot robot  = YSDaoMaster.getInstance().queryRobot(robotId);
        Log.d("RobotManager","开始延迟发送每日推荐机器人 从数据中查询 机器人：  "+ robot );
        if (robot != null) {
            filterRobotOnly(robotId);
            Log.d("RobotManager","开始延迟发送每日推荐机器人 判断 时间段是否正常 " );
            int delaySeconds = nextRetryDelay();
            YSDaoMaster.getInstance().updateRobot(robotId, 2, new Date().getTime() + (delaySeconds * 1000));//更新 延迟发送时间

            Log.d("RobotManager","开始延迟发送每日推荐机器人 延迟时间： " + delaySeconds + "秒");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RobotMsgSendThread sendThread = new RobotMsgSendThread(ZYApplication.getInstance().getApplicationContext(),unreadMsgs,robotId,0,false,false);
                    if(sendThreads== null){
                        sendThreads = new ArrayList<>();

                    }
                    sendThreads.add(sendThread);
                    sendThread.startSending();
                    Log.e("RobotManager", "在消息线程中开始发送对应的打招呼机器人消息： "  + robotId  + " thread： " +sendThread.getId());

                    YSDaoMaster.getInstance().updateRobot(robotId, 2, new Date().getTime());//更新为正常时间
                    updateLastSendTime(robotId);
                    EventBus.getDefault().post(new HideEvent());
                    filterRobotOnly(robotId);
                }
            },delaySeconds*1000);

        }
    }

    private void fetchHostingRobot(final long robotId) {
        HashMap<String,String> params = new  HashMap<>();
        params.put("p2",""+robotId);
        NetworkManager.getInstance().request("getHostingRobot",new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_hosting_msg"), 2,params),
                new BaseRspCallback<DepositMsgRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(DepositMsgRsp depositMsgRsp, int requestType) {
                        super.onResponse(depositMsgRsp, requestType);
                        // 保存数据库
                        if(depositMsgRsp.isSucc() && depositMsgRsp.getBody()!=null && depositMsgRsp.getBody().size() >0){
                            Robot robot = new Robot(robotId, 1, 4,0,"00:00:00","23:59:59");
                            if(!YSDaoMaster.getInstance().insertOrRelpaceRobot(robot)){
                                // 处理机器人消息
                                RobotMessage robotMsg;
                                for (DepositMsgEnity temp: depositMsgRsp.getBody()) {
                                    robotMsg =new RobotMessage();
                                    robotMsg.setMsgId(UUID.randomUUID().toString());
                                    robotMsg.setRobotId(robot.getRobotId());
                                    robotMsg.setContent(temp.getContent());
                                    if(!TextUtils.isEmpty(temp.getType()) && TextUtils.isDigitsOnly(temp.getType())){
                                        robotMsg.setType(Integer.parseInt(temp.getType()));
                                    }
                                    robotMsg.setTimelength(temp.getTimelength());
                                    robotMsg.setUrlPhoto(temp.getUrl());
                                    robotMsg.setDownUrl(temp.getUrl());
                                    robotMsg.setMsgType(1);
                                    robotMsg.setBacktype(1);
                                    YSDaoMaster.getInstance().insertOrReplace(robotMsg);
                                }

                                // 开始 延迟发送
                                int delaySeconds = RobotConfig.randomIntervalK();

                                RobotMsgSendThread sendThread = new RobotMsgSendThread(ZYApplication.getInstance().getApplicationContext(), YSDaoMaster.getInstance().queryRobotUnSendMsg(robotId),robotId, delaySeconds,false,true);
                                if(sendThreads==null){
                                    sendThreads = new ArrayList<>();
                                }
                                sendThreads.add(sendThread);
                                sendThread.startSending();

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception exception, int requestType) {
                        super.onError(call, exception, requestType);
                    }
                });
    }

    /**  异步 请求 托管和机器人消息
     * @param type
     * @param counnt
     */
    private void fetchGirlHostingAndRobots(final int type, final int runnableCount ,final int counnt, final int girlCount,final long useTime, final boolean isTimeBucket, final int timeBucket,final boolean firstItemTwoSeconds){
        NetworkManager.getInstance().getRobotMsg(type, counnt, UserSession.getInstance().isVipPrivileged(), girlCount, new EntityListCallback() {
            @Override
            public void onResult(ArrayList<GetGirlHostingMsgEntity> getGirlHostingMsgEntities, ArrayList<GetRobotEntity> getRobotEntities) {
                super.onResult(getGirlHostingMsgEntities, getRobotEntities);
                if(getGirlHostingMsgEntities!=null && getGirlHostingMsgEntities.size() >0){

                    Log.e("RobotManager","get hosting size:" + getGirlHostingMsgEntities.size());
                    for (GetGirlHostingMsgEntity g : getGirlHostingMsgEntities) {
                        Robot robot = new Robot(g.getFromUserId(), 1, 4,0,"00:00:00","23:59:59");
                        Log.e("RobotManager","get hosting robot: " + robot.toString());
                        if(!YSDaoMaster.getInstance().insertOrRelpaceRobot(robot)){
                            // 处理机器人消息
                            RobotMessage robotMsg;
                            for (GiflHostingMsg temp: g.getListTrustMsg()) {
                                robotMsg =new RobotMessage();
                                robotMsg.setMsgId(UUID.randomUUID().toString());
                                robotMsg.setRobotId(robot.getRobotId());
                                robotMsg.setContent(temp.getContent());
                                robotMsg.setType(temp.getType());
                                robotMsg.setTimelength(temp.getTimelength());
                                robotMsg.setUrlPhoto(temp.getUrl());
                                robotMsg.setDownUrl(temp.getUrl());
                                robotMsg.setMsgType(1);
                                robotMsg.setBacktype(1);
                                YSDaoMaster.getInstance().insertOrReplace(robotMsg);
                            }
                        }
                    }
                }
                if(getRobotEntities!=null && getRobotEntities.size() >0){  // 保存机器人 信息到数据库
                    Log.e("RobotManager","get robot size: " + getRobotEntities.size());
                    for (GetRobotEntity getRobotEntity : getRobotEntities) {
                        Robot robot = new Robot(getRobotEntity.getFromUserId(), 1,
                                type==1?2:1, 0,getRobotEntity.getStartTime(),getRobotEntity.getEndTime());

                        Log.e("RobotManager","get robot: " +robot.toString());
                        if(!YSDaoMaster.getInstance().insertOrRelpaceRobot(robot)){
                            // 处理机器人消息
                            RobotMessage robotMsg ;
                            java.util.Collections.sort(getRobotEntity.getListMessage(), new Comparator<RobotMessage>() {
                                @Override
                                public int compare(RobotMessage o1, RobotMessage o2) {
                                    return o1.getMode() -o2.getMode();
                                }
                            });
                            for (RobotMessage temp: getRobotEntity.getListMessage()) {
                                robotMsg = temp;
                                robotMsg.setMsgId(UUID.randomUUID().toString());
                                robotMsg.setRobotId(robot.getRobotId());
                                if(temp.getMode() ==2){
                                    robotMsg.setMsgType(3);
                                } else  if(temp.getMode() ==1){
                                    robotMsg.setMsgType(1);
                                } else  if(temp.getMode() ==3){
                                    robotMsg.setMsgType(5);
                                }else  if(temp.getMode() ==4){
                                    robotMsg.setMsgType(6);
                                }
                                YSDaoMaster.getInstance().insertOrReplace(robotMsg);
                            }

                        }
                    }
                }

                startSendRobotAlt(type==1?2:1,runnableCount,counnt,girlCount,useTime,isTimeBucket,timeBucket,firstItemTwoSeconds);

            }
        });
    }


    /**
     * 从服务端获取机器人 消息
     * @param type
     * @param runnableCount
     * @param counnt
     * @param girlCount
     */
    private void fetchRobotMsgsV2(final int type, final int runnableCount ,final int counnt, final int girlCount,final long useTime, final boolean isTimeBucket, final int timeBucket) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78",""+type);
        NetworkManager.getInstance().request("robot", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_robot_msg_v2"), 2, params), new BaseRspCallback<GetRobotMsgRsp>(new FastJsonParser()) {
            @Override
            public GetRobotMsgRsp parseNetworkResponse(Response response, int requestType) throws Exception {
                GetRobotMsgRsp robotRsp = super.parseNetworkResponse(response, requestType);
                Log.e("RobotManager","getRobotRsp:" + robotRsp.toString());
                if(robotRsp.isSucc() && robotRsp.getBody()!=null && robotRsp.getBody().size() >0){
                    for (GetRobotEntity r : robotRsp.getBody()) {
                        Robot robot = new Robot(r.getFromUserId(), 1,type==1?2:1,0,r.getStartTime(),r.getEndTime());
                        if(YSDaoMaster.getInstance().insertOrRelpaceRobot(robot)){
                        }else{
                            RobotMessage robotMsg = null;
                            java.util.Collections.sort(r.getListMessage(), new Comparator<RobotMessage>() {
                                @Override
                                public int compare(RobotMessage o1, RobotMessage o2) {
                                    return o1.getMode() - o2.getMode();
                                }

                            });
                            for (RobotMessage t: r.getListMessage()) {
                                robotMsg = t;
                                robotMsg.setMsgId(UUID.randomUUID().toString());
                                robotMsg.setRobotId(robot.getRobotId());
                                if(t.getMode() ==2){
                                    robotMsg.setMsgType(3);
                                } else  if(t.getMode() ==1){
                                    robotMsg.setMsgType(1);
                                } else  if(t.getMode() ==3){
                                    robotMsg.setMsgType(5);
                                } else  if(t.getMode() ==4){
                                    robotMsg.setMsgType(6);
                                }
                                YSDaoMaster.getInstance().insertOrReplace(robotMsg);
                            }

                        }
                    }
                }
                return robotRsp;
            }


            @Override
            public void onResponse(GetRobotMsgRsp GetRobotMsgRsp, int requestType) {
                super.onResponse(GetRobotMsgRsp, requestType);
                if(GetRobotMsgRsp!=null && GetRobotMsgRsp.isSucc()&&GetRobotMsgRsp.getBody()!=null&& GetRobotMsgRsp.getBody().size()>0){// 加载完数据 开始发送
                    startSendRobotAlt(type==1?2:1,runnableCount,counnt,girlCount,useTime,isTimeBucket,timeBucket,false);
                }
            }

            @Override
            public void onError(Call call, Exception exception, int requestType) {
                super.onError(call, exception, requestType);
            }
        });
    }


    private void fetchSayHiLoveRobot(final long robotId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a80",""+robotId);
        NetworkManager.getInstance().request("robot", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_say_hi_love_robot"), 2, params), new BaseRspCallback<GetSayHiLoveRobotMsgRsp>(new FastJsonParser()) {
            @Override
            public GetSayHiLoveRobotMsgRsp parseNetworkResponse(Response response, int requestType) throws Exception {
                GetSayHiLoveRobotMsgRsp  getRecommemdRobotRsp = super.parseNetworkResponse(response, requestType);
                Log.d("RobotManager", "get recommed robot : " +getRecommemdRobotRsp.toString() );
                if(getRecommemdRobotRsp !=null && getRecommemdRobotRsp.isSucc() &&   getRecommemdRobotRsp.getBody()!=null){
                    GetRobotEntity r = getRecommemdRobotRsp.getBody();
                    Robot robot = new Robot(robotId, 1,3,0,r.getStartTime(),r.getEndTime());
                    if(!YSDaoMaster.getInstance().insertOrRelpaceRobot(robot)){
                        // 处理机器人消息
                        RobotMessage robotMsg = null;
                        java.util.Collections.sort(r.getListMessage(), new Comparator<RobotMessage>() {
                            @Override
                            public int compare(RobotMessage o1, RobotMessage o2) {
                                return o1.getMode() -o2.getMode();
                            }
                        });
                        for (RobotMessage t: r.getListMessage()) {
                            robotMsg = t;
                            robotMsg.setMsgId(UUID.randomUUID().toString());
                            robotMsg.setRobotId(robot.getRobotId());
                            if(t.getMode() ==2){
                                robotMsg.setMsgType(3);
                            } else  if(t.getMode() ==1){
                                robotMsg.setMsgType(1);
                            } else  if(t.getMode() ==3){
                                robotMsg.setMsgType(5);
                            } else  if(t.getMode() ==4){
                                robotMsg.setMsgType(6);
                            }
                            YSDaoMaster.getInstance().insertOrReplace(robotMsg);
                        }

                    }
                    Log.d("RobotManager", "send recommend rotot: " +robotId );
                    sendDailyRecommend(robotId);
                }
                return getRecommemdRobotRsp;
            }


            @Override
            public void onResponse(GetSayHiLoveRobotMsgRsp getRobotRsp, int requestType) {
                super.onResponse(getRobotRsp, requestType);
            }

            @Override
            public void onError(Call call, Exception exception, int requestType) {
                super.onError(call, exception, requestType);
            }
        });
    }


    /**
     * 告诉暗标已看过
     * @param robotId
     */
    private void filterRobotAndSee(long robotId) {
        HashMap<String,String> params = new  HashMap<>();
        params.put("a27", "" + robotId);
        params.put("a23", "" + UserSession.getInstance().getUserId());

        NetworkManager.getInstance().request("robot", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("filter_robot"), 2, params), new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp baseRsp, int requestType) {
                super.onResponse(baseRsp, requestType);
            }

            @Override
            public void onError(Call call, Exception exception, int requestType) {
                super.onError(call, exception, requestType);
            }
        });
        seeSomebody(robotId);
    }

    /**
     * 告诉暗标已看过
     * @param robotId
     */
    private void filterRobotOnly(long robotId) {

        HashMap<String,String> params = new  HashMap<>();
        params.put("a27",""+robotId);

        NetworkManager.getInstance().request("robot", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("filter_robot"), 2, params), new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp depositMsgRsp, int requestType) {
                super.onResponse(depositMsgRsp, requestType);
            }

            @Override
            public void onError(Call call, Exception exception, int requestType) {
                super.onError(call, exception, requestType);
            }
        });
    }



    /**
     * 告诉暗标已看过
     * @param robotId
     * @param useTime
     */
    private void seeSomebodyV3(long robotId, long useTime) {
        HashMap<String,String> params = new  HashMap<>();
        params.put("a77", "" + UserSession.getInstance().getUserId());
        params.put("p2",""+robotId);
        params.put("a16",""+useTime);

        NetworkManager.getInstance().request("robot", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("see_somebody_v3_robot"), 2, params), new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp depositMsgRsp, int requestType) {
                super.onResponse(depositMsgRsp, requestType);
            }

            @Override
            public void onError(Call call, Exception exception, int requestType) {
                super.onError(call, exception, requestType);
            }
        });
    }


    /**
     * 告诉暗标已看过
     * @param robotId
     */
    private void seeSomebody(long robotId) {
        HashMap<String,String> params = new  HashMap<>();
        params.put("a77", "" + UserSession.getInstance().getUserId());
        params.put("p2",""+robotId);

        NetworkManager.getInstance().request("robot", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("see_somebody"), 2, params), new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp depositMsgRsp, int requestType) {
                super.onResponse(depositMsgRsp, requestType);
            }

            @Override
            public void onError(Call call, Exception exception, int requestType) {
                super.onError(call, exception, requestType);
            }
        });
    }


    /**
     * 获取广告列表
     *@param type
     */
    public void fetchRobotAdvertList(final int type) {
        HashMap<String,String> params = new  HashMap<>();
        params.put("a69", "" + UserSession.getInstance().getSex());
        params.put("a95",String.valueOf(type));
        NetworkManager.getInstance().request("robot_advert", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("robot_advert"), 2, params), new BaseRspCallback<RobotAdvertRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(RobotAdvertRsp robotAdvertRsp, int requestType) {
                super.onResponse(robotAdvertRsp, requestType);
                if(robotAdvertRsp !=null && robotAdvertRsp.isSucc()&& robotAdvertRsp.getBody()!=null&&robotAdvertRsp.getBody().size()>0){
                    YSDaoMaster.getInstance().insertObjects(robotAdvertRsp.getBody(), RobotAdvertEnity.class,false);
                    AdvertSender.getInstance().scheduleAdvert(type == 1);
                }
            }

            @Override
            public void onError(Call call, Exception exception, int requestType) {
                super.onError(call, exception, requestType);
            }
        });


    }

    /**
     * 获取广告机器人
     */
    private void fetchAdvertRobots() {
        HashMap<String,String> params = new  HashMap<>();
        params.put("a69", "" + UserSession.getInstance().getSex());
        NetworkManager.getInstance().request("robot_advert", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("advert_robot"), 2, params), new BaseRspCallback<AdvertRobotRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(AdvertRobotRsp advertRobotRsp, int requestType) {
                super.onResponse(advertRobotRsp, requestType);
                if(advertRobotRsp !=null && advertRobotRsp.isSucc()&& advertRobotRsp.getBody()!=null){
                    YSDaoMaster.getInstance().insertObjects(advertRobotRsp.getBody(), AdvertRobotEnity.class,false);
                    fetchAdvertModes();

                }
            }

            @Override
            public void onError(Call call, Exception exception, int requestType) {
                super.onError(call, exception, requestType);
            }
        });

    }

    private void fetchAdvertModes() {
        HashMap<String,String> params = new  HashMap<>();
        params.put("a69", "" + UserSession.getInstance().getSex());
        NetworkManager.getInstance().request("robot_advert", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("robot_advert_mode"), 2, params), new BaseRspCallback<AdvertModeRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(AdvertModeRsp advertModeRsp, int requestType) {
                super.onResponse(advertModeRsp, requestType);
                if(advertModeRsp !=null && advertModeRsp.isSucc()){
                    if(advertModeRsp.getBody() !=null){
                        AdvertSender.getInstance().setAdvertMode(advertModeRsp.getBody());
                        fetchRobotAdvertList(1);
                    }else{
                        AdvertSender.getInstance().setAdvertMode(new AdvertModeEnity());
                        fetchRobotAdvertList(1);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception exception, int requestType) {
                super.onError(call, exception, requestType);
            }
        });
    }

}
