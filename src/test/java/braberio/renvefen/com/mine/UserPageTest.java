package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.media.VideoPlayerDialog;
import braberio.renvefen.com.mine.ui.UserBasicDataFragment;
import braberio.renvefen.com.mine.ui.SimiDateFragment;
import braberio.renvefen.com.mine.ui.UserPageActivity;
import braberio.renvefen.com.mine.ui.activity.UserPagerActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.StubFile;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Another user's page as the lists open it (UserPagerActivity.openUserPager through
 * the route table): a VIP man looks at 陈美琳, plays her video intro and likes her.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

    /** 陈美琳: 22, 四川省 成都市, three photos; the VIP man has not liked her. */
    private static final long GIRL = 100003L;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.VIP_USER);
        // The login opens the user's database.
        YSDaoMaster.getInstance().initDao(StartTestSupport.application(), "userpage" + System.nanoTime());
    }

    @After
    public void tearDown() {
        // The database is closed before the shared teardown.
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    /** Opens the page of userId and waits until it shows the details and its two tabs. */
    static ActivityController<UserPagerActivity> openPage(final long userId) {
        // openUserPager needs a starting Activity. The intent it starts is captured and built into
        // the real page.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        UserPagerActivity.openUserPager(list, String.valueOf(userId), "");
        Intent intent = StartTestSupport.waitForStarted(UserPagerActivity.class);
        ActivityController<UserPagerActivity> controller = Robolectric.buildActivity(UserPagerActivity.class, intent).setup();
        final UserPagerActivity activity = controller.get();
        // Both the name and the basic-data fragment's view must be present, because the tests read
        // them; otherwise this gives up after 10000 ms.
        StartTestSupport.waitUntil(() -> page(activity).userName.getText().length() > 0
                && basicData(activity) != null, 10000, "the user page");
        return controller;
    }

    static UserPageActivity page(UserPagerActivity activity) {
        return (UserPageActivity) activity.getSupportFragmentManager().findFragmentById(MineResources.Id2.user_pager_container);
    }

    private static UserBasicDataFragment basicData(UserPagerActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a fragment whose view exists counts, since its text views are read.
            if (fragment instanceof UserBasicDataFragment && fragment.getView() != null) {
                return (UserBasicDataFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void pageShowsNameAgeCityAndPhotos() {
        UserPagerActivity activity = openPage(GIRL).get();
        UserPageActivity page = page(activity);

        assertTrue(MineTestSupport.text(page.userName), MineTestSupport.text(page.userName).contains("陈美琳"));
        UserBasicDataFragment basic = basicData(activity);
        assertEquals("22" + activity.getString(MineResources.StringIds.age_company), MineTestSupport.text(basic.ageText));
        assertEquals("四川省 成都市", MineTestSupport.text(basic.addressText));
        assertEquals(3, page.personAlbum.getAdapter().getItemCount());
        // The last personal_details request is checked, because opening the page may ask more than
        // once. Its p2 carries her id.
        assertEquals(String.valueOf(GIRL), BackendStub.state().requests("personal_details")
                .get(BackendStub.state().requests("personal_details").size() - 1).param("p2"));
    }

    @Test
    public void likeIsKeptASecondLikeGetsTheServersAnswerAndATapTakesItBack() {
        // Two pages of her, the first one left in the back stack.
        ActivityController<UserPagerActivity> first = openPage(GIRL);
        // Pausing the first page leaves it behind the second, as when one page is opened over
        // another.
        first.pause();
        UserPagerActivity second = openPage(GIRL).get();
        UserPageActivity firstPage = page(first.get());
        // Both pages start unliked.
        assertEquals("喜欢", MineTestSupport.text(firstPage.loveTv));

        firstPage.loveTv.performClick();
        StartTestSupport.waitUntil(() -> "已喜欢".equals(MineTestSupport.text(firstPage.loveTv)), 10000, "the like");
        JSONArray likedBy = BackendStub.state().user(GIRL).getJSONArray("likedBy");
        assertEquals(MineTestSupport.VIP_USER, likedBy.getJSONObject(0).getLongValue("userId"));
        assertEquals("1", MineTestSupport.text(firstPage.userLoveTv));

        // The second page still offers the like; the stand-in refuses it and the app shows why.
        page(second).loveTv.performClick();
        // The second page never saw the like, so it still offers it. The backend's refusal leaves
        // its text at "喜欢", and the like count at one.
        StartTestSupport.waitForToast("你已经喜欢过TA了");
        assertEquals("喜欢", MineTestSupport.text(page(second).loveTv));
        assertEquals(1, BackendStub.state().user(GIRL).getJSONArray("likedBy").size());

        // A second tap on the first page takes the like back.
        firstPage.loveTv.performClick();
        // Taking the like back empties likedBy, and the shown count returns to "0".
        StartTestSupport.waitUntil(() -> BackendStub.state().user(GIRL).getJSONArray("likedBy").isEmpty(), 10000, "the unlike");
        StartTestSupport.waitUntil(() -> "0".equals(MineTestSupport.text(firstPage.userLoveTv)), 10000, "the count");
    }

    @Test
    public void videoIntroPlaysInTheDialogOnceTheViewIsConfirmed() throws Exception {
        // She has a video intro on the stand-in; the VIP man's package lets him see three a day.
        BackendStub.state().config().getJSONArray("vipRoles").add(new JSONObject().fluentPut("roleCode", 1015).fluentPut("num", 3));
        MineTestSupport.signIn(MineTestSupport.VIP_USER);
        String path = "/files/video/100003-2.mp4";
        // The file holds 8 bytes, so a downloaded length of 8 below means the whole video arrived.
        BackendStub.state().putFile(path, new StubFile(path, "video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}));
        BackendStub.state().user(GIRL).put("video", new JSONObject().fluentPut("url", BackendStub.state().url(path))
                .fluentPut("coverImg", "").fluentPut("timeLength", 8).fluentPut("status", 1));
        UserPagerActivity activity = openPage(GIRL).get();
        SimiDateFragment simi = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The loop keeps the last SimiDateFragment found. If there is none, simi stays null
            // and the next line throws.
            simi = fragment instanceof SimiDateFragment ? (SimiDateFragment) fragment : simi;
        }
        assertEquals(View.VISIBLE, simi.playVideoLayout.getVisibility());

        simi.playVideoLayout.performClick();
        // The tap on textView20 in the dialog confirms the view; only after it does the video
        // download start.
        StartTestSupport.showingDialog().findViewById(ResourceIds.IdRes.textView20).performClick();
        // The video is saved under the last segment of its URL path, in the app's external files
        // directory.
        File played = new File(activity.getExternalFilesDir(null), "100003-2.mp4");
        StartTestSupport.waitUntil(() -> played.length() == 8, 10000, "the video");
        Dialog player = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The last VideoPlayerDialog shown is the one checked.
            player = dialog instanceof VideoPlayerDialog ? dialog : player;
        }
        assertTrue(player.isShowing());
        assertEquals(played.getPath(), shadowOf((VideoView) player.findViewById(ResourceIds.IdRes.dcp_videoplayview)).getVideoPath());
    }

    @Test
    public void pageOfAnAccountThatIsGoneSaysSoAndCloses() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // "199999" has no account on the backend. The page reports that with a toast and closes.
        UserPagerActivity.openUserPager(list, "199999", "");
        UserPagerActivity activity = Robolectric.buildActivity(UserPagerActivity.class,
                StartTestSupport.waitForStarted(UserPagerActivity.class)).setup().get();
        StartTestSupport.waitForToast("此用户已注销");
        assertTrue(activity.isFinishing());
    }
}
