package braberio.renvefen.com.framework.tabhost;

/**
 * One tab of the main screen: its tag (the route path of its page, such as "/inbox"), its place
 * in the bar, its title, its icon selector and the colour selector of its title text.
 */
public class TabItem {

    private final String tag;
    private final int index;
    private final int titleResId;
    private final int iconResId;
    private final int textColorResId;

    public TabItem(String tag, int index, int titleResId, int iconResId, int textColorResId) {
        this.tag = tag;
        this.index = index;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.textColorResId = textColorResId;
    }

    public String getTag() {
        return tag;
    }

    public int getIndex() {
        return index;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTextColorResId() {
        return textColorResId;
    }
}
