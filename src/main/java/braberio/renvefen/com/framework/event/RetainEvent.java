/*
 * Stores one int value in a private field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class RetainEvent {
    private int value;

    public RetainEvent(int value) {
        this.value = value;
    }
}
