package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.photo.PhotoActivity;
import braberio.renvefen.com.framework.uibase.ui.TitleBarCommon;
import braberio.renvefen.com.mine.ui.MineFragment;
import braberio.renvefen.com.mine.ui.activity.AlterNickNameActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The me tab: it shows the user's nickname, bound phone and the visitor
 * and like counts the stand-in keeps; a nickname changed in its editor shows on the tab when it
 * is back, marked as waiting for review, and is what the stand-in holds; a new avatar taken and
 * cropped is uploaded and waits for review.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * The controller is kept so that the host can be paused and resumed as if the editor had
     * closed.
     */
    private ActivityController<FragmentActivity> host;
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.VIP_USER);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        mine = new MineFragment();
        // commitNow adds the fragment synchronously, so its views exist when each test starts.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void summaryShowsProfileAndCounts() {
        // The counts load after a network reply. VIP_USER's seed data has 3 visitors and 2 likes.
        StartTestSupport.waitUntil(() -> "3".equals(MineTestSupport.text(mine.visitorMeCount))
                && "2".equals(MineTestSupport.text(mine.loveMeCount)), 10000, "visitor and like counts");
        // trim() ignores any whitespace around the name in the view.
        assertEquals("张浩", MineTestSupport.text(mine.userName).trim());
        // The label is followed directly by the number, with no separator.
        assertEquals(host.get().getString(MineResources.StringIds.mine_msg_bindingPhone_number) + "13900000007",
                MineTestSupport.text(mine.bindingPhoneNum));
        // Only the "%" suffix is checked, not the value.
        assertTrue(MineTestSupport.text(mine.myDateNum).endsWith("%"));
    }

    @Test
    public void changedNicknameShowsOnMineAndAtStandIn() {
        AlterNickNameActivity editor = Robolectric.buildActivity(AlterNickNameActivity.class).setup().get();
        ((EditText) editor.findViewById(MineResources.Id2.nickname_tv)).setText("张小浩");
        ((TitleBarCommon) editor.findViewById(ResourceIds.IdRes.head_common_layout)).getIvRight().performClick();
        StartTestSupport.waitForToast(editor.getString(MineResources.StringIds.alter_success));

        // Back on the tab.
        host.pause().resume();
        // The tab shows the new name only after the host's pause and resume above.
        assertEquals("张小浩", MineTestSupport.text(mine.userName).trim());
        // The state text in parentheses marks the name as waiting for review.
        assertEquals("(" + host.get().getString(MineResources.StringIds.state_tv) + ")",
                MineTestSupport.text(mine.nicknameState));
        assertEquals("张小浩", BackendStub.state().user(MineTestSupport.VIP_USER).getString("nickName"));
    }

    @Test
    public void newAvatarIsUploadedAndWaitsForReview() throws Exception {
        // AsyncTasks run inline on the calling thread, so the picture work finishes within the
        // clicks and results below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A provider is registered under MediaStore.AUTHORITY so that the picker's media calls
        // have something to answer them.
        Robolectric.setupContentProvider(PersonAlbumTest.MediaScanner.class, MediaStore.AUTHORITY);
        mine.getView().findViewById(MineResources.Id2.userIcon_rl).performClick();
        PhotoActivity picker = Robolectric.buildActivity(PhotoActivity.class,
                StartTestSupport.waitForStarted(PhotoActivity.class)).setup().get();
        picker.findViewById(ResourceIds.IdRes.photo_slecet_camera_btn).performClick();

        // The camera writes its picture where it was asked to; the cropper crops it in place.
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        // EXTRA_OUTPUT is the file the picker expects the camera to write.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 400x400 JPEG at quality 90 is written to that path in place of a camera shot.
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty, because the picker reads the picture from the output file.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        // After the camera, the picker asks the system cropper.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        StartTestSupport.waitForToast(host.get().getString(MineResources.StringIds.submit_success));
        assertEquals(View.VISIBLE, mine.iconStateText.getVisibility());
        assertEquals(host.get().getString(MineResources.StringIds.state_tv), MineTestSupport.text(mine.iconStateText));
        JSONObject user = BackendStub.state().user(MineTestSupport.VIP_USER);
        // photoStatus 2 goes with the review state the tab shows above.
        assertEquals(2, user.getIntValue("photoStatus"));
        // The upload keeps the ".jpg" of the JPEG written above.
        assertTrue(user.getString("photoUrl").endsWith(".jpg"));
    }
}
