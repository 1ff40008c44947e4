package braberio.renvefen.com.zhiyue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.login.ui.LoginActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.ImServerStub;
import braberio.renvefen.com.zhiyue.ui.activity.WelcomeActivity;

/**
 * The start of the app (README: mvn -q test -Dtest=AppStart): the backend and IM stand-ins come
 * up, the launcher screen WelcomeActivity runs under Robolectric, and every screen the app opens
 * from there is run in turn and printed with the texts it shows, until no further screen opens.
 * A fresh install goes Welcome -> Login; with a saved account (a man with a photo) Welcome logs
 * in by itself and goes -> Main.
 *
 * <p>Its name does not end in Test, so a plain "mvn test" leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** How long a screen may take to open the next one (the start probes the host first). */
    private static final long NEXT_SCREEN_MILLIS = 10000;

    private ImServerStub imServer;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        imServer = ImServerStub.forBackend(BackendStub.state());
        imServer.start();
    }

    @After
    public void tearDown() {
        imServer.stop();
        StartTestSupport.tearDown();
    }

    @Test
    public void freshInstall() {
        System.out.println("== Fresh install (backend stand-in on port " + BackendStub.port() + ")");
        List<String> screens = run();
        // If Welcome opens nothing within NEXT_SCREEN_MILLIS, only one name is listed, and get(1)
        // below fails with an index error, not an assertion.
        assertEquals(WelcomeActivity.class.getSimpleName(), screens.get(0));
        assertEquals(LoginActivity.class.getSimpleName(), screens.get(1));
    }

    @Test
    public void savedAccount() {
        // What an earlier login left on the device: the account and its password, the in-memory
        // user gone as after a restart.
        UserSession session = UserSession.getInstance();
        session.setUserName(StartTestSupport.SEED_ACCOUNT);
        session.setPassword(StartTestSupport.SEED_PASSWORD);
        session.setLoggedIn(true);
        session.markSavedAccountChecked();
        session.release();
        System.out.println("== Saved account " + StartTestSupport.SEED_ACCOUNT
                + " (backend stand-in on port " + BackendStub.port() + ")");
        List<String> screens = run();
        assertEquals(WelcomeActivity.class.getSimpleName(), screens.get(0));
        assertEquals("MainActivity", screens.get(1));
    }

    /**
     * Launches the app as the launcher does and follows the screens it opens; returns their
     * names in order.
     */
    private List<String> run() {
        List<String> screens = new ArrayList<String>();
        // This is null when no launcher activity resolves for the package; the fallback then
        // builds the same launcher intent aimed at WelcomeActivity.
        Intent intent = StartTestSupport.application().getPackageManager()
                .getLaunchIntentForPackage(StartTestSupport.application().getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(StartTestSupport.application(), WelcomeActivity.class.getName());
        }
        // The walk ends when nextStarted returns null, or after 8 screens, so screens that keep
        // opening one another cannot loop forever.
        while (intent != null && screens.size() < 8) {
            Activity activity = open(intent);
            screens.add(activity.getClass().getSimpleName());
            // The wait for the next screen comes before printing, so the printed texts are what
            // the screen shows after up to 10 s of its own start work.
            intent = StartTestSupport.nextStarted(NEXT_SCREEN_MILLIS);
            print(activity);
        }
        return screens;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            // Both intents this method is given name a component; an implicit intent would fail
            // here on getComponent().
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no screen " + intent.getComponent().getClassName(), e);
        }
    }

    private static void print(Activity activity) {
        StringBuilder line = new StringBuilder("-> ").append(activity.getClass().getSimpleName());
        for (String text : StartTestSupport.visibleTexts(activity)) {
            // Newlines are folded into spaces so that each screen prints as one line.
            line.append(" | ").append(text.replace('\n', ' '));
        }
        System.out.println(line);
    }
}
