/*
 * Runs the paid one-to-one chat on the client through one shared instance. It sends pre-check,
 * start, deduction and end requests through NetworkManager, reacts to chat command events from
 * EventBus, and writes tip messages and recent-contact rows to the local database. When
 * UserSession reports sex 1, a single outgoing session lives in the public fields, and this side
 * runs the answer timeout, the per-minute diamond deduction and the 20-second heartbeat. Otherwise
 * sessions are kept per partner in the sessions map, and each partner's heartbeat is tracked by a
 * HeartbeatSender. On the sex-1 side, startVChat stores the call and arms the timeout; a 6004
 * command from the target then triggers requestStartChat, whose success starts the charging and
 * heartbeat timers. onMessageEvent only receives commands after register has been called.
 */
package braberio.renvefen.com.framework.session;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.RecentContact;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.VChatRecordEnity;
import braberio.renvefen.com.framework.event.ChatCmdEvent;
import braberio.renvefen.com.framework.event.ChatUserEvent;
import braberio.renvefen.com.framework.event.ResetEvent;
import braberio.renvefen.com.framework.event.SyncEvent;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.VChatEndChatRsp;
import braberio.renvefen.com.httpclient.responseentity.VChatPreCheckRsp;
import braberio.renvefen.com.httpclient.responseentity.VChatRequestStartChatRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.util.StringUtils;

public class VChatManager {

    /**
     * Created eagerly and reached only through getInstance, because the constructor is private;
     * all timers and session state below are shared through it.
     */
    private static final VChatManager instance = new VChatManager();
    /**
     * Wall-clock millis at which the sex-1 side's chat was accepted by the server;
     * getChatStartTime returns it only for the current target.
     */
    public long chatStartTime;
    /**
     * The 60-second timer armed by startVChat; onMessageEvent cancels it on 6004, 6005 or 6008,
     * otherwise it fails the call with 7001.
     */
    private CountDownTimer callTimeoutTimer;
    /**
     * A 60-second timer whose finish charges one minute through deductDiamonds and then restarts
     * itself, so charging repeats until cancelManVChatTimer.
     */
    private CountDownTimer manVChatTimer;
    /**
     * Built once and then restarted; the to and from ids live in the next two fields, so each
     * restart posts the latest pair.
     */
    private CountDownTimer robotBusyTimer;
    private long robotBusyToId;
    private long robotBusyFromId;
    /**
     * While true, onMessageEvent does not act on 6004, 6005 or 6008 for the callback;
     * preCheckVChat resets it to false.
     */
    private boolean startPending = false;
    /**
     * -1 means no sex-1 session; removeSession resets sessionId and targetUserId to -1 but leaves
     * callerId and vchatRecordId as they are.
     */
    public long callerId = -1;
    public long sessionId = -1;
    public long vchatRecordId = -1;
    public long targetUserId = -1;
    /**
     * Used in the start tip text and in the remaining-minutes estimate in deductDiamonds;
     * overwritten by startVChat.
     */
    public int diamondsPerMinute = 10;
    /**
     * Listener for the current sex-1 call; removeSession clears it, and the timeout and command
     * handlers report nothing while it is null.
     */
    private VChatCallback callback = null;
    /**
     * Reset to 0 when a chat is accepted; addSessionWithTimes keeps a separate per-session value
     * inside SessionInfo.
     */
    public long lastChargeTime = 0l;

    /**
     * 保存正在聊天的会话
     * String:userId  SessionInfo:会话信息
     */
    private HashMap<String, SessionInfo> sessions = new HashMap<>();
    /**
     * 保存正在聊天的用户
     */
    private ArrayList<Long> activeUserIds = new ArrayList<>();

    /**
     * 心跳定时器
     * 只有男方使用
     */
    private CountDownTimer deductionTimer = null;
    /**
     * 心跳未响应次数
     * 只有男方使用
     */
    private int deductionTickCount = 0;
    /**
     * 使用HashMap保存心跳
     */
    private HashMap<Long, HeartbeatSender> pendingSessionTimers = new HashMap<>();

    private VChatManager() {

    }

    public static VChatManager getInstance() {
        return instance;
    }

    public void register() {
        // greenrobot EventBus throws if the same subscriber registers twice, so the check lets
        // register be called more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Duplicates are kept; containsActiveUserId and removeActiveUserId act on the first match.
     */
    public void addActiveUserId(long userId) {
        activeUserIds.add(userId);
    }

    public void removeActiveUserId(long userId) {
        // Compares unboxed values and removes by index, so only the first matching entry goes; a
        // user added twice is still listed after one removal.
        for (int i = 0; i < activeUserIds.size(); i++) {
            if (activeUserIds.get(i) == userId) {
                activeUserIds.remove(i);
                break;
            }
        }
    }

    public void clearActiveUserIds() {
        activeUserIds.clear();
        activeUserIds = null;
        activeUserIds = new ArrayList<>();
    }

    public boolean containsActiveUserId(long userId) {
        // Linear scan; each Long is unboxed for the comparison.
        for (long id : activeUserIds) {
            if (id == userId)
                return true;
        }

        return false;
    }

    /**
     * Schedules a 6008 command after a random delay of 10 to 50 seconds; calling again before it
     * fires restarts the countdown with the new ids.
     */
    public void startRobotBusyTimer(long toId, long fromId) {
        robotBusyToId = toId;
        robotBusyFromId = fromId;
        if (robotBusyTimer == null) {
            // The delay is drawn once, when the timer is built; later restarts reuse that same
            // length, because a CountDownTimer's duration is fixed at construction.
            robotBusyTimer = new CountDownTimer(randomRobotBusyDelay(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.d("", "sendRobotBusyRandomTime: " + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Posted on EventBus like a received command, so onMessageEvent can handle it
                    // as 6008 and end a pending call with that code.
                    EventBus.getDefault().post(new ChatCmdEvent(robotBusyFromId, robotBusyToId, 6008, 0, null, 0));
                }
            };
            robotBusyTimer.start();
        } else {
            robotBusyTimer.cancel();
            robotBusyTimer.start();
        }
    }

    public void cancelCallTimeout() {
        if (callTimeoutTimer != null) {
            callTimeoutTimer.cancel();
        }
    }

    public void cancelRobotBusyTimer() {
        if (robotBusyTimer != null) {
            robotBusyTimer.cancel();
        }
    }

    /**
     * 根据目标ID，得到开始通话的时间.
     *
     * @param targetId 当前聊天对象的ID，没有session的时候，返回的时间就是0
     */
    public long getChatStartTime(long targetId) {
        // The sex-1 side holds one session in fields; other users look up the partner in the
        // sessions map, which is keyed by the id as a decimal string.
        if (UserSession.getInstance().getSex() == 1) {
            return targetId == targetUserId ? chatStartTime : 0;
        } else {
            SessionInfo sessionInfo = sessions.get("" + targetId);
            return sessionInfo != null ? sessionInfo.getChatStartTime() : 0l;
        }
    }

    /**
     * 根据userId移除一个通话中的用户
     *
     * @param userId   当前聊天对象的ID
     * @param isLogOut 为true时清空所有会话
     */
    public void removeSession(long userId, boolean isLogOut) {
        // On the sex-1 side, only the current target can be removed and the logout flag has no
        // effect; clearing callback here also keeps the timeout from reporting 7001 later.
        if (UserSession.getInstance().getSex() == 1) {
            if (userId == targetUserId) {
                sessionId = -1;
                targetUserId = -1;
                callback = null;
            }
        } else {
            if (isLogOut) {
                sessions.clear();
            } else {
                sessions.remove("" + userId);
            }
        }
    }

    /**
     * 根据用户Id去判断用户是否还在通话中.
     *
     * @param targetId 当前聊天对象的ID
     */
    public boolean isInSession(long targetId) {
        // Sex-1 side: true only for the current target. Other side: true when the map holds an
        // entry for that id.
        return UserSession.getInstance().getSex() == 1 ? targetUserId == targetId : sessions.containsKey("" + targetId);
    }

    /**
     * 整个VChat是否还在通话中。
     */
    public boolean hasActiveSessions() {
        // The sex-1 side counts as active while sessionId is positive; removeSession drops it to
        // -1.
        return UserSession.getInstance().getSex() == 1 ? sessionId > 0 : sessions.size() > 0;
    }

    /**
     * 记录聊天session到内存sessions
     *
     * @param userId         当前聊天对象的ID
     * @param sessionId      当前聊天的session ID
     * @param chatStartTime  聊天开始的时间
     * @param vchatRecordId  VchartRecord的ID
     */
    public void addSession(long userId, long sessionId, long chatStartTime, long vchatRecordId) {
        // Replaces any earlier entry for the same user, because the map holds one session per
        // partner.
        sessions.put("" + userId, new SessionInfo(sessionId, chatStartTime, vchatRecordId));
    }

    /**
     * 记录聊天session到内存sessions
     *
     * @param userId            当前聊天对象的ID
     * @param sessionId         当前聊天的session ID
     * @param vchatRecordId     VchartRecord的ID
     * @param chatStartTime     聊天开始的时间
     * @param lastChargeTime    最后一次扣费的时间
     */
    public void addSessionWithTimes(long userId, long sessionId, long vchatRecordId, long chatStartTime, long lastChargeTime) {
        // Same as addSession, but also carries the last deduction time into the stored
        // SessionInfo.
        sessions.put("" + userId, new SessionInfo(sessionId, chatStartTime, vchatRecordId, lastChargeTime));
    }

    /**
     * Charges one minute of the chat with the given record id; on success it stores the new
     * balance and the deduction time, and warns when few minutes remain.
     */
    public void deductDiamonds(final long vchatRecordId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("", "" + vchatRecordId);
        // Taken before the request is sent, so the stored last-deduction time is when the charge
        // was asked for, not when the reply arrived.
        final long requestTime = new Date().getTime();
        NetworkManager.getInstance().request("vchat", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("vchat_deduction"), 2, params), new BaseRspCallback<VChatRequestStartChatRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VChatRequestStartChatRsp response, int mark) {
                VChatRequestStartChatRsp rsp = response;
                super.onResponse(rsp, mark);
                // Only a successful reply with a body updates anything; every failure code other
                // than 1025 is ignored.
                if (rsp.isSucc() && rsp.getBody() != null) {
                    Log.d("", "" + rsp.getBody().toString());
                    Log.d("", "" + requestTime);
                    // Stores requestTime as this record's last deduction time, then the balance
                    // returned by the server.
                    YSDaoMaster.getInstance().updateVChatRecordLastDeductionTime(requestTime, vchatRecordId);
                    UserSession.getInstance().setDiamonds(rsp.getBody().getDiamondsNumber());
                    EventBus.getDefault().post(new ResetEvent());
                    // Remaining whole minutes, truncated. For example, 35 diamonds at 10 per
                    // minute gives 3.5, so 3 and the three-minute warning; 39 diamonds also gives
                    // 3.
                    int remainCount = (int) ((float) rsp.getBody().getDiamondsNumber() / diamondsPerMinute);
                    Log.d("", "" + remainCount);
                    // Warnings are only written when the truncated count is exactly 10, 3 or 1.
                    if (remainCount == 10) {
                        sendDiamondLowWarning(10);
                    } else if (remainCount == 3) {
                        sendDiamondLowWarning(3);
                    } else if (remainCount == 1) {
                        sendDiamondLowWarning(1);
                    }
                } else if (rsp.getCode() == 1025) {
                    Log.d("", "钻石余量不足，需要自动结束");
                    EventBus.getDefault().post(new ChatUserEvent(targetUserId, UserSession.getInstance().getUserId(), VChatManager.this.vchatRecordId));
                }
            }

            // Network errors go only to the base callback; nothing here retries or ends the chat.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Also clears startPending before asking whether targetId can be called. Flag 1 calls
     * onSuccess(null), flag 2 fails with 5001, any other reply with 5002, and a network error with
     * 5003.
     */
    public void preCheckVChat(long callUserId, final long targetId, final VChatCallback callback) {
        startPending = false;
        HashMap<String, String> params = new HashMap<>();
        params.put("", "" + targetId);
        NetworkManager.getInstance().request("vchat", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("vchat_pre_check"), 2, params), new BaseRspCallback<VChatPreCheckRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VChatPreCheckRsp response, int mark) {
                VChatPreCheckRsp rsp = response;
                super.onResponse(rsp, mark);
                if (rsp.isSucc() && rsp.getBody() != null && rsp.getBody().getFlag() == 1) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                } else if (rsp.isSucc() && rsp.getBody() != null && rsp.getBody().getFlag() == 2) {
                    if (callback != null) {
                        callback.onFailure(5001, "");
                    }
                } else if (callback != null) {
                    callback.onFailure(5002, "");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (callback != null) {
                    callback.onFailure(5003, "");
                }
            }
        });
    }

    /**
     * Stores the sex-1 call state, reports 6002 for the target and arms the 60-second answer
     * timeout; the server start request waits for the target's 6004 command in onMessageEvent.
     */
    public void startVChat(final long callUserId, final long targetId, final long sessionId, int diamondsPerMinute, VChatCallback callback) {
        this.callerId = callUserId;
        this.sessionId = sessionId;
        this.targetUserId = targetId;
        this.diamondsPerMinute = diamondsPerMinute;
        this.callback = callback;
        RenveFenApplication.getInstance().reportCounter("" + targetId, 6002, sessionId, 0);
        startCallTimeoutTimer();
    }

    /**
     * Ends the chat record on the server, then writes end tips and deletes the local record, or
     * fails with 5002 on a rejected reply and 5003 on a network error.
     */
    public void endVChat(long callUserId, final long userId, final long VChatRecordId, final VChatCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "" + VChatRecordId);
        NetworkManager.getInstance().request("vchat", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("vchat_end"), 2, params), new BaseRspCallback<VChatEndChatRsp>(new FastJsonParser()) {

            @Override
            public VChatEndChatRsp parseNetworkResponse(Response response, int mark) throws Exception {
                return (VChatEndChatRsp) super.parseNetworkResponse(response, mark);
            }

            @Override
            public void onResponse(VChatEndChatRsp response, int mark) {
                VChatEndChatRsp rsp = response;
                super.onResponse(rsp, mark);
                // Code 1037 counts as success just like a successful reply that carries a body.
                if (rsp.getCode() == 1037 || (rsp.isSucc() && rsp.getBody() != null)) {
                    // The sex-1 side stops per-minute charging and writes the chat-again tip for
                    // the targetUserId field; the other side writes an empty tip for the userId
                    // argument.
                    if (UserSession.getInstance().getSex() == 1) {
                        cancelManVChatTimer();
                        sendVChatAgainMessage(targetUserId, UserSession.getInstance().getUserId());
                        addRecentContactChatEnded(targetUserId);
                    } else {
                        sendEmptyChatMessage(userId, UserSession.getInstance().getUserId());
                        addRecentContactChatEnded(userId);
                    }
                    // Under 1037 the body can be null, so the argument id is used; otherwise the
                    // id returned by the server.
                    if (rsp.getBody() == null) {
                        YSDaoMaster.getInstance().deleteVChatRecordByEnd(VChatRecordId);
                    } else {
                        YSDaoMaster.getInstance().deleteVChatRecordByEnd(rsp.getBody().getId());
                    }
                    if (callback != null) {
                        callback.onSuccess(rsp.getBody());
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(5002, "");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (callback != null) {
                    callback.onFailure(5003, "");
                }
            }
        });
    }

    public boolean isStartPending() {
        return startPending;
    }

    public void setStartPending(boolean startPending) {
        this.startPending = startPending;
    }

    /**
     * The sex-1 side returns the field whatever targetId is; the other side returns -1 when there
     * is no session for that partner.
     */
    public long getSessionId(long targetId) {
        if (UserSession.getInstance().getSex() == 1) {
            return sessionId;
        } else {
            SessionInfo sessionInfo = sessions.get("" + targetId);
            return sessionInfo != null ? sessionInfo.getSessionId() : -1;
        }
    }

    /**
     * Same lookup as getSessionId, for the chat record id.
     */
    public long getVChatRecordId(long targetId) {
        if (UserSession.getInstance().getSex() == 1) {
            return vchatRecordId;
        } else {
            SessionInfo sessionInfo = sessions.get("" + targetId);
            return sessionInfo != null ? sessionInfo.getVChatRecordId() : -1;
        }
    }

    /**
     * Priority 2 runs this ahead of lower-priority ChatCmdEvent subscribers, on the main thread
     * where the timers and Handlers here are created.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ChatCmdEvent event) {
        // Commands addressed to any other user are dropped.
        if (event == null || event.getToId() != UserSession.getInstance().getUserId()) {
            return;
        }
        // 6004, 6005 and 6008 all cancel the timeout; the callback is used only for a command from
        // the current target, with no start pending and a callback still set.
        if (event.getChatCmdType() == 6004) {
            cancelCallTimeout();
            if (!startPending && targetUserId == event.getFromId() && callback != null) {
                // Starts the paid chat with the ids saved by startVChat.
                requestStartChat(callerId, targetUserId, sessionId, callback);
            }
        } else if (event.getChatCmdType() == 6005) {
            cancelCallTimeout();
            if (!startPending && targetUserId == event.getFromId() && callback != null) {
                // The command type is handed to the callback as the failure code.
                callback.onFailure(6005, "");
            }
            // Runs even when the guard above fails; on the sex-1 side it clears state only when
            // fromId is the current target, otherwise it drops that partner's map entry.
            removeSession(event.getFromId(), false);
        } else if (event.getChatCmdType() == 6008) {
            cancelCallTimeout();
            if (!startPending && targetUserId == event.getFromId() && callback != null) {
                callback.onFailure(6008, "");
            }
            removeSession(event.getFromId(), false);
        }
    }

    /**
     * Code 200 starts the chat; 1025 maps to 5001, 1034 to 5004, any other code to 5002 and a
     * network error to 5003, and each failure also reports 6003 and clears the session.
     */
    private void requestStartChat(long callerId, final long targetId, final long sessionId, final VChatCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "" + callerId);
        params.put("", "" + sessionId);
        NetworkManager.getInstance().request("vchat", new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("vchat_request_start_chat"), 2, params), new BaseRspCallback<VChatRequestStartChatRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(VChatRequestStartChatRsp response, int mark) {
                VChatRequestStartChatRsp rsp = response;
                super.onResponse(rsp, mark);
                if (rsp.getCode() == 200) {
                    lastChargeTime = 0;
                    // Set before the timers start, because their deductions and the end event read
                    // the vchatRecordId field.
                    vchatRecordId = rsp.getBody().getId();
                    RenveFenApplication.getInstance().reportCounter("" + targetId, 6007, sessionId, vchatRecordId);
                    chatStartTime = new Date().getTime();
                    // Begins after 1 second; from then on one minute is charged at every 60-second
                    // finish.
                    startManVChatTimerDelayed();
                    if (callback != null)
                        callback.onSuccess(null);
                    sendChatStartedTip();
                    addRecentContactChatStarted(targetUserId);
                    // Sends the first heartbeat at once, then another at each 20-second finish.
                    startDeductionTimer();
                    // Saves the chat record locally with the rate and elapsedRealtime, then sets
                    // its last-deduction time.
                    YSDaoMaster.getInstance().insertVChatRecord(new VChatRecordEnity(targetId, rsp.getBody().getId(), new Date().getTime() + 300, diamondsPerMinute, SystemClock.elapsedRealtime(), 1, 0));
                    YSDaoMaster.getInstance().updateVChatRecordLastDeductionTime(new Date().getTime() + 900, rsp.getBody().getId());
                } else if (rsp.getCode() == 1025) {
                    notifyVChatFailed(targetId);
                    if (callback != null) {
                        callback.onFailure(5001, "");
                    }
                } else if (rsp.getCode() == 1034) {
                    notifyVChatFailed(targetId);
                    if (callback != null)
                        callback.onFailure(5004, "");
                } else {
                    notifyVChatFailed(targetId);
                    if (callback != null)
                        callback.onFailure(5002, "");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                notifyVChatFailed(targetId);
                if (callback != null)
                    callback.onFailure(5003, "");
            }
        });
    }

    /**
     * Reports 6003 for the passed id, then clears the session stored for the targetUserId field.
     */
    private void notifyVChatFailed(long targetUserId) {
        RenveFenApplication.getInstance().reportCounter("" + targetUserId, 6003, sessionId, 0);
        removeSession(this.targetUserId, false);
    }

    private void startCallTimeoutTimer() {
        // Ticks are only logged; the decision is made in onFinish after 60 seconds.
        callTimeoutTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("vchat", "Down timer: " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Skipped when the callback has been cleared, for example by removeSession;
                // otherwise reports 6003, fails with 7001 and clears the session.
                if (callback != null) {
                    RenveFenApplication.getInstance().reportCounter("" + targetUserId, 6003, sessionId, 0);
                    callback.onFailure(7001, "");
                    removeSession(targetUserId, false);
                }
            }
        };
        callTimeoutTimer.start();
    }

    /**
     * 根据上次扣费的时间补扣，并启动扣费计时器
     *
     * @param recentMinute 上次扣费的时间
     */
    public void scheduleDeductionAfter(long recentMinute) {
        // Whole seconds since the last deduction, truncated toward zero; a time up to 999 ms in
        // the future gives 0, so the next charge waits the full 60 seconds.
        long seconds = (new Date().getTime() - recentMinute) / 1000;
        // Under a minute: wait out the rest of the minute, charge once, then hand over to the
        // repeating timer. For example, 45 seconds ago waits 15 seconds.
        if (seconds < 60) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    deductDiamonds(vchatRecordId);
                    startManVChatTimer();
                }
            }, (60 - seconds) * 1000);
        } else {
            // One catch-up charge per full minute missed, up to three. For 150 seconds the count
            // is 2: two charges now, then 30 seconds left below. For 250 seconds the count is 4:
            // three charges, then the chat end event and no further timer.
            int count = (int) (seconds / 60);
            for (int i = 0; i < count; i++) {
                if (i >= 3) {
                    EventBus.getDefault().post(new ChatUserEvent(targetUserId, UserSession.getInstance().getUserId(), vchatRecordId));
                    return;
                }
                deductDiamonds(vchatRecordId);
            }
            // Seconds already used in the current minute; the next charge comes once that minute
            // is complete.
            int lastSeconds = (int) seconds % 60;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    deductDiamonds(vchatRecordId);
                    startManVChatTimer();
                }
            }, (60 - lastSeconds) * 1000);
        }
    }

    private void startManVChatTimer() {
        // A 60-second countdown logged every 10 seconds; onFinish restarts the same timer, which
        // makes it repeat once per minute.
        manVChatTimer = new CountDownTimer(60 * 1000, 10 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("", "startManVChatCountDownTimer: " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                Log.d("", "startManVChatCountDownTimer: onFinish");
                deductDiamonds(vchatRecordId);
                manVChatTimer.start();
            }
        };
        manVChatTimer.start();
    }

    public void startManVChatTimerDelayed() {
        // Builds the same repeating timer as startManVChatTimer after 1 second, on a Handler bound
        // to the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manVChatTimer = new CountDownTimer(60 * 1000, 10 * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.d("", "startManVChatCountDownTimer: " + millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        Log.d("", "startManVChatCountDownTimer: onFinish");
                        deductDiamonds(vchatRecordId);
                        manVChatTimer.start();
                    }
                };
                manVChatTimer.start();
            }
        }, 1000);
    }

    /**
     * Only cancels; the field keeps the timer until a later start replaces it.
     */
    public void cancelManVChatTimer() {
        if (manVChatTimer != null) {
            manVChatTimer.cancel();
        }
    }

    private long randomRobotBusyDelay() {
        // nextInt(40000) yields 0 to 39999, so the delay is 10000 to 49999 ms.
        int randomTime = new Random().nextInt(40000) + 10000;
        return randomTime;
    }

    /**
     * Writes a local tip sent from toId to fromId, because the two arguments are stored swapped.
     * The text is set only when the chat_profit_min_time enum has a non-blank value.
     */
    public void sendProfitTipMessage(long toId, long fromId) {
        Message msg = new Message();
        msg.setIsChat(1);
        msg.setMsgTime(new Date().getTime() + "");
        msg.setMsgId(UUID.randomUUID().toString());
        msg.setToId(fromId);
        msg.setFromId(toId);
        msg.setType("6002");
        SystemParamsEnumEntity chat_profit_min_time = UserSession.getInstance().findEnumByCode("chat_enum", "chat_profit_min_time");
        if (chat_profit_min_time != null && !StringUtils.isWhitespaceOnly(chat_profit_min_time.getEnumValue())) {
            msg.setText("" + chat_profit_min_time.getEnumValue() + "分钟后可以获取收益");
        }
        YSDaoMaster.getInstance().insertOrReplace(msg);
        EventBus.getDefault().post(msg);
    }

    /**
     * Like sendProfitTipMessage, with the ids swapped the same way, but with empty text; it is
     * stored in the database and posted on EventBus.
     */
    public void sendEmptyChatMessage(long toId, long fromId) {
        Message msg = new Message();
        msg.setIsChat(1);
        msg.setMsgTime(new Date().getTime() + "");
        msg.setMsgId(UUID.randomUUID().toString());
        msg.setToId(fromId);
        msg.setFromId(toId);
        msg.setType("6002");
        msg.setText("");
        YSDaoMaster.getInstance().insertOrReplace(msg);
        EventBus.getDefault().post(msg);
    }

    /**
     * Tip from the current target to the current user, stating the rate taken from
     * diamondsPerMinute.
     */
    private void sendChatStartedTip() {
        Message msg = new Message();
        msg.setIsChat(1);
        msg.setMsgTime(new Date().getTime() + "");
        msg.setMsgId(UUID.randomUUID().toString());
        msg.setToId(UserSession.getInstance().getUserId());
        msg.setFromId(targetUserId);
        msg.setType("6002");
        msg.setText("蜜聊开始，将以" + diamondsPerMinute + "钻/分钟开始计费，您可以在聊天框顶部看到钻石余额和蜜聊时长");
        YSDaoMaster.getInstance().insertOrReplace(msg);
        EventBus.getDefault().post(msg);
    }

    /**
     * Same sender and receiver as the start tip, tagged with parm "Diamond".
     */
    private void sendDiamondLowWarning(int remainCount) {
        Message msg = new Message();
        msg.setIsChat(1);
        msg.setMsgTime(new Date().getTime() + "");
        msg.setMsgId(UUID.randomUUID().toString());
        msg.setToId(UserSession.getInstance().getUserId());
        msg.setFromId(targetUserId);
        msg.setType("6002");
        msg.setParm("Diamond");
        msg.setText("您的钻石余额不足，本次聊天将在" + remainCount + "分钟后停止。");
        YSDaoMaster.getInstance().insertOrReplace(msg);
        EventBus.getDefault().post(msg);
    }

    /**
     * endVChat calls this as (targetUserId, own id), so the swapped storage makes it a message
     * from the target to the current user; tagged with parm "VChatAgain".
     */
    public void sendVChatAgainMessage(long toId, long fromId) {
        Message msg = new Message();
        msg.setIsChat(1);
        msg.setParm("VChatAgain");
        msg.setMsgTime(new Date().getTime() + "");
        msg.setMsgId(UUID.randomUUID().toString());
        msg.setToId(fromId);
        msg.setFromId(toId);
        msg.setType("6002");
        msg.setText("蜜聊结束，您可以再次发起蜜聊。");
        YSDaoMaster.getInstance().insertOrReplace(msg);
        EventBus.getDefault().post(msg);
    }

    /**
     * Refreshes the partner's recent-contact row with a started text, keeping the unread count
     * read from the database, then posts SyncEvent.
     */
    public void addRecentContactChatStarted(long targetId) {

        int unReadCount = YSDaoMaster.getInstance().queryUnreadCountFromRecentCantact(targetId, true);

        long time = new Date().getTime();

        RecentContact rc = new RecentContact();
        rc.setUserId(targetId);
        rc.setUnreadcount(unReadCount);
        rc.setMsgTime("" + time);
        rc.setText("蜜聊开始，快来聊聊吧");
        rc.setType("1001");
        rc.setMsgId(UUID.randomUUID().toString());
        YSDaoMaster.getInstance().insertRecentContactSayhiOrChat(rc, -1, true);
        EventBus.getDefault().post(new SyncEvent());
    }

    /**
     * Same as addRecentContactChatStarted, but with an ended text.
     */
    public void addRecentContactChatEnded(long targetId) {
        int unReadCount = YSDaoMaster.getInstance().queryUnreadCountFromRecentCantact(targetId, true);

        long time = new Date().getTime();

        RecentContact rc = new RecentContact();
        rc.setUserId(targetId);
        rc.setUnreadcount(unReadCount);
        rc.setMsgTime("" + time);
        rc.setText("蜜聊已经结束");
        rc.setType("1001");
        rc.setMsgId(UUID.randomUUID().toString());
        YSDaoMaster.getInstance().insertRecentContactSayhiOrChat(rc, -1, true);
        EventBus.getDefault().post(new SyncEvent());
    }

    /**
     * The timer is built once; later calls restart it.
     */
    public void startDeductionTimer() {
        if (deductionTimer == null) {
            deductionTimer = new CountDownTimer(20 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // Each 20-second finish sends a heartbeat and counts it; handleSessionEvent
                    // resets the count when the target answers. After three finishes with no
                    // reset, about 60 seconds, a ChatUserEvent is posted in place of a restart.
                    sendHeartbeat(UserSession.getInstance().getUserId(), targetUserId, sessionId);
                    deductionTickCount++;
                    if (deductionTickCount >= 3) {
                        EventBus.getDefault().post(new ChatUserEvent(targetUserId, UserSession.getInstance().getUserId(), vchatRecordId));
                    } else {
                        deductionTimer.start();
                    }
                }
            };
            deductionTimer.start();
        } else {
            deductionTimer.start();
        }

        // An immediate heartbeat, so the partner hears from this side before the first 20 seconds
        // pass.
        sendHeartbeat(UserSession.getInstance().getUserId(), targetUserId, sessionId);
    }

    /**
     * 当男/女发送过来心跳的时候，这里要不同处理男女方的情况
     */
    public void handleSessionEvent(ChatCmdEvent event) {
        // Sex-1 side: a command from the current target clears the missed-heartbeat count.
        if (UserSession.getInstance().getSex() == 1) {
            if (event.getFromId() == targetUserId) {
                deductionTickCount = 0;
            }
        } else {
            // Other side: a known partner's HeartbeatSender is restarted; an unknown partner gets
            // a new one, keyed by the sender id and built from the event's to, from and record
            // ids.
            if (pendingSessionTimers.containsKey(event.getFromId())) {
                HeartbeatSender sender = pendingSessionTimers.get(event.getFromId());
                if (sender != null) {
                    sender.restart();
                }
            } else {
                HeartbeatSender sender = new HeartbeatSender(event.getToId(), event.getFromId(), event.getChatRecordId());
                pendingSessionTimers.put(event.getFromId(), sender);
            }
        }
    }

    /**
     * The sex-1 side cancels its heartbeat timer whatever targetId is; the other side stops and
     * removes that partner's sender.
     */
    public void stopSessionTimer(long targetId) {
        if (UserSession.getInstance().getSex() == 1) {
            if (deductionTimer != null) {
                deductionTimer.cancel();
            }
        } else {
            if (pendingSessionTimers.containsKey(targetId)) {
                HeartbeatSender sender = pendingSessionTimers.get(targetId);
                if (sender != null) {
                    sender.stop();
                    pendingSessionTimers.remove(targetId);
                }
            }
        }
    }

    /**
     * Reports command 6009 with the target id, the sender id and the session id, then logs the
     * ids.
     */
    private void sendHeartbeat(long fromid, long targetId, long sessionId) {
        RenveFenApplication.getInstance().reportCounter("" + targetId, 6009, fromid, sessionId);
        Log.d("", "男用户发送心跳： fromid：" + fromid + "" + targetId);
    }
}
