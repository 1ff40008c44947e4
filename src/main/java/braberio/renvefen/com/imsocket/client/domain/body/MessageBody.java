package braberio.renvefen.com.imsocket.client.domain.body;

/**
 * Payload of a chat message (frame type 1000) or a command (frame type 6000): who sends it to
 * whom, its id and content type, and the content fields of that type. On the socket it travels
 * as JSON under these names, which DBMsgBuilder reads back when it stores a received message.
 */
public class MessageBody {

    /** Sender's user id. */
    private String fromId;
    /** Receiver's user id. */
    private String toId;
    private String msgId;
    /**
     * Content type: 1001 text, 1002 location, 5001 image, 5002 video, 5003 voice, 5005 secret
     * photo, 11001 thanks photo, 6001 command, 6002-6009 paid-chat commands.
     */
    private Integer type;
    private String text;
    private String cmd;
    private String parm;
    /**
     * Primitive, so it is always written, as 0 when unset.
     */
    private long vChatId;
    private long vChatRecordId;
    /**
     * Boxed, so it stays null when unset and fastjson leaves it out of the JSON by default.
     */
    private Long length;
    private Long timeLength;
    private String lat;
    private String lng;
    private String addr;
    private String url;
    private String fileName;
    private String coverImg;
    private String imgMD5;
    private int tag;
    private int magWay;
    private int isDestroy;
    /** 1 for a paid-chat (VChat) message, 2 for an ordinary one, as in the stored Message. */
    private int isChat = 2;
    private int giftCode;
    private int giftNum;

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getParm() {
        return parm;
    }

    public void setParm(String parm) {
        this.parm = parm;
    }

    /**
     * The lowercase v after "get" follows the field name vChatId, which fastjson uses for the key.
     */
    public long getvChatId() {
        return vChatId;
    }

    public void setvChatId(long vChatId) {
        this.vChatId = vChatId;
    }

    public long getvChatRecordId() {
        return vChatRecordId;
    }

    public void setvChatRecordId(long vChatRecordId) {
        this.vChatRecordId = vChatRecordId;
    }

    public Long getLength() {
        return length;
    }

    public void setLength(Long length) {
        this.length = length;
    }

    public Long getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(Long timeLength) {
        this.timeLength = timeLength;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getImgMD5() {
        return imgMD5;
    }

    public void setImgMD5(String imgMD5) {
        this.imgMD5 = imgMD5;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getMagWay() {
        return magWay;
    }

    public void setMagWay(int magWay) {
        this.magWay = magWay;
    }

    public int getIsDestroy() {
        return isDestroy;
    }

    public void setIsDestroy(int isDestroy) {
        this.isDestroy = isDestroy;
    }

    public int getIsChat() {
        return isChat;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public int getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(int giftCode) {
        this.giftCode = giftCode;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }
}
