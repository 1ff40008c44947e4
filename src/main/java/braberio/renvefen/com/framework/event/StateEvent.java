/*
 * Holds one int state in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class StateEvent {
    public int state;

    public StateEvent(int state) {
        this.state = state;
    }
}
