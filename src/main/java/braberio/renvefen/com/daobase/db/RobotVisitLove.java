package braberio.renvefen.com.daobase.db;

/**
 * A robot used for the "看过我" / "谁爱我" notices, a ROBOTVISITLOVE row. useType is the read
 * state the queries filter on, useTime when the robot was taken into use.
 */
public class RobotVisitLove {
    private long robotId;
    private int useType;
    private long useTime;

    /**
     * There are no setters, so a change of useType or useTime needs a new object.
     */
    public RobotVisitLove(long robotId, int useType, long useTime) {
        this.robotId = robotId;
        this.useType = useType;
        this.useTime = useTime;
    }

    public long getRobotId() {
        return robotId;
    }

    public int getUseType() {
        return useType;
    }

    public long getUseTime() {
        return useTime;
    }
}
