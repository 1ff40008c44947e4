package braberio.renvefen.com.httpclient.responseentity;

import braberio.renvefen.com.daobase.db.PhotoList;

/**
 * Answer of the album photo save: the stored photo.
 */
public class SaveAlbumRsp extends BaseRsp {
    /**
     * Null when never set; check it before reading the photo.
     */
    private PhotoList body;

    public PhotoList getBody() {
        return body;
    }

    public void setBody(PhotoList body) {
        this.body = body;
    }
}
