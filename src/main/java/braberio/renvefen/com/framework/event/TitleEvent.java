/*
 * Holds one title string, set in the constructor and read through getTitle.
 */
package braberio.renvefen.com.framework.event;

public class TitleEvent {
    private String title;

    public TitleEvent(String title) {
        this.title = title;
    }
    public String getTitle(){
        return title;
    }

}
