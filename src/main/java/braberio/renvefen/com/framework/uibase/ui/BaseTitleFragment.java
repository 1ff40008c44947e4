package braberio.renvefen.com.framework.uibase.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import braberio.renvefen.com.framework.uibase.base.BaseFragment;

/**
 * Fragment with the common title bar above its own layout. onCreateView builds the bar, inflates
 * getLayoutId() below it and hands the inflated layout to onViewInflated, so lookups there find
 * the fragment's views and titleBar is already set.
 */
public abstract class BaseTitleFragment extends BaseFragment {

    protected TitleBarCommon titleBar;

    /**
     * The fragment's own layout, shown under the title bar.
     */
    protected abstract int getLayoutId();

    /**
     * Called once per view creation with the fragment's own layout (not the bar).
     */
    protected abstract void onViewInflated(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarCommon(inflater.getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = inflater.inflate(getLayoutId(), root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        onViewInflated(content);
        return root;
    }
}
