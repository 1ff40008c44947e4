package braberio.renvefen.com.httpclient.entity;

/**
 * The user's diamond balance.
 */
public class DiamondsEntity {
    /**
     * A long, so balances above 2147483647 fit. Code that reads it should stay on long.
     */
    private long sumDiamondsNum;

    public long getSumDiamondsNum() {
        return sumDiamondsNum;
    }

    public void setSumDiamondsNum(long sumDiamondsNum) {
        this.sumDiamondsNum = sumDiamondsNum;
    }
}
