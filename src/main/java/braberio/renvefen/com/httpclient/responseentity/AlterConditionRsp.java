package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.AlterConditionEntity;

/**
 * Answer of a save call (profile field, condition, voice, video, chatting): the id of what was saved.
 */
public class AlterConditionRsp extends BaseRsp {
    /**
     * Holds the saved item's id and may be null when the save was refused.
     */
    private AlterConditionEntity body;

    public AlterConditionEntity getBody() {
        return body;
    }

    public void setBody(AlterConditionEntity body) {
        this.body = body;
    }
}
