package braberio.renvefen.com.framework.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import braberio.renvefen.com.framework.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A picture picked in the gallery reaches the caller's PhotoCallback as a new, smaller JPEG file,
 * the way the album and report screens open the picker (no crop, compress).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void galleryPickHandsCallbackACompressedFile() throws Exception {
        // The compression runs in an AsyncTask; run it in place so the test needs no waiting.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> selected = new ArrayList<>();
        final List<String> processed = new ArrayList<>();
        // start only sends an intent. The picker is built from that intent below.
        PhotoActivity.start(caller, false, true, false, 0, new PhotoCallback() {
            @Override
            public void onImageSelected(String filePath) {
                selected.add(filePath);
            }

            @Override
            public void onImageCaptured(String filePath) {
            }

            @Override
            public void onImageCropped(String filePath) {
            }

            @Override
            public void onImageProcessed(String filePath) {
                processed.add(filePath);
            }

            @Override
            public void onImageProcessedWithMd5(String filePath, String md5) {
            }
        });

        // The picker must be the PhotoActivity, rebuilt here because Robolectric starts no
        // activity by itself.
        Intent pickerIntent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), pickerIntent.getComponent().getClassName());
        PhotoActivity picker = Robolectric.buildActivity(PhotoActivity.class, pickerIntent).setup().get();

        // The user taps "album" on the sheet, and the gallery is asked for one picture.
        picker.findViewById(ResourceIds.IdRes.photo_slecet_photo_btn).performClick();
        // Robolectric records the gallery request instead of opening a gallery. Its intent routes
        // the result below back to the picker.
        ShadowActivity.IntentForResult galleryRequest = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, galleryRequest.intent.getAction());

        // The gallery answers with a large photo.
        File photo = new File(picker.getCacheDir(), "gallery_photo.jpg");
        // At 1200 x 2000, quality 100, the source is large enough that the processed copy must
        // come out shorter than 2000 px.
        Bitmap big = Bitmap.createBitmap(1200, 2000, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(photo);
        big.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        shadowOf(picker).receiveResult(galleryRequest.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The result and the callbacks wait on the paused main looper until it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // onImageSelected gets the source path unchanged. onImageProcessed gets a different, new
        // file.
        assertEquals(1, selected.size());
        assertEquals(photo.getAbsolutePath(), selected.get(0));
        assertEquals(1, processed.size());
        File compressed = new File(processed.get(0));
        assertNotEquals(photo.getAbsolutePath(), compressed.getAbsolutePath());
        // The copy goes into the app's external "image" folder, not beside the source.
        assertEquals(picker.getExternalFilesDir("image").getAbsolutePath(), compressed.getParent());
        assertTrue(compressed.getName().endsWith(".jpg"));
        assertTrue(compressed.isFile() && compressed.length() > 0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the size is read; no pixels are decoded.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(compressed.getAbsolutePath(), bounds);
        // Only the height is checked: it must be above 0 and below the source's 2000.
        assertTrue("compressed height " + bounds.outHeight, bounds.outHeight > 0 && bounds.outHeight < 2000);
        // The picker finishes itself once the callbacks have run.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void md5PickerHandsChecksumOfTheFile() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> results = new ArrayList<>();
        // As the chat opens it: with md5, no crop, compress, no album.
        PhotoActivity.startPicker(caller, true, false, true, false, 0, new PhotoCallback() {
            @Override
            public void onImageSelected(String filePath) {
            }

            @Override
            public void onImageCaptured(String filePath) {
            }

            @Override
            public void onImageCropped(String filePath) {
            }

            @Override
            public void onImageProcessed(String filePath) {
                results.add("plain:" + filePath);
            }

            @Override
            public void onImageProcessedWithMd5(String filePath, String md5) {
                results.add(filePath);
                results.add(md5);
            }
        });
        PhotoActivity picker = Robolectric.buildActivity(PhotoActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        picker.findViewById(ResourceIds.IdRes.photo_slecet_photo_btn).performClick();
        ShadowActivity.IntentForResult galleryRequest = shadowOf(picker).getNextStartedActivityForResult();

        File photo = new File(picker.getCacheDir(), "chat_photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(picker).receiveResult(galleryRequest.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();

        // Path then checksum, and nothing else. A "plain:" entry would make the size 3.
        assertEquals(2, results.size());
        assertNotNull(results.get(1));
        assertTrue(new File(results.get(0)).isFile());
        // The checksum must equal one recomputed from the file handed over.
        assertEquals(PhotoUtils.fileMd5(results.get(0)), results.get(1));
        // 32 lowercase hex digits, the usual printed form of an MD5.
        assertTrue(results.get(1).matches("[0-9a-f]{32}"));
    }
}
