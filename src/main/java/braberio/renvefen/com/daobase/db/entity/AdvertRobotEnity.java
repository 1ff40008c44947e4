package braberio.renvefen.com.daobase.db.entity;

import braberio.renvefen.com.daobase.db.annotation.Primary;
import braberio.renvefen.com.daobase.db.annotation.TableName;

/**
 * 广告机器人: a robot account that sends the popularity adverts, as advert_robot returns it and
 * as the advertRobot table keeps it. AdvertSender picks one at random as the sender.
 */
@TableName(tableName = "advertRobot")
public class AdvertRobotEnity {
    /**
     * userId is an int here, while most other beans keep user ids as long.
     */
    @Primary
    private int userId;

    /**
     * The no-argument constructor creates the bean before userId is filled in.
     */
    public AdvertRobotEnity() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
