package braberio.renvefen.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.login.ui.OneKeyRegisterActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;
import braberio.renvefen.com.zhiyue.ui.activity.UploadIconActivity;

/**
 * One-key sign-up: an age typed and confirmed makes an account on the stand-in, logs it in
 * and opens the avatar upload; an empty age gets its toast, an age under 18 its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyRegisterTest {

    private OneKeyRegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        // Each test starts from a fresh sign-up screen built after the shared setUp.
        activity = Robolectric.buildActivity(OneKeyRegisterActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    private void typeAgeAndConfirm(String age) {
        ((EditText) activity.findViewById(AppResources.ViewIds.okr_old_et)).setText(age);
        activity.findViewById(AppResources.ViewIds.okr_done_tv).performClick();
    }

    @Test
    public void registerWithAgeMakesAccountLogsInAndOpensAvatarUpload() {
        // Counting first makes the check relative: exactly one account more than the seed holds,
        // whatever that is.
        int usersBefore = BackendStub.state().users().size();

        typeAgeAndConfirm("25");

        StartTestSupport.waitForStarted(UploadIconActivity.class);
        List<JSONObject> users = BackendStub.state().users();
        assertEquals(usersBefore + 1, users.size());
        JSONObject account = users.get(users.size() - 1);
        UserSession session = UserSession.getInstance();
        assertEquals(account.getLongValue("userId"), session.getUserId());
        assertTrue(session.hasAccountLoginInfo());
        assertEquals(account.getString("userName"), session.getLoginUserName());
        assertEquals(account.getString("password"), session.getLoginPassword());
        // The sex chosen on the screen (man, the default) reached the account.
        assertEquals(1, account.getIntValue("sex"));
        assertEquals(account.getString("userName"), session.getAccountList().get(0).userName);
    }

    @Test
    public void emptyAgeIsRefusedWithToast() {
        typeAgeAndConfirm("");

        StartTestSupport.waitForToast("请输入年龄");
        // An empty age is stopped on the screen, so no registration request goes out.
        assertTrue(BackendStub.state().requests("registration_system").isEmpty());
    }

    @Test
    public void underAgeShowsDialogThatSetsEighteen() {
        typeAgeAndConfirm("15");

        Dialog dialog = StartTestSupport.showingDialog();
        assertNotNull(dialog);
        assertEquals("未满18岁不能注册，年龄将设为18岁",
                ((TextView) dialog.findViewById(IdRes.prompt)).getText().toString());
        // The dialog's button only fills in 18. The age still has to be confirmed, so nothing is
        // sent yet.
        dialog.findViewById(IdRes.textView20).performClick();
        assertEquals("18", activity.oldInput.getText().toString());
        assertTrue(BackendStub.state().requests("registration_system").isEmpty());
    }
}
