package braberio.renvefen.com.httpclient.entity;

/**
 * One diamond package on the recharge screen; price is discounted by discount/10 when mode is 2.
 */
public class DiamondPack {
    private int num;
    private int price;
    /**
     * With mode 2, a price of 100 and a discount of 8.5 give a shown price of 100 * 8.5 / 10 = 85.
     */
    private float discount;
    private int mode;
    private int presentNum;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public void setPresentNum(int presentNum) {
        this.presentNum = presentNum;
    }
}
