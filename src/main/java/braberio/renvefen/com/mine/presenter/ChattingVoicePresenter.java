/*
 * Records, plays, uploads and deletes a voice greeting kept in the session's ChattingInfo.
 * recordWithPermission checks the audio permission, then startRecording starts the VoiceRecorder.
 * The recorder's amplitude drives the ring views through setWaveLevel, while timerHandler counts
 * seconds on screen and ends the take at the limit. finishRecording hands the result to
 * showRecordedVoice, which keeps the take only if it is long enough. uploadVoice sends the take
 * and stores the returned URL, and clearVoice wipes the stored voice. voicePath is shared by
 * recording, playback of a saved URL and download, and holds whatever set it last.
 */
package braberio.renvefen.com.mine.presenter;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import okhttp3.Call;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import braberio.renvefen.com.framework.chat.ClickThrottle;
import braberio.renvefen.com.framework.event.RefreshEvent;
import braberio.renvefen.com.framework.media.AudioPlayer;
import braberio.renvefen.com.framework.media.VoiceRecorder;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.alias.FileDownloadCallback;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.entity.ChattingInfo;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.ui.activity.ChattingRecordVoiceActivity;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class ChattingVoicePresenter extends NetworkComponent implements VoiceRecorder.RecordingCallback {
    private ChattingRecordVoiceActivity activity;
    private ChattingInfo chattingInfo;
    /**
     * Holds the VoiceRecorder; it is created lazily in startRecording and cleared by resetVoice.
     */
    private VoiceRecorder player;
    /**
     * Holds the AudioPlayer used for playback; stopRecorder releases it.
     */
    private AudioPlayer recorder;
    private String voicePath;
    private String voiceName;
    private ImageView[] waveViews;
    /**
     * Set only by showRecordedVoice and read by uploadVoice when a URL comes back, so a take of at
     * least 3 must be accepted before an upload.
     */
    private Long duration;
    /**
     * Seconds shown while recording. 0 means no timer is counting, which showRecordingState checks
     * before starting one.
     */
    private int recordSeconds = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, so
     * every tick runs there.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // Each tick adds one; the first tick arrives at once, and later ones come a
                    // second apart.
                    recordSeconds ++;
                    // Reaching 31 stops the timer and ends the take, so a recording is cut after
                    // roughly 30 seconds.
                    if(recordSeconds == 31) {
                        recordSeconds = 0;
                        timerHandler.removeMessages(1001);
                        finishRecording();
                    } else {
                        timerHandler.sendEmptyMessageDelayed(1001, 1000);
                        // Pads single digits, so 9 shows "00:09" and 12 shows "00:12".
                        if(recordSeconds >= 10) {
                            activity.recordStatusText.setText("00:" + recordSeconds);
                        } else {
                            activity.recordStatusText.setText("00:0" + recordSeconds);
                        }
                    }
                    break;
            }
        }
    };

    public ChattingVoicePresenter(ChattingRecordVoiceActivity activity) {
        this.activity = activity;
    }

    public void loadVoiceInfo() {
        chattingInfo = UserSession.getInstance().getChattingInfo();
        if (chattingInfo == null) {
            chattingInfo = new ChattingInfo();
        } else {
            // A stored URL means a voice exists, so reset and delete are offered and submit is
            // hidden.
            if(!StringUtils.isWhitespaceOnly(chattingInfo.getUrl())) {
                voicePath = chattingInfo.getUrl();
                activity.restRecordText.setVisibility(View.VISIBLE);
                activity.deleteRecordText.setVisibility(View.VISIBLE);
                activity.submitRecordText.setVisibility(View.GONE);
                // voiceStatus values 1, 2 and 3 each pick their own text; any other value shows
                // the same text as a freshly accepted take.
                if (chattingInfo.getVoiceStatus() == 1) {
                    activity.recordStatusText.setText(activity.getResources().getString(R.string.state_tv_one));
                }else if (chattingInfo.getVoiceStatus() == 2){
                    activity.recordStatusText.setText(activity.getResources().getString(R.string.mine_msg_chatting_status));
                }else if (chattingInfo.getVoiceStatus() == 3){
                    activity.recordStatusText.setText(activity.getResources().getString(R.string.no_audit_txt));
                }else {
                    activity.recordStatusText.setText(activity.getResources().getString(R.string.recorder_tv_five));
                }

            }
        }
    }

    /**
     * Stops the timer and restores the ring styling first. A take under 3 is not kept and only
     * shows a notice, so voicePath and duration keep their earlier values.
     */
    public void showRecordedVoice(String voicePath, String voiceName, long duration) {
        resetWaveState();
        if(duration >= 3) {
            this.voicePath = voicePath;
            this.duration = duration;
            this.voiceName = voiceName;
            activity.recordStatusText.setText(activity.getString(R.string.recorder_tv_five));
            activity.restRecordText.setVisibility(View.VISIBLE);
            activity.submitRecordText.setVisibility(View.VISIBLE);
            activity.deleteRecordText.setVisibility(View.GONE);
        } else {
            activity.recordStatusText.setText(activity.getString(R.string.recorder_tv_six));
        }
    }

    /**
     * Releases playback and forgets both the recorder and the path, so the next startRecording
     * builds a new VoiceRecorder; the stored ChattingInfo is not touched.
     */
    public void resetVoice() {
        stopRecorder();
        activity.restRecordText.setVisibility(View.GONE);
        activity.submitRecordText.setVisibility(View.GONE);
        activity.deleteRecordText.setVisibility(View.GONE);
        activity.recordStatusText.setText(activity.getString(R.string.recorder_tv_one));
        player = null;
        recorder = null;
        voicePath = null;
    }

    public void playRecording() {
        playAudio(voicePath);
    }

    public void stopRecorder() {
        if (recorder != null) {
            recorder.release();
        }
    }

    public void startRecording() {
        // Playback is released before a new take starts.
        stopRecorder();
        showRecordingState();
        if(player == null) {
            player = new VoiceRecorder();
            // Start and record errors come back to this presenter through the callback.
            player.setCallback(this);
            player.setAmplitudeListener(new VoiceRecorder.AmplitudeListener() {
                @Override
                public void onAmplitude(int amplitude) {
                    setWaveLevel(amplitude);
                }
            });
        }
        // Runs on every call and reuses the kept recorder if there is one.
        player.start(activity);
    }

    public void finishRecording() {
        if (player != null) {
            String[] result = player.stop();
            // Index 2 is parsed as the duration, and indices 0 and 1 go to showRecordedVoice as
            // path and name. A duration of 1 or 2 still reaches it and gets the too-short notice,
            // while 0 only resets the rings.
            if (Integer.parseInt(result[2]) >= 1) {
                showRecordedVoice(result[0], result[1], Long.parseLong(result[2]));
            } else {
                resetWaveState();
            }
        }
    }


    /**
     * 重置录音样式
     */
    private void resetWaveState(){
        activity.roundBgZero.setBackgroundResource(R.drawable.shape_red_round_stroke_114_nor_bg);
        activity.roundBgOne.setBackgroundResource(R.drawable.shape_red_round_stroke_130_nor_bg);
        activity.roundBgTwo.setBackgroundResource(R.drawable.shape_red_round_stroke_148_nor_bg);
        activity.roundBgZero.setVisibility(View.VISIBLE);
        activity.roundBgOne.setVisibility(View.VISIBLE);
        activity.roundBgTwo.setVisibility(View.VISIBLE);
        // Zeroing the counter also lets the next showRecordingState start a new timer.
        recordSeconds = 0;
        timerHandler.removeMessages(1001);
    }

    /**
     * 开始录音样式
     */
    private void showRecordingState() {
        activity.roundBgZero.setBackgroundResource(R.drawable.shape_red_round_stroke_114_pre_bg);
        activity.roundBgOne.setBackgroundResource(R.drawable.shape_red_round_stroke_130_pre_bg);
        activity.roundBgTwo.setBackgroundResource(R.drawable.shape_red_round_stroke_148_pre_bg);
        activity.restRecordText.setVisibility(View.GONE);
        activity.submitRecordText.setVisibility(View.GONE);
        activity.deleteRecordText.setVisibility(View.GONE);
        // Prevents a second chain of ticks when the timer is already counting.
        if(recordSeconds <= 0) {
            timerHandler.sendEmptyMessage(1001);
        }
    }

    public void clearVoice() {
        // ClickThrottle decides whether this click is acted on; a rejected click does nothing.
        if(ClickThrottle.isClickAllowed()) {
            resetVoice();
            // Clears the URL, length and status in the session, then notifies RefreshEvent
            // subscribers.
            chattingInfo.setUrl(null);
            chattingInfo.setTimelength(0);
            chattingInfo.setVoiceStatus(0);
            UserSession.getInstance().saveChattingInfo(chattingInfo);
            EventBus.getDefault().post(new RefreshEvent());
        }
    }


    private void playAudio(String audioPath) {
        if (!StringUtils.isWhitespaceOnly(audioPath)) {
            // A remote path is looked up in the app's "voice" external files directory by its last
            // segment, so a URL ending in "/v1.amr" maps to "v1.amr".
            if (audioPath.startsWith("http")) {
                String fileName = audioPath.substring(audioPath.lastIndexOf("/") + 1, audioPath.length());
                File file = new File(activity.getExternalFilesDir("voice"), fileName);
                // A cached file replaces voicePath with its local path.
                if (file != null && file.isFile() && file.exists()) {
                    voicePath = file.getAbsolutePath();
                } else if (null != activity.getExternalFilesDir("voice")) {
                    downloadVoice(activity.getExternalFilesDir("voice")
                            .getAbsolutePath(), fileName, audioPath);
                }
            } else {
                // A local path is used as given.
                voicePath = audioPath;
            }
            startPlayback(voicePath);
        }
    }

    /**
     * 开始播放
     */
    private void startPlayback(String path) {
        // One AudioPlayer is kept and reused until stopRecorder or resetVoice.
        if(recorder == null) {
            recorder = new AudioPlayer();
        }
        // Plays the voicePath field.
        recorder.play(voicePath);
    }

    /**
     * 下载录音文件
     *
     * @param directory 地址
     * @param fileName  名称
     * @param url       完整路径
     */
    private void downloadVoice(String directory, String fileName, String url) {
        LoadingDialogHelper.showLoading(activity);
        HttpManager.get().setUrl(url).build()
                .enqueue(new FileDownloadCallback(directory, fileName) {
                    @Override
                    public void onResponse(Object response, int code) {
                        // The response object is cast to File and handed to onDownloaded.
                        File file = (File) response;
                        onDownloaded(file, code);
                    }

                    @Override
                    public void onError(Call call, Exception e, int code) {
                        LoadingDialogHelper.dismissLoading();
                    }

                    // Points voicePath at the downloaded file so later playback uses the local
                    // copy; a null file leaves it unchanged.
                    public void onDownloaded(File file, int code) {
                        LoadingDialogHelper.dismissLoading();
                        if (file != null) {
                            voicePath = file.getAbsolutePath();
                        }
                    }
                });
    }

    /**
     * Uploads the take last accepted by showRecordedVoice, using voiceName and voicePath.
     */
    public void uploadVoice() {
        LoadingDialogHelper.showLoading(activity);
        NetworkManager.getInstance().uploadFile(voiceName, voicePath, 2, new StringListener() {
            // NetworkManager.uploadFile reports an error text through onSuccess and the uploaded
            // file's url through onFailure, as its other callers read them.
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only the matching error text counts as a failed recording: it clears the
                // recording flag and the take. Any other text shows a generic failure toast and
                // keeps the take.
                if (!StringUtils.isWhitespaceOnly(result) && result.equals(activity.getString(R.string.framework_error_uploadfile_tips))) {
                    activity.recording = false;
                    ToastUtils.showToast(activity,activity.getString(R.string.mine_msg_record_fail));
                    resetVoice();
                } else {
                    ToastUtils.showToast(activity, activity.getString(R.string.mine_error_updateIcon_fail));
                }
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onFailure(String url) {
                super.onFailure(url);
                if (!StringUtils.isWhitespaceOnly(url)) {
                    // A returned URL is stored with the take's duration and status 0, then it is
                    // saved, the refresh is broadcast, and the screen closes.
                    chattingInfo.setUrl(url);
                    chattingInfo.setTimelength(duration.intValue());
                    chattingInfo.setVoiceStatus(0);
                    UserSession.getInstance().saveChattingInfo(chattingInfo);
                    EventBus.getDefault().post(new RefreshEvent());
                    activity.finish();
                } else {
                    LoadingDialogHelper.dismissLoading();
                    ToastUtils.showToast(activity, activity.getString(R.string.mine_error_updateIcon_fail));
                }
            }
        });
    }

    /**
     * 检查权限后开启录音
     */
    @AfterPermissionGranted(4)
    public void recordWithPermission() {
        // If RECORD_AUDIO is already granted, recording starts now. Otherwise EasyPermissions asks
        // for it, and on a grant with request code 4 the annotation calls this method again.
        if (EasyPermissions.hasPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO})) {
            startRecording();
        } else {
            EasyPermissions.requestPermissions(activity,
                    activity.getString(R.string.mine_msg_check_autoPms),
                    4, new String[]{Manifest.permission.RECORD_AUDIO});
        }
    }


    @Override
    public void onStartError() {
        Log.e("aaasss","noPermission");
        // Clears the activity's recording flag and returns both the rings and the controls to the
        // idle state.
        activity.recording = false;
        ToastUtils.showToast(activity,activity.getString(R.string.mine_msg_open_autoPms_tips));
        resetWaveState();
        resetVoice();
    }

    @Override
    public void onRecordError() {
        Log.e("aaasss","error");
        // Same recovery as onStartError, with a recording-failure toast.
        activity.recording = false;
        ToastUtils.showToast(activity,activity.getString(R.string.mine_error_record_fail));
        resetWaveState();
        resetVoice();
    }

    /**
     * Fills eight slots from only three ring views, so each view sits in several slots; level 10
     * shows all of them.
     */
    public void initWaves() {
        waveViews = new ImageView[8];
        waveViews[0] = activity.roundBgZero;
        waveViews[1] = activity.roundBgOne;
        waveViews[2] = activity.roundBgTwo;
        waveViews[3] = activity.roundBgZero;
        waveViews[4] = activity.roundBgOne;
        waveViews[5] = activity.roundBgTwo;
        waveViews[6] = activity.roundBgOne;
        waveViews[7] = activity.roundBgTwo;
        setWaveLevel(10);
    }

    /**
     * 解析振幅
     */
    private void setWaveLevel(int level) {
        // Level 8 or more shows every slot, and 0 or less hides every slot. Between those, all
        // slots are shown, then slots from level - 1 onward are hidden. Because views repeat, a
        // view ends up hidden if any of its slots falls in that range: level 7 hides slots 6 and
        // 7, leaving only roundBgZero visible.
        Log.e("recorderVoice===", "" + level);
        if (level >= 8) {
            for (int i=0; i<8; i++){
                waveViews[i].setVisibility(View.VISIBLE);
            }
        } else if (level <= 0) {
            for (int i=0; i<8; i++){
                waveViews[i].setVisibility(View.INVISIBLE);
            }
        } else {
            for (int i=0; i<8; i++){
                waveViews[i].setVisibility(View.VISIBLE);
            }
            for (int i= level - 1; i<8; i++){
                waveViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }
}
