package braberio.renvefen.com.framework.media;

import android.content.Context;
import android.util.AttributeSet;

import braberio.renvefen.com.framework.chat.VideoThumbnails;

/**
 * The back-camera preview of the chat's video recorder dialog, which records while the record
 * button is held. The dialog follows the progress (ProgressInterface); the chat gets the finished
 * clip (RecorderCallback). A clip ends when the button is released or at the time limit; under
 * one second it is thrown away and the dialog stays open for another try.
 */
public class CameraPreviewRecorderView extends CameraRecorderSurfaceView {

    /** Progress of the clip being recorded, for the dialog's bar. */
    public interface ProgressInterface {
        /** Part of the time limit used so far, 0 to 100. */
        void onRecordProgress(int current);

        /** The time limit ended the clip; it has been delivered already. */
        void onRecordLimitReached();

        /** The recorder could not start or broke off. */
        void onRecordError();
    }

    /** The finished clip, for the chat. */
    public interface RecorderCallback {
        /**
         * thumbPath is a still of the clip (null when none could be taken), time its length in
         * whole seconds, at least 1.
         */
        void onRecorderDone(String thumbPath, String videoPath, int time);

        /** The camera could not be opened. */
        void onRecorderError(String errorMsg);
    }

    private ProgressInterface progressInterface;
    private RecorderCallback recorderCallback;
    /** Longest clip in seconds. */
    private int maxTime = 8;

    public CameraPreviewRecorderView(Context context) {
        this(context, null);
    }

    public CameraPreviewRecorderView(Context context, AttributeSet attrs) {
        // false selects the back camera.
        super(context, attrs, false);
    }

    public void setProgressInterface(ProgressInterface progressInterface) {
        this.progressInterface = progressInterface;
    }

    public void setVideoRecorderInterface(RecorderCallback recorderCallback) {
        this.recorderCallback = recorderCallback;
    }

    /**
     * This must be above 0. onTick divides by the limit, and 0 would throw ArithmeticException.
     */
    public void setMaxVideoRecorderTime(int seconds) {
        this.maxTime = seconds;
    }

    /** Starts a clip; false when the camera or the recorder could not start. */
    public boolean startRecording() {
        return beginRecording();
    }

    /**
     * Ends the clip and delivers it. Returns true when a clip was delivered, false when nothing
     * was recording or the clip was too short.
     */
    public boolean stopRecording() {
        // Without a clip in progress there is nothing to end and no file to deliver.
        if (!recording) {
            return false;
        }
        // deliver also handles the -1 that endRecording returns when the recorder wrote nothing.
        return deliver(endRecording());
    }

    /** Drops the clip being recorded. */
    public void cancelRecording() {
        // This is a no-op while not recording. Otherwise the clip's file is deleted and nothing is
        // delivered.
        if (recording) {
            endRecording();
            deleteVideo();
        }
    }

    @Override
    void onTick(long elapsedMs) {
        // With the default of 8 seconds the limit is 8000 ms, so 2000 ms elapsed reports 25.
        long limit = maxTime * 1000L;
        if (progressInterface != null) {
            // Ticks can overshoot the limit by up to 100 ms, so progress is capped at 100.
            progressInterface.onRecordProgress((int) Math.min(100, elapsedMs * 100 / limit));
        }
        if (elapsedMs >= limit) {
            // endRecording clears recording, so the tick runnable will not post again after this.
            deliver(endRecording());
            // This is reported after delivery, matching onRecordLimitReached's promise that the
            // clip is already out.
            if (progressInterface != null) {
                progressInterface.onRecordLimitReached();
            }
        }
    }

    private boolean deliver(long elapsedMs) {
        // Both short clips and the -1 failure land here, so neither is ever delivered.
        if (elapsedMs < 1000) {
            deleteVideo();
            if (progressInterface != null) {
                progressInterface.onRecordProgress(0);
            }
            return false;
        }
        String videoPath = getVideoPath();
        String thumbPath = VideoThumbnails.createThumbnailPath(videoPath, getContext());
        if (recorderCallback != null) {
            // Seconds are truncated, so 1999 ms gives 1 and 8100 ms gives 8.
            recorderCallback.onRecorderDone(thumbPath, videoPath, (int) (elapsedMs / 1000));
        }
        return true;
    }

    @Override
    void onCameraError() {
        if (recorderCallback != null) {
            recorderCallback.onRecorderError("camera unavailable");
        }
    }

    @Override
    void onRecorderError() {
        if (progressInterface != null) {
            progressInterface.onRecordError();
        }
    }
}
