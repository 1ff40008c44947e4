package braberio.renvefen.com.framework.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class VideoThumbnails {
    public static String createThumbnailPath(String videoPath, Context ctx) {
        String savePath = null;
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(videoPath)) {
            return savePath;
        }

        // 文件名去掉扩展名
        String filename = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length() - 4);
        File tempPngFile = new File(ctx.getExternalFilesDir(null), filename + ".png");
        Bitmap btp = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (btp != null) {
            savePath = saveBitmapToFile(tempPngFile, btp);
        }
        return savePath;
    }

    /**
     * Writes the bitmap as JPEG at quality 90 and recycles it, so callers must not use it
     * afterwards; the path is returned even if writing threw.
     */
    public static String saveBitmapToFile(File file, Bitmap saveBitmap) {

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            saveBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();

        }

        return file.getAbsolutePath();
    }
}
