package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.uibase.ui.TitleBarCommon;
import braberio.renvefen.com.mine.ui.activity.AlterDescribeActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The self-description: a new one is saved by the stand-in, waiting for review; a blank one
 * gets its toast and is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AlterDescribeTest {

    private AlterDescribeActivity activity;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        // A fresh activity for each test, built after sign-in so it reads the signed-in user.
        activity = Robolectric.buildActivity(AlterDescribeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    private void save(String text) {
        ((EditText) activity.findViewById(MineResources.Id2.myself_describe)).setText(text);
        ((TitleBarCommon) activity.findViewById(ResourceIds.IdRes.head_common_layout)).getIvRight().performClick();
    }

    @Test
    public void describeIsSavedForReview() {
        // Spaces alone count as blank, so this is refused like an empty text and nothing is sent.
        save("   ");
        assertEquals(activity.getString(MineResources.StringIds.describe_warr), StartTestSupport.latestToastText());
        assertTrue(BackendStub.state().requests("user_preference_save").isEmpty());

        save("周末喜欢去爬山");
        // The save completes asynchronously, so the toast is awaited before the backend record is
        // checked.
        StartTestSupport.waitForToast(activity.getString(MineResources.StringIds.alter_describe_success));
        assertEquals("周末喜欢去爬山", BackendStub.state().user(MineTestSupport.PLAIN_USER).getString("describe"));
        // A d1Status of 2 is the waiting-for-review state the class comment names.
        assertEquals(2, BackendStub.state().user(MineTestSupport.PLAIN_USER).getIntValue("d1Status"));
        assertTrue(activity.isFinishing());
    }
}
