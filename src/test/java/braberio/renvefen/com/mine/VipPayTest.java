package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

import java.util.List;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.mine.ui.activity.OpenVipPackageActivity;
import braberio.renvefen.com.mine.ui.activity.PayCounterActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.PayServices;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * J57 with J58: a user without VIP sees the stand-in's VIP packages, choosing one opens the pay
 * counter with its price, and paying there (Alipay, whose stand-in answers unpaid) leaves the
 * order unpaid at the stand-in and the user still without VIP.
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
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    @Test
    public void packageOpensCounterAndPayingEndsUnpaid() {
        assertFalse(UserSession.getInstance().hasVipPackage());
        OpenVipPackageActivity packages = Robolectric.buildActivity(OpenVipPackageActivity.class).setup().get();
        final RecyclerView list = packages.packageList;
        StartTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.getChildCount() == 2, 10000, "the VIP packages");
        View first = list.getChildAt(0);
        assertEquals("黄金会员1个月", MineTestSupport.text(first.findViewById(MineResources.Id2.package_name_tv)));
        assertEquals("钻石会员3个月",
                MineTestSupport.text(list.getChildAt(1).findViewById(MineResources.Id2.package_name_tv)));

        first.findViewById(MineResources.Id2.package_info_rl).performClick();
        Intent toCounter = StartTestSupport.waitForStarted(PayCounterActivity.class);
        assertEquals(30.0, toCounter.getDoubleExtra("PAY_COUNTER_PRICE", 0), 0.001);

        PayCounterActivity counter = Robolectric.buildActivity(PayCounterActivity.class, toCounter).setup().get();
        assertEquals("￥30.00", MineTestSupport.text(counter.findViewById(MineResources.Id2.pay_mode_realfree)));
        final RecyclerView methods = (RecyclerView) counter.findViewById(MineResources.Id2.pay_type_list);
        StartTestSupport.waitUntil(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() == 4,
                10000, "the pay methods");

        counter.findViewById(MineResources.Id2.pay_tv).performClick();
        StartTestSupport.waitUntil(() -> !PayServices.orders().isEmpty(), 10000, "the order");
        // Let the Alipay stand-in answer and the counter handle it.
        StartTestSupport.waitUntil(() -> BackendStub.state().requests("static_pay").size() > 0, 10000,
                "the pay statistics");
        List<JSONObject> orders = PayServices.orders();
        assertEquals(1, orders.size());
        assertEquals("1", orders.get(0).getString("payType"));
        assertEquals("101", orders.get(0).getString("goodId"));
        assertEquals(0, orders.get(0).getIntValue("tradeStatus"));
        assertFalse(UserSession.getInstance().hasVipPackage());
        assertNotNull(BackendStub.state().user(MineTestSupport.PLAIN_USER));
        assertTrue(BackendStub.state().requests("extraction_of_vip_privileges").size() >= 1);
    }
}
