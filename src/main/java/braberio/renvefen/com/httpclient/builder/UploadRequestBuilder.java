/*
 * Builds file upload calls. setFileData stores the file, its media type, form field name, file
 * name and content type. build passes these, together with the shared URL, body, headers, params,
 * method and cache control, to a FileRequest and returns its RequestCall.
 */
package braberio.renvefen.com.httpclient.builder;

import java.io.File;
import java.util.LinkedHashMap;

import okhttp3.MediaType;

import braberio.renvefen.com.httpclient.request.FileRequest;
import braberio.renvefen.com.httpclient.request.RequestCall;

public class UploadRequestBuilder extends RequestBuilder<UploadRequestBuilder> {
    private File file;
    private MediaType mediaType;
    private String fieldName;
    private String fileName;
    private String contentType;

    /**
     * Returns the base type, so setters chained after it return RequestBuilder, and addHeader
     * needs a cast. Call it before build, or FileRequest receives null file fields.
     */
    public RequestBuilder setFileData(File file, MediaType mediaType, String fieldName, String fileName, String contentType) {
        this.file = file;
        this.mediaType = mediaType;
        this.fieldName = fieldName;
        this.fileName = fileName;
        this.contentType = contentType;
        return this;
    }

    /**
     * Adds one header to the upload request.
     */
    public UploadRequestBuilder addHeader(String key, String val) {
        // Creates an insertion-ordered header map on first use; if headers() supplied a map, the
        // new header goes into that map.
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        // Arguments follow the FileRequest constructor, which takes headers before params, the
        // reverse of the GetRequest order.
        return new FileRequest(
                url,
                body,
                headers,
                params,
                file,
                mediaType,
                method,
                fieldName,
                fileName,
                contentType,
                cacheControl).newCall();
    }
}
