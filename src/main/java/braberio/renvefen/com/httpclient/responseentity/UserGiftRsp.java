package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.UserGiftEntity;

/**
 * Answer of a user's gift list: one page of gifts.
 */
public class UserGiftRsp extends BaseRsp {
    /**
     * Page this answer holds, counted from 1.
     */
    private int pageNum;
    /**
     * 1 when a further page exists, 0 on the last page.
     */
    private int hasNext;
    /**
     * Null when never set. The paging ints stay 0 when omitted, which reads as page 0 and the last
     * page.
     */
    private ArrayList<UserGiftEntity> body;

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

    public ArrayList<UserGiftEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<UserGiftEntity> body) {
        this.body = body;
    }
}
