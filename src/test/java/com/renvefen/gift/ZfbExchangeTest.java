package com.renvefen.gift;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renvefen.gift.activity.ExchangeRecordActivity;
import com.renvefen.gift.activity.ZFBExchangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.StubReply;
import braberio.renvefen.com.zhiyue.StartTestSupport;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Alipay exchange of the income: the screen shows the balance the stand-in holds (100
 * yuan of coupons), refuses an empty account with the code's toast, and an exchange with account
 * and name takes the coupons at the stand-in and shows up in the exchange records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZYApplication.class)
public class ZfbExchangeTest {
    private static final long ME = 100001L;

    private ZFBExchangeActivity screen;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        StartTestSupport.loggedInAs(ME);
        YSDaoMaster.getInstance().initDao(StartTestSupport.application(), "zfb" + System.nanoTime());
        // The screen shows 100 coupons per yuan: 10000 coupons appear as "100元", and a 50-yuan
        // exchange leaves 5000 ("50元").
        BackendStub.state().user(ME).put("coupons", 10000L);
        screen = Robolectric.buildActivity(ZFBExchangeActivity.class,
                new Intent(StartTestSupport.application(), ZFBExchangeActivity.class)).setup().get();
        // Every test waits for this balance, so the first screen's balance request has finished
        // before it begins.
        StartTestSupport.waitUntil(() -> "100元".equals(text(GiftResourceIds.ViewIds.wx_exchange_allMoney_tv)),
                10000, "the balance");
    }

    @After
    public void tearDown() {
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    @Test
    public void emptyAccountIsRefused() {
        type(GiftResourceIds.ViewIds.wx_exchange_input_et, "50");
        screen.findViewById(GiftResourceIds.ViewIds.wx_exchange_submit_tv).performClick();

        StartTestSupport.waitForToast(screen.getString(GiftResourceIds.StringIds.gift_msg_zfb_account_input_empty_error));
        assertNull(BackendStub.state().user(ME).getJSONArray("exchanges"));
    }

    @Test
    public void exchangeTakesTheCouponsAndIsListedInTheRecords() {
        type(GiftResourceIds.ViewIds.wx_exchange_input_et, "50");
        type(GiftResourceIds.ViewIds.zfb_account_et, "lin@example.com");
        type(GiftResourceIds.ViewIds.zfb_namme_et, "林小雨");
        screen.findViewById(GiftResourceIds.ViewIds.wx_exchange_submit_tv).performClick();

        StartTestSupport.waitUntil(() -> "50元".equals(text(GiftResourceIds.ViewIds.wx_exchange_allMoney_tv)),
                10000, "the new balance");
        // 50 yuan × 100 = 5000 coupons taken out of 10000.
        assertEquals(5000L, BackendStub.state().user(ME).getLongValue("coupons"));
        JSONArray exchanges = BackendStub.state().user(ME).getJSONArray("exchanges");
        JSONObject exchange = exchanges.getJSONObject(0);
        assertEquals(3, exchange.getIntValue("exchangeType"));
        assertEquals("lin@example.com", exchange.getString("account"));
        assertEquals("林小雨", exchange.getString("accountName"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(hasText(prompt.getWindow().getDecorView(), screen.getString(GiftResourceIds.StringIds.gift_apply_exchange_succ)));

        final ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        StartTestSupport.waitUntil(() -> records.recordList.getChildCount() == 1, 10000, "the record");
        // The row may already be counted before its texts are bound; idling runs what is still
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = (TextView) records.recordList.getChildAt(0).findViewById(GiftResourceIds.ViewIds.exchange_record_count_tv);
        assertEquals(exchange.getString("subject"), count.getText().toString());
    }

    /**
     * The balance request of a newly opened screen fails; an exchange the stand-in accepts still
     * ends in the success prompt.
     */
    @Test
    public void exchangeWithoutTheBalanceStillEndsInTheSuccessPrompt() {
        // Set before the new screen is built, so only this screen's balance request fails; the one
        // from setUp has already loaded.
        BackendStub.get().on("exchange_check", request -> StubReply.error(500, "系统繁忙"));
        screen = Robolectric.buildActivity(ZFBExchangeActivity.class,
                new Intent(StartTestSupport.application(), ZFBExchangeActivity.class)).setup().get();
        type(GiftResourceIds.ViewIds.wx_exchange_input_et, "50");
        type(GiftResourceIds.ViewIds.zfb_account_et, "lin@example.com");
        type(GiftResourceIds.ViewIds.zfb_namme_et, "林小雨");
        screen.findViewById(GiftResourceIds.ViewIds.wx_exchange_submit_tv).performClick();

        final String success = screen.getString(GiftResourceIds.StringIds.gift_apply_exchange_succ);
        // No balance wait here: the balance never loads, so the success prompt is the only sign
        // the exchange went through.
        StartTestSupport.waitUntil(() -> StartTestSupport.showingDialog() != null
                && hasText(StartTestSupport.showingDialog().getWindow().getDecorView(), success), 10000, "the success prompt");
        assertEquals(5000L, BackendStub.state().user(ME).getLongValue("coupons"));
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
