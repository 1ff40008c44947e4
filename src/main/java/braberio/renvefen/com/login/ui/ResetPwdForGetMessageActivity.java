/*
 * First step of password reset: the user enters a phone number and a received code. Sending the
 * code and moving to the next step are both delegated to a ResetPwdCodePresenter made with this
 * activity. The inputs and the get-code button are public fields assigned in initViews, and focus
 * changes only switch between red and gray stroke backgrounds.
 */
package braberio.renvefen.com.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.controller.ResetPwdCodePresenter;

public class ResetPwdForGetMessageActivity extends RenveFenActivity implements View.OnClickListener {

    public EditText phoneInput;
    public EditText codeInput;
    /**
     * This is public, so code holding this activity can reach the same view that is clicked to
     * request a code.
     */
    public TextView getCodeButton;
    private ResetPwdCodePresenter controller;
    private View phoneLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, ResetPwdForGetMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the layout is set, and initViews runs last because its
        // lookups need the inflated layout.
        controller = new ResetPwdCodePresenter(this);
        this.setContentView(AppResources.Layouts.activity_resetpwd_getmessage);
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
        // The next-step and get-code views are told apart by id, and any other id does nothing.
        if(v.getId() == AppResources.ViewIds.rsp_one_nextstep_tv) {
            controller.verifyCodeAndNext();
        } else if(v.getId() == AppResources.ViewIds.rsp_one_getcode_tv) {
            controller.sendCode();
        }
    }


    /**
     * 初始化Views
     */
    private void initViews() {
        phoneInput = (EditText) findViewById(AppResources.ViewIds.rsp_one_phone_et);
        codeInput = (EditText) findViewById(AppResources.ViewIds.rsp_one_code_et);
        getCodeButton = (TextView) findViewById(AppResources.ViewIds.rsp_one_getcode_tv);
        // This uses the same id as getCodeButton, looked up a second time only to attach the click
        // listener.
        findViewById(AppResources.ViewIds.rsp_one_getcode_tv).setOnClickListener(this);
        findViewById(AppResources.ViewIds.rsp_one_nextstep_tv).setOnClickListener(this);
        phoneLayout = findViewById(AppResources.ViewIds.rsp_one_phone_rl);

        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    // The phone field restyles its surrounding frame rather than itself.
                    phoneLayout.setBackgroundResource(
                            AppResources.BackgroundDrawables.shape_red_stroke_radius_40_bg);
                } else {
                    phoneLayout.setBackgroundResource(
                            AppResources.BackgroundDrawables.shape_gray_stroke_radius_40_bg);
                }
            }
        });

        codeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    // Unlike the phone field, the code field restyles the EditText itself, since
                    // no frame field is kept for it.
                    codeInput.setBackgroundResource(
                            AppResources.BackgroundDrawables.shape_red_stroke_radius_40_bg);
                } else {
                    codeInput.setBackgroundResource(
                            AppResources.BackgroundDrawables.shape_gray_stroke_radius_40_bg);
                }
            }
        });

    }

}
