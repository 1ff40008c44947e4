/*
 * Holds two lists, UserVipInfo entries and UserVipCodeInfo entries, each behind a getter and
 * setter that store and return the list by reference; both are null until set.
 */
package braberio.renvefen.com.httpclient.entity;

import java.util.ArrayList;

public class VipPrivilegesEntity {
    private ArrayList<UserVipInfo> vipList;
    private ArrayList<UserVipCodeInfo> roleList;

    public ArrayList<UserVipInfo> getVipList() {
        return vipList;
    }

    public void setVipList(ArrayList<UserVipInfo> vipList) {
        this.vipList = vipList;
    }

    public ArrayList<UserVipCodeInfo> getRoleList() {
        return roleList;
    }

    public void setRoleList(ArrayList<UserVipCodeInfo> roleList) {
        this.roleList = roleList;
    }
}
