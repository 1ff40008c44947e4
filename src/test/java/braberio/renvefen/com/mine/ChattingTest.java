package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.nearby.ResourceIds;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.mine.ui.activity.MineReleaseChattingActivity;
import braberio.renvefen.com.nearby.ui.vchat.VChatAllFragment;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The paid chat from both sides: a man whose diamonds do not cover a chat is sent to
 * recharge by the pre-check, and a hostess cannot publish her service at a price above the range
 * the server allows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChattingTest {

    /** 林小雨, a seed hostess. */
    private static final long HOSTESS = 100001L;

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void preCheckWithoutDiamondsOpensDiamondPrompt() throws Exception {
        // The plain seed man holds no diamonds.
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        // A bare FragmentActivity hosts the list fragment, so the fragment runs without its usual
        // screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VChatAllFragment list = new VChatAllFragment();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        final RecyclerView recycler = (RecyclerView) list.getView().findViewById(ResourceIds.ViewIds.vChat_all_recycler);
        // The host was never made visible, so nothing lays the list out; each poll measures and
        // lays it out at 720 by 1280 so rows get created.
        StartTestSupport.waitUntil(() -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 720, 1280);
            return recycler.getChildCount() > 0;
        }, 10000, "the hostess list");

        // Starting a chat with the first hostess runs vchat_pre_check first; without diamonds it
        // goes no further.
        recycler.getChildAt(0).findViewById(ResourceIds.ViewIds.start_btn).performClick();

        StartTestSupport.waitUntil(() -> StartTestSupport.showingDialog() instanceof PromptDialog, 10000, "the diamond prompt");
        Dialog prompt = StartTestSupport.showingDialog();
        assertTrue(StartTestSupport.visibleTexts(host).toString(),
                StartTestSupport.visibleTexts(host).contains("您的钻石余额不足聊天2分钟，请先充值"));
        // One pre-check and no start request: the refusal comes before any chat is requested.
        assertEquals(1, BackendStub.state().requests("vchat_pre_check").size());
        assertTrue(BackendStub.state().requests("vchat_request_start_chat").isEmpty());
        assertTrue(prompt.isShowing());
    }

    @Test
    public void priceAboveRangeIsRefused() throws Exception {
        MineTestSupport.signIn(HOSTESS);
        MineReleaseChattingActivity release = Robolectric.buildActivity(MineReleaseChattingActivity.class).setup().get();

        // 80 is above the 5-50 range the publish test sees.
        release.priceEdit.setText("80");
        // The allowed range arrives with the earnings estimate.
        StartTestSupport.waitUntil(() -> release.earningsText.getText().length() > 0, 10000, "the price range");
        // The tap comes only once the range is shown; it must produce the error toast, no
        // save_chatting request and no stored chatting object.
        release.findViewById(MineResources.Id2.release_chatting_tv).performClick();

        StartTestSupport.waitForToast(release.getString(MineResources.StringIds.mine_msg_error_tips_two));
        assertTrue(BackendStub.state().requests("save_chatting").isEmpty());
        assertNull(BackendStub.state().user(HOSTESS).get("chatting"));
    }
}
