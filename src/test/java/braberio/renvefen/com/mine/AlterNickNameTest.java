package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import braberio.renvefen.com.mine.ui.activity.AlterNickNameActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The nickname editor: a new nickname is saved by the stand-in and kept in the session
 * (waiting for review); an empty, too long or unchanged one gets its toast and is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AlterNickNameTest {

    private AlterNickNameActivity activity;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        activity = Robolectric.buildActivity(AlterNickNameActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    private void save(String nickname) {
        ((EditText) activity.findViewById(MineResources.Id2.nickname_tv)).setText(nickname);
        ((TitleBarCommon) activity.findViewById(ResourceIds.IdRes.head_common_layout)).getIvRight().performClick();
    }

    @Test
    public void newNicknameIsSavedForReview() {
        assertEquals("周俊", MineTestSupport.text(activity.findViewById(MineResources.Id2.nickname_tv)));
        save("周小俊");

        StartTestSupport.waitForToast(activity.getString(MineResources.StringIds.alter_success));
        assertEquals("周小俊", BackendStub.state().user(MineTestSupport.PLAIN_USER).getString("nickName"));
        assertEquals(2, BackendStub.state().user(MineTestSupport.PLAIN_USER).getIntValue("status"));
        assertEquals("周小俊", UserSession.getInstance().getUserInfo().getNickName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneChineseCharacterIsEnoughForANickname() {
        save("俊");

        StartTestSupport.waitForToast(activity.getString(MineResources.StringIds.alter_success));
        assertEquals("俊", BackendStub.state().user(MineTestSupport.PLAIN_USER).getString("nickName"));
    }

    @Test
    public void emptyTooLongAndUnchangedNicknamesAreRefused() {
        save("");
        assertEquals(activity.getString(MineResources.StringIds.alter_nic_war_two), StartTestSupport.latestToastText());
        save("abcdefghij");
        assertEquals(activity.getString(MineResources.StringIds.alter_nic_war_fore), StartTestSupport.latestToastText());
        save("周俊");
        assertEquals(activity.getString(MineResources.StringIds.alter_nic_war_five), StartTestSupport.latestToastText());

        assertTrue(BackendStub.state().requests("user_preference_save").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
