package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.entity.AdvertRobotEnity;

/**
 * Answer of advert_robot: the robots that carry adverts, stored locally as they come.
 */
public class AdvertRobotRsp extends BaseRsp {
    /**
     * The list can be null or empty; check for both before storing.
     */
    private ArrayList<AdvertRobotEnity> body;

    public ArrayList<AdvertRobotEnity> getBody() {
        return body;
    }

    public void setBody(ArrayList<AdvertRobotEnity> body) {
        this.body = body;
    }
}
