package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.entity.RobotAdvertEnity;

/**
 * Answer of the robot advert list, stored locally as it comes.
 */
public class RobotAdvertRsp extends BaseRsp {
    /**
     * Null when never set; the items are the entity type the local store keeps.
     */
    private ArrayList<RobotAdvertEnity> body;

    public ArrayList<RobotAdvertEnity> getBody() {
        return body;
    }

    public void setBody(ArrayList<RobotAdvertEnity> body) {
        this.body = body;
    }
}
