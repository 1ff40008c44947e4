/*
 * Records, plays back, submits and deletes a voice message for a deposit, acting as both the
 * VoiceView and the SubmitListener of DepositVoicePresenter. A long press on the record button
 * checks the RECORD_AUDIO permission and starts recording, lifting the finger stops it, and a
 * short tap plays the current clip. The presenter drives the UI through the VoiceView callbacks.
 * Record start and stop restyle the three ring images, and onProgress maps a level onto them. Play
 * start and end switch which of the reset, submit and delete buttons are visible. setPresenter
 * must run before onCreateView, because bindViews already calls the presenter.
 */
package braberio.renvefen.com.mine.ui.deposit;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import braberio.renvefen.com.framework.event.BaseEvent;
import braberio.renvefen.com.framework.uibase.base.BaseFragment;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.DepositVoicePresenter;
import braberio.renvefen.com.util.ToastUtils;

public class DepositVoiceFragment extends BaseFragment implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks, DepositVoicePresenter.SubmitListener, DepositVoicePresenter.VoiceView {
    private DepositVoicePresenter presenter;
    private ImageView recordButton;
    private ImageView[] voiceBars;
    /**
     * True from the long press that started recording until the finger lift that stops it. The
     * touch listener checks it so that releasing a plain tap does not call stopRecording.
     */
    private boolean recording;
    private long depositId = 0;
    public TextView statusView;
    public TextView restView;
    public TextView submitView;
    public TextView deleteView;
    public ImageView roundZeroView;
    public ImageView roundOneView;
    public ImageView roundTwoView;
    private TextView statusLabel;

    public DepositVoiceFragment() {
    }

    /**
     * Prepares the presenter first, then registers this fragment as its view and its submit
     * listener.
     */
    public void setPresenter(DepositVoicePresenter presenter) {
        this.presenter = presenter;
        this.presenter.prepare();
        this.presenter.setView(this);
        this.presenter.setSubmitListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(MineResources.LayoutIds.fragment_deposit_voice, null);
        bindViews(view);
        return view;
    }

    public void bindViews(View view) {
        recordButton = (ImageView) view.findViewById(MineResources.Id2.recording_iv);
        recordButton.setOnClickListener(this);
        // Returning true consumes the long press, so the view does not also perform a click, and
        // so call playCurrent, when the finger lifts.
        recordButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                recording = true;
                startRecordingWithPermission();
                return true;
            }
        });
        // Returns false so the view's own touch handling, which detects clicks and long presses,
        // still runs. Only the release that follows a long press stops recording.
        recordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && recording) {
                    recording = false;
                    presenter.stopRecording();
                }
                return false;
            }
        });

        restView = (TextView) view.findViewById(MineResources.Id2.rest_record);
        submitView = (TextView) view.findViewById(MineResources.Id2.submit_record);
        statusView = (TextView) view.findViewById(MineResources.Id2.record_status);
        deleteView = (TextView) view.findViewById(MineResources.Id2.delete_record);
        roundZeroView = (ImageView) view.findViewById(MineResources.Id2.round_bg_zro);
        roundOneView = (ImageView) view.findViewById(MineResources.Id2.round_bg_one);
        roundTwoView = (ImageView) view.findViewById(MineResources.Id2.round_bg_two);
        // Uses the same id as statusView, so showTime writes into the same label that shows the
        // deposit status.
        statusLabel = (TextView) view.findViewById(MineResources.Id2.record_status);

        view.findViewById(MineResources.Id2.rest_record).setOnClickListener(this);
        view.findViewById(MineResources.Id2.submit_record).setOnClickListener(this);
        view.findViewById(MineResources.Id2.delete_record).setOnClickListener(this);
        // Must run after the three ring views are bound, otherwise voiceBars would hold nulls.
        initVoiceBars();

        // getArguments must not be null. A depositId of 0 loads nothing. Otherwise status 1, 2 or
        // 3 picks the status text, any other value leaves the label as laid out, and the url is
        // handed to the presenter as the file path.
        Bundle bundle = getArguments();
        depositId = bundle.getLong("depositId", 0);
        if (depositId != 0) {
            int status = bundle.getInt("status");
            String url = bundle.getString("url");
            switch (status) {
                case 1:
                    statusView.setText(MineResources.StringIds.state_tv_one);
                    break;
                case 2:
                    statusView.setText(MineResources.StringIds.state_tv);
                    break;
                case 3:
                    statusView.setText(MineResources.StringIds.state_tv_two);
                    break;
            }
            presenter.setFilePath(url);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the record button plays the current clip. Reset, submit and delete go to the
        // presenter, and delete runs only after the user confirms in a dialog.
        if (v.getId() == MineResources.Id2.recording_iv) {
            presenter.playCurrent();
        } else if (v.getId() == MineResources.Id2.rest_record) {
            presenter.resetPlayer();
        } else if (v.getId() == MineResources.Id2.submit_record) {
            // Uploads with the id taken from the arguments, or 0 when none was given.
            presenter.uploadVoice(depositId);
        } else if (v.getId() == MineResources.Id2.delete_record) {
            PromptDialog d = new PromptDialog(v.getContext());
            d.showWithTitleBackground(v.getContext().getString(MineResources.StringIds.mine_deposit_msg_delete_hint), new PromptDialog.PromptListener() {
                @Override
                public void onConfirm() {
                    presenter.deleteDepositMsg(depositId);
                }

                @Override
                public void onCancel() {

                }
            }, true, -1, false);
            d.setButtonTexts("", "");
        }
    }

    /**
     * Fills eight slots from only three distinct ring views, repeated, so several slots point at
     * the same view and the last visibility written to a view wins. The initial level of 10 is at
     * least the length 8, so all three rings start visible.
     */
    public void initVoiceBars() {
        voiceBars = new ImageView[8];
        voiceBars[0] = roundZeroView;
        voiceBars[1] = roundOneView;
        voiceBars[2] = roundTwoView;
        voiceBars[3] = roundZeroView;
        voiceBars[4] = roundOneView;
        voiceBars[5] = roundTwoView;
        voiceBars[6] = roundOneView;
        voiceBars[7] = roundTwoView;

        onProgress(7 + 3);
    }

    @Override
    public void onSubmitSucceeded(String msg) {
        // Posts a BaseEvent on the default EventBus so subscribers can react, shows the message,
        // then closes the hosting activity.
        EventBus.getDefault().post(new BaseEvent());
        ToastUtils.showToast(getContext(), msg);
        getActivity().finish();
    }

    @Override
    public void onSubmitFailed(String msg) {
        PromptDialog d = new PromptDialog(getContext());
        d.showWithTitleBackground(msg, null, false, -1, false);
        d.setButtonTexts("", "");
    }

    /**
     * The annotation's code 4 matches the request code passed to requestPermissions, so
     * EasyPermissions can call this method again once the permission is granted. When the
     * permission is already held, recording starts directly.
     */
    @AfterPermissionGranted(4)
    public void startRecordingWithPermission() {
        if (EasyPermissions.hasPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO})) {
            presenter.startRecording();
        } else {
            EasyPermissions.requestPermissions(getActivity(), getString(MineResources.StringIds.mine_msg_check_autoPms), 4, new String[]{Manifest.permission.RECORD_AUDIO});
        }
    }


    /***
     * 录音开始
     */
    @Override
    public void onRecordStart() {
        // Switches the three rings to their _pre_ backgrounds and hides the reset, submit and
        // delete buttons while recording.
        roundZeroView.setBackgroundResource(MineResources.Drawable2.shape_red_round_stroke_114_pre_bg);
        roundOneView.setBackgroundResource(MineResources.Drawable2.shape_red_round_stroke_130_pre_bg);
        roundTwoView.setBackgroundResource(MineResources.Drawable2.shape_red_round_stroke_148_pre_bg);
        restView.setVisibility(View.GONE);
        submitView.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);
    }

    /***
     * 录音停止
     */
    @Override
    public void onRecordStop() {
        // Restores the _nor_ backgrounds and shows all three rings again, undoing any hiding done
        // by onProgress. The action buttons keep their current visibility.
        roundZeroView.setBackgroundResource(MineResources.Drawable2.shape_red_round_stroke_114_nor_bg);
        roundOneView.setBackgroundResource(MineResources.Drawable2.shape_red_round_stroke_130_nor_bg);
        roundTwoView.setBackgroundResource(MineResources.Drawable2.shape_red_round_stroke_148_nor_bg);
        roundZeroView.setVisibility(View.VISIBLE);
        roundOneView.setVisibility(View.VISIBLE);
        roundTwoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTime(String time) {
        statusLabel.setText(time);
    }

    /***
     * 实时转换的音量
     *
     * @param db
     */
    @Override
    public void onProgress(int db) {
        // A level of 8 or more shows every slot, and 0 or less hides every slot. Otherwise all
        // slots are shown, then slots db-1 to 7 are hidden. Because views repeat, db = 5 hides
        // slots 4 to 7, which hold only roundOneView and roundTwoView, so roundZeroView stays
        // visible. db = 4 also reaches slot 3 and hides all three.
        Log.e("recorderVoice===", db + "");
        if (db >= voiceBars.length) {
            for (int i = 0; i < voiceBars.length; i++) {
                voiceBars[i].setVisibility(View.VISIBLE);
            }
        } else if (db <= 0) {
            for (int i = 0; i < voiceBars.length; i++) {
                voiceBars[i].setVisibility(View.INVISIBLE);
            }
        } else {
            for (int i = 0; i < voiceBars.length; i++) {
                voiceBars[i].setVisibility(View.VISIBLE);
            }
            for (int i = db - 1; i < voiceBars.length; i++) {
                voiceBars[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /***
     * 重置声音
     */
    @Override
    public void onReset() {
        // Hides all the action buttons and puts the initial recorder prompt back in the status
        // label.
        restView.setVisibility(View.GONE);
        submitView.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);
        statusView.setText(getActivity().getString(MineResources.StringIds.recorder_tv_one));
    }

    @Override
    public void onPlayStart() {
        // While playing, reset and submit are offered and delete is hidden. onPlayEnd swaps submit
        // for delete.
        restView.setVisibility(View.VISIBLE);
        submitView.setVisibility(View.VISIBLE);
        deleteView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayEnd() {
        restView.setVisibility(View.VISIBLE);
        deleteView.setVisibility(View.VISIBLE);
        submitView.setVisibility(View.GONE);
    }

    /**
     * Empty: after a grant, only the annotated method above starts recording, and a denial takes
     * no action here.
     */
    @Override
    public void onPermissionsGranted(int i, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {

    }
}
