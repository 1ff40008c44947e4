package braberio.renvefen.com.mine.flowlayout;

import java.util.List;

/**
 * Adapter for a label list that is only shown, not picked from (the hosting page sets the
 * layout's select count to 0 before using it).
 */
public abstract class FlowLayoutAdapter<T> extends TagAdapter<T> {

    /**
     * Passes the list through unchanged; a null list gives a count of 0.
     */
    public FlowLayoutAdapter(List<T> dataList) {
        super(dataList);
    }
}
