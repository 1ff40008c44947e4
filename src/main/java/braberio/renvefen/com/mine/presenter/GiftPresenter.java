/*
 * Loads a paged list of gifts, received or sent depending on giftType, into a
 * LoadMoreRecyclerView, and shows gift and charm totals in text views. The owner binds the list
 * and also supplies the refresh layout and empty view. The load callbacks use all three without
 * null checks, so they must be set before the first load. refresh starts from page 1 and replaces
 * the adapter's data, while reaching the end of the list asks for the next page and appends it.
 * The page and hasNext fields are shared between the scroll listener and the response handler.
 */
package braberio.renvefen.com.mine.presenter;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import okhttp3.Call;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.GiftAndCharmCount;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.GiftWithUserRsp;
import braberio.renvefen.com.httpclient.responseentity.GiftsAndCharmsRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.adapter.GiftAdapter;
import braberio.renvefen.com.util.StringUtils;

/**
 * 礼物列表操作
 */

public class GiftPresenter extends NetworkComponent {

    private Context context;
    private LoadMoreRecyclerView recyclerView;
    /**
     * Starts true so the first load-more can fire before any response; after that it is set from
     * each non-empty successful response.
     */
    private boolean hasNext = true;
    private GiftAdapter adapter ;
    /**
     * Current page number, written by loadGifts and refresh and advanced by the load-more
     * listener.
     */
    private int page;
    private SwipeRefreshLayout refreshLayout;
    private View emptyView;
    private int giftType;           //礼物类型  1--收到的礼物  2--送出的礼物

    public GiftPresenter(Context context, int giftType) {
        this.context = context;
        this.giftType = giftType;
    }


    /**
     * 设置Adapter、显示更多按钮监听
     *
     * @param recyclerView
     */
    public void bindRecyclerView(LoadMoreRecyclerView recyclerView) {
        // Only the first list passed in is kept; later calls reattach the adapter to that original
        // view.
        if (this.recyclerView == null)
            this.recyclerView = recyclerView;

        // The adapter is created once and reused, so binding again keeps the gifts already loaded.
        if (adapter == null)
            adapter = new GiftAdapter(context);

        if (giftType == 1)      //收到的礼物可以发送消息

        adapter.setHideChatButton(false);
        else                //送出的礼物不能发消息
        adapter.setHideChatButton(true);

        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLoadMoreState(false, false);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once the server reports no further page, scrolling to the end sends no request.
                // For example, page 1 becomes 2 and is loaded with append false, so its gifts are
                // added after the existing ones.
                if (hasNext) {
                    page ++;
                    loadGifts(giftType, page, false);
                }
            }
        });
    }


    /**
     * 设置下拉刷新控件
     *
     * @param refreshLayout
     */
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }


    /**
     * 设置空页面
     *
     * @param emptyView 空页面
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }


    /**
     * 根据礼物类型和页码加载相应的礼物列表
     *
     * @param giftType  礼物类型(1 - 收到的 2 - 送出)
     * @param page      当前页
     * @param append    是否为下拉刷新
     */
    public void loadGifts(int giftType, int page, final boolean append) {
        //指定参数，调用接口
        HashMap<String, String> map = new HashMap<String, String>();
        // The gift type is sent under key a78 and the page under key a95, both as strings.
        map.put("a78", StringUtils.intToString(giftType));
        map.put("a95", StringUtils.intToString(page));
        // Keeps the field in step when a caller passes a page directly.
        this.page = page;

        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("send_or_receiver_gift"), 2, map), new BaseRspCallback<GiftWithUserRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(GiftWithUserRsp response, int id) {
                super.onResponse(response, id);
                // The dialog and the refresh spinner are dismissed whatever the result, including
                // a failed response.
                LoadingDialogHelper.dismissLoading();
                refreshLayout.setRefreshing(false);
                if (response.isSucc()) {
                    // The empty view appears only when the body is null, or when it is empty on
                    // page 1. An empty body on page 3, for example, takes the else branch, which
                    // adds nothing but still updates hasNext.
                    if (response.getBody() == null || (response.getBody().size() == 0 && response.getPageNum() == 1)) {
                        //服务器没有返回，且第一页也没有数据
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        //有数据(第一页或者有第一页后的加载)
                        emptyView.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);

                        recyclerView.loadMoreComplete();
                        // Only a value of 1 allows further pages; any other value stops load-more.
                        hasNext = (response.getHasNext() == 1);

                        // refresh passes true, so its page replaces the list through setGifts;
                        // load-more passes false, so its page is appended through addGifts.
                        if (append) {
                            adapter.setGifts(response.getBody());
                        } else {
                            adapter.addGifts(response.getBody());
                        }
                    }
                }
            }

            @Override
            public void onError(Call call,Exception e, int id) {
                // Ends the spinners and the load-more state so the user can retry by pulling or
                // scrolling.
                LoadingDialogHelper.dismissLoading();
                refreshLayout.setRefreshing(false);
                recyclerView.loadMoreComplete();
                super.onError(call, e, id);
            }
        });
    }


    /**
     * 加载礼物数量和魅力值
     *
     * @param giftType  发送或接收 1 - 接收 2 - 发送
     * @param giftView  礼物view
     * @param charmView 魅力值view
     */
    public void loadGiftCount(final int giftType, final TextView giftView, final TextView charmView) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Only the gift type is sent; the same a78 key as the list request selects received or
        // sent totals.
        map.put("a78", StringUtils.intToString(giftType));

        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("gift_and_charm_count"), 2, map),
                new BaseRspCallback<GiftsAndCharmsRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(GiftsAndCharmsRsp response, int id) {
                super.onResponse(response, id);
                if (response.isSucc()) {
                    GiftAndCharmCount count = response.getBody();
                    // The gift count string is chosen by type, but both strings take the same
                    // allPresentNum value.
                    if (giftType == 1) {
                        //接收
                        giftView.setText(context.getString(MineResources.StringIds.mine_receiver_gift_count, count.getAllPresentNum()));
                    } else {
                        //发送
                        giftView.setText(context.getString(MineResources.StringIds.mine_send_gift_count, count.getAllPresentNum()));
                    }
                    // charmView is optional; passing null updates only the gift count.
                    if (charmView != null)
                        charmView.setText(context.getString(MineResources.StringIds.mine_gift_charm_value, count.getAllCharmNum()));
                }
            }

            @Override
            public void onError(Call call,Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 刷新页面
     */
    public void refresh(int giftType) {
        // Resets paging to the first page, and the true flag makes the response replace the
        // current list. The giftType argument is used for this call only; later load-more requests
        // use the field set in the constructor.
        page = 1;
        loadGifts(giftType, page, true);
    }

}
