package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.mine.ui.activity.ChooseFriendsConditionActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The partner conditions: an income range picked is saved by the stand-in as the user's
 * condition and shown in its row; a minimum above the maximum gets its toast and is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerConditionTest {

    private ChooseFriendsConditionActivity activity;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        activity = Robolectric.buildActivity(ChooseFriendsConditionActivity.class).setup().get();
        // Setup waits until the screen's conditions request has gone out, so the picks come after
        // its load.
        StartTestSupport.waitUntil(() -> !BackendStub.state().requests("partner_conditions").isEmpty(), 10000,
                "conditions asked for");
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    /**
     * The popup's columns take row indexes into incomes, not the texts. A text missing from the
     * array gives an index of -1.
     */
    private void pickIncome(List<String> incomes, String min, String max) {
        activity.findViewById(MineResources.Id2.search_monthly_profit_rl).performClick();
        // The latest popup is the one this click just showed.
        PopupWindow popup = shadowOf(StartTestSupport.application()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((NumberPicker) content.findViewWithTag("column1")).setValue(incomes.indexOf(min));
        ((NumberPicker) content.findViewWithTag("column2")).setValue(incomes.indexOf(max));
        content.findViewWithTag("confirm").performClick();
    }

    @Test
    public void incomeRangeIsSavedAndMinimumAboveMaximumRefused() {
        List<String> incomes = Arrays.asList(activity.getResources().getStringArray(MineResources.Array.incom_group));
        // A minimum above the maximum is refused at once: the toast is read without waiting, and
        // no save request exists.
        pickIncome(incomes, "8000", "3000");
        assertEquals(activity.getString(MineResources.StringIds.income_err), StartTestSupport.latestToastText());
        assertTrue(BackendStub.state().requests("partner_condition_save").isEmpty());

        pickIncome(incomes, "3000", "8000");
        StartTestSupport.waitForToast(activity.getString(MineResources.StringIds.alter_success));
        // The row shows the range followed by the income unit.
        assertEquals("3000-8000" + activity.getString(MineResources.StringIds.income_company),
                MineTestSupport.text(activity.findViewById(MineResources.Id2.search_monthly_profit_tv)));
        // The stub keeps a partner's range as a single "min-max" string under love.wage.
        assertEquals("3000-8000", BackendStub.state().user(MineTestSupport.PLAIN_USER)
                .getJSONObject("love").getString("wage"));
    }
}
