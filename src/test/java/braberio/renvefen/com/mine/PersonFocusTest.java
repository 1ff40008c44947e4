package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.mine.ui.activity.PersonFocusActivity;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Who visited and who liked me: a VIP member sees the full list of the people the stand-in
 * knows; without the VIP role the screen shows the count, the blurred portraits and the VIP
 * prompt, which opens the VIP screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonFocusTest {

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    /** Opens the screen as the Mine rows do and lets its delayed first load run. */
    private PersonFocusActivity open(String type, int count) {
        // A bare Activity is the caller, as the Mine rows would be.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        // type "2" is the likes list and "1" the visitors list in these tests. count is passed
        // through to the screen.
        PersonFocusActivity.startPersonFocus(mine, type, count);
        PersonFocusActivity activity = Robolectric.buildActivity(PersonFocusActivity.class,
                StartTestSupport.waitForStarted(PersonFocusActivity.class)).setup().get();
        // 600 ms of main-looper time must cover the screen's delay before its first load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity;
    }

    private static int items(Activity activity, int listId) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        // A missing adapter counts as no items.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void vipMemberSeesWhoLikedHim() throws Exception {
        MineTestSupport.signIn(MineTestSupport.VIP_USER);
        final PersonFocusActivity activity = open("2", 2);

        assertEquals(View.VISIBLE, activity.findViewById(MineResources.Id2.pff_vip_out_rl).getVisibility());
        // Two rows and the footer.
        StartTestSupport.waitUntil(() -> items(activity, MineResources.Id2.recyclerView) == 3, 10000, "likes listed");
        RecyclerView list = (RecyclerView) activity.findViewById(MineResources.Id2.recyclerView);
        // Robolectric lays nothing out by itself. Measuring with unspecified specs and laying out
        // at 1080x1920 creates the children that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Newest first: 林小雨 liked him today, 苏晴 three days ago.
        assertEquals("林小雨", MineTestSupport.text(list.getChildAt(0).findViewById(MineResources.Id2.nickname_tv)));
        assertEquals("苏晴", MineTestSupport.text(list.getChildAt(1).findViewById(MineResources.Id2.nickname_tv)));
    }

    @Test
    public void withoutVipVisitorsAreBlurredWithVipPrompt() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        final PersonFocusActivity activity = open("1", 2);

        assertEquals(View.VISIBLE, activity.findViewById(MineResources.Id2.pff_no_vip_out_sv).getVisibility());
        // INVISIBLE rather than GONE: the VIP layout keeps its space.
        assertEquals(View.INVISIBLE, activity.findViewById(MineResources.Id2.pff_vip_out_rl).getVisibility());
        // The count shown is the one passed to open.
        assertEquals("2", MineTestSupport.text(activity.findViewById(MineResources.Id2.focusI_visitor_count)));
        // Two blurred portraits, with no footer counted here.
        StartTestSupport.waitUntil(() -> items(activity, MineResources.Id2.focusI_recyclerView) == 2, 10000,
                "blurred visitors");

        activity.findViewById(MineResources.Id2.focusI_openVip).performClick();
        StartTestSupport.waitForStarted("braberio.renvefen.com.mine.ui.activity.OpenVipActivity");
    }
}
