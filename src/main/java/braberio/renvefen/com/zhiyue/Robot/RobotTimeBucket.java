package braberio.renvefen.com.zhiyue.Robot;

/**
 * 机器人回复消息某个时间段
 */
public class RobotTimeBucket {

    private String startTime;

    private String endTime;

    private int minValue;

    private int maxValue;

    private int timeBucket;

    /**
     * Format is "startTime-endTime", e.g. "08:00:00-12:00:00". isInTimeRange() splits on "-", so
     * the times themselves must not contain one.
     */
    private String timeBucketKey; //startTime-endTime 这样子格式


    /**
     * Start and end should be "HH:mm:ss": toTimestamp() needs the seconds, and isInTimeRange()
     * reads only the leading HH:mm.
     */
    public RobotTimeBucket(String startTime, String endTime, int minValue, int maxValue, int timeBucket) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.timeBucket = timeBucket;

        this.timeBucketKey = startTime + "-" + endTime;
    }

    public String getStartTime() {
        return startTime;
    }


    public String getEndTime() {
        return endTime;
    }


    public int getMinValue() {
        return minValue;
    }


    public int getMaxValue() {
        return maxValue;
    }

    public int getTimeBucket() {
        return timeBucket;
    }

    public String getTimeBucketKey() {
        return timeBucketKey;
    }

    @Override
    public String toString() {
        return "RobotTimeBucket{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", minValue=" + minValue +
                ", maxValue=" + maxValue +
                ", timeBucket=" + timeBucket +
                ", timeBucketKey='" + timeBucketKey + '\'' +
                '}';
    }
}
