/*
 * Integer codes for message kinds. The values are not contiguous (gift is 10004 beside 1001 and
 * 1002), so code must compare against each constant, never against a range.
 */
package braberio.renvefen.com.daobase.db;

public class MessageType {
    /**
     * 文字消息类型
     */
    public static final int MSG_TYPE_TEXT = 1001;
    /**
     * 地理位置消息类型
     */
    public static final int MSG_TYPE_LOC = 1002;
    /**
     * 礼物消息类型
     */
    public static final int MSG_TYPE_GIFT = 10004;
    /**
     * 广告消息类型
     */
    public static final int MSG_TYPE_ADVERT = 1000;
    /**
     * 图片消息类型
     */
    public static final int MSG_TYPE_IMG = 5001;
    /**
     * 视频消息类型
     */
    public static final int MSG_TYPE_VIDEO = 5002;
    /**
     * 声音消息类型
     */
    public static final int MSG_TYPE_VOICE = 5003;

    public static final int MSG_TYPE_CMD = 6001;
    /**
     * 文件类型的消息
     */
    public static final int MSG_TYPE_FILE = 5004;
    public static final int MSG_TYPE_SECRET = 5005;
}
