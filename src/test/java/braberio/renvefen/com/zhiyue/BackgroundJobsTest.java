package braberio.renvefen.com.zhiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.CrashHandler;
import braberio.renvefen.com.framework.event.NetworkEvent;
import braberio.renvefen.com.framework.manager.KeepFriendManager;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.login.AppResources;
import braberio.renvefen.com.login.ui.AccoutLoginActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.BackgroundServices;
import braberio.renvefen.com.stub.StubFile;
import braberio.renvefen.com.stub.StubRequest;
import braberio.renvefen.com.zhiyue.receiver.NetWorkChangeReceiver;
import braberio.renvefen.com.zhiyue.ui.activity.LogUpActivity;
import braberio.renvefen.com.zhiyue.ui.activity.MainActivity;

/**
 * The background jobs of a logged-in man's main screen, each started where the app starts it:
 * the 55-minute keep-alive finding the session expired and logging in again; the location
 * reaching the stand-in once for the main screen's start; the network receiver MainPresenter
 * registers seeing the network go and come back; the crash handler the application installs
 * writing its log, which the log page (shaking the phone in debug mode) lists and uploads to the
 * host the setting gives; the kept friends synced from the stand-in, and one removed.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /** Where the AMap stand-in reports the phone to be (Chengdu). */
    private static final String LATITUDE = "30.657420";
    private static final String LONGITUDE = "104.065840";

    /** The intent the account login started the main screen with. */
    private Intent mainIntent;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        // These are set before the login and the main screen start, and are cleared in tearDown so
        // that no other test sees them.
        System.setProperty("amap.latitude", LATITUDE);
        System.setProperty("amap.longitude", LONGITUDE);
        // The phone's accelerometer, which the main screen listens to in debug builds.
        SensorManager sensors = (SensorManager) StartTestSupport.application().getSystemService(Context.SENSOR_SERVICE);
        // The sensor must be added before the main screen starts, or there is nothing for it to
        // listen to and getDefaultSensor later returns null.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        AccoutLoginActivity login = Robolectric.buildActivity(AccoutLoginActivity.class).setup().get();
        ((EditText) login.findViewById(AppResources.ViewIds.account_input_et)).setText(StartTestSupport.SEED_ACCOUNT);
        ((EditText) login.findViewById(AppResources.ViewIds.password_input_et)).setText(StartTestSupport.SEED_PASSWORD);
        login.findViewById(AppResources.ViewIds.done_ll).performClick();
        mainIntent = StartTestSupport.waitForStarted(MainActivity.class);
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        StartTestSupport.tearDown();
    }

    private MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
    }

    /** Runs the main looper for a while, so that answers on their way come in. */
    private static void settle() {
        // This waits for 1500 ms of wall time, idling every 20 ms, because answers arrive from
        // other threads and one idle would miss those still on their way.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleepBriefly();
        }
    }

    private static void sleepBriefly() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The session ran out on the server; the next keep-alive finds that and logs in again. */
    @Test
    public void expiredSessionLogsInAgain() {
        startMain();
        // The session is captured before it is expired, so the wait below can tell when a new one
        // has replaced it.
        final String expired = NetworkManager.getInstance().getUserSession();
        BackendStub.state().expireSession(expired);
        // Counts are taken first because the login in setUp has already made requests; the indexes
        // below then pick this test's requests only.
        final int keeps = BackendStub.state().requests("session_keep").size();
        final int logins = BackendStub.state().requests("customer_login").size();

        // This advances the looper's clock by 55 minutes, firing the keep-alive timer without any
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(55));

        StartTestSupport.waitUntil(() -> !expired.equals(NetworkManager.getInstance().getUserSession()),
                10000, "a new session");
        List<StubRequest> keepAlives = BackendStub.state().requests("session_keep");
        assertTrue(keepAlives.size() > keeps);
        // The first keep-alive after the expiry must carry the expired session in p1.
        assertEquals(expired, keepAlives.get(keeps).param("p1"));
        StubRequest relogin = BackendStub.state().requests("customer_login").get(logins);
        assertEquals(StartTestSupport.SEED_ACCOUNT, relogin.param("a81"));
        assertEquals(Long.valueOf(StartTestSupport.SEED_USER_ID),
                BackendStub.state().sessionUser(NetworkManager.getInstance().getUserSession()));
    }

    /** The main screen's start locates the phone and uploads the place once. */
    @Test
    public void locationReachesTheStandInOncePerStart() {
        // This waits for the login's follow-up traffic and then settles, so that an upload made
        // during setUp is already counted in before.
        StartTestSupport.waitUntil(() -> BackendStub.state().requests("upload_user_location").size() > 0
                || BackendStub.state().requests("personal_details").size() > 0, 10000, "the login to finish");
        settle();
        final int before = BackendStub.state().requests("upload_user_location").size();

        startMain();
        StartTestSupport.waitUntil(() -> BackendStub.state().requests("upload_user_location").size() > before,
                10000, "the location upload");
        // An hour on (the client's interval) brings no second upload for this start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        settle();

        List<StubRequest> uploads = BackendStub.state().requests("upload_user_location");
        assertEquals(before + 1, uploads.size());
        StubRequest upload = uploads.get(before);
        assertEquals(Long.valueOf(StartTestSupport.SEED_USER_ID), upload.userId);
        // a38 carries the longitude and a40 the latitude; they are compared as numbers within
        // 1e-6, since the client may format them differently.
        assertEquals(Double.parseDouble(LONGITUDE), Double.parseDouble(upload.param("a38")), 1e-6);
        assertEquals(Double.parseDouble(LATITUDE), Double.parseDouble(upload.param("a40")), 1e-6);
        JSONObject me = BackendStub.state().user(StartTestSupport.SEED_USER_ID);
        assertEquals(Double.parseDouble(LATITUDE), me.getDoubleValue("lat"), 1e-6);
    }

    /** The receiver the main screen registers sees the network go and come back. */
    @Test
    public void networkLossAndReturnAreSeenByTheReceiver() {
        startMain();
        boolean registered = false;
        for (android.content.BroadcastReceiver receiver : shadowOf(StartTestSupport.application())
                .getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION))) {
            // With |=, any one of the receivers registered for the action is enough.
            registered |= receiver instanceof NetWorkChangeReceiver;
        }
        assertTrue(registered);
        NetworkEvents events = new NetworkEvents();
        EventBus.getDefault().register(events);
        try {
            ConnectivityManager cm = (ConnectivityManager) StartTestSupport.application()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            StartTestSupport.application().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Idling delivers the broadcast before the event count is read; a lost network must
            // post nothing, and a return exactly one event.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, events.count);

            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            StartTestSupport.application().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, events.count);
        } finally {
            // Unregistering in finally keeps the default EventBus from holding this subscriber
            // into later tests.
            EventBus.getDefault().unregister(events);
        }
    }

    /** Counts the NetworkEvents the receiver posts. */
    public static class NetworkEvents {
        int count;

        @Subscribe
        public void onEvent(NetworkEvent event) {
            count++;
        }
    }

    /**
     * An uncaught exception leaves a crash log through the handler the application
     * installed (its file-writing step; the rest ends the process); shaking the phone opens the
     * log page, which lists the log and uploads it to the stand-in.
     */
    @Test
    public void crashLogIsWrittenListedAndUploaded() throws Exception {
        MainActivity main = startMain();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof CrashHandler);
        // The test expects the log in /sdcard/<package>/log/ when external storage is mounted,
        // otherwise in /data/data/<package>/log/.
        File logDir = new File((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? "/sdcard/" : "/data/data/") + main.getPackageName() + "/log/");
        File log = null;
        try {
            // Only handleException is called, not uncaughtException, so the log is written without
            // ending the test process.
            assertTrue(((CrashHandler) installed).handleException(new IllegalStateException("后台任务测试崩溃")));
            File[] now = logDir.listFiles();
            assertNotNull(now);
            // The directory may hold older logs; the one containing this test's message is picked.
            for (File file : now) {
                if (new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("后台任务测试崩溃")) {
                    log = file;
                }
            }
            assertNotNull(log);
            String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            assertTrue(text.contains("java.lang.IllegalStateException"));
            assertTrue(text.contains("versionName="));

            SensorManager sensors = (SensorManager) StartTestSupport.application().getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // The 30 on x is far above the 9.8 of gravity on z, a reading the main screen takes as
            // a shake.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{30f, 2f, 9.8f}).build());
            Intent logPage = StartTestSupport.waitForStarted(LogUpActivity.class);
            LogUpActivity page = Robolectric.buildActivity(LogUpActivity.class, logPage).setup().get();
            ListView list = (ListView) page.findViewById(com.renvefen.moyueyue.R.id.log_up_lv);
            int position = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (log.getName().equals(list.getAdapter().getItem(i))) {
                    position = i;
                }
            }
            assertNotEquals(-1, position);
            // The item is clicked by position with no row view, which is enough to start the
            // upload.
            list.performItemClick(null, position, position);

            // Only the part before the first dot is kept: for example, "crash-1.log" is uploaded
            // as LOG_PATH + "Android -crash-1.txt".
            final String uploaded = BackgroundServices.LOG_PATH + "Android -" + log.getName().split("\\.")[0] + ".txt";
            StartTestSupport.waitUntil(() -> BackendStub.state().file(uploaded) != null, 10000, "the log upload");
            StartTestSupport.waitForToast("上传成功");
            StubFile stored = BackendStub.state().file(uploaded);
            assertEquals(text, new String(stored.bytes, StandardCharsets.UTF_8));
        } finally {
            if (log != null) {
                // The log is deleted so that later runs do not find this message in an old file.
                log.delete();
            }
        }
    }

    /** The main screen takes the kept friends from the stand-in; a removed one goes on both sides. */
    @Test
    public void friendListSyncsWithTheStandIn() {
        // The true flag keeps insertion order, so the friends reach the client in the order they
        // were put.
        JSONObject friends = new JSONObject(true);
        friends.put("100002", 2);
        friends.put("100003", 1);
        BackendStub.state().user(StartTestSupport.SEED_USER_ID).put("friends", friends);

        startMain();
        // This waits for 100003, the last friend put, before checking 100002.
        StartTestSupport.waitUntil(() -> YSDaoMaster.getInstance().queryFriendTypeByUserid("100003") == 1,
                10000, "the friends in the database");
        assertEquals(2, YSDaoMaster.getInstance().queryFriendTypeByUserid("100002"));

        KeepFriendManager.getInstance().removeKeepFriend(100002L);
        assertEquals(-1, YSDaoMaster.getInstance().queryFriendTypeByUserid("100002"));
        StartTestSupport.waitUntil(() -> !BackendStub.state().user(StartTestSupport.SEED_USER_ID)
                .getJSONObject("friends").containsKey("100002"), 10000, "the friend removed on the stand-in");
        assertFalse(BackendStub.state().requests("del_keep_friend").isEmpty());
        assertTrue(BackendStub.state().user(StartTestSupport.SEED_USER_ID).getJSONObject("friends").containsKey("100003"));
    }
}
