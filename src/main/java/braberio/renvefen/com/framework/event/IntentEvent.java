/*
 * Holds one int intent type, readable through the public field or a getter; toString labels its
 * output YueGlobalEvent rather than the class name, so logs show that tag.
 */
package braberio.renvefen.com.framework.event;

/**
 * Yue Event
 *
 */
public class IntentEvent {
    public int intentType;

    public IntentEvent(int intentType) {
        this.intentType = intentType;
    }

    public int getIntentType() {
        return intentType;
    }

    @Override
    public String toString() {
        return "YueGlobalEvent{" +
                "intentType=" + intentType +
                '}';
    }
}
