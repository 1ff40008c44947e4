package braberio.renvefen.com.httpclient.entity;

/**
 * One robot/recommendation setting from the server: a key with a value or a min/max range.
 */
public class RecommondConfigEntity {
    private String recommondKey;
    /**
     * A setting uses either this single value or the min/max pair; the unused ones stay 0.
     */
    private int recommondValue;
    private int minValue;
    private int maxValue;

    public String getRecommondKey() {
        return recommondKey;
    }

    public void setRecommondKey(String recommondKey) {
        this.recommondKey = recommondKey;
    }

    public int getRecommondValue() {
        return recommondValue;
    }

    public void setRecommondValue(int recommondValue) {
        this.recommondValue = recommondValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
}
