package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.RefreshEvent;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.ChattingReleasePresenter;

/**
 * 发布密聊: the hostess sets her price per minute, picks labels, records a voice greeting and writes
 * a description, then publishes through the presenter ("save_chatting"). Opened from the condition
 * checklist (a first release) or from MineChattingActivity with "fromType" 1 (an edit).
 */
public class MineReleaseChattingActivity extends RenveFenActivity implements View.OnClickListener {

    /** 1 when editing a published service (from MineChattingActivity), 0 for a first release. */
    public int openType;

    /**
     * Public so ChattingReleasePresenter, which is handed this activity, can read and fill them.
     */
    public TextView titleText;
    public EditText priceEdit;
    public TextView earningsText;
    public TextView voiceText;
    public TextView voiceStatusText;
    public TextView labelText;
    public TextView remarkText;
    public TextView r1StatusText;

    private ChattingReleasePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_release_chatting);
        // A missing extra gives 0; any value other than 1 gets the first-release title.
        openType = getIntent().getIntExtra("fromType", 0);
        titleBar.setTitle(getString(openType == 1 ? MineResources.StringIds.mine_title_alter_chatting
                : MineResources.StringIds.mine_title_release_chatting));

        // Built before the views are bound, so its constructor must not touch the view fields,
        // which are still null.
        presenter = new ChattingReleasePresenter(this);
        titleText = (TextView) findViewById(MineResources.Id2.release_chatting_addProfit_tv);
        priceEdit = (EditText) findViewById(MineResources.Id2.release_chatting_price_et);
        earningsText = (TextView) findViewById(MineResources.Id2.release_chatting_qualityNum_tv);
        voiceText = (TextView) findViewById(MineResources.Id2.release_chatting_voice_tv);
        voiceStatusText = (TextView) findViewById(MineResources.Id2.release_chatting_voice_status_tv);
        labelText = (TextView) findViewById(MineResources.Id2.release_chatting_addLabel_tv);
        remarkText = (TextView) findViewById(MineResources.Id2.release_chatting_service_tv);
        r1StatusText = (TextView) findViewById(MineResources.Id2.release_chatting_service_status_tv);

        findViewById(MineResources.Id2.release_chatting_recordVoice_rl).setOnClickListener(this);
        findViewById(MineResources.Id2.release_chatting_addLabel_rl).setOnClickListener(this);
        findViewById(MineResources.Id2.release_chatting_service_rl).setOnClickListener(this);
        findViewById(MineResources.Id2.release_chatting_tv).setOnClickListener(this);

        // The first fill passes true; the RefreshEvent reload passes false.
        presenter.loadInfo(true);
        // The earnings estimate and the allowed range (which publish checks against) follow the
        // price as it is typed.
        presenter.updateEarnings();
        // Added after the first fill, so text set before this line fires no watcher; the call
        // above covers that start.
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so a cleared field hands the presenter empty text.
                presenter.updateEarnings();
            }
        });
        // Unregistered only in onDestroy, so events from the label, description and voice pages
        // arrive while this page is stopped beneath them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted by the label, description and voice pages after they saved into the session's
     * ChattingInfo; the form is refilled from it without touching the typed price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        presenter.loadInfo(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MineResources.Id2.release_chatting_recordVoice_rl) {
            presenter.openVoiceRecord();
        } else if (v.getId() == MineResources.Id2.release_chatting_addLabel_rl) {
            presenter.openAddLabel();
        } else if (v.getId() == MineResources.Id2.release_chatting_service_rl) {
            presenter.openEditService();
        } else if (v.getId() == MineResources.Id2.release_chatting_tv) {
            presenter.publish();
        }
    }
}
