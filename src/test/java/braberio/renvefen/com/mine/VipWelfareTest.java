package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.mine.ui.activity.ExchangeFeeActivity;
import braberio.renvefen.com.mine.ui.activity.LoginRecordActivity;
import braberio.renvefen.com.mine.ui.activity.NewExchangeFeeActivity;
import braberio.renvefen.com.mine.ui.activity.NewExchangeFeeTransitionActivity;
import braberio.renvefen.com.mine.ui.activity.OpenVipActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The phone-fee welfare: from the VIP page's exchange row a user with a running grant reaches
 * the welfare screen (its login days one tap away), chooses the grant and has a month's fee sent to
 * a phone number; the number is checked first, and a user without a grant is told so. A user of the
 * older activity (a running VIP package, no grant) claims the package's fee on the older screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VipWelfareTest {

    /**
     * The grant's id in the backend, which the welfare screen must pass on as "exchangeId" and the
     * claim history must record as "grantId".
     */
    private static final long GRANT_ID = 7L;

    @Before
    public void setUp() throws Exception {
        // The sign-in comes before the database so the welfare screens find a user session when
        // they open.
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        // The nanoTime suffix gives each test a database of its own, so rows written by one test
        // never reach the next.
        YSDaoMaster.getInstance().initDao(StartTestSupport.application(), "welfare" + System.nanoTime());
    }

    @After
    public void tearDown() {
        // The database is closed before the shared teardown so the next test's initDao opens a new
        // one.
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    /** Gives the user a grant being claimed, none of it claimed yet, and two login days. */
    private static JSONObject grantWelfare() {
        JSONObject user = BackendStub.state().user(MineTestSupport.PLAIN_USER);
        // JSONObject(true) keeps insertion order. Status 1 with exchangeNum 0 means the grant is
        // running and nothing has been claimed from it yet.
        JSONObject grant = new JSONObject(true).fluentPut("id", GRANT_ID).fluentPut("status", 1)
                .fluentPut("createTime", "2024-03-01 10:00:00").fluentPut("exchangeNum", 0).fluentPut("months", 12);
        // The backend's state is changed under its own lock, the same lock the assertions take
        // when they read it back.
        synchronized (BackendStub.state()) {
            user.put("vipExchanges", new JSONArray().fluentAdd(grant));
            user.put("loginDays", new JSONArray().fluentAdd("2024-03-01").fluentAdd("2024-03-02"));
        }
        // The caller reads exchangeNum from this object after the claim, so it must be the
        // instance stored in the user's list.
        return grant;
    }

    /** Taps the exchange row of the VIP page. */
    private static void tapExchangeRow() {
        final OpenVipActivity vipPage = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        // The row is not present right after setup, so the test polls for it for up to 10 s before
        // tapping.
        StartTestSupport.waitUntil(() -> vipPage.findViewById(MineResources.Id2.exchange_fee_rl) != null, 10000,
                "the VIP page");
        vipPage.findViewById(MineResources.Id2.exchange_fee_rl).performClick();
    }

    private static NewExchangeFeeActivity exchangeScreen(Intent intent) {
        return Robolectric.buildActivity(NewExchangeFeeActivity.class, intent).setup().get();
    }

    @Test
    public void grantIsChosenAndAMonthIsSentToThePhone() {
        JSONObject grant = grantWelfare();
        tapExchangeRow();
        Intent toTransition = StartTestSupport.waitForStarted(NewExchangeFeeTransitionActivity.class);
        final NewExchangeFeeTransitionActivity transition =
                Robolectric.buildActivity(NewExchangeFeeTransitionActivity.class, toTransition).setup().get();
        final View loginDays = transition.findViewById(ResourceIds.IdRes.baselayout_tv_right_yunqi);
        // The grant has loaded only when one card sits in topLayout and both the rule text and the
        // login-days button are showing.
        StartTestSupport.waitUntil(() -> transition.topLayout.getChildCount() == 1
                && transition.ruleText.getVisibility() == View.VISIBLE
                && loginDays.getVisibility() == View.VISIBLE, 10000, "the grant");
        // With a single grant, that grant comes preselected, so no tap is needed to choose it.
        assertTrue(transition.exchangeStatusList.get(0).isHasSelect());

        loginDays.performClick();
        Intent toRecord = StartTestSupport.waitForStarted(LoginRecordActivity.class);
        final LoginRecordActivity record = Robolectric.buildActivity(LoginRecordActivity.class, toRecord).setup().get();
        // "2" is the count of the two login days that grantWelfare gives the user.
        StartTestSupport.waitUntil(() -> "2".equals(MineTestSupport.text(record.findViewById(MineResources.Id2.alr_countday_tv))),
                10000, "the login days");

        // The rule text moves on to the exchange screen, carrying the selected grant's id.
        transition.ruleText.performClick();
        Intent toExchange = StartTestSupport.waitForStarted(NewExchangeFeeActivity.class);
        assertEquals(GRANT_ID, toExchange.getLongExtra("exchangeId", -1));
        NewExchangeFeeActivity exchange = exchangeScreen(toExchange);
        exchange.numberEdit.setText("13812345678");
        exchange.findViewById(MineResources.Id2.anef_exchange_bt).performClick();
        // The PromptDialog is the only sign that the backend has answered.
        StartTestSupport.waitUntil(() -> StartTestSupport.showingDialog() instanceof PromptDialog, 10000, "the answer");
        assertTrue(StartTestSupport.visibleTexts(exchange).contains("提交成功，话费会自动充值到您填写的手机号中"));
        synchronized (BackendStub.state()) {
            // One claim raises exchangeNum from 0 to 1 and adds exactly one history entry, which
            // ties the phone number to the grant.
            assertEquals(1, grant.getIntValue("exchangeNum"));
            JSONArray history = BackendStub.state().user(MineTestSupport.PLAIN_USER).getJSONArray("vipExchangeHistory");
            assertEquals(1, history.size());
            assertEquals("13812345678", history.getJSONObject(0).getString("phone"));
            assertEquals(GRANT_ID, history.getJSONObject(0).getLongValue("grantId"));
        }
    }

    @Test
    public void emptyOrBadPhoneIsRefusedBeforeSending() {
        grantWelfare();
        NewExchangeFeeActivity exchange = exchangeScreen(
                new Intent(StartTestSupport.application(), NewExchangeFeeActivity.class).putExtra("exchangeId", GRANT_ID));
        EditText phone = exchange.numberEdit;
        View submit = exchange.findViewById(MineResources.Id2.anef_exchange_bt);

        // An empty number is refused with the first toast.
        submit.performClick();
        StartTestSupport.waitForToast("请输入手机号码");
        // Seven digits give a different toast from an empty field.
        phone.setText("1381234");
        submit.performClick();
        StartTestSupport.waitForToast("请正确填写您的手机号");
        // Neither refusal sends a submit request to the backend.
        assertTrue(BackendStub.state().requests("submit_new_vip_exchange").isEmpty());
    }

    @Test
    public void vipHolderWithoutGrantClaimsOnTheOlderScreen() {
        // This user has a running package but no vipExchanges, which sends the exchange row to the
        // older screen.
        JSONObject user = BackendStub.state().user(MineTestSupport.PLAIN_USER);
        synchronized (BackendStub.state()) {
            user.put("vipPackages", JSONArray.parseArray(
                    "[{\"type\": 1, \"newName\": \"钻石会员\", \"endTime\": \"2035-12-31 23:59:59\"}]"));
        }
        tapExchangeRow();
        Intent toExchange = StartTestSupport.waitForStarted(ExchangeFeeActivity.class);
        final ExchangeFeeActivity exchange = Robolectric.buildActivity(ExchangeFeeActivity.class, toExchange).setup().get();
        ((EditText) exchange.findViewById(MineResources.Id2.edit_phone)).setText("13812345678");
        exchange.findViewById(MineResources.Id2.exchange_bt).performClick();
        // The test waits for both the message and the session's VIP list. The list must hold the
        // one package before the claim is checked.
        StartTestSupport.waitUntil(() -> "您已成为钻石会员，可领取话费奖励".equals(MineTestSupport.text(exchange.feeMessageView))
                && UserSession.getInstance().getVipPrivileges().getVipList().size() == 1, 10000, "the claim");
        synchronized (BackendStub.state()) {
            JSONArray claims = user.getJSONArray("vipFeeExchanges");
            assertEquals(1, claims.size());
            assertEquals("13812345678", claims.getJSONObject(0).getString("phone"));
        }
    }

    @Test
    public void userWithoutGrantIsToldSo() {
        // With neither a grant nor a package, the tap only shows a toast and opens no screen.
        tapExchangeRow();
        StartTestSupport.waitForToast("您还没有参加活动，不能领取话费");
    }
}
