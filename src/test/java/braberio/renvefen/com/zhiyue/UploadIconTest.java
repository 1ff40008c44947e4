package braberio.renvefen.com.zhiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.ui.activity.UploadIconActivity;

/**
 * Avatar upload: a picture chosen in the gallery and cropped is compressed, uploaded to the
 * stand-in's file store and set as the user's photo, waiting for review; then the main screen
 * opens (a man, so no fate guide).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadIconTest {

    /** A seed man without a photo. */
    private static final long USER_ID = 100011L;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.setUp();
        StartTestSupport.loggedInAs(USER_ID);
        UserInfo info = new UserInfo();
        info.setUserId(USER_ID);
        // Sex 1 makes the user a man, so the main screen opens without the fate guide.
        info.setSex(1);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void pickedAndCroppedPictureBecomesThePhoto() throws Exception {
        // setup() takes the screen through create, start and resume, so its click handlers are
        // live.
        UploadIconActivity activity = Robolectric.buildActivity(UploadIconActivity.class).setup().get();
        ShadowActivity screen = shadowOf(activity);

        // 从相册选择: the gallery answers with a picture (one of the stand-in's portraits).
        activity.findViewById(com.renvefen.moyueyue.R.id.mz).performClick();
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(activity.getCacheDir(), "gallery.png");
        Files.write(picture.toPath(), BackendStub.state().file("/files/photos/100001-1.png").bytes);
        // Delivered as the gallery's answer to the pick request, with the chosen file as the
        // result's data.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The cropper writes the cropped picture where the screen asked.
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // The uncropped bytes are written as the cropped result; the upload sees the same picture.
        Files.write(new File(output.getPath()).toPath(), Files.readAllBytes(picture.toPath()));
        // The result carries nothing; the screen reads the picture from the output it asked for.
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent());

        StartTestSupport.waitForToast("上传成功");
        JSONObject user = BackendStub.state().user(USER_ID);
        String url = user.getString("photoUrl");
        assertTrue(url, url.startsWith("http://127.0.0.1:" + BackendStub.port() + "/chatfiles/"));
        assertEquals(2, user.getIntValue("photoStatus"));
        // The stand-in serves the uploaded file at the photo's address.
        assertNotNull(BackendStub.state().file(Uri.parse(url).getPath()));
        assertEquals(url, UserSession.getInstance().getUserInfo().getPhotoUrl());
        StartTestSupport.waitForStarted(StartTestSupport.MAIN_SCREEN);
    }
}
