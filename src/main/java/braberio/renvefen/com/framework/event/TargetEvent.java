/*
 * Holds one int target in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class TargetEvent {
    public int target;

    public TargetEvent(int target) {
        this.target = target;
    }
}
