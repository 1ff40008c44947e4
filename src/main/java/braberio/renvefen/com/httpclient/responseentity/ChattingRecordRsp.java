package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.ChattingRecordEntity;

/**
 * Answer of the chatting record query: one page of records and their count.
 */
public class ChattingRecordRsp extends BaseRsp {
    /**
     * Page this answer holds, counted from 1.
     */
    private int pageNum;
    /**
     * 1 when a further page exists, 0 on the last page.
     */
    private int hasNext;
    /**
     * The count and list sit inside body, apart from the top-level paging fields.
     */
    private Body body;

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

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Count and records of this page.
     */
    public static class Body {
        /**
         * Number of records in all.
         */
        private int num;
        /**
         * Only this page's records, so the size can be below num; if pages hold 20, num 45 gives
         * 20, 20 and 5.
         */
        private ArrayList<ChattingRecordEntity> list;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public ArrayList<ChattingRecordEntity> getList() {
            return list;
        }

        public void setList(ArrayList<ChattingRecordEntity> list) {
            this.list = list;
        }
    }
}
