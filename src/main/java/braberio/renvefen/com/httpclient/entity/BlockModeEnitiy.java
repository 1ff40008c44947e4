/*
 * Wraps one String blockMode behind a getter and setter, null until set.
 */
package braberio.renvefen.com.httpclient.entity;

public class BlockModeEnitiy {
    private String blockMode;

    public String getBlockMode() {
        return blockMode;
    }

    public void setBlockMode(String blockMode) {
        this.blockMode = blockMode;
    }
}
