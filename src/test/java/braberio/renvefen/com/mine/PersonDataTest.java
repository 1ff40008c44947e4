package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.mine.ui.activity.PersonDateActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The profile details: age, place and income chosen with the pickers are saved by the
 * stand-in and shown in their rows; an income whose minimum is above its maximum gets its toast
 * and is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonDataTest {

    private PersonDateActivity activity;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        activity = Robolectric.buildActivity(PersonDateActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    /** Turns the picker that is showing to the given rows and confirms. */
    private void pick(int first, int second) {
        // The row click must have shown a picker; the assertion fails at once if none is showing.
        PopupWindow popup = shadowOf(StartTestSupport.application()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        ((NumberPicker) content.findViewWithTag("column1")).setValue(first);
        ((NumberPicker) content.findViewWithTag("column2")).setValue(second);
        content.findViewWithTag("confirm").performClick();
    }

    private JSONObject standInUser() {
        return BackendStub.state().user(MineTestSupport.PLAIN_USER);
    }

    @Test
    public void ageAndPlaceArePickedAndSaved() {
        List<String> ages = Arrays.asList(activity.getResources().getStringArray(R.array.age));
        activity.findViewById(R.id.data_age_rl).performClick();
        // The age picker's second column is set to 0.
        pick(ages.indexOf("30"), 0);
        StartTestSupport.waitForToast(activity.getString(R.string.alter_success));
        assertEquals("30" + activity.getString(R.string.age_company), MineTestSupport.text(activity.findViewById(R.id.age_tv)));
        assertEquals(30, standInUser().getIntValue("age"));

        // The first row of the province column is the first province of the app's list; its
        // first city is picked.
        activity.findViewById(R.id.data_address_rl).performClick();
        pick(0, 0);
        // The row changes when the app has the stand-in's answer (the stand-in saves before it
        // answers), so the row is waited for, not the stand-in.
        StartTestSupport.waitUntil(() -> "北京市 北京市".equals(MineTestSupport.text(activity.findViewById(R.id.address_tv))),
                10000, "the place shown");
        // The same city code reaches the stub and the signed-in session, so other screens read the
        // new one.
        assertEquals(1101, standInUser().getIntValue("city"));
        assertEquals(11, standInUser().getIntValue("province"));
        assertEquals(Integer.valueOf(1101), UserSession.getInstance().getUserInfo().getCity());
    }

    @Test
    public void incomeRangeIsSavedAndMinimumAboveMaximumRefused() {
        List<String> incomes = Arrays.asList(activity.getResources().getStringArray(R.array.incom_group));
        activity.findViewById(R.id.data_income_rl).performClick();
        // Refused without a request: the toast is read at once, and user_preference_save was never
        // sent.
        pick(incomes.indexOf("5000"), incomes.indexOf("3000"));
        assertEquals(activity.getString(R.string.income_err), StartTestSupport.latestToastText());
        assertTrue(BackendStub.state().requests("user_preference_save").isEmpty());

        // The picker is opened again for the second pick.
        activity.findViewById(R.id.data_income_rl).performClick();
        pick(incomes.indexOf("3000"), incomes.indexOf("5000"));
        StartTestSupport.waitForToast(activity.getString(R.string.alter_success));
        assertEquals("3000-5000" + activity.getString(R.string.income_company),
                MineTestSupport.text(activity.findViewById(R.id.income_tv)));
        // Here the stub keeps the range as two numbers, unlike the partner condition's single
        // string.
        assertEquals(3000, standInUser().getIntValue("wageMin"));
        assertEquals(5000, standInUser().getIntValue("wageMax"));
    }
}
