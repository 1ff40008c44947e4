/*
 * Holds one text string in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
