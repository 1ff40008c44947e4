/*
 * Holds one int index, readable through the public field or getIndex.
 */
package braberio.renvefen.com.framework.event;

public class IndexEvent {
    public int index;

    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
