/*
 * Plain data holder for one chat message: sender and receiver ids, content fields for text, media,
 * location and gifts, flags, and a self-destruct countdown. Values enter through the 26-argument
 * constructor, the setters or updateMessage, and leave through the getters and toString. When
 * isDestroy is 1, startDestroyCountDown runs an Android CountDownTimer. Each second the timer
 * refreshes destroyLeftTimes and posts a DestroyMessageUpdateEvent on the default EventBus, and it
 * posts once more at the end; each event carries the stored list index and msgId. The countdown
 * state lives only in this object, and updateMessage does not copy it.
 */
package braberio.renvefen.com.daobase.db;

import android.os.CountDownTimer;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.util.event.DestroyMessageUpdateEvent;

public class Message {
    /**
     * Boxed ids that stay null until set; the no-arg and msgId-only constructors leave every boxed
     * field without a declared default at null.
     */
    private Long fromId;
    private Long toId;
    private String msgId;  //消息Id
    private Long mstTime;  //消息时间
    private String type; //消息类型
    private String text;  //消息内容
    private String msgTime; //消息时间
    private String url; //消息网路地址：图片、音频...
    private Long length;  //文件长度
    private String fileName; //文件名
    private String addr; //地址位置
    private Double lat; //纬度
    private Double lng; //经度
    private Long timeLength; //语音记录时间
    private String coverImg; //视频封面
    /**
     * The default of 5 holds only for the no-arg and msgId constructors; the full constructor
     * overwrites it with its argument, null included.
     */
    private Integer msgType = 5; //消息类型
    private Integer isRead; //是否已读
    /**
     * The full constructor turns a null argument into 0, but setExtraType stores null as given, so
     * getExtraType can still return null.
     */
    private Integer extraType = 0;//扩展消息类型
    private Integer deltype = 0; //删除类型
    private Integer backtype = 0; //备份消息类型
    private int giftCode = 0; //礼物Id
    private int giftNum = 0; //礼物数量
    private int tag;//瞬时消息显示进度条标志
    private int magWay; //瞬时消息方式
    private String parm;
    private int hasThinks = 0;
    private int hasShowGift = 0;//首聊礼物已经振动标记
    /**
     * Set by the full constructor and its setter, but updateMessage does not copy it.
     */
    private long giftCharmNumber;
    private int isDestroy = 0;//是否为阅后即焚
    private int destroyIndex = 0; //消息在所有的此单聊消息中列表中的位置
    /**
     * Seconds left on the destroy countdown: -1 until startDestroyCountDown runs, then leftTime,
     * then lowered on each tick.
     */
    private int destroyLeftTimes = -1;
    /**
     * Set once by startDestroyCountDown and never cleared in this class, so each object starts its
     * countdown at most once.
     */
    private boolean isStartDestroyDowtime = false;
    /**
     * Null until startDestroyCountDown builds and starts the timer.
     */
    private CountDownTimer destroyCountDownTimer = null; //销毁的定时器
    private boolean needSaveParamMsg = true; //礼物 名片 地址消息不存历史
    private int isChat = 2; //1为ychat,2为纯社交版本

    /**
     * Starts non-null; only setImgMD5 changes it, and neither a constructor nor updateMessage
     * touches it.
     */
    private String imgMD5 = "";

    private long vChatId; //当前聊天室
    private long vChatRecordId;  //聊天室消息id

    /**
     * Copies each argument into its field. The last argument, backType, goes to backtype. tag,
     * magWay, deltype, isChat, imgMD5, needSaveParamMsg and the vChat ids keep their declared
     * defaults.
     */
    public Message(Long fromId, Long toId, String msgId, Long mstTime, String type, String text, String msgTime,
                   String url, Long length, String fileName, String addr, Double lat, Double lng, Long timeLength,
                   String coverImg, Integer msgType, Integer isRead, Integer extraType, int giftCode, int giftNum,
                   String parm, int hasThinks, int hasShowGift, long giftCharmNumber,int isDestroy,int backType) {
        this.fromId = fromId;
        this.toId = toId;
        this.msgId = msgId;
        this.mstTime = mstTime;
        this.type = type;
        this.text = text;
        this.msgTime = msgTime;
        this.url = url;
        this.length = length;
        this.fileName = fileName;
        this.addr = addr;
        this.lat = lat;
        this.lng = lng;
        this.timeLength = timeLength;
        this.coverImg = coverImg;
        this.msgType = msgType;
        this.isRead = isRead;
        this.giftCode = giftCode;
        this.giftNum = giftNum;
        this.parm = parm;
        this.hasThinks = hasThinks;
        this.hasShowGift = hasShowGift;
        this.giftCharmNumber = giftCharmNumber;
        this.isDestroy = isDestroy;
        // Maps a boxed null, for example from storage, to 0, so int comparisons on getExtraType do
        // not unbox null for objects built here.
        if (extraType == null)
            this.extraType = 0;
        else
            this.extraType = extraType;
        this.backtype = backType;
    }

    public Message() {
    }

    /**
     * Only msgId is set; other fields keep their declared defaults (msgType 5, extraType 0,
     * destroyLeftTimes -1, isChat 2) or stay null or 0.
     */
    public Message(String msgId) {
        this.msgId = msgId;
    }

    public Long getFromId() {
        return fromId;
    }

    public void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    public Long getToId() {
        return toId;
    }

    public void setToId(Long toId) {
        this.toId = toId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Long getMstTime() {
        return mstTime;
    }

    public void setMstTime(Long mstTime) {
        this.mstTime = mstTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getLength() {
        return length;
    }

    public void setLength(Long length) {
        this.length = length;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Long getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(Long timeLength) {
        this.timeLength = timeLength;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getExtraType() {
        return extraType;
    }

    public void setExtraType(Integer extraType) {
        this.extraType = extraType;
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

    public String getParm() {
        return parm;
    }

    public void setParm(String parm) {
        this.parm = parm;
    }

    public int getHasThinks() {
        return hasThinks;
    }

    public void setHasThinks(int hasThinks) {
        this.hasThinks = hasThinks;
    }

    public int getHasShowGift() {
        return hasShowGift;
    }

    public void setHasShowGift(int hasShowGift) {
        this.hasShowGift = hasShowGift;
    }

    public long getGiftCharmNumber() {
        return giftCharmNumber;
    }

    public void setGiftCharmNumber(long giftCharmNumber) {
        this.giftCharmNumber = giftCharmNumber;
    }

    public int getIsDestroy() {
        return isDestroy;
    }

    public void setIsDestroy(int isDestroy) {
        this.isDestroy = isDestroy;
    }

    /**
     * True once startDestroyCountDown has begun a timer for this object; there is no setter.
     */
    public boolean isStartDestroyDowtime() {
        return isStartDestroyDowtime;
    }

    public int getDestroyLeftTimes() {
        return destroyLeftTimes;
    }

    public Integer getBacktype() {
        return backtype;
    }

    public void setBacktype(Integer backtype) {
        this.backtype = backtype;
    }

    public boolean isNeedSaveParamMsg() {
        return needSaveParamMsg;
    }

    public void setNeedSaveParamMsg(boolean needSaveParamMsg) {
        this.needSaveParamMsg = needSaveParamMsg;
    }

    /**
     * Overwrites this object's content with msg's field by field, msgId included, so callers
     * holding this instance see the new values. Not copied: tag, magWay, giftCharmNumber,
     * isDestroy, deltype, imgMD5, isChat, needSaveParamMsg, the vChat ids and all countdown state.
     * A running timer therefore keeps going with its old index, but its later events carry the new
     * msgId. msg must be non-null.
     */
    public void updateMessage(Message msg) {
        fromId = msg.fromId;
        toId = msg.toId;
        msgId = msg.msgId;
        mstTime = msg.mstTime;
        type = msg.type;
        text = msg.text;
        msgTime = msg.msgTime;
        url = msg.url;
        length = msg.length;
        fileName = msg.fileName;
        addr = msg.addr;
        lat = msg.lat;
        lng = msg.lng;
        timeLength = msg.timeLength;
        coverImg = msg.coverImg;
        msgType = msg.msgType;
        isRead = msg.isRead;
        extraType = msg.extraType;
        giftCode = msg.giftCode;
        giftNum = msg.giftNum;
        parm = msg.parm;
        hasThinks = msg.hasThinks;
        hasShowGift = msg.hasShowGift;
        backtype = msg.backtype;
    }

    /**
     * Does nothing unless isDestroy is 1 and no countdown has started yet. leftTime is in seconds.
     * index is saved in destroyIndex, and the callbacks read it from there, not from the
     * parameter.
     */
    public void startDestroyCountDown(int leftTime, final int index) {
        if (isDestroy == 1 && !isStartDestroyDowtime) {
            // The flag is raised before the timer is built, so a second call on the same object
            // falls through the guard.
            isStartDestroyDowtime = true;
            destroyIndex = index;
            destroyLeftTimes = leftTime;
            // Milliseconds for the timer: leftTime 10 gives 10000, counted down in 1000 ms steps
            // with destroyLeftTimes starting at 10.
            final long total = leftTime * 1000;
            destroyCountDownTimer = new CountDownTimer(total, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int time = (int) (millisUntilFinished / 1000);
                    Log.d("AAAABBBAA", "onTick: " + time);
                    // Integer division truncates, so 9400 ms left becomes 9, not 10.
                    destroyLeftTimes = (int) (millisUntilFinished / 1000);
                    Log.d("AAABBCC", "onTick leftTime: " + destroyLeftTimes);
                    // Posts with false on each tick and true in onFinish, so receivers can tell
                    // progress from completion. destroyIndex and msgId are read when posting, so
                    // changes made in between show up in the event.
                    EventBus.getDefault().post(new DestroyMessageUpdateEvent(false, destroyIndex, msgId));
                }

                @Override
                public void onFinish() {
                    Log.d("AAAABBBAA", "onFinish: ");
                    // destroyLeftTimes is not reset here and keeps the value from the last tick.
                    EventBus.getDefault().post(new DestroyMessageUpdateEvent(true, destroyIndex, msgId));
                }
            };
            destroyCountDownTimer.start();
        }
    }

    public String getImgMD5() {
        return imgMD5;
    }

    public void setImgMD5(String imgMD5) {
        this.imgMD5 = imgMD5;
    }

    public int getIsChat() {
        return isChat;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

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

    @Override
    public String toString() {
        // Builds a debug string of most content fields. It leaves out backtype, giftCharmNumber,
        // imgMD5, isChat, needSaveParamMsg, the vChat ids and the countdown state, so logs do not
        // show those.
        return "Message{" +
                "fromId=" + fromId +
                ", toId=" + toId +
                ", msgId='" + msgId + '\'' +
                ", mstTime=" + mstTime +
                ", type='" + type + '\'' +
                ", text='" + text + '\'' +
                ", msgTime='" + msgTime + '\'' +
                ", url='" + url + '\'' +
                ", length=" + length +
                ", fileName='" + fileName + '\'' +
                ", addr='" + addr + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", timeLength=" + timeLength +
                ", coverImg='" + coverImg + '\'' +
                ", msgType=" + msgType +
                ", isRead=" + isRead +
                ", extraType=" + extraType +
                ", deltype=" + deltype +
                ", giftCode=" + giftCode +
                ", giftNum=" + giftNum +
                ", tag=" + tag +
                ", magWay=" + magWay +
                ", parm='" + parm + '\'' +
                ", hasThinks=" + hasThinks +
                ", hasShowGift=" + hasShowGift +
                ", isDestroy=" + isDestroy +
                '}';
    }
}
