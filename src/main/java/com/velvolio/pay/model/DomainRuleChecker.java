/*
 * Keeps a static set of allowed domains and refreshes it from a server. At class load the built-in
 * list fills defaultSet, and initWhiteSet either decrypts a stored whitelist with the stored key
 * or, when none is stored, points whiteSet at the defaults. checkRule sends an encrypted timestamp
 * nonce to the whitelist API. A successful reply carries a key part and an encrypted list, which
 * parseWhiteList decrypts into whiteSet before both are saved to WhiteListPrefs for the next
 * start. All state is static and shared by every caller.
 */
package com.velvolio.pay.model;

import android.text.TextUtils;

import com.velvolio.pay.callback.ResultListener;
import com.velvolio.pay.util.ApiConfig;
import com.velvolio.pay.util.DesCipher;
import com.velvolio.pay.util.Logger;
import com.velvolio.pay.util.WhiteListPrefs;
import com.velvolio.pay.web.WhitelistApi;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 檢查網域是否合法
 */
public class DomainRuleChecker {

    /**
     * Fills defaultSet, which whiteSet uses only when no whitelist has been stored.
     */
    private static final String[] domainList = {
            "gateway-one.example",
            "gateway-two.example",
            "gateway-three.example",
            "gateway-four.example",
            "gateway-five.example",
            "gateway-six.example"
    };

    private static Set<String> whiteSet = new HashSet<>();
    private static Set<String> defaultSet = new HashSet<>();
    /**
     * One client shared by every checkRule call, with 10-second connect and read timeouts.
     */
    private static OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private static WhiteListPrefs config = WhiteListPrefs.getInstance();

    static {
        // Runs once at class load, so defaultSet is filled before initWhiteSet may use it.
        for (String domain : domainList) {
            defaultSet.add(domain);
        }
        initWhiteSet();
    }

    /**
     * 初始化白名单
     */
    private static void initWhiteSet() {
        String list = config.getWhiteList();
        // A stored list without a stored key leaves whiteSet empty, because decryption is skipped
        // and the defaults are not applied.
        if (!TextUtils.isEmpty(list)) {
            String cipherKey = config.getCipherKey();
            if (!TextUtils.isEmpty(cipherKey)) {
                // The decryption key is a fixed prefix followed by the key part saved from the
                // last successful server reply.
                parseWhiteList("YOUR_DES_KEY_PREFIX" + cipherKey, list);
            }
        } else {
            whiteSet = defaultSet;
        }
    }

    /**
     * 和服务器端做合法性验证
     *
     * @param domain   网域名称
     * @param listener 回调函数
     */
    public static void checkRule(String domain, final ResultListener listener) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)
                .client(httpClient)
                .build();
        WhitelistApi api = retrofit.create(WhitelistApi.class);
        String timestamp = Long.toString(System.currentTimeMillis());
        // The nonce is the millisecond timestamp reversed as text, e.g. "1700000000123" becomes
        // "3210000000071"; the timestamp is also sent in the request and, after the fixed prefix,
        // forms the encryption key.
        String nonce = new StringBuilder(timestamp).reverse().toString();
        // 封装数据
        JSONObject map = new JSONObject();
        try {
            map.put("desnonce", nonce);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.log("checkRule json exception message = " + e.getMessage());
            // If the payload cannot be built, no request is sent and the listener is not called.
            return;
        }
        String desKey = DesCipher.encrypt("YOUR_DES_KEY_PREFIX" + timestamp, map.toString());
        retrofit2.Call<ResponseBody> call = api.postWhitelist(desKey, timestamp);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    String jsonString = body.string();
                    JSONObject json = new JSONObject(jsonString);
                    int code = json.getInt("code");
                    // A non-zero code reports failure to the listener; a success code does not
                    // call the listener at all.
                    if (code != 0) {
                        if (listener != null)
                            listener.onRequestFailed();
                        return;
                    }
                    String cipher = json.getString("cipher");
                    String charge = json.getString("charge");
                    // The list is applied before the key and list are saved, so the saved pair is
                    // what initWhiteSet will decrypt on the next start; empty fields leave both
                    // the set and the prefs unchanged.
                    if (!TextUtils.isEmpty(cipher) && !TextUtils.isEmpty(charge)) {
                        parseWhiteList("YOUR_DES_KEY_PREFIX" + cipher, charge);
                        config.setCipherKey(cipher);
                        config.setWhiteList(charge);
                    }
                } catch (JSONException e) {
                    Logger.log("checkRule JSONException message = " + e.getMessage());
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.log("checkRule IOException message = " + e.getMessage());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // Transport failures are only logged; the listener is not told and whiteSet keeps
                // its current domains.
                Logger.log("checkRule onFailure message = " + t.getMessage());
                t.printStackTrace();
            }
        });
    }

    /**
     * 解析白名单
     */
    private static void parseWhiteList(String key, String source) {
        try {
            String decrypt = DesCipher.decrypt(key, source);
            if (!TextUtils.isEmpty(decrypt)) {
                JSONObject obj = new JSONObject(decrypt);
                JSONArray array = obj.getJSONArray("list");
                if (array != null) {
                    int len = array.length();
                    // Cleared only after the list array has been read, so a failed decryption or
                    // malformed JSON keeps the previous domains.
                    whiteSet.clear();
                    for (int i = 0; i < len; i++) {
                        String domain = array.getString(i);
                        whiteSet.add(domain);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.log("setWhiteSet JSONException message = " + e.getMessage());
        }
    }

}
