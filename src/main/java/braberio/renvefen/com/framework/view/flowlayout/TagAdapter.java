/*
 * Abstract adapter for a FlowLayout: subclasses create the view for each position, while the base
 * class reports the item count, returns items by position and, by default, reports every position
 * as unselected.
 */
package braberio.renvefen.com.framework.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;

/**
 * adapter
 */
public abstract class TagAdapter<T> {
    private OnDataChangedListener onDataChangedListener;

    void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    private List<T> dataList;
    private HashSet<Integer> selectedPositions;

    /**
     * 得到选中的位置集合
     */
    HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * 得到节点数量
     */
    public int getCount() {
        // A missing list counts as empty, so callers see zero items instead of an exception.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 得到当前节点
     */
    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * 得到view
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 得到当前节点的选中状态
     */
    public boolean isSelected(int position, T t) {
        return false;
    }

    interface OnDataChangedListener {
    }
}
