/*
 * Second step of password reset: it collects a new password and its confirmation and hands
 * submission to a ResetPwdSubmitPresenter built with this activity.
 */
package braberio.renvefen.com.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.controller.ResetPwdSubmitPresenter;

public class ResetPwdForModPassWordActivity extends RenveFenActivity implements View.OnClickListener {

    public EditText passwordInput;
    public EditText confirmPasswordInput;
    private ResetPwdSubmitPresenter controller;


    /**
     * The phone number and code are stored under the keys "phoneNumber" and "code", and anything
     * reading them from this activity's intent must use the same keys.
     */
    public static void start(Context context, String phoneNumber, String code) {
        Intent intent = new Intent(context, ResetPwdForModPassWordActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new ResetPwdSubmitPresenter(this);
        setContentView(AppResources.Layouts.activity_resetpwd_modpassword);
        titleBar.setTitle(getString(AppResources.Strings.login_title_resetPwd));
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the done view is given this listener in initViews, so it is the sole click handled
        // here.
        if(v.getId() == AppResources.ViewIds.rsp_two_done_tv) {
            controller.submitNewPassword();
        }
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        // Both password fields are public and assigned only after setContentView, so they are
        // still null if read before onCreate reaches initViews.
        passwordInput = (EditText) findViewById(AppResources.ViewIds.rsp_two_pwd_et);
        confirmPasswordInput = (EditText) findViewById(AppResources.ViewIds.rsp_two_pwd_done_et);
        findViewById(AppResources.ViewIds.rsp_two_done_tv).setOnClickListener(this);
    }

}
