package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.mine.ui.activity.BinDingPhoneActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.StubState;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Binding a phone: the code the stand-in sent to the phone binds it to the account (the
 * stand-in and the session then know the user by it); a malformed phone gets its toast and no
 * code is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    /**
     * Eleven digits, a shape the phone check accepts, unlike the five-digit number in the last
     * test.
     */
    private static final String NEW_PHONE = "13700000009";

    private BinDingPhoneActivity activity;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        activity = Robolectric.buildActivity(BinDingPhoneActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void phoneIsBoundWithTheCodeSentToIt() {
        ((EditText) activity.findViewById(MineResources.Id2.editText1)).setText(NEW_PHONE);
        // Asking for a code records the SMS in the backend stub; lastSms gives back the number and
        // the code to type.
        activity.findViewById(MineResources.Id2.smsCode).performClick();
        StartTestSupport.waitForToast(activity.getString(MineResources.StringIds.sms_send_succ_text));
        StubState.Sms sms = BackendStub.state().lastSms();
        assertEquals(NEW_PHONE, sms.phone);

        ((EditText) activity.findViewById(MineResources.Id2.editText2)).setText(sms.code);
        activity.findViewById(MineResources.Id2.finish).performClick();
        // Success is shown in a dialog rather than a toast, so the test waits for the dialog
        // before reading its text.
        StartTestSupport.waitUntil(() -> StartTestSupport.showingDialog() != null, 10000, "binding dialog");
        assertTrue(StartTestSupport.visibleTexts(activity).contains("手机绑定成功"));
        // Once bound, the phone replaces the user name on the backend and in the session, and the
        // account can be found by it.
        assertEquals(NEW_PHONE, BackendStub.state().user(MineTestSupport.PLAIN_USER).getString("userName"));
        assertNotNull(BackendStub.state().userByAccount(NEW_PHONE));
        assertEquals(NEW_PHONE, UserSession.getInstance().getUserInfo().getUserName());
    }

    @Test
    public void quickSecondTapSendsNoSecondCode() {
        ((EditText) activity.findViewById(MineResources.Id2.editText1)).setText(NEW_PHONE);
        activity.findViewById(MineResources.Id2.smsCode).performClick();
        // The second tap comes straight after the first; the button is already counting down, so
        // only one SMS_verification_code request is made.
        activity.findViewById(MineResources.Id2.smsCode).performClick();
        StartTestSupport.waitForToast(activity.getString(MineResources.StringIds.sms_send_succ_text));

        // One second on, the countdown has taken off one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After one second the button reads 59 followed by the resend label.
        assertEquals("59" + activity.getString(MineResources.StringIds.login_msg_resetPwd_reset_code),
                MineTestSupport.text(activity.findViewById(MineResources.Id2.smsCode)));
        assertEquals(1, BackendStub.state().requests("SMS_verification_code").size());
    }

    @Test
    public void malformedPhoneGetsItsToast() {
        ((EditText) activity.findViewById(MineResources.Id2.editText1)).setText("12345");
        // Five digits fail the format check before any request is sent.
        activity.findViewById(MineResources.Id2.smsCode).performClick();

        assertEquals(activity.getString(MineResources.StringIds.pls_correct_phone_number), StartTestSupport.latestToastText());
        assertTrue(BackendStub.state().requests("SMS_verification_code").isEmpty());
    }
}
