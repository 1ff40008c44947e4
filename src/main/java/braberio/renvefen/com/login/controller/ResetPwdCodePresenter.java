/*
 * Handles the first step of a password reset: requesting an SMS code for a phone number and moving
 * on to the new-password screen. sendCode validates the number, starts a 60-second countdown shown
 * on the get-code button, and sends the code request. The countdown field also serves as a lock
 * that ignores taps until it reaches zero. verifyCodeAndNext checks the length of the code and the
 * phone format, then opens ResetPwdForModPassWordActivity with both values. This class does not
 * check the code with the server.
 */
package braberio.renvefen.com.login.controller;

import android.text.TextUtils;

import java.util.HashMap;

import okhttp3.Call;

import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.ui.ResetPwdForGetMessageActivity;
import braberio.renvefen.com.login.ui.ResetPwdForModPassWordActivity;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 描述：重置验证码的Presenter
 */
public class ResetPwdCodePresenter extends ConfigComponent {

    private ResetPwdForGetMessageActivity activity;
    // 手机号
    private String phone = null;
    // 计时器
    private int countdown = 0;

    /**
     * 重置验证码控制器构造方法
     *
     * @param activity
     */
    public ResetPwdCodePresenter(ResetPwdForGetMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * 发送验证码
     */
    public void sendCode() {
        // While countdown is above zero, a code was requested recently, and taps are ignored
        // without a message.
        if (countdown <= 0) {
            String phone = activity.phoneInput.getText().toString();
            if (StringUtils.isPhoneNumber(phone)) {
                // The countdown is set before the timer starts, so the first label shows 60.
                countdown = 60;
                this.phone = phone;
                // 开启定时器
                startCountdown();
                // 发送请求
                requestSmsCode(phone);
            } else {
                ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_error_resetPwd_tips));
            }
        }
    }

    /**
     * 提交验证码进行校验
     */
    public void verifyCodeAndNext() {
        String code = activity.codeInput.getText().toString();
        // The code must have at least 4 characters: "123" is rejected and "1234" is accepted.
        if (!TextUtils.isEmpty(code) && code.length() >= 4) {
            String phone = activity.phoneInput.getText().toString();
            if (StringUtils.isPhoneNumber(phone)) {
                // The phone and code travel to the next screen, which uses them in the reset
                // request.
                ResetPwdForModPassWordActivity.start(activity, phone, code);
            } else {
                ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_msg_resetPwd_timp));
            }
        } else {
            ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_error_resetCode_tips));
        }
    }

    /**
     * 获取验证码
     *
     * @param phoneNumber
     */
    private void requestSmsCode(String phoneNumber) {
        HashMap<String, String> params = new HashMap<>();
        // The request carries the phone number and a fixed value.
        params.put("", phoneNumber);
        params.put("", "2");
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("SMS_verification_code"), 2, params), new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception exception, int id) {
                super.onError(call, exception, id);
            }

            public void handleResponse(BaseRsp response, int id) {
                super.onResponse(response, id);
                // Only success shows a toast here; failures get only the base callback's handling.
                if (response.isSucc()) {
                    ToastUtils.showToast(activity, activity.getString(AppResources.Strings.login_msg_resetPwd_send_code));
                }
            }
        });
    }

    /**
     * 开启倒计时
     */
    private void startCountdown() {
        // The label is set once on the calling thread, so the button changes before the first tick
        // of the background loop.
        activity.getCodeButton.setText(new StringBuilder().append(countdown).append(activity.getString(AppResources.Strings.login_msg_resetPwd_reset_code)).toString());
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Each pass posts the current count to the button, decrements it and sleeps
                    // one second; at zero the get-code text is restored and the loop exits.
                    // Starting from 60, this takes about 60 seconds.
                    while (countdown >= 0) {
                        if (countdown == 0) {
                            activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // Views are only touched through runOnUiThread, because this
                                    // loop runs on a plain background thread.
                                    activity.getCodeButton.setText(activity.getString(AppResources.Strings.getsmscode));
                                }
                            });
                            break;
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.getCodeButton.setText(countdown + activity.getString(AppResources.Strings.login_msg_resetPwd_reset_code));
                                }
                            });
                            countdown--;
                            // 一秒更新一次UI
                            Thread.sleep(1000);
                        }
                    }
                } catch (Exception e) {
                    // An interrupted sleep lands here, and the loop then stops without restoring
                    // the button text.
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
