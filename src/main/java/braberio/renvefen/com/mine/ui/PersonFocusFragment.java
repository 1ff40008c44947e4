/*
 * Shows one of two layouts depending on a VIP role check. When the check for the page type passes,
 * a list layout is backed by UserListPresenter; otherwise a layout whose button routes to the VIP
 * page is backed by VisitorListPresenter. Page and fragment types come from the arguments in
 * onCreate, and initView binds both layouts but leaves them invisible. Nothing loads until a
 * PagerSelectEvent names the pager position this instance reacts to; that event calls loadData,
 * which picks the layout and the presenter.
 */
package braberio.renvefen.com.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.PagerSelectEvent;
import braberio.renvefen.com.framework.manager.UserInfoManager;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.BaseUiFragment;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.UserListPresenter;
import braberio.renvefen.com.mine.presenter.VisitorListPresenter;

public class PersonFocusFragment extends BaseUiFragment implements LoadFailedView.Listener {
    public View emptyView;
    public ImageView defaultBg;
    public ImageView defaultTextBg;
    public Button defaultButton;
    public LoadMoreRecyclerView recyclerView;
    public LoadFailedView loadFailedView;
    public TextView visitorCount;
    public TextView focusName;
    public TextView openVipText;
    public TextView visitorText;
    public ImageView focusIcon;
    public LoadMoreRecyclerView focusRecyclerView;
    public View vipLayout;
    public View noVipLayout;
    /**
     * Count text taken from the arguments; it stays null when there is no bundle or the key is
     * absent.
     */
    public String visitorOrLoveCount;
    private UserListPresenter focusPresenter;
    private VisitorListPresenter noVipPresenter;
    /**
     * pageType chooses which VIP role loadData checks, and fragmentType chooses which pager
     * position triggers loading. Both default to 1, but a bundle missing either key sets it to 0,
     * because Bundle.getInt returns 0 for absent keys.
     */
    private int pageType = 1;
    private int fragmentType = 1;
    private boolean isFirstLoad = true;
    private boolean isFirstShow = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from create to destroy, not only while resumed, so a pager event reaches this
        // fragment even when it is off screen.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageType = bundle.getInt("visitor_page_type");
            fragmentType = bundle.getInt("visit_or_love_fragment_type");
            visitorOrLoveCount = bundle.getString("visitor_or_love_count");
        }
    }

    @Override
    protected int getLayoutId() {
        return MineResources.LayoutIds.activity_person_focus;
    }

    @Override
    protected void initView(View view) {
        titleBar.setCustomTitleBar(-1);
        //不可访问页面
        initInaccessibleView(view);
        //可访问页面
        initAccessibleView(view);

        // Both layouts start invisible, which keeps their space, and loadData makes exactly one of
        // them visible.
        vipLayout.setVisibility(View.INVISIBLE);
        noVipLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // focusPresenter exists only once loadData has taken one of the VIP branches. A fragment
        // that has never loaded, or that has only shown the non-VIP layout, skips the refresh.
        if (focusPresenter != null) {
            focusPresenter.refreshAdapter();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化可访问页面
     */
    private void initAccessibleView(View view) {
        vipLayout = view.findViewById(MineResources.Id2.pff_vip_out_rl);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(MineResources.Id2.recyclerView);
        emptyView = view.findViewById(MineResources.Id2.list_empty);
        defaultBg = (ImageView) view.findViewById(MineResources.Id2.focus_default_bg);
        defaultTextBg = (ImageView) view.findViewById(MineResources.Id2.focus_default_tvbg);
        defaultButton = (Button) view.findViewById(MineResources.Id2.focus_default_tv);
        loadFailedView = (LoadFailedView) view.findViewById(MineResources.Id2.focus_no_network_ll);
        // This fragment receives retry and cancel from the failure view.
        loadFailedView.setListener(this);
    }

    /**
     * 初始化不可访问页面
     */
    private void initInaccessibleView(View view) {
        noVipLayout = view.findViewById(MineResources.Id2.pff_no_vip_out_sv);
        visitorCount = (TextView) view.findViewById(MineResources.Id2.focusI_visitor_count);
        focusName = (TextView) view.findViewById(MineResources.Id2.focusI_name);
        openVipText = (TextView) view.findViewById(MineResources.Id2.focusI_openVip);
        focusRecyclerView = (LoadMoreRecyclerView) view.findViewById(MineResources.Id2.focusI_recyclerView);
        visitorText = (TextView) view.findViewById(MineResources.Id2.focusI_visitor_txt);
        focusIcon = (ImageView) view.findViewById(MineResources.Id2.focusI_icon);
        openVipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The VIP route is built with no parameters.
                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.OPEN_VIP, null);
                UriRouter.getInstance().dispatch(getContext(), uri);
            }
        });
    }

    @Override
    public void onRetry() {
        // Retries through the list presenter, which exists only after a VIP branch of loadData has
        // run.
        focusPresenter.loadData();
    }

    @Override
    public void onCancel() {
    }

    public void loadData() {
        // Page type 1 loads the list only if role 1006 is enabled, and page type 2 only if role
        // 1005 is. Page type 2 without role 1005, or any other type such as 0, falls to the last
        // branch. Each presenter is created once and reused, so repeated pager events reload data
        // instead of rebuilding.
        if (pageType == 1 && UserInfoManager.getInstance().isVipRoleEnabled(1006)) {
            if (focusPresenter == null) {
                focusPresenter = new UserListPresenter(PersonFocusFragment.this);
            }
            vipLayout.setVisibility(View.VISIBLE);
            noVipLayout.setVisibility(View.INVISIBLE);
            focusPresenter.loadData();
        } else if (pageType == 2 && UserInfoManager.getInstance().isVipRoleEnabled(1005)) {
            if (focusPresenter == null) {
                focusPresenter = new UserListPresenter(PersonFocusFragment.this);
            }
            vipLayout.setVisibility(View.VISIBLE);
            noVipLayout.setVisibility(View.INVISIBLE);
            focusPresenter.loadData();
        } else {
            if (noVipPresenter == null) {
                noVipPresenter = new VisitorListPresenter(PersonFocusFragment.this);
            }
            vipLayout.setVisibility(View.INVISIBLE);
            noVipLayout.setVisibility(View.VISIBLE);
            noVipPresenter.initPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PagerSelectEvent pagerSelectEvent) {
        // Pager 2 drives fragments of type 2, and pager 3 drives type 1. Any other position, or a
        // type mismatch, does nothing.
        if (pagerSelectEvent.getPager() == 2) {
            if (fragmentType == 2) {
                loadData();
            }
        } else if (pagerSelectEvent.getPager() == 3) {
            if (fragmentType == 1) {
                loadData();
            }
        }
    }

}
