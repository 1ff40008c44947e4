package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The VIP and payment services: the pay counter's methods (pay_method), the orders the counter
 * creates (pay_order, pay_order_yl, url_pay_h5_in_pay), the order checks that follow them
 * (user_order_info), the pay statistics (static_pay) and the banners of the VIP and diamond pages
 * (new_banner). The VIP catalogue itself is answered by HomeServices.
 *
 * <p>No payment ever completes here: every order is created unpaid (tradeStatus 0) and stays so,
 * and nothing here changes a user's VIP record, so the privileges the app reads back
 * (extraction_of_vip_privileges) are the ones the user had.
 */
public class PayServices {

    /** An order the counter created: its id, the method (a130), the package (a153), unpaid. */
    private static final Map<BackendStub, Map<String, JSONObject>> ORDERS = new LinkedHashMap<>();

    /**
     * The pay methods the counter lists: Alipay in the app (1), WeChat in the app (2), WeChat QR
     * (21) and UnionPay in a web page (15).
     */
    private static final String PAY_METHODS = "["
            + "{\"payType\":1,\"name\":\"支付宝支付\",\"pay_icn\":\"\",\"discount\":\"10\",\"h5PayType\":0},"
            + "{\"payType\":2,\"name\":\"微信支付\",\"pay_icn\":\"\",\"discount\":\"10\",\"h5PayType\":0},"
            + "{\"payType\":21,\"name\":\"微信扫码支付\",\"pay_icn\":\"\",\"discount\":\"10\",\"h5PayType\":0},"
            + "{\"payType\":15,\"name\":\"银联支付\",\"pay_icn\":\"\",\"discount\":\"10\",\"h5PayType\":0}]";

    static void register(BackendStub stub) {
        final Map<String, JSONObject> orders = new LinkedHashMap<>();
        synchronized (ORDERS) {
            ORDERS.put(stub, orders);
        }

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
                        .fluentPut("tradeStatus", 0);
                orders.put(id, order);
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
                    .fluentPut("tradeStatus", order.getIntValue("tradeStatus"))
                    .fluentPut("realTotalFee", 0));
        });

        // Pay statistics: kept as received (StubState.requests), answered with no body.
        stub.onPlain("static_pay", request -> StubReply.ok());

        // No banners: the VIP page then hides its banner block.
        stub.on("new_banner", request -> StubReply.ok(new JSONArray()));
    }

    /** The orders the running stand-in has created, oldest first (for tests). */
    public static List<JSONObject> orders() {
        synchronized (ORDERS) {
            Map<String, JSONObject> orders = ORDERS.get(BackendStub.get());
            return orders == null ? new ArrayList<>() : new ArrayList<>(orders.values());
        }
    }
}
