/*
 * Base activity that ties each screen to app-wide bookkeeping. It pushes itself onto ActivityStack
 * on create and removes itself on destroy, and it moves the application's started-activity counter
 * in onStart and onStop. It reports page start and end plus resume and pause to Umeng
 * MobclickAgent, and forwards permission results to EasyPermissions. Subclasses overriding these
 * callbacks must call super, or the counter and stack go out of balance.
 */
package braberio.renvefen.com.framework.uibase.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import pub.devrel.easypermissions.EasyPermissions;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.activity.ActivityStack;

public class BaseActivity extends FragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logDebugTag(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onCreate");
        ActivityStack.getInstance().push(this);

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Requires the running Application to be a RenveFenApplication subclass; otherwise
        // getInstance is null here.
        RenveFenApplication.getInstance().incrementActivityCount();

    }


    @Override
    protected void onResume() {
        super.onResume();
        Logger.logDebugTag(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onResume");

        // The page name is the full class name and must equal the one passed to onPageEnd in
        // onPause, so Umeng can pair the two calls.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logDebugTag(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onNewIntent");
    }


    @Override
    protected void onPause() {
        super.onPause();
        Logger.logDebugTag(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onPause");
        Log.d(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onPause");

        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStop() {
        super.onStop();

        RenveFenApplication.getInstance().decrementActivityCount();
    }

    @Override
    protected void onDestroy() {

        // Runs before super.onDestroy for every activity that is destroyed.
        RenveFenApplication.getInstance().clearCache();
        super.onDestroy();
        Logger.logDebugTag(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onDestroy");

        // Keeps ActivityStack in step with the push made in onCreate.
        ActivityStack.getInstance().removeActivity(this);

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing this lets EasyPermissions deliver grant and deny callbacks to the activity when
        // it implements EasyPermissions' callback interfaces.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);


    }
}
