/*
 * Streams a response body into a named file under a directory and returns that File as the parsed
 * result, via parseDownload and saveToFile. While copying in 2048-byte chunks it posts progress to
 * the HttpManager executor, but only when the whole percent changes. The body, the input stream
 * and the output stream are closed in every case, and close failures are dropped.
 */
package braberio.renvefen.com.httpclient.alias;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

import braberio.renvefen.com.httpclient.HttpManager;

public abstract class FileDownloadCallback extends BaseRequest{
    private String saveDir;
    private String fileName;

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        return parseDownload(response, id);
    }

    /**
     * @param saveDir  保存的文件路径
     * @param fileName 保存的文件名字
     */
    public FileDownloadCallback(String saveDir, String fileName) {
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    public File parseDownload(Response response, final int id) throws Exception {
        return saveToFile(response, id);
    }

    public File saveToFile(Response response, final int id) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        try {
            is = response.body().byteStream();
            final long total = response.body().contentLength();
            long sum = 0;

            File dir = new File(saveDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            // An existing file of that name is overwritten.
            fos = new FileOutputStream(file);
            int percent = 0;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Whole percent so far: 2048 of 8192 bytes gives 204800 / 8192 = 25.
                final int progress = (int) (sum * 100 / total);
                if (progress == percent) {
                    continue;
                }
                percent = progress;
                // sum keeps changing, so the Runnable captures this final copy.
                final long finalSum = sum;
                HttpManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {

                        // The fraction is exact rather than a whole percent, e.g. 0.25 at 2048 of
                        // 8192 bytes.
                        inProgress(finalSum * 1.0f / total, total, id);
                    }
                });

            }
            fos.flush();
            return file;
        } finally {
            try {
                // Close failures are swallowed so they do not replace the returned file or an
                // exception from the copy.
                response.body().close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }


        }
    }
}
