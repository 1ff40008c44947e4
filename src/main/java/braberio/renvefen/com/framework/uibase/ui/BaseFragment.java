package braberio.renvefen.com.framework.uibase.ui;

import android.view.View;

/**
 * The tab and page fragments' base: the title-bar fragment whose inflated layout goes to
 * initView. Lifecycle logging, page analytics and permission results come from the
 * uibase.base.BaseFragment underneath.
 */
public abstract class BaseFragment extends BaseTitleFragment {

    /**
     * Looks up and binds the views of the layout from getLayoutId().
     */
    protected abstract void initView(View view);

    @Override
    protected final void onViewInflated(View view) {
        initView(view);
    }
}
