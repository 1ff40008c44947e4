/*
 * POST request whose body is either a URL-encoded form or a multipart form. The multipart form is
 * used when files are given and holds each param as a text part, followed by each file with a MIME
 * type guessed from its name. A callback given to prepareRequest wraps the body so upload progress
 * reaches it through HttpManager's executor. buildRequest applies the cache control if one is set.
 */
package braberio.renvefen.com.httpclient.request;

import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import braberio.renvefen.com.httpclient.HttpManager;
import braberio.renvefen.com.httpclient.builder.param.FormParam;
import braberio.renvefen.com.httpclient.callback.BaseCall;

public class PostRequest extends BaseRequest {
    private List<FormParam> files;

    public PostRequest(String url, Object tag, Map<String, String> params,
                       Map<String, String> headers, List<FormParam> files,int timeout, CacheControl client) {
        super(url, tag, params, headers,timeout, client);
        this.files = files;
    }

    @Override
    protected RequestBody createRequestBody() {
        // A null or empty files list selects the URL-encoded form; with null or empty params it is
        // an empty form body.
        if (files == null || files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            addFormParams(builder);
            return builder.build();
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            addFormParams(builder);
            for (int i = 0; i < files.size(); i++) {
                FormParam formParam = files.get(i);
                // Each file part uses formParam.key as the field name and formParam.filename both
                // as the part's filename and for the MIME lookup.
                RequestBody fileBody = RequestBody.create(MediaType.parse(getMimeType(formParam.filename)), formParam.file);
                builder.addFormDataPart(formParam.key, formParam.filename, fileBody);
            }

            return builder.build();
        }
    }

    @Override
    protected RequestBody wrapRequestBody(RequestBody requestBody, final BaseCall callback) {
        if (callback == null) return requestBody;

        RequestBody countingRequestBody = new CountingRequestBody(requestBody, new CountingRequestBody.Listener() {
            @Override
            public void onRequestProgress(final long current, final long total) {
                HttpManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Reports bytes written as a float fraction, e.g. 300 of 1200 gives 0.25.
                        callback.inProgress(current * 1.0f / total, total,timeout);
                    }
                });
            }
        });

        return countingRequestBody;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        if (client!=null)
            builder.cacheControl(client);
        return builder.post(requestBody).build();
    }

    private String getMimeType(String filename) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = null;
        try {
            // The name is URL-encoded first, e.g. my pic.png becomes my+pic.png, which keeps the
            // .png ending; UTF-8 is always supported, so the catch does not run in practice.
            contentType = filenameMap.getContentTypeFor(URLEncoder.encode(filename,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Names the lookup table does not know fall back to application/octet-stream.
        if (contentType == null) {
            contentType = "application/octet-stream";
        }

        return contentType;
    }

    private void addFormParams(MultipartBody.Builder builder) {
        if (params == null || params.isEmpty()) return;
        for (String key : params.keySet()) {
            // Each param becomes a part with only a Content-Disposition header and a body with no
            // media type.
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                    RequestBody.create(null, params.get(key)));
        }
    }

    private void addFormParams(FormBody.Builder builder) {
        if (params == null) return;
        for (String key : params.keySet())
        {
            builder.add(key, params.get(key));
        }
    }
}
