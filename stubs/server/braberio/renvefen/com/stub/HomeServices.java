package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * The services the welcome screen fetches besides the login (VIP catalogue, robot and hosting
 * settings), the sign-up preference, the avatar upload, the fate guide's hosted greetings and the
 * main screen's start (say-hi phrases, the user's preference, the daily login record), answered
 * from StubState. Settings the seed's "config" does not hold are answered empty, so the app keeps
 * its own defaults.
 */
public class HomeServices {

    private static final Pattern SEX = Pattern.compile("[12]");

    /**
     * The VIP packages the stand-in offers (type 1 VIP, type 2 say-hi packs), each VIP package with
     * the privilege codes it gives (list; the highest one has them all, which the package page
     * lists every package against); a discount is in tenths of the price as the app reads it (10
     * is the full price, 9.8 is "9.8折"); buying goes through the payment services, which answer
     * unpaid.
     */
    static final String VIP_CATALOGUE = "["
            + "{\"type\":1,\"name\":\"会员\",\"mem\":\"开通会员，畅聊无限\",\"list\":["
            + "{\"id\":1,\"code\":101,\"vipCode\":101,\"name\":\"黄金会员\",\"showName\":\"黄金会员1个月\",\"month\":1,"
            + "\"price\":30.0,\"discount\":10,\"vipLable\":2,\"imgUrl\":\"\",\"mem\":\"每天看相册10次\",\"seePhotoNum\":10,\"seeVoiceNum\":5,\"seeVideoNum\":3,"
            + "\"list\":[{\"id\":1,\"code\":1,\"name\":\"看相册\"}]},"
            + "{\"id\":2,\"code\":102,\"vipCode\":102,\"name\":\"钻石会员\",\"showName\":\"钻石会员3个月\",\"month\":3,"
            + "\"price\":88.0,\"discount\":9.8,\"vipLable\":3,\"imgUrl\":\"\",\"mem\":\"相册、语音、视频不限次数\",\"seePhotoNum\":-1,\"seeVoiceNum\":-1,\"seeVideoNum\":-1,"
            + "\"list\":[{\"id\":1,\"code\":1,\"name\":\"看相册\"},{\"id\":2,\"code\":2,\"name\":\"听语音\"},"
            + "{\"id\":3,\"code\":3,\"name\":\"看视频\"}]}]},"
            + "{\"type\":2,\"name\":\"打招呼\",\"mem\":\"多打招呼，多份缘分\",\"list\":["
            + "{\"id\":3,\"code\":201,\"vipCode\":201,\"name\":\"招呼包\",\"showName\":\"招呼包30次\",\"month\":1,"
            + "\"price\":12.0,\"discount\":10,\"vipLable\":1,\"imgUrl\":\"\",\"mem\":\"每天多打30次招呼\"}]}]";

    /** Say-hi phrases (get_message a78=1) the app sends for the user. */
    private static final String[] SAY_HI = {"你好呀，可以认识一下吗？", "看了你的资料，感觉我们挺合得来", "在吗？想和你聊聊天"};

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        // a78 asks for the packages of one type (1 VIP, 2 message packs); without it, all types.
        stub.on("pay_vippackge", request -> {
            JSONArray catalogue = JSONArray.parseArray(VIP_CATALOGUE);
            String type = request.firstParam("a78");
            if (type != null) {
                catalogue.removeIf(entry -> !type.equals(((JSONObject) entry).getString("type")));
            }
            return StubReply.ok(catalogue);
        });

        // The highest package of the VIP type.
        stub.on("pay_highest_vippackge", request -> {
            JSONArray vipList = JSONArray.parseArray(VIP_CATALOGUE).getJSONObject(0).getJSONArray("list");
            return StubReply.ok(vipList.getJSONObject(vipList.size() - 1));
        });

        stub.on("get_time_bucket_config", request -> StubReply.ok(configList(state, "timeBuckets")));
        stub.on("get_new_robot_config", request -> StubReply.ok(configList(state, "robotConfig")));
        stub.on("get_girl_hosting_msg_config", request -> StubReply.ok(configList(state, "girlHostingConfig")));

        // The sex (a69) and age (a1) chosen at sign-up. Where the name is hidden ("" in
        // OneKeyRegisterPresenter) the one value that arrives is the sex, 1 or 2.
        stub.on("user_preference_save", request -> {
            if (request.userId == null) {
                return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
            }
            JSONObject user = state.user(request.userId);
            String sex = request.firstParam("a69") != null ? request.firstParam("a69") : request.valueMatching(SEX);
            String age = request.firstParam("a1");
            synchronized (state) {
                if (sex != null && SEX.matcher(sex).matches()) {
                    user.put("sex", Integer.parseInt(sex));
                }
                if (age != null && age.matches("\\d{1,2}")) {
                    user.put("age", Integer.parseInt(age));
                }
                // The profile editors of the me tab send the other fields.
                MineServices.saveProfile(user, request);
            }
            return StubReply.ok(new JSONObject().fluentPut("id", request.userId));
        });

        // The preference of user p2 (the session user when p2 is missing): the profile once a sex
        // is chosen, no body before that (the app then saves one).
        stub.on("user_preference", request -> {
            Long userId = request.param("p2") != null && request.param("p2").matches("\\d+")
                    ? Long.valueOf(request.param("p2")) : request.userId;
            JSONObject user = userId == null ? null : state.user(userId);
            if (user == null) {
                return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
            }
            if (user.getIntValue("sex") <= 0) {
                return StubReply.ok();
            }
            // The profile, also under "userInfo" with the voice and video intros, as the me tab
            // reads it (UserInfoQueryRsp).
            JSONObject body = state.profile(userId);
            body.put("userInfo", state.profile(userId));
            body.put("userVoice", user.get("voice"));
            body.put("userVideo", user.get("video"));
            return StubReply.ok(body);
        });

        // The uploaded avatar (a57, a url the upload service serves) becomes the user's photo,
        // waiting for review (photoStatus 2).
        stub.on("update_avatar_v2", request -> {
            if (request.userId == null) {
                return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
            }
            String url = request.firstParam("a57");
            if (url == null) {
                return StubReply.error(1006, "头像地址为空");
            }
            JSONObject user = state.user(request.userId);
            synchronized (state) {
                JSONArray photos = user.getJSONArray("photos");
                if (photos == null) {
                    photos = new JSONArray();
                    user.put("photos", photos);
                }
                photos.add(0, url);
                user.put("photoUrl", url);
                user.put("photoUrlBig", url);
                user.put("photoType", 2);
                user.put("photoStatus", 2);
            }
            return StubReply.ok();
        });

        // The hosted greetings of the session user, newest last.
        stub.on("deposit_msg_query", request -> {
            if (request.userId == null) {
                return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
            }
            JSONArray messages = state.user(request.userId).getJSONArray("depositMsgs");
            return StubReply.ok(messages != null ? messages : new JSONArray());
        });

        // A hosted greeting: model a78 (1001 text), content a14.
        stub.on("summit_deposit_msg", request -> {
            if (request.userId == null) {
                return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
            }
            String content = request.firstParam("a14");
            if (content == null || content.trim().length() == 0) {
                return StubReply.error(1007, "内容不能为空");
            }
            JSONObject user = state.user(request.userId);
            synchronized (state) {
                JSONArray messages = user.getJSONArray("depositMsgs");
                if (messages == null) {
                    messages = new JSONArray();
                    user.put("depositMsgs", messages);
                }
                messages.add(new JSONObject(true)
                        .fluentPut("id", request.userId * 100 + messages.size() + 1)
                        .fluentPut("type", request.firstParam("a78") != null ? request.firstParam("a78") : "1001")
                        .fluentPut("content", content)
                        .fluentPut("url", "")
                        .fluentPut("timelength", 0)
                        .fluentPut("status", 1));
            }
            return StubReply.ok(new JSONObject().fluentPut("isReward", 0));
        });

        stub.on("get_message", request -> {
            JSONArray phrases = new JSONArray();
            for (String phrase : SAY_HI) {
                phrases.add(new JSONObject().fluentPut("content", phrase));
            }
            return StubReply.ok(phrases);
        });

        // flag 1 while today's login is not recorded yet; save_logig_record records it.
        stub.on("check_new_vip_exchage_for_login", request -> {
            if (request.userId == null) {
                return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
            }
            boolean recorded = today().equals(state.user(request.userId).getString("loginRecordDay"));
            return StubReply.ok(new JSONObject(true).fluentPut("flag", recorded ? 0 : 1).fluentPut("code", 0));
        });

        stub.on("save_logig_record", request -> {
            if (request.userId == null) {
                return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
            }
            synchronized (state) {
                state.user(request.userId).put("loginRecordDay", today());
            }
            return StubReply.ok(1);
        });
    }

    /**
     * A list the seed's "config" holds under key, or an empty list.
     */
    private static JSONArray configList(StubState state, String key) {
        JSONArray list = state.config().getJSONArray(key);
        return list != null ? list : new JSONArray();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
