package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Pattern;

/**
 * The services of the paid timed chat (VChat) and of the hostess's chat service, answered from
 * StubState.
 *
 * <p>A hostess's published service is her record's "chatting" (as ChattingInfo reads it: id,
 * price, label, remark, url, timelength, status 1 open / 2 closed, r1status, voiceStatus, num,
 * allTimes, allCoupons, awaitCoupons, score); a seed hostess without one is priced by her
 * "vchatPrice" (else FindServices.DEFAULT_PRICE), as the hostess list shows her. Her finished chats
 * are her "chattingRecords" (as ChattingRecordEntity reads them), newest first.
 *
 * <p>A chat costs the caller his "diamonds" a minute at her price: the pre-check remembers whom he
 * is calling ("vchatTarget", as the app sends only the session id when it starts), the start
 * charges the first minute and opens a chat ("vchatChats" of the state's config), each deduction
 * charges one more minute, and the end closes it, adding the minutes and the coupons to her
 * service and one row to her records. Where the code hides a param's name ("") the id is taken as
 * it comes.
 */
public class VChatServices {

    static final int NOT_ENOUGH_DIAMONDS = 1025;
    static final int ALREADY_ENDED = 1037;
    static final int BAD_PARAM = 1101;
    /** The minutes the pre-check wants the caller's diamonds to cover. */
    static final int MIN_MINUTES = 2;
    /** The allowed price range (diamonds a minute) of a hostess's service. */
    static final int MIN_PRICE = 5;
    static final int MAX_PRICE = 50;
    /** The quality score of a service nobody has rated yet. */
    static final int START_SCORE = 80;
    /** The coupons (礼券点) she gets for a diamond spent on her. */
    static final int COUPONS_PER_DIAMOND = 1;
    static final int PAGE_SIZE = 20;

    private static final Pattern DIGITS = Pattern.compile("\\d+");
    private static final Pattern MARK = Pattern.compile("-?1|0");

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        // p2: the hostess a caller looks at; none: the session user's own service.
        stub.on("chatting_info", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String other = request.param("p2");
            long userId = other != null && DIGITS.matcher(other).matches() ? Long.parseLong(other) : request.userId;
            synchronized (state) {
                JSONObject user = state.user(userId);
                if (user == null) {
                    return StubReply.error(BAD_PARAM, "用户不存在");
                }
                return StubReply.ok(service(user));
            }
        });

        stub.on("chatting_price_region", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            synchronized (state) {
                JSONObject chatting = state.user(request.userId).getJSONObject("chatting");
                int score = chatting != null && chatting.containsKey("score") ? chatting.getIntValue("score") : START_SCORE;
                return StubReply.ok(new JSONObject(true).fluentPut("score", score)
                        .fluentPut("price", MAX_PRICE).fluentPut("minPrice", MIN_PRICE));
            }
        });

        // a301 labels, a232 description, a126 price, a75 status, a218 voice url, a187 its length;
        // a field not sent keeps its value. The first save opens the service.
        stub.on("save_chatting", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String price = request.param("a126");
            if (price != null && (!DIGITS.matcher(price).matches()
                    || Integer.parseInt(price) < MIN_PRICE || Integer.parseInt(price) > MAX_PRICE)) {
                return StubReply.error(BAD_PARAM, "价格不在可用范围内");
            }
            synchronized (state) {
                JSONObject user = state.user(request.userId);
                JSONObject chatting = user.getJSONObject("chatting");
                if (chatting == null) {
                    chatting = new JSONObject(true);
                    chatting.put("id", request.userId);
                    chatting.put("status", 1);
                    chatting.put("score", START_SCORE);
                    user.put("chatting", chatting);
                }
                if (price != null) {
                    chatting.put("price", Integer.parseInt(price));
                }
                putIfSent(chatting, "label", request.param("a301"));
                putIfSent(chatting, "remark", request.param("a232"));
                putIfSent(chatting, "url", request.param("a218"));
                if (request.param("a187") != null) {
                    chatting.put("timelength", Integer.parseInt(request.param("a187")));
                }
                if (request.param("a75") != null) {
                    chatting.put("status", Integer.parseInt(request.param("a75")));
                }
                user.put("chatOpenStatus", 1);
                return StubReply.ok(new JSONObject().fluentPut("id", chatting.getLongValue("id")));
            }
        });

        // a75 1 opens, 2 closes the service a34.
        stub.on("open_chatting", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            synchronized (state) {
                JSONObject chatting = state.user(request.userId).getJSONObject("chatting");
                String status = request.param("a75");
                if (chatting == null || !("1".equals(status) || "2".equals(status))) {
                    return StubReply.error(BAD_PARAM, "请先发布密聊");
                }
                chatting.put("status", Integer.parseInt(status));
                chatting.put("colseType", Integer.parseInt(status) == 2 ? 1 : 0);
                return StubReply.ok(chatting);
            }
        });

        // 1 met; the avatar as it stands in review (2 in review, 3 refused), 0 missing.
        stub.on("check_open_condition", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            synchronized (state) {
                JSONObject user = state.user(request.userId);
                int head = user.getString("photoUrl") == null && user.get("photos") == null ? 0
                        : user.containsKey("photoStatus") ? user.getIntValue("photoStatus") : 2;
                JSONObject albums = user.getJSONObject("albums");
                boolean hasPhotos = albums != null && albums.getJSONArray("1") != null && !albums.getJSONArray("1").isEmpty()
                        || user.getJSONArray("photos") != null && !user.getJSONArray("photos").isEmpty();
                boolean hasPhone = user.getString("phoneMobile") != null && !user.getString("phoneMobile").isEmpty();
                return StubReply.ok(new JSONObject(true).fluentPut("headStatus", head)
                        .fluentPut("photoStatus", hasPhotos ? 1 : 0).fluentPut("phoneStatus", hasPhone ? 1 : 0));
            }
        });

        // The page (hidden name) of the session user's finished chats, newest first.
        stub.on("chatting_record_list", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String page = request.valueMatching(DIGITS);
            int pageNum = page == null ? 1 : Math.max(1, Integer.parseInt(page));
            synchronized (state) {
                JSONArray records = state.user(request.userId).getJSONArray("chattingRecords");
                JSONArray list = new JSONArray();
                int total = records == null ? 0 : records.size();
                for (int i = (pageNum - 1) * PAGE_SIZE; i < Math.min(total, pageNum * PAGE_SIZE); i++) {
                    list.add(records.get(i));
                }
                return StubReply.ok(new JSONObject(true).fluentPut("num", total).fluentPut("list", list))
                        .with("pageNum", pageNum).with("hasNext", total > pageNum * PAGE_SIZE ? 1 : 0);
            }
        });

        // The hostess called (hidden name): flag 1 when the caller's diamonds cover MIN_MINUTES of
        // her price, else 2.
        stub.on("vchat_pre_check", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String target = request.valueMatching(DIGITS);
            synchronized (state) {
                JSONObject hostess = target == null ? null : state.user(Long.parseLong(target));
                if (hostess == null) {
                    return StubReply.error(BAD_PARAM, "对方不存在");
                }
                JSONObject caller = state.user(request.userId);
                caller.put("vchatTarget", hostess.getLongValue("userId"));
                boolean enough = caller.getLongValue("diamonds") >= (long) price(hostess) * MIN_MINUTES;
                return StubReply.ok(new JSONObject().fluentPut("flag", enough ? 1 : 2));
            }
        });

        // Starts the chat with the hostess the caller pre-checked, charging the first minute.
        stub.on("vchat_request_start_chat", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            synchronized (state) {
                JSONObject caller = state.user(request.userId);
                JSONObject hostess = caller.containsKey("vchatTarget") ? state.user(caller.getLongValue("vchatTarget")) : null;
                if (hostess == null) {
                    return StubReply.error(BAD_PARAM, "对方不存在");
                }
                int price = price(hostess);
                if (caller.getLongValue("diamonds") < price) {
                    return StubReply.error(NOT_ENOUGH_DIAMONDS, "钻石余额不足");
                }
                JSONObject chats = chats(state);
                long id = 1;
                for (String key : chats.keySet()) {
                    id = Math.max(id, Long.parseLong(key) + 1);
                }
                JSONObject chat = new JSONObject(true).fluentPut("id", id)
                        .fluentPut("callerId", request.userId).fluentPut("hostessId", hostess.getLongValue("userId"))
                        .fluentPut("price", price).fluentPut("minutes", 0).fluentPut("start", System.currentTimeMillis());
                chats.put(String.valueOf(id), chat);
                charge(caller, chat);
                return StubReply.ok(new JSONObject(true).fluentPut("id", id)
                        .fluentPut("diamondsNumber", caller.getLongValue("diamonds")));
            }
        });

        // One more minute of the chat (hidden name: its record id).
        stub.on("vchat_deduction", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            synchronized (state) {
                JSONObject chat = chat(state, request);
                if (chat == null || chat.getBooleanValue("ended")) {
                    return StubReply.error(ALREADY_ENDED, "蜜聊已结束");
                }
                JSONObject caller = state.user(chat.getLongValue("callerId"));
                if (caller.getLongValue("diamonds") < chat.getIntValue("price")) {
                    return StubReply.error(NOT_ENOUGH_DIAMONDS, "钻石余额不足");
                }
                charge(caller, chat);
                return StubReply.ok(new JSONObject(true).fluentPut("id", chat.getLongValue("id"))
                        .fluentPut("diamondsNumber", caller.getLongValue("diamonds")));
            }
        });

        // Ends the chat (hidden name: its record id), from either side; answered as
        // VChatEndChatEnity reads it, with the other party's name and avatar.
        stub.on("vchat_end", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            synchronized (state) {
                JSONObject chat = chat(state, request);
                if (chat == null || chat.getBooleanValue("ended")) {
                    return StubReply.error(ALREADY_ENDED, "蜜聊已结束");
                }
                chat.put("ended", true);
                JSONObject caller = state.user(chat.getLongValue("callerId"));
                JSONObject hostess = state.user(chat.getLongValue("hostessId"));
                int minutes = chat.getIntValue("minutes");
                long spent = (long) minutes * chat.getIntValue("price");
                long coupons = spent * COUPONS_PER_DIAMOND;
                int seconds = (int) ((System.currentTimeMillis() - chat.getLongValue("start")) / 1000);

                JSONObject service = hostess.getJSONObject("chatting");
                if (service == null) {
                    service = service(hostess);
                    hostess.put("chatting", service);
                }
                service.put("num", service.getIntValue("num") + 1);
                service.put("allTimes", service.getLongValue("allTimes") + seconds);
                service.put("allCoupons", service.getIntValue("allCoupons") + (int) coupons);
                service.put("awaitCoupons", service.getIntValue("awaitCoupons") + (int) coupons);
                JSONArray records = hostess.getJSONArray("chattingRecords");
                if (records == null) {
                    records = new JSONArray();
                    hostess.put("chattingRecords", records);
                }
                records.add(0, new JSONObject(true).fluentPut("userId", caller.getLongValue("userId"))
                        .fluentPut("nickName", caller.getString("nickName")).fluentPut("photoUrl", caller.getString("photoUrl"))
                        .fluentPut("vip", caller.getIntValue("vip")).fluentPut("vipLable", caller.getIntValue("vipLable"))
                        .fluentPut("couponsNumber", coupons).fluentPut("score", 0)
                        .fluentPut("endTime", StubState.now()).fluentPut("times", seconds));

                JSONObject other = request.userId == chat.getLongValue("callerId") ? hostess : caller;
                return StubReply.ok(new JSONObject(true).fluentPut("id", chat.getLongValue("id"))
                        .fluentPut("flag", 1).fluentPut("nickName", other.getString("nickName"))
                        .fluentPut("avatarUrl", other.getString("photoUrl")).fluentPut("times", seconds)
                        .fluentPut("couponsNumber", coupons).fluentPut("money", String.format("%.2f", coupons / 10.0))
                        .fluentPut("consumeDiamondsNumber", spent).fluentPut("diamondsNumber", caller.getLongValue("diamonds")));
            }
        });

        // The caller rates the chat a34 (its record id, as VChatEndDialog sends it) a314: 1 good,
        // 0 normal, -1 bad. Her score moves a point up or down with each mark.
        stub.on("vchat_mark", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String chatId = request.param("a34");
            String mark = request.param("a314");
            if (chatId == null || mark == null || !DIGITS.matcher(chatId).matches() || !MARK.matcher(mark).matches()) {
                return StubReply.error(BAD_PARAM, "参数错误");
            }
            synchronized (state) {
                JSONObject chat = chats(state).getJSONObject(chatId);
                if (chat == null || chat.getLongValue("callerId") != request.userId) {
                    return StubReply.error(BAD_PARAM, "对方不存在");
                }
                JSONObject hostess = state.user(chat.getLongValue("hostessId"));
                JSONArray marks = hostess.getJSONArray("vchatMarks");
                if (marks == null) {
                    marks = new JSONArray();
                    hostess.put("vchatMarks", marks);
                }
                marks.add(Integer.parseInt(mark));
                JSONObject service = hostess.getJSONObject("chatting");
                if (service != null) {
                    int score = service.containsKey("score") ? service.getIntValue("score") : START_SCORE;
                    service.put("score", Math.max(0, Math.min(100, score + Integer.parseInt(mark))));
                }
                return StubReply.ok(new JSONObject().fluentPut("sumDiamondsNum", state.user(request.userId).getLongValue("diamonds")));
            }
        });
    }

    /** Her published service, or what the hostess list shows of a seed hostess without one. */
    private static JSONObject service(JSONObject user) {
        JSONObject chatting = user.getJSONObject("chatting");
        if (chatting != null) {
            return chatting;
        }
        JSONObject seed = new JSONObject(true);
        if (user.getIntValue("sex") == 2) {
            seed.put("id", user.getLongValue("userId"));
            seed.put("price", price(user));
            // StartVChatDialog splits the label, so it is never null.
            seed.put("label", user.getString("vchatLabel") == null ? "" : user.getString("vchatLabel"));
            seed.put("remark", "");
            seed.put("status", 1);
        }
        return seed;
    }

    static int price(JSONObject hostess) {
        JSONObject chatting = hostess.getJSONObject("chatting");
        if (chatting != null && chatting.getIntValue("price") > 0) {
            return chatting.getIntValue("price");
        }
        return hostess.containsKey("vchatPrice") ? hostess.getIntValue("vchatPrice") : FindServices.DEFAULT_PRICE;
    }

    /** The chats started so far, by record id, kept in the state's config. */
    private static JSONObject chats(StubState state) {
        JSONObject chats = state.config().getJSONObject("vchatChats");
        if (chats == null) {
            chats = new JSONObject(true);
            state.config().put("vchatChats", chats);
        }
        return chats;
    }

    private static JSONObject chat(StubState state, StubRequest request) {
        String id = request.valueMatching(DIGITS);
        return id == null ? null : chats(state).getJSONObject(id);
    }

    private static void charge(JSONObject caller, JSONObject chat) {
        caller.put("diamonds", caller.getLongValue("diamonds") - chat.getIntValue("price"));
        chat.put("minutes", chat.getIntValue("minutes") + 1);
    }

    private static void putIfSent(JSONObject target, String field, String value) {
        if (value != null) {
            target.put(field, value);
        }
    }

    private static StubReply notLoggedIn() {
        return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
    }
}
