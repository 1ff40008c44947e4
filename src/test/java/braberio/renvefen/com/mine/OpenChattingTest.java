package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.mine.ui.activity.MineReleaseChattingActivity;
import braberio.renvefen.com.mine.ui.activity.OpenChattingActivity;
import braberio.renvefen.com.mine.ui.activity.OpenChattingConditionActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * A hostess opens the chat-hosting service: from the intro to the checklist, which the
 * stand-in's check_open_condition and her profile fill; with every condition met (a complete
 * profile, avatar, photos, bound phone) the open button counts down to the publish screen, and
 * without a bound phone it is not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenChattingTest {

    /** 林小雨, a seed hostess with an approved avatar, photos and a bound phone. */
    private static final long HOSTESS = 100001L;

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    /**
     * The stub is set up before its record is edited, and the sign-in comes after the edits, so
     * she signs in with the full profile.
     */
    @Test
    public void allConditionsMetLeadToThePublishScreen() throws Exception {
        // Her dating profile filled in all through (the seed leaves some of it out).
        StartTestSupport.setUp();
        BackendStub.state().user(HOSTESS).fluentPut("qq", "2468135").fluentPut("wx", "linxiaoyu")
                .fluentPut("profession", 3).fluentPut("wageMin", 5000).fluentPut("wageMax", 8000)
                .fluentPut("hasCar", 1).fluentPut("hasRoom", 1).fluentPut("datingPurpose", 1)
                .fluentPut("indulged", 1).fluentPut("meetPlace", 1);
        MineTestSupport.signIn(HOSTESS);
        OpenChattingConditionActivity conditions = openConditions();
        // The open button appearing shows that the checklist's answer is in.
        StartTestSupport.waitUntil(() -> conditions.openChattingText.getVisibility() == View.VISIBLE, 10000, "the checklist");
        // With every condition met, no tips are shown.
        assertEquals(View.GONE, conditions.tipsText.getVisibility());

        conditions.openChattingText.performClick();
        // Two seconds of main-looper time let the open button's countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        StartTestSupport.waitForStarted(MineReleaseChattingActivity.class);
        // The checklist finishes itself once the publish screen is started.
        assertEquals(true, conditions.isFinishing());
    }

    @Test
    public void withoutPhoneTheServiceIsNotOffered() throws Exception {
        MineTestSupport.signIn(HOSTESS);
        // With the bound phone removed, it is the only unmet condition.
        BackendStub.state().user(HOSTESS).remove("phoneMobile");
        OpenChattingConditionActivity conditions = openConditions();
        // The avatar row turns to met when the answer is in.
        StartTestSupport.waitUntil(() -> conditions.upIconIcon.getVisibility() == View.VISIBLE, 10000, "the checklist");
        // Only the phone row asks for action, and the tips replace the open button.
        assertEquals(View.VISIBLE, conditions.bindingPhoneText.getVisibility());
        assertEquals(View.VISIBLE, conditions.tipsText.getVisibility());
        assertEquals(View.GONE, conditions.openChattingText.getVisibility());
    }

    /** 我的主聊's intro, then its open button. */
    private static OpenChattingConditionActivity openConditions() {
        // The intro is built without extras, as a plain start.
        OpenChattingActivity intro = Robolectric.buildActivity(OpenChattingActivity.class).setup().get();
        intro.findViewById(MineResources.Id2.to_open_chatting).performClick();
        // Built from the intent that the open button recorded.
        return Robolectric.buildActivity(OpenChattingConditionActivity.class,
                StartTestSupport.waitForStarted(OpenChattingConditionActivity.class)).setup().get();
    }
}
