package braberio.renvefen.com.httpclient.entity;

/**
 * Totals shown on the gift screen: gifts received or sent and charm gained.
 */
public class GiftAndCharmCount {
    /**
     * Both totals are longs, since sums over many gifts can pass the int limit of 2147483647.
     */
    private long allPresentNum;
    private long allCharmNum;

    public long getAllPresentNum() {
        return allPresentNum;
    }

    public void setAllPresentNum(long allPresentNum) {
        this.allPresentNum = allPresentNum;
    }

    public long getAllCharmNum() {
        return allCharmNum;
    }

    public void setAllCharmNum(long allCharmNum) {
        this.allCharmNum = allCharmNum;
    }
}
