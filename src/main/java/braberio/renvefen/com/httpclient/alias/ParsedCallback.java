/*
 * Parses a response body as plain JSON with the injected ObjectParser, with no decryption or name
 * restoring, or returns the body text when the type argument is String. onResponse toasts a
 * business-error message unless it contains "用户未"; errors are ignored.
 */
package braberio.renvefen.com.httpclient.alias;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.activity.ActivityStack;

public abstract class ParsedCallback<T> extends BaseRequest<T> {

    ObjectParser parser;

    public ParsedCallback(ObjectParser parser) {
        this.parser = parser;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {

        Object result = response.body().string();

        // Resolve the response type from the subclass's type argument
        final Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The type comes from the direct generic superclass, so a subclass must extend
        // ParsedCallback with a concrete type argument.
        if (clazz != String.class)
            result = parser.parse((String) result, clazz);

        return (T) result;
    }

    @Override
    public void onResponse(T response, int id) {
        // The instanceof test lets String and other results skip the toast instead of failing a
        // cast.
        BaseRsp baseRes = response instanceof BaseRsp ? (BaseRsp) response : null;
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
