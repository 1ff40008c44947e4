/*
 * Holds one int size in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class SizeEvent {
    public int size;

    public SizeEvent(int size) {
        this.size = size;
    }
}
