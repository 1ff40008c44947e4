/*
 * Holds one int count in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class CountEvent {
    public int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
