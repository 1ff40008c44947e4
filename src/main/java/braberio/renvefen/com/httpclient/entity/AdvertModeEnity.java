package braberio.renvefen.com.httpclient.entity;

/**
 * How robot adverts are sent: type 0/1 follow messages, 2 at a clock time (sendTime "HH:mm"), 3
 * every sendTimeLong seconds.
 */
public class AdvertModeEnity {
    private int type;
    private String sendTime;
    /**
     * This is in seconds. A delay in milliseconds needs it times 1000: 300 gives 300000 ms.
     */
    private long sendTimeLong;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public long getSendTimeLong() {
        return sendTimeLong;
    }

    public void setSendTimeLong(long sendTimeLong) {
        this.sendTimeLong = sendTimeLong;
    }
}
