/*
 * Hosts a user page inside a container. It also offers a static entry point that opens this screen
 * through the URI router instead of a direct intent. openUserPager puts the user id and avatar URL
 * into a JSON object under fixed keys, builds a USER_PAGER URI from that object and dispatches it
 * with the given context.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.mine.MineResources.Id2;
import braberio.renvefen.com.mine.MineResources.LayoutIds;
import braberio.renvefen.com.mine.MineResources.StringIds;
import braberio.renvefen.com.mine.ui.UserPageActivity;

public class UserPagerActivity extends RenveFenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_user_pager);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        commonTitleBar.setTitle(getString(StringIds.user_pager_title));
        // The page is added only on first creation. After recreation the fragment manager restores
        // it, so adding it again would stack a second copy. commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        if (savedInstanceState == null) {
            transaction.add(Id2.user_pager_container, new UserPageActivity());
            transaction.commitAllowingStateLoss();
        }
    }

    public static void openUserPager(Context context, String userId, String userAvatarUrl) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userPagerId", userId);
        params.put("userPagerAvatarUrl", userAvatarUrl);
        JSONObject jsonObject = new JSONObject(params);
        String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, jsonObject);
        UriRouter.getInstance().dispatch(context, uri);
    }
}
