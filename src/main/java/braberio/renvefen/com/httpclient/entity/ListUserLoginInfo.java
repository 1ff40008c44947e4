package braberio.renvefen.com.httpclient.entity;

/**
 * One login of the user, by time ("yyyy-MM-dd").
 */
public class ListUserLoginInfo {
    /**
     * Kept as text in "yyyy-MM-dd" form; nothing here parses it.
     */
    private String loginTime;

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }
}
