package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Pattern;

import static braberio.renvefen.com.stub.StubState.list;

/**
 * The services of the Me screens for hosted messages, income, diamonds, the gift lists and the
 * phone-fee welfare (mine), answered from StubState.
 *
 * <p>Hosted messages are the user's "depositMsgs" ({"id", "type" 1001 text / 5001 image / 5003
 * voice, "content", "url", "timelength", "status" 1 in review}), which deposit_msg_query of
 * HomeServices lists. deposit_msg_edit shares its path with summit_deposit_msg: a new text
 * message (no a34) goes on to that handler; a34 edits the message with that id (a14 text, or a218
 * url and a187 seconds), and a new image or voice message is added here. deposit_msg_delete (a34)
 * removes one, deposit_msg_swtich (a290 1 on / 2 off) sets the user's "trustMsgStatus".
 *
 * <p>my_income reports the coupons of the user as IncomeEntity reads them: pending is the balance
 * ("coupons"), withdrawn the yuan of the "exchanges" GiftServices files, in coupons, all the sum of
 * both, yesterday the user's "yesterdayCoupons". diamond_pack lists the seed config's
 * "diamondPacks" (or DEFAULT_PACKS). send_or_receiver_gift (a78 1 received / 2 sent, a95 page) and
 * gift_and_charm_count (a78) read the "giftsReceived" / "giftsSent" GiftServices keeps.
 *
 * <p>Phone-fee welfare: check_new_vip_exchage tells from the grants whether and when the user
 * may claim; the user's "vipExchanges" ({"id", "status" 1 claiming / 2 all claimed /
 * other expired, "createTime", "exchangeNum", "months", "failStr"}) for
 * get_new_vip_exchange_status; submit_new_vip_exchange (a202 phone, a34 grant id) claims one month
 * of FEE_ONE_MONEY yuan into "vipExchangeHistory" ({"createTime", "feeOneMoney"}), which
 * get_new_vip_exchange_history lists newest first. A user without grants but with a running VIP
 * package is in the older activity: exchange (a163 phone) claims that package's fee once, into
 * "vipFeeExchanges" ({"createTime", "phone", "exchangePrice", "newName", "endTime"}). get_login_record answers the days of the user's
 * "loginDays" and the "loginRecordDay" save_logig_record stores.
 */
public class IncomeServices {

    static final int BAD_PARAM = 1201;
    /** deposit_msg_edit / deposit_msg_delete: no message with that id. */
    static final int NO_SUCH_MSG = 1301;
    /** exchange: no running VIP package, or its fee already claimed. */
    static final int NOT_IN_ACTIVITY = 1302;
    /** Yuan a phone-fee welfare month is worth. */
    static final String FEE_ONE_MONEY = "10";
    /** Months a welfare grant lasts when the record does not say. */
    static final int DEFAULT_MONTHS = 12;
    /** Rows on a page of send_or_receiver_gift. */
    static final int GIFT_PAGE_SIZE = 20;
    /** Coupons to a yuan, as GiftServices counts them. */
    static final int COUPONS_PER_YUAN = 100;
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /**
     * Recharge packs when the seed has none: diamonds, yuan, discount (tenths, 10 for none, as
     * DiamondPackAdapter multiplies the price by it), mode (1 full price, 2 discounted, 3 with a
     * bonus, as the adapter shows them; the diamond screen orders it as the goods code), bonus.
     */
    private static final int[][] DEFAULT_PACKS = {
            {60, 6, 10, 1, 0}, {300, 30, 8, 2, 0}, {980, 98, 10, 3, 120}, {1980, 198, 10, 3, 300}};

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        final ServiceHandler addText = stub.handler("deposit_msg_edit");
        stub.on("deposit_msg_edit", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String type = request.param("a78") != null ? request.param("a78") : "1001";
            String id = request.param("a34");
            boolean text = "1001".equals(type);
            if (id == null && text && addText != null) {
                return addText.handle(request);
            }
            String content = request.param("a14");
            String url = request.param("a218");
            if (text ? content == null || content.trim().length() == 0 : url == null || url.length() == 0) {
                return StubReply.error(1007, "内容不能为空");
            }
            synchronized (state) {
                JSONArray messages = list(state.user(request.userId), "depositMsgs");
                JSONObject message;
                if (id != null) {
                    message = find(messages, id);
                    if (message == null) {
                        return StubReply.error(NO_SUCH_MSG, "消息不存在");
                    }
                } else {
                    message = new JSONObject(true).fluentPut("id", nextId(request.userId, messages));
                    messages.add(message);
                }
                message.put("type", type);
                message.put("content", text ? content : "");
                message.put("url", text ? "" : url);
                message.put("timelength", parseLong(request.param("a187")));
                message.put("status", 1);
            }
            return StubReply.ok(new JSONObject().fluentPut("isReward", 0));
        });

        stub.on("deposit_msg_delete", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            synchronized (state) {
                JSONArray messages = list(state.user(request.userId), "depositMsgs");
                JSONObject message = find(messages, request.param("a34"));
                if (message == null) {
                    return StubReply.error(NO_SUCH_MSG, "消息不存在");
                }
                messages.remove(message);
            }
            return StubReply.ok();
        });

        stub.on("deposit_msg_swtich", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String status = request.param("a290");
            if (!"1".equals(status) && !"2".equals(status)) {
                return StubReply.error(BAD_PARAM, "参数有误");
            }
            synchronized (state) {
                state.user(request.userId).put("trustMsgStatus", Integer.parseInt(status));
            }
            return StubReply.ok();
        });

        stub.on("my_income", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            synchronized (state) {
                JSONObject user = state.user(request.userId);
                long await = user.getLongValue("coupons");
                long were = 0;
                for (Object item : list(user, "exchanges")) {
                    were += ((JSONObject) item).getLongValue("totalFee") * COUPONS_PER_YUAN;
                }
                return StubReply.ok(new JSONObject(true)
                        .fluentPut("yesterdayCoupons", user.getLongValue("yesterdayCoupons"))
                        .fluentPut("allCoupons", await + were)
                        .fluentPut("awaitCoupons", await)
                        .fluentPut("wereCoupons", were));
            }
        });

        stub.on("diamond_pack", request -> {
            JSONArray packs = state.config().getJSONArray("diamondPacks");
            if (packs == null) {
                packs = new JSONArray();
                for (int[] pack : DEFAULT_PACKS) {
                    packs.add(new JSONObject(true).fluentPut("num", pack[0]).fluentPut("price", pack[1])
                            .fluentPut("discount", pack[2]).fluentPut("mode", pack[3])
                            .fluentPut("presentNum", pack[4]));
                }
            }
            return StubReply.ok(packs);
        });

        stub.on("send_or_receiver_gift", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            boolean received = !"2".equals(request.param("a78"));
            int pageNum = (int) Math.max(1, parseLong(request.param("a95")));
            JSONArray rows = new JSONArray();
            synchronized (state) {
                JSONArray gifts = list(state.user(request.userId), received ? "giftsReceived" : "giftsSent");
                for (int i = gifts.size() - 1; i >= 0; i--) {
                    JSONObject gift = gifts.getJSONObject(i);
                    Long other = gift.getLong(received ? "fromUserId" : "toUserId");
                    JSONObject profile = other != null && state.user(other) != null ? state.profile(other) : null;
                    if (profile != null) {
                        // The list shows a VIP badge from it, as the other user lists send it.
                        profile.put("vip", StartServices.validVip(state.user(other)) != null ? 1 : 0);
                    }
                    rows.add(new JSONObject(true)
                            .fluentPut("userInfo", profile)
                            .fluentPut("name", gift.getString("name"))
                            .fluentPut("createTime", gift.getString("createTime"))
                            .fluentPut("presentNumber", gift.getIntValue("presentNumber"))
                            .fluentPut("charmNumber", charm(state, gift)));
                }
            }
            int from = Math.min((pageNum - 1) * GIFT_PAGE_SIZE, rows.size());
            int to = Math.min(from + GIFT_PAGE_SIZE, rows.size());
            return StubReply.ok(new JSONArray(rows.subList(from, to)))
                    .with("pageNum", pageNum).with("hasNext", to < rows.size() ? 1 : 0);
        });

        stub.on("gift_and_charm_count", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            long presents = 0;
            long charms = 0;
            synchronized (state) {
                JSONArray gifts = list(state.user(request.userId),
                        "2".equals(request.param("a78")) ? "giftsSent" : "giftsReceived");
                for (int i = 0; i < gifts.size(); i++) {
                    presents += gifts.getJSONObject(i).getIntValue("presentNumber");
                    charms += charm(state, gifts.getJSONObject(i));
                }
            }
            return StubReply.ok(new JSONObject(true).fluentPut("allPresentNum", presents).fluentPut("allCharmNum", charms));
        });

        // The welfare check of the VIP page and the settings' promotion row: a user without grants
        // gets flag 2 (the older exchange screen) while a running VIP package's fee is unclaimed,
        // else flag 3 (not in the activity); a user with grants gets flag 1 with code 200 while a
        // grant being claimed has this month's fee unclaimed, 1030 when every such grant was
        // claimed this month, 0 when no grant is being claimed.
        stub.on("check_new_vip_exchage", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            synchronized (state) {
                JSONObject user = state.user(request.userId);
                JSONArray grants = list(user, "vipExchanges");
                if (grants.isEmpty()) {
                    JSONObject vip = StartServices.validVip(user);
                    boolean older = vip != null && feeClaim(user, vip) == null;
                    return StubReply.ok(new JSONObject(true).fluentPut("flag", older ? 2 : 3).fluentPut("code", 0));
                }
                String month = StubState.now().substring(0, 7);
                int code = 0;
                for (int i = 0; i < grants.size() && code != 200; i++) {
                    if (grants.getJSONObject(i).getIntValue("status") != 1) {
                        continue;
                    }
                    code = 200;
                    for (Object claim : list(user, "vipExchangeHistory")) {
                        JSONObject record = (JSONObject) claim;
                        if (record.getLongValue("grantId") == grants.getJSONObject(i).getLongValue("id")
                                && record.getString("createTime").startsWith(month)) {
                            code = 1030;
                        }
                    }
                }
                return StubReply.ok(new JSONObject(true).fluentPut("flag", 1).fluentPut("code", code));
            }
        });

        // The older exchange (a163 phone): the running VIP package's fee, once a package, goes to
        // the phone; the claim is filed in "vipFeeExchanges" and the answer names the package.
        stub.on("exchange", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String phone = request.param("a163");
            if (phone == null || !MOBILE.matcher(phone).matches()) {
                return StubReply.error(BAD_PARAM, "手机号码有误");
            }
            synchronized (state) {
                JSONObject user = state.user(request.userId);
                JSONObject vip = StartServices.validVip(user);
                if (vip == null) {
                    return StubReply.error(NOT_IN_ACTIVITY, "您还没有参加活动，不能领取话费");
                }
                if (feeClaim(user, vip) != null) {
                    return StubReply.error(NOT_IN_ACTIVITY, "该会员的话费已领取");
                }
                list(user, "vipFeeExchanges").add(new JSONObject(true)
                        .fluentPut("createTime", StubState.now()).fluentPut("phone", phone)
                        .fluentPut("exchangePrice", FEE_ONE_MONEY).fluentPut("newName", vip.getString("newName"))
                        .fluentPut("endTime", vip.getString("endTime")));
                return StubReply.ok(new JSONObject(true).fluentPut("type", vip.getIntValue("type"))
                        .fluentPut("exchangePrice", FEE_ONE_MONEY).fluentPut("newName", vip.getString("newName")));
            }
        });

        stub.on("get_new_vip_exchange_status", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            synchronized (state) {
                return StubReply.ok(list(state.user(request.userId), "vipExchanges"));
            }
        });

        stub.on("get_new_vip_exchange_history", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONArray newestFirst = new JSONArray();
            synchronized (state) {
                JSONArray history = list(state.user(request.userId), "vipExchangeHistory");
                for (int i = history.size() - 1; i >= 0; i--) {
                    newestFirst.add(history.get(i));
                }
            }
            return StubReply.ok(newestFirst);
        });

        stub.on("submit_new_vip_exchange", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            String phone = request.param("a202");
            if (phone == null || !MOBILE.matcher(phone).matches()) {
                return StubReply.error(BAD_PARAM, "手机号码有误");
            }
            synchronized (state) {
                JSONObject user = state.user(request.userId);
                JSONObject grant = find(list(user, "vipExchanges"), request.param("a34"));
                if (grant == null) {
                    return StubReply.ok(failure(1, "没有找到该福利"));
                }
                if (grant.getIntValue("status") != 1) {
                    return StubReply.ok(failure(3, grant.getIntValue("status") == 2 ? "该福利已全部领完" : "该福利已失效"));
                }
                int months = grant.containsKey("months") ? grant.getIntValue("months") : DEFAULT_MONTHS;
                int claimed = grant.getIntValue("exchangeNum") + 1;
                grant.put("exchangeNum", claimed);
                if (claimed >= months) {
                    grant.put("status", 2);
                }
                list(user, "vipExchangeHistory").add(new JSONObject(true)
                        .fluentPut("createTime", StubState.now()).fluentPut("feeOneMoney", FEE_ONE_MONEY)
                        .fluentPut("phone", phone).fluentPut("grantId", grant.getLongValue("id")));
            }
            return StubReply.ok(new JSONObject(true).fluentPut("status", 1));
        });

        stub.on("get_login_record", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONArray days = new JSONArray();
            synchronized (state) {
                JSONObject user = state.user(request.userId);
                for (Object day : list(user, "loginDays")) {
                    days.add(new JSONObject().fluentPut("loginTime", day));
                }
                String today = user.getString("loginRecordDay");
                if (today != null && !list(user, "loginDays").contains(today)) {
                    days.add(new JSONObject().fluentPut("loginTime", today));
                }
            }
            return StubReply.ok(new JSONObject(true).fluentPut("num", days.size()).fluentPut("listUserLoginInfo", days));
        });
    }

    /** The user's claim of the older exchange for the VIP package vip (same name and end), or null. */
    private static JSONObject feeClaim(JSONObject user, JSONObject vip) {
        for (Object item : list(user, "vipFeeExchanges")) {
            JSONObject claim = (JSONObject) item;
            if (String.valueOf(vip.getString("newName")).equals(claim.getString("newName"))
                    && String.valueOf(vip.getString("endTime")).equals(claim.getString("endTime"))) {
                return claim;
            }
        }
        return null;
    }

    /** A refused claim as NewVipExchangeRsp.Body reads it. */
    private static JSONObject failure(int failType, String failStr) {
        return new JSONObject(true).fluentPut("status", 0).fluentPut("failType", failType).fluentPut("failStr", failStr);
    }

    /** The charm a sent gift record is worth: the catalogue gift's charm times the count. */
    private static long charm(StubState state, JSONObject gift) {
        JSONArray catalogue = state.config().getJSONArray("gifts");
        for (int i = 0; catalogue != null && i < catalogue.size(); i++) {
            if (catalogue.getJSONObject(i).getIntValue("code") == gift.getIntValue("code")) {
                return (long) catalogue.getJSONObject(i).getIntValue("charmNumber") * gift.getIntValue("presentNumber");
            }
        }
        return 0;
    }

    /** The record of list whose "id" is id (as text), or null. */
    private static JSONObject find(JSONArray list, String id) {
        if (id == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.getJSONObject(i).getString("id"))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** An id not yet used among the user's messages, numbered as summit_deposit_msg numbers them. */
    private static long nextId(long userId, JSONArray messages) {
        long id = userId * 100 + messages.size() + 1;
        while (find(messages, String.valueOf(id)) != null) {
            id++;
        }
        return id;
    }

    private static long parseLong(String value) {
        try {
            return value != null ? Long.parseLong(value) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static StubReply notLoggedIn() {
        return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
    }
}
