package braberio.renvefen.com.imsocket.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import braberio.renvefen.com.imsocket.callback.CallbackRegistry;
import braberio.renvefen.com.imsocket.callback.ConnectionCallbackImpl;
import braberio.renvefen.com.imsocket.callback.LoginCallbackImpl;
import braberio.renvefen.com.imsocket.callback.MessageCallbackImpl;
import braberio.renvefen.com.imsocket.client.domain.Message;
import braberio.renvefen.com.imsocket.client.domain.MessageType;
import braberio.renvefen.com.imsocket.client.domain.body.MessageBody;
import braberio.renvefen.com.imsocket.client.util.MessageHelp;
import braberio.renvefen.com.imsocket.socket.SocketClient;

/**
 * The IM client service. Every command comes as a start intent, told apart by
 * "im_client_type_key" (see IMServiceLauncher): 1 logs SocketClient in with the connection extras,
 * 2 logs it out and stops the service, 3 sends a message built with MessageHelp from the
 * "im_client_msg_type_key" payload type, and 4 carries a result of the socket, which the callback
 * classes of imsocket.callback turn into a start intent with the bundle cbtkey / msgcbkey /
 * logincbkey / login_code / im_message_body. Results are broadcast with that bundle on the action
 * given at login ("im_client_msg_broad_action"), for ImCoreReceiverService.
 */
public class IMCoreService extends Service {

    private static final String TAG = "IMCoreService";

    /**
     * msgcbkey of a message the socket could not take (not logged in, or the write failed), so the
     * sender can offer it again. The callback classes leave this number unused; only this service
     * reports it.
     */
    public static final int MSG_SEND_FAILED = 6;

    /**
     * The result action of the last login. Static, so an instance started again for a late
     * callback (after a stop) still knows it.
     */
    private static volatile String broadcastAction;

    /** Sends run here: the socket must not be written on the main thread. */
    private ExecutorService executor;

    @Override
    public void onCreate() {
        super.onCreate();
        // A single thread, so messages go out in the order their send intents arrived.
        executor = Executors.newSingleThreadExecutor();
        // The registry belongs to the shared client, so each created instance replaces the
        // callbacks set by the one before.
        CallbackRegistry registry = SocketClient.getInstance().getCallbackRegistry();
        registry.setConnectionCallback(new ConnectionCallbackImpl());
        registry.setLoginCallback(new LoginCallbackImpl());
        registry.setMessageCallback(new MessageCallbackImpl());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Sends already queued still run; no new ones are accepted.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which carries no command.
        if (intent != null) {
            // A missing key reads as 0 and falls to default, so the intent is ignored.
            switch (intent.getIntExtra("im_client_type_key", 0)) {
                case 1:
                    login(intent);
                    break;
                case 2:
                    // Logout comes before stopSelf and never reports onDisconnected, so no late
                    // disconnect broadcast follows the stop.
                    SocketClient.getInstance().logout();
                    stopSelf();
                    break;
                case 3:
                    // Both building and sending run on the executor, because send blocks while it
                    // writes to the socket.
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            Message message = buildMessage(intent);
                            if (!SocketClient.getInstance().send(message)) {
                                reportSendFailure(message);
                            }
                        }
                    });
                    break;
                case 4:
                    broadcastResult(intent);
                    break;
                default:
                    break;
            }
        }
        // The system recreates the service after killing it, with a null intent.
        return START_STICKY;
    }

    private void login(Intent intent) {
        // Stored before the login starts, so a callback that arrives at once already has the
        // action to broadcast on.
        broadcastAction = intent.getStringExtra("im_client_msg_broad_action");
        Log.d(TAG, "login " + intent.getLongExtra("im_client_key_userid", 0) + " at "
                + intent.getStringExtra("im_client_key_ip") + ":" + intent.getIntExtra("im_client_key_port", 0));
        // Missing extras arrive as 0 or null; no check is made here.
        SocketClient.getInstance().login(intent.getStringExtra("im_client_key_ip"),
                intent.getIntExtra("im_client_key_port", 0),
                intent.getLongExtra("im_client_key_userid", 0),
                intent.getStringExtra("im_client_key_pwd"),
                intent.getIntExtra("im_client_key_appid", 0),
                intent.getStringExtra("im_client_key_version"),
                intent.getStringExtra("im_client_key_channel"));
    }

    /**
     * The socket message for a send intent, by its payload type: 1001 text, 5001 image, 5005
     * secret photo, 11000 shared (thanks) photo, 5003 voice, 5002 video, 6000 paid-chat command
     * (the command number under "im_client_chat_type"). The extra JSON "im_client_key_parm" goes
     * with every kind that carries one.
     */
    private Message buildMessage(Intent intent) {
        String toId = intent.getStringExtra("im_client_key_toid");
        String msgId = intent.getStringExtra("im_client_key_msgid");
        int tag = intent.getIntExtra("im_client_key_tag", 0);
        int magWay = intent.getIntExtra("im_client_key_magway", 0);
        int isDestroy = intent.getIntExtra("im_client_key_isdetroy", 0);
        // Unlike the other numeric extras, this one defaults to 2.
        int isChat = intent.getIntExtra("im_client_key_is_chat", 2);
        String parm = intent.getStringExtra("im_client_key_parm");
        String url = intent.getStringExtra("im_client_key_url");
        String fileName = intent.getStringExtra("im_client_key_filename");
        long fileLength = intent.getLongExtra("im_client_key_filelength", 0);
        long timeLength = intent.getLongExtra("im_client_key_timelength", 0);
        String imgMD5 = intent.getStringExtra("im_client_key_img_md5");
        Message message;
        // A missing type (0), 1001 and any unknown type all build a text message.
        switch (intent.getIntExtra("im_client_msg_type_key", 0)) {
            case MessageType.MSG_IMAGE:
                message = MessageHelp.createImgMessage(url, fileName, fileLength, toId, msgId, tag, magWay, isDestroy,
                        imgMD5, isChat);
                break;
            case MessageType.MSG_SECRET:
                message = MessageHelp.createSecretImgMessage(url, fileName, fileLength, toId, msgId, tag, magWay,
                        isDestroy, imgMD5, isChat);
                break;
            case MessageType.MSG_THINKS_SECRET:
                message = MessageHelp.createThinksSecretImgMessage(url, fileName, fileLength, toId, msgId, parm, tag,
                        magWay, isDestroy, imgMD5, isChat);
                break;
            case MessageType.MSG_VOICE:
                message = MessageHelp.createVoiceMessage(url, fileName, fileLength, timeLength, toId, msgId, tag, magWay,
                        isDestroy, isChat);
                break;
            case MessageType.MSG_VIDEO:
                message = MessageHelp.createVideoMessage(url, fileName, intent.getStringExtra("im_client_conver_img"),
                        fileLength, timeLength, toId, msgId, tag, magWay, isDestroy, isChat);
                break;
            // Returns at once: the command builder takes parm as an argument, so the step below is
            // skipped.
            case MessageType.CMD:
                return MessageHelp.createCmdChatMessage(toId, intent.getIntExtra("im_client_chat_type", 0), parm,
                        intent.getLongExtra("im_client_vchat_id", 0), intent.getLongExtra("im_client_vchat_record_id", 0));
            default:
                message = MessageHelp.createTextMessage(intent.getStringExtra("im_client_key_text"), toId, msgId, tag,
                        magWay, isDestroy, isChat);
                break;
        }
        // A null or empty parm leaves the body unchanged.
        if (!TextUtils.isEmpty(parm)) {
            ((MessageBody) message.getObject()).setParm(parm);
        }
        return message;
    }

    /**
     * Reports an unsent message the way MessageCallbackImpl reports the others: cbtkey 3, msgcbkey
     * MSG_SEND_FAILED, the message as fastjson text.
     */
    private void reportSendFailure(Message message) {
        Log.d(TAG, "send failed: " + message);
        // The failure goes back through onStartCommand as type 4, so it is broadcast on the same
        // path and action as the callback results.
        Intent intent = new Intent(this, IMCoreService.class);
        intent.putExtra("im_client_type_key", 4);
        Bundle bundle = new Bundle();
        // cbtkey 3 is the IM message branch of ImCoreReceiverService.
        bundle.putInt("cbtkey", 3);
        bundle.putInt("msgcbkey", MSG_SEND_FAILED);
        bundle.putString("im_message_body", JSON.toJSONString(message));
        intent.putExtras(bundle);
        startService(intent);
    }

    private void broadcastResult(Intent intent) {
        Intent result = new Intent(broadcastAction);
        // Limits delivery to this app's own receivers.
        result.setPackage(getPackageName());
        if (intent.getExtras() != null) {
            result.putExtras(intent.getExtras());
        }
        sendBroadcast(result);
    }
}
