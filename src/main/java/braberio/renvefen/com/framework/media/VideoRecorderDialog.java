/*
 * Full-screen dialog around a CameraPreviewRecorderView for press-and-hold video recording that
 * can be cancelled by moving the finger. A long press on the tip text starts recording. While the
 * recorder view reports it is recording, dispatchTouchEvent watches finger movement to switch
 * between the cancel toast and the cancel view. On release it either cancels the recording or
 * stops it and closes the dialog. Progress from the recorder view fills the bar, and reaching the
 * time limit closes the dialog after a delay. A recorder error resets the bar and hints and shows
 * a toast.
 */
package braberio.renvefen.com.framework.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.ToastUtils;

/**
 * Desc: 录制视频时的dialog
 */
public class VideoRecorderDialog extends Dialog implements
        View.OnClickListener, View.OnLongClickListener,
        CameraPreviewRecorderView.ProgressInterface {

    private static final String TAG = VideoRecorderDialog.class.getSimpleName();

    private TextView recordTipView;
    private TextView cancelToastView;
    private View cancelView;
    private CameraPreviewRecorderView recorderView;
    private ProgressBar progressBar;
    /**
     * This limit is handed to the recorder view in initViews; the constructor overwrites the
     * default before initWindow runs.
     */
    private int maxRecordTime = 8;
    private boolean cancelling = false;
    /**
     * recording is this dialog's own flag and is set only by a successful long-press start.
     * finished is set once the time limit is hit and never reset; after that, touches pass
     * straight through.
     */
    private boolean recording = false;
    private boolean finished = false;

    private Activity activity;

    public VideoRecorderDialog(Context context,int maxTime) {
        super(context);
        // The context must be an Activity. It is cast here and later used for the screen size,
        // strings and toasts.
        activity = (Activity) context;
        maxRecordTime = maxTime;
        initWindow();
    }

    /**
     * Passes the callback straight to the recorder view.
     */
    public void setRecorderCallback(CameraPreviewRecorderView.RecorderCallback callback) {
        recorderView.setVideoRecorderInterface(callback);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceIds.LayoutRes.dialog_chat_recorder);
        initViews();
        bindProgressListener();
        Window win = this.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(layoutParams);
    }

    private void initViews() {
        recordTipView = (TextView) findViewById(ResourceIds.IdRes.dcr_recorder_tv);
        cancelToastView = (TextView) findViewById(ResourceIds.IdRes.dcr_cancel_toast_tv);
        cancelView = findViewById(ResourceIds.IdRes.dcr_cancel_ll);
        recorderView = (CameraPreviewRecorderView) findViewById(ResourceIds.IdRes.dcr_surfaceview);
        progressBar = (ProgressBar) findViewById(ResourceIds.IdRes.dcr_progressbar);
        cancelView.setVisibility(View.INVISIBLE);
        cancelToastView.setVisibility(View.INVISIBLE);
        recorderView.setMaxVideoRecorderTime(maxRecordTime);
        progressBar.setMax(100);
        progressBar.setProgress(0);

        FrameLayout temp = (FrameLayout) findViewById(ResourceIds.IdRes.dcr_framelayout);
        LinearLayout out = (LinearLayout) findViewById(ResourceIds.IdRes.dcr_recorder_out_ll);
        //设置显示区域
        int width = DeviceInfo.getScreenWidth(activity);
        // With a width of 1080 px, the frame is 1439 px tall and the bottom layout is 359 px tall,
        // which is the part of the frame below a width-by-width square.
        int height = (int) (width * 1.3333F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout.LayoutParams outParams = new RelativeLayout.LayoutParams(width, height - width);
        outParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        temp.setLayoutParams(params);
        out.setLayoutParams(outParams);
        recordTipView.setOnLongClickListener(this);
    }

    private void bindProgressListener() {
        recorderView.setProgressInterface(this);
    }

    @Override
    public void dismiss() {
        // Stops any recording still running before the dialog closes. This runs on every dismiss,
        // including the one after a normal stop.
        recorderView.stopRecording();
        super.dismiss();
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == ResourceIds.IdRes.dcr_recorder_tv) {
            Log.d(TAG, "startRecordingVideo");
            // recording is set only when the recorder view reports a successful start, so an
            // ACTION_UP after a failed start is ignored.
            if (recorderView.startRecording()) {
                recording = true;
                cancelView.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }

    @Override
    public void onRecordProgress(int current) {
        progressBar.setProgress(current);
    }

    @Override
    public void onRecordLimitReached() {
        // Blocks the gesture handling in dispatchTouchEvent so that releasing the finger no longer
        // stops or cancels. dismiss, which stops the recording, runs 1200 ms later on this
        // thread's looper.
        finished = true;

        Handler mainHandler = new Handler();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1200);
    }

    @Override
    public void onRecordError() {
        progressBar.setProgress(0);
        cancelView.setVisibility(View.INVISIBLE);
        cancelToastView.setVisibility(View.INVISIBLE);
        ToastUtils.showToast(activity, activity.getString(ResourceIds.StringRes.framework_error_recoder_tips));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!recorderView.recording) {
            //没有开启录制
            return super.dispatchTouchEvent(ev);
        } else {
            if (finished) {
                return super.dispatchTouchEvent(ev);
            }
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // The finger counts as cancelling when it is more than 120 dp above the screen's
                // bottom edge or beyond the screen height; inside that bottom band it shows the
                // normal cancel view. On a 2000 px screen where 120 dp is 360 px, any y below 1640
                // cancels.
                if (Math.abs(ev.getY()) < DeviceInfo.getScreenHeight(activity) - DeviceInfo.dpToPx(activity, 120.0F) ||
                        Math.abs(ev.getY()) > DeviceInfo.getScreenHeight(activity)) {
                    cancelToastView.setVisibility(View.VISIBLE);
                    cancelView.setVisibility(View.INVISIBLE);
                    // cancelling changes only on ACTION_MOVE, so a release without any move uses
                    // the value left from earlier.
                    cancelling = true;
                } else {
                    cancelToastView.setVisibility(View.INVISIBLE);
                    cancelView.setVisibility(View.VISIBLE);
                    cancelling = false;
                }
            }

            if (recording && ev.getAction() == MotionEvent.ACTION_UP) {
                //如果要取消
                if (cancelling) {
                    Log.d(TAG, "cancelRecording");
                    recorderView.cancelRecording();
                    progressBar.setProgress(0);
                    recording = false;
                    cancelToastView.setVisibility(View.INVISIBLE);
                    cancelView.setVisibility(View.INVISIBLE);
                    return super.dispatchTouchEvent(ev);
                }
                //否则结束录制
                recording = false;
                Log.d(TAG, "stopRecording");
                // The dialog closes only if the recorder view reports a successful stop. Otherwise
                // it stays open with recording cleared.
                if (recorderView.stopRecording()) {
                    dismiss();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
