/*
 * Shows a modal end-of-chat summary with the peer's rounded avatar, nickname, duration as
 * hh:mm:ss, and either an earnings line or a notice that the chat was too short to count. The
 * caller sets the chat id and then passes the result entity to showChatEnd. onCreate then builds
 * the window, finds the views and binds the data, in that order. Only the confirm button closes
 * it; it dismisses the dialog and posts a DurationEvent with the chat id on the default EventBus.
 */
package braberio.renvefen.com.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.event.DurationEvent;
import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.entity.VChatEndChatEnity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;

public class ChatEndDialog extends Dialog implements View.OnClickListener {
    private int status = 0;
    private TextView timeTv;
    private TextView benefitInfoTv;
    private VChatEndChatEnity chatEndInfo;
    private LoaderImageView headIcon;
    private TextView nicknameTv;
    /**
     * Stays 0 unless setChatId is called before the confirm button is tapped; it is read only when
     * the event is posted.
     */
    private long chatId;

    public ChatEndDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The entity must be stored before show(), because Dialog runs onCreate, and so bindData, on
     * its first show. Calling this again on the same instance shows it without rebinding, since
     * onCreate does not run twice.
     */
    public void showChatEnd(VChatEndChatEnity entity) {
        chatEndInfo = entity;
        super.show();
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initViews();
        bindData();
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(ResourceIds.LayoutRes.layout_benefit_vchat_dialog);
        window.setGravity(android.view.Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Back presses and outside touches are ignored, so the user can leave only through the
        // confirm button, which also posts the event.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void initViews() {
        findViewById(ResourceIds.IdRes.sure_btn).setOnClickListener(this);
        timeTv = (TextView) findViewById(ResourceIds.IdRes.vchat_time_tv);
        benefitInfoTv = (TextView) findViewById(ResourceIds.IdRes.benefit_info_tv);
        headIcon = (LoaderImageView) findViewById(ResourceIds.IdRes.head_icon_iv);
        nicknameTv = (TextView) findViewById(ResourceIds.IdRes.nickname_tv);
    }

    private void bindData() {
        ImageManager.getInstance().display(headIcon, chatEndInfo.getAvatarUrl(), new DisplayOptions.Builder().setCornerRadius(DeviceInfo.dpToPx(RenveFenApplication.getInstance(), 10.0F)).setPlaceholderResId(ResourceIds.MipmapRes.nearby_loading_bg).setLoadingResId(ResourceIds.MipmapRes.nearby_loading_bg).build());

        nicknameTv.setText(chatEndInfo.getNickName());

        // Flag 1 means the chat earned something: coupon count and money go into HTML font tags,
        // which Html.fromHtml renders in two accent colors; the empty-string prefix turns the
        // count into a string for %s.
        if (chatEndInfo.getFlag() == 1) {
            String text = String.format("聊天结束，聊天收益<font color='#e2a45a'>%s</font>礼券点，可兑换人民币约<font color='#e43f3f'>%s</font>元", "" + chatEndInfo.getCouponsNumber(), chatEndInfo.getMoney());
            benefitInfoTv.setText(Html.fromHtml(text));
        } else {
            // Otherwise the minimum paid minutes come from the session's cached system enum; if it
            // is missing or blank, the text keeps whatever the layout declares.
            SystemParamsEnumEntity paramsEnumEntity = UserSession.getInstance().findEnumByCode("chat_enum", "chat_profit_min_time");
            if (paramsEnumEntity != null && !StringUtils.isWhitespaceOnly(paramsEnumEntity.getEnumValue())) {
                benefitInfoTv.setText("聊天结束，本次聊天不足" + paramsEnumEntity.getEnumValue() + "分钟，将不影响质量分，也不计收益");
            }
        }

        if (chatEndInfo != null) {
            // times is a count of seconds split into zero-padded parts: 3725 gives 1 hour,
            // (3725-3600)/60 = 2 minutes and 5 seconds, shown as 01:02:05; 100 or more hours print
            // all their digits.
            int times = chatEndInfo.getTimes();
            int hour = times / 3600;
            int minute = (times - hour * 3600) / 60;
            int scenond = (times - hour * 3600 - minute * 60);
            String hourStr = hour < 10 ? "0" + hour : "" + hour;
            String minuteStr = minute < 10 ? "0" + minute : "" + minute;
            String scenondStr = scenond < 10 ? "0" + scenond : "" + scenond;
            timeTv.setText("聊天时长：" + hourStr + ":" + minuteStr + ":" + scenondStr);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ResourceIds.IdRes.sure_btn) {
            dismiss();
            postRefreshEvent();
        }
    }

    private void postRefreshEvent() {
        EventBus.getDefault().post(new DurationEvent(chatId));
    }

}
