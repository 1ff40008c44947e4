package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.renvefen.moyueyue.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.VipCache;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.login.controller.LoginController;
import braberio.renvefen.com.httpclient.entity.UserVipInfo;
import braberio.renvefen.com.mine.ui.activity.OpenVipActivity;
import braberio.renvefen.com.mine.ui.activity.OpenVipPackageActivity;
import braberio.renvefen.com.mine.ui.activity.PayCounterActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.PayServices;
import braberio.renvefen.com.stub.StubRequest;
import braberio.renvefen.com.zhiyue.ui.activity.MainActivity;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * A user without VIP sees the stand-in's banners on the VIP page and its VIP
 * packages, choosing one opens the pay counter with its price, and paying there (Alipay, whose
 * stand-in answers unpaid) leaves the order unpaid at the stand-in and the user still without
 * VIP. Set to paid by the test, the same payment brings the package's privileges back from the
 * stand-in. Paid with WeChat, whose stand-in answers unpaid at WXPayEntryActivity, the order
 * stays unpaid and is reported so. An order paid while the app never heard the answer stays
 * stored, and the next main screen settles it.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPayTest {

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        // The login opens the user's database; the counter keeps its order there.
        YSDaoMaster.getInstance().initDao(StartTestSupport.application(), "vippay" + System.nanoTime());
    }

    @After
    public void tearDown() {
        // The Alipay result and the paid flag are static test hooks. They are reset here so the
        // next test gets the default unpaid answers.
        PayTask.setResultStatusForTests(null);
        PayServices.setPaidForTests(false);
        // The database is closed before the shared teardown, like the other tests that open one.
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    /** The VIP package page, once it lists the stand-in's two VIP packages. */
    private static RecyclerView packageList() {
        OpenVipPackageActivity packages = Robolectric.buildActivity(OpenVipPackageActivity.class).setup().get();
        final RecyclerView list = packages.packageList;
        // The adapter count alone is not enough: the rows must also be laid out, because callers
        // read them with getChildAt.
        StartTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.getChildCount() == 2, 10000, "the VIP packages");
        return list;
    }

    /** Chooses the package row and returns the pay counter it opens, once it lists its methods. */
    private static PayCounterActivity openCounter(View packageRow) {
        packageRow.findViewById(MineResources.Id2.package_info_rl).performClick();
        Intent toCounter = StartTestSupport.waitForStarted(PayCounterActivity.class);
        // A missing extra reads as 0 and fails this check. 30.0 is the first package's price,
        // compared within 0.001.
        assertEquals(30.0, toCounter.getDoubleExtra("PAY_COUNTER_PRICE", 0), 0.001);
        PayCounterActivity counter = Robolectric.buildActivity(PayCounterActivity.class, toCounter).setup().get();
        final RecyclerView methods = (RecyclerView) counter.findViewById(MineResources.Id2.pay_type_list);
        // Four pay methods are listed. Alipay is the default at index 0, and WeChat is at index 1.
        StartTestSupport.waitUntil(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() == 4,
                10000, "the pay methods");
        return counter;
    }

    /** The pay statistics the app sent with status. */
    private static List<StubRequest> payReports(String status) {
        List<StubRequest> reports = new ArrayList<StubRequest>();
        for (StubRequest report : BackendStub.state().requests("static_pay")) {
            // Status is compared as a string: "1" is a paid report, "2" a failed one.
            if (status.equals(report.param("status"))) {
                reports.add(report);
            }
        }
        return reports;
    }

    /** The VIP page shows the stand-in's two banners, with a copy of each at the ends to loop. */
    @Test
    public void vipPageShowsTheBannersOfTheStandIn() {
        final OpenVipActivity page = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        StartTestSupport.waitUntil(() -> page.findViewById(MineResources.Id2.viewPager) != null
                && ((ViewPager) page.findViewById(MineResources.Id2.viewPager)).getAdapter() != null, 10000, "the banners");
        ViewPager pager = (ViewPager) page.findViewById(MineResources.Id2.viewPager);
        // Two banners plus a copy at each end give 4 pages. Item 1 is the first real banner.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        final ImageView first = (ImageView) pager.getChildAt(0);
        // The banner picture loads after the pager is filled, so it is waited for.
        StartTestSupport.waitUntil(() -> first.getDrawable() != null, 10000, "the banner picture");
    }

    /** The packages the login kept, without the highest VIP, are listed. */
    @Test
    public void packagesKeptWithoutTheHighestVipAreListed() {
        // The login keeps the packages and does not ask for the highest VIP.
        new LoginController(null).queryVipPackage();
        StartTestSupport.waitUntil(() -> VipCache.getVipPackages() != null, 10000, "the packages kept");
        // packageList itself asserts that the two kept packages are listed.
        packageList();
    }

    @Test
    public void packageOpensCounterAndPayingEndsUnpaid() {
        assertFalse(UserSession.getInstance().hasVipPackage());
        RecyclerView list = packageList();
        View first = list.getChildAt(0);
        assertEquals("黄金会员1个月", MineTestSupport.text(first.findViewById(MineResources.Id2.package_name_tv)));
        assertEquals("钻石会员3个月",
                MineTestSupport.text(list.getChildAt(1).findViewById(MineResources.Id2.package_name_tv)));

        PayCounterActivity counter = openCounter(first);
        assertEquals("￥30.00", MineTestSupport.text(counter.findViewById(MineResources.Id2.pay_mode_realfree)));

        counter.findViewById(MineResources.Id2.pay_tv).performClick();
        // The order exists first. The static_pay report comes after the counter has handled the
        // Alipay answer, so waiting for it means handling is over.
        StartTestSupport.waitUntil(() -> !PayServices.orders().isEmpty(), 10000, "the order");
        // Let the Alipay stand-in answer and the counter handle it.
        StartTestSupport.waitUntil(() -> BackendStub.state().requests("static_pay").size() > 0, 10000,
                "the pay statistics");
        List<JSONObject> orders = PayServices.orders();
        assertEquals(1, orders.size());
        // "1" is Alipay, the default method; goodId 101 is the first package; tradeStatus 0 means
        // the order is unpaid.
        assertEquals("1", orders.get(0).getString("payType"));
        assertEquals("101", orders.get(0).getString("goodId"));
        assertEquals(0, orders.get(0).getIntValue("tradeStatus"));
        assertFalse(UserSession.getInstance().hasVipPackage());
        assertNotNull(BackendStub.state().user(MineTestSupport.PLAIN_USER));
        // The privileges are asked for at least once even when payment ends unpaid.
        assertTrue(BackendStub.state().requests("extraction_of_vip_privileges").size() >= 1);
    }

    /**
     * 微信支付 chosen at the counter; WeChat's answer (unpaid, -1) reaches WXPayEntryActivity,
     * the order stays unpaid at the stand-in and the counter reports it failed (status 2).
     */
    @Test
    public void wechatPayEndsUnpaid() {
        PayCounterActivity counter = openCounter(packageList().getChildAt(0));
        RecyclerView methods = (RecyclerView) counter.findViewById(MineResources.Id2.pay_type_list);
        View wechat = methods.getChildAt(1);
        assertEquals("微信支付", MineTestSupport.text(wechat.findViewById(MineResources.Id2.pay_mode_name)));
        // The row is chosen by a down/up pair at its centre, going through the list's touch
        // handling as a tap would. For example, a 100px-tall row at top 100 is touched at y 150.
        float x = wechat.getLeft() + wechat.getWidth() / 2f;
        float y = wechat.getTop() + wechat.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        methods.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, at the same point.
        methods.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        counter.findViewById(MineResources.Id2.pay_tv).performClick();
        Intent answer = StartTestSupport.waitForStarted(WXPayEntryActivity.class);
        // Building the activity from the captured intent delivers WeChat's answer to the app.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        StartTestSupport.waitUntil(() -> payReports("2").size() == 1, 10000, "the unpaid report");
        JSONObject order = PayServices.orders().get(0);
        assertEquals("2", order.getString("payType"));
        assertEquals(0, order.getIntValue("tradeStatus"));
        // The failed report names the order that was created.
        assertEquals(order.getString("orderId"), payReports("2").get(0).param("orderNum"));
        assertEquals("2", payReports("2").get(0).param("payType"));
        assertFalse(UserSession.getInstance().hasVipPackage());
    }

    /** Alipay answers paid (set by the test): the counter reads the new privileges back. */
    @Test
    public void paidOrderRefreshesThePrivileges() {
        // "9000" makes Alipay answer paid, and the backend marks the order paid to match.
        PayTask.setResultStatusForTests("9000");
        PayServices.setPaidForTests(true);
        assertTrue(UserSession.getInstance().getVipPrivileges().getVipList().isEmpty());
        PayCounterActivity counter = openCounter(packageList().getChildAt(0));

        counter.findViewById(MineResources.Id2.pay_tv).performClick();
        StartTestSupport.waitUntil(() -> !UserSession.getInstance().getVipPrivileges().getVipList().isEmpty(),
                10000, "the refreshed privileges");
        UserVipInfo vip = UserSession.getInstance().getVipPrivileges().getVipList().get(0);
        assertEquals(1, vip.getType());
        assertEquals("黄金会员", vip.getNewName());
        assertEquals(2, vip.getVipLable());
        assertTrue(UserSession.getInstance().isVipRoleEnabled(1003));
        // tradeStatus 1 means the order is paid at the backend.
        assertEquals(1, PayServices.orders().get(0).getIntValue("tradeStatus"));
        // The paid report settles the order the counter stored.
        StartTestSupport.waitUntil(() -> payReports("1").size() == 1
                && YSDaoMaster.getInstance().queryPayOrderList(MineTestSupport.PLAIN_USER).isEmpty(),
                10000, "the paid report");
        assertEquals(PayServices.orders().get(0).getString("orderId"), payReports("1").get(0).param("orderNum"));
    }

    /**
     * The payment went through but Alipay's answer stayed "being confirmed" (8000), which the
     * counter leaves alone; the order stays stored, and a second after the next main screen opens
     * it is checked with the stand-in, reported paid and removed.
     */
    @Test
    public void pendingOrderIsSettledByTheNextMainScreen() {
        // "8000" is the "being confirmed" answer that the counter leaves alone, so the order stays
        // stored.
        PayTask.setResultStatusForTests("8000");
        PayServices.setPaidForTests(true);
        PayCounterActivity counter = openCounter(packageList().getChildAt(0));
        counter.findViewById(MineResources.Id2.pay_tv).performClick();
        StartTestSupport.waitUntil(() -> YSDaoMaster.getInstance().queryPayOrderList(MineTestSupport.PLAIN_USER).size() == 1,
                10000, "the stored order");
        final String orderId = PayServices.orders().get(0).getString("orderId");
        assertEquals(orderId, YSDaoMaster.getInstance().queryPayOrderList(MineTestSupport.PLAIN_USER).get(0).getOrderId());
        assertTrue(payReports("1").isEmpty());
        // Before the main screen opens, the order has not been checked with the backend at all.
        assertTrue(BackendStub.state().requests("user_order_info").isEmpty());

        Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen checks the stored order a second after it opens, so the clock is moved
        // on by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartTestSupport.waitUntil(() -> payReports("1").size() == 1
                && YSDaoMaster.getInstance().queryPayOrderList(MineTestSupport.PLAIN_USER).isEmpty(),
                10000, "the settled order");
        // The order check sends the order id under a132.
        assertEquals(orderId, BackendStub.state().requests("user_order_info").get(0).param("a132"));
        StubRequest report = payReports("1").get(0);
        assertEquals(orderId, report.param("orderNum"));
        assertEquals("1", report.param("payType"));
        assertEquals("101", report.param("goodCode"));
        // The price is reported as the double 30 turned to text, "30.0".
        assertEquals("30.0", report.param("price"));
    }
}
