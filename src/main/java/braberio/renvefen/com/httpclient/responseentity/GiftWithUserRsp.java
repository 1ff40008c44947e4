package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.GiftWithUser;

/**
 * Answer of send_or_receiver_gift: one page of gifts sent or received.
 */
public class GiftWithUserRsp extends BaseRsp {
    /**
     * Page this answer holds, counted from 1.
     */
    private int pageNum;
    /**
     * 1 when a further page exists, 0 on the last page.
     */
    private int hasNext;
    /**
     * Null when never set. The paging ints stay 0 when the answer omits them, which reads as the
     * last page.
     */
    private ArrayList<GiftWithUser> body;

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

    public ArrayList<GiftWithUser> getBody() {
        return body;
    }

    public void setBody(ArrayList<GiftWithUser> body) {
        this.body = body;
    }
}
