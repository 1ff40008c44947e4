package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import braberio.renvefen.com.httpclient.alias.ParamNameTable;

/**
 * The services of the me tab, answered from StubState: the profile fields the editors save, the
 * visitor and like counts and lists, the public and private albums, the voice and video
 * introductions, the partner conditions, phone binding and feedback.
 *
 * <p>The app names a request param aN where the profile field it carries is named bN in the
 * answers (a52 / b52 nickName, a156 / b156 qq ...), so a param is read as the field that
 * ParamNameTable gives bN. Where the code hides the names ("" in RecordingVoicePresenter) only the
 * last value put under "" arrives, and the services take what they get.
 *
 * <p>Kept on a user's record, besides the profile: "albums" (album type "1" public, "2" private,
 * each a list of photos as PhotoList reads them), "voice" and "video" (as UserVoiceEntity and
 * UserVideoEntity read them), "love" (the partner conditions, as LoveInfo reads them),
 * "visitors" and "likedBy" (who visited or liked the user: {"userId", "daysAgo"}, from the seed).
 */
public class MineServices {

    /** Rows of a visitor, like or album page. */
    static final int PAGE_SIZE = 20;

    static final int BAD_PARAM = 1101;
    static final int PHONE_TAKEN = 1102;

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern PARAM = Pattern.compile("a(\\d+)");

    /** The profile fields the editors of the me tab may change through user_preference_save. */
    private static final Set<String> PROFILE_FIELDS = new HashSet<String>(Arrays.asList(
            "nickName", "describe", "qq", "wx", "qqStatus", "wxStatus", "height", "weight",
            "educationLevel", "province", "city", "profession", "wageMin", "wageMax", "hasRoom",
            "hasCar", "datingPurpose", "indulged", "meetPlace", "lovePlace"));

    /** The partner condition fields partner_condition_save takes. */
    private static final Set<String> LOVE_FIELDS = new HashSet<String>(Arrays.asList(
            "age", "height", "wage", "educationLevel", "province", "city"));

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        stub.on("total_number_visitors", request -> request.userId == null ? notLoggedIn()
                : count(state.user(request.userId).getJSONArray("visitors")));

        stub.on("total_number_touches", request -> request.userId == null ? notLoggedIn()
                : count(state.user(request.userId).getJSONArray("likedBy")));

        // Page a95 of the recent visitors, newest first; each row is the visitor's profile with the
        // time of the visit as its createTime.
        stub.on("read_my_recent_visitors_query", request -> request.userId == null ? notLoggedIn()
                : page(state, state.user(request.userId).getJSONArray("visitors"), request));

        // a78 2: the users who liked the session user; 1: the users the session user liked.
        stub.on("pay_attention_query", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONArray marks;
            if ("1".equals(request.param("a78"))) {
                marks = new JSONArray();
                for (JSONObject user : state.users()) {
                    JSONObject mark = markBy(user.getJSONArray("likedBy"), request.userId);
                    if (mark != null) {
                        marks.add(new JSONObject(true).fluentPut("userId", user.getLongValue("userId"))
                                .fluentPut("daysAgo", mark.getIntValue("daysAgo")));
                    }
                }
            } else {
                marks = state.user(request.userId).getJSONArray("likedBy");
            }
            return page(state, marks, request);
        });

        // Page a95 of album a236 (1 public, 2 private) of the session user.
        stub.on("user_query_album", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONArray album = album(state, request.userId, albumType(request));
            int pageNum = pageNum(request);
            int from = Math.min((pageNum - 1) * PAGE_SIZE, album.size());
            int to = Math.min(from + PAGE_SIZE, album.size());
            return StubReply.ok(new JSONArray(album.subList(from, to)))
                    .with("pageNum", pageNum).with("hasNext", to < album.size() ? 1 : 0);
        });

        // The photos a58 (urls the upload service serves, comma separated) join album a236,
        // waiting for review; the answer is the last one.
        stub.on("user_save_album", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String urls = request.firstParam("a58");
            if (urls == null) {
                return StubReply.error(BAD_PARAM, "照片地址为空");
            }
            String type = albumType(request);
            JSONObject saved = null;
            synchronized (state) {
                JSONArray album = album(state, request.userId, type);
                for (String url : urls.split(",")) {
                    if (url.trim().length() > 0) {
                        saved = photo(request.userId, nextId(album), url.trim(), type, 2);
                        album.add(saved);
                    }
                }
            }
            return StubReply.ok(saved);
        });

        // The voice intro: of its four hidden params only the last, the file's size in bytes,
        // arrives, so the voice is the session user's latest upload of that size.
        stub.on("upload_voice_self", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String size = request.firstParam("");
            StubRequest upload = size == null ? null : state.lastUploadOfSize(Long.parseLong(size));
            if (upload == null) {
                return StubReply.error(BAD_PARAM, "没有找到上传的语音");
            }
            String key = upload.param("key");
            JSONObject voice = new JSONObject(true);
            voice.put("id", request.userId * 10 + 1);
            voice.put("userId", request.userId);
            voice.put("filename", key.substring(key.lastIndexOf('/') + 1));
            voice.put("url", state.url("/" + key));
            voice.put("length", Long.parseLong(size));
            voice.put("status", 2);
            state.user(request.userId).put("voice", voice);
            return StubReply.ok(new JSONObject().fluentPut("id", voice.getLongValue("id")));
        });

        // Deletes the voice intro; the answer's empty body tells the app none is left.
        stub.on("delete_voice_self", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            state.user(request.userId).remove("voice");
            return StubReply.ok();
        });

        // The video intro: duration a187, name a217, url a218, size a219, cover a220.
        stub.on("upload_video_self", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String url = request.firstParam("a218");
            if (url == null) {
                return StubReply.error(BAD_PARAM, "视频地址为空");
            }
            JSONObject video = new JSONObject(true);
            video.put("id", request.userId * 10 + 2);
            video.put("userId", request.userId);
            video.put("timeLength", number(request.firstParam("a187")));
            video.put("filename", request.firstParam("a217"));
            video.put("url", url);
            video.put("length", number(request.firstParam("a219")));
            video.put("coverImg", request.firstParam("a220"));
            video.put("status", 2);
            state.user(request.userId).put("video", video);
            return StubReply.ok(new JSONObject().fluentPut("id", video.getLongValue("id")));
        });

        stub.on("delete_video_self", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            state.user(request.userId).remove("video");
            return StubReply.ok();
        });

        // The partner conditions are the user's love info; id 0 until one is saved.
        stub.on("partner_conditions", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONObject love = state.user(request.userId).getJSONObject("love");
            JSONObject body = love != null ? love.clone() : new JSONObject(true);
            body.put("id", love != null ? request.userId : 0);
            return StubReply.ok(body);
        });

        // Age a1, height a33, wage a85 ("3000-8000"), education a19, city a9 and province a67,
        // whichever the picker sent.
        stub.on("partner_condition_save", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONObject user = state.user(request.userId);
            synchronized (state) {
                JSONObject love = user.getJSONObject("love");
                if (love == null) {
                    love = new JSONObject(true);
                    user.put("love", love);
                }
                for (Map.Entry<String, String> param : request.params.entrySet()) {
                    String field = fieldOf(param.getKey());
                    if (field != null && LOVE_FIELDS.contains(field)) {
                        love.put(field, "province".equals(field) || "city".equals(field)
                                ? number(param.getValue()) : param.getValue());
                    }
                }
            }
            return StubReply.ok(new JSONObject().fluentPut("id", request.userId));
        });

        // Binds phone a81 with the code a93 the stand-in sent to it; the phone becomes the
        // account name beside the system name (a152).
        stub.on("binding_mobile_phone_number", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String phone = request.firstParam("a81");
            if (phone == null || !MOBILE.matcher(phone).matches()) {
                return StubReply.error(BAD_PARAM, "请输入正确的手机号码");
            }
            JSONObject owner = state.userByAccount(phone);
            if (owner != null && owner.getLongValue("userId") != request.userId) {
                return StubReply.error(PHONE_TAKEN, "该手机号已绑定其他账号");
            }
            String code = request.firstParam("a93");
            StubState.Sms sms = code == null ? null : state.takeSms(code);
            if (sms == null || (sms.phone != null && !sms.phone.equals(phone))) {
                return StubReply.error(StartServices.BAD_CODE, "验证码错误或已过期");
            }
            JSONObject user = state.user(request.userId);
            synchronized (state) {
                user.put("userName", phone);
                user.put("phoneMobile", phone);
            }
            return StubReply.ok().msg("绑定成功");
        });

        // Feedback: text a14 and contact a81, with the device (a2), model (a49), version (a68)
        // and the assistant asked about (a289), kept on the user's record.
        stub.on("suggest", request -> {
            String content = request.firstParam("a14");
            if (content == null || content.trim().length() == 0) {
                return StubReply.error(BAD_PARAM, "反馈内容不能为空");
            }
            JSONObject feedback = new JSONObject(true);
            for (String name : new String[]{"a14", "a81", "a61", "a2", "a49", "a68", "a289"}) {
                if (request.param(name) != null) {
                    feedback.put(name, request.param(name));
                }
            }
            feedback.put("createTime", StubState.now());
            if (request.userId != null) {
                JSONObject user = state.user(request.userId);
                synchronized (state) {
                    JSONArray list = user.getJSONArray("feedback");
                    if (list == null) {
                        list = new JSONArray();
                        user.put("feedback", list);
                    }
                    list.add(feedback);
                }
            }
            return StubReply.ok(new JSONArray()).msg("提交成功");
        });

        // check_new_vip_exchage (the welfare check, also the settings' promotion row) is answered
        // by IncomeServices from the user's welfare grants.
    }

    /**
     * Applies the profile fields of a user_preference_save (see PROFILE_FIELDS) to the record: a
     * new nickname or self-description waits for review (status / d1Status 2). Sex and age, which
     * the sign-up also sends, are left to the caller.
     */
    static void saveProfile(JSONObject user, StubRequest request) {
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            String field = fieldOf(param.getKey());
            String value = param.getValue();
            if (field == null || !PROFILE_FIELDS.contains(field) || value == null) {
                continue;
            }
            if ("nickName".equals(field) || "describe".equals(field) || "qq".equals(field) || "wx".equals(field)) {
                if ("nickName".equals(field) && !value.equals(user.getString("nickName"))) {
                    user.put("status", 2);
                } else if ("describe".equals(field) && !value.equals(user.getString("describe"))) {
                    user.put("d1Status", 2);
                }
                user.put(field, value);
            } else {
                Number number = number(value);
                if (number != null) {
                    user.put(field, number);
                }
            }
        }
    }

    /**
     * The profile field a param carries: aN is the field ParamNameTable names bN; null for any
     * other param.
     */
    static String fieldOf(String param) {
        Matcher matcher = PARAM.matcher(param);
        if (!matcher.matches()) {
            return null;
        }
        String alias = "b" + matcher.group(1);
        for (Map.Entry<String, String> entry : ParamNameTable.KEY_ALIAS_MAP.entrySet()) {
            if (alias.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static StubReply notLoggedIn() {
        return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
    }

    private static StubReply count(JSONArray marks) {
        return StubReply.ok(new JSONObject().fluentPut("count", marks == null ? 0 : marks.size()));
    }

    /**
     * Page a95 of the users marked in marks ({"userId", "daysAgo"}), most recent first: each
     * user's profile with the time of the mark as createTime.
     */
    private static StubReply page(StubState state, JSONArray marks, StubRequest request) {
        JSONArray sorted = marks == null ? new JSONArray() : new JSONArray(marks);
        sorted.sort((a, b) -> Integer.compare(((JSONObject) a).getIntValue("daysAgo"),
                ((JSONObject) b).getIntValue("daysAgo")));
        int pageNum = pageNum(request);
        int from = Math.min((pageNum - 1) * PAGE_SIZE, sorted.size());
        int to = Math.min(from + PAGE_SIZE, sorted.size());
        JSONArray rows = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Object item : sorted.subList(from, to)) {
            JSONObject mark = (JSONObject) item;
            JSONObject profile = state.profile(mark.getLongValue("userId"));
            profile.put("vip", StartServices.validVip(state.user(mark.getLongValue("userId"))) != null ? 1 : 0);
            profile.put("createTime", format.format(new Date(System.currentTimeMillis()
                    - mark.getIntValue("daysAgo") * 24L * 60 * 60 * 1000)));
            rows.add(profile);
        }
        return StubReply.ok(rows).with("pageNum", pageNum).with("hasNext", to < sorted.size() ? 1 : 0);
    }

    private static JSONObject markBy(JSONArray marks, long userId) {
        for (int i = 0; marks != null && i < marks.size(); i++) {
            if (marks.getJSONObject(i).getLongValue("userId") == userId) {
                return marks.getJSONObject(i);
            }
        }
        return null;
    }

    private static int pageNum(StubRequest request) {
        String page = request.firstParam("a95");
        return page != null && page.matches("\\d+") && Integer.parseInt(page) > 0 ? Integer.parseInt(page) : 1;
    }

    private static String albumType(StubRequest request) {
        return "2".equals(request.param("a236")) ? "2" : "1";
    }

    /**
     * The album of the given type, made on first use: the public one starts with the user's
     * seed photos (reviewed), the private one empty.
     */
    static JSONArray album(StubState state, long userId, String type) {
        synchronized (state) {
            JSONObject user = state.user(userId);
            JSONObject albums = user.getJSONObject("albums");
            if (albums == null) {
                albums = new JSONObject(true);
                user.put("albums", albums);
            }
            JSONArray album = albums.getJSONArray(type);
            if (album == null) {
                album = new JSONArray();
                List<Object> seed = "1".equals(type) && user.getJSONArray("photos") != null
                        ? user.getJSONArray("photos") : new JSONArray();
                for (Object url : seed) {
                    album.add(photo(userId, nextId(album), String.valueOf(url), type, 1));
                }
                albums.put(type, album);
            }
            return album;
        }
    }

    private static JSONObject photo(long userId, int id, String url, String type, int status) {
        return new JSONObject(true)
                .fluentPut("id", id)
                .fluentPut("userid", userId)
                .fluentPut("type", 1)
                .fluentPut("soreOrder", id % 1000)
                .fluentPut("photoUrlBig", url)
                .fluentPut("photoUrlSmall", url)
                .fluentPut("status", status)
                .fluentPut("photoAssigned", Integer.parseInt(type));
    }

    private static int nextId(JSONArray album) {
        int id = 0;
        for (int i = 0; i < album.size(); i++) {
            id = Math.max(id, album.getJSONObject(i).getIntValue("id"));
        }
        return id == 0 ? 1001 : id + 1;
    }

    /** A whole or decimal number written as text, or null. */
    private static Number number(String value) {
        if (value == null) {
            return null;
        }
        if (value.matches("-?\\d{1,9}")) {
            return Integer.valueOf(value);
        }
        if (value.matches("-?\\d+(\\.\\d+)?")) {
            return Double.valueOf(value);
        }
        return null;
    }
}
