/*
 * Runs a started, unbound Android service that listens for an in-app broadcast carrying a message
 * as JSON. For each message it stores the message in the local database, refreshes the
 * recent-contact row and hands the message on for sending. Text messages go straight to a report
 * call on the application object, and media messages first upload their local files through
 * NetworkManager. The receiver is registered on the first start command, and each broadcast is
 * cloned and queued to a single-thread executor, so messages are handled one at a time in arrival
 * order. A shared list of message ids drops repeated broadcasts of the same message.
 */
package braberio.renvefen.com.imsocket.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.util.MessageLabels;
import braberio.renvefen.com.util.FileLogger;
import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.RecentContact;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.event.SyncEvent;
import braberio.renvefen.com.framework.event.TitleEvent;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.imsocket.limit.ImConstants;
import braberio.renvefen.com.imsocket.limit.GirlSendCountUtil;

public class IMCoreSendService extends Service {

    /**
     * Created lazily in initReceiver. Keeping one instance lets repeated start commands skip
     * registering it a second time.
     */
    private MsgSendBroadcastReceiver receiver;

    /**
     * Created in onCreate, which runs before onStartCommand registers the receiver, so it exists
     * before any broadcast can call submitIntent.
     */
    private ExecutorService executor = null;

    /**
     * Ids of messages already handled. It is read and written only inside processMessageIntent on
     * the executor's one thread, so it needs no locking. It lives in memory only, so it starts
     * empty whenever a new service instance is created.
     */
    private List<String> sentMessageIds = new ArrayList<>();

    @Override
    public void onCreate() {
        Log.d("IMCoreSendService", "onCreate");
        super.onCreate();
        initExecutor();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is used only through start
        // commands.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("IMCoreSendService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("IMCoreSendService", "onStartCommand");
        // onStartCommand can run many times, but the null check in initReceiver registers the
        // receiver only once.
        initReceiver();
        // If the process is killed, the system restarts the service and redelivers the last start
        // intent, which registers the receiver again.
        return START_REDELIVER_INTENT;
    }

    private void initReceiver() {
        if (receiver == null) {
            receiver = new MsgSendBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ImConstants.secondValue);
            // As in ImCoreReceiverService, only senders holding the app's own permission reach it.
            registerReceiver(receiver, filter, getPackageName() + ".permission.IM_MESSAGE", null);
        }
    }

    private void initExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * onReceive runs on the main thread, so the database and network work is moved to the single
     * worker thread, which also keeps the messages in the order they arrived.
     */
    private void submitIntent(final Intent intent) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                processMessageIntent(intent);
            }
        });
    }

	/**
     * deal with the message data: store it, upload its files if needed and send it
     *
     * @param intent
     */
    private void processMessageIntent(Intent intent) {
        // A null intent, or a missing or empty "message" extra, is ignored without any logging.
        if (intent != null) {
            String messageData = intent.getStringExtra("message");
            if (!TextUtils.isEmpty(messageData)) {
                final Message msg = JSON.parseObject(messageData, Message.class);
                // A message that fails to parse, has an empty id, or has an id already in the list
                // is dropped before anything is stored.
                if (msg != null && !TextUtils.isEmpty(msg.getMsgId()) && !sentMessageIds.contains(msg.getMsgId())) {
                    sentMessageIds.add(msg.getMsgId());
                    msg.setNeedSaveParamMsg(false);
                    FileLogger.debug("Send Message List: ", sentMessageIds.toString());
                    // Type "10004" is only stored and added to recent contacts. Its branch ends
                    // before the send steps, so it is never reported or uploaded.
                    if (msg.getType().equals("10004")) {
                        YSDaoMaster.getInstance().insertOrReplace(msg);
                        YSDaoMaster.getInstance().insertRecentContactSayhiOrChat(buildRecentContact(msg, 0), 0, msg.getIsChat() == 1);
                    } else {
                        // Storage depends on the extra type. Type 0 stores the message, updates
                        // the contact, posts SyncEvent and records the send. Types 1 and 2 store
                        // nothing, and type 3 only stores the message. Types 4 and 5 do the same
                        // as type 0 without recording the send, and any other value stores
                        // nothing. In every case the send steps further down still run.
                        if (msg.getExtraType() == 0) {
                            YSDaoMaster.getInstance().insertOrReplace(msg);
                            YSDaoMaster.getInstance().insertRecentContactSayhiOrChat(buildRecentContact(msg, 0), msg.getExtraType(), (msg.getIsChat() == 1));
                            EventBus.getDefault().post(new SyncEvent());

                            GirlSendCountUtil.recordGirlSend();

                        } else if (msg.getExtraType() == 1 || msg.getExtraType() == 2) {
                            // nothing is stored for these extra types
                        } else if (msg.getExtraType() == 3) {
                            YSDaoMaster.getInstance().insertOrReplace(msg);
                        } else if (msg.getExtraType() == 4 || msg.getExtraType() == 5) {
                            YSDaoMaster.getInstance().insertOrReplace(msg);
                            YSDaoMaster.getInstance().insertRecentContactSayhiOrChat(buildRecentContact(msg, 0), 0, (msg.getIsChat() == 1));
                            EventBus.getDefault().post(new SyncEvent());
                        }
                    FileLogger.debug("MessageSend: ", msg.toString());
                    // Type "1001" carries its text directly, so it is reported without any upload.
                    if (msg.getType().equals("1001")) {
                        RenveFenApplication.getInstance().reportRecord(msg.getText(), "" + msg.getToId(), msg.getMsgId(), msg.getTag(),
                                msg.getMagWay(), msg.getIsDestroy(), msg.getParm(),msg.getIsChat());
                    } else if (msg.getType().equals("5001") || msg.getType().equals("5003") ||msg.getType().equals("5005")) {
                        // For media types the url field holds a local file path. If that file does
                        // not exist, the message is neither uploaded nor reported.
                        File tempFile = new File(msg.getUrl());
                        if (tempFile.exists()) {
                            // The length comes from the file on disk and is set before the upload,
                            // so every later report call passes it along.
                            msg.setLength(tempFile.length());
                            int type = 1;
                            // The upload type is 1 for "5001" and "5005" and 2 for "5003".
                            if (msg.getType().equals("5001") || msg.getType().equals("5005")) {
                                type = 1;
                            } else if (msg.getType().equals("5003")) {
                                type = 2;
                            }
                            NetworkManager.getInstance().uploadFile(msg.getFileName(), msg.getUrl(), type, new StringListener() {
                                @Override
                                public void onSuccess(String url) {
                                    super.onSuccess(url);
                                    EventBus.getDefault().post(new TitleEvent(msg.getMsgId()));
                                }
                                @Override
                                public void onFailure(String url) {
                                    super.onFailure(url);
                                    msg.setUrl(url);
                                    if (msg.getType().equals("5003")) {
                                        RenveFenApplication.getInstance().reportEventDetail(msg.getUrl(), msg.getFileName(), msg.getLength(), msg.getTimeLength(),
                                                String.valueOf(msg.getToId()), msg.getMsgId(), msg.getTag(), msg.getMagWay(),
                                                msg.getIsDestroy(), msg.getParm(),msg.getIsChat());
                                    } else if (msg.getType().equals("5001")) {
                                        RenveFenApplication.getInstance().reportEventExtended(msg.getUrl(), msg.getFileName(),
                                                msg.getLength(), String.valueOf(msg.getToId()), msg.getMsgId(), msg.getTag(), msg.getMagWay(),
                                                msg.getIsDestroy(), msg.getParm(),msg.getImgMD5(),msg.getIsChat());
                                    }else if (msg.getType().equals("5005")) {
                                        // For "5005", a non-empty parm selects reportEventFull and
                                        // an empty one selects reportCustomEvent. Both receive the
                                        // same fields, but in a different argument order.
                                        if (!TextUtils.isEmpty(msg.getParm())) {
                                            RenveFenApplication.getInstance().reportEventFull(msg.getUrl(), msg.getFileName(),
                                                    msg.getLength(), String.valueOf(msg.getToId()), msg.getMsgId(), msg.getParm(),  msg.getTag(),
                                                    msg.getMagWay(), msg.getIsDestroy(), msg.getImgMD5(),msg.getIsChat());
                                        }else {
                                            RenveFenApplication.getInstance().reportCustomEvent(msg.getUrl(), msg.getFileName(),
                                                    msg.getLength(), String.valueOf(msg.getToId()), msg.getMsgId(), msg.getTag(), msg.getMagWay(),
                                                    msg.getIsDestroy(), msg.getParm(),msg.getImgMD5(),msg.getIsChat());
                                        }
                                    }
                                }
                            });
                        }
                    } else if (msg.getType().equals("5002")) {
                        File tempFile = new File(msg.getUrl());
                        // Only the video file's existence is checked; the cover image path is used
                        // as given.
                        if (tempFile.exists()) {
                            msg.setLength(tempFile.length());
                            // Takes the cover's file name after the last slash: "/a/b/c.jpg" gives
                            // "c.jpg". With no slash, lastIndexOf returns -1, so the substring
                            // starts at 0 and the whole string is used.
                            String coverImage = msg.getCoverImg().substring(msg.getCoverImg().lastIndexOf("/") + 1, msg.getCoverImg().length());
                            // the cover image is uploaded first, then the video file
                            NetworkManager.getInstance().uploadFile(coverImage, msg.getCoverImg(), 1, new StringListener() {
                                @Override
                                public void onSuccess(String url) {
                                    super.onSuccess(url);
                                    EventBus.getDefault().post(new TitleEvent(msg.getMsgId()));
                                }
                                @Override
                                public void onFailure(String url) {
                                    super.onFailure(url);
                                    // The URL passed to this callback replaces the local cover
                                    // path before the video upload starts, so reportLongRecord
                                    // later gets both values from callbacks.
                                    msg.setCoverImg(url);
                                    NetworkManager.getInstance().uploadFile(msg.getFileName(), msg.getUrl(), 2, new StringListener() {
                                        @Override
                                        public void onSuccess(String url) {
                                            super.onSuccess(url);
                                            EventBus.getDefault().post(new TitleEvent(msg.getMsgId()));
                                        }
                                        @Override
                                        public void onFailure(String url) {
                                            super.onFailure(url);
                                            msg.setUrl(url);
                                            RenveFenApplication.getInstance().reportLongRecord(msg.getUrl(),msg.getFileName(),msg.getCoverImg(),msg.getLength(),msg.getTimeLength(),String.valueOf(msg.getToId()), msg.getMsgId(), msg.getTag(), msg.getMagWay(), msg.getIsDestroy(), msg.getParm(),msg.getIsChat());
                                        }

                                    });
                                }
                            });
                        }
                    }
                    }
                }
            }
        }
    }

    /**
     * An inner, non-static class, so it can reach the enclosing service's submitIntent and
     * executor.
     */
    public class MsgSendBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Checks the action again even though the filter accepts only
                // ImConstants.secondValue.
                if (intent.getAction() != null && intent.getAction().equals(ImConstants.secondValue)) {
                    // The queued task keeps its own copy of the intent because it runs after
                    // onReceive has returned.
                    Intent messageIntent = (Intent) intent.clone();
                    submitIntent(messageIntent);
                }
            }
        }
    }

    /**
     * @param message
     * @param roll    unread count to set on the contact
     * @return
     */
    private RecentContact buildRecentContact(Message message, int roll) {
        // A null message returns null, and that null is passed straight to
        // insertRecentContactSayhiOrChat.
        if (message != null) {
            RecentContact recentContact = new RecentContact();
            recentContact.setUserId(message.getToId());
            recentContact.setUnreadcount(roll);
            // The preview text is the message text for "1001" and a label from MessageLabels for
            // every other type. For example, a "1001" message with text "hi" gives the preview
            // "hi".
            if (message.getType().equals("1001")) {
                recentContact.setText(message.getText());
            } else {
                recentContact.setText(MessageLabels.describeMessageType(message.getType()));
            }
            // This check runs after the type check, so a message with isDestroy 1 always shows the
            // fixed string, whatever its type or text.
            if (message.getIsDestroy() == 1) {
                recentContact.setText("你发送了一条私房话");
            }
            // The contact row copies the time and id of this message, so it points to the latest
            // message sent to that user.
            recentContact.setMsgTime(message.getMsgTime());
            recentContact.setMsgId(message.getMsgId());
            return recentContact;
        }
        return null;
    }

}
