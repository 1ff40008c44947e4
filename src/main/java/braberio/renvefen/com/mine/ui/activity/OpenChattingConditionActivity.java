/*
 * Shows the conditions for opening chat and routes each task row to the presenter. initViews
 * creates the presenter, assigns every view field, wires the clicks and then asks the presenter to
 * check the conditions. The check runs again whenever a ResumeEvent arrives on the default
 * EventBus, which stays registered from onCreate to onDestroy. Completion is refreshed on each
 * resume. The countdown started by the open button is cancelled on every pause.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.ResumeEvent;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.OpenChattingConditionPresenter;

public class OpenChattingConditionActivity extends RenveFenActivity implements View.OnClickListener{

    /**
     * Like the other view fields, this is public and set only in initViews, so it is null before
     * onCreate runs.
     */
    public TextView datePercentText;

    public TextView saveDateText;

    public TextView iconStatusText;

    public TextView upIconText;

    public TextView albumStatusText;

    public TextView upAlbumText;

    public TextView bindingPhoneText;


    public TextView serviceText;

    public TextView openChattingText;

    public TextView tipsText;

    public TextView upIconIcon;

    public TextView upAlbumIcon;

    public TextView bindingPhoneIcon;

    public CheckBox serviceCheckBox;

    public TextView saveDateIcon;


    public View serviceLayout;

    public View skipLayout;

    public View conditionLayout;

    public TextView skipTimeText;

    private OpenChattingConditionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(MineResources.LayoutIds.activity_open_chatting_condition);
        titleBar.setTitle(getString(MineResources.StringIds.mine_title_open_chatting));
        initViews();
        // Registration happens after initViews, so the presenter and views already exist by the
        // time onEvent can call checkOpenCondition.
        EventBus.getDefault().register(this);
    }

    private void initViews(){
        // The presenter is created first, but checkOpenCondition runs only after every view field
        // below has been assigned.
        presenter = new OpenChattingConditionPresenter(this);
        datePercentText = (TextView) findViewById(MineResources.Id2.open_chatting_datePercent_tv);
        saveDateText = (TextView) findViewById(MineResources.Id2.open_chatting_saveDate_tv);
        iconStatusText = (TextView) findViewById(MineResources.Id2.open_chatting_iconStatus_tv);
        upIconText = (TextView) findViewById(MineResources.Id2.open_chatting_upIcon_tv);
        albumStatusText = (TextView) findViewById(MineResources.Id2.open_chatting_albumStatus_tv);
        upAlbumText = (TextView) findViewById(MineResources.Id2.open_chatting_upAlbum_tv);
        bindingPhoneText = (TextView) findViewById(MineResources.Id2.open_chatting_bindingPhone_tv);
        serviceCheckBox = (CheckBox) findViewById(MineResources.Id2.open_chatting_service_ck);
        serviceText = (TextView) findViewById(MineResources.Id2.open_chatting_service_tv);
        openChattingText = (TextView) findViewById(MineResources.Id2.open_chatting_tv);
        saveDateIcon = (TextView) findViewById(MineResources.Id2.open_chatting_saveDate_iv);
        upIconIcon = (TextView) findViewById(MineResources.Id2.open_chatting_upIcon_iv);
        upAlbumIcon = (TextView) findViewById(MineResources.Id2.open_chatting_upAlbum_iv);
        bindingPhoneIcon = (TextView) findViewById(MineResources.Id2.open_chatting_bindingPhone_iv);
        tipsText = (TextView) findViewById(MineResources.Id2.open_chatting_tips_tv);

        serviceLayout = findViewById(MineResources.Id2.open_chatting_service_ll);
        skipLayout = findViewById(MineResources.Id2.release_chatting_skip_ll);
        conditionLayout = findViewById(MineResources.Id2.release_chatting_condition_ll);
        skipTimeText = (TextView) findViewById(MineResources.Id2.release_chatting_skip_time_tv);

        presenter.checkOpenCondition();

        openChattingText.setOnClickListener(this);
        serviceText.setOnClickListener(this);
        bindingPhoneText.setOnClickListener(this);
        upAlbumText.setOnClickListener(this);
        upIconText.setOnClickListener(this);
        saveDateText.setOnClickListener(this);
        findViewById(MineResources.Id2.open_chatting_check_rl).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume right after onCreate, so the first display triggers both
        // checkOpenCondition and refreshCompletion.
        presenter.refreshCompletion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown is cancelled whenever the screen leaves the foreground. onResume does not
        // restart it, so after returning the user must tap the open button again.
        presenter.cancelCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Because of this, ResumeEvents are still delivered
        // while the activity is paused.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode makes the recheck run on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResumeEvent resumeEvent) {
        if(resumeEvent != null) {
            presenter.checkOpenCondition();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == MineResources.Id2.open_chatting_saveDate_tv) {
            presenter.openDatePage();
        }else if (v.getId() == MineResources.Id2.open_chatting_upIcon_tv) {
            presenter.pickAvatar();
        }else if (v.getId() == MineResources.Id2.open_chatting_upAlbum_tv) {
            presenter.openAlbum();
        }else if (v.getId() == MineResources.Id2.open_chatting_bindingPhone_tv) {
            presenter.openBindPhone();
        }else if (v.getId() == MineResources.Id2.open_chatting_tv) {
            presenter.startCountdown();
        }else if (v.getId() == MineResources.Id2.open_chatting_service_tv) {
            WebActivity.start(this, UrlManager.getInstance().getServiceUrl("active"),
                    getString(MineResources.StringIds.mine_title_chatting_service), true);
        }else if (v.getId() == MineResources.Id2.open_chatting_check_rl) {
            // The whole surrounding row toggles the checkbox, so a tap anywhere in it flips the
            // checked state.
            if (serviceCheckBox.isChecked()) {
                serviceCheckBox.setChecked(false);
            } else {
                serviceCheckBox.setChecked(true);
            }
        }
    }
}
