package braberio.renvefen.com.httpclient.entity;

import braberio.renvefen.com.daobase.db.UserInfo;

/**
 * One user on a ranking list with the score shown.
 */
public class RankingInfoEntity {
    private UserInfo userInfo;
    /**
     * The score is text as sent, so parse it before sorting or comparing.
     */
    private String scoreNumber;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getScoreNumber() {
        return scoreNumber;
    }

    public void setScoreNumber(String scoreNumber) {
        this.scoreNumber = scoreNumber;
    }
}
