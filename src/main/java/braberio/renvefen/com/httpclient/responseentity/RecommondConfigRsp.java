package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.RecommondConfigEntity;

/**
 * Answer of the recommend config query.
 */
public class RecommondConfigRsp extends BaseRsp {
    /**
     * Null when never set, so an absent config differs from an empty one.
     */
    private ArrayList<RecommondConfigEntity> body;

    public ArrayList<RecommondConfigEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<RecommondConfigEntity> body) {
        this.body = body;
    }
}
