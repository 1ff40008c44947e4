// Stand-in for the counting request body of okhttputils (not served; the shrunk code named it
// okhttp3.m): the upload-progress wrapper that PostRequest and FileRequest put around a body.
package braberio.renvefen.com.httpclient.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that sends its delegate unchanged and tells the listener, after each chunk
 * written, how many bytes have gone out so far and how many there are in all.
 */
public class CountingRequestBody extends RequestBody {

    /** Told of upload progress while the body is written. */
    public interface Listener {
        /**
         * @param bytesWritten bytes sent so far
         * @param contentLength the body's full length, or -1 when it is unknown
         */
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    private final RequestBody delegate;
    private final Listener listener;

    public CountingRequestBody(RequestBody delegate, Listener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        // The count starts again at 0 on every write, so a retried request reports from the start.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                listener.onRequestProgress(written, total);
            }
        });
        delegate.writeTo(counting);
        // Flushing pushes the last buffered bytes through the counter before the request ends.
        counting.flush();
    }
}
