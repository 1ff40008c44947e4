package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.httpclient.entity.ChooseConditionEntity;

/**
 * Answer of the saved search condition query; callers read the body field directly.
 */
public class ChooseConditionRsp extends BaseRsp {
    /**
     * Public with no accessors, so binding fills this field by its name.
     */
    public ChooseConditionEntity body;
}
