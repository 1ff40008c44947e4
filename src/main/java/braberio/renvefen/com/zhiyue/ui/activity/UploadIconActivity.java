/*
 * Lets the user set an avatar from the gallery or the camera, then crops, shrinks and uploads it.
 * Each source first checks its permissions through EasyPermissions, and the annotated method runs
 * again once they are granted. Results 1003 (gallery) and 1001 (camera) both start a crop with
 * request 1004 into photoUri, the state those steps share. When the crop returns, an AsyncTask
 * decodes a downsampled bitmap and saves it as a JPEG, and onImageProcessed hands the file to
 * AvatarUploader. The title back button, the right text and the hardware back button all leave
 * through presenter.backToHome.
 */
package braberio.renvefen.com.zhiyue.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvefen.moyueyue.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.photo.PhotoCallback;
import braberio.renvefen.com.framework.photo.PhotoUtils;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.zhiyue.home.AvatarUploader;

public class UploadIconActivity extends RenveFenActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, PhotoCallback {
    public TextView statusText;
    public LoaderImageView iconView;

    private AvatarUploader presenter;
    /**
     * Stays null until takePhoto or a gallery result creates it; if it is still null when result
     * 1004 arrives, nothing is uploaded.
     */
    private Uri photoUri = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b0);

        P.setTitle(getString(R.string.cs));
        P.setRightText(getString(R.string.cu));
        P.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.backToHome();
            }
        });
        P.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.backToHome();
            }
        });

        initViews();
    }

    public void initViews() {
        // The presenter is created here because the back handlers and onImageProcessed call it.
        presenter = new AvatarUploader(UploadIconActivity.this);
        statusText = (TextView) findViewById(R.id.mx);
        iconView = (LoaderImageView) findViewById(R.id.my);
        findViewById(R.id.mz).setOnClickListener(this);
        findViewById(R.id.n0).setOnClickListener(this);

        // Must run after iconView is found, since it sets that view's layout params.
        updateIconLayout();

        // Sex 1 and 2 pick a placeholder text and image; any other value keeps the layout
        // defaults.
        if (braberio.renvefen.com.framework.session.UserSession.getInstance().getSex() == 1) {
            statusText.setText(getString(R.string.qq));
            iconView.setImageResource(R.mipmap.h8);
        } else if (braberio.renvefen.com.framework.session.UserSession.getInstance().getSex() == 2) {
            statusText.setText(getString(R.string.qt));
            iconView.setImageResource(R.mipmap.h9);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mz) {
            pickFromGallery();
        } else if (v.getId() == R.id.n0) {
            takePhoto();
        }
    }

    /**
     * The annotation value 3 equals SelectPhotoType_Gallery, so EasyPermissions calls this again
     * once the request is granted.
     */
    @AfterPermissionGranted(3)
    private void pickFromGallery() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(this, perms)) {
            PhotoUtils.pickImage(this, 1003);
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.ea),
                    SelectPhotoType_Gallery, perms);
        }
    }

    private static final int SelectPhotoType_Camera = 2;
    private static final int SelectPhotoType_Gallery = 3;
    @AfterPermissionGranted(2)
    private void takePhoto() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(this, perms)) {
            // The URI is created before capture so the 1001 result can pass the same photoUri to
            // cropImage.
            photoUri = PhotoUtils.createImageUri(getBaseContext());
            PhotoUtils.captureImage(this, 1001, photoUri);
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.e_),
                    SelectPhotoType_Camera, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1003: gallery, 1001: camera, 1004: crop; cancelled photo requests are ignored
        if ((requestCode != 1003 && requestCode != 1001 && requestCode != 1004)
                || resultCode != RESULT_CANCELED) {

            switch (requestCode) {
                case 1003:
                    // A gallery pick has no target URI yet, so a new one is made for the crop
                    // output.
                    photoUri = PhotoUtils.createImageUri(getBaseContext());
                    PhotoUtils.cropImage(this, 1004, data, photoUri);
                    break;
                case 1001:
                    PhotoUtils.cropImage(this, 1004, data, photoUri);
                    break;
                case 1004:
                    // The crop result is used only when photoUri exists and has a non-empty path.
                    if (photoUri != null && !TextUtils.isEmpty(photoUri.getPath())) {
                        onImageCropped(photoUri.getPath());
                        compressInBackground(photoUri.getPath());

                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onImageSelected(String s) { }

    @Override
    public void onImageCaptured(String s) { }

    @Override
    public void onImageCropped(String s) { }

    @Override
    public void onImageProcessed(String path) {
        if (!StringUtils.isWhitespaceOnly(path)) {
            // The name is the text after the last slash: "/a/b/c.jpg" gives "c.jpg", and a path
            // without a slash is kept whole because lastIndexOf returns -1.
            String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
            presenter.uploadAvatar(fileName, path);
        }
    }

    @Override
    public void onImageProcessedWithMd5(String s, String s1) { }

    private void compressInBackground(final String path) {
        // Decoding and saving run on a worker thread; onPostExecute runs on the main thread and
        // uploads only a non-null path.
        AsyncTask<Void, Void, String> mAsyncTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return loadAndCompress(params);
            }

            @Override
            protected void onPostExecute(String s) {
                onResult(s);
            }

            /**
             * 应用内存压缩
             */
            protected String loadAndCompress(Void... params) {
                Context context = UploadIconActivity.this;
                return compressImage(context, path);
            }

            protected void onResult(String bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    onImageProcessed(bitmap);
                }
            }
        };
        // 将图片处理操作抛到AsyncTask中
        mAsyncTask.execute();
    }

    /**
     * 图片压缩
     */
    private String compressImage(Context context, String path) {
        // If decoding returns null, bitmap.compress throws inside saveBitmap's try, so this
        // returns null and no upload follows.
        return saveBitmap(context, decodeScaledBitmap(context, path));
    }

    /**
     * 图片压缩
     */
    private Bitmap decodeScaledBitmap(Context context, String path) {
        int sampleSize = 1;
        //获取图片实际的大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int j = options.outWidth;
        int k = options.outHeight;
        // The target box is 480x800, or 720x1080 on screens wider than 720 px.
        float minWidth = 480f;
        float minHeight = 800f;
        if(DeviceInfo.getScreenWidth(context) > 720){
            minWidth = 720f;
            minHeight = 1080f;
        }

        // Example: a 3000x2000 photo on a wide screen gives 3000 / 720 = 4.16, cut to 4, which the
        // step below raises to 5; a square image keeps 1.
        if ((j > k) && (j > minWidth)) {
            sampleSize = (int)(options.outWidth / minWidth);
        } else if((j < k) && (k > minHeight)){
            sampleSize = (int)(options.outHeight / minHeight);
        }

        if (sampleSize <= 0) {
            sampleSize = 1;
        }

        // Larger factors are pushed further: 3 or 4 gain 1, and 5 or more gain 2, so 5 becomes 7.
        if (sampleSize >= 5) {
            sampleSize += 2;
        } else if (sampleSize >= 3) {
            sampleSize += 1;
        }

        // RGB_565 stores two bytes per pixel and no alpha, which halves memory compared with
        // ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private String saveBitmap(Context context, Bitmap bitmap) {

        String imgPath = null;
        try {
            // A random UUID name writes every compression to a new file in the app's external
            // "image" directory.
            imgPath = context.getExternalFilesDir("image") + "/" + UUID.randomUUID().toString() + ".jpg";
            File imageFile = new File(imgPath);

            //open a outputstream
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);

            //compress to output stream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);

            //clear buffer
            fileOutputStream.flush();
            fileOutputStream.close();
            // The bitmap is recycled after the write because nothing uses it afterwards.
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns null, and onResult then skips the upload.
            imgPath = null;
        }

        return imgPath;
    }

    @Override
    public void onBackPressed() {
        presenter.backToHome();
    }

    private void updateIconLayout() {
        // The width leaves 75 dp on each side, and the height is 1.238 times it: a 1080 px screen
        // at density 3 gives 1080 - 450 = 630 wide and 779 high.
        int width  = DeviceInfo.getScreenWidth(this) - DeviceInfo.dpToPx(this, 150);
        int height = (int)(width * 1.238f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(DeviceInfo.dpToPx(this, 75), 0, DeviceInfo.dpToPx(this, 75), 0);
        iconView.setLayoutParams(params);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
