package braberio.renvefen.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.login.ui.AccoutLoginActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Account login: the stand-in's account and its password log in and open the main screen;
 * a wrong password shows the stand-in's error and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    private AccoutLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        // Each test starts from a fresh login screen built after the shared setUp.
        activity = Robolectric.buildActivity(AccoutLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    private void typeAndLogin(String account, String password) {
        ((EditText) activity.findViewById(AppResources.ViewIds.account_input_et)).setText(account);
        ((EditText) activity.findViewById(AppResources.ViewIds.password_input_et)).setText(password);
        activity.findViewById(AppResources.ViewIds.done_ll).performClick();
    }

    @Test
    public void accountAndPasswordLogInAndOpenMain() {
        typeAndLogin(StartTestSupport.SEED_ACCOUNT, StartTestSupport.SEED_PASSWORD);

        StartTestSupport.waitForStarted(StartTestSupport.MAIN_SCREEN);
        UserSession session = UserSession.getInstance();
        assertEquals(StartTestSupport.SEED_USER_ID, session.getUserId());
        assertTrue(session.hasAccountLoginInfo());
        assertEquals(StartTestSupport.SEED_ACCOUNT, session.getLoginUserName());
        // The login saves the account at the head of the account list.
        assertEquals(StartTestSupport.SEED_ACCOUNT, session.getAccountList().get(0).userName);
        // The app's session is the one the stand-in opened for this user.
        assertEquals(Long.valueOf(StartTestSupport.SEED_USER_ID),
                BackendStub.state().sessionUser(NetworkManager.getInstance().getUserSession()));
        // The login request carried the account as typed.
        assertEquals(StartTestSupport.SEED_ACCOUNT,
                BackendStub.state().requests("customer_login").get(0).param("a81"));
        assertEquals("周俊", session.getUserInfo().getNickName());
    }

    @Test
    public void wrongPasswordShowsTheStandInsError() {
        typeAndLogin(StartTestSupport.SEED_ACCOUNT, "wrong-password");

        StartTestSupport.waitForToast("账号或密码错误");
        // No screen is started within the wait, because a refused login opens nothing.
        assertNull(StartTestSupport.nextStarted(300));
        // -1 is the session's user id when nobody is logged in.
        assertEquals(-1L, UserSession.getInstance().getUserId());
    }
}
