package braberio.renvefen.com.zhiyue;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import braberio.renvefen.com.framework.chat.ClickThrottle;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.util.AppResources;

/**
 * Shared steps of the start tests (welcome, login, register, reset password, avatar, main screen)
 * and of AppStart: a fresh backend stand-in, the permissions the welcome screen asks for, the
 * app's process-wide singletons put back as a new process has them, and waiting for what the app
 * does on its network and background threads (callbacks come back on the main looper).
 */
public final class StartTestSupport {

    /** The seven permissions WelcomeActivity asks for; the tests grant them as the user would. */
    public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

    /** A seed account of the stand-in: a man with an approved photo, no VIP. */
    public static final String SEED_ACCOUNT = "13900000009";
    /**
     * Password of SEED_ACCOUNT; the pair logs in as SEED_USER_ID.
     */
    public static final String SEED_PASSWORD = "jun5566";
    public static final long SEED_USER_ID = 100009L;

    /** The main screen, by name: tests that only see it started need not compile against it. */
    public static final String MAIN_SCREEN = "braberio.renvefen.com.zhiyue.ui.activity.MainActivity";

    /**
     * Only static helpers; not meant to be instantiated.
     */
    private StartTestSupport() {
    }

    /**
     * Starts the stand-in with its seed state, grants the permissions and resets the app's
     * singletons. Call from @Before.
     */
    public static void setUp() throws Exception {
        BackendStub.start();
        shadowOf(application()).grantPermissions(PERMISSIONS);
        freshProcess();
    }

    /** Call from @After. */
    public static void tearDown() {
        LoadingDialogHelper.dismissLoading();
        BackendStub.stop();
    }

    public static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The singletons outlive a test in Robolectric (one class loader for the whole run), while a
     * real start gets a new process: the preference store is pointed at this test's application
     * (it keeps the first context it gets), the in-memory user, assistant and session are dropped, sticky
     * events removed and the double-click guard cleared.
     */
    static void freshProcess() throws Exception {
        // Looked up by name and opened with setAccessible. Renaming the class, getInstance or the
        // field context therefore fails only when the test runs, not when it compiles.
        Class<?> store = Class.forName("braberio.renvefen.com.prefs.SharedPrefsStore");
        Method getInstance = store.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Field context = store.getDeclaredField("context");
        context.setAccessible(true);
        // getInstance is static, hence invoke(null); the field is set on the singleton it returns.
        context.set(getInstance.invoke(null), application());

        UserSession.getInstance().clearUser();
        UserSession.getInstance().setAssistant(null);
        UserSession.getInstance().setAssistantId(0);
        NetworkManager.getInstance().clearSession();
        EventBus.getDefault().removeAllStickyEvents();

        // The guard compares with SystemClock, which starts near 0 in every test.
        Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // With SystemClock near 0, a first click sees 60 000 ms since the last one. It passes as
        // long as the guard's window is under a minute.
        lastClick.setLong(null, -60000L);
    }

    /**
     * Logs userId in as the stand-in would after a login: a live session there, the same session
     * and user id in the app.
     */
    public static void loggedInAs(long userId) {
        String sessionId = BackendStub.state().openSession(userId);
        NetworkManager.getInstance().updateSession(sessionId);
        NetworkManager.getInstance().setUserId(String.valueOf(userId));
        UserSession.getInstance().setUserId(userId);
    }

    /**
     * Runs the main looper until done holds, at most timeoutMillis.
     */
    public static void waitUntil(BooleanSupplier done, long timeoutMillis, String what) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Posted callbacks run before each check, so a condition they make true is seen on the
            // same turn.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed check, so a condition that holds at the
            // deadline still passes. Even a timeout of 0 gets one check.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Gives the network and background threads time before the next turn.
            sleep(20);
        }
    }

    /**
     * Waits (at most 10 s) until the app starts the screen of activityClass, and returns the
     * Intent it was started with. Screens started before it are passed over.
     */
    public static Intent waitForStarted(Class<? extends Activity> activityClass) {
        return waitForStarted(activityClass.getName());
    }

    /**
     * Same, by class name (for a screen the test does not otherwise need).
     */
    public static Intent waitForStarted(final String activityClassName) {
        // A one-element array, because the lambda cannot assign a local variable.
        final Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            // Draining consumes every started screen up to the match; those screens are gone for
            // later calls of nextStarted or waitForStarted. Screens started after the match stay
            // queued.
            while ((next = shadowOf(application()).getNextStartedActivity()) != null) {
                // Intents without a component are skipped, never matched.
                if (next.getComponent() != null
                        && activityClassName.equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, 10000, activityClassName);
        return found[0];
    }

    /**
     * The next screen the app started (waiting at most timeoutMillis), or null.
     */
    public static Intent nextStarted(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // Uses <=, so a timeout of 0 still checks once.
        while (System.currentTimeMillis() <= end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(application()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            sleep(20);
        }
        return null;
    }

    /**
     * The text of the last toast the app showed (ToastUtils shows its own toast view), or null.
     */
    public static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            // ToastUtils' own view carries the text in tvToast; other toasts fall back to the
            // shadow's text.
            TextView text = (TextView) toast.getView().findViewById(AppResources.Id.tvToast);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits (at most 10 s) until the last toast says text.
     */
    public static void waitForToast(final String text) {
        // The message is built once, when the wait starts. "last" is therefore the toast showing
        // at the start, not at the timeout.
        waitUntil(() -> text.equals(latestToastText()), 10000, "toast \"" + text + "\" (last: " + latestToastText() + ")");
    }

    /** The dialog showing now, or null. */
    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; only a showing one is returned.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * The texts a user sees on the screen: every shown TextView's text (an empty field shows its
     * hint), in layout order, then those of a dialog on top.
     */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        Dialog dialog = showingDialog();
        if (dialog != null && dialog.getWindow() != null) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Both INVISIBLE and GONE views are skipped, with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // The hint stands in only for an empty EditText; an empty plain TextView adds nothing.
            if ((text == null || text.length() == 0) && view instanceof EditText) {
                text = textView.getHint();
            }
            // Texts are trimmed, and whitespace-only ones are left out.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrown unchecked so the waiting helpers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * The camera writes nothing under Robolectric: puts a video take's bytes where the recorder
     * writes it, and its size, length and the middle frame (the cover) where a decoder reads them.
     */
    public static void writeVideoTake(File take, long durationMs) throws IOException {
        // A 16-byte file, so the take exists and is not empty.
        Files.write(take.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 1, 2, 3, 4});
        ShadowMediaMetadataRetriever.addMetadata(take.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "480");
        ShadowMediaMetadataRetriever.addMetadata(take.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(take.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        // The frame time is in microseconds: durationMs × 500 is half the length. An 8000 ms take
        // gets its cover at 4 000 000 µs, i.e. 4 s.
        ShadowMediaMetadataRetriever.addFrame(take.getPath(), durationMs * 500L, Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888));
    }
}
