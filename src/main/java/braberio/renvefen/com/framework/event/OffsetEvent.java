/*
 * Holds one int offset in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class OffsetEvent {
    public int offset;

    public OffsetEvent(int offset) {
        this.offset = offset;
    }
}
