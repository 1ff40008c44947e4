package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The services of the find tab and of the paid-chat lists, answered from StubState's users:
 * the search condition a user keeps (search_condition, search_condition_save) and the users it
 * finds (search_result), the users nearby (nearby), the online users (online_users), the app
 * wall (find_app), the chat hostesses (vchat_all) and the ones a user follows
 * (vchat_follow_list, vchat_follow_all, vchat_follow, vchat_unfollow).
 *
 * <p>A user's position is its record's "lat"/"lng", else the centre of its city (CITY_CENTRES).
 * A hostess is an unlocked woman; her chat id is her user id, her price per minute the record's
 * "vchatPrice" (else DEFAULT_PRICE). The hostesses a user follows are the record's
 * "vchatFollows" list of chat ids. A user counts as online unless its record holds "online": 0.
 * The app wall is the config's "findApps" list, APPS when it has none.
 *
 * <p>The search screen picks one age and one height from its lists (a1, a33 as "25", "165"): a
 * user matches the value itself, except at the lists' ends, which stand for "or under" and "or
 * over" (AGE_ENDS, HEIGHT_ENDS, by the sex searched). A "min-max" range is taken as well.
 */
public class FindServices {

    /** Users or hostesses on one page. */
    static final int PAGE_SIZE = 10;
    /** The diamonds a minute of a hostess without her own price. */
    static final int DEFAULT_PRICE = 10;

    /** Latitude and longitude of the centres of the seed's cities. */
    static final Map<Integer, double[]> CITY_CENTRES = new HashMap<Integer, double[]>();
    static {
        CITY_CENTRES.put(1101, new double[] {39.904, 116.407});
        CITY_CENTRES.put(3101, new double[] {31.230, 121.473});
        CITY_CENTRES.put(4401, new double[] {23.129, 113.264});
        CITY_CENTRES.put(4403, new double[] {22.543, 114.057});
        CITY_CENTRES.put(5101, new double[] {30.573, 104.066});
    }

    /** The lowest and highest entries of the app's age lists: a man's (for women), a woman's. */
    static final int[][] AGE_ENDS = {{18, 40}, {18, 50}};
    /** The lowest and highest entries of the app's height lists, in the same order. */
    static final int[][] HEIGHT_ENDS = {{150, 175}, {160, 190}};

    /** The apps of the wall when the config names none. */
    static final String APPS = "[{\"appId\":\"app_reader\",\"name\":\"悦读\",\"remark\":\"海量小说免费看\","
            + "\"fileUrl\":\"/files/app/reader.apk\"},{\"appId\":\"app_weather\",\"name\":\"天气通\","
            + "\"remark\":\"精准天气预报\",\"fileUrl\":\"/files/app/weather.apk\"}]";

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        // No body while the user has saved no condition (the app then starts a blank one).
        stub.on("search_condition", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONObject condition = state.user(request.userId).getJSONObject("searchCondition");
            return condition != null ? StubReply.ok(condition) : StubReply.ok();
        });

        // The condition is kept as the app sends it, with the user's id: city a9, province a67, education a19,
        // marriage a46, car a29, room a32, profession a62, purposes a194-a197, wage a85, age a1
        // and height a33 as "min-max".
        stub.on("search_condition_save", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONObject condition = new JSONObject(true);
            condition.put("id", request.userId);
            condition.put("userId", request.userId);
            putInt(condition, "city", request.param("a9"));
            putInt(condition, "province", request.param("a67"));
            putInt(condition, "educationLevel", request.param("a19"));
            putInt(condition, "marriageStatus", request.param("a46"));
            putInt(condition, "hasCar", request.param("a29"));
            putInt(condition, "hasRoom", request.param("a32"));
            putInt(condition, "profession", request.param("a62"));
            putInt(condition, "datingPurpose", request.param("a194"));
            putInt(condition, "indulged", request.param("a195"));
            putInt(condition, "meetPlace", request.param("a196"));
            putInt(condition, "lovePlace", request.param("a197"));
            if (request.param("a85") != null) {
                condition.put("wage", request.param("a85"));
            }
            if (request.param("a1") != null) {
                condition.put("age", request.param("a1"));
            }
            if (request.param("a33") != null) {
                condition.put("height", request.param("a33"));
            }
            state.user(request.userId).put("searchCondition", condition);
            return StubReply.ok(condition);
        });

        // The users of the other sex that meet every condition sent.
        stub.on("search_result", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            // A man (a69 1) searches the lists for women, anyone else those for men.
            int lists = parseInt(request.param("a69"), state.user(request.userId).getIntValue("sex")) == 1 ? 0 : 1;
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject user : YueServices.otherSex(state, request)) {
                if (fits(user.getIntValue("age"), request.param("a1"), AGE_ENDS[lists])
                        && fits(user.getIntValue("height"), request.param("a33"), HEIGHT_ENDS[lists])
                        && wageFits(user, request.param("a85"))
                        && matches(user, "marriageStatus", request.param("a46"))
                        && matches(user, "educationLevel", request.param("a19"))
                        && matches(user, "city", request.param("a9"))
                        && matches(user, "province", request.param("a67"))
                        && matches(user, "hasCar", request.param("a29"))
                        && matches(user, "hasRoom", request.param("a32"))
                        && matches(user, "profession", request.param("a62"))
                        && matches(user, "datingPurpose", request.param("a194"))
                        && matches(user, "indulged", request.param("a195"))
                        && matches(user, "meetPlace", request.param("a196"))
                        && matches(user, "lovePlace", request.param("a197"))) {
                    found.add(user);
                }
            }
            return page(state, found, request, null);
        });

        // The users of the other sex, nearest to the position sent (a40 latitude, a38 longitude)
        // first, each with its distance in metres.
        stub.on("nearby", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            final double lat = parseDouble(request.param("a40"));
            final double lng = parseDouble(request.param("a38"));
            List<JSONObject> users = YueServices.otherSex(state, request);
            final Map<Long, Double> distances = new HashMap<Long, Double>();
            for (JSONObject user : users) {
                double[] at = position(user);
                distances.put(user.getLong("userId"), at == null ? Double.MAX_VALUE
                        : distance(lat, lng, at[0], at[1]));
            }
            Collections.sort(users, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(distances.get(a.getLong("userId")), distances.get(b.getLong("userId")));
                }
            });
            return page(state, users, request, distances);
        });

        // The online users of the other sex than a69.
        stub.on("online_users", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONArray body = new JSONArray();
            for (JSONObject user : YueServices.otherSex(state, request)) {
                if (user.getIntValue("online") != 0 || !user.containsKey("online")) {
                    body.add(profile(state, user));
                }
            }
            return StubReply.ok(body);
        });

        // FindAppPresenter reads the app wall through ParsedCallback: plain JSON, full names.
        stub.onPlain("find_app", request -> {
            JSONArray apps = state.config().getJSONArray("findApps");
            if (apps == null) {
                apps = JSONArray.parseArray(APPS);
            }
            JSONArray body = new JSONArray();
            for (int i = 0; i < apps.size(); i++) {
                JSONObject app = apps.getJSONObject(i).clone();
                app.put("fileUrl", state.url(app.getString("fileUrl")));
                body.add(app);
            }
            return StubReply.ok(body).with("b95", 1).with("b96", 0);
        });

        stub.on("vchat_all", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            return hostessPage(state, hostesses(state, null), request);
        });

        // The followed hostesses, page a95: the follow screen's list, and the chat ids the main
        // screen syncs at start (vchat_follow_all).
        ServiceHandler followList = request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            return hostessPage(state, hostesses(state, follows(state.user(request.userId))), request);
        };
        stub.on("vchat_follow_list", followList);
        stub.on("vchat_follow_all", followList);

        // Follow (or unfollow) the hostess a34; the body says whether it was done.
        stub.on("vchat_follow", request -> follow(state, request, true));
        stub.on("vchat_unfollow", request -> follow(state, request, false));
    }

    private static StubReply follow(StubState state, StubRequest request, boolean follow) {
        if (request.userId == null) {
            return notLoggedIn();
        }
        long chatId = parseLong(request.param("a34"));
        JSONObject hostess = state.user(chatId);
        if (hostess == null || hostess.getIntValue("sex") != 2) {
            return StubReply.ok(false);
        }
        JSONArray follows = follows(state.user(request.userId));
        follows.remove(Long.valueOf(chatId));
        if (follow) {
            follows.add(chatId);
        }
        return StubReply.ok(true);
    }

    /** The record's followed chat ids, made when it has none. */
    private static JSONArray follows(JSONObject user) {
        JSONArray follows = user.getJSONArray("vchatFollows");
        if (follows == null) {
            follows = new JSONArray();
            user.put("vchatFollows", follows);
        }
        for (int i = 0; i < follows.size(); i++) {
            follows.set(i, follows.getLong(i));
        }
        return follows;
    }

    /** The unlocked women, only those of chatIds when given. */
    private static List<JSONObject> hostesses(StubState state, JSONArray chatIds) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject user : state.users()) {
            if (user.getIntValue("sex") == 2 && user.getIntValue("lockedStatus") == 0
                    && (chatIds == null || chatIds.contains(user.getLong("userId")))) {
                list.add(user);
            }
        }
        return list;
    }

    /** Page a95 of hostesses as VChatEnity reads them, with hasNext. */
    private static StubReply hostessPage(StubState state, List<JSONObject> hostesses, StubRequest request) {
        int page = Math.max(1, parseInt(request.param("a95"), 1));
        int from = Math.min((page - 1) * PAGE_SIZE, hostesses.size());
        int to = Math.min(from + PAGE_SIZE, hostesses.size());
        JSONArray body = new JSONArray();
        for (JSONObject user : hostesses.subList(from, to)) {
            long userId = user.getLongValue("userId");
            JSONObject profile = state.profile(userId);
            JSONArray photos = user.getJSONArray("photos");
            body.add(new JSONObject(true)
                    .fluentPut("chatId", userId)
                    .fluentPut("userId", userId)
                    .fluentPut("nickName", user.getString("nickName"))
                    .fluentPut("photoUrl", photos != null && !photos.isEmpty() ? photos.getString(0) : profile.getString("photoUrl"))
                    .fluentPut("price", user.containsKey("vchatPrice") ? user.getIntValue("vchatPrice") : DEFAULT_PRICE)
                    .fluentPut("remark", user.getString("describe"))
                    .fluentPut("label", user.getString("vchatLabel"))
                    .fluentPut("userType", user.getIntValue("userType"))
                    .fluentPut("onlineStatus", user.containsKey("online") ? user.getIntValue("online") : 1)
                    .fluentPut("vip", StartServices.validVip(user) != null ? 1 : 0)
                    .fluentPut("vipLable", user.getIntValue("vipLable")));
        }
        return StubReply.ok(body).with("hasNext", to < hostesses.size() ? 1 : 0);
    }

    /** Page a95 of users as UserInfo reads them, with the distance when known, pageNum and hasNext. */
    private static StubReply page(StubState state, List<JSONObject> users, StubRequest request,
            Map<Long, Double> distances) {
        int page = Math.max(1, parseInt(request.param("a95"), 1));
        int from = Math.min((page - 1) * PAGE_SIZE, users.size());
        int to = Math.min(from + PAGE_SIZE, users.size());
        JSONArray body = new JSONArray();
        for (JSONObject user : users.subList(from, to)) {
            JSONObject profile = profile(state, user);
            Double distance = distances != null ? distances.get(user.getLong("userId")) : null;
            if (distance != null && distance != Double.MAX_VALUE) {
                profile.put("distance", Math.round(distance));
            }
            body.add(profile);
        }
        return StubReply.ok(body).with("pageNum", page).with("hasNext", to < users.size() ? 1 : 0);
    }

    private static JSONObject profile(StubState state, JSONObject user) {
        JSONObject profile = state.profile(user.getLongValue("userId"));
        profile.put("vip", StartServices.validVip(user) != null ? 1 : 0);
        profile.put("isFeeRebot", user.getIntValue("isFeeRebot"));
        return profile;
    }

    /** The record's own position, else its city's centre, else null. */
    private static double[] position(JSONObject user) {
        if (user.containsKey("lat") && user.containsKey("lng")) {
            return new double[] {user.getDoubleValue("lat"), user.getDoubleValue("lng")};
        }
        return CITY_CENTRES.get(user.getIntValue("city"));
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Whether value meets what was sent: a "min-max" range, or one entry of the app's list (the
     * value itself, or at most / at least the lowest / highest entry of ends). True when nothing
     * (or something malformed) was sent; an unknown value (0) meets no condition.
     */
    private static boolean fits(int value, String wanted, int[] ends) {
        if (wanted != null && wanted.matches("\\d+-\\d+")) {
            String[] parts = wanted.split("-");
            return value >= Integer.parseInt(parts[0]) && value <= Integer.parseInt(parts[1]);
        }
        if (wanted == null || !wanted.matches("\\d+")) {
            return true;
        }
        int entry = Integer.parseInt(wanted);
        if (value <= 0) {
            return false;
        }
        if (entry <= ends[0]) {
            return value <= entry;
        }
        if (entry >= ends[1]) {
            return value >= entry;
        }
        return value == entry;
    }

    /**
     * Whether the user's income (its record's "wageMin"-"wageMax") overlaps the "min-max" sent;
     * true when none was sent, false for a user who gave no income.
     */
    private static boolean wageFits(JSONObject user, String wanted) {
        if (wanted == null || !wanted.matches("\\d+-\\d+")) {
            return true;
        }
        if (!user.containsKey("wageMin") && !user.containsKey("wageMax")) {
            return false;
        }
        String[] parts = wanted.split("-");
        int min = user.getIntValue("wageMin");
        int max = user.containsKey("wageMax") ? user.getIntValue("wageMax") : Integer.MAX_VALUE;
        return max >= Integer.parseInt(parts[0]) && min <= Integer.parseInt(parts[1]);
    }

    /** Whether the record's field equals the value sent; true when none (or 0, "any") came. */
    private static boolean matches(JSONObject user, String field, String value) {
        int wanted = parseInt(value, 0);
        return wanted <= 0 || user.getIntValue(field) == wanted;
    }

    private static void putInt(JSONObject condition, String field, String value) {
        if (value != null) {
            condition.put(field, parseInt(value, 0));
        }
    }

    private static StubReply notLoggedIn() {
        return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
