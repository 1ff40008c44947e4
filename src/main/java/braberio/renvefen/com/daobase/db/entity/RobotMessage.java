/*
 * Carries one message from a robot sender: ids, two type codes, text or a media download URL with
 * voice length, a video cover, the sender's avatar, and destroy-after-reading settings. Fields are
 * public and also have getters and setters, so other code may read or write them either way. The
 * no-argument constructor leaves Strings null and numbers 0. The full constructor sets every
 * field.
 */
package braberio.renvefen.com.daobase.db.entity;

public class RobotMessage {
    public long robotId;// 机器人id

    public String msgId;// 消息id

    public int msgType;// 消息类型

    public int type;//消息类型

    public String content;// 文字消息

    public String downUrl;// 图片/语音下载地址

    /**
     * Only a long is stored; this class fixes no unit, so the writers and readers of this value
     * must agree on one.
     */
    public long timelength;// 语音长度

    public int mode;//阅后即焚类型

    public String coverImg;// 视频封面图片

    public String urlPhoto;// 机器人头像

    public int isDestroy;//是否是自毁模式

    /**
     * Starts at 0, which the no-argument constructor keeps; the full constructor overwrites it
     * with its last argument.
     */
    public int backtype = 0; //自毁解锁状态

    public RobotMessage() {
    }

    /**
     * Arguments are not in field order: msgId precedes robotId, and mode and isDestroy come after
     * urlPhoto. Several arguments share a type, so they must be passed in exactly this sequence.
     */
    public RobotMessage(String msgId, long robotId, int msgType, int type, String content, String downUrl, long timelength,
                        String coverImg, String urlPhoto, int mode, int isDestroy,int backtype) {
        this.msgId = msgId;
        this.robotId = robotId;
        this.msgType = msgType;
        this.type = type;
        this.content = content;
        this.downUrl = downUrl;
        this.timelength = timelength;
        this.coverImg = coverImg;
        this.urlPhoto = urlPhoto;
        this.mode = mode;
        this.isDestroy = isDestroy;
        this.backtype = backtype;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getRobotId() {
        return robotId;
    }

    public void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public long getTimelength() {
        return timelength;
    }

    public void setTimelength(long timelength) {
        this.timelength = timelength;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    public int getIsDestroy() {
        return isDestroy;
    }

    public void setIsDestroy(int isDestroy) {
        this.isDestroy = isDestroy;
    }

    public int getBacktype() {
        return backtype;
    }

    public void setBacktype(int backtype) {
        this.backtype = backtype;
    }

    @Override
    public String toString() {
        // Print order differs from declaration order: isDestroy comes right after msgType,
        // followed by type and mode. String values are single-quoted.
        return "RobotMessage{" +
                "msgId='" + msgId + '\'' +
                ", robotId=" + robotId +
                ", msgType=" + msgType +
                ", isDestroy=" + isDestroy +
                ", type=" + type +
                ", mode=" + mode +
                ", content='" + content + '\'' +
                ", downUrl='" + downUrl + '\'' +
                ", timelength=" + timelength +
                ", coverImg='" + coverImg + '\'' +
                ", urlPhoto='" + urlPhoto + '\'' +
                ", backtype=" + backtype +
                '}';
    }
}
