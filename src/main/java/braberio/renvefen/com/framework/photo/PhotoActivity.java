package braberio.renvefen.com.framework.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.util.ToastUtils;

/**
 * The photo picker: a bottom sheet (camera / album / cancel) over the calling screen. The chosen
 * picture goes through the gallery or the camera, then optionally the system cropper and
 * compression, and each step is reported to the PhotoCallback given to start. The sheet closes
 * when the final file has been handed over, or when a step is cancelled.
 *
 * With the album flag the album button does not open the gallery but the app's own multi-pick
 * album (route showAllAlbum) for album type 1 (public) or 2 (private), which uploads the pictures
 * itself; the camera still reports its one picture to the callback.
 */
public class PhotoActivity extends Activity implements View.OnClickListener {

    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1003;
    private static final int REQUEST_CROP = 1004;
    private static final int REQUEST_CAMERA_PERMISSION = 2;

    private static final String EXTRA_MD5 = "photo_md5";
    private static final String EXTRA_CROP = "photo_crop";
    private static final String EXTRA_COMPRESS = "photo_compress";
    private static final String EXTRA_ALBUM = "photo_album";
    private static final String EXTRA_ALBUM_TYPE = "photo_album_type";
    private static final String STATE_PHOTO_URI = "photo_uri";

    /**
     * The callback of the picker being opened. An Intent can't carry it, so start leaves it here
     * and the new activity takes it in onCreate.
     */
    private static PhotoCallback pendingCallback;

    private PhotoCallback callback;
    private boolean withMd5;
    private boolean crop;
    private boolean compress;
    private boolean album;
    private int albumType;
    /** The file the camera or the cropper writes into. */
    private Uri photoUri;

    /**
     * Opens the picker. crop sends the picture through the system cropper, compress shrinks it
     * for upload, album makes the album button open the in-app album of albumType. The result
     * arrives in callback.onImageProcessed.
     */
    public static void start(Context context, boolean crop, boolean compress, boolean album, int albumType,
                             PhotoCallback callback) {
        startPicker(context, false, crop, compress, album, albumType, callback);
    }

    /**
     * As start, with a leading withMd5 flag: when set, the result arrives in
     * callback.onImageProcessedWithMd5 together with the file's MD5 instead.
     */
    public static void startPicker(Context context, boolean withMd5, boolean crop, boolean compress, boolean album,
                                   int albumType, PhotoCallback callback) {
        // Set before the activity starts, because onCreate reads it from here. A second start
        // before that onCreate replaces it.
        pendingCallback = callback;
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(EXTRA_MD5, withMd5);
        intent.putExtra(EXTRA_CROP, crop);
        intent.putExtra(EXTRA_COMPRESS, compress);
        intent.putExtra(EXTRA_ALBUM, album);
        intent.putExtra(EXTRA_ALBUM_TYPE, albumType);
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The VChat screen's name for startPicker; the arguments mean the same.
     */
    public static void startWithMd5(Context context, boolean withMd5, boolean crop, boolean compress, boolean album,
                                    int albumType, PhotoCallback callback) {
        startPicker(context, withMd5, crop, compress, album, albumType, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutRes.layout_photo_new);
        // May be null, for example when a picker is restored in a new process and the static is
        // empty, so every use below checks for null.
        callback = pendingCallback;

        Intent intent = getIntent();
        withMd5 = intent.getBooleanExtra(EXTRA_MD5, false);
        crop = intent.getBooleanExtra(EXTRA_CROP, false);
        compress = intent.getBooleanExtra(EXTRA_COMPRESS, false);
        album = intent.getBooleanExtra(EXTRA_ALBUM, false);
        albumType = intent.getIntExtra(EXTRA_ALBUM_TYPE, 0);
        // Restores the file the camera or the cropper was writing into, which onActivityResult
        // reads once the result arrives.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_PHOTO_URI) != null) {
            photoUri = Uri.parse(savedInstanceState.getString(STATE_PHOTO_URI));
        }

        findViewById(ResourceIds.IdRes.photo_select_root_view).setOnClickListener(this);
        findViewById(ResourceIds.IdRes.photo_slecet_camera_btn).setOnClickListener(this);
        findViewById(ResourceIds.IdRes.photo_slecet_photo_btn).setOnClickListener(this);
        findViewById(ResourceIds.IdRes.photo_select_cancel).setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may push this screen out of memory; the shot's file must survive that.
        if (photoUri != null) {
            outState.putString(STATE_PHOTO_URI, photoUri.toString());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.IdRes.photo_slecet_camera_btn) {
            // Below Android 6.0 the camera permission is granted at install, so the check runs
            // only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            } else {
                takePhoto();
            }
        } else if (id == ResourceIds.IdRes.photo_slecet_photo_btn) {
            if (album) {
                openAlbum();
            } else if (!PhotoUtils.pickImage(this, REQUEST_GALLERY)) {
                ToastUtils.showToast(this, getString(ResourceIds.StringRes.framework_error_open_photo_tips));
            }
        } else {
            // The cancel button and a tap on the dimmed area outside the sheet.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An interrupted request can come back with no results, which is treated as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ToastUtils.showToast(this, getString(ResourceIds.StringRes.framework_error_check_pms_camera_tips));
            }
        }
    }

    private void takePhoto() {
        // A fresh file for each shot. The camera result carries no picture, so the path is known
        // only through photoUri.
        photoUri = PhotoUtils.createImageUri(this);
        if (!PhotoUtils.captureImage(this, REQUEST_CAMERA, photoUri)) {
            ToastUtils.showToast(this, getString(ResourceIds.StringRes.framework_error_open_camera_tips));
        }
    }

    /**
     * Hands over to the in-app album, which uploads what is picked there; this sheet is done.
     */
    private void openAlbum() {
        try {
            JSONObject params = new JSONObject();
            params.put("addAlbumType", String.valueOf(albumType));
            // The album route gets the type as a string, "1" or "2".
            UriRouter.getInstance().dispatch(this,
                    UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.SHOW_ALL_ALBUM, params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes even when the route could not be dispatched. No callback method is called for
        // album picks.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are not this sheet's to handle.
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA && requestCode != REQUEST_CROP) {
            return;
        }
        // Backing out of the gallery, the camera or the cropper ends the whole pick.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        switch (requestCode) {
            case REQUEST_GALLERY: {
                String path = PhotoUtils.getImagePath(this, data == null ? null : data.getData());
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showToast(this, getString(ResourceIds.StringRes.framework_error_open_photo_tips));
                    finish();
                    return;
                }
                if (callback != null) {
                    // Reported before cropping, so the caller has the original even if the crop is
                    // then cancelled.
                    callback.onImageSelected(path);
                }
                if (crop) {
                    // The crop is written to a new file, the gallery's picture stays as it is.
                    photoUri = PhotoUtils.createImageUri(this);
                    // On a device without the system cropper this falls through, and the uncropped
                    // picture is processed.
                    if (PhotoUtils.cropImage(this, REQUEST_CROP, data, photoUri)) {
                        return;
                    }
                }
                process(path);
                break;
            }
            case REQUEST_CAMERA: {
                // photoUri is a file Uri here, so its path is the file the camera wrote.
                String path = photoUri.getPath();
                if (callback != null) {
                    callback.onImageCaptured(path);
                }
                // With no data, cropImage crops the shot itself and writes the result back over
                // the same file.
                if (crop && PhotoUtils.cropImage(this, REQUEST_CROP, null, photoUri)) {
                    return;
                }
                process(path);
                break;
            }
            case REQUEST_CROP: {
                // photoUri now names the crop's output: a new file after a gallery pick, or the
                // shot itself after the camera.
                String path = photoUri.getPath();
                if (callback != null) {
                    callback.onImageCropped(path);
                }
                process(path);
                break;
            }
        }
    }

    /**
     * Compresses (when asked) and checksums (when asked) off the main thread, then hands the file
     * to the callback and closes the sheet. A picture that can't be decoded gives the open-photo
     * tip and no result.
     */
    private void process(final String path) {
        new AsyncTask<Void, Void, String[]>() {
            @Override
            protected String[] doInBackground(Void... params) {
                // compressImage may return null, which deliver turns into the open-photo tip.
                String result = compress ? PhotoUtils.compressImage(PhotoActivity.this, path) : path;
                // A failed compression gets no checksum. fileMd5 gives "" when the file can't be
                // read, so md5 may be empty.
                String md5 = (withMd5 && result != null) ? PhotoUtils.fileMd5(result) : null;
                return new String[]{result, md5};
            }

            @Override
            protected void onPostExecute(String[] result) {
                deliver(result[0], result[1]);
            }
        }.execute();
    }

    private void deliver(String path, String md5) {
        if (path == null) {
            ToastUtils.showToast(this, getString(ResourceIds.StringRes.framework_error_open_photo_tips));
        } else if (callback != null) {
            if (withMd5) {
                callback.onImageProcessedWithMd5(path, md5);
            } else {
                callback.onImageProcessed(path);
            }
        }
        // The sheet closes whether or not a file was delivered.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the caller's callback (and the screen it holds) once this picker is gone for good.
        if (isFinishing() && pendingCallback == callback) {
            pendingCallback = null;
        }
    }
}
