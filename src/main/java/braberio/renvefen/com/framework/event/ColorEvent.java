/*
 * Holds one int color value in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class ColorEvent {
    public int color;

    public ColorEvent(int color) {
        this.color = color;
    }
}
