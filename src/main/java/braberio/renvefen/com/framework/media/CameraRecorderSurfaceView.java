package braberio.renvefen.com.framework.media;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;

/**
 * What the two camera recorder views share: a portrait camera preview on this surface and one
 * MP4 clip at a time recorded from it (640x480 H.264 with AAC sound) into the app's external
 * "video" folder, with a tick every 100 ms while recording. The subclasses add their own limits
 * and callbacks. The camera is opened when the surface appears (or when recording is asked for
 * first) and released when the surface goes away.
 */
abstract class CameraRecorderSurfaceView extends SurfaceView implements SurfaceHolder.Callback,
        MediaRecorder.OnErrorListener {

    /**
     * Both the progress rate and the time-limit precision follow from this interval.
     */
    private static final long TICK_MS = 100;

    /** True for the front (selfie) camera, false for the back one. */
    private final boolean frontFacing;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    /** Rotation of the camera's picture for a portrait screen, and of the recorded clip. */
    private int displayOrientation;
    private int recordOrientation;
    private File videoFile;
    private long startTime;
    /**
     * Ticks run on the main thread, so onTick and the subclass callbacks can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Whether a clip is being recorded right now. */
    public boolean recording = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick already queued can still run after recording stops. This guard drops it.
            if (!recording) {
                return;
            }
            onTick(SystemClock.elapsedRealtime() - startTime);
            // onTick may end the recording at the limit, so recording is checked again before
            // reposting.
            if (recording) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    CameraRecorderSurfaceView(Context context, AttributeSet attrs, boolean frontFacing) {
        super(context, attrs);
        this.frontFacing = frontFacing;
        getHolder().addCallback(this);
    }

    /** Called every 100 ms while recording with the time recorded so far. */
    abstract void onTick(long elapsedMs);

    /** The camera could not be opened (usually the permission is missing). */
    abstract void onCameraError();

    /** The recorder could not start, or broke off while recording (the clip is gone). */
    abstract void onRecorderError();

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (openCamera()) {
            startPreview();
        } else {
            onCameraError();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Leaving the screen drops an unfinished clip and frees the camera for other apps.
        if (recording) {
            endRecording();
            deleteVideo();
        }
        releaseCamera();
    }

    /**
     * Opens the camera of the wanted side (any camera when the device has none there). Returns
     * false when it can't be opened.
     */
    boolean openCamera() {
        // beginRecording calls this too. Without this check a second Camera.open would fail on the
        // camera that is already open.
        if (camera != null) {
            return true;
        }
        try {
            int wanted = frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            Camera.CameraInfo info = new Camera.CameraInfo();
            int id = -1;
            // Takes the first camera on the wanted side.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == wanted) {
                    id = i;
                    break;
                }
            }
            if (id >= 0) {
                camera = Camera.open(id);
                // The front camera's picture is mirrored, so its preview turns the other way.
                displayOrientation = frontFacing ? (360 - info.orientation % 360) % 360 : info.orientation % 360;
                recordOrientation = info.orientation % 360;
            } else {
                camera = Camera.open();
                // Without camera info the usual portrait values are assumed: 90 for the preview,
                // 270 or 90 for the clip.
                displayOrientation = 90;
                recordOrientation = frontFacing ? 270 : 90;
            }
            camera.setDisplayOrientation(displayOrientation);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            camera = null;
            return false;
        }
    }

    void startPreview() {
        try {
            // A preview failure is only logged. Recording can still be tried.
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Stops the preview and gives the camera back. */
    public void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, then camera is set to null so openCamera
            // opens it afresh.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Starts a new clip named after the current time, e.g. ".../files/video/1500000000000.mp4".
     * Returns false, after onCameraError or onRecorderError, when recording could not start.
     */
    boolean beginRecording() {
        if (!openCamera()) {
            onCameraError();
            return false;
        }
        File dir = getContext().getExternalFilesDir("video");
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current millisecond, so each clip gets a new file.
        videoFile = new File(dir, System.currentTimeMillis() + ".mp4");
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder can only take the camera once this view has unlocked it.
            // releaseRecorder locks it again.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            // MediaRecorder requires this order: sources, then output format, then encoders and
            // settings, then prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(640, 480);
            mediaRecorder.setVideoEncodingBitRate(1024 * 1024);
            mediaRecorder.setOrientationHint(recordOrientation);
            mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
            mediaRecorder.setPreviewDisplay(getHolder().getSurface());
            mediaRecorder.setOnErrorListener(this);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            // A failed start leaves no partial file behind.
            videoFile.delete();
            onRecorderError();
            return false;
        }
        // recording turns true only after start succeeded, so stop and cancel never see a recorder
        // that is not running.
        recording = true;
        // elapsedRealtime is used because it is not changed by adjusting the wall clock.
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, TICK_MS);
        return true;
    }

    /**
     * Ends the clip and returns its length in ms, or -1 when the recorder wrote nothing usable
     * (MediaRecorder throws when stopped right after starting). The file stays for the caller.
     */
    long endRecording() {
        // recording is cleared first, so a tick or onError arriving meanwhile sees the clip as
        // ended.
        recording = false;
        handler.removeCallbacks(tick);
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            elapsed = -1;
        }
        // Gives the camera back for the preview, whether or not stop succeeded.
        releaseRecorder();
        return elapsed;
    }

    String getVideoPath() {
        return videoFile.getAbsolutePath();
    }

    void deleteVideo() {
        if (videoFile != null) {
            videoFile.delete();
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // Errors after the clip has ended are ignored, since endRecording already cleaned up.
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(tick);
        releaseRecorder();
        deleteVideo();
        onRecorderError();
    }

    /** Frees the recorder and hands the camera back to this view for the preview. */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // The recorder is reset before it is released.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            try {
                // A lock failure is only logged, so the recorder is still freed and the view stays
                // usable.
                camera.lock();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
