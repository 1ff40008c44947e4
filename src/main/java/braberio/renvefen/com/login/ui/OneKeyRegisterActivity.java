/*
 * Registration screen asking for sex and age that works in two modes chosen by the intent. start
 * opens plain registration, while startThirdLogin completes a third-party login and passes the
 * external account's open id, nickname, avatar URL and type. onCreate copies those extras into
 * public fields before building the OneKeyRegisterPresenter, and third-party mode disables both
 * back routes. Sex selection and submission go to the presenter, and submission happens only while
 * a network is connected. Both permission results end in resubmitPreference.
 */
package braberio.renvefen.com.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import braberio.renvefen.com.framework.location.LocationManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.controller.OneKeyRegisterPresenter;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.ToastUtils;

public class OneKeyRegisterActivity extends RenveFenActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private OneKeyRegisterPresenter controller;
    /**
     * false and -1 mean plain registration. The third-party string fields stay null unless the
     * screen was opened through startThirdLogin.
     */
    public boolean isThird = false;
    public int thirdType = -1;
    public String thirdNickName;
    public String thirdOpenId;
    public String thirdHeadImgUrl;
    public EditText oldInput;
    public ImageView manSelectIcon;
    public ImageView womenSelectIcon;

    public static void start(Context context) {
        Intent intent = new Intent(context, OneKeyRegisterActivity.class);
        context.startActivity(intent);
    }

    public static void startThirdLogin(Context context, String thirdOpenId,
            String thirdNickName, String thirdHeadImgURL, int thirdType) {
        Intent intent = new Intent(context, OneKeyRegisterActivity.class);
        // These keys must match the ones read in onCreate, and isThird set to true is what
        // switches the screen into third-party mode.
        intent.putExtra("isThird", true);
        intent.putExtra("thirdNickName", thirdNickName);
        intent.putExtra("thirdHeadImgUrl", thirdHeadImgURL);
        intent.putExtra("thirdOpenId", thirdOpenId);
        intent.putExtra("thirdType", thirdType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A plain start carries no extras, so the default false applies and the other extras are
        // never read.
        isThird = getIntent().getBooleanExtra("isThird", false);
        if(isThird) {
            thirdNickName = getIntent().getStringExtra("thirdNickName");
            thirdOpenId = getIntent().getStringExtra("thirdOpenId");
            thirdHeadImgUrl = getIntent().getStringExtra("thirdHeadImgUrl");
            thirdType = getIntent().getIntExtra("thirdType", -1);
        }
        // The presenter is constructed after the extras are copied, so the third-party fields are
        // already set when it receives this activity.
        controller = new OneKeyRegisterPresenter(this);
        this.setContentView(AppResources.Layouts.activity_onekey_register);
        titleBar.setTitle(getString(AppResources.Strings.login_msg_register_choose_sex));

        if(isThird) {
            // Hiding the title back button pairs with onBackPressed, which ignores the back key in
            // the same mode.
            titleBar.hideBackButton();
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter's pauseLocking runs before super.onDestroy.
        controller.pauseLocking();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.ViewIds.okr_man_sel_ll) {
            controller.selectFirstType();
        } else if (view.getId() == AppResources.ViewIds.okr_women_sel_ll) {
            controller.selectSecondType();
        } else if (view.getId() == AppResources.ViewIds.okr_done_tv) {
            // Without a connection, only a toast is shown and nothing is submitted.
            if(!NetworkUtils.isNetworkConnected(this)) {
                ToastUtils.showToast(this, getString(AppResources.Strings.login_msg_no_netWork_tips));
            } else {
                controller.submitAge();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In third-party mode the back key is swallowed, so neither back route leaves this screen.
        if(!isThird) {
            super.onBackPressed();
        }
    }

    /**
     * 初始化view
     */
    private void initViews() {
        oldInput = (EditText) findViewById(AppResources.ViewIds.okr_old_et);
        manSelectIcon = (ImageView) findViewById(AppResources.ViewIds.okr_man_sel_iv);
        womenSelectIcon = (ImageView) findViewById(AppResources.ViewIds.okr_women_sel_iv);
        findViewById(AppResources.ViewIds.okr_man_sel_ll).setOnClickListener(this);
        findViewById(AppResources.ViewIds.okr_women_sel_ll).setOnClickListener(this);
        findViewById(AppResources.ViewIds.okr_done_tv).setOnClickListener(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // resubmitPreference runs on both grant and denial, and only a grant also starts location
        // with the application context.
        LocationManager.getInstance().startLocation(RenveFenApplication.getInstance().getApplicationContext());
        this.controller.resubmitPreference();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        this.controller.resubmitPreference();
    }
}
