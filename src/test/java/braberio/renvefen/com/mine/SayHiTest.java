package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.GetMessageEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.GetMessageRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.SayHiHelper;
import braberio.renvefen.com.imsocket.service.IMCoreSendService;
import braberio.renvefen.com.imsocket.service.IMCoreService;
import braberio.renvefen.com.imsocket.socket.SocketClient;
import braberio.renvefen.com.mine.ui.UserPageActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.ImServerStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

/**
 * J20, saying hi on another user's page: one of the greetings the app cached goes out over IM
 * (to the IM stand-in, which holds it for her while she is away), and a second try the same day
 * is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SayHiTest {

    /** 陈美琳, not online. */
    private static final long GIRL = 100003L;
    private static final String VIP_PASSWORD = "hao7788";

    private ImServerStub im;
    private ServiceController<IMCoreSendService> sendService;
    private ServiceController<IMCoreService> imService;
    private int startId;
    private final List<String> phrases = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.VIP_USER);
        YSDaoMaster.getInstance().initDao(StartTestSupport.application(), "sayhi" + System.nanoTime());
        im = ImServerStub.forBackend(BackendStub.state());
        im.start();
        // The outgoing pipeline, and the IM login the app makes after its own.
        sendService = Robolectric.buildService(IMCoreSendService.class).create().startCommand(0, 1);
        ZYApplication.getInstance().reportPair(String.valueOf(MineTestSupport.VIP_USER), VIP_PASSWORD);
        // The greetings the main screen caches at start.
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "1");
        NetworkManager.getInstance().request("sayhi-test", new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("get_message"), 2, params),
                new BaseRspCallback<GetMessageRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(GetMessageRsp response, int id) {
                        super.onResponse(response, id);
                        SayHiHelper.cacheSayHiContents(response.body);
                        for (GetMessageEntity phrase : response.body) {
                            phrases.add(phrase.content);
                        }
                    }
                });
        pumpUntil(() -> SocketClient.getInstance().isLoggedIn() && im.isOnline(MineTestSupport.VIP_USER)
                && !phrases.isEmpty());
    }

    @After
    public void tearDown() {
        SocketClient.getInstance().logout();
        im.stop();
        sendService.destroy();
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    @Test
    public void sayHiOnceThenAlreadyGreeted() throws Exception {
        UserPageActivity page = UserPageTest.page(UserPageTest.openPage(GIRL).get());

        page.helloView.performClick();
        StartTestSupport.waitForToast(page.getString(MineResources.StringIds.user_page_sayhi_suc));
        pumpUntil(() -> im.heldFor(GIRL).size() == 1);
        // A text (1001) tagged as a greeting (1001), one of the cached phrases.
        JSONObject greeting = im.heldFor(GIRL).get(0);
        assertEquals(String.valueOf(MineTestSupport.VIP_USER), greeting.getString("fromId"));
        assertEquals(1001, greeting.getIntValue("type"));
        assertEquals(1001, greeting.getIntValue("tag"));
        assertTrue(greeting.getString("text"), phrases.contains(greeting.getString("text")));
        assertTrue(YSDaoMaster.getInstance().queryLastSayHiByUserId(String.valueOf(GIRL)).getLastSayhiTime() > 0);

        page.helloView.performClick();
        StartTestSupport.waitForToast(page.getString(MineResources.StringIds.user_page_sayhi));
        assertEquals(1, im.heldFor(GIRL).size());
    }

    /**
     * Runs what the system would until done (at most 10 s): each recorded start of IMCoreService
     * goes to the service (created at the first), and the main looper runs.
     */
    private void pumpUntil(BooleanSupplier done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            List<Intent> started = new ArrayList<Intent>();
            Intent next;
            while ((next = shadowOf(StartTestSupport.application()).getNextStartedService()) != null) {
                started.add(next);
            }
            for (Intent intent : started) {
                if (IMCoreService.class.getName().equals(intent.getComponent().getClassName())) {
                    if (imService == null) {
                        imService = Robolectric.buildService(IMCoreService.class, intent).create();
                    } else {
                        imService.withIntent(intent);
                    }
                    imService.startCommand(0, ++startId);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
