package braberio.renvefen.com.mine.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import braberio.renvefen.com.httpclient.entity.ImageBucket;
import braberio.renvefen.com.httpclient.entity.ImageItem;

/**
 * Reads the phone's pictures from the media store and groups them by folder (bucket) for the
 * in-app album picker.
 */
public class AlbumHelper {

    /**
     * One ImageBucket per folder that holds at least one existing picture, newest pictures first
     * in each bucket and buckets in the order of their newest picture. Empty when the media store
     * can't be read (e.g. storage permission missing).
     */
    public static List<ImageBucket> getImageBuckets(Context context) {
        // Keyed by BUCKET_ID, not by name, so two folders with the same display name stay apart.
        Map<String, ImageBucket> buckets = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            // The DATE_MODIFIED DESC order makes both the pictures and the buckets newest first;
            // rows a/1, b/2, a/3 in that order give [a: 1, 3], [b: 2].
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    // Rows whose file was deleted behind the media store's back are skipped.
                    if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                        continue;
                    }
                    String bucketId = cursor.getString(idIndex);
                    ImageBucket bucket = buckets.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        // The name is taken from the bucket's first, newest, row.
                        bucket.bucketName = cursor.getString(nameIndex);
                        bucket.imageList = new ArrayList<>();
                        buckets.put(bucketId, bucket);
                    }
                    ImageItem item = new ImageItem();
                    item.imagePath = path;
                    bucket.imageList.add(item);
                    // count always equals imageList.size(), since both change together here.
                    bucket.count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A new list, so the caller may change it without touching the map.
        return new ArrayList<>(buckets.values());
    }
}
