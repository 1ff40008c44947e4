/*
 * Drives the feedback screen. bindViews fills the title and the customer-service QQ and phone
 * lines from the session's system parameters, then wires the submit button to submit. submit
 * checks the feedback text and the contact field, then posts them with device and version details
 * to the "suggest" service URL, keeping the button disabled while the request is out. On
 * acceptance it shows a toast, broadcasts the assistant's feedback reply as a local chat message
 * and closes the activity. A refusal or network error re-enables the button. Very fast repeated
 * taps never submit; they feed a hidden counter that shows the channel name.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.MessageType;
import braberio.renvefen.com.framework.chat.ChannelUtils;
import braberio.renvefen.com.framework.session.AssistantUserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.UserInfoRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.limit.ImConstants;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.SuggetActivity;
import braberio.renvefen.com.util.AppUtil;
import braberio.renvefen.com.util.DeviceBuildInfo;
import braberio.renvefen.com.util.PhoneUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class SuggestPresenter extends NetworkComponent {

    /**
     * The screen whose views every method here reads and writes directly, so its views must exist
     * before bindViews runs.
     */
    private SuggetActivity activity;
    /**
     * Counts taps that isRapidClick judged rapid. It resets only when it reaches 6, never on a
     * slow tap, so the six rapid taps can be spread over several bursts.
     */
    private int clickCount = 0;
    /**
     * Epoch milliseconds of the last tap that was not rapid. It starts at 0, so the first tap
     * always counts as a normal one.
     */
    private long lastClickTime;

    public SuggestPresenter(SuggetActivity activity) {
        this.activity = activity;
    }

    public void bindViews() {
        activity.titleBar.setTitle(activity.getResources().getString(MineResources.StringIds.sugget_title));
        //系统参数中的客服QQ和电话
        SystemParamsEnumEntity enumEntity = UserSession.getInstance().findEnumByCode("system_pm",
                "custom_service_qq");
        // A missing entry or a blank value falls back to the fixed literal after the localized
        // label.
        if (null != enumEntity && !StringUtils.isWhitespaceOnly(enumEntity.getEnumValue())) {
            activity.countView.setText(activity.getString(MineResources.StringIds.suggest_qq) + enumEntity.getEnumValue());
        } else {
            activity.countView.setText(activity.getString(MineResources.StringIds.suggest_qq) + "123456789");
        }
        SystemParamsEnumEntity enumEntitys = UserSession.getInstance().findEnumByCode("system_pm",
                "custom_service_phone");
        // The phone line follows the same rule, with its own fixed literal.
        if (null != enumEntitys && !StringUtils.isWhitespaceOnly(enumEntitys.getEnumValue())) {
            activity.hintView.setText(activity.getString(MineResources.StringIds.suggest_phone) + enumEntitys.getEnumValue());
        } else {
            activity.hintView.setText(activity.getString(MineResources.StringIds.suggest_phone) + "400-000-0000");
        }
        activity.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    public void submit() {
        String content = activity.contentEdit.getText().toString().trim();
        String qQNumber = activity.contactEdit.getText().toString().trim();
        // Checked before any validation: a tap within 500 ms of the last accepted tap never
        // submits, and every sixth such tap shows the channel in a toast and restarts the count.
        if (isRapidClick()) {   //快速点击
            clickCount++;
            if (clickCount == 6) {
                ToastUtils.showToast(activity, ChannelUtils.getChannel(activity));
                clickCount = 0;
            }
        } else {
            // Checks run in order and stop at the first failure: empty feedback, then empty
            // contact, then a contact that matches none of the mobile, landline, email or QQ
            // formats. Each failure has its own toast.
            if (StringUtils.isWhitespaceOnly(content)) {
                ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.suggest_war));
            } else if (StringUtils.isWhitespaceOnly(qQNumber)) {
                ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.suggest_war_two));
            } else if (!PhoneUtils.isMobileNumber(qQNumber) && !PhoneUtils.isLandlineNumber(qQNumber) && !PhoneUtils.isEmailAddress(qQNumber) && !PhoneUtils.isQqNumber(qQNumber)) {
                ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.suggest_war_three));
            } else {
                // Disabled before the request so further taps cannot send a duplicate; each
                // outcome below either re-enables it or finishes the page.
                activity.submitButton.setEnabled(false);
                HashMap<String, String> params = new HashMap<>();
                params.put("a14", content);
                params.put("a61", "1");
                params.put("a2", AppUtil.getDeviceId(activity));
                params.put("a49", DeviceBuildInfo.getModel());
                params.put("a68", AppUtil.getVersionCode() + "");
                params.put("a81", qQNumber);
                // The assistant id is sent only when the session has an assistant whose id is
                // positive.
                if(null!=UserSession.getInstance().getAssistant() && UserSession.getInstance().getAssistant().getAssistantUserId()>0){
                    params.put("a289",UserSession.getInstance().getAssistant().getAssistantUserId()+"");
                }

                NetWorkRequetParams requestParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("suggest"), 2, params);
                sendRequest(requestParams, new BaseRspCallback<UserInfoRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(UserInfoRsp response, int requestId) {
                        if (response.isSucc()) {
                            handleSuccess(response, requestId);
                        } else {
                            // A refusal leaves the page open with its text and shows the server's
                            // message.
                            activity.submitButton.setEnabled(true);
                            super.onResponse(response, requestId);
                        }
                    }

                    // Once accepted, runs in order: toast, the assistant reply broadcast, then the page
                    // closes.
                    public void handleSuccess(UserInfoRsp userInfoRsp, int requestId) {
                        ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.submit_success));
                        //发送意见回复给用户
                        sendSuggestBroadcast();
                        ///关闭当前页
                        activity.finish();
                        super.onResponse(userInfoRsp, requestId);
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        // On a network failure the base handling runs first, then the button is
                        // re-enabled so the same text can be sent again.
                        super.onError(call, e, requestId);
                        activity.submitButton.setEnabled(true);
                        ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_error_updateIcon_fail));
                    }
                });
            }
        }

    }

    public boolean isRapidClick() {
        boolean result;
        // 判断两次点击的事件间隔
        long currentTime = System.currentTimeMillis();
        // Example: an accepted tap at 1000 ms and a next tap at 1300 give 300 < 500, so it is
        // rapid and lastClickTime stays 1000. A tap at 1600 gives 600, so it is accepted and
        // lastClickTime moves to 1600.
        if (currentTime - lastClickTime < 500) {
            result = true;
        } else {
            lastClickTime = currentTime;
            result = false;
        }
        return result;
    }

    /**
     * Builds a local text message from the assistant to the current user and hands it to broadcast
     * receivers as JSON. Nothing is sent unless the assistant has a positive id and a non-empty
     * feedback message.
     */
    private void sendSuggestBroadcast() {
        AssistantUserInfo assistantUserInfo = UserSession.getInstance().getAssistant();
        if (null!=assistantUserInfo && assistantUserInfo.getAssistantUserId()>0
                &&!TextUtils.isEmpty(assistantUserInfo.getAssistantFeedbackMsg())) {
            Message message = new Message();
            // The message is marked read and gets a random UUID as its id and the current epoch
            // milliseconds, as a string, as its time.
            message.setIsRead(1);
            message.setToId(UserSession.getInstance().getUserId());
            message.setFromId(assistantUserInfo.getAssistantUserId());
            message.setMsgId(UUID.randomUUID().toString());
            message.setMsgTime(String.valueOf((new Date()).getTime()));
            message.setText(assistantUserInfo.getAssistantFeedbackMsg());
            message.setType(StringUtils.intToString(MessageType.MSG_TYPE_TEXT));
            Intent intent = new Intent();
            intent.setAction(ImConstants.firstValue);
            Bundle budel = new Bundle();
            // Receivers get the fastjson text of the message under im_message_body, alongside the
            // cbtkey value.
            budel.putInt("cbtkey", 4);
            budel.putString("im_message_body", (JSON.toJSONString(message)));
            intent.putExtras(budel);
            activity.sendBroadcast(intent);
        }
    }
    
}
