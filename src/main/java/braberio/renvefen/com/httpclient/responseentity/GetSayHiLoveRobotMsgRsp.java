package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.GetRobotEntity;

/**
 * Answer of the say-hi robot query: one robot and its messages.
 */
public class GetSayHiLoveRobotMsgRsp extends BaseRsp {
    /**
     * A single robot, unlike the list in GetRobotMsgRsp; null when never set.
     */
    private GetRobotEntity body;

    public GetRobotEntity getBody() {
        return body;
    }

    public void setBody(GetRobotEntity body) {
        this.body = body;
    }
}
