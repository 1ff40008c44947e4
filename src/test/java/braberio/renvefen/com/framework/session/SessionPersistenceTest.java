package braberio.renvefen.com.framework.session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import braberio.renvefen.com.prefs.PrefsFacade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * What a login saves in the session survives the loss of the in-memory user (as after a process
 * restart): the next start reads the account back from the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionPersistenceTest {

    @Test
    public void loginSurvivesRestart() {
        // The session's writes go through PrefsFacade, so it is set up first.
        PrefsFacade.init(RuntimeEnvironment.getApplication());
        UserSession session = UserSession.getInstance();
        session.setUserId(1234L);
        session.setUserName("13800000000");
        session.setPassword("pa55word");
        session.setLoggedIn(true);
        // Marked before release, so the check below shows the mark was saved too.
        session.markSavedAccountChecked();

        // The in-memory user is gone, as in a new process.
        session.release();
        // Once released, the in-memory id reads -1. The getLogin getters below read the saved
        // account instead.
        assertEquals(-1L, session.getUserId());

        assertEquals(1234L, session.getLoginUserId());
        assertEquals("13800000000", session.getLoginUserName());
        assertEquals("pa55word", session.getLoginPassword());
        assertTrue(session.hasAccountLoginInfo());
        assertTrue(session.hasCheckedSavedAccount());
        // The password is not kept as plain text.
        assertNotEquals("pa55word", PrefsFacade.getString2("ys_account_user_pwd"));
    }
}
