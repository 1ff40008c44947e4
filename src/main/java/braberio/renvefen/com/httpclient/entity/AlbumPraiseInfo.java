package braberio.renvefen.com.httpclient.entity;

/**
 * One praise of an album photo.
 */
public class AlbumPraiseInfo {
}
