/*
 * Drives a voice-recording screen: it records through VoiceRecorder with a once-per-second Handler
 * timer, plays local or remote clips through AudioPlayer, uploads the recording, and submits or
 * deletes the resulting deposit message. prepare() must run before recording or playback, and
 * setView before any call that updates the view, because only the amplitude callback checks these
 * fields for null. A recording passes from startRecording through the timer, which stops it once
 * the display reaches 00:30, into stopRecording and onRecordFinished. onRecordFinished keeps the
 * path, name and duration only for clips of three seconds or more. uploadVoice sends those fields,
 * and submitDepositMsg reports the server result to the SubmitListener. Remote clips are cached by
 * file name under the app's external "voice" directory.
 */
package braberio.renvefen.com.mine.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.event.BaseEvent;
import braberio.renvefen.com.framework.media.AudioPlayer;
import braberio.renvefen.com.framework.media.VoiceRecorder;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.FileDownloadCallback;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.responseentity.DepositMsgAddRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 托付录音
 */

public class DepositVoicePresenter extends NetworkComponent implements VoiceRecorder.RecordingCallback{

    /**
     * Set through setView; only the amplitude callback tolerates it being null.
     */
    private VoiceView view;
    private VoiceRecorder recorder;
    /**
     * Seconds shown by the timer; startRecording, stopRecording and the 31st tick all reset it to
     * 0.
     */
    private int elapsedSeconds = 0;
    /**
     * Makes stopRecording act once per recording, so a user stop and the timer's automatic stop
     * cannot both call recorder.stop().
     */
    private boolean finished = false;
    /**
     * The clip that playCurrent plays; it is set by onRecordFinished, setFilePath, playFile and
     * download completion.
     */
    private String filePath;
    /**
     * Boxed, so it stays null until a recording of at least three seconds finishes; uploadVoice
     * sends it as "a187".
     */
    private Long durationSeconds;
    /**
     * The name supplied by the recorder, used as the upload file name in uploadVoice.
     */
    private String fileName;
    private AudioPlayer player;
    private AudioPlayer.AudioPlayerListener playListener;
    private SubmitListener submitListener;
    private Activity activity;

    public DepositVoicePresenter(Activity activity) {
        this.activity = activity;
    }

    public void setView(VoiceView view) {
        this.view = view;
    }

    /**
     * Creates a new recorder and player on each call and registers this presenter for recording
     * callbacks; each amplitude value goes to view.onProgress unchanged.
     */
    public void prepare() {
        recorder = new VoiceRecorder();
        player = new AudioPlayer();
        recorder.setCallback(this);
        recorder.setAmplitudeListener(new VoiceRecorder.AmplitudeListener() {
            @Override
            public void onAmplitude(int amplitude) {
                if (view != null) {
                    view.onProgress(amplitude);
                }
            }
        });
    }

    /**
     * 获取录音文件路径
     *
     * @param filePath
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
        // Tells the view onPlayEnd right after storing the path, so the view must already be set.
        view.onPlayEnd();
    }


    /**
     * finished is cleared first so a later stopRecording is accepted. The counter is zeroed and
     * the first tick is sent without delay, so "00:00" appears at once.
     */
    public void startRecording() {
        finished = false;
        view.onRecordStart();
        recorder.start(activity);
        elapsedSeconds = 0;
        timerHandler.sendEmptyMessage(1001);
    }

    /**
     * The timer message is removed before stopping so no further tick fires. result holds the
     * path, the file name and the duration in seconds as text. parseInt throws if the duration is
     * not numeric. A clip under one second only resets the view and never reaches
     * onRecordFinished.
     */
    public void stopRecording() {
        if (recorder != null && !finished) {
            finished = true;
            elapsedSeconds = 0;
            timerHandler.removeMessages(1001);
            String[] result = recorder.stop();
            int s = Integer.parseInt(result[2]);
            if (s >= 1) {
                onRecordFinished(result[0], result[1], Long.parseLong(result[2]));
            } else {
                view.onRecordStop();
            }
        }
    }

    /**
     * Clips of one or two seconds show the too-short text and are cancelled, and the earlier
     * filePath and duration are kept. A 5-second clip is stored and the view switches to playback.
     */
    public void onRecordFinished(String path,String fileName, long second) {
        view.onRecordStop();
        if (second < 3) {
            view.showTime(activity.getString(MineResources.StringIds.recorder_tv_six));
            recorder.cancel();
        }else {
            filePath = path;
            durationSeconds = second;
            this.fileName = fileName;
            view.showTime(activity.getString(MineResources.StringIds.recorder_tv_five));
            view.onPlayStart();
        }
    }

    /**
     * Releases the player and tells the view to reset; the field keeps the same player instance.
     */
    public void resetPlayer() {
        player.release();
        view.onReset();
    }

    /**
     * Plays whatever filePath holds, which may be the recording or the last remote clip
     * downloaded.
     */
    public void playCurrent() {
        playFile(filePath);
    }

    public void play(String path) {
        playFile(path);
    }

    /**
     * Blank paths are ignored. A path starting with "http" is resolved to a cached or downloaded
     * local file; any other path is stored as filePath and played directly.
     */
    private void playFile(String filePath) {
        if (StringUtils.isWhitespaceOnly(filePath)) {
            return;
        }
        if (filePath.startsWith("http")) {
            // The cache name is the text after the last '/'; for example, ".../clips/a.amr"
            // becomes "a.amr".
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
            File cacheVoice = new File(activity.getExternalFilesDir("voice"), fileName);
            // A cached copy is played directly. Otherwise the download runs in the background, and
            // the saved file becomes this.filePath and is played once the download completes.
            if (cacheVoice != null && cacheVoice.isFile() && cacheVoice.exists()) {
                this.filePath = cacheVoice.getAbsolutePath();
            } else {
                // When the external directory is unavailable, no download starts and nothing
                // plays.
                if(activity.getExternalFilesDir("voice") != null){
                    LoadingDialogHelper.showLoading(activity);
                    downloadVoiceThen(activity.getExternalFilesDir("voice").getAbsolutePath(), fileName, filePath, new PathCallback() {
                        @Override
                        public void onPathReady(String path) {
                            DepositVoicePresenter.this.filePath = path;
                            startPlayer(path);
                        }
                    });
                }
                // Playback for a downloaded clip happens only in onPathReady, so the shared
                // startPlayer call below must not run here.
                return;
            }
        } else {
            this.filePath = filePath;
        }
        // startPlayer already catches exceptions from the player, so this outer catch receives
        // none from it.
        try {
            startPlayer(this.filePath);
        } catch (Exception e) {
        }
    }

    /**
     * Any exception from player.play is swallowed, so callers receive no sign that playback
     * failed.
     */
    public void startPlayer(String filePath) {
        try {
            player.play(filePath);
        } catch (Exception e) {
        }
    }

    /**
     * Downloads into path/fileName and only stores the result as filePath without playing it.
     * dismissLoading runs on completion even when isLoading was false.
     */
    public void downloadVoice(String path, String fileName, String url, boolean isLoading) {
        if (isLoading) {
            LoadingDialogHelper.showLoading(activity);
        }
        HttpManager.get().setUrl(url).build().enqueue(new FileDownloadCallback(path, fileName) {
            @Override
            public void onResponse(Object response, int id) {
                onFileReady((File) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogHelper.dismissLoading();
            }

            public void onFileReady(File file, int id) {
                LoadingDialogHelper.dismissLoading();
                if (file != null) {
                    filePath = file.getAbsolutePath();
                }
            }
        });

    }

    /**
     * Shows no dialog itself; playFile opens one before calling. The callback fires only for a
     * non-null file, and errors only close the dialog.
     */
    public void downloadVoiceThen(String path, String fileName, String url, final PathCallback callback) {
        HttpManager.get().setUrl(url).build().enqueue(new FileDownloadCallback(path, fileName) {
            @Override
            public void onResponse(Object response, int id) {
                onFileReady((File) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogHelper.dismissLoading();
            }

            public void onFileReady(File file, int id) {
                LoadingDialogHelper.dismissLoading();
                if (file != null) {
                    callback.onPathReady(file.getAbsolutePath());
                }
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that builds the presenter. Each 1001 message shows the time, advances the counter and
     * reschedules itself one second later.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // Values under 10 get a leading zero: 7 shows "00:07" and 12 shows "00:12".
                    if(elapsedSeconds >= 10){
                        view.showTime("00:" + elapsedSeconds);
                    }else{
                        view.showTime("00:0" + elapsedSeconds);
                    }
                    elapsedSeconds++;

                    // After "00:30" is shown the counter reaches 31, so the recording is stopped
                    // instead of rescheduled, which caps a recording at about 30 seconds.
                    if(elapsedSeconds == 31){
                        elapsedSeconds = 0;
                        timerHandler.removeMessages(1001);
                        stopRecording();
                    } else {
                        timerHandler.sendEmptyMessageDelayed(1001, 1000);
                    }


                    break;
            }
        }
    };

    /**
     * Passes the listener straight to the player, so prepare() must have run first.
     */
    public void setPlayListener(AudioPlayer.AudioPlayerListener listener) {
        playListener = listener;
        player.setListener(playListener);
    }

    public void setSubmitListener(SubmitListener listener) {
        submitListener = listener;
    }

    /**
     * Submits a text message with "a78" set to "1001"; a channel of 0 leaves out "a34" entirely.
     */
    public void submitVoice(long channel, String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "1001");
        params.put("a14", content);
        if (channel != 0) {
            params.put("a34", channel + "");//消息id
        }
        submitDepositMsg(params);
    }

    /**
     * Uploads with type 1. Only the onFailure branch submits, sending the received string as
     * "a218" with "a78" set to "5001"; onSuccess only calls the base handler.
     */
    public void uploadFile(String musicFileName, String musicFilePath, final long channel) {
        NetworkManager.getInstance().uploadFile(musicFileName, musicFilePath, 1, new StringListener() {
            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                HashMap<String, String> params = new HashMap<>();
                params.put("a78", "5001");
                params.put("a218", error);
                if (channel != 0) {
                    params.put("a34", channel + "");//消息id
                }
                submitDepositMsg(params);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }
        });
    }

    /**
     * Uploads the last recording's fileName and filePath with type 2. In onFailure, a blank string
     * closes the dialog and shows a toast. Any other string is submitted as "a218" with "a78" set
     * to "5003" and the duration as "a187", and the dialog stays open for submitDepositMsg to
     * close.
     */
    public void uploadVoice(final long channel) {
        LoadingDialogHelper.showLoadingWithDefaultMessage(DepositVoicePresenter.this.activity);
        NetworkManager.getInstance().uploadFile(fileName, filePath, 2, new StringListener() {
            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                if (StringUtils.isWhitespaceOnly(error)) {
                    LoadingDialogHelper.dismissLoading();
                    ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_error_updateIcon_fail));
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                if (channel != 0) {
                    params.put("a34", channel + "");//消息id
                }
                params.put("a78", "5003");
                params.put("a218", error);
                params.put("a187", durationSeconds + "");
                submitDepositMsg(params);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // A blank result, or one different from the framework's upload-tips string, shows
                // the upload-failure toast. A result equal to that string shows the record-failure
                // toast and resets the player.
                if (StringUtils.isWhitespaceOnly(s)||!s.equals(activity.getString(MineResources.StringIds.framework_error_uploadfile_tips))) {
                    ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_error_updateIcon_fail));
                } else {
                    ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_msg_record_fail));
                    resetPlayer();
                }
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    /**
     * 更新托付录音记录
     */
    public void submitDepositMsg(HashMap params) {
        // Posts the given map to "deposit_msg_edit"; submitListener must be set, because both
        // reply paths and onError call it without a null check.
        LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
        String url = UrlManager.getInstance().getServiceUrl("deposit_msg_edit");
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(url, 2, params);
        BaseRspCallback callback = new BaseRspCallback<DepositMsgAddRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(DepositMsgAddRsp response, int id) {
                handleSubmitResponse(response, id);
            }

            public void handleSubmitResponse(DepositMsgAddRsp rsp, int id) {
                super.onResponse(rsp, id);
                LoadingDialogHelper.dismissLoading();
                if (rsp.isSucc()) {
                    // An isReward of 1 selects the first success text, and any other value selects
                    // the second.
                    if (rsp.getBody().getIsReward() == 1) {
                        submitListener.onSubmitSucceeded(activity.getString(MineResources.StringIds.mine_deposit_msg_submit_succ_1));
                    } else {
                        submitListener.onSubmitSucceeded(activity.getString(MineResources.StringIds.mine_deposit_msg_submit_succ_2));
                    }
                } else {
                    submitListener.onSubmitFailed(activity.getString(MineResources.StringIds.mine_deposit_msg_result_error));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogHelper.dismissLoading();
                // On transport errors the listener is told before super.onError runs, which is the
                // reverse of the order in the other callbacks.
                submitListener.onSubmitFailed(activity.getString(MineResources.StringIds.mine_deposit_msg_result_error));
                super.onError(call, e, id);
            }
        };
        sendRequest(netWorkRequetParams, callback);
    }

    /**
     * 删除托付录音记录
     */
    public void deleteDepositMsg(final long channel) {
        // On success this shows a toast, posts a bare BaseEvent to the default EventBus and resets
        // the view. On failure it shows a toast. Transport errors only close the dialog.
        LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
        HashMap paramsMap = new HashMap();
        paramsMap.put("a34", channel + "");
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("deposit_msg_delete"), 2, paramsMap);
        BaseRspCallback callback = new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp response, int id) {
                handleDeleteResponse(response, id);
            }

            public void handleDeleteResponse(BaseRsp rsp, int id) {
                super.onResponse(rsp, id);
                LoadingDialogHelper.dismissLoading();
                if (rsp.isSucc()) {
                    ToastUtils.showToastResourceOnUi(activity, MineResources.StringIds.mine_msg_delPhoto_suc);
                    EventBus.getDefault().post(new BaseEvent());
                    view.onReset();
                } else {
                    ToastUtils.showToastResourceOnUi(activity, MineResources.StringIds.mine_msg_del_fail);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
            }
        };
        sendRequest(netWorkRequetParams, callback);
    }

    @Override
    public void onRecordError() {

    }

    @Override
    public void onStartError() {

    }

    /**
     * Receives the absolute path of a downloaded clip, and only when the download produced a file.
     */
    public interface PathCallback {
        void onPathReady(String filePath);
    }

    /**
     * Implemented by the recording screen; onProgress receives raw recorder amplitudes, not a
     * percentage.
     */
    public interface VoiceView {
        void onRecordStart();
        void onProgress(int progress);
        void onRecordStop();
        void onReset();
        void showTime(String time);
        void onPlayStart();
        void onPlayEnd();
    }

    /**
     * Receives already-localised texts chosen from string resources, not server messages.
     */
    public interface SubmitListener {
        void onSubmitSucceeded(String tip);
        void onSubmitFailed(String error);
    }
}
