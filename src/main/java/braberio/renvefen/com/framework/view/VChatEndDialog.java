/*
 * Shows the summary after a video chat ends: a rounded avatar, the nickname, the duration as
 * hh:mm:ss, and an HTML tip giving diamonds spent and the remaining balance. Callers pass the data
 * through showChatEnd, which stores it before Dialog's first show triggers onCreate. onCreate then
 * sets up the window, the views and the content, in that order. Binding happens only in onCreate,
 * which runs once per instance, so the content comes from the first showChatEnd. Every button
 * dismisses the dialog and posts a DurationEvent, and the rating buttons also send the rating to
 * the server.
 */
package braberio.renvefen.com.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;
import braberio.renvefen.com.framework.ResourceIds.MipmapRes;
import braberio.renvefen.com.framework.event.DurationEvent;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.VChatEndChatEnity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.DiamonNumRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;

public class VChatEndDialog extends Dialog implements View.OnClickListener {

    private TextView remainTv;
    private TextView costTv;
    private TextView timeTv;
    private LoaderImageView headIcon;
    private TextView nicknameTv;
    private VChatEndChatEnity chatEndInfo;
    private View chatOutLayout;
    private TextView endTipsTv;
    private View okBtn;
    private long chatId;

    public VChatEndDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initViews();
        bindData();
    }

    /**
     * Must be used instead of show for the first display, because bindData reads the avatar and
     * nickname from chatEndInfo as soon as onCreate runs.
     */
    public void showChatEnd(VChatEndChatEnity chatEndInfo){
        this.chatEndInfo = chatEndInfo;
        super.show();
    }

    /**
     * Only used for the refresh event. If it is left at its default of 0, or set to any
     * non-positive value, no DurationEvent is posted.
     */
    public void setChatId(long id){
        this.chatId = id;
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(LayoutRes.layout_mark_vchat_dialog);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void initViews(){
        // 设置操作按钮的点击事件
        findViewById(IdRes.mark_good_btn).setOnClickListener(this);
        findViewById(IdRes.mark_nomal_btn).setOnClickListener(this);
        findViewById(IdRes.mark_bad_btn).setOnClickListener(this);
        findViewById(IdRes.mark_ok_btn).setOnClickListener(this);
        remainTv = (TextView) findViewById(IdRes.vchat_remain_tv);
        costTv = (TextView) findViewById(IdRes.vchat_cost_tv);
        timeTv = (TextView) findViewById(IdRes.vchat_time_tv);
        headIcon = (LoaderImageView) findViewById(IdRes.head_icon_iv);
        nicknameTv = (TextView) findViewById(IdRes.nickname_tv);
        chatOutLayout = findViewById(IdRes.mark_chat_out_ll);
        endTipsTv = (TextView) findViewById(IdRes.end_tips_tv);
        okBtn = findViewById(IdRes.mark_ok_btn);
    }

    private void bindData(){
        ImageManager.getInstance().display(headIcon, chatEndInfo.getAvatarUrl(), new DisplayOptions.Builder()
                .setCornerRadius(DeviceInfo.dpToPx(RenveFenApplication.getInstance(), 10.0F))
                .setPlaceholderResId(MipmapRes.nearby_loading_bg)
                .setLoadingResId(MipmapRes.nearby_loading_bg)
                .build());
        nicknameTv.setText(chatEndInfo.getNickName());
        if(chatEndInfo != null){
            int time = chatEndInfo.getTimes();
            // Splits the seconds into hours, minutes and seconds, each padded to two digits. For
            // 3725, hour is 1, minute is (3725 - 3600) / 60 = 2 and second is 3725 - 3600 - 120 =
            // 5, shown as 01:02:05. 100 hours or more print three hour digits.
            int hour = time / 3600;
            int minute = ( time - 3600 * hour) /60;
            int second = time - hour * 3600 - minute * 60;
            String h = (hour < 10) ? ("0" + hour):(hour + "");
            String m = (minute < 10) ? ("0" + minute):(minute + "");
            String s = (second < 10)?("0" + second):(second + "");
            timeTv.setText("聊天时长：" + h + ":" + m + ":" + s);
            // Flag 1 shows the rating row and hides OK, with a tip asking for a rating. Any other
            // flag hides the ratings and shows OK, with a tip suggesting another chat partner.
            // Both tips color the spent and balance numbers red through font tags, and the string
            // passes through StringUtils.toHalfWidth before Html.fromHtml renders it.
            if(chatEndInfo.getFlag() == 1){
                String endTipsStr = String.format("聊天结束，花费<font color='#e43f3f'>%s</font>钻石，余额为<font color='#e43f3f'>%s</font>钻石。" +
                        "请对本次聊天做出评价",chatEndInfo.getConsumeDiamondsNumber() + "", chatEndInfo.getDiamondsNumber() + "");
                endTipsStr = StringUtils.toHalfWidth(endTipsStr);
                chatOutLayout.setVisibility(View.VISIBLE);
                okBtn.setVisibility(View.GONE);
                endTipsTv.setText(Html.fromHtml(endTipsStr));
            }else {
                String endTipsStr = String.format("聊天结束，花费<font color='#e43f3f'>%s</font>钻石，余额为<font color='#e43f3f'>%s</font>钻石。" +
                        "您可以去找其他聊天对象",chatEndInfo.getConsumeDiamondsNumber() + "", chatEndInfo.getDiamondsNumber() + "");
                endTipsStr = StringUtils.toHalfWidth(endTipsStr);
                endTipsTv.setText(Html.fromHtml(endTipsStr));
                chatOutLayout.setVisibility(View.GONE);
                okBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The rating buttons map good to 1, normal to 0 and bad to -1. Each one dismisses first,
        // then submits the rating keyed by chatEndInfo's id, which is separate from the chatId
        // field used for the refresh event.
        if(view.getId() == IdRes.mark_good_btn){
            // 提交聊天评价
            dismiss();
            submitMark(chatEndInfo.getId(),1);
            postRefreshEvent();
        }else if (view.getId() == IdRes.mark_nomal_btn){
            // 提交聊天评价
            dismiss();
            submitMark(chatEndInfo.getId(),0);
            postRefreshEvent();
        }else if (view.getId() == IdRes.mark_bad_btn){
            // 提交聊天评价
            dismiss();
            submitMark(chatEndInfo.getId(),-1);
            postRefreshEvent();
        }else if (view.getId() == IdRes.mark_ok_btn){
            // OK sends no rating, only the refresh event.
            dismiss();
            postRefreshEvent();
        }
    }

    private void postRefreshEvent(){
        if(chatId > 0){
            EventBus.getDefault().post(new DurationEvent(chatId));
        }
    }

    private void submitMark(long chatId,int mark){
        // The keys a34 and a314 carry the chat id and the mark as strings. The response callbacks
        // only delegate to the base callback, so nothing here reacts to success or failure.
        HashMap<String,String> params = new HashMap<>();
        params.put("a34",chatId + "");
        params.put("a314",mark + "");
        ConfigComponent component = new ConfigComponent();
        component.sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("vchat_mark"), 2, params),
                new BaseRspCallback<DiamonNumRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(DiamonNumRsp response, int id) {
                        super.onResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }
}
