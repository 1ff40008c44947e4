package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static braberio.renvefen.com.stub.StubState.list;

/**
 * The services of another user's page, answered from StubState: the other user's details
 * (personal_details with p2 naming someone else), the gift lists of the page, like and unlike
 * (follow), deleting a photo of one's own album, and a report with its evidence screenshots.
 *
 * <p>A like is a mark {"userId", "daysAgo"} in the liked user's "likedBy", the list the me tab's
 * like services read (MineServices); looking at someone's page marks the viewer in that user's
 * "visitors" the same way. Kept on a user's record besides: "giftsReceived" and "giftsSent" (the
 * gifts of the page, each as UserGiftEntity reads it: {"imgUrl", "presentNumber"}) and "reports"
 * (the reports the user made: {"id", "userId" reported, "reason", "evidence" urls, "createTime"}).
 */
public class UserPageServices {

    /** Gifts on a page of user_get_gift_list. */
    static final int GIFT_PAGE_SIZE = 10;

    static final int NO_SUCH_USER = 1201;
    static final int ALREADY_LIKED = 1202;
    static final int NOT_LIKED = 1203;
    static final int NO_SUCH_PHOTO = 1204;
    static final int NO_REASON = 1205;
    static final int NO_SUCH_REPORT = 1206;

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        // p2 naming another user asks for that user's page (no body for an account that is not
        // there, which the app takes as cancelled); anything else (no p2, or the session user's
        // own id, which the client adds by itself) is the session user's own details.
        final ServiceHandler ownDetails = stub.handler("personal_details");
        stub.on("personal_details", request -> {
            Long target = userParam(request.param("p2"));
            if (request.userId == null || target == null || target.equals(request.userId)) {
                return ownDetails.handle(request);
            }
            if (state.user(target) == null) {
                return StubReply.ok();
            }
            return StubReply.ok(details(state, request.userId, target));
        });

        // a78 1: the gifts user p2 received, 2: the gifts p2 gave; page a95.
        stub.on("user_get_gift_list", request -> {
            Long target = userParam(request.param("p2"));
            if (target == null) {
                target = request.userId;
            }
            JSONObject user = target == null ? null : state.user(target);
            if (user == null) {
                return StubReply.error(NO_SUCH_USER, "用户不存在");
            }
            String list = "2".equals(request.param("a78")) ? "giftsSent" : "giftsReceived";
            int pageNum = pageNum(request);
            JSONArray gifts;
            synchronized (state) {
                gifts = user.getJSONArray(list) != null ? new JSONArray(user.getJSONArray(list)) : new JSONArray();
            }
            return StubReply.ok(giftPage(gifts, pageNum))
                    .with("pageNum", pageNum).with("hasNext", gifts.size() > pageNum * GIFT_PAGE_SIZE ? 1 : 0);
        });

        // The session user likes user a77.
        stub.on("pay_attention_save", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            Long target = userParam(request.firstParam("a77"));
            JSONObject user = target == null ? null : state.user(target);
            if (user == null || target.equals(request.userId)) {
                return StubReply.error(NO_SUCH_USER, "用户不存在");
            }
            synchronized (state) {
                if (indexOf(user.getJSONArray("likedBy"), request.userId) >= 0) {
                    return StubReply.error(ALREADY_LIKED, "你已经喜欢过TA了");
                }
                mark(user, "likedBy", request.userId);
            }
            return StubReply.ok(new JSONObject().fluentPut("id", target));
        });

        // The session user takes back the like of user a77.
        stub.on("pay_attention_del", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            Long target = userParam(request.firstParam("a77"));
            JSONObject user = target == null ? null : state.user(target);
            if (user == null) {
                return StubReply.error(NO_SUCH_USER, "用户不存在");
            }
            synchronized (state) {
                JSONArray likedBy = user.getJSONArray("likedBy");
                int index = indexOf(likedBy, request.userId);
                if (index < 0) {
                    return StubReply.error(NOT_LIKED, "你还没有喜欢TA");
                }
                likedBy.remove(index);
            }
            return StubReply.ok(new JSONObject().fluentPut("id", target));
        });

        // Deletes photo a34 from the session user's albums (and from the photos the profile
        // shows; the next one becomes the avatar when the avatar goes).
        stub.on("user_del_album", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String id = request.firstParam("a34");
            JSONObject user = state.user(request.userId);
            synchronized (state) {
                for (String type : new String[]{"1", "2"}) {
                    JSONArray album = MineServices.album(state, request.userId, type);
                    for (int i = 0; id != null && i < album.size(); i++) {
                        JSONObject photo = album.getJSONObject(i);
                        if (id.equals(photo.getString("id"))) {
                            album.remove(i);
                            dropPhoto(user, photo.getString("photoUrlBig"));
                            return StubReply.ok();
                        }
                    }
                }
            }
            return StubReply.error(NO_SUCH_PHOTO, "照片不存在");
        });

        // The session user (a170) reports user p2 for reason a171; the answer names the report
        // the evidence screenshots are added to.
        stub.on("report_user", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String reason = request.firstParam("a171");
            if (reason == null) {
                return StubReply.error(NO_REASON, "请选择举报原因");
            }
            Long target = userParam(request.param("p2"));
            if (target == null || state.user(target) == null) {
                return StubReply.error(NO_SUCH_USER, "用户不存在");
            }
            JSONObject reporter = state.user(request.userId);
            long reportId;
            synchronized (state) {
                JSONArray reports = list(reporter, "reports");
                reportId = request.userId * 100 + reports.size() + 1;
                reports.add(new JSONObject(true)
                        .fluentPut("id", reportId)
                        .fluentPut("userId", target)
                        .fluentPut("reason", reason)
                        .fluentPut("evidence", new JSONArray())
                        .fluentPut("createTime", StubState.now()));
            }
            return StubReply.ok(new JSONObject().fluentPut("report_id", reportId));
        });

        // Screenshot a14 (a url the upload service serves) joins report a172 of the session user.
        stub.on("upload_evidence", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String url = request.firstParam("a14");
            String reportId = request.firstParam("a172");
            if (url == null) {
                return StubReply.error(MineServices.BAD_PARAM, "截图地址为空");
            }
            synchronized (state) {
                JSONArray reports = list(state.user(request.userId), "reports");
                for (int i = 0; i < reports.size(); i++) {
                    JSONObject report = reports.getJSONObject(i);
                    if (report.getString("id").equals(reportId)) {
                        report.getJSONArray("evidence").add(url);
                        return StubReply.ok();
                    }
                }
            }
            return StubReply.error(NO_SUCH_REPORT, "举报不存在");
        });
    }

    /**
     * The page of user target as viewer sees it: profile, reviewed public and private photos,
     * partner conditions, voice and video, whether viewer may still like the user (attenFlag),
     * and the first page of the gifts the page shows. The look is marked in target's visitors.
     */
    static JSONObject details(StubState state, long viewer, long target) {
        synchronized (state) {
            JSONObject user = state.user(target);
            mark(user, "visitors", viewer);
            JSONObject profile = state.profile(target);
            profile.put("vip", StartServices.validVip(user) != null ? 1 : 0);
            if (profile.get("isFeeRebot") == null) {
                profile.put("isFeeRebot", 0);
            }
            JSONArray likedBy = user.getJSONArray("likedBy");
            profile.put("likeNum", likedBy == null ? 0 : likedBy.size());
            JSONObject love = null;
            if (user.getJSONObject("love") != null) {
                love = user.getJSONObject("love").clone();
                love.put("userId", target);
            }
            JSONArray received = list(user, "giftsReceived");
            JSONArray sent = list(user, "giftsSent");
            // A woman's page shows the gifts she received, a man's the gifts he gave.
            JSONArray shown = user.getIntValue("sex") == 2 ? received : sent;
            long allPresentNum = 0;
            for (int i = 0; i < shown.size(); i++) {
                allPresentNum += shown.getJSONObject(i).getLongValue("presentNumber");
            }
            return new JSONObject(true)
                    .fluentPut("userInfo", profile)
                    .fluentPut("photoList", reviewed(MineServices.album(state, target, "1")))
                    .fluentPut("Photolistsm", reviewed(MineServices.album(state, target, "2")))
                    .fluentPut("loveInfo", love)
                    .fluentPut("userVoice", user.get("voice"))
                    .fluentPut("userVideo", user.get("video"))
                    .fluentPut("thirdPartyUserList", new JSONArray())
                    .fluentPut("attenFlag", indexOf(likedBy, viewer) < 0)
                    .fluentPut("listGavePresent", giftPage(received, 1))
                    .fluentPut("gavePresentHasNext", received.size() > GIFT_PAGE_SIZE ? 1 : 0)
                    .fluentPut("listAcceptPresent", giftPage(sent, 1))
                    .fluentPut("acceptPresentHasNext", sent.size() > GIFT_PAGE_SIZE ? 1 : 0)
                    .fluentPut("allPresentNum", allPresentNum);
        }
    }

    /** The photos of an album that passed review (status 1). */
    private static JSONArray reviewed(JSONArray album) {
        JSONArray photos = new JSONArray();
        for (int i = 0; i < album.size(); i++) {
            if (album.getJSONObject(i).getIntValue("status") == 1) {
                photos.add(album.getJSONObject(i));
            }
        }
        return photos;
    }

    private static JSONArray giftPage(JSONArray gifts, int pageNum) {
        int from = Math.min((pageNum - 1) * GIFT_PAGE_SIZE, gifts.size());
        int to = Math.min(from + GIFT_PAGE_SIZE, gifts.size());
        return new JSONArray(gifts.subList(from, to));
    }

    /**
     * Puts userId at the head of the marks under key (today), replacing an older mark of theirs.
     */
    private static void mark(JSONObject user, String key, long userId) {
        JSONArray marks = list(user, key);
        int index = indexOf(marks, userId);
        if (index >= 0) {
            marks.remove(index);
        }
        marks.add(0, new JSONObject(true).fluentPut("userId", userId).fluentPut("daysAgo", 0));
    }

    private static int indexOf(JSONArray marks, long userId) {
        for (int i = 0; marks != null && i < marks.size(); i++) {
            if (marks.getJSONObject(i).getLongValue("userId") == userId) {
                return i;
            }
        }
        return -1;
    }

    /** Takes url out of the photos the profile shows, moving the avatar on if it was that one. */
    private static void dropPhoto(JSONObject user, String url) {
        JSONArray photos = user.getJSONArray("photos");
        if (photos == null || url == null) {
            return;
        }
        photos.remove(url);
        if (url.equals(user.getString("photoUrl"))) {
            String next = photos.isEmpty() ? "" : photos.getString(0);
            user.put("photoUrl", next);
            user.put("photoUrlBig", next);
        }
    }

    /** A user id sent as text, or null. */
    private static Long userParam(String value) {
        return value != null && value.matches("\\d{1,18}") ? Long.valueOf(value) : null;
    }

    private static int pageNum(StubRequest request) {
        String page = request.firstParam("a95");
        return page != null && page.matches("\\d{1,6}") && Integer.parseInt(page) > 0 ? Integer.parseInt(page) : 1;
    }

    private static StubReply notLoggedIn() {
        return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
    }
}
