package braberio.renvefen.com.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.find.ui.activity.FindAppActivity;
import braberio.renvefen.com.find.ui.activity.NearByActivity;
import braberio.renvefen.com.find.ui.fragment.FindFragment;
import braberio.renvefen.com.find.ui.fragment.NearByFragment;
import braberio.renvefen.com.framework.location.LocationManager;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.nearby.ui.activity.VChatFollowActivity;
import braberio.renvefen.com.nearby.ui.vchat.VChatAllFragment;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.StubRequest;
import braberio.renvefen.com.zhiyue.StartTestSupport;
import braberio.renvefen.com.zhiyue.ui.activity.MainActivity;

/**
 * The find tab (FindFragment) and the screens it opens, and the paid-chat lists (the /miliao tab
 * VChatAllFragment and VChatFollowActivity), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    /** 张浩: a man in Shenzhen. */
    private static final long MAN = 100007L;
    /** A woman in Beijing, where the location stand-in puts the device. */
    private static final long BEIJING_WOMAN = 100004L;

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Paired with stop in tearDown, so every test starts BackendStub itself.
        BackendStub.start();
        // The followed chats are kept in memory, which a new process starts without.
        VChatManager.getInstance().clearActiveUserIds();
    }

    @After
    public void tearDown() {
        BackendStub.stop();
    }

    @Test
    public void findTabShowsItsRowsAndOnlineUsersWithoutVipOpensThePrompt() {
        logIn(MAN);
        FindFragment find = (FindFragment) show(new FindFragment());
        View root = find.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.find_search_rl).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.find_nearby_rl).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.find_look_online_rl).getVisibility());

        // Without VIP role 1020 the online row offers the VIP page instead of the list.
        root.findViewById(R.id.find_look_online_rl).performClick();
        idle();
        // No screen was started, so the online list was not opened.
        assertNull(shadowOf(app).getNextStartedActivity());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        // No online_users request was sent: the VIP check happens before any call.
        assertTrue(BackendStub.state().requests("online_users").isEmpty());

        // The nearby row opens the nearby screen.
        root.findViewById(R.id.find_nearby_rl).performClick();
        // The earlier null read already emptied the queue, so this start is the nearby row's own.
        assertEquals(NearByActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearbyListsWomenByDistanceFromTheDevice() {
        logIn(MAN);
        LocationManager.getInstance().startLocation(app);
        // The location must be known first, because the nearby request carries the latitude.
        waitUntil(() -> UserSession.getInstance().hasLocation());
        NearByActivity activity = Robolectric.buildActivity(NearByActivity.class).setup().get();
        idle();
        NearByFragment nearby = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NearByFragment) {
                nearby = (NearByFragment) fragment;
            }
        }
        assertNotNull(nearby);
        final RecyclerView list = nearby.recyclerView;
        waitUntil(() -> itemCount(list) > 0);

        StubRequest request = BackendStub.state().requests("nearby").get(0);
        // The device latitude is sent as a40.
        assertEquals(UserSession.getInstance().getLatitude(), request.param("a40"));
        // The Beijing woman comes first, then the farther ones.
        String first = text(list.getLayoutManager().findViewByPosition(0), R.id.nearby_name_tv);
        // Position 0 must be the nearest user.
        assertTrue(first, first.contains(BackendStub.state().user(BEIJING_WOMAN).getString("nickName")));
    }

    @Test
    public void nearbyListShowsTheDistanceOnADeviceWithADecimalComma() {
        Locale locale = Locale.getDefault();
        // Germany writes decimals with a comma, but the check below needs a dot. The distance text
        // must not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            logIn(MAN);
            LocationManager.getInstance().startLocation(app);
            waitUntil(() -> UserSession.getInstance().hasLocation());
            NearByActivity activity = Robolectric.buildActivity(NearByActivity.class).setup().get();
            idle();
            // Here the fragment is taken at index 0 without the type search used in the test
            // above.
            final RecyclerView list = ((NearByFragment) activity.getSupportFragmentManager().getFragments().get(0)).recyclerView;
            waitUntil(() -> itemCount(list) > 0);

            // The Beijing woman's row shows her distance as the nearby list writes it.
            String distance = text(list.getLayoutManager().findViewByPosition(0), ResourceIds.ViewIds.dis_tv);
            assertTrue(distance, distance.equals("<100m") || distance.matches("\\d+\\.\\dkm"));
        } finally {
            // Restored in finally, so other tests keep the old locale even when an assertion
            // fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void followAndUnfollowAHostessChangesTheFollowList() {
        logIn(MAN);
        VChatAllFragment all = (VChatAllFragment) show(new VChatAllFragment());
        final RecyclerView list = (RecyclerView) all.getView().findViewById(
                braberio.renvefen.com.nearby.ResourceIds.ViewIds.vChat_all_recycler);
        // Waits for more than one row, so that position 0 is laid out.
        waitUntil(() -> itemCount(list) > 1);

        // Follow the first hostess: the stand-in keeps her, and the follow screen lists her.
        View row = list.getLayoutManager().findViewByPosition(0);
        String name = text(row, braberio.renvefen.com.nearby.R.id.nickname_tv);
        row.findViewById(braberio.renvefen.com.nearby.R.id.follow_btn).performClick();
        StartTestSupport.waitForToast("关注成功");
        JSONObject me = BackendStub.state().user(MAN);
        assertEquals(1, me.getJSONArray("vchatFollows").size());

        // A new start: the main screen takes the follows from the stand-in; /miliao shows her followed.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits on the followed id that BackendStub recorded, not on the shown name.
        waitUntil(() -> VChatManager.getInstance().containsActiveUserId(me.getJSONArray("vchatFollows").getLongValue(0)));
        final RecyclerView again = (RecyclerView) show(new VChatAllFragment()).getView().findViewById(
                braberio.renvefen.com.nearby.ResourceIds.ViewIds.vChat_all_recycler);
        waitUntil(() -> itemCount(again) > 1);
        // The follow button's text shows the followed state.
        assertEquals("已关注", text(again.getLayoutManager().findViewByPosition(0), braberio.renvefen.com.nearby.R.id.follow_btn));

        VChatFollowActivity follows = Robolectric.buildActivity(VChatFollowActivity.class).setup().get();
        final RecyclerView followList = (RecyclerView) follows.findViewById(
                braberio.renvefen.com.nearby.ResourceIds.ViewIds.vChat_follow_recycler);
        waitUntil(() -> itemCount(followList) > 0);
        View followed = followList.getLayoutManager().findViewByPosition(0);
        assertEquals(name, text(followed, braberio.renvefen.com.nearby.R.id.nickname_tv));

        // Unfollow her there, confirming the prompt: the stand-in drops her.
        followed.findViewById(braberio.renvefen.com.nearby.R.id.follow_btn).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Clicking textView20 confirms the prompt, and only then is the unfollow sent.
        confirm.findViewById(braberio.renvefen.com.framework.ResourceIds.IdRes.textView20).performClick();
        waitUntil(() -> BackendStub.state().user(MAN).getJSONArray("vchatFollows").isEmpty());
        // Exactly one unfollow request: the confirm sends it once.
        assertEquals(1, BackendStub.state().requests("vchat_unfollow").size());
    }

    /** A tap on a row that a reply has just renewed, before the list is laid out again, is let go. */
    @Test
    public void aRowTappedBeforeTheRenewedListIsLaidOutIsLetGo() {
        logIn(MAN);
        VChatAllFragment all = (VChatAllFragment) show(new VChatAllFragment());
        final RecyclerView list = (RecyclerView) all.getView().findViewById(
                braberio.renvefen.com.nearby.ResourceIds.ViewIds.vChat_all_recycler);
        waitUntil(() -> itemCount(list) > 1);
        View row = list.getLayoutManager().findViewByPosition(0);

        // The rows are renewed as a reply renews them; the tap comes before the next layout.
        list.getAdapter().notifyDataSetChanged();
        row.findViewById(braberio.renvefen.com.nearby.R.id.follow_btn).performClick();
        assertTrue(BackendStub.state().requests("vchat_follow").isEmpty());

        // Laid out again, the row follows her.
        waitUntil(() -> !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(braberio.renvefen.com.nearby.R.id.follow_btn).performClick();
        StartTestSupport.waitForToast("关注成功");
    }

    @Test
    public void appWallListsTheStandInsApps() {
        logIn(MAN);
        FindAppActivity activity = Robolectric.buildActivity(FindAppActivity.class).setup().get();
        waitUntil(() -> itemCount(activity.recyclerView) > 0);
        // Exactly 2, the number of apps BackendStub serves.
        assertEquals(2, itemCount(activity.recyclerView));
        assertEquals("悦读", text(activity.recyclerView.getLayoutManager().findViewByPosition(0), R.id.app_name));
    }

    private void logIn(long userId) {
        JSONObject user = BackendStub.state().user(userId);
        // The session comes from BackendStub, so requests carry a session it accepts.
        NetworkManager.getInstance().setUserSession(BackendStub.state().openSession(userId));
        NetworkManager.getInstance().setUserId(String.valueOf(userId));
        UserSession.getInstance().setUserId(userId);
        UserInfo profile = new UserInfo();
        profile.setUserId(userId);
        profile.setSex(user.getIntValue("sex"));
        profile.setProvince(user.getIntValue("province"));
        profile.setCity(user.getIntValue("city"));
        // VIP 0, so the online row shows the VIP prompt.
        profile.setVip(0);
        UserSession.getInstance().setUserInfo(profile);
        // The database is named after the user id, as for a logged-in user.
        YSDaoMaster.getInstance().initDao(app, String.valueOf(userId));
    }

    /** The fragment in a host screen, as the main screen shows its tabs. */
    private Fragment show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView is set when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    private static int itemCount(RecyclerView recyclerView) {
        // No adapter yet counts as empty, so waitUntil keeps looping instead of failing on null.
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    private static String text(View parent, int id) {
        assertNotNull(parent);
        TextView view = (TextView) parent.findViewById(id);
        assertNotNull(view);
        // Trimmed, so padding in the layout text does not affect comparisons.
        return view.getText().toString().trim();
    }

    private static void idle() {
        // Advances the paused main looper by one 16 ms frame, running the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Runs the main looper, where the answers arrive, until done holds (at most 10 s). */
    private static void waitUntil(BooleanSupplier done) {
        // A wall-clock limit: the replies come from other threads, so real time has to pass.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("not within 10 s");
            }
            idle();
            try {
                // The sleep lets background replies arrive before the looper runs again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more frame after the condition holds runs the tasks the reply posted, before the
        // assertions.
        idle();
    }
}
