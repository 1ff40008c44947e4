/*
 * Full-screen dialog that plays a local video path or an HTTP URL in a square VideoView centred on
 * screen. play or playWithCallback shows the dialog, then loadVideo uses a path directly. For http
 * URLs it plays a copy cached in the app's external files directory, downloading it first when
 * missing. Once the VideoView is prepared, onPrepared stores the duration, starts playback and
 * runs a countdown timer that moves the progress bar and the remaining-seconds label every 100 ms.
 * The optional PlaybackCallback receives the stored position and tag on completion, on error and
 * on dismiss.
 */
package braberio.renvefen.com.framework.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.alias.FileDownloadCallback;
import braberio.renvefen.com.util.DeviceInfo;

/**
 * Desc: 播放视频的dialog
 */
public class VideoPlayerDialog extends Dialog
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    public interface PlaybackCallback {
        void onPlaybackEnded(int position,String tag);
    }

    private VideoView videoView;
    private ProgressBar progressBar;
    private TextView durationText;
    private CountDownTimer countDownTimer;
    /**
     * Video length in ms, stored by onPrepared. It is -1 until the first video is prepared, and
     * the progress timer divides by it.
     */
    private int duration = -1;
    private Context context;

    /**
     * Set only by playWithCallback and never cleared, so a dialog later reused through play still
     * reports to the earlier callback.
     */
    private PlaybackCallback playbackCallback = null;
    private int callbackPosition = -1;
    private String callbackTag = "";

    public VideoPlayerDialog(Context context) {
        super(context);
        this.context = context;
        initWindow();
    }

    public void play(String url) {
        // super.show is needed because show is overridden to throw. The dialog is shown even for
        // an empty URL and then closed at once.
        super.show();

        if (TextUtils.isEmpty(url)) {
            dismiss();
            return;
        }

        loadVideo(url);
    }

    public void playWithCallback(String url, int callbackPosition, String callbackTag,
                                 PlaybackCallback callback) {
        super.show();
        // The callback fields are stored before the empty-URL check so that the dismiss below
        // already reports this position and tag.
        this.callbackPosition = callbackPosition;
        this.callbackTag = callbackTag;
        this.playbackCallback = callback;

        if (TextUtils.isEmpty(url)) {
            dismiss();
            return;
        }

        loadVideo(url);
    }

    @Override
    public void dismiss() {
        // Fires on every dismiss, including after a completed video, so the callback can be told
        // about the same item twice.
        if (playbackCallback != null) playbackCallback.onPlaybackEnded(callbackPosition, callbackTag);

        videoView.stopPlayback();
        super.dismiss();
    }

    @Override
    public void show() {
        // Forces callers through play or playWithCallback, which load the video.
        throw new RuntimeException("Use play to show");
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceIds.LayoutRes.dialog_chat_play);
        initViews();
        Window win = this.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(layoutParams);
    }

    private void initViews() {
        videoView = (VideoView) findViewById(ResourceIds.IdRes.dcp_videoplayview);

        progressBar = (ProgressBar) findViewById(ResourceIds.IdRes.dcp_play_progress_bar);
        durationText = (TextView) findViewById(ResourceIds.IdRes.dcp_video_length_tv);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(100);
        progressBar.setProgress(0);

        findViewById(ResourceIds.IdRes.dcp_play_out_rl).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the area around the video closes the dialog.
                        dismiss();
                    }
                });
        //设置显示区域
        FrameLayout temp = (FrameLayout) findViewById(ResourceIds.IdRes.dcp_framelayout_out);
        // Both sides equal the screen width, which gives a square video area in the middle of the
        // screen.
        int width = DeviceInfo.getScreenWidth(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        temp.setLayoutParams(params);
    }

    private void loadVideo(String url) {
        //如果是url地址下载找一下缓存看看有没有
        if(url.startsWith("http"))
        {
            //根据文件名，在文件下载目录下创建文件
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
            File file = new File(getContext().getExternalFilesDir(null), fileName);
            if(file != null && file.isFile() && file.exists())
            {
                videoView.setVideoPath(file.getAbsolutePath());
            }
            else
            {
                // The context given to the constructor must be an Activity here, or this cast
                // throws ClassCastException.
                LoadingDialogHelper.showLoading((Activity)context);
                HttpManager.get()
                .setUrl(url)
                .build().enqueue(new FileDownloadCallback(getContext().getExternalFilesDir(null).getAbsolutePath(), fileName) {

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // A failed download only hides the loading indicator; no video is set and
                        // no callback fires.
                        LoadingDialogHelper.dismissLoading();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        onFileReady((File) response, id);
                    }

                    public void onFileReady(File file, int id) {
                        LoadingDialogHelper.dismissLoading();
                        // Setting the path starts preparation, and onPrepared then begins
                        // playback.
                        videoView.setVideoPath(file.getAbsolutePath());
                    }
                });
            }
        }
        else
        {
            videoView.setVideoPath(url);
        }
    }

    private void startProgressTimer() {
        if (countDownTimer == null) {
            // The timer is built once with the current duration and reused by later starts, so its
            // total length stays that of the first prepared video.
            countDownTimer = new CountDownTimer(duration, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int currentPosition = videoView.getCurrentPosition();
                    int totalDuration = duration;
                    // For position 3000 ms of a 10000 ms video, this gives 30.
                    int currentProgress = (int) ((float) currentPosition / totalDuration * 100);
                    progressBar.setProgress(currentProgress);
                    // Whole seconds of the duration after dropping full minutes: 10000 ms gives
                    // 10, and 75000 ms gives 15.
                    int total = Math.round((totalDuration % (60 * 1000)) / 1000f);
                    // Remaining seconds, derived from the percentage. With total 10 and progress
                    // 30, show is 10 - 3 = 7, which is shown as "00:07".
                    int show = total - (int) (((float) currentProgress) / 100 * total);
                    if (show < 10) {
                        durationText.setText("00:0" + show);
                    } else {
                        durationText.setText("00:" + show);
                    }
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(100);
                    durationText.setText("00:00");
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playbackCallback != null) playbackCallback.onPlaybackEnded(callbackPosition, callbackTag);

        videoView.stopPlayback();
        progressBar.setProgress(100);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (playbackCallback != null) playbackCallback.onPlaybackEnded(callbackPosition, callbackTag);

        // Returning false tells VideoView that this listener did not handle the error.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        duration = videoView.getDuration();
        videoView.start();
        startProgressTimer();
    }
}
