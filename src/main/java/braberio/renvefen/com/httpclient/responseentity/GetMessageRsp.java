package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.GetMessageEntity;

/**
 * Answer of the say-hi content query; callers read the body field directly.
 */
public class GetMessageRsp extends BaseRsp {
    /**
     * Public with no accessors; binding fills it by field name.
     */
    public ArrayList<GetMessageEntity> body;
}
