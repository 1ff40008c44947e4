package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.TimeBucketRobotConfigEnity;

/**
 * Answer of the robot time bucket config.
 */
public class TimeBucketConfigRsp extends BaseRsp {
    /**
     * Null when never set, so an absent config differs from an empty one.
     */
    private ArrayList<TimeBucketRobotConfigEnity> body;

    public ArrayList<TimeBucketRobotConfigEnity> getBody() {
        return body;
    }

    public void setBody(ArrayList<TimeBucketRobotConfigEnity> body) {
        this.body = body;
    }
}
