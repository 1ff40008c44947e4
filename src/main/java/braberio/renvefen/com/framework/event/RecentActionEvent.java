package braberio.renvefen.com.framework.event;

/**
 * An action on every recent chat of one list: 1 unpins, 2 deletes, 3 marks read. recentType names
 * the list (1 or 2) that acts on it.
 */
public class RecentActionEvent {

    private int recentType;
    private int action;

    /**
     * Neither value is checked. Numbers outside 1–2 and 1–3 are stored as given.
     */
    public RecentActionEvent(int recentType, int action) {
        this.recentType = recentType;
        this.action = action;
    }

    public int getRecentType() {
        return recentType;
    }

    public int getAction() {
        return action;
    }
}
