package braberio.renvefen.com.httpclient.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the user may still exchange (coupons, money, today's allowance); passed to
 * BillExchangeActivity as a Parcelable extra.
 */
public class ExchangeBaseInfo implements Parcelable {
    private long awaitCoupons;
    private long awaitMoney;
    private long todayAwaitMoney;

    public long getAwaitCoupons() {
        return awaitCoupons;
    }

    public void setAwaitCoupons(long awaitCoupons) {
        this.awaitCoupons = awaitCoupons;
    }

    public long getAwaitMoney() {
        return awaitMoney;
    }

    public void setAwaitMoney(long awaitMoney) {
        this.awaitMoney = awaitMoney;
    }

    public long getTodayAwaitMoney() {
        return todayAwaitMoney;
    }

    public void setTodayAwaitMoney(long todayAwaitMoney) {
        this.todayAwaitMoney = todayAwaitMoney;
    }

    public ExchangeBaseInfo() {
    }

    /**
     * Reads the three longs in the order writeToParcel writes them. A new field must go at the
     * same place in both, or every value after it shifts.
     */
    protected ExchangeBaseInfo(Parcel in) {
        awaitCoupons = in.readLong();
        awaitMoney = in.readLong();
        todayAwaitMoney = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(awaitCoupons);
        dest.writeLong(awaitMoney);
        dest.writeLong(todayAwaitMoney);
    }

    /**
     * Must stay public static final under this name, since Android looks up CREATOR by name to
     * rebuild the object.
     */
    public static final Creator<ExchangeBaseInfo> CREATOR = new Creator<ExchangeBaseInfo>() {
        @Override
        public ExchangeBaseInfo createFromParcel(Parcel in) {
            return new ExchangeBaseInfo(in);
        }

        @Override
        public ExchangeBaseInfo[] newArray(int size) {
            return new ExchangeBaseInfo[size];
        }
    };
}
