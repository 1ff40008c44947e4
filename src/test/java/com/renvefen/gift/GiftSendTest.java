package com.renvefen.gift;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renvefen.gift.activity.GiftSendDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.imsocket.limit.ImConstants;
import braberio.renvefen.com.inbox.InboxResourceIds;
import braberio.renvefen.com.inbox.ui.ChatActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.StubReply;
import braberio.renvefen.com.zhiyue.StartTestSupport;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sending a gift from the chat: the chat header's gift button opens GiftSendDialog on the
 * stand-in's catalogue and the user's diamonds. A gift the diamonds do not cover brings up the
 * recharge prompt and nothing is sent; one they cover is paid for at the stand-in, recorded for
 * the receiver, and the chat hands its gift message to the IM send service (the broadcast on
 * ImConstants.MESSAGE_ACTION).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZYApplication.class)
public class GiftSendTest {
    private static final long ME = 100001L;
    private static final long PEER = 100002L;
    /** The third gift of the catalogue's first page, 10 diamonds. */
    private static final int COFFEE = 1003;

    private Application app;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        app = StartTestSupport.application();
        StartTestSupport.loggedInAs(ME);
        YSDaoMaster.getInstance().initDao(app, "gift" + System.nanoTime());
    }

    @After
    public void tearDown() {
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    @Test
    public void giftTheDiamondsDoNotCoverOpensTheRechargePrompt() throws Exception {
        BackendStub.state().user(ME).put("diamonds", 5L);
        GiftSendDialog dialog = openGiftDialog("5");

        dialog.sendPages[0].findViewById(R.id.gift_2_ll).performClick();
        dialog.sendButton.performClick();
        idle();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != dialog && prompt.isShowing());
        assertTrue(hasText(prompt.getWindow().getDecorView(), app.getString(R.string.gift_msg_go_pay)));
        assertTrue(BackendStub.state().requests("gift_send_v2").isEmpty());
        assertEquals(5L, BackendStub.state().user(ME).getLongValue("diamonds"));
    }

    @Test
    public void giftTheDiamondsCoverIsPaidRecordedAndReachesThePeer() throws Exception {
        BackendStub.state().user(ME).put("diamonds", 100L);
        final GiftSendDialog dialog = openGiftDialog("100");

        dialog.sendPages[0].findViewById(R.id.gift_2_ll).performClick();
        ((EditText) dialog.findViewById(R.id.gift_num_edit)).setText("3");
        assertEquals("+30", dialog.charmValueText.getText().toString());
        dialog.sendButton.performClick();
        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "70".equals(dialog.diamondNumText.getText().toString());
            }
        });

        assertEquals(70L, BackendStub.state().user(ME).getLongValue("diamonds"));
        JSONArray received = BackendStub.state().user(PEER).getJSONArray("giftsReceived");
        JSONObject gift = received.getJSONObject(received.size() - 1);
        assertEquals(COFFEE, gift.getIntValue("code"));
        assertEquals(3, gift.getIntValue("num"));
        assertEquals(ME, gift.getLongValue("fromUserId"));
        JSONObject message = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (ImConstants.MESSAGE_ACTION.equals(intent.getAction()) && intent.getStringExtra("message") != null
                    && "10004".equals(JSONObject.parseObject(intent.getStringExtra("message")).getString("type"))) {
                message = JSONObject.parseObject(intent.getStringExtra("message"));
            }
        }
        assertEquals(COFFEE, message.getIntValue("giftCode"));
        assertEquals(3, message.getIntValue("giftNum"));
        assertEquals(PEER, message.getLongValue("toId"));
        assertEquals(gift.getString("msgId"), message.getString("msgId"));
    }

    /**
     * Opens the chat with PEER, taps the header's gift button and waits for the dialog with its
     * first page of gifts and the balance shown.
     */
    /** A catalogue with no gift yet still opens the dialog. */
    @Test
    public void emptyCatalogueStillOpensTheDialog() throws Exception {
        BackendStub.get().on("get_gift_list_V2", request -> StubReply.ok(new JSONArray()).with("allPageNum", 0));
        tapGiftInTheChat();

        pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftSendDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    private GiftSendDialog openGiftDialog(final String balance) throws Exception {
        tapGiftInTheChat();
        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog shown = ShadowDialog.getLatestDialog();
                return shown instanceof GiftSendDialog && shown.isShowing()
                        && ((GiftSendDialog) shown).sendPages[0] != null
                        && balance.equals(((GiftSendDialog) shown).diamondNumText.getText().toString());
            }
        });
        return (GiftSendDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens the chat with the peer and taps its gift button. */
    private void tapGiftInTheChat() {
        ChatActivity.start(app, "小晴", "", PEER, 1);
        Intent intent = StartTestSupport.waitForStarted(ChatActivity.class);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(InboxResourceIds.Id.dialog_sendGift_tv).performClick();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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

    /**
     * Runs the main looper until done holds (the stand-in answers on its own thread), at most 10 s.
     */
    private void pumpUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out; sends at the stand-in: " + BackendStub.state().requests("gift_send_v2").size()
                    + ", my diamonds there: " + BackendStub.state().user(ME).getLongValue("diamonds"),
                    System.currentTimeMillis() < deadline);
            idle();
            Thread.sleep(20);
        }
    }
}
