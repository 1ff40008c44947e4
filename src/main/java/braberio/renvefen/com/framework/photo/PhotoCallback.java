package braberio.renvefen.com.framework.photo;

/**
 * What PhotoActivity reports while one picture is picked and prepared. Each step hands over the
 * file path it produced: the gallery pick, the camera shot, the crop, and last the processed
 * (compressed) file that callers upload or send. The md5 variant is called instead of
 * onImageProcessed when the picker was opened with the md5 flag (chat images carry the checksum).
 */
public interface PhotoCallback {

    /** The picture chosen in the gallery, as a file path. */
    void onImageSelected(String filePath);

    /** The picture just taken by the camera. */
    void onImageCaptured(String filePath);

    /** The cropped picture, when cropping was asked for. */
    void onImageCropped(String filePath);

    /** The final file, compressed when compression was asked for. */
    void onImageProcessed(String filePath);

    /** The final file and the lower-case hex MD5 of its bytes. */
    void onImageProcessedWithMd5(String filePath, String md5);
}
