/*
 * Holds one int cursor in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class CursorEvent {
    public int cursor;

    public CursorEvent(int cursor) {
        this.cursor = cursor;
    }
}
