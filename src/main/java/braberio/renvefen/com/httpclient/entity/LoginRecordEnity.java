package braberio.renvefen.com.httpclient.entity;

import java.util.ArrayList;

/**
 * The user's logins of this month.
 */
public class LoginRecordEnity {
    /**
     * This count is separate from the list and is never synced with its size.
     */
    private int num;
    /**
     * Null until set, so check it before iterating.
     */
    private ArrayList<ListUserLoginInfo> listUserLoginInfo;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public ArrayList<ListUserLoginInfo> getListUserLoginInfo() {
        return listUserLoginInfo;
    }

    public void setListUserLoginInfo(ArrayList<ListUserLoginInfo> listUserLoginInfo) {
        this.listUserLoginInfo = listUserLoginInfo;
    }
}
