package braberio.renvefen.com.httpclient.entity;

/**
 * Price range (diamonds per minute) the user may ask for paid chat, with the quality score behind
 * it.
 */
public class ChattingPriceRegion {
    private int score;
    private int price;
    /**
     * minPrice is the lower bound and price the upper one. An asked price outside minPrice..price
     * is out of range.
     */
    private int minPrice;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }
}
