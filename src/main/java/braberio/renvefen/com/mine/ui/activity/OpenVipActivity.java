/*
 * Opens the VIP screen. launch does not build an Intent; it builds a URI for the OPEN_VIP path and
 * hands it to UriRouter. onCreate picks which fragment goes into the container from UserSession:
 * VipDialogFragment for a VIP user and VipFragment otherwise, each with its own title.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;

import org.json.JSONObject;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.mine.MineResources;

public class OpenVipActivity extends RenveFenActivity {

    public static void launch(Context context) {
        // The map is empty, so the JSON parameters serialise as {} and the URI carries no extra
        // values.
        HashMap<String, String> params = new HashMap<>();
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP ,new JSONObject(params));
        UriRouter.getInstance().dispatch(context, uri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_new_open_vip);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseFragment baseFragment = null;
        // The title is set on every creation, including recreation, because the title bar is not
        // restored with the fragment.
        if (UserSession.getInstance().isVipUser()) {
            baseFragment = new VipDialogFragment();
            titleBar.setTitle(getString(MineResources.StringIds.user_page_dialog_title));
        } else {
            baseFragment = new VipFragment();
            titleBar.setTitle(getString(MineResources.StringIds.open_vip_title));
        }
        // On recreation the fragment manager restores the fragment that was added earlier, so
        // adding another one here would stack duplicates. The fragment built above is then never
        // used.
        if (savedInstanceState == null) {
            transaction.add(MineResources.Id2.container, baseFragment);
            // commitAllowingStateLoss avoids the exception a plain commit throws if state has
            // already been saved, at the cost of possibly losing this transaction.
            transaction.commitAllowingStateLoss();
        }
    }
}
