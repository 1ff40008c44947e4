/*
 * Press-and-hold voice recorder for chat. A long press on the record image sets the recording flag
 * and calls recordWithPermission, and the next ACTION_UP anywhere in the window calls
 * finishRecording. A plain tap on the same image plays the recording, and three text views reset,
 * submit or delete it through ChattingVoicePresenter. onPause stops the recorder when the screen
 * leaves the foreground.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.ChattingVoicePresenter;

/**
 * 聊天录制语音页面
 */
public class ChattingRecordVoiceActivity extends RenveFenActivity implements View.OnClickListener, View.OnLongClickListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_chatting_record_voice);
        P.setTitle("\u5f55\u5236\u8bed\u97f3");
        setupViews();
    }

    /**
     * Creates the presenter before binding any view. loadVoiceInfo runs once every field is set,
     * and initWaves runs after the listeners are attached.
     */
    public void setupViews() {

        voicePresenter = new ChattingVoicePresenter(this);

        restRecordText = (TextView) findViewById(MineResources.Id2.chatting_rest_record);
        submitRecordText = (TextView) findViewById(MineResources.Id2.chatting_submit_record);
        recordingImage = (ImageView) findViewById(MineResources.Id2.chatting_recording_iv);
        recordStatusText = (TextView) findViewById(MineResources.Id2.chatting_record_status);
        deleteRecordText = (TextView) findViewById(MineResources.Id2.chatting_delete_record);

        // The three round background images are bound before initWaves is called.
        roundBgZero = (ImageView)findViewById(MineResources.Id2.chatting_round_bg_zro);
        roundBgOne = (ImageView)findViewById(MineResources.Id2.chatting_round_bg_one);
        roundBgTwo = (ImageView)findViewById(MineResources.Id2.chatting_round_bg_two);

        voicePresenter.loadVoiceInfo();

        recordingImage.setOnLongClickListener(this);
        recordingImage.setOnClickListener(this);
        restRecordText.setOnClickListener(this);
        submitRecordText.setOnClickListener(this);
        deleteRecordText.setOnClickListener(this);

        voicePresenter.initWaves();

    }



    @Override
    public void onClick(View view) {
        // Ids not listed here fall through with no action.
        if (view.getId() == MineResources.Id2.chatting_recording_iv) {
            // 播放录音
            voicePresenter.playRecording();
        } else if (view.getId() == MineResources.Id2.chatting_rest_record) {
            // 重录
            voicePresenter.resetVoice();
        } else if (view.getId() == MineResources.Id2.chatting_submit_record) {
            //提交录音
            voicePresenter.uploadVoice();
        } else if (view.getId() == MineResources.Id2.chatting_delete_record) {
            //删除录音
            voicePresenter.clearVoice();
        }
    }



    /**
     * True from a long press until the next ACTION_UP, so releasing after an ordinary tap does not
     * call finishRecording.
     */
    public boolean recording = false;

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == MineResources.Id2.chatting_recording_iv) {
            // Returning true consumes the long press, so Android does not also perform a click on
            // release; otherwise playRecording would follow the recording.
            recording = true;
            voicePresenter.recordWithPermission();
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checked at window level instead of on the image, so lifting the finger after sliding off
        // the image still ends the recording. The flag is cleared first, so a later ACTION_UP does
        // nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && recording) {
            recording = false;
            voicePresenter.finishRecording();
        }


        // The event is always passed on, so views still receive the release.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs whenever the activity leaves the foreground, including in the middle of a hold.
        voicePresenter.stopRecorder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
    public ImageView roundBgZero;
    public ImageView roundBgOne;
    public ImageView roundBgTwo;

    public TextView restRecordText;
    public TextView submitRecordText;
    public TextView recordStatusText;
    public TextView deleteRecordText;

    public ImageView recordingImage;

    private ChattingVoicePresenter voicePresenter;
}
