package braberio.renvefen.com.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.event.ChatCmdEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.view.ChatEndDialog;
import braberio.renvefen.com.framework.view.VChatEndDialog;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.inbox.ui.VChatActivity;
import braberio.renvefen.com.nearby.ResourceIds;
import braberio.renvefen.com.nearby.ui.vchat.VChatAllFragment;
import braberio.renvefen.com.nearby.ui.widget.ReceiveVChatDialog;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The paid chat (蜜聊) between a man and a hostess, each side with the app's real
 * screens and the other side on the IM stand-in: he asks from the hostess list, she accepts (6004),
 * the chat starts and is charged a minute at a time from his diamonds on the backend stand-in, and
 * his ending brings up the rating dialog; a refusal (6005) brings up the failure dialog; she gets
 * the request dialog, accepts, and the end of the chat brings up her earnings dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class VChatSessionTest {

    /** 周俊, a seed man. */
    private static final String MAN_ACCOUNT = StartTestSupport.SEED_ACCOUNT;
    private static final long MAN = StartTestSupport.SEED_USER_ID;
    /** 林小雨, a seed hostess (10 diamonds a minute, the stand-in's default price). */
    private static final String HOSTESS_ACCOUNT = "13800000001";
    private static final String HOSTESS_PASSWORD = "yu2468";
    private static final long HOSTESS = 100001L;
    private static final int PRICE = 10;

    private VChatTestSupport im;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        im = new VChatTestSupport();
    }

    @After
    public void tearDown() {
        im.tearDown();
    }

    @Test
    public void acceptedChatIsChargedPerMinuteAndEndsWithRating() throws Exception {
        BackendStub.state().user(MAN).put("diamonds", 100L);
        im.logIn(MAN_ACCOUNT, StartTestSupport.SEED_PASSWORD, MAN);
        im.peerLogIn(HOSTESS, HOSTESS_PASSWORD);
        FragmentActivity list = openHostessList();
        clickChatOn(list);

        // The request (6002) reaches her; she accepts.
        im.pumpUntil(() -> !im.commands(MAN, 6002).isEmpty());
        assertEquals(String.valueOf(HOSTESS), im.commands(MAN, 6002).get(0).getString("toId"));
        im.peerSends(MAN, 6004, 0, 0, null);

        // The chat starts on the stand-in (first minute charged), 6007 goes to her, the chat
        // screen opens.
        im.pumpUntil(() -> !im.commands(MAN, 6007).isEmpty());
        assertEquals(100L - PRICE, diamonds());
        Intent intent = im.started(VChatActivity.class);
        VChatActivity chat = Robolectric.buildActivity(VChatActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, chat.timeOutLayout.getVisibility());

        // A minute on: the heartbeats go both ways every 20 s, then the minute is charged.
        for (int i = 0; i < 3; i++) {
            final int beats = im.commands(HOSTESS, 6009).size();
            idleFor(20);
            im.pumpUntil(() -> im.commands(HOSTESS, 6009).size() > beats);
        }
        idleFor(2);
        im.pumpUntil(() -> BackendStub.state().requests("vchat_deduction").size() == 1);
        im.pumpUntil(() -> diamonds() == 100L - 2 * PRICE);
        // The header shows the balance the charge left.
        im.pumpUntil(() -> "钻石：80".equals(chat.diamondsView.getText().toString()));

        // He ends it: 6006 to her, and his rating dialog.
        chat.findViewById(InboxResourceIds.Id.avchat_end_tv).performClick();
        im.pumpUntil(() -> StartTestSupport.showingDialog() instanceof VChatEndDialog);
        Dialog rating = StartTestSupport.showingDialog();
        assertEquals("聊天结束,花费20钻石,余额为80钻石。请对本次聊天做出评价",
                ((TextView) rating.findViewById(IdRes.end_tips_tv)).getText().toString());
        im.pumpUntil(() -> im.commands(MAN, 6006).size() == 1);
        assertEquals(String.valueOf(HOSTESS), im.commands(MAN, 6006).get(0).getString("toId"));

        rating.findViewById(IdRes.mark_good_btn).performClick();
        im.pumpUntil(() -> BackendStub.state().requests("vchat_mark").size() == 1);
        // Her service counts the chat and the good mark (score 80 + 1).
        JSONObject service = BackendStub.state().user(HOSTESS).getJSONObject("chatting");
        im.pumpUntil(() -> service.getIntValue("score") == 81);
        assertEquals(1, service.getIntValue("num"));
    }

    @Test
    public void refusedRequestShowsTheFailureDialog() throws Exception {
        BackendStub.state().user(MAN).put("diamonds", 100L);
        im.logIn(MAN_ACCOUNT, StartTestSupport.SEED_PASSWORD, MAN);
        im.peerLogIn(HOSTESS, HOSTESS_PASSWORD);
        FragmentActivity list = openHostessList();
        clickChatOn(list);
        im.pumpUntil(() -> !im.commands(MAN, 6002).isEmpty());

        im.peerSends(MAN, 6005, 0, 0, null);

        im.pumpUntil(() -> StartTestSupport.showingDialog() instanceof PromptDialog);
        assertTrue(StartTestSupport.visibleTexts(list).toString(),
                StartTestSupport.visibleTexts(list).contains(list.getString(ResourceIds.StringIds.vchat_refuse_msg)));
        assertTrue(BackendStub.state().requests("vchat_request_start_chat").isEmpty());
        assertEquals(100L, diamonds());
    }

    /** A busy from another user (a robot he called before, as its timer posts it) leaves his call to her going. */
    @Test
    public void busyFromAnotherUserLeavesTheAskedChatGoing() throws Exception {
        BackendStub.state().user(MAN).put("diamonds", 100L);
        im.logIn(MAN_ACCOUNT, StartTestSupport.SEED_PASSWORD, MAN);
        im.peerLogIn(HOSTESS, HOSTESS_PASSWORD);
        clickChatOn(openHostessList());
        im.pumpUntil(() -> !im.commands(MAN, 6002).isEmpty());

        EventBus.getDefault().post(new ChatCmdEvent(MAN, 100002L, 6008, 0, null, 0));
        im.peerSends(MAN, 6004, 0, 0, null);

        im.pumpUntil(() -> !im.commands(MAN, 6007).isEmpty());
        assertEquals(100L - PRICE, diamonds());
    }

    @Test
    public void hostessAcceptsAndSeesHerEarningsAtTheEnd() throws Exception {
        im.logIn(HOSTESS_ACCOUNT, HOSTESS_PASSWORD, HOSTESS);
        im.peerLogIn(MAN, StartTestSupport.SEED_PASSWORD);

        // His request (the session is her chat id).
        im.peerSends(HOSTESS, 6002, HOSTESS, 0, null);
        im.pumpUntil(() -> StartTestSupport.showingDialog() instanceof ReceiveVChatDialog);
        StartTestSupport.showingDialog().findViewById(ResourceIds.ViewIds.receiver_btn).performClick();
        im.pumpUntil(() -> !im.commands(HOSTESS, 6004).isEmpty());
        assertEquals(String.valueOf(MAN), im.commands(HOSTESS, 6004).get(0).getString("toId"));

        // His app started the chat (record 7) and tells her: her chat screen opens.
        im.peerSends(HOSTESS, 6007, HOSTESS, 7, null);
        Intent intent = im.started(VChatActivity.class);
        VChatActivity chat = Robolectric.buildActivity(VChatActivity.class, intent).setup().get();
        assertEquals(String.valueOf(MAN), String.valueOf(chat.chatId));
        assertEquals(View.VISIBLE, chat.timeOutLayout.getVisibility());

        // He ends it, sending what the stand-in answered him.
        JSONObject end = new JSONObject().fluentPut("id", 7).fluentPut("flag", 1).fluentPut("nickName", "周俊")
                .fluentPut("times", 65).fluentPut("couponsNumber", 20).fluentPut("money", "2.00");
        im.peerSends(HOSTESS, 6006, HOSTESS, 7, end.toJSONString());
        im.pumpUntil(() -> StartTestSupport.showingDialog() instanceof ChatEndDialog);
        Dialog benefit = StartTestSupport.showingDialog();
        assertEquals("聊天时长：00:01:05", ((TextView) benefit.findViewById(IdRes.vchat_time_tv)).getText().toString());
        assertEquals("聊天结束，聊天收益20礼券点，可兑换人民币约2.00元",
                ((TextView) benefit.findViewById(IdRes.benefit_info_tv)).getText().toString());
    }

    /** The chat screen shows her distance also on a device whose decimal mark is a comma. */
    @Test
    public void chatScreenShowsHerDistanceOnADeviceWithADecimalComma() throws Exception {
        im.logIn(MAN_ACCOUNT, StartTestSupport.SEED_PASSWORD, MAN);
        // She is in his city, 1549 m away.
        BackendStub.state().user(HOSTESS).fluentPut("pointCity", UserSession.getInstance().getCityId())
                .fluentPut("distance", 1549);
        Locale saved = Locale.getDefault();
        RuntimeEnvironment.setQualifiers("de-rDE");
        try {
            VChatActivity.launch(StartTestSupport.application(), "林小雨", "", HOSTESS, 1);
            Intent intent = im.started(VChatActivity.class);
            final VChatActivity chat = Robolectric.buildActivity(VChatActivity.class, intent).setup().get();
            final String km = chat.getString(InboxResourceIds.StringIds.dis_company);
            im.pumpUntil(() -> chat.distanceView.getText().toString().endsWith(km));
            assertEquals(View.VISIBLE, chat.distanceLayout.getVisibility());
        } finally {
            Locale.setDefault(saved);
        }
    }

    private FragmentActivity openHostessList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VChatAllFragment list = new VChatAllFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        return host;
    }

    /** Taps "chat" on the first row of the list, the seed hostess 林小雨. */
    private void clickChatOn(FragmentActivity host) throws Exception {
        final RecyclerView recycler = (RecyclerView) host.findViewById(ResourceIds.ViewIds.vChat_all_recycler);
        im.pumpUntil(() -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 720, 1280);
            return recycler.getChildCount() > 0;
        });
        recycler.getChildAt(0).findViewById(ResourceIds.ViewIds.start_btn).performClick();
    }

    private static long diamonds() {
        return BackendStub.state().user(MAN).getLongValue("diamonds");
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
