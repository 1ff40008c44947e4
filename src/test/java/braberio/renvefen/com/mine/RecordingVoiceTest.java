package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.mine.presenter.RecordingVoicePresenter;
import braberio.renvefen.com.mine.ui.activity.RecordingVoiceActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * J46, the voice intro: a take held under 3 s is refused; a longer one is submitted, uploaded and
 * kept by the stand-in as the user's voice, waiting for review.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingVoiceTest {

    private RecordingVoiceActivity activity;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        activity = Robolectric.buildActivity(RecordingVoiceActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    /** Holds the record button for the given time and lets go. */
    private void hold(long millis) {
        activity.findViewById(R.id.recording_iv).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private String status() {
        return MineTestSupport.text(activity.findViewById(R.id.record_status));
    }

    @Test
    public void shortTakeIsRefused() {
        hold(2000);

        assertEquals(activity.getString(R.string.recorder_tv_six), status());
        assertEquals(View.GONE, activity.findViewById(R.id.submit_record).getVisibility());
    }

    @Test
    public void longTakeIsSubmittedAndKept() throws Exception {
        hold(4500);
        assertEquals(activity.getString(R.string.recorder_tv_five), status());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.submit_record).getVisibility());

        // The microphone writes nothing under Robolectric: the take's bytes are put where the
        // recorder wrote it.
        File take = new File(voicePath());
        Files.write(take.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3, 4, 5, 6, 7, 8});
        activity.findViewById(R.id.submit_record).performClick();

        StartTestSupport.waitForToast(activity.getString(R.string.album_submit_success));
        JSONObject voice = BackendStub.state().user(MineTestSupport.PLAIN_USER).getJSONObject("voice");
        assertTrue(voice.getString("url").endsWith(take.getName()));
        assertEquals(2, voice.getIntValue("status"));
        assertEquals(activity.getString(R.string.state_tv), status());
        assertEquals(voice.getLongValue("id"), (long) UserSession.getInstance().getUserVoice().getId());
    }

    private String voicePath() throws Exception {
        Field presenterField = RecordingVoiceActivity.class.getDeclaredField("presenter");
        presenterField.setAccessible(true);
        Field pathField = RecordingVoicePresenter.class.getDeclaredField("voicePath");
        pathField.setAccessible(true);
        return (String) pathField.get(presenterField.get(activity));
    }
}
