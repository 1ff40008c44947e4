package braberio.renvefen.com.find.ui.activity;

import android.os.Bundle;

import braberio.renvefen.com.find.R;
import braberio.renvefen.com.find.ui.fragment.NearByFragment;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;

/**
 * The nearby screen opened from the find tab's nearby row: titled "附近的人", it adds
 * NearByFragment to its container, which lists and greets the users around.
 */
public class NearByActivity extends RenveFenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby);
        commonTitleBar.setTitle(getString(R.string.nearby_title_recommend));
        // On recreation the fragment manager restores the fragment itself. Adding it again would
        // stack a second NearByFragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new NearByFragment())
                    .commitAllowingStateLoss();
        }
    }
}
