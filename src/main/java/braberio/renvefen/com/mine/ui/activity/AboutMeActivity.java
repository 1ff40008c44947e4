package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.util.AppUtil;

/**
 * 关于我们，opened from the settings screen: the app's name and the version installed, with the
 * service line under them.
 */
public class AboutMeActivity extends RenveFenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_about_me);
        titleBarHelper.setTitle(getString(MineResources.StringIds.about_me_title));
        TextView nameText = (TextView) findViewById(MineResources.Id2.about_app_name);
        nameText.setText(AppUtil.getAppName(this));
        TextView versionText = (TextView) findViewById(MineResources.Id2.about_app_vertion);
        // The version name gets a leading "V". For example, versionName "2.3.1" shows as "V2.3.1".
        versionText.setText("V" + AppUtil.getVersionName(this));
    }
}
