/*
 * Holds one int position in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class PositionEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
