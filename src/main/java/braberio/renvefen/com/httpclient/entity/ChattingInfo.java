package braberio.renvefen.com.httpclient.entity;

/**
 * The user's paid-chat ("VChat") offer: price, labels, remark, voice intro, review states and
 * earnings; cached as JSON in the session.
 */
public class ChattingInfo {
    private long id;
    private int price;
    private String label;
    private String remark;
    private int r1status;
    private String url;
    private int timelength;
    private int voiceStatus;
    private int status;
    /**
     * The misspelled colseType is also the spelling of its getter and setter. Renaming the field
     * changes the key it is cached under in the session JSON.
     */
    private int colseType;
    private String closeReason;
    private int num;
    /**
     * allTimes is a long total, unlike the int timelength of the voice intro.
     */
    private long allTimes;
    /**
     * allCoupons counts all coupons earned. awaitCoupons is the part not yet exchanged, as in
     * IncomeEntity.
     */
    private int allCoupons;
    private int awaitCoupons;
    private int score;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getR1status() {
        return r1status;
    }

    public void setR1status(int r1status) {
        this.r1status = r1status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTimelength() {
        return timelength;
    }

    public void setTimelength(int timelength) {
        this.timelength = timelength;
    }

    public int getVoiceStatus() {
        return voiceStatus;
    }

    public void setVoiceStatus(int voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getColseType() {
        return colseType;
    }

    public void setColseType(int colseType) {
        this.colseType = colseType;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getAllTimes() {
        return allTimes;
    }

    public void setAllTimes(long allTimes) {
        this.allTimes = allTimes;
    }

    public int getAllCoupons() {
        return allCoupons;
    }

    public void setAllCoupons(int allCoupons) {
        this.allCoupons = allCoupons;
    }

    public int getAwaitCoupons() {
        return awaitCoupons;
    }

    public void setAwaitCoupons(int awaitCoupons) {
        this.awaitCoupons = awaitCoupons;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
