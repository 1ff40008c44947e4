package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.UserInfo;

/**
 * Answer of a user list (nearby, search, visitors, likes): one page of users.
 */
public class UserInfoRsp extends BaseRsp {
    /**
     * Page this answer holds, counted from 1.
     */
    private int pageNum;
    /**
     * 1 when a further page exists, 0 on the last page.
     */
    private int hasNext;
    /**
     * Null when never set. A missing hasNext stays 0, which reads as the last page.
     */
    private ArrayList<UserInfo> body;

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

    public ArrayList<UserInfo> getBody() {
        return body;
    }

    public void setBody(ArrayList<UserInfo> body) {
        this.body = body;
    }
}
