/*
 * Runs the nearby list behind LocationFragment as a fixed three-column grid, using the same paging
 * scheme as the date list. page goes up before a load-more and comes back down when that load
 * fails, and hasMore gates further loads. Each request carries the coordinates plus a city and
 * province taken from the located values or, failing that, from the user profile. Sex 1 users
 * without VIP go to a first-week endpoint. Responses are stored in the local database during
 * parsing, merged into entities without duplicate user ids, and shown by showList. Tapping an item
 * opens that user's page through the URI router.
 */
package braberio.renvefen.com.yue.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.RecyclerDivider;
import braberio.renvefen.com.framework.recyclerview.WrapContentGridLayoutManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.YueGlobalEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.YueGlobalRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.yue.adapter.YueAdapter;
import braberio.renvefen.com.yue.ui.LocationFragment;

public class YueLocationPresenter extends ConfigComponent {
    /**
     * Stays null until the first successful load. A refresh replaces it only when the body is
     * non-empty, and a load-more appends to it without duplicate user ids. The click listener also
     * reads it, to turn a tapped position into a user.
     */
    private ArrayList<YueGlobalEntity> entities;//列表数据
    private GridLayoutManager gridLayoutManager;//GridLayoutManager
    private YueAdapter adapter;//约列表适配器
    private int page = 1;//翻页次数
    private boolean hasMore = true;//是否还有更多
    private LocationFragment view;

    public YueLocationPresenter(LocationFragment view) {
        this.view = view;
    }

    public void setupRefreshListener() {
        view.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Resets paging and sends isReFresh true, so the response replaces the list instead of being
     * appended.
     */
    public void refresh() {
        page = 1;
        hasMore = true;
        loadData(false, true);
    }

    /**
     * The adapter and the grid manager are created only on the first call. Later calls reuse them,
     * and card mode is always switched off because this screen shows only the grid.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new YueAdapter(entities, view.getContext());
        }
        adapter.setCardMode(false);
        if (gridLayoutManager == null) {
            gridLayoutManager = new WrapContentGridLayoutManager(view.getActivity(), 3);
            view.recyclerView.setLayoutManager(gridLayoutManager);
        }
        view.recyclerView.setLoadMoreState(false, false);
        // A load-more only moves the page and requests when hasMore is set, and it appends without
        // showing a loading dialog.
        view.recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    page++;
                    loadData(false, false);
                }
            }
        });
        // Item taps are detected by the RecyclerDivider touch listener, which passes the position
        // to ItemClickListener.
        view.recyclerView.addOnItemTouchListener(new RecyclerDivider(view.getContext(), new ItemClickListener()));
        view.recyclerView.setHasFixedSize(true);
        view.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * When offline, it stops both spinners, shows the empty view only if nothing is loaded, and
     * undoes a load-more increment. When online, it builds the location parameters and picks one
     * of the two endpoints.
     */
    public void loadData(final boolean isShow, final boolean isReFresh) {
        if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            ToastUtils.showNoNetworkToast(view.getContext());
            if (entities == null || entities.size() == 0) {
                view.noNetworkView.setVisibility(View.VISIBLE);
                view.noNetworkView.setRetryVisible(false);
            }
            view.recyclerView.loadMoreComplete();
            view.swipeRefresh.setRefreshing(false);
            if (!isReFresh && page > 1)
                page--;
        } else {
            // The empty view is hidden before the request. showList shows it again if the result
            // leaves the list empty.
            view.noNetworkView.setVisibility(View.GONE);
            if (isShow)
                LoadingDialogHelper.showLoadingWithDefaultMessage(view.getActivity());
            String a9 = null;
            String a67 = null;
            // The located city and province are used only when both are known (not -1). If either
            // is -1, both come from the profile, or both are empty strings when there is no
            // profile.
            if (UserSession.getInstance().getLocationCity() != -1 && UserSession.getInstance().getLocationProvince() != -1) {
                a9 = String.valueOf(UserSession.getInstance().getLocationCity());
                a67 = String.valueOf(UserSession.getInstance().getLocationProvince());
            }
            // This is true only when the branch above was skipped, since String.valueOf never
            // returns an empty string.
            if (TextUtils.isEmpty(a9)) {
                a9 = (UserSession.getInstance().getUserInfo() == null) ? "" : UserSession.getInstance().getUserInfo().getCity() + "";
                a67 = (UserSession.getInstance().getUserInfo() == null) ? "" : UserSession.getInstance().getUserInfo().getProvince() + "";
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("a95", page + "");
            params.put("a69", UserSession.getInstance().getSex() + "");
            params.put("a38", UserSession.getInstance().getLongitude() == null ? "" : UserSession.getInstance().getLongitude());//经度
            params.put("a40", UserSession.getInstance().getLatitude() == null ? "" : UserSession.getInstance().getLatitude());//纬度
            params.put("a67", a67);
            params.put("a9", a9);
            // The gate here is isVip(). It sends sex 1 users without VIP through the account-age
            // check, using the same 7-day limit of 604800000 ms.
            if (UserSession.getInstance().getSex() == 1 && !UserSession.getInstance().isVip()) {//男用户，非vip用户
                String registString = UserSession.getInstance().getAccountCreateTime();
                long currentDateTime = (new Date()).getTime();
                long registTime = 0;
                int dayofReg = 0;
                if (!StringUtils.isWhitespaceOnly(registString)) {
                    try {
                        Date registDate = DateUtils.parseDate(registString, "datetime");
                        if (registDate != null)
                            registTime = registDate.getTime();
                        dayofReg = DateUtils.daysBetween(registString, DateUtils.currentDateTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    registTime = PrefsFacade.getLong("user_regist_time_" + UserSession.getInstance().getUserId(), -1l);
                    try {
                        dayofReg = DateUtils.daysBetween(DateUtils.formatAnyDate(new Date(registTime), "datetime"), DateUtils.currentDateTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                if ((currentDateTime - registTime) > 604800000L) {//超过1周
                    requestList(isShow, isReFresh, params, "yue_loaction");
                } else {//1周内
                    // The day count is raised by one before it is sent under a270. For example, a
                    // value of 4 from daysBetween is sent as 5.
                    dayofReg = dayofReg + 1;
                    params.put("a270", dayofReg + "");
                    requestList(isShow, isReFresh, params, "yue_loaction_recomDate");
                }
            } else {//女用户，男vip用户
                requestList(isShow, isReFresh, params, "yue_loaction");
            }
        }
    }

    /**
     * parseNetworkResponse stores the users before onResponse merges the body into the list.
     * onError and a failed response both give back a load-more page.
     */
    private void requestList(final boolean isShow, final boolean isReFresh, HashMap<String, String> params, String key) {
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl(key), 2, params);
        sendRequest(netWorkRequetParams, new BaseRspCallback<YueGlobalRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(YueGlobalRsp response, int id) {
                super.onResponse(response, id);
                view.recyclerView.loadMoreComplete();
                view.swipeRefresh.setRefreshing(false);
                if (isShow)
                    LoadingDialogHelper.dismissLoading();

                if (response.isSucc()) {
                    // Any hasNext value other than 1 stops further load-more requests.
                    if (response.hasNext == 1)
                        hasMore = true;
                    else
                        hasMore = false;
                    // A refresh that returns nothing keeps the previous list on screen.
                    if (isReFresh) {//重新刷新
                        if (response.getBody() != null && response.getBody().size() > 0)
                            entities = response.getBody();
                    } else {//加载更多
                        if (entities == null)
                            entities = response.getBody();
                        else {
                            if (response.getBody() != null
                                    && response.getBody().size() > 0) {
                                // Each incoming entity is appended only if no existing one has the
                                // same user id. For example, if the list holds ids 5 and 8 and the
                                // page brings 8 and 9, only 9 is added.
                                for (YueGlobalEntity yueGlobalEntity : response.getBody()) {
                                    boolean has = false;
                                    for (YueGlobalEntity temp : entities) {
                                        if (temp.getUserId() == yueGlobalEntity.getUserId()) {
                                            has = true;
                                            break;
                                        }
                                    }
                                    if (!has)
                                        entities.add(yueGlobalEntity);
                                }
                            }
                        }
                    }
                } else if (!isReFresh && page > 1)
                    page--;
                showList();
            }

            @Override
            public YueGlobalRsp parseNetworkResponse(Response response, int id) throws Exception {
                YueGlobalRsp tempRsp = super.parseNetworkResponse(response, id);
                if (tempRsp != null) {
                    if (tempRsp.getBody() != null)
                        saveUsers(tempRsp.getBody());
                }
                return tempRsp;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error stops both spinners, dismisses the dialog if it was shown, gives
                // back a load-more page, and then refreshes the empty view.
                super.onError(call, e, id);
                view.recyclerView.loadMoreComplete();
                view.swipeRefresh.setRefreshing(false);
                if (isShow)
                    LoadingDialogHelper.dismissLoading();
                if (!isReFresh && page > 1)
                    page--;
                showList();
            }
        });
    }

    /**
     * When the list is empty, the empty view is shown with retry hidden and the adapter is left
     * untouched.
     */
    private void showList() {
        if (entities == null || entities.size() == 0) {
            view.noNetworkView.setVisibility(View.VISIBLE);
            view.noNetworkView.setRetryVisible(false);
        } else {
            view.noNetworkView.setVisibility(View.GONE);
            adapter.setEntities(entities);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a tapped grid position to the user at that index and opens the USER_PAGER screen,
     * passing the user id and avatar URL as a JSON object inside the URI.
     */
    private class ItemClickListener extends RecyclerDivider.ItemClickCallback {

        @Override
        public void onItemClick(View v, int position) {
            // Positions outside the current list, such as -1, are ignored.
            if (entities != null && position >= 0 && entities.size() > position) {
                Map<String, String> params = new HashMap<>();
                params.put("userPagerId", entities.get(position).userId + "");
                params.put("userPagerAvatarUrl", entities.get(position).getPhotoUrl());
                String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(params));
                UriRouter.getInstance().dispatch(view.getActivity(), uri);
            }
        }

    }

    /**
     * Each entity is written to the local database exactly as received. No missing descriptions
     * are filled in here.
     */
    private void saveUsers(ArrayList<YueGlobalEntity> body) {
        if (body != null && body.size() != 0) {
            for (YueGlobalEntity globalEntity : body) {
                YSDaoMaster.getInstance().insertOrReplaceUserInfoFromYue(globalEntity.getId(),
                        globalEntity.getMarriageStatus(),
                        globalEntity.getEducationLevel(),
                        globalEntity.getCity(),
                        globalEntity.getProvince(),
                        globalEntity.getAge(),
                        globalEntity.getHasRoom(),
                        globalEntity.getHasCar(),
                        globalEntity.getNickName(),
                        globalEntity.getWageMax(),
                        globalEntity.getWageMin(),
                        globalEntity.getUserId(),
                        globalEntity.getProfession(),
                        globalEntity.getDescribe(),
                        globalEntity.getHeight(),
                        globalEntity.getPhotoUrl(),
                        globalEntity.getVip(),
                        globalEntity.getVipLable(),
                        globalEntity.getUserType(),
                        globalEntity.getDistance(),
                        globalEntity.getUserId());
            }
        }
    }
}
