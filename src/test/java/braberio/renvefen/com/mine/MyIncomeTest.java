package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.renvefen.gift.GiftResourceIds;
import com.renvefen.gift.activity.BillExchangeActivity;
import com.renvefen.gift.activity.ZFBExchangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.mine.ui.activity.MyIncomeActivity;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * My income: the screen shows the coupons of the stand-in; the phone-bill withdrawal it opens
 * shows the amounts of the stand-in's settings and answers a bad phone number with its toast and
 * files nothing, and the Alipay one refuses an amount below the minimum the income screen takes
 * from the system parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class MyIncomeTest {

    /** A seed woman, with a bound phone. */
    private static final long WOMAN = 100001L;

    /**
     * Built visible in setUp, so the tests can click its rows and read its views.
     */
    private MyIncomeActivity income;

    @Before
    public void setUp() throws Exception {
        // Signed in before the prefs are written and the screen is built, so the screen starts
        // with this user.
        MineTestSupport.signIn(WOMAN);
        // The first test waits for exactly "5000" followed by the coupon-point unit, so this
        // number and that expectation change together.
        BackendStub.state().user(WOMAN).put("coupons", 5000);
        // As the start's configuration fetch leaves them from the stand-in's settings: the Alipay
        // exchange on, 10 yuan at least.
        PrefsFacade.putBoolean2("ali_red_exchange_key", true);
        // The Alipay test's expected toast names this same 10, so a different enumValue breaks
        // that test.
        PrefsFacade.putString2("user_profit_exchange", "[{\"enumCode\":\"exchange_one_limit\",\"enumValue\":\"10\"}]");
        // Copied from the stub's own systemParams, so the bill screen offers the stub's amounts.
        // The test expects six of them, from "10元" to "200元".
        PrefsFacade.putString2("bill_num_option", BackendStub.state().config().getJSONObject("systemParams")
                .getJSONArray("bill_num_option").toJSONString());
        // setup() runs create, start and resume. visible() attaches the window, so clicks reach
        // the views.
        income = Robolectric.buildActivity(MyIncomeActivity.class).setup().visible().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void billWithdrawalWithBadPhoneGetsItsToast() {
        // Built from the resource rather than a literal, so the expectation follows the app's unit
        // string.
        final String all = "5000" + income.getString(MineResources.StringIds.mine_msg_coupon_point);
        // The coupons arrive asynchronously; the wait gives up after 5000 ms.
        StartTestSupport.waitUntil(() -> all.equals(income.allText.getText().toString()), 5000, "the income");

        income.findViewById(MineResources.Id2.income_exchange_bill_ll).performClick();
        // The click only records the intent; the bill screen is built from that intent.
        Intent started = StartTestSupport.waitForStarted(BillExchangeActivity.class);
        BillExchangeActivity bill = Robolectric.buildActivity(BillExchangeActivity.class, started).setup().get();
        // The amounts of the stand-in's settings, three to a row.
        final RecyclerView amounts = (RecyclerView) bill.findViewById(GiftResourceIds.ViewIds.bill_recycler);
        // Six children means every amount is bound: two rows of three.
        StartTestSupport.waitUntil(() -> amounts.getChildCount() == 6, 5000, "the amounts");
        assertEquals("10元", MineTestSupport.text(amounts.getChildAt(0).findViewById(GiftResourceIds.ViewIds.bill_range_tv)));
        assertEquals("200元", MineTestSupport.text(amounts.getChildAt(5).findViewById(GiftResourceIds.ViewIds.bill_range_tv)));
        ((EditText) bill.findViewById(GiftResourceIds.ViewIds.phone_et)).setText("1380000");
        // A 7-digit number must be stopped by the phone check before anything is filed.
        bill.findViewById(GiftResourceIds.ViewIds.wx_exchange_submit_tv).performClick();

        StartTestSupport.waitForToast(bill.getString(GiftResourceIds.StringIds.pls_correct_phone_number));
        // exchange_check may have made the list; nothing was filed in it.
        JSONArray exchanges = BackendStub.state().user(WOMAN).getJSONArray("exchanges");
        assertTrue(exchanges == null || exchanges.isEmpty());
    }

    /**
     * After a bill withdrawal went through and its prompt was confirmed, the highlight is gone: a
     * second submit asks for an amount and files nothing more.
     */
    @Test
    public void billWithdrawalAfterASuccessAsksForAnAmountAgain() {
        income.findViewById(MineResources.Id2.income_exchange_bill_ll).performClick();
        Intent started = StartTestSupport.waitForStarted(BillExchangeActivity.class);
        BillExchangeActivity bill = Robolectric.buildActivity(BillExchangeActivity.class, started).setup().get();
        final RecyclerView amounts = (RecyclerView) bill.findViewById(GiftResourceIds.ViewIds.bill_recycler);
        StartTestSupport.waitUntil(() -> amounts.getChildCount() == 6, 5000, "the amounts");
        // The first amount is tapped with a down and up pair at its centre. getLeft and getTop are
        // relative to the list, which is the frame the list's own touch events use.
        View first = amounts.getChildAt(0);
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        amounts.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, well inside a tap rather than a long press.
        amounts.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        EditText phone = (EditText) bill.findViewById(GiftResourceIds.ViewIds.phone_et);
        // Eleven digits, unlike the first test's seven, so the phone check passes.
        phone.setText("13800000000");
        bill.findViewById(GiftResourceIds.ViewIds.wx_exchange_submit_tv).performClick();
        // The PromptDialog is the success answer; the filing goes through the stub, hence the
        // longer 10 s wait.
        StartTestSupport.waitUntil(() -> StartTestSupport.showingDialog() instanceof PromptDialog, 10000, "the answer");
        assertEquals(1, BackendStub.state().user(WOMAN).getJSONArray("exchanges").size());
        // textView20 on the prompt is clicked as its confirm.
        StartTestSupport.showingDialog().findViewById(ResourceIds.IdRes.textView20).performClick();

        // The same valid number again, so only the amount can stop the second submit.
        phone.setText("13800000000");
        bill.findViewById(GiftResourceIds.ViewIds.wx_exchange_submit_tv).performClick();

        StartTestSupport.waitForToast(bill.getString(GiftResourceIds.StringIds.gift_error_bill_exchange_tips));
        // Still one entry: the second submit filed nothing.
        assertEquals(1, BackendStub.state().user(WOMAN).getJSONArray("exchanges").size());
    }

    @Test
    public void alipayWithdrawalBelowTheMinimumGetsItsToast() {
        income.findViewById(MineResources.Id2.income_exchange_zfb_ll).performClick();
        Intent started = StartTestSupport.waitForStarted(ZFBExchangeActivity.class);
        ZFBExchangeActivity alipay = Robolectric.buildActivity(ZFBExchangeActivity.class, started).setup().get();
        ((EditText) alipay.findViewById(GiftResourceIds.ViewIds.wx_exchange_input_et)).setText("5");
        // Account and name are filled, so the amount is the only thing wrong.
        alipay.accountEdit.setText("lin@example.com");
        alipay.accountNameEdit.setText("林小雨");
        alipay.findViewById(GiftResourceIds.ViewIds.wx_exchange_submit_tv).performClick();

        // The literal contains the 10 from setUp; the two change together.
        StartTestSupport.waitForToast("单笔金额不得小于10元");
        JSONArray exchanges = BackendStub.state().user(WOMAN).getJSONArray("exchanges");
        assertTrue(exchanges == null || exchanges.isEmpty());
    }
}
