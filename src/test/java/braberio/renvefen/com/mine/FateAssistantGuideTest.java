package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.mine.ui.activity.FateAssistantGuideActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The fate guide of a woman: "换一换" shows the next sample greeting; a written greeting is
 * kept by the stand-in as her hosted message and the voice recording opens; an empty one gets
 * its toast.
 */
@RunWith(RobolectricTestRunner.class)
public class FateAssistantGuideTest {

    /** A seed woman. */
    private static final long USER_ID = 100002L;

    private FateAssistantGuideActivity activity;

    @Before
    public void setUp() throws Exception {
        // StartTestSupport.setUp comes first because it resets the app and starts the backend
        // stub. loggedInAs then sets the session on that fresh state.
        StartTestSupport.setUp();
        StartTestSupport.loggedInAs(USER_ID);
        // The activity is built after the login so that it starts with USER_ID's session. setup()
        // takes it through create, start and resume.
        activity = Robolectric.buildActivity(FateAssistantGuideActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void changeShowsNextSample() {
        String[] samples = activity.getResources().getStringArray(MineResources.Array.fate_deposit_msgs);
        TextView sample = (TextView) activity.findViewById(MineResources.Id2.fate_user_msg_tv);
        // Before any click the first sample shows. One click moves to index 1, so the array needs
        // at least two entries.
        assertEquals(samples[0], sample.getText().toString());
        activity.findViewById(MineResources.Id2.fate_change_tv).performClick();
        assertEquals(samples[1], sample.getText().toString());
    }

    @Test
    public void greetingIsKeptAndRecordingOpens() {
        ((EditText) activity.findViewById(MineResources.Id2.fate_et)).setText("你好，很高兴认识你");
        activity.findViewById(MineResources.Id2.fate_summit_tv).performClick();

        StartTestSupport.waitForToast("提交成功");
        // One submit adds exactly one entry to depositMsgs on the backend stub.
        JSONArray kept = BackendStub.state().user(USER_ID).getJSONArray("depositMsgs");
        assertEquals(1, kept.size());
        assertEquals("你好，很高兴认识你", kept.getJSONObject(0).getString("content"));
        Intent recording = StartTestSupport.waitForStarted("braberio.renvefen.com.mine.ui.activity.RecordingVoiceActivity");
        // The extra is read back as the string "1", not as a number.
        assertEquals("1", UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.RECORD_VOICE_FROM, recording));
    }

    @Test
    public void emptyGreetingIsRefusedWithToast() {
        // The click is made with nothing typed.
        activity.findViewById(MineResources.Id2.fate_summit_tv).performClick();

        StartTestSupport.waitForToast("请输入打招呼的内容");
        // No summit_deposit_msg request reached the stub, so the empty text is refused before any
        // network call.
        assertTrue(BackendStub.state().requests("summit_deposit_msg").isEmpty());
    }
}
