package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.uibase.ui.TitleBarCommon;
import braberio.renvefen.com.mine.ui.MineFragment;
import braberio.renvefen.com.mine.ui.activity.AlterNickNameActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * J38 with J41, the me tab: it shows the user's nickname, bound phone and the visitor and like
 * counts the stand-in keeps; a nickname changed in its editor shows on the tab when it is back,
 * marked as waiting for review, and is what the stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private ActivityController<FragmentActivity> host;
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.VIP_USER);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        mine = new MineFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void summaryShowsProfileAndCounts() {
        StartTestSupport.waitUntil(() -> "3".equals(MineTestSupport.text(mine.visitorMeCount))
                && "2".equals(MineTestSupport.text(mine.loveMeCount)), 10000, "visitor and like counts");
        assertEquals("张浩", MineTestSupport.text(mine.userName).trim());
        assertEquals(host.get().getString(MineResources.StringIds.mine_msg_bindingPhone_number) + "13900000007",
                MineTestSupport.text(mine.bindingPhoneNum));
        assertTrue(MineTestSupport.text(mine.myDateNum).endsWith("%"));
    }

    @Test
    public void changedNicknameShowsOnMineAndAtStandIn() {
        AlterNickNameActivity editor = Robolectric.buildActivity(AlterNickNameActivity.class).setup().get();
        ((EditText) editor.findViewById(MineResources.Id2.nickname_tv)).setText("张小浩");
        ((TitleBarCommon) editor.findViewById(ResourceIds.IdRes.head_common_layout)).getIvRight().performClick();
        StartTestSupport.waitForToast(editor.getString(MineResources.StringIds.alter_success));

        // Back on the tab.
        host.pause().resume();
        assertEquals("张小浩", MineTestSupport.text(mine.userName).trim());
        assertEquals("(" + host.get().getString(MineResources.StringIds.state_tv) + ")",
                MineTestSupport.text(mine.nicknameState));
        assertEquals("张小浩", BackendStub.state().user(MineTestSupport.VIP_USER).getString("nickName"));
    }
}
