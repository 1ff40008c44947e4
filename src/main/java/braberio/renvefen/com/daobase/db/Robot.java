/*
 * Data holder for one robot entry: an id, use and robot types, a use time, start and end times
 * held as strings, a time-bucket flag, a last time and a scale type. Every field is public, so
 * callers can write fields directly without going through the setters. Five constructors cover
 * different subsets of fields. Any field a constructor skips keeps its declared default.
 */
package braberio.renvefen.com.daobase.db;

public class Robot {
    public long robotId;
    public int useType;
    public int robotType;
    public long useTime;
    public String startTime;
    public String endTime;
    public int isTimeBucket=0; //0为无时间段，1为时间段内
    /**
     * Only the nine-argument constructor and setLastTime change it; the other constructors leave
     * it at 0.
     */
    public long lastTime=0;
    public int scaleType=1; //0为缩小 1为正常

    /**
     * lastTime comes before isTimeBucket here, the reverse of their order in the field list and in
     * toString, so check argument order when calling.
     */
    public Robot(long robotId, int useType, int robotType, long useTime, String startTime, String endTime, long lastTime, int isTimeBucket,int scaleType) {
        this.robotId = robotId;
        this.useType = useType;
        this.robotType = robotType;
        this.useTime = useTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastTime = lastTime;
        this.isTimeBucket = isTimeBucket;
        this.scaleType = scaleType;
    }

    public long getRobotId() {
        return robotId;
    }

    public void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getRobotType() {
        return robotType;
    }

    public void setRobotType(int robotType) {
        this.robotType = robotType;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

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
    /**
     * Every field is zero or null except scaleType, which stays 1.
     */
    public Robot() {
    }

    /**
     * Leaves startTime and endTime null, with isTimeBucket 0, lastTime 0 and scaleType 1.
     */
    public Robot(long robotId, int useType, int robotType, long useTime) {
        this.robotId = robotId;
        this.useType = useType;
        this.robotType = robotType;
        this.useTime = useTime;
    }

    /**
     * Sets the time-bucket flag but leaves lastTime at 0 and scaleType at 1.
     */
    public Robot(long robotId, int useType, int robotType, long useTime, String startTime, String endTime, int isTimeBucket) {
        this.robotId = robotId;
        this.useType = useType;
        this.robotType = robotType;
        this.useTime = useTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isTimeBucket = isTimeBucket;
    }

    /**
     * Same as the seven-argument form without isTimeBucket, which stays 0.
     */
    public Robot(long robotId, int useType, int robotType, long useTime, String startTime, String endTime) {
        this.robotId = robotId;
        this.useType = useType;
        this.robotType = robotType;
        this.useTime = useTime;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getIsTimeBucket() {
        return isTimeBucket;
    }

    public void setIsTimeBucket(int isTimeBucket) {
        this.isTimeBucket = isTimeBucket;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order, so it shows every value the constructors and
        // setters can change.
        return "Robot{" +
                "robotId=" + robotId +
                ", useType=" + useType +
                ", robotType=" + robotType +
                ", useTime=" + useTime +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", isTimeBucket=" + isTimeBucket +
                ", lastTime=" + lastTime +
                ", scaleType=" + scaleType +
                '}';
    }
}
