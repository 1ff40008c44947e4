package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.mine.ui.activity.DepositEditActivity;
import braberio.renvefen.com.mine.ui.activity.DepositManageActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Hosted messages: a text message is added from the add pop-up, edited from the list, hosting
 * is switched off and the message deleted, each reaching the stand-in; an empty text gets its
 * toast and is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositManageTest {

    private DepositManageActivity manage;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        // visible() attaches the window, so the RecyclerView lays out its rows.
        manage = Robolectric.buildActivity(DepositManageActivity.class).setup().visible().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    private JSONArray messages() {
        JSONArray messages = BackendStub.state().user(MineTestSupport.PLAIN_USER).getJSONArray("depositMsgs");
        // Before the first message is added the user has no depositMsgs, so an empty array is
        // returned instead.
        return messages != null ? messages : new JSONArray();
    }

    private int trustStatus() {
        // fastjson's getIntValue gives 0 while the field is absent, so 0 means hosting was never
        // switched.
        return BackendStub.state().user(MineTestSupport.PLAIN_USER).getIntValue("trustMsgStatus");
    }

    /** Builds the edit screen the app started and submits text from it. */
    private DepositEditActivity submitText(Intent started, String text) {
        // Built from the given intent, so its type and content extras reach the edit screen.
        DepositEditActivity edit = Robolectric.buildActivity(DepositEditActivity.class, started).setup().get();
        ((EditText) edit.findViewById(MineResources.Id2.text_edit)).setText(text);
        edit.findViewById(MineResources.Id2.submit_ll).performClick();
        return edit;
    }

    /** Taps the trailing icon of the first row and confirms the prompt. */
    private void tapFirstRowAndConfirm() {
        final RecyclerView list = (RecyclerView) manage.findViewById(MineResources.Id2.deposit_msg_recyc);
        // Waits for exactly one row; the edit and delete steps both act on the single message in
        // the first row.
        StartTestSupport.waitUntil(() -> list.getChildCount() == 1, 5000, "the message row");
        list.getChildAt(0).findViewById(MineResources.Id2.deposit_edit_status_iv).performClick();
        StartTestSupport.showingDialog().findViewById(ResourceIds.IdRes.textView20).performClick();
    }

    @Test
    public void textMessageIsAddedEditedSwitchedOffAndDeleted() {
        // Add: the pop-up's text kind opens the text screen.
        manage.findViewById(MineResources.Id2.add_msg_ll).performClick();
        // text_btn picks the text kind, which opens the text screen.
        StartTestSupport.showingDialog().findViewById(MineResources.Id2.text_btn).performClick();
        DepositEditActivity edit = submitText(StartTestSupport.waitForStarted(DepositEditActivity.class), "下班了，晚上聊");
        StartTestSupport.waitUntil(() -> messages().size() == 1, 5000, "the new message");
        assertEquals("下班了，晚上聊", messages().getJSONObject(0).getString("content"));
        // The text screen finishes after a successful save.
        StartTestSupport.waitUntil(edit::isFinishing, 5000, "the text screen to close");

        // Edit: the edit mode's icon on the row opens the text screen with the old text.
        manage.findViewById(MineResources.Id2.deposit_msg_edit_tv).performClick();
        // In edit mode the row's icon, once confirmed, starts the text screen with the old text in
        // its content extra.
        tapFirstRowAndConfirm();
        Intent started = StartTestSupport.waitForStarted(DepositEditActivity.class);
        assertEquals("下班了，晚上聊", started.getStringExtra("content"));
        submitText(started, "在忙，稍后回复你");
        StartTestSupport.waitUntil(() -> "在忙，稍后回复你".equals(messages().getJSONObject(0).getString("content")),
                5000, "the edited message");
        // The edit replaces the message in place, so there is still only one.
        assertEquals(1, messages().size());

        // Hosting on, then off again.
        manage.findViewById(MineResources.Id2.deposit_msg_sb).performClick();
        // Each tap on the switch flips hosting: the backend stores 1 for on and 2 for off.
        StartTestSupport.waitUntil(() -> trustStatus() == 1, 5000, "hosting on");
        manage.findViewById(MineResources.Id2.deposit_msg_sb).performClick();
        StartTestSupport.waitUntil(() -> trustStatus() == 2, 5000, "hosting off");

        // Delete.
        manage.findViewById(MineResources.Id2.deposit_edit_close_tv).performClick();
        // After leaving edit mode, delete mode reuses the same row icon and confirmation prompt.
        manage.findViewById(MineResources.Id2.deposit_msg_delete).performClick();
        tapFirstRowAndConfirm();
        StartTestSupport.waitUntil(() -> messages().isEmpty(), 5000, "the deletion");
    }

    @Test
    public void textIsAddedAfterTheScreenIsRecreated() {
        // A rotation rebuilds the text screen from its saved state before the user submits.
        ActivityController<DepositEditActivity> controller = Robolectric.buildActivity(DepositEditActivity.class,
                new Intent(manage, DepositEditActivity.class).putExtra("type", 0)).setup();
        // recreate() destroys the screen and rebuilds it from its saved state; type 0 is the text
        // kind, as in the empty-text test.
        DepositEditActivity edit = controller.recreate().get();
        ((EditText) edit.findViewById(MineResources.Id2.text_edit)).setText("下班了，晚上聊");
        edit.findViewById(MineResources.Id2.submit_ll).performClick();
        StartTestSupport.waitUntil(() -> messages().size() == 1, 5000, "the new message");
        assertEquals("下班了，晚上聊", messages().getJSONObject(0).getString("content"));
    }

    @Test
    public void emptyTextGetsItsToast() {
        // Spaces only count as empty: the toast appears and no message is stored.
        DepositEditActivity edit = submitText(new Intent(manage, DepositEditActivity.class).putExtra("type", 0), "  ");
        StartTestSupport.waitForToast(edit.getString(MineResources.StringIds.mine_deposit_msg_text_null));
        assertTrue(messages().isEmpty());
    }
}
