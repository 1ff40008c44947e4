package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.mine.ui.activity.SuggetActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.StubReply;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Feedback: a text with a contact reaches the stand-in; a refused one keeps the page open;
 * without a contact it gets its toast and is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestTest {

    private SuggetActivity activity;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        activity = Robolectric.buildActivity(SuggetActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    private void send(String text, String contact) {
        ((EditText) activity.findViewById(MineResources.Id2.editText1)).setText(text);
        ((EditText) activity.findViewById(MineResources.Id2.editText2)).setText(contact);
        activity.findViewById(MineResources.Id2.button1).performClick();
    }

    @Test
    public void feedbackReachesTheStandIn() {
        send("语音消息有时发不出去", "13900000009");

        StartTestSupport.waitForToast(activity.getString(MineResources.StringIds.submit_success));
        JSONObject feedback = BackendStub.state().user(MineTestSupport.PLAIN_USER)
                .getJSONArray("feedback").getJSONObject(0);
        assertEquals("语音消息有时发不出去", feedback.getString("a14"));
        assertEquals("13900000009", feedback.getString("a81"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedFeedbackKeepsThePageOpen() {
        BackendStub.get().on("suggest", request -> StubReply.error(1101, "反馈提交失败"));
        send("语音消息有时发不出去", "13900000009");

        StartTestSupport.waitForToast("反馈提交失败");
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(MineResources.Id2.button1).isEnabled());
    }

    @Test
    public void feedbackWithoutContactGetsItsToast() {
        send("语音消息有时发不出去", "");

        assertEquals(activity.getString(MineResources.StringIds.suggest_war_two), StartTestSupport.latestToastText());
        assertTrue(BackendStub.state().requests("suggest").isEmpty());
    }
}
