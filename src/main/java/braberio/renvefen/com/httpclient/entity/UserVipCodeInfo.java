package braberio.renvefen.com.httpclient.entity;

/**
 * One VIP privilege (roleCode) and how many uses it gives (-1 unlimited).
 */
public class UserVipCodeInfo {
    private int roleCode;
    /**
     * A value of -1 means unlimited, so test for it before counting down.
     */
    private int num;

    public int getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(int roleCode) {
        this.roleCode = roleCode;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
