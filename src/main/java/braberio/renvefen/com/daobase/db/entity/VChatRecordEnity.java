package braberio.renvefen.com.daobase.db.entity;

/**
 * A VChat in progress, a VCHAT row kept until the chat ends, so the diamond deduction can resume
 * after the app restarts. vChatDiamondMin is the price per minute (column VCAHTDM), systemTime the
 * elapsed-realtime clock at the start, lastDt the time of the last deduction.
 */
public class VChatRecordEnity {
    /**
     * The fields are set only by the constructor and have no setters, so a changed deduction state
     * means building a new entity from the old values.
     */
    private long fromId;
    private long vChatId;
    private long startTime;
    /**
     * Diamonds charged per minute; at 10 per minute, three minutes of chat cost 30.
     */
    private long vChatDiamondMin;
    private long systemTime;
    private long status;
    private long lastDt;

    /**
     * The arguments come in field order. Every argument is a long, so the compiler won't catch two
     * swapped values.
     */
    public VChatRecordEnity(long fromId, long vChatId, long startTime, long vChatDiamondMin,
                            long systemTime, long status, long lastDt) {
        this.fromId = fromId;
        this.vChatId = vChatId;
        this.startTime = startTime;
        this.vChatDiamondMin = vChatDiamondMin;
        this.systemTime = systemTime;
        this.status = status;
        this.lastDt = lastDt;
    }

    public long getFromId() {
        return fromId;
    }

    public long getVChatId() {
        return vChatId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getVChatDiamondMin() {
        return vChatDiamondMin;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public long getStatus() {
        return status;
    }

    public long getLastDt() {
        return lastDt;
    }

    @Override
    public String toString() {
        return "VChatRecordEnity{" +
                "fromId=" + fromId +
                ", vChatId=" + vChatId +
                ", startTime=" + startTime +
                ", vChatDiamondMin=" + vChatDiamondMin +
                ", systemTime=" + systemTime +
                ", status=" + status +
                ", lastDt=" + lastDt +
                '}';
    }
}
