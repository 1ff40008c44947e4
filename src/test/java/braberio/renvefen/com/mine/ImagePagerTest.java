package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlbumInfoRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.photoview.activity.ImageDetailFragment;
import braberio.renvefen.com.mine.photoview.activity.ImagePagerActivity;
import braberio.renvefen.com.mine.ui.UserPageActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Photos full screen: a tap on a photo of another user's page opens the pager at it and a
 * swipe moves on to the next; on one's own album the photo shown can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerTest {

    /** 陈美琳, three photos. */
    private static final long GIRL = 100003L;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.VIP_USER);
        // signIn resets the app, so the database is opened after it. The nanoTime suffix gives
        // each test its own database file.
        YSDaoMaster.getInstance().initDao(StartTestSupport.application(), "imagepager" + System.nanoTime());
    }

    @After
    public void tearDown() {
        // The database is closed before the reset in tearDown, as the counterpart of initDao in
        // setUp.
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    private static String indicator(ImagePagerActivity pager) {
        return MineTestSupport.text(pager.findViewById(MineResources.Id2.indicator));
    }

    @Test
    public void tapOnAPhotoOpensThePagerAndASwipeShowsTheNext() {
        final UserPageActivity page = UserPageTest.page(UserPageTest.openPage(GIRL).get());
        // The album fills after a network reply. A touch before it has children would hit nothing.
        StartTestSupport.waitUntil(() -> page.personAlbum.getChildCount() > 0, 10000, "the photos");

        // A tap on the first photo.
        View first = page.personAlbum.getChildAt(0);
        // getLeft and getTop are relative to personAlbum, the view that receives the events, so
        // this is the photo's centre in its coordinates.
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a long press or
        // a scroll.
        page.personAlbum.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.personAlbum.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent intent = StartTestSupport.waitForStarted(ImagePagerActivity.class);
        // The started intent is only recorded, so it is built into a live activity here with its
        // extras.
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        // The indicator counts from 1: the photo at index 0 of 3 reads "1/3".
        assertEquals("1/3", indicator(pager));
        // Another user's photos cannot be deleted.
        assertEquals(View.GONE, titleRightIcon(pager).getVisibility());

        // A swipe to the left.
        pager.viewPager.beginFakeDrag();
        // Dragging 70% of the width to the left passes the halfway point. The pager then settles
        // on the next page instead of springing back.
        pager.viewPager.fakeDragBy(-pager.viewPager.getWidth() * 0.7f);
        pager.viewPager.endFakeDrag();
        StartTestSupport.waitUntil(() -> pager.viewPager.getCurrentItem() == 1, 5000, "the second photo");
        assertEquals("2/3", indicator(pager));
        // The page at position 1 shows the big url of the second entry of the static photoList.
        assertEquals(ImagePagerActivity.photoList.get(1).getPhotoUrlBig(), shownUrl(pager, 1));
        assertTrue(shownUrl(pager, 1).endsWith("/files/photos/100003-2.png"));
    }

    @Test
    public void ownPhotoIsDeleted() {
        // The own public album, as the album screen has it.
        final AtomicReference<List<PhotoList>> album = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("a95", "1");
        params.put("a236", "1");
        // This is the same user_query_album request the album screen makes. The reply body is
        // copied into a new list.
        NetworkManager.getInstance().request("image-pager-test", new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("user_query_album"), 2, params),
                new BaseRspCallback<AlbumInfoRsp>(new FastJsonParser()) {
                    @Override
                    public void onResponse(AlbumInfoRsp response, int id) {
                        super.onResponse(response, id);
                        album.set(new ArrayList<PhotoList>(response.getBody()));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        throw new AssertionError("user_query_album failed", e);
                    }
                });
        StartTestSupport.waitUntil(() -> album.get() != null, 10000, "the album");
        // The seed data gives VIP_USER two photos here, and the delete leaves one.
        assertEquals(2, album.get().size());

        // Opened as the album screen opens a photo: the list handed over, then the route.
        ImagePagerActivity.setPhotoList(album.get());
        HashMap<String, String> route = new HashMap<>();
        route.put("imagePageIndex", "0");
        route.put("imagePageUserId", String.valueOf(MineTestSupport.VIP_USER));
        // A plain started activity gives the router a context to start the pager from.
        Activity albumScreen = Robolectric.buildActivity(Activity.class).setup().get();
        UriRouter.getInstance().dispatch(albumScreen,
                UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.IMAGEPAGE, new JSONObject(route)));
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class,
                StartTestSupport.waitForStarted(ImagePagerActivity.class)).setup().get();
        assertEquals("1/2", indicator(pager));
        // Read before the delete, because the list handed to the pager is the one the delete works
        // on.
        String shownId = String.valueOf(album.get().get(0).getId());
        View delete = titleRightIcon(pager);
        // On one's own album the right icon of the title bar is the delete button, so it shows.
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        // The delete asks first, and textView20 of the dialog confirms it.
        StartTestSupport.showingDialog().findViewById(ResourceIds.IdRes.textView20).performClick();
        StartTestSupport.waitForToast(pager.getString(MineResources.StringIds.mine_msg_delPhoto_suc));
        // With one photo left the indicator drops to "1/1".
        assertEquals("1/1", indicator(pager));
        // The delete request names the shown photo's id in a34.
        assertEquals(shownId, BackendStub.state().requests("user_del_album").get(0).param("a34"));
        // The stub's album list under key "1" holds one photo after the delete.
        assertEquals(1, BackendStub.state().user(MineTestSupport.VIP_USER)
                .getJSONObject("albums").getJSONArray("1").size());
    }

    private static View titleRightIcon(ImagePagerActivity pager) {
        return ((braberio.renvefen.com.framework.uibase.ui.TitleBarCommon)
                pager.findViewById(ResourceIds.IdRes.head_common_layout)).getIvRight();
    }

    /** The url the pager's page at position shows. */
    private static String shownUrl(ImagePagerActivity pager, int position) {
        // instantiateItem gives the fragment for that position. Its "url" argument is the image it
        // loads.
        Fragment fragment = (Fragment) pager.viewPager.getAdapter().instantiateItem(pager.viewPager, position);
        return ((ImageDetailFragment) fragment).getArguments().getString("url");
    }
}
