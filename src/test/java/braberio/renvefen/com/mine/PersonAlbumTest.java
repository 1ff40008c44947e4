package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.photo.PhotoActivity;
import braberio.renvefen.com.framework.uibase.ui.TitleBarCommon;
import braberio.renvefen.com.mine.ui.activity.AlbumImageItemActivity;
import braberio.renvefen.com.mine.ui.activity.PersonAlbumActivity;
import braberio.renvefen.com.mine.ui.adapter.AlbumImageAdapter;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * The public album: two photos taken with the camera are uploaded, join the album at the
 * stand-in waiting for review, and the album lists them after its seed photo.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonAlbumTest {

    private PersonAlbumActivity activity;

    /**
     * The device's media scanner, which Robolectric lacks: Android asks it for a content Uri when
     * a file Uri is handed to the camera (the file's path comes as the call's arg); it answers
     * with the file's own Uri.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
        // The picker compresses in an AsyncTask; run it in place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // Opened as the Mine row opens it, through the route table.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        PersonAlbumActivity.startPersonAlbum(mine, String.valueOf(MineTestSupport.PLAIN_USER), 1);
        Intent intent = StartTestSupport.waitForStarted(PersonAlbumActivity.class);
        activity = Robolectric.buildActivity(PersonAlbumActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    /** The grid's items: the add tile first, then the album's photos. */
    private int gridItems() {
        return activity.albumGrid.getAdapter() == null ? 0 : activity.albumGrid.getAdapter().getItemCount();
    }

    private void takePhoto(int color) throws Exception {
        activity.findViewById(R.id.upload_album).performClick();
        PhotoActivity picker = Robolectric.buildActivity(PhotoActivity.class,
                StartTestSupport.waitForStarted(PhotoActivity.class)).setup().get();
        picker.findViewById(ResourceIds.IdRes.photo_slecet_camera_btn).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera writes its picture where it was asked to.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void twoPhotosAreAddedAndListed() throws Exception {
        StartTestSupport.waitUntil(() -> gridItems() == 2, 10000, "the seed photo listed");

        takePhoto(Color.RED);
        StartTestSupport.waitUntil(() -> gridItems() == 3, 10000, "first photo listed");
        assertEquals(activity.getString(R.string.album_submit_success), StartTestSupport.latestToastText());
        takePhoto(Color.BLUE);
        StartTestSupport.waitUntil(() -> gridItems() == 4, 10000, "second photo listed");

        JSONArray album = BackendStub.state().user(MineTestSupport.PLAIN_USER)
                .getJSONObject("albums").getJSONArray("1");
        assertEquals(3, album.size());
        assertEquals(2, album.getJSONObject(1).getIntValue("status"));
        assertEquals(2, album.getJSONObject(2).getIntValue("status"));
        // The photos the album shows are the ones the stand-in serves.
        String url = album.getJSONObject(2).getString("photoUrlBig");
        assertEquals(url, activity.presenter.photoList.get(3).getPhotoUrlBig());
    }

    /** A picked gallery entry that gives no file (its row is gone) closes the loading dialog. */
    @Test
    public void pickedImageWithoutAFileClosesTheLoadingDialog() {
        AlbumImageItemActivity items = Robolectric.buildActivity(AlbumImageItemActivity.class).setup().get();
        AlbumImageAdapter.selectedPaths.add("content://media/external/images/media/404");
        ((TitleBarCommon) items.findViewById(ResourceIds.IdRes.head_common_layout)).getRightTextView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(StartTestSupport.showingDialog());
    }
}
