/*
 * Empty class with no fields, so only its type carries meaning.
 */
package braberio.renvefen.com.framework.event;

public class PauseEvent {
}
