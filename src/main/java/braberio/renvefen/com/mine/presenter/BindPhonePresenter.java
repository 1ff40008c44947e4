/*
 * Runs the bind-phone screen, where the SMS code text and the finish button share one click
 * handler that checks the phone and code fields. A tap on the SMS code text starts a 60-second
 * countdown driven by delayed Handler messages and requests a code from the SMS_verification_code
 * service. A tap on finish sends the phone, the code and the session systemName to the
 * binding_mobile_phone_number service. After a successful bind, a prompt dialog is shown, the
 * phone is stored as the session phone number and user name, the session is told the phone is
 * bound, and a ResumeEvent is posted. Confirming the dialog closes the activity. init must run
 * before any click, since it creates loadingDialog and attaches the listeners.
 */
package braberio.renvefen.com.mine.presenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.event.ResumeEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.activity.BinDingPhoneActivity;
import braberio.renvefen.com.util.PhoneUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 绑定手机Presenter
 */
public class BindPhonePresenter extends NetworkComponent implements View.OnClickListener {

    /**
     * Equals 60 only while no countdown is running. The handler lowers it once per second and
     * resets it to 60 when it reaches 0.
     */
    private int                 countdownSeconds = 60;           //发送验证码后倒计时的秒数
    private BinDingPhoneActivity activity;
    private UserInfo            userInfo;
    private PromptDialog        loadingDialog;

    public BindPhonePresenter(BinDingPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    public void init() {
        if (UserSession.getInstance().getUserInfo() != null) {
            userInfo = UserSession.getInstance().getUserInfo();
        }

        // Created once here and reused by showBindingTips.
        loadingDialog=new PromptDialog(activity);

        activity.smsCodeText.setOnClickListener(this);
        activity.finishButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The finish tap checks that the phone field and then the code field are not blank after
        // trim before calling bindPhone. The phone format is not checked on this path.
        if (id == MineResources.Id2.finish) {
            if (StringUtils.isWhitespaceOnly(activity.phoneEdit.getText().toString().trim())){
                ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.phone_null_str));
            } else {
                if (StringUtils.isWhitespaceOnly(activity.codeEdit.getText().toString().trim())) {
                    ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.img_code_null));
                } else {
                    bindPhone();
                }
            }
        } else if (id == MineResources.Id2.smsCode) {
            if (StringUtils.isWhitespaceOnly(activity.phoneEdit.getText().toString().trim())) {
                ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.phone_null_str));
            } else {
                if (!PhoneUtils.isMobileNumber(activity.phoneEdit.getText().toString().trim())) {
                    ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.pls_correct_phone_number));
                } else {
                    // Both conditions block a second countdown. countdownSeconds drops below 60
                    // after the first tick, and hasMessages covers the first second before that
                    // tick. Example: a second tap 0.5 s after the first finds countdownSeconds
                    // still at 60 but message 1201 pending, so no second SMS request is sent.
                    if (countdownSeconds >= 60 && !handler.hasMessages(1201)) {

                        // The first tick is posted before the request is sent, so the countdown
                        // starts even if the SMS request later fails.
                        handler.sendEmptyMessageDelayed(1201, 1000);
                        activity.codeEdit.requestFocus();
                        sendSmsCode(activity.phoneEdit.getText().toString().trim(), "3");
                    }
                }

            }
        }
    }

    /**
     * 发送验证码倒计时
     */
    Handler handler = new Handler() {
        // Each 1201 message lowers the counter by one, reposts itself one second later and shows
        // the seconds left on the label. Reaching 0 restores 60 and the original label, so one run
        // takes 60 ticks. Example: after the first tick the label shows 59 followed by the resend
        // text.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1201:

                    countdownSeconds--;
                    if (countdownSeconds == 0) {
                        countdownSeconds = 60;
                        activity.smsCodeText.setText(activity.getResources().getString(
                                MineResources.StringIds.getsmscode));
                        // Clears any other pending 1201 message so the finished countdown cannot
                        // tick again.
                        handler.removeMessages(1201);
                    } else {
                        handler.sendEmptyMessageDelayed(1201, 1000);
                        activity.smsCodeText.setText(countdownSeconds + activity.getString(MineResources.StringIds.login_msg_resetPwd_reset_code));

                    }
                    break;
            }
        }
    };

    /**
     * 获取发送短信验证码
     *
     * @param phone 手机号码
     * @param type  短信模板类型
     */
    public void sendSmsCode(String phone, String type) {
        // The type argument is sent as given; onClick passes "3".
        HashMap<String, String> param = new HashMap<>();
        param.put("a81", phone);
        param.put("a92", type);

        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl(
                "SMS_verification_code"), 2,param);

        sendRequest(params, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp rsp, int id) {
                // Only code 200 shows the sent toast; other codes are left to the base handler.
                if (rsp.getCode() == 200) {
                    ToastUtils.showToast(activity, activity.getResources().getString(MineResources.StringIds.sms_send_succ_text));
                }
                super.onResponse(rsp, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 绑定手机
     */
    public void bindPhone() {
        // The phone and code are read again from the fields at send time, trimmed.
        HashMap<String, String> param = new HashMap<>();
        param.put("a81", activity.phoneEdit.getText().toString().trim());
        // The system name is added only when the session has a user with a non-blank system name;
        // otherwise the key is left out.
        if (UserSession.getInstance().getUserInfo() != null
                && !StringUtils.isWhitespaceOnly(UserSession.getInstance().getUserInfo().getSystemName())) {
            param.put("a152", UserSession.getInstance().getUserInfo().getSystemName());
        }
        param.put("a93", activity.codeEdit.getText().toString().trim());
        NetWorkRequetParams params = new NetWorkRequetParams(UrlManager.getInstance()
                .getServiceUrl("binding_mobile_phone_number"),2, param);
        sendRequest(params, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp rsp, int id) {
                // Unlike the other callbacks here, the base handler runs before the success
                // branch.
                super.onResponse(rsp, id);
                if (rsp.isSucc()) {
                    showBindingTips();
                    // The phone number is saved here untrimmed, while the user name set below is
                    // trimmed.
                    UserSession.getInstance().savePhoneNumber(activity.phoneEdit.getText().toString());
                    UserInfo info = UserSession.getInstance().getUserInfo();
                    if (info != null) {
                        // The user name becomes the bound phone number before the UserInfo is
                        // saved back.
                        info.setUserName(activity.phoneEdit.getText().toString().trim());
                    }
                    UserSession.getInstance().saveUserInfo(info);
                    UserSession.getInstance().onPhoneBound();
                    EventBus.getDefault().post(new ResumeEvent());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }


    /**
     * 绑定成功后显示提示框
     */
    public void showBindingTips() {

        // Confirming finishes the activity and cancel does nothing, so the screen stays open until
        // the user confirms.
        loadingDialog.showWithListener(activity.getString(MineResources.StringIds.mine_msg_dlg_bindingPhone_tips),
                new PromptDialog.PromptListener() {
                    @Override
                    public void onConfirm() {
                        activity.finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, false);
        // Sets the dialog's button texts after showing it, with an empty first text and the
        // bind-phone action text as the second.
        loadingDialog.setButtonTexts("", activity.getString(MineResources.StringIds.mine_action_dlg_bindingPhone));
    }
}
