package braberio.renvefen.com.httpclient.alias;

import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.util.ParamRestorer;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.RequestConfig;
import braberio.renvefen.com.util.SecretUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.activity.ActivityStack;

/**
 * Reads the body, decrypts it, restores names, and parses it into T, where T comes from the
 * subclass's type argument.
 */
public abstract class BaseRspCallback<T> extends BaseRequest<T> {
    ObjectParser parser;

    public BaseRspCallback(ObjectParser parser) {
        this.parser = parser;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        Object result = response.body().string();


        // Decryption has to come before restoreNames and parsing, because both of them work on the
        // decrypted text.
        String str = SecretUtils.decrypt((String) result);

        // Resolve the response type from the subclass's type argument
        final Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The cast above works only when this instance's direct superclass is parameterised with a
        // concrete class, as in an anonymous subclass. For T = String the decrypted str is
        // returned.
        if (clazz != String.class) {
            str = ParamRestorer.restoreNames(clazz, str);
            result = parser.parse(str, clazz);
            BaseRsp baseRsp = (BaseRsp) result;
            clearSessionIfInvalid(baseRsp, response.request(), str);
            // A null parse result is replaced with a new instance of clazz. This requires clazz to
            // have an accessible no-argument constructor.
            if (result == null) {
                result = clazz.newInstance();
            }
        } else {
            result = str;
        }

        return (T) result;
    }


    @Override
    public void onResponse(T response, int id) {
        BaseRsp baseRes = (BaseRsp) response;
        // Messages containing "用户未" are not shown as a toast; an EmptyHolder goes to the event bus
        // instead. An empty or null message does nothing.
        if(baseRes != null && baseRes.isBusinessError()){
            if (!TextUtils.isEmpty(baseRes.getMsg()) && !baseRes.getMsg().contains("用户未")) {
                ToastUtils.showToast(ActivityStack.getInstance().peek(),baseRes.getMsg());
            }else if(!TextUtils.isEmpty(baseRes.getMsg()) && baseRes.getMsg().contains("用户未")){
                EventBus.getDefault().post(new EmptyHolder());
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Failures are only logged. call may be null, so the log line leaves it out in that case.
        if (call != null) {
            Logger.logError("NETWORK", "call: " + call.toString() + " e:: " + e.getMessage());
        } else {
            Logger.logError("NETWORK", "e:: " + e.getMessage());
        }
    }

    /**
     * Removes the request from the client's store when its URL matches one of the configured
     * keys and the response failed or carried an empty or missing body.
     *
     * @param rsp rsp
     */
    private void clearSessionIfInvalid(BaseRsp rsp, Request request, String str) {
        //根据清除表来判断是否清除
        ArrayList<String> list = RequestConfig.keys;
        // A plain substring test against the full URL. The first matching key is enough.
        boolean now = false;
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i);
            if (request.url().toString().contains(key)) {
                now = true;
                break;
            }
        }

        // These are exact text matches, so "\"body\": []" with a space does not count as empty. A
        // body key missing from the text always triggers the call.
        if (now
                && (!rsp.isSucc()
                || str.contains("\"body\":[]")
                || str.contains("\"body\":{}")
                || str.contains("\"body\":{[]}")
                || !str.contains("\"body\":")
        )
        ) {
            try {
                // An IOException here is only printed, so the parsed response is still returned.
                // okhttp's Cache.remove(Request) is package-private, so the entry for this url is
                // dropped through the cache's public url iterator.
                okhttp3.Cache cache = HttpManager.getInstance().getOkHttpClient().cache();
                if (cache != null) {
                    for (java.util.Iterator<String> urls = cache.urls(); urls.hasNext(); ) {
                        if (urls.next().equals(request.url().toString())) urls.remove();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
