package braberio.renvefen.com.httpclient.entity;

/**
 * The user's coupon income: yesterday, all, still exchangeable and already exchanged.
 */
public class IncomeEntity {
    private long yesterdayCoupons;
    private long allCoupons;
    /**
     * The count still open for exchange. ExchangeBaseInfo carries the same kind of count to the
     * exchange screen.
     */
    private long awaitCoupons;
    private long wereCoupons;

    public long getYesterdayCoupons() {
        return yesterdayCoupons;
    }

    public void setYesterdayCoupons(long yesterdayCoupons) {
        this.yesterdayCoupons = yesterdayCoupons;
    }

    public long getAllCoupons() {
        return allCoupons;
    }

    public void setAllCoupons(long allCoupons) {
        this.allCoupons = allCoupons;
    }

    public long getAwaitCoupons() {
        return awaitCoupons;
    }

    public void setAwaitCoupons(long awaitCoupons) {
        this.awaitCoupons = awaitCoupons;
    }

    public long getWereCoupons() {
        return wereCoupons;
    }

    public void setWereCoupons(long wereCoupons) {
        this.wereCoupons = wereCoupons;
    }
}
