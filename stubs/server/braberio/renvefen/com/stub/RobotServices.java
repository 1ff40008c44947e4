package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The robot services of RobotManager, NetworkManager.getRobotMsg and AdvertSender, answered from
 * StubState. The robots a user gets are the seeded users of the other sex, each with a greeting
 * (mode 1, sent on its own), a follow-up for when the user answers (mode 2) and, for a greeting
 * the user made, a reply (mode 3). A robot the app reported seen (filter_robot) is not handed to
 * that user again. Hosted girls are the users of the other sex who saved hosted greetings
 * (depositMsgs, see summit_deposit_msg), which are sent for them. The robot advert comes from the
 * first user of the other sex, with the adverts below, in mode 1 (following the messages).
 */
public class RobotServices {

    /** Greetings of the robots, by the robot's place among the users of its sex. */
    private static final String[] GREETINGS = {"你好呀，在干嘛呢？", "看到你的资料了，我们好像挺聊得来", "嗨，周末一般怎么过呀？",
            "在吗？想认识一下你", "你也在这个城市吗？", "刚下班，有点无聊，聊聊天吧"};

    private static final String FOLLOW_UP = "你平时喜欢做什么呀？";

    private static final String SAY_HI_REPLY = "收到你的招呼啦，很高兴认识你";

    /** The adverts robot_advert hands out: id, text, link, package. */
    private static final String[][] ROBOT_ADVERTS = {
            {"601", "推荐一个好玩的交友活动，点击看看", "/files/advert/yuehui.apk", "com.example.yuehui"},
            {"602", "每天签到领好礼，快来试试", "/files/advert/xinqing.apk", "com.example.xinqing"},
    };

    static void register(BackendStub stub) {
        final StubState state = stub.getState();
        // Per user: the robots reported seen.
        final Map<Long, Set<Long>> seen = new HashMap<Long, Set<Long>>();

        // Robots not seen yet by the user (a78 is the kind asked for; every kind gets the same).
        stub.on("get_robot_msg_v2", request -> {
            Long userId = user(request, "p2");
            if (userId == null) {
                return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
            }
            JSONArray body = new JSONArray();
            List<JSONObject> robots = robotsFor(state, userId);
            for (int i = 0; i < robots.size(); i++) {
                long robotId = robots.get(i).getLongValue("userId");
                if (!isSeen(seen, userId, robotId)) {
                    body.add(robot(robotId, messages(greeting(i), FOLLOW_UP, null)));
                }
            }
            return StubReply.ok(body);
        });

        // Messages robots "sent" while the app was closed (a135 last login .. a136 now): one robot
        // not seen and not filtered (a117), when a time bucket may still send (a110 = 1).
        stub.on("get_offline_robot_msg", request -> {
            Long userId = user(request, "p2");
            if (userId == null) {
                return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
            }
            JSONArray body = new JSONArray();
            if (!"1".equals(request.param("a110"))) {
                return StubReply.ok(body);
            }
            long from = number(request.param("a135"), System.currentTimeMillis());
            long to = number(request.param("a136"), System.currentTimeMillis());
            Set<String> filtered = new HashSet<String>(Arrays.asList(
                    request.param("a117") != null ? request.param("a117").split(",") : new String[0]));
            List<JSONObject> robots = robotsFor(state, userId);
            for (int i = 0; i < robots.size(); i++) {
                long robotId = robots.get(i).getLongValue("userId");
                if (!isSeen(seen, userId, robotId) && !filtered.contains(String.valueOf(robotId))) {
                    JSONArray list = new JSONArray();
                    list.add(text(greeting(i), 1));
                    list.add(text(FOLLOW_UP, 2));
                    body.add(new JSONObject(true)
                            .fluentPut("userId", robotId)
                            .fluentPut("sendTimeLong", from + (to - from) / 2)
                            .fluentPut("listMessage", list));
                    break;
                }
            }
            return StubReply.ok(body);
        });

        // The robot the user greeted (a80): its reply and greeting.
        stub.on("get_say_hi_love_robot", request -> {
            Long userId = user(request, "p2");
            long robotId = number(request.param("a80"), -1);
            List<JSONObject> robots = userId == null ? new ArrayList<JSONObject>() : robotsFor(state, userId);
            for (int i = 0; i < robots.size(); i++) {
                if (robots.get(i).getLongValue("userId") == robotId) {
                    return StubReply.ok(robot(robotId, messages(greeting(i), FOLLOW_UP, SAY_HI_REPLY)));
                }
            }
            return StubReply.ok();
        });

        // The hosted girls of the other sex and their hosted greetings (a144: 1 for a VIP man).
        stub.on("get_girl_hosting_msg", request -> {
            Long userId = user(request, "p2");
            JSONArray body = new JSONArray();
            if (userId == null) {
                return StubReply.ok(body);
            }
            for (JSONObject girl : robotsFor(state, userId)) {
                JSONArray hosted = hostedGreetings(state, girl);
                if (hosted.size() > 0) {
                    JSONArray list = new JSONArray();
                    for (int i = 0; i < hosted.size(); i++) {
                        JSONObject message = hosted.getJSONObject(i);
                        list.add(new JSONObject(true)
                                .fluentPut("content", message.getString("content"))
                                .fluentPut("type", (int) number(message.getString("type"), 1001))
                                .fluentPut("timelength", message.getLongValue("timelength"))
                                .fluentPut("url", message.getString("url")));
                    }
                    body.add(new JSONObject(true).fluentPut("fromUserId", girl.getLongValue("userId"))
                            .fluentPut("listTrustMsg", list));
                }
            }
            return StubReply.ok(body);
        });

        // The hosted greetings of one girl (p2).
        stub.on("get_hosting_msg", request -> {
            JSONObject girl = state.user(number(request.param("p2"), -1));
            return StubReply.ok(girl != null ? hostedGreetings(state, girl) : new JSONArray());
        });

        // The robot a27 was shown to the user (a23, or the session's).
        stub.on("filter_robot", request -> {
            Long userId = user(request, "a23");
            long robotId = number(request.param("a27"), -1);
            if (userId != null && robotId > 0) {
                synchronized (seen) {
                    Set<Long> robots = seen.get(userId);
                    if (robots == null) {
                        robots = new HashSet<Long>();
                        seen.put(userId, robots);
                    }
                    robots.add(robotId);
                }
            }
            return StubReply.ok();
        });

        // The robot p2 "looked at" user a77 (a16: when, for the time-bucket robots).
        stub.on("see_somebody", request -> StubReply.ok());
        stub.on("see_somebody_v3_robot", request -> StubReply.ok());

        // Robot adverts: page a95 of the list (one page).
        stub.on("robot_advert", request -> {
            JSONArray body = new JSONArray();
            if (number(request.param("a95"), 1) == 1) {
                for (int i = 0; i < ROBOT_ADVERTS.length; i++) {
                    String[] advert = ROBOT_ADVERTS[i];
                    body.add(new JSONObject(true)
                            .fluentPut("id", Integer.parseInt(advert[0]))
                            .fluentPut("content", advert[1])
                            .fluentPut("url", state.url(advert[2]))
                            .fluentPut("pageName", advert[3])
                            .fluentPut("sort", i + 1)
                            .fluentPut("status", 0)
                            .fluentPut("isStatistics", 0));
                }
            }
            return StubReply.ok(body);
        });

        // The user the robot adverts come from: the first of the other sex (a69 is the user's).
        stub.on("advert_robot", request -> {
            int sex = (int) number(request.param("a69"), 1);
            JSONArray body = new JSONArray();
            for (JSONObject user : state.users()) {
                if (user.getIntValue("sex") == 3 - sex) {
                    body.add(new JSONObject().fluentPut("userId", user.getIntValue("userId")));
                    break;
                }
            }
            return StubReply.ok(body);
        });

        stub.on("robot_advert_mode", request -> StubReply.ok(new JSONObject(true)
                .fluentPut("type", 1).fluentPut("sendTime", "").fluentPut("sendTimeLong", 0)));
    }

    /**
     * The user a request is for: the session's, else the id in param name.
     */
    private static Long user(StubRequest request, String name) {
        if (request.userId != null) {
            return request.userId;
        }
        long id = number(request.param(name), -1);
        return id > 0 ? id : null;
    }

    /** The seeded users of the other sex than userId's, in seed order. */
    private static List<JSONObject> robotsFor(StubState state, long userId) {
        JSONObject user = state.user(userId);
        List<JSONObject> robots = new ArrayList<JSONObject>();
        if (user == null) {
            return robots;
        }
        int sex = user.getIntValue("sex");
        for (JSONObject other : state.users()) {
            if (other.getIntValue("sex") > 0 && other.getIntValue("sex") != sex) {
                robots.add(other);
            }
        }
        return robots;
    }

    private static boolean isSeen(Map<Long, Set<Long>> seen, long userId, long robotId) {
        synchronized (seen) {
            Set<Long> robots = seen.get(userId);
            return robots != null && robots.contains(robotId);
        }
    }

    private static JSONArray hostedGreetings(StubState state, JSONObject girl) {
        synchronized (state) {
            JSONArray messages = girl.getJSONArray("depositMsgs");
            return messages != null ? (JSONArray) messages.clone() : new JSONArray();
        }
    }

    private static String greeting(int index) {
        return GREETINGS[index % GREETINGS.length];
    }

    /** A robot as GetRobotEntity reads it, active all day. */
    private static JSONObject robot(long robotId, JSONArray messages) {
        return new JSONObject(true)
                .fluentPut("fromUserId", robotId)
                .fluentPut("startTime", "00:00:00")
                .fluentPut("endTime", "23:59:59")
                .fluentPut("listMessage", messages);
    }

    /** Text messages (1001): the greeting (mode 1), the follow-up (mode 2), the say-hi reply (mode 3). */
    private static JSONArray messages(String greeting, String followUp, String sayHiReply) {
        JSONArray list = new JSONArray();
        if (sayHiReply != null) {
            list.add(text(sayHiReply, 3));
        }
        list.add(text(greeting, 1));
        list.add(text(followUp, 2));
        return list;
    }

    private static JSONObject text(String content, int mode) {
        return new JSONObject(true).fluentPut("type", 1001).fluentPut("content", content).fluentPut("mode", mode)
                .fluentPut("isDestroy", 0);
    }

    private static long number(String value, long otherwise) {
        return value != null && value.matches("-?\\d+") ? Long.parseLong(value) : otherwise;
    }
}
