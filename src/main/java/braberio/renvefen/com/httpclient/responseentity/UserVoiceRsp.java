package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.daobase.db.UserVoiceEntity;

/**
 * Answer of the user voice query or save: the voice.
 */
public class UserVoiceRsp extends BaseRsp {
    private UserVoiceEntity body;

    /**
     * Null when the answer carries no body.
     */
    public UserVoiceEntity getBody() {
        return body;
    }

    public void setBody(UserVoiceEntity body) {
        this.body = body;
    }
}
