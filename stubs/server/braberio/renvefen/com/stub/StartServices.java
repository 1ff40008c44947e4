package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * The services the start, the sign-up, the login and the password reset call, answered from
 * StubState. Where the app hides a param's name ("" in OneKeyRegisterPresenter and the ResetPwd
 * presenters) only the last value put under "" arrives, and the services take what they get.
 */
public class StartServices {

    /** The session p1 is missing or expired; "用户未" makes the app log in again (EmptyHolder). */
    static final int NOT_LOGGED_IN = 1001;
    static final int WRONG_LOGIN = 1002;
    static final int BAD_CODE = 1003;
    static final int UNKNOWN_PHONE = 1004;
    static final int PASSWORD_MISMATCH = 1005;

    static final String NOT_LOGGED_IN_MSG = "用户未登录或登录已过期";

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        // The probe of the bus host (ServiceUrls.checkConnection, then its two reserve hosts).
        stub.onPath("/lp-bus-msc/index.jsp", request -> StubReply.text(200, "ok"));

        // Enum tables. a82 is the table version the client holds: the same version gets an empty
        // body (nothing to store), another gets every table plus "enum_version".
        stub.on("system_configuration_parameters", request -> {
            JSONObject tables = state.config().getJSONObject("systemParams");
            String version = state.config().getString("enumVersion");
            JSONArray body = new JSONArray();
            if (!version.equals(request.param("a82"))) {
                for (String enumCode : tables.keySet()) {
                    body.add(enumTable(enumCode, tables.getJSONArray(enumCode)));
                }
                JSONArray versionList = new JSONArray();
                versionList.add(new JSONObject().fluentPut("enumValue", version));
                body.add(enumTable("enum_version", versionList));
            }
            return StubReply.ok(body);
        });

        stub.on("block_mode", request -> StubReply.ok(
                new JSONObject().fluentPut("blockMode", state.config().getString("blockMode"))));

        stub.on("recommond_config", request -> StubReply.ok(state.config().getJSONArray("recommondConfig")));

        // The latest release; the client compares its name with its own.
        stub.on("appversion", request -> {
            JSONObject release = state.config().getJSONObject("version");
            return StubReply.ok(new JSONObject(true)
                    .fluentPut("versionCode", release.getIntValue("versionCode"))
                    .fluentPut("versionName", release.getString("versionName"))
                    .fluentPut("downloadUrl", state.url(release.getString("path")))
                    .fluentPut("content", release.getString("content")));
        });

        // Read through ParsedCallback, so answered plain. The device params are kept.
        stub.onPlain("collect_get_channel", request -> {
            state.collect(request.params);
            return StubReply.ok(state.config().getJSONObject("channel"));
        });

        stub.on("collect_userinfo", request -> {
            state.collect(request.params);
            return StubReply.ok();
        });

        // One-key sign-up: a new account with a generated password. Age (a1) and sex (a69) are
        // taken when they come under their names; the hidden "" carries the device id.
        stub.on("registration_system", request -> {
            JSONObject user = newAccount(state, "", parseInt(request.param("a69"), 0));
            user.put("age", parseInt(request.param("a1"), 0));
            user.put("deviceId", request.firstParam("", "m1"));
            String account = user.getString("userName");
            return StubReply.ok(new JSONObject(true)
                    .fluentPut("sessionId", state.openSession(user.getLongValue("userId")))
                    .fluentPut("userId", user.getLongValue("userId"))
                    .fluentPut("userName", account)
                    .fluentPut("password", user.getString("password")));
        });

        // Account (a81, a user name or a mobile number) and password (a56). A locked account is
        // answered with its lockedStatus and reason and gets no session.
        stub.on("customer_login", request -> {
            String account = request.firstParam("a81");
            String password = request.firstParam("a56");
            JSONObject user = account == null ? null : state.userByAccount(account);
            if (user == null || password == null || !password.equals(user.getString("password"))) {
                return StubReply.error(WRONG_LOGIN, "账号或密码错误");
            }
            long userId = user.getLongValue("userId");
            JSONObject body = new JSONObject(true);
            body.put("userId", String.valueOf(userId));
            body.put("lockedStatus", user.getIntValue("lockedStatus"));
            body.put("createTime", user.getString("createTime"));
            if (user.getIntValue("lockedStatus") != 0) {
                body.put("errorMessage", user.getString("lockedReason"));
                return StubReply.ok(body);
            }
            body.put("oneLoginStatus", firstLoginToday(user));
            body.put("sessionId", state.openSession(userId));
            return StubReply.ok(body);
        });

        // The session user's profile, photos and love conditions.
        stub.on("personal_details", request -> {
            if (request.userId == null) {
                return StubReply.error(NOT_LOGGED_IN, NOT_LOGGED_IN_MSG);
            }
            long userId = request.userId;
            JSONObject user = state.user(userId);
            JSONObject profile = state.profile(userId);
            profile.put("vip", validVip(user) != null ? 1 : 0);
            JSONArray photos = new JSONArray();
            JSONArray urls = user.getJSONArray("photos");
            for (int i = 0; urls != null && i < urls.size(); i++) {
                photos.add(new JSONObject(true)
                        .fluentPut("id", (int) (userId % 100000) * 100 + i + 1)
                        .fluentPut("userid", userId)
                        .fluentPut("type", 1)
                        .fluentPut("soreOrder", i + 1)
                        .fluentPut("photoUrlBig", urls.getString(i))
                        .fluentPut("photoUrlSmall", urls.getString(i))
                        .fluentPut("status", 1)
                        .fluentPut("photoAssigned", i == 0 ? 1 : 0));
            }
            JSONObject love = user.getJSONObject("love") != null
                    ? user.getJSONObject("love").clone() : new JSONObject(true);
            love.put("userId", userId);
            return StubReply.ok(new JSONObject(true)
                    .fluentPut("userInfo", profile)
                    .fluentPut("photoList", photos)
                    .fluentPut("loveInfo", love)
                    .fluentPut("Photolistsm", new JSONArray())
                    .fluentPut("userVoice", user.get("voice"))
                    .fluentPut("userVideo", user.get("video"))
                    .fluentPut("thirdPartyUserList", new JSONArray()));
        });

        // The session user's VIP package while it has not ended, with the privileges it gives
        // (a package listing its own "roles", such as a message package, gives those); none
        // otherwise.
        stub.on("extraction_of_vip_privileges", request -> {
            if (request.userId == null) {
                return StubReply.error(NOT_LOGGED_IN, NOT_LOGGED_IN_MSG);
            }
            JSONObject vip = validVip(state.user(request.userId));
            JSONArray vipList = new JSONArray();
            JSONArray roleList = new JSONArray();
            if (vip != null) {
                vipList.add(vip);
                roleList.addAll(vip.containsKey("roles") ? vip.getJSONArray("roles") : state.config().getJSONArray("vipRoles"));
            }
            return StubReply.ok(new JSONObject(true).fluentPut("vipList", vipList).fluentPut("roleList", roleList));
        });

        // A code to a phone: the number comes as a202 or as any mobile-shaped value. For a reset
        // ("2") the number, when known, must belong to an account.
        stub.on("SMS_verification_code", request -> {
            String phone = phoneOf(request);
            String purpose = request.firstParam("a78") != null
                    ? request.firstParam("a78") : request.valueMatching(Pattern.compile("\\d"));
            if (phone != null && "2".equals(purpose) && state.userByAccount(phone) == null) {
                return StubReply.error(UNKNOWN_PHONE, "该手机号未注册");
            }
            state.sendSms(phone, purpose);
            return StubReply.ok().msg("验证码已发送");
        });

        // A reset needs a code the stand-in sent. The account is the phone of the request or of
        // that message; the new password comes as a99 (newPwd) or a56, its repeat as a115.
        stub.on("reset_password", request -> {
            String newPassword = request.firstParam("a99", "a56");
            String confirm = request.firstParam("a115");
            if (newPassword != null && confirm != null && !newPassword.equals(confirm)) {
                return StubReply.error(PASSWORD_MISMATCH, "两次输入的密码不一致");
            }
            StubState.Sms sms = null;
            for (String value : request.values()) {
                if (value != null && value.matches("\\d{4}") && (sms = state.takeSms(value)) != null) {
                    break;
                }
            }
            if (sms == null) {
                return StubReply.error(BAD_CODE, "验证码错误或已过期");
            }
            String phone = phoneOf(request) != null ? phoneOf(request) : sms.phone;
            JSONObject user = phone == null ? null : state.userByAccount(phone);
            if (phone != null && user == null) {
                return StubReply.error(UNKNOWN_PHONE, "该手机号未注册");
            }
            if (user != null && newPassword != null) {
                user.put("password", newPassword);
            }
            return StubReply.ok().msg("密码重置成功");
        });

        stub.on("session_keep", request -> request.userId == null
                ? StubReply.error(NOT_LOGGED_IN, NOT_LOGGED_IN_MSG) : StubReply.ok());
    }

    /**
     * A new account with a generated password and no photo, stored; its user name and system name
     * are the id it gets.
     */
    static JSONObject newAccount(StubState state, String nickName, int sex) {
        JSONObject user = new JSONObject(true);
        user.put("password", String.format("%06d", RANDOM.nextInt(1000000)));
        user.put("nickName", nickName);
        user.put("sex", sex);
        user.put("photoUrl", "");
        user.put("photoType", 1);
        user.put("photoStatus", 0);
        user.put("vip", 0);
        user.put("vipLable", 1);
        user.put("userType", 1);
        user.put("lockedStatus", 0);
        user.put("createTime", StubState.now());
        state.addUser(user);
        String account = String.valueOf(user.getLongValue("userId"));
        user.put("userName", account);
        user.put("systemName", account);
        return user;
    }

    /** 1 on the user's first login of the day, else 0; the day is kept for the next login. */
    static int firstLoginToday(JSONObject user) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int first = today.equals(user.getString("lastLoginDay")) ? 0 : 1;
        user.put("lastLoginDay", today);
        return first;
    }

    private static JSONObject enumTable(String enumCode, JSONArray dataList) {
        return new JSONObject(true).fluentPut("enumCode", enumCode).fluentPut("dataList", dataList);
    }

    private static String phoneOf(StubRequest request) {
        String phone = request.firstParam("a202");
        return phone != null ? phone : request.valueMatching(MOBILE);
    }

    /**
     * The user's VIP package (type 1) whose end time is still ahead, or null.
     */
    static JSONObject validVip(JSONObject user) {
        JSONArray packages = user.getJSONArray("vipPackages");
        for (int i = 0; packages != null && i < packages.size(); i++) {
            JSONObject vip = packages.getJSONObject(i);
            try {
                if (vip.getIntValue("type") == 1 && new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .parse(vip.getString("endTime")).after(new Date())) {
                    return vip;
                }
            } catch (ParseException e) {
                // An unreadable end time gives no VIP.
            }
        }
        return null;
    }

    private static int parseInt(String value, int otherwise) {
        return value != null && value.matches("\\d+") ? Integer.parseInt(value) : otherwise;
    }
}
