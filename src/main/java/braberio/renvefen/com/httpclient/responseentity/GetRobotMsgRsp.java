package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.GetRobotEntity;

/**
 * Answer of get_robot_msg_v2: robots and their messages.
 */
public class GetRobotMsgRsp extends BaseRsp {
    /**
     * Null when never set, so an absent list differs from an empty one.
     */
    private ArrayList<GetRobotEntity> body;

    public ArrayList<GetRobotEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<GetRobotEntity> body) {
        this.body = body;
    }
}
