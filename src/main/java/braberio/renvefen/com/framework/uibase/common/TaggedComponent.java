/*
 * Gives each instance a tag made of its simple class name followed by Math.random(), such as
 * "PickerHelper0.73…".
 */
package braberio.renvefen.com.framework.uibase.common;

public abstract class TaggedComponent {

    protected final String tag = getClass().getSimpleName() + Math.random();

}
