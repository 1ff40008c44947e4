/*
 * Holds one int selected value, readable through the public field or getSelected.
 */
package braberio.renvefen.com.framework.event;

public class SelectEvent {
    public int selected;

    public SelectEvent(int selected) {
        this.selected = selected;
    }
    public int getSelected(){
        return selected;
    }
}
