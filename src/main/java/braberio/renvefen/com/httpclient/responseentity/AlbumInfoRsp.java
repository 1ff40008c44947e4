package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.PhotoList;

/**
 * Answer of the album query: one page of a user's photos.
 */
public class AlbumInfoRsp extends BaseRsp {
    /**
     * Page this answer holds, counted from 1.
     */
    private int pageNum;
    /**
     * 1 when a further page exists, 0 on the last page.
     */
    private int hasNext;
    /**
     * Only the photos of pageNum; while hasNext is 1, ask for pageNum + 1, so page 2 with hasNext
     * 1 leads to page 3.
     */
    private ArrayList<PhotoList> body;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public ArrayList<PhotoList> getBody() {
        return body;
    }

    public void setBody(ArrayList<PhotoList> body) {
        this.body = body;
    }
}
