package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.UUID;

import static braberio.renvefen.com.stub.StubState.list;

/**
 * The services of the gift dialog and of the income exchange screens (com.renvefen.gift),
 * answered from StubState.
 *
 * <p>The gift catalogue is the seed's config "gifts" ({"code", "name", "diamondsNumber",
 * "charmNumber"} and a colour the picture is drawn in, served under /files/gifts/), eight to a
 * page as GiftListView shows them (get_gift_list_V2, and get_gift_list that fills the app's
 * GIFTINFO table, both as GetGiftListRsp reads them). The diamond balance is the user's
 * "diamonds" (diamond_num shares its path, and so its answer, with get_diamonds_num of
 * InboxServices). Sending (gift_send_v2, a77 receiver, a246 gift, a247 count) costs the gift's
 * price times the count and is refused when the diamonds do not cover it; a gift from the
 * backpack (send_gift_to_user) costs nothing and takes from the user's "giftPack" ({"presentCode",
 * "count"}, get_rest_gift_list). A sent gift goes into the sender's "giftsSent" and the receiver's
 * "giftsReceived" ({"fromUserId" / "toUserId", "code", "name", "num", "imgUrl", "presentNumber",
 * "msgId"}, as the rankings and the user page read them) and gives the receiver as many coupons
 * as it cost diamonds.
 *
 * <p>Exchange: a hundred coupons ("coupons" on the record) make one yuan. exchange_check and
 * check_follow_wx answer the balance as ExchangeBaseInfo reads it (check_follow_wx with 1019 for
 * a user without "wxFollowed"), apply_exchange (a123 yuan, a278 1 WeChat / 2 phone bill / 3 Alipay,
 * a202 phone, a51 name, a288 account) takes the coupons and files a record waiting for review in
 * the user's "exchanges", which exchange_record pages (a95) newest first, as ExchangeRecordEntity
 * reads them.
 */
public class GiftServices {

    /** Gifts on a page of the catalogue, the cells of one GiftListView. */
    static final int GIFT_PAGE_SIZE = 8;
    /** Rows on a page of exchange_record. */
    static final int RECORD_PAGE_SIZE = 20;
    /** What one user may exchange a day, in yuan (ExchangeConfig.dailyLimit). */
    static final int DAILY_LIMIT = 500;
    /** Coupons to a yuan. */
    static final int COUPONS_PER_YUAN = 100;

    static final int BAD_PARAM = 1201;
    static final int NOT_ENOUGH_DIAMONDS = 1202;
    static final int NOT_ENOUGH_GIFTS = 1203;
    static final int NOT_ENOUGH_MONEY = 1204;
    /** check_follow_wx: the user does not follow the WeChat account yet. */
    static final int NOT_FOLLOWING_WX = 1019;

    static void register(BackendStub stub) throws IOException {
        final StubState state = stub.getState();
        JSONArray gifts = state.config().getJSONArray("gifts");
        for (int i = 0; i < gifts.size(); i++) {
            JSONObject gift = gifts.getJSONObject(i);
            String path = "/files/gifts/" + gift.getIntValue("code") + ".png";
            state.putFile(path, new StubFile(path, "image/png",
                    StubState.png(64, Integer.parseInt(gift.getString("color").substring(1), 16))));
        }

        ServiceHandler catalogue = request -> {
            int pageNum = pageNum(request);
            int pages = (gifts.size() + GIFT_PAGE_SIZE - 1) / GIFT_PAGE_SIZE;
            JSONArray page = new JSONArray();
            for (int i = (pageNum - 1) * GIFT_PAGE_SIZE; i < Math.min(pageNum * GIFT_PAGE_SIZE, gifts.size()); i++) {
                page.add(giftEntity(state, gifts.getJSONObject(i)));
            }
            return StubReply.ok(page).with("allPageNum", pages);
        };
        stub.on("get_gift_list_V2", catalogue);
        if (stub.handler("get_gift_list") == null) {
            stub.on("get_gift_list", catalogue);
        }

        stub.on("get_rest_gift_list", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONArray rest = new JSONArray();
            synchronized (state) {
                for (Object held : list(state.user(request.userId), "giftPack")) {
                    if (((JSONObject) held).getIntValue("count") > 0) {
                        rest.add(new JSONObject(true).fluentPut("presentCode", ((JSONObject) held).getIntValue("presentCode"))
                                .fluentPut("count", ((JSONObject) held).getIntValue("count")));
                    }
                }
            }
            return StubReply.ok(rest);
        });

        stub.on("gift_send_v2", request -> send(state, gifts, request, false));
        stub.on("send_gift_to_user", request -> send(state, gifts, request, true));

        ServiceHandler balance = request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            synchronized (state) {
                return StubReply.ok(exchangeInfo(state.user(request.userId)));
            }
        };
        stub.on("exchange_check", balance);
        stub.on("check_follow_wx", request -> {
            if (request.userId != null && !state.user(request.userId).getBooleanValue("wxFollowed")) {
                return StubReply.error(NOT_FOLLOWING_WX, "请先关注微信公众号");
            }
            return balance.handle(request);
        });

        stub.on("apply_exchange", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            int amount;
            int type;
            try {
                amount = Integer.parseInt(request.param("a123"));
                type = Integer.parseInt(request.param("a278"));
            } catch (NumberFormatException e) {
                return StubReply.error(BAD_PARAM, "兑换信息有误");
            }
            if (amount <= 0 || type < 1 || type > 3 || (type == 2 && request.firstParam("a202") == null)
                    || (type == 3 && (request.firstParam("a288") == null || request.firstParam("a51") == null))) {
                return StubReply.error(BAD_PARAM, "兑换信息有误");
            }
            synchronized (state) {
                JSONObject user = state.user(request.userId);
                JSONObject info = exchangeInfo(user);
                if (amount > info.getLongValue("todayAwaitMoney")) {
                    return StubReply.error(NOT_ENOUGH_MONEY, "可兑换余额不足");
                }
                user.put("coupons", user.getLongValue("coupons") - (long) amount * COUPONS_PER_YUAN);
                JSONObject record = new JSONObject(true);
                record.put("subject", (type == 1 ? "微信红包" : type == 2 ? "话费" : "支付宝") + amount + "元");
                record.put("totalFee", amount);
                record.put("exchangeType", type);
                record.put("auditStatus", 1);
                record.put("createTime", StubState.now());
                record.put("userId", request.userId);
                record.put("phoneMobile", type == 2 ? request.param("a202") : null);
                record.put("account", type == 3 ? request.param("a288") : null);
                record.put("accountName", type == 3 ? request.param("a51") : null);
                record.put("orderNum", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                list(user, "exchanges").add(record);
            }
            return StubReply.ok();
        });

        stub.on("exchange_record", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            int pageNum = pageNum(request);
            JSONArray newestFirst = new JSONArray();
            synchronized (state) {
                JSONArray exchanges = state.user(request.userId).getJSONArray("exchanges");
                for (int i = exchanges != null ? exchanges.size() - 1 : -1; i >= 0; i--) {
                    newestFirst.add(exchanges.get(i));
                }
            }
            int from = Math.min((pageNum - 1) * RECORD_PAGE_SIZE, newestFirst.size());
            int to = Math.min(from + RECORD_PAGE_SIZE, newestFirst.size());
            return StubReply.ok(new JSONArray(newestFirst.subList(from, to)))
                    .with("pageNum", pageNum).with("hasNext", to < newestFirst.size() ? 1 : 0);
        });
    }

    /**
     * One send: the gift a246 a247 times from the session user to a77, from the diamonds or, for
     * fromPack, from the backpack. The answer carries the id of the gift message the chat then
     * sends.
     */
    private static StubReply send(StubState state, JSONArray gifts, StubRequest request, boolean fromPack) {
        if (request.userId == null) {
            return notLoggedIn();
        }
        int count;
        long to;
        int code;
        try {
            to = Long.parseLong(request.param("a77"));
            code = Integer.parseInt(request.param("a246"));
            count = Integer.parseInt(request.param("a247"));
        } catch (NumberFormatException e) {
            return StubReply.error(BAD_PARAM, "赠送信息有误");
        }
        JSONObject gift = null;
        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.getJSONObject(i).getIntValue("code") == code) {
                gift = gifts.getJSONObject(i);
            }
        }
        if (gift == null || count <= 0 || state.user(to) == null || to == request.userId) {
            return StubReply.error(BAD_PARAM, "赠送信息有误");
        }
        String msgId = UUID.randomUUID().toString().replace("-", "");
        synchronized (state) {
            JSONObject sender = state.user(request.userId);
            JSONObject receiver = state.user(to);
            long cost = (long) gift.getIntValue("diamondsNumber") * count;
            if (fromPack) {
                JSONObject held = null;
                for (Object item : list(sender, "giftPack")) {
                    if (((JSONObject) item).getIntValue("presentCode") == code) {
                        held = (JSONObject) item;
                    }
                }
                if (held == null || held.getIntValue("count") < count) {
                    return StubReply.error(NOT_ENOUGH_GIFTS, "背包里的礼物数量不足");
                }
                held.put("count", held.getIntValue("count") - count);
            } else {
                if (sender.getLongValue("diamonds") < cost) {
                    return StubReply.error(NOT_ENOUGH_DIAMONDS, "钻石余额不足");
                }
                sender.put("diamonds", sender.getLongValue("diamonds") - cost);
            }
            String imgUrl = giftEntity(state, gift).getString("imgUrl");
            list(sender, "giftsSent").add(giftRecord(gift, count, imgUrl, msgId).fluentPut("toUserId", to));
            list(receiver, "giftsReceived").add(giftRecord(gift, count, imgUrl, msgId)
                    .fluentPut("fromUserId", request.userId));
            receiver.put("coupons", receiver.getLongValue("coupons") + cost);
        }
        return StubReply.ok(new JSONObject(true).fluentPut("msgId", msgId));
    }

    private static JSONObject giftRecord(JSONObject gift, int count, String imgUrl, String msgId) {
        return new JSONObject(true).fluentPut("code", gift.getIntValue("code")).fluentPut("name", gift.getString("name"))
                .fluentPut("num", count).fluentPut("imgUrl", imgUrl).fluentPut("presentNumber", count)
                .fluentPut("msgId", msgId).fluentPut("createTime", StubState.now());
    }

    /** A catalogue gift as GiftListEntiy reads it. */
    private static JSONObject giftEntity(StubState state, JSONObject gift) {
        return new JSONObject(true).fluentPut("code", gift.getIntValue("code")).fluentPut("name", gift.getString("name"))
                .fluentPut("imgUrl", state.url("/files/gifts/" + gift.getIntValue("code") + ".png"))
                .fluentPut("diamondsNumber", gift.getIntValue("diamondsNumber"))
                .fluentPut("charmNumber", gift.getIntValue("charmNumber"));
    }

    /**
     * The user's exchangeable balance as ExchangeBaseInfo reads it: the coupons, the yuan they make
     * and what of that may still go today.
     */
    private static JSONObject exchangeInfo(JSONObject user) {
        long coupons = user.getLongValue("coupons");
        long money = coupons / COUPONS_PER_YUAN;
        long today = DAILY_LIMIT;
        String day = StubState.now().substring(0, 10);
        JSONArray exchanges = user.getJSONArray("exchanges");
        for (int i = 0; exchanges != null && i < exchanges.size(); i++) {
            JSONObject record = exchanges.getJSONObject(i);
            if (record.getString("createTime").startsWith(day)) {
                today -= record.getLongValue("totalFee");
            }
        }
        return new JSONObject(true).fluentPut("awaitCoupons", coupons).fluentPut("awaitMoney", money)
                .fluentPut("todayAwaitMoney", Math.max(0, Math.min(money, today)));
    }

    private static int pageNum(StubRequest request) {
        try {
            return Math.max(1, Integer.parseInt(request.param("a95")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static StubReply notLoggedIn() {
        return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
    }
}
