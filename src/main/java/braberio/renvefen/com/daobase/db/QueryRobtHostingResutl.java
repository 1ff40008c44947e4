package braberio.renvefen.com.daobase.db;

import java.util.ArrayList;

/**
 * Result of YSDaoMaster.queryRobotAndHostingMax: the robots and hosting users picked, already
 * interleaved, and how many of each the caps allowed. RobotManager subtracts the two counts from
 * what it wanted to learn how many more to fetch from the server.
 */
public class QueryRobtHostingResutl {
    /**
     * Both counts start at 0, so a result whose setters never ran reports that nothing was
     * allowed.
     */
    private int realRobotCount;
    private int realGirlCount;
    /**
     * datas starts as an empty list, so getDatas returns null only after setDatas(null).
     */
    private ArrayList<Robot> datas = new ArrayList<Robot>();

    public int getRealRobotCount() {
        return realRobotCount;
    }

    public void setRealRobotCount(int realRobotCount) {
        this.realRobotCount = realRobotCount;
    }

    public int getRealGirlCount() {
        return realGirlCount;
    }

    public void setRealGirlCount(int realGirlCount) {
        this.realGirlCount = realGirlCount;
    }

    public ArrayList<Robot> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Robot> datas) {
        this.datas = datas;
    }
}
