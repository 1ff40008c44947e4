package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.FriendInfo;

/**
 * Answer of the friend list query; callers read the body field directly.
 */
public class GetFriendRsp extends BaseRsp {
    /**
     * Public with no accessors, so binding fills this field by name.
     */
    public ArrayList<FriendInfo> body;
}
