/*
 * Upload request that posts one file as a multipart form with token and key text parts, optionally
 * reporting upload progress to a BaseCall. The constructor stores the file and names.
 * createRequestBody assembles the three parts, and wrapRequestBody adds progress counting when a
 * callback is given. buildRequest then makes the body a POST on the inherited builder.
 */
package braberio.renvefen.com.httpclient.request;

import java.io.File;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.callback.BaseCall;
import braberio.renvefen.com.httpclient.util.Errors;

/**
 * Description:文件请求
 */
public class FileRequest extends BaseRequest {
    private static MediaType formMediaType = MediaType.parse("multipart/form-data");
    private File file;
    private MediaType mediaType;

    //设置key值
    private String fileKey = "userFile";

    //文件token
    private String token = null;
    private String key = null;



    public FileRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,File file,MediaType mediaType, int timeout,String fileKey, String token, String key,CacheControl client) {
        super(url, tag, params, headers, timeout,client);
        this.file = file;
        this.mediaType = mediaType;
        // Overwrites the userFile default with whatever is passed, null included.
        this.fileKey = fileKey;
        this.token = token;
        this.key = key;

        if (file == null) {
            Errors.illegalArgument("the file can not be null !");
        }

        if (this.mediaType == null) {
            this.mediaType = formMediaType;
        }
    }

    @Override
    protected RequestBody createRequestBody() {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.addFormDataPart("token",token);
        multipartBuilder.addFormDataPart("key",key);
        // The part's form name is always file; fileKey is given as its filename, and the content
        // is sent as application/octet-stream.
        multipartBuilder.addFormDataPart("file", fileKey,
                RequestBody.create(MediaType.parse("application/octet-stream"),
                        file));

        return multipartBuilder.setType(MediaType.parse("multipart/form-data")).build();
    }

    @Override
    protected RequestBody wrapRequestBody(RequestBody requestBody, final BaseCall callback) {
        if (callback == null) return requestBody;
        RequestBody countingRequestBody = new CountingRequestBody(requestBody, new CountingRequestBody.Listener() {
            @Override
            public void onRequestProgress(final long current, final long total) {
                // Each report becomes a separate task on HttpManager's executor, carrying the
                // current and total counts captured at that moment.
                HttpManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Fraction of bytes written, in float, e.g. 512 of 2048 gives 0.25; with
                        // total 0 the division yields NaN or Infinity rather than throwing.
                        callback.inProgress(current * 1.0f / total, total,timeout);
                    }
                });
            }
        });
        return countingRequestBody;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
