/*
 * Holds one name string, set in the constructor and read through getName.
 */
package braberio.renvefen.com.framework.event;

public class NameEvent {
    private String name;

    public NameEvent(String name) {
        this.name = name;
    }

    public String getName(){
        return name;
    }
}
