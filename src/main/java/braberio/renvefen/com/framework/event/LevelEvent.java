/*
 * Holds one int level in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class LevelEvent {
    public int level;

    public LevelEvent(int level) {
        this.level = level;
    }
}
