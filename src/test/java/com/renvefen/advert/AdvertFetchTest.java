package com.renvefen.advert;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.renvefen.advert.entity.AdertEntity;
import com.renvefen.advert.util.AdvertCache;
import com.renvefen.advert.view.BannerAdDialog;
import com.renvefen.advert.view.PopAdDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import braberio.renvefen.com.activity.ActivityStack;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.base.BaseActivity;
import braberio.renvefen.com.httpclient.entity.Location;
import braberio.renvefen.com.stub.AdvertServices;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.StubRequest;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adverts: the city code table and the adverts come from the stand-in through the app's hooks
 * (onForegroundStart, flushReports once the location is known), the adverts of the user's city are
 * cached, and the schedulers show them over the screen on top: the pop-up in turn, the next one a
 * while after the last was closed.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertFetchTest {

    private ActivityController<BaseActivity> screen;

    @Before
    public void setUp() throws Exception {
        BackendStub.start();
        // A database name new on every run, so no cached adverts or show counts from an earlier
        // test carry over.
        YSDaoMaster.getInstance().initDao(RuntimeEnvironment.getApplication(), "advert" + System.nanoTime());
        screen = Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void tearDown() {
        ZYApplication.getInstance().initTracking();
        // Taken off the stack so this screen is no longer the top screen that the advert
        // schedulers show dialogs over after the test.
        ActivityStack.getInstance().removeActivity(screen.get());
        screen.pause().stop().destroy();
        BackendStub.stop();
        YSDaoMaster.getInstance().closeDao();
        // The location lives in the session singleton and would outlast the test; cleared so the
        // next one starts without a city.
        UserSession.getInstance().setLocation(null);
    }

    @Test
    public void advertsOfTheUsersCityAreFetchedAndShownInTurn() throws Exception {
        // The code table must be fetched before the city is set, or flushReports has no code to
        // map 深圳市 to.
        ZYApplication.getInstance().onForegroundStart();
        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AdvertCache.isCityCodeFetched();
            }
        });
        Location location = new Location();
        location.setCity("深圳市");
        UserSession.getInstance().setLocation(location);

        ZYApplication.getInstance().flushReports();
        pumpUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AdvertCache.getCachedPopAds() != null && AdvertCache.getCachedBannerAds() != null;
            }
        });

        // One request a type switched on, for the city code of 深圳市 the table gave.
        List<StubRequest> requests = BackendStub.state().requestsAt(AdvertServices.ADVERT_PATH);
        // Two advert requests, one for each switched-on type (1 and 2); the switch itself is asked
        // only once.
        assertEquals(2, requests.size());
        List<String> types = new ArrayList<String>();
        for (StubRequest request : requests) {
            assertEquals("4403", request.param("city"));
            types.add(request.param("typeId"));
        }
        assertTrue(types.contains("1") && types.contains("2"));
        assertEquals(1, BackendStub.state().requestsAt(AdvertServices.SWITCH_PATH).size());
        List<String> popNames = new ArrayList<String>();
        for (AdertEntity advert : AdvertCache.getCachedPopAds()) {
            popNames.add(advert.getName());
        }
        assertEquals("[约会助手, 心情日记]", popNames.toString());

        // Shortly after, the pop-up (the first advert) and the banner are on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        PopAdDialog pop = latest(PopAdDialog.class);
        assertTrue(pop.isShowing());
        assertTrue(latest(BannerAdDialog.class).isShowing());
        // Showing advert 501, the first pop-up of type 1, counts one show for it.
        assertEquals(1, AdvertCache.getShowTimes(1, "501"));

        // Closed, the next pop-up comes later with the advert shown the fewest times.
        pop.findViewById(R.id.popad_close_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!pop.isShowing());
        // Eleven minutes covers the wait after a close. Advert 502 has 0 shows against 501's 1, so
        // it comes next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        PopAdDialog next = latest(PopAdDialog.class);
        assertTrue(next != pop && next.isShowing());
        assertEquals(1, AdvertCache.getShowTimes(1, "502"));
    }

    /**
     * Gives the last dialog of that type shown so far, and fails the test if there is none.
     */
    private static <T extends Dialog> T latest(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = type.cast(dialog);
            }
        }
        assertTrue("no " + type.getSimpleName() + " shown", found != null);
        return found;
    }

    private static void pumpUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
