/*
 * Runs the date list screen behind RecommendFragment: it lays out one shared list in card mode
 * (one vertical column) or grid mode (three columns), pages through it from the server, and shows
 * an empty view when nothing is loaded. Each load picks one of two endpoints, based on sex, VIP
 * privilege and how old the account is. The fields page, hasMore and entities are shared by the
 * load-more listener, loadData and the response callbacks. page goes up before a load-more and
 * comes back down when that load fails, so a retry asks for the same page. loadRecommend is a
 * separate request: it either opens RecommendActivity or falls through to checkUpdate, which needs
 * setVersion first.
 */
package braberio.renvefen.com.yue.presenter;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import braberio.renvefen.com.framework.chat.RecommendDateCache;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.WrapContentGridLayoutManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.upapp.AppUpdater;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.httpclient.entity.VersionEntity;
import braberio.renvefen.com.httpclient.entity.YueGlobalEntity;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.RecommendRsp;
import braberio.renvefen.com.httpclient.responseentity.YueGlobalRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.yue.adapter.YueAdapter;
import braberio.renvefen.com.yue.ui.RecommendActivity;
import braberio.renvefen.com.yue.ui.RecommendFragment;

public class YueListPresenter extends ConfigComponent {
    private YueAdapter adapter;//约列表适配器
    /**
     * Paging is 1-based. Only refresh resets it to 1, and the page > 1 guards on every rollback
     * keep it from dropping below 1.
     */
    private int page = 1;//翻页次数
    /**
     * Taken from hasNext on each successful response and set back to true by refresh. While it is
     * false, onLoadMore sends no request at all.
     */
    private boolean hasMore = true;//是否还有更多
    public LinearLayoutManager linearLayoutManager;//两种模式切换时候，记住当前位置
    private GridLayoutManager gridLayoutManager;//两种模式切换时候，记住当前位置
    /**
     * Stays null until the first successful load. A refresh replaces it only when the body is
     * non-empty, a load-more appends to it without duplicate user ids, and showList hands it to
     * the adapter.
     */
    private ArrayList<YueGlobalEntity> entities;//约列表数据
    private RecommendFragment view;//约界面
    private VersionEntity versionEntity;
    /**
     * Read from the session once, in the constructor. saveUsers picks a random entry from it for
     * users who have no description anywhere.
     */
    private List<SystemParamsEnumEntity> defaultIntroductions;

    public YueListPresenter(RecommendFragment view) {
        this.view = view;

        defaultIntroductions = UserSession.getInstance().getEnumList("default_self_introduction");
    }

    /**
     * 设置列表
     *
     * @param isCard true = 卡片模式，false = 普通模式
     */
    public void setupList(boolean isCard) {
        // The adapter is built once and reused across mode switches. entities may still be null
        // here, because showList passes the data in later through setEntities.
        if (adapter == null)
            adapter = new YueAdapter(entities, view.getContext());
        // Holds the first fully visible position of the layout being left, and stays 0 on the
        // first call because that manager is still null. For example, going from grid to card
        // while item 7 is the top one reads 7 from the grid manager, and restoreScrollPosition(7)
        // then runs on the new linear layout.
        int index = 0;
        if (isCard) {
            if (gridLayoutManager != null)
                index = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            linearLayoutManager = new LinearLayoutManager(view.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            view.recyclerView.setLayoutManager(linearLayoutManager);
            view.recyclerView.setHasFixedSize(true);
        } else {
            if (linearLayoutManager != null)
                index = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            gridLayoutManager = new WrapContentGridLayoutManager(view.getActivity(), 3);
            view.recyclerView.setLayoutManager(gridLayoutManager);
        }
        adapter.setCardMode(isCard);
        view.recyclerView.setLoadMoreState(false, false);
        //设置loadmore的监听事件
        view.recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    page++;
                    loadData(false, false);
                }
            }
        });
        view.recyclerView.setHasFixedSize(true);
        // The adapter is set again after the layout manager swap and notified before the scroll
        // position is restored, so the restore works on a populated list.
        view.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        view.recyclerView.restoreScrollPosition(index);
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
     * Sends the request with isReFresh true, so the response replaces the list instead of being
     * appended. isShow is false, so there is no loading dialog because the swipe spinner already
     * shows progress.
     */
    public void refresh() {
        page = 1;
        hasMore = true;
        loadData(false, true);
    }

    /**
     * When offline, it undoes the load-more increment and stops both spinners. When online, it
     * works out the account age for sex 1 users without VIP privilege and sends them to the
     * recommend endpoint during their first week. All other users go to the global endpoint.
     */
    public void loadData(final boolean isShow, final boolean isReFresh) {
        if (!NetworkUtils.isNetworkConnected(view.getContext())) {
            //提示没有网络
            ToastUtils.showNoNetworkToast(view.getContext());
            // The empty view only appears offline when nothing has been loaded yet. A list that is
            // already shown stays visible and only the toast is shown.
            if (entities == null || entities.size() == 0) {
                view.noNetworkView.setVisibility(View.VISIBLE);
                view.noNetworkView.setRetryVisible(false);
            }
            view.recyclerView.loadMoreComplete();
            view.swipeRefresh.setRefreshing(false);
            // Only a load-more gives its page back, since a refresh is already at page 1.
            if (!isReFresh && page > 1)
                page--;
        } else {
            if (isShow)
                LoadingDialogHelper.showLoadingWithDefaultMessage(view.getActivity());
            if (UserSession.getInstance().getSex() == 1 && !UserSession.getInstance().isVipPrivileged()) {//男用户，非vip用户
                String registString = UserSession.getInstance().getAccountCreateTime();
                long currentDateTime = (new Date()).getTime();
                long registTime = 0;
                int dayofReg = 0;
                // If the date string parses to null, registTime stays 0. If no saved time exists,
                // the prefs default of -1 is used. Either way the difference below exceeds a week
                // and the global endpoint is chosen.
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

                // 604800000 ms is 7 × 24 × 3600 × 1000. For example, an account created 3 days ago
                // gives 259,200,000 ms, which is below the limit, so the recommend endpoint is
                // used.
                if ((currentDateTime - registTime) > 604800000L) {//超过1周
                    loadGlobalData(isShow, isReFresh);
                } else {//1周内
                    // The count from daysBetween is raised by one before it is sent, so a value of
                    // 2 is sent as 3 under a270.
                    dayofReg = dayofReg + 1;
                    loadRecomDate(isShow, isReFresh, dayofReg);
                }
            } else {//女用户，vip用户
                loadGlobalData(isShow, isReFresh);
            }
        }
    }

    private void loadRecomDate(final boolean isShow, final boolean isReFresh, int dayofReg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a95", page + "");
        params.put("a69", UserSession.getInstance().getSex() + "");
        params.put("a270", dayofReg + "");
        requestList(isShow, isReFresh, params, "yue_global_recomDate_new");
    }

    /**
     * a144 is 1 when isRecomFilterEnabled holds and 2 otherwise. Both values are sent alongside
     * the page (a95) and sex (a69).
     */
    private void loadGlobalData(final boolean isShow, final boolean isReFresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a95", page + "");
        params.put("a69", UserSession.getInstance().getSex() + "");
        if (isRecomFilterEnabled())
            params.put("a144", 1 + "");//是否开启推荐过滤
        else
            params.put("a144", 2 + "");//是否开启推荐过滤
        requestList(isShow, isReFresh, params, "yue_global_new");
    }

    /**
     * 是否开启智能推荐过滤
     *
     * @return true(开启 1)，false(关闭 2)
     */
    private boolean isRecomFilterEnabled() {
        // The filter is on exactly when the session has VIP privilege.
        return UserSession.getInstance().isVipPrivileged();
    }

    /**
     * Both endpoints share this callback. parseNetworkResponse stores the users and fills in
     * missing descriptions on the same entity objects before onResponse merges them, so those
     * descriptions appear in the list.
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

                // On a null or failed response, the data stay unchanged and a load-more gives its
                // page back, but showList still refreshes the empty view.
                if (response != null && response.isSucc()) {
                    // Any value other than 1 stops further load-more requests.
                    if (response.hasNext == 1)
                        hasMore = true;
                    else
                        hasMore = false;
                    // A refresh that returns an empty or null body keeps the previous list on
                    // screen.
                    if (isReFresh) {//重新刷新
                        if (response.getBody() != null && response.getBody().size() > 0)
                            entities = response.getBody();
                    } else {//加载更多
                        // On the first load-more with no list, the body is taken as it is, even if
                        // it is null.
                        if (entities == null)
                            entities = response.getBody();
                        else {
                            if (response.getBody() != null
                                    && response.getBody().size() > 0) {
                                // Each incoming entity is appended only if no existing entity has
                                // the same user id. For example, if the list holds ids 5 and 8 and
                                // the page brings 8 and 9, only 9 is added.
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
                // A network error ends the same way as a failed response: the spinners stop, a
                // load-more gives its page back, and showList shows the empty view if there is no
                // data.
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
     * When the list is empty, the adapter is not notified, and the empty view is shown with its
     * retry button hidden.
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
     * Sends location and sex to yue_recommend_new_v3. Province and city come from the user profile
     * unless the profile is missing or holds -1, in which case the located values are used.
     * Longitude and latitude fall back to empty strings.
     */
    public void loadRecommend() {
        HashMap<String, String> params = new HashMap<>();
        params.put("a69", "" + UserSession.getInstance().getSex());
        String lng = UserSession.getInstance().getLongitude() == null ? "" : UserSession.getInstance().getLongitude();
        String lat = UserSession.getInstance().getLatitude() == null ? "" : UserSession.getInstance().getLatitude();
        int province;
        int city;
        if (UserSession.getInstance().getUserInfo() == null || UserSession.getInstance().getUserInfo().getProvince() == -1) {
            province = UserSession.getInstance().getLocationProvince();
        } else {
            province = UserSession.getInstance().getUserInfo().getProvince();
        }
        if (UserSession.getInstance().getUserInfo() == null || UserSession.getInstance().getUserInfo().getCity() == -1) {
            city = UserSession.getInstance().getLocationCity();
        } else {
            city = UserSession.getInstance().getUserInfo().getCity();
        }
        params.put("a38", lng);
        params.put("a40", lat);
        params.put("a67", "" + province);
        params.put("a9", "" + city);

        // Both keys are per user id. The day limit reads -1 when nothing is stored, and the save
        // time reads -1 as well.
        String key = "recom_rebot_day_" + UserSession.getInstance().getUserId();
        String keyTime = "recom_rebot_day_time_" + UserSession.getInstance().getUserId();
        int day = PrefsFacade.getInt2(key, -1);//-1 表示未保存

        long currentTime = (new Date()).getTime();
        long saveTime = PrefsFacade.getLong2(keyTime, -1l);
        // a216 is 0 for VIP or privileged users, 1 when no day limit is stored, 0 once more than
        // day days have passed since saveTime, and 1 before that. For example, with day = 3 and a
        // save 2 days ago, 172,800,000 is not more than 259,200,000, so 1 is sent.
        if (UserSession.getInstance().isVipPrivileged() || UserSession.getInstance().isVip()) {
            params.put("a216", "" + 0);
        } else if (day == -1) {
            params.put("a216", "" + 1);
        } else if ((currentTime - saveTime) > day * 1000 * 60 * 60 * 24) {//过了day天
            params.put("a216", "" + 0);
        } else {//day天没到
            params.put("a216", "" + 1);
        }

        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("yue_recommend_new_v3"), 2, params);
        sendRequest(netWorkRequetParams, new BaseRspCallback<RecommendRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(RecommendRsp response, int id) {
                super.onResponse(response, id);
                // An unsuccessful response does nothing: it neither opens the activity nor checks
                // for updates.
                if (response.isSucc()) {
                    // With at least 9 dates, they are cached, stored as users, and the recommend
                    // screen is opened, and the update check is skipped. With fewer, only the
                    // update check runs.
                    if (response.getBody() != null && response.getBody().size() >= 9) {
                        RecommendDateCache.saveRecommendDates(response.body);
                        saveUsers(response.body);
                        Intent recommendIntent = new Intent(view.getActivity(), RecommendActivity.class);
                        view.getActivity().startActivity(recommendIntent);
                    } else {
                        checkUpdate();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                checkUpdate();
            }
        });
    }

    /**
     * checkUpdate does nothing until a non-null version has been set here.
     */
    public void setVersion(VersionEntity versionEntity) {
        this.versionEntity = versionEntity;
    }

    /**
     * Shows the update dialog when no login time is recorded, or when the login is at least 12 ×
     * 60 × 60 × 1000 = 43,200,000 ms old. For example, a login 13 hours ago shows the dialog, and
     * one 5 hours ago does not.
     */
    public void checkUpdate() {
        if (versionEntity != null) {
            if (!StringUtils.isWhitespaceOnly(UserSession.getInstance().getLoginTime())) {
                long currentTime = (new Date()).getTime();
                Date dbTime = DateUtils.parseDateTime(UserSession.getInstance().getLoginTime());
                if ((currentTime - dbTime.getTime()) >= 12 * 60 * 60 * 1000)
                    AppUpdater.showUpdateDialog(versionEntity, view.getActivity());
            } else {
                AppUpdater.showUpdateDialog(versionEntity, view.getActivity());
            }
        }
    }

    /**
     * For each entity with a blank description, it first tries the description stored in the local
     * database and then a random default introduction. Every entity is then written with
     * insertOrReplace, whether or not a description was found.
     */
    private void saveUsers(ArrayList<YueGlobalEntity> body) {
        if (body != null && body.size() != 0) {
            for (YueGlobalEntity globalEntity : body) {
                if (StringUtils.isWhitespaceOnly(globalEntity.getDescribe())) {
                    UserInfo userInfo = YSDaoMaster.getInstance().queryUserDetailInfo(globalEntity.getUserId() + "");
                    if (userInfo != null && !StringUtils.isWhitespaceOnly(userInfo.getDescribe())) {
                        globalEntity.setDescribe(userInfo.getDescribe());
                    } else {
                        if (StringUtils.isWhitespaceOnly(globalEntity.getDescribe())
                                && defaultIntroductions != null && defaultIntroductions.size() > 0) {
                            // floor(random × size) falls in 0 to size − 1. For example, with 4
                            // entries a random value of 0.73 gives 2.92, which becomes index 2.
                            int index = (int) Math.floor(Math.random() * defaultIntroductions.size());
                            SystemParamsEnumEntity introduction = defaultIntroductions.get(index);
                            if (introduction != null && !StringUtils.isWhitespaceOnly(introduction.getEnumValue()))
                                globalEntity.setDescribe(introduction.getEnumValue());
                        }
                    }
                }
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
