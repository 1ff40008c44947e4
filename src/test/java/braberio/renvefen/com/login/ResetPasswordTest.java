package braberio.renvefen.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.login.ui.ResetPwdForGetMessageActivity;
import braberio.renvefen.com.login.ui.ResetPwdForModPassWordActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.StubRequest;
import braberio.renvefen.com.stub.StubState;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Password reset: the phone gets a code from the stand-in, the code leads to the new
 * password screen, and the reset goes out with that code, which the stand-in accepts and uses
 * up. The presenters hide their param names (""), so only the last value of each request arrives:
 * the code for the reset and the password for the login after it; the stand-in cannot tell whose
 * password that is and refuses the login with its error. Two passwords that differ get a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    /**
     * The first screen: phone typed, code asked for and typed as the stand-in sent it, next.
     * Returns the intent of the password screen.
     */
    private Intent codeStep() {
        ResetPwdForGetMessageActivity first = Robolectric.buildActivity(ResetPwdForGetMessageActivity.class).setup().get();
        ((EditText) first.findViewById(AppResources.ViewIds.rsp_one_phone_et)).setText(PHONE);
        first.findViewById(AppResources.ViewIds.rsp_one_getcode_tv).performClick();
        // The toast shows once the code request has answered, so lastSms is the code just sent.
        StartTestSupport.waitForToast("验证码已发送");
        StubState.Sms sms = BackendStub.state().lastSms();
        assertNotNull(sms);

        ((EditText) first.findViewById(AppResources.ViewIds.rsp_one_code_et)).setText(sms.code);
        first.findViewById(AppResources.ViewIds.rsp_one_nextstep_tv).performClick();
        Intent next = StartTestSupport.waitForStarted(ResetPwdForModPassWordActivity.class);
        // Both the phone and the code travel on to the password screen.
        assertEquals(PHONE, next.getStringExtra("phoneNumber"));
        assertEquals(sms.code, next.getStringExtra("code"));
        return next;
    }

    private ResetPwdForModPassWordActivity typePasswords(Intent intent, String password, String again) {
        ResetPwdForModPassWordActivity second = Robolectric.buildActivity(ResetPwdForModPassWordActivity.class, intent).setup().get();
        ((EditText) second.findViewById(AppResources.ViewIds.rsp_two_pwd_et)).setText(password);
        ((EditText) second.findViewById(AppResources.ViewIds.rsp_two_pwd_done_et)).setText(again);
        second.findViewById(AppResources.ViewIds.rsp_two_done_tv).performClick();
        return second;
    }

    @Test
    public void resetGoesOutWithTheCodeTheStandInSent() {
        Intent intent = codeStep();
        String code = intent.getStringExtra("code");

        typePasswords(intent, "newpass88", "newpass88");

        // The login follows the reset, so once the login is recorded the reset request is there
        // too.
        StartTestSupport.waitUntil(() -> !BackendStub.state().requests("customer_login").isEmpty(), 10000, "login after reset");
        StubRequest reset = BackendStub.state().requests("reset_password").get(0);
        assertEquals(code, reset.param(""));
        // The stand-in took the code: it cannot be used a second time.
        assertNull(BackendStub.state().takeSms(code));
        assertEquals("newpass88", BackendStub.state().requests("customer_login").get(0).param(""));
        StartTestSupport.waitForToast("账号或密码错误");
    }

    @Test
    public void differentPasswordsAreRefusedWithToast() {
        Intent intent = codeStep();

        typePasswords(intent, "newpass88", "newpass99");

        // The mismatch is caught on the screen before any reset request is sent.
        StartTestSupport.waitForToast("两次输入的密码不一致");
        assertTrue(BackendStub.state().requests("reset_password").isEmpty());
    }
}
