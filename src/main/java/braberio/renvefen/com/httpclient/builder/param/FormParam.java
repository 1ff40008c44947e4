package braberio.renvefen.com.httpclient.builder.param;

import java.io.File;

/**
 * One file part of a multipart POST: the form field name, the file name sent with it, and the
 * file whose bytes make the part.
 */
public class FormParam {
    public String key;
    /**
     * The part's file name is passed separately, so it need not match file.getName().
     */
    public String filename;
    public File file;

    public FormParam(String key, String filename, File file) {
        this.key = key;
        this.filename = filename;
        this.file = file;
    }
}
