package braberio.renvefen.com.framework.uibase.ui;

/**
 * The name the "me" and "focus" fragments extend: a BaseFragment, with the title bar, the layout
 * from getLayoutId() and initView, and nothing added.
 */
public abstract class BaseUiFragment extends BaseFragment {
}
