package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.List;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.ui.activity.MineDiamondActivity;
import braberio.renvefen.com.mine.ui.activity.PayCounterActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.PayServices;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * My diamonds: the screen shows the stand-in's balance and recharge packs; a pack opens the
 * pay counter as a diamond purchase, and paying there (Alipay, whose stand-in answers unpaid)
 * leaves a diamond order unpaid and the balance as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class MineDiamondTest {

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        // This balance of 120 must be the same after the unpaid recharge.
        BackendStub.state().user(MineTestSupport.PLAIN_USER).put("diamonds", 120L);
        // The counter keeps its order in the user's database, which the login opens.
        YSDaoMaster.getInstance().initDao(StartTestSupport.application(), "diamond" + System.nanoTime());
    }

    @After
    public void tearDown() {
        // The database is closed before the reset, as the counterpart of initDao.
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    @Test
    public void balanceAndPacksShowAndRechargeStaysUnpaid() {
        final MineDiamondActivity diamonds = Robolectric.buildActivity(MineDiamondActivity.class).setup().get();
        final RecyclerView packs = (RecyclerView) diamonds.findViewById(MineResources.Id2.diamond_pay_recyc);
        // getChildCount is checked too, because the adapter can report 4 before the rows are laid
        // out and findable.
        StartTestSupport.waitUntil(() -> "120".equals(MineTestSupport.text(diamonds.findViewById(MineResources.Id2.diamond_num_tv)))
                && packs.getAdapter().getItemCount() == 4 && packs.getChildCount() == 4, 10000, "the balance and packs");
        // Prices show with one decimal and 元, so 6 reads "6.0元".
        assertEquals("60钻", MineTestSupport.text(packs.getChildAt(0).findViewById(MineResources.Id2.diamond_num_tv)));
        assertEquals("6.0元", MineTestSupport.text(packs.getChildAt(0).findViewById(MineResources.Id2.diamond_money_tv)));
        View discounted = packs.getChildAt(1);
        assertEquals("24.0元", MineTestSupport.text(discounted.findViewById(MineResources.Id2.diamond_money_tv)));
        // The second pack is discounted: 24.0元 against an ordinary price of 30.
        assertEquals("30", MineTestSupport.text(discounted.findViewById(MineResources.Id2.diamond_ordinal_price_tv)));

        // A click on the row's price view opens the counter.
        discounted.findViewById(MineResources.Id2.diamond_money_tv).performClick();
        Intent toCounter = StartTestSupport.waitForStarted(PayCounterActivity.class);
        // Type 3 marks a diamond purchase. The 0 default makes a missing extra fail this check.
        assertEquals(3, toCounter.getIntExtra("PAY_COUNTER_PAGE_TYPE", 0));
        PayCounterActivity counter = Robolectric.buildActivity(PayCounterActivity.class, toCounter).setup().get();
        // The counter shows the pack's amount with two decimals and ￥, so 24.0 reads "￥24.00".
        assertEquals("￥24.00", MineTestSupport.text(counter.findViewById(MineResources.Id2.pay_mode_realfree)));
        final RecyclerView methods = (RecyclerView) counter.findViewById(MineResources.Id2.pay_type_list);
        // The pay button is pressed only after the four methods have loaded.
        StartTestSupport.waitUntil(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() == 4,
                10000, "the pay methods");

        counter.findViewById(MineResources.Id2.pay_tv).performClick();
        // static_pay is sent by the pay click. The orders are read once it has arrived.
        StartTestSupport.waitUntil(() -> BackendStub.state().requests("static_pay").size() > 0, 10000,
                "the pay statistics");
        List<JSONObject> orders = PayServices.orders();
        assertEquals(1, orders.size());
        // tradeStatus 0 means unpaid, as the Alipay stub answers.
        assertEquals(0, orders.get(0).getIntValue("tradeStatus"));
        // pay_order and pay_order_yl share a path; the order came from the diamond page (a262 3).
        String orderPath = URI.create(UrlManager.getInstance().getServiceUrl("pay_order")).getPath();
        assertEquals("3", BackendStub.state().requestsAt(orderPath).get(0).param("a262"));
        // Nothing was paid, so the balance is still the 120 set in setUp.
        assertEquals(120L, BackendStub.state().user(MineTestSupport.PLAIN_USER).getLongValue("diamonds"));
    }
}
