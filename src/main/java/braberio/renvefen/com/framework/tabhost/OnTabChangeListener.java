package braberio.renvefen.com.framework.tabhost;

/**
 * Told by TabManager when the user moves between tabs. Tabs are named by their tags.
 */
public interface OnTabChangeListener {

    /**
     * Before the fragments are swapped; oldTab is null for the first selection.
     */
    void onTabChangeBefore(String oldTab, String newTab);

    /**
     * After the new tab's fragment is shown.
     */
    void onTabChanged(String oldTab, String newTab);
}
