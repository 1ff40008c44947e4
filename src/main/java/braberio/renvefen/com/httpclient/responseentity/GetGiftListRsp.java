package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.GiftListEntiy;

/**
 * Answer of the gift list query: one page of gifts and the page count.
 */
public class GetGiftListRsp extends BaseRsp {
    /**
     * Number of pages the whole gift list takes.
     */
    private int allPageNum;
    /**
     * Holds one page only; allPageNum stays 0 when absent, so paging by it fetches nothing more.
     */
    private ArrayList<GiftListEntiy> body;

    public int getAllPageNum() {
        return allPageNum;
    }

    public void setAllPageNum(int allPageNum) {
        this.allPageNum = allPageNum;
    }

    public ArrayList<GiftListEntiy> getBody() {
        return body;
    }

    public void setBody(ArrayList<GiftListEntiy> body) {
        this.body = body;
    }
}
