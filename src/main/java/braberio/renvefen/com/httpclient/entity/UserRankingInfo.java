package braberio.renvefen.com.httpclient.entity;

/**
 * The user's own place on a ranking: sort, score gap, this week's gain.
 */
public class UserRankingInfo {
    public int sort;
    /**
     * An int flag from the server, not a boolean.
     */
    public int hasSecond;
    /**
     * The weekly gain and the score are text, as sent.
     */
    public String newAddNumber;
    public String scoreNumber;
}
