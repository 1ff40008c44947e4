package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.find.ResourceIds;
import braberio.renvefen.com.find.ui.activity.NearByActivity;
import braberio.renvefen.com.framework.location.LocationManager;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.GetMessageEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.GetMessageRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.ImTestSupport;
import braberio.renvefen.com.imsocket.SayHiHelper;
import braberio.renvefen.com.imsocket.service.IMCoreSendService;
import braberio.renvefen.com.mine.ui.UserPageActivity;
import braberio.renvefen.com.zhiyue.StartTestSupport;
import braberio.renvefen.com.zhiyue.home.WelcomePresenter;

/**
 * A man without VIP saying hi with the daily count the system configuration gives
 * (see_num "greeting"): from the nearby list and on another user's page, one of the greetings the
 * app cached goes out over IM (to the IM stand-in, which holds it for her while she is away), and
 * a second try to her the same day is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SayHiTest {

    /** 陈美琳, not online. */
    private static final long GIRL = 100003L;
    /** 王雪, in Beijing where the location stand-in puts the device: first on the nearby list. */
    private static final long BEIJING_WOMAN = 100004L;

    private ImTestSupport im;
    private ServiceController<IMCoreSendService> sendService;
    private final List<String> phrases = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        // A new database name for each run keeps greeting records from an earlier test from
        // counting against today's limit.
        YSDaoMaster.getInstance().initDao(StartTestSupport.application(), "sayhi" + System.nanoTime());
        im = new ImTestSupport();
        // The outgoing pipeline, and the IM login the app makes after its own.
        sendService = Robolectric.buildService(IMCoreSendService.class).create().startCommand(0, 1);
        im.appLogIn(MineTestSupport.PLAIN_USER, StartTestSupport.SEED_PASSWORD);
        // The system configuration the start reads, and the greetings the main screen caches.
        new WelcomePresenter(null).fetchSystemConfig();
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "1");
        NetworkManager.getInstance().request("sayhi-test", new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("get_message"), 2, params),
                new BaseRspCallback<GetMessageRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(GetMessageRsp response, int id) {
                        super.onResponse(response, id);
                        // The same list fills the app's greeting cache and the test's copy, so the
                        // sent text can be checked against what was cached.
                        SayHiHelper.cacheSayHiContents(response.body);
                        for (GetMessageEntity phrase : response.body) {
                            phrases.add(phrase.content);
                        }
                    }
                });
        // Setup ends only once the configuration has set the daily count to 5 and the greetings
        // have arrived. Starting earlier, a test could find no phrase to send, or no count to
        // spend.
        im.pumpUntil(() -> UserSession.getInstance().getGreetingCount() == 5 && !phrases.isEmpty());
    }

    @After
    public void tearDown() {
        // The service was started in setUp and is destroyed before the IM side is cleared.
        sendService.destroy();
        im.tearDown();
    }

    @Test
    public void sayHiOnceThenAlreadyGreeted() throws Exception {
        // openPage waits until the page shows her details, so helloView is ready to tap.
        UserPageActivity page = UserPageTest.page(UserPageTest.openPage(GIRL).get());

        page.helloView.performClick();
        // The success toast can come before the IM message is held, so the next step pumps until
        // it is there.
        StartTestSupport.waitForToast(page.getString(MineResources.StringIds.user_page_sayhi_suc));
        im.pumpUntil(() -> im.server.heldFor(GIRL).size() == 1);
        // A text (1001) tagged as a greeting (1001), one of the cached phrases.
        JSONObject greeting = im.server.heldFor(GIRL).get(0);
        assertEquals(String.valueOf(MineTestSupport.PLAIN_USER), greeting.getString("fromId"));
        assertEquals(1001, greeting.getIntValue("type"));
        assertEquals(1001, greeting.getIntValue("tag"));
        assertTrue(greeting.getString("text"), phrases.contains(greeting.getString("text")));
        // A stored last-greeting time above zero is the record the second tap finds.
        assertTrue(YSDaoMaster.getInstance().queryLastSayHiByUserId(String.valueOf(GIRL)).getLastSayhiTime() > 0);

        page.helloView.performClick();
        // The refusal shows user_page_sayhi rather than the success toast, and nothing more is
        // held for her.
        StartTestSupport.waitForToast(page.getString(MineResources.StringIds.user_page_sayhi));
        assertEquals(1, im.server.heldFor(GIRL).size());
    }

    @Test
    public void greetFromTheNearbyListReachesHerOnce() {
        // The device needs a location before the nearby screen opens; that location is what puts
        // her first on the list.
        LocationManager.getInstance().startLocation(im.app);
        im.pumpUntil(() -> UserSession.getInstance().hasLocation());
        NearByActivity activity = Robolectric.buildActivity(NearByActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(ResourceIds.ViewIds.nearyby_list);
        im.pumpUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // Only row 0 is read, and findViewByPosition needs that row already laid out, which the
        // wait above ensures.
        View sayHello = list.getLayoutManager().findViewByPosition(0).findViewById(ResourceIds.ViewIds.say_hello_lay);
        sayHello.performClick();
        im.pumpUntil(() -> im.server.heldFor(BEIJING_WOMAN).size() == 1);
        assertEquals(String.valueOf(MineTestSupport.PLAIN_USER), im.server.heldFor(BEIJING_WOMAN).get(0).getString("fromId"));
        // A second tap on her row sends nothing: four of the day's five greetings are left.
        sayHello.performClick();
        // The daily count of 5, less the one greeting sent, gives 4. The refused second tap costs
        // nothing.
        assertEquals(4, YSDaoMaster.getInstance().canSayHiLeftCount(UserSession.getInstance().getVipNum1017()));
        // One pass of the services: a second greeting would be on its way now.
        im.pumpUntil(() -> true);
        assertEquals(1, im.server.heldFor(BEIJING_WOMAN).size());
    }
}
