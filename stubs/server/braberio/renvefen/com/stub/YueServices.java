package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The services of the Discover tab (yue), answered from StubState's users: the recommended list
 * (yue_global_new, and yue_global_recomDate_new for men in their first week), the same-city list
 * (yue_loaction, yue_loaction_recomDate), the daily recommendation (yue_recommend_new_v3), the
 * charm / popularity / wealth rankings (ranking_list, user_ranking_info), the gift-record strip
 * over them (send_records), the friends the daily greeting keeps (keep_friend) and the kept
 * friends (get_friend).
 *
 * <p>The lists hold the users of the other sex than the one sent (a69, else the session user's),
 * never the session user and never a locked account, newest members first, PAGE_SIZE a page
 * (a95, from 1) with hasNext 1 while a further page exists.
 *
 * <p>The rankings are worked out from the users' records: charm ("1", women) is the charm of the
 * gifts in "giftsReceived" (the catalogue's charmNumber of the gift's code, times num), popularity
 * ("2", women) the marks in "visitors" and "likedBy", wealth ("3", men) the diamonds of the gifts
 * in "giftsSent" (diamondsNumber times num). This week's gain counts the gifts whose createTime
 * and the marks whose daysAgo lie within the last seven days. Users with nothing are not ranked.
 * The gift-record strip shows every "giftsReceived" entry ({"fromUserId", "name", "num"}).
 */
public class YueServices {

    /** Users on one page of the recommended and same-city lists. */
    static final int PAGE_SIZE = 10;
    /** Users on one page of a ranking. */
    static final int RANKING_PAGE_SIZE = 20;
    /** At most this many users make the daily recommendation (the app shows it from 9). */
    static final int RECOMMEND_SIZE = 12;
    /** The top places of a ranking that earn the hot (charm) or rich (wealth) badge on the lists. */
    static final int BADGE_PLACES = 3;
    /** The stretch "this week" covers. */
    static final long WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L;

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        // The recommended list. With the smart filter on (a144 1, VIP users) only the users whose
        // age fits the session user's love conditions are listed.
        stub.on("yue_global_new", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            List<JSONObject> users = otherSex(state, request);
            if ("1".equals(request.param("a144"))) {
                users = fittingLoveAge(state.user(request.userId), users);
            }
            return page(state, users, request);
        });

        // The first-week list of non-VIP men (a270 the day of their registration): the same users.
        stub.on("yue_global_recomDate_new", request -> request.userId == null
                ? notLoggedIn() : page(state, otherSex(state, request), request));

        ServiceHandler sameCity = request -> request.userId == null
                ? notLoggedIn() : page(state, sameCity(state, request), request);
        stub.on("yue_loaction", sameCity);
        stub.on("yue_loaction_recomDate", sameCity);

        // Today's recommendation: users of the other sex, those of the city sent (a9) first, then
        // those of the province (a67), then the rest. Fee robots (isFeeRebot 1) only while the app
        // asks for them (a216 1).
        stub.on("yue_recommend_new_v3", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            final int city = parseInt(request.param("a9"), -1);
            final int province = parseInt(request.param("a67"), -1);
            boolean robots = "1".equals(request.param("a216"));
            List<JSONObject> users = new ArrayList<JSONObject>();
            for (JSONObject user : otherSex(state, request)) {
                if (robots || user.getIntValue("isFeeRebot") != 1) {
                    users.add(user);
                }
            }
            Collections.sort(users, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return nearness(a, city, province) - nearness(b, city, province);
                }
            });
            JSONArray body = new JSONArray();
            for (JSONObject user : users.subList(0, Math.min(RECOMMEND_SIZE, users.size()))) {
                body.add(entity(state, user));
            }
            return StubReply.ok(body);
        });

        // One page of a ranking (a78 the type): the users' profiles with their scores, highest
        // first.
        stub.on("ranking_list", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String type = request.param("a78");
            List<JSONObject> ranked = ranked(state, type);
            int pageNum = Math.max(1, parseInt(request.param("a95"), 1));
            int from = Math.min((pageNum - 1) * RANKING_PAGE_SIZE, ranked.size());
            int to = Math.min(from + RANKING_PAGE_SIZE, ranked.size());
            JSONArray body = new JSONArray();
            for (JSONObject user : ranked.subList(from, to)) {
                JSONObject profile = state.profile(user.getLongValue("userId"));
                profile.put("vip", StartServices.validVip(user) != null ? 1 : 0);
                body.add(new JSONObject(true)
                        .fluentPut("userInfo", profile)
                        .fluentPut("scoreNumber", String.valueOf(score(state, user, type).getIntValue("score"))));
            }
            return StubReply.ok(body).with("pageNum", pageNum).with("hasNext", to < ranked.size() ? 1 : 0);
        });

        // The session user's place on a ranking (a78): its rank (sort), this week's gain and the
        // score it lacks to the place above (0 at the top); hasSecond 2 when it is not ranked.
        stub.on("user_ranking_info", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String type = request.param("a78");
            List<JSONObject> ranked = ranked(state, type);
            for (int i = 0; i < ranked.size(); i++) {
                if (ranked.get(i).getLongValue("userId") == request.userId) {
                    JSONObject mine = score(state, ranked.get(i), type);
                    int gap = i == 0 ? 0 : score(state, ranked.get(i - 1), type).getIntValue("score") - mine.getIntValue("score");
                    return StubReply.ok(new JSONObject(true)
                            .fluentPut("sort", i + 1)
                            .fluentPut("hasSecond", 1)
                            .fluentPut("newAddNumber", String.valueOf(mine.getIntValue("weekAdd")))
                            .fluentPut("scoreNumber", String.valueOf(gap)));
                }
            }
            return StubReply.ok(new JSONObject(true).fluentPut("sort", 0).fluentPut("hasSecond", 2));
        });

        // The gifts users were given, as the strip shows them: giver's and receiver's nick names,
        // the gift and how many.
        stub.on("send_records", request -> {
            JSONArray body = new JSONArray();
            for (JSONObject user : state.users()) {
                JSONArray gifts = user.getJSONArray("giftsReceived");
                for (int i = 0; gifts != null && i < gifts.size(); i++) {
                    JSONObject gift = gifts.getJSONObject(i);
                    JSONObject from = state.user(gift.getLongValue("fromUserId"));
                    body.add(new JSONObject(true)
                            .fluentPut("id", body.size() + 1)
                            .fluentPut("fromUserId", from != null ? from.getString("nickName") : gift.getString("fromUserId"))
                            .fluentPut("toUserId", user.getString("nickName"))
                            .fluentPut("name", gift.getString("name"))
                            .fluentPut("num", gift.getIntValue("num")));
                }
            }
            return StubReply.ok(body);
        });

        // The session user keeps friend a25 as type a78 (the daily greeting keeps each greeted
        // user as type 2).
        stub.on("keep_friend", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            friendsOf(state.user(request.userId)).put(request.param("a25"), parseInt(request.param("a78"), 0));
            return StubReply.ok();
        });

        // The session user's kept friends.
        stub.on("get_friend", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONObject friends = friendsOf(state.user(request.userId));
            JSONArray body = new JSONArray();
            for (String id : friends.keySet()) {
                body.add(new JSONObject(true).fluentPut("friendId", Long.parseLong(id)).fluentPut("type", friends.getIntValue(id)));
            }
            return StubReply.ok(body);
        });
    }

    /** The user's kept friends (friend id to type), made empty where the user has none. */
    private static JSONObject friendsOf(JSONObject user) {
        JSONObject friends = user.getJSONObject("friends");
        if (friends == null) {
            friends = new JSONObject(true);
            user.put("friends", friends);
        }
        return friends;
    }

    private static StubReply notLoggedIn() {
        return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
    }

    /**
     * The unlocked users of the other sex than a69 (else the session user's), without the session
     * user, newest members first.
     */
    static List<JSONObject> otherSex(StubState state, StubRequest request) {
        int sex = parseInt(request.param("a69"), state.user(request.userId).getIntValue("sex"));
        List<JSONObject> users = new ArrayList<JSONObject>();
        for (JSONObject user : state.users()) {
            if (user.getLongValue("userId") != request.userId && user.getIntValue("sex") != sex
                    && user.getIntValue("sex") > 0 && user.getIntValue("lockedStatus") == 0) {
                users.add(user);
            }
        }
        Collections.sort(users, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                String timeA = a.getString("createTime") != null ? a.getString("createTime") : "";
                String timeB = b.getString("createTime") != null ? b.getString("createTime") : "";
                return timeB.compareTo(timeA);
            }
        });
        return users;
    }

    /**
     * otherSex limited to the city sent (a9), or to the province (a67) when no city came.
     */
    private static List<JSONObject> sameCity(StubState state, StubRequest request) {
        int city = parseInt(request.param("a9"), -1);
        int province = parseInt(request.param("a67"), -1);
        List<JSONObject> users = new ArrayList<JSONObject>();
        for (JSONObject user : otherSex(state, request)) {
            if (city > 0 ? user.getIntValue("city") == city : province > 0 && user.getIntValue("province") == province) {
                users.add(user);
            }
        }
        return users;
    }

    /**
     * The users whose age lies in the "min-max" age of me's love conditions; all when it has none.
     */
    private static List<JSONObject> fittingLoveAge(JSONObject me, List<JSONObject> users) {
        JSONObject love = me.getJSONObject("love");
        String range = love != null ? love.getString("age") : null;
        if (range == null || !range.matches("\\d+-\\d+")) {
            return users;
        }
        int min = Integer.parseInt(range.split("-")[0]);
        int max = Integer.parseInt(range.split("-")[1]);
        List<JSONObject> fitting = new ArrayList<JSONObject>();
        for (JSONObject user : users) {
            if (user.getIntValue("age") >= min && user.getIntValue("age") <= max) {
                fitting.add(user);
            }
        }
        return fitting;
    }

    /** 0 for the city sent, 1 for the province, 2 for anywhere else. */
    private static int nearness(JSONObject user, int city, int province) {
        return user.getIntValue("city") == city ? 0 : user.getIntValue("province") == province ? 1 : 2;
    }

    /**
     * The page a95 of users as the list entities, with hasNext.
     */
    private static StubReply page(StubState state, List<JSONObject> users, StubRequest request) {
        int page = Math.max(1, parseInt(request.param("a95"), 1));
        int from = Math.min((page - 1) * PAGE_SIZE, users.size());
        int to = Math.min(from + PAGE_SIZE, users.size());
        JSONArray body = new JSONArray();
        for (JSONObject user : users.subList(from, to)) {
            body.add(entity(state, user));
        }
        return StubReply.ok(body).with("hasNext", to < users.size() ? 1 : 0);
    }

    /**
     * A user as the lists' YueGlobalEntity reads it: the profile, whether a VIP package is running,
     * and the hot / rich badge for the top places of the charm / wealth ranking.
     */
    private static JSONObject entity(StubState state, JSONObject user) {
        long userId = user.getLongValue("userId");
        JSONObject entity = state.profile(userId);
        entity.put("vip", StartServices.validVip(user) != null ? 1 : 0);
        entity.put("charmStatus", place(state, "1", userId) > 0 && place(state, "1", userId) <= BADGE_PLACES ? 1 : 0);
        entity.put("gapsStatus", place(state, "3", userId) > 0 && place(state, "3", userId) <= BADGE_PLACES ? 1 : 0);
        entity.put("distance", 0);
        return entity;
    }

    /** The user's rank (from 1) on ranking type, 0 when not on it. */
    private static int place(StubState state, String type, long userId) {
        List<JSONObject> ranked = ranked(state, type);
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).getLongValue("userId") == userId) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * The unlocked users of the ranking's sex (women for charm "1" and popularity "2", men for
     * wealth "3") that hold a score for it, highest first (the lower id first on a tie).
     */
    static List<JSONObject> ranked(final StubState state, final String type) {
        int sex = "3".equals(type) ? 1 : 2;
        List<JSONObject> ranked = new ArrayList<JSONObject>();
        for (JSONObject user : state.users()) {
            if (user.getIntValue("sex") == sex && user.getIntValue("lockedStatus") == 0
                    && score(state, user, type).getIntValue("score") > 0) {
                ranked.add(user);
            }
        }
        Collections.sort(ranked, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int byScore = score(state, b, type).getIntValue("score") - score(state, a, type).getIntValue("score");
                return byScore != 0 ? byScore : Long.compare(a.getLongValue("userId"), b.getLongValue("userId"));
            }
        });
        return ranked;
    }

    /**
     * The user's {"score", "weekAdd"} on ranking type: the charm of the gifts received ("1"), the
     * visits and likes ("2") or the diamonds of the gifts sent ("3").
     */
    static JSONObject score(StubState state, JSONObject user, String type) {
        int score = 0;
        int weekAdd = 0;
        if ("2".equals(type)) {
            for (String list : new String[]{"visitors", "likedBy"}) {
                JSONArray marks = user.getJSONArray(list);
                for (int i = 0; marks != null && i < marks.size(); i++) {
                    score++;
                    if (marks.getJSONObject(i).getIntValue("daysAgo") < 7) {
                        weekAdd++;
                    }
                }
            }
        } else if ("1".equals(type) || "3".equals(type)) {
            JSONArray gifts = user.getJSONArray("1".equals(type) ? "giftsReceived" : "giftsSent");
            String worth = "1".equals(type) ? "charmNumber" : "diamondsNumber";
            String weekAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() - WEEK_MILLIS));
            for (int i = 0; gifts != null && i < gifts.size(); i++) {
                JSONObject gift = gifts.getJSONObject(i);
                int value = catalogueValue(state, gift.getIntValue("code"), worth) * gift.getIntValue("num");
                score += value;
                String time = gift.getString("createTime");
                if (time != null && time.compareTo(weekAgo) >= 0) {
                    weekAdd += value;
                }
            }
        }
        return new JSONObject(true).fluentPut("score", score).fluentPut("weekAdd", weekAdd);
    }

    /** The catalogue's worth (charmNumber or diamondsNumber) of the gift code, 0 for none. */
    private static int catalogueValue(StubState state, int code, String worth) {
        JSONArray catalogue = state.config().getJSONArray("gifts");
        for (int i = 0; catalogue != null && i < catalogue.size(); i++) {
            if (catalogue.getJSONObject(i).getIntValue("code") == code) {
                return catalogue.getJSONObject(i).getIntValue(worth);
            }
        }
        return 0;
    }

    private static int parseInt(String value, int otherwise) {
        return value != null && value.matches("-?\\d+") ? Integer.parseInt(value) : otherwise;
    }
}
