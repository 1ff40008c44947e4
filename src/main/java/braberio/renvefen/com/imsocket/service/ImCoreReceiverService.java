package braberio.renvefen.com.imsocket.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.event.BackEvent;
import braberio.renvefen.com.framework.event.ChatCmdEvent;
import braberio.renvefen.com.framework.event.SyncEvent;
import braberio.renvefen.com.framework.event.SystemNotificationEvent;
import braberio.renvefen.com.framework.event.TextEvent;
import braberio.renvefen.com.framework.event.TitleEvent;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.httpclient.alias.EmptyHolder;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.OtherUserInfoCallback;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.GetOtherUserInfoRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.client.util.DBMsgBuilder;
import braberio.renvefen.com.imsocket.limit.ImConstants;

/**
 * Takes in what arrives for the user and hands it to the screens. It listens for the results
 * IMCoreService broadcasts (on the action IMServiceLauncher gives it at login: the package name
 * plus ".msgreceiver") and for the local messages of the robots, the assistant, the adverts and
 * the payment screen (on ImConstants.firstValue and ACTION_UNDONE_MESSAGE). Each broadcast says
 * what it is under "cbtkey":
 * <ul>
 * <li>1 connection state (msgcbkey 1 connected, 2 disconnected): only logged.</li>
 * <li>2 IM login (logincbkey 1 success, 2 failure with login_code): an account the server no
 * longer has (404) posts BackEvent, so the main screen offers the logout; a refused password
 * (401) posts EmptyHolder, so it logs in again.</li>
 * <li>3 IM message, msgcbkey: 1 received, 4 held while away, 8 user notice, 10 system notice are
 * stored with their recent contact and posted as Message (a system notice with a parm also as a
 * sticky SystemNotificationEvent); 2 a paid-chat command, posted as ChatCmdEvent; 3 delivery
 * acknowledgement, marked sent and posted as TextEvent; IMCoreService.MSG_SEND_FAILED, marked
 * failed and posted as TitleEvent, so the chat offers to send it again; 5 history, stored; 7
 * delete, marked deleted.</li>
 * <li>4 and 5 a local message (a stored Message as fastjson text), stored and posted like a
 * received one.</li>
 * </ul>
 * Broadcasts without cbtkey (the outgoing messages share the empty action) are not for it.
 */
public class ImCoreReceiverService extends Service {

    private static final String TAG = "ImCoreReceiverService";

    private MessageReceiver receiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initReceiver();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    private void initReceiver() {
        if (receiver == null) {
            receiver = new MessageReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ImConstants.firstValue);
            filter.addAction(ImConstants.ACTION_UNDONE_MESSAGE);
            filter.addAction(getPackageName() + ".msgreceiver");
            // Only senders holding this app's own signature permission reach it.
            registerReceiver(receiver, filter, getPackageName() + ".permission.IM_MESSAGE", null);
        }
    }

    /**
     * Dispatches each broadcast by its cbtkey; it runs on the main thread, where the screens'
     * POSTING subscribers expect it.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            String body = extras.getString("im_message_body");
            switch (extras.getInt("cbtkey")) {
                case 1:
                    Log.d(TAG, "connection state " + extras.getInt("msgcbkey"));
                    break;
                case 2:
                    onLoginResult(extras.getInt("logincbkey"), extras.getInt("login_code"));
                    break;
                case 3:
                    onImMessage(extras.getInt("msgcbkey"), body);
                    break;
                case 4:
                case 5:
                    onMessage(JSON.parseObject(body, Message.class), true);
                    break;
                default:
                    break;
            }
        }
    }

    private void onLoginResult(int logincbkey, int code) {
        Log.d(TAG, "login result " + logincbkey + " code " + code);
        if (logincbkey == 2) {
            if (code == 404) {
                EventBus.getDefault().post(new BackEvent());
            } else if (code == 401) {
                EventBus.getDefault().post(new EmptyHolder());
            }
        }
    }

    private void onImMessage(int msgcbkey, String body) {
        braberio.renvefen.com.imsocket.client.domain.Message received =
                JSON.parseObject(body, braberio.renvefen.com.imsocket.client.domain.Message.class);
        YSDaoMaster dao = YSDaoMaster.getInstance();
        switch (msgcbkey) {
            case 1:
            case 8:
                onMessage(DBMsgBuilder.dbMessageBuilder(received), true);
                break;
            case 4:
                ArrayList<Message> held = DBMsgBuilder.dbListMessageBuilder(received);
                for (Message message : held) {
                    onMessage(message, false);
                }
                EventBus.getDefault().post(new SyncEvent());
                break;
            case 10:
                Message notice = DBMsgBuilder.dbMessageBuilder(received);
                if (notice != null) {
                    if (!TextUtils.isEmpty(notice.getText())) {
                        onMessage(notice, true);
                    }
                    if (!TextUtils.isEmpty(notice.getParm())) {
                        EventBus.getDefault().postSticky(new SystemNotificationEvent(notice.getType(), notice.getParm()));
                    }
                }
                break;
            case 2:
                Message cmd = DBMsgBuilder.dbMessageBuilder(received);
                if (cmd != null) {
                    EventBus.getDefault().post(new ChatCmdEvent(cmd.getToId(), cmd.getFromId(), Integer.parseInt(cmd.getType()),
                            cmd.getvChatId(), cmd.getParm(), cmd.getvChatRecordId()));
                }
                break;
            case 3:
                Message ack = DBMsgBuilder.dbMessageBuilder(received);
                if (ack != null) {
                    dao.updateMsgAck(ack.getMsgId(), 2, ack.getMsgTime(), dao.queryIsChat(ack.getMsgId()));
                    EventBus.getDefault().post(new TextEvent(ack.getMsgId()));
                }
                break;
            case IMCoreService.MSG_SEND_FAILED:
                Message failed = DBMsgBuilder.dbMessageBuilder(received);
                if (failed != null) {
                    // The stored send time stays: with it the update only changes the state.
                    String[] stored = dao.queryMsgTime(failed.getMsgId());
                    String msgTime = stored != null ? stored[0] : String.valueOf(System.currentTimeMillis());
                    dao.updateMsgAck(failed.getMsgId(), 4, msgTime, dao.queryIsChat(failed.getMsgId()));
                    EventBus.getDefault().post(new TitleEvent(failed.getMsgId()));
                }
                break;
            case 5:
                ArrayList<Message> history = DBMsgBuilder.dbListMessageBuilder(received);
                for (Message message : history) {
                    if (!dao.queryMessageIdIsExist(message.getMsgId(), message.getIsChat())) {
                        dao.insertOrReplace(message);
                    }
                }
                EventBus.getDefault().post(new SyncEvent());
                break;
            case 7:
                if (received.getObject() instanceof JSONObject) {
                    String msgIds = ((JSONObject) received.getObject()).getString("msgIds");
                    if (!TextUtils.isEmpty(msgIds)) {
                        for (String msgId : msgIds.split(",")) {
                            dao.delChatMessageBuMsgID(msgId.trim(), dao.queryIsChat(msgId.trim()));
                        }
                    }
                }
                EventBus.getDefault().post(new SyncEvent());
                break;
            default:
                break;
        }
    }

    /**
     * Stores a message from another user once (a message id already stored is skipped), with its
     * recent contact one unread higher (in the greetings list when it is a greeting, extraType
     * 1), and posts it for the screens: the open chat takes it, otherwise the main screen alerts.
     * sync also posts SyncEvent for the unread counts; a batch posts it once at its end. The
     * recent lists join each chat to the sender's stored profile, so a sender without one has it
     * fetched (user_preference with p2): OtherUserInfoCallback stores it and posts the chat.
     */
    private void onMessage(Message message, boolean sync) {
        if (message == null || TextUtils.isEmpty(message.getMsgId())) {
            return;
        }
        YSDaoMaster dao = YSDaoMaster.getInstance();
        if (dao.queryMessageIdIsExist(message.getMsgId(), message.getIsChat())) {
            return;
        }
        boolean inChat = message.getIsChat() == 1;
        dao.insertOrReplace(message);
        int unread = dao.queryUnreadCountFromRecentCantact(message.getFromId(), inChat) + 1;
        int recentType = message.getExtraType() != null && message.getExtraType() == 1 ? 1 : 0;
        dao.insertRecentContactSayhiOrChat(DBMsgBuilder.recentContactBuilder(message, unread), recentType, inChat);
        if (!dao.queryHasUserinfo(message.getFromId())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("p2", String.valueOf(message.getFromId()));
            NetworkManager.getInstance().request("getUserInfo", new NetWorkRequetParams(UrlManager.getInstance()
                    .getServiceUrl("user_preference"), 2, params), new OtherUserInfoCallback<GetOtherUserInfoRsp>(new FastJsonParser()) {
            });
        }
        if (sync) {
            EventBus.getDefault().post(new SyncEvent());
        }
        EventBus.getDefault().post(message);
    }
}
