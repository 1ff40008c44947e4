/*
 * Builds command Intents for IMCoreService and delivers them with startService, so each call
 * reaches the running service (or starts it) and never talks to a socket directly. The integer
 * under "im_client_type_key" selects the command: 1 connects with credentials, 2 asks the service
 * to stop, and 3 sends a message. For type 3, "im_client_msg_type_key" carries a MessageType
 * constant, and the other extras hold that kind's payload. Every method takes its Context from
 * RenveFenApplication.getInstance(), so the application must already be created before any call.
 */
package braberio.renvefen.com.imsocket;

import android.content.Intent;

import java.util.UUID;

import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.imsocket.client.domain.MessageType;
import braberio.renvefen.com.imsocket.service.IMCoreService;

public class IMServiceLauncher {

    /**
     * Sends command 1 with the connection and identity extras the service needs to log in. The
     * broadcast action is derived from the package name. For example, a package "a.b" yields
     * "a.b.msgreceiver". This tells the service which action to use when it broadcasts received
     * messages back to the app.
     */
    public static void startImService(String ip, int port, long userId, String pwd, int appId, String version, String channel) {
        Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 1);
        intent.putExtra("im_client_key_ip", ip);
        intent.putExtra("im_client_key_port", port);
        intent.putExtra("im_client_key_userid", userId);
        intent.putExtra("im_client_key_pwd", pwd);
        intent.putExtra("im_client_key_appid", appId);
        intent.putExtra("im_client_key_version", version);
        intent.putExtra("im_client_key_channel", channel);
        intent.putExtra("im_client_msg_broad_action", RenveFenApplication.getInstance().getPackageName() + ".msgreceiver");
        RenveFenApplication.getInstance().startService(intent);
    }

    /**
     * Does not call stopService. It delivers command 2 through startService, so the service
     * handles the shutdown itself. If the service was not running, this call first creates it.
     */
    public static void stopImService() {
        Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 2);
        RenveFenApplication.getInstance().startService(intent);
    }

    /**
     * The caller supplies the message id (uuid), so the same id can be used to match the local
     * copy with later service callbacks. Only text messages put content under "im_client_key_text"
     * instead of a URL.
     */
    public static void sendTextMessage(String content, String userId, String uuid, int flag, int magicId, int isDetroy,String parm,int isChat) {

        Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 3);
        intent.putExtra("im_client_key_toid", userId);
        intent.putExtra("im_client_key_text", content);
        intent.putExtra("im_client_key_msgid", uuid);
        intent.putExtra("im_client_key_tag", flag);
        intent.putExtra("im_client_key_magway", magicId);
        intent.putExtra("im_client_msg_type_key", MessageType.MSG_TXT);
        intent.putExtra("im_client_key_isdetroy", isDetroy);
        intent.putExtra("im_client_key_parm", parm);
        intent.putExtra("im_client_key_is_chat", isChat);
        RenveFenApplication.getInstance().startService(intent);

    }

    /**
     * Despite its name, this tags the payload as MessageType.MSG_IMAGE. It carries the uploaded
     * URL, the file name, the length and an MD5 string for the file.
     */
    public static void sendFileMessage(String url, String filename, long filelength, String userId, String uuid, int flag, int magicId, int isDetroy, String parm,String imgmd,int isChat) {

        Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 3);
        intent.putExtra("im_client_key_toid", userId);
        intent.putExtra("im_client_key_url", url);
        intent.putExtra("im_client_key_filename", filename);
        intent.putExtra("im_client_key_msgid", uuid);
        intent.putExtra("im_client_key_filelength", filelength);
        intent.putExtra("im_client_key_tag", flag);
        intent.putExtra("im_client_key_magway", magicId);
        intent.putExtra("im_client_msg_type_key", MessageType.MSG_IMAGE);
        intent.putExtra("im_client_key_isdetroy", isDetroy);
        intent.putExtra("im_client_key_parm", parm);
        intent.putExtra("im_client_key_img_md5", imgmd);
        intent.putExtra("im_client_key_is_chat", isChat);
         RenveFenApplication.getInstance().startService(intent);

    }

    /**
     * This builds the same extras as sendFileMessage, except that the type is
     * MessageType.MSG_SECRET.
     */
    public static void sendImageMessage(String url, String filename, long filelength, String userId, String uuid, int flag, int magicId, int isDetroy, String parm,String imgmd,int isChat) {

         Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 3);
        intent.putExtra("im_client_key_toid", userId);
        intent.putExtra("im_client_key_url", url);
        intent.putExtra("im_client_key_filename", filename);
        intent.putExtra("im_client_key_msgid", uuid);
        intent.putExtra("im_client_key_filelength", filelength);
        intent.putExtra("im_client_key_tag", flag);
        intent.putExtra("im_client_key_magway", magicId);
        intent.putExtra("im_client_msg_type_key", MessageType.MSG_SECRET);
        intent.putExtra("im_client_key_isdetroy", isDetroy);
        intent.putExtra("im_client_key_parm", parm);
        intent.putExtra("im_client_key_img_md5", imgmd);
        intent.putExtra("im_client_key_is_chat", isChat);
         RenveFenApplication.getInstance().startService(intent);

    }

    /**
     * The argument order differs from the other file senders: parm comes before flag, magicId and
     * isDetroy. The extras match sendImageMessage, but the type is MessageType.MSG_THINKS_SECRET.
     */
    public static void sendSharedMessage(String url, String filename, long filelength, String userId, String uuid, String parm, int flag, int magicId, int isDetroy, String imgmd,int isChat) {

         Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 3);
        intent.putExtra("im_client_key_toid", userId);
        intent.putExtra("im_client_key_url", url);
        intent.putExtra("im_client_key_filename", filename);
        intent.putExtra("im_client_key_msgid", uuid);
        intent.putExtra("im_client_key_filelength", filelength);
        intent.putExtra("im_client_key_tag", flag);
        intent.putExtra("im_client_key_magway", magicId);
        intent.putExtra("im_client_msg_type_key", MessageType.MSG_THINKS_SECRET);
        intent.putExtra("im_client_key_parm", parm);
        intent.putExtra("im_client_key_isdetroy", isDetroy);
        intent.putExtra("im_client_key_img_md5", imgmd);
        intent.putExtra("im_client_key_is_chat", isChat);
         RenveFenApplication.getInstance().startService(intent);

    }

    /**
     * The audiolength argument is stored under "im_client_key_timelength", separate from the byte
     * length in "im_client_key_filelength".
     */
    public static void sendAudioMessage(String url, String filename, long filelength, long audiolength, String userId, String uuid, int flag, int magicId, int isDetroy, String parm,int isChat) {

         Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 3);
        intent.putExtra("im_client_key_toid", userId);
        intent.putExtra("im_client_key_url", url);
        intent.putExtra("im_client_key_filename", filename);
        intent.putExtra("im_client_key_msgid", uuid);
        intent.putExtra("im_client_key_filelength", filelength);
        intent.putExtra("im_client_key_timelength", audiolength);
        intent.putExtra("im_client_key_tag", flag);
        intent.putExtra("im_client_key_magway", magicId);
        intent.putExtra("im_client_msg_type_key", MessageType.MSG_VOICE);
        intent.putExtra("im_client_key_isdetroy", isDetroy);
        intent.putExtra("im_client_key_parm", parm);
        intent.putExtra("im_client_key_is_chat", isChat);
         RenveFenApplication.getInstance().startService(intent);

    }

    /**
     * This adds a cover image under "im_client_conver_img" and reuses the timelength key for the
     * clip duration. The type is MessageType.MSG_VIDEO.
     */
    public static void sendVideoMessage(String url, String filename, String coverImg, long filelength, long audiolength, String userId, String uuid, int flag, int magicId, int isDetroy, String parm,int isChat) {

         Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 3);
        intent.putExtra("im_client_key_toid", userId);
        intent.putExtra("im_client_key_url", url);
        intent.putExtra("im_client_key_filename", filename);
        intent.putExtra("im_client_conver_img", coverImg);
        intent.putExtra("im_client_key_msgid", uuid);
        intent.putExtra("im_client_key_filelength", filelength);
        intent.putExtra("im_client_key_timelength", audiolength);
        intent.putExtra("im_client_key_tag", flag);
        intent.putExtra("im_client_key_magway", magicId);
        intent.putExtra("im_client_msg_type_key", MessageType.MSG_VIDEO);
        intent.putExtra("im_client_key_isdetroy", isDetroy);
        intent.putExtra("im_client_key_is_chat", isChat);
        intent.putExtra("im_client_key_parm", parm);
         RenveFenApplication.getInstance().startService(intent);

    }
    /**
     * Unlike the other senders, this generates its own random message id, so callers cannot
     * correlate it later. The message is typed MessageType.CMD and carries the chat type plus the
     * vchat and record ids, with no text or file.
     */
    public  static void sendVideoChatMessage(String userId,int chatType,String parm,long vchatId,long vchatRecordId){
        Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 3);
        intent.putExtra("im_client_key_toid", userId);
        intent.putExtra("im_client_key_msgid", java.util.UUID.randomUUID().toString());
        intent.putExtra("im_client_chat_type",chatType);
        intent.putExtra("im_client_msg_type_key", MessageType.CMD);
        intent.putExtra("im_client_vchat_id",vchatId);
        intent.putExtra("im_client_vchat_record_id",vchatRecordId);
        intent.putExtra("im_client_key_parm", parm);
        RenveFenApplication.getInstance().startService(intent);
    }
}
