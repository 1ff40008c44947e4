package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.RankingInfoEntity;

/**
 * Answer of a ranking list: one page of ranked users.
 */
public class RankingRsp extends BaseRsp {
    /**
     * Page this answer holds, counted from 1.
     */
    private int pageNum;
    /**
     * 1 when a further page exists, 0 on the last page.
     */
    private int hasNext;
    /**
     * Null when never set. The paging ints stay 0 when omitted, so a missing hasNext ends paging.
     */
    private ArrayList<RankingInfoEntity> body;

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

    public ArrayList<RankingInfoEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<RankingInfoEntity> body) {
        this.body = body;
    }
}
