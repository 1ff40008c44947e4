package braberio.renvefen.com.framework.media;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records one voice clip at a time from the microphone (AMR narrow band, the chat's voice format)
 * into the app's external "voice" folder. While it runs, the loudness is reported as a level from
 * 0 to 8 for the eight-bar meters. stop() hands back the clip; each screen then applies its own
 * minimum length (chat 1 s, voice intro and hosted voice 3 s) and drops or cancels shorter takes.
 */
public class VoiceRecorder implements MediaRecorder.OnErrorListener {

    /** How often the loudness level is sampled while recording. */
    private static final long AMPLITUDE_INTERVAL_MS = 100;

    /** Failures while recording; both leave the recorder stopped. */
    public interface RecordingCallback {
        /** The microphone could not be opened (usually the permission is missing). */
        void onStartError();

        /** Recording broke off after it had started. */
        void onRecordError();
    }

    /** Loudness while recording, 0 (silence) to 8 (loud). */
    public interface AmplitudeListener {
        void onAmplitude(int level);
    }

    private MediaRecorder recorder;
    private RecordingCallback callback;
    private AmplitudeListener amplitudeListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean recording = false;
    private long startTime;
    /** The clip being recorded, or the last one stopped, so that cancel can still delete it. */
    private File file;

    private final Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            // A queued tick can still run after stop, cancel or onError. By then release has
            // nulled recorder, so the tick must end here and not post itself again.
            if (!recording) {
                return;
            }
            if (amplitudeListener != null) {
                // getMaxAmplitude gives the peak since its previous call, so each level covers the
                // last 100 ms.
                amplitudeListener.onAmplitude(toLevel(recorder.getMaxAmplitude()));
            }
            handler.postDelayed(this, AMPLITUDE_INTERVAL_MS);
        }
    };

    public void setCallback(RecordingCallback callback) {
        this.callback = callback;
    }

    public void setAmplitudeListener(AmplitudeListener amplitudeListener) {
        this.amplitudeListener = amplitudeListener;
    }

    /**
     * Starts a new clip named after the current time, e.g. ".../files/voice/1500000000000.amr".
     * A clip still running is discarded first. A failure is reported through onStartError.
     */
    public void start(Context context) {
        if (recording) {
            // Releases the old recorder and deletes its unfinished file before the file field is
            // replaced.
            cancel();
        }
        File dir = context.getExternalFilesDir("voice");
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        file = new File(dir, System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setOnErrorListener(this);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was recorded, so the half-made file goes too. recording stays false, so stop
            // then returns the empty result.
            release();
            file.delete();
            if (callback != null) {
                callback.onStartError();
            }
            return;
        }
        recording = true;
        // Measured on the elapsed-realtime clock, so a change to the wall clock during a take does
        // not change its length.
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(amplitudeTask, AMPLITUDE_INTERVAL_MS);
    }

    /**
     * Ends the clip and returns {file path, file name, length in whole seconds}, e.g.
     * {".../voice/1500000000000.amr", "1500000000000.amr", "4"}. The length is always a decimal
     * number: "0" when nothing was recorded or the take was under one second, in which case the
     * file is deleted as every caller drops such a take.
     */
    public String[] stop() {
        if (!recording) {
            return new String[]{"", "", "0"};
        }
        recording = false;
        handler.removeCallbacks(amplitudeTask);
        // Whole seconds, truncated: a 1999 ms take counts as 1.
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder throws when stopped before it has written anything.
            e.printStackTrace();
            // A take that couldn't be finished is treated as empty and is deleted below.
            seconds = 0;
        }
        release();
        if (seconds < 1) {
            file.delete();
        }
        return new String[]{file.getAbsolutePath(), file.getName(), String.valueOf(seconds)};
    }

    /**
     * Discards the clip: stops a running recording and deletes its file; after stop() it deletes
     * the clip just returned (a take the screen refused).
     */
    public void cancel() {
        if (recording) {
            recording = false;
            handler.removeCallbacks(amplitudeTask);
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            release();
        }
        if (file != null) {
            file.delete();
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // After stop or cancel the recorder is already released and the take handled, so a late
        // error is ignored.
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(amplitudeTask);
        release();
        file.delete();
        if (callback != null) {
            callback.onRecordError();
        }
    }

    private void release() {
        if (recorder != null) {
            // Nulled so that a second release from stop, cancel or onError does nothing.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Maps MediaRecorder's peak amplitude (0-32767) to 8 steps of 6 dB above a quiet-room floor
     * of 100: 100 or less gives 0, about 3200 gives 5, above about 25100 gives 8.
     */
    static int toLevel(int amplitude) {
        if (amplitude <= 100) {
            return 0;
        }
        // Each 6 dB, a doubling of amplitude, adds one level. 200 gives 20·log10(2)/6 ≈ 1.0, so 1.
        // The loudest value, 32767, gives about 8.4, which truncates to 8.
        int level = (int) (20 * Math.log10(amplitude / 100.0) / 6);
        return Math.min(8, Math.max(0, level));
    }
}
