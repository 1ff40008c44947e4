package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.mine.ui.activity.AccountActivity;
import braberio.renvefen.com.mine.ui.activity.BinDingPhoneActivity;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Account and security: the system account and the password, which the box hides and shows;
 * resetting the password opens the reset screen when a phone is bound, and otherwise says a phone
 * is needed and opens the binding screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Each test starts signed in as the plain user with the seed password in the session, so the
     * password field has a known value to show.
     */
    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        UserSession.getInstance().setPassword(StartTestSupport.SEED_PASSWORD);
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void accountIsShownAndResetOpensWithBoundPhone() {
        // setup() takes the activity through create, start and resume, so its views are filled
        // before they are read.
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("100009", MineTestSupport.text(activity.findViewById(MineResources.Id2.account_id)));
        assertEquals(StartTestSupport.SEED_PASSWORD, MineTestSupport.text(activity.findViewById(MineResources.Id2.account_pwd)));
        ((CheckBox) activity.findViewById(MineResources.Id2.account_image1)).setChecked(false);
        // Unchecking the box masks the password, and the mask is compared as a fixed
        // seven-character string.
        assertEquals("*******", MineTestSupport.text(activity.findViewById(MineResources.Id2.account_pwd)));

        activity.findViewById(MineResources.Id2.reset_pwd_rl).performClick();
        // The reset screen is matched by its class name given as a string.
        StartTestSupport.waitForStarted("braberio.renvefen.com.login.ui.ResetPwdForGetMessageActivity");
    }

    @Test
    public void resetWithoutBoundPhoneAsksToBindOne() {
        // The account name is still the system name: no phone is bound.
        UserSession.getInstance().getUserInfo().setUserName("100009");
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();

        // With the user name still equal to the system account, the click shows the toast and
        // opens the binding screen instead of the reset screen.
        activity.findViewById(MineResources.Id2.reset_pwd_rl).performClick();
        assertEquals("为了您的账号安全，请先绑定手机号", StartTestSupport.latestToastText());
        StartTestSupport.waitForStarted(BinDingPhoneActivity.class);
    }
}
