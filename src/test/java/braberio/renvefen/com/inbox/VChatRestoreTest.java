package braberio.renvefen.com.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.daobase.db.entity.VChatRecordEnity;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.VChatManager;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.VChatRequestStartChatRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The paid chat's timers after a restart: a man's chat that was running when the app went
 * away is in the database; the main screen's start (VChatManager registered, unfinished chats
 * restored) charges the minutes missed since the last charge, takes up the heartbeat with her and
 * goes on charging each minute.
 */
@RunWith(RobolectricTestRunner.class)
public class VChatRestoreTest {

    private static final long MAN = StartTestSupport.SEED_USER_ID;
    private static final long HOSTESS = 100001L;
    private static final String HOSTESS_PASSWORD = "yu2468";
    /** Her price, the stand-in's default. */
    private static final int PRICE = 10;

    private VChatTestSupport im;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        im = new VChatTestSupport();
    }

    @After
    public void tearDown() {
        im.tearDown();
    }

    @Test
    public void unfinishedChatIsChargedAndKeptAliveOnStart() throws Exception {
        BackendStub.state().user(MAN).put("diamonds", 100L);
        Intent main = im.accountLogIn(StartTestSupport.SEED_ACCOUNT, StartTestSupport.SEED_PASSWORD);
        im.peerLogIn(HOSTESS, HOSTESS_PASSWORD);
        // The chat as the last run left it: started on the stand-in (first minute charged) and
        // recorded as VChatManager records it, last charged 150 s ago.
        long recordId = startChatOnStandIn();
        assertEquals(100L - PRICE, diamonds());
        long now = new Date().getTime();
        // The record says the chat started 200 s ago by the wall clock. The last charge time set
        // just below is what the restore counts missed minutes from.
        YSDaoMaster.getInstance().insertVChatRecord(new VChatRecordEnity(HOSTESS, recordId, now - 200000L, PRICE,
                SystemClock.elapsedRealtime(), 1, 0));
        YSDaoMaster.getInstance().updateVChatRecordLastDeductionTime(now - 150000L, recordId);

        im.startMain(main, MAN);

        // Two whole minutes missed: charged at once; the heartbeat goes to her.
        im.pumpUntil(() -> BackendStub.state().requests("vchat_deduction").size() == 2 && diamonds() == 100L - 3 * PRICE);
        im.pumpUntil(() -> !im.commands(MAN, 6009).isEmpty());
        assertEquals(String.valueOf(HOSTESS), im.commands(MAN, 6009).get(0).getString("toId"));
        assertTrue(VChatManager.getInstance().isInSession(HOSTESS));

        // The rest of the third minute (30 s), with her heartbeat answering his.
        final int beats = im.commands(HOSTESS, 6009).size();
        // This is one heartbeat period of 20 s, and her answer comes back within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        im.pumpUntil(() -> im.commands(HOSTESS, 6009).size() > beats);
        // 20 + 11 = 31 s passes the 30 s left of the third minute, so its charge falls due: 70 -
        // 10 = 60, which is 100 - 4 × PRICE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        im.pumpUntil(() -> BackendStub.state().requests("vchat_deduction").size() == 3 && diamonds() == 100L - 4 * PRICE);
        // She is still in session after the charge, so the restored chat was kept going, not
        // dropped.
        assertTrue(VChatManager.getInstance().isInSession(HOSTESS));
    }

    /** The man's pre-check and start of a chat with her, as his app sends them; the record id. */
    private long startChatOnStandIn() throws Exception {
        // This holder lets the nested callback set the id, which is read here once the pump has
        // seen it.
        final AtomicLong recordId = new AtomicLong();
        HashMap<String, String> target = new HashMap<String, String>();
        target.put("", String.valueOf(HOSTESS));
        NetworkManager.getInstance().request("test", new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("vchat_pre_check"), 2, target),
                new BaseRspCallback<VChatRequestStartChatRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(VChatRequestStartChatRsp response, int id) {
                        HashMap<String, String> session = new HashMap<String, String>();
                        session.put("", String.valueOf(HOSTESS));
                        NetworkManager.getInstance().request("test", new NetWorkRequetParams(
                                UrlManager.getInstance().getServiceUrl("vchat_request_start_chat"), 2, session),
                                new BaseRspCallback<VChatRequestStartChatRsp>(new FastJsonParser()) {
                                    @Override
                                    public void onResponse(VChatRequestStartChatRsp started, int id) {
                                        recordId.set(started.getBody().getId());
                                    }
                                });
                    }
                });
        // Both requests answer asynchronously, and an id of 0 means the start has not answered
        // yet.
        im.pumpUntil(() -> recordId.get() > 0);
        return recordId.get();
    }

    private static long diamonds() {
        return BackendStub.state().user(MAN).getLongValue("diamonds");
    }
}
