/*
 * Serves as the full-screen launch screen. It builds a WelcomePresenter, and if finishIfLoggedIn
 * returns false, it runs initAppWithPermissions. That method needs all seven permissions before it
 * runs the presenter's startup steps and marks the app as in the foreground. Otherwise it asks
 * with request code 5, and @AfterPermissionGranted(5) calls it again on grant. A denial asks again
 * or shows a settings dialog, and returning from settings retries. Each resume starts the two IM
 * services, and the back button is ignored.
 */
package braberio.renvefen.com.zhiyue.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.renvefen.moyueyue.R;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.imsocket.service.IMCoreSendService;
import braberio.renvefen.com.imsocket.service.ImCoreReceiverService;
import braberio.renvefen.com.zhiyue.home.WelcomePresenter;

public class WelcomeActivity extends RenveFenActivity implements EasyPermissions.PermissionCallbacks {

    private WelcomePresenter appInitializer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window settings come before super.onCreate and setContentView, as Android requires
        // for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags
                (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dr);
        appInitializer = new WelcomePresenter(this);

        // When this returns true, neither the title bar change nor the permission-driven setup
        // runs here.
        if (appInitializer.finishIfLoggedIn()) {

        } else {
            P.setCustomTitleBar(-1);
            this.initAppWithPermissions();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, also when finishIfLoggedIn returned true; a service that is
        // already running gets another start command rather than a new instance.
        startService(new Intent(this, IMCoreSendService.class));
        startService(new Intent(this, ImCoreReceiverService.class));

    }

    @Override
    public boolean restartWithoutSession() {
        return false;
    }

    /**
     * The value 5 must equal the request code passed below, so a grant calls this method again.
     */
    @AfterPermissionGranted(5)
    private void initAppWithPermissions() {

        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE};

        // If even one of the seven permissions is missing, none of the setup calls run.
        if (EasyPermissions.hasPermissions(this, perms)) {
            appInitializer.restoreSavedAccount();
            appInitializer.routeByNetwork();
            appInitializer.startImService();
            appInitializer.fetchSystemConfig();
            appInitializer.fetchBlockMode();
            appInitializer.fetchRecommendConfig();
            appInitializer.downloadEmojiPack();
            appInitializer.fetchVipPackages();
            appInitializer.fetchHighestVipPackage();
            appInitializer.fetchTimeBucketConfig();
            appInitializer.fetchRobotConfig();
            appInitializer.fetchGirlHostingConfig();

            MobclickAgent.setDebugMode( false );
            RenveFenApplication.getInstance().onForegroundStart();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.ci),
                    5, perms);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed, so the user cannot leave the launch screen this way.
        return;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial requests the permissions again, unless some permission is permanently denied,
        // in which case a settings dialog is shown instead.
        if (!isFinishing()) {
            // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle(getString(R.string.r8)).setRationale(getString(R.string.ch))
                        .build()
                        .show();
            } else {
                // Each plain denial asks again, until the user grants the permissions or denies
                // one permanently.
                initAppWithPermissions();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the system settings screen checks the permissions again and, if they
        // are still missing, asks again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && !isFinishing()) {
            initAppWithPermissions();
        }
    }


}
