package braberio.renvefen.com.httpclient.entity;

/**
 * A time bucket in which robots send, with its min and max message count.
 */
public class TimeBucketRobotConfigEnity {
    /**
     * Start and end stay strings; parse them to times before comparing.
     */
    private String startTime;
    private String endTime;
    /**
     * These bound the message count for this bucket, min first.
     */
    private int minValue;
    private int maxValue;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
}
