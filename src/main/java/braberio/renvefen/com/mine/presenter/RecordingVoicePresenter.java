/*
 * Drives a screen for recording, playing, uploading and deleting a short personal voice clip,
 * keeping the activity's views and the voice held in UserSession in step with the server.
 * Recording starts through checkPermissionAndRecord, goes through VoiceRecorder, and is limited by
 * timerHandler, which ends it after 30 seconds. The recorder reports back through the
 * RecordingCallback methods, and finishRecording then accepts or rejects the clip by length. An
 * accepted clip is sent by uploadRecordFile, whose callback passes the returned remote path on to
 * uploadVoice. The voicePath field is shared by recording, fetching, downloading and playback, so
 * whichever of these ran last decides what playVoice plays.
 */
package braberio.renvefen.com.mine.presenter;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import braberio.renvefen.com.daobase.db.UserVoiceEntity;
import braberio.renvefen.com.framework.chat.ClickThrottle;
import braberio.renvefen.com.framework.media.AudioPlayer;
import braberio.renvefen.com.framework.media.VoiceRecorder;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.FileDownloadCallback;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlterConditionRsp;
import braberio.renvefen.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.renvefen.com.httpclient.responseentity.UserVoiceRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.ui.activity.RecordingVoiceActivity;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class RecordingVoicePresenter extends NetworkComponent implements VoiceRecorder.RecordingCallback {

    /**
     * Owning screen; the presenter writes its public view fields and its recording flag directly.
     */
    private RecordingVoiceActivity activity;
    /**
     * Either a local file path or a remote URL; playVoiceFile turns a URL into a local cached path
     * when one exists.
     */
    private String voicePath;
    private VoiceRecorder voiceRecorder;
    private AudioPlayer audioPlayer;
    /**
     * fileName and duration are set only by an accepted recording in onRecordFinished, and
     * uploadRecordFile reads them, so it must run after that.
     */
    private String fileName;
    private Long duration;

    /**
     * Seconds counted by timerHandler during the current recording; zero means no tick chain is
     * running.
     */
    private int elapsedSeconds = 0;
    /**
     * Built by initWaveBars; updateWaveLevel indexes it without a null check, so initWaveBars must
     * run before any amplitude update arrives.
     */
    private ImageView[] waveBars;

    public RecordingVoicePresenter(RecordingVoiceActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Shows a voice the server already holds and does nothing if its URL is blank. Storing the URL
     * in voicePath makes playVoice play the server copy. A status other than 1, 2 or 3 leaves the
     * status text as it was.
     */
    private void updateVoiceView(UserVoiceEntity body) {
        if (!StringUtils.isWhitespaceOnly(body.getUrl())) {
            voicePath = body.getUrl();
            activity.restRecordText.setVisibility(View.VISIBLE);
            activity.deleteRecordText.setVisibility(View.VISIBLE);
            activity.submitRecordText.setVisibility(View.GONE);

            if (body.getStatus() == 1) {
                activity.statusText.setText(activity.getResources().getString(R.string.state_tv_one));
            } else if (body.getStatus() == 2) {
                activity.statusText.setText(activity.getResources().getString(R.string.state_tv));
            } else if (body.getStatus() == 3) {
                activity.statusText.setText(activity.getResources().getString(R.string.state_tv_two));
            }
        }
    }

    /**
     * Loads the user's profile so the screen can show any voice already saved; the request carries
     * the session's location and region values, with a null longitude or latitude sent as a blank
     * value.
     */
    public void fetchUserVoice() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("", UserSession.getInstance().getLongitude() == null ? "" : UserSession.getInstance().getLongitude());
        params.put("", UserSession.getInstance().getLatitude() == null ? "" : UserSession.getInstance().getLatitude());
        params.put("", UserSession.getInstance().getProvinceId() + "");
        params.put("", UserSession.getInstance().getCityId() + "");

        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("personal_details"), 2,
                params, NetWorkRequetParams.CacheN.EXCLUDE);
        sendRequest(netWorkRequetParams, new BaseRspCallback<UserInfoQueryRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(UserInfoQueryRsp response, int id) {
                super.onResponse(response, id);
                // A failed or empty reply leaves both the screen and the session voice untouched.
                if (response == null || !response.isSucc() || response.getBody() == null) {
                    return;
                }
                if (response.getBody().userVoice != null) {
                    updateVoiceView(response.getBody().userVoice);
                }
                // This runs even when userVoice is null, so a profile with no voice clears the
                // session's voice.
                UserSession.getInstance().setUserVoice(response.getBody().userVoice);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }



    /**
     * Accepts a clip only if it is at least 3 seconds long. For example, with duration 2 only the
     * rejection text is shown and voicePath, fileName and duration keep their earlier values. With
     * duration 3 the clip becomes current and the submit option appears.
     */
    public void onRecordFinished(String path, String fileName, long duration) {
        resetRecordingUi();
        if (duration >= 3) {
            voicePath = path;
            this.duration = duration;
            this.fileName = fileName;
            activity.statusText.setText(activity.getString(R.string.recorder_tv_five));
            activity.restRecordText.setVisibility(View.VISIBLE);
            activity.submitRecordText.setVisibility(View.VISIBLE);
            activity.deleteRecordText.setVisibility(View.GONE);
        } else {
            activity.statusText.setText(activity.getString(R.string.recorder_tv_six));
        }
    }

    /**
     * 重置录制语音
     */
    public void resetVoiceState() {
        stopPlayback();
        activity.restRecordText.setVisibility(View.GONE);
        activity.submitRecordText.setVisibility(View.GONE);
        activity.deleteRecordText.setVisibility(View.GONE);
        activity.statusText.setText(activity.getString(R.string.recorder_tv_one));
        voiceRecorder = null;
        audioPlayer = null;
        voicePath = null;
    }

    public void playVoice() {
        playVoiceFile(voicePath);
    }

    /**
     * Releases the player but keeps the reference; only resetVoiceState sets it to null.
     */
    public void stopPlayback() {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    /**
     * Stops any playback so the recorder does not compete with it, then switches the views to
     * recording mode and starts the one-second timer if it is not already running.
     */
    public void startRecording() {
        stopPlayback();
        showRecordingUi();


        // The recorder and its listeners are created once and reused across recordings until
        // resetVoiceState clears them.
        if (voiceRecorder == null) {
            voiceRecorder = new VoiceRecorder();
            voiceRecorder.setCallback(this);

            voiceRecorder.setAmplitudeListener(new VoiceRecorder.AmplitudeListener() {
                @Override
                public void onAmplitude(int amplitudeLevel) {
                    updateWaveLevel(amplitudeLevel);
                }
            });
        }

        voiceRecorder.start(activity);
    }

    /**
     * Does nothing when no recorder exists, for example after resetVoiceState.
     */
    public void finishRecording() {
        if (voiceRecorder == null) {
            return;
        }

        // result: [0] path, [1] file name, [2] duration in seconds
        String[] result = voiceRecorder.stop();
        // A clip under 1 second only resets the recording views. A clip of 1 or 2 seconds reaches
        // onRecordFinished, which rejects it. The duration must be numeric text, because parseInt
        // throws NumberFormatException otherwise.
        if (Integer.parseInt((result[2])) < 1) {
            resetRecordingUi();
        } else {
            onRecordFinished(result[0], result[1], Long.parseLong(result[2]));
        }
    }

    /**
     * Puts the rings back to their idle look and stops the timer chain, so no further ticks change
     * the status text.
     */
    private void resetRecordingUi() {
        activity.roundBgZero.setBackgroundResource(R.drawable.shape_red_round_stroke_114_nor_bg);
        activity.roundBgOne.setBackgroundResource(R.drawable.shape_red_round_stroke_130_nor_bg);
        activity.roundBgTwo.setBackgroundResource(R.drawable.shape_red_round_stroke_148_nor_bg);

        activity.roundBgZero.setVisibility(View.VISIBLE);
        activity.roundBgOne.setVisibility(View.VISIBLE);
        activity.roundBgTwo.setVisibility(View.VISIBLE);

        elapsedSeconds = 0;
        // Removing pending 1001 messages together with the zeroed counter lets showRecordingUi
        // start a new chain on the next recording.
        timerHandler.removeMessages(1001);
    }

    private void showRecordingUi() {
        activity.roundBgZero.setBackgroundResource(R.drawable.shape_red_round_stroke_114_pre_bg);
        activity.roundBgOne.setBackgroundResource(R.drawable.shape_red_round_stroke_130_pre_bg);
        activity.roundBgTwo.setBackgroundResource(R.drawable.shape_red_round_stroke_148_pre_bg);
        activity.restRecordText.setVisibility(View.GONE);
        activity.submitRecordText.setVisibility(View.GONE);
        activity.deleteRecordText.setVisibility(View.GONE);

        // The guard keeps a second chain of ticks from starting while one is already counting,
        // which would double the counting speed.
        if (elapsedSeconds <= 0) {
            timerHandler.sendEmptyMessageDelayed(1001, 1000);
        }
    }

    /**
     * Saves the uploaded clip's details on the server. uploadRecordFile passes the recording
     * seconds as length and the local file size in bytes as timeLength. On success the screen and
     * the session voice are updated without a new fetch.
     */
    public void uploadVoice(Long length, String filename, String url, Long timeLength) {
        Map<String, String> map = new HashMap<>();
        map.put("", length + "");
        map.put("", filename);
        map.put("", url);
        map.put("", timeLength + "");


        NetWorkRequetParams params = new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("upload_voice_self"),
                2, map);

        sendRequest(params, new BaseRspCallback<AlterConditionRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(AlterConditionRsp response, int id) {
                super.onResponse(response, id);
                // The loading dialog shown by uploadRecordFile is closed here on every outcome,
                // because that method's callback does not close it when it continues to this call.
                LoadingDialogHelper.dismissLoading();
                if (response == null || !response.isSucc()) {
                    return;
                }

                ToastUtils.showToast(activity, activity.getString(R.string.album_submit_success));
                activity.statusText.setText(activity.getResources().getString(R.string.state_tv));
                activity.deleteRecordText.setVisibility(View.VISIBLE);
                activity.submitRecordText.setVisibility(View.GONE);
                // The session's entity object is reused when one exists; otherwise a new one is
                // created, filled in and stored.
                UserVoiceEntity entity = UserSession.getInstance().getUserVoice();
                if (entity == null) {
                    entity = new UserVoiceEntity();
                }
                entity.setFilename(filename);
                entity.setId(response.getBody().id);
                entity.setUrl(url);
                entity.setLength(timeLength);
                entity.setTimeLength(length);
                entity.setStatus(2);
                entity.setUserId(UserSession.getInstance().getUserId());
                UserSession.getInstance().setUserVoice(entity);
                // A fromType of "1" sends the user on to the home screen when the upload succeeds.
                if (!StringUtils.isWhitespaceOnly(activity.fromType) && activity.fromType.equals("1")) {
                    openHome();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
                ToastUtils.showToast(activity, activity.getString(R.string.mine_error_uploadVideo_fail));
            }
        });
    }

    /**
     * ClickThrottle drops repeated taps so that only one delete request is sent per allowed click.
     */
    public void deleteVoice() {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // The voice id is added only when the session holds a voice with an id; otherwise the
        // request is sent without it.
        if (UserSession.getInstance().getUserVoice() != null && UserSession.getInstance().getUserVoice().getId() != null) {
            map.put("", UserSession.getInstance().getUserVoice().getId() + "");
        }
        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("delete_voice_self"),
                2, map);

        sendRequest(params, new BaseRspCallback<UserVoiceRsp>(new FastJsonParser()) {

            @Override
            public void onResponse(UserVoiceRsp response, int id) {
                super.onResponse(response, id);
                ToastUtils.showToast(activity, activity.getString(R.string.mine_msg_delPhoto_suc));
                if (response == null || !response.isSucc()) {
                    ToastUtils.showToast(activity, activity.getString(R.string.mine_msg_del_fail));
                    return;
                }
                // A null body makes the screen and the session voice go back to the no-voice
                // state. A non-null body is treated as the voice now held, and its fields are
                // copied onto the session entity.
                if (response.getBody() == null) {
                    resetVoiceState();
                    UserSession.getInstance().setUserVoice((UserVoiceEntity) null);
                } else {
                    if (!StringUtils.isWhitespaceOnly(response.getBody().getUrl())) {
                        activity.statusText.setText(activity.getResources().getString(R.string.state_tv_one));
                        voicePath = response.getBody().getUrl();
                    }
                    UserVoiceEntity entity = UserSession.getInstance().getUserVoice();
                    if (entity == null) {
                        entity = new UserVoiceEntity();
                    }
                    entity.setFilename(response.getBody().getFilename());
                    entity.setId(response.getBody().getId());
                    entity.setUrl(response.getBody().getUrl());
                    entity.setLength(response.getBody().getLength());
                    entity.setTimeLength(response.getBody().getTimeLength());
                    entity.setStatus(response.getBody().getStatus());
                    entity.setUserId(response.getBody().getUserId());
                    UserSession.getInstance().setUserVoice(entity);
                }
                // After either branch, the session voice is set to the response body object
                // itself.
                UserSession.getInstance().setUserVoice(response.getBody());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.showToast(activity, activity.getString(R.string.mine_msg_del_fail));
            }
        });
    }

    /**
     * Downloads a remote clip into fileDir under fileName, behind a loading dialog. When it
     * succeeds, voicePath points at the local file, so the next playVoice plays that file without
     * going over the network.
     */
    private void downloadVoice(String fileDir, String fileName, String url) {
        LoadingDialogHelper.showLoading(activity);
        HttpManager.get().setUrl(url).build().
                enqueue(new FileDownloadCallback(fileDir, fileName) {

                    @Override
                    public void onResponse(Object response, int id) {
                        handleFile((File) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download only closes the dialog, so voicePath keeps the remote
                        // URL.
                        LoadingDialogHelper.dismissLoading();
                    }

                    public void handleFile(File file, int id) {
                        LoadingDialogHelper.dismissLoading();
                        if (file != null) {
                            voicePath = file.getAbsolutePath();
                        }
                    }
                });
    }

    /**
     * Picks what to play. A value starting with "http" is mapped to a cached file in the app's
     * "voice" external files directory, named after the last URL segment; for example, a URL
     * ending in "/voices/abc.amr" maps to "abc.amr". Any other value is used as a local path.
     */
    private void playVoiceFile(String voiceUrl) {
        if (StringUtils.isWhitespaceOnly(voiceUrl)) {
            return;
        }

        if (voiceUrl.startsWith("http")) {
            // remote voice: use the cached copy if present, otherwise download it
            String fileName = voiceUrl.substring(voiceUrl.lastIndexOf("/") + 1, voiceUrl.length());
            File file = new File(activity.getExternalFilesDir("voice"), fileName);
            if (file != null && file.isFile() && file.exists()) {
                voicePath = file.getAbsolutePath();
            } else {
                // getExternalFilesDir can return null when external storage is unavailable, and in
                // that case no download starts.
                if (activity.getExternalFilesDir("voice") != null) {
                    downloadVoice(activity.getExternalFilesDir("voice").getAbsolutePath(), fileName, voiceUrl);
                }

            }
        } else {
            voicePath = voiceUrl;
        }
        // The download runs asynchronously, so on a cache miss playback starts with voicePath
        // still holding the remote URL; the local path is only used by later calls.
        startPlayback(voicePath);
    }

    /**
     * Plays the path held in the voicePath field, creating the player on first use or after
     * resetVoiceState has cleared it.
     */
    public void startPlayback(String voicePath) {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
        }
        audioPlayer.play(this.voicePath);
    }

    /**
     * 上传录制文件
     */
    public void uploadRecordFile() {
        // The dialog is closed in each branch of onSuccess, or in onFailure when the path is
        // blank. When onFailure continues to uploadVoice, that request's callback closes it
        // instead.
        LoadingDialogHelper.showLoading(activity);
        NetworkManager.getInstance().uploadFile(fileName, voicePath, 2, new StringListener() {

            @Override
            public void onSuccess(String path) {
                super.onSuccess(path);

                // A returned path equal to the framework's upload-error text is handled as a
                // failed recording: the recording flag is cleared and the screen is reset.
                if (!StringUtils.isWhitespaceOnly(path) && path.equals(activity.getString(R.string.framework_error_uploadfile_tips))) {
                    activity.recording = false;
                    ToastUtils.showToast(activity, activity.getString(R.string.mine_msg_record_fail));
                    resetVoiceState();
                } else {
                    ToastUtils.showToast(activity, activity.getString(R.string.mine_error_updateIcon_fail));
                }
                LoadingDialogHelper.dismissLoading();

            }


            @Override
            public void onFailure(String path) {
                super.onFailure(path);
                // A non-blank path from onFailure is the branch that continues to uploadVoice,
                // passing the recording seconds, the file name and the returned path, plus the
                // local file's size in bytes.
                if (!StringUtils.isWhitespaceOnly(path)) {
                    uploadVoice(duration, fileName, path, Long.valueOf(new File(voicePath).length()));
                } else {
                    LoadingDialogHelper.dismissLoading();
                    ToastUtils.showToast(activity, activity.getString(R.string.mine_error_updateIcon_fail));
                }

            }
        });
    }

    /**
     * Request code 4 links this method to the permission request below; EasyPermissions calls
     * methods annotated with that code again once the request is granted, so recording starts
     * without another tap.
     */
    @AfterPermissionGranted(4)
    public void checkPermissionAndRecord() {
        if (EasyPermissions.hasPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO})) {
            startRecording();
        } else {
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.mine_msg_check_autoPms), 4,
                    new String[]{Manifest.permission.RECORD_AUDIO});
        }
    }

    /**
     * Called by VoiceRecorder when recording cannot start. The recording flag, the ring views, the
     * timer and all held state are reset, so the next attempt starts from nothing.
     */
    @Override
    public void onStartError() {
        Log.e("aaasss", "noPermission");
        activity.recording = false;
        ToastUtils.showToast(activity, activity.getString(R.string.mine_msg_open_autoPms_tips));
        resetRecordingUi();
        resetVoiceState();
    }

    /**
     * Called by VoiceRecorder when recording fails after it has started, with the same full reset
     * as onStartError.
     */
    @Override
    public void onRecordError() {
        Log.e("aaasss", "error");
        activity.recording = false;
        ToastUtils.showToast(activity, activity.getString(R.string.mine_error_record_fail));
        resetRecordingUi();
        resetVoiceState();

    }


    // Ticks once per second while recording and stops the recording after 30 seconds
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    elapsedSeconds++;

                    // The check comes before the next tick is posted, so no message is left
                    // pending after the automatic stop.
                    if (elapsedSeconds == 31) {
                        elapsedSeconds = 0;
                        timerHandler.removeMessages(1001);
                        finishRecording();
                        return;
                    }

                    timerHandler.sendEmptyMessageDelayed(1001, 1000);

                    // Pads to two digits: a count of 9 shows "00:09" and a count of 12 shows
                    // "00:12".
                    if (elapsedSeconds >= 10) {
                        activity.statusText.setText("00:" + elapsedSeconds);
                    } else {
                        activity.statusText.setText("00:0" + elapsedSeconds);
                    }

                    break;
            }
        }
    };


    /**
     * Fills eight slots from the activity's three ring views, so each view sits at more than one
     * index. Calling updateWaveLevel(10) then makes every view visible.
     */
    public void initWaveBars() {
        waveBars = new ImageView[8];
        waveBars[0] = activity.roundBgZero;
        waveBars[1] = activity.roundBgOne;
        waveBars[2] = activity.roundBgTwo;
        waveBars[3] = activity.roundBgZero;
        waveBars[4] = activity.roundBgOne;
        waveBars[5] = activity.roundBgTwo;
        waveBars[6] = activity.roundBgOne;
        waveBars[7] = activity.roundBgTwo;
        updateWaveLevel(10);

    }

    /**
     * Maps an amplitude level to ring visibility. A level of 8 or more shows every slot, and 0 or
     * less hides every slot. Any level between hides slots from index level-1 upward; for example,
     * level 3 hides indices 2 to 7. Because the views repeat in the array, a view ends up with the
     * setting of the last loop pass that touched it.
     */
    public void updateWaveLevel(int level) {
        Log.e("recorderVoice===", level + "");
        if (level >= 8) {
            for (int i = 0; i < 8; i++) {
                waveBars[i].setVisibility(View.VISIBLE);
            }
        } else if (level <= 0) {
            for (int i = 0; i < 8; i++) {
                waveBars[i].setVisibility(View.INVISIBLE);
            }
        } else {
            for (int i = 0; i < 8; i++) {
                waveBars[i].setVisibility(View.VISIBLE);
            }
            for (int i = level - 1; i < 8; i++) {
                waveBars[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Routes to the home screen through the URI router, then finishes this activity so that going
     * back does not return to the recording screen.
     */
    public void openHome() {
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.HOME, null);
        UriRouter.getInstance().dispatch(activity, uri);
        activity.finish();
    }

}
