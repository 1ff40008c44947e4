/*
 * Entry screen that hands its clicks to a LoginController built in onCreate. It listens on the
 * default EventBus for VersionEntity events between its register in onCreate and its unregister in
 * onDestroy. For each version event, it uses the last login time held by UserSession to decide
 * whether AppUpdater shows its dialog. Both permission callbacks end in handling third-party login
 * info.
 */
package braberio.renvefen.com.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import braberio.renvefen.com.framework.location.LocationManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.upapp.AppUpdater;
import braberio.renvefen.com.httpclient.entity.VersionEntity;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.controller.LoginController;
import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.StringUtils;

/**
 * Entry screen offering one-key registration, account login or WeChat sign-in. It also decides
 * whether to run an update check whenever a version event arrives.
 */
public class LoginActivity extends RenveFenActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private LoginController loginController;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginController = new LoginController(this);
        titleBar.setCustomTitleBar(-1);
        setContentView(AppResources.Layouts.activity_login);
        initViews();
        // The bus is registered last, after the views exist. Because the handler is sticky, the
        // latest VersionEntity posted before registration is delivered right away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller's WeChat receiver is released, and the bus registration from onCreate is
        // undone, so no further event reaches this destroyed activity.
        loginController.unregisterWechatReceiver();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The body is empty and super is not called, so the back key does nothing and cannot close
     * this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        findViewById(AppResources.ViewIds.one_key_reg_tv).setOnClickListener(this);
        findViewById(AppResources.ViewIds.account_login_tv).setOnClickListener(this);
        findViewById(AppResources.ViewIds.wx_login_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.ViewIds.one_key_reg_tv) {
            loginController.checkAccountAndPrompt();
            // The analytics event is recorded only on the one-key path, after the controller call.
            MobclickAgent.onEvent(this, "CMRegister");
        } else if (v.getId() == AppResources.ViewIds.account_login_tv) {
            loginController.openAccountLogin();
        } else if (v.getId() == AppResources.ViewIds.wx_login_tv) {
            loginController.openWechatLogin();
        }
    }

    /**
     * The handler runs on the main thread, where showing a dialog is allowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VersionEntity versionEntity) {
        // With no saved login time, or one that is whitespace only, the dialog is shown at once;
        // otherwise it depends on the elapsed time below.
        if (!StringUtils.isWhitespaceOnly(UserSession.getInstance().getLoginTime())) {
            Date nowDate = new Date();
            long nowTime = nowDate.getTime();
            Date sessionDate = DateUtils.parseDateTime(UserSession.getInstance().getLoginTime());
            long sessionTime = sessionDate.getTime();
            // Example: a login 10 hours ago gives 36000000 ms, below the limit, so nothing is
            // shown; exactly 12 hours gives 43200000 and the dialog appears. A login time in the
            // future gives a negative value and no dialog.
            long value = nowTime - sessionTime;
            // 距上次登录满12小时才再次检查更新
            if (value >= 43200000L) {
                AppUpdater.showUpdateDialog(versionEntity, this);
            }
        } else {
            AppUpdater.showUpdateDialog(versionEntity, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Third-party login info is handled whether or not permission was granted, and location
        // starts only on grant, using the application context.
        LocationManager.getInstance().startLocation(RenveFenApplication.getInstance().getApplicationContext());
        loginController.handleThirdLoginInfo();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        loginController.handleThirdLoginInfo();
    }
}
