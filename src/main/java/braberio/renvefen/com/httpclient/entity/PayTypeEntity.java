package braberio.renvefen.com.httpclient.entity;

/**
 * One pay method on the pay counter, with its icon, discount ("10" is none) and the price after
 * choosing it.
 */
public class PayTypeEntity {
    private int payType;
    private String name;
    private String pay_icn;
    /**
     * This is text, not a number; "10" means no discount.
     */
    private String discount;
    /**
     * A double, so the price can carry rounding error; format it before showing.
     */
    private double pay_price;
    /**
     * The getter is named is_check(), so keep the name when renaming.
     */
    private boolean is_check;
    private int h5PayType;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPay_icn() {
        return pay_icn;
    }

    public void setPay_icn(String pay_icn) {
        this.pay_icn = pay_icn;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public double getPay_price() {
        return pay_price;
    }

    public void setPay_price(double pay_price) {
        this.pay_price = pay_price;
    }

    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public int getH5PayType() {
        return h5PayType;
    }

    public void setH5PayType(int h5PayType) {
        this.h5PayType = h5PayType;
    }
}
