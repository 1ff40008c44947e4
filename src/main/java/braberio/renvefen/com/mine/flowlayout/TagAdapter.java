package braberio.renvefen.com.mine.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per item of the list it was built with.
 */
public abstract class TagAdapter<T> {

    private List<T> dataList;

    public TagAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    /**
     * 得到节点数量
     */
    public int getCount() {
        // A null list counts as empty, so setAdapter then adds no views.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 得到当前节点
     */
    public T getItem(int position) {
        // No range check: call only with 0 <= position < getCount().
        return dataList.get(position);
    }

    /**
     * 得到view
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
