// Stand-in for pub.devrel.easypermissions.AppSettingsDialog of easypermissions (only 3.0.0 is
// served, and it needs AndroidX; this app is on the support library).
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells the user that permissions denied for good can only be granted in the app's system
 * settings, and opens that settings screen when they agree.
 */
public class AppSettingsDialog {

    /** The request code the settings screen is started with. */
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Activity host;
    private final String title;
    private final String rationale;

    private AppSettingsDialog(Activity host, String title, String rationale) {
        this.host = host;
        this.title = title;
        this.rationale = rationale;
    }

    /** Shows the dialog; OK opens the app's details page in the system settings. */
    public void show() {
        new AlertDialog.Builder(host)
                .setTitle(title)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", host.getPackageName(), null));
                        host.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Builds the dialog; title and rationale have plain defaults. */
    public static class Builder {

        private final Activity host;
        private String title = "Permissions Required";
        private String rationale = "This app may not work correctly without the requested"
                + " permissions. Open the app settings screen to modify app permissions.";

        public Builder(Activity host) {
            this.host = host;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(host, title, rationale);
        }
    }
}
