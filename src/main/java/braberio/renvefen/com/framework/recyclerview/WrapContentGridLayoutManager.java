package braberio.renvefen.com.framework.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * GridLayoutManager for grids whose data is replaced while a layout is pending. RecyclerView then
 * throws IndexOutOfBoundsException ("Inconsistency detected") from onLayoutChildren; this manager
 * logs it and skips that pass, and the next layout shows the new data.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentGridLayoutManager", "layout skipped", e);
        }
    }
}
