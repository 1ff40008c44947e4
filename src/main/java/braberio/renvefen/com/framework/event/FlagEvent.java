/*
 * Holds one int flag in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class FlagEvent {
    public int flag;

    public FlagEvent(int flag) {
        this.flag = flag;
    }
}
