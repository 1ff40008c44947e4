package braberio.renvefen.com.httpclient.entity;

import java.util.ArrayList;

/**
 * A robot with the messages it sends to the user while away.
 */
public class OffLineRobotMsgEntity {
    private long userId;
    /**
     * A long, which reads as 0 when the server leaves it out.
     */
    private long sendTimeLong;
    /**
     * Null when absent, so check it before iterating.
     */
    private ArrayList<OffLineMsg> listMessage;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getSendTimeLong() {
        return sendTimeLong;
    }

    public void setSendTimeLong(long sendTimeLong) {
        this.sendTimeLong = sendTimeLong;
    }

    public ArrayList<OffLineMsg> getListMessage() {
        return listMessage;
    }

    public void setListMessage(ArrayList<OffLineMsg> listMessage) {
        this.listMessage = listMessage;
    }
}
