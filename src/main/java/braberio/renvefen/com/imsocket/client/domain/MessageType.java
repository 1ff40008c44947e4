/*
 * Integer codes for message kinds, grouped as plain, command, content, file and notification
 * types; the class holds only constants. Codes mostly sit in blocks by group, such as 1000–1009
 * for content and 5000–5005 for files. CMD_LOGIN (2001), HEART_IDEL (3001), MSG_HISTORY (4001) and
 * MSG_DELETE (7000) fall outside their groups' blocks. DBMsgBuilder compares stored types as
 * strings, so MSG and MSG_TXT are matched there as "1000" and "1001".
 */
package braberio.renvefen.com.imsocket.client.domain;

/**
 * 消息类型.
 */
public class MessageType {

    public final static int MSG = 1000;

    /**===================im CMD命令类型: 心跳 与 发送登录信息=====================*/
    public final static int HEART_IDEL = 3001;
    public final static int CMD = 6000;
    public final static int CMD_LOGIN = 2001;
    public final static int CMD_ACTION = 6001;

    /**===================im 内容类型=====================*/
    public final static int MSG_TXT = 1001;
    public final static int MSG_BACK = 1008;        // 撤销消息
    public static final int MSG_OFF_LINE = 1009;    // 离线消息类型
    public final static int MSG_LOCATION = 1002;    //位置信息

    /**===================im 文件类型=====================*/
    public final static int FILE = 5000;
    public final static int MSG_IMAGE = 5001;
    public final static int MSG_VIDEO = 5002;
    public final static int MSG_VOICE = 5003;
    public final static int MSG_FILE = 5004;
    public final static int MSG_SECRET = 5005;

    /**===================im 通知 历史 删除 ACK等=====================*/
    public final static int MSG_NOTIFICATION_VISIT = 10001;
    public final static int MSG_NOTIFICATION_LOVE = 10002;
    public final static int MSG_HISTORY = 4001; 	//历史消息拉取
    public final static int MSG_DELETE = 7000; 	// 删除消息指令
    public static final int MSG_USER_NOTIFICATION = 10000;
    public static final int MSG_SYSTEM_NOTIFICATION = 10009;
    public static final int MSG_THINKS_SECRET = 11000;
    public static final int MSG_THINKS_FORGIFT_SECRET = 11001;

}
