package braberio.renvefen.com.httpclient.builder;

import java.io.File;

import okhttp3.u_2;

import braberio.renvefen.com.httpclient.request.FileRequest;
import braberio.renvefen.com.httpclient.request.RequestCall;

public class UploadRequestBuilder extends RequestBuilder<UploadRequestBuilder> {
    private File file;
    private u_2 mediaType;
    private String fieldName;
    private String fileName;
    private String contentType;

    public RequestBuilder setFileData(File file, u_2 mediaType, String fieldName, String fileName, String contentType) {
        this.file = file;
        this.mediaType = mediaType;
        this.fieldName = fieldName;
        this.fileName = fileName;
        this.contentType = contentType;
        return this;
    }

    @Override
    public RequestCall build() {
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
