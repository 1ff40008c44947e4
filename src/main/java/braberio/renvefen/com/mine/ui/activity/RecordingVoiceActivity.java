/*
 * Records, plays, uploads and deletes a voice introduction, with all audio work done in
 * RecordingVoicePresenter. A long press on the microphone image starts recording after the
 * presenter's permission check, and the next finger lift anywhere on screen finishes it. A plain
 * tap on the same image plays the recording. When launched with the from-type parameter "1", the
 * page acts as an onboarding step. In that mode the hardware back key, the title bar back button
 * and the skip text all open home, and the existing voice is not fetched. Playback is stopped
 * whenever the activity pauses.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.presenter.RecordingVoicePresenter;
import braberio.renvefen.com.util.StringUtils;

public class RecordingVoiceActivity extends RenveFenActivity implements View.OnClickListener,View.OnLongClickListener,
        EasyPermissions.PermissionCallbacks {

    public ImageView recordingImage;
    public TextView restRecordText;
    public TextView submitRecordText;
    public TextView statusText;
    public TextView deleteRecordText;
    public ImageView roundBgZero;
    public ImageView roundBgOne;
    public ImageView roundBgTwo;


    private RecordingVoicePresenter presenter;
    //录音状态
    public boolean recording = false;
    public String fromType;//判断是否是从引导页面过来的

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_voice);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        presenter = new RecordingVoicePresenter(this);
        // Read once here and compared with "1" again in onBackPressed to tell onboarding mode
        // apart.
        fromType = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.RECORD_VOICE_FROM, getIntent());
        restRecordText = (TextView) findViewById(R.id.rest_record);
        submitRecordText = (TextView) findViewById(R.id.submit_record);
        recordingImage = (ImageView) findViewById(R.id.recording_iv);
        statusText = (TextView) findViewById(R.id.record_status);
        deleteRecordText = (TextView) findViewById(R.id.delete_record);
        roundBgZero = (ImageView) findViewById(R.id.round_bg_zro);
        roundBgOne = (ImageView) findViewById(R.id.round_bg_one);
        roundBgTwo = (ImageView) findViewById(R.id.round_bg_two);

        //如果从引导页面过来
        if(!StringUtils.isWhitespaceOnly(fromType) && fromType.equals("1")){
            titleBarHelper.setTitle("介绍自己");
            titleBarHelper.setRightText(getString(R.string.chumo_msg_upload_icon_skip));
            titleBarHelper.setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openHome();
                }
            });
            titleBarHelper.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openHome();
                }
            });
        }else{
            //显示录音页面标题
            titleBarHelper.setTitle(getString(R.string.mine_title_recordVoice));
            //获取用户voice信息
            presenter.fetchUserVoice();
        }

        recordingImage.setOnLongClickListener(this);
        recordingImage.setOnClickListener(this);
        restRecordText.setOnClickListener(this);
        submitRecordText.setOnClickListener(this);
        deleteRecordText.setOnClickListener(this);

        // Runs in both modes, after all listeners are set.
        presenter.initWaveBars();
    }

    /**
     * 点击事件(录音播放)
     * @param v 被点击的父类控件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.recording_iv) {
            // A tap plays the voice; it does not also fire at the end of a long press, because
            // onLongClick returns true for this view.
            presenter.playVoice();
        } else if (v.getId() == R.id.rest_record) {
            presenter.resetVoiceState();
        } else if (v.getId() == R.id.submit_record) {
            presenter.uploadRecordFile();
        } else if (v.getId() == R.id.delete_record) {
            presenter.deleteVoice();
        }
    }

    /**
     * 长按事件(录音)
     * @param v 被点击的父类控件
     * @return 是否消费消息
     */
    @Override
    public boolean onLongClick(View v) {
        boolean onLongClick = false;
        if (v.getId() == R.id.recording_iv) {
            // Set before the permission check so that the finger lift ending this press reaches
            // finishRecording.
            recording = true;
            presenter.checkPermissionAndRecord();
            // Returning true consumes the long press, so Android performs no click on release and
            // playVoice is not triggered.
            onLongClick = true;
        }
        return onLongClick;
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //结束录音功能
        if(ev.getAction() == MotionEvent.ACTION_UP && recording){
            recording = false;
            presenter.finishRecording();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 停止播放音频文件
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen is left or covered, so audio does not keep playing
        // behind other screens.
        presenter.stopPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 监听权限申请成功
     * @param requestCode 请求的代码
     * @param perms 所授权的权限名称
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * 监听权限申请
     * @param requestCode 请求码
     * @param perms 请求的权限数组
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onBackPressed() {
        // In onboarding mode back also goes to home; otherwise this screen closes normally.
        if(!StringUtils.isWhitespaceOnly(fromType) && fromType.equals("1")){
            presenter.openHome();
        }else{
            super.onBackPressed();
        }
    }
}
