package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.mine.ui.UserBasicDataFragment;
import braberio.renvefen.com.mine.ui.UserPageActivity;
import braberio.renvefen.com.mine.ui.activity.UserPagerActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * J18 and J19, another user's page as the lists open it (UserPagerActivity.openUserPager through
 * the route table): a VIP man looks at 陈美琳 and likes her.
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
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    /** Opens the page of userId and waits until it shows the details and its two tabs. */
    static ActivityController<UserPagerActivity> openPage(final long userId) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        UserPagerActivity.openUserPager(list, String.valueOf(userId), "");
        Intent intent = StartTestSupport.waitForStarted(UserPagerActivity.class);
        ActivityController<UserPagerActivity> controller = Robolectric.buildActivity(UserPagerActivity.class, intent).setup();
        final UserPagerActivity activity = controller.get();
        StartTestSupport.waitUntil(() -> page(activity).userName.getText().length() > 0
                && basicData(activity) != null, 10000, "the user page");
        return controller;
    }

    static UserPageActivity page(UserPagerActivity activity) {
        return (UserPageActivity) activity.getSupportFragmentManager().findFragmentById(MineResources.Id2.user_pager_container);
    }

    private static UserBasicDataFragment basicData(UserPagerActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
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
        assertEquals(String.valueOf(GIRL), BackendStub.state().requests("personal_details")
                .get(BackendStub.state().requests("personal_details").size() - 1).param("p2"));
    }

    @Test
    public void likeIsKeptASecondLikeGetsTheServersAnswerAndATapTakesItBack() {
        // Two pages of her, the first one left in the back stack.
        ActivityController<UserPagerActivity> first = openPage(GIRL);
        first.pause();
        UserPagerActivity second = openPage(GIRL).get();
        UserPageActivity firstPage = page(first.get());
        assertEquals("喜欢", MineTestSupport.text(firstPage.loveTv));

        firstPage.loveTv.performClick();
        StartTestSupport.waitUntil(() -> "已喜欢".equals(MineTestSupport.text(firstPage.loveTv)), 10000, "the like");
        JSONArray likedBy = BackendStub.state().user(GIRL).getJSONArray("likedBy");
        assertEquals(MineTestSupport.VIP_USER, likedBy.getJSONObject(0).getLongValue("userId"));
        assertEquals("1", MineTestSupport.text(firstPage.userLoveTv));

        // The second page still offers the like; the stand-in refuses it and the app shows why.
        page(second).loveTv.performClick();
        StartTestSupport.waitForToast("你已经喜欢过TA了");
        assertEquals("喜欢", MineTestSupport.text(page(second).loveTv));
        assertEquals(1, BackendStub.state().user(GIRL).getJSONArray("likedBy").size());

        // A second tap on the first page takes the like back.
        firstPage.loveTv.performClick();
        StartTestSupport.waitUntil(() -> BackendStub.state().user(GIRL).getJSONArray("likedBy").isEmpty(), 10000, "the unlike");
        StartTestSupport.waitUntil(() -> "0".equals(MineTestSupport.text(firstPage.userLoveTv)), 10000, "the count");
    }

    @Test
    public void pageOfAnAccountThatIsGoneSaysSoAndCloses() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        UserPagerActivity.openUserPager(list, "199999", "");
        UserPagerActivity activity = Robolectric.buildActivity(UserPagerActivity.class,
                StartTestSupport.waitForStarted(UserPagerActivity.class)).setup().get();
        StartTestSupport.waitForToast("此用户已注销");
        assertTrue(activity.isFinishing());
    }
}
