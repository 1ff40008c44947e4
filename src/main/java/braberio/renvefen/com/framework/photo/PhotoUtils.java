package braberio.renvefen.com.framework.photo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.UUID;

import braberio.renvefen.com.util.DeviceInfo;

/**
 * The system intents behind photo picking (gallery, camera, crop) and the steps after them:
 * shrinking a picture to upload size and taking its MD5. Pictures live in the app's external
 * "image" folder, addressed by file Uris, so that Uri.getPath() is the file callers read back.
 */
public class PhotoUtils {

    /**
     * Opens the gallery for one picture; the result Intent's data is its Uri. Returns false when
     * no app takes the request.
     */
    public static boolean pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return startForResult(activity, intent, requestCode);
    }

    /**
     * A new, not yet written file in the app's external "image" folder, e.g.
     * ".../files/image/IMG_1500000000000.jpg", for the camera or the crop to write into.
     */
    public static Uri createImageUri(Context context) {
        File dir = context.getExternalFilesDir("image");
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * Opens the camera, which writes the full-size picture to output. The result Intent carries
     * no picture then, so callers keep output themselves.
     */
    public static boolean captureImage(Activity activity, int requestCode, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return startForResult(activity, intent, requestCode);
    }

    /**
     * Opens the system cropper on the picture of data (a gallery result) or, when data holds no
     * Uri (a camera result), on output itself; the cropped picture is written to output.
     */
    public static boolean cropImage(Activity activity, int requestCode, Intent data, Uri output) {
        // A gallery result's data holds the chosen picture. A camera result holds none, so the
        // shot file is both source and output.
        Uri source = (data != null && data.getData() != null) ? data.getData() : output;
        // This action is not in the public SDK. When no app handles it, startForResult returns
        // false.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // With return-data off, the cropper writes to EXTRA_OUTPUT instead of putting the bitmap
        // in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return startForResult(activity, intent, requestCode);
    }

    /**
     * The file path behind a picture Uri: a file Uri's own path, or the MediaStore DATA column of
     * a content Uri (gallery items, and the media and external-storage documents of the system
     * picker). Returns null when the Uri names no file.
     */
    public static String getImagePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is taken as a plain path.
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(scheme)) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids look like "image:1234" (media) or "primary:DCIM/a.jpg" (storage).
            String[] parts = DocumentsContract.getDocumentId(uri).split(":", 2);
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if (parts.length == 2 && "primary".equalsIgnoreCase(parts[0])) {
                    // Only the primary volume maps to a known directory. Documents on other
                    // volumes return null.
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
                return null;
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && parts.length == 2) {
                // parts[1] is the row id in the images table, e.g. "1234" from "image:1234".
                return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{parts[1]});
            }
            return null;
        }
        // A plain content Uri, such as a gallery item from pickImage, is asked for its DATA column
        // directly.
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                    selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A provider without a DATA column makes this throw. The exception is caught and
                // the path is null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Decodes path scaled down to about 480x800 (720x1080 on screens wider than 720 px) and
     * saves it as JPEG quality 80 under a random name in the external "image" folder. Returns the
     * new file's path, or null when the picture can't be read or written. Blocking: run it off the
     * main thread.
     */
    public static String compressImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size. An unreadable file leaves the size at -1, which keeps sampleSize at
        // 1, and the real decode below then returns null.
        BitmapFactory.decodeFile(path, options);

        int width = options.outWidth;
        int height = options.outHeight;
        float maxWidth = 480f;
        float maxHeight = 800f;
        if (DeviceInfo.getScreenWidth(context) > 720) {
            maxWidth = 720f;
            maxHeight = 1080f;
        }
        // Same steps as the avatar upload: 4000 px tall on a 720 px screen gives 4000/800 = 5,
        // raised to 7; the decoder rounds it down to a power of two.
        int sampleSize = 1;
        // Only the longer side is compared. A square picture is measured against maxWidth.
        if (width >= height && width > maxWidth) {
            sampleSize = (int) (width / maxWidth);
        } else if (width < height && height > maxHeight) {
            sampleSize = (int) (height / maxHeight);
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        // A 2400 px side on an 800 cap gives 3, raised to 4. A 3000 px wide picture on a 1080 px
        // screen gives 4, raised to 5, and is decoded at 4.
        if (sampleSize >= 5) {
            sampleSize += 2;
        } else if (sampleSize >= 3) {
            sampleSize += 1;
        }
        options.inJustDecodeBounds = false;
        // RGB_565 takes 2 bytes per pixel instead of 4 and drops alpha, which a JPEG does not keep
        // anyway.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }

        File dir = context.getExternalFilesDir("image");
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The random name means the output never overwrites the source, which may sit in the same
        // folder.
        File out = new File(dir, UUID.randomUUID().toString() + ".jpg");
        try {
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.flush();
            stream.close();
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Recycled on every path, once the JPEG has been written or has failed.
            bitmap.recycle();
        }
    }

    /**
     * Lower-case hex MD5 of the file's bytes, or "" when it can't be read.
     */
    public static String fileMd5(String path) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            in.close();
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking writes each byte as two hex digits, so the result is always 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static boolean startForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            // Only a missing handler app is caught. It becomes the false that callers turn into a
            // toast.
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
