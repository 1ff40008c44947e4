/*
 * Records a short video with a custom camera preview, or shows and manages an existing one, with
 * the recording logic in VideoRecorderPresenter. A long press on the round button starts recording
 * only if the preview is running, no video is held, and camera and microphone permissions are
 * granted. Lifting the finger anywhere on screen then stops recording through dispatchTouchEvent.
 * The recorder view calls back with progress, which counts down a 30-second label, and with a
 * complete, too-short or error result. The recording flag here and the presenter's previewStarted
 * and hasRecording flags together decide which gestures act.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import braberio.renvefen.com.framework.media.SelfCameraPreviewRecorderView;
import braberio.renvefen.com.framework.uibase.base.BaseActivity;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.presenter.VideoRecorderPresenter;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 录制或者上传视频界面
 */

public class RecorderVideoActivity extends BaseActivity implements View.OnClickListener,View.OnLongClickListener ,
        EasyPermissions.PermissionCallbacks, SelfCameraPreviewRecorderView.RecordListener,SelfCameraPreviewRecorderView.RecordCallback{


    public View emptyLayout;// 视频空白提示界面

    public TextView restRecordText;// 重新录制 按钮

    public TextView submitRecordText;// 提交 按钮

    public TextView deleteRecordText;// 删除 按钮

    public TextView statusText;// 长按提示 地方

    public View recordLayout;// 长按layout

    public TextView lengthText;// 剩余录制时长

    public ProgressBar progressBar;// 进度条

    public ImageView roundBgView;// 中间 圆点

    public LoaderImageView convertImageView;// 视频截图

    public View bottomLayout;// 底部 layout

    public View convertOutLayout;// 视频 外层layout

    public FrameLayout cameraFrame;// 照相机 frame

    public SelfCameraPreviewRecorderView cameraPreviewRecorder;// 自定义的相机 view

    public VideoRecorderPresenter presenter;// Presenter

    /**
     * Set only when recording actually starts after the permission check, and cleared on the first
     * ACTION_UP, so a finger lift calls stopRecording only while something is being recorded.
     */
    public boolean recording = false;// 是否正在录制

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_recorder_video);
        initView();// 初始化 界面
        // Runs after initView, because the presenter is created there and the views it switches
        // between must already be bound.
        presenter.loadVideoInfo();// 加载 相关数据，视频的加载或者录制界面的切换
    }

    public void initView(){
        // The presenter is created before any view is looked up, so its constructor sees the view
        // fields still null.
        presenter = new VideoRecorderPresenter(this);
        emptyLayout = findViewById(R.id.video_empty_lay);
        restRecordText = (TextView)findViewById(R.id.video_rest_record);
        submitRecordText = (TextView)findViewById(R.id.video_submit_record);
        deleteRecordText = (TextView)findViewById(R.id.video_delete_record);
        statusText = (TextView) findViewById(R.id.video_status);
        recordLayout = findViewById(R.id.video_record_rl);
        progressBar = (ProgressBar)findViewById(R.id.video_play_progress);
        lengthText = (TextView)findViewById(R.id.video_length);
        roundBgView = (ImageView)findViewById(R.id.record_round_bg0);
        cameraFrame = (FrameLayout)findViewById(R.id.aph_camera_frame_out);
        convertOutLayout = findViewById(R.id.aph_convert_out_rl);
        convertOutLayout.setOnClickListener(this);
        convertImageView = (LoaderImageView)findViewById(R.id.aph_convert_img);
        bottomLayout = findViewById(R.id.aph_bottom_ll);
        findViewById(R.id.aph_play_img);
        //返回按钮（点击关闭窗口）
        findViewById(R.id.aph_baselayout_iv_left).setOnClickListener(this);
        submitRecordText.setOnClickListener(this);
        deleteRecordText.setOnClickListener(this);
        restRecordText.setOnClickListener(this);
        roundBgView.setOnLongClickListener(this);

        // Progress uses a 0 to 100 scale, matching the percent passed to onRecordProgress.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        //适配布局
        int screenWidth = DeviceInfo.getScreenWidth(this);// 屏幕宽度
        // Example for a 1080 px wide screen: the record area becomes 810 px high (three quarters
        // of the width) and the camera frame 1440 px high (1080 × 1.3334, truncated).
        int recordLayoutHeight = (int)(screenWidth * 0.75f);// 录制区域高度
        int cameraHeight = (int)(screenWidth * 1.3334f);// 照相机高度
        RelativeLayout.LayoutParams recordLayoutParam = new RelativeLayout.LayoutParams(screenWidth,recordLayoutHeight);
        recordLayoutParam.setMargins(0,DeviceInfo.dpToPx(this,55.0f),0,0);
        RelativeLayout.LayoutParams cameraFrameParam = new RelativeLayout.LayoutParams(screenWidth,cameraHeight);
        RelativeLayout.LayoutParams bottomLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // The bottom panel starts right below the record area: the same 55 dp top offset in pixels
        // plus the record height, e.g. that offset + 810 px on a 1080 px screen.
        bottomLayoutParam.setMargins(0,DeviceInfo.dpToPx(this,55.0f) + recordLayoutHeight,0,0);
        recordLayout.setLayoutParams(recordLayoutParam);
        cameraFrame.setLayoutParams(cameraFrameParam);
        bottomLayout.setLayoutParams(bottomLayoutParam);
    }

    public void bindRecorderCallbacks(){
        // Registers this activity as both the progress and the record callback;
        // cameraPreviewRecorder must already be assigned when this is called.
        cameraPreviewRecorder.setProgressInterface(this);
        cameraPreviewRecorder.setVideoRecorderInterface(this);
    }

    /**
     * 分发Touch事件
     * @param ev 触摸事件
     * @return 是否消费消息
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Checking at dispatch level catches the finger lift wherever it lands on screen; the flag
        // is cleared first, so each press stops recording at most once.
        if(recording && ev.getAction() == MotionEvent.ACTION_UP){
            recording = false;
            presenter.stopRecording();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 触摸事件
     * @param event 触摸事件
     * @return 是否消费消息
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    /**
     * 点击事件
     * @param v 被点击的父类控件
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.video_submit_record){
            //提交视频
            presenter.uploadVideo();
        }else if(v.getId() == R.id.video_rest_record){
            //重置录制状态
            presenter.resetRecording();
        }else if(v.getId() == R.id.video_delete_record){
            //删除录制视频文件
            progressBar.setProgress(0);
            // Resets the countdown to the full 30 seconds and the bar to zero before the presenter
            // deletes the file.
            lengthText.setText("00:30");
            presenter.deleteVideo();
        }else if(v.getId() == R.id.aph_baselayout_iv_left){
            //关闭当前窗口
            finish();
        }else if(v.getId() == R.id.aph_convert_out_rl){
            //播放录制好的视频
            presenter.playVideo();
        }
    }

    /**
     * 长按事件
     * @param v 被点击的父类控件
     * @return 是否消费消息
     */
    @Override
    public boolean onLongClick(View v) {
        if(v.getId() == R.id.record_round_bg0){
            // Recording starts only while the camera preview runs and no recorded video is held;
            // otherwise the long press does nothing.
            if(presenter.previewStarted && !presenter.hasRecording) {
                //开始进行录制
                checkPermissionsAndRecord();
            }
        }
        // Returning false leaves the long press unconsumed; the round button has no click
        // listener, so no click action follows on release.
        return false;
    }

    public void checkPermissionsAndRecord(){
        //权限所需常量
        String[] perms = { Manifest.permission.CAMERA ,Manifest.permission.RECORD_AUDIO};
        //判断录音与视频录制权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            //开启录制功能
            emptyLayout.setVisibility(View.GONE);
            // The flag is set before startRecording, so the finger lift that ends this press
            // reaches stopRecording.
            recording = true;
            presenter.startRecording();
        } else {
            //提示检查权限
            EasyPermissions.requestPermissions(this, getString(R.string.mine_msg_check_cameraPms),
                    2, perms);
        }
    }

    /**
     * Marks that a video is held, which blocks new long-press recordings while hasRecording stays
     * true, then hands the raw file, the compressed file and the duration in milliseconds to the
     * presenter.
     */
    @Override
    public void onRecordComplete(String videoFile,String compressedVideoFile, int videoCaptureDurationMilliseconds) {
        //停止录制视频的Callback
        presenter.hasRecording = true;
        //设置录制的视频的来源文件
        presenter.setVideoSource(videoFile,compressedVideoFile, videoCaptureDurationMilliseconds);
    }

    /**
     * Clears hasRecording so a new long press can record, and puts progress and countdown back to
     * their start values before showing the too-short message.
     */
    @Override
    public void onRecordTooShort() {
        //未录取到视频文件的回调
        presenter.hasRecording = false;
        progressBar.setProgress(0);
        lengthText.setText("00:30");
        ToastUtils.showToast(this,getString(R.string.mine_msg_record_short));
    }

    /**
     * The error text s is not shown; the user always sees the same permission hint.
     */
    @Override
    public void onRecordError(String s) {
        //报错回调，提示检查权限(视频或录音)
        ToastUtils.showToast(this,getString(R.string.chat_error_check_pms));
    }

    @Override
    public void onRecordProgress(int percent) {
        // Converts percent into whole elapsed seconds of a 30-second limit, truncating: 50 gives
        // 15 elapsed and 15 left, shown as 00:15; 80 gives 24 and 6 left, padded to 00:06; 100
        // gives 00:00.
        int time = (int)((percent / 100.0f) * 30.0f);
        int restTime = 30 - time;
        if(restTime < 10){
            lengthText.setText("00:0" + restTime);
        }else{
            lengthText.setText("00:" + restTime);
        }
        //更新录制进度
        progressBar.setProgress(percent);
    }

    /**
     * 用户授权成功
     * @param requestCode 请求的代码
     * @param perms 所授权的权限名称
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * 用户授权拒绝
     * @param requestCode 请求的代码
     * @param perms  所拒绝的权限名称
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Nothing is done when recording starts; the countdown first moves with onRecordProgress.
     */
    @Override
    public void onRecordStart() {

    }
}
