package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The VIP and payment services: the pay counter's methods (pay_method), the orders the counter
 * creates (pay_order, pay_order_yl, url_pay_h5_in_pay), the order checks that follow them
 * (user_order_info), the pay statistics (static_pay) and the banners of the VIP and diamond pages
 * (new_banner, from the seed). The VIP catalogue itself is answered by HomeServices.
 *
 * <p>No payment completes here on its own: every order is created unpaid (tradeStatus 0) and stays
 * so, and nothing here changes a user's VIP record, so the privileges the app reads back
 * (extraction_of_vip_privileges) are the ones the user had. Only a test's own call
 * (setPaidForTests, the payment provider's side of a billing stand-in set to paid) has the orders
 * made after it paid as the provider's notice would leave them: tradeStatus 1 with the fee, and
 * the package of a153 from the VIP catalogue (HomeServices) added to the user's "vipPackages" for
 * its months, which extraction_of_vip_privileges and user_order_info then report.
 */
public class PayServices {

    /** An order the counter created: its id, the method (a130), the package (a153), unpaid. */
    private static final Map<BackendStub, Map<String, JSONObject>> ORDERS = new LinkedHashMap<>();

    /** Whether orders made from now on are paid (tests only; a new stand-in starts unpaid). */
    private static volatile boolean paidForTests;

    /**
     * The pay methods the counter lists: Alipay in the app (1), WeChat in the app (2), WeChat QR
     * (21) and UnionPay in a web page (15).
     */
    private static final String PAY_METHODS = "["
            + "{\"payType\":1,\"name\":\"支付宝支付\",\"pay_icn\":\"\",\"discount\":\"10\",\"h5PayType\":0},"
            + "{\"payType\":2,\"name\":\"微信支付\",\"pay_icn\":\"\",\"discount\":\"10\",\"h5PayType\":0},"
            + "{\"payType\":21,\"name\":\"微信扫码支付\",\"pay_icn\":\"\",\"discount\":\"10\",\"h5PayType\":0},"
            + "{\"payType\":15,\"name\":\"银联支付\",\"pay_icn\":\"\",\"discount\":\"10\",\"h5PayType\":0}]";

    static void register(BackendStub stub) throws IOException {
        final Map<String, JSONObject> orders = new LinkedHashMap<>();
        synchronized (ORDERS) {
            ORDERS.put(stub, orders);
        }
        paidForTests = false;
        final StubState state = stub.getState();

        stub.on("pay_method", request -> StubReply.ok(JSONArray.parseArray(PAY_METHODS)));

        // A new unpaid order for the session user; the body carries what the order readers look
        // for (outTradeNo and succ for Alipay, orderId for the others) and no pay address.
        ServiceHandler createOrder = request -> {
            if (request.userId == null) {
                return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
            }
            JSONObject order = new JSONObject(true);
            synchronized (orders) {
                String id = "ORD" + (1000 + orders.size() + 1);
                order.fluentPut("orderId", id)
                        .fluentPut("userId", request.userId)
                        .fluentPut("payType", request.param("a130"))
                        .fluentPut("goodId", request.param("a153"))
                        .fluentPut("tradeStatus", 0)
                        .fluentPut("realTotalFee", "0");
                orders.put(id, order);
            }
            if (paidForTests) {
                pay(state, order);
            }
            return StubReply.ok(new JSONObject(true)
                    .fluentPut("succ", true)
                    .fluentPut("outTradeNo", order.getString("orderId"))
                    .fluentPut("orderId", order.getString("orderId"))
                    .fluentPut("subject", "VIP")
                    .fluentPut("request_url", ""));
        };
        stub.onPlain("pay_order", createOrder);
        stub.onPlain("pay_order_yl", createOrder);
        stub.onPlain("url_pay_h5_in_pay", createOrder);

        // The state of order a132: unpaid for every order the stand-in made; an unknown id is an
        // error.
        stub.onPlain("user_order_info", request -> {
            JSONObject order;
            synchronized (orders) {
                order = orders.get(request.param("a132"));
            }
            if (order == null) {
                return StubReply.error(MineServices.BAD_PARAM, "订单不存在");
            }
            return StubReply.ok(new JSONObject(true)
                    .fluentPut("orderId", order.getString("orderId"))
                    .fluentPut("payType", order.getString("payType"))
                    .fluentPut("tradeStatus", order.getIntValue("tradeStatus"))
                    .fluentPut("realTotalFee", order.getString("realTotalFee")));
        });

        // Pay statistics: kept as received (StubState.requests), answered with no body.
        stub.onPlain("static_pay", request -> StubReply.ok());

        // The banners are the seed's config "banners" (PayBannerEntity's fields and a colour the
        // picture is drawn in, served under /files/banners/), the same for every page (a13).
        JSONArray seedBanners = state.config().getJSONArray("banners");
        final JSONArray banners = new JSONArray();
        for (int i = 0; i < seedBanners.size(); i++) {
            JSONObject banner = (JSONObject) seedBanners.getJSONObject(i).clone();
            String path = "/files/banners/" + (i + 1) + ".png";
            state.putFile(path, new StubFile(path, "image/png",
                    StubState.png(96, Integer.parseInt(banner.getString("color").substring(1), 16))));
            banner.remove("color");
            banner.put("BannerImage", state.url(path));
            banners.add(banner);
        }
        stub.on("new_banner", request -> StubReply.ok(banners));
    }

    /**
     * Marks the order paid as the provider's notice would: its fee is the catalogue package's
     * price after its discount (tenths), and the package's months go on the user's VIP record of
     * that type, from the end of a running one or from now. An unknown package is paid with no
     * privileges.
     */
    private static void pay(StubState state, JSONObject order) {
        JSONObject item = catalogueItem(order.getString("goodId"));
        synchronized (state) {
            order.put("tradeStatus", 1);
            if (item == null) {
                return;
            }
            order.put("realTotalFee", String.format(Locale.US, "%.2f",
                    item.getDoubleValue("price") * item.getDoubleValue("discount") / 10));
            JSONObject user = state.user(order.getLongValue("userId"));
            JSONArray packages = user.getJSONArray("vipPackages");
            if (packages == null) {
                packages = new JSONArray();
                user.put("vipPackages", packages);
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar end = Calendar.getInstance();
            for (int i = 0; i < packages.size(); i++) {
                JSONObject held = packages.getJSONObject(i);
                try {
                    Date heldEnd = format.parse(held.getString("endTime"));
                    if (held.getIntValue("type") == item.getIntValue("type") && heldEnd.after(end.getTime())) {
                        end.setTime(heldEnd);
                    }
                } catch (ParseException e) {
                    // A record with an unreadable end time runs nothing on.
                }
            }
            end.add(Calendar.MONTH, item.getIntValue("month"));
            packages.add(new JSONObject(true)
                    .fluentPut("type", item.getIntValue("type"))
                    .fluentPut("newName", item.getString("name"))
                    .fluentPut("vipLable", item.getIntValue("vipLable"))
                    .fluentPut("newImgUrl", item.getString("imgUrl"))
                    .fluentPut("endTime", format.format(end.getTime())));
        }
    }

    /** The catalogue package whose code is goodId, with its group's type, or null. */
    private static JSONObject catalogueItem(String goodId) {
        JSONArray groups = JSONArray.parseArray(HomeServices.VIP_CATALOGUE);
        for (int i = 0; i < groups.size(); i++) {
            JSONArray list = groups.getJSONObject(i).getJSONArray("list");
            for (int j = 0; j < list.size(); j++) {
                if (list.getJSONObject(j).getString("code").equals(goodId)) {
                    return list.getJSONObject(j).fluentPut("type", groups.getJSONObject(i).getIntValue("type"));
                }
            }
        }
        return null;
    }

    /**
     * For tests only: whether the orders made from now on are paid (the provider's side of a
     * billing stand-in a test set to paid). The app never reaches it.
     */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /** The orders the running stand-in has created, oldest first (for tests). */
    public static List<JSONObject> orders() {
        synchronized (ORDERS) {
            Map<String, JSONObject> orders = ORDERS.get(BackendStub.get());
            return orders == null ? new ArrayList<>() : new ArrayList<>(orders.values());
        }
    }
}
