/*
 * Holds one boolean enabled flag, set in the constructor and read through isEnabled.
 */
package braberio.renvefen.com.framework.event;

public class ToggleEvent {
    private boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
