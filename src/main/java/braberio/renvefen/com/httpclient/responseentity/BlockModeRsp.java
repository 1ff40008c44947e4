package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.BlockModeEnitiy;

/**
 * Answer of the block mode query: which features the server blocks for this client.
 */
public class BlockModeRsp extends BaseRsp {
    /**
     * Null when the answer had no body; read it after isSucc().
     */
    private BlockModeEnitiy body;

    public BlockModeEnitiy getBody() {
        return body;
    }

    public void setBody(BlockModeEnitiy body) {
        this.body = body;
    }
}
