/*
 * Account-and-password login screen that looks up its widgets once, exposes them as public fields,
 * and forwards every user action to an AccountLoginPresenter built with this activity. onCreate
 * first reads whether the screen was opened from logout, then creates the presenter, inflates the
 * layout and wires the views. The fromLogout flag decides whether other activities are finished
 * and where back navigation goes. Focus changes only restyle the input frames, and the keyboard's
 * done action and the done button share the same login call. Both permission outcomes continue
 * with loading personal details, and location is started only when permission is granted.
 */
package braberio.renvefen.com.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import braberio.renvefen.com.activity.ActivityStack;
import braberio.renvefen.com.framework.location.LocationManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.controller.AccountLoginPresenter;

public class AccoutLoginActivity extends RenveFenActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private AccountLoginPresenter controller;
    /**
     * True only when the FROM_LOGOUT parameter is exactly "1"; null, empty or any other value such
     * as "0" gives false. It is read by onCreate, the title back listener and onBackPressed.
     */
    public boolean fromLogout;

    /**
     * These view fields are public, so code holding this activity, such as the presenter it is
     * handed in onCreate, can reach them.
     */
    public EditText accountInput;
    public EditText passwordInput;
    public View accountLayout;
    public View passwordLayout;
    public View accountListLayout;
    public ImageView accountListIcon;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccoutLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fromLogoutFlag = UIInterpreterParam.getParamFromIntent(
                UIInterpreterParam.UIParam.FROM_LOGOUT, getIntent());
        if (!TextUtils.isEmpty(fromLogoutFlag) && fromLogoutFlag.equals("1")) {
            fromLogout = true;
        } else {
            fromLogout = false;
        }
        // The presenter is created before setContentView and initViews, so it already exists when
        // initViews calls fillSavedAccount.
        controller = new AccountLoginPresenter(this);
        this.setContentView(AppResources.Layouts.activity_accout_login);
        titleBar.setBackgroundResource(AppResources.Colors.Black_A);
        titleBar.setTitle("");

        if (fromLogout) {
            // After logout, this asks ActivityStack to finish every activity but the top one.
            ActivityStack.getInstance().finishAllExceptTop();
        }

        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This follows the same rule as onBackPressed: after logout, the title back button
                // opens the entry LoginActivity instead of finishing this screen, and
                // LoginActivity.start itself does not finish this activity.
                if(fromLogout) {
                    LoginActivity.start(AccoutLoginActivity.this);
                } else {
                    AccoutLoginActivity.this.finish();
                }
            }
        });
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
    public void onBackPressed() {
        if (fromLogout) {
            LoginActivity.start(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // This must run after setContentView, since every lookup reads the inflated layout;
        // findViewById returns null for an id the layout lacks.
        accountListIcon = (ImageView) findViewById(AppResources.ViewIds.account_list_icon);
        findViewById(AppResources.ViewIds.done_ll).setOnClickListener(this);
        findViewById(AppResources.ViewIds.account_one_key_reg_tv).setOnClickListener(this);
        findViewById(AppResources.ViewIds.account_forget_pwd_tv).setOnClickListener(this);
        accountListLayout = findViewById(AppResources.ViewIds.account_list_lay);
        accountListLayout.setOnClickListener(this);
        accountInput = (EditText) findViewById(AppResources.ViewIds.account_input_et);
        passwordInput = (EditText) findViewById(AppResources.ViewIds.password_input_et);
        accountLayout = findViewById(AppResources.ViewIds.account_ll);
        passwordLayout = findViewById(AppResources.ViewIds.password_ll);
        // It is called only after all input and layout fields are assigned, and before the focus
        // listeners are attached.
        controller.fillSavedAccount();

        accountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is the new focus state: true paints the red stroke and false restores the gray
                // one. The surrounding frame is restyled, not the EditText itself.
                if (b) {
                    accountLayout.setBackgroundResource(
                            AppResources.BackgroundDrawables.shape_red_stroke_radius_40_bg);
                } else {
                    accountLayout.setBackgroundResource(
                            AppResources.BackgroundDrawables.shape_gray_stroke_radius_40_bg);
                }
            }
        });

        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    passwordLayout.setBackgroundResource(
                            AppResources.BackgroundDrawables.shape_red_stroke_radius_40_bg);
                } else {
                    passwordLayout.setBackgroundResource(
                            AppResources.BackgroundDrawables.shape_gray_stroke_radius_40_bg);
                }
            }
        });

        setupImeOptions();
    }

    /**
     * 根据不同的文本框，设置不同的ImeOptions
     */
    private void setupImeOptions() {
        // NEXT on the account field moves the keyboard to the following field, and DONE on the
        // password field is handled by the listener below.
        accountInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for DONE, which consumes the action and logs in exactly like
                // the done button; any other action returns false and keeps its default behaviour.
                boolean handled = false;
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    handled = true;
                    controller.onLoginClick();
                }
                return handled;
            }

        });
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id through an if-else chain, and a click from any other
        // view is ignored.
        if (view.getId() == AppResources.ViewIds.done_ll) {
            controller.onLoginClick();
        } else if (view.getId() == AppResources.ViewIds.account_one_key_reg_tv) {
            controller.onOneKeyLogin();
        } else if (view.getId() == AppResources.ViewIds.account_forget_pwd_tv) {
            controller.openResetPassword();
        } else if (view.getId() == AppResources.ViewIds.account_list_lay) {
            controller.showAccountDropdown();
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The application context is passed, so location is not tied to this activity's lifetime.
        // Personal details are loaded in both permission callbacks, so a denial does not stop the
        // flow.
        LocationManager.getInstance().startLocation(RenveFenApplication.getInstance().getApplicationContext());
        controller.loadPersonalDetails();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        controller.loadPersonalDetails();
    }
}
