package braberio.renvefen.com.zhiyue.Robot;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;

import com.alibaba.fastjson.JSONArray;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.RobotMessage;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.imsocket.service.ImCoreReceiverService;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.StubReply;
import braberio.renvefen.com.stub.StubRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robot messages on the time-bucket schedule: the alarm RobotManager sets for a bucket goes off
 * (delivered to RobotAlarmReceiver as AlarmManager delivers it), the robots of the bucket come from
 * the stand-in (seeded users of the other sex), the greeting is broadcast at its time inside the
 * bucket (the main looper's clock is moved on) and reaches the incoming dispatch, which stores and
 * posts it; the alarm for the next bucket is set.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotScheduleTest {
    /** 周俊 of the seed: a man without VIP packages. */
    private static final long MAN = 100009L;
    /** 林小雨 of the seed: a woman. */
    private static final long WOMAN = 100001L;

    private Application app;
    private ServiceController<ImCoreReceiverService> receiverService;
    /**
     * Synchronized because EventBus delivers on the posting thread, which need not be the test
     * thread that reads the list.
     */
    private final List<Message> posted = Collections.synchronizedList(new ArrayList<Message>());
    private long bucketTwoStart;
    private long bucketTwoEnd;
    /** The default time zone before the test moved it (see setUp). */
    private TimeZone savedZone;

    @Before
    public void setUp() throws Exception {
        // The buckets are built around the current minute of the clock the code reads (the wall
        // clock, shown in the default time zone). The zone is set so that minute is midday, so the
        // buckets and the day they fall on are the same whatever the time of day.
        savedZone = TimeZone.getDefault();
        // Milliseconds since UTC midnight, cut to the whole minute. At 09:30:45 UTC this is 34 200
        // 000 (9.5 h).
        long minuteOfDay = System.currentTimeMillis() % DateUtils.DAY_IN_MILLIS / 60000L * 60000L;
        // The offset is 12 h minus that minute, so local time reads 12:00. At 09:30 UTC the offset
        // is +2.5 h; after 12:00 UTC it is negative. It stays within ±12 h, so it fits an int. The
        // zone has no daylight rules, so the offset never moves during the test.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * DateUtils.HOUR_IN_MILLIS - minuteOfDay), "RobotTest"));

        app = RuntimeEnvironment.getApplication();
        BackendStub.start();
        // A new database name per test, so no test sees stored robot messages or chats from
        // another.
        YSDaoMaster.getInstance().initDao(app, "robot" + System.nanoTime());
        receiverService = Robolectric.buildService(ImCoreReceiverService.class).create().startCommand(0, 1);
        // Registered so onMessage records what the incoming dispatch posts.
        EventBus.getDefault().register(this);

        // The time buckets as the welcome screen stores them from get_time_bucket_config: one
        // robot in the bucket running now, the next bucket starting two minutes on.
        long now = System.currentTimeMillis();
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        // With local time near 12:00 the buckets run 11:59, 12:02 and 12:04, so none crosses
        // midnight. Seconds are dropped, so "now" lies inside bucket one.
        String start = hm.format(now - 60 * 1000L) + ":00";
        String split = hm.format(now + 2 * 60 * 1000L) + ":00";
        String end = hm.format(now + 4 * 60 * 1000L) + ":00";
        RobotConfig.timeBuckets = new ArrayList<RobotTimeBucket>();
        RobotConfig.timeBuckets.add(new RobotTimeBucket(start, split, 1, 1, 1));
        RobotConfig.timeBuckets.add(new RobotTimeBucket(split, end, 1, 1, 2));
        // Bounds of bucket two as epoch milliseconds, used to check where the next alarm falls.
        bucketTwoStart = RobotConfig.toTimestamp(now, split);
        bucketTwoEnd = RobotConfig.toTimestamp(now, end);
    }

    @After
    public void tearDown() {
        // The zone is restored first and without depending on app, so even a setUp that failed
        // early leaves later tests in the real zone.
        if (savedZone != null) {
            TimeZone.setDefault(savedZone);
        }
        // app is still null only if setUp failed before it was set; nothing below was started
        // then.
        if (app == null) {
            return;
        }
        // The send threads stop; the manager stays as for a man still logged in (a logout,
        // pauseRobot, would leave it waiting for the next session start).
        RobotManager.getInstance().stopSendThreads(false);
        // UserSession outlives the test, so its flag, user id and sex are put back here.
        UserSession.getInstance().setRobotRunning(false);
        EventBus.getDefault().unregister(this);
        receiverService.destroy();
        BackendStub.stop();
        YSDaoMaster.getInstance().closeDao();
        UserSession.getInstance().setUserId(-1L);
        UserSession.getInstance().setDefaultSex(-1);
        RobotConfig.timeBuckets = null;
    }

    @Subscribe
    public void onMessage(Message message) {
        posted.add(message);
    }

    @Test
    public void alarmBringsTheBucketsRobotGreetingAndSetsTheNextAlarm() throws Exception {
        login(MAN, 1);

        fireBucketAlarm();
        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !posted.isEmpty();
            }
        });

        // The first message posted is taken as the greeting; the wait only guarantees there is at
        // least one.
        Message greeting = posted.get(0);
        long robotId = greeting.getFromId();
        // The robot is of the other sex: MAN was logged in with sex 1.
        assertEquals(2, BackendStub.state().user(robotId).getIntValue("sex"));
        assertEquals(MAN, (long) greeting.getToId());
        // The text is the robot's greeting (mode 1) as get_robot_msg_v2 answered it, now sent.
        RobotMessage sent = null;
        // If several mode-1 messages are stored, the last one in query order is the one compared.
        for (RobotMessage m : YSDaoMaster.getInstance().queryRobotMsg(robotId)) {
            if (m.getMode() == 1) {
                sent = m;
            }
        }
        assertNotNull(sent);
        assertEquals(sent.getContent(), greeting.getText());
        assertEquals(2, sent.getMsgType());
        List<Message> chat = YSDaoMaster.getInstance().queryChatMessageByLimit(15, 0, MAN, robotId, false);
        assertEquals(1, chat.size());
        assertEquals(sent.getContent(), chat.get(0).getText());
        // The stand-in was told the robot was shown, so it will not hand it to him again.
        boolean filtered = false;
        for (StubRequest request : BackendStub.state().requests("filter_robot")) {
            // Accumulated over every filter_robot request, so any one request naming both robot
            // and user is enough.
            filtered |= String.valueOf(robotId).equals(request.param("a27"))
                    && String.valueOf(MAN).equals(request.param("a23"));
        }
        assertTrue(filtered);

        // The alarm for the next bucket: a random moment inside it, delivered to the receiver.
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarmManager()).peekNextScheduledAlarm();
        assertNotNull(next);
        assertEquals(AlarmManager.RTC_WAKEUP, next.getType());
        // Both ends are inclusive: an alarm exactly at the split or at the end still passes.
        assertTrue(next.getTriggerAtMs() >= bucketTwoStart && next.getTriggerAtMs() <= bucketTwoEnd);
        Intent target = shadowOf(next.operation).getSavedIntent();
        assertEquals(RobotAlarmReceiver.class.getName(), target.getComponent().getClassName());
        assertTrue(UserSession.getInstance().isRobotRunning());
    }

    @Test
    public void alarmForAWomanSendsNoRobot() throws Exception {
        login(WOMAN, 2);

        fireBucketAlarm();
        // There is nothing to wait for here, so the looper runs a fixed 20 turns: 200 s of its
        // clock and about 0.4 s real time. Anything sent later than that goes unseen.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Thread.sleep(20);
        }

        assertTrue(posted.isEmpty());
        assertTrue(BackendStub.state().requests("get_robot_msg_v2").isEmpty());
        assertFalse(UserSession.getInstance().isRobotRunning());
        // A woman gets no alarm for the next bucket either.
        assertEquals(null, shadowOf(alarmManager()).peekNextScheduledAlarm());
    }

    @Test
    public void alarmWhenNoRobotIsLeftAsksTheStandInOnce() throws Exception {
        login(MAN, 1);
        // No robot is left for him: the stand-in answers with none.
        BackendStub.get().on("get_robot_msg_v2", request -> StubReply.ok(new JSONArray()));

        fireBucketAlarm();
        pumpUntil(() -> !BackendStub.state().requests("get_robot_msg_v2").isEmpty());
        // After the first request the looper runs another 200 s of its clock, so a retry would
        // show up as a second request.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Thread.sleep(50);
        }

        assertEquals(1, BackendStub.state().requests("get_robot_msg_v2").size());
        assertTrue(posted.isEmpty());
    }

    /**
     * The user's session: a live session of the stand-in, and the app's user id and sex.
     */
    private void login(long userId, int sex) {
        NetworkManager.getInstance().setUserSession(BackendStub.state().openSession(userId));
        NetworkManager.getInstance().setUserId(String.valueOf(userId));
        UserSession.getInstance().setUserId(userId);
        UserSession.getInstance().setDefaultSex(sex);
    }

    /**
     * The bucket's alarm goes off: the PendingIntent RobotManager gives AlarmManager is sent, as
     * AlarmManager sends it at the alarm's time.
     */
    private void fireBucketAlarm() throws Exception {
        PendingIntent.getBroadcast(app, 0, new Intent(app, RobotAlarmReceiver.class), 0).send();
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Runs the main looper, 10 s of its clock a turn (the robots are due within the bucket), while
     * the stand-in answers and the send thread sleeps, until done (at most 15 s real time).
     */
    private void pumpUntil(Callable<Boolean> done) throws Exception {
        // At 20 ms of sleep a turn this allows at most about 750 turns, roughly 7500 s of looper
        // clock.
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            // Checked before the turn, so a condition that never holds fails with "timed out"
            // instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Thread.sleep(20);
        }
    }
}
