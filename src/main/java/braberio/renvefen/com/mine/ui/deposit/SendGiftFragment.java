/*
 * Mirrors the type-1 gift screen but for type 2, with its own layout and ids. It wires a recycler
 * view, a swipe-refresh layout and an empty view into a GiftPresenter, then loads the list and a
 * gift count when the view is created. Unlike the type-1 screen, it binds no charm value view.
 */
package braberio.renvefen.com.mine.ui.deposit;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.recyclerview.WrapContentLinearLayoutManager;
import braberio.renvefen.com.framework.uibase.base.BaseFragment;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.GiftPresenter;

public class SendGiftFragment extends BaseFragment {

    private GiftPresenter presenter;
    public LoadMoreRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    public View noDataView;

    private TextView giftCountView;
    public SendGiftFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the type-2 presenter only if none exists yet. The same 2 is passed to refresh,
        // loadGifts and loadGiftCount.
        if(presenter==null){
            presenter = new GiftPresenter(getContext(),2);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(MineResources.LayoutIds.fragment_mine_send_gift,null);
        bindViews(view);
        // loadData needs the views to be bound first.
        loadData();
        return view;
    }

    private void bindViews(View view) {
        giftCountView = (TextView) view.findViewById(MineResources.Id2.gift_num_tv);

        recyclerView = (LoadMoreRecyclerView)view.findViewById(MineResources.Id2.send_gift_rc);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(MineResources.Id2.gift_swiper);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads type 2 through the presenter.
                presenter.refresh(2);
            }
        });
        noDataView = view.findViewById(MineResources.Id2.gift_send_no_data_ll);
    }

    /**
     * Registers the views, shows the loading dialog, then requests the first list load and the
     * count. null goes in place of the charm value view because this layout binds none.
     */
    private void loadData(){
        presenter.bindRecyclerView(recyclerView);
        presenter.setRefreshLayout(refreshLayout);
        presenter.setEmptyView(noDataView);
        LoadingDialogHelper.showLoadingWithDefaultMessage(getActivity());
        presenter.loadGifts(2,1,false);
        presenter.loadGiftCount(2,giftCountView,null);
    }
}
