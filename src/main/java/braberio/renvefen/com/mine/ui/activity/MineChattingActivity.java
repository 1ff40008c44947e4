package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.FetchEvent;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.flowlayout.TagFlowLayout;
import braberio.renvefen.com.mine.presenter.ChattingController;

/**
 * 我的密聊: the hostess's published chat service (price, labels, voice, description, review
 * states), her totals (people, time, coupons, score) and the switch that opens or closes it.
 * The controller loads "chatting_info"; a FetchEvent (after an edit or a switch) reloads it.
 */
public class MineChattingActivity extends RenveFenActivity implements View.OnClickListener {

    /**
     * Public so ChattingController, which is handed this activity, can fill them directly.
     */
    public ImageView avatarView;
    public TextView nickNameView;
    public TextView actionButton;
    public TextView secondaryActionButton;
    public View closeButtonView;
    public TextView closedTipView;
    public TextView priceView;
    public TextView priceRegionView;
    public TagFlowLayout labelFlowLayout;
    public View voiceLayout;
    public ImageView voiceButton;
    public TextView durationView;
    public TextView voiceStatusView;
    public TextView remarkView;
    public TextView tagStatusView;
    public TextView scoreView;
    public TextView peopleCountView;
    public TextView durationTimeView;
    public TextView couponsView;
    public TextView awaitCouponsView;

    private ChattingController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_mine_chatting);
        titleBar.setTitle(getString(R.string.mine_title_my_chatting));

        avatarView = (ImageView) findViewById(MineResources.Id2.mine_chatting_icon_iv);
        nickNameView = (TextView) findViewById(MineResources.Id2.mine_chatting_nickName_tv);
        actionButton = (TextView) findViewById(MineResources.Id2.mine_chatting_close_tv);
        secondaryActionButton = (TextView) findViewById(MineResources.Id2.mine_chatting_status_tv);
        closeButtonView = findViewById(MineResources.Id2.mine_chatting_line);
        closedTipView = (TextView) findViewById(MineResources.Id2.mine_chatting_closeType_tv);
        priceView = (TextView) findViewById(MineResources.Id2.mine_chatting_price_tv);
        priceRegionView = (TextView) findViewById(MineResources.Id2.mine_chatting_max_price_tv);
        labelFlowLayout = (TagFlowLayout) findViewById(MineResources.Id2.mine_chatting_flowlayout);
        voiceLayout = findViewById(MineResources.Id2.mine_chatting_voice_ll);
        voiceButton = (ImageView) findViewById(MineResources.Id2.mine_chatting_voice_play_iv);
        durationView = (TextView) findViewById(MineResources.Id2.mine_chatting_voice_length_tv);
        voiceStatusView = (TextView) findViewById(MineResources.Id2.mine_chatting_voice_status_tv);
        remarkView = (TextView) findViewById(MineResources.Id2.mine_chatting_service_tv);
        tagStatusView = (TextView) findViewById(MineResources.Id2.mine_chatting_service_status_tv);
        scoreView = (TextView) findViewById(MineResources.Id2.mine_chatting_score_tv);
        peopleCountView = (TextView) findViewById(MineResources.Id2.mine_chatting_peopleNum_tv);
        durationTimeView = (TextView) findViewById(MineResources.Id2.mine_chatting_time_tv);
        couponsView = (TextView) findViewById(MineResources.Id2.mine_chatting_income_tv);
        awaitCouponsView = (TextView) findViewById(MineResources.Id2.mine_chatting_canExchange_tv);

        actionButton.setOnClickListener(this);
        // The closed tip is tappable and shows why the service was closed.
        closedTipView.setOnClickListener(this);
        voiceLayout.setOnClickListener(this);
        findViewById(MineResources.Id2.mine_chatting_alter_tv).setOnClickListener(this);
        findViewById(MineResources.Id2.mine_chatting_count_tv).setOnClickListener(this);
        findViewById(MineResources.Id2.mine_chatting_toExchange_tv).setOnClickListener(this);
        findViewById(MineResources.Id2.mine_chatting_toKnow_tv).setOnClickListener(this);

        controller = new ChattingController(this);
        // The first load passes false; the reload from a FetchEvent passes true.
        controller.loadChattingInfo(false);
        // Registered only after controller is set, because onEvent calls it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen is left, including for the edit and record pages it
        // opens.
        controller.pauseVoice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration spans onCreate to onDestroy, so a FetchEvent posted while another page is
        // on top, such as the edit page, still reloads this one.
        EventBus.getDefault().unregister(this);
        controller.registerListener();
    }

    /**
     * Posted after the service was published again or switched on or off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchEvent event) {
        controller.loadChattingInfo(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MineResources.Id2.mine_chatting_close_tv) {
            controller.toggleChattingStatus();
        } else if (id == MineResources.Id2.mine_chatting_closeType_tv) {
            controller.showCloseReason();
        } else if (id == MineResources.Id2.mine_chatting_voice_ll) {
            controller.toggleVoice();
        } else if (id == MineResources.Id2.mine_chatting_alter_tv) {
            controller.openReleaseChatting();
        } else if (id == MineResources.Id2.mine_chatting_count_tv) {
            controller.openChattingRecord();
        } else if (id == MineResources.Id2.mine_chatting_toExchange_tv) {
            controller.openIncome();
        } else if (id == MineResources.Id2.mine_chatting_toKnow_tv) {
            // The page address comes from the service URL table under the key understand_CHATTING.
            WebActivity.start(this, UrlManager.getInstance().getServiceUrl("understand_CHATTING"),
                    getString(MineResources.StringIds.mine_title_toKnow_chatting), true);
        }
    }
}
