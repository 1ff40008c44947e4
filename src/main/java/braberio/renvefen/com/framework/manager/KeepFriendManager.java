/*
 * Keeps a local friend table and the server's keep list in step through one singleton. syncFriends
 * pulls the friend list from the get_friend service and writes each entry into the local database
 * while the response is parsed. keepFriend and removeKeepFriend change the local table first and
 * then send the matching keep_friend or del_keep_friend request, without waiting for it.
 * queryFriendType reads the local table, and keepFriend uses it to skip friends already stored.
 * Every request goes through NetworkManager under this class's simple name as its tag.
 */
package braberio.renvefen.com.framework.manager;

import android.util.Log;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import braberio.renvefen.com.daobase.db.FriendInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.GetFriendRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;

/**
 * 管理保留好友的逻辑
 *
 */
public class KeepFriendManager {

    /**
     * Created eagerly; with the constructor private, getInstance is the only way to reach this
     * object.
     */
    private static KeepFriendManager instance = new KeepFriendManager();

    public static KeepFriendManager getInstance() {
        return instance;
    }

    private KeepFriendManager() {

    }


    /**
     * 同步好友到本地
     */
    public void syncFriends(long keepDatetime) {
        HashMap<String, String> params = new HashMap<>();
        // a25 is sent only when keepDatetime is positive, so 0 or a negative value sends an empty
        // parameter map.
        if (keepDatetime > 0) {
            params.put("a25", "" + keepDatetime);
        }

        // All three requests in this class pass the same 2 alongside the service URL.
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("get_friend"),
                2,
                params);

        BaseRspCallback<GetFriendRsp> callBack = new BaseRspCallback<GetFriendRsp>(new FastJsonParser()) {
            @Override
            public GetFriendRsp parseNetworkResponse(Response response, int id) throws Exception {
                // The database writes happen here, during parsing, so the friends are stored
                // before onResponse runs.
                return parseFriends(response, id);
            }

            public GetFriendRsp parseFriends(Response response, int id) throws Exception {
                GetFriendRsp rsp = super.parseNetworkResponse(response, id);
                // Nothing is stored when the reply is unsuccessful, has a null body or an empty
                // list; otherwise each FriendInfo goes through insertOrReplace one at a time.
                if (rsp.isSucc() && rsp.body != null && rsp.body.size() > 0) {
                    for (FriendInfo friendInfo : rsp.body) {
                        YSDaoMaster.getInstance().insertOrReplace(friendInfo);
                    }
                }
                return rsp;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            // Both callbacks only forward to the base class, so nothing beyond the stored rows
            // follows a sync.
            @Override
            public void onResponse(GetFriendRsp response, int id) {
                handleFriends(response, id);
            }

            /**
             * 处理好友列表的数据
             */
            public void handleFriends(GetFriendRsp response, int id) {
                super.onResponse(response, id);
            }
        };

        // The shared tag groups every request this manager sends under KeepFriendManager.
        NetworkManager.getInstance().request(KeepFriendManager.class.getSimpleName(), requetParams, callBack);
    }

    /**
     * 添加到保持清单
     */
    public void keepFriend(long friendId, int friendType, String nickName) {

        Log.d("KEEEEP", "keepFriend userid:" + friendId + "type: " + friendType + " nickname: " + nickName);
        // Proceeds only when the local lookup returns -1, so a friend already stored locally is
        // neither rewritten nor sent to the server again.
        if (queryFriendType(friendId) == -1) {

            Log.d("KEEEEP", "keepFriend http userid:" + friendId + "type: " + friendType + " nickname: " + nickName);

            // The local row is written before the request and stays even if the request fails,
            // because onError only defers to the base class.
            YSDaoMaster.getInstance().insertOrReplace(new FriendInfo(friendId, friendType));

            HashMap<String, String> params = new HashMap<>();
            // friendId goes under a25, the same key syncFriends uses for its datetime.
            params.put("a25", String.valueOf(friendId));
            params.put("a26", nickName);
            params.put("a78", String.valueOf(friendType));
            NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("keep_friend"),
                    2,
                    params);
            BaseRspCallback<BaseRsp> callBack = new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                @Override
                public void onResponse(BaseRsp response, int id) {
                    handleResponse(response, id);
                }

                public void handleResponse(BaseRsp response, int id) {
                    super.onResponse(response, id);
                }
            };

            NetworkManager.getInstance().request(KeepFriendManager.class.getSimpleName(), requetParams, callBack);
        }
    }

    /**
     * 从保持清单中移除
     */
    public void removeKeepFriend(long friendId) {
        // The local row is deleted first, whether or not the server request that follows succeeds.
        YSDaoMaster.getInstance().delFriendByUserId(String.valueOf(friendId));

        HashMap<String, String> params = new HashMap<>();
        params.put("a25", String.valueOf(friendId));
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("del_keep_friend"),
                2,
                params);
        BaseRspCallback<BaseRsp> callBack = new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(BaseRsp response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(BaseRsp response, int id) {
                super.onResponse(response, id);
            }
        };

        NetworkManager.getInstance().request(KeepFriendManager.class.getSimpleName(), requetParams, callBack);

    }


    /**
     * 查询本地保存的好友类型
     */
    public int queryFriendType(long userId) {
        // The id is turned into a string for the DAO lookup; keepFriend treats a result of -1 as
        // not stored.
        return YSDaoMaster.getInstance().queryFriendTypeByUserid(String.valueOf(userId));

    }
}
