package braberio.renvefen.com.yue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.event.RecommendEvent;
import braberio.renvefen.com.framework.location.LocationManager;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam.UIParam;
import braberio.renvefen.com.imsocket.limit.ImConstants;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.ServiceHandler;
import braberio.renvefen.com.stub.StubReply;
import braberio.renvefen.com.stub.StubRequest;
import braberio.renvefen.com.yue.ui.CharmRankingFragment;
import braberio.renvefen.com.yue.ui.LocationFragment;
import braberio.renvefen.com.yue.ui.PopularityRankingFragment;
import braberio.renvefen.com.yue.ui.RecommendActivity;
import braberio.renvefen.com.yue.ui.RecommendFragment;
import braberio.renvefen.com.yue.ui.TypeRankingFragment;
import braberio.renvefen.com.yue.ui.YueHomeFragment;

/**
 * The Discover tab (YueHomeFragment, the main screen's /homeyue tab) against the backend
 * stand-in: the recommended list, the same-city list (also of the located place), the daily
 * recommendation with its "say hi to all", the three rankings with my own place, and the
 * load-failed view without network.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    /** 林小雨: a woman in Shenzhen (province 44, city 4403). */
    private static final long WOMAN = 100001L;
    /** 张浩: a man in Shenzhen with a running VIP package. */
    private static final long MAN = 100007L;
    /** A time outside this week. */
    private static final String LONG_AGO = "2024-01-01 10:00:00";

    private Application app;
    /**
     * The host is kept so tearDown can take it through its lifecycle.
     */
    private ActivityController<FragmentActivity> host;
    private YueHomeFragment home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BackendStub.start();
        // Sticky events are cleared before and after each test, so a RecommendEvent posted in one
        // test never reaches the next test's tab.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        if (host != null) {
            // pause, stop and destroy run in lifecycle order, so the tab's fragments are torn down
            // before the backend stops.
            host.pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
        BackendStub.stop();
    }

    @Test
    public void recommendedListShowsTheOtherSexPagesAndOpensTheUserPage() {
        // Six new men plus the seed's six give twelve men in all. The first page shows ten of
        // them.
        addUsers(1, 6, 4401, 44);
        logIn(WOMAN);
        showTab();
        RecommendFragment page = page(RecommendFragment.class);
        waitUntil(() -> itemCount(page.recyclerView) > 0);

        // Card mode: the first page of the stand-in's ten newest men, plus the filler row.
        List<JSONObject> men = otherSexNewestFirst(2);
        assertEquals(12, men.size());
        assertEquals(10 + 1, itemCount(page.recyclerView));
        assertEquals(View.GONE, page.noNetworkView.getVisibility());
        View first = page.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals(men.get(0).getString("nickName"), text(first, YueResourceIds.ViewIds.item_yue_name_tv));
        StubRequest request = BackendStub.state().requests("yue_global_new").get(0);
        // The first request carries a69 as "2" and a95 as "1". The page-2 request below carries
        // a95 as "2".
        assertEquals("2", request.param("a69"));
        assertEquals("1", request.param("a95"));

        // Scrolling to the end asks for page 2, which brings the other two men.
        page.recyclerView.scrollBy(0, 100000);
        waitUntil(() -> itemCount(page.recyclerView) == 12 + 1);
        assertEquals("2", BackendStub.state().requests("yue_global_new").get(1).param("a95"));

        // A tap on a card opens that user's page.
        page.recyclerView.scrollToPosition(0);
        // The layout must run after scrollToPosition, otherwise findViewByPosition(0) finds no
        // view.
        idle();
        first = page.recyclerView.getLayoutManager().findViewByPosition(0);
        first.performClick();
        // getNextStartedActivity removes the intent it returns, so it can be read only once.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("braberio.renvefen.com.mine.ui.activity.UserPagerActivity", started.getComponent().getClassName());
        assertEquals(men.get(0).getString("userId"), UIInterpreterParam.getParamFromIntent(UIParam.USER_PAGER_ID, started));
    }

    @Test
    public void noNetworkShowsTheFailedView() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the tab show the failed view without sending any request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        logIn(WOMAN);
        showTab();
        RecommendFragment page = page(RecommendFragment.class);

        assertEquals(View.VISIBLE, page.noNetworkView.getVisibility());
        assertEquals(0, itemCount(page.recyclerView));
        assertTrue(BackendStub.state().requests("yue_global_new").isEmpty());
    }

    @Test
    public void sameCityShowsOnlyUsersOfTheSessionsCity() {
        // Only the user in 4403 shares MAN's city. The one added in 4401 must not appear.
        long neighbour = addUsers(2, 1, 4403, 44).get(0);
        addUsers(2, 1, 4401, 44);
        logIn(MAN);
        showTab();

        // The same-city title loads its page for the session user's city.
        home.getView().findViewById(ResourceIds.IdRes.yue_title_center_tv).performClick();
        LocationFragment page = page(LocationFragment.class);
        waitUntil(() -> itemCount(page.recyclerView) > 0);

        // logIn leaves the session's city code at -1, so this 4403 comes from the profile's city.
        assertEquals("4403", BackendStub.state().requests("yue_loaction").get(0).param("a9"));
        // Grid mode: the new neighbour and 林小雨 (newest first), plus three filler cells.
        assertEquals(2 + 3, itemCount(page.recyclerView));
        assertEquals(BackendStub.state().user(neighbour).getString("nickName"),
                text(page.recyclerView.getLayoutManager().findViewByPosition(0), YueResourceIds.ViewIds.item_yue_name_tv));
        assertEquals("林小雨", text(page.recyclerView.getLayoutManager().findViewByPosition(1), YueResourceIds.ViewIds.item_yue_name_tv));
    }

    /** A failed load-more of the same-city list asks for the same page again on the next scroll. */
    @Test
    public void sameCityAsksAgainForAPageWhoseLoadFailed() {
        // Fifteen users in the city make the list need a second page.
        addUsers(2, 15, 4403, 44);
        // The original handler is captured first so that every request that is not failed is still
        // answered by it.
        final ServiceHandler sameCity = BackendStub.get().handler("yue_loaction");
        // Page 2 fails, and so does the client's one retry of it.
        final int[] failures = {2};
        BackendStub.get().on("yue_loaction", request -> "2".equals(request.param("a95")) && failures[0]-- > 0
                ? StubReply.text(500, "down") : sameCity.handle(request));
        logIn(MAN);
        showTab();
        home.getView().findViewById(ResourceIds.IdRes.yue_title_center_tv).performClick();
        LocationFragment page = page(LocationFragment.class);
        waitUntil(() -> itemCount(page.recyclerView) > 0);

        page.recyclerView.scrollBy(0, 100000);
        // Waiting for exactly 0 also proves that no third page-2 request was sent without a
        // scroll, since such a request would take the counter to -1.
        waitUntil(() -> failures[0] == 0);
        // Scrolled to the end again once the failure is in, the list asks for the next page.
        waitUntil(() -> {
            // Scrolling up and then down again makes the list reach its end anew. This repeats
            // while the answers arrive on the looper.
            page.recyclerView.scrollBy(0, -100);
            page.recyclerView.scrollBy(0, 100000);
            // Four requests means page 1, two failed page-2 requests, and the fresh page-2
            // request.
            return BackendStub.state().requests("yue_loaction").size() == 4;
        });
        assertEquals("2", BackendStub.state().requests("yue_loaction").get(3).param("a95"));
    }

    /**
     * With the location stand-in's default place (北京市, 北京市): the located city is found,
     * uploaded, and the same-city list asks for it and shows 王雪, the seed's woman of Beijing.
     */
    @Test
    public void sameCityOfTheDefaultLocationListsTheUsersOfBeijing() {
        logIn(MAN);
        // The located place is uploaded as a9 "1101" and a67 "11".
        LocationManager.getInstance().startLocation(app);
        waitUntil(() -> !BackendStub.state().requests("upload_user_location").isEmpty());
        assertEquals("1101", BackendStub.state().requests("upload_user_location").get(0).param("a9"));
        assertEquals("11", BackendStub.state().requests("upload_user_location").get(0).param("a67"));
        showTab();

        home.getView().findViewById(ResourceIds.IdRes.yue_title_center_tv).performClick();
        LocationFragment page = page(LocationFragment.class);
        waitUntil(() -> itemCount(page.recyclerView) > 0);
        // The list asks for the located city rather than MAN's profile city of 4403.
        assertEquals("1101", BackendStub.state().requests("yue_loaction").get(0).param("a9"));
        assertEquals("王雪", text(page.recyclerView.getLayoutManager().findViewByPosition(0), YueResourceIds.ViewIds.item_yue_name_tv));
    }

    @Test
    public void dailyRecommendationGreetsEachShownUserOnce() {
        addUsers(1, 6, 4401, 44);
        logIn(WOMAN);
        // What the login posts for the main screen: fetch today's recommendation.
        EventBus.getDefault().postSticky(new RecommendEvent(true));
        showTab();
        // A full second of the main looper lets work that the tab posts with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        final Intent[] next = new Intent[1];
        // The intent is kept in the array because the first call that returns it also consumes it.
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(RecommendActivity.class.getName(), next[0].getComponent().getClassName());

        // The recommendation shows the twelve men, the Shenzhen one first.
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class, next[0]).setup().get();
        RecyclerView grid = (RecyclerView) recommend.findViewById(YueResourceIds.ViewIds.recommend_recyclerView);
        // Twelve is the seed's six men plus the six added.
        assertEquals(12, itemCount(grid));
        assertEquals("张浩", text(grid.getLayoutManager().findViewByPosition(0), YueResourceIds.ViewIds.recommend_tv));
        Set<Long> shown = new HashSet<>();
        // The ids are taken from the activity's list, so off-screen rows are included too.
        for (int i = 0; i < recommend.recommendUsers.size(); i++) {
            shown.add(recommend.recommendUsers.get(i).getUserId());
        }

        recommend.findViewById(YueResourceIds.ViewIds.ydc_hi_tv).performClick();
        assertTrue(recommend.isFinishing());
        // One greeting to each shown user, and each is kept as a friend on the stand-in.
        assertEquals(shown, greeted(12));
        waitUntil(() -> BackendStub.state().requests("keep_friend").size() == 12);
        JSONObject friends = BackendStub.state().user(WOMAN).getJSONObject("friends");
        assertEquals(12, friends.size());
        assertEquals(2, friends.getIntValue(String.valueOf(MAN)));

        // Within the day a second "say hi to all" greets nobody again.
        RecommendActivity again = Robolectric.buildActivity(RecommendActivity.class, next[0]).setup().get();
        again.findViewById(YueResourceIds.ViewIds.ydc_hi_tv).performClick();
        assertEquals(shown, greeted(12));
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every row
    public void charmAndPopularityRankingsShowTheStandInsOrderAndMyPlace() {
        // Charm: the charm of the gifts received (seed catalogue: 1002 棒棒糖 5, 1005 香水 50,
        // 1006 钻戒 100, 1007 跑车 500), this week's being 林小雨's 棒棒糖.
        received(100002L, 1006, 9, LONG_AGO);
        // Charm works out as 9×100 = 900 for 100002 (first), 500 + 2×100 = 700 for 100004, 9×50 +
        // 10×5 = 500 for WOMAN (third, 200 behind) and 6×50 = 300 for 100003.
        received(100004L, 1007, 1, LONG_AGO);
        received(100004L, 1006, 2, LONG_AGO);
        received(WOMAN, 1005, 9, LONG_AGO);
        // now() puts this gift in the current week, so the week figure is 10×5 = 50.
        received(WOMAN, 1002, 10, now());
        received(100003L, 1005, 6, LONG_AGO);
        // Popularity: visits and likes, all this week.
        visits(100005L, 12);
        visits(100003L, 8);
        visits(WOMAN, 6);
        visits(100002L, 4);
        // A count of 0 still clears this user's visitors and likes, so the user adds nothing.
        visits(100004L, 0);
        logIn(WOMAN);
        View rankings = showRankings();

        CharmRankingFragment charm = page(CharmRankingFragment.class);
        waitUntil(() -> itemCount(charm.recyclerView) > 0);
        // The my-place strip becomes visible only after its own answer arrives.
        waitUntil(() -> rankings.findViewById(YueResourceIds.ViewIds.user_ranking_rl).getVisibility() == View.VISIBLE);
        // First place in the header, then the others with their ranks.
        RecyclerView.LayoutManager charmRows = charm.recyclerView.getLayoutManager();
        assertEquals("苏晴", text(charmRows.findViewByPosition(0), YueResourceIds.ViewIds.item_one_nickName));
        assertEquals("900", text(charmRows.findViewByPosition(0), YueResourceIds.ViewIds.item_one_ScoreNumber));
        assertEquals("王雪", text(charmRows.findViewByPosition(1), YueResourceIds.ViewIds.item_nickName));
        assertEquals("2", text(charmRows.findViewByPosition(1), YueResourceIds.ViewIds.item_ranking_tv));
        assertEquals("林小雨", text(charmRows.findViewByPosition(2), YueResourceIds.ViewIds.item_nickName));
        assertEquals("陈美琳", text(charmRows.findViewByPosition(3), YueResourceIds.ViewIds.item_nickName));
        // My place: third, 50 this week, 200 behind 王雪.
        assertEquals("3", text(rankings, YueResourceIds.ViewIds.user_sort_number));
        assertEquals("本周新增魅力：50", text(rankings, YueResourceIds.ViewIds.week_newNumber));
        assertEquals("距上一名还差200魅力", text(rankings, YueResourceIds.ViewIds.diff_number));
        // The strip over the charm ranking shows the gifts given.
        waitUntil(() -> rankings.findViewById(YueResourceIds.ViewIds.gift_record_ll).getVisibility() == View.VISIBLE);
        // Every gift in received() comes from MAN, so the strip names MAN as the giver.
        assertTrue(text(rankings, YueResourceIds.ViewIds.gift_record_tv).startsWith("张浩 送给 "));

        // The popularity tab: the first three in its header, the fourth in the grid.
        rankings.findViewById(YueResourceIds.ViewIds.renqi_ranking_tv).performClick();
        PopularityRankingFragment popularity = page(PopularityRankingFragment.class);
        // Row 0 holds the first three, so more than one row means the fourth place has loaded.
        waitUntil(() -> itemCount(popularity.recyclerView) > 1);
        waitUntil(() -> "本周新增人气：6".equals(text(rankings, YueResourceIds.ViewIds.week_newNumber)));
        View top = popularity.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("赵婷", text(top, YueResourceIds.ViewIds.renqi_item_one_nickName));
        assertEquals("陈美琳", text(top, YueResourceIds.ViewIds.renqi_item_two_nickName));
        assertEquals("林小雨", text(top, YueResourceIds.ViewIds.renqi_item_three_nickName));
        assertEquals("苏晴", text(popularity.recyclerView.getLayoutManager().findViewByPosition(1),
                YueResourceIds.ViewIds.renqi_item_nickName));
        assertEquals("3", text(rankings, YueResourceIds.ViewIds.user_sort_number));
        assertEquals("距上一名还差2人气", text(rankings, YueResourceIds.ViewIds.diff_number));
    }

    /** The popularity ranking shows the load-failed view when its first page fails. */
    @Test
    public void popularityRankingShowsTheFailedViewWhenItsFirstPageFails() {
        // Every ranking request fails, including the first page of each tab.
        BackendStub.get().on("ranking_list", request -> StubReply.text(500, "down"));
        logIn(WOMAN);
        View rankings = showRankings();

        rankings.findViewById(YueResourceIds.ViewIds.renqi_ranking_tv).performClick();
        PopularityRankingFragment popularity = page(PopularityRankingFragment.class);
        waitUntil(() -> popularity.failedView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, popularity.recyclerView.getVisibility());
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every row
    public void wealthRankingShowsTheStandInsOrderAndMyPlace() {
        // Wealth: the diamonds of the gifts sent (seed catalogue: 1008 游艇 1000, 1010 火箭 5000).
        sent(100008L, 1010, 1);
        // Wealth is 1×5000 for 100008, 3×1000 for MAN (second, 2000 behind) and 1×1000 for 100009.
        sent(MAN, 1008, 3);
        sent(100009L, 1008, 1);
        logIn(MAN);
        View rankings = showRankings();

        rankings.findViewById(YueResourceIds.ViewIds.caiqi_ranking_tv).performClick();
        TypeRankingFragment wealth = page(TypeRankingFragment.class);
        waitUntil(() -> itemCount(wealth.recyclerView) > 0);
        // My place is filled in separately from the rows, so the test waits for it on its own.
        waitUntil(() -> "2".equals(text(rankings, YueResourceIds.ViewIds.user_sort_number)));
        RecyclerView.LayoutManager rows = wealth.recyclerView.getLayoutManager();
        assertEquals("李伟", text(rows.findViewByPosition(0), YueResourceIds.ViewIds.type_item_nickName));
        assertEquals("张浩", text(rows.findViewByPosition(1), YueResourceIds.ViewIds.type_item_nickName));
        assertEquals("2", text(rows.findViewByPosition(1), YueResourceIds.ViewIds.type_item_ranking_tv));
        assertEquals("周俊", text(rows.findViewByPosition(2), YueResourceIds.ViewIds.type_item_nickName));
        assertEquals("距上一名还差2000财气", text(rankings, YueResourceIds.ViewIds.diff_number));
    }

    /**
     * What a login leaves behind for these screens: the stand-in's session in NetworkManager, the
     * user and profile in UserSession, the user's database.
     */
    private void logIn(long userId) {
        JSONObject user = BackendStub.state().user(userId);
        NetworkManager.getInstance().setUserSession(BackendStub.state().openSession(userId));
        NetworkManager.getInstance().setUserId(String.valueOf(userId));
        UserSession.getInstance().setUserId(userId);
        // The session's city and province start at -1 on every login, so the same-city request
        // takes the profile's or the located city.
        UserSession.getInstance().setCityCode(-1);
        UserSession.getInstance().setProvinceId(-1);
        UserInfo profile = new UserInfo();
        profile.setUserId(userId);
        profile.setSex(user.getIntValue("sex"));
        profile.setProvince(user.getIntValue("province"));
        profile.setCity(user.getIntValue("city"));
        profile.setVip(0);
        UserSession.getInstance().setUserInfo(profile);
        // The user's database is named after the user id.
        YSDaoMaster.getInstance().initDao(app, String.valueOf(userId));
    }

    /**
     * The Discover tab in a host screen, as the main screen shows it.
     */
    private void showTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        home = new YueHomeFragment();
        // commitNow adds the fragment synchronously, so home.getView() exists once this returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idle();
    }

    /**
     * Opens the tab's ranking page by its title and returns the screen's view.
     */
    private View showRankings() {
        showTab();
        home.getView().findViewById(ResourceIds.IdRes.yue_title_right_tv).performClick();
        idle();
        View rankings = home.getView().findViewById(YueResourceIds.ViewIds.ranking_pager);
        assertNotNull(rankings);
        // The root view is returned so that lookups also reach views outside the pager: my place,
        // the gift strip and the tab titles.
        return rankings.getRootView();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        // Pending fragment transactions must run before the list of fragments is read.
        idle();
        for (Fragment fragment : host.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        fail("no " + type.getSimpleName());
        // Unreachable, because fail throws.
        return null;
    }

    /**
     * Adds count unlocked users of sex in the city to the stand-in (its newest members); returns
     * their ids.
     */
    private static List<Long> addUsers(int sex, int count, int city, int province) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // JSONObject(true) keeps the fields in insertion order.
            JSONObject user = new JSONObject(true);
            user.put("nickName", "新会员" + sex + (i + 1));
            user.put("sex", sex);
            user.put("age", 30 + i);
            user.put("province", province);
            user.put("city", city);
            user.put("vipLable", 1);
            user.put("userType", 1);
            user.put("lockedStatus", 0);
            user.put("createTime", "2025-01-0" + (i + 1) + " 10:00:00");
            ids.add(BackendStub.state().addUser(user).getLongValue("userId"));
        }
        return ids;
    }

    /** The stand-in's unlocked users of the other sex than sex, newest members first. */
    private static List<JSONObject> otherSexNewestFirst(int sex) {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject user : BackendStub.state().users()) {
            if (user.getIntValue("sex") != sex && user.getIntValue("lockedStatus") == 0) {
                users.add(user);
            }
        }
        users.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return users;
    }

    /** A gift (catalogue code) the stand-in's user was given by 张浩 at time. */
    private static void received(long userId, int code, int num, String time) {
        // If the code is not in the catalogue, the gift is stored with a null name.
        String name = null;
        JSONArray catalogue = BackendStub.state().config().getJSONArray("gifts");
        for (int i = 0; i < catalogue.size(); i++) {
            if (catalogue.getJSONObject(i).getIntValue("code") == code) {
                name = catalogue.getJSONObject(i).getString("name");
            }
        }
        list(userId, "giftsReceived").add(new JSONObject(true).fluentPut("code", code).fluentPut("num", num)
                .fluentPut("name", name).fluentPut("fromUserId", MAN).fluentPut("createTime", time));
    }

    /** A gift (catalogue code) the stand-in's user gave, long ago. */
    private static void sent(long userId, int code, int num) {
        list(userId, "giftsSent").add(new JSONObject(true).fluentPut("code", code).fluentPut("num", num)
                .fluentPut("toUserId", WOMAN).fluentPut("createTime", LONG_AGO));
    }

    /** Makes count visits of today the stand-in's user's only visits and likes. */
    private static void visits(long userId, int count) {
        JSONObject user = BackendStub.state().user(userId);
        // Clearing likedBy leaves only the visits added here to count toward popularity.
        user.put("likedBy", new JSONArray());
        JSONArray visitors = new JSONArray();
        for (int i = 0; i < count; i++) {
            // daysAgo 0 places every visit in the current week.
            visitors.add(new JSONObject().fluentPut("userId", MAN).fluentPut("daysAgo", 0));
        }
        user.put("visitors", visitors);
    }

    private static JSONArray list(long userId, String name) {
        JSONObject user = BackendStub.state().user(userId);
        // The array is created on first use, and the one stored in the user is returned, so adds
        // change the user itself.
        if (user.getJSONArray(name) == null) {
            user.put(name, new JSONArray());
        }
        return user.getJSONArray(name);
    }

    private static String now() {
        // This uses the same pattern as LONG_AGO, in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The users the app sent a greeting to (the IM broadcasts), checking there are count of them.
     */
    private Set<Long> greeted(int count) {
        Set<Long> to = new HashSet<>();
        int greetings = 0;
        // The broadcast list is kept for the whole test, so the count is cumulative.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (ImConstants.MESSAGE_ACTION.equals(intent.getAction())) {
                greetings++;
                to.add(JSONObject.parseObject(intent.getStringExtra("message")).getLongValue("toId"));
            }
        }
        assertEquals(count, greetings);
        return to;
    }

    private static int itemCount(RecyclerView recyclerView) {
        // Before the first answer there may be no adapter, which counts as no items.
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    private static String text(View parent, int id) {
        assertNotNull(parent);
        TextView view = (TextView) parent.findViewById(id);
        assertNotNull(view);
        // A VIP's name carries the trailing blanks its level icon sits on.
        return view.getText().toString().trim();
    }

    /**
     * Runs what is due on the main looper, frames (layout) included.
     */
    private static void idle() {
        // 16 ms is about one 60 Hz frame, enough for pending layout to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * Runs the main looper, where the answers arrive, until done holds (at most 10 s).
     */
    private static void waitUntil(BooleanSupplier done) {
        // The deadline is wall-clock time because the backend answers on its own thread, outside
        // the paused looper.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("not within 10 s");
            }
            idle();
            try {
                // Sleeping gives the backend's thread time to answer between looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final run lays out what the last answer changed before the caller asserts.
        idle();
    }
}
