package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.entity.ExchangeRecordEntity;

/**
 * Answer of the exchange record query: one page of past exchanges.
 */
public class ExchangeRecordRsp extends BaseRsp {
    /**
     * Page this answer holds, counted from 1.
     */
    private int pageNum;
    /**
     * 1 when a further page exists, 0 on the last page.
     */
    private int hasNext;
    /**
     * Null when never set. A missing hasNext stays 0, the last-page value, and a missing pageNum
     * reads 0, below the first page.
     */
    private ArrayList<ExchangeRecordEntity> body;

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

    public ArrayList<ExchangeRecordEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<ExchangeRecordEntity> body) {
        this.body = body;
    }
}
