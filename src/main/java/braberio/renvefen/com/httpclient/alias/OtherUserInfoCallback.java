/*
 * Decrypts a response, restores its field names and parses it with the injected ObjectParser. When
 * the type argument is GetOtherUserInfoRsp and the parsed body is present, that user record is
 * inserted or replaced in the local database, then the recent-chat record for the same user id is
 * queried and posted on EventBus, all before onResponse runs. onResponse toasts business-error
 * messages not containing "用户未"; errors are ignored.
 */
package braberio.renvefen.com.httpclient.alias;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.GetOtherUserInfoRsp;
import braberio.renvefen.com.httpclient.util.ParamRestorer;
import braberio.renvefen.com.util.SecretUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.activity.ActivityStack;

public abstract class OtherUserInfoCallback<T> extends BaseRequest<T> {
    ObjectParser parser;

    public OtherUserInfoCallback(ObjectParser parser) {
        this.parser = parser;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        Object result = response.body().string();
        String str = SecretUtils.decrypt((String) result);

        // Resolve the response type from the subclass's type argument
        final Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (clazz != String.class) {
            // Names are restored before parsing so the parser sees the restored field names.
            str = ParamRestorer.restoreNames(clazz, str);
            result = parser.parse(str, clazz);
            if (clazz == GetOtherUserInfoRsp.class) {
                // The parsed result is dereferenced directly, so the parser must return an object
                // for this type.
                GetOtherUserInfoRsp getOtherUserInfoRsp = (GetOtherUserInfoRsp) result;
                if (getOtherUserInfoRsp.body != null) {
                    // The write precedes the query below, so the posted record is read after this
                    // user's data is stored.
                    YSDaoMaster.getInstance().insertOrReplace(getOtherUserInfoRsp.body);
                    //更新数据库，并通知刷新用户信息
                    org.greenrobot.eventbus.EventBus.getDefault().post(YSDaoMaster.getInstance().queryRecentChatByUserId(getOtherUserInfoRsp.body.getUserId(), false));
                }
            }
        }
        // For T = String the raw body is returned, not the decrypted str.
        return (T) result;
    }

    @Override
    public void onResponse(T response, int id) {
        BaseRsp baseRes = (BaseRsp) response;
        if (baseRes != null) {
            if (baseRes.isBusinessError()) {
                if (baseRes.getMsg() != null && !baseRes.getMsg().contains("用户未")) {
                    ToastUtils.showToast(ActivityStack.getInstance().peek(), baseRes.getMsg());
                }
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}
