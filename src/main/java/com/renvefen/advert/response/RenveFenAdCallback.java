package com.renvefen.advert.response;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

import braberio.renvefen.com.httpclient.alias.BaseRequest;
import braberio.renvefen.com.httpclient.alias.ObjectParser;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.util.Logger;

/**
 * Callback for the advert service. Its answers are plain JSON (no cipher, no short names), so the
 * body is parsed as received into T, the subclass's type argument. Adverts load in the
 * background, so failures are only logged, never shown to the user.
 */
public abstract class RenveFenAdCallback<T> extends BaseRequest<T> {
    ObjectParser parser;

    public RenveFenAdCallback(ObjectParser parser) {
        this.parser = parser;
    }

    /**
     * The type lookup below works only for a class that directly extends this one with a concrete
     * class argument, as in new RenveFenAdCallback<GetAdertRsp>(parser) { }. Anything else throws
     * ClassCastException.
     */
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // OkHttp's string() reads the whole body in one go, and the body cannot be read again
        // afterwards.
        Object result = response.body().string();

        // Resolve the response type from the subclass's type argument; for String the body text
        // is returned unparsed.
        final Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (clazz != String.class) {
            result = parser.parse((String) result, clazz);
        }
        return (T) result;
    }

    @Override
    public void onResponse(T response, int id) {
        // This cast needs T to extend BaseRsp, unless a subclass overrides this method.
        BaseRsp baseRes = (BaseRsp) response;
        if (baseRes != null && baseRes.isBusinessError()) {
            Logger.logError("ADVERT", "code: " + baseRes.getCode() + " msg: " + baseRes.getMsg());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.logError("ADVERT", "e:: " + e.getMessage());
    }
}
