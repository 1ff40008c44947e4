package braberio.renvefen.com.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.find.ui.activity.SearchConditionActivity;
import braberio.renvefen.com.find.ui.activity.SearchResultActivity;
import braberio.renvefen.com.find.ui.fragment.FindFragment;
import braberio.renvefen.com.mine.MineTestSupport;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.StubRequest;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The search by conditions: conditions picked on SearchConditionActivity (opened from the
 * find tab's search row) are saved with the stand-in, and SearchResultActivity lists the users
 * the stand-in finds by them; a reversed income range gets its toast and is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchConditionTest {

    /** 王雪: the seed's only woman of 30, 163 cm, in Beijing. */
    private static final long BEIJING_WOMAN = 100004L;

    /**
     * JUnit runs this after every test, failed ones too, so StartTestSupport's teardown always
     * happens.
     */
    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    /** Turns the picker showing now to the given rows and confirms, as a user would. */
    private static void pick(int first, int second) {
        // Takes row indexes, not labels. The picker must already be open from the row click, or
        // the assertion fails.
        PopupWindow popup = shadowOf(StartTestSupport.application()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        ((NumberPicker) content.findViewWithTag("column1")).setValue(first);
        ((NumberPicker) content.findViewWithTag("column2")).setValue(second);
        content.findViewWithTag("confirm").performClick();
    }

    /** The screen once the user's kept condition has been asked for and shown. */
    private static SearchConditionActivity shown(SearchConditionActivity activity) {
        // The income text stays empty until the kept condition has arrived, so a non-empty text
        // marks the screen as loaded. The wait gives up after 10 s.
        StartTestSupport.waitUntil(() -> activity.incomeText.getText().length() > 0, 10000, "the condition shown");
        return activity;
    }

    @Test
    public void conditionsPickedFindOnlyTheMatchingUsers() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        // The user's own database, which the login opens (the results are kept there).
        YSDaoMaster.getInstance().initDao(StartTestSupport.application(), String.valueOf(MineTestSupport.PLAIN_USER));
        // A bare FragmentActivity hosts FindFragment, so only the fragment's search row is
        // exercised.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment find = new FindFragment();
        // commitNow creates the fragment's view at once, so the click on the next line finds the
        // row.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        find.getView().findViewById(R.id.find_search_rl).performClick();
        // Robolectric only records the started intent, so the screen is built here from that
        // intent.
        SearchConditionActivity activity = shown(Robolectric.buildActivity(SearchConditionActivity.class,
                StartTestSupport.waitForStarted(SearchConditionActivity.class)).setup().get());

        // Without VIP the income row is locked: it opens the VIP page.
        activity.findViewById(R.id.income_rl).performClick();
        // The test checks only that the VIP page was started. The condition screen stays the one
        // under test.
        StartTestSupport.waitForStarted("braberio.renvefen.com.mine.ui.activity.OpenVipActivity");

        // A man picks from the lists for women: age 30, height 163, and Beijing (the first rows
        // of the place picker).
        List<String> ages = Arrays.asList(activity.getResources().getStringArray(R.array.boy_age_group));
        activity.findViewById(R.id.age_rl).performClick();
        // Rows are looked up by label, so reordering the string array still picks 30. The second
        // column stays at row 0.
        pick(ages.indexOf("30"), 0);
        List<String> heights = Arrays.asList(activity.getResources().getStringArray(R.array.girl_height_group));
        activity.findViewById(R.id.height_rl).performClick();
        pick(heights.indexOf("163"), 0);
        activity.findViewById(R.id.city_rl).performClick();
        // Row 0 in both columns gives the place shown below as 北京市 北京市.
        pick(0, 0);
        assertEquals("30" + activity.getString(R.string.age_company), activity.ageText.getText().toString());
        assertEquals("北京市 北京市", activity.cityText.getText().toString());

        activity.findViewById(R.id.search_btn).performClick();
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class,
                StartTestSupport.waitForStarted(SearchResultActivity.class)).setup().get();
        final RecyclerView list = result.recyclerView;
        // The adapter is set only once the search answer arrives.
        StartTestSupport.waitUntil(() -> list.getAdapter() != null, 10000, "the result list");

        // The condition is checked twice: as kept on the user in BackendStub's state, and as the
        // parameters of the first search_result request.
        JSONObject kept = BackendStub.state().user(MineTestSupport.PLAIN_USER).getJSONObject("searchCondition");
        assertEquals("30", kept.getString("age"));
        assertEquals("163", kept.getString("height"));
        // The city is kept as the number 1101 and sent as the text "1101".
        assertEquals(1101, kept.getIntValue("city"));
        StubRequest search = BackendStub.state().requests("search_result").get(0);
        assertEquals("30", search.param("a1"));
        assertEquals("163", search.param("a33"));
        assertEquals("1101", search.param("a9"));
        assertEquals("11", search.param("a67"));

        // Of the seed's five women only she meets them all.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = (TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.search_item_nickName);
        assertTrue(name.getText().toString().contains(BackendStub.state().user(BEIJING_WOMAN).getString("nickName")));
    }

    @Test
    public void incomeMinimumAboveMaximumGetsTheToastAndIsNotSent() throws Exception {
        // A VIP whose privileges let him pick incomes (role 1004).
        BackendStub.start();
        // This is added before signing in and before the screen is built.
        BackendStub.state().config().getJSONArray("vipRoles")
                .add(new JSONObject().fluentPut("roleCode", 1004).fluentPut("num", -1));
        MineTestSupport.signIn(MineTestSupport.VIP_USER);
        SearchConditionActivity activity = shown(
                Robolectric.buildActivity(SearchConditionActivity.class).setup().get());
        // This is the text before the reversed pick, kept to show that the pick left it unchanged.
        String before = activity.incomeText.getText().toString();

        List<String> incomes = Arrays.asList(activity.getResources().getStringArray(R.array.incom_group));
        activity.findViewById(R.id.income_rl).performClick();
        // First column 8000, second column 3000: the minimum is above the maximum.
        pick(incomes.indexOf("8000"), incomes.indexOf("3000"));
        assertEquals(activity.getString(R.string.income_err), StartTestSupport.latestToastText());
        assertEquals(before, activity.incomeText.getText().toString());

        // The search still goes ahead after the toast.
        activity.findViewById(R.id.search_btn).performClick();
        StartTestSupport.waitForStarted(SearchResultActivity.class);
        List<StubRequest> saves = BackendStub.state().requests("search_condition_save");
        assertFalse(saves.isEmpty());
        // a85 is absent from the first save, so the reversed range was never sent.
        assertNull(saves.get(0).param("a85"));
    }
}
