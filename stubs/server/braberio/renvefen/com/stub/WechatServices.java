package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * WeChat's server side of the sign-in, reached through the moyueyue.host setting like every other
 * host (sns/oauth2/access_token and sns/userinfo, answered in WeChat's plain JSON), and the
 * backend's third-party login (new_third_login_v2).
 *
 * <p>A code is exchanged once, and only if the WeChat stand-in (WXAPIFactory) handed it out; each
 * gives a new WeChat user with an openid and an access token. In LoginController's url the app id
 * and the code stand side by side (the name between them is hidden as ""), so the code is found at
 * the end of whichever value carries it. The third login's fields all go under the hidden "", so
 * only the last (the source, 1 for WeChat) arrives: the account is that of the WeChat user whose
 * details were asked for last, made with sex 0 (not chosen) on its first login.
 */
public class WechatServices {

    static void register(BackendStub stub) {
        final StubState state = stub.getState();
        final Map<String, JSONObject> wechatUsers = new HashMap<String, JSONObject>();
        final JSONObject[] lastAsked = new JSONObject[1];

        stub.onPath("/sns/oauth2/access_token", request -> {
            for (String code : WXAPIFactory.handedOutCodes()) {
                for (String value : request.values()) {
                    if (value.endsWith(code) && !wechatUsers.containsKey(code)) {
                        String token = UUID.randomUUID().toString().replace("-", "");
                        // This reply adds nickname, sex and headimgurl and leaves out expires_in,
                        // refresh_token and scope, unlike WeChat, whose exchange returns the token
                        // fields and openid only.
                        JSONObject wechatUser = new JSONObject(true)
                                .fluentPut("access_token", token)
                                .fluentPut("openid", "o" + code.substring(0, 16))
                                .fluentPut("nickname", "微信用户" + (wechatUsers.size() + 1))
                                .fluentPut("sex", 0)
                                .fluentPut("headimgurl", "");
                        wechatUsers.put(code, wechatUser);
                        return StubReply.json(200, wechatUser.toJSONString());
                    }
                }
            }
            return StubReply.json(200, "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
        });

        stub.onPath("/sns/userinfo", request -> {
            for (JSONObject wechatUser : wechatUsers.values()) {
                if (wechatUser.getString("access_token").equals(request.param("access_token"))
                        && wechatUser.getString("openid").equals(request.param("openid"))) {
                    lastAsked[0] = wechatUser;
                    // These details lack province, city, country and privilege, which WeChat's
                    // userinfo returns.
                    JSONObject info = wechatUser.clone();
                    info.remove("access_token");
                    return StubReply.json(200, info.toJSONString());
                }
            }
            return StubReply.json(200, "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}");
        });

        stub.on("new_third_login_v2", request -> {
            JSONObject wechatUser = lastAsked[0];
            if (wechatUser == null) {
                return StubReply.error(StartServices.WRONG_LOGIN, "微信授权失败");
            }
            JSONObject user = null;
            for (JSONObject held : state.users()) {
                if (wechatUser.getString("openid").equals(held.getString("thirdOpenId"))) {
                    user = held;
                }
            }
            if (user == null) {
                user = StartServices.newAccount(state, wechatUser.getString("nickname"), 0);
                user.put("photoUrl", wechatUser.getString("headimgurl"));
                user.put("thirdOpenId", wechatUser.getString("openid"));
                user.put("thirdType", request.param(""));
            }
            return StubReply.ok(new JSONObject(true)
                    .fluentPut("sessionId", state.openSession(user.getLongValue("userId")))
                    .fluentPut("userId", String.valueOf(user.getLongValue("userId")))
                    .fluentPut("userName", user.getString("userName"))
                    .fluentPut("passWord", user.getString("password"))
                    .fluentPut("sex", user.getIntValue("sex"))
                    .fluentPut("isbinding", user.getString("phoneMobile") != null ? 1 : 0)
                    .fluentPut("oneLoginStatus", StartServices.firstLoginToday(user))
                    .fluentPut("createTime", user.getString("createTime")));
        });
    }
}
