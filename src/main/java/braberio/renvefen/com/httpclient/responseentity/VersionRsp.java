package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.VersionEntity;

/**
 * Answer of the version check: the latest app version.
 */
public class VersionRsp extends BaseRsp {
    private VersionEntity body;

    /**
     * Null when the answer carries no body.
     */
    public VersionEntity getBody() {
        return body;
    }

    public void setBody(VersionEntity body) {
        this.body = body;
    }
}
