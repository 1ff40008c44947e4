/*
 * Holds one int progress value in a public field set by the constructor.
 */
package braberio.renvefen.com.framework.event;

public class ProgressEvent {
    public int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }
}
