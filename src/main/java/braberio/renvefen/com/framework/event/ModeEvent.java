/*
 * Holds one int mode, readable through the public field or getMode.
 */
package braberio.renvefen.com.framework.event;

public class ModeEvent {
    public int mode;

    public ModeEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
