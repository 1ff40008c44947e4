/*
 * Turns an encrypted enum-configuration response into stored preferences rather than a parsed
 * object. For a non-String type argument the body is decrypted, its field names restored, and each
 * entry of its body array saved under its enumCode, with the version also saved separately.
 * parseNetworkResponse then returns null, so onResponse receives null and shows nothing. Errors
 * are ignored.
 */
package braberio.renvefen.com.httpclient.alias;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.util.ParamRestorer;
import braberio.renvefen.com.util.SecretUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.activity.ActivityStack;
import braberio.renvefen.com.prefs.PrefsFacade;

public class EnumConfigCallback<T> extends BaseRequest<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        Object result = response.body().string();
        String str = SecretUtils.decrypt((String) result);

        // Resolve the response type from the subclass's type argument
        final Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

        if (clazz != String.class) {
            str = ParamRestorer.restoreNames(clazz, str);
            // Saving happens during parsing, before any callback sees the response.
            saveEnumConfig(str);
            result = null;
        }
        // For T = String, result is still the raw body read above; str is only used in the
        // non-String branch.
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

    /**
     * 保存enum配置， 版本号也会被保存
     *
     * @param str response
     */
    private void saveEnumConfig(String str) {
        JSONObject jsonObject = JSON.parseObject(str);
        if (jsonObject != null) {
            // body must be an array; a missing or empty array saves nothing.
            JSONArray eunmDataList = jsonObject.getJSONArray("body");
            if (eunmDataList != null && eunmDataList.size() != 0) {
                for (int i = 0; i < eunmDataList.size(); i++) {
                    JSONObject obj = eunmDataList.getJSONObject(i);
                    String enumCode = obj.getString("enumCode");
                    JSONArray dataList = obj.getJSONArray("dataList");

                    // Each entry needs an enumCode, since equals is called on it directly.
                    if (enumCode.equals("enum_version")) {
                        // enum_version's first dataList item supplies the version string, so that
                        // dataList must not be empty; the entry is also saved by the next line
                        // like any other.
                        PrefsFacade.putString2("systemparamsvcode", dataList.getJSONObject(0).getString("enumValue"));
                    }
                    PrefsFacade.putString2(enumCode, dataList.toJSONString());
                }
            }
        }
    }
}
