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
import org.robolectric.shadows.ShadowDialog;

import braberio.renvefen.com.framework.media.VideoPlayerDialog;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.mine.presenter.RecordingVoicePresenter;
import braberio.renvefen.com.mine.ui.activity.RecorderVideoActivity;
import braberio.renvefen.com.mine.ui.activity.RecordingVoiceActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The voice intro: a take held under 3 s is refused; a longer one is submitted, uploaded and
 * kept by the stand-in as the user's voice, waiting for review. The video intro: a recorded
 * clip is submitted with its cover, kept by the stand-in, and plays in the player dialog.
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
        // The long click starts the take. Advancing the main looper by millis is the hold's
        // length.
        activity.findViewById(R.id.recording_iv).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        long now = SystemClock.uptimeMillis();
        // The up goes to the activity and ends the take.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private String status() {
        return MineTestSupport.text(activity.findViewById(R.id.record_status));
    }

    @Test
    public void shortTakeIsRefused() {
        // 2000 ms is under the 3 s minimum.
        hold(2000);

        assertEquals(activity.getString(R.string.recorder_tv_six), status());
        assertEquals(View.GONE, activity.findViewById(R.id.submit_record).getVisibility());
    }

    @Test
    public void longTakeIsSubmittedAndKept() throws Exception {
        // 4500 ms is over the 3 s minimum.
        hold(4500);
        assertEquals(activity.getString(R.string.recorder_tv_five), status());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.submit_record).getVisibility());

        // The microphone writes nothing under Robolectric: the take's bytes are put where the
        // recorder wrote it.
        File take = new File(voicePath());
        // Fixed bytes, so the upload has a non-empty file under the recorder's name.
        Files.write(take.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3, 4, 5, 6, 7, 8});
        activity.findViewById(R.id.submit_record).performClick();

        StartTestSupport.waitForToast(activity.getString(R.string.album_submit_success));
        JSONObject voice = BackendStub.state().user(MineTestSupport.PLAIN_USER).getJSONObject("voice");
        // The stub's URL ends with the file's name.
        assertTrue(voice.getString("url").endsWith(take.getName()));
        assertEquals(2, voice.getIntValue("status"));
        assertEquals(activity.getString(R.string.state_tv), status());
        // The session's voice is the one the stub kept.
        assertEquals(voice.getLongValue("id"), (long) UserSession.getInstance().getUserVoice().getId());
    }

    @Test
    public void recordedVideoIsSubmittedKeptAndPlays() throws Exception {
        final RecorderVideoActivity video = Robolectric.buildActivity(RecorderVideoActivity.class).setup().get();
        // Recording starts only after the preview has started.
        StartTestSupport.waitUntil(() -> video.presenter.previewStarted, 10000, "the camera preview");
        video.findViewById(R.id.record_round_bg0).performLongClick();
        // videoFile is declared on the recorder's superclass. The field is not found if the
        // recorder moves one class deeper.
        Field fileField = video.cameraPreviewRecorder.getClass().getSuperclass().getDeclaredField("videoFile");
        fileField.setAccessible(true);
        File clip = (File) fileField.get(video.cameraPreviewRecorder);
        // Nothing is recorded under Robolectric, so a 4000 ms clip is written into the recorder's
        // file.
        StartTestSupport.writeVideoTake(clip, 4000);
        // 4500 ms, past the clip's length, before letting go.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        long now = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));

        video.findViewById(R.id.video_submit_record).performClick();
        StartTestSupport.waitForToast(video.getString(R.string.album_submit_success));
        JSONObject kept = BackendStub.state().user(MineTestSupport.PLAIN_USER).getJSONObject("video");
        assertTrue(kept.getString("url").endsWith("/" + clip.getName()));
        // The stub keeps the file's size in bytes.
        assertEquals(clip.length(), kept.getLongValue("length"));
        // The 4000 ms clip is kept as 4 seconds.
        assertEquals(4, kept.getIntValue("timeLength"));
        assertTrue(kept.getString("coverImg").endsWith(".png"));

        video.findViewById(R.id.aph_convert_out_rl).performClick();
        // The player dialog must be both the latest dialog and showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoPlayerDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    private String voicePath() throws Exception {
        // presenter and voicePath are private fields read by reflection. Renaming either fails
        // only when the test runs.
        Field presenterField = RecordingVoiceActivity.class.getDeclaredField("presenter");
        presenterField.setAccessible(true);
        Field pathField = RecordingVoicePresenter.class.getDeclaredField("voicePath");
        pathField.setAccessible(true);
        return (String) pathField.get(presenterField.get(activity));
    }
}
