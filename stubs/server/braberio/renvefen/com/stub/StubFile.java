package braberio.renvefen.com.stub;

/**
 * A file the stand-in holds: one sent in a multipart part, one uploaded, or one it generated.
 */
public class StubFile {
    public final String name;
    public final String contentType;
    public final byte[] bytes;

    public StubFile(String name, String contentType, byte[] bytes) {
        this.name = name;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
