package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.TitleBarCommon;
import braberio.renvefen.com.mine.ui.activity.AlterQQActivity;
import braberio.renvefen.com.mine.ui.activity.AlterWxActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The QQ and WeChat editors: an id is saved by the stand-in with its visibility and kept in
 * the session; an empty one gets its toast and is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AlterContactTest {

    /**
     * The session's user info is the one a successful save updates, so every test signs in first.
     */
    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    /**
     * Types the id and taps the title bar's right icon, which is the save action on both editors.
     */
    private static void save(Activity activity, String id) {
        ((EditText) activity.findViewById(MineResources.Id2.edit_tv)).setText(id);
        ((TitleBarCommon) activity.findViewById(ResourceIds.IdRes.head_common_layout)).getIvRight().performClick();
    }

    @Test
    public void qqIsSaved() {
        AlterQQActivity activity = Robolectric.buildActivity(AlterQQActivity.class).setup().get();
        // An empty id is refused in the app: the toast is there at once and no
        // user_preference_save request reaches the backend stub.
        save(activity, "");
        assertEquals("QQ号不能为空", StartTestSupport.latestToastText());
        assertTrue(BackendStub.state().requests("user_preference_save").isEmpty());

        // The same activity is reused because the refused attempt left it open.
        save(activity, "12345678");
        StartTestSupport.waitForToast(activity.getString(MineResources.StringIds.alter_success));
        assertEquals("12345678", BackendStub.state().user(MineTestSupport.PLAIN_USER).getString("qq"));
        // Only the QQ save is checked for a status field, here 1; the WeChat test asserts none.
        assertEquals(1, BackendStub.state().user(MineTestSupport.PLAIN_USER).getIntValue("qqStatus"));
        assertEquals("12345678", UserSession.getInstance().getUserInfo().getQq());
        // A successful save finishes the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weChatIdIsSaved() {
        AlterWxActivity activity = Robolectric.buildActivity(AlterWxActivity.class).setup().get();
        save(activity, "");
        assertEquals("微信号不能为空", StartTestSupport.latestToastText());
        assertTrue(BackendStub.state().requests("user_preference_save").isEmpty());

        save(activity, "zhoujun_88");
        // The save goes over the network, so the success toast is waited for before the stored
        // values are read.
        StartTestSupport.waitForToast(activity.getString(MineResources.StringIds.alter_success));
        assertEquals("zhoujun_88", BackendStub.state().user(MineTestSupport.PLAIN_USER).getString("wx"));
        assertEquals("zhoujun_88", UserSession.getInstance().getUserInfo().getWx());
        assertTrue(activity.isFinishing());
    }
}
