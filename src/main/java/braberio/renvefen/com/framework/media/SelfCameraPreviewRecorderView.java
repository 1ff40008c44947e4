package braberio.renvefen.com.framework.media;

import android.content.Context;
import android.util.AttributeSet;

import braberio.renvefen.com.framework.chat.VideoThumbnails;

/**
 * The front-camera (selfie) preview of the profile video page, which records while the round
 * button is held. The page follows the progress (RecordListener) and gets the finished clip with
 * a cover still (RecordCallback). A clip ends when the finger is lifted or at the time limit; one
 * shorter than the minimum is thrown away and reported as too short.
 */
public class SelfCameraPreviewRecorderView extends CameraRecorderSurfaceView {

    /** Progress of the clip being recorded. */
    public interface RecordListener {
        void onRecordStart();

        /** Part of the time limit used so far, 0 to 100. */
        void onRecordProgress(int percent);
    }

    /** How a clip ended. */
    public interface RecordCallback {
        /**
         * coverPath is a still of the clip (null when none could be taken), videoPath the clip,
         * duration its length in whole seconds.
         */
        void onRecordComplete(String coverPath, String videoPath, int duration);

        /** The clip was shorter than the minimum and has been deleted. */
        void onRecordTooShort();

        /** The camera or the recorder failed. */
        void onRecordError(String errorMsg);
    }

    private RecordListener recordListener;
    private RecordCallback recordCallback;
    /** Clip limits in seconds. */
    private int maxTime = 30;
    private int minTime = 3;

    public SelfCameraPreviewRecorderView(Context context) {
        this(context, null);
    }

    public SelfCameraPreviewRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    public void setProgressInterface(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setVideoRecorderInterface(RecordCallback recordCallback) {
        this.recordCallback = recordCallback;
    }

    public void setMaxVideoRecorderTime(int seconds) {
        this.maxTime = seconds;
    }

    public void setMinVideoRecorderTime(int seconds) {
        this.minTime = seconds;
    }

    public void startRecord() {
        // onRecordStart is sent only when beginRecording reports success.
        if (beginRecording() && recordListener != null) {
            recordListener.onRecordStart();
        }
    }

    /** Ends the clip and reports it; nothing happens when no clip is recording. */
    public void stopRecord() {
        if (recording) {
            finishClip(endRecording());
        }
    }

    /** Shows the preview again after releaseCamera, e.g. to record a new clip. */
    public void restartPreview() {
        // A camera that can't be opened is reported like any other camera failure, as "camera
        // unavailable".
        if (openCamera()) {
            startPreview();
        } else {
            onCameraError();
        }
    }

    @Override
    void onTick(long elapsedMs) {
        // Long arithmetic. With the default 30 s the limit is 30000 ms, and a tick at 4500 ms
        // reports 15 percent.
        long limit = maxTime * 1000L;
        if (recordListener != null) {
            // Capped at 100, since a tick may arrive after the limit has passed.
            recordListener.onRecordProgress((int) Math.min(100, elapsedMs * 100 / limit));
        }
        // The clip ends on its own here, and goes through the same minimum check as a lifted
        // finger.
        if (elapsedMs >= limit) {
            finishClip(endRecording());
        }
    }

    private void finishClip(long elapsedMs) {
        // With the default minimum of 3 s, clips under 3000 ms are deleted. The comparison is in
        // milliseconds, so 2999 ms is too short while 3000 ms is kept.
        if (elapsedMs < minTime * 1000L) {
            deleteVideo();
            if (recordCallback != null) {
                recordCallback.onRecordTooShort();
            }
            return;
        }
        String videoPath = getVideoPath();
        String coverPath = VideoThumbnails.createThumbnailPath(videoPath, getContext());
        if (recordCallback != null) {
            // The length is truncated, e.g. 4999 ms is reported as 4.
            recordCallback.onRecordComplete(coverPath, videoPath, (int) (elapsedMs / 1000));
        }
    }

    @Override
    void onCameraError() {
        if (recordCallback != null) {
            recordCallback.onRecordError("camera unavailable");
        }
    }

    @Override
    void onRecorderError() {
        if (recordCallback != null) {
            recordCallback.onRecordError("recorder failed");
        }
    }
}
