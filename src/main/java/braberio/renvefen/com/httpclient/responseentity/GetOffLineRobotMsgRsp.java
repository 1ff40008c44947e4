package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.OffLineRobotMsgEntity;

/**
 * Answer of get_offline_robot_msg: robot messages for the time the app was closed.
 */
public class GetOffLineRobotMsgRsp extends BaseRsp {
    /**
     * Null when never set; an empty list means nothing came in while the app was closed.
     */
    private ArrayList<OffLineRobotMsgEntity> body;

    public ArrayList<OffLineRobotMsgEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<OffLineRobotMsgEntity> body) {
        this.body = body;
    }
}
