package braberio.renvefen.com.httpclient.entity;

import braberio.renvefen.com.daobase.db.UserInfo;

/**
 * One received gift with the user who sent it.
 */
public class GiftWithUser {
    private UserInfo userInfo;
    private String name;
    /**
     * The server's text, not parsed here, so it only sorts as the service formats it.
     */
    private String createTime;
    /**
     * presentNumber is how many gifts were in this sending, and charmNumber the charm they gave.
     */
    private int presentNumber;
    private int charmNumber;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPresentNumber() {
        return presentNumber;
    }

    public void setPresentNumber(int presentNumber) {
        this.presentNumber = presentNumber;
    }

    public int getCharmNumber() {
        return charmNumber;
    }

    public void setCharmNumber(int charmNumber) {
        this.charmNumber = charmNumber;
    }
}
