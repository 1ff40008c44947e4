package braberio.renvefen.com.framework.upapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;
import braberio.renvefen.com.framework.ResourceIds.StringRes;
import braberio.renvefen.com.httpclient.entity.VersionEntity;

/**
 * Offers a newer app version: a dialog with the version and its notes, whose confirm button hands
 * the package address to DownloadService and whose other button just closes it. Nothing is shown
 * when the offered version is not newer than the installed one.
 */
public class AppUpdater {

    /**
     * Returns quietly when there is no version or activity, or when the activity is finishing, so
     * no dialog is attached to an activity on its way out.
     */
    public static void showUpdateDialog(final VersionEntity version, final Activity activity) {
        if (version == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Equal codes count as not newer. If the installed code cannot be read it counts as 0, so
        // any positive offered code is shown.
        if (version.getVersionCode() <= installedVersionCode(activity)) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView, since a window feature can only be requested before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutRes.dialog_new_update_app);
        ((TextView) dialog.findViewById(IdRes.update_title)).setText(StringRes.update_title);
        ((TextView) dialog.findViewById(IdRes.update_version)).setText(version.getVersionName());
        ((TextView) dialog.findViewById(IdRes.update_content)).setText(version.getContent());
        dialog.findViewById(IdRes.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DownloadService.class);
                // These extra names must match what DownloadService reads: "downurl" and
                // "appName".
                intent.putExtra("downurl", version.getDownloadUrl());
                intent.putExtra("appName", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
                activity.startService(intent);
                dialog.dismiss();
            }
        });
        dialog.findViewById(IdRes.clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    private static int installedVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
