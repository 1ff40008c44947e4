package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.SendGiftRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.ui.activity.MineGiftActivity;
import braberio.renvefen.com.mine.ui.deposit.ReceiverGiftFragment;
import braberio.renvefen.com.mine.ui.deposit.SendGiftFragment;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * My gifts: three coffees the seed man sends (gift_send_v2, as the chat's gift dialog sends
 * them) show in his sent list with the count, and in the receiver's received list with the sender,
 * the count and the charm; his own received list, empty, shows its empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class MineGiftTest {

    /** The seed woman (林小雨) the gift goes to. */
    private static final long WOMAN = 100001L;
    /** 咖啡: 10 diamonds, 10 charm. */
    private static final int COFFEE = 1003;

    /**
     * Kept so that the user switch and tearDown can destroy the open screen.
     */
    private ActivityController<MineGiftActivity> controller;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        // 100 diamonds cover three coffees at 10 each, which is 30.
        BackendStub.state().user(MineTestSupport.PLAIN_USER).put("diamonds", 100L);
        // The gifts are sent before any screen opens, so both lists load with them already there.
        sendCoffees(3);
    }

    @After
    public void tearDown() {
        // This is null if a test failed before opening a screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        StartTestSupport.tearDown();
    }

    @Test
    public void sentGiftIsInSendersSentListAndReceiversReceivedList() {
        MineGiftActivity mine = open();
        final ReceiverGiftFragment ownReceived = fragment(mine, ReceiverGiftFragment.class);
        // The sender has received nothing, so his received list shows the empty view and hides the
        // refresh layout.
        StartTestSupport.waitUntil(() -> ownReceived.noDataView.getVisibility() == View.VISIBLE, 10000,
                "the empty received list");
        assertEquals(View.GONE, ownReceived.refreshLayout.getVisibility());

        // The received list is found without a click, and the sent list needs the send_gift_tv
        // click.
        mine.findViewById(MineResources.Id2.send_gift_tv).performClick();
        SendGiftFragment sent = fragment(mine, SendGiftFragment.class);
        // Three coffees make a single row ("咖啡 x3"), and the count text reads 3.
        View row = firstRow(sent.recyclerView, sent.getView(), "送出礼物：3");
        assertEquals("林小雨", MineTestSupport.text(row.findViewById(MineResources.Id2.user_name_tv)));
        assertEquals("咖啡 x3", MineTestSupport.text(row.findViewById(MineResources.Id2.gift_price_tv)));
        // The sent list hides the chat button, while the receiver's row below shows it.
        assertEquals(View.GONE, row.findViewById(MineResources.Id2.gift_toChat_tv).getVisibility());
        // Destroyed before the switch, so only one screen is live and controller can take the next
        // one.
        controller.pause().stop().destroy();

        // The receiver signs in on the same stub, so the gifts sent in setUp are in her list.
        StartTestSupport.loggedInAs(WOMAN);
        mine = open();
        ReceiverGiftFragment received = fragment(mine, ReceiverGiftFragment.class);
        row = firstRow(received.recyclerView, received.getView(), "收到礼物：3");
        // Each coffee gives 10 charm, so 3 x 10 = 30.
        assertEquals("魅力值：30", MineTestSupport.text(received.getView().findViewById(MineResources.Id2.charm_value_tv)));
        assertEquals("周俊", MineTestSupport.text(row.findViewById(MineResources.Id2.user_name_tv)));
        assertEquals("咖啡 x3", MineTestSupport.text(row.findViewById(MineResources.Id2.gift_price_tv)));
        assertEquals("魅力值+30", MineTestSupport.text(row.findViewById(MineResources.Id2.gift_charms_tv)));
        assertEquals(View.VISIBLE, row.findViewById(MineResources.Id2.gift_toChat_tv).getVisibility());
    }

    /** Sends count coffees from the signed-in user to WOMAN with the request the gift dialog makes. */
    private static void sendCoffees(int count) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a77", "" + WOMAN);
        params.put("a246", "" + COFFEE);
        // The count goes as a string in a247.
        params.put("a247", count + "");
        final AtomicBoolean sent = new AtomicBoolean();
        NetworkManager.getInstance().request("gift-test", new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("gift_send_v2"), 2, params),
                new BaseRspCallback<SendGiftRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(SendGiftRsp response, int id) {
                        super.onResponse(response, id);
                        // A reply that is not a success fails the test here.
                        assertTrue(response.isSucc());
                        sent.set(true);
                    }
                });
        // This blocks until the reply arrives, for up to 10 s.
        StartTestSupport.waitUntil(sent::get, 10000, "the gift send");
    }

    private MineGiftActivity open() {
        controller = Robolectric.buildActivity(MineGiftActivity.class).setup();
        return controller.get();
    }

    /** The fragment of type the screen shows, once its transaction ran. */
    private static <T extends Fragment> T fragment(final MineGiftActivity mine, final Class<T> type) {
        // An array slot lets the lambda hand back what it found.
        final Object[] found = new Object[1];
        StartTestSupport.waitUntil(() -> {
            for (Fragment shown : mine.getSupportFragmentManager().getFragments()) {
                // Only a fragment with a view counts, since the rows and texts are looked up in
                // it. If several match, the last one wins.
                if (type.isInstance(shown) && shown.getView() != null) {
                    found[0] = shown;
                }
            }
            return found[0] != null;
        }, 5000, type.getSimpleName());
        return type.cast(found[0]);
    }

    /**
     * Waits until the fragment shows the count text and a one-row list, and returns the row.
     */
    private static View firstRow(final LoadMoreRecyclerView list, final View fragmentView, final String count) {
        // Both counts are checked, because the adapter can hold the row before it is laid out as a
        // child.
        StartTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1
                && count.equals(MineTestSupport.text(fragmentView.findViewById(MineResources.Id2.gift_num_tv))),
                10000, count);
        return list.getChildAt(0);
    }
}
