package braberio.renvefen.com.framework.media;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.DepositVoicePresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Voice takes recorded through VoiceRecorder, as the hosted-voice screen (DepositVoicePresenter)
 * uses it: a take shorter than its 3 s minimum is refused, a longer one is kept for playback.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {

    /** Records what the presenter tells the screen. */
    private static class RecordingView implements DepositVoicePresenter.VoiceView {
        /**
         * Only start, stop and playback start are logged. Progress, reset and playback end are
         * ignored here.
         */
        final List<String> calls = new ArrayList<>();
        String lastTime;

        @Override
        public void onRecordStart() {
            calls.add("recordStart");
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onRecordStop() {
            calls.add("recordStop");
        }

        @Override
        public void onReset() {
        }

        @Override
        public void showTime(String time) {
            // Only the latest time text is kept. The tests compare it with the message shown after
            // stop.
            lastTime = time;
        }

        @Override
        public void onPlayStart() {
            calls.add("playStart");
        }

        @Override
        public void onPlayEnd() {
        }
    }

    /**
     * idleFor moves Robolectric's clock on the main looper, so the take lasts exactly millis with
     * no real waiting.
     */
    private void record(DepositVoicePresenter presenter, long millis) {
        presenter.startRecording();
        // Time passes on the main looper: the screen's clock ticks and the recorder's clip grows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        presenter.stopRecording();
    }

    @Test
    public void takeShorterThanMinimumIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DepositVoicePresenter presenter = new DepositVoicePresenter(activity);
        RecordingView view = new RecordingView();
        presenter.setView(view);
        presenter.prepare();

        // 2000 ms is under the 3 s minimum, so the take is stopped but never played.
        record(presenter, 2000);

        assertEquals(activity.getString(MineResources.StringIds.recorder_tv_six), view.lastTime);
        assertTrue(view.calls.contains("recordStop"));
        assertFalse(view.calls.contains("playStart"));
    }

    @Test
    public void takeOfMinimumLengthIsKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DepositVoicePresenter presenter = new DepositVoicePresenter(activity);
        RecordingView view = new RecordingView();
        presenter.setView(view);
        presenter.prepare();

        // 3500 ms clears the 3 s minimum, so the take is played back.
        record(presenter, 3500);

        assertEquals(activity.getString(MineResources.StringIds.recorder_tv_five), view.lastTime);
        assertTrue(view.calls.contains("playStart"));
    }

    @Test
    public void recorderReportsWholeSecondsAndNothingForATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRecorder recorder = new VoiceRecorder();

        recorder.start(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        String[] take = recorder.stop();
        // stop returns the path, the file name and the length. The path ends in the voice folder
        // plus that name.
        assertTrue(take[0].endsWith("/voice/" + take[1]));
        assertTrue(take[1].endsWith(".amr"));
        // 2500 ms gives "2": the length is in whole seconds, rounded down.
        assertEquals("2", take[2]);

        // A tap shorter than a second gives length 0, which every screen drops.
        recorder.start(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // 400 ms rounds down to "0".
        assertEquals("0", recorder.stop()[2]);
    }
}
